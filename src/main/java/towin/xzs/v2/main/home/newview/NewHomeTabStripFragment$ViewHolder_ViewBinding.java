/*
 * Fills the six view fields of NewHomeTabStripFragment.ViewHolder from a root view and clears them
 * again on unbind. Every lookup uses the optional form, so an id absent from the layout leaves its
 * field null instead of throwing. Callers must therefore null-check, as change2First does for
 * swipe_target and setHead does for head. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package towin.xzs.v2.main.home.newview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.PagerSlidingTabStrip;
import towin.xzs.v2.View.ScrollTextView;

public class NewHomeTabStripFragment$ViewHolder_ViewBinding implements Unbinder {
  private NewHomeTabStripFragment.ViewHolder target;

  @UiThread
  public NewHomeTabStripFragment$ViewHolder_ViewBinding(NewHomeTabStripFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.fnh_root = Utils.findOptionalViewAsType(source, R.id.fnh_root, "field 'fnh_root'", LinearLayout.class);
    target.fnh_tabstrip = Utils.findOptionalViewAsType(source, R.id.fnh_tabstrip, "field 'fnh_tabstrip'", PagerSlidingTabStrip.class);
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.swipe_target = Utils.findOptionalViewAsType(source, R.id.swipe_target, "field 'swipe_target'", ViewPager.class);
    target.gb_title = Utils.findOptionalViewAsType(source, R.id.gb_title, "field 'gb_title'", ScrollTextView.class);
    target.gb_img = Utils.findOptionalViewAsType(source, R.id.gb_img, "field 'gb_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeTabStripFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes a repeated unbind fail at
    // the check above.
    this.target = null;

    target.fnh_root = null;
    target.fnh_tabstrip = null;
    target.head = null;
    target.swipe_target = null;
    target.gb_title = null;
    target.gb_img = null;
  }
}
