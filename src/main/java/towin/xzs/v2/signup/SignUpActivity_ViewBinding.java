/*
 * Looks up the views of a SignUpActivity by resource id and stores them in the activity's fields.
 * It also sends taps on the sign-up button and the back layout to the activity's shared OnClick.
 * Lookups search the decor view or the given root, so the layout must already be inflated. Any id
 * that is not found leaves its field null instead of failing. unbind reverses the work: it clears
 * every field it set and detaches both listeners, and it can run only once.
 */
package towin.xzs.v2.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CustomViewPager;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private SignUpActivity target;

  /**
   * Set only when the sign-up button was found, so unbind knows whether there is a listener to
   * detach; the next field does the same for the back layout.
   */
  private View view2131296643;

  private View view2131296419;

  /**
   * Binds against the whole window decor view, so this must run after setContentView.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    // Each optional lookup returns null when the id is absent and fails only if the found view has
    // another type; the quoted string names the field in that error.
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeLayout = Utils.findOptionalViewAsType(source, R.id.timeLayout, "field 'timeLayout'", AutoFrameLayout.class);
    target.waitingViewText = Utils.findOptionalViewAsType(source, R.id.waitingViewText, "field 'waitingViewText'", AutoLinearLayout.class);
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
    // The id text is stored in the field textText, so the field name and the id differ here.
    target.textText = Utils.findOptionalViewAsType(source, R.id.text, "field 'textText'", TextView.class);
    // The button is looked up once and reused both to fill the field and to attach the listener.
    View view = source.findViewById(R.id.signUpBtn);
    target.signUpBtn = Utils.castView(view, R.id.signUpBtn, "field 'signUpBtn'", TextView.class);
    if (view != null) {
      view2131296643 = view;
      // The debouncing listener drops a tap that arrives while an earlier tap is still being
      // handled, then forwards the tapped view to the shared OnClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    // backLayout gets a listener but no field; the activity tells the two views apart by id inside
    // OnClick.
    view = source.findViewById(R.id.backLayout);
    if (view != null) {
      view2131296419 = view;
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
    SignUpActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.signUpBtn = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    if (view2131296643 != null) {
      view2131296643.setOnClickListener(null);
      view2131296643 = null;
    }
    if (view2131296419 != null) {
      view2131296419.setOnClickListener(null);
      view2131296419 = null;
    }
  }
}
