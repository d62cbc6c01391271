/*
 * Connects SignUpMatchActivity's view fields and its onClick handler to the views under a given
 * root. Each field lookup is optional, so an id missing from the layout leaves its field null
 * instead of throwing. Each of the five click targets that is present gets a listener forwarding
 * to target.onClick and is kept in a field. unbind can then detach those listeners, clear every
 * field, and refuse a second call.
 */
package towin.xzs.v2.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.MyGridView;
import towin.xzs.v2.View.MyListView;

public class SignUpMatchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SignUpMatchActivity target;

  /**
   * Holds the back view once a listener is attached; the next four fields hold backResult, submit,
   * areaLayout and backHome in the same way, each staying null when its view is absent.
   */
  private View view2131296626;

  private View view2131296631;

  private View view2131298675;

  private View view2131296585;

  private View view2131296629;

  /**
   * Uses the window's decor view as the root, so the whole content view is searched.
   */
  public SignUpMatchActivity_ViewBinding(SignUpMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpMatchActivity_ViewBinding(final SignUpMatchActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field for error messages; an absent id yields null rather than
    // an exception.
    target.signLayout = Utils.findOptionalViewAsType(source, R.id.signLayout, "field 'signLayout'", LinearLayout.class);
    target.signResultLayout = Utils.findOptionalViewAsType(source, R.id.signResultLayout, "field 'signResultLayout'", LinearLayout.class);
    target.dateGrid = Utils.findOptionalViewAsType(source, R.id.dateGrid, "field 'dateGrid'", MyGridView.class);
    target.timeGrid = Utils.findOptionalViewAsType(source, R.id.timeGrid, "field 'timeGrid'", MyGridView.class);
    target.priceList = Utils.findOptionalViewAsType(source, R.id.priceList, "field 'priceList'", MyListView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.school = Utils.findOptionalViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.phone = Utils.findOptionalViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.desText = Utils.findOptionalViewAsType(source, R.id.desText, "field 'desText'", TextView.class);
    target.timeText = Utils.findOptionalViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.ccText = Utils.findOptionalViewAsType(source, R.id.ccText, "field 'ccText'", TextView.class);
    target.nameResult = Utils.findOptionalViewAsType(source, R.id.nameResult, "field 'nameResult'", TextView.class);
    target.schoolResultText = Utils.findOptionalViewAsType(source, R.id.schoolResultText, "field 'schoolResultText'", TextView.class);
    target.phoneResult = Utils.findOptionalViewAsType(source, R.id.phoneResult, "field 'phoneResult'", TextView.class);
    target.ruleResultText = Utils.findOptionalViewAsType(source, R.id.ruleResultText, "field 'ruleResultText'", TextView.class);
    target.timeResultText = Utils.findOptionalViewAsType(source, R.id.timeResultText, "field 'timeResultText'", TextView.class);
    target.desResultText = Utils.findOptionalViewAsType(source, R.id.desResultText, "field 'desResultText'", TextView.class);
    target.asu_title = Utils.findOptionalViewAsType(source, R.id.asu_title, "field 'asu_title'", TextView.class);
    target.asumr_title = Utils.findOptionalViewAsType(source, R.id.asumr_title, "field 'asumr_title'", TextView.class);
    target.chang = Utils.findOptionalViewAsType(source, R.id.chang, "field 'chang'", TextView.class);
    view = source.findViewById(R.id.back);
    if (view != null) {
      view2131296626 = view;
      // ButterKnife's debouncing listener passes the clicked view to doClick, so onClick can
      // switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.backResult);
    if (view != null) {
      view2131296631 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.submit);
    if (view != null) {
      view2131298675 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.areaLayout);
    if (view != null) {
      view2131296585 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.backHome);
    if (view != null) {
      view2131296629 = view;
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
    SignUpMatchActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the activity's references to its views.
    target.signLayout = null;
    target.signResultLayout = null;
    target.dateGrid = null;
    target.timeGrid = null;
    target.priceList = null;
    target.name = null;
    target.school = null;
    target.phone = null;
    target.desText = null;
    target.timeText = null;
    target.ccText = null;
    target.nameResult = null;
    target.schoolResultText = null;
    target.phoneResult = null;
    target.ruleResultText = null;
    target.timeResultText = null;
    target.desResultText = null;
    target.asu_title = null;
    target.asumr_title = null;
    target.chang = null;

    // Each listener is detached before its reference is dropped; the null check skips views the
    // layout lacked.
    if (view2131296626 != null) {
      view2131296626.setOnClickListener(null);
      view2131296626 = null;
    }
    if (view2131296631 != null) {
      view2131296631.setOnClickListener(null);
      view2131296631 = null;
    }
    if (view2131298675 != null) {
      view2131298675.setOnClickListener(null);
      view2131298675 = null;
    }
    if (view2131296585 != null) {
      view2131296585.setOnClickListener(null);
      view2131296585 = null;
    }
    if (view2131296629 != null) {
      view2131296629.setOnClickListener(null);
      view2131296629 = null;
    }
  }
}
