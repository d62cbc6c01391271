/*
 * Finds the four row views of one integral record item and stores them in the adapter's Holder,
 * and unbind clears them. These lookups are optional: a missing id leaves the field null instead
 * of throwing, which is why the Holder fields are annotated @Nullable. A view of the wrong type
 * still makes the lookup throw.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class LotteryIntegralsDialog$IntegralAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * After unbind, target is null, and that null marks the bindings as cleared.
   */
  private LotteryIntegralsDialog.IntegralAdapter.Holder target;

  public LotteryIntegralsDialog$IntegralAdapter$Holder_ViewBinding(LotteryIntegralsDialog.IntegralAdapter.Holder target,
      View source) {
    this.target = target;

    target.inlrl_b = Utils.findOptionalViewAsType(source, R.id.inlrl_b, "field 'inlrl_b'", RelativeLayout.class);
    target.inlrl_txt1 = Utils.findOptionalViewAsType(source, R.id.inlrl_txt1, "field 'inlrl_txt1'", TextView.class);
    target.inlrl_txt2 = Utils.findOptionalViewAsType(source, R.id.inlrl_txt2, "field 'inlrl_txt2'", TextView.class);
    target.inlrl_time = Utils.findOptionalViewAsType(source, R.id.inlrl_time, "field 'inlrl_time'", TextView.class);
  }

  @Override
  public void unbind() {
    LotteryIntegralsDialog.IntegralAdapter.Holder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inlrl_b = null;
    target.inlrl_txt1 = null;
    target.inlrl_txt2 = null;
    target.inlrl_time = null;
  }
}
