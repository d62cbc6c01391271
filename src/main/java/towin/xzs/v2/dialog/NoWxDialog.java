/*
 * Presents a full-width, centered notice with a confirm button and a tappable backdrop, and the
 * class is marked deprecated. Confirming runs the caller's ok() and then dismisses the dialog,
 * while a backdrop tap only dismisses it.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;

@Deprecated
public class NoWxDialog extends Dialog {
    Activity activity;
    ViewHolder holder;
    /**
     * Must be non-null, since the confirm click calls it without a check.
     */
    CallBack callBack;

    public NoWxDialog(Activity activity, CallBack callBack) {
        super(activity, R.style.bottom_dialog);
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = this.getLayoutInflater().inflate(R.layout.dialog_no_wx, null);
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    private void initView(View view) {
        holder = new ViewHolder(view);
        holder.do_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the callback runs before dismiss(), the reverse of the permission dialog's
                // order.
                callBack.ok();
                dismiss();
            }
        });
        // A backdrop tap closes the dialog without calling either callback method.
        holder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is taken from the default display on every show, so the dialog spans the screen
        // from edge to edge.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
    }

    static class ViewHolder {
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;
        @BindView(R.id.do_ok)
        TextView do_ok;
        @BindView(R.id.loading_body)
        LinearLayout loading_body;

        /**
         * Binding happens in the constructor, so the holder's fields are usable as soon as
         * initView creates it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack {
        public void ok();

        public void cancel();
    }
}
