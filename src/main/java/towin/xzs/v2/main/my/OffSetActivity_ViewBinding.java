/*
 * Fills OffSetActivity's two text views from the layout and clears them again on unbind, using
 * required lookups for both.
 */
package towin.xzs.v2.main.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class OffSetActivity_ViewBinding implements Unbinder {
  private OffSetActivity target;

  /**
   * Searches the window's decor view, which covers the whole activity content.
   */
  public OffSetActivity_ViewBinding(OffSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OffSetActivity_ViewBinding(OffSetActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing, so both fields are non-null after binding.
    target.os_txt = Utils.findRequiredViewAsType(source, R.id.os_txt, "field 'os_txt'", TextView.class);
    target.os_comit = Utils.findRequiredViewAsType(source, R.id.os_comit, "field 'os_comit'", TextView.class);
  }

  @Override
  public void unbind() {
    OffSetActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.os_txt = null;
    target.os_comit = null;
  }
}
