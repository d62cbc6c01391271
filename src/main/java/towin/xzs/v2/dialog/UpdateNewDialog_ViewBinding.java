/*
 * Connects UpdateNewDialog's download view to its OnClick through a debouncing listener, searching
 * the window's decor view when only the dialog is given. A missing download view is tolerated and
 * gets no listener. unbind throws if called twice; otherwise it detaches the listener and drops
 * the view.
 */
package towin.xzs.v2.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import towin.xzs.v2.R;

public class UpdateNewDialog_ViewBinding implements Unbinder {
  private UpdateNewDialog target;

  private View view2131296969;

  public UpdateNewDialog_ViewBinding(UpdateNewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNewDialog_ViewBinding(final UpdateNewDialog target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.download);
    if (view != null) {
      view2131296969 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (view2131296969 != null) {
      view2131296969.setOnClickListener(null);
      view2131296969 = null;
    }
  }
}
