/*
 * Binds and releases the one text view of each grid cell holder used by ConditionAdapter's inner
 * Adapter. The constructor looks up i4exci_txt in the inflated cell, leaving it null if the id is
 * absent, and unbind clears it again.
 */
package towin.xzs.v2.work_exhibitio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ConditionAdapter$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ConditionAdapter.Adapter.ViewHolder target;

  public ConditionAdapter$Adapter$ViewHolder_ViewBinding(ConditionAdapter.Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.i4exci_txt = Utils.findOptionalViewAsType(source, R.id.i4exci_txt, "field 'i4exci_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    ConditionAdapter.Adapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4exci_txt = null;
  }
}
