/*
 * Binds the recycler view and swipe-refresh layout of an AttentionListFragment.ViewHolder by
 * looking up their ids in the given root view, and sets both fields back to null on unbind.
 */
package towin.xzs.v2.new_version.attention;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class AttentionListFragment$ViewHolder_ViewBinding implements Unbinder {
  private AttentionListFragment.ViewHolder target;

  public AttentionListFragment$ViewHolder_ViewBinding(AttentionListFragment.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the found view has a
    // different type, so the layout must contain both views.
    target.fnml_recycel = Utils.findRequiredViewAsType(source, R.id.fnml_recycel, "field 'fnml_recycel'", RecyclerView.class);
    target.fnml_swipe = Utils.findRequiredViewAsType(source, R.id.fnml_swipe, "field 'fnml_swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AttentionListFragment.ViewHolder target = this.target;
    // Because the target is dropped on the first call, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fnml_recycel = null;
    target.fnml_swipe = null;
  }
}
