/*
 * Plays each PageBean's audio in turn by index, with one MediaPlayer at a time, and reports play,
 * stop and progress through StateListener. initAndPlay must run first, since it only stores the
 * list and the listener and does not start playback. startPlay or play then builds a player for
 * the current index, and playNext or jumpNext move that index forward. A Handler loop reports
 * progress until stopPlay or destory.
 */
package towin.xzs.v2.nj_english.ctrl;

import android.media.MediaPlayer;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.util.List;

import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.nj_english.bean.PageBean;

public class PagePlayCtrl {
    /**
     * Index into list. It only moves forward, through playNext or jumpNext.
     */
    private int position = 0;//用来记录当前播放的是那道题的音频
    private List<PageBean> list;
    private MediaPlayer mp;
    StateListener stateListener;
    /**
     * Set by destory() so late prepare callbacks and the progress loop stop touching the released
     * player. iniMedia resets it to false.
     */
    boolean destory = false;

    /**
     * Set by stopPlay, which also runs on completion. It makes pauseAndstart replay from the start
     * by building a new player.
     */
    boolean isComplet = false;

    /**
     * True once the current player has finished asynchronous preparation.
     */
    boolean isPrepared = false;

    Handler handler = new Handler();

    /**
     * Percent is current position over duration times 100. For example, 1500 ms of 6000 ms reports
     * 25. The runnable reposts itself at once, so it runs on every main-loop pass until it is
     * removed.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (destory) {
                return;
            }
            int curr = mp.getCurrentPosition();
            double percent = curr * 1.0 / mp.getDuration();
            percent = percent * 100;
            stateListener.seek((int) percent);
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    };

    /**
     * Removing before posting keeps a single progress loop running even when this is called
     * repeatedly.
     */
    public void startListenSeek() {
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    private void stopListenSeek() {
        handler.removeCallbacks(runnable);
    }

    /**
     * 初始化
     *
     * @param list          初始化的列表
     * @param stateListener 状态的改变 隐藏 显示 进度
     */
    public void initAndPlay(List<PageBean> list, StateListener stateListener) {
        this.list = list;
        this.stateListener = stateListener;
    }

    /**
     * Stops and releases any previous player first. An empty url leaves mp null, so pauseAndstart
     * then does nothing. Preparation is asynchronous, and playback and the progress loop start
     * only in onPrepared. On an IOException the player is left unprepared.
     */
    public void iniMedia(String url) {
        if (mp != null) {
            mp.stop();
            mp.release();
        }
        LogerUtil.e("????", "iniMedia url: " + " " + url);
        if (StringCheck.isEmptyString(url)) {
            mp = null;
            return;
        }
        destory = false;
        mp = new MediaPlayer();
        isPrepared = false;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (destory) {
                    return;
                }
                isComplet = false;
                isPrepared = true;
                stateListener.play();
                startListenSeek();
                mediaPlayer.start();
            }
        });

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopPlay();
            }
        });

        try {
            //        设置音频文件到MediaPlayer对象中
            LogerUtil.e("????", "play_url：" + url);
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when position is past the end of the list or voicePath is empty. It uses the
     * local file when it exists and the network address otherwise.
     */
    public void startPlay() {
        if (position >= list.size()) {
            return;
        }
        String voicePath = list.get(position).getVoicePath();
        if (StringCheck.isEmptyString(voicePath)) {
            return;
        }
        String path;
        File f = new File(voicePath);
        if (!f.exists()) {
            path = list.get(position).getNetVoice();
        } else {
            path = voicePath;
        }
        iniMedia(path);
    }


    /**
     * Stops the player but does not release it. Afterwards pauseAndstart rebuilds the player
     * through startPlay, because isComplet is now true.
     */
    public void stopPlay() {
        stopListenSeek();
        stateListener.stop();
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
            }
            mp.stop();
        }
        isComplet = true;
    }

    /**
     * Toggles pause and resume. Resuming needs isPrepared, so a tap while the player is still
     * preparing is ignored.
     */
    public void pauseAndstart() {
        LogerUtil.e("--pauseAndstart--");
        if (mp == null) {

            return;
        }
        //        如果当前播放完成 则从头开始播放
        if (isComplet) {
            startPlay();
            return;
        }
        if (mp.isPlaying()) {
            mp.pause();
            stateListener.stop();
        } else if (isPrepared) {
            mp.start();
            stateListener.play();
        }
    }

    public void playNext() {
        stopPlay();
        position++;
        startPlay();
    }

    public void play() {
        stopPlay();
        startPlay();
    }

    public void jumpNext() {
        position++;
    }


    public void destory() {
        destory = true;
        stopListenSeek();
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
            }
            mp.stop();
            mp.release();
            mp = null;
        }
    }


    public int getPosition() {
        return position;
    }

    public interface StateListener {
        void play();

        void stop();


        void seek(int position);
    }

}
