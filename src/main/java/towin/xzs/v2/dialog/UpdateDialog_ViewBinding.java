/*
 * Routes clicks on the sure view to UpdateDialog's OnClick through a debouncing listener, and
 * unbind removes that listener again. The view is looked up without a type check, and if the
 * layout lacks it, nothing is attached.
 */
package towin.xzs.v2.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import towin.xzs.v2.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View view2131298739;

  public UpdateDialog_ViewBinding(UpdateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.sure);
    if (view != null) {
      view2131298739 = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (view2131298739 != null) {
      view2131298739.setOnClickListener(null);
      view2131298739 = null;
    }
  }
}
