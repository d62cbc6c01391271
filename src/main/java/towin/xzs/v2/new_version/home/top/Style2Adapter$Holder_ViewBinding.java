/*
 * Attaches the five views of a Style2Adapter.Holder by id from the item view and releases them on
 * unbind. unbind drops the target first, so it works once and a second call throws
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

public class Style2Adapter$Holder_ViewBinding implements Unbinder {
  private Style2Adapter.Holder target;

  public Style2Adapter$Holder_ViewBinding(Style2Adapter.Holder target, View source) {
    this.target = target;

    target.in4t_style_bd2 = Utils.findOptionalViewAsType(source, R.id.in4t_style_bd2, "field 'in4t_style_bd2'", FrameLayout.class);
    // The spacers need no cast. findViewById returns null when the layout lacks the id.
    target.in4t_style_2_left = source.findViewById(R.id.in4t_style_2_left);
    target.in4t_style_2_right = source.findViewById(R.id.in4t_style_2_right);
    target.in4t_style2_img = Utils.findOptionalViewAsType(source, R.id.in4t_style2_img, "field 'in4t_style2_img'", ImageView.class);
    target.in4t_style2_txt = Utils.findOptionalViewAsType(source, R.id.in4t_style2_txt, "field 'in4t_style2_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    Style2Adapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no view references after release.
    target.in4t_style_bd2 = null;
    target.in4t_style_2_left = null;
    target.in4t_style_2_right = null;
    target.in4t_style2_img = null;
    target.in4t_style2_txt = null;
  }
}
