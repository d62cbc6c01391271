/*
 * Fills CodeActivity's view fields from a root view and clears them again on unbind. The
 * one-argument constructor uses the activity's window decor view as the root. Every lookup is
 * optional, so an ID absent from the layout leaves its field null rather than throwing. unbind may
 * run only once: a second call throws IllegalStateException, because target is already null.
 */
package towin.xzs.v2.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import towin.xzs.v2.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  public CodeActivity_ViewBinding(CodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeActivity_ViewBinding(CodeActivity target, View source) {
    this.target = target;

    target.ln_back = Utils.findOptionalViewAsType(source, R.id.ln_back, "field 'ln_back'", ImageView.class);
    target.message = Utils.findOptionalViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.code_body = Utils.findOptionalViewAsType(source, R.id.code_body, "field 'code_body'", AutoLinearLayout.class);
    target.code_error_tx = Utils.findOptionalViewAsType(source, R.id.code_error_tx, "field 'code_error_tx'", TextView.class);
    target.code_rbody = Utils.findOptionalViewAsType(source, R.id.code_rbody, "field 'code_rbody'", AutoRelativeLayout.class);
    target.code_tr = Utils.findOptionalViewAsType(source, R.id.code_tr, "field 'code_tr'", EditText.class);
  }

  @Override
  public void unbind() {
    CodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails fast. Nulling each field then
    // drops the activity's references to its views.
    this.target = null;

    target.ln_back = null;
    target.message = null;
    target.code_body = null;
    target.code_error_tx = null;
    target.code_rbody = null;
    target.code_tr = null;
  }
}
