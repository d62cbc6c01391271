/*
 * Connects a HomeMessageAdapter.VHolder to its message row. The constructor looks up five optional
 * views by id and stores them in the holder, then hooks a debouncing click on messageRoot that
 * calls the holder's onClick. unbind reverses this once, nulling the view fields and removing the
 * listener so the holder no longer references the row's views.
 */
package towin.xzs.v2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class HomeMessageAdapter$VHolder_ViewBinding implements Unbinder {
  private HomeMessageAdapter.VHolder target;

  private View messageRootView;

  public HomeMessageAdapter$VHolder_ViewBinding(final HomeMessageAdapter.VHolder target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when its id is absent from the layout, rather than
    // failing.
    target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.text = Utils.findOptionalViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.numText = Utils.findOptionalViewAsType(source, R.id.numText, "field 'numText'", TextView.class);
    view = source.findViewById(R.id.messageRoot);
    if (view != null) {
      messageRootView = view;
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
    HomeMessageAdapter.VHolder target = this.target;
    // Guards against a second unbind, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.head = null;
    target.date = null;
    target.text = null;
    target.numText = null;

    if (messageRootView != null) {
      messageRootView.setOnClickListener(null);
      messageRootView = null;
    }
  }
}
