/*
 * Progress dialog for a download. onCreate finds the bar and the percentage text and wires cancle,
 * and the owner pushes updates through set_progress. Back and outside touch cannot close it, so
 * cancle is the only way out.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Utils;

/**
 * Shows the progress of the new version's download; cancle stops it through cancel().
 */
public class DownLoadDialog extends Dialog {
    private Activity activity;
    private CallBack callBack;
    private ProgressBar progressBar;
    private TextView progressText;

    public DownLoadDialog(Activity activity, CallBack callBack) {
        super(activity, R.style.alert_dialog);
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shared_download);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        progressBar = findViewById(R.id.dl_progress);
        progressText = findViewById(R.id.dl_progress_text);
        findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then calls cancel(), so the owner is told only after the
                // dialog is already closed.
                dismiss();
                callBack.cancel();
            }
        });
    }

    /**
     * Bytes done out of total; an unknown total (<= 0) shows 0%.
     */
    public void set_progress(long total, long current) {
        // Multiplying before dividing keeps precision, and integer division truncates. For
        // example, current 500 of total 2000 gives 25, and current 19 of 1000 gives 1.
        int percent = total > 0 ? (int) (current * 100 / total) : 0;
        // progressBar and progressText are set in onCreate, which runs on the first show(), so
        // call this only after show().
        progressBar.setProgress(percent);
        progressText.setText(percent + "%");
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(activity, 80);
        getWindow().setAttributes(lp);
    }

    public interface CallBack {
        void ok();

        void cancel();
    }
}
