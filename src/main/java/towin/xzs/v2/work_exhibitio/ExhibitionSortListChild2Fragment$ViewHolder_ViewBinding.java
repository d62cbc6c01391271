/*
 * Binds the list screen's holder to its pull-to-refresh layout and recycler view, both found by id
 * in the fragment's root view. unbind nulls both fields and can run only once, because target is
 * cleared on the first call.
 */
package towin.xzs.v2.work_exhibitio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ExhibitionSortListChild2Fragment$ViewHolder_ViewBinding implements Unbinder {
  private ExhibitionSortListChild2Fragment.ViewHolder target;

  public ExhibitionSortListChild2Fragment$ViewHolder_ViewBinding(ExhibitionSortListChild2Fragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type, so layout ids
    // and field types must change together.
    target.eslc_recycle = Utils.findRequiredViewAsType(source, R.id.eslc_recycle, "field 'eslc_recycle'", RecyclerView.class);
    target.eslc_swipe = Utils.findRequiredViewAsType(source, R.id.eslc_swipe, "field 'eslc_swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExhibitionSortListChild2Fragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eslc_recycle = null;
    target.eslc_swipe = null;
  }
}
