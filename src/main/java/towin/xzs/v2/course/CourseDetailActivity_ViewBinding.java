/*
 * Binds CourseDetailActivity's views for ButterKnife and wires its clickable views to the
 * activity. The constructor looks up each view under a root view and stores most of them in the
 * activity's fields. For nine clickable views it also keeps its own reference and attaches a
 * debouncing listener that passes the clicked view to target.OnClick. unbind undoes both steps: it
 * nulls the activity's fields, then detaches each stored listener. A binder can be unbound only
 * once.
 */
package towin.xzs.v2.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.play.SuperPlayerViewV2;
import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoFrameLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CustomExpandableListView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind checks it to detect a repeated call.
   */
  private CourseDetailActivity target;

  /**
   * Each of these fields holds a view that was given a click listener, so unbind can remove that
   * listener. A field stays null when the layout lacks its view.
   */
  private View view7f0909c4;

  private View view7f0909c3;

  private View view7f090174;

  private View view7f090217;

  private View view7f090a55;

  private View view7f090827;

  private View view7f0906e0;

  private View view7f0903c3;

  private View view7f09091c;

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for the views that need both a lookup and a listener.
    View view;
    // Optional lookups leave the field null when the id is missing, so the activity sees null for
    // any view its layout lacks.
    target.scrollview = Utils.findOptionalViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.backBtn = Utils.findOptionalViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleText = Utils.findOptionalViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.typeText = Utils.findOptionalViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
    target.tabImg = Utils.findOptionalViewAsType(source, R.id.tabImg, "field 'tabImg'", FrameLayout.class);
    // The view is looked up directly so the same reference can fill the field and, when present,
    // get a listener.
    view = source.findViewById(R.id.tab_detail);
    // castView checks the found view's type, and casting a missing view gives null, so an absent
    // tab_detail leaves the field null.
    target.tab_detail = Utils.castView(view, R.id.tab_detail, "field 'tab_detail'", TextView.class);
    if (view != null) {
      view7f0909c4 = view;
      // DebouncingOnClickListener drops clicks that come in quick succession. Every listener here
      // calls the same OnClick with the clicked view, so one handler serves all nine views.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tab_book);
    target.tab_book = Utils.castView(view, R.id.tab_book, "field 'tab_book'", TextView.class);
    if (view != null) {
      view7f0909c3 = view;
      // Same wiring as tab_detail: the field, the saved reference and a forwarding listener.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.contentTv = Utils.findOptionalViewAsType(source, R.id.textView, "field 'contentTv'", TextView.class);
    target.courseList = Utils.findOptionalViewAsType(source, R.id.couseList, "field 'courseList'", CustomExpandableListView.class);
    target.sub_title = Utils.findOptionalViewAsType(source, R.id.sub_title, "field 'sub_title'", TextView.class);
    target.studyNum = Utils.findOptionalViewAsType(source, R.id.studyNum, "field 'studyNum'", TextView.class);
    target.headLayout = Utils.findOptionalViewAsType(source, R.id.headLayout, "field 'headLayout'", FrameLayout.class);
    target.price = Utils.findOptionalViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.original_price = Utils.findOptionalViewAsType(source, R.id.original_price, "field 'original_price'", TextView.class);
    target.banner = Utils.findOptionalViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerImg = Utils.findOptionalViewAsType(source, R.id.bannerImg, "field 'bannerImg'", ImageView.class);
    target.collText = Utils.findOptionalViewAsType(source, R.id.collText, "field 'collText'", TextView.class);
    target.collImg = Utils.findOptionalViewAsType(source, R.id.collImg, "field 'collImg'", ImageView.class);
    target.superVodPlayerView = Utils.findOptionalViewAsType(source, R.id.superVodPlayerView, "field 'superVodPlayerView'", SuperPlayerViewV2.class);
    target.headList = Utils.findOptionalViewAsType(source, R.id.headList, "field 'headList'", HorizontalScrollView.class);
    target.videoRoot = Utils.findOptionalViewAsType(source, R.id.videoRoot, "field 'videoRoot'", AutoFrameLayout.class);
    target.loadingView = Utils.findOptionalViewAsType(source, R.id.loadingView, "field 'loadingView'", AVLoadingIndicatorView.class);
    target.loadingLayout = Utils.findOptionalViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    target.downImg = Utils.findOptionalViewAsType(source, R.id.downImg, "field 'downImg'", ImageView.class);
    target.payFrame = Utils.findOptionalViewAsType(source, R.id.payFrame, "field 'payFrame'", FrameLayout.class);
    target.cd_title = Utils.findOptionalViewAsType(source, R.id.cd_title, "field 'cd_title'", TextView.class);
    // From here on the views get only a listener, with no field on the activity.
    view = source.findViewById(R.id.backFram);
    if (view != null) {
      view7f090174 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.collLayout);
    if (view != null) {
      view7f090217 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.twLayout);
    if (view != null) {
      view7f090a55 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.payBtn);
    if (view != null) {
      view7f090827 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.moreFram);
    if (view != null) {
      view7f0906e0 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.fullBtn);
    if (view != null) {
      view7f0903c3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.shareLayout);
    if (view != null) {
      view7f09091c = view;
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
    // Copies target to a local before nulling the field, so the clearing below still reaches the
    // activity.
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of running the cleanup twice.
    this.target = null;

    // Dropping the view references means the activity no longer holds its views after unbind.
    target.scrollview = null;
    target.backBtn = null;
    target.titleText = null;
    target.typeText = null;
    target.tabImg = null;
    target.tab_detail = null;
    target.tab_book = null;
    target.contentTv = null;
    target.courseList = null;
    target.sub_title = null;
    target.studyNum = null;
    target.headLayout = null;
    target.price = null;
    target.original_price = null;
    target.banner = null;
    target.bannerImg = null;
    target.collText = null;
    target.collImg = null;
    target.superVodPlayerView = null;
    target.headList = null;
    target.videoRoot = null;
    target.loadingView = null;
    target.loadingLayout = null;
    target.downImg = null;
    target.payFrame = null;
    target.cd_title = null;

    // Listeners are removed as well, because each anonymous listener captures the final target and
    // would keep the activity reachable from its views. The null checks skip views the layout did
    // not contain.
    if (view7f0909c4 != null) {
      view7f0909c4.setOnClickListener(null);
      view7f0909c4 = null;
    }
    if (view7f0909c3 != null) {
      view7f0909c3.setOnClickListener(null);
      view7f0909c3 = null;
    }
    if (view7f090174 != null) {
      view7f090174.setOnClickListener(null);
      view7f090174 = null;
    }
    if (view7f090217 != null) {
      view7f090217.setOnClickListener(null);
      view7f090217 = null;
    }
    if (view7f090a55 != null) {
      view7f090a55.setOnClickListener(null);
      view7f090a55 = null;
    }
    if (view7f090827 != null) {
      view7f090827.setOnClickListener(null);
      view7f090827 = null;
    }
    if (view7f0906e0 != null) {
      view7f0906e0.setOnClickListener(null);
      view7f0906e0 = null;
    }
    if (view7f0903c3 != null) {
      view7f0903c3.setOnClickListener(null);
      view7f0903c3 = null;
    }
    if (view7f09091c != null) {
      view7f09091c.setOnClickListener(null);
      view7f09091c = null;
    }
  }
}
