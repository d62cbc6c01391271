/*
 * Binds the result screen's thirteen view fields to views found by id and nulls them on unbind.
 * These cover the result body, the loading and error panel, and the back controls. The
 * activity-only constructor uses the window decor view as the search root.
 */
package towin.xzs.v2.nj_english;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import towin.xzs.v2.R;

public class Ed_ResultActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as already cleared.
   */
  private Ed_ResultActivity target;

  public Ed_ResultActivity_ViewBinding(Ed_ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the field's name if the id is missing under source or the view has a
   * different class. The spinner is requested as AVLoadingIndicatorView, so that id must hold that
   * library view.
   */
  public Ed_ResultActivity_ViewBinding(Ed_ResultActivity target, View source) {
    this.target = target;

    target.edr_uimg = Utils.findRequiredViewAsType(source, R.id.edr_uimg, "field 'edr_uimg'", ImageView.class);
    target.edr_name = Utils.findRequiredViewAsType(source, R.id.edr_name, "field 'edr_name'", TextView.class);
    target.edr_right = Utils.findRequiredViewAsType(source, R.id.edr_right, "field 'edr_right'", TextView.class);
    target.edr_error = Utils.findRequiredViewAsType(source, R.id.edr_error, "field 'edr_error'", TextView.class);
    target.edr_back = Utils.findRequiredViewAsType(source, R.id.edr_back, "field 'edr_back'", TextView.class);
    target.ep_back = Utils.findRequiredViewAsType(source, R.id.ep_back, "field 'ep_back'", ImageView.class);
    target.edr_score = Utils.findRequiredViewAsType(source, R.id.edr_score, "field 'edr_score'", TextView.class);
    target.edres_body = Utils.findRequiredViewAsType(source, R.id.edres_body, "field 'edres_body'", RelativeLayout.class);
    target.edr_load_body = Utils.findRequiredViewAsType(source, R.id.edr_load_body, "field 'edr_load_body'", LinearLayout.class);
    target.edr_loading = Utils.findRequiredViewAsType(source, R.id.edr_loading, "field 'edr_loading'", AVLoadingIndicatorView.class);
    target.edr_loading_txt = Utils.findRequiredViewAsType(source, R.id.edr_loading_txt, "field 'edr_loading_txt'", TextView.class);
    target.edr_error_txt = Utils.findRequiredViewAsType(source, R.id.edr_error_txt, "field 'edr_error_txt'", TextView.class);
    target.edr_retry = Utils.findRequiredViewAsType(source, R.id.edr_retry, "field 'edr_retry'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the field is
    // cleared. A second unbind throws instead of running again.
    Ed_ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views of its layout through these
    // fields.
    target.edr_uimg = null;
    target.edr_name = null;
    target.edr_right = null;
    target.edr_error = null;
    target.edr_back = null;
    target.ep_back = null;
    target.edr_score = null;
    target.edres_body = null;
    target.edr_load_body = null;
    target.edr_loading = null;
    target.edr_loading_txt = null;
    target.edr_error_txt = null;
    target.edr_retry = null;
  }
}
