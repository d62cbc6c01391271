/*
 * Binds OrderListActivity's four annotated view fields to the views in its layout and clears them
 * again. Lookups start at the decor view unless a root is passed. Each id must exist with the
 * expected class, or ButterKnife throws. unbind works once, and a second call throws
 * IllegalStateException.
 */
package towin.xzs.v2.my_order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.TitleView;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // The swipe layout and list must be bound before OrderListActivity.initView runs, because it
    // uses them without null checks.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.empty_body = Utils.findRequiredViewAsType(source, R.id.empty_body, "field 'empty_body'", LinearLayout.class);
    target.ps_swip = Utils.findRequiredViewAsType(source, R.id.ps_swip, "field 'ps_swip'", SwipeRefreshLayout.class);
    target.ps_list = Utils.findRequiredViewAsType(source, R.id.ps_list, "field 'ps_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail at the null check above.
    this.target = null;

    target.titleView = null;
    target.empty_body = null;
    target.ps_swip = null;
    target.ps_list = null;
  }
}
