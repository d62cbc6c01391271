/*
 * Binds the two display fields of SignUpResultActivity and attaches debouncing click listeners to
 * backLayout, btnHome and btnCheck. Each listener forwards to the activity's single OnClick. A
 * listener is attached only when its view exists, and that view is kept so unbind can detach it
 * later. unbind clears both fields and the stored views, and it throws if called a second time.
 */
package towin.xzs.v2.signup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class SignUpResultActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check there treats it as the cleared flag.
   */
  private SignUpResultActivity target;

  private View view2131296419;

  private View view2131296417;

  private View view2131296418;

  public SignUpResultActivity_ViewBinding(SignUpResultActivity target) {
    // Uses the window decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpResultActivity_ViewBinding(final SignUpResultActivity target, View source) {
    this.target = target;

    // An absent id leaves the field null; a view of another type makes the lookup fail, and the
    // quoted field name appears in the message.
    target.myHead = Utils.findOptionalViewAsType(source, R.id.myHead, "field 'myHead'", RoundedImageView.class);
    target.signContent = Utils.findOptionalViewAsType(source, R.id.signContent, "field 'signContent'", TextView.class);
    // The buttons get no fields, only listeners; OnClick tells them apart by view id.
    View view = source.findViewById(R.id.backLayout);
    if (view != null) {
      view2131296419 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btnHome);
    if (view != null) {
      view2131296417 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btnCheck);
    if (view != null) {
      view2131296418 = view;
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
    SignUpResultActivity target = this.target;
    // Fails on a second call rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHead = null;
    target.signContent = null;

    // Each stored view is checked before its listener is detached, since it stays null when its id
    // was not found.
    if (view2131296419 != null) {
      view2131296419.setOnClickListener(null);
      view2131296419 = null;
    }
    if (view2131296417 != null) {
      view2131296417.setOnClickListener(null);
      view2131296417 = null;
    }
    if (view2131296418 != null) {
      view2131296418.setOnClickListener(null);
      view2131296418 = null;
    }
  }
}
