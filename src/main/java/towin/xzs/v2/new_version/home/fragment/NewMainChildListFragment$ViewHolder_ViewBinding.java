/*
 * Binds the fragment's list and pull-to-refresh container from its root view. It uses required
 * lookups, which throw if the layout lacks either id rather than leaving a null field. unbind
 * nulls both fields and throws on a second call.
 */
package towin.xzs.v2.new_version.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class NewMainChildListFragment$ViewHolder_ViewBinding implements Unbinder {
  private NewMainChildListFragment.ViewHolder target;

  public NewMainChildListFragment$ViewHolder_ViewBinding(NewMainChildListFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.fnml_recycel = Utils.findRequiredViewAsType(source, R.id.fnml_recycel, "field 'fnml_recycel'", RecyclerView.class);
    target.fnml_swipe = Utils.findRequiredViewAsType(source, R.id.fnml_swipe, "field 'fnml_swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewMainChildListFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fnml_recycel = null;
    target.fnml_swipe = null;
  }
}
