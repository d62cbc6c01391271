/*
 * Fills the view fields of an OrderAdapter row holder from its row view, and clears them again.
 * The constructor does every lookup at once. unbind may run only once per instance.
 */
package towin.xzs.v2.my_order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class OrderAdapter$Holder_ViewBinding implements Unbinder {
  private OrderAdapter.Holder target;

  public OrderAdapter$Holder_ViewBinding(OrderAdapter.Holder target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the row layout has no such id, instead of
    // failing. The quoted name is used only in the error raised when the found view is of another
    // type.
    target.io_img = Utils.findOptionalViewAsType(source, R.id.io_img, "field 'io_img'", CircleImageView.class);
    target.io_state = Utils.findOptionalViewAsType(source, R.id.io_state, "field 'io_state'", TextView.class);
    target.io_name = Utils.findOptionalViewAsType(source, R.id.io_name, "field 'io_name'", TextView.class);
    target.io_no = Utils.findOptionalViewAsType(source, R.id.io_no, "field 'io_no'", TextView.class);
    target.io_time = Utils.findOptionalViewAsType(source, R.id.io_time, "field 'io_time'", TextView.class);
    target.io_address = Utils.findOptionalViewAsType(source, R.id.io_address, "field 'io_address'", TextView.class);
    target.io_change = Utils.findOptionalViewAsType(source, R.id.io_change, "field 'io_change'", TextView.class);
    target.io_kuaidi_name = Utils.findOptionalViewAsType(source, R.id.io_kuaidi_name, "field 'io_kuaidi_name'", TextView.class);
    target.io_kuaidi = Utils.findOptionalViewAsType(source, R.id.io_kuaidi, "field 'io_kuaidi'", TextView.class);
    target.io_kuaidi_number = Utils.findOptionalViewAsType(source, R.id.io_kuaidi_number, "field 'io_kuaidi_number'", LinearLayout.class);
    target.io_click = Utils.findOptionalViewAsType(source, R.id.io_click, "field 'io_click'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.Holder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields are nulled is what lets a repeated call be caught
    // by the check above.
    this.target = null;

    target.io_img = null;
    target.io_state = null;
    target.io_name = null;
    target.io_no = null;
    target.io_time = null;
    target.io_address = null;
    target.io_change = null;
    target.io_kuaidi_name = null;
    target.io_kuaidi = null;
    target.io_kuaidi_number = null;
    target.io_click = null;
  }
}
