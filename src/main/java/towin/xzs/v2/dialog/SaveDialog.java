/*
 * Two-button confirm dialog for an unsent draft that reports the choice through CallBack. onCreate
 * relabels the shared confirm layout and routes both buttons to the dialog's own onClick. onClick
 * closes the dialog, then calls ok() for sure or cancel() for any other view.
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
 * Asks whether to keep the unsent draft: sure (save) calls ok(), cancle (don't save) calls cancel().
 */
public class SaveDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private CallBack callBack;

    public SaveDialog(Activity activity, CallBack callBack) {
        super(activity, R.style.alert_dialog);
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shared_confirm);
        ((TextView) findViewById(R.id.title)).setText("是否保存草稿？");
        TextView sure = findViewById(R.id.sure);
        TextView cancle = findViewById(R.id.cancle);
        sure.setText("保存");
        cancle.setText("不保存");
        sure.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first so the callback may finish the activity or open another
        // screen without this dialog still showing. Closing with the back key goes through
        // Dialog.cancel, not this method, so neither callback runs then.
        dismiss();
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
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(activity, 80);
        getWindow().setAttributes(lp);
    }

    public interface CallBack {
        void ok();

        void cancel();
    }
}
