/*
 * Fills CropImageActivity's cropview and crop_comit fields with required, type-checked lookups in
 * the given root, or in the activity's decor view by default. unbind nulls them, and a second
 * unbind call throws IllegalStateException.
 */
package towin.xzs.v2.main.my.newview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linchaolong.android.imagepicker.cropper.CropImageView;

import towin.xzs.v2.R;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  public CropImageActivity_ViewBinding(CropImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropImageActivity_ViewBinding(CropImageActivity target, View source) {
    this.target = target;

    target.cropview = Utils.findRequiredViewAsType(source, R.id.cropview, "field 'cropview'", CropImageView.class);
    target.crop_comit = Utils.findRequiredViewAsType(source, R.id.crop_comit, "field 'crop_comit'", TextView.class);
  }

  @Override
  public void unbind() {
    CropImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropview = null;
    target.crop_comit = null;
  }
}
