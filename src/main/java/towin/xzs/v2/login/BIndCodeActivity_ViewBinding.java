/*
 * Binds six BIndCodeActivity views by id and sets them to null on unbind. The lookups are
 * optional, so a missing id leaves its field null instead of throwing. BIndCodeActivity uses these
 * fields without null checks, so its layout must supply all six. A second unbind throws
 * IllegalStateException.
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

public class BIndCodeActivity_ViewBinding implements Unbinder {
  private BIndCodeActivity target;

  public BIndCodeActivity_ViewBinding(BIndCodeActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BIndCodeActivity_ViewBinding(BIndCodeActivity target, View source) {
    this.target = target;

    target.message = Utils.findOptionalViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.ln_back = Utils.findOptionalViewAsType(source, R.id.ln_back, "field 'ln_back'", ImageView.class);
    target.code_body = Utils.findOptionalViewAsType(source, R.id.code_body, "field 'code_body'", AutoLinearLayout.class);
    target.code_rbody = Utils.findOptionalViewAsType(source, R.id.code_rbody, "field 'code_rbody'", AutoRelativeLayout.class);
    target.code_error_tx = Utils.findOptionalViewAsType(source, R.id.code_error_tx, "field 'code_error_tx'", TextView.class);
    target.code_tr = Utils.findOptionalViewAsType(source, R.id.code_tr, "field 'code_tr'", EditText.class);
  }

  @Override
  public void unbind() {
    BIndCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail the check above.
    this.target = null;

    target.message = null;
    target.ln_back = null;
    target.code_body = null;
    target.code_rbody = null;
    target.code_error_tx = null;
    target.code_tr = null;
  }
}
