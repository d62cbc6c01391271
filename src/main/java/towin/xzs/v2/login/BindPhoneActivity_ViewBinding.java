/*
 * Binds the phone field and the next button of BindPhoneActivity, and sends clicks on next to the
 * activity's OnClick. Unbind clears both fields and removes that listener. Both lookups are
 * optional, so an absent view leaves its field null, and an absent next view gets no listener.
 */
package towin.xzs.v2.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View nextView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findOptionalViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The raw view is kept in nextView so that unbind can remove its listener.
    view = source.findViewById(R.id.next);
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    if (view != null) {
      nextView = view;
      // The debouncing listener drops a click that arrives before the previous one is reset, on
      // top of the activity's own 500 ms disable.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.OnClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.next = null;

    if (nextView != null) {
      // Removing the listener stops the view from holding a reference to the target.
      nextView.setOnClickListener(null);
      nextView = null;
    }
  }
}
