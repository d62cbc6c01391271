/*
 * Binds the withdraw record screen's back button, list, top bar, month label and total label to
 * their views, and clears them on unbind. The one-argument constructor looks them up in the
 * activity window's decor view.
 */
package towin.xzs.v2.new_version.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    // Required lookup: a missing id or a wrong view type throws, with the field named in the
    // message.
    target.anvs_back_img = Utils.findRequiredViewAsType(source, R.id.anvs_back_img, "field 'anvs_back_img'", ImageView.class);
    target.alwr_list = Utils.findRequiredViewAsType(source, R.id.alwr_list, "field 'alwr_list'", RecyclerView.class);
    target.alwr_top = Utils.findRequiredViewAsType(source, R.id.alwr_top, "field 'alwr_top'", RelativeLayout.class);
    target.alwr_month = Utils.findRequiredViewAsType(source, R.id.alwr_month, "field 'alwr_month'", TextView.class);
    target.alwr_total = Utils.findRequiredViewAsType(source, R.id.alwr_total, "field 'alwr_total'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    // Unbind works once; the target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anvs_back_img = null;
    target.alwr_list = null;
    target.alwr_top = null;
    target.alwr_month = null;
    target.alwr_total = null;
  }
}
