/*
 * Binds the five views of one price row to the fields of a PriceAdapter.Holder and clears them
 * again; the Holder constructor starts the binding, and unbind releases it once.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class VipPriceDialog$PriceAdapter$Holder_ViewBinding implements Unbinder {
  private VipPriceDialog.PriceAdapter.Holder target;

  public VipPriceDialog$PriceAdapter$Holder_ViewBinding(VipPriceDialog.PriceAdapter.Holder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null when the row layout lacks that id instead of failing,
    // while convert uses all five fields without null checks.
    target.invpl_bd = Utils.findOptionalViewAsType(source, R.id.invpl_bd, "field 'invpl_bd'", LinearLayout.class);
    target.invpl_month = Utils.findOptionalViewAsType(source, R.id.invpl_month, "field 'invpl_month'", TextView.class);
    target.invpl_price = Utils.findOptionalViewAsType(source, R.id.invpl_price, "field 'invpl_price'", TextView.class);
    target.invpl_content = Utils.findOptionalViewAsType(source, R.id.invpl_content, "field 'invpl_content'", TextView.class);
    target.invpl_yh = Utils.findOptionalViewAsType(source, R.id.invpl_yh, "field 'invpl_yh'", TextView.class);
  }

  @Override
  public void unbind() {
    VipPriceDialog.PriceAdapter.Holder target = this.target;
    // A second unbind call fails here, because the target reference is dropped before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invpl_bd = null;
    target.invpl_month = null;
    target.invpl_price = null;
    target.invpl_content = null;
    target.invpl_yh = null;
  }
}
