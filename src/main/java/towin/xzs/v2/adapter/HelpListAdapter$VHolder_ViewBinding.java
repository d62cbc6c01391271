/*
 * Wires a HelpListAdapter.VHolder to its item view. The constructor fills the num field and, when
 * a rootLayout view is found, attaches a debouncing click listener that forwards to the holder's
 * onClock. unbind later clears both.
 */
package towin.xzs.v2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class HelpListAdapter$VHolder_ViewBinding implements Unbinder {
  private HelpListAdapter.VHolder target;

  /**
   * Kept so unbind can detach the listener; stays null when the layout has no rootLayout view.
   */
  private View rootLayoutView;

  public HelpListAdapter$VHolder_ViewBinding(final HelpListAdapter.VHolder target, View source) {
    this.target = target;

    View view;
    target.num = Utils.findOptionalViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = source.findViewById(R.id.rootLayout);
    if (view != null) {
      rootLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClock(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    HelpListAdapter.VHolder target = this.target;
    // unbind may run only once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;

    if (rootLayoutView != null) {
      rootLayoutView.setOnClickListener(null);
      rootLayoutView = null;
    }
  }
}
