/*
 * Shows a confirmation dialog with an ok and a cancel choice and reports the choice to a CallBack.
 * onCreate inflates the layout and passes it to initView. initView binds the views through
 * ViewHolder and attaches the click listeners. show() widens the window to the activity's full
 * display width.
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

public class ToastDialog extends Dialog {

    ViewHolder holder;
    Activity activity;
    CallBack callBack;

    /**
     * The activity is needed for its display width in show(). The callback must not be null, since
     * both buttons call it unchecked.
     */
    public ToastDialog(Activity activity, CallBack callBack) {
        super(activity, R.style.bottom_dialog);
        this.activity = activity;
        this.callBack = callBack;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_toast, null);
        // Content is set with MATCH_PARENT in both directions, so the backdrop view covers the
        // whole window and catches taps around the content.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    private void initView(View view) {
        holder = new ViewHolder(view);

        // The callback runs before dismiss(), so it fires even if the dialog closes right after.
        holder.do_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ok();
                dismiss();
            }
        });

        // Only this button reports cancel; closing through the backdrop does not.
        holder.do_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               callBack.cancel();
                dismiss();
            }
        });
        // Backdrop taps dismiss silently, calling neither callback method.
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
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Set after super.show(). On a 1080-pixel-wide display the width becomes 1080.
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binding, which throws if any id
     * is missing.
     */
    static class ViewHolder {
        @BindView(R.id.loading_body)
        LinearLayout loading_body;
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;
        @BindView(R.id.do_out)
        TextView do_out;
        @BindView(R.id.do_ok)
        TextView do_ok;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack {
        void cancel();
        void ok();
    }
}
