/*
 * Shows a short countdown with a tick sound before the page activity opens, then passes on the
 * data it was given. start packs the opus id, the student name and the page list, wrapped in a
 * PassBean, into the intent. onCreate prepares the asset sound and runs a TimeCountdownHelper;
 * each counted tick updates ep_txt, plays the sound and animates the text. When the countdown
 * finishes, jump2Next reads the same extras back and opens Ed_PageActivity. onDestroy frees the
 * player and stops the helper.
 */
package towin.xzs.v2.nj_english;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.nj_english.animator.AnimatorHelper;
import towin.xzs.v2.nj_english.bean.PageBean;
import towin.xzs.v2.nj_english.bean.PassBean;
import towin.xzs.v2.nj_english.listener.SimpleAnimatorListener;

public class Ed_PrepareActivity extends BaseActivity {
  private static final String EXTRA_KEY1 = "info";
  @BindView(R.id.ep_back) ImageView ep_back;
  @BindView(R.id.ep_txt) TextView ep_txt;
  @BindView(R.id.ep_body) LinearLayout ep_body;
  MediaPlayer mediaPlayer;
  TimeCountdownHelper timeCountdownHelper; //倒计时辅助类 - - - 全局管理

  //额外处理
  String student_name;
  String opusId;
  /**
   * Set when the sound asset cannot be opened or prepared.
   */
  boolean mediaError = false;

  public static void start(Activity mContext, String opusId, String student_name, List<PageBean> list) {
    Intent intent = new Intent(mContext, Ed_PrepareActivity.class);
    PassBean bean = new PassBean();
    bean.setList(list);
    intent.putExtra("student_name", student_name);
    intent.putExtra("opusId", opusId);
    intent.putExtra(EXTRA_KEY1, bean);
    // With these flags, an instance of this activity already in the task has the activities above
    // it cleared. If that instance is already on top, it receives the intent and no new copy is
    // created.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    mContext.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_english_prepare_layout);
    ButterKnife.bind(this);
    closeTouchBack();

    ep_back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    mediaPlayer = new MediaPlayer();
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override public void onCompletion(MediaPlayer mp) {
      }
    });

    // The sound is prepared synchronously before the countdown starts. The descriptor is closed in
    // finally on both the success path and the IOException path.
    AssetFileDescriptor fd = null;
    try {
      fd = getAssets().openFd("time_sound.wav");
      mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
      mediaPlayer.prepare();
    } catch (IOException e) {
      mediaError = true;
      e.printStackTrace();
    } finally {
      if (fd != null) {
        try {
          fd.close();
        } catch (IOException ignored) {
        }
      }
    }

    //开始倒计时
    timeCountdownHelper = new TimeCountdownHelper(4000, 1000, new TimeCountdownHelper.CountDownListener() {
      @Override public void start() {
      }

      // Stops the helper before leaving and hides the countdown body, then moves on. jump2Next
      // also finishes this activity.
      @Override public void finish() {
        timeCountdownHelper.stop();
        ep_body.setVisibility(View.GONE);
        jump2Next();
      }

      @Override public void onTick(String time, long millisUntilFinished) {
        LogerUtil.e("@@@@   time:" + time + "------ second:" + millisUntilFinished);
        // A tick labelled "0" or "4" returns early, so it neither changes the text nor plays the
        // sound or the animation.
        if ("0".equals(time)) return;
        if ("4".equals(time)) return;
        // Starting only when idle keeps a tick that arrives while the sound is still playing from
        // restarting it.
        if (!mediaPlayer.isPlaying()) {
          mediaPlayer.start();
        }
        ep_txt.setText(time);
        setAnimator();
      }
    });
    timeCountdownHelper.start();
  }

  public void setAnimator() {
    AnimatorHelper.startTimeTextAnimator(ep_txt, new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
      @Override public void animStrar() {

      }

      @Override public void animEnd() {

      }
    }));
  }

  private void jump2Next() {
    // Reads back the PassBean that start stored under EXTRA_KEY1; the opus id and the student name
    // come from their own extras.
    PassBean bean = (PassBean) getIntent().getSerializableExtra(EXTRA_KEY1);
    Ed_PageActivity.start(this, getIntent().getStringExtra("opusId"), getIntent().getStringExtra("student_name"), bean.getList());
    // Finishing removes the countdown from the back stack, so returning from the page screen does
    // not land here.
    finish();
  }

  /**
   * The system back key is ignored during the countdown; ep_back is the way out.
   */
  @Override public void onBackPressed() {
    //do noting
  }

  @Override protected void onPause() {
    super.onPause();
  }

  /**
   * This runs both after the normal hand-off and when the user leaves early through ep_back, so
   * the player is released and the helper stopped in either case.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
    }
    if (timeCountdownHelper != null) {
      timeCountdownHelper.stop();
    }
  }
}
