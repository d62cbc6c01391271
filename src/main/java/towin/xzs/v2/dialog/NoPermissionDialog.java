/*
 * Shows a full-width, centered permission prompt whose title is one of two strings, picked by the
 * only_need_read flag. onCreate inflates the layout and wires the buttons. Confirming dismisses
 * the dialog and then hands control to the caller's OutCallBack; cancel or a tap on the backdrop
 * only dismisses it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;

public class NoPermissionDialog extends Dialog {
    Activity activity;
    ViewHolder holder;
    OutCallBack callBack;
    /**
     * Stays false when the two-argument constructor is used, which selects the dnp_lab1 title.
     */
    boolean only_need_read;

    public NoPermissionDialog(Activity activity, OutCallBack callBack) {
        super(activity, R.style.bottom_dialog);
        this.activity = activity;
        this.callBack = callBack;
    }

    public NoPermissionDialog(Activity activity, boolean only_need_read, OutCallBack callBack) {
        super(activity, R.style.bottom_dialog);
        this.activity = activity;
        this.only_need_read = only_need_read;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = this.getLayoutInflater().inflate(R.layout.dialog_no_permission, null);
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    private void initView(View view) {
        holder = new ViewHolder(view);
        // The flag is read in onCreate, so it has to be set through the constructor before the
        // dialog is first shown.
        if (only_need_read) {
            holder.dnp_title.setText(view.getContext().getString(R.string.dnp_lab2));
        } else {
            holder.dnp_title.setText(view.getContext().getString(R.string.dnp_lab1));
        }
        holder.dnp_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it is already closed when call() runs.
                dismiss();
                callBack.call();
            }
        });
        holder.dnp_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A tap on the backdrop acts as a cancel: no callback fires.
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
        // Each time the dialog is shown, its window is stretched to the display width and
        // centered.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
    }

    /**
     * Holds the four views bound from dialog_no_permission; constructing it performs the binding.
     */
    static class ViewHolder {
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;
        @BindView(R.id.dnp_title)
        TextView dnp_title;
        @BindView(R.id.dnp_cancel)
        TextView dnp_cancel;
        @BindView(R.id.dnp_ok)
        TextView dnp_ok;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OutCallBack {
        public void call();
    }
}
