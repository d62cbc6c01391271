/*
 * Connects CheckPassActivity's text fields and code boxes to views under a root view. The back,
 * getCode and nextBtn views get debouncing listeners that forward to onClick. getCode is both a
 * field and a click target, so one lookup serves both. unbind clears every field and detaches the
 * three listeners, and a second call throws.
 */
package towin.xzs.v2.main.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class CheckPassActivity_ViewBinding implements Unbinder {
  private CheckPassActivity target;

  private View getCodeView;

  private View backView;

  private View nextBtnView;

  public CheckPassActivity_ViewBinding(CheckPassActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPassActivity_ViewBinding(final CheckPassActivity target, View source) {
    this.target = target;

    target.phoneText = Utils.findOptionalViewAsType(source, R.id.phoneText, "field 'phoneText'", TextView.class);
    View view = source.findViewById(R.id.getCode);
    // The cast still runs when the view is null, but the listener is attached only when the view
    // exists.
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    if (view != null) {
      getCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    target.secondText = Utils.findOptionalViewAsType(source, R.id.secondText, "field 'secondText'", TextView.class);
    // The four code boxes are looked up as optional EditTexts; an absent id leaves its field null.
    target.code1 = Utils.findOptionalViewAsType(source, R.id.code1, "field 'code1'", EditText.class);
    target.code2 = Utils.findOptionalViewAsType(source, R.id.code2, "field 'code2'", EditText.class);
    target.code3 = Utils.findOptionalViewAsType(source, R.id.code3, "field 'code3'", EditText.class);
    target.code4 = Utils.findOptionalViewAsType(source, R.id.code4, "field 'code4'", EditText.class);
    view = source.findViewById(R.id.back);
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.nextBtn);
    if (view != null) {
      nextBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    CheckPassActivity target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneText = null;
    target.getCode = null;
    target.secondText = null;
    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;

    // Detaches each listener only if its view was found during binding.
    if (getCodeView != null) {
      getCodeView.setOnClickListener(null);
      getCodeView = null;
    }
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
    if (nextBtnView != null) {
      nextBtnView.setOnClickListener(null);
      nextBtnView = null;
    }
  }
}
