/*
 * Binds SpeedChangeDialog's radio buttons and group, and routes clicks on its cancel view to the
 * dialog's onClick. unbind() nulls those fields and detaches the click listener, keeping its own
 * reference to the clicked view only until then.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class SpeedChangeDialog_ViewBinding implements Unbinder {
  private SpeedChangeDialog target;

  /**
   * Holds the cancel view so unbind() can remove the listener it was given. It stays null when the
   * layout has no such view.
   */
  private View view2131296697;

  public SpeedChangeDialog_ViewBinding(SpeedChangeDialog target) {
    // Uses the dialog's decor view, so the dialog must already have content set.
    this(target, target.getWindow().getDecorView());
  }

  public SpeedChangeDialog_ViewBinding(final SpeedChangeDialog target, View source) {
    this.target = target;

    View view;
    // Optional lookups: a missing view leaves its field null. SpeedChangeDialog.onCreate uses
    // these fields without null checks.
    target.mRbSpeed1 = Utils.findOptionalViewAsType(source, R.id.superplayer_rb_speed1, "field 'mRbSpeed1'", RadioButton.class);
    target.mRbSpeed125 = Utils.findOptionalViewAsType(source, R.id.superplayer_rb_speed125, "field 'mRbSpeed125'", RadioButton.class);
    target.mRbSpeed15 = Utils.findOptionalViewAsType(source, R.id.superplayer_rb_speed15, "field 'mRbSpeed15'", RadioButton.class);
    target.mRbSpeed2 = Utils.findOptionalViewAsType(source, R.id.superplayer_rb_speed2, "field 'mRbSpeed2'", RadioButton.class);
    target.superplayer_rg = Utils.findOptionalViewAsType(source, R.id.superplayer_rg, "field 'superplayer_rg'", RadioGroup.class);
    // A plain findViewById: when the id is absent, no click handler is installed, which matches
    // the @Optional on onClick.
    view = source.findViewById(R.id.cancle);
    if (view != null) {
      view2131296697 = view;
      // DebouncingOnClickListener ignores further clicks posted before the next frame, so one
      // quick double tap reaches onClick once.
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
    SpeedChangeDialog target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbSpeed1 = null;
    target.mRbSpeed125 = null;
    target.mRbSpeed15 = null;
    target.mRbSpeed2 = null;
    target.superplayer_rg = null;

    // The listener is cleared before the reference is dropped, so the view no longer points back
    // to the dialog.
    if (view2131296697 != null) {
      view2131296697.setOnClickListener(null);
      view2131296697 = null;
    }
  }
}
