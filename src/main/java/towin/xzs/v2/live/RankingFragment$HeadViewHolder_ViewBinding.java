/*
 * Connects RankingFragment.HeadViewHolder to the six views of one list header row and later clears
 * those links. ButterKnife.bind finds this class by the holder's class name plus _ViewBinding. The
 * constructor fills every field at once, and unbind is allowed to run only once.
 */
package towin.xzs.v2.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class RankingFragment$HeadViewHolder_ViewBinding implements Unbinder {
  private RankingFragment.HeadViewHolder target;

  public RankingFragment$HeadViewHolder_ViewBinding(RankingFragment.HeadViewHolder target,
      View source) {
    this.target = target;

    target.deri_lab = Utils.findRequiredViewAsType(source, R.id.deri_lab, "field 'deri_lab'", TextView.class);
    target.deri_img = Utils.findRequiredViewAsType(source, R.id.deri_img, "field 'deri_img'", CircleImageView.class);
    target.deri_name = Utils.findRequiredViewAsType(source, R.id.deri_name, "field 'deri_name'", TextView.class);
    target.deri_time = Utils.findRequiredViewAsType(source, R.id.deri_time, "field 'deri_time'", TextView.class);
    target.deri_state = Utils.findRequiredViewAsType(source, R.id.deri_state, "field 'deri_state'", TextView.class);
    target.deri_score = Utils.findRequiredViewAsType(source, R.id.deri_score, "field 'deri_score'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingFragment.HeadViewHolder target = this.target;
    // A second unbind throws instead of returning quietly, because target was already set to null
    // by the first call.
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
