/*
 * Binds SystemMesListActivity's view fields to views found under a root view, and routes clicks on
 * the back view to the activity's OnClick. Each view is looked up as optional, and a null back
 * view is skipped, so an absent view leaves its field unset. unbind clears the fields and the
 * click listener, and it may run only once.
 */
package towin.xzs.v2.match;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zhy.autolayout.AutoFrameLayout;

import towin.xzs.v2.R;

public class SystemMesListActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields. It is set to null by the first unbind call.
   */
  private SystemMesListActivity target;

  /**
   * The back view is kept so unbind can remove its click listener.
   */
  private View view2131296626;

  public SystemMesListActivity_ViewBinding(SystemMesListActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMesListActivity_ViewBinding(final SystemMesListActivity target, View source) {
    this.target = target;

    View view;
    target.certList = Utils.findOptionalViewAsType(source, R.id.swipe_target, "field 'certList'", ListView.class);
    target.noCertImg = Utils.findOptionalViewAsType(source, R.id.noCertImg, "field 'noCertImg'", LinearLayout.class);
    target.titleText = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.swipeToLoadLayout = Utils.findOptionalViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.titleBar = Utils.findOptionalViewAsType(source, R.id.titleBar, "field 'titleBar'", AutoFrameLayout.class);
    view = source.findViewById(R.id.back);
    // When the layout has no back view, no listener is set and the field stays null.
    if (view != null) {
      view2131296626 = view;
      // ButterKnife's debouncing listener drops rapid repeat clicks before calling target.OnClick.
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
    SystemMesListActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certList = null;
    target.noCertImg = null;
    target.titleText = null;
    target.swipeToLoadLayout = null;
    target.titleBar = null;

    if (view2131296626 != null) {
      view2131296626.setOnClickListener(null);
      view2131296626 = null;
    }
  }
}
