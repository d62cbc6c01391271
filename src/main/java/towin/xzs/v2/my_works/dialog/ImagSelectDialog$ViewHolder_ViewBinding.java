/*
 * Binds the four views of ImagSelectDialog.ViewHolder by id, and clears them again on unbind.
 * ButterKnife.bind finds this class by taking the holder's class name and appending _ViewBinding.
 */
package towin.xzs.v2.my_works.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ImagSelectDialog$ViewHolder_ViewBinding implements Unbinder {
  private ImagSelectDialog.ViewHolder target;

  public ImagSelectDialog$ViewHolder_ViewBinding(ImagSelectDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the view or the
    // view has another type. The layout and the holder must therefore stay in step.
    target.dp_txt1 = Utils.findRequiredViewAsType(source, R.id.dp_txt1, "field 'dp_txt1'", TextView.class);
    target.dp_txt2 = Utils.findRequiredViewAsType(source, R.id.dp_txt2, "field 'dp_txt2'", TextView.class);
    target.md_cancel = Utils.findRequiredViewAsType(source, R.id.md_cancel, "field 'md_cancel'", TextView.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImagSelectDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dp_txt1 = null;
    target.dp_txt2 = null;
    target.md_cancel = null;
    target.ded_black = null;
  }
}
