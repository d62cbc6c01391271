/*
 * ButterKnife-style binder that assigns each view field of TeacherDetialActivity by looking up its
 * id under a root view, and clears them again on unbind. Each lookup requires the view to exist
 * and have the declared type, and names the field in the failure message. The one-argument
 * constructor uses the activity window's decor view as the root.
 */
package towin.xzs.v2.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class TeacherDetialActivity_ViewBinding implements Unbinder {
  private TeacherDetialActivity target;

  public TeacherDetialActivity_ViewBinding(TeacherDetialActivity target) {
    // The decor view holds the whole content hierarchy, so the binder must be created after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherDetialActivity_ViewBinding(TeacherDetialActivity target, View source) {
    this.target = target;

    // Ids missing from the inflated layout, or views of another class, fail here during binding
    // rather than later with a null or cast error in the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.re_body = Utils.findRequiredViewAsType(source, R.id.re_body, "field 're_body'", RelativeLayout.class);
    target.tab_body = Utils.findRequiredViewAsType(source, R.id.tab_body, "field 'tab_body'", RelativeLayout.class);
    target.td_tab = Utils.findRequiredViewAsType(source, R.id.td_tab, "field 'td_tab'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.td_back = Utils.findRequiredViewAsType(source, R.id.td_back, "field 'td_back'", ImageView.class);
    target.td_title = Utils.findRequiredViewAsType(source, R.id.td_title, "field 'td_title'", TextView.class);
    target.td_img = Utils.findRequiredViewAsType(source, R.id.td_img, "field 'td_img'", ImageView.class);
    target.td_sk_number = Utils.findRequiredViewAsType(source, R.id.td_sk_number, "field 'td_sk_number'", TextView.class);
    target.td_xy_number = Utils.findRequiredViewAsType(source, R.id.td_xy_number, "field 'td_xy_number'", TextView.class);
    target.td_header_img = Utils.findRequiredViewAsType(source, R.id.td_header_img, "field 'td_header_img'", CircleImageView.class);
    target.td_name = Utils.findRequiredViewAsType(source, R.id.td_name, "field 'td_name'", TextView.class);
    target.td_icon = Utils.findRequiredViewAsType(source, R.id.td_icon, "field 'td_icon'", ImageView.class);
    target.td_intr = Utils.findRequiredViewAsType(source, R.id.td_intr, "field 'td_intr'", TextView.class);
    target.td_content = Utils.findRequiredViewAsType(source, R.id.td_content, "field 'td_content'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherDetialActivity target = this.target;
    // Unbinding is allowed only once; a second call throws, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means this binder no longer holds the
    // activity afterwards.
    this.target = null;

    target.toolbar = null;
    target.re_body = null;
    target.tab_body = null;
    target.td_tab = null;
    target.appbar = null;
    target.view_pager = null;
    target.td_back = null;
    target.td_title = null;
    target.td_img = null;
    target.td_sk_number = null;
    target.td_xy_number = null;
    target.td_header_img = null;
    target.td_name = null;
    target.td_icon = null;
    target.td_intr = null;
    target.td_content = null;
  }
}
