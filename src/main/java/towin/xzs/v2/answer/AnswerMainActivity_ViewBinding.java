/*
 * Connects AnswerMainActivity to its layout. Each field is looked up by id under the source view,
 * and a view that is absent leaves its field null instead of failing. It also forwards page
 * selections on the pager to onPageSelected and debounced clicks on backLayout to OnClick. unbind
 * reverses all of this, clearing the fields and detaching both listeners, and it can succeed only
 * once.
 */
package towin.xzs.v2.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CustomViewPager;

/**
 * Keeps target and the two views that received listeners, so unbind can later detach exactly those
 * listeners.
 */
public class AnswerMainActivity_ViewBinding implements Unbinder {
  private AnswerMainActivity target;

  private View view7f0905f8;

  private ViewPager.OnPageChangeListener view7f0905f8OnPageChangeListener;

  private View view7f090176;

  /**
   * Searches the window's decor view, so the activity's content must already be set, as onCreate
   * does by calling setContentView before ButterKnife.bind.
   */
  public AnswerMainActivity_ViewBinding(AnswerMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerMainActivity_ViewBinding(final AnswerMainActivity target, View source) {
    this.target = target;

    View view;
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeLayout = Utils.findOptionalViewAsType(source, R.id.timeLayout, "field 'timeLayout'", AutoFrameLayout.class);
    target.waitingViewText = Utils.findOptionalViewAsType(source, R.id.waitingViewText, "field 'waitingViewText'", AutoLinearLayout.class);
    // If no jazzy_pager view exists, viewPager ends up null and no page listener is registered.
    view = source.findViewById(R.id.jazzy_pager);
    target.viewPager = Utils.castView(view, R.id.jazzy_pager, "field 'viewPager'", CustomViewPager.class);
    if (view != null) {
      view7f0905f8 = view;
      // Only page selection is forwarded; scroll and scroll-state callbacks are ignored.
      view7f0905f8OnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
          target.onPageSelected(position);
        }
      };
      ((ViewPager) view).addOnPageChangeListener(view7f0905f8OnPageChangeListener);
    }
    target.answerTop = Utils.findOptionalViewAsType(source, R.id.answer_top, "field 'answerTop'", AutoFrameLayout.class);
    target.answerTime = Utils.findOptionalViewAsType(source, R.id.answerTime, "field 'answerTime'", TextView.class);
    target.type = Utils.findOptionalViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.progressbar = Utils.findOptionalViewAsType(source, R.id.progressbar, "field 'progressbar'", CircularProgressBar.class);
    target.waitImg = Utils.findOptionalViewAsType(source, R.id.waitImg, "field 'waitImg'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.timeText = Utils.findOptionalViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.numText = Utils.findOptionalViewAsType(source, R.id.numText, "field 'numText'", TextView.class);
    target.numWaiting = Utils.findOptionalViewAsType(source, R.id.numWaiting, "field 'numWaiting'", TextView.class);
    target.allNum = Utils.findOptionalViewAsType(source, R.id.allNum, "field 'allNum'", TextView.class);
    view = source.findViewById(R.id.backLayout);
    if (view != null) {
      view7f090176 = view;
      // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
      // on back reaches OnClick once.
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
    AnswerMainActivity target = this.target;
    // target is cleared right after the check, so a second unbind throws instead of clearing the
    // fields again.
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
    target.name = null;
    target.head = null;
    target.timeText = null;
    target.numText = null;
    target.numWaiting = null;
    target.allNum = null;

    // Listeners exist only on views that were found, so the null checks skip views that were
    // missing at bind time.
    if (view7f0905f8 != null) {
      ((ViewPager) view7f0905f8).removeOnPageChangeListener(view7f0905f8OnPageChangeListener);
      view7f0905f8OnPageChangeListener = null;
      view7f0905f8 = null;
    }
    if (view7f090176 != null) {
      view7f090176.setOnClickListener(null);
      view7f090176 = null;
    }
  }
}
