/*
 * Links the ten view fields of MatchIntroStudentsActivity to their layout ids. The one-argument
 * constructor searches the window decor view, so it only works after setContentView. Each lookup
 * throws, naming the quoted field, when the id is missing or the view has another type. unbind
 * sets every field back to null and can run only once.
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

public class MatchIntroStudentsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have been removed.
   */
  private MatchIntroStudentsActivity target;

  public MatchIntroStudentsActivity_ViewBinding(MatchIntroStudentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchIntroStudentsActivity_ViewBinding(MatchIntroStudentsActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a layout without one of these ids fails here instead of leaving
    // a field null.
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
  }

  @Override
  public void unbind() {
    MatchIntroStudentsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views.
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
  }
}
