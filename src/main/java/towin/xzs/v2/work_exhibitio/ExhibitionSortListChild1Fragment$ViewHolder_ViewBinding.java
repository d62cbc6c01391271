/*
 * Binds the list and the pull-to-refresh container of the fragment's ViewHolder by id, and sets
 * both back to null on unbind. The fragment's layout must contain both ids with these types, or
 * the lookup fails.
 */
package towin.xzs.v2.work_exhibitio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ExhibitionSortListChild1Fragment$ViewHolder_ViewBinding implements Unbinder {
  private ExhibitionSortListChild1Fragment.ViewHolder target;

  public ExhibitionSortListChild1Fragment$ViewHolder_ViewBinding(ExhibitionSortListChild1Fragment.ViewHolder target,
      View source) {
    this.target = target;

    target.eslc_recycle = Utils.findRequiredViewAsType(source, R.id.eslc_recycle, "field 'eslc_recycle'", RecyclerView.class);
    target.eslc_swipe = Utils.findRequiredViewAsType(source, R.id.eslc_swipe, "field 'eslc_swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExhibitionSortListChild1Fragment.ViewHolder target = this.target;
    // Unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eslc_recycle = null;
    target.eslc_swipe = null;
  }
}
