/*
 * Fills Code4ChangePhoneActivity's view fields from a root view and clears them on unbind. The
 * one-argument constructor uses the activity's window decor view as that root. Each lookup is
 * optional, so an ID missing from the layout leaves its field null instead of failing. unbind
 * works only once: a second call throws IllegalStateException, because target has already been set
 * to null.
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

public class Code4ChangePhoneActivity_ViewBinding implements Unbinder {
  private Code4ChangePhoneActivity target;

  public Code4ChangePhoneActivity_ViewBinding(Code4ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Code4ChangePhoneActivity_ViewBinding(Code4ChangePhoneActivity target, View source) {
    this.target = target;

    target.ln_back = Utils.findOptionalViewAsType(source, R.id.ln_back, "field 'ln_back'", ImageView.class);
    target.message = Utils.findOptionalViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.next = Utils.findOptionalViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.code_body = Utils.findOptionalViewAsType(source, R.id.code_body, "field 'code_body'", AutoLinearLayout.class);
    target.code_rbody = Utils.findOptionalViewAsType(source, R.id.code_rbody, "field 'code_rbody'", AutoRelativeLayout.class);
    target.code_tr = Utils.findOptionalViewAsType(source, R.id.code_tr, "field 'code_tr'", EditText.class);
  }

  @Override
  public void unbind() {
    Code4ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail fast. Nulling each field drops the
    // activity's references to its views.
    this.target = null;

    target.ln_back = null;
    target.message = null;
    target.next = null;
    target.code_body = null;
    target.code_rbody = null;
    target.code_tr = null;
  }
}
