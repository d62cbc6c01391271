// Common part of the stand-ins for the Tencent SuperPlayer demo kit views (com.tencent.liteav.demo.play.SuperPlayerView*;
// the real player is native, ARM only). It decodes nothing: it keeps the model and the play state the code asks for
// and shows a plain dark surface with the title.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class PlayerStandIn extends FrameLayout {
    public static final int PLAYMODE_WINDOW = 1;
    public static final int PLAYMODE_FULLSCREEN = 2;

    private final TextView surface;
    private final Controller controller = new Controller();
    protected SuperPlayerModel model;
    protected boolean playing;
    protected boolean mute;
    protected boolean noCtrl;
    protected int playMode = PLAYMODE_WINDOW;
    private boolean resumeOnResume;
    private int position;

    /** The control bar's mode buttons. */
    public class Controller {
        public void onSwitchPlayMode(int mode, boolean auto) {
            if (mode != playMode) switchPlayMode(mode, auto);
        }

        public void onBackPressed(int mode, boolean auto) {
            if (playMode == PLAYMODE_FULLSCREEN) switchPlayMode(PLAYMODE_WINDOW, auto);
        }
    }

    public PlayerStandIn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        surface = new TextView(context);
        surface.setTextColor(0xFFFFFFFF);
        surface.setGravity(Gravity.CENTER);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Controller getCtroller() {
        return controller;
    }

    protected void switchPlayMode(int mode, boolean auto) {
        playMode = mode;
    }

    /** Called once a model starts. */
    protected void onStarted() {
    }

    public void playWithModel(SuperPlayerModel playerModel) {
        model = playerModel;
        playing = true;
        position = 0;
        surface.setText(playerModel.title == null ? "" : playerModel.title);
        onStarted();
    }

    public void resetPlayer() {
        model = null;
        playing = false;
        resumeOnResume = false;
        position = 0;
        surface.setText("");
    }

    public void release() {
        resetPlayer();
    }

    public void stop4inList() {
        playing = false;
        resumeOnResume = false;
    }

    public void onPause() {
        resumeOnResume = playing;
        playing = false;
    }

    public void onResume() {
        if (resumeOnResume) playing = true;
        resumeOnResume = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int seconds) {
        position = seconds;
    }

    public void setMute() {
        mute = true;
    }

    public void setNoCtrl() {
        noCtrl = true;
    }

    /** 0: no frame decoded, so the size is unknown. */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    protected void setCorners(int radius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFF000000);
        bg.setCornerRadius(radius);
        setBackground(bg);
    }
}
