/*
 * Shows a full-screen dialog built from the dialog_refund layout with the bottom_dialog2 style,
 * offering three tap targets. Tapping the ded_black area or do_ok only closes the dialog. Tapping
 * do_out hands control to the caller's OutCallBack and leaves the dialog open, so that callback
 * decides whether to dismiss it.
 */
package towin.xzs.v2.my_order.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import towin.xzs.v2.R;

public class RefundDialog extends Dialog {

    RelativeLayout ded_black;
    TextView do_out;
    TextView do_ok;
    Activity activity;
    OutCallBack callBack;
    /**
     * A resolved color value, not a resource id, because it goes straight to setTextColor on
     * do_ok.
     */
    int color;

    public RefundDialog(Activity activity, int color,OutCallBack callBack) {
        super(activity, R.style.bottom_dialog2);
        this.activity = activity;
        this.color=color;
        this.callBack = callBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View inflate = getLayoutInflater().inflate(R.layout.dialog_refund, null);
        setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ded_black=inflate.findViewById(R.id.ded_black);
        do_out=inflate.findViewById(R.id.do_out);
        do_ok=inflate.findViewById(R.id.do_ok);
        do_ok.setTextColor(color);

        ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundDialog.this.dismiss();
            }
        });
        do_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundDialog.this.dismiss();
            }
        });
        do_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               callBack.call();
            }
        });
    }

    public interface OutCallBack {
        void call();
    }

}
