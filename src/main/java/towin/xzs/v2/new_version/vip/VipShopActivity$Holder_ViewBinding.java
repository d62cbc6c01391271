/*
 * Binds the single tab-label TextView of a VipShopActivity.Holder from an inflated tab view, and
 * clears it again on unbind. Unbinding a second time throws, because the target reference is
 * already null.
 */
package towin.xzs.v2.new_version.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class VipShopActivity$Holder_ViewBinding implements Unbinder {
  private VipShopActivity.Holder target;

  public VipShopActivity$Holder_ViewBinding(VipShopActivity.Holder target, View source) {
    this.target = target;

    target.nmt_txt = Utils.findRequiredViewAsType(source, R.id.nmt_txt, "field 'nmt_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    VipShopActivity.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nmt_txt = null;
  }
}
