/*
 * Binds stuName into a StuListAdapter.VHolder and sends taps on it to the holder's onClick. The
 * name view is optional: if it is missing, the field stays null and no listener is set. unbind
 * clears the field and listener and may be called only once.
 */
package towin.xzs.v2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class StuListAdapter$VHolder_ViewBinding implements Unbinder {
  private StuListAdapter.VHolder target;

  private View view7f09096e;

  @UiThread
  public StuListAdapter$VHolder_ViewBinding(final StuListAdapter.VHolder target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.stuName);
    // castView lets a null view through as null, but throws with a message naming 'stuName' when
    // the view is not a TextView.
    target.stuName = Utils.castView(view, R.id.stuName, "field 'stuName'", TextView.class);
    if (view != null) {
      // Kept so unbind can remove the listener again.
      view7f09096e = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    StuListAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stuName = null;

    // Removing the listener stops taps reaching the released holder.
    if (view7f09096e != null) {
      view7f09096e.setOnClickListener(null);
      view7f09096e = null;
    }
  }
}
