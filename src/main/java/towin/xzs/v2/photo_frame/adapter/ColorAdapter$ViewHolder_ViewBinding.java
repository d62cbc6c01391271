/*
 * Looks up the color row's background container, swatch image and empty-state text by resource id
 * and assigns them to the holder when constructed. Unbind nulls all three.
 */
package towin.xzs.v2.photo_frame.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColorAdapter.ViewHolder target;

  public ColorAdapter$ViewHolder_ViewBinding(ColorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.i4f_bg = Utils.findRequiredViewAsType(source, R.id.i4f_bg, "field 'i4f_bg'", RelativeLayout.class);
    target.i4f_img = Utils.findRequiredViewAsType(source, R.id.i4f_img, "field 'i4f_img'", ImageView.class);
    target.i4f_empty = Utils.findRequiredViewAsType(source, R.id.i4f_empty, "field 'i4f_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    ColorAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4f_bg = null;
    target.i4f_img = null;
    target.i4f_empty = null;
  }
}
