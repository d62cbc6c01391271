/*
 * Fills and clears the one recommendation-strip field of ExhibitionHotFragment.HeaderViewHolder
 * from the header layout. The holder's constructor reaches this class through ButterKnife.bind.
 */
package towin.xzs.v2.work_exhibitio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ExhibitionHotFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private ExhibitionHotFragment.HeaderViewHolder target;

  @UiThread
  public ExhibitionHotFragment$HeaderViewHolder_ViewBinding(
      ExhibitionHotFragment.HeaderViewHolder target, View source) {
    this.target = target;

    target.recommed_list = Utils.findRequiredViewAsType(source, R.id.recommed_list, "field 'recommed_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionHotFragment.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is cleared, a second unbind throws instead of running again.
    this.target = null;

    target.recommed_list = null;
  }
}
