/*
 * Drives a live-match viewing screen: it plays the match's RTMP stream and shows a chat list fed
 * by an IM group, a row of audience avatars, and a status card whose countdowns can move the
 * viewer into the match-video screen. onCreate requests match info and the audience list and
 * starts a 15-second refresh loop, and onResume requests the card and the stream status. Every
 * network reply arrives through success or error keyed by a tag. Each tag updates its own views
 * and shared fields such as liveUrl, opusId and statue. The match-info reply builds the message
 * adapter before joining the IM room and starting the player. Two CountDownTimers, one for the
 * card status and one for the answer start, are replaced on each card reply and cancelled in
 * onDestroy.
 */
package towin.xzs.v2.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.ImageView;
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

import java.text.ParseException;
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
import towin.xzs.v2.View.XCDanmuV2View;
import towin.xzs.v2.adapter.MessageListAdapter;
import towin.xzs.v2.answer.MatchVideoActivity;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.GetWXBean;
import towin.xzs.v2.bean.JoinListV2Bean;
import towin.xzs.v2.bean.LiveStatusBean;
import towin.xzs.v2.bean.MatchInfoBean;
import towin.xzs.v2.bean.NewCardBean;
import towin.xzs.v2.bean.RankingV2Bean;
import towin.xzs.v2.bean.RuleBean;
import towin.xzs.v2.bean.SocketBean;
import towin.xzs.v2.bean.TextMessageBean;
import towin.xzs.v2.bean.TouristBean;
import towin.xzs.v2.dialog.BeginAnswerDialog;
import towin.xzs.v2.dialog.LiveV2Dialog;
import towin.xzs.v2.dialog.RankingV2Dialig;
import towin.xzs.v2.dialog.RuleDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.MessageListener;
import towin.xzs.v2.listener.MyOnClick;

/**
 * Passes itself as the HttpView when building the presenter in onCreate, so request outcomes come
 * back to success, error and end; the annotated views are bound by ButterKnife in onCreate.
 */
