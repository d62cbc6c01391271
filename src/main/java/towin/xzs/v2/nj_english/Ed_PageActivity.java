/*
 * Runs a timed quiz over the PageBean list passed in by `start`, one pager page per question. For
 * each question, a "第N题" label animates in, then the top bar and pager animate in, and only after
 * that do the countdown and the question audio (PagePlayCtrl) start. Answers and timeouts come
 * back through SelectResultCallBack. The time and score for each position are recorded once, a
 * right or wrong sound plays, and after 1.8 s the next page is set up. After the last position,
 * the totals are packed into passBean and Ed_ResultActivity is started. destory stops the
 * countdown, the audio, both sound players and any pending advance.
 */
package towin.xzs.v2.nj_english;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.VibratorUtil;
import towin.xzs.v2.View.CustomViewPager;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.nj_english.adapter.Ed_PagerAdapter;
import towin.xzs.v2.nj_english.animator.AnimatorHelper;
import towin.xzs.v2.nj_english.bean.PageBean;
import towin.xzs.v2.nj_english.bean.PassBean;
import towin.xzs.v2.nj_english.ctrl.Ed_ItemCtrl;
import towin.xzs.v2.nj_english.ctrl.PagePlayCtrl;
import towin.xzs.v2.nj_english.ctrl.ViewCtrl;
import towin.xzs.v2.nj_english.dialog.Ed_OutDialog;
import towin.xzs.v2.nj_english.listener.SelectResultCallBack;
import towin.xzs.v2.nj_english.listener.SimpleAnimatorListener;
import towin.xzs.v2.nj_english.view.CircularProgressView;
import towin.xzs.v2.nj_english.view.MusicLineView;

public class Ed_PageActivity extends BaseActivity {
    /**
     * Extra key for the PassBean that wraps the question list. It is written in `start` and read
     * in onCreate.
     */
    private static final String EXTRA_KEY1 = "info";

    @BindView(R.id.ep_back)
    ImageView ep_back;
    @BindView(R.id.ep_lab_number)
    TextView ep_lab_number;
    @BindView(R.id.ep_top)
    RelativeLayout ep_top;
    @BindView(R.id.ep_title)
    TextView ep_title;
    @BindView(R.id.ep_pager)
    CustomViewPager ep_pager;
    @BindView(R.id.ep_circle)
    RelativeLayout ep_circle;
    @BindView(R.id.ep_progress)
    CircularProgressView ep_progress;
    @BindView(R.id.ep_voice)
    ImageView ep_voice;
    @BindView(R.id.ep_time_txt)
    TextView ep_time_txt;
    @BindView(R.id.ep_play2_progress)
    CircularProgressView ep_play2_progress;
    @BindView(R.id.ep_play2_img)
    ImageView ep_play2_img;
    @BindView(R.id.ep_play2)
    ImageView ep_play2;
    @BindView(R.id.ep_music)
    MusicLineView ep_music;
    @BindView(R.id.ep_play2_body)
    RelativeLayout ep_play2_body;
    @BindView(R.id.ep_play2_txt)
    TextView ep_play2_txt;

    Ed_PagerAdapter pagerAdapter;
    Ed_OutDialog edOutDialog;
    List<PageBean> list;
    TimeCountdownHelper countdown;
    ScaleAnimation animation;
    Ed_ItemCtrl itemCtrl;
    ViewCtrl viewCtrl;
    PagePlayCtrl playCtrl;
    String opusId;
    String student_name;

    //得分，时间，答题数，正确答题数，正确ID数组，错误ID数组
    int score = 0;
    long total_millis = 0;
    long start_millis = 0;
    int right_count = 0;
    /**
     * These lists are created lazily in computTimeAndScours. If no question was ever scored, they
     * are still null when handed to passBean.
     */
    List<String> right_id_list;
    List<String> error_id_list;
    /**
     * Holds the positions already scored, stored as strings, so that each question counts toward
     * the totals at most once.
     */
    List<String> pos_list;
    /**
     * Replaced with a fresh instance in onCreate, which then receives the total and, on the last
     * page, the results.
     */
    PassBean passBean=new PassBean();

