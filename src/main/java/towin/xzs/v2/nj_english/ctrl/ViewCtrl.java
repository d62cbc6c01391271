/*
 * Drives the answer-screen widgets for one page: a title, a timer label, and one of two progress
 * rings. One ring is the circle with a glowing voice image; the other is the picture panel with a
 * play button and a music line. start2view picks which panel is visible from the page type and
 * resets it, and every later call (countdown, seek, play, stop) routes to whichever panel the
 * visibility of ep_play2_body shows is active. The expected order is start2view, then
 * startCountDown, repeated stepCountDown, and overCountDown on timeout; play2View and stop2View
 * toggle the animations in between.
 */
package towin.xzs.v2.nj_english.ctrl;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import towin.xzs.v2.R;
import towin.xzs.v2.nj_english.LoadHelper;
import towin.xzs.v2.nj_english.bean.PageBean;
import towin.xzs.v2.nj_english.view.CircularProgressView;
import towin.xzs.v2.nj_english.view.MusicLineView;

public class ViewCtrl {
    TextView ep_title;//标题
    RelativeLayout ep_circle;//圆
    CircularProgressView ep_progress;//进度圆
    ImageView ep_voice;//发光声音部分
    TextView ep_time_txt;//倒计时文字
    RelativeLayout ep_play2_body;//第二种播放整体布局
    ImageView ep_play2;//第二种播放按钮
    TextView ep_play2_txt;//第二种播放进度秒数
    ImageView ep_play2_img;//第二种播放包含的图片
    MusicLineView ep_music;//第二种播放有声音部分
    CircularProgressView ep_play2_progress;//第二种播放进度圆

    public ViewCtrl(TextView ep_title,RelativeLayout ep_circle,CircularProgressView ep_progress,ImageView ep_voice,TextView ep_time_txt,
                    RelativeLayout ep_play2_body,ImageView ep_play2,MusicLineView ep_music,TextView ep_play2_txt,
                    CircularProgressView ep_play2_progress,ImageView ep_play2_img){
        this.ep_title = ep_title;
        this.ep_circle = ep_circle;
        this.ep_progress = ep_progress;
        this.ep_voice = ep_voice;
        this.ep_time_txt = ep_time_txt;
        this.ep_play2_body = ep_play2_body;
        this.ep_play2 = ep_play2;
        this.ep_music = ep_music;
        this.ep_play2_txt = ep_play2_txt;
        this.ep_play2_progress = ep_play2_progress;
        this.ep_play2_img = ep_play2_img;
    }

    /**
     * One listener serves both tap targets, so the caller can tell them apart only through the
     * View passed to onClick.
     */
    public void setCircleClick(View.OnClickListener listener){
        ep_circle.setOnClickListener(listener);
        ep_play2.setOnClickListener(listener);
    }

    /**
     * Page duration saved by startCountDown and read by stepCountDown; it is a double so the
     * s/total ratio keeps its fraction instead of being cut to 0 by integer division.
     */
    double total;
    public void startCountDown(PageBean bean){
        total = bean.getDuration();
        // The label starts from the duration divided by 1000, and the picture panel's seconds text
        // is cleared so stepCountDown fills it from the first tick.
        ep_time_txt.setText("答题倒计时" +bean.getDuration()/1000L);
        if (ep_play2_body.getVisibility() == View.VISIBLE){
            ep_play2_txt.setText("");
        }
    }

    /**
     * Needs startCountDown first, since total comes from it. Progress is 100 minus s as a
     * percentage of total: with total 30000 and s 15000 the ring shows 50, and with s 6000 it
     * shows 80, so the ring fills as s falls toward 0.
     */
    public void stepCountDown(String txt,long s){
       ep_time_txt.setText("答题倒计时" +txt);
        if (ep_play2_body.getVisibility() == View.VISIBLE){
            ep_play2_txt.setText(txt);
        }
        seek2View(100-((int) (s/total*100)));
    }

