/*
 * Shows a short video with its preview image as a loading cover, and closes when the video
 * finishes or a countdown runs out, whichever happens first. onCreate resolves the image and the
 * video to cached local files when they exist. It then starts the countdown, registers a sensor
 * listener that rotates the player with the device while system auto-rotate is on, and begins
 * playback. onDestroy stops the countdown, turns the sensor listener off and releases the player.
 */
package towin.xzs.v2.live;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerViewNoCtrl;

import java.io.File;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.nj_english.TimeCountdownHelper;
import towin.xzs.v2.nj_english.filecache.FileManager;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.player_view)
    SuperPlayerViewNoCtrl player_view;
    @BindView(R.id.l2p_loading)
    RelativeLayout l2p_loading;
    @BindView(R.id.l2p_img)
    ImageView l2p_img;
    TimeCountdownHelper countdownHelper;
    long duration;
    OrientationEventListener mOrientationListener;
    ORIENTATION_TYPE orientation_type = ORIENTATION_TYPE.AUTO_PROT;

    /**
     * duration is in seconds. A value of 0, or a missing extra, makes the countdown fall back to
     * 15 seconds.
     */
    public static void start(Context context, String vImg, String vpath, int duration) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("video_img", vImg);
        intent.putExtra("video_path", vpath);
        intent.putExtra("duration", duration);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_2play_video);
        closeTouchBack();

        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(true)
                .init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        String vIMg = getIntent().getStringExtra("video_img");
        String vPath = getIntent().getStringExtra("video_path");
        video_img = vIMg;
        video_path = vPath;
        int dt = getIntent().getIntExtra("duration", 0);
        l2p_loading.setVisibility(View.VISIBLE);
        if (!StringCheck.isEmptyString(vIMg)) {
            GlideUtil.displayImage(VideoPlayActivity.this, getLocalPath(vIMg), l2p_img);
        }

        // Seconds become milliseconds: a duration of 20 gives 20000 ms, and 0 gives the 15000 ms
        // default.
        if (dt != 0) {
            duration = dt * 1000L;
        } else {
            duration = 15 * 1000;
        }
        countdownHelper = new TimeCountdownHelper(duration, new TimeCountdownHelper.CountDownListener() {
            @Override
            public void start() {

            }

            @Override
            public void onTick(String time, long allTime) {

            }

            @Override
            public void finish() {
                // The flag is set first. If isRunning reports false, the activity is not finished
                // now, and onRestart closes it when the user returns.
                is_time_out = true;
                if (isRunning()) {
                    VideoPlayActivity.this.finish();
                }
            }
        });
        countdownHelper.start();


        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (!isAutoRotateOn()) {
                    return;
                }
                // Angles near upright (0 to 30, or 330 and above) call rotateScreenOrientation(2),
                // and angles from 230 to 310 call it with 1. Any other angle changes nothing,
                // including the -1 reported for a device lying flat. For example, 270 selects 1
                // and 100 is ignored.
                if (orientation >= 0 && orientation <= 30 || orientation >= 330) {
                    //竖屏
                    LogerUtil.e("竖屏  orientation_type:" + orientation_type);
                    player_view.rotateScreenOrientation(2);
                } else if (orientation >= 230 && orientation <= 310) {
                    //横屏
                    LogerUtil.e("横屏  orientation_type:" + orientation_type);
                    player_view.rotateScreenOrientation(1);
                }
            }
        };
        // On a device whose sensor cannot report orientation, the listener stays off and no
        // rotation is ever requested from here.
        if (mOrientationListener.canDetectOrientation()) {
            LogerUtil.e("Can detect orientation");
            mOrientationListener.enable();
        } else {
            LogerUtil.e("Cannot detect orientation");
            mOrientationListener.disable();
        }
        set2Play(video_path);
    }

    @Override
    public void onBackPressed() {
        // back key is ignored while the video plays
    }

    private boolean isAutoRotateOn() {
        // The system setting is 1 when auto-rotate is on; a missing setting is read as 0, meaning
        // off.
        int isOpen = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        if (isOpen == 1) {
            return true;
        } else {
            return false;
        }
    }

    enum ORIENTATION_TYPE {
        AUTO_LAND,//自动横屏
        AUTO_PROT,//自动竖屏
        CLICK_LAND,//手动横屏
        CLICK_PROT,//手动竖屏
    }

    String video_path;
    String video_img;

    private void set2Play(String url) {

        player_view.resetPlayer();
        // The callback is registered before playWithModel, so it is already in place when playback
        // starts.
        player_view.setPlayStateBack(new SuperPlayerViewNoCtrl.PlayStateBack() {
            @Override
            public void state(int play_duration, boolean is_all_finished, boolean is_loading) {
                if (!is_loading) {
                    if (l2p_loading != null) {
                        if (l2p_loading.getVisibility() == View.VISIBLE) {
                            l2p_loading.setVisibility(View.GONE);
                        }
                    }
                }
                // A finished video stops the countdown first, so the countdown's finish callback
                // cannot fire on an activity that is already closing.
                if (is_all_finished) {
                    if (countdownHelper != null) {
                        countdownHelper.stop();
                    }
                    VideoPlayActivity.this.finish();
                }
                LogerUtil.e("----state----" + is_all_finished);
            }
        });


        String play_url = url;
        SuperPlayerModel model = new SuperPlayerModel();
        LogerUtil.e("play_url:" + play_url);
        play_url = getLocalPath(play_url);
        model.url = play_url;
        player_view.playWithModel(model);

    }


    private String getLocalPath(String url) {
        // Returns the cache path only when it is non-empty and the file exists. Otherwise the url
        // is returned unchanged, so an uncached item plays from its original address.
        String save_path = FileManager.getSavePath(this, url);
        if (!StringCheck.isEmptyString(save_path) && new File(save_path).exists()) {
            return save_path;
        }
        return url;
    }


    boolean is_time_out = false;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Closes an activity whose countdown ran out while it was in the background.
        if (is_time_out) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player_view != null) {
            player_view.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player_view != null) {
            player_view.onPause();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup after super runs in this order: the sensor listener is turned off, the countdown
        // is stopped so its finish callback no longer fires, and then the player is released.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        if (countdownHelper != null) {
            countdownHelper.stop();
        }
        if (player_view != null) {
            player_view.release();
        }

    }

}
