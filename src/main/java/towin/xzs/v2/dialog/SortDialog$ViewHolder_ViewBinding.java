/*
 * Binds the five views of the sort dialog's ViewHolder from an inflated layout and clears them
 * again. The constructor fills the holder's fields. unbind() nulls them and drops its reference to
 * the holder, so the holder can no longer be reached through this binding.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class SortDialog$ViewHolder_ViewBinding implements Unbinder {
  private SortDialog.ViewHolder target;

  public SortDialog$ViewHolder_ViewBinding(SortDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the layout, or the view has a different
    // type, construction throws instead of leaving the field null.
    target.dnss_t1 = Utils.findRequiredViewAsType(source, R.id.dnss_t1, "field 'dnss_t1'", TextView.class);
    target.dnss_t2 = Utils.findRequiredViewAsType(source, R.id.dnss_t2, "field 'dnss_t2'", TextView.class);
    target.dnss_t3 = Utils.findRequiredViewAsType(source, R.id.dnss_t3, "field 'dnss_t3'", TextView.class);
    target.dnss_cancel = Utils.findRequiredViewAsType(source, R.id.dnss_cancel, "field 'dnss_cancel'", TextView.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SortDialog.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dnss_t1 = null;
    target.dnss_t2 = null;
    target.dnss_t3 = null;
    target.dnss_cancel = null;
    target.ded_black = null;
  }
}
