/*
 * Binds the NoWxDialog holder's confirm button, loading container and backdrop to views by id, and
 * clears them in unbind().
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class NoWxDialog$ViewHolder_ViewBinding implements Unbinder {
  private NoWxDialog.ViewHolder target;

  @UiThread
  public NoWxDialog$ViewHolder_ViewBinding(NoWxDialog.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw when the id is absent or holds another view type.
    target.do_ok = Utils.findRequiredViewAsType(source, R.id.do_ok, "field 'do_ok'", TextView.class);
    target.loading_body = Utils.findRequiredViewAsType(source, R.id.loading_body, "field 'loading_body'", LinearLayout.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoWxDialog.ViewHolder target = this.target;
    // A cleared binding cannot be unbound again; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer refers to any view in the dialog.
    target.do_ok = null;
    target.loading_body = null;
    target.ded_black = null;
  }
}
