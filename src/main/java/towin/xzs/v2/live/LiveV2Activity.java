/*
 * Runs a live competition room: it plays an RTMP stream through TXLivePlayer, shows a scrolling
 * chat fed by a TCP socket, and moves the contestant's answer card through statuses 0 to 5 fetched
 * from the server. onCreate binds views, asks for the word filter, starts the idle heartbeat
 * thread and the socket, and builds the player. onResume calls re_live, which re-fetches match
 * info, visitor heads and usually the card. Presenter replies come back through success and error,
 * keyed by a type string, while socket lines arrive on a background thread and reach the views
 * through runOnUiThread. A photo goes from the picker to UpImageNewActivity, then to an upload
 * helper, then to a commit request, and the is_up_pic and on_result_no_get_statue flags keep
 * re_live from re-fetching the card during that flow.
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

import androidx.core.content.ContextCompat;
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
import towin.xzs.v2.match.UpImageNewActivity;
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
 * Implements HttpView so that every request made through presenter reports back to success, error
 * and end on this activity, with the request's type string telling the replies apart.
 */
public class LiveV2Activity extends BaseActivity implements HttpView {
    @BindView(R.id.lv2_top_ctrl)
    AutoFrameLayout lv2_top_ctrl;
    @BindView(R.id.noLiveRoot)
    AutoFrameLayout noLiveRoot;
    @BindView(R.id.headList)
    HorizontalScrollView headList;
    @BindView(R.id.waitingRoot)
    AutoLinearLayout waitingRoot;
    @BindView(R.id.myHead)
    RoundedImageView myHead;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.headLayout)
    LinearLayout headLayout;
    @BindView(R.id.waitingBg)
    ImageView waitingBg;
    @BindView(R.id.rankingImg)
    ImageView rankingImg;
    @BindView(R.id.value)
    TextView value;
    @BindView(R.id.liveStatueLayout)
    AutoLinearLayout liveStatueLayout;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.messageList)
    RecyclerView messageList;
    @BindView(R.id.sentEdit)
    EditText sentEdit;
    @BindView(R.id.uploadRoot)
    AutoFrameLayout uploadRoot;
    @BindView(R.id.player)
    CustomerVideoView player;
    @BindView(R.id.ggText)
    TextView ggText;
    @BindView(R.id.upimg_body)
    AutoRelativeLayout upimg_body;
    @BindView(R.id.upimg_pro_body)
    AutoLinearLayout upimg_pro_body;
    @BindView(R.id.upimg_state_txt)
    TextView upimg_state_txt;
    @BindView(R.id.upimg_progress)
    ProgressBar upimg_progress;
    @BindView(R.id.upimg_pro_txt)
    TextView upimg_pro_txt;
    @BindView(R.id.peopleNum)
    TextView peopleNum;
    @BindView(R.id.lv2_bottom_ctrl)
    AutoRelativeLayout lv2_bottom_ctrl;
    @BindView(R.id.up_img_img)
    ImageView up_img_img;
    @BindView(R.id.kefu)
    LinearLayout kefu;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.card_error)
    AutoRelativeLayout card_error;
    @BindView(R.id.kefu_red)
    ImageView kefu_red;
    @BindView(R.id.up_img_img_bd)
    AutoRelativeLayout up_img_img_bd;
    @BindView(R.id.lv2_char_name)
    TextView lv2_char_name;
    @BindView(R.id.lv2_char_close)
    ImageView lv2_char_close;
    @BindView(R.id.container2)
    FrameLayout container2;
    @BindView(R.id.peopleRoot)
    AutoFrameLayout peopleRoot;
    @BindView(R.id.lv2_char)
    LinearLayout lv2_char;
    @BindView(R.id.lv2_char_2phone)
    TextView lv2_char_2phone;
    @BindView(R.id.seeResult)
    AutoLinearLayout seeResult;
    @BindView(R.id.video_view)
    TXCloudVideoView mView;

    private static final String GONG_GAO = "系统客服公告";
    /**
     * Public static flag that onCreate resets to false each time a room opens; no other code here
     * reads or writes it.
     */
    public static boolean isHandClose;
    private ShareUtil shareUtil;
    private String studentID;
    private String stage_id;
    /**
     * Next stage id from the match info reply, passed on to RankingFragment when the ranking view
     * is first built.
     */
    String next_stage_id;
    private String matchID;
    /**
     * Remark text returned with the REQUSET_UP_PIC result and sent with the commit request; it
     * stays null until that result arrives.
     */
    String remark;
    private IntentFilter intentFilter;
    /**
     * Blocked words from the filter_word config, rebuilt by initFilter. It stays null until that
     * reply arrives, and checkInFilter lets every message through while it is null.
     */
    List<String> filter_list;
    private Dialog quesDialog;
    private Window quesWindow;
    private Window window;
    ImagSelectDialog imagSelect;
    private WindowManager.LayoutParams lp;
    private WindowManager.LayoutParams lpQues;
    /**
     * End of the answer window in seconds, from the card reply; goToUpload multiplies it by 1000
     * to compare it with the current time in milliseconds.
     */
    private long endAt;
    /**
     * Start of the answer window in seconds, from the card reply; it is the base from which
     * goToUpload measures the time used.
     */
    private long startAt;
    /**
     * Backing list of the chat adapter, shared by reference with MessageListAdapter;
     * setSendMsg2List changes it in place and then refreshes the adapter, so it must never be
     * replaced.
     */
    private final List<TextMessageBean> textMessageBeans = new ArrayList<>();
    UpImgDialog upImgDialog;
    private ToastDialog toastDialog;
    private ShareReceiver shareReceiver;
    private View purchase;

    /**
     * Last countdown text made by the status timer through Utils.timeParseHour; it is shown with a
     * prefix in the time label.
     */
    private String timeStr = "00:00:00:00";
    private MessageListAdapter messageListAdapter;
    private Presenter presenter;
    /**
     * Opus id from the card reply, turned into a string; while it is empty the ranking requests
     * are not sent and commits carry an empty id.
     */
    private String opusId = "";
    /**
     * Card status from the server: 0 not started, 1 waiting for the question, 2 answering, 3 under
     * review, 4 finished, 5 ended without a submission. The click handlers and every upload step
     * branch on it, and uploads stop once it is 4 or 5.
     */
    private int statue = 0;
    private View quesView;
    private Dialog dialog;
    String event_id;
    /**
     * Rule text shown by the rule dialog; it is filled by the match_id reply and replaced by the
     * rule reply.
     */
    private String ruleString = "";
    private RuleDialog ruleDialog;
    private GestureDetector mGestureDetector;
    private final Handler handlerRefresh = new Handler();

    private CountDownTimer statueTimer;

    private String student_name;
    /**
     * Most pictures allowed per submission, from the card reply; it is passed to the album picker
     * and to UpImageNewActivity.
     */
    private int countLimit = 0;
    /**
     * True when the match price is below 1, for example 0.5; it is passed to RankingFragment when
     * that fragment is created.
     */
    boolean no_baoming;
    private String question = "";
    /**
     * Stream address from the intent, replaced by the match info address when that one is not
     * empty. While it is empty, setLiveFlag forces the no-live overlay whatever flag it is given.
     */
    private String pull_url = "";
    private Ed_RankDialog ed_rankDialog;
    private TXLivePlayer mLivePlayer;
    /**
     * Match kind from the intent. The value "1" sends card requests to the English endpoint and
     * turns the answer step into the question pages instead of a photo upload.
     */
    private String match_type = "";
    private RankingV2Bean.DataBean rankingBean;
    private RankingV2Dialig rankingDialig;
    /**
     * Set when the question pages are opened, so a later status-2 card reply does not fetch the
     * test paper again and open a second copy.
     */
    boolean is_start_en_subject = false;
    private CountDownTimer countDownTimer;
    /**
     * Controls whether typed lines are sent to the socket. It is set from chatroom_state in match
     * info and switched by the connect_chat and disconnect_chat socket messages; typed lines still
     * appear locally when it is false.
     */
    boolean canChat = true;
    String userName = "";
    /**
     * Marks that a card refresh came from the socket's refresh_card message; onCreate and
     * showRankFragment clear it.
     */
    private boolean by_socket_flush = false;
    /**
     * Loads the customer service contacts for this match; jump2CustomerChart asks it for a random
     * phone entry.
     */
    CustomerServiceHelper customerHelper;
    /**
     * True while the chat panel's slide animation runs; showCharView and goneCharView drop calls
     * while it is set, so the two animations never overlap.
     */
    boolean animationing = false;
    MessageMatchBean.DataBean.OnlineBean customer_info;
    /**
     * Unread listener for customer service messages, registered by setFragment. The first callback
     * after registration is skipped through first_unread; later callbacks show the red dot unless
     * the chat panel is open.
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

    /**
     * Passing true hides the red dot because the chat panel is opening. Passing false shows the
     * dot only when the panel is not visible, so messages read while the panel is open do not
     * raise it.
     */
    private void kefu_new_ctrl(boolean ischar) {
        if (ischar) {
            kefu_red.setVisibility(View.INVISIBLE);
            return;
        }
        if (lv2_char.getVisibility() != View.VISIBLE) {
            kefu_red.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reset to true by setFragment right before the listener is registered, so only the callback
     * right after registering is skipped.
     */
    boolean first_unread = true;
    ServiceMessageFragment conversationFragment;
    /**
     * One-shot flag set through setReinit_rank; the next showRankFragment passes it to restart and
     * clears it, including when a new fragment is built instead.
     */
    boolean reinit_rank = false;
    RankingFragment rankingFragment;
    /**
     * Background thread that sends a ping every HEART_BEAT_RATE while its send flag is on; the
     * socket's connect callback turns the flag on.
     */
    HeartThread heart_thread;
    /**
     * Main-thread handler that carries upload progress to the views. callUpImage and
     * call_re_up_load replace it with a new Handler before each upload starts.
     */
    Handler handler = new Handler();

    @OnClick({R.id.seeClickRoot, R.id.seeResult, R.id.uploadRoot, R.id.quit, R.id.rileBtn, R.id.rankingImg, R.id.live_root, R.id.matchRoot})
    @Optional
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.seeClickRoot:
                // The result area answers according to the card status. At status 4 it opens the
                // ranking if an opus id exists; at status 2 it opens the photo chooser, except for
                // match_type "1", whose answers go through the question pages. Every other status
                // shows a toast.
                if (statue == 4) {
                    if (opusId != null && !"".equals(opusId)) {
                        getRanking(opusId);
                    }
                } else if (statue == 0) {
                    ToastUtils.showToast(LiveV2Activity.this, "比赛暂未开始~");
                } else if (statue == 1) {
                    ToastUtils.showToast(LiveV2Activity.this, "请等待发题~");
                } else if (statue == 2) {
                    if ("1".equals(match_type)) {
                        return;
                    }
                    showPhotoView();
                } else if (statue == 3) {
                    ToastUtils.showToast(LiveV2Activity.this, "审核中~");
                } else if (statue == 5) {
                    ToastUtils.showToast(LiveV2Activity.this, "未提交作品~");
                }
                break;
            case R.id.rankingImg://排行榜
                // Same status check as the result area, but at status 2 it shows a toast, because
                // the ranking exists only after the match ends.
                if (statue == 4) {
                    if (opusId != null && !"".equals(opusId)) {
                        getRanking(opusId);
                    }
                } else if (statue == 0) {
                    ToastUtils.showToast(LiveV2Activity.this, "比赛未开始，暂时没有排行榜数据~");
                } else if (statue == 1) {
                    ToastUtils.showToast(LiveV2Activity.this, "比赛还未结束，暂时没有排行榜数据~");
                } else if (statue == 2) {
                    ToastUtils.showToast(LiveV2Activity.this, "比赛还未结束，暂时没有排行榜数据~");
                } else if (statue == 3) {
                    ToastUtils.showToast(LiveV2Activity.this, "正在评审中，请稍后查看~");
                } else if (statue == 5) {
                    ToastUtils.showToast(LiveV2Activity.this, "未提交作品，无法查看排行榜~");
                }
                break;
            case R.id.rileBtn://比赛规则
                // The rule dialog is rebuilt on every tap so it shows the latest ruleString, which
                // a later match_id or rule reply may have replaced.
                if (ruleDialog != null) {
                    ruleDialog.dismiss();
                    ruleDialog = null;
                }
                ruleDialog = new RuleDialog(LiveV2Activity.this, ruleString);
                // The dialog is shown only while the activity can still host it, which avoids
                // showing a window on a finishing activity.
                if (ActivityUtil.isContextExist(this)) {
                    ruleDialog.show();
                }
                break;
            case R.id.uploadRoot:
                showQuestion();
                break;
            case R.id.quit://退出
                // The stream is stopped before finish so playback does not go on while the
                // activity is closing.
                if (mLivePlayer != null) {
                    mLivePlayer.stopPlay(true);
                }
                finish();
                break;
            case R.id.live_root:
                setLiveStatue();
                break;
            case R.id.matchRoot:
                // Opens the match details with the same match and stage ids this room was started
                // with.
                Bundle bundle = new Bundle();
                bundle.putString("matchId", matchID);
                bundle.putString("stage_id", stage_id);
                ActivityUtil.gotoActivity(LiveV2Activity.this, MatchDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * Toggles the top bar, the chat list and the bottom bar each on its own between VISIBLE and
     * INVISIBLE, so they stay in step only while they start in the same state; INVISIBLE keeps
     * their layout space. The notice line is toggled only when it carries a tag, which
     * setInfo2GongGao sets only for a non-empty notice.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keep-screen-on is added to the window before the content is set, so the screen stays on
        // while the stream plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        LogerUtil.e("@@@@ onCreate");
        setContentView(R.layout.activity_live_v2);
        ButterKnife.bind(this);
        by_socket_flush = false;
        // The nickname labels the user's own chat lines and becomes the Base64 sender name in
        // socket messages; it stays empty when no user data is loaded.
        MyBean.DataBean userData = MyApplication.getInstance().getDataBean();
        if (userData != null) {
            userName = userData.getNickname();
            Constants.LIVE.USER_NICK = userName;
        }
        // The tag is set before initReceiver runs, and initReceiver uses this same value "live" as
        // the broadcast action it listens for.
        MyApplication.tag = "live";
        isHandClose = false;
        presenter = new PresenterImpl(this, this);
        shareUtil = new ShareUtil(LiveV2Activity.this);
        seeResult.setVisibility(View.VISIBLE);
        rankingImg.setVisibility(View.VISIBLE);
        card_error.setVisibility(View.GONE);
        // The ids from the intent key every later request: match info and the socket use matchID,
        // the card uses studentID and stage_id, and the visitor list uses stage_id.
        matchID = getIntent().getStringExtra("matchID");
        studentID = getIntent().getStringExtra("studentID");
        stage_id = getIntent().getStringExtra("stage_id");
        pull_url = getIntent().getStringExtra("pull_url");
        match_type = getIntent().getStringExtra("match_type");
        // A touch on the chat list closes the keyboard when it is open; returning false lets the
        // list still scroll with the same touch.
        messageList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isKeyBoardStatueOpen()) {
                    SoftKeyboardUtil.hideSoftInputFromWindow(LiveV2Activity.this, headLayout);
                }
                return false;
            }
        });
        initView();
        get_word_filter();
        // The heartbeat thread is created idle before the socket starts, so the socket's connect
        // callback only has to switch pinging on.
        initHeartThread();
        initSocket();
        initEdit(true);
        initReceiver();
        initKeyBoard();
        // With no stream address, the no-live overlay shows at once. Otherwise the player is only
        // built here, and it starts when a live status reply or a push message reports the stream
        // active.
        if (!StringCheck.isEmptyString(pull_url)) {
            initLivePlayer();
        } else {
            LogerUtil.e("*** noLive 0");
            setLiveFlag("noLive");
        }
        initCustomer();
    }

    /**
     * Wires the taps that open and close the overlays: a tap on the video area first closes an
     * open chat panel, and only when no panel is open does it toggle the controls.
     */
    private void initView() {
        peopleRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lv2_char.getVisibility() == View.VISIBLE) {
                    goneCharView();
                    return;
                }
                showAndGoneCtrl();
            }
        });
        kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump2CustomerChart(customer_info);
            }
        });
        // The card error banner works as a retry button: it hides itself and requests the card
        // again, and a new card error shows it again.
        card_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card_error.setVisibility(View.GONE);
                getCard();
            }
        });
    }

    /**
     * Back closes things one level at a time: first the chat panel, then the ranking container,
     * and only then the activity. The ranking view closes only when its fragment's startOutAnim
     * returns true, or straight away when no fragment exists.
     */
    @Override
    public void onBackPressed() {
        if (lv2_char != null) {
            if (lv2_char.getVisibility() == View.VISIBLE) {
                goneCharView();
                return;
            }
        }
        if (container2 != null && container2.getVisibility() == View.VISIBLE) {
            if (rankingFragment != null) {
                boolean canClose = rankingFragment.startOutAnim(true);
                if (canClose) {
                    goneRankingView();
                }
            } else {
                goneRankingView();
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Opens the customer service panel. The chat fragment loads only once, because
     * initCharFragment returns early while it is attached. When the helper gives a phone entry
     * with a non-empty number, both the panel title and the phone label dial it; otherwise the
     * phone label is hidden.
     */
    private void jump2CustomerChart(MessageMatchBean.DataBean.OnlineBean customer_info) {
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
        MessageMatchBean.DataBean.PhoneBean phone_info = null;
        if (customerHelper != null) {
            phone_info = customerHelper.getRandomPhone();
        }
        if (phone_info == null || StringCheck.isEmptyString(phone_info.getPhone())) {
            lv2_char_2phone.setVisibility(View.GONE);
        } else {
            lv2_char_2phone.setVisibility(View.VISIBLE);
            // Effectively final copy so that the anonymous click listeners below can capture the
            // chosen phone entry.
            MessageMatchBean.DataBean.PhoneBean finalPhoneBean = phone_info;
            lv2_char_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.callPhone(LiveV2Activity.this, finalPhoneBean.getPhone());
                }
            });
            lv2_char_2phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.callPhone(LiveV2Activity.this, finalPhoneBean.getPhone());
                }
            });
        }
        showCharView();
    }

    /**
     * The panel is made visible before the slide-in starts, so the animation has something to
     * draw. onAnimationStart clears the red dot, because the user is now looking at the messages.
     */
    private void showCharView() {
        if (animationing) {
            return;
        }
        lv2_char.setVisibility(View.VISIBLE);
        animationing = true;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in2);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        lv2_char.startAnimation(animation);
    }

    /**
     * Visibility changes to INVISIBLE only in onAnimationEnd; hiding the panel earlier would cut
     * off the slide-out.
     */
    private void goneCharView() {
        if (animationing) {
            return;
        }
        animationing = true;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out2);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        lv2_char.startAnimation(animation);
    }

    public void goneRankingView() {
        if (container2 != null) {
            container2.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server for the customer service routing of matchID through a separate presenter
     * whose callbacks build the fragment. An empty, unreadable or failed reply falls back to
     * setFragment(null), which uses the default routing. The title and who arguments are not used.
     */
    private void initCharFragment(String titile, String who) {
        if (conversationFragment != null) {
            if (conversationFragment.isAdded()) {
                return;
            }
        }
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String data, String type) {
                if (type.equals(Constants.FROM.GET_QIYU_CONFIG)) {
                    if (StringCheck.isEmptyString(data)) {
                        setFragment(null);
                        return;
                    }
                    QyInfoResult bean = GsonParse.parseJson(data, QyInfoResult.class);
                    if (bean != null) {
                        setFragment(bean.getData());
                    } else {
                        setFragment(null);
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
        }, LiveV2Activity.this).get_qiyu_config(matchID);
    }

    /**
     * Builds the customer service fragment from the routing settings when present. robotFirst is
     * true only when getOpenRobotInShuntMode returns exactly 1.
     */
    private void setFragment(QyInfoBean qyInfoBean) {
        ConsultSource source = new ConsultSource("", "联系客服", userName);
        if (qyInfoBean != null) {
            source.groupId = qyInfoBean.getGroupId();
            source.robotId = qyInfoBean.getRobotId();
            source.robotWelcomeMsgId = qyInfoBean.getRobotWelcomeTemplateId();
            source.leaveMsgTemplateId = qyInfoBean.getCommonQuestionTemplateId();
            source.robotFirst = (1 == qyInfoBean.getOpenRobotInShuntMode());
        }
        conversationFragment = Unicorn.newServiceFragment(null, source, null);
        FrameLayout container = (FrameLayout) findViewById(R.id.container);
        // The container's old views are removed before replace, so a fragment rebuilt after a new
        // config does not sit on top of leftover views.
        container.removeAllViews();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, conversationFragment);
        try {
            // commitAllowingStateLoss lets the commit go through even when the config reply
            // arrives after the activity state was saved; any exception is only printed.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // first_unread is reset before the listener is registered, so the callback that follows
        // registration does not light the red dot by itself.
        first_unread = true;
        Unicorn.addUnreadCountChangeListener(listener, true);
    }

    /**
     * Loads the customer service contacts for this match up front, so the phone entry is ready
     * when the panel opens.
     */
    private void initCustomer() {
        customerHelper = new CustomerServiceHelper();
        customerHelper.getCoustmer(LiveV2Activity.this, matchID);
    }

    private void flushCustomer() {
    }

    /**
     * Shows the ranking for the finished match. When the ranking fragment is already attached it
     * is restarted with the new data and the pending reinit_rank flag; otherwise a new fragment is
     * built with the opus, match, stage and student ids and put into container2. It returns
     * without doing anything when the activity is not running.
     */
    private void showRankFragment(RankingV2Bean.DataBean dataBean, String rankOpusId, String rankMatchId) {
        if (!isRunning()) {
            return;
        }
        by_socket_flush = false;
        if (rankingFragment != null && rankingFragment.isAdded()) {
            rankingFragment.restart(reinit_rank, dataBean);
            reinit_rank = false;
        } else {
            rankingFragment = RankingFragment.getInstance(dataBean, rankOpusId, rankMatchId, match_type, no_baoming,
                    next_stage_id, studentID);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container2, rankingFragment);
            transaction.commit();
            reinit_rank = false;
        }
        container2.setVisibility(View.VISIBLE);
    }

    public void setReinit_rank(boolean reinit_rank) {
        this.reinit_rank = reinit_rank;
    }

    public void startFreshen() {
        LogerUtil.e("请求头像数据.....");
        getTouristList();
    }

    /**
     * An empty notice clears the text and the tag and hides the line, so showAndGoneCtrl leaves it
     * alone. Otherwise the notice gets the prefix "通知", for example "X" becomes "通知X", that prefix
     * is styled with the notice colors through setTextViewStyleBg, and the tag marks the line as
     * having content.
     */
    private void setInfo2GongGao(String info) {
        if (StringCheck.isEmptyString(info)) {
            ggText.setText("");
            ggText.setTag(null);
            ggText.setVisibility(View.GONE);
        } else {
            String content = "通知" + info;
            setTextViewStyleBg(ggText, content, "通知", R.color.gonggao_bg, R.color.white);
            ggText.setTag(true);
            ggText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always replaces the list. It stays empty when data is null or the value is empty.
     * Entries are kept exactly as split, without trimming.
     */
    private void initFilter(FilterBean.Data datas) {
        filter_list = new ArrayList<>();
        if (datas == null) {
            return;
        }
        String value = datas.getValue();
        // A value with no comma becomes a single entry, or no entry when it is empty. A value such
        // as "a,b" splits into the two entries "a" and "b".
        if (value.indexOf(",") == -1) {
            if (!StringCheck.isEmptyString(value)) {
                filter_list.add(value);
            }
            return;
        }
        String[] values = value.split(",");
        for (int i = 0; i < values.length; i++) {
            filter_list.add(values[i]);
        }
    }

    /**
     * Matches on substrings: with "bad" in the list, "so bad" is blocked. An empty message or a
     * filter that has not loaded is never blocked.
     */
    private boolean checkInFilter(String msg) {
        if (StringCheck.isEmptyString(msg)) {
            return false;
        }
        if (filter_list == null) {
            return false;
        }
        for (int i = 0; i < filter_list.size(); i++) {
            if (msg.contains(filter_list.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The reply comes back to success under the "filter_word" type and rebuilds the filter list.
     */
    public void get_word_filter() {
        presenter.get_config("filter_word", "filter_word");
    }

    /**
     * Runs once, on the first successful match info reply, guarded by msg_init. It puts seven
     * placeholder entries in the list, binds the adapter, and posts the join line.
     */
    public void initMessageView() {
        if (msg_init) {
            return;
        }
        msg_init = true;
        //占位消息，真实消息到来时逐条移除
        for (int i = 0; i < 7; i++) {
            textMessageBeans.add(new TextMessageBean("@!$#^%*&~", ""));
        }
        // stackFromEnd keeps the newest lines against the bottom edge, where the placeholders push
        // real lines into view.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(LiveV2Activity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(mLayoutManager);
        // A tap on a chat line is handled like a tap on the video: it closes the keyboard or
        // pauses and resumes the stream.
        messageListAdapter = new MessageListAdapter(userName, textMessageBeans, new MyOnClick() {
            @Override
            public void onItemClick(int opusFromType, String opusid, String remphurl) {
                setLiveStatue();
            }
        });
        messageList.setAdapter(messageListAdapter);
        // The join line is the first real entry and removes one placeholder, leaving six
        // placeholders and the join line.
        setSendMsg2List("系统消息", userName + "进入直播间");
    }

    /**
     * Set and cleared only by the keyboard listener below; isKeyBoardStatueOpen reads it.
     */
    private boolean keyBoardShown = false;

    /**
     * Moves peopleRoot up by the keyboard height when the keyboard shows and back down when it
     * hides. Show and hide must come in pairs with equal heights, or the offset adds up.
     */
    public void initKeyBoard() {
        SoftKeyBoardListener.setListener(LiveV2Activity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyBoardShown = true;
                peopleRoot.scrollBy(0,height);
            }

            @Override
            public void keyBoardHide(int height) {
                keyBoardShown = false;
                peopleRoot.scrollBy(0,-height);
            }
        });
    }

    /**
     * Rebuilds the whole row of visitor heads from the image URLs. A null or empty list leaves the
     * old heads in place instead of clearing them. Each image is 30 dp wide, its height is scaled
     * from 30 design units, and it has a left margin of 5 units.
     */
    public void initHeadView(List<String> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        int size = data.size();
        if (size > 0) {
            headLayout.removeAllViews();
            for (int i = 0; i < size; i++) {
                View view = getLayoutInflater().inflate(R.layout.head_item, null);
                RoundedImageView img = (RoundedImageView) view.findViewById(R.id.img);
                GlideUtil.displayImage(LiveV2Activity.this, data.get(i), img);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(LiveV2Activity.this, 30), AutoUtils.getPercentWidthSize(30));
                params.leftMargin = AutoUtils.getPercentWidthSize(5);
                img.setLayoutParams(params);
                CheckView2Add.clean_view_parent(view);
                headLayout.addView(view);
            }
        }
    }

    /**
     * Sets the chat box width: 170 design units when small is true, the value onCreate passes, or
     * 211 otherwise. It then installs the send handler.
     */
    private void initEdit(boolean small) {
        if (small) {
            ViewGroup.LayoutParams params = sentEdit.getLayoutParams();
            params.width = AutoUtils.getPercentWidthSize(170);
            sentEdit.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = sentEdit.getLayoutParams();
            params.width = AutoUtils.getPercentWidthSize(211);
            sentEdit.setLayoutParams(params);
        }
        sentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

                sentEdit.setEnabled(false);
                // Only the send action is handled here. Text that is empty after trimming just
                // clears the box and sends nothing.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String msg = sentEdit.getText().toString().trim();
                    if (StringCheck.isEmptyString(msg)) {
                        sentEdit.setText("");
                        sentEdit.setEnabled(true);
                        return true;
                    }
                    // The line is shown locally before any check, so the sender sees it even when
                    // chat is closed or the text contains a blocked word. Only text that passes
                    // both checks is sent to the socket.
                    setSendMsg2List(userName, msg);
                    sentEdit.setText("");
                    sentEdit.setEnabled(true);
                    if (canChat) {
                        if (!checkInFilter(msg)) {
                            sendMsgBySocket(userName, msg);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Adds one chat line and keeps the list bounded. If the oldest entry is a placeholder, it is
     * removed, so each real line replaces one placeholder. The list is then capped at 50. For
     * example, with 50 real lines, adding one makes 51, and the oldest is dropped to get back to
     * 50. The adapter is created on first use or refreshed, and the view scrolls to the last
     * entry.
     */
    private void setSendMsg2List(String who, String msg) {
        TextMessageBean bean = new TextMessageBean(who, msg);
        textMessageBeans.add(bean);
        if (textMessageBeans.size() > 0) {
            if ("@!$#^%*&~".equals(textMessageBeans.get(0).getName())) {
                textMessageBeans.remove(0);
            }
        }
        if (textMessageBeans.size() > 50) {
            textMessageBeans.remove(0);
        }
        if (messageListAdapter == null) {
            messageListAdapter = new MessageListAdapter(userName, textMessageBeans, new MyOnClick() {
                @Override
                public void onItemClick(int opusFromType, String opusid, String remphurl) {
                    setLiveStatue();
                }
            });
            messageList.setAdapter(messageListAdapter);
        } else {
            messageListAdapter.notifyDataSetChanged();
        }
        messageList.scrollToPosition(textMessageBeans.size() - 1);
        // A second scroll goes through the layout manager with an offset so the last line sits
        // fully in view; it is skipped when no layout manager is set yet.
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) messageList.getLayoutManager();
        if (mLayoutManager == null) {
            return;
        }
        mLayoutManager.scrollToPositionWithOffset(messageListAdapter.getItemCount() - 1, Integer.MIN_VALUE);
    }


    /**
     * Stops the stream only when it is playing; the player object is kept, so liveStart can play
     * it again.
     */
    private void liveStop() {
        if (mLivePlayer != null) {
            if (mLivePlayer.isPlaying()) {
                mLivePlayer.stopPlay(true);
            }
        }
    }

    /**
     * Any earlier player is stopped, and a new one is bound to the video view, filling the screen
     * in portrait. Its listener turns player events into overlays: play begin shows the stream,
     * play end shows no-live, and reconnect passes "waiting", which setLiveFlag leaves without a
     * view change.
     */
    private void initLivePlayer() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(false);
        }
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mView);
        mLivePlayer.setMute(false);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                LogerUtil.e("@@@@@----onPlayEvent:" + event + "---" + bundle.toString());
                // A network disconnect only stops the player; the overlay is left unchanged.
                if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    if (mLivePlayer != null) {
                        mLivePlayer.stopPlay(true);
                    }
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {//开播
                    setLiveFlag("liveing");
                } else if (event == TXLiveConstants.PLAY_WARNING_RECONNECT) {//等待
                    setLiveFlag("waiting");
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {//播放结束
                    LogerUtil.e("*** noLive 3");
                    setLiveFlag("noLive");
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
                LogerUtil.e("@@@@@----onNetStatus：" + bundle.toString());
            }
        });
    }

    /**
     * Starts RTMP live playback of pull_url. It builds the player first if none exists, does
     * nothing while the stream is already playing, and does nothing when the activity is not
     * running.
     */
    private void liveStart() {
        if (!isRunning()) {
            return;
        }
        if (mLivePlayer == null) {
            initLivePlayer();
        }
        if (mLivePlayer.isPlaying()) {
            return;
        }
        mLivePlayer.startPlay(pull_url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
    }

    /**
     * Switches the overlays over the video. "noLive" stops the stream and shows the no-live layer,
     * "liveing" hides both layers, and "waiting" changes nothing. An empty pull_url turns any flag
     * into "noLive".
     */
    private void setLiveFlag(String flag) {
        LogerUtil.e("**** setLiveFlag  " + flag);
        if (StringCheck.isEmptyString(pull_url)) {
            LogerUtil.e("*** noLive 4");
            flag = "noLive";
        }
        if ("noLive".equals(flag)) {
            liveStop();
            noLiveRoot.setVisibility(View.VISIBLE);
            waitingRoot.setVisibility(View.GONE);
        } else if ("liveing".equals(flag)) {
            noLiveRoot.setVisibility(View.GONE);
            waitingRoot.setVisibility(View.GONE);
        } else if ("waiting".equals(flag)) {
        }
    }

    private boolean msg_init = false;

    /**
     * Tapping the video or a chat line only hides the keyboard while it is shown;
     * otherwise it toggles pause and resume.
     */
    private void setLiveStatue() {
        if (isKeyBoardStatueOpen()) {
            SoftKeyboardUtil.hideSoftInputFromWindow(LiveV2Activity.this, headLayout);
        } else {
            if (mLivePlayer != null) {
                if (mLivePlayer.isPlaying()) {
                    mLivePlayer.pause();
                } else {
                    mLivePlayer.resume();
                }
            }
        }
    }

    /**
     * Pauses only a stream that is playing, so calling it again does nothing.
     */
    private void pausePlay() {
        if (mLivePlayer != null) {
            if (mLivePlayer.isPlaying()) {
                mLivePlayer.pause();
            }
        }
    }


    /**
     * Builds the WeChat OAuth access token request from the app id, the secret and the code from
     * the share broadcast, and hands it to NetworkUtil.sendWxAPI.
     */
    private void getAccessToken(String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
        url = String.format(url, Constants.WX.APP_ID, Constants.WX.AppSecret, code);
        NetworkUtil.sendWxAPI(LiveV2Activity.this, url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // setLiveStatue toggles play, so it can resume a paused stream; pausePlay right after
        // makes sure the stream ends up paused. For example, a stream already paused is resumed by
        // the first call and paused again by the second.
        setLiveStatue();
        pausePlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.tag = "live";
        LogerUtil.e("@@@------onResume---------");
        // Every return to the foreground re-fetches match info and visitors, and usually the card;
        // playback comes back through the match info, live status and liveStart chain.
        re_live();
    }

    @Override
    protected void onDestroy() {
        // The socket and heartbeat are shut first so no socket callback posts work to views that
        // are being torn down; then the player, the dialogs, the video view, the unread listener,
        // the receiver and the timers are released.
        destorySocket();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        if (imagSelect != null) {
            if (imagSelect.isShowing()) {
                imagSelect.dismiss();
            }
        }
        if (quesDialog != null) {
            if (quesDialog.isShowing()) {
                quesDialog.dismiss();
            }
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
            // The false flag is the counterpart of the true that setFragment passes when it
            // registers this listener.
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
        super.onDestroy();
    }

    /**
     * Refreshes the room on each resume. Match info and visitors are always requested. The card
     * request is skipped once right after a successful activity result, since
     * on_result_no_get_statue is cleared here, and it is skipped while an upload is running, so a
     * card reply cannot reset the upload views halfway.
     */
    private void re_live() {
        LogerUtil.e("@@@@----re_live");
        getMatchInfo();
        startFreshen();
        LogerUtil.e("@@@@----on_result_no_get_statue:" + on_result_no_get_statue);
        if (on_result_no_get_statue) {
            on_result_no_get_statue = false;
            return;
        }
        LogerUtil.e("@@@@----is_up_pic:" + is_up_pic);
        if (is_up_pic) {
            return;
        }
        getCard();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogerUtil.e("@@@------onRestart---------");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogerUtil.e("@@@------onStop---------");
        // The stream stops when the activity is no longer visible; it starts again only when a
        // later live status or push reply calls liveStart.
        liveStop();
    }

    @Override
    public void success(String result, String type) {
        switch (type) {
            // Only the stream states active, inactive and forbid change anything. Active starts
            // playback when an address exists and hides the overlays; the other two show no-live.
            // Any other state, or a missing body, is ignored.
            case "liveStatusV2":
                LiveStatusBean liveStatusBean = GsonParse.parseJson(result, LiveStatusBean.class);
                if (liveStatusBean == null || liveStatusBean.getData() == null) {
                    break;
                }
                String streamState = liveStatusBean.getData().getStreamState();
                if (streamState == null) {
                    break;
                }
                switch (streamState) {
                    case "active":
                        if (!StringCheck.isEmptyString(pull_url)) {
                            liveStart();
                        }
                        setLiveFlag("liveing");
                        break;
                    case "inactive":
                    case "forbid":
                        LogerUtil.e("*** noLive 9");
                        setLiveFlag("noLive");
                        break;
                }
                break;
            case "filter_word":
                if (StringCheck.isEmptyString(result)) {
                    return;
                }
                FilterBean fb = GsonParse.parseJson(result, FilterBean.class);
                if (fb == null) {
                    return;
                }
                initFilter(fb.getData());
                break;
            // Match info is used only when the code is 200 and data exists. It sets up the chat
            // once, the free-entry flag (a price below 1), chat permission (only when
            // chatroom_state is "1"), the title, logo, background and rules. A pull_state of "0"
            // shows no-live without asking for the live status; any other value asks for it.
            case "match_id":
                MatchInfoBean matchInfoBean = GsonParse.parseJson(result, MatchInfoBean.class);
                if (matchInfoBean == null || matchInfoBean.getCode() != 200 || matchInfoBean.getData() == null) {
                    break;
                }
                initMessageView();
                float price = matchInfoBean.getData().getPrice();
                next_stage_id = matchInfoBean.getData().getNext_stage_id();
                no_baoming = price < 1;
                canChat = "1".equals(matchInfoBean.getData().getChatroom_state());
                event_id = matchInfoBean.getData().getEvent_id();
                nameText.setText(matchInfoBean.getData().getName());
                GlideUtil.displayImage(LiveV2Activity.this, matchInfoBean.getData().getLogo(), myHead, R.mipmap.icon_header_defult);
                GlideUtil.displayBg(LiveV2Activity.this, matchInfoBean.getData().getLive_bg(), waitingBg, R.drawable.noliv_bg);
                ruleString = matchInfoBean.getData().getLive_rule();
                // An empty address in match info keeps the one from the intent rather than
                // clearing it.
                if (!StringCheck.isEmptyString(matchInfoBean.getData().getPull_url())) {
                    pull_url = matchInfoBean.getData().getPull_url();
                }
                if ("0".equals(matchInfoBean.getData().getPull_state())) {
                    LogerUtil.e("*** noLive 7");
                    setLiveFlag("noLive");
                } else {
                    getLiveStatus();
                }
                break;
            // Fills the answer card from the reply: the time window, opus id, picture limit,
            // question HTML and student name come first, and the question dialog is rebuilt before
            // the status decides the layout. Parse and view errors are caught and only printed.
            case "card":
                try {
                    CardV2Bean bean = GsonParse.parseJson(result, CardV2Bean.class);
                    if (bean != null) {
                        if (200 == bean.getCode() && bean.getData() != null) {
                            startAt = bean.getData().getStart_at();
                            endAt = bean.getData().getEnd_at();
                            opusId = "" + bean.getData().getOpus_id();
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
                                // A running countdown is cancelled before a new one starts, so
                                // repeated card replies do not stack timers that would each call
                                // getCard when they finish.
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
                                time.setText("请耐心等待");
                                if (statueTimer != null) {
                                    statueTimer.cancel();
                                    statueTimer = null;
                                }
                            } else if (statue == 2) {
                                liveStatueLayout.setBackgroundResource(R.drawable.bg_uploading);
                                // An English-type match fetches its test paper and returns here,
                                // which also skips the button and banner reset at the end of this
                                // case.
                                if ("1".equals(match_type)) {
                                    getEn_subject(String.valueOf(bean.getData().getTest_paper_id()));
                                    return;
                                }
                                uploadRoot.setVisibility(View.VISIBLE);
                                name.setText("进行中");
                                value.setText("上传作品");
                                name.setTextSize(12);
                                time.setText("点击拍照上传");
                                if (statueTimer != null) {
                                    statueTimer.cancel();
                                    statueTimer = null;
                                }
                            } else if (statue == 3) {
                                // An English-type match only shows the handed-in state here,
                                // without the upload result views.
                                if ("1".equals(match_type)) {
                                    liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_upload);
                                    name.setText("");
                                    value.setText("已交卷");
                                    time.setText("排行统计中");
                                    return;
                                }
                                upimg_body.setVisibility(View.VISIBLE);
                                uploadRoot.setVisibility(View.GONE);
                                if (statueTimer != null) {
                                    statueTimer.cancel();
                                    statueTimer = null;
                                }
                                setUpScuess();
                            } else if (statue == 4) {
                                upimg_body.setVisibility(View.GONE);
                                if (statueTimer != null) {
                                    statueTimer.cancel();
                                    statueTimer = null;
                                }
                                // A promotion value of 0 shows the generic ranking label. Any
                                // other value shows the rank, for example ranking 3 gives "第3名".
                                if (bean.getData().getPromotion() == 0) {
                                    value.setText("排行榜");
                                } else {
                                    value.setText("第" + bean.getData().getRanking() + "名");
                                }
                                time.setText("本场比赛已结束");
                                uploadRoot.setVisibility(View.GONE);
                                liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_yellow);
                                name.setVisibility(View.VISIBLE);
                                name.setText("查看排行榜");
                                // At status 4 the ranking is fetched straight away, so its reply
                                // opens the ranking view on its own.
                                if (opusId != null && !"".equals(opusId)) {
                                    getRanking(opusId);
                                }
                            } else if (statue == 5) {
                                upimg_body.setVisibility(View.GONE);
                                if (statueTimer != null) {
                                    statueTimer.cancel();
                                    statueTimer = null;
                                }
                                value.setText("未交卷");
                                time.setText("本场比赛已结束");
                                uploadRoot.setVisibility(View.GONE);
                                liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_yellow);
                                name.setVisibility(View.GONE);
                            }
                        }
                        // A good card reply brings back the result and ranking buttons and hides
                        // the error banner that a failed card request shows.
                        seeResult.setVisibility(View.VISIBLE);
                        rankingImg.setVisibility(View.VISIBLE);
                        card_error.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "en_get_subject":
                // This Gson reads only fields marked with @Expose; the pages are built from the
                // result with the opus id known at this point.
                SubjectResultBean subjectResultBean = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(result, SubjectResultBean.class);
                onSubjectsBack(subjectResultBean, opusId);
                break;
            case "rankingV2":
                RankingV2Bean rankingV2Bean = GsonParse.parseJson(result, RankingV2Bean.class);
                if (rankingV2Bean == null) {
                    return;
                }
                RankingV2Bean.DataBean dataBean = rankingV2Bean.getData();
                if (dataBean == null) {
                    return;
                }
                // The ranking view is shown on the UI thread, and at that point the opus and match
                // ids are read from the current fields.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRankFragment(dataBean, opusId, matchID);
                    }
                });
                break;
            case "wx":
                // The openid from the token reply is used to share the download page.
                GetWXBean accessTokenJson = JSON.parseObject(result, GetWXBean.class);
                String wid = accessTokenJson.getOpenid();
                shareUtil.shareWebPage(wid, "https://xzs.example/app/download", "邀请你加入示例应用", "给你绽放梦想的舞台");
                break;
            case "touristList":
                // The visitor count and heads update only for a code of 200 with data; other
                // replies leave the old values.
                TouristBean tb = GsonParse.parseJson(result, TouristBean.class);
                if (tb != null) {
                    if (200 == tb.getCode() && tb.getData() != null) {
                        peopleNum.setText(tb.getData().getCount() + "人");
                        initHeadView(tb.getData().getList());
                    }
                }
                break;
            case "enrollList":
                JoinListV2Bean jb = GsonParse.parseJson(result, JoinListV2Bean.class);
                jb.getData();
                break;
            // A missing body counts as a failure with a message, but with no text to show, so it
            // only resets the upload views. A code other than 200 shows the server message and
            // re-fetches the card. A code of 200 caches the submitted image paths for this match
            // and student, then shows the success state.
            case "commit":
                CommitPicBean cbean = GsonParse.parseJson(result, CommitPicBean.class);
                if (cbean == null) {
                    BuglyCarhHelper.crashUpImgComit("对象为空了");
                    setUpFailed(false, false, true, false, null);
                    return;
                }
                if (200 != cbean.getCode()) {
                    if (!StringCheck.isEmptyString(cbean.getMsg())) {
                        BuglyCarhHelper.crashUpImgComit(cbean.getMsg());
                    } else {
                        BuglyCarhHelper.crashUpImgComit("返回码" + cbean.getCode());
                    }
                    setUpFailed(false, false, true, false, cbean.getMsg());
                } else {
                    imageUpHelper.setImagePath2Cache(LiveV2Activity.this, matchID, studentID);
                    setUpScuess();
                }
                break;
            case "rule":
                // The rule reply replaces the rule text shown by the rule dialog.
                ruleString = GsonParse.parseJson(result, RuleBean.class).getData().getValue();
                break;
        }
    }

    public void getJoinList(String event_id) {
        presenter.enrollList(event_id);
    }

    public void getRanking(String opusId) {
        presenter.rankingV2(opusId);
    }

    public void getLiveStatus() {
        LogerUtil.e("^^^^ getLiveStatus");
        presenter.liveStatusV2(matchID);
    }

    @Override
    public void error(String type, String result) {
        // A commit error that is null, "failure", "cancel" or "net_error" offers to commit again
        // without a message. Any other text is shown as the server's message and triggers a card
        // refresh through setUpFailed.
        switch (type) {
            case "commit":
                LogerUtil.e(result);
                boolean showMessage = false;
                boolean recommit = false;
                if (result == null || "failure".equals(result) || "cancel".equals(result) || "net_error".equals(result)) {
                    showMessage = false;
                    recommit = true;
                } else {
                    showMessage = true;
                }
                setUpFailed(false, false, showMessage, recommit, result);
                if (!StringCheck.isEmptyString(result)) {
                    BuglyCarhHelper.crashUpImgComit(result);
                } else {
                    BuglyCarhHelper.crashUpImgComit("网络错误");
                }
                break;
            case "card":
                // A failed card request shows the retry banner and hides the result and ranking
                // buttons until a card arrives.
                card_error.setVisibility(View.VISIBLE);
                seeResult.setVisibility(View.GONE);
                rankingImg.setVisibility(View.GONE);
                break;
            case "liveStatusV2":
                LogerUtil.e("*** noLive 6");
                setLiveFlag("noLive");
                break;
        }
    }

    /**
     * Sends a chat line to the socket on a new thread, so the network write stays off the UI
     * thread. It does nothing when no socket exists. A null or empty name or text is sent as "",
     * both are Base64-encoded, and the match id goes with them in a "message" packet.
     */
    private void sendMsgBySocket(String user_names, String msgs) {
        LogerUtil.e("---sendMsgBySocket---socketClient:" + socketClient);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (socketClient == null) {
                    return;
                }
                String user_name = user_names;
                String msg = msgs;
                if (StringCheck.isEmptyString(user_name)) {
                    user_name = "";
                }
                if (StringCheck.isEmptyString(msg)) {
                    msg = "";
                }
                SocketBean.DataBean data = new SocketBean.DataBean();
                data.setMatch_id(matchID);
                data.setNickname(Base64.encodeToString(user_name.getBytes(), Base64.DEFAULT));
                data.setContent(Base64.encodeToString(msg.getBytes(), Base64.DEFAULT));
                SocketBean bean = new SocketBean("message", data);
                socketClient.sendMyData(new Gson().toJson(bean));
            }
        }).start();

    }

    @Override
    public void end(String from) {

    }

    /****************************************************答题，报名******************************************************************/


    private boolean on_result_no_get_statue = false;

    /**
     * Rebuilds the bottom sheet that shows the question HTML in a WebView; it is rebuilt on every
     * card reply and only appears when showQuestion is called. A tap on the drag bar cancels it. A
     * downward drag moves the content, releasing the finger animates it back over 500 ms, and a
     * downward fling faster than 5000 px per second closes it.
     */
    public void initQuestion(String quesHtml) {
        if (quesDialog != null) {
            quesDialog.dismiss();
            quesDialog = null;
        }
        quesDialog = new Dialog(LiveV2Activity.this, R.style.MyDialog);
        if (quesView != null) {
            CheckView2Add.clean_view_parent(quesView);
        }
        quesView = LayoutInflater.from(LiveV2Activity.this).inflate(R.layout.dialog_question, null);
        LinearLayout dragView = (LinearLayout) quesView.findViewById(R.id.dragView);
        dragView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quesDialog.cancel();
            }
        });
        quesView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On release, the view animates from its current scroll offset back to 0, so a
                // partial drag springs back instead of staying offset.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    LogerUtil.e("onSingleTapUp", "抬起");
                    ValueAnimator animator = ObjectAnimator.ofInt(quesView.getScrollY(), 0);
                    animator.setDuration(500);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { // 数值改变回调
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int scrollY = (Integer) animation.getAnimatedValue();
                            quesView.scrollTo(0, scrollY);
                        }
                    });
                    animator.start();
                }
                // The gesture detector is created further down in this method, before the dialog
                // can be shown, so it exists by the time any touch arrives.
                return mGestureDetector.onTouchEvent(motionEvent);
            }
        });
        this.mGestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                LogerUtil.e("onSingleTapUp", motionEvent.toString());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
                LogerUtil.e("onScroll", "" + distanceY);
                // Scrolling is applied only while scrollY is 0 or less: dragging down makes it
                // negative and moves the sheet down, while an upward drag stops once the sheet has
                // gone past its resting position.
                if (quesView.getScrollY() <= 0) {
                    quesView.scrollBy(0, (int) distanceY);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
                LogerUtil.e("onFling", "" + velocityY);
                if (velocityY > 5000) {
                    quesDialog.dismiss();
                }
                return true;
            }
        });
        WebView quesText = (WebView) quesView.findViewById(R.id.contentText);
        quesText.loadDataWithBaseURL(null, quesHtml, "text/html", "utf-8", null);
        quesDialog.setCancelable(true);
        quesWindow = quesDialog.getWindow();
        quesWindow.setGravity(Gravity.BOTTOM);
        quesWindow.setWindowAnimations(R.style.AnimBottom);
        quesWindow.getDecorView().setPadding(0, 0, 0, 0);
        lpQues = quesWindow.getAttributes();
        lpQues.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet takes 70% of the display height, for example 1400 px on a 2000 px display, at
        // full width and docked to the bottom.
        lpQues.height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.7);
        quesWindow.setAttributes(lpQues);
        quesDialog.setContentView(quesView);
    }

    /**
     * Shows the last question dialog built, with its drag offset reset to the top; without a card
     * reply there is no dialog and nothing happens.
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
     * Replaces any open chooser with a new one: the photo option goes to the camera path and the
     * album option goes to the storage permission path.
     */
    private void showPhotoView() {
        if (imagSelect != null) {
            imagSelect.dismiss();
        }
        imagSelect = new ImagSelectDialog(LiveV2Activity.this, new ImagSelectDialog.CallBack() {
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
     * Keeps one snapshot of upload progress so the callback thread can post it to the main
     * handler, which draws it.
     */
    class ProgressRunnable implements Runnable {
        long progress;
        long total;
        String precent;

        public ProgressRunnable(long progress, long total, String precent) {
            this.progress = progress;
            this.total = total;
            this.precent = precent;
        }

        @Override
        public void run() {
            setUpProgress2View(progress, total, precent);
        }
    }

    /**
     * Counts down to the match start in one-second ticks and shows the remaining time. A whole
     * multiple of 10 seconds is reduced by one, for example 60 becomes 59 and the timer runs 59000
     * ms, while 45 stays 45. When it finishes, the card is requested again. Zero or fewer seconds
     * start no timer.
     */
    public void initStatueTime(long seconds) {
        if (seconds > 0) {
            try {
                if (seconds % 10 == 0) {
                    seconds = seconds - 1;
                }
                statueTimer = new CountDownTimer(seconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        timeStr = Utils.timeParseHour(millisUntilFinished);
                        time.setText("倒计时" + timeStr);
                    }

                    @Override
                    public void onFinish() {
                        time.setText("倒计时00:00:00");
                        getCard();
                    }
                }.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The keyboard counts as open from its show callback until its hide callback.
     */
    private boolean isKeyBoardStatueOpen() {
        return keyBoardShown;
    }

    /**
     * The English match type uses its own card endpoint; every other type uses the V2 card
     * endpoint. Both use the student and stage ids from the intent.
     */
    public void getCard() {
        LogerUtil.e("????","getCard:"+match_type);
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

    private void jump2EnSignUp() {
        Ed_SignUpActivity.start(LiveV2Activity.this, opusId, matchID);
    }

    /**
     * Does nothing once the question pages have been opened, so repeated status-2 cards do not
     * open the pages twice.
     */
    public void getEn_subject(String test_paper_id) {
        if (is_start_en_subject) {
            return;
        }
        presenter.en_get_subject(test_paper_id);
    }

    /**
     * The flag is set on the UI thread just before the pages open, with the student name taken
     * from the latest card reply.
     */
    public void jump2PageView(List<PageBean> pageList, String opusId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                is_start_en_subject = true;
                Ed_PrepareActivity.start(LiveV2Activity.this, opusId, student_name, pageList);
            }
        });
    }

    /**
     * Turns each subject into a page through PageFactory and leaves out subjects the factory
     * returns null for. A missing result or subject list stops here without opening anything.
     */
    private void onSubjectsBack(SubjectResultBean bean, String opusId) {
        if (bean == null) {
            return;
        }
        List<SubjectBean> beans = bean.getData();
        if (beans == null) {
            return;
        }
        PageFactory factory = new PageFactory();
        List<PageBean> pageList = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            PageBean pageBean = factory.creatPageInfo(this, beans.get(i));
            if (pageBean != null) {
                pageList.add(pageBean);
            }
        }
        jump2PageView(pageList, opusId);
    }

    //////////////////////////////////////socket////////////////////////////////////////////////////////
    SocketClient socketClient;
    /**
     * Gap between heartbeat pings: 8 * 1000 ms, that is 8 seconds.
     */
    private final long HEART_BEAT_RATE = 8 * 1000;
    private Handler socket_retry_handler = new Handler();
    /**
     * Reconnect task posted by call_socket_retry; the same instance is kept so removeCallbacks can
     * cancel a pending retry.
     */
    private final Runnable retry_runnable = new Runnable() {
        @Override
        public void run() {
            socketRetry();
        }
    };

    /**
     * Plans a reconnect 5 seconds from now. A pending retry is removed first, so several failures
     * within 5 seconds lead to a single reconnect. It is called from socket callbacks and from the
     * heartbeat thread.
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
        socket_retry_handler.postDelayed(retry_runnable, 5000);
    }

    private void stop_socket_retry() {
        if (socket_retry_handler == null) {
            return;
        }
        if (retry_runnable == null) {
            return;
        }
        socket_retry_handler.removeCallbacks(retry_runnable);
    }

    /**
     * Cancels any pending reconnect and the heartbeat before closing the socket, so neither can
     * reopen or ping a closed connection.
     */
    private void destorySocket() {
        stop_socket_retry();
        stopHeartThread();
        if (socketClient != null) {
            socketClient.closeSocket();
        }
    }

    /**
     * Closes and drops the old client before initSocket makes a new one, so only one connection is
     * open.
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
     * Creates the socket client and its callbacks. On connect it sends the "connect" packet from
     * initSocketBean and turns the heartbeat on. If that first send fails, it still turns the
     * heartbeat on and also plans a reconnect. A failed connection plans a reconnect, and received
     * text goes to onSocketRecive.
     */
    private void initSocket() {
        socket_retry_handler = new Handler();
        socketClient = new SocketClient(new CallBackSocketTCP() {
            @Override
            public void connect() {
                LogerUtil.e("connect");
                SocketBean bean = initSocketBean();
                boolean isSend = socketClient.sendMyData(new Gson().toJson(bean));
                if (isSend) {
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
            public void Receive(String str) {
                onSocketRecive(str);
            }
        });
        socketClient.start();
    }

    /**
     * A previous thread is told to stop before a new one is made; the new thread runs but stays
     * silent until startHeartThread turns on sending.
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

    /**
     * Makes a heartbeat thread if none exists, then turns pinging on.
     */
    private void startHeartThread() {
        if (heart_thread == null) {
            initHeartThread();
        }
        heart_thread.setSend_heart(true);
    }

    /**
     * Turning running off ends the thread's loop after its current sleep, which can take up to 8
     * seconds.
     */
    private void stopHeartThread() {
        if (heart_thread == null) {
            return;
        }
        heart_thread.setSend_heart(false);
        heart_thread.setRunning(false);
    }

    /**
     * Builds the "connect" packet that identifies this room on the socket, with the match,
     * student, stage and user ids; the user id is "" when no user data is loaded.
     */
    private SocketBean initSocketBean() {
        SocketBean bean = new SocketBean();
        String user_id = "";
        if (MyApplication.getInstance().getDataBean() != null) {
            user_id = "" + MyApplication.getInstance().getDataBean().getUser_id();
        }
        SocketBean.DataBean data = new SocketBean.DataBean();
        data.setMatch_id(matchID);
        data.setStudent_id(studentID);
        data.setStage_id(stage_id);
        data.setUser_id(user_id);
        bean.setType("connect");
        bean.setData(data);
        return bean;
    }

    /**
     * One read may hold several packets, one per line: for example "a\nb" is handled as "a" and
     * then "b".
     */
    private void onSocketRecive(String msg) {
        if (StringCheck.isEmptyString(msg)) {
            return;
        }
        LogerUtil.e("socketClient", "====收到数据====: " + msg);
        //一次可能收到多条，按行拆分处理
        String[] strs = msg.split("\n");
        for (int i = 0; i < strs.length; i++) {
            LogerUtil.e(i + "-----" + strs[i]);
            socketctrl(strs[i]);
        }
    }

    /**
     * Handles one socket packet on the socket thread. Unparsable lines and packets with no type
     * are dropped. Chat permission and the card refresh run here directly, while every view change
     * goes through runOnUiThread. Data-carrying types with no data are ignored, and unknown types
     * do nothing.
     */
    private void socketctrl(String s) {
        LogerUtil.e("===执行===" + s + "===");
        if (StringCheck.isEmptyString(s)) {
            return;
        }
        SocketBean bean = null;
        try {
            bean = JSON.parseObject(s, SocketBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bean == null) {
            return;
        }
        String type = bean.getType();
        if (type == null) {
            return;
        }
        if ("connect_chat".equals(type)) {
            canChat = true;
        } else if ("disconnect_chat".equals(type)) {
            canChat = false;
        } else if ("refresh_card".equals(type)) {
            by_socket_flush = true;
            getCard();
        } else if ("push".equals(type)) {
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
        } else if ("stop".equals(type)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogerUtil.e("*** noLive 1");
                    setLiveFlag("noLive");
                }
            });
        } else if ("play_video".equals(type)) {
            if (bean.getData() == null) {
                return;
            }
            start2PlayVideo(bean.getData());
        } else if ("message".equals(type)) {
            if (bean.getData() == null) {
                return;
            }
            setMsg2List(bean.getData());
        } else if ("refresh_tourist".equals(type)) {
            if (bean.getData() == null) {
                return;
            }
            set_tourist_2view(bean.getData().getList(), bean.getData().getCount());
        }
    }

    /**
     * Updates the visitor count and heads on the UI thread; the count view is checked for null
     * because the packet can arrive while the activity is being torn down.
     */
    private void set_tourist_2view(List<String> list, int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogerUtil.e("set_tourist_2view");
                if (peopleNum != null) {
                    peopleNum.setText(count + "人");
                }
                initHeadView(list);
            }
        });
    }

    /**
     * Opens the video player with the source, path and duration from the socket packet.
     */
    private void start2PlayVideo(SocketBean.DataBean data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoPlayActivity.start(LiveV2Activity.this, data.getSrc(), data.getPath(), data.getDuration());
            }
        });
    }

    /**
     * Drops a chat packet whose nickname or content is empty; otherwise the line is added on the
     * UI thread with the values as they were received.
     */
    private void setMsg2List(SocketBean.DataBean data) {
        String string_name = data.getNickname();
        String string_content = data.getContent();
        if (StringCheck.isEmptyString(data.getNickname())) {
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
     * Receives the code that the share flow broadcasts and exchanges it for an access token.
     */
    class ShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String wxCode = intent.getStringExtra("code");
            getAccessToken(wxCode);
        }
    }

    /**
     * Listens for the action named by MyApplication.tag at registration time, which is "live"
     * because onCreate sets it just before. The receiver is not exported, so only broadcasts from
     * this app reach it.
     */
    public void initReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(MyApplication.tag);
        //监听分享返回
        shareReceiver = new ShareReceiver();
        ContextCompat.registerReceiver(this, shareReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Request code for the upload screen; its result carries the remark and the list of chosen
     * images.
     */
    public static final int REQUSET_UP_PIC = 301;

    private void initPermission() {

    }

    /**
     * Before Android M no runtime permission is needed, so the camera or album opens at once. From
     * M on, the camera goes through callCaptureRequest and the album waits for the write
     * permission callback.
     */
    protected void showPicSeleDialog(boolean takePhoto) {
        if (takePhoto) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                startCapture();
                return;
            }
            callCaptureRequest();
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                start_album();
                return;
            }
            call_write_permission();
        }
    }

    @Override
    public void on_write_per_back() {
        super.on_write_per_back();
        start_album();
    }

    private void start_album() {
        AlbumSelectActivity.start(LiveV2Activity.this, countLimit, false);
    }

    /**
     * Album results are checked first and go to upload without the on_result_no_get_statue flag.
     * Any other OK result sets that flag so the next resume skips one card request. REQUSET_UP_PIC
     * starts the real upload. Any other request is treated as a camera result, and its file path
     * becomes a one-item list for the upload screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogerUtil.e("@@@-------onActivityResult-------");
        if (AlbumSelectActivity.check_result_from(requestCode, resultCode, data)) {
            ArrayList<LocalMedia> result = AlbumSelectActivity.get_result_list(data);
            goToUpload(result, false);
            return;
        }
        if (resultCode == RESULT_OK) {
            on_result_no_get_statue = true;
            if (requestCode == REQUSET_UP_PIC && data != null) {
                remark = data.getStringExtra("remark");
                ArrayList<String> list = data.getStringArrayListExtra("result_list");
                callUpImage(list);
                return;
            }
            // The picture selector's request ends here with no further action.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                return;
            }
            Uri uri = null;
            try {
                uri = PicSelectHelper.onResult(LiveV2Activity.this, requestCode, resultCode, data, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (uri != null) {
                String img_path = ParseFilePath.getPathFromUri(this, uri);
                LocalMedia media = new LocalMedia();
                media.setPath(img_path);
                ArrayList<LocalMedia> medias = new ArrayList<>();
                medias.add(media);
                goToUpload(medias, true);
            }
        }
    }

    /**
     * Works out the answer time in seconds before opening the upload screen. For example, with
     * startAt 1000, endAt 1600 and now 1,300,000 ms, now is before the end, so useTimeReal is
     * (1,300,000 - 1,000,000) / 1000 = 300. Once now passes the end, it becomes the full window of
     * 600. A date parse error skips opening the upload screen.
     */
    private void goToUpload(ArrayList<LocalMedia> result, boolean upOriginImg) {
        try {
            long now = Long.valueOf(Utils.dateToStamp(Utils.stampToDate(System.currentTimeMillis())));
            if (now - endAt * 1000 > 0) {
                useTimeReal = endAt - startAt;
            } else {
                useTimeReal = (now - startAt * 1000) / 1000;
            }
            UpImageNewActivity.start(LiveV2Activity.this, opusId, countLimit, result);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the camera only when callCameraPermissions reports the camera allowed; a failure to
     * start the camera shows a toast.
     */
    private void startCapture() {
        if (!callCameraPermissions()) {
            ToastUtils.showToast(LiveV2Activity.this, "请开启 相机 权限！");
            return;
        }
        try {
            PicSelectHelper.startCapture(LiveV2Activity.this);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(LiveV2Activity.this, "无法启动相机！");
        }
    }

    /**
     * Storage read, storage write and camera are requested together under CAMERA_REQUEST.
     */
    private void callCaptureRequest() {
        boolean canStorage = ((ContextCompat.checkSelfPermission(LiveV2Activity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(LiveV2Activity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED));
        boolean isGetCameraPermission = ContextCompat.checkSelfPermission(LiveV2Activity.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!canStorage || !isGetCameraPermission) {
            List<String> permsList = new ArrayList<String>();
            if (!canStorage) {
                permsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!isGetCameraPermission) {
                permsList.add(Manifest.permission.CAMERA);
            }
            int size = permsList.size();
            String[] permissions = new String[size];
            permsList.toArray(permissions);
            // The list is never empty inside this branch, because at least one check failed and
            // added its permissions.
            if (size == 0) {
                return;
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissions, CAMERA_REQUEST);
                }
            } catch (IllegalArgumentException e) {
            }
            return;
        } else {
            startCapture();
        }
    }

    /**
     * Opens the camera only when every requested permission was granted. For example, with three
     * requested and two granted, it shows the toast and the settings dialog instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST) {
            int successCount = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    successCount++;
                }
            }
            if (successCount == permissions.length) {
                startCapture();
            } else {
                ToastUtils.showToast(LiveV2Activity.this, "请开启 相机 和 读取文件 权限！");
                showPermissionDialog();
            }
        }
    }

    /**
     * Uploader for the chosen images; it is made lazily by initUpHelper and also reads and writes
     * the cache of submitted paths for each match and student.
     */
    ImageUpHelperV2 imageUpHelper;
    /**
     * Last progress snapshot posted to handler; it is kept so a newer update can remove one that
     * has not run yet.
     */
    ProgressRunnable runnable;
    /**
     * True from the start of callUpImage until setUpScuess or setUpFailed clears it; while it is
     * set, re_live skips the card request.
     */
    private boolean is_up_pic = false;

    /**
     * Connects the uploader's callbacks. Progress updates replace any pending one, so only the
     * latest is drawn. A finished upload commits the returned image URLs. Both error callbacks
     * show the retry-upload dialog on the UI thread.
     */
    private void initUpHelper() {
        imageUpHelper = new ImageUpHelperV2(new ImageUpHelperV2.CallBack() {
            @Override
            public void progress(long done, long total, String percent) {
                LogerUtil.e("oss-progres:" + done + "/" + total + "------" + percent);
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                runnable = new ProgressRunnable(done, total, percent);
                handler.post(runnable);
            }

            @Override
            public void success(String imageUrl) {
                LogerUtil.e("up_2_oss_success:" + imageUrl);
                callImage2Net(imageUrl, null);
            }

            @Override
            public void error(int errorCount) {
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
     * Starts uploading the chosen images unless the match has ended with status 4 or 5. is_up_pic
     * is set before the list checks, and a null or empty list shows the image error state. A new
     * main handler is made before the uploader so progress posts go to it.
     */
    private void callUpImage(ArrayList<String> list_img) {
        if (statue == 4 || statue == 5) {
            return;
        }
        is_up_pic = true;
        if (list_img == null) {
            BuglyCarhHelper.carsh_empty_list();
            setUpFailed(false, true, false, false, null);
            return;
        }
        if (list_img.size() == 0) {
            BuglyCarhHelper.carsh_empty_list();
            setUpFailed(false, true, false, false, null);
            return;
        }
        handler = new Handler();
        if (imageUpHelper == null) {
            initUpHelper();
        }
        if (statue == 4 || statue == 5) {
            return;
        }
        imageUpHelper.setUpMediaList(LiveV2Activity.this, list_img);
        upimg_body.setVisibility(View.VISIBLE);
        upimg_pro_body.setVisibility(View.VISIBLE);
        upimg_state_txt.setVisibility(View.GONE);
    }

    /**
     * Draws upload progress. The byte counts are cast to int for the bar, for example 512000 of
     * 1024000 fills half, and the percent string gets a "%" sign.
     */
    private void setUpProgress2View(long done, long total, String percent) {
        upimg_progress.setMax((int) total);
        upimg_progress.setProgress((int) done);
        upimg_pro_txt.setText(percent + "%");
        time.setText("正在上传");
    }

    /**
     * Shows the upload error dialog. OK either commits the URLs already uploaded again or uploads
     * the images again, depending on re_comit; cancel does nothing. The dialog is built even when
     * the activity is no longer running, but it is only shown while the activity runs.
     */
    private void showImageUpErrorDialog(boolean re_comit, boolean isShow) {
        if (toastDialog != null) {
            toastDialog.dismiss();
        }
        toastDialog = new ToastDialog(LiveV2Activity.this, new ToastDialog.CallBack() {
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
        if (!isRunning()) {
            return;
        }
        toastDialog.show();
    }

    /**
     * Uploads the same images again through the helper, unless the match has ended, and brings
     * back the progress views first.
     */
    private void call_re_up_load() {
        if (statue == 4 || statue == 5) {
            return;
        }
        upimg_body.setVisibility(View.VISIBLE);
        upimg_pro_body.setVisibility(View.VISIBLE);
        upimg_state_txt.setVisibility(View.GONE);
        handler = new Handler();
        if (imageUpHelper == null) {
            initUpHelper();
        }
        if (imageUpHelper != null) {
            imageUpHelper.callRetryUp(this);
        }

    }

    /**
     * Commits the URLs the helper already uploaded, without uploading again; it does nothing when
     * no helper exists.
     */
    private void call_re_comite_2_net() {
        if (imageUpHelper == null) {
            return;
        }
        String scuess_imgs = imageUpHelper.getScuessString();
        callImage2Net(scuess_imgs, "提交中...");
    }

    /**
     * Sends the commit request on the UI thread, because the uploader can call this from another
     * thread. It does nothing once the match has ended. The request carries the opus id, the image
     * URLs, the answer time in seconds and the remark, and its reply comes back under the "commit"
     * type.
     */
    private void callImage2Net(final String scuess_imgs, final String show_title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (statue == 4 || statue == 5) {
                    return;
                }
                if (!StringCheck.isEmptyString(show_title)) {
                    upimg_state_txt.setText(show_title);
                }
                time.setText("正在提交作品");
                upimg_state_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtils.showToast(LiveV2Activity.this, "正在提交作品");
                    }
                });
                presenter.commit(opusId, scuess_imgs, String.valueOf(useTimeReal), remark);
            }
        });
    }

    private void showUpedImageDialog(List<String> list) {
        if (upImgDialog != null) {
            upImgDialog.dismiss();
        }
        upImgDialog = new UpImgDialog(LiveV2Activity.this, list);
        upImgDialog.show();
    }

    /**
     * Seconds spent answering, worked out in goToUpload and sent with the commit request.
     */
    long useTimeReal;

    /**
     * Shows the submitted state. A thumbnail comes from the first cached image for this match and
     * student, and a tap opens the full list. With no cached images, a tap shows the under-review
     * toast. It ends the upload flow by clearing is_up_pic.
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
        final List<String> list = imageUpHelper.getImg_path_list(LiveV2Activity.this, matchID, studentID);
        if (list == null || list.size() <= 0) {
            upimg_state_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showToast(LiveV2Activity.this, "审核中~");
                }
            });
        } else {
            GlideUtil.displayImage(LiveV2Activity.this, list.get(0), up_img_img);
            upimg_state_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showUpedImageDialog(list);
                }
            });
        }
        is_up_pic = false;
    }

    /**
     * Same thumbnail and tap wiring as setUpScuess, but it leaves the status texts and the upload
     * flag unchanged.
     */
    private void show_uped() {
        up_img_img_bd.setVisibility(View.VISIBLE);
        final List<String> list = imageUpHelper.getImg_path_list(LiveV2Activity.this, matchID, studentID);
        if (list == null || list.size() <= 0) {
            upimg_state_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showToast(LiveV2Activity.this, "审核中~");
                }
            });
        } else {
            GlideUtil.displayImage(LiveV2Activity.this, list.get(0), up_img_img);
            upimg_state_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showUpedImageDialog(list);
                }
            });
        }
    }

    /**
     * Resets the upload views after a failure. reTry or recommit opens the error dialog: recommit
     * means commit again, otherwise upload again. jump2change picks the image-error wording. When
     * showMeg is set and content is not empty, the server text replaces the state text, the failed
     * paths are cached and the card is fetched again.
     */
    private void setUpFailed(boolean reTry, boolean jump2change, boolean showMeg, boolean recommit, final String content) {
        boolean timing = false;
        if (reTry || recommit) {
            if (reTry) {
                timing = true;
            }
            showImageUpErrorDialog(recommit, timing);

        }
        if (jump2change) {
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
        if (showMeg && !StringCheck.isEmptyString(content)) {
            String tip = "";
            // A message with a full-width comma is split in two: for example "A，B" shows "A" in
            // the state line and "B" in the time line. A message without one is shown whole, and
            // the time line is cleared.
            if (content.contains("，")) {
                String[] strs = content.split("，");
                if (strs.length > 1) {
                    upimg_state_txt.setText(strs[0]);
                    tip = strs[1];
                } else {
                    upimg_state_txt.setText(content);
                }
            } else {
                upimg_state_txt.setText(content);
            }
            // After a server message, the state text no longer opens the picker, since the card
            // refresh below decides what comes next.
            upimg_state_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            time.setText(tip);
            is_up_pic = false;
            if (imageUpHelper != null) {
                imageUpHelper.setImagePath2Cache_byError(LiveV2Activity.this, matchID, studentID);
            }
            getCard();
        } else {
            is_up_pic = false;
        }
    }

    /**
     * Pings the socket while send_heart is on and sleeps 8 seconds between rounds until running is
     * cleared. A failed ping turns pinging off and plans a reconnect; the next successful connect
     * turns it back on.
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
            while (running) {
                LogerUtil.e("HeartThread", "click...");
                if (send_heart) {
                    LogerUtil.e("socketClient", "HEART_BEAT");
                    if (socketClient != null) {
                        LogerUtil.e("socket_发送心跳");
                        // The ping is a fixed JSON packet of type "ping"; sendMyData's result
                        // tells whether the write succeeded.
                        boolean isSend = socketClient.sendMyData("{\"type\":\"ping\"}");
                        if (!isSend) {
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
}
