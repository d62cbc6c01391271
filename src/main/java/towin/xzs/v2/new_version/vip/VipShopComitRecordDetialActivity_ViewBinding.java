/*
 * Connects the record detail activity's view fields to the views in its layout, and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each id under source, and findRequiredViewAsType fails at bind
 * time when a view is absent or has another type, naming the field in its message. unbind nulls
 * the target and every bound field, so the activity stops holding its views.
 */
package towin.xzs.v2.new_version.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class VipShopComitRecordDetialActivity_ViewBinding implements Unbinder {
    private VipShopComitRecordDetialActivity target;

    public VipShopComitRecordDetialActivity_ViewBinding(VipShopComitRecordDetialActivity target) {
        // The decor view spans the whole window, so this form only finds the views once
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public VipShopComitRecordDetialActivity_ViewBinding(VipShopComitRecordDetialActivity target, View source) {
        this.target = target;

        target.anvs_back_img = Utils.findRequiredViewAsType(source, R.id.anvs_back_img, "field 'anvs_back_img'", ImageView.class);
        target.anvsdc_img = Utils.findRequiredViewAsType(source, R.id.anvsdc_img, "field 'anvsdc_img'", ImageView.class);
        target.anvsdc_name = Utils.findRequiredViewAsType(source, R.id.anvsdc_name, "field 'anvsdc_name'", TextView.class);
        target.anvsdc_price = Utils.findRequiredViewAsType(source, R.id.anvsdc_price, "field 'anvsdc_price'", TextView.class);
        target.anvsdc_ad_name = Utils.findRequiredViewAsType(source, R.id.anvsdc_ad_name, "field 'anvsdc_ad_name'", TextView.class);
        target.anvsdc_ad_phone = Utils.findRequiredViewAsType(source, R.id.anvsdc_ad_phone, "field 'anvsdc_ad_phone'", TextView.class);
        target.anvsdc_ad_str = Utils.findRequiredViewAsType(source, R.id.anvsdc_ad_str, "field 'anvsdc_ad_str'", TextView.class);
        target.anvsdc_ad_number = Utils.findRequiredViewAsType(source, R.id.anvsdc_ad_number, "field 'anvsdc_ad_number'", TextView.class);
    }

    @Override
    public void unbind() {
        VipShopComitRecordDetialActivity target = this.target;
        // A second call throws instead of passing silently, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.anvs_back_img = null;
        target.anvsdc_img = null;
        target.anvsdc_name = null;
        target.anvsdc_price = null;
        target.anvsdc_ad_name = null;
        target.anvsdc_ad_phone = null;
        target.anvsdc_ad_str = null;
        target.anvsdc_ad_number = null;
    }
}
