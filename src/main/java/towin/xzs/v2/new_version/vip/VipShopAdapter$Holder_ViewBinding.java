/*
 * Fills the image, name, price and button views of a VipShopAdapter.Holder from its item view, and
 * sets them back to null on unbind. All four lookups are optional, so a row layout without one of
 * these ids leaves that field null instead of failing.
 */
package towin.xzs.v2.new_version.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class VipShopAdapter$Holder_ViewBinding implements Unbinder {
  private VipShopAdapter.Holder target;

  public VipShopAdapter$Holder_ViewBinding(VipShopAdapter.Holder target, View source) {
    this.target = target;

    target.invsl_img = Utils.findOptionalViewAsType(source, R.id.invsl_img, "field 'invsl_img'", ImageView.class);
    target.invsl_txt = Utils.findOptionalViewAsType(source, R.id.invsl_txt, "field 'invsl_txt'", TextView.class);
    target.invsl_code = Utils.findOptionalViewAsType(source, R.id.invsl_code, "field 'invsl_code'", TextView.class);
    target.invsl_click = Utils.findOptionalViewAsType(source, R.id.invsl_click, "field 'invsl_click'", TextView.class);
  }

  @Override
  public void unbind() {
    VipShopAdapter.Holder target = this.target;
    // The first unbind cleared target, so a second call on the same instance lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invsl_img = null;
    target.invsl_txt = null;
    target.invsl_code = null;
    target.invsl_click = null;
  }
}
