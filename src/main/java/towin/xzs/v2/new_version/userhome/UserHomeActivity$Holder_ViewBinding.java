/*
 * Connects a tab Holder to its two views. The constructor looks up nmt_txt and nmt_img inside the
 * given view and throws an exception naming the field if either is missing. unbind clears both
 * fields.
 */
package towin.xzs.v2.new_version.userhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class UserHomeActivity$Holder_ViewBinding implements Unbinder {
  private UserHomeActivity.Holder target;

  public UserHomeActivity$Holder_ViewBinding(UserHomeActivity.Holder target, View source) {
    this.target = target;

    target.nmt_txt = Utils.findRequiredViewAsType(source, R.id.nmt_txt, "field 'nmt_txt'", TextView.class);
    target.nmt_img = Utils.findRequiredViewAsType(source, R.id.nmt_img, "field 'nmt_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserHomeActivity.Holder target = this.target;
    // Because target is cleared first, any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nmt_txt = null;
    target.nmt_img = null;
  }
}
