/*
 * Wires the header row of the ranking dialog: the constructor looks up six views by id in source
 * and stores each in the matching ViewHolder field, and unbind clears those fields and forgets the
 * holder.
 */
package towin.xzs.v2.nj_english.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class Ed_RankDialog$ViewHolder_ViewBinding implements Unbinder {
  private Ed_RankDialog.ViewHolder target;

  public Ed_RankDialog$ViewHolder_ViewBinding(Ed_RankDialog.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted field name goes into that message.
    target.deri_lab = Utils.findRequiredViewAsType(source, R.id.deri_lab, "field 'deri_lab'", TextView.class);
    target.deri_img = Utils.findRequiredViewAsType(source, R.id.deri_img, "field 'deri_img'", CircleImageView.class);
    target.deri_name = Utils.findRequiredViewAsType(source, R.id.deri_name, "field 'deri_name'", TextView.class);
    target.deri_time = Utils.findRequiredViewAsType(source, R.id.deri_time, "field 'deri_time'", TextView.class);
    target.deri_state = Utils.findRequiredViewAsType(source, R.id.deri_state, "field 'deri_state'", TextView.class);
    target.deri_score = Utils.findRequiredViewAsType(source, R.id.deri_score, "field 'deri_score'", TextView.class);
  }

  @Override
  public void unbind() {
    Ed_RankDialog.ViewHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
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
