/*
 * Binds the toggle field and routes its checked-change events to
 * MessageSetActivity.onCheckedChanged. The found view is kept so unbind can remove the listener
 * before clearing the field. If the id is missing, the field stays null and no listener is
 * attached. unbind throws IllegalStateException on a second call.
 */
package towin.xzs.v2.main.my;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MessageSetActivity_ViewBinding implements Unbinder {
  private MessageSetActivity target;

  private View view2131296842;

  public MessageSetActivity_ViewBinding(MessageSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageSetActivity_ViewBinding(final MessageSetActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.toggleButton);
    target.toggleButton = Utils.castView(view, R.id.toggleButton, "field 'toggleButton'", ToggleButton.class);
    if (view != null) {
      view2131296842 = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p1, boolean p2) {
          target.onCheckedChanged(p1, p2);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MessageSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleButton = null;

    if (view2131296842 != null) {
      ((CompoundButton) view2131296842).setOnCheckedChangeListener(null);
      view2131296842 = null;
    }
  }
}
