/*
 * Connects the six views of DataSelectDialog's layout holder to their ids in the inflated dialog
 * view, and clears them in unbind. The constructor must run before any holder field is read.
 * unbind drops the holder reference and nulls each field, and it may be called only once.
 */
package towin.xzs.v2.work_exhibitio.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class DataSelectDialog$ViewHolder_ViewBinding implements Unbinder {
  private DataSelectDialog.ViewHolder target;

  public DataSelectDialog$ViewHolder_ViewBinding(DataSelectDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the given
    // class, so the dialog layout must contain all six ids.
    target.cs_title = Utils.findRequiredViewAsType(source, R.id.cs_title, "field 'cs_title'", TextView.class);
    target.cs_loading = Utils.findRequiredViewAsType(source, R.id.cs_loading, "field 'cs_loading'", RelativeLayout.class);
    target.cs_list = Utils.findRequiredViewAsType(source, R.id.cs_list, "field 'cs_list'", ListView.class);
    target.cs_cancel = Utils.findRequiredViewAsType(source, R.id.cs_cancel, "field 'cs_cancel'", TextView.class);
    target.ded_body = Utils.findRequiredViewAsType(source, R.id.ded_body, "field 'ded_body'", LinearLayout.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DataSelectDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cs_title = null;
    target.cs_loading = null;
    target.cs_list = null;
    target.cs_cancel = null;
    target.ded_body = null;
    target.ded_black = null;
  }
}
