/*
 * ButterKnife binding for the activity: the one-argument constructor uses the window's decor view
 * as the search root, the two-argument one finds the title, back button, tab strip and pager by id
 * and assigns them to the activity's fields, throwing if any is missing or of the wrong type.
 * unbind nulls all four fields and throws IllegalStateException when called again after the target
 * was cleared.
 */
package towin.xzs.v2.new_version.attention;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.PagerSlidingTab;

public class AttentionListActivity_ViewBinding implements Unbinder {
  private AttentionListActivity target;

  public AttentionListActivity_ViewBinding(AttentionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttentionListActivity_ViewBinding(AttentionListActivity target, View source) {
    this.target = target;

    target.anal_title = Utils.findRequiredViewAsType(source, R.id.anal_title, "field 'anal_title'", TextView.class);
    target.anal_back = Utils.findRequiredViewAsType(source, R.id.anal_back, "field 'anal_back'", ImageView.class);
    target.anal_pag_tab = Utils.findRequiredViewAsType(source, R.id.anal_pag_tab, "field 'anal_pag_tab'", PagerSlidingTab.class);
    target.anal_viewpage = Utils.findRequiredViewAsType(source, R.id.anal_viewpage, "field 'anal_viewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AttentionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a repeated unbind hits the check above instead of
    // touching the activity.
    this.target = null;

    target.anal_title = null;
    target.anal_back = null;
    target.anal_pag_tab = null;
    target.anal_viewpage = null;
  }
}
