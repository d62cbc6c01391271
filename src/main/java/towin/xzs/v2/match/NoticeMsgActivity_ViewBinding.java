/*
 * Looks up the four views of the notice-message activity by id, stores them in its fields, and
 * clears them again on unbind. The one-argument constructor searches under the window's decor
 * view, so it works only once the activity's content has been set. Every lookup is required and
 * fails if the id is absent or the view has another type.
 */
package towin.xzs.v2.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.PagerSlidingTabStrip;

public class NoticeMsgActivity_ViewBinding implements Unbinder {
  private NoticeMsgActivity target;

  @UiThread
  public NoticeMsgActivity_ViewBinding(NoticeMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeMsgActivity_ViewBinding(NoticeMsgActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.nm_all_read = Utils.findRequiredViewAsType(source, R.id.nm_all_read, "field 'nm_all_read'", TextView.class);
    target.nm_tabstrip = Utils.findRequiredViewAsType(source, R.id.nm_tabstrip, "field 'nm_tabstrip'", PagerSlidingTabStrip.class);
    target.nm_pager = Utils.findRequiredViewAsType(source, R.id.nm_pager, "field 'nm_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMsgActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.nm_all_read = null;
    target.nm_tabstrip = null;
    target.nm_pager = null;
  }
}
