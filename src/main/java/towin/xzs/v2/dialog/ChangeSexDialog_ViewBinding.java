/*
 * Connects ChangeSexDialog to its layout: it looks up radioGroup and makes the sure and cancle
 * views call target.OnClick. A view missing from the layout leaves the field null or goes without
 * a listener.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ChangeSexDialog_ViewBinding implements Unbinder {
  private ChangeSexDialog target;

  private View sureView;
  private View cancelView;

  public ChangeSexDialog_ViewBinding(ChangeSexDialog target) {
    // The decor view is the root for every lookup, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeSexDialog_ViewBinding(final ChangeSexDialog target, View source) {
    this.target = target;

    // radioGroup is optional here, but onCreate and OnClick read it directly, so the layout must
    // contain it.
    target.radioGroup = Utils.findOptionalViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    View view;
    view = source.findViewById(R.id.sure);
    if (view != null) {
      sureView = view;
      // The debouncing listener drops clicks that follow each other within the same frame.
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
    ChangeSexDialog target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;

    // Listeners are removed and the views are released so they no longer refer to the dialog.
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
