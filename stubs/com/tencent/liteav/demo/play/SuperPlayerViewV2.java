// Stand-in for the Tencent SuperPlayer demo kit's player view, app variant 2 (com.tencent.liteav.demo.play.SuperPlayerViewV2);
// see PlayerStandIn.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.liteav.demo.play.listener.HideAndShowListener;
import com.tencent.liteav.demo.play.listener.SourceChangeCallBack;

public class SuperPlayerViewV2 extends PlayerStandIn {
    private OnSuperPlayerViewCallback callback;
    private FullScreenListener fullScreenListener;
    private TitleChange titleChange;
    private HideAndShowListener hideAndShowListener;
    private SourceChangeCallBack sourceChangeCallBack;
    private boolean full_no_change;
    private boolean is_land;
    private float speed = 1.0f;

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay(boolean auto);

        void onStopFullScreenPlay(boolean auto);

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    /** Returns true when the app shows the full screen itself. */
    public interface FullScreenListener {
        boolean newView2FullScreen();
    }

    public interface TitleChange {
        void change(String title);
    }

    public SuperPlayerViewV2(Context context) {
        this(context, null);
    }

    public SuperPlayerViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void setFullScreenListener(FullScreenListener listener) {
        fullScreenListener = listener;
    }

    public void setTitleChange(TitleChange titleChange) {
        this.titleChange = titleChange;
    }

    public void setHideAndShowListener(HideAndShowListener listener) {
        hideAndShowListener = listener;
    }

    /**
     * Kept only; with no source button here, callBack never fires.
     */
    public void setSourceChangeCallBack(SourceChangeCallBack callBack) {
        sourceChangeCallBack = callBack;
    }

    /** true: full screen keeps the portrait orientation. */
    public void setFull_no_change(boolean noChange) {
        full_no_change = noChange;
    }

    public boolean isIs_land() {
        return is_land;
    }

    public void change_2_landscape_paly() {
        is_land = true;
    }

    public void change_2_portrait_paly() {
        is_land = false;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    protected void switchPlayMode(int mode, boolean auto) {
        if (mode == PLAYMODE_FULLSCREEN && fullScreenListener != null && fullScreenListener.newView2FullScreen()) return;
        super.switchPlayMode(mode, auto);
        is_land = mode == PLAYMODE_FULLSCREEN && !full_no_change;
        if (callback == null) return;
        if (mode == PLAYMODE_FULLSCREEN) callback.onStartFullScreenPlay(auto);
        else callback.onStopFullScreenPlay(auto);
    }

    @Override
    protected void onStarted() {
        if (titleChange != null) titleChange.change(model.title);
    }
}
