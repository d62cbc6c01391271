/*
 * Fills the three text fields of a withdraw record row holder from views in the row, and clears
 * them on unbind. Unbind nulls the stored target first, so a second call throws.
 */
package towin.xzs.v2.new_version.lottery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class WithdrawRecordActivity$RecordAdapter$Holder_ViewBinding implements Unbinder {
  private WithdrawRecordActivity.RecordAdapter.Holder target;

  public WithdrawRecordActivity$RecordAdapter$Holder_ViewBinding(WithdrawRecordActivity.RecordAdapter.Holder target, View source) {
    this.target = target;

    // Optional lookup: if the row has no view with this id, the field is left null instead of
    // throwing.
    target.intrl_txt1 = Utils.findOptionalViewAsType(source, R.id.intrl_txt1, "field 'intrl_txt1'", TextView.class);
    target.intrl_txt2 = Utils.findOptionalViewAsType(source, R.id.intrl_txt2, "field 'intrl_txt2'", TextView.class);
    target.intrl_txt3 = Utils.findOptionalViewAsType(source, R.id.intrl_txt3, "field 'intrl_txt3'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordActivity.RecordAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intrl_txt1 = null;
    target.intrl_txt2 = null;
    target.intrl_txt3 = null;
  }
}
