/*
 * Runs a timed quiz built from the intent's PaperBean data. After a three-second start countdown
 * it builds one pager page per question, and for each page it shows a short waiting banner, then
 * the title, then the options, and only then starts that question's countdown. A question ends
 * either through the MyQuestionResult callback or when its countdown runs out. Both go through
 * onLastQuestion, which stops the total-time counter, submits the result once per question id
 * through the presenter, and after a pause moves to the next page or opens AnswerResultActivity.
 */
package towin.xzs.v2.answer;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.CustomViewPager;
import towin.xzs.v2.adapter.AnswerPagerAdapter;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.bean.PaperBean;
import towin.xzs.v2.dialog.QuitAnswerDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.MyQuestionResult;

/**
 * 答题
 */

public class AnswerMainActivity extends BaseActivity implements HttpView {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.timeLayout)
    AutoFrameLayout timeLayout;
    @BindView(R.id.waitingViewText)
    AutoLinearLayout waitingViewText;
    /**
     * Handed both to AnswerViewUtil and to the pager adapter; views.size() is what onLastQuestion
     * treats as the page count when deciding whether the current page is the last one.
     */
    private List<View> views = new ArrayList<>();
    private AnswerViewUtil answerViewUtil;
    @BindView(R.id.jazzy_pager)
    public CustomViewPager viewPager;
    private AnswerPagerAdapter answerPagerAdapter;
    /**
     * countDownTimer drives the three-second start overlay; quesionTimer is the per-question
     * countdown, cancelled and replaced whenever a new question is prepared or started.
     */
    private CountDownTimer countDownTimer;
    private CountDownTimer quesionTimer;
    @BindView(R.id.answer_top)
    AutoFrameLayout answerTop;
    @BindView(R.id.answerTime)
    TextView answerTime;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.progressbar)
    CircularProgressBar progressbar;
    @BindView(R.id.waitImg)
    ImageView waitImg;
    @BindView(R.id.title)
    TextView title;
    /**
     * Stays null when the intent carries no "data" extra, and then initView, initWaiting and
     * setAnswerValue all do nothing.
     */
    private List<PaperBean.DataBean> dataBeanList;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.head)
    RoundedImageView head;

    private String nameStr = "";
    private String imgStr = "";
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.numText)
    TextView numText;
    @BindView(R.id.numWaiting)
    TextView numWaiting;
    @BindView(R.id.allNum)
    TextView allNum;
    private QuitAnswerDialog quitAnswerDialog;

    /**
     * Total answering time: the task fires every 10 ms and adds 10 to allTimeUsed, which is never
     * reset, so timeText shows time summed over every question's answering phase but not the
     * waiting and animation gaps between them.
     */
    public  Timer timer;
    public TimerTask timerTask;//答题总用时计时器
    private long allTimeUsed=0;

    /**
     * Callback from the option views; sends a chosen answer down the same path as an expired
     * countdown.
     */
    MyQuestionResult myQuestionResult = new MyQuestionResult() {
        @Override
        public void onQuestion(boolean isRight) {
            onLastQuestion(isRight);
        }
    };

    private PaperBean paperBean;
    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_main);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this, this);

        paperBean = (PaperBean) getIntent().getSerializableExtra("data");
        if (paperBean!=null){
            dataBeanList = paperBean.getData();
        }

        // Created before the countdown starts because initView, the question timer's onFinish and
        // initWaiting all use it.
        answerViewUtil = new AnswerViewUtil(this, views, myQuestionResult);

        initLocalData();
        /**
         * 进场动画
         */
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alphal_in);
        viewPager.setAnimation(animation);
        initFirstCountDown();

    }


    private void initFirstCountDown() {
        // 3000 ms with 1000 ms ticks; onTick shows millisUntilFinished / 1000 + 1, so about 2999
        // ms left shows 3 and 999 ms shows 1.
        countDownTimer = new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time.setText("" + (millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                timeLayout.setVisibility(View.GONE);
                // Pages must exist before initWaiting(0), because the options step later reveals
                // the pager and onLastQuestion reads its current item.
                initView();

                initWaiting(0);

                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }


    private void initLocalData() {
        ViewGroup.LayoutParams params = answerTop.getLayoutParams();
        params.width = AutoUtils.getPercentWidthSize(80);
        params.height = AutoUtils.getPercentWidthSize(80);
        answerTop.setLayoutParams(params);

        MyBean.DataBean dataBean = MyApplication.getInstance().getDataBean();
        if (dataBean != null) {
            nameStr = dataBean.getNickname();
            imgStr = dataBean.getAvatar();
            GlideUtil.displayImage(this, imgStr,head, R.mipmap.icon_header_defult);
            name.setText(nameStr);
        }
    }


    /**
     * Called by the page-change listener that AnswerMainActivity_ViewBinding registers on the
     * pager, so every page that onLastQuestion switches to starts its own waiting-then-answer
     * cycle.
     */
    @Optional
    void onPageSelected(final int position) {
        initWaiting(position);

    }

    @OnClick(value = {R.id.backLayout})
    @Optional
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                finish();
                break;
        }
    }

    /**
     * second is the question's limit in seconds; any earlier question countdown is cancelled first
     * so only one can reach onFinish and submit.
     */
    private void  initTmer(int second,final TextView textView) {

        if (quesionTimer!=null){
            quesionTimer.cancel();
            quesionTimer=null;
        }

        // The 1 ms interval keeps the tag on textView close to the true remaining time, which
        // setAnswerValue subtracts from the limit; the text rounds up to whole seconds, e.g. 2400
        // ms left shows 3.
        quesionTimer=new CountDownTimer(second*1000,1){
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setTag(millisUntilFinished);
                textView.setText("" +( millisUntilFinished / 1000+1));
            }

            @Override
            public void onFinish() {
                // Expiry counts as an answer using whatever AnswerViewUtil holds; initWaiting
                // resets that flag to false, so an untouched question reports wrong.
                onLastQuestion(answerViewUtil.isAnswerRight());
            }
        }.start();

        //计时
        startTime();
    }

    /**
     * position must be a valid index into dataBeanList; the question's second value is parsed with
     * Integer.valueOf, so a non-numeric value throws NumberFormatException.
     */
    private void initWaiting(final int position) {
        if (dataBeanList != null) {

            // Stops the previous question's countdown so its onFinish cannot submit against this
            // page.
            if (quesionTimer!=null){
                quesionTimer.cancel();
                quesionTimer=null;
            }

            answerViewUtil.setAnswerRight(false);

            title.setText(dataBeanList.get(position).getTitle());

            // Seeds the tag with the full limit in milliseconds, e.g. "15" gives 15000, so a
            // result recorded before the first tick computes zero time used.
            answerTime.setTag(Integer.valueOf(dataBeanList.get(position).getSecond())*1000);
            answerTime.setText(dataBeanList.get(position).getSecond());
            numText.setText("第"+dataBeanList.get(position).getNo()+"题");
            numWaiting.setText("第 "+dataBeanList.get(position).getNo()+" 题");
            allNum.setText("共 "+dataBeanList.size()+" 题");
            type.setText(dataBeanList.get(position).getScore());

            //初始化界面
            waitingViewText.setVisibility(View.VISIBLE);//提示
            title.setVisibility(View.GONE);//题目
            viewPager.setVisibility(View.GONE);//选项
            answerTime.setVisibility(View.GONE);//答题时间 , 倒计时
            progressbar.setVisibility(View.GONE);//答题时间条，倒计时
            waitImg.setVisibility(View.VISIBLE);//等待图片

            //出来动画
            Animation waitingViewOut = AnimationUtils.loadAnimation(AnswerMainActivity.this , R.anim.time_in);
            waitingViewText.startAnimation(waitingViewOut);

            // After 500 ms the question itself is revealed; the Runnable uses the position
            // captured here, not the pager's current item.
            waitingViewText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initAnswer(Integer.valueOf(dataBeanList.get(position).getSecond()));
                }
            }, 500);



        }
    }

    /**
     * Reveals in stages: the title fades in first, the options follow 200 ms later, and the
     * countdown starts only when the options' fade ends, so the limit never runs while options are
     * hidden.
     */
    private void initAnswer(final int timeNum) {
        //隐藏提示   显示题目
        waitingViewText.setVisibility(View.GONE);
        waitImg.setVisibility(View.GONE);

        answerTime.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);

        Animation titleAnim = AnimationUtils.loadAnimation(AnswerMainActivity.this, R.anim.alphal_in);
        title.startAnimation(titleAnim);

        answerTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                //显示选项
                viewPager.setVisibility(View.VISIBLE);
                Animation viewpagerAnim = AnimationUtils.loadAnimation(AnswerMainActivity.this, R.anim.alphal_in);
                viewpagerAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        //开始计时
                        initTmer(timeNum, answerTime);


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                viewPager.startAnimation(viewpagerAnim);
            }
        }, 200);
    }

    /**
     * One page per question in list order, so a page index equals the dataBeanList index used by
     * initWaiting and setAnswerValue.
     */
    private void initView() {
        if (dataBeanList != null) {
            for (PaperBean.DataBean dataBean : dataBeanList) {
                int type = dataBean.getType();
                String content = dataBean.getContent();

                answerViewUtil.initView(type, content);
            }

            answerPagerAdapter = new AnswerPagerAdapter(views);
            viewPager.setAdapter(answerPagerAdapter);
            // Keeps every page attached instead of letting the pager destroy and recreate pages
            // far from the current one.
            viewPager.setOffscreenPageLimit(views.size());

        }
    }


    /**
     * time is milliseconds used and flag is "1" for right or "0" for wrong, as built in
     * setAnswerValue.
     */
    public void sendPass2Net(String id ,String time,String flag){
        presenter.pass(id,time,flag);
    }

    /**
     * The total-time counter stops at once, but the page advances only when this call is the first
     * submission for the question, so a second call for the same question, such as a click
     * followed by expiry, changes nothing more.
     */
    private void onLastQuestion( boolean isRight) {

        LogerUtil.e("answer" , ""+isRight);
        cancleTime();
        final int position = viewPager.getCurrentItem();
        boolean submitted = setAnswerValue(position,isRight);

        if(submitted){
            // The 500 ms delay leaves the answered question on screen before switching; after the
            // last page the result screen opens and this one closes.
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (position < views.size() - 1) {
                        viewPager.setCurrentItem(position + 1);
                    } else {
                        //答题结束
                        ActivityUtil.gotoActivity(AnswerMainActivity.this, AnswerResultActivity.class, null);
                        finish();
                    }
                }
            }, 500);
        }

    }

    /**
     * 记录并提交答题结果，每题只提交一次
     * @param position
     * @param isRight
     */
    private boolean setAnswerValue(int position, boolean isRight) {
        if (dataBeanList != null) {
            LogerUtil.e("setAnswerValue" , ""+dataBeanList.get(position).getId());
            // A question whose id was already submitted returns false and is not sent again.
            if (!answerIDs.contains(""+dataBeanList.get(position).getId())){
                LogerUtil.e("setAnswerValue" , "<==================>");
                answerIDs.add(""+dataBeanList.get(position).getId());
                // Time used is the limit in milliseconds minus the remaining milliseconds stored
                // on answerTime's tag; e.g. a 10-second question answered with 3500 ms left sends
                // "6500".
                sendPass2Net(""+dataBeanList.get(position).getId(),String.valueOf(Integer.valueOf(dataBeanList.get(position).getSecond()) * 1000 - Integer.valueOf(answerTime.getTag().toString())),String.valueOf(isRight?1:0));
                return true;
            }
        }
        return false;
    }

    /**
     * Ids of questions already submitted, stored as strings; it only grows while the activity
     * lives.
     */
    private List<String> answerIDs = new ArrayList<>();

    @Override
    public void error(String tag, String data) {

    }

    @Override
    public void success(String data, String tag) {
        // Submission replies are ignored, and error and end do nothing, so a failed submission
        // does not stop the quiz from moving on.
        switch (tag) {
            case "pass":
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three timers are cancelled so none of their callbacks update views after the screen
        // is destroyed.
        if (quesionTimer!=null){
            quesionTimer.cancel();
            quesionTimer=null;
        }
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
    }

    @Override
    public void end(String tag) {

    }


    /**
     * Restarts the total-time counter from the current allTimeUsed; any running Timer and task are
     * cancelled first so at most one adds to the total.
     */
    public void startTime() {
        try{
            if(timer!=null){
                timer.cancel();
                timer = null;
            }
            if(timerTask!=null){
                timerTask.cancel();
                timerTask = null;
            }
            timer = new Timer();
            timerTask = new TimerTask() { 
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread, so allTimeUsed and timeText are only changed
                            // there.
                            allTimeUsed+=10;
                            timeText.setText(Utils.timeParseMHour(allTimeUsed));
                        }
                    });
                }
            };
            if (timer!=null&&timerTask!=null){
                timer.schedule(timerTask,0, 10);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pauses the counter without clearing allTimeUsed; the next startTime resumes from the same
     * value.
     */
    public void cancleTime(){
        try{
            if(timer!=null){
                timer.cancel();
                timer = null;
            }
            if(timerTask!=null){
                timerTask.cancel();
                timerTask = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Dismiss any earlier dialog first, so at most one quit dialog is shown. Every key press
        // reaches this point; the back key is consumed so the dialog decides whether to quit.
        if (quitAnswerDialog!=null){
            quitAnswerDialog.dismiss();
            quitAnswerDialog=null;
        }


        quitAnswerDialog = new QuitAnswerDialog(AnswerMainActivity.this);
        if (ActivityUtil.isContextExist(this))
            quitAnswerDialog.show();
        // Keys other than back still open the dialog but then get the default handling from super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
