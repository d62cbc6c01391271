/*
 * Binds the views of ChangePhoneDialog.ViewHolder for ButterKnife: the constructor looks up four
 * views by id in the inflated layout and stores them in the holder's fields, and unbind clears
 * them again.
 */
package towin.xzs.v2.student_pass.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ChangePhoneDialog$ViewHolder_ViewBinding implements Unbinder {
  private ChangePhoneDialog.ViewHolder target;

  public ChangePhoneDialog$ViewHolder_ViewBinding(ChangePhoneDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type; the quoted field
    // name goes into that error message.
    target.do_out = Utils.findRequiredViewAsType(source, R.id.do_out, "field 'do_out'", TextView.class);
    target.do_ok = Utils.findRequiredViewAsType(source, R.id.do_ok, "field 'do_ok'", TextView.class);
    target.loading_body = Utils.findRequiredViewAsType(source, R.id.loading_body, "field 'loading_body'", LinearLayout.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChangePhoneDialog.ViewHolder target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop holding the views after unbinding.
    target.do_out = null;
    target.do_ok = null;
    target.loading_body = null;
    target.ded_black = null;
  }
}
