/*
 * Looks up the seven views of the price dialog layout, assigns them to the dialog's ViewHolder
 * fields, and releases them on unbind. The binding happens when initView constructs ViewHolder,
 * before any listener or adapter is attached to these views.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class VipPriceDialog$ViewHolder_ViewBinding implements Unbinder {
  private VipPriceDialog.ViewHolder target;

  public VipPriceDialog$ViewHolder_ViewBinding(VipPriceDialog.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw an IllegalStateException naming the field when the id is missing or
    // the view has another type, so a layout mismatch shows up at dialog creation rather than as a
    // later null.
    target.dnvp_progress = Utils.findRequiredViewAsType(source, R.id.dnvp_progress, "field 'dnvp_progress'", ProgressBar.class);
    target.dnvp_list = Utils.findRequiredViewAsType(source, R.id.dnvp_list, "field 'dnvp_list'", RecyclerView.class);
    target.dnvp_comit = Utils.findRequiredViewAsType(source, R.id.dnvp_comit, "field 'dnvp_comit'", TextView.class);
    target.dnvp_cancel = Utils.findRequiredViewAsType(source, R.id.dnvp_cancel, "field 'dnvp_cancel'", TextView.class);
    target.dnvpd_title = Utils.findRequiredViewAsType(source, R.id.dnvpd_title, "field 'dnvpd_title'", TextView.class);
    target.dnvpd_des = Utils.findRequiredViewAsType(source, R.id.dnvpd_des, "field 'dnvpd_des'", TextView.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VipPriceDialog.ViewHolder target = this.target;
    // Guards against unbinding twice; the holder reference is cleared first, so this object no
    // longer reaches the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dnvp_progress = null;
    target.dnvp_list = null;
    target.dnvp_comit = null;
    target.dnvp_cancel = null;
    target.dnvpd_title = null;
    target.dnvpd_des = null;
    target.ded_black = null;
  }
}
