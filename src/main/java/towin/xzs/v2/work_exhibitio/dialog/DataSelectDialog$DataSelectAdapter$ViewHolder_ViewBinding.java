/*
 * Connects the single text view of a month-list row holder to its id in the row view passed to the
 * constructor, and clears it again in unbind.
 */
package towin.xzs.v2.work_exhibitio.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class DataSelectDialog$DataSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataSelectDialog.DataSelectAdapter.ViewHolder target;

  public DataSelectDialog$DataSelectAdapter$ViewHolder_ViewBinding(DataSelectDialog.DataSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.i4r_text = Utils.findRequiredViewAsType(source, R.id.i4r_text, "field 'i4r_text'", TextView.class);
  }

  @Override
  public void unbind() {
    DataSelectDialog.DataSelectAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4r_text = null;
  }
}
