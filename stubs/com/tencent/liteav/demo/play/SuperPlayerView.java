// Stand-in for the Tencent SuperPlayer demo kit's player view (com.tencent.liteav.demo.play.SuperPlayerView); see PlayerStandIn.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.liteav.demo.play.listener.SourceChangeCallBack;

public class SuperPlayerView extends PlayerStandIn {
    private OnSuperPlayerViewCallback callback;
    private SourceChangeCallBack sourceChangeCallBack;
    private boolean vertical;

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void setSourceChangeCallBack(SourceChangeCallBack callBack) {
        sourceChangeCallBack = callBack;
    }

    /** Whether the video is portrait (played full screen without turning) or landscape. */
    public void isHor(boolean portrait, boolean changeNow) {
        vertical = portrait;
    }

    @Override
    protected void switchPlayMode(int mode, boolean auto) {
        // Only records the mode and tells the callback; the view is not resized, unlike the kit,
        // which lays itself out full screen.
        super.switchPlayMode(mode, auto);
        if (callback == null) return;
        if (mode == PLAYMODE_FULLSCREEN) callback.onStartFullScreenPlay();
        else callback.onStopFullScreenPlay();
    }
}
