/*
 * Plays a live FLV stream with an IM chat list, viewer count, avatar row, ranking dialog and an
 * event countdown that can open the answer screen. onCreate binds views, may start a one-time
 * intro video, and starts the Tencent live player, the IM group, a broadcast receiver and the
 * soft-keyboard listener. onResume sends presenter requests and starts two repeating handler
 * polls. Each presenter reply comes back through success or error under a tag string, and those
 * handlers update views and the fields eventId, statue, paperBean and url, and start the countdown
 * timers. onStop reports a viewer-count decrement, and onDestroy releases the player, receiver, IM
 * room, polls and timers.
 */
package towin.xzs.v2.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.IMUtil;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.NetworkUtil;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.Utils.ShareUtil;
import towin.xzs.v2.Utils.SoftKeyBoardListener;
import towin.xzs.v2.Utils.SoftKeyboardUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.CustomerVideoView;
import towin.xzs.v2.View.XCDanmuView;
import towin.xzs.v2.adapter.MessageListAdapter;
import towin.xzs.v2.answer.AnswerVideoActivity;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CardBean;
import towin.xzs.v2.bean.EventInfoBean;
import towin.xzs.v2.bean.GetWXBean;
import towin.xzs.v2.bean.JoinListBean;
import towin.xzs.v2.bean.LiveCouneBean;
import towin.xzs.v2.bean.LiveStatusBean;
import towin.xzs.v2.bean.PaperBean;
import towin.xzs.v2.bean.RankingBean;
import towin.xzs.v2.bean.RuleBean;
import towin.xzs.v2.bean.TextMessageBean;
import towin.xzs.v2.bean.VideoUrlBean;
import towin.xzs.v2.dialog.BeginAnswerDialog;
import towin.xzs.v2.dialog.LiveDialog;
import towin.xzs.v2.dialog.RankingDialig;
import towin.xzs.v2.dialog.RuleDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.MessageListener;
import towin.xzs.v2.listener.MyOnClick;

@Deprecated
public class LiveActivity extends BaseActivity implements HttpView {

    /**
     * Intro video inside playerRoot; it is shown only until one full playback has completed.
     */
    @BindView(R.id.player)
    CustomerVideoView player;

    @BindView(R.id.messageList)
    RecyclerView messageList;

    /**
     * Render surface handed to mLivePlayer; it is destroyed in onDestroy after playback stops.
     */
    @BindView(R.id.video_view)
    TXCloudVideoView mView;

    /**
     * Danmaku view fed by the "joinList" reply that follows each ranking request.
     */
    @BindView(R.id.danMuView)
    XCDanmuView danMuView;

