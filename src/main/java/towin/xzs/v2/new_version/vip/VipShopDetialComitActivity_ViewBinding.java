/*
 * Binds the views of the shop-detail commit screen to the activity's fields and clears them again.
 * The one-argument constructor searches under the window's decor view, and the two-argument one
 * searches under any root it is given. Each lookup throws if the id is missing or the view has
 * another type. After unbind runs, every bound field on the activity is null.
 */
package towin.xzs.v2.new_version.vip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class VipShopDetialComitActivity_ViewBinding implements Unbinder {
  private VipShopDetialComitActivity target;

  public VipShopDetialComitActivity_ViewBinding(VipShopDetialComitActivity target) {
    // The decor view is the window's top view, so the activity's content must already be set when
    // this constructor runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public VipShopDetialComitActivity_ViewBinding(VipShopDetialComitActivity target, View source) {
    this.target = target;

    target.anvs_back_img = Utils.findRequiredViewAsType(source, R.id.anvs_back_img, "field 'anvs_back_img'", ImageView.class);
    target.anvsdc_img = Utils.findRequiredViewAsType(source, R.id.anvsdc_img, "field 'anvsdc_img'", ImageView.class);
    target.anvsdc_name = Utils.findRequiredViewAsType(source, R.id.anvsdc_name, "field 'anvsdc_name'", TextView.class);
    target.anvsdc_price = Utils.findRequiredViewAsType(source, R.id.anvsdc_price, "field 'anvsdc_price'", TextView.class);
    target.anvsdc_ad_name = Utils.findRequiredViewAsType(source, R.id.anvsdc_ad_name, "field 'anvsdc_ad_name'", TextView.class);
    target.anvsdc_ad_phone = Utils.findRequiredViewAsType(source, R.id.anvsdc_ad_phone, "field 'anvsdc_ad_phone'", TextView.class);
    target.anvsdc_ad_str = Utils.findRequiredViewAsType(source, R.id.anvsdc_ad_str, "field 'anvsdc_ad_str'", TextView.class);
    target.anvsdc_ad_select = Utils.findRequiredViewAsType(source, R.id.anvsdc_ad_select, "field 'anvsdc_ad_select'", TextView.class);
    target.anvsd_comit_bd = Utils.findRequiredViewAsType(source, R.id.anvsd_comit_bd, "field 'anvsd_comit_bd'", FrameLayout.class);
    target.anvsd_comit = Utils.findRequiredViewAsType(source, R.id.anvsd_comit, "field 'anvsd_comit'", TextView.class);
  }

  @Override
  public void unbind() {
    VipShopDetialComitActivity target = this.target;
    // unbind may run only once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anvs_back_img = null;
    target.anvsdc_img = null;
    target.anvsdc_name = null;
    target.anvsdc_price = null;
    target.anvsdc_ad_name = null;
    target.anvsdc_ad_phone = null;
    target.anvsdc_ad_str = null;
    target.anvsdc_ad_select = null;
    target.anvsd_comit_bd = null;
    target.anvsd_comit = null;
  }
}
