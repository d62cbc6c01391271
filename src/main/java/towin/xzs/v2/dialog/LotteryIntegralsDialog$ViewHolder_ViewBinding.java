/*
 * Binds the progress bar, the list and the close icon of the integral record dialog into
 * LotteryIntegralsDialog.ViewHolder, and unbind clears them. All three are required: a missing or
 * mistyped view makes construction throw, naming the field.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class LotteryIntegralsDialog$ViewHolder_ViewBinding implements Unbinder {
  private LotteryIntegralsDialog.ViewHolder target;

  public LotteryIntegralsDialog$ViewHolder_ViewBinding(LotteryIntegralsDialog.ViewHolder target, View source) {
    this.target = target;

    target.dnvp_progress = Utils.findRequiredViewAsType(source, R.id.dnvp_progress, "field 'dnvp_progress'", ProgressBar.class);
    target.dnvp_list = Utils.findRequiredViewAsType(source, R.id.dnvp_list, "field 'dnvp_list'", RecyclerView.class);
    target.dnvp_close = Utils.findRequiredViewAsType(source, R.id.dnvp_close, "field 'dnvp_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    LotteryIntegralsDialog.ViewHolder target = this.target;
    // Repeating unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dnvp_progress = null;
    target.dnvp_list = null;
    target.dnvp_close = null;
  }
}
