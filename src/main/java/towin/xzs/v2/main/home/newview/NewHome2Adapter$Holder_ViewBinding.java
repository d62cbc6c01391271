/*
 * Finds each view of NewHome2Adapter.Holder by resource id in the row's root view, assigns it to
 * the matching holder field, and sets those fields back to null on unbind. Each lookup is
 * optional, so a layout that lacks an id leaves that field null instead of failing. This lets one
 * holder class serve every row layout the adapter inflates. ButterKnife.bind in the Holder
 * constructor creates this object, and unbind may run only once.
 */
package towin.xzs.v2.main.home.newview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.liteav.demo.play.SuperPlayerViewV2;
import com.zhy.autolayout.AutoLinearLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.HorizontalListView;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.View.NoScrollViewPager;

/**
 * Unbinder implementation for the holder; its constructor does all the binding, so a new instance
 * exists for every Holder that is created.
 */
public class NewHome2Adapter$Holder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder's fields; it is set to null by unbind, and a null value
   * marks the bindings as already cleared.
   */
  private NewHome2Adapter.Holder target;

  /**
   * source is the root view of the inflated row; every id is searched below it, and the quoted
   * field text is only used to describe the field in the error raised when a found view is not of
   * the requested class.
   */
  public NewHome2Adapter$Holder_ViewBinding(NewHome2Adapter.Holder target, View source) {
    this.target = target;

    // The first lookup of a long run; each field stays null when its id is absent from the
    // inflated layout, so card rows, carousel rows and video rows each fill only their own subset.
    target.t2l_body = Utils.findOptionalViewAsType(source, R.id.t2l_body, "field 't2l_body'", RelativeLayout.class);
    target.t2l_title = Utils.findOptionalViewAsType(source, R.id.t2l_title, "field 't2l_title'", TextView.class);
    target.t2l_time = Utils.findOptionalViewAsType(source, R.id.t2l_time, "field 't2l_time'", TextView.class);
    target.t2l_bt = Utils.findOptionalViewAsType(source, R.id.t2l_bt, "field 't2l_bt'", TextView.class);
    target.avatar = Utils.findOptionalViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.trip = Utils.findOptionalViewAsType(source, R.id.trip, "field 'trip'", TextView.class);
    target.des = Utils.findOptionalViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.insert = Utils.findOptionalViewAsType(source, R.id.insert, "field 'insert'", AutoLinearLayout.class);
    target.card_body = Utils.findOptionalViewAsType(source, R.id.card_body, "field 'card_body'", LinearLayout.class);
    target.card_body2 = Utils.findOptionalViewAsType(source, R.id.card_body2, "field 'card_body2'", RelativeLayout.class);
    target.card_title = Utils.findOptionalViewAsType(source, R.id.card_title, "field 'card_title'", TextView.class);
    target.card_des = Utils.findOptionalViewAsType(source, R.id.card_des, "field 'card_des'", TextView.class);
    target.card_image = Utils.findOptionalViewAsType(source, R.id.card_image, "field 'card_image'", ImageView.class);
    target.card_img_defult = Utils.findOptionalViewAsType(source, R.id.card_img_defult, "field 'card_img_defult'", RoundedImageView.class);
    target.course_img = Utils.findOptionalViewAsType(source, R.id.course_img, "field 'course_img'", RoundedImageView.class);
    target.course_category = Utils.findOptionalViewAsType(source, R.id.course_category, "field 'course_category'", TextView.class);
    target.course_title = Utils.findOptionalViewAsType(source, R.id.course_title, "field 'course_title'", TextView.class);
    target.course_head = Utils.findOptionalViewAsType(source, R.id.course_head, "field 'course_head'", CircleImageView.class);
    target.course_org_name = Utils.findOptionalViewAsType(source, R.id.course_org_name, "field 'course_org_name'", TextView.class);
    target.carousel_title = Utils.findOptionalViewAsType(source, R.id.carousel_title, "field 'carousel_title'", TextView.class);
    target.carousel_des = Utils.findOptionalViewAsType(source, R.id.carousel_des, "field 'carousel_des'", TextView.class);
    target.horizontalListView = Utils.findOptionalViewAsType(source, R.id.horizontalListView, "field 'horizontalListView'", HorizontalListView.class);
    target.fnhm_bg_body = Utils.findOptionalViewAsType(source, R.id.fnhm_bg_body, "field 'fnhm_bg_body'", RelativeLayout.class);
    target.fnhm_body = Utils.findOptionalViewAsType(source, R.id.fnhm_body, "field 'fnhm_body'", LinearLayout.class);
    target.fnhm_bgimg = Utils.findOptionalViewAsType(source, R.id.fnhm_bgimg, "field 'fnhm_bgimg'", ImageView.class);
    // The WebView field is bound like the rest, so rows whose layout lacks a webview leave it
    // null.
    target.webview = Utils.findOptionalViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.gridview = Utils.findOptionalViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.viewpage_body = Utils.findOptionalViewAsType(source, R.id.viewpage_body, "field 'viewpage_body'", RelativeLayout.class);
    target.viewpage = Utils.findOptionalViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
    target.page_selecter = Utils.findOptionalViewAsType(source, R.id.page_selecter, "field 'page_selecter'", LinearLayout.class);
    target.card_play_bg = Utils.findOptionalViewAsType(source, R.id.card_play_bg, "field 'card_play_bg'", ImageView.class);
    // The player view is bound with its concrete SuperPlayerViewV2 type, so the adapter can call
    // player methods on it without a cast.
    target.card_play = Utils.findOptionalViewAsType(source, R.id.card_play, "field 'card_play'", SuperPlayerViewV2.class);
    target.card_play_thumb = Utils.findOptionalViewAsType(source, R.id.card_play_thumb, "field 'card_play_thumb'", RelativeLayout.class);
    target.card_play_thumb_img = Utils.findOptionalViewAsType(source, R.id.card_play_thumb_img, "field 'card_play_thumb_img'", ImageView.class);
    // Looked up with plain findViewById and no type check, because the field is declared as a
    // plain View; it is null when the id is missing.
    target.card_play_click = source.findViewById(R.id.card_play_click);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the holder's view
    // fields are reset.
    NewHome2Adapter.Holder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field is null, so any code that still runs against this holder
    // must check its views for null.
    target.t2l_body = null;
    target.t2l_title = null;
    target.t2l_time = null;
    target.t2l_bt = null;
    target.avatar = null;
    target.name = null;
    target.trip = null;
    target.des = null;
    target.insert = null;
    target.card_body = null;
    target.card_body2 = null;
    target.card_title = null;
    target.card_des = null;
    target.card_image = null;
    target.card_img_defult = null;
    target.course_img = null;
    target.course_category = null;
    target.course_title = null;
    target.course_head = null;
    target.course_org_name = null;
    target.carousel_title = null;
    target.carousel_des = null;
    target.horizontalListView = null;
    target.fnhm_bg_body = null;
    target.fnhm_body = null;
    target.fnhm_bgimg = null;
    target.webview = null;
    target.gridview = null;
    target.viewpage_body = null;
    target.viewpage = null;
    target.page_selecter = null;
    target.card_play_bg = null;
    target.card_play = null;
    target.card_play_thumb = null;
    target.card_play_thumb_img = null;
    target.card_play_click = null;
  }
}
