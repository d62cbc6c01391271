/*
 * Wires the quit and cancle buttons of a QuitAnswerDialog to its OnClick through debouncing
 * listeners. Each found button is kept so unbind can detach it later. No view fields are injected
 * here, only the two click handlers.
 */
package towin.xzs.v2.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import towin.xzs.v2.R;

public class QuitAnswerDialog_ViewBinding implements Unbinder {
  private QuitAnswerDialog target;

  private View view7f0908b4;

  private View view7f0901b9;

  @UiThread
  public QuitAnswerDialog_ViewBinding(QuitAnswerDialog target) {
    // Searches the dialog's window decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuitAnswerDialog_ViewBinding(final QuitAnswerDialog target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.quit);
    // If the layout lacks the quit button, this field stays null and unbind skips it.
    if (view != null) {
      view7f0908b4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.cancle);
    if (view != null) {
      view7f0901b9 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    QuitAnswerDialog target = this.target;
    // A repeated unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (view7f0908b4 != null) {
      view7f0908b4.setOnClickListener(null);
      view7f0908b4 = null;
    }
    if (view7f0901b9 != null) {
      view7f0901b9.setOnClickListener(null);
      view7f0901b9 = null;
    }
  }
}
