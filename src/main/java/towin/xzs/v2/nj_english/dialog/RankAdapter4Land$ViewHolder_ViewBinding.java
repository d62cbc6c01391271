/*
 * Binds and releases the seven view fields of a RankAdapter4Land.ViewHolder: the constructor looks
 * up each view by its id in the row's source view and stores it in the holder, and unbind sets
 * every field back to null.
 */
package towin.xzs.v2.nj_english.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class RankAdapter4Land$ViewHolder_ViewBinding implements Unbinder {
  private RankAdapter4Land.ViewHolder target;

  /**
   * Each lookup is required, so a row layout that lacks one of these ids, or holds a view of
   * another type under it, fails here rather than later in convert.
   */
  public RankAdapter4Land$ViewHolder_ViewBinding(RankAdapter4Land.ViewHolder target, View source) {
    this.target = target;

    target.deri_lab = Utils.findRequiredViewAsType(source, R.id.deri_lab, "field 'deri_lab'", TextView.class);
    target.deri_img = Utils.findRequiredViewAsType(source, R.id.deri_img, "field 'deri_img'", CircleImageView.class);
    target.deri_name = Utils.findRequiredViewAsType(source, R.id.deri_name, "field 'deri_name'", TextView.class);
    target.deri_time = Utils.findRequiredViewAsType(source, R.id.deri_time, "field 'deri_time'", TextView.class);
    target.deri_score = Utils.findRequiredViewAsType(source, R.id.deri_score, "field 'deri_score'", TextView.class);
    target.deri_state = Utils.findRequiredViewAsType(source, R.id.deri_state, "field 'deri_state'", TextView.class);
    target.deri_bm = Utils.findRequiredViewAsType(source, R.id.deri_bm, "field 'deri_bm'", ImageView.class);
  }

  @Override
  public void unbind() {
    RankAdapter4Land.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target, so the check has to come before
    // target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deri_lab = null;
    target.deri_img = null;
    target.deri_name = null;
    target.deri_time = null;
    target.deri_score = null;
    target.deri_state = null;
    target.deri_bm = null;
  }
}
