/*
 * Attaches FramnePhotoMainAcitivity's nine view fields, among them a SingleTouchView, a BgView, a
 * tab strip and a no-scroll pager, to views found by id, and detaches them again. The one-argument
 * constructor uses the activity window's decor view as the search root, so the content view must
 * already be set when it runs. Each lookup passes its field name in the message, so a missing or
 * wrongly typed view is reported against that field. unbind clears the target first and then nulls
 * every field; a second call throws IllegalStateException because target is already null.
 */
package towin.xzs.v2.photo_frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.NoScrollViewPager;
import towin.xzs.v2.View.PagerSlidingTabStrip4FrameSelect;
import towin.xzs.v2.photo_frame.view.BgView;
import towin.xzs.v2.photo_frame.view.SingleTouchView;

public class FramnePhotoMainAcitivity_ViewBinding implements Unbinder {
  private FramnePhotoMainAcitivity target;

  public FramnePhotoMainAcitivity_ViewBinding(FramnePhotoMainAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FramnePhotoMainAcitivity_ViewBinding(FramnePhotoMainAcitivity target, View source) {
    this.target = target;

    // Lookups run in field order, and an id absent from source stops the binding at that field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.afi_change = Utils.findRequiredViewAsType(source, R.id.afi_change, "field 'afi_change'", TextView.class);
    target.afi_comit = Utils.findRequiredViewAsType(source, R.id.afi_comit, "field 'afi_comit'", TextView.class);
    target.afi_bg_img = Utils.findRequiredViewAsType(source, R.id.afi_bg_img, "field 'afi_bg_img'", ImageView.class);
    target.afi_tview = Utils.findRequiredViewAsType(source, R.id.afi_tview, "field 'afi_tview'", SingleTouchView.class);
    target.afi_center = Utils.findRequiredViewAsType(source, R.id.afi_center, "field 'afi_center'", BgView.class);
    target.afi_bottom = Utils.findRequiredViewAsType(source, R.id.afi_bottom, "field 'afi_bottom'", RelativeLayout.class);
    target.afi_tabstrip = Utils.findRequiredViewAsType(source, R.id.afi_tabstrip, "field 'afi_tabstrip'", PagerSlidingTabStrip4FrameSelect.class);
    target.afi_viewpager = Utils.findRequiredViewAsType(source, R.id.afi_viewpager, "field 'afi_viewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    FramnePhotoMainAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.afi_change = null;
    target.afi_comit = null;
    target.afi_bg_img = null;
    target.afi_tview = null;
    target.afi_center = null;
    target.afi_bottom = null;
    target.afi_tabstrip = null;
    target.afi_viewpager = null;
  }
}
