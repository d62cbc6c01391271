/*
 * Shows a bottom-styled dialog with three text options and a cancel row, and reports the chosen
 * option's text to a CallBack. onCreate inflates the layout and hands the root view to initView.
 * initView binds the views through ViewHolder and wires their click listeners. show() then
 * stretches the window to the activity's display width. Picking an option calls CallBack.ok and
 * dismisses the dialog. Tapping the backdrop or cancel only dismisses it.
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

public class SortDialog extends Dialog {

    ViewHolder holder;
    Activity activity;
    CallBack callBack;

    /**
     * The activity is kept because show() reads its display width. The callback must not be null,
     * since every option click calls it without a check.
     */
    public SortDialog(Activity activity, CallBack callBack) {
        super(activity, R.style.bottom_dialog);
        this.activity = activity;
        this.callBack = callBack;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; requesting it after
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_new_sort_select, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // initView needs the inflated view, so it can only run after inflation; holder is null
        // before onCreate.
        initView(view);
    }

    private void initView(View view) {
        holder = new ViewHolder(view);
        holder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        holder.dnss_t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the label itself, trimmed, so the labels in the layout are
                // the values the caller gets.
                callBack.ok(holder.dnss_t1.getText().toString().trim());
                dismiss();
            }
        });
        holder.dnss_t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ok(holder.dnss_t2.getText().toString().trim());
                dismiss();
            }
        });
        holder.dnss_t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ok(holder.dnss_t3.getText().toString().trim());
                dismiss();
            }
        });
        // Cancel only dismisses. CallBack.cancel is not invoked here, or anywhere else in this
        // class.
        holder.dnss_cancel.setOnClickListener(new View.OnClickListener() {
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
        // Window attributes are read and changed after super.show(), once the window exists. Width
        // becomes the full display width in pixels, for example 1080 on a 1080-pixel-wide screen.
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    static class ViewHolder {
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;
        @BindView(R.id.dnss_t1)
        TextView dnss_t1;
        @BindView(R.id.dnss_t2)
        TextView dnss_t2;
        @BindView(R.id.dnss_t3)
        TextView dnss_t3;
        @BindView(R.id.dnss_cancel)
        TextView dnss_cancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only ok(String) is called by this dialog.
     */
    public interface CallBack {
        void ok(String str);
        void cancel();
    }
}
