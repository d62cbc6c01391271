/*
 * Binds the views of one match-message row to a VHolder: each of the six fields is looked up in
 * the row view, and the messageRoot view, if present, passes debounced clicks to the holder's
 * onClick. unbind nulls every bound field and removes the click listener, and it may be called
 * only once per binding.
 */
package towin.xzs.v2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class MatchListAdapter$VHolder_ViewBinding implements Unbinder {
  private MatchListAdapter.VHolder target;

  private View messageRootView;

  public MatchListAdapter$VHolder_ViewBinding(final MatchListAdapter.VHolder target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null instead of throwing when the layout has no view with
    // that id.
    target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.stateText = Utils.findOptionalViewAsType(source, R.id.stateText, "field 'stateText'", TextView.class);
    target.arrowImg = Utils.findOptionalViewAsType(source, R.id.arrowImg, "field 'arrowImg'", ImageView.class);
    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The root view is kept so unbind can detach its listener; if the layout has no messageRoot,
    // no click is wired at all.
    view = source.findViewById(R.id.messageRoot);
    if (view != null) {
      messageRootView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MatchListAdapter.VHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.head = null;
    target.date = null;
    target.stateText = null;
    target.arrowImg = null;
    target.image = null;

    if (messageRootView != null) {
      messageRootView.setOnClickListener(null);
      messageRootView = null;
    }
  }
}
