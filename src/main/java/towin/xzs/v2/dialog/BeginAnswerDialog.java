/*
 * Shows a time string in a dialog with no title that cannot be canceled. show() widens the window
 * to the screen width minus 30dp. setTime can be called before or after onCreate, because the
 * value is kept in time and copied into timeText once it is bound.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Utils;

@Deprecated
public class BeginAnswerDialog extends Dialog {
    @BindView(R.id.timeText) TextView timeText;
    private Context context;
    private String time;

    public BeginAnswerDialog(Context context,String time) {
        super(context, R.style.alert_dialog);
        this.context = context;
        this.time=time;
    }

    public void setTime(String time) {
        this.time = time;
        // timeText is bound optionally and is still null before onCreate, so the stored time is
        // applied there instead.
        if(timeText!=null){
            timeText.setText(time);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_beginanswer);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if(timeText!=null){
            timeText.setText(time);
        }
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width comes from the Activity's display, so the context passed in must be an
        // Activity or this cast throws.
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context, 30);
        getWindow().setAttributes(lp);
    }
}
