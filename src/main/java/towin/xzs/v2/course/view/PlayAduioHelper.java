/*
 * Plays one audio URL at a time through a single reused MediaPlayer and reports start and stop to
 * a listener. startPlayer resets the player and prepares asynchronously, and both playback and the
 * listener's start call wait for preparation to finish. playAndStop works as a toggle keyed on the
 * last URL: a different URL restarts playback, the same URL stops or replays, and null stops.
 */
package towin.xzs.v2.course.view;

import android.media.MediaPlayer;

import java.io.IOException;

import towin.xzs.v2.nj_english.StringCheck;

public class PlayAduioHelper {
    private MediaPlayer mediaPlayer;
    /**
     * Set only in the prepared callback, so playAndStop ignores toggles of the current URL while
     * it is still loading.
     */
    private boolean prepared = false;
    private StateListener stateListener;
    private String url;

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void startPlayer(String url) {
        if (StringCheck.isEmptyString(url)) return;
        this.url = url;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        prepared = false;
        // stop then reset puts the player back in the idle state that setDataSource requires.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                prepared = true;
                mediaPlayer.start();
                if (stateListener!=null){
                    stateListener.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (stateListener!=null){
                    stateListener.stop();
                }
            }
        });
        mediaPlayer.setLooping(false);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            // The url is cleared so a later toggle for it starts over, and the listener is told playback stopped.
            e.printStackTrace();
            this.url = null;
            if (stateListener!=null){
                stateListener.stop();
            }
        }
    }

    public void playAndStop(String url) {
        if (mediaPlayer == null) {
            startPlayer(url);
            return;
        }
        // A null URL means stop whatever is playing.
        if (url == null && mediaPlayer!=null) {
            mediaPlayer.stop();
            if (stateListener!=null){
                stateListener.stop();
            }
            return;
        }
        if (!StringCheck.isEmptyString(url) && !url.equals(this.url)) {
            startPlayer(url);
            return;
        }
        if (!prepared) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            if (stateListener!=null){
                stateListener.stop();
            }
        } else {
            // Replaying goes through startPlayer because a stopped MediaPlayer must be prepared
            // again before it can start.
            startPlayer(this.url);
        }
    }

    /**
     * Stops and releases the player; the owner calls this when playback is no longer needed.
     */
    public void destory() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    public interface StateListener {
        void start();

        void stop();

        void reset();
    }

}
