/*
 * Connects BeginAnswerDialog.timeText to the R.id.timeText view in a source view and clears it
 * again on unbind.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class BeginAnswerDialog_ViewBinding implements Unbinder {
  private BeginAnswerDialog target;

  public BeginAnswerDialog_ViewBinding(BeginAnswerDialog target) {
    // Uses the dialog's window decor view as the source, so the window must already have its
    // content set.
    this(target, target.getWindow().getDecorView());
  }

  public BeginAnswerDialog_ViewBinding(BeginAnswerDialog target, View source) {
    this.target = target;

    target.timeText = Utils.findOptionalViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
  }

  @Override
  public void unbind() {
    BeginAnswerDialog target = this.target;
    // A second unbind throws, because the target is dropped after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeText = null;
  }
}
