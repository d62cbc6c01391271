/*
 * Connects ExhibitioMainActivity's annotated fields to the views in its layout and clears them
 * again. One constructor looks views up under the activity's window, the other under any given
 * root view. Each field is filled by id with a required, typed lookup. unbind nulls the same
 * fields so the activity no longer holds the views.
 */
package towin.xzs.v2.work_exhibitio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.PagerSlidingTabStripOrange;

public class ExhibitioMainActivity_ViewBinding implements Unbinder {
  private ExhibitioMainActivity target;

  /**
   * Uses the window's decor view as the root, so the views can be found anywhere in the activity's
   * content.
   */
  public ExhibitioMainActivity_ViewBinding(ExhibitioMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType finds the view by id and casts it; a missing view or a wrong type
   * fails at bind time with the field named in the message. All thirteen fields are bound here.
   */
  public ExhibitioMainActivity_ViewBinding(ExhibitioMainActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.em_share = Utils.findRequiredViewAsType(source, R.id.em_share, "field 'em_share'", ImageView.class);
    target.em_more = Utils.findRequiredViewAsType(source, R.id.em_more, "field 'em_more'", ImageView.class);
    target.em_search = Utils.findRequiredViewAsType(source, R.id.em_search, "field 'em_search'", ImageView.class);
    target.em_viewpager = Utils.findRequiredViewAsType(source, R.id.em_viewpager, "field 'em_viewpager'", ViewPager.class);
    target.emr_clean = Utils.findRequiredViewAsType(source, R.id.emr_clean, "field 'emr_clean'", TextView.class);
    target.emr_comit = Utils.findRequiredViewAsType(source, R.id.emr_comit, "field 'emr_comit'", TextView.class);
    target.emr_bottom = Utils.findRequiredViewAsType(source, R.id.emr_bottom, "field 'emr_bottom'", LinearLayout.class);
    target.emr_close = Utils.findRequiredViewAsType(source, R.id.emr_close, "field 'emr_close'", ImageView.class);
    target.emr_list = Utils.findRequiredViewAsType(source, R.id.emr_list, "field 'emr_list'", RecyclerView.class);
    target.em_right_body = Utils.findRequiredViewAsType(source, R.id.em_right_body, "field 'em_right_body'", RelativeLayout.class);
    target.em_right_bg = Utils.findRequiredViewAsType(source, R.id.em_right_bg, "field 'em_right_bg'", RelativeLayout.class);
    target.em_tabstrip = Utils.findRequiredViewAsType(source, R.id.em_tabstrip, "field 'em_tabstrip'", PagerSlidingTabStripOrange.class);
  }

  /**
   * Can be called only once: a second call throws because target is already null. Afterwards every
   * bound field is null, so view access must not follow unbind.
   */
  @Override
  public void unbind() {
    ExhibitioMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.em_share = null;
    target.em_more = null;
    target.em_search = null;
    target.em_viewpager = null;
    target.emr_clean = null;
    target.emr_comit = null;
    target.emr_bottom = null;
    target.emr_close = null;
    target.emr_list = null;
    target.em_right_body = null;
    target.em_right_bg = null;
    target.em_tabstrip = null;
  }
}