    /**
     * Fills whichever ring is visible to 100 and replaces the countdown label with the timeout
     * text.
     */
    public void overCountDown(){
        ep_time_txt.setText("答题超时");
        if (ep_play2_body.getVisibility() == View.VISIBLE){
            ep_play2_progress.setProgress(100);
        }else{
            ep_progress.setProgress(100);
        }
    }

    /**
     * Animations taken from ep_voice and ep_play2 on first use; each stays null until start2view
     * sets up the matching page type, which play2View and stop2View check for.
     */
    AnimationDrawable drawable,drawable2;
    public void start2view(Context context, PageBean bean){
        ep_title.setText(bean.getTitle());
        // Picture pages use the picture panel and hide the circle; both picture types load the
        // page image, and only the judge type shows the play button and music line.
        if (bean.getPageType() == PageBean.TYPE_CHOSE_WORD_BY_PIC||bean.getPageType() == PageBean.TYPE_CHOSE_JUDGE_BY_PIC){
            ep_circle.setVisibility(View.GONE);
            ep_play2_body.setVisibility(View.VISIBLE);
            ep_play2_progress.setProgColor(R.color.time_out_yellow);
            ep_play2_progress.setProg2Color(R.color.pink_bg);
            ep_play2_progress.setProgress(0);
            LoadHelper.loadImg(context,bean.getPicPath(),bean.getNetPic(),ep_play2_img);
            if (bean.getPageType() == PageBean.TYPE_CHOSE_JUDGE_BY_PIC){
                ep_play2.setVisibility(View.VISIBLE);
                ep_music.setVisibility(View.VISIBLE);
                // The image's drawable must be an AnimationDrawable or the cast throws; on later
                // pages the cached animation is stopped so each new page starts still.
                if (drawable2 == null){
                    drawable2 = (AnimationDrawable) ep_play2.getDrawable();
                }else{
                    drawable2.stop();
                }
            }else{
                ep_play2.setVisibility(View.GONE);
                ep_music.setVisibility(View.GONE);
            }
        }else{
            // Every other page type uses the circle; its progress, padding, background and ring
            // colours are reset so nothing carries over from an earlier picture page.
            ep_circle.setVisibility(View.VISIBLE);
            ep_play2_body.setVisibility(View.GONE);
            ep_progress.setProgress(0);
            ep_circle.setPadding(0,0,0,0);
            ep_circle.setBackgroundResource(R.mipmap.circle_orange);
            ep_progress.setProgColor(R.color.white);
            ep_progress.setProg2Color(R.color.en_progress_bg);
            if (drawable == null){
                drawable = (AnimationDrawable) ep_voice.getDrawable();
            }else{
                drawable.stop();
            }
        }
    }

    /**
     * This visibility test is what every method uses to decide which ring is live, so it relies on
     * start2view having set the visibilities.
     */
    public void seek2View(int progress){
        if (ep_play2_body.getVisibility() == View.VISIBLE){
            ep_play2_progress.setProgress(progress);
        }else{
            ep_progress.setProgress(progress);
        }
    }

    /**
     * Starts the voice glow when the circle's image is showing, and the music line plus the button
     * animation when the picture panel is showing; an animation still null is skipped.
     */
    public void play2View(){
        if (ep_voice.getVisibility() == View.VISIBLE){
            ep_voice.requestFocus();
            if (drawable != null){
                drawable.start();
            }
        }
        if (ep_play2_body.getVisibility() == View.VISIBLE){
            ep_music.startRun();
            if (drawable2 != null){
                drawable2.start();
            }
        }
    }

    /**
     * Mirror of play2View, stopping the same parts under the same visibility checks.
     */
    public void stop2View(){
        if (ep_voice.getVisibility() == View.VISIBLE){
            ep_voice.requestFocus();
            if (drawable != null){
                drawable.stop();
            }
        }
        if (ep_play2_body.getVisibility() == View.VISIBLE){
            ep_music.stopRun();
            if (drawable2 != null){
                drawable2.stop();
            }
        }
    }


}
