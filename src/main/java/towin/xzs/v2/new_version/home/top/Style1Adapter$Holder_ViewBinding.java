/*
 * Attaches the six views of a Style1Adapter.Holder by id from the item view and releases them on
 * unbind. unbind clears the target first, so it works once and a second call throws
 * IllegalStateException.
 */
package towin.xzs.v2.new_version.home.top;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class Style1Adapter$Holder_ViewBinding implements Unbinder {
  private Style1Adapter.Holder target;

  public Style1Adapter$Holder_ViewBinding(Style1Adapter.Holder target, View source) {
    this.target = target;

    target.in4t_style_bd1 = Utils.findOptionalViewAsType(source, R.id.in4t_style_bd1, "field 'in4t_style_bd1'", FrameLayout.class);
    // The spacers are plain Views and need no cast. findViewById returns null when the id is
    // missing, as the optional lookups do.
    target.in4t_style_1_left = source.findViewById(R.id.in4t_style_1_left);
    target.in4t_style_1_right = source.findViewById(R.id.in4t_style_1_right);
    target.in4t_style1_img = Utils.findOptionalViewAsType(source, R.id.in4t_style1_img, "field 'in4t_style1_img'", ImageView.class);
    target.in4t_style1_b_bd = Utils.findOptionalViewAsType(source, R.id.in4t_style1_b_bd, "field 'in4t_style1_b_bd'", FrameLayout.class);
    target.in4t_style1_txt = Utils.findOptionalViewAsType(source, R.id.in4t_style1_txt, "field 'in4t_style1_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    Style1Adapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer references any views after release.
    target.in4t_style_bd1 = null;
    target.in4t_style_1_left = null;
    target.in4t_style_1_right = null;
    target.in4t_style1_img = null;
    target.in4t_style1_b_bd = null;
    target.in4t_style1_txt = null;
  }
}
