/*
 * Binds a LiveDialog's four views and its two buttons, and undoes both. Every field uses an
 * optional lookup, so a missing id leaves that field null instead of failing. sure and questionBtn
 * get a listener only when found, and both forward to LiveDialog.OnClick. unbind clears the
 * fields, removes those listeners and drops the target, so a second call throws.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class LiveDialog_ViewBinding implements Unbinder {
  private LiveDialog target;

  private View view7f0909b3;

  private View view7f0908b3;

  public LiveDialog_ViewBinding(LiveDialog target) {
    // With no root given, the dialog's decor view is searched. That view holds the content set in
    // onCreate, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LiveDialog_ViewBinding(final LiveDialog target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.eventName = Utils.findOptionalViewAsType(source, R.id.eventName, "field 'eventName'", TextView.class);
    target.message = Utils.findOptionalViewAsType(source, R.id.message, "field 'message'", TextView.class);
    view = source.findViewById(R.id.sure);
    if (view != null) {
      // Kept so unbind can remove this listener later.
      view7f0909b3 = view;
      // DebouncingOnClickListener adds its own debounce in front of the isFastClick check inside
      // OnClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.questionBtn);
    if (view != null) {
      view7f0908b3 = view;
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
    LiveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.eventName = null;
    target.message = null;

    // Stays null when sure was absent at bind time, leaving no listener to remove.
    if (view7f0909b3 != null) {
      view7f0909b3.setOnClickListener(null);
      view7f0909b3 = null;
    }
    if (view7f0908b3 != null) {
      view7f0908b3.setOnClickListener(null);
      view7f0908b3 = null;
    }
  }
}
