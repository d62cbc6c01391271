/*
 * Binds the fragment's list and pull-to-refresh views into its view holder, and clears them again
 * on unbind, which may be called only once.
 */
package towin.xzs.v2.new_version.home.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class PraiseListFragment$ViewHolder_ViewBinding implements Unbinder {
  private PraiseListFragment.ViewHolder target;

  @UiThread
  public PraiseListFragment$ViewHolder_ViewBinding(PraiseListFragment.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: if the fragment layout lacks either id, or the view has another
    // type, binding throws at once instead of leaving a null field.
    target.fnml_recycel = Utils.findRequiredViewAsType(source, R.id.fnml_recycel, "field 'fnml_recycel'", RecyclerView.class);
    target.fnml_swipe = Utils.findRequiredViewAsType(source, R.id.fnml_swipe, "field 'fnml_swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PraiseListFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fnml_recycel = null;
    target.fnml_swipe = null;
  }
}
