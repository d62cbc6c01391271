/*
 * Connects the activity's four view fields to views found by id under a root view, and clears them
 * again on unbind.
 */
package towin.xzs.v2.match_intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import towin.xzs.v2.R;

public class MatchIntroIndexActivity_ViewBinding implements Unbinder {
  private MatchIntroIndexActivity target;

  public MatchIntroIndexActivity_ViewBinding(MatchIntroIndexActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MatchIntroIndexActivity_ViewBinding(MatchIntroIndexActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
    target.mti_img = Utils.findRequiredViewAsType(source, R.id.mti_img, "field 'mti_img'", ImageView.class);
    target.mti_txt = Utils.findRequiredViewAsType(source, R.id.mti_txt, "field 'mti_txt'", TextView.class);
    target.mti_body = Utils.findRequiredViewAsType(source, R.id.mti_body, "field 'mti_body'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MatchIntroIndexActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.mti_img = null;
    target.mti_txt = null;
    target.mti_body = null;
  }
}
