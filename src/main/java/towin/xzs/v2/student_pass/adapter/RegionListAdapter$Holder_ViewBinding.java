/*
 * Binds the two TextViews of a RegionListAdapter row holder from the row's view and nulls them on
 * unbind. Unlike the activity binding, it takes an explicit source view, so the caller supplies
 * the row root.
 */
package towin.xzs.v2.student_pass.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class RegionListAdapter$Holder_ViewBinding implements Unbinder {
  private RegionListAdapter.Holder target;

  public RegionListAdapter$Holder_ViewBinding(RegionListAdapter.Holder target, View source) {
    this.target = target;

    target.i4r_lab = Utils.findRequiredViewAsType(source, R.id.i4r_lab, "field 'i4r_lab'", TextView.class);
    target.i4r_text = Utils.findRequiredViewAsType(source, R.id.i4r_text, "field 'i4r_text'", TextView.class);
  }

  @Override
  public void unbind() {
    RegionListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field resets makes any later unbind throw instead of
    // repeating the work.
    this.target = null;

    target.i4r_lab = null;
    target.i4r_text = null;
  }
}
