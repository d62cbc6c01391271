/*
 * Copies MainActivity's pager, its three tab containers home, message and my, and the messageNum
 * label from a root view into the activity. Clicks on each of the three containers go through a
 * debouncing listener to the single target.OnClick, which receives the clicked view, so one
 * handler serves all tabs. unbind nulls every field and detaches the three listeners, and a second
 * call throws.
 */
package towin.xzs.v2.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.MyCanViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These three fields hold the tab views that got listeners, so unbind can detach them; each
   * stays null when its id was not found.
   */
  private View view7f08004a;

  private View view7f08008b;

  private View view7f0800cc;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup: pager stays null when the layout lacks the id.
    target.pager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'pager'", MyCanViewPager.class);
    view = source.findViewById(R.id.home);
    target.home = Utils.castView(view, R.id.home, "field 'home'", LinearLayout.class);
    // The view is remembered and given a listener only when the id exists, so a missing tab leaves
    // nothing to detach later.
    if (view != null) {
      view7f08004a = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.OnClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.message);
    target.message = Utils.castView(view, R.id.message, "field 'message'", LinearLayout.class);
    if (view != null) {
      view7f08008b = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.OnClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.my);
    target.my = Utils.castView(view, R.id.my, "field 'my'", LinearLayout.class);
    if (view != null) {
      view7f0800cc = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.OnClick(clicked);
        }
      });
    }
    target.messageNum = Utils.findOptionalViewAsType(source, R.id.messageNum, "field 'messageNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise silently null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.home = null;
    target.message = null;
    target.my = null;
    target.messageNum = null;

    // The null checks mirror the binding, because a tab missing from the layout was never given a
    // listener.
    if (view7f08004a != null) {
      view7f08004a.setOnClickListener(null);
      view7f08004a = null;
    }
    if (view7f08008b != null) {
      view7f08008b.setOnClickListener(null);
      view7f08008b = null;
    }
    if (view7f0800cc != null) {
      view7f0800cc.setOnClickListener(null);
      view7f0800cc = null;
    }
  }
}
