/*
 * Connects a DetialActivity2 instance's view fields to the views of its inflated layout and later
 * disconnects them. The constructor looks up each field's view by resource id and assigns it
 * straight into the activity, so those fields must not be private. unbind() reverses every
 * assignment. Binding has to happen after the layout is in place, and unbind() may run only once
 * per binding object.
 */
package towin.xzs.v2.new_version.detial;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lankton.flowlayout.FlowLayout;

import com.google.android.material.appbar.AppBarLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

/**
 * Implements Butter Knife's Unbinder, so the activity can keep this object and call unbind() when
 * its views should be released.
 */
public class DetialActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are gone and any
   * further unbind() call throws.
   */
  private DetialActivity2 target;

  /**
   * Convenience form for the activity itself: it searches the window's decor view, which contains
   * the content layout only after setContentView has run, so calling this earlier makes the first
   * required lookup fail.
   */
  public DetialActivity2_ViewBinding(DetialActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds fields one after another in a fixed order; the first missing id or wrong class throws an
   * exception whose message includes the quoted field name, and every field after it stays unset.
   */
  public DetialActivity2_ViewBinding(DetialActivity2 target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class before
    // assigning the activity field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.abpd_title = Utils.findRequiredViewAsType(source, R.id.abpd_title, "field 'abpd_title'", FrameLayout.class);
    target.abpd_share_black = Utils.findRequiredViewAsType(source, R.id.abpd_share_black, "field 'abpd_share_black'", RelativeLayout.class);
    target.abpd_share = Utils.findRequiredViewAsType(source, R.id.abpd_share, "field 'abpd_share'", RelativeLayout.class);
    // Bound with findRequiredView and no class argument, so the field receives a plain View and
    // any widget type with this id is accepted.
    target.abpd_share_bg = Utils.findRequiredView(source, R.id.abpd_share_bg, "field 'abpd_share_bg'");
    target.abpd_share_img = Utils.findRequiredViewAsType(source, R.id.abpd_share_img, "field 'abpd_share_img'", ImageView.class);
    target.abpd_back = Utils.findRequiredViewAsType(source, R.id.abpd_back, "field 'abpd_back'", RelativeLayout.class);
    target.abpd_back_black = Utils.findRequiredViewAsType(source, R.id.abpd_back_black, "field 'abpd_back_black'", RelativeLayout.class);
    // Same untyped lookup as abpd_share_bg, here for the back button's background view.
    target.abpd_back_bg = Utils.findRequiredView(source, R.id.abpd_back_bg, "field 'abpd_back_bg'");
    target.abpd_back_img = Utils.findRequiredViewAsType(source, R.id.abpd_back_img, "field 'abpd_back_img'", ImageView.class);
    // The npd_ fields below and the indct_ fields after them are searched under the same source
    // view, so every one of these ids must exist within this activity's layout tree.
    target.abpd_list = Utils.findRequiredViewAsType(source, R.id.abpd_list, "field 'abpd_list'", RecyclerView.class);
    target.npd_bottom_bd = Utils.findRequiredViewAsType(source, R.id.npd_bottom_bd, "field 'npd_bottom_bd'", LinearLayout.class);
    target.npd_edit_bd = Utils.findRequiredViewAsType(source, R.id.npd_edit_bd, "field 'npd_edit_bd'", LinearLayout.class);
    target.npd_bc_bd = Utils.findRequiredViewAsType(source, R.id.npd_bc_bd, "field 'npd_bc_bd'", RelativeLayout.class);
    target.npd_heart_bd = Utils.findRequiredViewAsType(source, R.id.npd_heart_bd, "field 'npd_heart_bd'", LinearLayout.class);
    target.npd_heart_img = Utils.findRequiredViewAsType(source, R.id.npd_heart_img, "field 'npd_heart_img'", ImageView.class);
    target.npd_heart_count = Utils.findRequiredViewAsType(source, R.id.npd_heart_count, "field 'npd_heart_count'", TextView.class);
    target.npd_coment_bd = Utils.findRequiredViewAsType(source, R.id.npd_coment_bd, "field 'npd_coment_bd'", LinearLayout.class);
    target.npd_coment_img = Utils.findRequiredViewAsType(source, R.id.npd_coment_img, "field 'npd_coment_img'", ImageView.class);
    target.npd_coment_count = Utils.findRequiredViewAsType(source, R.id.npd_coment_count, "field 'npd_coment_count'", TextView.class);
    target.npd_guozi_bd = Utils.findRequiredViewAsType(source, R.id.npd_guozi_bd, "field 'npd_guozi_bd'", LinearLayout.class);
    target.npd_guozi_img = Utils.findRequiredViewAsType(source, R.id.npd_guozi_img, "field 'npd_guozi_img'", ImageView.class);
    target.npd_guozi_count = Utils.findRequiredViewAsType(source, R.id.npd_guozi_count, "field 'npd_guozi_count'", TextView.class);
    target.indct_header = Utils.findRequiredViewAsType(source, R.id.indct_header, "field 'indct_header'", LinearLayout.class);
    // ViewPager2 comes from the AndroidX viewpager2 library; the layout must declare that class or
    // a subclass, otherwise the type check fails.
    target.indct_viewpager2 = Utils.findRequiredViewAsType(source, R.id.indct_viewpager2, "field 'indct_viewpager2'", ViewPager2.class);
    target.indct_txt_bd = Utils.findRequiredViewAsType(source, R.id.indct_txt_bd, "field 'indct_txt_bd'", LinearLayout.class);
    target.indct_txt = Utils.findRequiredViewAsType(source, R.id.indct_txt, "field 'indct_txt'", TextView.class);
    target.indct_title = Utils.findRequiredViewAsType(source, R.id.indct_title, "field 'indct_title'", TextView.class);
    // The tag container uses FlowLayout from cn.lankton.flowlayout, so the layout XML must declare
    // that same class or a subclass of it.
    target.indct_tag_bd = Utils.findRequiredViewAsType(source, R.id.indct_tag_bd, "field 'indct_tag_bd'", FlowLayout.class);
    target.indct_time = Utils.findRequiredViewAsType(source, R.id.indct_time, "field 'indct_time'", TextView.class);
    target.indct_views = Utils.findRequiredViewAsType(source, R.id.indct_views, "field 'indct_views'", TextView.class);
    target.indct_gz_bt = Utils.findRequiredViewAsType(source, R.id.indct_gz_bt, "field 'indct_gz_bt'", RelativeLayout.class);
    target.indct_gz_count = Utils.findRequiredViewAsType(source, R.id.indct_gz_count, "field 'indct_gz_count'", TextView.class);
    target.indct_ctrl_bd = Utils.findRequiredViewAsType(source, R.id.indct_ctrl_bd, "field 'indct_ctrl_bd'", LinearLayout.class);
    target.indct_heart_bd = Utils.findRequiredViewAsType(source, R.id.indct_heart_bd, "field 'indct_heart_bd'", LinearLayout.class);
    target.indct_heart_img = Utils.findRequiredViewAsType(source, R.id.indct_heart_img, "field 'indct_heart_img'", ImageView.class);
    target.indct_heart_count = Utils.findRequiredViewAsType(source, R.id.indct_heart_count, "field 'indct_heart_count'", TextView.class);
    target.indct_coment_bd = Utils.findRequiredViewAsType(source, R.id.indct_coment_bd, "field 'indct_coment_bd'", LinearLayout.class);
    target.indct_coment_count = Utils.findRequiredViewAsType(source, R.id.indct_coment_count, "field 'indct_coment_count'", TextView.class);
    // CircleImageView is the app's own view class from towin.xzs.v2.View, checked like any other
    // type here.
    target.indct_user_header = Utils.findRequiredViewAsType(source, R.id.indct_user_header, "field 'indct_user_header'", CircleImageView.class);
    target.indct_guanzhu = Utils.findRequiredViewAsType(source, R.id.indct_guanzhu, "field 'indct_guanzhu'", TextView.class);
    target.indct_user_name = Utils.findRequiredViewAsType(source, R.id.indct_user_name, "field 'indct_user_name'", TextView.class);
    target.indct_user_vip = Utils.findRequiredViewAsType(source, R.id.indct_user_vip, "field 'indct_user_vip'", ImageView.class);
    target.indct_user_sex = Utils.findRequiredViewAsType(source, R.id.indct_user_sex, "field 'indct_user_sex'", ImageView.class);
    target.indct_user_city = Utils.findRequiredViewAsType(source, R.id.indct_user_city, "field 'indct_user_city'", TextView.class);
    target.indct_lab_pl_bd = Utils.findRequiredViewAsType(source, R.id.indct_lab_pl_bd, "field 'indct_lab_pl_bd'", RelativeLayout.class);
    target.indct_pl_count = Utils.findRequiredViewAsType(source, R.id.indct_pl_count, "field 'indct_pl_count'", TextView.class);
  }

  /**
   * Releases the activity's view references; call it exactly once per binding, since a second call
   * throws.
   */
  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the nulling below still reaches the
    // activity.
    DetialActivity2 target = this.target;
    // A null target means unbind() already ran; repeating it is reported as an error instead of
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order; a field added to the constructor
    // must also be cleared here or the activity keeps that view reference after unbind().
    target.toolbar = null;
    target.appbar = null;
    target.abpd_title = null;
    target.abpd_share_black = null;
    target.abpd_share = null;
    target.abpd_share_bg = null;
    target.abpd_share_img = null;
    target.abpd_back = null;
    target.abpd_back_black = null;
    target.abpd_back_bg = null;
    target.abpd_back_img = null;
    target.abpd_list = null;
    target.npd_bottom_bd = null;
    target.npd_edit_bd = null;
    target.npd_bc_bd = null;
    target.npd_heart_bd = null;
    target.npd_heart_img = null;
    target.npd_heart_count = null;
    target.npd_coment_bd = null;
    target.npd_coment_img = null;
    target.npd_coment_count = null;
    target.npd_guozi_bd = null;
    target.npd_guozi_img = null;
    target.npd_guozi_count = null;
    target.indct_header = null;
    target.indct_viewpager2 = null;
    target.indct_txt_bd = null;
    target.indct_txt = null;
    target.indct_title = null;
    target.indct_tag_bd = null;
    target.indct_time = null;
    target.indct_views = null;
    target.indct_gz_bt = null;
    target.indct_gz_count = null;
    target.indct_ctrl_bd = null;
    target.indct_heart_bd = null;
    target.indct_heart_img = null;
    target.indct_heart_count = null;
    target.indct_coment_bd = null;
    target.indct_coment_count = null;
    target.indct_user_header = null;
    target.indct_guanzhu = null;
    target.indct_user_name = null;
    target.indct_user_vip = null;
    target.indct_user_sex = null;
    target.indct_user_city = null;
    target.indct_lab_pl_bd = null;
    target.indct_pl_count = null;
  }
}
