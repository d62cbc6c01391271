/*
 * Binds NewEditActivity's title, top label, submit button and edit field from a root view, by
 * default the window decor view. unbind sets all four to null and detaches the target.
 */
package towin.xzs.v2.new_version.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class NewEditActivity_ViewBinding implements Unbinder {
  private NewEditActivity target;

  public NewEditActivity_ViewBinding(NewEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewEditActivity_ViewBinding(NewEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so a
    // layout change shows up at binding time rather than later in use.
    target.ane_title = Utils.findRequiredViewAsType(source, R.id.ane_title, "field 'ane_title'", TextView.class);
    target.ane_top = Utils.findRequiredViewAsType(source, R.id.ane_top, "field 'ane_top'", TextView.class);
    target.ane_comit = Utils.findRequiredViewAsType(source, R.id.ane_comit, "field 'ane_comit'", TextView.class);
    target.ane_edit = Utils.findRequiredViewAsType(source, R.id.ane_edit, "field 'ane_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    NewEditActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ane_title = null;
    target.ane_top = null;
    target.ane_comit = null;
    target.ane_edit = null;
  }
}
