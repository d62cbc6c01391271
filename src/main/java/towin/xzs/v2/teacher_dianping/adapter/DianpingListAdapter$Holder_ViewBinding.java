/*
 * Looks up the title and count TextViews of a DianpingListAdapter.Holder in its row view and
 * stores them in the holder's fields, then sets both back to null on unbind.
 */
package towin.xzs.v2.teacher_dianping.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class DianpingListAdapter$Holder_ViewBinding implements Unbinder {
  private DianpingListAdapter.Holder target;

  public DianpingListAdapter$Holder_ViewBinding(DianpingListAdapter.Holder target, View source) {
    this.target = target;

    target.idp_title = Utils.findRequiredViewAsType(source, R.id.idp_title, "field 'idp_title'", TextView.class);
    target.idp_number = Utils.findRequiredViewAsType(source, R.id.idp_number, "field 'idp_number'", TextView.class);
  }

  @Override
  public void unbind() {
    DianpingListAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idp_title = null;
    target.idp_number = null;
  }
}
