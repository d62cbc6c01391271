/*
 * Binds a LiveV2Activity to the views of its layout. The constructor finds each id under a source
 * view and assigns the result to a field on the activity, so lookups for absent ids leave those
 * fields null. Eight views also get a listener that forwards clicks to the activity's one OnClick
 * method. Those eight are kept in this object's own fields so unbind can detach them. unbind
 * clears all bound activity fields and then removes the listeners. Construct the binding after the
 * layout is set, and call unbind no more than once.
 */
package towin.xzs.v2.live;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CustomerVideoView;

public class LiveV2Activity_ViewBinding implements Unbinder {
  private LiveV2Activity target;

  /**
   * The private View fields each record one view that holds a click listener, so unbind can detach
   * it. A field stays null when its id is not in the layout.
   */
  private View messageListView;

  private View rankingImgView;

  private View uploadRootView;

  private View liveRootView;

  private View quitView;

  private View seeClickRootView;

  private View rileBtnView;

  private View matchRootView;

  /**
   * Searches from the window's decor view. If setContentView has not run yet, every lookup misses
   * and every field stays null.
   */
  public LiveV2Activity_ViewBinding(LiveV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root whose subtree is searched for each id. Binding against a different root,
   * such as a fragment view, works the same way.
   */
  public LiveV2Activity_ViewBinding(final LiveV2Activity target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType treats a missing view as allowed and stores null. It throws
    // IllegalStateException only when a view exists but is not the requested class.
    target.headLayout = Utils.findOptionalViewAsType(source, R.id.headLayout, "field 'headLayout'", LinearLayout.class);
    // The view is fetched once and used twice: it is cast into the typed field and it gets the
    // listener. A missing view skips both without error.
    view = source.findViewById(R.id.messageList);
    target.messageList = Utils.castView(view, R.id.messageList, "field 'messageList'", RecyclerView.class);
    if (view != null) {
      messageListView = view;
      // Clicks pass through the debouncing listener, which discards another click until its posted
      // reset runs. A rapid double tap therefore calls OnClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the clicked view to the shared handler. This one OnClick receives the events
          // from all eight click sources.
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
    target.player = Utils.findOptionalViewAsType(source, R.id.player, "field 'player'", CustomerVideoView.class);
    // seeResult gets no click listener in this binding, so tapping it does not reach OnClick from
    // here.
    target.seeResult = Utils.findOptionalViewAsType(source, R.id.seeResult, "field 'seeResult'", AutoLinearLayout.class);
    target.card_error = Utils.findOptionalViewAsType(source, R.id.card_error, "field 'card_error'", AutoRelativeLayout.class);
    // rankingImg is cast to ImageView. If the layout defines it as some other class, binding fails
    // with IllegalStateException at this line.
    view = source.findViewById(R.id.rankingImg);
    target.rankingImg = Utils.castView(view, R.id.rankingImg, "field 'rankingImg'", ImageView.class);
    if (view != null) {
      rankingImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.ggText = Utils.findOptionalViewAsType(source, R.id.ggText, "field 'ggText'", TextView.class);
    // uploadRoot is both a typed field and a click source, so it uses the two-step lookup, like
    // messageList and rankingImg.
    view = source.findViewById(R.id.uploadRoot);
    target.uploadRoot = Utils.castView(view, R.id.uploadRoot, "field 'uploadRoot'", AutoFrameLayout.class);
    if (view != null) {
      uploadRootView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    // These lookups are all optional. A layout variant that omits the upload progress or chat
    // views leaves the matching fields null, and the activity must check for null before using
    // them.
    target.lv2_bottom_ctrl = Utils.findOptionalViewAsType(source, R.id.lv2_bottom_ctrl, "field 'lv2_bottom_ctrl'", AutoRelativeLayout.class);
    target.lv2_top_ctrl = Utils.findOptionalViewAsType(source, R.id.lv2_top_ctrl, "field 'lv2_top_ctrl'", AutoFrameLayout.class);
    target.lv2_char = Utils.findOptionalViewAsType(source, R.id.lv2_char, "field 'lv2_char'", LinearLayout.class);
    target.lv2_char_close = Utils.findOptionalViewAsType(source, R.id.lv2_char_close, "field 'lv2_char_close'", ImageView.class);
    target.lv2_char_name = Utils.findOptionalViewAsType(source, R.id.lv2_char_name, "field 'lv2_char_name'", TextView.class);
    target.lv2_char_2phone = Utils.findOptionalViewAsType(source, R.id.lv2_char_2phone, "field 'lv2_char_2phone'", TextView.class);
    target.container2 = Utils.findOptionalViewAsType(source, R.id.container2, "field 'container2'", FrameLayout.class);
    target.kefu = Utils.findOptionalViewAsType(source, R.id.kefu, "field 'kefu'", LinearLayout.class);
    target.kefu_red = Utils.findOptionalViewAsType(source, R.id.kefu_red, "field 'kefu_red'", ImageView.class);
    target.upimg_body = Utils.findOptionalViewAsType(source, R.id.upimg_body, "field 'upimg_body'", AutoRelativeLayout.class);
    target.upimg_pro_body = Utils.findOptionalViewAsType(source, R.id.upimg_pro_body, "field 'upimg_pro_body'", AutoLinearLayout.class);
    target.upimg_progress = Utils.findOptionalViewAsType(source, R.id.upimg_progress, "field 'upimg_progress'", ProgressBar.class);
    target.upimg_pro_txt = Utils.findOptionalViewAsType(source, R.id.upimg_pro_txt, "field 'upimg_pro_txt'", TextView.class);
    target.upimg_state_txt = Utils.findOptionalViewAsType(source, R.id.upimg_state_txt, "field 'upimg_state_txt'", TextView.class);
    target.up_img_img_bd = Utils.findOptionalViewAsType(source, R.id.up_img_img_bd, "field 'up_img_img_bd'", AutoRelativeLayout.class);
    target.up_img_img = Utils.findOptionalViewAsType(source, R.id.up_img_img, "field 'up_img_img'", ImageView.class);
    // live_root, quit, seeClickRoot, rileBtn and matchRoot have no activity fields. Each exists
    // only as a click source, and its view is kept here just so its listener can be removed in
    // unbind.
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
    view = source.findViewById(R.id.seeClickRoot);
    if (view != null) {
      seeClickRootView = view;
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
    // matchRoot is the last click source. Any id missing from the layout simply ends up without a
    // handler and without a stored view.
    view = source.findViewById(R.id.matchRoot);
    if (view != null) {
      matchRootView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
  }

  /**
   * Reverses the constructor's work: every activity field it assigned is set to null, and every
   * stored listener is detached.
   */
  @Override
  public void unbind() {
    LiveV2Activity target = this.target;
    // Because target is cleared on the next line, a repeated unbind hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity keeps its fields after unbind, but they read as null. Code that runs later,
    // such as upload progress callbacks, must not dereference them.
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
    target.player = null;
    target.seeResult = null;
    target.card_error = null;
    target.rankingImg = null;
    target.ggText = null;
    target.uploadRoot = null;
    target.lv2_bottom_ctrl = null;
    target.lv2_top_ctrl = null;
    target.lv2_char = null;
    target.lv2_char_close = null;
    target.lv2_char_name = null;
    target.lv2_char_2phone = null;
    target.container2 = null;
    target.kefu = null;
    target.kefu_red = null;
    target.upimg_body = null;
    target.upimg_pro_body = null;
    target.upimg_progress = null;
    target.upimg_pro_txt = null;
    target.upimg_state_txt = null;
    target.up_img_img_bd = null;
    target.up_img_img = null;

    // Each stored listener captures the activity. Removing the listener and clearing the field
    // ends both the view-to-activity reference and this object's reference to the view.
    if (messageListView != null) {
      messageListView.setOnClickListener(null);
      messageListView = null;
    }
    if (rankingImgView != null) {
      rankingImgView.setOnClickListener(null);
      rankingImgView = null;
    }
    if (uploadRootView != null) {
      uploadRootView.setOnClickListener(null);
      uploadRootView = null;
    }
    if (liveRootView != null) {
      liveRootView.setOnClickListener(null);
      liveRootView = null;
    }
    if (quitView != null) {
      quitView.setOnClickListener(null);
      quitView = null;
    }
    if (seeClickRootView != null) {
      seeClickRootView.setOnClickListener(null);
      seeClickRootView = null;
    }
    if (rileBtnView != null) {
      rileBtnView.setOnClickListener(null);
      rileBtnView = null;
    }
    if (matchRootView != null) {
      matchRootView.setOnClickListener(null);
      matchRootView = null;
    }
  }
}
