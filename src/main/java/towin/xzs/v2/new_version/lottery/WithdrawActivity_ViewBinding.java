/*
 * Binds WithdrawActivity's seven view fields to its layout by resource id through ButterKnife's
 * Unbinder contract, and nulls them in unbind(). The constructor must run after the content view
 * is set. unbind() may be called only once, since it clears the target before the fields.
 */
package towin.xzs.v2.new_version.lottery;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another class makes the lookup throw, so every field here must exist
   * in the layout, including the WebView and the record row.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    target.anvs_back_img = Utils.findRequiredViewAsType(source, R.id.anvs_back_img, "field 'anvs_back_img'", ImageView.class);
    target.alw_number = Utils.findRequiredViewAsType(source, R.id.alw_number, "field 'alw_number'", TextView.class);
    target.alw_des = Utils.findRequiredViewAsType(source, R.id.alw_des, "field 'alw_des'", TextView.class);
    target.alw_bt = Utils.findRequiredViewAsType(source, R.id.alw_bt, "field 'alw_bt'", TextView.class);
    target.alw_bd = Utils.findRequiredViewAsType(source, R.id.alw_bd, "field 'alw_bd'", FrameLayout.class);
    target.alw_web = Utils.findRequiredViewAsType(source, R.id.alw_web, "field 'alw_web'", WebView.class);
    target.alw_record = Utils.findRequiredViewAsType(source, R.id.alw_record, "field 'alw_record'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anvs_back_img = null;
    target.alw_number = null;
    target.alw_des = null;
    target.alw_bt = null;
    target.alw_bd = null;
    target.alw_web = null;
    target.alw_record = null;
  }
}
