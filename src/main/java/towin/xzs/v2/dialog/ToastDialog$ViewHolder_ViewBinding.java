/*
 * Binds the four views of the confirmation dialog's ViewHolder from its inflated layout and clears
 * them on unbind. Each lookup is required, so a missing id or wrong view type makes construction
 * throw.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ToastDialog$ViewHolder_ViewBinding implements Unbinder {
  private ToastDialog.ViewHolder target;

  public ToastDialog$ViewHolder_ViewBinding(ToastDialog.ViewHolder target, View source) {
    this.target = target;

    target.do_out = Utils.findRequiredViewAsType(source, R.id.do_out, "field 'do_out'", TextView.class);
    target.do_ok = Utils.findRequiredViewAsType(source, R.id.do_ok, "field 'do_ok'", TextView.class);
    target.loading_body = Utils.findRequiredViewAsType(source, R.id.loading_body, "field 'loading_body'", LinearLayout.class);
    // ded_black is bound as the RelativeLayout that ToastDialog uses as its dismiss-on-tap
    // backdrop.
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ToastDialog.ViewHolder target = this.target;
    // Like the other bindings, it can be cleared only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.do_out = null;
    target.do_ok = null;
    target.loading_body = null;
    target.ded_black = null;
  }
}
