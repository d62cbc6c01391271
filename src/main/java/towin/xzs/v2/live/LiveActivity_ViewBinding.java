/*
 * Binds LiveActivity's widgets from a root view and routes clicks on seven views to its OnClick
 * method. Every lookup is optional, so a layout that lacks an id leaves that field null or skips
 * that listener instead of failing. Each clickable view is also kept in a private field so unbind
 * can remove its listener. unbind nulls the activity fields and must run only once per binding.
 */
package towin.xzs.v2.live;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CustomerVideoView;
import towin.xzs.v2.View.XCDanmuView;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  /**
   * References to the views that received click listeners; unbind uses them to detach those
   * listeners, and they stay null for views absent from the layout.
   */
  private View view7f090687;

  private View view7f09090c;

  private View view7f0908b9;

  private View view7f090629;

  private View view7f09091b;

  private View view7f0908b4;

  private View view7f0908d6;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Uses the window's decor view as root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType yields null when the id is missing rather than throwing, and casts
    // the view to the declared type otherwise.
    target.headLayout = Utils.findOptionalViewAsType(source, R.id.headLayout, "field 'headLayout'", FrameLayout.class);
    // Clickable fields are fetched with findViewById so the same view can be cast into the field
    // and given a listener. castView passes a null view through, and the null check skips the
    // listener.
    view = source.findViewById(R.id.messageList);
    target.messageList = Utils.castView(view, R.id.messageList, "field 'messageList'", RecyclerView.class);
    if (view != null) {
      view7f090687 = view;
      // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
      // thread has run, so quick repeated taps reach OnClick once. Every click handler here calls
      // the same target.OnClick with the clicked view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.peopleRoot = Utils.findOptionalViewAsType(source, R.id.peopleRoot, "field 'peopleRoot'", AutoFrameLayout.class);
    target.mView = Utils.findOptionalViewAsType(source, R.id.video_view, "field 'mView'", TXCloudVideoView.class);
    target.sentEdit = Utils.findOptionalViewAsType(source, R.id.sentEdit, "field 'sentEdit'", EditText.class);
    target.noLiveRoot = Utils.findOptionalViewAsType(source, R.id.noLiveRoot, "field 'noLiveRoot'", AutoFrameLayout.class);
    target.waitingRoot = Utils.findOptionalViewAsType(source, R.id.waitingRoot, "field 'waitingRoot'", AutoLinearLayout.class);
    target.myHead = Utils.findOptionalViewAsType(source, R.id.myHead, "field 'myHead'", RoundedImageView.class);
    target.nameText = Utils.findOptionalViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.liveStatueLayout = Utils.findOptionalViewAsType(source, R.id.liveStatueLayout, "field 'liveStatueLayout'", AutoLinearLayout.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.value = Utils.findOptionalViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.peopleNum = Utils.findOptionalViewAsType(source, R.id.peopleNum, "field 'peopleNum'", TextView.class);
    target.headList = Utils.findOptionalViewAsType(source, R.id.headList, "field 'headList'", HorizontalScrollView.class);
    target.danMuView = Utils.findOptionalViewAsType(source, R.id.danMuView, "field 'danMuView'", XCDanmuView.class);
    target.player = Utils.findOptionalViewAsType(source, R.id.player, "field 'player'", CustomerVideoView.class);
    target.playerRoot = Utils.findOptionalViewAsType(source, R.id.playerRoot, "field 'playerRoot'", FrameLayout.class);
    view = source.findViewById(R.id.seeResult);
    target.seeResult = Utils.castView(view, R.id.seeResult, "field 'seeResult'", AutoLinearLayout.class);
    if (view != null) {
      view7f09090c = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.rankingImg);
    target.rankingImg = Utils.castView(view, R.id.rankingImg, "field 'rankingImg'", AutoFrameLayout.class);
    if (view != null) {
      view7f0908b9 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    // live_root gets a click listener but no activity field.
    view = source.findViewById(R.id.live_root);
    if (view != null) {
      view7f090629 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.shareBtn);
    if (view != null) {
      view7f09091b = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.quit);
    if (view != null) {
      view7f0908b4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.rileBtn);
    if (view != null) {
      view7f0908d6 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw rather than repeat the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.messageList = null;
    target.peopleRoot = null;
    target.mView = null;
    target.sentEdit = null;
    target.noLiveRoot = null;
    target.waitingRoot = null;
    target.myHead = null;
    target.nameText = null;
    target.liveStatueLayout = null;
    target.name = null;
    target.value = null;
    target.time = null;
    target.peopleNum = null;
    target.headList = null;
    target.danMuView = null;
    target.player = null;
    target.playerRoot = null;
    target.seeResult = null;
    target.rankingImg = null;

    // Each listener captures the activity, so removing it and dropping the stored view stops the
    // views from keeping the activity reachable after unbind.
    if (view7f090687 != null) {
      view7f090687.setOnClickListener(null);
      view7f090687 = null;
    }
    if (view7f09090c != null) {
      view7f09090c.setOnClickListener(null);
      view7f09090c = null;
    }
    if (view7f0908b9 != null) {
      view7f0908b9.setOnClickListener(null);
      view7f0908b9 = null;
    }
    if (view7f090629 != null) {
      view7f090629.setOnClickListener(null);
      view7f090629 = null;
    }
    if (view7f09091b != null) {
      view7f09091b.setOnClickListener(null);
      view7f09091b = null;
    }
    if (view7f0908b4 != null) {
      view7f0908b4.setOnClickListener(null);
      view7f0908b4 = null;
    }
    if (view7f0908d6 != null) {
      view7f0908d6.setOnClickListener(null);
      view7f0908d6 = null;
    }
  }
}
