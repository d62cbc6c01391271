/*
 * Attaches debouncing click listeners from the download and cancle buttons to QuitDialog.OnClick,
 * remembering each button it finds. unbind removes those listeners and refuses a second call.
 */
package towin.xzs.v2.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import towin.xzs.v2.R;

public class QuitDialog_ViewBinding implements Unbinder {
  private QuitDialog target;

  private View view7f0902c9;

  private View view7f0901b9;

  @UiThread
  public QuitDialog_ViewBinding(QuitDialog target) {
    // Searches the dialog's window decor view, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuitDialog_ViewBinding(final QuitDialog target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.download);
    // Absent buttons are skipped, which leaves their field null.
    if (view != null) {
      view7f0902c9 = view;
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
    QuitDialog target = this.target;
    // Throws on a repeat unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the buttons' references to the dialog.
    if (view7f0902c9 != null) {
      view7f0902c9.setOnClickListener(null);
      view7f0902c9 = null;
    }
    if (view7f0901b9 != null) {
      view7f0901b9.setOnClickListener(null);
      view7f0901b9 = null;
    }
  }
}
