/*
 * Generated ButterKnife binding for the user home screen that looks up 18 views by id and assigns
 * them to the activity's fields, and unbind sets the same 18 fields back to null. Every lookup is
 * required, so a missing view or a view of the wrong type makes construction throw instead of
 * leaving a null field. Binding must finish before the activity uses these fields. The fields
 * cover light and white variants of the back, decoration and more controls, the tab strip, two
 * ViewPager2 instances, the top area and the follow button.
 */
package towin.xzs.v2.new_version.userhome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.View.PagerSlidingTab4UserHome;

public class UserHomeActivity_ViewBinding implements Unbinder {
  private UserHomeActivity target;

  @UiThread
  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    // With no source view given, the window's decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomeActivity_ViewBinding(UserHomeActivity target, View source) {
    this.target = target;

    // This field needs only a View, so the lookup does no type check.
    target.anuh_white = Utils.findRequiredView(source, R.id.anuh_white, "field 'anuh_white'");
    // Each typed lookup checks the class as well. A view that exists with another type fails as
    // well as a missing one.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.anuh_back_img = Utils.findRequiredViewAsType(source, R.id.anuh_back_img, "field 'anuh_back_img'", ImageView.class);
    target.anuh_back_img_white = Utils.findRequiredViewAsType(source, R.id.anuh_back_img_white, "field 'anuh_back_img_white'", ImageView.class);
    target.anuh_zhuangban = Utils.findRequiredViewAsType(source, R.id.anuh_zhuangban, "field 'anuh_zhuangban'", RelativeLayout.class);
    target.anuh_zhuangban_white = Utils.findRequiredViewAsType(source, R.id.anuh_zhuangban_white, "field 'anuh_zhuangban_white'", RelativeLayout.class);
    target.anuh_more = Utils.findRequiredViewAsType(source, R.id.anuh_more, "field 'anuh_more'", RelativeLayout.class);
    target.anuh_more_white = Utils.findRequiredViewAsType(source, R.id.anuh_more_white, "field 'anuh_more_white'", RelativeLayout.class);
    target.anuh_tab_body = Utils.findRequiredViewAsType(source, R.id.anuh_tab_body, "field 'anuh_tab_body'", FrameLayout.class);
    target.anuh_lg_img = Utils.findRequiredViewAsType(source, R.id.anuh_lg_img, "field 'anuh_lg_img'", ImageView.class);
    target.anuh_pag_tab = Utils.findRequiredViewAsType(source, R.id.anuh_pag_tab, "field 'anuh_pag_tab'", PagerSlidingTab4UserHome.class);
    // Two pagers are bound: anuh_vp here and anuh_bg_vp for the background images.
    target.anuh_vp = Utils.findRequiredViewAsType(source, R.id.anuh_vp, "field 'anuh_vp'", ViewPager2.class);
    target.anuh_top_body = Utils.findRequiredViewAsType(source, R.id.anuh_top_body, "field 'anuh_top_body'", FrameLayout.class);
    target.anuh_bg_vp = Utils.findRequiredViewAsType(source, R.id.anuh_bg_vp, "field 'anuh_bg_vp'", ViewPager2.class);
    target.anuh_guanzhu_header = Utils.findRequiredViewAsType(source, R.id.anuh_guanzhu_header, "field 'anuh_guanzhu_header'", ImageView.class);
    target.anuh_guanzhu_txt = Utils.findRequiredViewAsType(source, R.id.anuh_guanzhu_txt, "field 'anuh_guanzhu_txt'", TextView.class);
    target.anuh_guanzhu = Utils.findRequiredViewAsType(source, R.id.anuh_guanzhu, "field 'anuh_guanzhu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeActivity target = this.target;
    // Calling unbind a second time reaches this check with a null target and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anuh_white = null;
    target.toolbar = null;
    target.appbar = null;
    target.anuh_back_img = null;
    target.anuh_back_img_white = null;
    target.anuh_zhuangban = null;
    target.anuh_zhuangban_white = null;
    target.anuh_more = null;
    target.anuh_more_white = null;
    target.anuh_tab_body = null;
    target.anuh_lg_img = null;
    target.anuh_pag_tab = null;
    target.anuh_vp = null;
    target.anuh_top_body = null;
    target.anuh_bg_vp = null;
    target.anuh_guanzhu_header = null;
    target.anuh_guanzhu_txt = null;
    target.anuh_guanzhu = null;
  }
}
