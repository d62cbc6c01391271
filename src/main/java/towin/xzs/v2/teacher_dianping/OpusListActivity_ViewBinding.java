/*
 * Finds four views of an OpusListActivity by resource id and stores each in its annotated field,
 * then nulls those fields on unbind. The one-argument constructor searches the activity's window
 * decor view. The other constructor searches a given root. unbind clears its own reference to the
 * activity first, so a second call throws IllegalStateException.
 */
package towin.xzs.v2.teacher_dianping;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.TitleView;

public class OpusListActivity_ViewBinding implements Unbinder {
  private OpusListActivity target;

  @UiThread
  public OpusListActivity_ViewBinding(OpusListActivity target) {
    // The decor view is the root of the whole window, so the whole content layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpusListActivity_ViewBinding(OpusListActivity target, View source) {
    this.target = target;

    // ButterKnife throws at once if an id is missing from the layout or the view has another
    // class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tdp_list = Utils.findRequiredViewAsType(source, R.id.tdp_list, "field 'tdp_list'", RecyclerView.class);
    target.tdp_swip = Utils.findRequiredViewAsType(source, R.id.tdp_swip, "field 'tdp_swip'", SwipeRefreshLayout.class);
    target.empty_body = Utils.findRequiredViewAsType(source, R.id.empty_body, "field 'empty_body'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpusListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tdp_list = null;
    target.tdp_swip = null;
    target.empty_body = null;
  }
}
