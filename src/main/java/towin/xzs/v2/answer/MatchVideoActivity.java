/*
 * Shows one contest entry's brief and media, runs a three-phase countdown, then hands off to
 * MatchSubmitActivity. onCreate requests the page through the presenter. success fills the text,
 * avatar and media from the parsed MatchBean and starts the chain initReadTime, initAnswerTime and
 * initUploadTime, where each timer's onFinish switches the visible panel and starts the next
 * phase. The three phases share the single readTimer field, so each new phase and each exit
 * cancels the running timer first. The server times read_at, end_at and upload_at are in seconds
 * and are multiplied by 1000 before they are compared with the current time in milliseconds.
 */
package towin.xzs.v2.answer;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;

import java.text.ParseException;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.RichUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.CustomerVideoView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.MatchBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;

public class MatchVideoActivity extends BaseActivity implements HttpView {
    @BindView(R.id.player)
    CustomerVideoView player;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.classText)
    TextView classText;
    @BindView(R.id.contentText)
    TextView contentText;
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.matchPic)
    ImageView matchPic;
    @BindView(R.id.platBtn)
    FrameLayout platBtn;
    @BindView(R.id.timeContent)
    TextView timeContent;
    @BindView(R.id.hourText)
    TextView hourText;
    @BindView(R.id.mText)
    TextView mText;
    @BindView(R.id.sText)
    TextView sText;
    @BindView(R.id.hourAnswerText)
    TextView hourAnswerText;
    @BindView(R.id.mAnswerText)
    TextView mAnswerText;
    @BindView(R.id.sAnswerText)
    TextView sAnswerText;
    @BindView(R.id.answerRoot)
    FrameLayout answerRoot;
    @BindView(R.id.timeRoot)
    LinearLayout timeRoot;
    @BindView(R.id.uploadRoot)
    FrameLayout uploadRoot;
    @BindView(R.id.uploadText)
    TextView uploadText;
    @BindView(R.id.contentRoot)
    FrameLayout contentRoot;

    private Presenter presenter;
    /**
     * Entry id taken from the intent extra; it is sent with the page request and passed on to the
     * submit screen.
     */
    private String opusID = "";
    private String videoUrl = "";
    /**
     * The still image shown when there is no video, when the start time has already passed, and
     * after playback ends.
     */
    private String picUrl = "";
    /**
     * Server timestamps in seconds, copied from the page response for the submit buttons; they
     * stay zero until success has run.
     */
    private long uploadTime, readAt, endAt;
    /**
     * The one timer for whichever phase is active; every init method and every exit path cancels
     * and clears it before replacing it or leaving.
     */
    private CountDownTimer readTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);
        ButterKnife.bind(this);

        presenter = new PresenterImpl(this, this);

        opusID = getIntent().getStringExtra("opusID");

        // When the video finishes, the still image is loaded and shown over the stopped player.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                matchPic.setVisibility(View.VISIBLE);
                GlideUtil.displayImage(MatchVideoActivity.this, picUrl, matchPic);
            }
        });

        // The brief area is fixed at a third of the display height; for example, a 1920 px tall
        // display gives 640 px.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentRoot.getLayoutParams();
        layoutParams.height = getWindowManager().getDefaultDisplay().getHeight() / 3;
        contentRoot.setLayoutParams(layoutParams);

        backBtn.setImageDrawable(Utils.tintDrawable(backBtn.getDrawable(), ColorStateList.valueOf(Color.parseColor("#ffffffff"))));

        // The response arrives in success with type answerPage.
        getAnswerPage(opusID);
    }

    @OnClick({R.id.backBtn, R.id.player, R.id.uploadText, R.id.answerBtn})
    @Optional
    public void OnClick(View view) {
        switch (view.getId()) {
            // Tapping the video toggles play and pause; platBtn is the overlay that shows only
            // while the video is paused.
            case R.id.player:
                if (player.isPlaying()) {
                    player.pause();
                    platBtn.setVisibility(View.VISIBLE);
                } else {
                    player.start();
                    platBtn.setVisibility(View.GONE);
                }
                break;
            case R.id.answerBtn:
                // Answering early sends the seconds elapsed since read_at; for example, readAt
                // 5000 s and a current time of 5,120,000 ms give (5,120,000 - 5,000,000) / 1000 =
                // 120 s.
                try {
                    if (readTimer != null) {
                        readTimer.cancel();
                        readTimer = null;
                    }
                    // The current time in milliseconds, passed through Utils' date formatting and
                    // parsing; a ParseException skips the hand-off and the screen stays open.
                    long currentTime = Long.valueOf(Utils.dateToStamp(Utils.stampToDate(System.currentTimeMillis())));

                    long useSecond = (currentTime - readAt * 1000) / 1000;

                    Bundle b = new Bundle();
                    b.putString("opusID", opusID);
                    b.putLong("uploadAt", uploadTime);
                    b.putLong("useSecond", useSecond);
                    ActivityUtil.gotoActivity(MatchVideoActivity.this, MatchSubmitActivity.class, b);
                    // Finishing removes this screen, so going back from the submit screen does not
                    // return to a countdown.
                    finish();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // Submitting during the upload phase reports the whole answer window, end_at minus
            // read_at, both in seconds.
            case R.id.uploadText:
                if (readTimer != null) {
                    readTimer.cancel();
                    readTimer = null;
                }

                long useSecond = (endAt - readAt);

                Bundle b = new Bundle();
                b.putString("opusID", opusID);
                b.putLong("uploadAt", uploadTime);
                b.putLong("useSecond", useSecond);
                ActivityUtil.gotoActivity(MatchVideoActivity.this, MatchSubmitActivity.class, b);
                finish();
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }

    @Override
    public void success(String data, String type) {
        // Only the answerPage response is handled; a null parse result or any code other than 200
        // leaves the screen unfilled.
        switch (type) {
            case "answerPage":
                try {
                    MatchBean matchBean = GsonParse.parseJson(data, MatchBean.class);
                    if (matchBean != null && 200 == matchBean.getCode()) {
                        uploadTime = (matchBean.getData().getUpload_at());
                        nameText.setText(matchBean.getData().getName());
                        classText.setText(matchBean.getData().getClass_text());
                        RichUtil.initRich(MatchVideoActivity.this, matchBean.getData().getContent(), contentText);

                        long readAt = (matchBean.getData().getRead_at());
                        long endAt = matchBean.getData().getEnd_at();
                        long uploadAt = matchBean.getData().getUpload_at();
                        // The fields keep these values for the submit buttons, while the locals
                        // feed the timer chain.
                        this.readAt = readAt;
                        this.endAt = endAt;
                        initReadTime(readAt, endAt, uploadAt);

                        GlideUtil.displayImage(this, matchBean.getData().getAvatar(), head, R.mipmap.icon_header_defult);

                        videoUrl = matchBean.getData().getVideo();
                        picUrl = matchBean.getData().getImage();

                        // With no video URL, only the still image is shown.
                        if (videoUrl.equals("")) {
                            player.setVisibility(View.GONE);
                            matchPic.setVisibility(View.VISIBLE);
                            GlideUtil.displayImage(this, picUrl, matchPic);
                        } else {
                            long readStamp = (matchBean.getData().getRead_at());
                            // Milliseconds until read_at. For example, read_at 5000 s and a
                            // current time of 4,990,000 ms give 10,000, so the video plays. At or
                            // after read_at, the still image is shown instead.
                            long result = readStamp * 1000 - Long.valueOf(Utils.dateToStamp(Utils.stampToDate(System.currentTimeMillis())));
                            if (result > 0) {
                                player.setVisibility(View.VISIBLE);
                                matchPic.setVisibility(View.GONE);

                                player.setVideoPath(videoUrl);
                                player.start();
                            } else {
                                player.setVisibility(View.GONE);
                                matchPic.setVisibility(View.VISIBLE);
                                GlideUtil.displayImage(this, picUrl, matchPic);
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void error(String type, String error) {

    }

    private void getAnswerPage(String opusID) {
        presenter.answerPage(opusID);
    }

    public void initReadTime(long readAt, long endAt, long uploadAt) {
        try {
            // Milliseconds until reading ends; readAt 5000 s and a current time of 4,910,000 ms
            // give 90,000, and the text shows 90 seconds. A zero or negative value makes
            // CountDownTimer finish at once, so a late visit moves straight on to the answer
            // phase.
            long readStamp = readAt * 1000 - Long.valueOf(Utils.dateToStamp(Utils.stampToDate(System.currentTimeMillis())));
            timeContent.setText("比赛将在" + readStamp / 1000 + "秒之后开始计时");
            if (readTimer != null) {
                readTimer.cancel();
                readTimer = null;
            }
            // Ticks once per second with the milliseconds that remain.
            readTimer = new CountDownTimer(readStamp, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The formatted time must have at least three colon-separated parts, which
                    // fill the hour, minute and second boxes.
                    String time = towin.xzs.v2.Utils.Utils.timeParseHour(millisUntilFinished);
                    hourText.setText(time.split(":")[0]);
                    mText.setText(time.split(":")[1]);
                    sText.setText(time.split(":")[2]);
                }

                @Override
                public void onFinish() {
                    // Reading is over: the time panel gives way to the answer panel, and the
                    // answer countdown starts toward end_at.
                    timeRoot.setVisibility(View.GONE);
                    answerRoot.setVisibility(View.VISIBLE);
                    initAnswerTime(endAt, uploadAt);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initAnswerTime(long endAt, long uploadAt) {
        try {
            // Milliseconds until end_at, computed the same way as the reading countdown.
            long answerStamp = endAt * 1000 - Long.valueOf(Utils.dateToStamp(Utils.stampToDate(System.currentTimeMillis())));
            if (readTimer != null) {
                readTimer.cancel();
                readTimer = null;
            }
            readTimer = new CountDownTimer(answerStamp, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = towin.xzs.v2.Utils.Utils.timeParseHour(millisUntilFinished);
                    // Each part must have at least two characters; its first two digits are
                    // separated by non-breaking spaces, so a part "05" becomes NBSP 0 NBSP 5 NBSP.
                    String hourStr = "" + "\u00a0" + time.split(":")[0].charAt(0) + "\u00a0" + time.split(":")[0].charAt(1) + "\u00a0";
                    String mStr = "" + "\u00a0" + time.split(":")[1].charAt(0) + "\u00a0" + time.split(":")[1].charAt(1) + "\u00a0";
                    String sStr = "" + "\u00a0" + time.split(":")[2].charAt(0) + "\u00a0" + time.split(":")[2].charAt(1) + "\u00a0";
                    hourAnswerText.setText(hourStr);
                    mAnswerText.setText(mStr);
                    sAnswerText.setText(sStr);
                }

                @Override
                public void onFinish() {
                    // Answering is over: only the upload panel stays visible, and its countdown
                    // starts toward upload_at.
                    timeRoot.setVisibility(View.GONE);
                    answerRoot.setVisibility(View.GONE);
                    uploadRoot.setVisibility(View.VISIBLE);
                    initUploadTime(uploadAt);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initUploadTime(long uploadAt) {
        try {
            // Milliseconds until upload_at.
            long uploadStamp = uploadAt * 1000 - Long.valueOf(Utils.dateToStamp(Utils.stampToDate(System.currentTimeMillis())));
            if (readTimer != null) {
                readTimer.cancel();
                readTimer = null;
            }
            readTimer = new CountDownTimer(uploadStamp, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The label counts whole seconds; for example, 42,900 ms left shows 42s.
                    uploadText.setText("点击上传作品(" + String.valueOf(millisUntilFinished / 1000) + "s)");
                }

                @Override
                public void onFinish() {
                    ToastUtils.showToast(MatchVideoActivity.this, "上传时间已截止");
                    // The toast shows first, and the screen closes after 500 ms.
                    uploadText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops any later tick or onFinish from touching the views of a destroyed
        // screen.
        if (readTimer != null) {
            readTimer.cancel();
            readTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void end(String type) {

    }
}
