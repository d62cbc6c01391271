/*
 * Connects TripDialog's view holder to the dialog layout. The constructor looks up seven views by
 * id and stores each one in the matching holder field. unbind later sets all seven fields back to
 * null. findRequiredViewAsType throws when an id is missing or the view has another type, so the
 * layout must hold every one of these ids.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class TripDialog$ViewHolder_ViewBinding implements Unbinder {
  private TripDialog.ViewHolder target;

  public TripDialog$ViewHolder_ViewBinding(TripDialog.ViewHolder target, View source) {
    this.target = target;

    target.dlt_img = Utils.findRequiredViewAsType(source, R.id.dlt_img, "field 'dlt_img'", ImageView.class);
    target.dlt_name = Utils.findRequiredViewAsType(source, R.id.dlt_name, "field 'dlt_name'", TextView.class);
    target.dlt_time = Utils.findRequiredViewAsType(source, R.id.dlt_time, "field 'dlt_time'", TextView.class);
    target.dlt_content = Utils.findRequiredViewAsType(source, R.id.dlt_content, "field 'dlt_content'", TextView.class);
    target.dlt_out = Utils.findRequiredViewAsType(source, R.id.dlt_out, "field 'dlt_out'", TextView.class);
    target.dlt_ok = Utils.findRequiredViewAsType(source, R.id.dlt_ok, "field 'dlt_ok'", TextView.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TripDialog.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds it null and throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlt_img = null;
    target.dlt_name = null;
    target.dlt_time = null;
    target.dlt_content = null;
    target.dlt_out = null;
    target.dlt_ok = null;
    target.ded_black = null;
  }
}
