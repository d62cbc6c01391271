/*
 * Fills the eight view fields of a LandUpImgFragment.ViewHolder from a root view and later clears
 * them. The constructor does every lookup at once, so the holder is complete when it returns.
 * unbind detaches the holder, nulls those same fields, and may run only once per binding.
 */
package towin.xzs.v2.live;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.MyGridView;

public class LandUpImgFragment$ViewHolder_ViewBinding implements Unbinder {
  private LandUpImgFragment.ViewHolder target;

  @UiThread
  public LandUpImgFragment$ViewHolder_ViewBinding(LandUpImgFragment.ViewHolder target, View view) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws when the id is absent
    // from the view tree and uses the quoted field description in its message, so a layout lacking
    // any of these ids fails here rather than later.
    target.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", TextView.class);
    target.uploadBtn = Utils.findRequiredViewAsType(view, R.id.uploadBtn, "field 'uploadBtn'", TextView.class);
    target.amul_header = Utils.findRequiredViewAsType(view, R.id.amul_header, "field 'amul_header'", CircleImageView.class);
    target.amul_name = Utils.findRequiredViewAsType(view, R.id.amul_name, "field 'amul_name'", TextView.class);
    target.amul_phone = Utils.findRequiredViewAsType(view, R.id.amul_phone, "field 'amul_phone'", TextView.class);
    target.amul_school = Utils.findRequiredViewAsType(view, R.id.amul_school, "field 'amul_school'", TextView.class);
    target.amul_grid = Utils.findRequiredViewAsType(view, R.id.amul_grid, "field 'amul_grid'", MyGridView.class);
    target.amul_edit = Utils.findRequiredViewAsType(view, R.id.amul_edit, "field 'amul_edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandUpImgFragment.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating; the
    // local copy keeps the holder reachable for the nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.uploadBtn = null;
    target.amul_header = null;
    target.amul_name = null;
    target.amul_phone = null;
    target.amul_school = null;
    target.amul_grid = null;
    target.amul_edit = null;
  }
}
