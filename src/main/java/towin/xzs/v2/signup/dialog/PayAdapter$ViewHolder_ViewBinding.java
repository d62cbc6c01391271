/*
 * Looks up the five row views of a PayAdapter.ViewHolder in an inflated row by resource id and
 * stores them in the holder's fields, then clears them again on unbind. Each lookup goes through
 * ButterKnife's required, typed helper, so a missing id or a view of another class fails when the
 * binding is built rather than later.
 */
package towin.xzs.v2.signup.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class PayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayAdapter.ViewHolder target;

  public PayAdapter$ViewHolder_ViewBinding(PayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.i4p_body = Utils.findRequiredViewAsType(source, R.id.i4p_body, "field 'i4p_body'", RelativeLayout.class);
    target.i4p_img = Utils.findRequiredViewAsType(source, R.id.i4p_img, "field 'i4p_img'", ImageView.class);
    target.i4p_title = Utils.findRequiredViewAsType(source, R.id.i4p_title, "field 'i4p_title'", TextView.class);
    target.i4p_price = Utils.findRequiredViewAsType(source, R.id.i4p_price, "field 'i4p_price'", TextView.class);
    target.i4p_content = Utils.findRequiredViewAsType(source, R.id.i4p_content, "field 'i4p_content'", TextView.class);
  }

  @Override
  public void unbind() {
    PayAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4p_body = null;
    target.i4p_img = null;
    target.i4p_title = null;
    target.i4p_price = null;
    target.i4p_content = null;
  }
}
