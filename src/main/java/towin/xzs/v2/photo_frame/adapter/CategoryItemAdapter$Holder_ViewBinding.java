/*
 * Binds the holder's thumbnail ImageView by resource id when constructed and nulls it on unbind.
 * Unbind may run only once, because a second call finds the target already cleared and throws.
 */
package towin.xzs.v2.photo_frame.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class CategoryItemAdapter$Holder_ViewBinding implements Unbinder {
  private CategoryItemAdapter.Holder target;

  public CategoryItemAdapter$Holder_ViewBinding(CategoryItemAdapter.Holder target, View source) {
    this.target = target;

    target.i4ca_img = Utils.findRequiredViewAsType(source, R.id.i4ca_img, "field 'i4ca_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryItemAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4ca_img = null;
  }
}
