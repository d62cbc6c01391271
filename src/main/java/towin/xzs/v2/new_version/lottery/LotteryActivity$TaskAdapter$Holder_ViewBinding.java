/*
 * Binds and releases the six view fields of a task-list row holder in LotteryActivity. The
 * constructor looks up each view by id under the given root and casts it to its type. unbind
 * clears those same fields and may run only once.
 */
package towin.xzs.v2.new_version.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class LotteryActivity$TaskAdapter$Holder_ViewBinding implements Unbinder {
  private LotteryActivity.TaskAdapter.Holder target;

  public LotteryActivity$TaskAdapter$Holder_ViewBinding(LotteryActivity.TaskAdapter.Holder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null instead of throwing when the row layout lacks that id.
    target.inltl_img = Utils.findOptionalViewAsType(source, R.id.inltl_img, "field 'inltl_img'", ImageView.class);
    target.inltl_state = Utils.findOptionalViewAsType(source, R.id.inltl_state, "field 'inltl_state'", TextView.class);
    target.inltl_name = Utils.findOptionalViewAsType(source, R.id.inltl_name, "field 'inltl_name'", TextView.class);
    target.inltl_gz = Utils.findOptionalViewAsType(source, R.id.inltl_gz, "field 'inltl_gz'", ImageView.class);
    target.inltl_number = Utils.findOptionalViewAsType(source, R.id.inltl_number, "field 'inltl_number'", TextView.class);
    target.inltl_des = Utils.findOptionalViewAsType(source, R.id.inltl_des, "field 'inltl_des'", TextView.class);
  }

  @Override
  public void unbind() {
    LotteryActivity.TaskAdapter.Holder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inltl_img = null;
    target.inltl_state = null;
    target.inltl_name = null;
    target.inltl_gz = null;
    target.inltl_number = null;
    target.inltl_des = null;
  }
}
