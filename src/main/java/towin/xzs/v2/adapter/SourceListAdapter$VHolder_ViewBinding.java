/*
 * Binds title and head into a SourceListAdapter.VHolder and routes taps on the sourceRoot view to
 * the holder's onClick. Each of the three lookups is optional: a missing view leaves its field
 * null, and with no sourceRoot no click listener is set. The clicked view is kept so that unbind
 * can remove its listener, and unbind may run only once.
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

public class SourceListAdapter$VHolder_ViewBinding implements Unbinder {
  private SourceListAdapter.VHolder target;

  private View view7f09094f;

  @UiThread
  public SourceListAdapter$VHolder_ViewBinding(final SourceListAdapter.VHolder target,
      View source) {
    this.target = target;

    // Optional lookups give null when the row has no such id.
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    View view;
    view = source.findViewById(R.id.sourceRoot);
    if (view != null) {
      view7f09094f = view;
      // The debouncing listener drops repeated taps that arrive together before calling
      // target.onClick.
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
    SourceListAdapter.VHolder target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.head = null;

    // Removing the listener stops the row from calling into the released holder.
    if (view7f09094f != null) {
      view7f09094f.setOnClickListener(null);
      view7f09094f = null;
    }
  }
}
