/*
 * Fills the background layout, icon and label of a VipShopCenterAdapter.Holder from its item view,
 * and sets them back to null on unbind. Every lookup is optional, so an id missing from the layout
 * leaves its field null.
 */
package towin.xzs.v2.new_version.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class VipShopCenterAdapter$Holder_ViewBinding implements Unbinder {
  private VipShopCenterAdapter.Holder target;

  public VipShopCenterAdapter$Holder_ViewBinding(VipShopCenterAdapter.Holder target, View source) {
    this.target = target;

    target.invc_bd = Utils.findOptionalViewAsType(source, R.id.invc_bd, "field 'invc_bd'", LinearLayout.class);
    target.invc_img = Utils.findOptionalViewAsType(source, R.id.invc_img, "field 'invc_img'", ImageView.class);
    target.invc_txt = Utils.findOptionalViewAsType(source, R.id.invc_txt, "field 'invc_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    VipShopCenterAdapter.Holder target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invc_bd = null;
    target.invc_img = null;
    target.invc_txt = null;
  }
}
