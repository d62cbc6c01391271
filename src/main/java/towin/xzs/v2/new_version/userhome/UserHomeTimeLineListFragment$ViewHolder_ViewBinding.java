/*
 * Binds the fragment's list holder to its RecyclerView and releases it. The lookup is required, so
 * a layout without that id makes the constructor throw. unbind clears the target once and throws
 * if it is called again.
 */
package towin.xzs.v2.new_version.userhome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class UserHomeTimeLineListFragment$ViewHolder_ViewBinding implements Unbinder {
  private UserHomeTimeLineListFragment.ViewHolder target;

  public UserHomeTimeLineListFragment$ViewHolder_ViewBinding(UserHomeTimeLineListFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.fnml_recycel = Utils.findRequiredViewAsType(source, R.id.fnml_recycel, "field 'fnml_recycel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserHomeTimeLineListFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fnml_recycel = null;
  }
}
