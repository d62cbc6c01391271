/*
 * Finds six views of a DianPingListActivity by resource id and stores each in the matching
 * activity field, then sets those fields back to null on unbind. The one-argument constructor
 * searches the activity's window decor view. The two-argument constructor searches a given root
 * view. Unbind works once, because it clears its own reference to the activity first, so a second
 * call throws.
 */
package towin.xzs.v2.teacher_dianping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.TitleView;

public class DianPingListActivity_ViewBinding implements Unbinder {
  private DianPingListActivity target;

  @UiThread
  public DianPingListActivity_ViewBinding(DianPingListActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's content
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianPingListActivity_ViewBinding(DianPingListActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is not in the layout or the view is
    // not of the given class. The quoted field name appears only in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tdp_search = Utils.findRequiredViewAsType(source, R.id.tdp_search, "field 'tdp_search'", RelativeLayout.class);
    target.tdp_edit = Utils.findRequiredViewAsType(source, R.id.tdp_edit, "field 'tdp_edit'", TextView.class);
    target.tdp_list = Utils.findRequiredViewAsType(source, R.id.tdp_list, "field 'tdp_list'", RecyclerView.class);
    target.tdp_swip = Utils.findRequiredViewAsType(source, R.id.tdp_swip, "field 'tdp_swip'", SwipeRefreshLayout.class);
    target.empty_body = Utils.findRequiredViewAsType(source, R.id.empty_body, "field 'empty_body'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianPingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so later unbind calls hit the check
    // above.
    this.target = null;

    target.titleView = null;
    target.tdp_search = null;
    target.tdp_edit = null;
    target.tdp_list = null;
    target.tdp_swip = null;
    target.empty_body = null;
  }
}
