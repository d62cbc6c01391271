/*
 * Generated ButterKnife binding that finds the holder's image view by id, leaving in4vb_img null
 * if the view is absent. unbind nulls the field and throws IllegalStateException if called again
 * after the bindings are cleared.
 */
package towin.xzs.v2.new_version.userhome;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ImageAdapter$Holder_ViewBinding implements Unbinder {
  private ImageAdapter.Holder target;

  public ImageAdapter$Holder_ViewBinding(ImageAdapter.Holder target, View source) {
    this.target = target;

    target.in4vb_img = Utils.findOptionalViewAsType(source, R.id.in4vb_img, "field 'in4vb_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in4vb_img = null;
  }
}
