/*
 * Binds the fragment's ViewHolder to its RecyclerView, fnml_recycel, and clears it again in
 * unbind. The lookup is required, so ButterKnife throws if the layout lacks that id. A second
 * unbind throws IllegalStateException.
 */
package towin.xzs.v2.new_version.userhome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class UserHomeListFragment$ViewHolder_ViewBinding implements Unbinder {
  private UserHomeListFragment.ViewHolder target;

  public UserHomeListFragment$ViewHolder_ViewBinding(UserHomeListFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.fnml_recycel = Utils.findRequiredViewAsType(source, R.id.fnml_recycel, "field 'fnml_recycel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserHomeListFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fnml_recycel = null;
  }
}
