/*
 * Connects a LiveNewActivity to the views of its inflated layout. The constructor looks up each id
 * under a source view and stores the result in the activity's fields. Seven of the views also get
 * a click listener, and every listener forwards the clicked view to the activity's single OnClick
 * method. Those seven views are also kept in this object's own fields. unbind later clears the
 * activity's fields and removes those listeners. Bind once after the layout is in place, and call
 * unbind at most once.
 */
package towin.xzs.v2.live;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import towin.xzs.v2.View.XCDanmuV2View;

public class LiveNewActivity_ViewBinding implements Unbinder {
  private LiveNewActivity target;

  /**
   * Each private View field holds a view that was given a click listener, so unbind can detach it
   * later. The field is null when the layout has no view with that id.
   */
  private View messageListView;

  private View seeResultView;

  private View rankingImgView;

  private View liveRootView;

  private View shareBtnView;

  private View quitView;

  private View rileBtnView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   * Otherwise every lookup returns null, and the fields stay null without any error.
   */
  public LiveNewActivity_ViewBinding(LiveNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched by id. Each lookup finds the first matching view in its
   * subtree.
   */
  public LiveNewActivity_ViewBinding(final LiveNewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id leaves the field null instead of throwing. A view of a different class throws
    // IllegalStateException, and the message includes the quoted field description.
    target.headLayout = Utils.findOptionalViewAsType(source, R.id.headLayout, "field 'headLayout'", LinearLayout.class);
    // Uses a plain findViewById so that one lookup both fills the typed field and gives the
    // listener its view. castView lets a null view through.
    view = source.findViewById(R.id.messageList);
    target.messageList = Utils.castView(view, R.id.messageList, "field 'messageList'", RecyclerView.class);
    if (view != null) {
      messageListView = view;
      // The debouncing listener drops a second click that arrives before its posted reset runs, so
      // a quick double tap reaches OnClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the clicked view itself, so the single OnClick handler can tell the seven click
          // sources apart.
          target.OnClick(p0);
        }
      });
    }
    target.peopleRoot = Utils.findOptionalViewAsType(source, R.id.peopleRoot, "field 'peopleRoot'", AutoFrameLayout.class);
    target.mView = Utils.findOptionalViewAsType(source, R.id.video_view, "field 'mView'", TXCloudVideoView.class);
    target.sentEdit = Utils.findOptionalViewAsType(source, R.id.sentEdit, "field 'sentEdit'", EditText.class);
    target.noLiveRoot = Utils.findOptionalViewAsType(source, R.id.noLiveRoot, "field 'noLiveRoot'", AutoFrameLayout.class);
    target.waitingBg = Utils.findOptionalViewAsType(source, R.id.waitingBg, "field 'waitingBg'", ImageView.class);
    target.waitingRoot = Utils.findOptionalViewAsType(source, R.id.waitingRoot, "field 'waitingRoot'", AutoLinearLayout.class);
    target.myHead = Utils.findOptionalViewAsType(source, R.id.myHead, "field 'myHead'", RoundedImageView.class);
    target.nameText = Utils.findOptionalViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.liveStatueLayout = Utils.findOptionalViewAsType(source, R.id.liveStatueLayout, "field 'liveStatueLayout'", AutoLinearLayout.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.value = Utils.findOptionalViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.peopleNum = Utils.findOptionalViewAsType(source, R.id.peopleNum, "field 'peopleNum'", TextView.class);
    target.headList = Utils.findOptionalViewAsType(source, R.id.headList, "field 'headList'", HorizontalScrollView.class);
    target.danMuView = Utils.findOptionalViewAsType(source, R.id.danMuView, "field 'danMuView'", XCDanmuV2View.class);
    target.player = Utils.findOptionalViewAsType(source, R.id.player, "field 'player'", CustomerVideoView.class);
    target.playerRoot = Utils.findOptionalViewAsType(source, R.id.playerRoot, "field 'playerRoot'", FrameLayout.class);
    // seeResult is both a typed field and a click source, so it follows the same two-step lookup
    // as messageList.
    view = source.findViewById(R.id.seeResult);
    target.seeResult = Utils.castView(view, R.id.seeResult, "field 'seeResult'", AutoLinearLayout.class);
    if (view != null) {
      seeResultView = view;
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
      rankingImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    // live_root has no activity field. The view is kept only here, so that its listener can be
    // removed in unbind.
    view = source.findViewById(R.id.live_root);
    if (view != null) {
      liveRootView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    // shareBtn, quit and rileBtn likewise exist only as click sources. If the layout lacks one of
    // them, that view simply gets no handler.
    view = source.findViewById(R.id.shareBtn);
    if (view != null) {
      shareBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.quit);
    if (view != null) {
      quitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.rileBtn);
    if (view != null) {
      rileBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
  }

  /**
   * Undoes the constructor. It clears the activity's view fields, then detaches every stored
   * listener.
   */
  @Override
  public void unbind() {
    LiveNewActivity target = this.target;
    // target is set to null before anything else, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null, so they must not be used
    // after unbind.
    target.headLayout = null;
    target.messageList = null;
    target.peopleRoot = null;
    target.mView = null;
    target.sentEdit = null;
    target.noLiveRoot = null;
    target.waitingBg = null;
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

    // Removing the listener breaks the reference each anonymous listener holds to the activity.
    // Clearing the field then lets the view itself be released.
    if (messageListView != null) {
      messageListView.setOnClickListener(null);
      messageListView = null;
    }
    if (seeResultView != null) {
      seeResultView.setOnClickListener(null);
      seeResultView = null;
    }
    if (rankingImgView != null) {
      rankingImgView.setOnClickListener(null);
      rankingImgView = null;
    }
    if (liveRootView != null) {
      liveRootView.setOnClickListener(null);
      liveRootView = null;
    }
    if (shareBtnView != null) {
      shareBtnView.setOnClickListener(null);
      shareBtnView = null;
    }
    if (quitView != null) {
      quitView.setOnClickListener(null);
      quitView = null;
    }
    if (rileBtnView != null) {
      rileBtnView.setOnClickListener(null);
      rileBtnView = null;
    }
  }
}
