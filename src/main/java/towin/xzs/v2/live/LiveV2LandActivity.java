/*
 * Runs a landscape live-match screen. It plays an RTMP stream with TXLivePlayer and keeps a TCP
 * socket, with a heartbeat thread, for chat and control packets. It also drives a photo-upload
 * flow that submits match work. HTTP requests go through the shared Presenter, and every result
 * returns to success or error keyed by a type string. onCreate reads the intent extras and starts
 * the requests, socket and player; onResume re-checks the stream and card state; onStop and
 * onDestroy tear them down. The card status integer `statue` is the shared state that decides
 * which panel, timer and tap action currently applies.
 */
package towin.xzs.v2.live;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.luck.picture.lib.config.PictureConfig;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.BuglyCarhHelper;
import towin.xzs.v2.Utils.CheckView2Add;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.NetworkUtil;
import towin.xzs.v2.Utils.ParseFilePath;
import towin.xzs.v2.Utils.PicSelectHelper;
import towin.xzs.v2.Utils.ShareUtil;
import towin.xzs.v2.Utils.SoftKeyBoardListener;
import towin.xzs.v2.Utils.SoftKeyboardUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.CustomerVideoView;
import towin.xzs.v2.adapter.MessageListAdapter;
import towin.xzs.v2.album.AlbumSelectActivity;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CardV2Bean;
import towin.xzs.v2.bean.CommitPicBean;
import towin.xzs.v2.bean.FilterBean;
import towin.xzs.v2.bean.GetWXBean;
import towin.xzs.v2.bean.JoinListV2Bean;
import towin.xzs.v2.bean.LiveStatusBean;
import towin.xzs.v2.bean.MatchInfoBean;
import towin.xzs.v2.bean.MessageMatchBean;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.bean.RankingV2Bean;
import towin.xzs.v2.bean.RuleBean;
import towin.xzs.v2.bean.SocketBean;
import towin.xzs.v2.bean.TextMessageBean;
import towin.xzs.v2.bean.TouristBean;
import towin.xzs.v2.dialog.RankingV2Dialig;
import towin.xzs.v2.dialog.RuleDialog;
import towin.xzs.v2.dialog.ToastDialog;
import towin.xzs.v2.dialog.UpImgDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.MyOnClick;
import towin.xzs.v2.match.ImageUpHelperV2;
import towin.xzs.v2.match.MatchDetailActivity;
import towin.xzs.v2.match.bean.QyInfoBean;
import towin.xzs.v2.match.bean.QyInfoResult;
import towin.xzs.v2.my_works.dialog.ImagSelectDialog;
import towin.xzs.v2.nj_english.Ed_PrepareActivity;
import towin.xzs.v2.nj_english.Ed_SignUpActivity;
import towin.xzs.v2.nj_english.PageFactory;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.nj_english.bean.PageBean;
import towin.xzs.v2.nj_english.bean.SubjectBean;
import towin.xzs.v2.nj_english.bean.SubjectResultBean;
import towin.xzs.v2.nj_english.dialog.Ed_RankDialog;
import towin.xzs.v2.socket.CallBackSocketTCP;
import towin.xzs.v2.socket.SocketClient;

/**
 * Implements HttpView so the activity-wide presenter reports each request's outcome to success or
 * error, with the request's type string as the switch key.
 */