    MediaPlayer player4right;
    MediaPlayer player4error;
    Handler handler=new Handler();
    /**
     * The list travels inside a PassBean so it can be sent as a single Serializable extra.
     * onCreate reads it back with getSerializableExtra.
     */
    public static void start(Activity activity, String opusId, String student_name, List<PageBean> list){
        Intent intent=new Intent(activity,Ed_PageActivity.class);
        PassBean passBean=new PassBean();
        passBean.setList(list);
        intent.putExtra("student_name",student_name);
        intent.putExtra("opusId",opusId);
        intent.putExtra(EXTRA_KEY1,passBean);
        activity.startActivity(intent);
    }
    /**
     * Schedules the advance to the next page after 1800 ms. Removing the runnable first means a
     * second call restarts the delay rather than queuing a second advance.
     */
    public void wait2Next(){
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable,1800);
    }
    /**
     * Advances to the next page, then clears any copy of itself still pending.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            jump2NextPage();
            cleanWait();
        }
    };
    public void cleanWait(){
        if(handler==null){
            return;
        }
        handler.removeCallbacks(runnable);
    }
    /**
     * Loads one player per asset and prepares it asynchronously. The descriptor is closed once
     * setDataSource has copied what it needs. An IOException only prints a stack trace and leaves
     * that player unprepared.
     */
    private void initSound(){
        player4right = new MediaPlayer();
        try {
            AssetFileDescriptor afd = getAssets().openFd("true_voice.mp3");
            player4right.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player4right.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player4error= new MediaPlayer();
        try {
            AssetFileDescriptor afd = getAssets().openFd("false_voice.mp3");
            player4error.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player4error.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置该Activity常亮
         getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         super.onCreate(savedInstanceState);
         // The counters are reset here, so the totals cover only this run through the list.
         total_millis=0;
         right_count=0;
         score=0;
         setContentView(R.layout.activity_english_page_layout);
         ButterKnife.bind(this);
         passBean=new PassBean();
         initSound();
         // The top bar, the pager and the label start hidden. The label animation in changeView
         // reveals them in order.
         ep_top.setVisibility(View.GONE);
         ep_pager.setVisibility(View.GONE);
         ep_lab_number.setVisibility(View.GONE);
         closeTouchBack();
         list = ((PassBean)getIntent().getSerializableExtra(EXTRA_KEY1)).getList();
         LogerUtil.e("总题数："+list.size());
         //传递数据
         passBean.setTotal(list.size());
         opusId = getIntent().getStringExtra("opusId");
         student_name = getIntent().getStringExtra("student_name");
         //加入视图管理
         viewCtrl = new ViewCtrl(ep_title, ep_circle, ep_progress, ep_voice, ep_time_txt, ep_play2_body, ep_play2,
                 ep_music, ep_play2_txt, ep_play2_progress, ep_play2_img);
         // Tapping the circle toggles playback through playCtrl. That field is assigned a few
         // lines below, before any tap can happen.
         viewCtrl.setCircleClick(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 playCtrl.pauseAndstart();
             }
         });
         //加入题目管理器
         itemCtrl=new Ed_ItemCtrl();
         //播放管理
         playCtrl=new PagePlayCtrl();
         //监听音频播放
         playCtrl.initAndPlay(list, new PagePlayCtrl.StateListener() {
             @Override
             public void play() {
                 viewCtrl.play2View();
             }

             @Override
             public void stop() {
                 viewCtrl.stop2View();
             }

             @Override
             public void seek(int pos) {

             }
         });
         // initView has to run first, because changeView reads the current page through playCtrl's
         // position and shows views built by the adapter.
         initView();
         changeView();
    }
    /**
     * Sets up the first question. At position 0 the label reads "第1题". When the label animation
     * ends, showAllView reveals the body, and then the countdown starts along with
     * playCtrl.startPlay. Later questions go through nextPagerSet, which calls play instead.
     */
    public void changeView(){
         ep_lab_number.setVisibility(View.VISIBLE);
         ep_lab_number.setText("第"+(playCtrl.getPosition()+1)+"题");
         viewCtrl.start2view(this,getCurrent());
         AnimatorHelper.startLabTextAnimator(ep_lab_number, new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
             @Override
             public void animStrar() {

             }

             @Override
             public void animEnd() {
                 showAllView(new Runnable() {
                     @Override
                     public void run() {
                         setCountDown();
                         playCtrl.startPlay();
                     }
                 });
             }
         }));
    }
    /**
     * The label is hidden and both panels are animated in. Only the pager animation's end runs the
     * given runnable, so the countdown and the audio start exactly once per question.
     */
    private void showAllView(final Runnable runnable){
         //隐藏label
        ep_lab_number.setVisibility(View.GONE);
        ep_top.setVisibility(View.VISIBLE);
        ep_pager.setVisibility(View.VISIBLE);
        AnimatorHelper.startBodyAnimator(ep_top, new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            @Override
            public void animStrar() {
            }
            @Override
            public void animEnd() {
                //Do Nothing
            }
        }));
        //Body 动画
        AnimatorHelper.startBodyAnimator(ep_pager, new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            @Override
            public void animStrar() {

            }

            @Override
            public void animEnd() {
                runnable.run();
            }
        }));
    }
    private void initView(){
        ep_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is taken from the first page only and is not changed when the question
        // changes.
        ep_title.setText(list.get(0).getTitle());
        ep_progress.setProgress(10);
        // startSelect records the answer, stops the countdown and the audio, and plays the
        // matching sound. select only schedules the advance. timeOutAnimStart scores the question
        // as wrong and vibrates for 500 ms. timeOut stops playback and schedules the advance.
        pagerAdapter=new Ed_PagerAdapter(itemCtrl.getViews(this, list, new SelectResultCallBack() {
            @Override
            public void startSelect(boolean isright) {
                computTimeAndScours(isright);
                stopTimeAndPlay();
                if(isright){
                    // If the sound is still playing from an earlier answer, it is paused and
                    // rewound to 0 so that start plays it again from the beginning.
                    if(player4right.isPlaying()){
                        player4right.pause();
                        player4right.seekTo(0);
                    }
                    player4right.start();
                }else{
                    if(player4error.isPlaying()){
                        player4error.pause();
                        player4error.seekTo(0);
                    }
                    player4error.start();
                }

            }

            @Override
            public void select(boolean isright) {
                wait2Next();
            }

            @Override
            public void timeOutAnimStart() {
                computTimeAndScours(false);
                VibratorUtil.vibrate(Ed_PageActivity.this,500);
            }

            @Override
            public void timeOut() {
                stopTimeAndPlay();
                wait2Next();
            }
        }));
        ep_pager.setAdapter(pagerAdapter);
        // Using the list size as the offscreen limit keeps every question page alive, so switching
        // to any item does not rebuild it.
        ep_pager.setOffscreenPageLimit(list.size());
    }

    /**
     * Each position is counted once, tracked as strings in pos_list. Time is measured from the
     * countdown start, in milliseconds, and is at least 1. For example, a start at 1000 and an
     * answer at 4500 add 3500 to total_millis.
     */
    private void computTimeAndScours(boolean isright){
        if(right_id_list==null){
            right_id_list=new ArrayList<String>();
        }
        if(error_id_list==null){
            error_id_list=new ArrayList<String>();
        }
        if(pos_list==null){
            pos_list=new ArrayList<String>();
        }
        int pos=playCtrl.getPosition();
        // If this position was already scored, for example by a selection before the timeout
        // animation, the call returns here and changes no totals.
        if(pos_list.contains(String.valueOf(pos))){
            return;
        }
        pos_list.add(String.valueOf(pos));
        LogerUtil.e("计算时间-"+pos+"用时---:"+(System.currentTimeMillis()-start_millis)/1000);
        long time=System.currentTimeMillis()-start_millis;
        if(time<=0){
            time=1;
        }
        total_millis+=time;
        PageBean pageBean=getCurrent();
        long subject_id=pageBean.getSubject_id();
        // A right answer adds the subject id, increments right_count and adds the page's own
        // score. A wrong answer or a timeout only records the subject id.
        if(isright){
            right_id_list.add(String.valueOf(subject_id));
            right_count++;
            int sc=pageBean.getScore();
            score+=sc;
            LogerUtil.e("计算分数-"+pos+"score:"+sc+"  总分"+score);
        }else{
            error_id_list.add(String.valueOf(subject_id));
        }
    }
    //获取当前页面的信息
    private PageBean getCurrent(){
         // The current page is whatever position playCtrl holds, so this follows jumpNext
         // directly.
         int pos=playCtrl.getPosition();
         return list.get(pos);
    }
    /**
     * Any running countdown is stopped first so only one ticks. The duration comes from the
     * current page. start() records start_millis, the base for the answer time.
     */
    private void setCountDown(){
        if(countdown!=null){
            countdown.stop();
        }
        countdown=new TimeCountdownHelper(getCurrent().getDuration(), 10, new TimeCountdownHelper.CountDownListener() {
            @Override
            public void start() {
                //计时开始
                start_millis=System.currentTimeMillis();
                viewCtrl.startCountDown(getCurrent());
            }

            @Override
            public void onTick(String time, long lefttime) {
                viewCtrl.stepCountDown(time,lefttime);
            }

            @Override
            public void finish() {
                //计时结束
                viewCtrl.overCountDown();
                // When time runs out, the views show the end of the countdown and itemCtrl is told
                // which position timed out.
                itemCtrl.timeoutDo(playCtrl.getPosition());
            }
        });
        countdown.start();
    }

    private void jump2NextPage() {
         stopTimeAndPlay();
        // Only the last position ends the quiz. Every other position goes on to the label
        // animation for the next question.
        if(playCtrl.getPosition()==list.size()-1){
            //表示最后一位
            ToastUtils.showToast(this,"答题结束");
            passBean.setOpus_id(opusId);
            passBean.setStudent_name(student_name);
            // setSecond receives total_millis, which is a sum in milliseconds.
            passBean.setSecond(total_millis);
            passBean.setScore(score);
            passBean.setRightCount(right_count);
            passBean.setRight_ids(right_id_list);
            passBean.setWrong_ids(error_id_list);
            LogerUtil.e("计算时间-答题用时毫秒:"+passBean.getSecond());
            Ed_ResultActivity.start(Ed_PageActivity.this,passBean);
            // The result screen is started before finish, and onDestroy then releases the players.
            finish();
            return;
        }
        setAnimation();

    }

    /**
     * The body is hidden and the label shown again before nextPagerSet starts the label animation.
     */
    private void setAnimation(){
        ep_top.setVisibility(View.GONE);
        ep_pager.setVisibility(View.GONE);
        ep_lab_number.setVisibility(View.VISIBLE);
        nextPagerSet();
    }

    public void stopTimeAndPlay(){
        // The null check covers calls made before the first setCountDown has created a countdown.
        if(countdown!=null){
            countdown.stop();
        }
        playCtrl.stopPlay();
    }

    /**
     * playCtrl.jumpNext moves the position first. The pager item, the label text and the views
     * then all read that new position. After the animations, the countdown restarts and
     * playCtrl.play resumes playback.
     */
    private void nextPagerSet(){
        stopTimeAndPlay();
        //获取下一个值
        playCtrl.jumpNext();
        //初始化pager并设置当前题目
        ep_pager.setCurrentItem(playCtrl.getPosition());
        ep_lab_number.setText("第"+(playCtrl.getPosition()+1)+"题");
        viewCtrl.start2view(this,getCurrent());
        AnimatorHelper.startLabTextAnimator(ep_lab_number, new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            @Override
            public void animStrar() {

            }

            @Override
            public void animEnd() {

                showAllView(new Runnable() {
                    @Override
                    public void run() {
                        setCountDown();
                        playCtrl.play();
                    }
                });
            }
        }));
    }

    private void set2AnswerResult(boolean isPass) {

    }

    private void set2AnswerTimeOutResult() {

    }

    //用户干预点击事件
    private void showOutDialog() {
        if(edOutDialog!=null){
            edOutDialog.dismiss();
        }
        edOutDialog=new Ed_OutDialog(this, new Ed_OutDialog.OutCallBack() {
            @Override
            public void call() {
                destory();
                finish();
            }
        });
        edOutDialog.show();
    }
    @Override
    public void onBackPressed() {
        showOutDialog();
        LogerUtil.i("????","onBackPressed");
    }
    @Override
    protected void onDestroy() {
        destory();
        LogerUtil.i("????","onDestroy");
        if(edOutDialog!=null && edOutDialog.isShowing()){
            edOutDialog.dismiss();
        }
        super.onDestroy();
    }
    /**
     * This can run twice, once from the exit dialog and again in onDestroy. On the second run,
     * stop on an already released MediaPlayer throws IllegalStateException, and the catch absorbs
     * it.
     */
    private void destory(){
        if(countdown!=null){
            countdown.stop();
        }
        if(playCtrl!=null){
            playCtrl.destory();
        }
        if(player4right!=null){
            try {
                player4right.stop();
                player4right.release();
            }catch (IllegalStateException e){

            }
        }
        if(player4error!=null){
            try {
                player4error.stop();
                player4error.release();
            }catch (IllegalStateException e){

            }
        }
        // Removes any pending advance so that jump2NextPage cannot run after teardown.
        cleanWait();
    }
}
