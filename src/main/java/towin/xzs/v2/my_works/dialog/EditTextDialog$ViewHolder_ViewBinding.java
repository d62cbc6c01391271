/*
 * Binds the five views of EditTextDialog.ViewHolder by id, and clears them again on unbind.
 * ButterKnife.bind finds this class by taking the holder's class name and appending _ViewBinding.
 */
package towin.xzs.v2.my_works.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class EditTextDialog$ViewHolder_ViewBinding implements Unbinder {
  private EditTextDialog.ViewHolder target;

  public EditTextDialog$ViewHolder_ViewBinding(EditTextDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type. The layout the dialog inflates must therefore keep all five ids with these
    // types.
    target.dl_edit = Utils.findRequiredViewAsType(source, R.id.dl_edit, "field 'dl_edit'", EditText.class);
    target.do_out = Utils.findRequiredViewAsType(source, R.id.do_out, "field 'do_out'", TextView.class);
    target.do_ok = Utils.findRequiredViewAsType(source, R.id.do_ok, "field 'do_ok'", TextView.class);
    target.loading_body = Utils.findRequiredViewAsType(source, R.id.loading_body, "field 'loading_body'", LinearLayout.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditTextDialog.ViewHolder target = this.target;
    // Nulling target on the first unbind makes any second call throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dl_edit = null;
    target.do_out = null;
    target.do_ok = null;
    target.loading_body = null;
    target.ded_black = null;
  }
}
