/*
 * Binds a ClassListAdapter.VHolder to its item layout by looking up the cover image and two text
 * views. When the layout has a notice_root view, its clicks go to the holder's onClock and its
 * long presses to onLongClick. The root view is remembered so unbind can remove both listeners
 * along with clearing the holder fields.
 */
package towin.xzs.v2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class ClassListAdapter$VHolder_ViewBinding implements Unbinder {
  private ClassListAdapter.VHolder target;

  private View noticeRootView;

  @UiThread
  public ClassListAdapter$VHolder_ViewBinding(final ClassListAdapter.VHolder target,
      View source) {
    this.target = target;

    View view;
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // A plain lookup keeps the click wiring optional. Layouts without notice_root get no
    // listeners, and noticeRootView stays null.
    view = source.findViewById(R.id.notice_root);
    if (view != null) {
      noticeRootView = view;
      // The debouncing listener ignores rapid repeat taps. Long presses go straight through, and
      // the holder's boolean result is returned.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClock(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onLongClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassListAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.title = null;
    target.content = null;

    if (noticeRootView != null) {
      noticeRootView.setOnClickListener(null);
      noticeRootView.setOnLongClickListener(null);
      noticeRootView = null;
    }
  }
}
