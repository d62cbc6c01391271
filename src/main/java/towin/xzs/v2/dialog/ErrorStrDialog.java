/*
 * Dialog that shows an error text on the shared confirm layout and reports the choice through
 * CallBack. sure leads to ok(), and any other clicked view leads to cancel(). Touching outside
 * does not close it, but back still can, and then neither callback runs.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Utils;

/**
 * Shows an error text; sure calls ok(), cancle calls cancel(); both close the dialog.
 */
public class ErrorStrDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private String error_str;
    private CallBack callBack;

    public ErrorStrDialog(Activity activity, String error_str, CallBack callBack) {
        super(activity, R.style.alert_dialog);
        this.activity = activity;
        this.error_str = error_str;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shared_confirm);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.title)).setText(error_str);
        findViewById(R.id.sure).setOnClickListener(this);
        findViewById(R.id.cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the callback, so ok() or cancel() runs with this dialog already closed.
        dismiss();
        // Only sure and cancle have this listener, so the else branch means cancle.
        if (view.getId() == R.id.sure) {
            callBack.ok();
        } else {
            callBack.cancel();
        }
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is the activity's screen width less Utils.dip2px(activity, 80), applied to the
        // window that is already showing.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(activity, 80);
        getWindow().setAttributes(lp);
    }

    public interface CallBack {
        void ok();

        void cancel();
    }
}
