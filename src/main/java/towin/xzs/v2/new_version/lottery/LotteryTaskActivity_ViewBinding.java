/*
 * Assigns LotteryTaskActivity's back icon and title fields from the layout through ButterKnife's
 * Unbinder contract, and nulls them again in unbind(), which may be called only once.
 */
package towin.xzs.v2.new_version.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class LotteryTaskActivity_ViewBinding implements Unbinder {
  private LotteryTaskActivity target;

  public LotteryTaskActivity_ViewBinding(LotteryTaskActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LotteryTaskActivity_ViewBinding(LotteryTaskActivity target, View source) {
    this.target = target;

    target.anmpl_back = Utils.findRequiredViewAsType(source, R.id.anmpl_back, "field 'anmpl_back'", ImageView.class);
    target.anmpl_title = Utils.findRequiredViewAsType(source, R.id.anmpl_title, "field 'anmpl_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a repeat call throw.
    LotteryTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anmpl_back = null;
    target.anmpl_title = null;
  }
}
