/*
 * Fills the six header-row fields of a LandRankingFragment.HeadViewHolder from views found under a
 * source view. unbind nulls the same six fields and drops the target, so a second call throws.
 */
package towin.xzs.v2.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class LandRankingFragment$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private LandRankingFragment.HeadViewHolder target;

  @UiThread
  public LandRankingFragment$HeadViewHolder_ViewBinding(LandRankingFragment.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes binding fail with the
    // quoted field name in the message.
    target.deri_lab = Utils.findRequiredViewAsType(source, R.id.deri_lab, "field 'deri_lab'", TextView.class);
    target.deri_img = Utils.findRequiredViewAsType(source, R.id.deri_img, "field 'deri_img'", CircleImageView.class);
    target.deri_name = Utils.findRequiredViewAsType(source, R.id.deri_name, "field 'deri_name'", TextView.class);
    target.deri_time = Utils.findRequiredViewAsType(source, R.id.deri_time, "field 'deri_time'", TextView.class);
    target.deri_state = Utils.findRequiredViewAsType(source, R.id.deri_state, "field 'deri_state'", TextView.class);
    target.deri_score = Utils.findRequiredViewAsType(source, R.id.deri_score, "field 'deri_score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandRankingFragment.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deri_lab = null;
    target.deri_img = null;
    target.deri_name = null;
    target.deri_time = null;
    target.deri_state = null;
    target.deri_score = null;
  }
}
