/*
 * Binds the single image view of each list row in UpImgDialog's adapter. The constructor finds
 * i4i_image in the row view and stores it in the row holder. unbind nulls it after clearing the
 * target, and throws on a second call.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class UpImgDialog$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private UpImgDialog.Adapter.ViewHolder target;

  public UpImgDialog$Adapter$ViewHolder_ViewBinding(UpImgDialog.Adapter.ViewHolder target, View source) {
    this.target = target;

    target.i4i_image = Utils.findRequiredViewAsType(source, R.id.i4i_image, "field 'i4i_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpImgDialog.Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4i_image = null;
  }
}
