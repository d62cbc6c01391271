/*
 * Finds the seven views an ImagSaveDialog.ViewHolder needs, five choice texts plus cancel and
 * ded_black, in the source view and assigns them to its fields. unbind reverses this. Each lookup
 * uses findRequiredViewAsType, which fails when an id is missing from the layout, so
 * dialog_photo_save must contain all seven, even when the dialog later hides the last two choices.
 */
package towin.xzs.v2.photo_frame.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ImagSaveDialog$ViewHolder_ViewBinding implements Unbinder {
  private ImagSaveDialog.ViewHolder target;

  public ImagSaveDialog$ViewHolder_ViewBinding(ImagSaveDialog.ViewHolder target, View source) {
    this.target = target;

    target.dp_txt1 = Utils.findRequiredViewAsType(source, R.id.dp_txt1, "field 'dp_txt1'", TextView.class);
    target.dp_txt2 = Utils.findRequiredViewAsType(source, R.id.dp_txt2, "field 'dp_txt2'", TextView.class);
    target.dp_txt3 = Utils.findRequiredViewAsType(source, R.id.dp_txt3, "field 'dp_txt3'", TextView.class);
    target.dp_txt4 = Utils.findRequiredViewAsType(source, R.id.dp_txt4, "field 'dp_txt4'", TextView.class);
    target.dp_txt5 = Utils.findRequiredViewAsType(source, R.id.dp_txt5, "field 'dp_txt5'", TextView.class);
    target.md_cancel = Utils.findRequiredViewAsType(source, R.id.md_cancel, "field 'md_cancel'", TextView.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImagSaveDialog.ViewHolder target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, and then each holder field is set to null so the views are
    // no longer held.
    this.target = null;

    target.dp_txt1 = null;
    target.dp_txt2 = null;
    target.dp_txt3 = null;
    target.dp_txt4 = null;
    target.dp_txt5 = null;
    target.md_cancel = null;
    target.ded_black = null;
  }
}
