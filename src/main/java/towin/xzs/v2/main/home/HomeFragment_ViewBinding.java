/*
 * Binds HomeFragment's view fields to views found in a source view and sends clicks on head and
 * goInMatch to the fragment's OnClick. The constructor does the lookups and wires the listeners,
 * and unbind reverses both.
 */
package towin.xzs.v2.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoLinearLayout;

import towin.xzs.v2.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Keeps the views that were given click listeners so unbind can remove those listeners.
   */
  private View view7f0903da;

  private View view7f0903ce;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when its id is absent, which is why the fragment checks
    // several of these fields for null.
    target.my_root = Utils.findOptionalViewAsType(source, R.id.my_root, "field 'my_root'", AutoLinearLayout.class);
    target.home_activity_root = Utils.findOptionalViewAsType(source, R.id.home_activity_root, "field 'home_activity_root'", AutoLinearLayout.class);
    target.gifImg = Utils.findOptionalViewAsType(source, R.id.gifImg, "field 'gifImg'", ImageView.class);
    // head is looked up directly because it needs a listener as well as a field, and the listener
    // is attached only when the view exists.
    view = source.findViewById(R.id.head);
    target.head = Utils.castView(view, R.id.head, "field 'head'", RoundedImageView.class);
    if (view != null) {
      view7f0903da = view;
      // The debouncing listener drops rapid repeated clicks before they reach OnClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.OnClick(clicked);
        }
      });
    }
    target.ongoingText = Utils.findOptionalViewAsType(source, R.id.ongoingText, "field 'ongoingText'", TextView.class);
    target.swipeToLoadLayout = Utils.findOptionalViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ongoingRoot = Utils.findOptionalViewAsType(source, R.id.ongoingRoot, "field 'ongoingRoot'", AutoLinearLayout.class);
    target.textView = Utils.findOptionalViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = source.findViewById(R.id.goInMatch);
    if (view != null) {
      view7f0903ce = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.OnClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice is treated as an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after unbinding.
    target.my_root = null;
    target.home_activity_root = null;
    target.gifImg = null;
    target.head = null;
    target.ongoingText = null;
    target.swipeToLoadLayout = null;
    target.ongoingRoot = null;
    target.textView = null;

    // Removing the listeners drops their reference to target, and the views are forgotten so a
    // second unbind cannot touch them.
    if (view7f0903da != null) {
      view7f0903da.setOnClickListener(null);
      view7f0903da = null;
    }
    if (view7f0903ce != null) {
      view7f0903ce.setOnClickListener(null);
      view7f0903ce = null;
    }
  }
}
