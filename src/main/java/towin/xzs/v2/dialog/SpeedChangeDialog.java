/*
 * Lets the user pick a playback speed of 1, 1.25, 1.5 or 2 from radio buttons in a wrap-content
 * dialog. onCreate checks the button that matches the speed passed in, then listens for changes
 * and records the new pick in speedNow. Tapping the cancel view reports speedNow to VideoSetClick
 * under the key "speed" and then cancels the dialog, so the pick only takes effect on that tap.
 */
package towin.xzs.v2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import towin.xzs.v2.R;
import towin.xzs.v2.listener.VideoSetClick;

public class SpeedChangeDialog extends Dialog {

    private VideoSetClick videoSetClick;
    /**
     * Used only in onCreate to choose the initially checked button.
     */
    private float lastSpeed;
    /**
     * The buttons are pre-checked before the listener is attached, so speedNow starts at lastSpeed:
     * closing without a pick keeps the speed in force.
     */
    private float speedNow;

    @BindView(R.id.superplayer_rb_speed1)
    RadioButton mRbSpeed1;
    @BindView(R.id.superplayer_rb_speed125)
    RadioButton mRbSpeed125;
    @BindView(R.id.superplayer_rb_speed15)
    RadioButton mRbSpeed15;
    @BindView(R.id.superplayer_rb_speed2)
    RadioButton mRbSpeed2;
    @BindView(R.id.superplayer_rg)
    RadioGroup superplayer_rg;

    public SpeedChangeDialog(Context context, float lastSpeed, VideoSetClick videoSetClick) {
        super(context, R.style.alert_dialog);
        this.videoSetClick = videoSetClick;
        this.lastSpeed = lastSpeed;
        this.speedNow = lastSpeed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_speedchange);
        ButterKnife.bind(this);

        // Uses exact float comparison. A speed other than these four values leaves no button
        // checked, while speedNow keeps that value.
        if (lastSpeed == 1f) {
            mRbSpeed1.setChecked(true);
        } else if (lastSpeed == 1.25f) {
            mRbSpeed125.setChecked(true);
        } else if (lastSpeed == 1.5f) {
            mRbSpeed15.setChecked(true);
        } else if (lastSpeed == 2f) {
            mRbSpeed2.setChecked(true);
        }

        // The listener is attached after the pre-check, so checking the starting button does not
        // run it.
        superplayer_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // An unknown id leaves speedNow unchanged.
                if (checkedId == R.id.superplayer_rb_speed1) {
                    // The button is already checked when this callback fires; setting it again
                    // does not change the selection.
                    mRbSpeed1.setChecked(true);
                    speedNow = 1.0f;
                } else if (checkedId == R.id.superplayer_rb_speed125) {
                    mRbSpeed125.setChecked(true);
                    speedNow = 1.25f;
                } else if (checkedId == R.id.superplayer_rb_speed15) {
                    mRbSpeed15.setChecked(true);
                    speedNow = 1.5f;
                } else if (checkedId == R.id.superplayer_rb_speed2) {
                    mRbSpeed2.setChecked(true);
                    speedNow = 2f;
                }
            }
        });
    }
    /**
     * Optional, so the binding skips this handler when the layout has no view with this id.
     */
    @Optional
    @OnClick(R.id.cancle)
    public void onClick(View view) {
        // A null listener still lets the dialog close, without reporting a speed.
        if(videoSetClick!=null){
            videoSetClick.onSelect("speed",speedNow);
        }
        // cancel() closes the dialog like dismiss() and also fires any cancel listener.
        cancel();
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Both dimensions are set after super.show(), when the window exists, so the dialog wraps
        // its content rather than using the theme's size.
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
