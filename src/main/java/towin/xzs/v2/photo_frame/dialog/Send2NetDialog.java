/*
 * A confirm dialog in which only do_ok reports back, by dismissing and then calling
 * OutCallBack.call. The do_out text and the ded_black area just dismiss. onCreate looks up the
 * three views by id, keeps them in fields and wires their clicks. This class does not override
 * show, so unlike the other dialogs in the package it does not reset the window width or gravity.
 * Those stay as the bottom_dialog2 style and the layout give them.
 */
package towin.xzs.v2.photo_frame.dialog;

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

public class Send2NetDialog extends Dialog {
    Activity activity;
    OutCallBack callBack;
    RelativeLayout ded_black;
    TextView do_ok,do_out;
    /**
     * The callback is stored unchecked, and tapping do_ok would fail if it were null.
     */
    public Send2NetDialog(Activity context, OutCallBack itemsOnClick) {
        super(context, R.style.bottom_dialog2);
        this.activity = context;
        this.callBack=itemsOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request has to come before setContentView, because the window rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InflateParams") View dview = getLayoutInflater().inflate(R.layout.dialog_s2net, null);
        setContentView(dview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
         // These casts assume the layout's view types, and a missing id leaves a field null, which
         // makes the listener setup below fail.
         ded_black = (RelativeLayout) dview.findViewById(R.id.ded_black);
         do_out = (TextView) dview.findViewById(R.id.do_out);
         do_ok = (TextView) dview.findViewById(R.id.do_ok);

        ded_black .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        do_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, so call runs with the dialog already closing.
                dismiss();
                callBack.call();
            }
        });
        do_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    /**
     * call carries no data, and it is invoked only from the do_ok click.
     */
    public interface OutCallBack{
        void call();
    }
}
