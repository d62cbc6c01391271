/*
 * Connects a SignUpV2Activity to its views. The constructor looks up each id under a root view,
 * stores the result in the activity's fields, and gives the sign-up button and the back layout
 * click handlers that both forward to the activity's single OnClick method. Every lookup is
 * optional, so a layout that lacks an id leaves that field null instead of failing. unbind is
 * meant to be called once after use: it nulls every field and detaches both listeners, and a
 * second call throws.
 */
package towin.xzs.v2.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CustomViewPager;

public class SignUpV2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null value is also how a repeated
   * unbind is detected.
   */
  private SignUpV2Activity target;

  /**
   * The sign-up button as found at bind time. It is kept so unbind can remove its listener after
   * target.signUpBtn has been cleared, and it stays null if the layout had no such view.
   */
  private View view7f090936;

  /**
   * The back layout, kept for the same reason. The activity has no field for it, so this reference
   * is the only handle to it.
   */
  private View view7f090176;

  public SignUpV2Activity_ViewBinding(SignUpV2Activity target) {
    // Searches from the window's decor view, so the activity's content must already be set,
    // otherwise every lookup comes back null.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpV2Activity_ViewBinding(final SignUpV2Activity target, View source) {
    this.target = target;

    View view;
    // Each optional lookup yields null when the id is absent and fails if the view found is not of
    // the given class. The quoted string names the field in that failure message.
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeLayout = Utils.findOptionalViewAsType(source, R.id.timeLayout, "field 'timeLayout'", AutoFrameLayout.class);
    target.waitingViewText = Utils.findOptionalViewAsType(source, R.id.waitingViewText, "field 'waitingViewText'", AutoLinearLayout.class);
    // The jazzy_pager id binds to the viewPager field, and text binds to textText below, so ids
    // and field names need not match.
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.jazzy_pager, "field 'viewPager'", CustomViewPager.class);
    target.answerTop = Utils.findOptionalViewAsType(source, R.id.answer_top, "field 'answerTop'", AutoFrameLayout.class);
    target.answerTime = Utils.findOptionalViewAsType(source, R.id.answerTime, "field 'answerTime'", TextView.class);
    target.type = Utils.findOptionalViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.progressbar = Utils.findOptionalViewAsType(source, R.id.progressbar, "field 'progressbar'", CircularProgressBar.class);
    target.waitImg = Utils.findOptionalViewAsType(source, R.id.waitImg, "field 'waitImg'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.headView = Utils.findOptionalViewAsType(source, R.id.headView, "field 'headView'", RoundedImageView.class);
    target.numText = Utils.findOptionalViewAsType(source, R.id.numText, "field 'numText'", TextView.class);
    target.nameText = Utils.findOptionalViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.schoolText = Utils.findOptionalViewAsType(source, R.id.schoolText, "field 'schoolText'", TextView.class);
    target.classText = Utils.findOptionalViewAsType(source, R.id.classText, "field 'classText'", TextView.class);
    target.des = Utils.findOptionalViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.icon = Utils.findOptionalViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.textText = Utils.findOptionalViewAsType(source, R.id.text, "field 'textText'", TextView.class);
    target.titleSHow = Utils.findOptionalViewAsType(source, R.id.titleSHow, "field 'titleSHow'", TextView.class);
    target.sn_ad_select = Utils.findOptionalViewAsType(source, R.id.sn_ad_select, "field 'sn_ad_select'", AutoRelativeLayout.class);
    target.sn_ad_show = Utils.findOptionalViewAsType(source, R.id.sn_ad_show, "field 'sn_ad_show'", AutoRelativeLayout.class);
    target.sn_ad_title = Utils.findOptionalViewAsType(source, R.id.sn_ad_title, "field 'sn_ad_title'", TextView.class);
    target.sn_ad_address = Utils.findOptionalViewAsType(source, R.id.sn_ad_address, "field 'sn_ad_address'", TextView.class);
    target.su_scroll = Utils.findOptionalViewAsType(source, R.id.su_scroll, "field 'su_scroll'", ScrollView.class);
    target.addressLayout = Utils.findOptionalViewAsType(source, R.id.addressLayout, "field 'addressLayout'", AutoLinearLayout.class);
    // Looked up directly rather than through the optional helper because the same instance is
    // needed for both the field and the listener.
    view = source.findViewById(R.id.signUpBtn);
    target.signUpBtn = Utils.castView(view, R.id.signUpBtn, "field 'signUpBtn'", TextView.class);
    // Only a view that exists is remembered and given a listener, which is why unbind checks for
    // null before detaching.
    if (view != null) {
      view7f090936 = view;
      // The debouncing listener drops repeat clicks that arrive before the main thread runs again,
      // so a fast double tap calls OnClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.asbg_all = Utils.findOptionalViewAsType(source, R.id.asbg_all, "field 'asbg_all'", AutoFrameLayout.class);
    target.asbg_img = Utils.findOptionalViewAsType(source, R.id.asbg_img, "field 'asbg_img'", ImageView.class);
    target.asbg_btn = Utils.findOptionalViewAsType(source, R.id.asbg_btn, "field 'asbg_btn'", AutoLinearLayout.class);
    // view1 and view2 are plain View fields, so no type check or cast is involved.
    target.view1 = source.findViewById(R.id.view1);
    target.view2 = source.findViewById(R.id.view2);
    // backLayout only receives a listener. It shares OnClick with the sign-up button, so OnClick
    // has to tell the two apart by view id.
    view = source.findViewById(R.id.backLayout);
    if (view != null) {
      view7f090176 = view;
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
    // Copying to a local and clearing the field before anything else makes the check on entry
    // reject any second call.
    SignUpV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a new binding added above needs
    // a matching line in this list.
    target.time = null;
    target.timeLayout = null;
    target.waitingViewText = null;
    target.viewPager = null;
    target.answerTop = null;
    target.answerTime = null;
    target.type = null;
    target.progressbar = null;
    target.waitImg = null;
    target.title = null;
    target.headView = null;
    target.numText = null;
    target.nameText = null;
    target.schoolText = null;
    target.classText = null;
    target.des = null;
    target.icon = null;
    target.textText = null;
    target.titleSHow = null;
    target.sn_ad_select = null;
    target.sn_ad_show = null;
    target.sn_ad_title = null;
    target.sn_ad_address = null;
    target.su_scroll = null;
    target.addressLayout = null;
    target.signUpBtn = null;
    target.asbg_all = null;
    target.asbg_img = null;
    target.asbg_btn = null;
    target.view1 = null;
    target.view2 = null;

    // Listeners are removed through the references saved at bind time, because the activity's
    // fields are already null at this point.
    if (view7f090936 != null) {
      view7f090936.setOnClickListener(null);
      view7f090936 = null;
    }
    if (view7f090176 != null) {
      view7f090176.setOnClickListener(null);
      view7f090176 = null;
    }
  }
}
