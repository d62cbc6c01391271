/*
 * Binds the holder's RecyclerView field under the root view passed to ViewHolder's constructor,
 * and nulls it on unbind. A second unbind throws IllegalStateException because the stored target
 * is already cleared.
 */
package towin.xzs.v2.new_version.vip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class VipShopeFragment$ViewHolder_ViewBinding implements Unbinder {
  private VipShopeFragment.ViewHolder target;

  public VipShopeFragment$ViewHolder_ViewBinding(VipShopeFragment.ViewHolder target, View source) {
    this.target = target;

    target.fnml_recycel = Utils.findRequiredViewAsType(source, R.id.fnml_recycel, "field 'fnml_recycel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipShopeFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fnml_recycel = null;
  }
}
