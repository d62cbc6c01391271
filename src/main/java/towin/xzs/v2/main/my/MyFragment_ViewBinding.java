/*
 * Connects a MyFragment to the views under a given root. Plain fields are filled by optional
 * lookups. Each of the nine clickable ids gets a listener that calls the fragment's OnClick, and
 * loginHead, noLoginHead and certLayout are also stored in fragment fields. Every view that got a
 * listener is kept in its own field, so unbind can null all twelve fragment fields and then remove
 * each listener.
 */
package towin.xzs.v2.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import towin.xzs.v2.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each of these nine fields holds one clickable view. A field stays null when its id was absent
   * from the layout, and unbind then skips it.
   */
  private View view7f0901b2;

  private View view7f090424;

  private View view7f0902c6;

  private View view7f09007c;

  private View view7f0900b7;

  private View view7f090257;

  private View view7f090172;

  private View view7f09017a;

  private View view7f09041c;

  /**
   * Only a root-view constructor exists; the caller passes the fragment's view, as
   * MyFragment.onCreateView does after inflating.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null instead of throwing when the id is missing.
    target.my_root = Utils.findOptionalViewAsType(source, R.id.my_root, "field 'my_root'", AutoLinearLayout.class);
    view = source.findViewById(R.id.loginHead);
    // castView checks the type and lets a null view through. A missing loginHead therefore leaves
    // the field null, and no listener is set.
    target.loginHead = Utils.castView(view, R.id.loginHead, "field 'loginHead'", AutoLinearLayout.class);
    if (view != null) {
      view7f0901b2 = view;
      // The debouncing listener drops clicks that follow another too closely, in addition to the
      // 500 ms disable in OnClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.noLoginHead);
    target.noLoginHead = Utils.castView(view, R.id.noLoginHead, "field 'noLoginHead'", AutoLinearLayout.class);
    if (view != null) {
      view7f09041c = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.myHead = Utils.findOptionalViewAsType(source, R.id.myHead, "field 'myHead'", RoundedImageView.class);
    target.defaultHead = Utils.findOptionalViewAsType(source, R.id.defaultHead, "field 'defaultHead'", RoundedImageView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findOptionalViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.centerNum = Utils.findOptionalViewAsType(source, R.id.centerNum, "field 'centerNum'", TextView.class);
    view = source.findViewById(R.id.certLayout);
    target.certLayout = Utils.castView(view, R.id.certLayout, "field 'certLayout'", AutoFrameLayout.class);
    if (view != null) {
      view7f0902c6 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.classRoot = Utils.findOptionalViewAsType(source, R.id.classRoot, "field 'classRoot'", LinearLayout.class);
    target.kcNum = Utils.findOptionalViewAsType(source, R.id.kcNum, "field 'kcNum'", TextView.class);
    target.scNum = Utils.findOptionalViewAsType(source, R.id.scNum, "field 'scNum'", TextView.class);
    // aboutLayout and the clickable views after it are not stored in fragment fields; they only
    // get listeners.
    view = source.findViewById(R.id.aboutLayout);
    if (view != null) {
      view7f09007c = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.helpLayout);
    if (view != null) {
      view7f0900b7 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.connectLayout);
    if (view != null) {
      view7f090257 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.setLayout);
    if (view != null) {
      view7f09017a = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.classLayout);
    if (view != null) {
      view7f090172 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.scLayout);
    if (view != null) {
      view7f090424 = view;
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
    MyFragment target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_root = null;
    target.loginHead = null;
    target.noLoginHead = null;
    target.myHead = null;
    target.defaultHead = null;
    target.name = null;
    target.phone = null;
    target.centerNum = null;
    target.certLayout = null;
    target.classRoot = null;
    target.kcNum = null;
    target.scNum = null;

    // Removing the listeners stops later clicks from reaching a fragment whose view fields are
    // cleared.
    if (view7f0901b2 != null) {
      view7f0901b2.setOnClickListener(null);
      view7f0901b2 = null;
    }
    if (view7f09041c != null) {
      view7f09041c.setOnClickListener(null);
      view7f09041c = null;
    }
    if (view7f0902c6 != null) {
      view7f0902c6.setOnClickListener(null);
      view7f0902c6 = null;
    }
    if (view7f09007c != null) {
      view7f09007c.setOnClickListener(null);
      view7f09007c = null;
    }
    if (view7f0900b7 != null) {
      view7f0900b7.setOnClickListener(null);
      view7f0900b7 = null;
    }
    if (view7f090257 != null) {
      view7f090257.setOnClickListener(null);
      view7f090257 = null;
    }
    if (view7f09017a != null) {
      view7f09017a.setOnClickListener(null);
      view7f09017a = null;
    }
    if (view7f090172 != null) {
      view7f090172.setOnClickListener(null);
      view7f090172 = null;
    }
    if (view7f090424 != null) {
      view7f090424.setOnClickListener(null);
      view7f090424 = null;
    }
  }
}
