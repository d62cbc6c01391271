// Stand-in for the Tencent SuperPlayer demo kit's player view without controls (com.tencent.liteav.demo.play.SuperPlayerViewNoCtrl);
// see PlayerStandIn.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;

public class SuperPlayerViewNoCtrl extends PlayerStandIn {
    private PlayStateBack playStateBack;
    private int orientation = 1;

    public interface PlayStateBack {
        void state(int playDuration, boolean allFinished, boolean loading);
    }

    public SuperPlayerViewNoCtrl(Context context) {
        this(context, null);
    }

    public SuperPlayerViewNoCtrl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayStateBack(PlayStateBack playStateBack) {
        this.playStateBack = playStateBack;
    }

    /** 1 portrait, 2 landscape. */
    public void rotateScreenOrientation(int orientation) {
        // Only records the value; the screen is not turned, unlike the kit, which changes the
        // orientation.
        this.orientation = orientation;
    }

    @Override
    protected void onStarted() {
        if (playStateBack != null) playStateBack.state(0, false, false);
    }
}
