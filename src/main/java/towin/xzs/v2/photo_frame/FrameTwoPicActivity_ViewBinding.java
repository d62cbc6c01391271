/*
 * Connects FrameTwoPicActivity's three view fields to views in a layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each id in source and casts it to the field's type. unbind nulls every field and throws
 * IllegalStateException if called a second time, because target is cleared on the first call.
 */
package towin.xzs.v2.photo_frame;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.NoScrollViewPager;
import towin.xzs.v2.View.PagerSlidingTabStrip4FrameSelect;

public class FrameTwoPicActivity_ViewBinding implements Unbinder {
  private FrameTwoPicActivity target;

  public FrameTwoPicActivity_ViewBinding(FrameTwoPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FrameTwoPicActivity_ViewBinding(FrameTwoPicActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.afi_tabstrip = Utils.findRequiredViewAsType(source, R.id.afi_tabstrip, "field 'afi_tabstrip'", PagerSlidingTabStrip4FrameSelect.class);
    target.afi_viewpager = Utils.findRequiredViewAsType(source, R.id.afi_viewpager, "field 'afi_viewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    FrameTwoPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.afi_tabstrip = null;
    target.afi_viewpager = null;
  }
}
