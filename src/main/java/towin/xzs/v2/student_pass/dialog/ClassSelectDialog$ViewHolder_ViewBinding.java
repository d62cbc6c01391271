/*
 * Binds the views of ClassSelectDialog.ViewHolder for ButterKnife: the constructor finds the
 * title, list, cancel button, body and backdrop by id in the inflated layout and assigns them to
 * the holder's fields, and unbind sets those five fields back to null.
 */
package towin.xzs.v2.student_pass.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ClassSelectDialog$ViewHolder_ViewBinding implements Unbinder {
  private ClassSelectDialog.ViewHolder target;

  public ClassSelectDialog$ViewHolder_ViewBinding(ClassSelectDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.cs_title = Utils.findRequiredViewAsType(source, R.id.cs_title, "field 'cs_title'", TextView.class);
    target.cs_list = Utils.findRequiredViewAsType(source, R.id.cs_list, "field 'cs_list'", ListView.class);
    target.cs_cancel = Utils.findRequiredViewAsType(source, R.id.cs_cancel, "field 'cs_cancel'", TextView.class);
    target.ded_body = Utils.findRequiredViewAsType(source, R.id.ded_body, "field 'ded_body'", LinearLayout.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassSelectDialog.ViewHolder target = this.target;
    // unbind may run only once; after target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cs_title = null;
    target.cs_list = null;
    target.cs_cancel = null;
    target.ded_body = null;
    target.ded_black = null;
  }
}
