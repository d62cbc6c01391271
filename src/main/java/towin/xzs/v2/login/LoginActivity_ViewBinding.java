/*
 * Connects LoginActivity to its layout. It looks up checkbox and ln_back as optional fields and
 * routes clicks on the six listed views to LoginActivity.OnClick through
 * DebouncingOnClickListener. unbind() undoes all of this, and each view absent from the layout is
 * skipped both when binding and when unbinding.
 */
package towin.xzs.v2.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each view field keeps the view it has a listener on, so unbind can remove that listener. It
   * stays null when the view was not found.
   */
  private View view7f08009c;

  private View view7f08009d;

  private View view7f0800a0;

  private View view7f08009e;

  private View view7f08005b;

  private View view7f08005c;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The optional lookup leaves the field null instead of failing when the id is missing, which
    // is why LoginActivity checks checkbox for null.
    target.checkbox = Utils.findOptionalViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.ln_back = Utils.findOptionalViewAsType(source, R.id.ln_back, "field 'ln_back'", ImageView.class);
    view = source.findViewById(R.id.wxLogin);
    if (view != null) {
      view7f08009c = view;
      // DebouncingOnClickListener filters rapid repeat clicks before OnClick receives them, on top
      // of the 500 ms disable in OnClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.phoneLogin);
    if (view != null) {
      view7f08009d = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.yinsiBtn);
    if (view != null) {
      view7f0800a0 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.xieyiBtn);
    if (view != null) {
      view7f08009e = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.al_check_body);
    if (view != null) {
      view7f08005b = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.al_check_lab);
    if (view != null) {
      view7f08005c = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.ln_back = null;

    if (view7f08009c != null) {
      view7f08009c.setOnClickListener(null);
      view7f08009c = null;
    }
    if (view7f08009d != null) {
      view7f08009d.setOnClickListener(null);
      view7f08009d = null;
    }
    if (view7f0800a0 != null) {
      view7f0800a0.setOnClickListener(null);
      view7f0800a0 = null;
    }
    if (view7f08009e != null) {
      view7f08009e.setOnClickListener(null);
      view7f08009e = null;
    }
    if (view7f08005b != null) {
      view7f08005b.setOnClickListener(null);
      view7f08005b = null;
    }
    if (view7f08005c != null) {
      view7f08005c.setOnClickListener(null);
      view7f08005c = null;
    }
  }
}
