/*
 * Attaches FramnePhotoTwosAcitivity's nine view fields to views found by id and detaches them
 * again; unlike the main screen's binding, it has no SingleTouchView but adds the afi_tv_body
 * layout. The one-argument constructor searches the activity window's decor view, so binding must
 * happen after the content view is set. unbind copies target to a local, clears it, then nulls
 * each field; calling it twice throws IllegalStateException.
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

public class FramnePhotoTwosAcitivity_ViewBinding implements Unbinder {
  private FramnePhotoTwosAcitivity target;

  public FramnePhotoTwosAcitivity_ViewBinding(FramnePhotoTwosAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FramnePhotoTwosAcitivity_ViewBinding(FramnePhotoTwosAcitivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.afi_change = Utils.findRequiredViewAsType(source, R.id.afi_change, "field 'afi_change'", TextView.class);
    target.afi_comit = Utils.findRequiredViewAsType(source, R.id.afi_comit, "field 'afi_comit'", TextView.class);
    target.afi_bg_img = Utils.findRequiredViewAsType(source, R.id.afi_bg_img, "field 'afi_bg_img'", ImageView.class);
    target.afi_center = Utils.findRequiredViewAsType(source, R.id.afi_center, "field 'afi_center'", BgView.class);
    target.afi_bottom = Utils.findRequiredViewAsType(source, R.id.afi_bottom, "field 'afi_bottom'", RelativeLayout.class);
    target.afi_tabstrip = Utils.findRequiredViewAsType(source, R.id.afi_tabstrip, "field 'afi_tabstrip'", PagerSlidingTabStrip4FrameSelect.class);
    target.afi_viewpager = Utils.findRequiredViewAsType(source, R.id.afi_viewpager, "field 'afi_viewpager'", NoScrollViewPager.class);
    // This is the only field not shared with the main screen's binding, and unbind also clears it
    // last.
    target.afi_tv_body = Utils.findRequiredViewAsType(source, R.id.afi_tv_body, "field 'afi_tv_body'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FramnePhotoTwosAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.afi_change = null;
    target.afi_comit = null;
    target.afi_bg_img = null;
    target.afi_center = null;
    target.afi_bottom = null;
    target.afi_tabstrip = null;
    target.afi_viewpager = null;
    target.afi_tv_body = null;
  }
}
