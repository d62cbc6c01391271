/*
 * Shows a full-width overlay that cannot be cancelled while a payment runs. onCreate runs when
 * Dialog first shows. It inflates the layout and builds the ViewHolder with only the spinner
 * visible. show_msg later swaps the spinner for a title and a cancel text whose tap dismisses the
 * dialog. Because holder is assigned only in onCreate, show_msg must be called after show.
 */
package towin.xzs.v2.signup.dialog;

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

import com.wang.avi.AVLoadingIndicatorView;

import towin.xzs.v2.R;

public class PayLoadingDialog extends Dialog {
    Activity activity;
    ViewHolder holder;

    public PayLoadingDialog(Activity context) {
        super(context, R.style.dialog_defult);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With both flags off, neither the back key nor a touch outside closes the dialog; it
        // closes through dismiss, for example from the cancel text's tap.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View rootView = getLayoutInflater().inflate(R.layout.dialog_pay_loading, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rootView, lp);
        initView(rootView);
    }

    private void initView(View v) {
        holder = new ViewHolder(v);
        holder.indicator.setVisibility(View.VISIBLE);
        // The title and cancel text start hidden, so the dialog opens as a bare spinner until
        // show_msg is called.
        holder.dp_title.setVisibility(View.GONE);
        holder.dp_cancel.setVisibility(View.GONE);
        holder.dp_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show_msg(){
        holder.dp_title.setVisibility(View.VISIBLE);
        holder.dp_cancel.setVisibility(View.VISIBLE);
        holder.indicator.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Widens the window to the display width in pixels, overriding the width from the style,
        // and centers it.
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
    }

    static class ViewHolder {
        @BindView(R.id.indicator)
        AVLoadingIndicatorView indicator;
        @BindView(R.id.dp_title)
        TextView dp_title;
        @BindView(R.id.dp_cancel)
        TextView dp_cancel;
        @BindView(R.id.loading_body)
        LinearLayout loading_body;
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
