/*
 * Binds the six views of the payment selection dialog (title, option list, body, backdrop, confirm
 * text and total price) by resource id into a PaySelectDialog.ViewHolder, and nulls them on
 * unbind. Every lookup is required and checked against the given view class, so a layout missing
 * an id fails as soon as the holder is built.
 */
package towin.xzs.v2.signup.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class PaySelectDialog$ViewHolder_ViewBinding implements Unbinder {
  private PaySelectDialog.ViewHolder target;

  public PaySelectDialog$ViewHolder_ViewBinding(PaySelectDialog.ViewHolder target, View source) {
    this.target = target;

    target.cs_title = Utils.findRequiredViewAsType(source, R.id.cs_title, "field 'cs_title'", TextView.class);
    target.cs_list = Utils.findRequiredViewAsType(source, R.id.cs_list, "field 'cs_list'", ListView.class);
    target.ded_body = Utils.findRequiredViewAsType(source, R.id.ded_body, "field 'ded_body'", LinearLayout.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
    target.dp_comit = Utils.findRequiredViewAsType(source, R.id.dp_comit, "field 'dp_comit'", TextView.class);
    target.dp_price = Utils.findRequiredViewAsType(source, R.id.dp_price, "field 'dp_price'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySelectDialog.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cs_title = null;
    target.cs_list = null;
    target.ded_body = null;
    target.ded_black = null;
    target.dp_comit = null;
    target.dp_price = null;
  }
}
