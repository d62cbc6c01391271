/*
 * Looks up the views of a VipShopActivity under a given root view, stores them in the activity's
 * fields, and sets those fields back to null on unbind. The one-argument constructor uses the
 * window's decor view as the root, so it only finds the content after setContentView has run.
 * Three views are required and the other nine are optional. The optional fields stay null when the
 * layout lacks their id. Each binding instance can be unbound once; a second call throws.
 */
package towin.xzs.v2.new_version.vip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.View.PagerSlidingTab4Vip;

public class VipShopActivity_ViewBinding implements Unbinder {
  private VipShopActivity target;

  /**
   * The decor view holds the whole window hierarchy, including the layout set by setContentView,
   * so every id below can be searched from it.
   */
  public VipShopActivity_ViewBinding(VipShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipShopActivity_ViewBinding(VipShopActivity target, View source) {
    this.target = target;

    // Required lookups: ButterKnife's Utils throws if the id is absent or the view has another
    // type, and puts the quoted field description in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.anuh_tab_body = Utils.findRequiredViewAsType(source, R.id.anuh_tab_body, "field 'anuh_tab_body'", FrameLayout.class);
    // Optional lookups return null when the id is absent, so the activity has to allow for any of
    // these nine fields being null.
    target.anvs_back_img = Utils.findOptionalViewAsType(source, R.id.anvs_back_img, "field 'anvs_back_img'", ImageView.class);
    target.anvs_back_img_white = Utils.findOptionalViewAsType(source, R.id.anvs_back_img_white, "field 'anvs_back_img_white'", ImageView.class);
    target.anvs_title_black = Utils.findOptionalViewAsType(source, R.id.anvs_title_black, "field 'anvs_title_black'", TextView.class);
    target.anvs_title_white = Utils.findOptionalViewAsType(source, R.id.anvs_title_white, "field 'anvs_title_white'", TextView.class);
    target.anvs_right_black = Utils.findOptionalViewAsType(source, R.id.anvs_right_black, "field 'anvs_right_black'", TextView.class);
    target.anvs_right_white = Utils.findOptionalViewAsType(source, R.id.anvs_right_white, "field 'anvs_right_white'", TextView.class);
    target.anuh_pag_tab = Utils.findOptionalViewAsType(source, R.id.anuh_pag_tab, "field 'anuh_pag_tab'", PagerSlidingTab4Vip.class);
    target.anuh_vp = Utils.findOptionalViewAsType(source, R.id.anuh_vp, "field 'anuh_vp'", ViewPager2.class);
    target.anuh_top_body = Utils.findOptionalViewAsType(source, R.id.anuh_top_body, "field 'anuh_top_body'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VipShopActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind finds null here and throws instead
    // of nulling an activity's fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.anuh_tab_body = null;
    target.anvs_back_img = null;
    target.anvs_back_img_white = null;
    target.anvs_title_black = null;
    target.anvs_title_white = null;
    target.anvs_right_black = null;
    target.anvs_right_white = null;
    target.anuh_pag_tab = null;
    target.anuh_vp = null;
    target.anuh_top_body = null;
  }
}
