package towin.xzs.v2.main.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoFrameLayout;

import towin.xzs.v2.R;

/**
 * Binds AccountActivity's views and routes taps on wxLayout, off_set, accountLayout and changePass
 * to target.onClick.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * Each of these view fields holds a view that got a click listener, so unbind can remove it. A
   * field stays null when the layout lacks that id.
   */
  private View view7f090a9f;

  private View view7f0907f4;

  private View view7f090063;

  private View view7f0901f1;

  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    target.changePassText = Utils.findOptionalViewAsType(source, R.id.changePassText, "field 'changePassText'", TextView.class);
    target.phoneText = Utils.findOptionalViewAsType(source, R.id.phoneText, "field 'phoneText'", TextView.class);
    target.wxText = Utils.findOptionalViewAsType(source, R.id.wxText, "field 'wxText'", TextView.class);
    View view;
    // findViewById may return null. The listener is attached only when the view exists, which
    // matches @Optional on onClick.
    view = source.findViewById(R.id.wxLayout);
    target.wxLayout = Utils.castView(view, R.id.wxLayout, "field 'wxLayout'", FrameLayout.class);
    if (view != null) {
      view7f090a9f = view;
      // DebouncingOnClickListener ignores further clicks on any bound view until it re-enables
      // itself on the main thread, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    target.change_phone = Utils.findOptionalViewAsType(source, R.id.change_phone, "field 'change_phone'", AutoFrameLayout.class);
    view = source.findViewById(R.id.off_set);
    target.off_set = Utils.castView(view, R.id.off_set, "field 'off_set'", AutoFrameLayout.class);
    if (view != null) {
      view7f0907f4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    // accountLayout has no field. Only its click listener is bound.
    view = source.findViewById(R.id.accountLayout);
    if (view != null) {
      view7f090063 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.changePass);
    if (view != null) {
      view7f0901f1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws.
    this.target = null;

    target.changePassText = null;
    target.phoneText = null;
    target.wxText = null;
    target.wxLayout = null;
    target.change_phone = null;
    target.off_set = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    if (view7f090a9f != null) {
      view7f090a9f.setOnClickListener(null);
      view7f090a9f = null;
    }
    if (view7f0907f4 != null) {
      view7f0907f4.setOnClickListener(null);
      view7f0907f4 = null;
    }
    if (view7f090063 != null) {
      view7f090063.setOnClickListener(null);
      view7f090063 = null;
    }
    if (view7f0901f1 != null) {
      view7f0901f1.setOnClickListener(null);
      view7f0901f1 = null;
    }
  }
}
