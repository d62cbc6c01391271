/*
 * Binds the five views of the notice-message list fragment's layout into its ViewHolder: the root
 * layout, the RecyclerView, the empty-state text and container, and the pull-to-refresh layout.
 * The fragment builds its ViewHolder in onViewCreated and then uses empty_body and the swipe
 * layout directly, so a missing or mistyped id fails when the fragment's view is created rather
 * than later.
 */
package towin.xzs.v2.match;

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

public class NoticeMsgFragment$ViewHolder_ViewBinding implements Unbinder {
  private NoticeMsgFragment.ViewHolder target;

  @UiThread
  public NoticeMsgFragment$ViewHolder_ViewBinding(NoticeMsgFragment.ViewHolder target,
      View source) {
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
    NoticeMsgFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.live_body = null;
    target.swipe_target = null;
    target.rc_empty_tv = null;
    target.empty_body = null;
    target.swipe = null;
  }
}
