/*
 * Looks up the loading dialog's five views (spinner indicator, title, cancel text, body and
 * backdrop) by resource id and stores them in a PayLoadingDialog.ViewHolder, then nulls them on
 * unbind. Every lookup is required and typed, so a layout that lacks one of these ids, or holds a
 * different view class there, fails when the holder is built.
 */
package towin.xzs.v2.signup.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import towin.xzs.v2.R;

public class PayLoadingDialog$ViewHolder_ViewBinding implements Unbinder {
  private PayLoadingDialog.ViewHolder target;

  public PayLoadingDialog$ViewHolder_ViewBinding(PayLoadingDialog.ViewHolder target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
    target.dp_title = Utils.findRequiredViewAsType(source, R.id.dp_title, "field 'dp_title'", TextView.class);
    target.dp_cancel = Utils.findRequiredViewAsType(source, R.id.dp_cancel, "field 'dp_cancel'", TextView.class);
    target.loading_body = Utils.findRequiredViewAsType(source, R.id.loading_body, "field 'loading_body'", LinearLayout.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayLoadingDialog.ViewHolder target = this.target;
    // Guards against unbinding twice: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.dp_title = null;
    target.dp_cancel = null;
    target.loading_body = null;
    target.ded_black = null;
  }
}
