/*
 * Butter Knife binding that fills MessageListFragment2's empty view, login button, swipe-refresh
 * layout and list from the given root. Each lookup is optional, so a missing id leaves that field
 * null. unbind clears all four fields and rejects a second call.
 */
package towin.xzs.v2.main.message;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MessageListFragment2_ViewBinding implements Unbinder {
  private MessageListFragment2 target;

  /**
   * There is no single-argument constructor; the caller must pass the inflated root view.
   */
  public MessageListFragment2_ViewBinding(MessageListFragment2 target, View source) {
    this.target = target;

    target.empty_view = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
    target.login_bt = Utils.findOptionalViewAsType(source, R.id.login_bt, "field 'login_bt'", TextView.class);
    target.fmm_swipe = Utils.findOptionalViewAsType(source, R.id.fmm_swipe, "field 'fmm_swipe'", SwipeRefreshLayout.class);
    target.fmm_list = Utils.findOptionalViewAsType(source, R.id.fmm_list, "field 'fmm_list'", ListView.class);
  }

  @Override
  public void unbind() {
    MessageListFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the null check above with
    // IllegalStateException.
    this.target = null;

    target.empty_view = null;
    target.login_bt = null;
    target.fmm_swipe = null;
    target.fmm_list = null;
  }
}
