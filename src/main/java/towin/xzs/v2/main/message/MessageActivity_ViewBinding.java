/*
 * Butter Knife view binding for MessageActivity. The constructor looks up the optional title and
 * container views in the source view, and wires the back view, if present, to onClick through a
 * debouncing listener. unbind nulls these fields and detaches the listener, and may run only once.
 */
package towin.xzs.v2.main.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view7f090172;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findOptionalViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = source.findViewById(R.id.back);
    // With no back view in the layout, no listener is set and unbind has nothing to detach.
    if (view != null) {
      view7f090172 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.container = null;

    if (view7f090172 != null) {
      view7f090172.setOnClickListener(null);
      view7f090172 = null;
    }
  }
}
