// Stand-in for the Tencent SuperPlayer demo kit's list player view, app variant 3 (com.tencent.liteav.demo.play.SuperPlayerViewV3);
// see PlayerStandIn.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;

public class SuperPlayerViewV3 extends PlayerStandIn {
    private PlayStateBack playStateBack;
    private ProgressTextListener progressTextListener;
    private boolean is_played;
    private int real_height;

    public interface PlayStateBack {
        void state(boolean playing);

        void end_play();
    }

    public interface ProgressTextListener {
        void progress(int progress, int max);
    }

    public SuperPlayerViewV3(Context context) {
        this(context, null);
    }

    public SuperPlayerViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayStateBack(PlayStateBack playStateBack) {
        this.playStateBack = playStateBack;
    }

    /**
     * Never called back here: nothing plays, so no progress is reported and end_play never comes
     * either.
     */
    public void setProgressTextListener(ProgressTextListener listener) {
        progressTextListener = listener;
    }

    public boolean isIs_played() {
        return is_played;
    }

    /** The height the list row gives the player. */
    public void setReal_height(int height) {
        real_height = height;
    }

    public void set_play_radius_bg(int radius) {
        setCorners(radius);
    }

    @Override
    protected void onStarted() {
        is_played = true;
        if (playStateBack != null) playStateBack.state(true);
    }
}
