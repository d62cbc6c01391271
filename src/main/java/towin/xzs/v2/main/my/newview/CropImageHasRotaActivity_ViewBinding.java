/*
 * Connects the activity's four view fields to the views with matching ids in a layout tree, and
 * clears them again on unbind. Each lookup is required and typed, so a missing or wrongly typed
 * view makes binding fail.
 */
package towin.xzs.v2.main.my.newview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linchaolong.android.imagepicker.cropper.CropImageView;

import towin.xzs.v2.R;

public class CropImageHasRotaActivity_ViewBinding implements Unbinder {
    private CropImageHasRotaActivity target;

    public CropImageHasRotaActivity_ViewBinding(CropImageHasRotaActivity target) {
        // With no root given, the window's decor view is searched, so setContentView must run
        // first, as onCreate does before ButterKnife.bind.
        this(target,target.getWindow().getDecorView());
    }

    public CropImageHasRotaActivity_ViewBinding(CropImageHasRotaActivity target, View source) {
        this.target = target;

        target.cropview = Utils.findRequiredViewAsType(source, R.id.cropview, "field 'cropview'", CropImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.crop_rotate = Utils.findRequiredViewAsType(source, R.id.crop_rotate, "field 'crop_rotate'", ImageView.class);
        target.crop_comit = Utils.findRequiredViewAsType(source, R.id.crop_comit, "field 'crop_comit'", TextView.class);
    }

    @Override
    public void unbind() {
        CropImageHasRotaActivity target = this.target;
        // A second unbind throws instead of passing silently; nulling target first is what makes
        // that check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cropview = null;
        target.back = null;
        target.crop_rotate = null;
        target.crop_comit = null;
    }
}
