/*
 * Looks up the back image and the record list in a VipShopComitRecordActivity and stores them in
 * its fields, then sets them back to null on unbind. Both lookups are required, so a layout
 * without either id makes binding throw. The one-argument constructor needs the content view to be
 * set already.
 */
package towin.xzs.v2.new_version.vip;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class VipShopComitRecordActivity_ViewBinding implements Unbinder {
  private VipShopComitRecordActivity target;

  public VipShopComitRecordActivity_ViewBinding(VipShopComitRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipShopComitRecordActivity_ViewBinding(VipShopComitRecordActivity target, View source) {
    this.target = target;

    target.anvs_back_img = Utils.findRequiredViewAsType(source, R.id.anvs_back_img, "field 'anvs_back_img'", ImageView.class);
    target.anvscr_list = Utils.findRequiredViewAsType(source, R.id.anvscr_list, "field 'anvscr_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipShopComitRecordActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anvs_back_img = null;
    target.anvscr_list = null;
  }
}
