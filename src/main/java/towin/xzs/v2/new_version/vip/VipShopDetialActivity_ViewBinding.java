/*
 * Connects the item detail activity's view fields, including its web view and the button's
 * container, to the views in its layout, and clears them again. The one-argument constructor
 * searches from the window's decor view. The two-argument constructor resolves each id under
 * source and fails at bind time, naming the field, when a view is missing or has the wrong type.
 * unbind nulls the target and all eight bound fields.
 */
package towin.xzs.v2.new_version.vip;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class VipShopDetialActivity_ViewBinding implements Unbinder {
    private VipShopDetialActivity target;

    public VipShopDetialActivity_ViewBinding(VipShopDetialActivity target) {
        // Searching from the decor view only works after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public VipShopDetialActivity_ViewBinding(VipShopDetialActivity target, View source) {
        this.target = target;

        target.anvs_back_img = Utils.findRequiredViewAsType(source, R.id.anvs_back_img, "field 'anvs_back_img'", ImageView.class);
        target.anvsd_img = Utils.findRequiredViewAsType(source, R.id.anvsd_img, "field 'anvsd_img'", ImageView.class);
        target.anvsd_name = Utils.findRequiredViewAsType(source, R.id.anvsd_name, "field 'anvsd_name'", TextView.class);
        target.anvsd_code = Utils.findRequiredViewAsType(source, R.id.anvsd_code, "field 'anvsd_code'", TextView.class);
        target.anvsd_number = Utils.findRequiredViewAsType(source, R.id.anvsd_number, "field 'anvsd_number'", TextView.class);
        target.anvsd_web = Utils.findRequiredViewAsType(source, R.id.anvsd_web, "field 'anvsd_web'", WebView.class);
        target.anvsd_comit_bd = Utils.findRequiredViewAsType(source, R.id.anvsd_comit_bd, "field 'anvsd_comit_bd'", FrameLayout.class);
        target.anvsd_comit = Utils.findRequiredViewAsType(source, R.id.anvsd_comit, "field 'anvsd_comit'", TextView.class);
    }

    @Override
    public void unbind() {
        VipShopDetialActivity target = this.target;
        // Clearing target on the first call makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.anvs_back_img = null;
        target.anvsd_img = null;
        target.anvsd_name = null;
        target.anvsd_code = null;
        target.anvsd_number = null;
        target.anvsd_web = null;
        target.anvsd_comit_bd = null;
        target.anvsd_comit = null;
    }
}
