/*
 * Connects LotteryActivity's view fields to the views of its layout and later clears them,
 * following ButterKnife's Unbinder contract. Construction looks up each view by resource id under
 * a root view and assigns it to the matching field on the activity. unbind() reverses this by
 * setting the same fields to null. Both steps share the target reference, which unbind() clears
 * first, so an instance can be unbound only once and the activity must not use these fields
 * afterwards.
 */
package towin.xzs.v2.new_version.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class LotteryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and later cleared. It is null once unbind() has run, which
   * marks the bindings as released.
   */
  private LotteryActivity target;

  /**
   * Searches the activity's whole window by passing its decor view as the root, so it must run
   * after the content view is set or the lookups below fail.
   */
  public LotteryActivity_ViewBinding(LotteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view is not of the requested
   * class, so the layout and these ids must stay in step.
   */
  public LotteryActivity_ViewBinding(LotteryActivity target, View source) {
    this.target = target;

    target.anvs_back_img_white = Utils.findRequiredViewAsType(source, R.id.anvs_back_img_white, "field 'anvs_back_img_white'", ImageView.class);
    target.al_tab_l_txt1 = Utils.findRequiredViewAsType(source, R.id.al_tab_l_txt1, "field 'al_tab_l_txt1'", TextView.class);
    target.al_tab_l_txt2 = Utils.findRequiredViewAsType(source, R.id.al_tab_l_txt2, "field 'al_tab_l_txt2'", TextView.class);
    target.al_tab_r_txt1 = Utils.findRequiredViewAsType(source, R.id.al_tab_r_txt1, "field 'al_tab_r_txt1'", TextView.class);
    // The two tab underline fields need no specific class, so they are looked up without a type
    // check and stored as plain View.
    target.al_tab_l_line = Utils.findRequiredView(source, R.id.al_tab_l_line, "field 'al_tab_l_line'");
    target.al_tab_r_line = Utils.findRequiredView(source, R.id.al_tab_r_line, "field 'al_tab_r_line'");
    target.al_number_txt = Utils.findRequiredViewAsType(source, R.id.al_number_txt, "field 'al_number_txt'", TextView.class);
    target.al_get_txt = Utils.findRequiredViewAsType(source, R.id.al_get_txt, "field 'al_get_txt'", TextView.class);
    target.al_get_arrow = Utils.findRequiredViewAsType(source, R.id.al_get_arrow, "field 'al_get_arrow'", ImageView.class);
    target.alt_list = Utils.findRequiredViewAsType(source, R.id.alt_list, "field 'alt_list'", RecyclerView.class);
    target.alt2_list = Utils.findRequiredViewAsType(source, R.id.alt2_list, "field 'alt2_list'", RecyclerView.class);
    target.alt_start_bd = Utils.findRequiredViewAsType(source, R.id.alt_start_bd, "field 'alt_start_bd'", RelativeLayout.class);
    target.alt_start = Utils.findRequiredViewAsType(source, R.id.alt_start, "field 'alt_start'", TextView.class);
    target.al_jilu = Utils.findRequiredViewAsType(source, R.id.al_jilu, "field 'al_jilu'", TextView.class);
    target.al_jifen = Utils.findRequiredViewAsType(source, R.id.al_jifen, "field 'al_jifen'", TextView.class);
    target.al_tab1_view = Utils.findRequiredViewAsType(source, R.id.al_tab1_view, "field 'al_tab1_view'", LinearLayout.class);
    target.al_tab2_view = Utils.findRequiredViewAsType(source, R.id.al_tab2_view, "field 'al_tab2_view'", LinearLayout.class);
    target.al_tab_base = Utils.findRequiredViewAsType(source, R.id.al_tab_base, "field 'al_tab_base'", ImageView.class);
    target.al_tab_top = Utils.findRequiredViewAsType(source, R.id.al_tab_top, "field 'al_tab_top'", ImageView.class);
    target.al_tab_left = Utils.findRequiredViewAsType(source, R.id.al_tab_left, "field 'al_tab_left'", RelativeLayout.class);
    target.al_tab_right = Utils.findRequiredViewAsType(source, R.id.al_tab_right, "field 'al_tab_right'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads and clears the field before nulling the views, so a second call hits the check below
    // and throws instead of repeating the work.
    LotteryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be released along with the activity's window. It
    // covers the same fields bound in the constructor.
    target.anvs_back_img_white = null;
    target.al_tab_l_txt1 = null;
    target.al_tab_l_txt2 = null;
    target.al_tab_r_txt1 = null;
    target.al_tab_l_line = null;
    target.al_tab_r_line = null;
    target.al_number_txt = null;
    target.al_get_txt = null;
    target.al_get_arrow = null;
    target.alt_list = null;
    target.alt2_list = null;
    target.alt_start_bd = null;
    target.alt_start = null;
    target.al_jilu = null;
    target.al_jifen = null;
    target.al_tab1_view = null;
    target.al_tab2_view = null;
    target.al_tab_base = null;
    target.al_tab_top = null;
    target.al_tab_left = null;
    target.al_tab_right = null;
  }
}
