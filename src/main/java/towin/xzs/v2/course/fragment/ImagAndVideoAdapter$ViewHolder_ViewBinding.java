/*
 * Connects the three views of one ImagAndVideoAdapter row to its ViewHolder fields, then clears
 * them again. ButterKnife.bind in the ViewHolder constructor finds this class by its name and runs
 * the constructor with the row view. unbind releases the references and may run only once.
 */
package towin.xzs.v2.course.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class ImagAndVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImagAndVideoAdapter.ViewHolder target;

  public ImagAndVideoAdapter$ViewHolder_ViewBinding(ImagAndVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type, so
    // the layout must hold all three ids.
    target.i4cci_img = Utils.findRequiredViewAsType(source, R.id.i4cci_img, "field 'i4cci_img'", RoundedImageView.class);
    target.i4cci_delet = Utils.findRequiredViewAsType(source, R.id.i4cci_delet, "field 'i4cci_delet'", ImageView.class);
    target.i4cci_play = Utils.findRequiredViewAsType(source, R.id.i4cci_play, "field 'i4cci_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagAndVideoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4cci_img = null;
    target.i4cci_delet = null;
    target.i4cci_play = null;
  }
}
