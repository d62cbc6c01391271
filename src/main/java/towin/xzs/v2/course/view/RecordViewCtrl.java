/*
 * Drives a hold-to-record widget made of a touch circle, a center image, discard and submit
 * buttons, and time and hint labels. The host passes its views to setView2Ctrl, calls
 * setPraperState to reset the UI and create a RecordHelper, then calls setCircleViewState to wire
 * the circle's touch events. A press records only if the host's start callback returns true. A
 * release under one second stops recording and deletes the file after a 500 ms delay. A longer
 * hold stops recording and offers play, discard and submit, and discard and submit both return to
 * the ready state with a new RecordHelper.
 */
package towin.xzs.v2.course.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.FileUtils;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.RecordCircleView;

public class RecordViewCtrl {
    private RecordCircleView touch_view;
    private ImageView center_img;
    private RelativeLayout clean_view;
    private RelativeLayout comit_view;
    private TextView time_txt;
    private TextView lab_txt;

    /**
     * Replaced on each setPraperState, so its record path always belongs to the current take.
     */
    RecordHelper recordHelper;

    CallBack callBack;
    Context context;
    /**
     * Created on the constructing thread, which must have a Looper; the delayed cleanup runs on
     * that thread.
     */
    Handler handler = new Handler();
    AnimationDrawable drawable;

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 取出本次录音路径，setPraperState 会替换 recordHelper
            String path = recordHelper != null ? recordHelper.getRecord_path() : null;
            if (recordHelper != null) {
                recordHelper.stopRecord();
            }
            setPraperState();
            // The delete comes after stopRecord, which waits up to one second for the recorder to
            // be stopped and released.
            FileUtils.deletFile(path);
        }
    };

    public void setView2Ctrl(Context context, RecordCircleView touch_view, ImageView center_img, RelativeLayout clean_view, RelativeLayout comit_view, TextView time_txt,TextView lab_txt,CallBack callBack) {
        this.context = context;
        this.touch_view = touch_view;
        this.center_img = center_img;
        this.clean_view = clean_view;
        this.comit_view = comit_view;
        this.time_txt = time_txt;
        this.lab_txt = lab_txt;
        this.callBack = callBack;
    }

    /**
     * 预备状态
     */
    public void setPraperState() {
        center_img.setImageResource(R.mipmap.icon_voice_img);
        // Clearing the listener stops a tap from playing a discarded take; the new RecordHelper
        // has no path until the next startRecord.
        center_img.setOnClickListener(null);
        center_img.setClickable(false);
        clean_view.setVisibility(View.GONE);
        comit_view.setVisibility(View.GONE);
        time_txt.setVisibility(View.GONE);
        lab_txt.setVisibility(View.VISIBLE);
        lab_txt.setText("长按录制");
        touch_view.setCan_touch(true);
        // On a recording failure the circle's touch tracking is stopped and a toast is shown.
        recordHelper = new RecordHelper(new RecordHelper.CallBack() {
            @Override
            public void error() {
                touch_view.stopTouch();
                ToastUtils.showToast(context, "录制音频失败请重试");
            }
        });

    }

    private void setTimeShow(long time) {
        time_txt.setVisibility(View.VISIBLE);
        // Whole seconds, e.g. 2750 ms shows "2s".
        time_txt.setText(String.valueOf(time / 1000) + "s");
    }

    /**
     * Called once a take is kept: it locks the circle and binds play, discard and submit to the
     * current recorder's path and to this take's duration.
     */
    private void showTouchOverView(boolean is_action_up, long time) {
        touch_view.setCan_touch(false);
        clean_view.setVisibility(View.VISIBLE);
        comit_view.setVisibility(View.VISIBLE);
        center_img.setImageResource(R.drawable.record_play);
        center_img.setClickable(true);
        center_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String path = recordHelper.getRecord_path();
                if (callBack != null) {
                    callBack.center_click(path);
                }
            }
        });
        clean_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: clean reads the path from the current recordHelper before
                // setPraperState replaces it.
                clean();
                setPraperState();
            }
        });

        comit_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // comit also reads the path before setPraperState replaces the recorder.
                comit(time);
                setPraperState();
            }
        });
    }


    public void startPlayAnimation() {
        LogerUtil.e("----startPlayAnimation-----");
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
        center_img.setImageResource(R.drawable.record_play);
        // The cast requires record_play to be an AnimationDrawable, or it throws
        // ClassCastException.
        drawable = (AnimationDrawable) center_img.getDrawable();
        drawable.start();
    }

    public void stopPlayAnimation() {
        LogerUtil.e("----stopPlayAnimation-----");
        if (drawable != null) {
            drawable.stop();
        }
        center_img.setImageResource(R.drawable.record_play);
    }

    public void reset() {
        if (drawable != null) {
            drawable.stop();
        }
        // The image is clickable only while a finished take is shown (set in showTouchOverView),
        // so the play image returns; otherwise the ready-state icon does.
        if (center_img.isClickable()) {
            center_img.setImageResource(R.drawable.record_play);
        } else {
            center_img.setImageResource(R.mipmap.icon_voice_img);
        }

    }

    private void clean() {
        if (callBack != null) {
            // The host is told before the file is deleted.
            callBack.delet();
        }
        FileUtils.deletFile(recordHelper.getRecord_path());
    }

    private void comit(long time) {
        String path = recordHelper.getRecord_path();
        if (callBack != null) {
            callBack.comit(path, time);
        }
    }

    /**
     * Holds the host's start decision for the current press; running and stop events are ignored
     * while it is false, and it changes only when a callBack is set.
     */
    boolean can_start = false;
    public void after2Stop(){
        touch_view.setCan_touch(false);
        center_img.setImageResource(R.mipmap.icon_voice_img);
        center_img.setOnClickListener(null);
        center_img.setClickable(false);
        clean_view.setVisibility(View.GONE);
        comit_view.setVisibility(View.GONE);
        time_txt.setVisibility(View.GONE);
        // Removing first keeps only one cleanup pending when short presses repeat.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable,500);
    }

    public void setCircleViewState(int total_second, long total_time) {
        touch_view.setCan_touch(true);
        touch_view.setCenter_radio(total_second, total_time, new RecordCircleView.CallBack() {
            @Override
            public void start() {
                if (callBack != null) {
                    can_start =callBack.start();
                }
                if (can_start) {
                    lab_txt.setVisibility(View.GONE);
                    recordHelper.startRecord(context);
                }
            }

            @Override
            public void running(long time) {
                if (!can_start) return;
                setTimeShow(time);
            }

            @Override
            public void stop(boolean is_action_up, long time) {
                if (!can_start) return;
                // Holds under 1000 ms are discarded through after2Stop; e.g. a 700 ms hold never
                // reaches the play and submit view.
                if(time<1000l){
                    after2Stop();
                }else{
                    // Blocks this thread until the stop job ends or one second passes.
                    recordHelper.stopRecord();
                    showTouchOverView(is_action_up, time);
                }
            }
        });
    }


    /**
     * Host hooks: start decides whether a press may record, and delet, comit and center_click act
     * on the current take's file.
     */
    public interface CallBack {
        boolean start();

        void delet();

        void comit(String file_path, long record_time);

        void center_click(String file_path);
    }

}
