/*
 * Looks up the views of a LiveV2LandActivity layout, stores them in the activity's fields, and
 * wires eight of those views so that a click is passed to the activity's single OnClick handler.
 * The binding keeps its own reference to each clicked view, so unbind can still detach the
 * listeners after it has nulled the activity's fields. A missing view is tolerated at every step:
 * the field stays null and a listener is attached only when the view exists. unbind may be called
 * once; a second call throws.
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

public class LiveV2LandActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private LiveV2LandActivity target;

    /**
     * Each of these fields holds a view that received a click listener, or stays null if that view
     * was absent, so unbind detaches exactly the listeners that were attached. This one holds the
     * messageList view.
     */
    private View view7f090687;
    /**
     * Holds the clicked rankingImg view.
     */
    private View view7f0908b9;
    /**
     * Holds the clicked uploadRoot view.
     */
    private View view7f090a6d;
    /**
     * Holds the clicked live_root view.
     */
    private View view7f090629;
    /**
     * Holds the clicked quit view.
     */
    private View view7f0908b4;
    /**
     * Holds the clicked seeClickRoot view.
     */
    private View view7f09090b;
    /**
     * Holds the clicked rileBtn view.
     */
    private View view7f0908d6;
    /**
     * Holds the clicked matchRoot view.
     */
    private View view7f090662;

    /**
     * Searches the window's decor view, so the activity must already have set its content view.
     * Otherwise the lookups find nothing and every field stays null.
     */
    public LiveV2LandActivity_ViewBinding(LiveV2LandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it and call it long after this
     * constructor returns.
     */
    public LiveV2LandActivity_ViewBinding(final LiveV2LandActivity target, View source) {
        this.target = target;

        // This is an optional lookup. If the layout has no such view, the field becomes null
        // instead of the bind failing, so any code using these fields must allow for null.
        target.headLayout = Utils.findOptionalViewAsType(source, R.id.headLayout, "field 'headLayout'", LinearLayout.class);
        View view;
        // A view that also takes a click listener is looked up with plain findViewById, so that
        // the same reference can be cast into the field and kept for unbind. Casting a null view
        // leaves the field null.
        view = source.findViewById(R.id.messageList);
        target.messageList = Utils.castView(view, R.id.messageList, "field 'messageList'", RecyclerView.class);
        // The listener and the saved reference are set only for a view that exists, which lets
        // unbind's null checks skip absent views.
        if (view != null) {
            view7f090687 = view;
            // The debouncing listener drops a repeat click that arrives before the previous one
            // has been handled. All eight listeners call the same OnClick, so OnClick can tell the
            // sources apart only by the view it receives.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClick(p0);
                }
            });
        }
        target.peopleRoot = Utils.findOptionalViewAsType(source, R.id.peopleRoot, "field 'peopleRoot'", AutoFrameLayout.class);
        // The field name and the layout id differ here: the field is mView, but the id it reads is
        // video_view.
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
        target.seeResult = Utils.findOptionalViewAsType(source, R.id.seeResult, "field 'seeResult'", AutoLinearLayout.class);

        // Same pattern as messageList: a typed field plus a click passed on to OnClick.
        view = source.findViewById(R.id.rankingImg);
        target.rankingImg = Utils.castView(view, R.id.rankingImg, "field 'rankingImg'", ImageView.class);
        if (view != null) {
            view7f0908b9 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClick(p0);
                }
            });
        }
        target.ggText = Utils.findOptionalViewAsType(source, R.id.ggText, "field 'ggText'", TextView.class);

        // uploadRoot is both a field and a click source. The saved reference lets unbind remove
        // its listener after the field has been nulled.
        view = source.findViewById(R.id.uploadRoot);
        target.uploadRoot = Utils.castView(view, R.id.uploadRoot, "field 'uploadRoot'", AutoFrameLayout.class);
        if (view != null) {
            view7f090a6d = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClick(p0);
                }
            });
        }

        target.lv2_bottom_ctrl = Utils.findOptionalViewAsType(source, R.id.lv2_bottom_ctrl, "field 'lv2_bottom_ctrl'", AutoRelativeLayout.class);
        target.lv2_top_ctrl = Utils.findOptionalViewAsType(source, R.id.lv2_top_ctrl, "field 'lv2_top_ctrl'", AutoLinearLayout.class);
        target.container_4_up = Utils.findOptionalViewAsType(source, R.id.container_4_up, "field 'container_4_up'", FrameLayout.class);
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
        // live_root, quit, seeClickRoot, rileBtn and matchRoot have no field on the activity; they
        // are only click sources. For each of them, the saved View is the only reference the
        // binding keeps.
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
        view = source.findViewById(R.id.seeClickRoot);
        if (view != null) {
            view7f09090b = view;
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
        view = source.findViewById(R.id.matchRoot);
        if (view != null) {
            view7f090662 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClick(p0);
                }
            });
        }
    }

    /**
     * target is cleared before the fields, so a second call hits the null check and throws instead
     * of touching the activity again.
     */
    @Override
    public void unbind() {
        LiveV2LandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field, so the activity stops referencing the layout's views. Any read
        // of these fields after unbind sees null.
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
        target.rankingImg = null;
        target.ggText = null;
        target.uploadRoot = null;
        target.lv2_bottom_ctrl = null;
        target.lv2_top_ctrl = null;
        target.container_4_up = null;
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

        // Removes each listener, which holds the activity, and drops the saved view. The null
        // check skips views that were missing at bind time.
        if (view7f090687 != null) {
            view7f090687.setOnClickListener(null);
            view7f090687 = null;
        }
        if (view7f0908b9 != null) {
            view7f0908b9.setOnClickListener(null);
            view7f0908b9 = null;
        }
        if (view7f090a6d != null) {
            view7f090a6d.setOnClickListener(null);
            view7f090a6d = null;
        }
        if (view7f090629 != null) {
            view7f090629.setOnClickListener(null);
            view7f090629 = null;
        }
        if (view7f0908b4 != null) {
            view7f0908b4.setOnClickListener(null);
            view7f0908b4 = null;
        }
        if (view7f09090b != null) {
            view7f09090b.setOnClickListener(null);
            view7f09090b = null;
        }
        if (view7f0908d6 != null) {
            view7f0908d6.setOnClickListener(null);
            view7f0908d6 = null;
        }
        if (view7f090662 != null) {
            view7f090662.setOnClickListener(null);
            view7f090662 = null;
        }

    }
}
