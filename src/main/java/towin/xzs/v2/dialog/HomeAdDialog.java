/*
 * Shows a full-screen, non-cancelable dialog with a single ad image loaded from the given data.
 * Tapping the image hands the data's jump target to the caller's callback and closes the dialog;
 * the close button only closes it.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.bean.AdResultBean;
import towin.xzs.v2.main.home.newview.bean.JumpBean;

public class HomeAdDialog extends Dialog {

    Activity activity;
    CallBack callBack;


    AdResultBean.Data data;

    /**
     * callBack and data are used without null checks once the views exist, so both must be
     * non-null.
     */
    public HomeAdDialog(Activity context, AdResultBean.Data data, CallBack callBack) {
        super(context, R.style.dialog_defult);
        this.activity = context;

        this.callBack = callBack;
        this.data = data;

    }


    public interface CallBack {
        void cliclk(JumpBean jump);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key cannot close it; from inside the dialog, only the close button or a tap on
        // the image does.
        setCancelable(false);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_home_ad, null);
        this.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        dad_body = findViewById(R.id.dad_body);
        // The empty listener consumes taps on the body so they do nothing.
        dad_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        dad_img = findViewById(R.id.dad_img);


        dad_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the caller receives the jump while the
                // dialog is still showing.
                callBack.cliclk(HomeAdDialog.this.data.getJump());
                dismiss();
            }
        });

        dad_close = findViewById(R.id.dad_close);

        dad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // The image loads after the click handlers are set, with the activity as the load context
        // and a placeholder drawable.
        GlideUtil.displayImageRounded(activity, data.getImage(), dad_img, R.drawable.shape_tran_loading_bg);

    }

    ImageView dad_close;
    ImageView dad_img;
    RelativeLayout dad_body;
}
