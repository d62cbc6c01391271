/*
 * Finds the list and the close button of the withdraw record dialog layout, assigns them to its
 * ViewHolder, and nulls them again on unbind.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class WithdrawRecordDialog$ViewHolder_ViewBinding implements Unbinder {
  private WithdrawRecordDialog.ViewHolder target;

  public WithdrawRecordDialog$ViewHolder_ViewBinding(WithdrawRecordDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw with the field name when an id is missing, so a broken layout fails
    // at dialog creation.
    target.dnvp_list = Utils.findRequiredViewAsType(source, R.id.dnvp_list, "field 'dnvp_list'", RecyclerView.class);
    target.dnvp_close = Utils.findRequiredViewAsType(source, R.id.dnvp_close, "field 'dnvp_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordDialog.ViewHolder target = this.target;
    // Unbinding twice throws, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dnvp_list = null;
    target.dnvp_close = null;
  }
}
