/*
 * Connects a lottery-record row holder to its views: the constructor looks up five views in the
 * row by id and stores each one in a holder field. unbind() later sets those fields back to null
 * so the holder no longer keeps the row's views.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class LotteryRecordDialog$RecordAdapter$Holder_ViewBinding implements Unbinder {
  private LotteryRecordDialog.RecordAdapter.Holder target;

  @UiThread
  public LotteryRecordDialog$RecordAdapter$Holder_ViewBinding(LotteryRecordDialog.RecordAdapter.Holder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null, instead of failing, when the row layout lacks that id.
    target.inlrl_b = Utils.findOptionalViewAsType(source, R.id.inlrl_b, "field 'inlrl_b'", RelativeLayout.class);
    target.inlrl_name = Utils.findOptionalViewAsType(source, R.id.inlrl_name, "field 'inlrl_name'", TextView.class);
    target.inlrl_time = Utils.findOptionalViewAsType(source, R.id.inlrl_time, "field 'inlrl_time'", TextView.class);
    target.inltl_state = Utils.findOptionalViewAsType(source, R.id.inltl_state, "field 'inltl_state'", TextView.class);
    target.inltl_ad_select = Utils.findOptionalViewAsType(source, R.id.inltl_ad_select, "field 'inltl_ad_select'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryRecordDialog.RecordAdapter.Holder target = this.target;
    // Unbinding twice throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inlrl_b = null;
    target.inlrl_name = null;
    target.inlrl_time = null;
    target.inltl_state = null;
    target.inltl_ad_select = null;
  }
}
