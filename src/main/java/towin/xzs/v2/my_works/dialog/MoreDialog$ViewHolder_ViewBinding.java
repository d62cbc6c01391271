/*
 * Copies each view of a MoreDialog.ViewHolder out of an inflated dialog layout and can later clear
 * them again. The constructor looks up every id under source and writes the typed view into the
 * matching holder field. unbind then nulls the same fields in the same order, so the holder lets
 * go of its views. A binding can be undone once: after unbind the stored target is gone, and a
 * second call throws.
 */
package towin.xzs.v2.my_works.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MoreDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbind; null marks that unbind has already run.
   */
  private MoreDialog.ViewHolder target;

  public MoreDialog$ViewHolder_ViewBinding(MoreDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent under source or the view is
    // not of the given class, and the quoted field name only feeds that message. So the dialog
    // layout must contain all 21 ids listed here.
    target.dm_top_body = Utils.findRequiredViewAsType(source, R.id.dm_top_body, "field 'dm_top_body'", LinearLayout.class);
    target.dm_ctrl_body = Utils.findRequiredViewAsType(source, R.id.dm_ctrl_body, "field 'dm_ctrl_body'", LinearLayout.class);
    target.lab1_img = Utils.findRequiredViewAsType(source, R.id.lab1_img, "field 'lab1_img'", ImageView.class);
    target.dm_lab1 = Utils.findRequiredViewAsType(source, R.id.dm_lab1, "field 'dm_lab1'", LinearLayout.class);
    target.lab2_img = Utils.findRequiredViewAsType(source, R.id.lab2_img, "field 'lab2_img'", ImageView.class);
    target.dm_lab2 = Utils.findRequiredViewAsType(source, R.id.dm_lab2, "field 'dm_lab2'", LinearLayout.class);
    target.lab3_img = Utils.findRequiredViewAsType(source, R.id.lab3_img, "field 'lab3_img'", ImageView.class);
    target.dm_lab3 = Utils.findRequiredViewAsType(source, R.id.dm_lab3, "field 'dm_lab3'", LinearLayout.class);
    target.lab4_img = Utils.findRequiredViewAsType(source, R.id.lab4_img, "field 'lab4_img'", ImageView.class);
    target.dm_lab4 = Utils.findRequiredViewAsType(source, R.id.dm_lab4, "field 'dm_lab4'", LinearLayout.class);
    target.lab21_img = Utils.findRequiredViewAsType(source, R.id.lab21_img, "field 'lab21_img'", ImageView.class);
    target.lab21_txt = Utils.findRequiredViewAsType(source, R.id.lab21_txt, "field 'lab21_txt'", TextView.class);
    target.dm_lab21 = Utils.findRequiredViewAsType(source, R.id.dm_lab21, "field 'dm_lab21'", LinearLayout.class);
    target.lab22_img = Utils.findRequiredViewAsType(source, R.id.lab22_img, "field 'lab22_img'", ImageView.class);
    target.dm_lab22 = Utils.findRequiredViewAsType(source, R.id.dm_lab22, "field 'dm_lab22'", LinearLayout.class);
    target.lab23_img = Utils.findRequiredViewAsType(source, R.id.lab23_img, "field 'lab23_img'", ImageView.class);
    target.dm_lab23 = Utils.findRequiredViewAsType(source, R.id.dm_lab23, "field 'dm_lab23'", LinearLayout.class);
    target.lab24_img = Utils.findRequiredViewAsType(source, R.id.lab24_img, "field 'lab24_img'", ImageView.class);
    target.dm_lab24 = Utils.findRequiredViewAsType(source, R.id.dm_lab24, "field 'dm_lab24'", LinearLayout.class);
    target.md_cancel = Utils.findRequiredViewAsType(source, R.id.md_cancel, "field 'md_cancel'", TextView.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MoreDialog.ViewHolder target = this.target;
    // The holder is read into a local and the field cleared before any view is nulled, so a
    // repeated call fails here instead of touching the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Keep this list in step with the constructor: a field bound above but not cleared here keeps
    // its view referenced after unbind.
    target.dm_top_body = null;
    target.dm_ctrl_body = null;
    target.lab1_img = null;
    target.dm_lab1 = null;
    target.lab2_img = null;
    target.dm_lab2 = null;
    target.lab3_img = null;
    target.dm_lab3 = null;
    target.lab4_img = null;
    target.dm_lab4 = null;
    target.lab21_img = null;
    target.lab21_txt = null;
    target.dm_lab21 = null;
    target.lab22_img = null;
    target.dm_lab22 = null;
    target.lab23_img = null;
    target.dm_lab23 = null;
    target.lab24_img = null;
    target.dm_lab24 = null;
    target.md_cancel = null;
    target.ded_black = null;
  }
}