public class LiveV2LandActivity extends BaseActivity implements HttpView {
    /**
     * Static, so it is shared by every instance of this activity; onCreate resets it to false on
     * each creation.
     */
    public static boolean isHandClose = false;
    public static final int REQUSET_UP_PIC = 301;
    private static final String GONG_GAO = "系统客服公告";
    @BindView(R.id.video_view)
    TXCloudVideoView mView;//视频播放视图
    @BindView(R.id.time)
    TextView time;//定时器
    @BindView(R.id.value)
    TextView value;//需要显示的内容
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.noLiveRoot)
    AutoFrameLayout noLiveRoot;
    @BindView(R.id.waitingBg)
    ImageView waitingBg;
    @BindView(R.id.waitingRoot)
    AutoLinearLayout waitingRoot;
    @BindView(R.id.peopleNum)
    TextView peopleNum;
    @BindView(R.id.headList)
    HorizontalScrollView headList;
    @BindView(R.id.headLayout)
    LinearLayout headLayout;
    @BindView(R.id.messageList)
    RecyclerView messageList;
    @BindView(R.id.sentEdit)
    EditText sentEdit;
    @BindView(R.id.liveStatueLayout)
    AutoLinearLayout liveStatueLayout;
    @BindView(R.id.player)
    CustomerVideoView player;

    @BindView(R.id.uploadRoot)
    AutoFrameLayout uploadRoot;
    @BindView(R.id.myHead)
    RoundedImageView myHead;
    @BindView(R.id.nameText)
    TextView nameText;

    @BindView(R.id.lv2_bottom_ctrl)
    AutoRelativeLayout lv2_bottom_ctrl;
    @BindView(R.id.lv2_top_ctrl)
    AutoLinearLayout lv2_top_ctrl;
    @BindView(R.id.peopleRoot)
    AutoFrameLayout peopleRoot;
    @BindView(R.id.rankingImg)
    ImageView rankingImg;
    @BindView(R.id.seeResult)
    AutoLinearLayout seeResult;
    @BindView(R.id.ggText)
    TextView ggText;
    @BindView(R.id.container2)
    FrameLayout container2;

    @BindView(R.id.upimg_body)
    AutoRelativeLayout upimg_body;
    @BindView(R.id.up_img_img_bd)
    AutoRelativeLayout up_img_img_bd;
    @BindView(R.id.up_img_img)
    ImageView up_img_img;
    @BindView(R.id.upimg_pro_body)
    AutoLinearLayout upimg_pro_body;
    @BindView(R.id.upimg_pro_txt)
    TextView upimg_pro_txt;
    @BindView(R.id.upimg_progress)
    ProgressBar upimg_progress;
    @BindView(R.id.upimg_state_txt)
    TextView upimg_state_txt;
    @BindView(R.id.kefu)
    LinearLayout kefu;
    @BindView(R.id.kefu_red)
    ImageView kefu_red;
    @BindView(R.id.container_4_up)
    FrameLayout container_4_up;


    @BindView(R.id.lv2_char)
    LinearLayout lv2_char;
    @BindView(R.id.lv2_char_close)
    ImageView lv2_char_close;
    @BindView(R.id.lv2_char_name)
    TextView lv2_char_name;
    @BindView(R.id.lv2_char_2phone)
    TextView lv2_char_2phone;

    /**
     * Created lazily by showRankFragment and reused while still added. onBackPressed asks it to
     * run its exit animation before the ranking container is hidden.
     */
    LandRankingFragment landRankingFragment;
    private WindowManager.LayoutParams lp;

    /**
     * CLEAR_TOP with SINGLE_TOP removes activities stacked above an existing instance. An instance
     * already on top is reused rather than recreated, and because the extras are read only in
     * onCreate, a reused instance keeps its earlier IDs and pull URL.
     */
    public static void start_live_land(Context mAct, Bundle bundle) {
        Intent intent = new Intent(mAct, LiveV2LandActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mAct.startActivity(intent);
    }

    /**
     * The extra keys must match the ones read in onCreate. match_type is not passed here, so it
     * arrives as null and getCard then takes the non-"1" (V2 card) path.
     */
    public static void start_live_land(Context mAct, String studentID, String matchID, String stage_id, String pull_url) {
        Intent intent = new Intent(mAct, LiveV2LandActivity.class);
        intent.putExtra("studentID", studentID);
        intent.putExtra("matchID", matchID);
        intent.putExtra("stage_id", stage_id);
        intent.putExtra("pull_url", pull_url);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mAct.startActivity(intent);
    }

    /**
     * Set by liveStart, even when the activity is not running, and cleared by a "stop" socket
     * packet. re_live restarts playback on resume only while it is true.
     */
    boolean need_start_live = false;
    /**
     * Set at the end of onCreate; re_live returns immediately while it is false.
     */
    boolean has_init = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate so the window keeps the screen on for the whole session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_land);
        ButterKnife.bind(this);
        // Marks a card refresh that a "refresh_card" socket packet triggered; showRankFragment
        // clears it again.
        by_socket_flush = false;
        MyBean.DataBean dataBean = MyApplication.getInstance().getDataBean();
        if (dataBean != null) {
            // The chained assignment stores the nickname both globally and in userName, which chat
            // messages and the customer-service source use. With no user data, userName stays "".
            Constants.LIVE.USER_NICK = userName = dataBean.getNickname();
        }
        // initReceiver uses this tag as the broadcast action, so it must be set before
        // initReceiver runs further down.
        MyApplication.tag = "live";
        isHandClose = false;
        presenter = new PresenterImpl(this, this);
        shareUtil = new ShareUtil(this);
        seeResult.setVisibility(View.VISIBLE);
        rankingImg.setVisibility(View.VISIBLE);
        matchID = getIntent().getStringExtra("matchID");
        studentID = getIntent().getStringExtra("studentID");
        stage_id = getIntent().getStringExtra("stage_id");
        pull_url = getIntent().getStringExtra("pull_url");
        match_type = getIntent().getStringExtra("match_type");
        // Touching the message list only hides an open keyboard; returning false lets the
        // RecyclerView still scroll normally.
        messageList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isKeyBoardStatueOpen()) {
                    SoftKeyboardUtil.hideSoftInputFromWindow(LiveV2LandActivity.this, headLayout);
                }
                return false;
            }
        });
        // The order matters. The heartbeat thread exists before the socket connects and enables
        // pings, and the receiver is registered after the tag is set. getMatchInfo's reply builds
        // the message list and may supply the pull URL.
        initView();
        get_word_filter();
        initHeartThread();
        initSocket();
        initEdit(true);
        initReceiver();
        initKeyBoard();
        getMatchInfo();
        startFreshen();
        getCard();
        // Without a pull URL the player is not created here and the no-live overlay is shown. A
        // later match-info reply can still fill pull_url.
        if (!StringCheck.isEmptyString(pull_url)) {
            initLivePlayer();
        } else {
            setLiveFlag("noLive");
        }
        initCustomer();
        has_init = true;
    }


    /**
     * The red unread dot is cleared while the chat panel opens. It is raised on an unread change
     * only when the chat panel is not already visible.
     */
    private void kefu_new_ctrl(boolean chatOpening) {
        if (chatOpening) {
            kefu_red.setVisibility(View.INVISIBLE);
        } else {
            if (lv2_char.getVisibility() != View.VISIBLE) {
                kefu_red.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Tapping the people area closes the chat panel if it is visible; otherwise it toggles the
     * overlay controls.
     */
    private void initView() {
        peopleRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lv2_char.getVisibility() == View.VISIBLE) {
                    goneCharView();
                } else {
                    showAndGoneCtrl();
                }
            }
        });
        kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump2CustomerChart(customer_info);
            }
        });
    }


    /**
     * Acts only when the upload container is visible: it hides the container and empties its
     * views.
     */
    public void close_up_fragmet() {
        if (container_4_up != null) {
            if (container_4_up.getVisibility() == View.VISIBLE) {
                container_4_up.setVisibility(View.GONE);
                container_4_up.removeAllViews();
            }
        }
    }

    /**
     * Closes the upload container, keeps the text as remark (sent later with the commit in
     * callImage2Net), then starts uploading the chosen images.
     */
    public void up_fragmet_comit(ArrayList<String> image_list, String content) {
        if (container_4_up != null) {
            if (container_4_up.getVisibility() == View.VISIBLE) {
                container_4_up.setVisibility(View.GONE);
                container_4_up.removeAllViews();
            }
        }
        remark = content;
        callUpImage(image_list);
    }

    /**
     * Back is consumed by the topmost overlay in a fixed order: upload container, then chat panel,
     * then ranking container. Only when none is visible does the activity close.
     */
    @Override
    public void onBackPressed() {
        if (container_4_up != null) {
            if (container_4_up.getVisibility() == View.VISIBLE) {
                container_4_up.setVisibility(View.GONE);
                container_4_up.removeAllViews();
                return;
            }
        }
        if (lv2_char != null) {
            if (lv2_char.getVisibility() == View.VISIBLE) {
                goneCharView();
                return;
            }
        }
        if (container2 != null) {
            if (container2.getVisibility() == View.VISIBLE) {
                if (landRankingFragment != null) {
                    // When startOutAnim returns false, the container is left visible here and back
                    // is still consumed.
                    if (landRankingFragment.startOutAnim(true, true)) {
                        goneRankingView();
                    }
                } else {
                    goneRankingView();
                }
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Opens the online-service panel. The conversation fragment is loaded only once (see
     * initCharFragment), and a random phone entry comes from customerHelper when it has loaded.
     */
    private void jump2CustomerChart(MessageMatchBean.DataBean.OnlineBean bean) {
        initCharFragment("在线客服", "");
        lv2_char_name.setText("在线客服");
        lv2_char_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lv2_char.getVisibility() == View.VISIBLE) {
                    goneCharView();
                }
            }
        });
        MessageMatchBean.DataBean.PhoneBean phoneBean = null;
        if (customerHelper != null) {
            phoneBean = customerHelper.getRandomPhone();
        }
        // The call row appears only for a non-empty number. Both the panel title and the call
        // label then dial that same number.
        if (phoneBean != null && !StringCheck.isEmptyString(phoneBean.getPhone())) {
            lv2_char_2phone.setVisibility(View.VISIBLE);
            MessageMatchBean.DataBean.PhoneBean finalPhoneBean = phoneBean;
            lv2_char_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.callPhone(LiveV2LandActivity.this, finalPhoneBean.getPhone());
                }
            });
            lv2_char_2phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.callPhone(LiveV2LandActivity.this, finalPhoneBean.getPhone());
                }
            });
        } else {
            lv2_char_2phone.setVisibility(View.GONE);
        }
        showCharView();
    }


    /**
     * Shared lock between showCharView and goneCharView. A request made while either animation
     * runs is dropped; for example, tapping close during the slide-in does nothing.
     */
    boolean animationing = false;

    /**
     * The panel is made visible before the animation starts so the slide-in is drawn.
     * clearAnimation stops any leftover animation first.
     */
    private void showCharView() {
        if (animationing) return;
        lv2_char.setVisibility(View.VISIBLE);
        animationing = true;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in2);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animationing = true;
                kefu_new_ctrl(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        lv2_char.clearAnimation();
        lv2_char.startAnimation(anim);
    }


    /**
     * Visibility changes to INVISIBLE only in onAnimationEnd, so the panel stays drawn while it
     * slides out and keeps its layout space afterwards.
     */
    private void goneCharView() {
        if (animationing) return;
        animationing = true;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out2);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animationing = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lv2_char.setVisibility(View.INVISIBLE);
                animationing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        lv2_char.clearAnimation();
        lv2_char.startAnimation(anim);
    }

    /**
     * Only hides the container; the fragment stays attached, which lets showRankFragment call
     * restart on it later.
     */
    public void goneRankingView() {
        if (container2 != null) {
            container2.setVisibility(View.GONE);
        }
    }

    ServiceMessageFragment conversationFragment;

    /**
     * Returns early when the conversation fragment is already added, so reopening the panel keeps
     * the existing conversation. Otherwise a separate presenter with its own HttpView fetches the
     * config, keeping this reply out of the activity's success switch.
     */
    private void initCharFragment(String group_name, String robot_id) {
        if (!(conversationFragment != null && conversationFragment.isAdded())) {

        } else {
            return;
        }
        Presenter presenter_temp = new PresenterImpl(new HttpView() {
            @Override
            public void success(String data, String type) {
                // An empty body, an unparsable body or any error all fall back to
                // setFragment(null), which still opens the chat with a default source.
                if (type.equals(Constants.FROM.GET_QIYU_CONFIG)) {
                    if (StringCheck.isEmptyString(data)) {
                        setFragment(null);
                    } else {
                        QyInfoResult bean = GsonParse.parseJson(data, QyInfoResult.class);
                        if (bean != null) {
                            setFragment(bean.getData());
                        } else {
                            setFragment(null);
                        }
                    }
                }
            }

            @Override
            public void error(String type, String data) {
                setFragment(null);
            }

            @Override
            public void end(String from) {

            }
        }, this);
        presenter_temp.get_qiyu_config(matchID);
    }

    /**
     * Builds the consult source from the config. robotFirst is true only when
     * getOpenRobotInShuntMode returns exactly 1.
     */
    private void setFragment(QyInfoBean bean) {
        ConsultSource source = new ConsultSource("", "联系客服", userName);
        if (bean != null) {
            source.groupId = bean.getGroupId();
            source.robotId = bean.getRobotId();
            source.robotWelcomeMsgId = bean.getRobotWelcomeTemplateId();
            source.leaveMsgTemplateId = bean.getCommonQuestionTemplateId();
            source.robotFirst = 1 == bean.getOpenRobotInShuntMode();
        }
        conversationFragment = Unicorn.newServiceFragment(null, source, null);

        ((FrameLayout) (findViewById(R.id.container))).removeAllViews();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, conversationFragment);
        try {
            // commitAllowingStateLoss lets the replace go through even when the config reply
            // arrives after the activity state has been saved. Any exception is only printed.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Re-armed so the listener ignores its first unread callback after registration.
        first_unread = true;
        Unicorn.addUnreadCountChangeListener(listener, true);
    }

    /**
     * The helper loads the match's service contacts; jump2CustomerChart later reads a random phone
     * from it.
     */
    private void initCustomer() {
        customerHelper = new CustomerServiceHelper();
        customerHelper.getCoustmer(this, matchID);
    }

    /**
     * Each part flips on its own current visibility. The notice text flips only when its tag is
     * set, and setInfo2GongGao sets that tag only for a non-empty notice.
     */
    private void showAndGoneCtrl() {
        if (lv2_top_ctrl.getVisibility() == View.VISIBLE) {
            lv2_top_ctrl.setVisibility(View.INVISIBLE);
        } else {
            lv2_top_ctrl.setVisibility(View.VISIBLE);
        }
        if (messageList.getVisibility() == View.VISIBLE) {
            messageList.setVisibility(View.INVISIBLE);
        } else {
            messageList.setVisibility(View.VISIBLE);
        }
        if (lv2_bottom_ctrl.getVisibility() == View.VISIBLE) {
            lv2_bottom_ctrl.setVisibility(View.INVISIBLE);
        } else {
            lv2_bottom_ctrl.setVisibility(View.VISIBLE);
        }
        if (ggText.getTag() != null) {
            if (ggText.getVisibility() == View.VISIBLE) {
                ggText.setVisibility(View.INVISIBLE);
            } else {
                ggText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示排行榜
     *
     * @param dataBean
     * @param opus_id
     * @param match_id
     */
    private void showRankFragment(final RankingV2Bean.DataBean dataBean, String opus_id, String match_id) {
        // Returns when the activity is not running, since a plain commit after the state has been
        // saved would throw.
        if (!isRunning()) return;
        by_socket_flush = false;
        // An attached fragment is restarted with the pending reinit flag and the new data, and the
        // flag is consumed. Otherwise a fresh fragment receives no_baoming and next_stage_id,
        // which come from the match-info reply; before that reply they are false and null.
        if (landRankingFragment != null && landRankingFragment.isAdded()) {
            landRankingFragment.restart(reinit_rank, dataBean);
            reinit_rank = false;
        } else {
            landRankingFragment = LandRankingFragment.getInstance(dataBean, opus_id, match_id, match_type, no_baoming, next_stage_id, studentID);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container2, landRankingFragment);
            transaction.commit();
            reinit_rank = false;
        }
        container2.setVisibility(View.VISIBLE);
    }

    /**
     * Queues a full re-initialisation for the next showRankFragment call, which passes the flag to
     * restart and then resets it.
     */
    public void setReinit_rank(boolean reinit_rank) {
        this.reinit_rank = reinit_rank;
    }

    /**
     * Bridges the upload helper to the screen. Progress is posted to `handler`, success commits
     * the returned id, and both error callbacks show the re-upload dialog on the UI thread.
     */
    private void initUpHelper() {
        imageUpHelper = new ImageUpHelperV2(new ImageUpHelperV2.CallBack() {
            @Override
            public void progress(long currentSize, long totalSize, String percent) {
                LogerUtil.e("oss-progres:" + currentSize + "/" + totalSize + "------" + percent);
                // Drops any progress update that has not run yet, so a burst of callbacks leaves
                // only the latest value queued.
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                runnable = new ProgressRunnable(currentSize, totalSize, percent);
                handler.post(runnable);
            }

            @Override
            public void success(String oss_id) {
                LogerUtil.e("up_2_oss_success:" + oss_id);
                callImage2Net(oss_id, null);
            }

            @Override
            public void error(int code) {
                LogerUtil.e("up_2_oss_error_size");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setUpFailed(true, false, false, false, null);
                    }
                });
            }

            @Override
            public void error() {
                LogerUtil.e("up_2_oss_error");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setUpFailed(true, false, false, false, null);
                    }
                });
            }
        });
    }

    /**
     * Uploads are refused once the card status is 4 or 5. An empty or null list is reported, and
     * the "image abnormal" failure text is shown instead.
     */
    private void callUpImage(ArrayList<String> image_list) {
        if (statue == 4 || statue == 5) {
            return;
        }
        is_up_pic = true;
        if (image_list == null || image_list.size() == 0) {
            BuglyCarhHelper.carsh_empty_list();
            setUpFailed(false, true, false, false, null);
            return;
        }
        // A new Handler binds to the calling thread's looper; it receives the progress runnables
        // from initUpHelper.
        handler = new Handler();
        if (imageUpHelper == null) {
            initUpHelper();
        }
        if (statue == 4 || statue == 5) {
        } else {
            imageUpHelper.setUpMediaList(LiveV2LandActivity.this, image_list);
            upimg_body.setVisibility(View.VISIBLE);
            upimg_pro_body.setVisibility(View.VISIBLE);
            upimg_state_txt.setVisibility(View.GONE);
        }
    }


    /**
     * Example: 512000 of 1024000 with percent "50" sets max 1024000, progress 512000 and the label
     * "50%".
     */
    private void setUpProgress2View(long currentSize, long totalSize, String percent) {
        upimg_progress.setMax((int) totalSize);
        upimg_progress.setProgress((int) currentSize);
        upimg_pro_txt.setText(percent + "%");
        time.setText("正在上传");
    }


    /**
     * The dialog's OK action decides what is retried. re_comit true resends the ids already
     * uploaded; false uploads the files again. The dialog is built either way but shown only while
     * the activity is running.
     */
    private void showImageUpErrorDialog(final boolean re_comit, boolean re_photo) {
        if (toastDialog != null) toastDialog.dismiss();
        toastDialog = new ToastDialog(this, new ToastDialog.CallBack() {
            @Override
            public void ok() {
                if (re_comit) {
                    call_re_comite_2_net();
                } else {
                    call_re_up_load();
                }
            }

            @Override
            public void cancel() {
            }
        });
        if (!isRunning()) return;
        toastDialog.show();
    }

    /**
     * Restores the progress view, then asks the helper to retry the upload.
     */
    private void call_re_up_load() {
        upimg_body.setVisibility(View.VISIBLE);
        upimg_pro_body.setVisibility(View.VISIBLE);
        upimg_state_txt.setVisibility(View.GONE);
        handler = new Handler();
        if (imageUpHelper == null) {
            initUpHelper();
        }
        if (imageUpHelper != null) {
            imageUpHelper.callRetryUp(LiveV2LandActivity.this);
        }
    }

    /**
     * Resubmits the helper's stored success string, so no files are uploaded again; does nothing
     * without a helper.
     */
    private void call_re_comite_2_net() {
        if (imageUpHelper == null) return;
        String success_str = imageUpHelper.getScuessString();
        callImage2Net(success_str, "提交中...");
    }


    /**
     * Runs on the UI thread because it changes views and is also reached from the upload success
     * callback. The commit carries useTimeReal from goToUpload and the remark from
     * up_fragmet_comit, and is skipped for status 4 or 5.
     */
    private void callImage2Net(final String pics, final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (statue == 4 || statue == 5) {

                } else {
                    if (!StringCheck.isEmptyString(title)) {
                        upimg_state_txt.setText(title);
                    }
                    time.setText("正在提交作品");
                    upimg_state_txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showToast(LiveV2LandActivity.this, "正在提交作品");
                        }
                    });
                    presenter.commit(opusId, pics, String.valueOf(useTimeReal), remark);
                }
            }
        });
    }


    private void showUpedImageDialog(List<String> paths) {
        if (upImgDialog != null) upImgDialog.dismiss();
        upImgDialog = new UpImgDialog(this, paths);
        upImgDialog.show();
    }

    /**
     * Creates the helper if needed so that cached image paths can be read even when status 3
     * arrives without an upload in this session. The first path becomes the thumbnail, and tapping
     * the state text opens all of them.
     */
    private void setUpScuess() {
        upimg_pro_body.setVisibility(View.GONE);
        upimg_state_txt.setVisibility(View.VISIBLE);
        upimg_state_txt.setText("上传成功");
        time.setText("正在评审");
        up_img_img_bd.setVisibility(View.VISIBLE);
        if (imageUpHelper == null) {
            initUpHelper();
        }
        final List<String> paths = imageUpHelper.getImg_path_list(this, matchID, studentID);
        if (paths != null && paths.size() > 0) {
            GlideUtil.displayImage(this, paths.get(0), up_img_img);
            upimg_state_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showUpedImageDialog(paths);
                }
            });
        } else {
            upimg_state_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showToast(LiveV2LandActivity.this, "审核中~");
                }
            });
        }
        // Clearing the flag lets re_live fetch the card again on the next resume.
        is_up_pic = false;
    }

    /**
     * The flags select what the screen shows. is_show_err or re_comit opens the retry dialog, and
     * re_photo picks the "image abnormal" text. show_msg with a server message replaces the texts
     * and refreshes the card. Tapping the state text reopens the picker unless a server message
     * replaced it.
     */
    private void setUpFailed(boolean is_show_err, boolean re_photo, boolean show_msg, boolean re_comit, String msg) {
        if (is_show_err || re_comit) {
            showImageUpErrorDialog(re_comit, is_show_err);
        }
        if (re_photo) {
            upimg_state_txt.setText("图片异常\n点击重新选择");
        } else {
            upimg_state_txt.setText("上传失败\n点击重新选择");
        }
        upimg_pro_body.setVisibility(View.GONE);
        up_img_img_bd.setVisibility(View.GONE);
        upimg_state_txt.setVisibility(View.VISIBLE);
        upimg_state_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhotoView();
            }
        });
        time.setText("点击拍照上传");
        if (show_msg && !StringCheck.isEmptyString(msg)) {
            String show = msg;
            String show2 = "";
            // The server message is split at the full-width comma. "A，B" shows "A" as the state
            // and "B" in the time field; without that comma, the time field is cleared.
            if (show.contains("，")) {
                String[] sSt = show.split("，");
                if (sSt.length > 1) {
                    show = sSt[0];
                    show2 = sSt[1];
                }
            }
            upimg_state_txt.setText(show);
            upimg_state_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            time.setText(show2);
            is_up_pic = false;
            if (imageUpHelper != null) {
                imageUpHelper.setImagePath2Cache_byError(LiveV2LandActivity.this, matchID, studentID);
            }
            getCard();
        } else {
            is_up_pic = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.tag = "live";
        LogerUtil.e("@@@------onResume---------");
        re_live();
    }

    /**
     * Restarts the stream only if it was playing or requested before, then re-queries the stream
     * and the viewers. The card fetch is skipped once after a picker result and also while an
     * upload is running, so the upload view is not overwritten.
     */
    private void re_live() {
        LogerUtil.e("@@@@----re_live");
        LogerUtil.e("@@@@----has_init:" + has_init);
        if (!has_init) return;
        if (!StringCheck.isEmptyString(pull_url)) {
            if (need_start_live) {
                liveStart();
            }
        } else {
            LogerUtil.e("*** noLive 5");
            setLiveFlag("noLive");
        }
        getLiveStatus();
        startFreshen();
        LogerUtil.e("@@@@----on_result_no_get_statue:" + on_result_no_get_statue);
        if (on_result_no_get_statue) {
            on_result_no_get_statue = false;
            return;
        }
        LogerUtil.e("@@@@----is_up_pic:" + is_up_pic);
        if (is_up_pic) {

        } else {
            getCard();
        }
    }

    /**
     * Stops the stream and the refresh but leaves need_start_live unchanged, so re_live resumes
     * playback.
     */
    @Override
    protected void onStop() {
        super.onStop();
        liveStop();
        stopRefresh();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        LogerUtil.e("@@@------onRestart---------");
    }

    /**
     * Tears down the socket, the heartbeat and the player, and dismisses every dialog still
     * showing. It removes the unread listener (false unregisters) and unregisters the receiver
     * from initReceiver before cancelling the timers.
     */
    @Override
    protected void onDestroy() {
        destorySocket();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        if (dialog != null && (dialog.isShowing())) {
            dialog.dismiss();
        }
        if (imagSelect != null && imagSelect.isShowing()) {
            imagSelect.dismiss();
        }
        if (quesDialog != null && quesDialog.isShowing()) {
            quesDialog.dismiss();
        }
        if (rankingDialig != null && rankingDialig.isShowing()) {
            rankingDialig.dismiss();
        }
        if (ed_rankDialog != null && ed_rankDialog.isShowing()) {
            ed_rankDialog.dismiss();
        }
        if (upImgDialog != null && upImgDialog.isShowing()) {
            upImgDialog.dismiss();
        }
        if (toastDialog != null && toastDialog.isShowing()) {
            toastDialog.dismiss();
        }
        mView.onDestroy();
        if (listener != null) {
            Unicorn.addUnreadCountChangeListener(listener, false);
        }
        unregisterReceiver(shareReceiver);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (statueTimer != null) {
            statueTimer.cancel();
            statueTimer = null;
        }
        stopRefresh();
        super.onDestroy();
    }

    /**
     * stopPlay(true) also clears the last video frame; it is called only while the player reports
     * that it is playing.
     */
    private void liveStop() {
        if (mLivePlayer != null) {
            if (mLivePlayer.isPlaying()) {
                mLivePlayer.stopPlay(true);
            }
        }
    }

    /**
     * Stops any earlier player without clearing its frame, then builds a new one bound to the
     * video view. Player events map to overlay states through setLiveFlag.
     */
    private void initLivePlayer() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(false);
        }
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mView);
        mLivePlayer.setMute(false);//开启声音
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);// 画面铺满 -- 可能显示不全
        mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);// 无旋转角度
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                LogerUtil.e("@@@@@----" + event + "---" + bundle.toString());

                if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {//RTMP断开
                    if (mLivePlayer != null) {
                        mLivePlayer.stopPlay(true);
                    }
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {//开始播放----加载完成
                    setLiveFlag("liveing");
                } else if (event == TXLiveConstants.PLAY_WARNING_RECONNECT) {//RTMP重连接
                    // "waiting" has no branch in setLiveFlag, so a reconnect warning leaves the
                    // overlays as they are.
                    setLiveFlag("waiting");
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {//播放结束
                    setLiveFlag("noLive");
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
                LogerUtil.e("@@@@@----onNetStatus：" + bundle.toString());
            }
        });
    }

    private TXLivePlayer mLivePlayer;


    /**
     * The request is recorded before the isRunning check. A "push" packet received while the
     * activity is not running is therefore replayed by re_live on resume.
     */
    private void liveStart() {
        need_start_live = true;
        if (!isRunning()) return;
        if (mLivePlayer == null) {
            initLivePlayer();
        }
        mLivePlayer.startPlay(pull_url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP); // RTMP直播
    }

    /**
     * An empty pull URL forces "noLive". Only "noLive" and "liveing" change views; "noLive" also
     * stops the player.
     */
    private void setLiveFlag(String flag) {
        if (StringCheck.isEmptyString(pull_url)) {
            flag = "noLive";
        }
        if ("noLive".equals(flag)) {
            liveStop();
            noLiveRoot.setVisibility(View.VISIBLE);
            waitingRoot.setVisibility(View.GONE);
        } else if ("liveing".equals(flag)) {
            noLiveRoot.setVisibility(View.GONE);
            waitingRoot.setVisibility(View.GONE);
        } else {

        }
    }

    @OnClick({R.id.live_root, R.id.quit, R.id.uploadRoot, R.id.rankingImg,
            R.id.rileBtn, R.id.seeClickRoot, R.id.matchRoot})
    @Optional
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.live_root:
                setLiveStatue();
                break;
            case R.id.quit:
                if (mLivePlayer != null) {
                    mLivePlayer.stopPlay(true);
                }
                finish();
                break;
            case R.id.rankingImg:
                // Only status 4 loads the ranking, and only with a known opus id; the other
                // statuses show a toast explaining why there is none.
                if (statue == 4) {
                    if (opusId != null && !"".equals(opusId)) {
                        getRanking(opusId);
                    }
                } else if (statue == 0) {
                    ToastUtils.showToast(this, "比赛未开始，暂时没有排行榜数据~");
                } else if (statue == 1) {
                    ToastUtils.showToast(this, "比赛还未结束，暂时没有排行榜数据~");
                } else if (statue == 2) {
                    ToastUtils.showToast(this, "比赛还未结束，暂时没有排行榜数据~");
                } else if (statue == 3) {

                    ToastUtils.showToast(this, "正在评审中，请稍后查看~");
                } else if (statue == 5) {
                    ToastUtils.showToast(this, "未提交作品，无法查看排行榜~");
                }
                break;
            case R.id.matchRoot:
                Bundle bundle = new Bundle();
                bundle.putString("matchId", matchID);
                bundle.putString("stage_id", stage_id);
                ActivityUtil.gotoActivity(this, MatchDetailActivity.class, bundle);
                break;
            case R.id.rileBtn:
                if (ruleDialog != null) {
                    ruleDialog.dismiss();
                    ruleDialog = null;
                }
                ruleDialog = new RuleDialog(this, ruleString);
                if (ActivityUtil.isContextExist(this)) {
                    ruleDialog.show();
                }
                break;
            case R.id.uploadRoot:
                showQuestion();
                break;
            case R.id.seeClickRoot:
                if (statue == 4) {
                    if (opusId != null && !"".equals(opusId)) {
                        getRanking(opusId);
                    }
                } else if (statue == 0) {
                    ToastUtils.showToast(this, "比赛暂未开始~");
                } else if (statue == 1) {
                    ToastUtils.showToast(this, "请等待发题~");
                } else if (statue == 2) {
                    // In status 2 the picker opens only for match types other than "1"; type "1"
                    // goes through the test-paper flow instead.
                    if (!"1".equals(match_type)) {
                        showPhotoView();
                    }
                } else if (statue == 3) {
                    ToastUtils.showToast(this, "审核中~");
                } else if (statue == 5) {
                    ToastUtils.showToast(this, "未提交作品~");
                }
                break;
        }
    }

    private Dialog dialog;
    ImagSelectDialog imagSelect;


    private String timeStr = "00:00:00:00";

    /**
     * While the keyboard is open, a tap only hides it. Otherwise the tap toggles the player
     * between pause and resume.
     */
    private void setLiveStatue() {
        if (isKeyBoardStatueOpen()) {
            SoftKeyboardUtil.hideSoftInputFromWindow(this, headLayout);
            return;
        }
        if (mLivePlayer != null) {
            if (mLivePlayer.isPlaying()) {
                mLivePlayer.pause();
            } else {
                mLivePlayer.resume();
            }
        }
    }


    private void pausePlay() {
        if (mLivePlayer != null) {
            if (mLivePlayer.isPlaying()) {
                mLivePlayer.pause();
            }
        }
    }

    /**
     * setLiveStatue toggles and pausePlay then pauses if playing. A playing stream ends up paused,
     * and for a paused one the outcome depends on what isPlaying reports after resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        setLiveStatue();
        pausePlay();
    }


    private ShareUtil shareUtil;
    /**
     * Empty until the card arrives; ranking requests check that it is non-empty first.
     */
    private String opusId = "";
    /**
     * Card status from the server. The branches here treat 0–5 as separate phases, and 4 and 5
     * block uploads and commits.
     */
    private int statue = 0;

    /**
     * Builds the OAuth access_token URL from the app id, the app secret and the code delivered by
     * ShareReceiver.
     */
    private void getAccessToken(String code) {
        String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", Constants.WX.APP_ID, Constants.WX.AppSecret, code);
        NetworkUtil.sendWxAPI(this, url);
    }

    private long startAt;
    private long endAt;
    private String studentID;
    private String matchID;
    private String stage_id;
    /**
     * Seconds used for the work, computed in goToUpload and sent with the commit.
     */
    long useTimeReal;
    String remark;
    private CountDownTimer countDownTimer, statueTimer;
    private Dialog quesDialog;
    private Window quesWindow;
    private Window window;
    private WindowManager.LayoutParams lpQues;
    private View quesView;
    private View purchase;
    private String ruleString = "";
    private RankingV2Bean.DataBean rankingBean;
    private RankingV2Dialig rankingDialig;
    private RuleDialog ruleDialog;
    private ToastDialog toastDialog;
    UpImgDialog upImgDialog;
    private ShareReceiver shareReceiver;
    private IntentFilter intentFilter;
    private Ed_RankDialog ed_rankDialog;

    private Presenter presenter;
    CustomerServiceHelper customerHelper;
    ImageUpHelperV2 imageUpHelper;
    HeartThread heart_thread;

    private final Handler handlerRefresh = new Handler();
    private final List<TextMessageBean> textMessageBeans = new ArrayList<>();
    private MessageListAdapter messageListAdapter;
    /**
     * Maximum pictures per submission from the card; the album and the upload fragment receive it.
     */
    private int countLimit = 0;

    private String question = "";
    private String pull_url = "";
    private String match_type = "";
    String event_id;
    String next_stage_id;
    boolean no_baoming;


    boolean is_start_en_subject = false;
    /**
     * 8000 ms between heartbeat loop passes.
     */
    private final long HEART_BEAT_RATE = 1000 * 8;
    /**
     * Set from the match info and toggled by connect_chat and disconnect_chat packets. While it is
     * false, typed messages appear only in the local list.
     */
    boolean canChat = true;
    String userName = "";
    MessageMatchBean.DataBean.OnlineBean customer_info;
    private boolean by_socket_flush = false;
    /**
     * Tracks service-chat unread changes; after the first callback is skipped, any change raises
     * the red dot through kefu_new_ctrl.
     */
    UnreadCountChangeListener listener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            LogerUtil.e("----onUnreadCountChange----" + count);
            if (first_unread) {
                first_unread = false;
                return;
            }
            kefu_new_ctrl(false);
        }
    };
    boolean first_unread = true;
    boolean reinit_rank = false;
    Handler handler = new Handler();

    @Override
    public void success(String result, String type) {
        switch (type) {
            case "card":
                try {
                    // Any exception in this branch is caught and printed, so a malformed card
                    // leaves the previous state on screen.
                    CardV2Bean bean = GsonParse.parseJson(result, CardV2Bean.class);
                    if (bean == null) {

                    } else {
                        if (200 == bean.getCode()) {
                            if (bean.getData() != null) {
                                startAt = bean.getData().getStart_at();
                                endAt = bean.getData().getEnd_at();
                                // Concatenation turns the numeric id into a string; 0 becomes "0",
                                // which passes the non-empty checks.
                                opusId = bean.getData().getOpus_id() + "";
                                countLimit = bean.getData().getCount_limit();
                                question = bean.getData().getSubject();
                                student_name = bean.getData().getName();
                                initQuestion(question);
                                statue = bean.getData().getStatus();
                                if (statue == 0) {
                                    upimg_body.setVisibility(View.GONE);
                                    liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_green);
                                    uploadRoot.setVisibility(View.GONE);
                                    name.setVisibility(View.VISIBLE);
                                    name.setText("本场即将开始");
                                    value.setText(bean.getData().getTime());
                                    // The old countdown is cancelled first so that two timers
                                    // never write into the same field.
                                    if (statueTimer != null) {
                                        statueTimer.cancel();
                                        statueTimer = null;
                                    }
                                    initStatueTime(bean.getData().getSecond());
                                } else if (statue == 1) {
                                    upimg_body.setVisibility(View.GONE);
                                    liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_red);
                                    uploadRoot.setVisibility(View.GONE);
                                    name.setVisibility(View.VISIBLE);
                                    name.setText("请稍候");
                                    name.setTextSize(12);
                                    value.setText("等待发题");
                                    this.time.setText("请耐心等待");
                                    if (statueTimer != null) {
                                        statueTimer.cancel();
                                        statueTimer = null;
                                    }
                                } else if (statue == 2) {
                                    liveStatueLayout.setBackgroundResource(R.drawable.bg_uploading);
                                    // Match type "1" loads the test-paper subjects; getEn_subject
                                    // does this only once per activity.
                                    if ("1".equals(match_type)) {
                                        int test_paper_id = bean.getData().getTest_paper_id();
                                        getEn_subject(String.valueOf(test_paper_id));
                                    } else {
                                        uploadRoot.setVisibility(View.VISIBLE);
                                        name.setText("进行中");
                                        value.setText("上传作品");
                                        name.setTextSize(12);
                                        this.time.setText("点击拍照上传");
                                        if (statueTimer != null) {
                                            statueTimer.cancel();
                                            statueTimer = null;
                                        }
                                    }
                                } else if (statue == 3) {
                                    if ("1".equals(match_type)) {
                                        liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_upload);
                                        name.setText("");
                                        value.setText("已交卷");
                                        this.time.setText("排行统计中");
                                    } else {
                                        upimg_body.setVisibility(View.VISIBLE);
                                        uploadRoot.setVisibility(View.GONE);
                                        if (statueTimer != null) {
                                            statueTimer.cancel();
                                            statueTimer = null;
                                        }
                                        setUpScuess();
                                    }
                                } else if (statue == 4) {//查看排行榜
                                    upimg_body.setVisibility(View.GONE);
                                    if (statueTimer != null) {
                                        statueTimer.cancel();
                                        statueTimer = null;
                                    }
                                    // Promotion 0 shows a plain ranking label. Otherwise the rank
                                    // is shown; a ranking of 3 gives "第3名".
                                    if (bean.getData().getPromotion() == 0) {
                                        value.setText("排行榜");
                                    } else {
                                        value.setText("第" + bean.getData().getRanking() + "名");
                                    }
                                    this.time.setText("本场比赛已结束");
                                    uploadRoot.setVisibility(View.GONE);
                                    liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_yellow);
                                    name.setVisibility(View.VISIBLE);
                                    name.setText("查看排行榜");
                                    // Status 4 requests the ranking right away, so its fragment
                                    // appears without a tap.
                                    if (opusId != null && !"".equals(opusId)) {
                                        getRanking(opusId);
                                    }
                                } else if (statue == 5) {//未交卷
                                    upimg_body.setVisibility(View.GONE);
                                    if (statueTimer != null) {
                                        statueTimer.cancel();
                                        statueTimer = null;
                                    }
                                    value.setText("未交卷");
                                    this.time.setText("本场比赛已结束");
                                    uploadRoot.setVisibility(View.GONE);
                                    liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_yellow);
                                    name.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "en_get_subject":
                // This Gson instance maps only fields marked @Expose.
                SubjectResultBean subjectResultBean = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(result, SubjectResultBean.class);
                onSubjectsBack(subjectResultBean, opusId);
                break;
            case "touristList":
                TouristBean touristBean = GsonParse.parseJson(result, TouristBean.class);
                if (touristBean == null) {

                } else {
                    if (200 == touristBean.getCode()) {
                        if (touristBean.getData() != null) {
                            peopleNum.setText(touristBean.getData().getCount() + "人");
                            initHeadView(touristBean.getData().getList());
                        }
                    }
                }
                break;
            case "pull_state":
                break;
            case "wx":
                // The openid from the reply is passed to the web-page share.
                GetWXBean access_token_bean = JSON.parseObject(result, GetWXBean.class);
                String openId = access_token_bean.getOpenid();
                shareUtil.shareWebPage(openId, "https://download.example/app/download", "邀请你加入青禾", "给你绽放梦想的舞台");
                break;
            case "enrollList":
                JoinListV2Bean joinListV2Bean = GsonParse.parseJson(result, JoinListV2Bean.class);
                joinListV2Bean.getData();
                break;
            case "commit":
                CommitPicBean commitPicBean = GsonParse.parseJson(result, CommitPicBean.class);
                if (commitPicBean != null) {
                    // On code 200 the local image paths are cached before the success view reads
                    // them back. Any other code is reported, and the server message is shown
                    // through setUpFailed.
                    if (200 == commitPicBean.getCode()) {
                        imageUpHelper.setImagePath2Cache(this, matchID, studentID);
                        setUpScuess();
                    } else {
                        if (!StringCheck.isEmptyString(commitPicBean.getMsg())) {
                            BuglyCarhHelper.crashUpImgComit(commitPicBean.getMsg());
                        } else {
                            BuglyCarhHelper.crashUpImgComit("返回码" + commitPicBean.getCode());
                        }
                        setUpFailed(false, false, true, false, commitPicBean.getMsg());
                    }
                } else {
                    BuglyCarhHelper.crashUpImgComit("对象为空了");
                    setUpFailed(false, false, true, false, null);
                }
                break;
            case "rankingV2":
                final RankingV2Bean rankingV2Bean = GsonParse.parseJson(result, RankingV2Bean.class);
                // Returns without showing anything when the body or its data cannot be parsed; the
                // fragment is shown on the UI thread.
                if (rankingV2Bean == null) return;
                final RankingV2Bean.DataBean dataBean = rankingV2Bean.getData();
                if (dataBean == null) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRankFragment(dataBean, opusId, matchID);
                    }
                });
                break;
            case "en_ranking":

                break;
            case "match_id":
                MatchInfoBean statueBean = GsonParse.parseJson(result, MatchInfoBean.class);
                if (statueBean != null) {
                    if (200 == statueBean.getCode()) {
                        if (statueBean.getData() != null) {
                            // The message list is built here, so chat rows and the welcome line
                            // appear only after match info succeeds.
                            initMessageView();
                            float pay = statueBean.getData().getPrice();
                            next_stage_id = statueBean.getData().getNext_stage_id();
                            // A price below 1 counts as free; 0.5 sets no_baoming to true and 1.0
                            // sets it to false.
                            no_baoming = pay < 1;
                            canChat = "1".equals(statueBean.getData().getChatroom_state());
                            event_id = statueBean.getData().getEvent_id();
                            nameText.setText(statueBean.getData().getName());
                            GlideUtil.displayImage(this, statueBean.getData().getLogo(), myHead, R.mipmap.icon_header_defult);
                            GlideUtil.displayBg(this, statueBean.getData().getLive_bg(), waitingBg, R.mipmap.live_land_bg);
                            ruleString = statueBean.getData().getLive_rule();
                            // The pull URL is replaced only by a non-empty value, so the intent's
                            // URL survives an empty field.
                            if (!StringCheck.isEmptyString(statueBean.getData().getPull_url())) {
                                pull_url = statueBean.getData().getPull_url();
                            }
                            // Pull state "0" shows no-live at once; any other value asks the
                            // server for the stream state.
                            if ("0".equals(statueBean.getData().getPull_state())) {
                                LogerUtil.e("*** noLive 7");
                                setLiveFlag("noLive");
                            } else {
                                getLiveStatus();
                            }
                        }
                    }
                }
                break;
            case "liveStatusV2":
                LiveStatusBean liveStatusBean = GsonParse.parseJson(result, LiveStatusBean.class);
                if (liveStatusBean == null || liveStatusBean.getData() == null) {
                    break;
                }
                String stream = liveStatusBean.getData().getStreamState();
                if (stream == null) {
                    break;
                }
                // "active" shows the stream; "inactive" and "forbid" both show no-live; unknown
                // values change nothing.
                switch (stream) {
                    case "active":
                        setLiveFlag("liveing");
                        break;
                    case "inactive":
                        setLiveFlag("noLive");
                        break;
                    case "forbid":
                        setLiveFlag("noLive");
                        break;
                    default:
                        break;
                }
                break;
            case "rule"://获取规则
                RuleBean ruleBean = GsonParse.parseJson(result, RuleBean.class);
                ruleString = ruleBean.getData().getValue();
                break;
            case "filter_word":
                // An empty body or an unparsable one leaves the current filter list unchanged.
                if (StringCheck.isEmptyString(result)) return;
                FilterBean filterBean = GsonParse.parseJson(result, FilterBean.class);
                if (filterBean == null) return;
                initFilter(filterBean.getData());
                break;
        }
    }

    /**
     * The list is replaced before the null check, so a null payload still clears older words.
     * Example: "a,b," becomes [a, b], since split drops trailing empty strings.
     */
    private void initFilter(FilterBean.Data bean) {
        filter_list = new ArrayList<>();
        if (bean == null) return;
        String value = bean.getValue();
        if (value.indexOf(",") != -1) {
            String[] strs = value.split(",");
            for (int i = 0; i < strs.length; i++) {
                filter_list.add(strs[i]);
            }
        } else if (!StringCheck.isEmptyString(value)) {
            filter_list.add(value);
        }
    }

    List<String> filter_list;

    /**
     * Substring match against every word; the word "ab" blocks "xaby". Empty text or no list means
     * not filtered.
     */
    private boolean checkInFilter(String msg) {
        if (StringCheck.isEmptyString(msg)) return false;
        if (filter_list == null) return false;
        for (int i = 0; i < filter_list.size(); i++) {
            if (msg.contains(filter_list.get(i))) {
                return true;
            }
        }
        return false;
    }

    private String student_name;

    /**
     * Builds one page per subject and skips subjects the factory returns null for, then opens the
     * answer screen.
     */
    private void onSubjectsBack(SubjectResultBean bean, String opusId) {
        if (bean == null) return;
        List<SubjectBean> subject_list = bean.getData();
        if (subject_list == null) return;
        PageFactory pageFactory = new PageFactory();
        List<PageBean> pages = new ArrayList<>();
        for (int i = 0; i < subject_list.size(); i++) {
            SubjectBean subjectBean = subject_list.get(i);
            PageBean page_bean = pageFactory.creatPageInfo(this, subjectBean);
            if (page_bean != null) {
                pages.add(page_bean);
            }
        }
        jump2PageView(pages, opusId);
    }

    public void jump2PageView(final List<PageBean> pages, final String opusId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Set before starting the answer screen, which makes later getEn_subject calls
                // return early.
                is_start_en_subject = true;
                Ed_PrepareActivity.start(LiveV2LandActivity.this, opusId, student_name, pages);
            }
        });
    }

    /**
     * Requests the viewer list; `task` calls this same method when posted to handlerRefresh.
     */
    public void startFreshen() {
        LogerUtil.e("请求头像数据.....");
        getTouristList();
    }

    /**
     * removeCallbacksAndMessages(null) clears everything queued on handlerRefresh, not only
     * `task`.
     */
    public void stopRefresh() {
        handlerRefresh.removeCallbacks(task);
        handlerRefresh.removeCallbacksAndMessages(null);
    }

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            startFreshen();
        }
    };

    /**
     * The tag records that a notice exists; showAndGoneCtrl flips the notice only while it is set.
     */
    private void setInfo2GongGao(String info) {
        if (StringCheck.isEmptyString(info)) {
            ggText.setText("");
            ggText.setTag(null);
            ggText.setVisibility(View.GONE);
        } else {
            String show = "通知" + info;
            setTextViewStyleBg(ggText, show, "通知", R.color.gonggao_bg, R.color.white);
            ggText.setTag(Boolean.valueOf(true));
            ggText.setVisibility(View.VISIBLE);
        }
    }

    public void initHeadView(List<String> list) {
        // A null or empty list keeps the heads already shown.
        if (list == null || list.size() == 0) return;
        int size = list.size();
        if (size > 0) {
            headLayout.removeAllViews();
            for (int i = 0; i < size; i++) {
                View view = getLayoutInflater().inflate(R.layout.head_item, null);
                final RoundedImageView head = view.findViewById(R.id.img);
                GlideUtil.displayImage(this, list.get(i), head);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dip2px(this, 30), AutoUtils.getPercentWidthSize(30));
                layoutParams.leftMargin = AutoUtils.getPercentWidthSize(5);
                head.setLayoutParams(layoutParams);
                // Detaches the item from any parent first, since adding a view that already has a
                // parent throws.
                CheckView2Add.clean_view_parent(view);
                headLayout.addView(view);
            }
        }
    }


    /**
     * The input width depends on the flag: 170 when true, 211 when false, both scaled by
     * AutoUtils.
     */
    private void initEdit(boolean init) {
        if (init) {
            ViewGroup.LayoutParams layoutParams = sentEdit.getLayoutParams();
            layoutParams.width = AutoUtils.getPercentWidthSize(170);
            sentEdit.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = sentEdit.getLayoutParams();
            layoutParams.width = AutoUtils.getPercentWidthSize(211);
            sentEdit.setLayoutParams(layoutParams);
        }
        sentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The field is disabled while a send is handled and re-enabled once it is done.
                sentEdit.setEnabled(false);
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String contentText = sentEdit.getText().toString().trim();
                    if (StringCheck.isEmptyString(contentText)) {
                        sentEdit.setText("");
                        sentEdit.setEnabled(true);
                        return true;
                    }
                    // The message is always echoed into the local list. It goes out over the
                    // socket only when chat is allowed and no filter word matches.
                    setSendMsg2List(userName, contentText);
                    sentEdit.setText("");
                    sentEdit.setEnabled(true);
                    if (canChat) {
                        if (!checkInFilter(contentText)) {
                            sendMsgBySocket(userName, contentText);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Registers for the action in MyApplication.tag; RECEIVER_NOT_EXPORTED accepts broadcasts from
     * this app only.
     */
    public void initReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(MyApplication.tag);
        shareReceiver = new ShareReceiver();
        ContextCompat.registerReceiver(this, shareReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void initMessageView() {
        // Seven filler rows with a marker name fill the list; each new message removes one,
        // starting from the top. After the welcome line below there are eight rows, and one filler
        // is dropped, leaving seven.
        for (int i = 0; i < 7; i++) {
            textMessageBeans.add(new TextMessageBean("@!$#^%*&~", ""));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(linearLayoutManager);
        messageListAdapter = new MessageListAdapter(userName, textMessageBeans, new MyOnClick() {
            @Override
            public void onItemClick(int position, String value, String flag) {
                setLiveStatue();
            }
        });
        messageList.setAdapter(messageListAdapter);
        setSendMsg2List("系统消息", userName + "进入直播间");
    }

    private boolean keyBoardShown = false;

    /**
     * Shifts the people area up by the keyboard height when it shows and back by the same amount
     * when it hides.
     */
    public void initKeyBoard() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(final int height) {
                keyBoardShown = true;
                peopleRoot.scrollBy(0, height);
            }

            @Override
            public void keyBoardHide(final int height) {
                keyBoardShown = false;
                peopleRoot.scrollBy(0, -height);
            }
        });
    }


    private void setSendMsg2List(String name, String msg) {
        TextMessageBean textMessageBean = new TextMessageBean(name, msg);
        textMessageBeans.add(textMessageBean);
        // Only a leading filler row is removed, so the fillers run out after seven real messages.
        if (textMessageBeans.size() > 0 && "@!$#^%*&~".equals(textMessageBeans.get(0).getName())) {
            textMessageBeans.remove(0);
        }
        // Keeps at most 50 rows; the 51st message drops the oldest.
        if (textMessageBeans.size() > 50) {
            textMessageBeans.remove(0);
        }
        // Creates the adapter when a message arrives before initMessageView has run.
        if (messageListAdapter == null) {
            MessageListAdapter messageListAdapter = new MessageListAdapter(userName, textMessageBeans, new MyOnClick() {
                @Override
                public void onItemClick(int position, String value, String flag) {
                    setLiveStatue();
                }
            });
            messageList.setAdapter(messageListAdapter);
            this.messageListAdapter = messageListAdapter;
        } else {
            messageListAdapter.notifyDataSetChanged();
        }

        messageList.scrollToPosition(textMessageBeans.size() - 1);
        RecyclerView.LayoutManager layoutManager = messageList.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        linearLayoutManager.scrollToPositionWithOffset(messageListAdapter.getItemCount() - 1, Integer.MIN_VALUE);
    }

    /**
     * A value divisible by 10 is reduced by one: 120 becomes 119 and a 119000 ms countdown, while
     * 125 stays 125. onFinish fetches the card so the next status applies.
     */
    public void initStatueTime(long seconds) {
        if (seconds > 0) {
            try {
                if (seconds % 10 == 0) {
                    seconds -= 1;
                }
                statueTimer = new CountDownTimer(seconds * 1000, 1000 * 1) {//总时长,计时的时间间隔
                    @Override
                    public void onTick(long millisUntilFinished) {//计时过程显示
                        timeStr = Utils.timeParseHour(millisUntilFinished);
                        time.setText("倒计时" + timeStr);
                    }

                    @Override
                    public void onFinish() {//计时完毕时触发
                        time.setText("倒计时" + "00:00:00");
                        getCard();
                    }
                };
                statueTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void error(String type, String msg) {
        // The error type matches the request type used in success.
        switch (type) {
            case "liveStatusV2":
                setLiveFlag("noLive");
                break;
            case "card":
                // A failed card load hides both ranking entry points.
                seeResult.setVisibility(View.GONE);
                rankingImg.setVisibility(View.GONE);
                break;
            case "commit":
                LogerUtil.e(msg);
                String ignore = "failure";
                String ignore2 = "cancel";
                String ignore3 = "net_error";
                boolean only_repeat = false;
                boolean re_comit = true;
                // A null message or "failure", "cancel" or "net_error" offers to resubmit the
                // uploaded ids. Any other message is shown as the server's reason, and the card is
                // refreshed.
                if (msg != null) {
                    if (!ignore.equals(msg) && !ignore2.equals(msg) && !ignore3.equals(msg)) {
                        only_repeat = true;
                        re_comit = false;
                    } else {
                        only_repeat = false;
                        re_comit = true;
                    }
                }
                setUpFailed(false, false, only_repeat, re_comit, msg);
                if (!StringCheck.isEmptyString(msg)) {
                    BuglyCarhHelper.crashUpImgComit(msg);
                } else {
                    BuglyCarhHelper.crashUpImgComit("网络错误");
                }
                break;
        }
    }

    @Override
    public void end(String time) {

    }


    private boolean isKeyBoardStatueOpen() {
        return keyBoardShown;
    }

    /**
     * Match type "1" uses the test-paper card request; every other value, including null, uses the
     * V2 card request.
     */
    public void getCard() {
        LogerUtil.e("????", "getCard:" + match_type);
        if ("1".equals(match_type)) {
            presenter.en_card_status(studentID, stage_id);
        } else {
            presenter.getCardStstusV2(studentID, stage_id);
        }
    }

    private void getPullState() {
        presenter.pull_state(event_id);
    }

    private void getTouristList() {
        presenter.touristList(stage_id);
    }

    private void getMatchInfo() {
        presenter.matchInfo(matchID, studentID);
    }

    public void getJoinList(String opus_id) {
        presenter.enrollList(opus_id);
    }

    public void getRanking(String opus_id) {
        presenter.rankingV2(opus_id);
    }

    private void jump2EnSignUp() {
        Ed_SignUpActivity.start(this, opusId, matchID);
    }

    public void getLiveStatus() {
        presenter.liveStatusV2(matchID);
    }

    public void getEn_subject(String test_paper_id) {
        // Returns once the answer screen has been started, so repeated status-2 cards do not
        // refetch the subjects.
        if (is_start_en_subject) return;
        presenter.en_get_subject(test_paper_id);
    }

    SocketClient socketClient;
    private Handler socket_retry_handler = new Handler();

    /**
     * removeCallbacks before postDelayed collapses repeated failures into one retry, five seconds
     * after the most recent failure.
     */
    private void call_socket_retry() {
        if (socket_retry_handler == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    socket_retry_handler = new Handler();
                }
            });
        }
        socket_retry_handler.removeCallbacks(retry_runnable);
        socket_retry_handler.postDelayed(retry_runnable, 1000 * 5);
    }

    private void stop_socket_retry() {
        if (socket_retry_handler == null) return;
        if (retry_runnable == null) return;
        socket_retry_handler.removeCallbacks(retry_runnable);
    }

    private final Runnable retry_runnable = new Runnable() {
        @Override
        public void run() {
            socketRetry();
        }
    };


    private void destorySocket() {
        stop_socket_retry();
        stopHeartThread();
        if (socketClient != null) {
            socketClient.closeSocket();
        }
    }

    /**
     * Closes and drops the old client before initSocket builds a new client and a new retry
     * handler.
     */
    private void socketRetry() {
        if (socketClient != null) {
            socketClient.closeSocket();
            socketClient = null;
        }
        LogerUtil.e("尝试重新链接");
        initSocket();
    }


    /**
     * On connect, the "connect" packet from initSocketBean is sent and pings are enabled. If that
     * first send fails, pings still start and a reconnect is also scheduled.
     */
    private void initSocket() {
        socket_retry_handler = new Handler();
        socketClient = new SocketClient(new CallBackSocketTCP() {
            @Override
            public void connect() {
                LogerUtil.e("connect");
                SocketBean socketBean = initSocketBean();
                if (socketClient.sendMyData(new Gson().toJson(socketBean))) {
                    LogerUtil.e("第一次数据成功");
                    startHeartThread();
                } else {
                    LogerUtil.e("第一次数据包错误");
                    startHeartThread();
                    call_socket_retry();
                }
            }

            @Override
            public void connect_error() {
                LogerUtil.e("链接失败");
                call_socket_retry();
            }

            @Override
            public void Receive(String data) {
                onSocketRecive(data);
            }
        });
        socketClient.start();
    }

    /**
     * Sends on a new thread so socket writes stay off the UI thread. Nickname and content are
     * Base64-encoded with DEFAULT flags, which wrap lines and end with a newline.
     */
    private void sendMsgBySocket(final String nick_name, final String content) {
        LogerUtil.e("---sendMsgBySocket---socketClient:" + socketClient);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (socketClient == null) return;
                String temp_nick_name = nick_name;
                if (StringCheck.isEmptyString(temp_nick_name)) {
                    temp_nick_name = "";
                }
                String temp_content = content;
                if (StringCheck.isEmptyString(temp_content)) {
                    temp_content = "";
                }
                SocketBean.DataBean bean = new SocketBean.DataBean();
                bean.setMatch_id(matchID);
                bean.setNickname(Base64.encodeToString(temp_nick_name.getBytes(), Base64.DEFAULT));
                bean.setContent(Base64.encodeToString(temp_content.getBytes(), Base64.DEFAULT));
                SocketBean data = new SocketBean("message", bean);
                socketClient.sendMyData(new Gson().toJson(data));
            }
        }).start();
    }

    /**
     * Loops every HEART_BEAT_RATE while `running` is true and pings only while `send_heart` is
     * set. A failed ping turns pings off and schedules a reconnect, whose connect callback turns
     * them back on.
     */
    class HeartThread extends Thread {
        private boolean running = true;
        private boolean send_heart = false;

        public boolean isRunning() {
            return running;
        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        public boolean isSend_heart() {
            return send_heart;
        }

        public void setSend_heart(boolean send_heart) {
            this.send_heart = send_heart;
        }

        @Override
        public void run() {
            super.run();
            // setRunning(false) ends the loop only after the current sleep finishes.
            while (running) {
                LogerUtil.e("HeartThread", "click...");
                if (send_heart) {
                    LogerUtil.e("socketClient", "HEART_BEAT");
                    if (socketClient != null) {
                        LogerUtil.e("socket_发送心跳");
                        boolean success = socketClient.sendMyData("{\"type\":\"ping\"}");
                        if (!success) {
                            LogerUtil.e("socket_心跳失败");
                            send_heart = false;
                            call_socket_retry();
                        }
                    }
                }
                try {
                    sleep(HEART_BEAT_RATE);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setMsg2List(SocketBean.DataBean message) {
        final String string_name = message.getNickname();
        final String string_content = message.getContent();
        // Packets with an empty nickname or empty content are dropped.
        if (StringCheck.isEmptyString(message.getNickname())) {
            return;
        }
        if (StringCheck.isEmptyString(string_content)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setSendMsg2List(string_name, string_content);
            }
        });
    }

    /**
     * Any earlier thread is told to stop; the new one starts with pings off until a connection
     * succeeds.
     */
    private void initHeartThread() {
        if (heart_thread != null) {
            heart_thread.setRunning(false);
            heart_thread = null;
        }
        heart_thread = new HeartThread();
        heart_thread.setRunning(true);
        heart_thread.setSend_heart(false);
        heart_thread.start();
    }

    private void startHeartThread() {
        if (heart_thread == null) {
            initHeartThread();
        }
        heart_thread.setSend_heart(true);
    }

    /**
     * Turns pings off and ends the loop.
     */
    private void stopHeartThread() {
        if (heart_thread == null) return;
        heart_thread.setSend_heart(false);
        heart_thread.setRunning(false);
    }


    /**
     * The user id is "" without user data; the concatenation turns a numeric id into text.
     */
    private SocketBean initSocketBean() {
        SocketBean bean = new SocketBean();
        MyBean.DataBean dataBean = MyApplication.getInstance().getDataBean();
        String userID = "";
        if (dataBean != null) {
            userID = userID + MyApplication.getInstance().getDataBean().getUser_id();
        }
        SocketBean.DataBean socketData = new SocketBean.DataBean();
        socketData.setMatch_id(matchID);
        socketData.setStudent_id(studentID);
        socketData.setStage_id(stage_id);
        socketData.setUser_id(userID);
        bean.setType("connect");
        bean.setData(socketData);
        return bean;
    }

    /**
     * One read can carry several packets separated by newlines; "a\nb" is handled as two.
     */
    private void onSocketRecive(String data) {
        if (StringCheck.isEmptyString(data)) return;
        LogerUtil.e("socketClient", "====收到数据====: " + data);
        String[] datas = data.split("\n");
        for (int i = 0; i < datas.length; i++) {
            LogerUtil.e(i + "-----" + datas[i]);
            socketctrl(datas[i]);
        }
    }

    /**
     * An unparsable line leaves socketBean null and is ignored, as are unknown types and types
     * without data.
     */
    private void socketctrl(String data) {
        LogerUtil.e("===执行===" + data + "===");
        if (StringCheck.isEmptyString(data)) return;
        SocketBean socketBean = null;
        try {
            socketBean = JSON.parseObject(data, SocketBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (socketBean != null) {
            String type = socketBean.getType();
            if (type == null) return;
            if ("connect_chat".equals(type)) {//解除禁言（房间）
                canChat = true;
            } else if ("disconnect_chat".equals(type)) {//禁言（房间）
                canChat = false;
            } else if ("refresh_card".equals(type)) {//刷新卡包
                // Marks this card refresh as socket-triggered before requesting it.
                by_socket_flush = true;
                getCard();
            } else if ("push".equals(type)) {//播放
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!StringCheck.isEmptyString(pull_url)) {
                            liveStart();
                        } else {
                            LogerUtil.e("*** noLive 10");
                            setLiveFlag("noLive");
                        }
                    }
                });
            } else if ("stop".equals(type)) {//停止
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the flag stops re_live from restarting the stream on the next
                        // resume.
                        need_start_live = false;
                        setLiveFlag("noLive");
                    }
                });
            } else if ("play_video".equals(type)) {//播放视频
                SocketBean.DataBean data_b = socketBean.getData();
                if (data_b == null) return;
                start2PlayVideo(data_b);
            } else if ("message".equals(type)) {//聊天消息
                SocketBean.DataBean data_b = socketBean.getData();
                if (data_b == null) return;
                setMsg2List(data_b);
            } else if ("refresh_tourist".equals(type)) {//游客人数
                SocketBean.DataBean data_b = socketBean.getData();
                if (data_b == null) return;
                set_tourist_2view(data_b.getList(), data_b.getCount());
            }
        }
    }

    /**
     * Posts the viewer count and the head images to the UI thread.
     */
    private void set_tourist_2view(final List<String> value, final int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogerUtil.e("set_tourist_2view");
                if (peopleNum != null) {
                    peopleNum.setText(count + "人");
                }
                initHeadView(value);
            }
        });
    }


    /**
     * Opens the video screen on the UI thread with the packet's source, path and duration.
     */
    private void start2PlayVideo(final SocketBean.DataBean data_b) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoPlayActivity.start(LiveV2LandActivity.this, data_b.getSrc(), data_b.getPath(), data_b.getDuration());
            }
        });
    }


    /**
     * Rebuilt on each card reply: the old dialog is dismissed and a new one loads the HTML into a
     * WebView. Dragging down pulls the sheet, releasing springs it back, and a fast downward fling
     * closes it.
     */
    public void initQuestion(String html) {
        //获取自定义的对话框类
        if (quesDialog != null) {
            quesDialog.dismiss();
            quesDialog = null;
        }
        quesDialog = new Dialog(this, R.style.MyDialog);
        if (quesView != null) {
            CheckView2Add.clean_view_parent(quesView);
        }
        quesView = LayoutInflater.from(this).inflate(R.layout.dialog_question, null);
        LinearLayout dragView = quesView.findViewById(R.id.dragView);
        dragView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quesDialog.cancel();
            }
        });
        quesView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LogerUtil.e("onSingleTapUp", "抬起");
                    // On finger up, animates the view's scroll from its current value back to 0
                    // over 500 ms.
                    ValueAnimator valueAnimator = ObjectAnimator.ofInt(quesView.getScrollY(), 0);
                    valueAnimator.setDuration(500);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int y = (int) animation.getAnimatedValue();
                            quesView.scrollTo(0, y);
                        }
                    });
                    valueAnimator.start();
                }
                // The detector is assigned below; touches can only arrive once the dialog is
                // shown, which happens later.
                return mGestureDetector.onTouchEvent(event);
            }
        });
        mGestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LogerUtil.e("onSingleTapUp", e.toString());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {//手指滑动
                LogerUtil.e("onScroll", distanceY + "");
                // Scrolling is applied only while scrollY is 0 or below, meaning pulled down. At
                // -40, a 10 px upward move (distanceY 10) gives -30.
                if (quesView.getScrollY() <= 0) {
                    quesView.scrollBy(0, (int) distanceY);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                LogerUtil.e("onFling", velocityY + "");
                // Downward velocity above 5000 px/s dismisses the dialog.
                if (velocityY > 5000) {
                    quesDialog.dismiss();
                }
                return true;
            }
        });
        WebView webView = quesView.findViewById(R.id.contentText);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        quesDialog.setCancelable(true);
        quesWindow = quesDialog.getWindow();
        quesWindow.setGravity(Gravity.BOTTOM);
        quesWindow.setWindowAnimations(R.style.AnimBottom);
        quesWindow.getDecorView().setPadding(0, 0, 0, 0);
        lpQues = quesWindow.getAttributes();
        lpQues.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 70% of the display height; a 1080 px display gives a 756 px sheet.
        lpQues.height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.7);
        quesWindow.setAttributes(lpQues);
        quesDialog.setContentView(quesView);
    }


    private GestureDetector mGestureDetector;

    /**
     * Shows the latest question and resets any pulled offset.
     */
    public void showQuestion() {
        if (quesDialog != null) {
            quesDialog.show();
            if (quesView != null) {
                quesView.scrollTo(0, 0);
            }
        }
    }

    /**
     * The old chooser is dismissed before a new one is created; camera and album both go through
     * showPicSeleDialog.
     */
    private void showPhotoView() {
        if (imagSelect != null) {
            imagSelect.dismiss();
        }
        imagSelect = new ImagSelectDialog(this, new ImagSelectDialog.CallBack() {
            @Override
            public void photo() {
                showPicSeleDialog(true);
            }

            @Override
            public void album() {
                showPicSeleDialog(false);
            }
        });
        imagSelect.show();
    }

    /**
     * startAt and endAt are in seconds and the current stamp in milliseconds. After the end, the
     * whole window counts; otherwise elapsed time does. Start 1000, end 2800, now 1600000 ms gives
     * (1600000 − 1000000) / 1000 = 600.
     */
    private void goToUpload(ArrayList<LocalMedia> list, boolean is_photo) {
        try {
            Long currentStamp = Long.valueOf(Utils.dateToStamp(Utils.stampToDate(System.currentTimeMillis())));
            if (currentStamp - endAt * 1000 > 0) {
                useTimeReal = endAt - startAt;
            } else {
                useTimeReal = (currentStamp - startAt * 1000) / 1000;
            }
            // Clears old views before the upload fragment replaces the container.
            container_4_up.removeAllViews();
            LandUpImgFragment upImgFragment = LandUpImgFragment.getInstance(opusId, countLimit, list);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container_4_up, upImgFragment);
            transaction.commit();
            container_4_up.setVisibility(View.VISIBLE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one progress snapshot so a posted update shows the values it was created with.
     */
    class ProgressRunnable implements Runnable {
        long currentSize;
        long totalSize;
        String percent;

        public ProgressRunnable(long currentSize, long totalSize, String percent) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
            this.percent = percent;
        }

        @Override
        public void run() {
            setUpProgress2View(currentSize, totalSize, percent);
        }
    }

    ProgressRunnable runnable;

    /**
     * Passes the broadcast's "code" extra to getAccessToken.
     */
    class ShareReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }
    }

    /**
     * Below Android M permissions are granted at install, so capture or album starts directly;
     * from M on, runtime permission requests come first.
     */
    protected void showPicSeleDialog(boolean is_photo) {
        if (is_photo) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                startCapture();

            } else {
                callCaptureRequest();
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                start_album();
            } else {
                call_write_permission();
            }
        }
    }

    /**
     * Once the write permission is granted, the album opens.
     */
    @Override
    public void on_write_per_back() {
        super.on_write_per_back();
        start_album();
    }

    private void start_album() {
        AlbumSelectActivity.start(this, countLimit, false);
    }

    private boolean on_result_no_get_statue = false;
    private boolean is_up_pic = false;

    /**
     * Album results are checked first. For other OK results on_result_no_get_statue is set, so the
     * next resume skips the card refresh. A camera result becomes a one-item list; CHOOSE_REQUEST
     * results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AlbumSelectActivity.check_result_from(requestCode, resultCode, data)) {
            ArrayList<LocalMedia> result = AlbumSelectActivity.get_result_list(data);
            goToUpload(result, false);
            return;
        }
        if (resultCode == RESULT_OK) {
            on_result_no_get_statue = true;
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {

            } else {
                Uri uri = null;
                try {
                    uri = PicSelectHelper.onResult(this, requestCode, resultCode, data, false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (uri != null) {
                    String imageAbsolutePath = ParseFilePath.getPathFromUri(this, uri);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imageAbsolutePath);
                    ArrayList<LocalMedia> list = new ArrayList<>();
                    list.add(localMedia);
                    goToUpload(list, true);
                }
            }
        }
    }


    private void startCapture() {
        if (!callCameraPermissions()) {
            ToastUtils.showToast(LiveV2LandActivity.this, "请开启 相机 权限！");
            return;
        }
        try {
            PicSelectHelper.startCapture(this);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(LiveV2LandActivity.this, "无法启动相机！");
        }
    }

    /**
     * Requests only the missing permissions. With the camera granted but storage not, the array
     * holds the two storage permissions.
     */
    private void callCaptureRequest() {
        boolean roll_permission = false;
        boolean camera_permission = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            roll_permission = true;
        } else {
            roll_permission = false;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            camera_permission = true;
        } else {
            camera_permission = false;
        }
        if (camera_permission && roll_permission) {
            startCapture();
        } else {
            List<String> permissionList = new ArrayList<String>();
            if (!roll_permission) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!camera_permission) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            int size = permissionList.size();
            String[] permissionArray = new String[size];
            permissionList.toArray(permissionArray);
            if (size != 0) {
                ActivityCompat.requestPermissions(this, permissionArray, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Capture starts only when every requested permission was granted. An empty result (count 0 of
     * 0) also starts it, and startCapture then checks the camera permission itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_REQUEST:
                int count = 0;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        count++;
                    }
                }
                if (count == permissions.length) {
                    startCapture();
                } else {
                    ToastUtils.showToast(LiveV2LandActivity.this, "请开启 相机 和 读取文件 权限！");
                    showPermissionDialog();
                }
                break;
        }
    }

    private void initPermission() {
    }

    /**
     * Returns true for the base class's landscape check.
     */
    @Override
    public boolean is_land() {
        return true;
    }

    /**
     * The second argument is the type that routes the reply to the "filter_word" case in success.
     */
    public void get_word_filter() {
        presenter.get_config("filter_word", "filter_word");
    }

    private void flushCustomer() {

    }
}
