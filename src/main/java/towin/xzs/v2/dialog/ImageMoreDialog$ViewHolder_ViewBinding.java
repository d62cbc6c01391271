/*
 * Connects the five fields of an ImageMoreDialog.ViewHolder to their views in a given root, and
 * can clear them again. The constructor fills every field at once. unbind nulls the fields and
 * drops the stored holder, so a second unbind call throws.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ImageMoreDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ImageMoreDialog.ViewHolder target;

  public ImageMoreDialog$ViewHolder_ViewBinding(ImageMoreDialog.ViewHolder target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is missing or the view has another
    // type, so the layout must contain all five ids.
    target.dm_lab1 = Utils.findRequiredViewAsType(source, R.id.dm_lab1, "field 'dm_lab1'", LinearLayout.class);
    target.dm_lab2 = Utils.findRequiredViewAsType(source, R.id.dm_lab2, "field 'dm_lab2'", LinearLayout.class);
    target.dm_lab3 = Utils.findRequiredViewAsType(source, R.id.dm_lab3, "field 'dm_lab3'", LinearLayout.class);
    target.md_cancel = Utils.findRequiredViewAsType(source, R.id.md_cancel, "field 'md_cancel'", TextView.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageMoreDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dm_lab1 = null;
    target.dm_lab2 = null;
    target.dm_lab3 = null;
    target.md_cancel = null;
    target.ded_black = null;
  }
}
