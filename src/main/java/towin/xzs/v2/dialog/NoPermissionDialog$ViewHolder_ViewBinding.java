/*
 * Fills the permission dialog holder's title, cancel, confirm and backdrop fields from the dialog
 * view by id, and nulls them again in unbind().
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class NoPermissionDialog$ViewHolder_ViewBinding implements Unbinder {
  private NoPermissionDialog.ViewHolder target;

  @UiThread
  public NoPermissionDialog$ViewHolder_ViewBinding(NoPermissionDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a mismatched view type raises an exception while
    // the dialog is being built rather than later on a click.
    target.dnp_title = Utils.findRequiredViewAsType(source, R.id.dnp_title, "field 'dnp_title'", TextView.class);
    target.dnp_cancel = Utils.findRequiredViewAsType(source, R.id.dnp_cancel, "field 'dnp_cancel'", TextView.class);
    target.dnp_ok = Utils.findRequiredViewAsType(source, R.id.dnp_ok, "field 'dnp_ok'", TextView.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPermissionDialog.ViewHolder target = this.target;
    // Calling unbind() a second time throws, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dnp_title = null;
    target.dnp_cancel = null;
    target.dnp_ok = null;
    target.ded_black = null;
  }
}
