/*
 * Binds the seven views of a Style5 item layout to a Style5Adapter.Holder and clears them on
 * unbind. Here the card root is a FrameLayout, and a LinearLayout bottom section sits alongside
 * the image, title and description. The held target is set to null before its fields are cleared,
 * so calling unbind a second time throws IllegalStateException.
 */
package towin.xzs.v2.new_version.home.top;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class Style5Adapter$Holder_ViewBinding implements Unbinder {
  private Style5Adapter.Holder target;

  public Style5Adapter$Holder_ViewBinding(Style5Adapter.Holder target, View source) {
    this.target = target;

    // Each typed optional lookup casts to the field's declared class, so the card root must be a
    // FrameLayout in this layout.
    target.in4t_style_bd5 = Utils.findOptionalViewAsType(source, R.id.in4t_style_bd5, "field 'in4t_style_bd5'", FrameLayout.class);
    // Spacers are plain View fields and are looked up without a cast.
    target.in4t_style_5_left = source.findViewById(R.id.in4t_style_5_left);
    target.in4t_style_5_right = source.findViewById(R.id.in4t_style_5_right);
    target.in4t_style5_img = Utils.findOptionalViewAsType(source, R.id.in4t_style5_img, "field 'in4t_style5_img'", ImageView.class);
    target.in4t_style5_bottom_bd = Utils.findOptionalViewAsType(source, R.id.in4t_style5_bottom_bd, "field 'in4t_style5_bottom_bd'", LinearLayout.class);
    target.in4t_style5_title = Utils.findOptionalViewAsType(source, R.id.in4t_style5_title, "field 'in4t_style5_title'", TextView.class);
    target.in4t_style5_content = Utils.findOptionalViewAsType(source, R.id.in4t_style5_content, "field 'in4t_style5_content'", TextView.class);
  }

  @Override
  public void unbind() {
    Style5Adapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in4t_style_bd5 = null;
    target.in4t_style_5_left = null;
    target.in4t_style_5_right = null;
    target.in4t_style5_img = null;
    target.in4t_style5_bottom_bd = null;
    target.in4t_style5_title = null;
    target.in4t_style5_content = null;
  }
}
