/*
 * Connects the record dialog's holder to its progress bar, list and close button by id, and clears
 * those holder fields again in unbind().
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class LotteryRecordDialog$ViewHolder_ViewBinding implements Unbinder {
  private LotteryRecordDialog.ViewHolder target;

  @UiThread
  public LotteryRecordDialog$ViewHolder_ViewBinding(LotteryRecordDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw if the dialog layout lacks the id or the view has another type, so a
    // layout mismatch shows up at bind time.
    target.dnvp_progress = Utils.findRequiredViewAsType(source, R.id.dnvp_progress, "field 'dnvp_progress'", ProgressBar.class);
    target.dnvp_list = Utils.findRequiredViewAsType(source, R.id.dnvp_list, "field 'dnvp_list'", RecyclerView.class);
    target.dnvp_close = Utils.findRequiredViewAsType(source, R.id.dnvp_close, "field 'dnvp_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryRecordDialog.ViewHolder target = this.target;
    // A second unbind() throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dnvp_progress = null;
    target.dnvp_list = null;
    target.dnvp_close = null;
  }
}
