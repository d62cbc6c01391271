/*
 * Binds UpImgDialog's outer view holder to the dialog_images layout. The list, the cancel text,
 * ded_body and ded_black are looked up by id and stored in the holder. unbind clears the target
 * and then the four fields.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class UpImgDialog$ViewHolder_ViewBinding implements Unbinder {
  private UpImgDialog.ViewHolder target;

  public UpImgDialog$ViewHolder_ViewBinding(UpImgDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or belongs to another view type, so the layout must
    // contain all four.
    target.img_list = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'img_list'", ListView.class);
    target.img_cancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'img_cancel'", TextView.class);
    target.ded_body = Utils.findRequiredViewAsType(source, R.id.ded_body, "field 'ded_body'", LinearLayout.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UpImgDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_list = null;
    target.img_cancel = null;
    target.ded_body = null;
    target.ded_black = null;
  }
}
