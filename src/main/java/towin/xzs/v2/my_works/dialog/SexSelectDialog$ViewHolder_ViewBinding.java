/*
 * Fills the four views of a SexSelectDialog.ViewHolder from the dialog layout and nulls them again
 * on unbind, which may run only once.
 */
package towin.xzs.v2.my_works.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class SexSelectDialog$ViewHolder_ViewBinding implements Unbinder {
  private SexSelectDialog.ViewHolder target;

  public SexSelectDialog$ViewHolder_ViewBinding(SexSelectDialog.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if any of these four ids is missing under source or has another
    // view type.
    target.dp_txt1 = Utils.findRequiredViewAsType(source, R.id.dp_txt1, "field 'dp_txt1'", TextView.class);
    target.dp_txt2 = Utils.findRequiredViewAsType(source, R.id.dp_txt2, "field 'dp_txt2'", TextView.class);
    target.md_cancel = Utils.findRequiredViewAsType(source, R.id.md_cancel, "field 'md_cancel'", TextView.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SexSelectDialog.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dp_txt1 = null;
    target.dp_txt2 = null;
    target.md_cancel = null;
    target.ded_black = null;
  }
}
