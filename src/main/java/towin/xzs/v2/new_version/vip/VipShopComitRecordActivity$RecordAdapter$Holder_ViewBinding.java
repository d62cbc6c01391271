/*
 * Fills the image, price, name and time views of a record row holder from its item view, and sets
 * them back to null on unbind. Every lookup is optional, so a row layout without one of these ids
 * leaves that field null instead of failing.
 */
package towin.xzs.v2.new_version.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class VipShopComitRecordActivity$RecordAdapter$Holder_ViewBinding implements Unbinder {
  private VipShopComitRecordActivity.RecordAdapter.Holder target;

  public VipShopComitRecordActivity$RecordAdapter$Holder_ViewBinding(
      VipShopComitRecordActivity.RecordAdapter.Holder target, View source) {
    this.target = target;

    target.anvsdc_img = Utils.findOptionalViewAsType(source, R.id.anvsdc_img, "field 'anvsdc_img'", ImageView.class);
    target.anvsdc_price = Utils.findOptionalViewAsType(source, R.id.anvsdc_price, "field 'anvsdc_price'", TextView.class);
    target.anvsdc_name = Utils.findOptionalViewAsType(source, R.id.anvsdc_name, "field 'anvsdc_name'", TextView.class);
    target.anvsdc_time = Utils.findOptionalViewAsType(source, R.id.anvsdc_time, "field 'anvsdc_time'", TextView.class);
  }

  @Override
  public void unbind() {
    VipShopComitRecordActivity.RecordAdapter.Holder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anvsdc_img = null;
    target.anvsdc_price = null;
    target.anvsdc_name = null;
    target.anvsdc_time = null;
  }
}
