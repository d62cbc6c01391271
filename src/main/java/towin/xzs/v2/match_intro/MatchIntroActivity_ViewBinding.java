/*
 * Binds MatchIntroActivity's view fields to the layout's views by id and clears them again on
 * unbind. Each findRequiredViewAsType call throws with the field name when the id is absent or the
 * view has another type, so the layout must contain all eleven ids. unbind works once; a second
 * call throws IllegalStateException.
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

public class MatchIntroActivity_ViewBinding implements Unbinder {
  private MatchIntroActivity target;

  public MatchIntroActivity_ViewBinding(MatchIntroActivity target) {
    // The decor view is the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MatchIntroActivity_ViewBinding(MatchIntroActivity target, View source) {
    this.target = target;

    target.mt_title_body = Utils.findRequiredViewAsType(source, R.id.mt_title_body, "field 'mt_title_body'", RelativeLayout.class);
    target.mt_title = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mt_title'", TextView.class);
    target.mt_recyclerview = Utils.findRequiredViewAsType(source, R.id.mt_recyclerview, "field 'mt_recyclerview'", BackgroundRecyclerView.class);
    target.mt_top = Utils.findRequiredViewAsType(source, R.id.mt_top, "field 'mt_top'", LinearLayout.class);
    target.mt_bottom = Utils.findRequiredViewAsType(source, R.id.mt_bottom, "field 'mt_bottom'", RelativeLayout.class);
    target.mt_right = Utils.findRequiredViewAsType(source, R.id.mt_right, "field 'mt_right'", ImageView.class);
    target.mt_button = Utils.findRequiredViewAsType(source, R.id.mt_button, "field 'mt_button'", RelativeLayout.class);
    target.mt_comit = Utils.findRequiredViewAsType(source, R.id.mt_comit, "field 'mt_comit'", TextView.class);
    target.mt_img4_top = Utils.findRequiredViewAsType(source, R.id.mt_img4_top, "field 'mt_img4_top'", ImageView.class);
    target.mt_img4_bottom = Utils.findRequiredViewAsType(source, R.id.mt_img4_bottom, "field 'mt_img4_bottom'", ImageView.class);
    target.mt_body = Utils.findRequiredViewAsType(source, R.id.mt_body, "field 'mt_body'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MatchIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so any later unbind call fails the null check above.
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.mt_title_body = null;
    target.mt_title = null;
    target.mt_recyclerview = null;
    target.mt_top = null;
    target.mt_bottom = null;
    target.mt_right = null;
    target.mt_button = null;
    target.mt_comit = null;
    target.mt_img4_top = null;
    target.mt_img4_bottom = null;
    target.mt_body = null;
  }
}
