/*
 * Connects a VipShopActivity.TopHolder to the views of the inflated top header layout, and
 * releases them again. The constructor fills all fifteen holder fields by id from the source view.
 * unbind() clears the same fifteen fields and drops the target, so the holder no longer keeps the
 * header views reachable. The binding object can be unbound only once.
 */
package towin.xzs.v2.new_version.vip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class VipShopActivity$TopHolder_ViewBinding implements Unbinder {
  private VipShopActivity.TopHolder target;

  /**
   * Each lookup searches source by id and casts the result to the declared type.
   * Utils.findRequiredViewAsType fails with an exception naming the field if a view is missing or
   * has another type. So the header layout must contain all fifteen ids before the holder can be
   * built.
   */
  public VipShopActivity$TopHolder_ViewBinding(VipShopActivity.TopHolder target, View source) {
    this.target = target;

    target.invstl_all = Utils.findRequiredViewAsType(source, R.id.invstl_all, "field 'invstl_all'", RelativeLayout.class);
    target.invstl_bg = Utils.findRequiredViewAsType(source, R.id.invstl_bg, "field 'invstl_bg'", FrameLayout.class);
    target.invstl_card = Utils.findRequiredViewAsType(source, R.id.invstl_card, "field 'invstl_card'", RelativeLayout.class);
    target.invstl_arrow = Utils.findRequiredViewAsType(source, R.id.invstl_arrow, "field 'invstl_arrow'", ImageView.class);
    target.invstl_header = Utils.findRequiredViewAsType(source, R.id.invstl_header, "field 'invstl_header'", ImageView.class);
    target.invstl_name = Utils.findRequiredViewAsType(source, R.id.invstl_name, "field 'invstl_name'", TextView.class);
    target.invstl_number = Utils.findRequiredViewAsType(source, R.id.invstl_number, "field 'invstl_number'", TextView.class);
    target.invstl_time = Utils.findRequiredViewAsType(source, R.id.invstl_time, "field 'invstl_time'", TextView.class);
    target.invstl_kt = Utils.findRequiredViewAsType(source, R.id.invstl_kt, "field 'invstl_kt'", TextView.class);
    target.invstl_bt1 = Utils.findRequiredViewAsType(source, R.id.invstl_bt1, "field 'invstl_bt1'", RelativeLayout.class);
    target.invstl_bt2 = Utils.findRequiredViewAsType(source, R.id.invstl_bt2, "field 'invstl_bt2'", RelativeLayout.class);
    target.invstl_center = Utils.findRequiredViewAsType(source, R.id.invstl_center, "field 'invstl_center'", LinearLayout.class);
    target.invstl_title = Utils.findRequiredViewAsType(source, R.id.invstl_title, "field 'invstl_title'", TextView.class);
    target.invstl_comit = Utils.findRequiredViewAsType(source, R.id.invstl_comit, "field 'invstl_comit'", TextView.class);
    target.invstl_grid = Utils.findRequiredViewAsType(source, R.id.invstl_grid, "field 'invstl_grid'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipShopActivity.TopHolder target = this.target;
    // A null target means unbind already ran. Throwing here makes a double unbind visible instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding holds no reference to the holder
    // even if a later step fails.
    this.target = null;

    target.invstl_all = null;
    target.invstl_bg = null;
    target.invstl_card = null;
    target.invstl_arrow = null;
    target.invstl_header = null;
    target.invstl_name = null;
    target.invstl_number = null;
    target.invstl_time = null;
    target.invstl_kt = null;
    target.invstl_bt1 = null;
    target.invstl_bt2 = null;
    target.invstl_center = null;
    target.invstl_title = null;
    target.invstl_comit = null;
    target.invstl_grid = null;
  }
}
