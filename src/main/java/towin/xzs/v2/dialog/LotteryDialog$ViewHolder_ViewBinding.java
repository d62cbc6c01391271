/*
 * Looks up each view of the lottery result layout by id and stores it in the matching
 * LotteryDialog.ViewHolder field. unbind clears those fields again. Every lookup here is required:
 * if a view is missing or has another type, the lookup throws, and the quoted field name appears
 * in that error.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class LotteryDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This holder receives the views. It is set to null on unbind, and that null marks the bindings
   * as cleared.
   */
  private LotteryDialog.ViewHolder target;

  public LotteryDialog$ViewHolder_ViewBinding(LotteryDialog.ViewHolder target, View source) {
    this.target = target;

    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
    target.dnl_close = Utils.findRequiredViewAsType(source, R.id.dnl_close, "field 'dnl_close'", ImageView.class);
    target.dnl_img = Utils.findRequiredViewAsType(source, R.id.dnl_img, "field 'dnl_img'", ImageView.class);
    target.dnl_txt1 = Utils.findRequiredViewAsType(source, R.id.dnl_txt1, "field 'dnl_txt1'", TextView.class);
    target.dnl_txt2 = Utils.findRequiredViewAsType(source, R.id.dnl_txt2, "field 'dnl_txt2'", TextView.class);
    target.dnl_txt3 = Utils.findRequiredViewAsType(source, R.id.dnl_txt3, "field 'dnl_txt3'", TextView.class);
    target.dnl_again = Utils.findRequiredViewAsType(source, R.id.dnl_again, "field 'dnl_again'", TextView.class);
    target.dnl_address = Utils.findRequiredViewAsType(source, R.id.dnl_address, "field 'dnl_address'", RelativeLayout.class);
    target.dnl_address_txt1 = Utils.findRequiredViewAsType(source, R.id.dnl_address_txt1, "field 'dnl_address_txt1'", TextView.class);
    target.dnl_address_txt2 = Utils.findRequiredViewAsType(source, R.id.dnl_address_txt2, "field 'dnl_address_txt2'", TextView.class);
  }

  @Override
  public void unbind() {
    LotteryDialog.ViewHolder target = this.target;
    // A second unbind call lands here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated call fails fast even if
    // clearing is interrupted.
    this.target = null;

    target.ded_black = null;
    target.dnl_close = null;
    target.dnl_img = null;
    target.dnl_txt1 = null;
    target.dnl_txt2 = null;
    target.dnl_txt3 = null;
    target.dnl_again = null;
    target.dnl_address = null;
    target.dnl_address_txt1 = null;
    target.dnl_address_txt2 = null;
  }
}
