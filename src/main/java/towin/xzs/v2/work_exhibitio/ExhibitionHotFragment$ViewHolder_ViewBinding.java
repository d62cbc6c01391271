/*
 * Resolves the five views of the hot list page into ExhibitionHotFragment.ViewHolder and nulls
 * them on unbind: the outer body, the scrolling list, the empty-state text and panel, and the
 * pull-to-refresh container. Each lookup throws if the id is absent or its view has another type,
 * so the fragment's layout must hold all five.
 */
package towin.xzs.v2.work_exhibitio;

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

public class ExhibitionHotFragment$ViewHolder_ViewBinding implements Unbinder {
  private ExhibitionHotFragment.ViewHolder target;

  @UiThread
  public ExhibitionHotFragment$ViewHolder_ViewBinding(ExhibitionHotFragment.ViewHolder target,
      View source) {
    // Unbind relies on this reference, and once it is cleared a second unbind throws.
    this.target = target;

    target.live_body = Utils.findRequiredViewAsType(source, R.id.live_body, "field 'live_body'", RelativeLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    target.rc_empty_tv = Utils.findRequiredViewAsType(source, R.id.rc_empty_tv, "field 'rc_empty_tv'", TextView.class);
    target.empty_body = Utils.findRequiredViewAsType(source, R.id.empty_body, "field 'empty_body'", LinearLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionHotFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's hold on the views while the holder itself may live on.
    target.live_body = null;
    target.swipe_target = null;
    target.rc_empty_tv = null;
    target.empty_body = null;
    target.swipe = null;
  }
}
