// Stand-in for the Tencent SuperPlayer demo kit's landscape player view (com.tencent.liteav.demo.play.SuperPlayerViewLand);
// see PlayerStandIn.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.liteav.demo.play.listener.HideAndShowListener;

public class SuperPlayerViewLand extends PlayerStandIn {
    private PlayStateBack playStateBack;
    private HideAndShowListener hideAndShowListener;

    public interface PlayStateBack {
        void state(boolean fromUser);
    }

    public SuperPlayerViewLand(Context context) {
        this(context, null);
    }

    public SuperPlayerViewLand(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayStateBack(PlayStateBack playStateBack) {
        this.playStateBack = playStateBack;
    }

    /**
     * Kept only: there is no control bar here, so show and hide never come.
     */
    public void setHideAndShowListener(HideAndShowListener listener) {
        hideAndShowListener = listener;
    }

    @Override
    protected void onStarted() {
        if (playStateBack != null) playStateBack.state(false);
    }
}
