/*
 * Binds the single month label of a withdraw record row to RecordAdapter.Holder and clears it on
 * unbind.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class WithdrawRecordDialog$RecordAdapter$Holder_ViewBinding implements Unbinder {
  private WithdrawRecordDialog.RecordAdapter.Holder target;

  public WithdrawRecordDialog$RecordAdapter$Holder_ViewBinding(
      WithdrawRecordDialog.RecordAdapter.Holder target, View source) {
    this.target = target;

    // An optional lookup leaves the field null if the row layout lacks this id.
    target.intrl_txt1 = Utils.findOptionalViewAsType(source, R.id.intrl_txt1, "field 'intrl_txt1'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordDialog.RecordAdapter.Holder target = this.target;
    // A second unbind fails here because the target reference has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intrl_txt1 = null;
  }
}