@Deprecated
public class LiveNewActivity extends BaseActivity implements HttpView{
    /**
     * 直播页
     */
    @BindView(R.id.video_view)
    TXCloudVideoView mView;
    /**
     * Created only in initLivePlayer, after a match-info reply with a non-null pull URL, so every
     * other use checks it for null first.
     */
    private TXLivePlayer mLivePlayer;
    /**
     * Read from the intent extras in onCreate and reused as parameters for every presenter request
     * below.
     */
    private String matchID,studentID,stage_id;
    @BindView(R.id.peopleRoot)
    AutoFrameLayout peopleRoot;
    @BindView(R.id.seeResult)
    AutoLinearLayout seeResult;
    @BindView(R.id.peopleNum)
    TextView peopleNum;
    @BindView(R.id.rankingImg)
    AutoFrameLayout rankingImg;
    @BindView(R.id.messageList)
    RecyclerView messageList;
    @BindView(R.id.headList)
    HorizontalScrollView headList;
    @BindView(R.id.headLayout)
    LinearLayout headLayout;
    @BindView(R.id.sentEdit)
    EditText sentEdit;
    @BindView(R.id.noLiveRoot)
    AutoFrameLayout noLiveRoot;
    @BindView(R.id.waitingRoot)
    AutoLinearLayout waitingRoot;
    /**
     * Backing list of the message adapter: padded with eight placeholder entries plus the notice
     * in initMessageView, then capped at 50 entries by onMessage.
     */
    private List<TextMessageBean> textMessageBeans = new ArrayList<TextMessageBean>();
    private MessageListAdapter messageListAdapter;
    @BindView(R.id.player)
    CustomerVideoView player;
    @BindView(R.id.playerRoot)
    FrameLayout playerRoot;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.value)
    TextView value;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.liveStatueLayout)
    AutoLinearLayout liveStatueLayout;
    private IMUtil imUtil;
    /**
     * Holds the text of the most recent tick of either countdown; the answer countdown resets it
     * to zeros when it finishes.
     */
    private String timeStr = "00:00:00:00";
    /**
     * Opus id taken from the card reply as a string; it stays empty until then, which the ranking
     * click checks before requesting a ranking.
     */
    private String opusId = "";
    /**
     * Card status code from the card reply: 0 not started, 1 and 2 in progress, 3 under review, 4
     * ended, judging by the texts each branch shows.
     */
    private int statue = 0;
    private int promotion = 0;
    /**
     * Per-status countdown; every card branch cancels the running one before starting another, so
     * at most one is alive.
     */
    private CountDownTimer statueTimer;
    @BindView(R.id.myHead)
    RoundedImageView myHead;
    @BindView(R.id.waitingBg)
    ImageView waitingBg;
    @BindView(R.id.nameText)
    TextView nameText;
    private Presenter presenter;
    /**
     * Countdown to the answer start time, rebuilt by initAnswerTime on every card reply.
     */
    private CountDownTimer countDownTimer;
    private IntentFilter intentFilter;
    private ShareReceiver shareReceiver;
    private ShareUtil shareUtil;
    private RuleDialog ruleDialog;
    /**
     * Rule text set from match info or a rule reply; each rule click builds a new dialog from its
     * current value.
     */
    private String ruleString = "";
    private String videoUrl;
    private String picUrl;
    //刷新计数
    private Handler handlerRefresh = new Handler();
    private LiveV2Dialog liveDialog;
    public static boolean isHandClose;
    private BeginAnswerDialog beginAnswerDialog;
    @BindView(R.id.danMuView)
    XCDanmuV2View danMuView;
    private RankingV2Bean.DataBean rankingBean;
    private RankingV2Dialig rankingDialig;
    /**
     * Pull URL from match info; also used as the shared page link in the wx reply, so it is empty
     * until match info arrives.
     */
    private String liveUrl = "";
    /**
     * One refresh cycle: it first removes any other pending copies of itself, so repeated
     * startFreshen calls collapse into a single loop, then re-arms for 15 seconds and requests the
     * audience list and stream status.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            handlerRefresh.removeCallbacks(task);
            startFreshen();
            getTouristList();
            getLiveStatus();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen from sleeping for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_new);
        ButterKnife.bind(this);
        // Must be set before initReceiver below, because the broadcast filter takes its action
        // from this static tag at registration time.
        MyApplication.tag = "live";
        isHandClose = false;
        presenter = new PresenterImpl(this, this);
        shareUtil = new ShareUtil(this);
        seeResult.setVisibility(View.VISIBLE);
        rankingImg.setVisibility(View.VISIBLE);
        matchID = getIntent().getStringExtra("matchID");
        studentID = getIntent().getStringExtra("studentID");
        stage_id = getIntent().getStringExtra("stage_id");
        // Tapping the message list closes an open keyboard; returning false leaves the touch to
        // the list so it still scrolls.
        messageList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isKeyBoardStatueOpen()){
                    SoftKeyboardUtil.hideSoftInputFromWindow(LiveNewActivity.this,headLayout);
                }
                return false;
            }
        });
        // Setup order: input field, broadcast receiver and keyboard listener first, then the first
        // audience and match-info requests; the player and IM room start later, from the
        // match-info reply.
        initEdit(true);
        initReceiver();
        initKeyBoard();
        initSockect();
        getTouristList();
        getMatchInfo();
        // Starts the 15-second polling loop carried by task.
        startFreshen();
    }




    /**
     * Joins the IM group named by the match info and appends each incoming message to
     * textMessageBeans; it relies on messageListAdapter already existing, which the match-info
     * reply guarantees by calling initMessageView first.
     */
    public void initIm(String groupID){
        imUtil = new IMUtil(this, groupID, new MessageListener() {
            @Override
            public void onKefuMsg() {
            }
            @Override
            public void onMessage(TextMessageBean textMessageBean) {
                // When the leading entry has an empty name it is dropped, so incoming messages use
                // up the placeholder rows at the top one by one.
                if (textMessageBeans.size()>0&& textMessageBeans.get(0).getName().equals("")){
                    textMessageBeans.remove(0);
                }
                textMessageBeans.add(textMessageBean);
                // Keeps the list at 50 entries: with 50 already present, the add makes 51 and the
                // oldest entry is removed.
                if (textMessageBeans.size()>50){
                    textMessageBeans.remove(0);
                }
                // A message named "系统消息" (system message) triggers a fresh audience-list request,
                // since such messages come with audience changes.
                if (textMessageBean.getName().equals("系统消息")){
                    getTouristList();
                }
                // Redraws the whole list and jumps to the newest message at the last index.
                messageListAdapter.notifyDataSetChanged();
                messageList.scrollToPosition(textMessageBeans.size() - 1);

            }
        });
        if (imUtil != null) {
            imUtil.joinRoom();
        }
        getTouristList();
    }
    /**
     * Listens for the in-app broadcast whose action equals the current MyApplication.tag;
     * ShareReceiver turns its code extra into a WeChat token request.
     */
    public void initReceiver(){
        intentFilter = new IntentFilter();
        intentFilter.addAction(MyApplication.tag);
        shareReceiver = new ShareReceiver();
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver;
        // onDestroy unregisters it.
        ContextCompat.registerReceiver(this, shareReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    /**
     * Fills the chat list with eight empty placeholder entries followed by the live notice, so the
     * notice first appears at index 8, below the blank rows. Tapping any item calls setLiveStatue
     * to pause or resume playback.
     */
    public void initMessageView(String liveNotice){
        for (int i = 0 ;i < 8;i++){
            textMessageBeans.add(new TextMessageBean());
        }
        TextMessageBean textMessageBean = new TextMessageBean();
        textMessageBean.setName("公告");
        textMessageBean.setContent(liveNotice);
        textMessageBeans.add(textMessageBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        messageList.setLayoutManager(linearLayoutManager);

        messageListAdapter = new MessageListAdapter("",textMessageBeans, new MyOnClick() {
            @Override
            public void onItemClick(int position, String tag, String content) {
                setLiveStatue();
            }
        });
        messageList.setAdapter(messageListAdapter);
    }
    private boolean keyBoardShown = false;
    /**
     * Tracks keyboard visibility in keyBoardShown and shifts peopleRoot by the keyboard height, so
     * the input row stays visible while typing.
     */
    public void initKeyBoard(){
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyBoardShown = true;
                // Positive scroll moves the content up by the keyboard height; keyBoardHide
                // scrolls back by the same amount.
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
     * Rebuilds the avatar row from scratch on each audience reply; an empty list just leaves the
     * row empty.
     */
    public void initHeadView(List<String> strings){
        headLayout.removeAllViews();
        int size = strings.size();
        for (int i = 0;i< size;i++){
            View view = getLayoutInflater().inflate(R.layout.head_item, null);
            RoundedImageView img = (RoundedImageView) view.findViewById(R.id.img);
            GlideUtil.displayImage(this, strings.get(i), img);
            // Width is converted from 30 dip, while height and left margin use AutoUtils'
            // width-based scaling of 30 and 5 units.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dip2px(this,30.0F),AutoUtils.getPercentWidthSize(30));
            lp.leftMargin = AutoUtils.getPercentWidthSize(5);
            img.setLayoutParams(lp);
            headLayout.addView(view);
        }
    }
    /**
     * Sets the input width to 170 scaled units when isNormal is true and 211 otherwise, then wires
     * the keyboard send action to the IM room.
     */
    private void initEdit(boolean isNormal){
        if (isNormal){
            ViewGroup.LayoutParams layoutParams = sentEdit.getLayoutParams();
            layoutParams.width = AutoUtils.getPercentWidthSize(170);
            sentEdit.setLayoutParams(layoutParams);
        }else{
            ViewGroup.LayoutParams layoutParams = sentEdit.getLayoutParams();
            layoutParams.width = AutoUtils.getPercentWidthSize(211);
            sentEdit.setLayoutParams(layoutParams);
        }
        sentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action sends; any other action returns false so the system
                // handles it.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (imUtil!=null){
                        // The field is disabled while imUtil.send reads it, so a second send
                        // action cannot fire during the call.
                        sentEdit.setEnabled(false);
                        imUtil.send(sentEdit);
                        sentEdit.setEnabled(true);
                    }
                    // The send action counts as handled even when the IM room is not joined yet,
                    // so the keyboard does nothing further.
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Plays liveUrl as RTMP, filling the view in portrait, and maps player events onto the
     * overlays set by setLiveFlag.
     */
    private void initLivePlayer(){
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mView);
        mLivePlayer.setMute(false);
        mLivePlayer.startPlay(liveUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {

            @Override
            public void onPlayEvent(int event, Bundle param) {
                // On a network disconnect it stops and restarts the same URL, so playback recovers
                // without user action.
                if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {

                    if (mLivePlayer != null) {
                        mLivePlayer.stopPlay(true);
                        mLivePlayer.startPlay(liveUrl,TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                    }
                }
                else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    // Playback started, so both the no-live and waiting overlays are hidden.
                    setLiveFlag("liveing");
                }else if (event == TXLiveConstants.PLAY_WARNING_RECONNECT){
                    // A reconnect warning and the end-of-play event both show the no-live overlay.
                    setLiveFlag("noLive");
                }else if (event == TXLiveConstants.PLAY_EVT_PLAY_END){
                    setLiveFlag("noLive");
                }
                LogerUtil.e("mLivePlayer", "onPlayEvent：" + param.toString()+ "---" + event);

            }
            @Override
            public void onNetStatus(Bundle status) {
            }
        });



    }
    /**
     * Switches between three overlay states, and each state shows at most one overlay; any other
     * flag string leaves the views as they are.
     */
    private void setLiveFlag(String flag){
        if ("noLive".equals(flag)){
            noLiveRoot.setVisibility(View.VISIBLE);
            waitingRoot.setVisibility(View.GONE);
        }else if ("liveing".equals(flag)){
            noLiveRoot.setVisibility(View.GONE);
            waitingRoot.setVisibility(View.GONE);
        }else if ("waiting".equals(flag)){
            waitingRoot.setVisibility(View.VISIBLE);
            noLiveRoot.setVisibility(View.GONE);
        }
    }

    @Optional
    @OnClick({R.id.quit,R.id.rileBtn,R.id.seeResult,R.id.rankingImg,R.id.live_root,R.id.shareBtn,R.id.live_content})
    public void OnClick(View v){
        switch (v.getId()){
            // Stops the stream before finishing, so playback does not continue while the activity
            // is torn down.
            case R.id.quit:
                if (mLivePlayer != null) {
                    mLivePlayer.stopPlay(true);
                }
                finish();
                break;
            case R.id.rileBtn:
                // Any earlier rule dialog is dismissed first, so only one is open, and the new one
                // always shows the latest ruleString.
                if (ruleDialog!=null){
                    ruleDialog.dismiss();
                    ruleDialog = null;
                }
                ruleDialog = new RuleDialog(this,ruleString);
                if (ActivityUtil.isContextExist(this)) {
                    ruleDialog.show();
                }

                break;
            // Both buttons share the action chosen by statue: 4 requests the ranking, 1 and 2 open
            // MatchVideoActivity with the opus, video and picture, and 0 and 3 only show a toast;
            // other codes do nothing.
            case R.id.rankingImg:
            case R.id.seeResult:
                if (statue == 4){
                    // With no card reply yet, opusId is empty, so no ranking request is sent.
                    if (opusId != null && !"".equals(opusId)) {
                        getRanking(opusId);
                    }
                }else if (statue == 0){
                    ToastUtils.showToast(this,"比赛未开始，暂时没有排行榜数据~");
                }else if (statue == 1){
                    final Bundle bundle = new Bundle();
                    bundle.putString("opusID", opusId);
                    bundle.putString("videoUrl", videoUrl);
                    bundle.putString("picUrl", picUrl);
                    ActivityUtil.gotoActivity(this, MatchVideoActivity.class, bundle);
                }else if (statue == 2){
                    final Bundle bundle = new Bundle();
                    bundle.putString("opusID", opusId);
                    bundle.putString("videoUrl", videoUrl);
                    bundle.putString("picUrl", picUrl);
                    ActivityUtil.gotoActivity(this, MatchVideoActivity.class, bundle);
                }else if (statue == 3){
                    ToastUtils.showToast(this,"正在评审请耐心等待");
                }
                break;
            case R.id.live_root:
               // Tapping the live area pauses or resumes playback.
               setLiveStatue();
                break;
            case R.id.shareBtn:
                // Opens the share view; when a share code comes back by broadcast, ShareReceiver
                // handles it.
                shareUtil.showPurchaseView();
                break;
        }
    }
    /**
     * When the keyboard is open, a tap only closes it; otherwise the tap toggles the player
     * between pause and resume.
     */
    private void setLiveStatue(){
        if (isKeyBoardStatueOpen()){
            SoftKeyboardUtil.hideSoftInputFromWindow(LiveNewActivity.this,headLayout);
        }else{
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
     * Builds the WeChat OAuth access-token request from the app id, app secret and the returned
     * code, and sends it through NetworkUtil.
     */
    private void getAccessToken(String code){
        String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                Constants.WX.APP_ID,Constants.WX.AppSecret,code);
        NetworkUtil.sendWxAPI(this,url);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Sets the shared tag to "live" again on every return to this screen.
        MyApplication.tag = "live";
        if (mLivePlayer != null) {
            mLivePlayer.resume();
        }
        // The card is only requested here, never in onCreate; because onResume always follows
        // onCreate, statue and opusId are filled on first display and refreshed on each return.
        getCard();
        getLiveStatus();
    }
    /**
     * Releases everything started elsewhere: the player and its view, the receiver from onCreate,
     * the IM room if it was joined, the refresh loop, both countdowns and the heartbeat callbacks.
     */
    @Override
    protected void onDestroy() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        mView.onDestroy();
        unregisterReceiver(shareReceiver);
        if (imUtil!=null){
            imUtil.quitRoom();
        }
        stopRefresh();
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (statueTimer != null){
            statueTimer.cancel();
            statueTimer = null;
        }
        mHandler.removeCallbacks(heartBeatRunnable);
        super.onDestroy();
    }
    /**
     * Schedules task after 15 × 1000 = 15000 ms; task re-schedules itself, which turns this into a
     * repeating loop.
     */
    public void startFreshen(){
        handlerRefresh.postDelayed(task,15*1000);
    }
    /**
     * Removes any pending task, which ends the refresh loop.
     */
    public void stopRefresh(){
        handlerRefresh.removeCallbacks(task);
    }

    @Override
    public void end(String TAG) {
    }

    @Override
    public void error(String TAG, String errCode) {
        switch (TAG){
            case "card":
                seeResult.setVisibility(View.GONE);
                rankingImg.setVisibility(View.GONE);
                break;
            case "liveStatusV2":
                setLiveFlag("waiting");
                break;
        }
    }

    @Override
    public void success(String msg, String TAG) {
        switch (TAG){
            case "match_id":
                MatchInfoBean matchInfoBean = GsonParse.parseJson(msg, MatchInfoBean.class);
                // Only a reply with code 200 is used; otherwise nothing is set up, and the player,
                // IM room and message adapter stay uncreated.
                if (matchInfoBean != null && 200 == matchInfoBean.getCode()){
                    liveUrl = matchInfoBean.getData().getPull_url();
                    // The adapter is created before joining the IM room, because incoming messages
                    // notify it right away.
                    initMessageView(matchInfoBean.getData().getLive_notice());
                    initIm(matchInfoBean.getData().getIm_group_id());
                    // The player starts only if the reply has a pull URL.
                    if (liveUrl != null){
                        initLivePlayer();
                    }
                    nameText.setText(matchInfoBean.getData().getName());
                    videoUrl = matchInfoBean.getData().getLive_rule_video();
                    picUrl = matchInfoBean.getData().getLive_rule_image();
                    GlideUtil.displayImage(this,matchInfoBean.getData().getLogo(),myHead,R.mipmap.icon_header_defult);
                    GlideUtil.displayImage(this,matchInfoBean.getData().getLive_bg(),waitingBg,R.drawable.noliv_bg);
                    ruleString = matchInfoBean.getData().getLive_rule();
                }
                break;
            case "card":
                try {
                    // Reads the opus id, status and promotion, then restyles the status card per
                    // status and restarts its countdown; dateToStamp may throw ParseException,
                    // which is caught below.
                    final NewCardBean newCardBean = GsonParse.parseJson(msg, NewCardBean.class);
                    if (newCardBean != null && 200 == newCardBean.getCode()) {
                        // Concatenation turns the numeric id into the string used in bundles and
                        // ranking requests.
                        opusId =  ""+newCardBean.getData().getOpus_id();
                        statue = newCardBean.getData().getStatus();
                        promotion = newCardBean.getData().getPromotion();

                        // Not started: shows the start time and counts down the server-given
                        // seconds; when that countdown ends, initStatueTime requests the card
                        // again.
                        if (statue == 0){
                            liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_green);
                            name.setText("本场即将开始");
                            value.setText(newCardBean.getData().getTime());
                            time.setTextSize(12);
                            if (statueTimer != null){
                                statueTimer.cancel();
                                statueTimer = null;
                            }
                            initStatueTime(newCardBean.getData().getSecond());
                        }else if (statue == 1){
                            liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_red);
                            name.setText("进行中");
                            name.setTextSize(12);
                            value.setText("点击进入");
                            value.setTextSize(18);
                            time.setTextSize(12);
                            // Current time in milliseconds, obtained by formatting now into a date
                            // string and parsing it back with Utils.
                            long currentTime = Long.valueOf(Utils.dateToStamp(Utils.stampToDate(System.currentTimeMillis())));
                            // end_at is in seconds; multiplying by 1000 matches the millisecond
                            // clock. Example: end_at 60 s ahead gives useTime 60000, and
                            // initStatueTime(60) counts down a minute.
                            long endTime = Long.valueOf(newCardBean.getData().getEnd_at()*1000L);
                            long useTime = endTime - Long.valueOf(currentTime);
                            if (statueTimer != null){
                                statueTimer.cancel();
                                statueTimer = null;
                            }
                            initStatueTime(useTime/1000);
                        }else if (statue == 2){
                            liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_red);
                            name.setText("进行中");
                            value.setText("上传作品");
                            name.setTextSize(12);
                            value.setTextSize(18);
                            time.setTextSize(12);
                            long currentTime = Long.valueOf(Utils.dateToStamp(Utils.stampToDate(System.currentTimeMillis())));
                            // Same arithmetic as status 1, but counting down to the upload
                            // deadline upload_at.
                            long endTime = Long.valueOf(newCardBean.getData().getUpload_at()*1000L);
                            long useTime = endTime - Long.valueOf(currentTime);
                            if (statueTimer != null){
                                statueTimer.cancel();
                                statueTimer = null;
                            }
                            initStatueTime(useTime/1000);
                        }else if (statue == 3){
                            liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_red);
                            if (statueTimer != null){
                                statueTimer.cancel();
                                statueTimer = null;
                            }
                            name.setText("请等待");
                            value.setText("评审中…");
                            name.setTextSize(12);
                            value.setTextSize(18);
                            time.setTextSize(14);
                            time.setText("正在统计排行");
                        }else if (statue == 4){
                            if (statueTimer != null){
                                statueTimer.cancel();
                                statueTimer = null;
                            }
                            // Promotion 0 shows the generic ranking label; any other value shows
                            // the place as "第N名" (place N).
                            if (newCardBean.getData().getPromotion() == 0){
                                value.setText("排行榜");
                            }else{
                                value.setText("第"+newCardBean.getData().getRanking()+"名");
                            }
                            time.setText("本场比赛已结束");
                            liveStatueLayout.setBackgroundResource(R.drawable.corners_result_n_yellow);
                            name.setText("查看排行榜");
                            time.setTextSize(14);
                        }
                        // Runs for every status, so each card reply rebuilds the answer-start
                        // countdown.
                        initAnswerTime(newCardBean.getData().getStart_at());
                    }
                } catch (ParseException e) {
                    // Only a date-parse failure reaches here; the card then stays as it was before
                    // this reply.
                    e.printStackTrace();
                }
                break;
            case "touristList":
                TouristBean touristBean = GsonParse.parseJson(msg, TouristBean.class);
                if (touristBean != null && 200 == touristBean.getCode()){
                    // A count of 0 is shown as one person, so the viewer is always counted.
                    if (touristBean.getData().getCount() == 0){
                        peopleNum.setText("1"+"人");
                    }else{
                        peopleNum.setText(touristBean.getData().getCount()+"人");
                    }
                    initHeadView(touristBean.getData().getList());
                }
                break;
            // Reads the openid from the WeChat reply and shares a web page pointing at liveUrl.
            case "wx":
                GetWXBean getWXBean = JSON.parseObject(msg,GetWXBean.class);
                String wxID = getWXBean.getOpenid();
                shareUtil.shareWebPage(wxID,liveUrl,"邀请你加入竹果","给你绽放梦想的舞台");
                break;
            case "enrollList":
                JoinListV2Bean joinListV2Bean = GsonParse.parseJson(msg, JoinListV2Bean.class);
                List<JoinListV2Bean.DataBean> list = joinListV2Bean.getData();
                // The danmaku view is filled and started only when the reply carries a list.
                if (list != null){
                    danMuView.initDanmuItemViews(list);
                    danMuView.start();
                }
                break;
            case "rankingV2":
                RankingV2Bean rankingV2Bean = GsonParse.parseJson(msg, RankingV2Bean.class);
                // Any open ranking dialog is cancelled before the new data is shown, so only one
                // is ever on screen.
                rankingBean = rankingV2Bean.getData();
                if (rankingDialig != null){
                    rankingDialig.cancel();
                    rankingDialig = null;
                }
                if (rankingBean != null){
                    rankingDialig = new RankingV2Dialig(this,rankingBean,opusId,matchID,danMuView);
                    if (ActivityUtil.isContextExist(this)) {
                        rankingDialig.show();
                    }
                }
                // After each ranking reply it requests the entry list for the same opus, which
                // then feeds the danmaku view passed to the dialog.
                getJoinList(opusId);
                break;
            case "liveStatusV2":
                LiveStatusBean liveStatusBean = GsonParse.parseJson(msg, LiveStatusBean.class);
                // A reply without data or without a stream state leaves the overlays untouched.
                if (liveStatusBean == null || liveStatusBean.getData() == null) {
                    break;
                }
                String streamState = liveStatusBean.getData().getStreamState();
                if (streamState == null) {
                    break;
                }
                // "active" shows the stream; "inactive" and "forbid" show the no-live overlay; any
                // other state changes nothing.
                switch (streamState) {
                    case "active":
                        setLiveFlag("liveing");
                        break;
                    case "inactive":
                        setLiveFlag("noLive");
                        break;
                    case "forbid":
                        setLiveFlag("noLive");
                        break;
                }
                break;
            case "rule":
                RuleBean ruleBean = GsonParse.parseJson(msg, RuleBean.class);
                // Replaces the rule text shown by the next rule click.
                ruleString = ruleBean.getData().getValue();
                break;
        }
    }
    /**
     * 启动倒计时
     */
    public void initAnswerTime(long endTime){
        // Counts down to startAt, the answer start time, then sends the viewer to
        // MatchVideoActivity; any exception, including a date-parse failure, is caught and no
        // timer starts.
        try {
            long currentTime = Long.valueOf(Utils.dateToStamp(Utils.stampToDate(System.currentTimeMillis())));
            // Start time in seconds becomes milliseconds minus now. Example: a start 5 s ahead
            // gives remainTime about 5000.
            long remainTime = Long.valueOf(endTime*1000) - Long.valueOf(currentTime);
            if (countDownTimer != null){
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // A start time already past skips the timer, so later card replies do not navigate
            // again; exactly 0 still starts a timer that finishes at once.
            if (remainTime >= 0){
                // The 100 ms tick keeps the dialog's fractional display smooth.
                countDownTimer = new CountDownTimer(remainTime, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The dialog appears only in the last 10 seconds; it is created once and
                        // then updated on each tick.
                        if (millisUntilFinished < 10000) {
                            timeStr = Utils.timeParseMHour(millisUntilFinished);
                            if (beginAnswerDialog!=null){
                                beginAnswerDialog.setTime(timeStr);
                            }else {
                                beginAnswerDialog = new BeginAnswerDialog(LiveNewActivity.this,timeStr);
                                if (ActivityUtil.isContextExist(LiveNewActivity.this)) {
                                    beginAnswerDialog.show();
                                }
                            }
                        }
                    }
                    @Override
                    public void onFinish() {
                        // On finish both dialogs are closed if the activity still exists, then the
                        // match video screen opens with the opus, video and picture, and the
                        // stream is paused behind it.
                        timeStr = "00:00:00:00";
                        if (ActivityUtil.isContextExist(LiveNewActivity.this)){
                            if (beginAnswerDialog!=null){
                                beginAnswerDialog.setTime(timeStr);
                                beginAnswerDialog.cancel();
                                beginAnswerDialog = null;
                            }
                        }
                        if (ActivityUtil.isContextExist(LiveNewActivity.this)){
                            if (liveDialog!=null){
                                liveDialog.cancel();
                                liveDialog = null;
                            }
                        }
                        final Bundle bundle = new Bundle();
                        bundle.putString("opusID", opusId);
                        bundle.putString("videoUrl", videoUrl);
                        bundle.putString("picUrl", picUrl);
                        ActivityUtil.gotoActivity(LiveNewActivity.this, MatchVideoActivity.class, bundle);
                        if (mLivePlayer != null) {
                            mLivePlayer.pause();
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
     * Shows a per-second countdown on the card and requests the card again when it ends; callers
     * cancel the previous statueTimer before calling.
     */
    public void initStatueTime(long second){
        try {
            // Zero or negative seconds show a zeroed countdown and start no timer, so no follow-up
            // card request is made.
            if (second <= 0){
                time.setText("倒计时"+"00:00:00");
                return;
            }
            // Seconds to milliseconds with a one-second tick. Example: 90 gives 90000 ms and 90
            // ticks.
            statueTimer = new CountDownTimer(second*1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    timeStr = Utils.timeParseHour(millisUntilFinished);
                    time.setText("倒计时"+timeStr);
                }
                @Override
                public void onFinish() {
                    time.setText("倒计时"+"00:00:00");
                    // Asking for the card again lets the server's next status take over, for
                    // example moving from not started to in progress.
                    getCard();
                }
            };
            statueTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reflects the flag kept by the keyboard listener in initKeyBoard.
     */
    private boolean isKeyBoardStatueOpen(){
        if(keyBoardShown){
            return true;
        }else {
            return false;
        }

    }
    /**
     * Requests the card for this student and stage; the reply sets statue, opusId and both
     * countdowns.
     */
    public void getCard(){
        presenter.getCard(studentID,stage_id);
    }
    private void getTouristList(){
        presenter.touristList(stage_id);
    }
    /**
     * Requests match info, whose reply starts the player, chat and rule text.
     */
    private void getMatchInfo(){
        presenter.matchInfo(matchID,studentID);
    }
    public void getJoinList(String opusID){
        presenter.enrollList(opusID);
    }
    public void getRanking(String opusID){
        presenter.rankingV2(opusID);
    }
    /**
     * Polled by onResume and each refresh cycle; the reply or its failure picks the overlay.
     */
    public void getLiveStatus(){
        presenter.liveStatusV2(matchID);
    }

    /**
     * Receives the in-app broadcast registered in initReceiver and forwards its code extra,
     * unchecked, to getAccessToken.
     */
    class ShareReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }
    }


    //定时任务
    private long HEART_BEAT_RATE = 8 * 1000;
    /**
     * Handler for heartBeatRunnable, which re-posts itself every HEART_BEAT_RATE (8000 ms) once
     * posted; onDestroy removes its pending runs.
     */
    private Handler mHandler = new Handler();

    private Runnable heartBeatRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                LogerUtil.e("socketClient","HEART_BEAT");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                    }
                }).start();
                mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Builds a connect message on a background thread from the match, student and stage ids plus
     * the user id stored in preferences.
     */
    public void initSockect()
    {
        try
        {
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    SocketBean socketBean=new SocketBean();//初始化创建消息JavaBean对象
                    // Falls back to an empty string when no user id is stored.
                    String myID = SharePreferenceUtil.getPrefString(LiveNewActivity.this,"user","userID","");
                    SocketBean.DataBean dataBean = new SocketBean.DataBean();
                    dataBean.setMatch_id(matchID);
                    dataBean.setStudent_id(studentID);
                    dataBean.setStage_id(stage_id);
                    dataBean.setUser_id(myID);
                    socketBean.setType("connect");
                    socketBean.setData(dataBean);
                }
            }).start();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
