/*
 * Looks up twelve views by id under a root view and stores each in the matching field of a
 * MatchIntroStateActivity, then sets those fields back to null on unbind. The one-argument
 * constructor searches the activity's decor view, so the content view must already be set. The
 * target reference is shared by the constructor and unbind and marks whether the binding is still
 * live.
 */
package towin.xzs.v2.match_intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.match_intro.view.BackgroundRecyclerView;

public class MatchIntroStateActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value means the bindings were already cleared.
   */
  private MatchIntroStateActivity target;

  public MatchIntroStateActivity_ViewBinding(MatchIntroStateActivity target) {
    // The decor view is the window's root, so every view from setContentView can be found below
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public MatchIntroStateActivity_ViewBinding(MatchIntroStateActivity target, View source) {
    this.target = target;

    // Each lookup throws instead of returning null if the id is absent under source or the view is
    // not the given class, so a layout missing any id fails here.
    target.mt_title_body = Utils.findRequiredViewAsType(source, R.id.mt_title_body, "field 'mt_title_body'", RelativeLayout.class);
    target.mt_recyclerview = Utils.findRequiredViewAsType(source, R.id.mt_recyclerview, "field 'mt_recyclerview'", BackgroundRecyclerView.class);
    target.mt_top = Utils.findRequiredViewAsType(source, R.id.mt_top, "field 'mt_top'", LinearLayout.class);
    target.mt_bottom = Utils.findRequiredViewAsType(source, R.id.mt_bottom, "field 'mt_bottom'", RelativeLayout.class);
    target.mt_title = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mt_title'", TextView.class);
    target.mt_back = Utils.findRequiredViewAsType(source, R.id.mt_back, "field 'mt_back'", ImageView.class);
    target.mt_right = Utils.findRequiredViewAsType(source, R.id.mt_right, "field 'mt_right'", ImageView.class);
    target.mt_img4_top = Utils.findRequiredViewAsType(source, R.id.mt_img4_top, "field 'mt_img4_top'", ImageView.class);
    target.mt_img4_bottom = Utils.findRequiredViewAsType(source, R.id.mt_img4_bottom, "field 'mt_img4_bottom'", ImageView.class);
    target.mt_body = Utils.findRequiredViewAsType(source, R.id.mt_body, "field 'mt_body'", RelativeLayout.class);
    target.mt_button = Utils.findRequiredViewAsType(source, R.id.mt_button, "field 'mt_button'", RelativeLayout.class);
    target.mt_comit = Utils.findRequiredViewAsType(source, R.id.mt_comit, "field 'mt_comit'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchIntroStateActivity target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the old view hierarchy.
    target.mt_title_body = null;
    target.mt_recyclerview = null;
    target.mt_top = null;
    target.mt_bottom = null;
    target.mt_title = null;
    target.mt_back = null;
    target.mt_right = null;
    target.mt_img4_top = null;
    target.mt_img4_bottom = null;
    target.mt_body = null;
    target.mt_button = null;
    target.mt_comit = null;
  }
}
