/*
 * Full-screen leave confirmation: tapping the dark backdrop or the stay text just dismisses it,
 * while the leave text hands control to the caller's OutCallBack. Views and listeners are set up
 * in onCreate, so they exist only once the dialog has first been shown.
 */
package towin.xzs.v2.nj_english.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import towin.xzs.v2.R;

public class Ed_OutDialog extends Dialog {
    Activity activity;

    RelativeLayout ded_black;
    TextView do_out,do_ok;
    OutCallBack callBack;

    public Ed_OutDialog(Activity activity, OutCallBack callBack){
        super(activity, R.style.bottom_dialog2);
        this.activity = activity;
        this.callBack = callBack;
    }

    /**
     * Called when the user picks leave; the dialog does not dismiss itself on this path, so the
     * implementation decides what closes.
     */
    public interface OutCallBack{
        void call();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_ed_out, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ded_black = (RelativeLayout)view.findViewById(R.id.ded_black);
        do_out = (TextView)view.findViewById(R.id.do_out);
        do_ok = (TextView)view.findViewById(R.id.do_ok);

        ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        do_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        do_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.call();
            }
        });
    }


}
