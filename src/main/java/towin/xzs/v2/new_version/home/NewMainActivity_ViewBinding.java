/*
 * Looks up eighteen views by resource id and stores each in a field of a NewMainActivity, then
 * sets those same fields back to null when unbind is called. Binding happens once, in the
 * constructor. The held target reference is what lets unbind find the fields, and it also marks
 * whether the bindings are still live. The activity must call unbind at most once, after which the
 * view fields are null.
 */
package towin.xzs.v2.new_version.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.View.PagerSlidingTabNewMain;

public class NewMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs, and null afterwards; unbind uses that null to
   * detect a second call.
   */
  private NewMainActivity target;

  public NewMainActivity_ViewBinding(NewMainActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window rather than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent under source or the view is not of the stated class, so
   * a layout without any one of these ids fails here rather than leaving a field null; the quoted
   * field name goes into that error message.
   */
  public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tab_body = Utils.findRequiredViewAsType(source, R.id.tab_body, "field 'tab_body'", RelativeLayout.class);
    target.nm_search_big = Utils.findRequiredViewAsType(source, R.id.nm_search_big, "field 'nm_search_big'", RelativeLayout.class);
    target.nml_tb = Utils.findRequiredViewAsType(source, R.id.nml_tb, "field 'nml_tb'", RelativeLayout.class);
    target.nm_search = Utils.findRequiredViewAsType(source, R.id.nm_search, "field 'nm_search'", RelativeLayout.class);
    target.nm_msg = Utils.findRequiredViewAsType(source, R.id.nm_msg, "field 'nm_msg'", RelativeLayout.class);
    target.nm_msg_number = Utils.findRequiredViewAsType(source, R.id.nm_msg_number, "field 'nm_msg_number'", TextView.class);
    target.home_top_base_viewpager = Utils.findRequiredViewAsType(source, R.id.home_top_base_viewpager, "field 'home_top_base_viewpager'", ViewPager2.class);
    target.home_top_second_bd = Utils.findRequiredViewAsType(source, R.id.home_top_second_bd, "field 'home_top_second_bd'", FrameLayout.class);
    target.home_top_second_viewpager = Utils.findRequiredViewAsType(source, R.id.home_top_second_viewpager, "field 'home_top_second_viewpager'", ViewPager2.class);
    target.home_top_linear = Utils.findRequiredViewAsType(source, R.id.home_top_linear, "field 'home_top_linear'", RelativeLayout.class);
    target.nm_tabstrip = Utils.findRequiredViewAsType(source, R.id.nm_tabstrip, "field 'nm_tabstrip'", PagerSlidingTabNewMain.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager2.class);
    target.main_ctrl_body = Utils.findRequiredViewAsType(source, R.id.main_ctrl_body, "field 'main_ctrl_body'", LinearLayout.class);
    target.mcb_send = Utils.findRequiredViewAsType(source, R.id.mcb_send, "field 'mcb_send'", FrameLayout.class);
    target.mcb_img = Utils.findRequiredViewAsType(source, R.id.mcb_img, "field 'mcb_img'", ImageView.class);
    target.mcb_me = Utils.findRequiredViewAsType(source, R.id.mcb_me, "field 'mcb_me'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears the target before touching fields, so a second unbind throws at once
    // instead of nulling the fields again.
    NewMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, dropping the activity's references to its views
    // once they are no longer bound.
    target.toolbar = null;
    target.appbar = null;
    target.tab_body = null;
    target.nm_search_big = null;
    target.nml_tb = null;
    target.nm_search = null;
    target.nm_msg = null;
    target.nm_msg_number = null;
    target.home_top_base_viewpager = null;
    target.home_top_second_bd = null;
    target.home_top_second_viewpager = null;
    target.home_top_linear = null;
    target.nm_tabstrip = null;
    target.view_pager = null;
    target.main_ctrl_body = null;
    target.mcb_send = null;
    target.mcb_img = null;
    target.mcb_me = null;
  }
}
