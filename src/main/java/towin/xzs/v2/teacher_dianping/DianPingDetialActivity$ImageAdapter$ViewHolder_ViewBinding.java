/*
 * Wires the two views of one image-grid cell into the holder's fields, and clears them again. The
 * constructor finds each view by id under the cell's root view and requires it to be present with
 * the stated type.
 */
package towin.xzs.v2.teacher_dianping;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class DianPingDetialActivity$ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DianPingDetialActivity.ImageAdapter.ViewHolder target;

  public DianPingDetialActivity$ImageAdapter$ViewHolder_ViewBinding(
      DianPingDetialActivity.ImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.i4t3l_img = Utils.findRequiredViewAsType(source, R.id.i4t3l_img, "field 'i4t3l_img'", RoundedImageView.class);
    target.i4t3l_play = Utils.findRequiredViewAsType(source, R.id.i4t3l_play, "field 'i4t3l_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    DianPingDetialActivity.ImageAdapter.ViewHolder target = this.target;
    // unbind may run once only: the first call sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4t3l_img = null;
    target.i4t3l_play = null;
  }
}
