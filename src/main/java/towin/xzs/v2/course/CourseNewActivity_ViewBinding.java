/*
 * Binds CourseNewActivity's views for ButterKnife. The constructor looks up each view under a root
 * view as a required view. If the layout lacks an id, or holds a view of a different type, binding
 * fails with an exception that names the field. unbind nulls every field again. Unlike the detail
 * binder, this one attaches no click listeners, so unbind has only field references to drop.
 */
package towin.xzs.v2.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.play.SuperPlayerViewV2;
import com.youth.banner.Banner;

import towin.xzs.v2.R;
import towin.xzs.v2.View.MyListView;

public class CourseNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private CourseNewActivity target;

  public CourseNewActivity_ViewBinding(CourseNewActivity target) {
    // Searches the whole window's decor view, so views anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public CourseNewActivity_ViewBinding(CourseNewActivity target, View source) {
    this.target = target;

    // Lookups run in order and stop at the first failing view. Fields assigned before that one
    // stay set, and the rest keep their defaults.
    target.cdn_loading = Utils.findRequiredViewAsType(source, R.id.cdn_loading, "field 'cdn_loading'", RelativeLayout.class);
    // The description strings go into the exception message, so each should match its field name
    // to give a readable error.
    target.superVodPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'superVodPlayerView'", SuperPlayerViewV2.class);
    // Each call casts to the given class, so changing a view's type in the layout without changing
    // it here throws when binding.
    target.cdn_banner = Utils.findRequiredViewAsType(source, R.id.cdn_banner, "field 'cdn_banner'", Banner.class);
    target.cdn_top_img = Utils.findRequiredViewAsType(source, R.id.cdn_top_img, "field 'cdn_top_img'", ImageView.class);
    target.cdn_play_icon = Utils.findRequiredViewAsType(source, R.id.cdn_play_icon, "field 'cdn_play_icon'", ImageView.class);
    target.cdn_top_body = Utils.findRequiredViewAsType(source, R.id.cdn_top_body, "field 'cdn_top_body'", RelativeLayout.class);
    target.cdn_top_ctrl = Utils.findRequiredViewAsType(source, R.id.cdn_top_ctrl, "field 'cdn_top_ctrl'", RelativeLayout.class);
    target.cd_title = Utils.findRequiredViewAsType(source, R.id.cd_title, "field 'cd_title'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    // backFram and moreFram are bound as plain fields, and this binder attaches no listener to
    // them.
    target.backFram = Utils.findRequiredViewAsType(source, R.id.backFram, "field 'backFram'", FrameLayout.class);
    target.moreFram = Utils.findRequiredViewAsType(source, R.id.moreFram, "field 'moreFram'", FrameLayout.class);
    target.cdn_body = Utils.findRequiredViewAsType(source, R.id.cdn_body, "field 'cdn_body'", CoordinatorLayout.class);
    target.cdn_type = Utils.findRequiredViewAsType(source, R.id.cdn_type, "field 'cdn_type'", TextView.class);
    target.cdn_title = Utils.findRequiredViewAsType(source, R.id.cdn_title, "field 'cdn_title'", TextView.class);
    target.cdn_number = Utils.findRequiredViewAsType(source, R.id.cdn_number, "field 'cdn_number'", TextView.class);
    target.cdn_head_list = Utils.findRequiredViewAsType(source, R.id.cdn_head_list, "field 'cdn_head_list'", HorizontalScrollView.class);
    target.cdn_head_body = Utils.findRequiredViewAsType(source, R.id.cdn_head_body, "field 'cdn_head_body'", LinearLayout.class);
    target.sub_title = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'sub_title'", TextView.class);
    target.cdn_teacher_body = Utils.findRequiredViewAsType(source, R.id.cdn_teacher_body, "field 'cdn_teacher_body'", LinearLayout.class);
    target.cdn_tlist = Utils.findRequiredViewAsType(source, R.id.cdn_tlist, "field 'cdn_tlist'", MyListView.class);
    target.cdn_tab = Utils.findRequiredViewAsType(source, R.id.cdn_tab, "field 'cdn_tab'", TabLayout.class);
    target.cdn_tab_number = Utils.findRequiredViewAsType(source, R.id.cdn_tab_number, "field 'cdn_tab_number'", TextView.class);
    // view_pager and cdn_tab are bound independently, and this binder does not link them.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.original_price = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'original_price'", TextView.class);
    // Here payBtn is bound as a TextView field, while the detail binder only attaches a listener
    // to payBtn.
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.payBtn, "field 'payBtn'", TextView.class);
    target.payFrame = Utils.findRequiredViewAsType(source, R.id.payFrame, "field 'payFrame'", FrameLayout.class);
    target.zan_img = Utils.findRequiredViewAsType(source, R.id.zan_img, "field 'zan_img'", ImageView.class);
    target.zan_txt = Utils.findRequiredViewAsType(source, R.id.zan_txt, "field 'zan_txt'", TextView.class);
    target.zan_body = Utils.findRequiredViewAsType(source, R.id.zan_body, "field 'zan_body'", RelativeLayout.class);
    target.collect_img = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'collect_img'", ImageView.class);
    target.collect_txt = Utils.findRequiredViewAsType(source, R.id.collect_txt, "field 'collect_txt'", TextView.class);
    target.collect_body = Utils.findRequiredViewAsType(source, R.id.collect_body, "field 'collect_body'", RelativeLayout.class);
    target.share_img = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'share_img'", ImageView.class);
    target.share_txt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'share_txt'", TextView.class);
    target.share_body = Utils.findRequiredViewAsType(source, R.id.share_body, "field 'share_body'", RelativeLayout.class);
    target.cdn_ctrl_body = Utils.findRequiredViewAsType(source, R.id.cdn_ctrl_body, "field 'cdn_ctrl_body'", LinearLayout.class);
    target.cdn_comment_ctrl = Utils.findRequiredViewAsType(source, R.id.cdn_comment_ctrl, "field 'cdn_comment_ctrl'", LinearLayout.class);
    // Reaching this last lookup means every earlier required view was found.
    target.cdn_com_ctrl = Utils.findRequiredViewAsType(source, R.id.cdn_com_ctrl, "field 'cdn_com_ctrl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy so the fields can still be cleared after target is nulled.
    CourseNewActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the activity keeps no views after unbind. Each new lookup
    // above needs a matching line here.
    target.cdn_loading = null;
    target.superVodPlayerView = null;
    target.cdn_banner = null;
    target.cdn_top_img = null;
    target.cdn_play_icon = null;
    target.cdn_top_body = null;
    target.cdn_top_ctrl = null;
    target.cd_title = null;
    target.backBtn = null;
    target.backFram = null;
    target.moreFram = null;
    target.cdn_body = null;
    target.cdn_type = null;
    target.cdn_title = null;
    target.cdn_number = null;
    target.cdn_head_list = null;
    target.cdn_head_body = null;
    target.sub_title = null;
    target.cdn_teacher_body = null;
    target.cdn_tlist = null;
    target.cdn_tab = null;
    target.cdn_tab_number = null;
    target.view_pager = null;
    target.price = null;
    target.original_price = null;
    target.payBtn = null;
    target.payFrame = null;
    target.zan_img = null;
    target.zan_txt = null;
    target.zan_body = null;
    target.collect_img = null;
    target.collect_txt = null;
    target.collect_body = null;
    target.share_img = null;
    target.share_txt = null;
    target.share_body = null;
    target.cdn_ctrl_body = null;
    target.cdn_comment_ctrl = null;
    // No listener cleanup follows, because this binder registered none.
    target.cdn_com_ctrl = null;
  }
}
