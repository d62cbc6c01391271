/*
 * Copies NormalLoginActivity's phone field, next button and back image from a root view into the
 * activity's fields. Clicks on the next button go through a debouncing listener to target.OnClick.
 * unbind reverses both: it nulls the three fields and detaches that listener, and it may run only
 * once per binding.
 */
package towin.xzs.v2.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class NormalLoginActivity_ViewBinding implements Unbinder {
  private NormalLoginActivity target;

  /**
   * Holds the next button only when it was found, so unbind can remove its click listener after
   * the activity field has been cleared.
   */
  private View view7f0801cb;

  public NormalLoginActivity_ViewBinding(NormalLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalLoginActivity_ViewBinding(final NormalLoginActivity target, View source) {
    this.target = target;

    View view;
    // The optional lookup leaves phone null when the layout has no such id, instead of throwing.
    target.phone = Utils.findOptionalViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = source.findViewById(R.id.next);
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    // The listener is attached and remembered only when the id exists, so a layout without a next
    // button still binds.
    if (view != null) {
      view7f0801cb = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.OnClick(clicked);
        }
      });
    }
    target.ln_back = Utils.findOptionalViewAsType(source, R.id.ln_back, "field 'ln_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    NormalLoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.next = null;
    target.ln_back = null;

    if (view7f0801cb != null) {
      view7f0801cb.setOnClickListener(null);
      view7f0801cb = null;
    }
  }
}
