/*
 * Binds the success screen's back button and text view, by default looking them up in the
 * activity's decor view, and nulls them on unbind; a second unbind throws.
 */
package towin.xzs.v2.new_version.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class WithdrawScuessActivity_ViewBinding implements Unbinder {
  private WithdrawScuessActivity target;

  public WithdrawScuessActivity_ViewBinding(WithdrawScuessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawScuessActivity_ViewBinding(WithdrawScuessActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type.
    target.anvs_back_img = Utils.findRequiredViewAsType(source, R.id.anvs_back_img, "field 'anvs_back_img'", ImageView.class);
    target.alwds_txt1 = Utils.findRequiredViewAsType(source, R.id.alwds_txt1, "field 'alwds_txt1'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawScuessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anvs_back_img = null;
    target.alwds_txt1 = null;
  }
}
