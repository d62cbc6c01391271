/*
 * Looks up the four views of an UploadAdapter.ViewHolder by id in the row view and assigns them to
 * the holder's fields. findRequiredViewAsType is given the field description to use in its error
 * message. unbind nulls those fields and the stored target.
 */
package towin.xzs.v2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class UploadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadAdapter.ViewHolder target;

  public UploadAdapter$ViewHolder_ViewBinding(UploadAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.up_img_body = Utils.findRequiredViewAsType(source, R.id.up_img_body, "field 'up_img_body'", RelativeLayout.class);
    target.up_img_delet = Utils.findRequiredViewAsType(source, R.id.up_img_delet, "field 'up_img_delet'", ImageView.class);
    target.up_img_add = Utils.findRequiredViewAsType(source, R.id.up_img_add, "field 'up_img_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadAdapter.ViewHolder target = this.target;
    // unbind works once: the first call clears target, so a second call throws instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.up_img_body = null;
    target.up_img_delet = null;
    target.up_img_add = null;
  }
}
