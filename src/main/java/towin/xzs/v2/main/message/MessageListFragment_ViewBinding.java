/*
 * ButterKnife binding for MessageListFragment. The constructor looks up three optional views in
 * the fragment's view tree and assigns them to its fields. unbind nulls those fields and drops the
 * fragment, so it can run only once per binding.
 */
package towin.xzs.v2.main.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null instead of failing when the id is not in the layout, so
    // any of these fields may end up null.
    target.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.empty_view = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
    target.login_bt = Utils.findOptionalViewAsType(source, R.id.login_bt, "field 'login_bt'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.empty_view = null;
    target.login_bt = null;
  }
}
