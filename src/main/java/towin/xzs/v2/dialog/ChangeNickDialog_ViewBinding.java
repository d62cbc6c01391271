/*
 * Connects ChangeNickDialog to its layout: it looks up editText and makes the sure and cancle
 * views call target.OnClick. Each view is optional, so a missing one leaves the field null or gets
 * no listener. unbind clears the field and removes both listeners.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ChangeNickDialog_ViewBinding implements Unbinder {
  private ChangeNickDialog target;

  private View sureView;
  private View cancelView;

  public ChangeNickDialog_ViewBinding(ChangeNickDialog target) {
    // Uses the dialog's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNickDialog_ViewBinding(final ChangeNickDialog target, View source) {
    this.target = target;

    target.editText = Utils.findOptionalViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    View view;
    view = source.findViewById(R.id.sure);
    if (view != null) {
      sureView = view;
      // The debouncing listener drops clicks that follow each other within the same frame, before
      // OnClick applies its own fast-click check.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.cancle);
    if (view != null) {
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    ChangeNickDialog target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    // Listeners are removed so the views no longer hold the dialog.
    if (sureView != null) {
      sureView.setOnClickListener(null);
      sureView = null;
    }
    if (cancelView != null) {
      cancelView.setOnClickListener(null);
      cancelView = null;
    }
  }
}
