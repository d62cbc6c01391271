/*
 * Binds each view field of GuoZiDialog.ViewHolder to its view in the dialog layout, and clears
 * those fields again on unbind. The constructor looks up every id under the given source view and
 * casts the view to the field's type. ButterKnife.bind in ViewHolder finds this class by a name it
 * builds from the holder's class name. unbind works only once, because it forgets its target.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class GuoZiDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbinding; null means unbind has already run.
   */
  private GuoZiDialog.ViewHolder target;

  /**
   * Every lookup is required: if the layout lacks one of these ids, or the view has another type,
   * Butterknife throws, and the quoted field name appears in the message. So every id listed here
   * must exist in the layout that the source view came from.
   */
  public GuoZiDialog$ViewHolder_ViewBinding(GuoZiDialog.ViewHolder target, View source) {
    this.target = target;

    target.dngz_bd = Utils.findRequiredViewAsType(source, R.id.dngz_bd, "field 'dngz_bd'", LinearLayout.class);
    target.dngz_top_bd = Utils.findRequiredViewAsType(source, R.id.dngz_top_bd, "field 'dngz_top_bd'", RelativeLayout.class);
    target.dngz_zero_img = Utils.findRequiredViewAsType(source, R.id.dngz_zero_img, "field 'dngz_zero_img'", RelativeLayout.class);
    target.dngz_img = Utils.findRequiredViewAsType(source, R.id.dngz_img, "field 'dngz_img'", ImageView.class);
    target.dngz_close = Utils.findRequiredViewAsType(source, R.id.dngz_close, "field 'dngz_close'", ImageView.class);
    target.dngz_state1 = Utils.findRequiredViewAsType(source, R.id.dngz_state1, "field 'dngz_state1'", LinearLayout.class);
    target.dngz_state1_defult = Utils.findRequiredViewAsType(source, R.id.dngz_state1_defult, "field 'dngz_state1_defult'", LinearLayout.class);
    target.dngz_no_txt = Utils.findRequiredViewAsType(source, R.id.dngz_no_txt, "field 'dngz_no_txt'", LinearLayout.class);
    target.dngz_no_txt_img = Utils.findRequiredViewAsType(source, R.id.dngz_no_txt_img, "field 'dngz_no_txt_img'", ImageView.class);
    target.dngz_state1_second = Utils.findRequiredViewAsType(source, R.id.dngz_state1_second, "field 'dngz_state1_second'", LinearLayout.class);
    target.dngz_t1 = Utils.findRequiredViewAsType(source, R.id.dngz_t1, "field 'dngz_t1'", TextView.class);
    target.dngz_t10 = Utils.findRequiredViewAsType(source, R.id.dngz_t10, "field 'dngz_t10'", TextView.class);
    target.dngz_t20 = Utils.findRequiredViewAsType(source, R.id.dngz_t20, "field 'dngz_t20'", TextView.class);
    target.dngz_state1_second_txt = Utils.findRequiredViewAsType(source, R.id.dngz_state1_second_txt, "field 'dngz_state1_second_txt'", TextView.class);
    target.dngz_state1_second_get = Utils.findRequiredViewAsType(source, R.id.dngz_state1_second_get, "field 'dngz_state1_second_get'", TextView.class);
    target.dngz_cancel = Utils.findRequiredViewAsType(source, R.id.dngz_cancel, "field 'dngz_cancel'", TextView.class);
    target.dngz_ok = Utils.findRequiredViewAsType(source, R.id.dngz_ok, "field 'dngz_ok'", TextView.class);
    target.dngz_state2 = Utils.findRequiredViewAsType(source, R.id.dngz_state2, "field 'dngz_state2'", LinearLayout.class);
    target.dngz_title_2 = Utils.findRequiredViewAsType(source, R.id.dngz_title_2, "field 'dngz_title_2'", TextView.class);
    target.dngz_sy = Utils.findRequiredViewAsType(source, R.id.dngz_sy, "field 'dngz_sy'", TextView.class);
    target.dngz_auto_close = Utils.findRequiredViewAsType(source, R.id.dngz_auto_close, "field 'dngz_auto_close'", TextView.class);
    target.dngz_state3 = Utils.findRequiredViewAsType(source, R.id.dngz_state3, "field 'dngz_state3'", LinearLayout.class);
    target.dngz_get = Utils.findRequiredViewAsType(source, R.id.dngz_get, "field 'dngz_get'", TextView.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GuoZiDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the holder's references to the views, so the holder no longer
    // keeps the inflated layout reachable through these fields.
    target.dngz_bd = null;
    target.dngz_top_bd = null;
    target.dngz_zero_img = null;
    target.dngz_img = null;
    target.dngz_close = null;
    target.dngz_state1 = null;
    target.dngz_state1_defult = null;
    target.dngz_no_txt = null;
    target.dngz_no_txt_img = null;
    target.dngz_state1_second = null;
    target.dngz_t1 = null;
    target.dngz_t10 = null;
    target.dngz_t20 = null;
    target.dngz_state1_second_txt = null;
    target.dngz_state1_second_get = null;
    target.dngz_cancel = null;
    target.dngz_ok = null;
    target.dngz_state2 = null;
    target.dngz_title_2 = null;
    target.dngz_sy = null;
    target.dngz_auto_close = null;
    target.dngz_state3 = null;
    target.dngz_get = null;
    target.ded_black = null;
  }
}
