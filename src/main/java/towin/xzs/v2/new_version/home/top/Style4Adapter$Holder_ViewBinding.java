/*
 * Assigns the views of one Style4 item layout to a Style4Adapter.Holder and later releases them.
 * The constructor holds the target and fills its six fields by id under source. Unbind clears
 * target before nulling the fields, so a repeated unbind throws IllegalStateException instead of
 * running twice.
 */
package towin.xzs.v2.new_version.home.top;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class Style4Adapter$Holder_ViewBinding implements Unbinder {
  private Style4Adapter.Holder target;

  public Style4Adapter$Holder_ViewBinding(Style4Adapter.Holder target, View source) {
    this.target = target;

    // Typed optional lookups cast to the declared field type; the left and right spacers are
    // stored as plain View without a cast.
    target.in4t_style_bd4 = Utils.findOptionalViewAsType(source, R.id.in4t_style_bd4, "field 'in4t_style_bd4'", LinearLayout.class);
    target.in4t_style_4_left = source.findViewById(R.id.in4t_style_4_left);
    target.in4t_style_4_right = source.findViewById(R.id.in4t_style_4_right);
    target.in4t_style4_img = Utils.findOptionalViewAsType(source, R.id.in4t_style4_img, "field 'in4t_style4_img'", ImageView.class);
    target.in4t_style4_title = Utils.findOptionalViewAsType(source, R.id.in4t_style4_title, "field 'in4t_style4_title'", TextView.class);
    target.in4t_style4_content = Utils.findOptionalViewAsType(source, R.id.in4t_style4_content, "field 'in4t_style4_content'", TextView.class);
  }

  @Override
  public void unbind() {
    Style4Adapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in4t_style_bd4 = null;
    target.in4t_style_4_left = null;
    target.in4t_style_4_right = null;
    target.in4t_style4_img = null;
    target.in4t_style4_title = null;
    target.in4t_style4_content = null;
  }
}