    /**
     * value, time and name are the three texts of the status card, filled per statue in the
     * "live_btm_card" reply.
     */
    @BindView(R.id.value)
    TextView value;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.liveStatueLayout)
    AutoLinearLayout liveStatueLayout;

    @BindView(R.id.rankingImg)
    AutoFrameLayout rankingImg;

    @BindView(R.id.peopleRoot)
    AutoFrameLayout peopleRoot;

    @BindView(R.id.playerRoot)
    FrameLayout playerRoot;

    @BindView(R.id.peopleNum)
    TextView peopleNum;

    @BindView(R.id.sentEdit)
    EditText sentEdit;

    /**
     * Container of the stacked avatars, also passed as the view when hiding the soft keyboard.
     */
    @BindView(R.id.headLayout)
    FrameLayout headLayout;

    @BindView(R.id.seeResult)
    AutoLinearLayout seeResult;

    /**
     * noLiveRoot and waitingRoot are the two overlays switched by setLiveFlag.
     */
    @BindView(R.id.noLiveRoot)
    AutoFrameLayout noLiveRoot;

    @BindView(R.id.waitingRoot)
    AutoLinearLayout waitingRoot;

    @BindView(R.id.headList)
    HorizontalScrollView headList;

    @BindView(R.id.myHead)
    RoundedImageView myHead;

    @BindView(R.id.nameText)
    TextView nameText;

    /**
     * Backing list shared with messageListAdapter; onMessage changes it in place and then notifies
     * the adapter, so it must not be replaced.
     */
    private List<TextMessageBean> textMessageBeans = new ArrayList<>();

    private MessageListAdapter messageListAdapter;

    private IntentFilter intentFilter;

    /**
     * Seeds eight placeholder rows so the chat list starts with fixed slots, and routes a tap on
     * any row to setLiveStatue.
     */
    public void initMessageView() {
        for (int i = 0; i < 8; i++) {
            textMessageBeans.add(new TextMessageBean());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        messageList.setLayoutManager(linearLayoutManager);
        messageListAdapter = new MessageListAdapter("", textMessageBeans, new MyOnClick() {
            @Override
            public void onItemClick(int position, String text, String url) {
               setLiveStatue();
            }
        });
        messageList.setAdapter(messageListAdapter);
    }

    /**
     * Written only by the SoftKeyBoardListener callbacks below and read by isKeyBoardStatueOpen.
     */
    private boolean keyBoardShown = false;
    public void initKeyBoard(){
        SoftKeyBoardListener.setListener(LiveActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyBoardShown = true;
                // Shifts peopleRoot's content up by the keyboard height; keyBoardHide scrolls back
                // by the same amount, so the offset returns to zero only if show and hide come in
                // pairs with equal heights.
                peopleRoot.scrollBy(0,height);
            }

            @Override
            public void keyBoardHide(int height) {
                keyBoardShown = false;
                peopleRoot.scrollBy(0,-height);
            }
        });
    }

    private IMUtil imUtil;

    /**
     * Rebuilds the overlapping avatar row from scratch on every "live_count" reply.
     */
    public void initHeadView(List<String> list) {
        headLayout.removeAllViews();
        int length = list.size();
        for (int i = 0; i < length; i++) {
            View head = getLayoutInflater().inflate(R.layout.head_item, null);
            RoundedImageView img = head.findViewById(R.id.img);
            GlideUtil.displayImage(this, list.get(i), img, R.mipmap.icon_img_defult);
            // Each avatar is 30 wide and its left margin is 22 per index, so neighbours overlap by
            // 8; index 3, for example, sits at 66.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Utils.dip2px(this, 30), AutoUtils.getPercentWidthSize(30));
            layoutParams.leftMargin = AutoUtils.getPercentWidthSize(22 * i);
            img.setLayoutParams(layoutParams);
            // Inserting at index 0 draws each later avatar beneath the earlier ones, so the first
            // URL in the list ends up on top.
            headLayout.addView(head, 0);
        }
        // With more than four avatars the scroll view gets a fixed width of 100 scaled units and a
        // height of 34dp, so the rest of the row scrolls horizontally; with four or fewer its size
        // is left as it is.
        if (length > 4) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(100), Utils.dip2px(this, 34));
            headList.setLayoutParams(params);
        }
    }

    private ShareUtil shareUtil;

    /**
     * Builds the IM helper for the live group and joins the room; incoming text messages are
     * appended to the chat list.
     */
    public void initIm() {
        imUtil = new IMUtil(this, Constants.LIVE.GroupID, new MessageListener() {
            @Override
            public void onMessage(TextMessageBean text) {
                LogerUtil.e("----onMessage--");
                // Each incoming message drops at most one leading row whose name is empty, so the
                // eight seeded rows are replaced one by one; after the first message the count
                // stays at eight.
                if (textMessageBeans.size() > 0) {
                    if (textMessageBeans.get(0).getName().equals("")) {
                        textMessageBeans.remove(0);
                    }
                }
                textMessageBeans.add(text);
                // Each message adds at most one row, so removing the oldest row once keeps the
                // list at no more than 50 entries.
                if (textMessageBeans.size() > 50) {
                    textMessageBeans.remove(0);
                }
                messageListAdapter.notifyDataSetChanged();
                // Keeps the newest message in view.
                messageList.scrollToPosition(textMessageBeans.size() - 1);
            }

            @Override
            public void onKefuMsg() {

            }
        });

        if (imUtil != null) {
            imUtil.joinRoom();
        }
    }

    @OnClick({R.id.quit, R.id.seeResult, R.id.shareBtn, R.id.rankingImg, R.id.rileBtn, R.id.live_root})
    @Optional
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rileBtn:
                // Replaces any open rule dialog; ruleString stays empty until the "rule" reply
                // arrives.
                if (ruleDialog != null) {
                    ruleDialog.dismiss();
                    ruleDialog = null;
                }
                ruleDialog = new RuleDialog(LiveActivity.this, ruleString);
                if (ActivityUtil.isContextExist(LiveActivity.this)) {
                    ruleDialog.show();
                }
                break;
            case R.id.quit:
                if (mLivePlayer != null) {
                    mLivePlayer.stopPlay(true);
                }
                finish();
                break;
            case R.id.rankingImg:
            case R.id.seeResult:
                // statue comes from the last "live_btm_card" reply, and only status 2 fetches the
                // ranking; the other statuses show a toast for not started, counting, or not taken
                // part.
                if (statue == 2) {
                    if (eventId != null && !"".equals(eventId)) {
                        // page is never changed in this class, so the ranking is always requested
                        // for page 1.
                        getRanking(eventId, page + "");
                    }
                } else if (statue == 0) {
                    ToastUtils.showToast(LiveActivity.this, "比赛未开始，暂时没有排行榜数据~");
                } else if (statue == 1) {
                    ToastUtils.showToast(LiveActivity.this, "统计中，暂时没有排行榜数据~");
                } else if (statue == 3) {
                    ToastUtils.showToast(LiveActivity.this, "未参加比赛，暂时没有排行榜数据~");
                }
                break;
            case R.id.live_root:
                setLiveStatue();
                break;
            case R.id.shareBtn:
                shareUtil.showPurchaseView();
                break;
            default:
                break;
        }
    }

    /**
     * A tap while the keyboard is shown only closes the keyboard. Playback is toggled between
     * pause and resume only when the keyboard is closed.
     */
    private void setLiveStatue() {
        if (isKeyBoardStatueOpen()) {
            SoftKeyboardUtil.hideSoftInputFromWindow(LiveActivity.this, headLayout);
        } else {
            if (mLivePlayer != null) {
                // The player's current state decides the direction: a playing stream is paused,
                // any other state is resumed.
                if (mLivePlayer.isPlaying()) {
                    mLivePlayer.pause();
                } else {
                    mLivePlayer.resume();
                }
            }
        }
    }


    private void getAccessToken(String code) {
        String getCodeReqeustUrl = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                Constants.WX.APP_ID, Constants.WX.AppSecret, code);
        NetworkUtil.sendWxAPI(this, getCodeReqeustUrl);
    }

    /**
     * Registered in initReceiver and unregistered in onDestroy, so both must stay paired.
     */
    private ShareReceiver shareReceiver;

    private TXLivePlayer mLivePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen awake while the live page is up; the flag is set before the content
        // view is attached.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        // Set before initReceiver, which uses this tag as its broadcast action; onResume sets it
        // again.
        MyApplication.tag = "live";
        presenter = new PresenterImpl(this, this);
        shareUtil = new ShareUtil(this);
        // The intro plays only while the ISPLAY preference is false; the completion listener sets
        // it to true and hides the player, so after one full playback it is not shown again.
        if (!SharePreferenceUtil.getPrefBoolean(LiveActivity.this, Constants.SharedPreferencesName.VIDEOURL, Constants.SharedPreferencesName.ISPLAY, false)) {
            playerRoot.setVisibility(View.VISIBLE);
            firstUrl = SharePreferenceUtil.getPrefString(LiveActivity.this, Constants.SharedPreferencesName.VIDEOURL, Constants.SharedPreferencesName.VIDEOURL, "");
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    SharePreferenceUtil.setPrefBoolean(LiveActivity.this, Constants.SharedPreferencesName.VIDEOURL, Constants.SharedPreferencesName.ISPLAY, true);
                    player.pause();
                    playerRoot.setVisibility(View.GONE);
                }
            });
            // With no cached intro URL, playback waits for the "live_video" reply, which can start
            // the first_value URL instead.
            if (!firstUrl.equals("")) {
                player.setVideoPath(firstUrl);
                player.start();
            }
        }
        // Touching the chat list closes the keyboard; returning false leaves the touch to the list
        // so scrolling still works.
        messageList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isKeyBoardStatueOpen()) {
                    SoftKeyboardUtil.hideSoftInputFromWindow(LiveActivity.this, headLayout);
                }
                return false;
            }
        });

        // initEdit(true) selects the narrower input width of 170.
        initEdit(true);
        initLivePlayer();
        initIm();
        initReceiver();
        initMessageView();
        initKeyBoard();
        getRule();
    }

    /**
     * Listens for broadcasts whose action is the current MyApplication.tag; RECEIVER_NOT_EXPORTED
     * keeps other apps from delivering to it.
     */
    public void initReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(MyApplication.tag);
        shareReceiver = new ShareReceiver();
        ContextCompat.registerReceiver(this, shareReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    /**
     * isShare picks the input width, 170 or 211 scaled units; it also installs the send-action
     * listener.
     */
    private void initEdit(boolean isShare) {
        if (isShare) {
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
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME send action is consumed and passed to the IM helper with the
                // EditText; any other action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (imUtil != null) {
                        imUtil.send(sentEdit);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Creates the Tencent player on mView and starts the fixed FLV URL at once, filling the screen
     * in portrait.
     */
    private void initLivePlayer() {
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mView);
        mLivePlayer.setMute(false);
        mLivePlayer.startPlay(Constants.Url.flvUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                // On a network disconnect the player is stopped and the same URL is started again,
                // with no retry limit.
                if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    // connection lost: restart playback
                    if (mLivePlayer != null) {
                        mLivePlayer.stopPlay(true);
                        mLivePlayer.startPlay(Constants.Url.flvUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                    }
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    // Play-begin hides both overlays; the reconnect warning and play-end show the
                    // no-live overlay.
                    setLiveFlag("liveing");
                } else if (event == TXLiveConstants.PLAY_WARNING_RECONNECT) {
                    setLiveFlag("noLive");
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    setLiveFlag("noLive");
                }
                LogerUtil.e("mLivePlayer", "onPlayEvent：" + bundle.toString() + "---" + event);
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
    }

    /**
     * Exactly one of the three flags takes effect; any other string leaves both overlays
     * unchanged.
     */
    private void setLiveFlag(String flag) {
        if ("noLive".equals(flag)) {
            noLiveRoot.setVisibility(View.VISIBLE);
            waitingRoot.setVisibility(View.GONE);
        } else if ("liveing".equals(flag)) {
            noLiveRoot.setVisibility(View.GONE);
            waitingRoot.setVisibility(View.GONE);
        } else if ("waiting".equals(flag)) {
            waitingRoot.setVisibility(View.VISIBLE);
            noLiveRoot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.tag = "live";
        if (mLivePlayer != null) {
            mLivePlayer.resume();
        }
        getEventInfo();
        getVideo();
        // Each "incr" sent here is matched by a "decr" from onStop.
        getLIveCount("incr");
        getLiveStatus();
        startFreshen();
        startFreshenCard();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the video view is destroyed, and all three timers are
        // cancelled so none of their callbacks can touch views after destruction.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        mView.onDestroy();
        unregisterReceiver(shareReceiver);
        if (imUtil != null) {
            imUtil.quitRoom();
        }
        stopRefresh();
        stopRefreshCard();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (statueTimer != null) {
            statueTimer.cancel();
            statueTimer = null;
        }
        if (endTimer != null) {
            endTimer.cancel();
            endTimer = null;
        }
        super.onDestroy();
    }

    class ShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }
    }

    private Presenter presenter;
    /**
     * Text of the last countdown tick, shared by the three timers; it resets to zeros when the
     * event countdown ends.
     */
    private String timeStr = "00:00:00:00";
    /**
     * An empty string means no event is known; ranking requests and the card poll both check it.
     */
    private String eventId = "";
    private int page = 1;
    private PaperBean paperBean;
    /**
     * Answer video URL from the "live_video" reply, passed to the answer screen when the countdown
     * ends.
     */
    private String url = "";
    private String eventName = "";

    private RankingDialig rankingDialig;
    private LiveDialog liveDialog;
    private BeginAnswerDialog beginAnswerDialog;

    private RuleDialog ruleDialog;

    private CountDownTimer countDownTimer;
    /**
     * Card status from the server: 0 not started, 1 counting, 2 ranked, 3 not taken part, as shown
     * by the texts and toasts set for each value.
     */
    private int statue = 0;
    private RankingBean.DataBean rankingBean;
    private String ruleString = "";
    private String firstUrl = "";

    /**
     * Two separate handlers let the 60-second and the 10-second polls be cancelled independently.
     */
    private Handler handlerRefresh = new Handler();
    private Handler handlerRefreshCard = new Handler();
    /**
     * Runs once a minute: it removes its own pending post, posts itself again through
     * startFreshen, and sends another "incr" count request.
     */
    private Runnable task = new Runnable() {
        public void run() {
            handlerRefresh.removeCallbacks(task);
            startFreshen();
            getLIveCount("incr");
        }
    };
    /**
     * Runs every 10 seconds and reposts itself; it refreshes the status card only while an event
     * id is known.
     */
    private Runnable taskCard = new Runnable() {
        public void run() {
            handlerRefreshCard.removeCallbacks(taskCard);
            startFreshenCard();
            if (eventId != null && !"".equals(eventId)) {
                getLiveBtn();
            }
        }
    };

    public void startFreshen() {
        handlerRefresh.postDelayed(task, 60000);
    }

    public void stopRefresh() {
        handlerRefresh.removeCallbacks(task);
    }

    public void startFreshenCard() {
        handlerRefreshCard.postDelayed(taskCard, 10000);
    }

    public void stopRefreshCard() {
        handlerRefreshCard.removeCallbacks(taskCard);
    }

    /**
     * Failure replies use the same tags as success.
     */
    @Override
    public void error(String tag, String msg) {
        switch (tag) {
            case "liveStatus":
                // If the stream status cannot be fetched, the waiting overlay is shown.
                setLiveFlag("waiting");
                break;
            case "event_info":
                // A failed event lookup clears the id and hides both ranking entry points, which
                // also stops the card poll from calling getLiveBtn.
                eventId = "";
                seeResult.setVisibility(View.GONE);
                rankingImg.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String json, String tag) {
        // Dispatches each reply by the tag its request was sent with and updates views and the
        // fields the other methods read.
        switch (tag) {
            case "liveStatus":
                LiveStatusBean liveStatusBean = GsonParse.parseJson(json, LiveStatusBean.class);
                // Missing data or a missing stream state leaves the overlays as they are; "active"
                // shows the stream, "inactive" and "forbid" show no-live, and other states change
                // nothing.
                if (liveStatusBean == null || liveStatusBean.getData() == null) {
                    break;
                }
                String liveStatue = liveStatusBean.getData().getStreamState();
                if (liveStatue == null) {
                    break;
                }
                switch (liveStatue) {
                    case "active":
                        setLiveFlag("liveing");
                        break;
                    case "inactive":
                    case "forbid":
                        setLiveFlag("noLive");
                        break;
                    default:
                        break;
                }
                break;
            case "event_info":
                seeResult.setVisibility(View.VISIBLE);
                rankingImg.setVisibility(View.VISIBLE);
                EventInfoBean eventInfoBean = JSON.parseObject(json, EventInfoBean.class);
                // The id is turned into a string because eventId is passed on as a request
                // parameter; the reply then starts the paper request, a card refresh and both
                // countdowns.
                eventId = eventInfoBean.getData().getEvent().getId() + "";
                eventName = eventInfoBean.getData().getEvent().getName();
                getPaper(eventInfoBean.getData().getEvent().getTest_paper_id() + "");
                getLiveBtn();
                initAnswerTime(eventInfoBean.getData().getStart_at(), eventInfoBean.getData());
                initAnswerEndTime(eventInfoBean.getData().getEnd_at());
                break;
            case "get_question":
                // Kept for the countdown's onFinish, which opens the answer screen only when a
                // paper has been loaded.
                paperBean = JSON.parseObject(json, PaperBean.class);
                break;
            case "ranking":
                RankingBean rankingData = GsonParse.parseJson(json, RankingBean.class);
                rankingBean = rankingData.getData();
                // Any open ranking dialog is cancelled before a new one is built; the join list is
                // requested even when the ranking data is null.
                if (rankingDialig != null) {
                    rankingDialig.cancel();
                    rankingDialig = null;
                }
                if (rankingBean != null) {
                    rankingDialig = new RankingDialig(this, rankingBean, eventName, danMuView);
                    if (ActivityUtil.isContextExist(LiveActivity.this)) {
                        rankingDialig.show();
                    }
                }
                getJoinList(eventId);
                break;
            case "live_video":
                VideoUrlBean videoUrlBean = GsonParse.parseJson(json, VideoUrlBean.class);
                // Only a code of 200 updates url; the first_value intro starts only if none was
                // cached and the intro has not yet completed.
                if (200 == videoUrlBean.getCode()) {
                    url = videoUrlBean.getData().getValue();
                    String first = videoUrlBean.getData().getFirst_value();
                    if (firstUrl.equals("") && !SharePreferenceUtil.getPrefBoolean(LiveActivity.this, Constants.SharedPreferencesName.VIDEOURL, Constants.SharedPreferencesName.ISPLAY, false)) {
                        player.setVideoPath(first);
                        player.start();
                    }
                }
                break;
            case "live_btm_card":
                CardBean cardBean = GsonParse.parseJson(json, CardBean.class);
                // Each status sets the card colour and texts; only status 0 starts the seconds
                // countdown shown in the time field.
                statue = cardBean.getData().getStatus();
                if (statue == 0) {
                    liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_green);
                    name.setText("本场即将开始");
                    value.setText(cardBean.getData().getTime());
                    time.setTextSize(12);
                    initStatueTime(cardBean.getData().getSecond());
                } else if (statue == 1) {
                    liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_red);
                    name.setText("查看排行榜");
                    time.setTextSize(14);
                    value.setText("统计中…");
                    time.setText("答题进行中");
                } else if (statue == 2) {
                    liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_yellow);
                    name.setText("查看排行榜");
                    value.setText("第" + cardBean.getData().getRanking() + "名");
                    time.setTextSize(14);
                    time.setText(cardBean.getData().getEvent_name());
                } else if (statue == 3) {
                    liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_red);
                    name.setText("查看排行榜");
                    value.setText("未参加");
                    time.setText("本场答题结束");
                    time.setTextSize(14);
                }
                break;
            case "live_count":
                LiveCouneBean liveCouneBean = GsonParse.parseJson(json, LiveCouneBean.class);
                peopleNum.setText(liveCouneBean.getData().getCount() + "人");
                // The count arrives as a string; exactly "0" hides the viewer label.
                if (liveCouneBean.getData().getCount().equals("0")) {
                    peopleNum.setVisibility(View.GONE);
                } else {
                    peopleNum.setVisibility(View.VISIBLE);
                }
                nameText.setText(liveCouneBean.getData().getLive_info().getLive_name());
                GlideUtil.displayImage(this, liveCouneBean.getData().getLive_info().getLive_avatar(), myHead, R.mipmap.icon_header_defult);
                initHeadView(liveCouneBean.getData().getAvatar_list());
                break;
            case "wx":
                GetWXBean bean = JSON.parseObject(json, GetWXBean.class);
                String openId = bean.getOpenid();
                shareUtil.shareWebPage(openId, Constants.Url.flvUrl, "邀请你加入竹果", "给你绽放梦想的舞台");
                break;
            case "rule":
                RuleBean ruleBean = GsonParse.parseJson(json, RuleBean.class);
                // Stored for the rule dialog that is built on the next tap.
                ruleString = ruleBean.getData().getValue();
                break;
            case "joinList":
                JoinListBean joinListBean = GsonParse.parseJson(json, JoinListBean.class);
                List<JoinListBean.DataBean> list = joinListBean.getData();
                if (list != null) {
                    // A null list leaves the danmaku view as it was.
                    danMuView.initDanmuItemViews(list);
                    danMuView.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each of these wrappers only sends a presenter request; the reply comes back in success or
     * error under the tag shown in the switch above.
     */
    public void getVideo() {
        presenter.get_config("live_video", "live_video");
    }

    public void getRule() {
        presenter.get_config("rule", "rule");
    }

    public void getPaper(String eventId) {
        presenter.get_question(eventId);
    }

    public void getLiveBtn() {
        presenter.live_btm_card();
    }

    public void getEventInfo() {
        presenter.event_info();
    }

    public void getRanking(String eventID, String num) {
        presenter.ranking(eventID, num);
    }

    public void getLIveCount(String type) {
        presenter.live_count(type);
    }

    public void getJoinList(String id) {
        presenter.joinList(id);
    }

    public void getLiveStatus() {
        presenter.liveStatus();
    }

    private CountDownTimer endTimer;

    /**
     * Counts down to the event start, given in seconds; "now" is taken by converting the current
     * time to a date string and back through Utils.
     */
    public void initAnswerTime(long stateDate, EventInfoBean.DataBean data) {
        try {
            long nowTime = Long.valueOf(Utils.dateToStamp(Utils.stampToDate(System.currentTimeMillis())));
            long startTime = Long.valueOf(stateDate * 1000);
            // For a start 1,000 s ahead, maxTime is 1,000,000 ms; a start in the past gives a
            // negative value, so no dialog or timer is set up.
            long maxTime = startTime - nowTime;
            if (maxTime >= 0) {
                // The previous dialog and timer are cancelled so repeated "event_info" replies
                // never leave two countdowns running.
                if (liveDialog != null) {
                    liveDialog.cancel();
                    liveDialog = null;
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                liveDialog = new LiveDialog(LiveActivity.this, data);
                if (ActivityUtil.isContextExist(LiveActivity.this)) {
                    liveDialog.show();
                }
                countDownTimer = new CountDownTimer(maxTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Ticks come every 100 ms, but only the last 10 seconds show the begin
                        // dialog, which is created once and then only updated.
                        if (millisUntilFinished < 10000) {
                            timeStr = Utils.timeParseMHour(millisUntilFinished);
                            if (beginAnswerDialog != null) {
                                beginAnswerDialog.setTime(timeStr);
                            } else {
                                beginAnswerDialog = new BeginAnswerDialog(LiveActivity.this, timeStr);
                                if (ActivityUtil.isContextExist(LiveActivity.this)) {
                                    beginAnswerDialog.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        timeStr = "00:00:00:00";
                        if (ActivityUtil.isContextExist(LiveActivity.this) && beginAnswerDialog != null) {
                            beginAnswerDialog.setTime(timeStr);
                            beginAnswerDialog.cancel();
                            beginAnswerDialog = null;
                        }
                        // At zero the card is refreshed; if a paper is loaded, the live dialog
                        // closes, the answer screen opens with url and paper, and the live stream
                        // is paused.
                        getLiveBtn();
                        if (paperBean != null) {
                            if (ActivityUtil.isContextExist(LiveActivity.this) && liveDialog != null) {
                                liveDialog.cancel();
                                liveDialog = null;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putSerializable("data", paperBean);
                            ActivityUtil.gotoActivity(LiveActivity.this, AnswerVideoActivity.class, bundle);
                            if (mLivePlayer != null) {
                                mLivePlayer.pause();
                            }
                        }
                    }
                };
                countDownTimer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a card refresh when the event's end time is reached; the end time is in seconds,
     * like the start.
     */
    public void initAnswerEndTime(long endTime) {
        try {
            long nowTime = Long.valueOf(Utils.dateToStamp(Utils.stampToDate(System.currentTimeMillis())));
            long stopTime = Long.valueOf(endTime * 1000);
            // There is no check for a past end time: a non-positive value makes CountDownTimer
            // finish as soon as it starts, so the card is refreshed at once.
            long maxTime = stopTime - nowTime;
            if (endTimer != null) {
                endTimer.cancel();
            }
            endTimer = new CountDownTimer(maxTime, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    getLiveBtn();
                }
            };
            endTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CountDownTimer statueTimer;

    /**
     * Shows the server's remaining seconds as a once-per-second countdown in the card's time text;
     * a new call cancels the previous timer.
     */
    public void initStatueTime(int second) {
        try {
            if (statueTimer != null) {
                statueTimer.cancel();
            }
            statueTimer = new CountDownTimer(second * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeStr = Utils.timeParseHour(millisUntilFinished);
                    time.setText("倒计时" + timeStr);
                }

                @Override
                public void onFinish() {
                    time.setText("倒计时00:00:00");
                }
            };
            statueTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The keyboard counts as open from its show callback until its hide callback.
     */
    private boolean isKeyBoardStatueOpen() {
        boolean isOpen = keyBoardShown;//如果开启
        if (isOpen) {
            return true;
        }
        return false;
    }

    /**
     * Every stop reports one departure, matching the "incr" sent in onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        getLIveCount("decr");
    }

    /**
     * Nothing runs when a request completes; all handling sits in success and error.
     */
    @Override
    public void end(String tag) {

    }
}
