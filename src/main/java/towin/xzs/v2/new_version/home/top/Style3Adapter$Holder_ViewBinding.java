/*
 * Fills a Style3Adapter.Holder's view fields from an inflated item view and clears them again on
 * unbind. The constructor looks up each field by its layout id under source, and unbind drops the
 * held target first and then nulls the same six fields, so each binding can be unbound only once.
 */
package towin.xzs.v2.new_version.home.top;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class Style3Adapter$Holder_ViewBinding implements Unbinder {
  private Style3Adapter.Holder target;

  public Style3Adapter$Holder_ViewBinding(Style3Adapter.Holder target, View source) {
    this.target = target;

    // Optional lookups cast the found view to the field's type, while the two spacer fields below
    // are plain View and need no cast.
    target.in4t_style_bd3 = Utils.findOptionalViewAsType(source, R.id.in4t_style_bd3, "field 'in4t_style_bd3'", LinearLayout.class);
    target.in4t_style_3_left = source.findViewById(R.id.in4t_style_3_left);
    target.in4t_style_3_right = source.findViewById(R.id.in4t_style_3_right);
    target.in4t_style3_img = Utils.findOptionalViewAsType(source, R.id.in4t_style3_img, "field 'in4t_style3_img'", ImageView.class);
    target.in4t_style3_title = Utils.findOptionalViewAsType(source, R.id.in4t_style3_title, "field 'in4t_style3_title'", TextView.class);
    target.in4t_style3_content = Utils.findOptionalViewAsType(source, R.id.in4t_style3_content, "field 'in4t_style3_content'", TextView.class);
  }

  @Override
  public void unbind() {
    Style3Adapter.Holder target = this.target;
    // A second call finds target already null and throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in4t_style_bd3 = null;
    target.in4t_style_3_left = null;
    target.in4t_style_3_right = null;
    target.in4t_style3_img = null;
    target.in4t_style3_title = null;
    target.in4t_style3_content = null;
  }
}
