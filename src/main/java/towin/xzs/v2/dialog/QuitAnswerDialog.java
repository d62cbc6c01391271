/*
 * Confirm dialog for leaving an answer screen. ButterKnife wires quit and cancle to OnClick. quit
 * dismisses the dialog and then finishes the owning activity, while cancle only dismisses.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Utils;

/**
 * Asks before leaving an answer screen: quit closes the screen, cancle keeps answering.
 */
public class QuitAnswerDialog extends Dialog {
    private Activity activity;

    public QuitAnswerDialog(Activity activity) {
        super(activity, R.style.alert_dialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shared_quit_answer);
        // Must follow setContentView, since binding looks up the quit and cancle views in the
        // layout just set.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @Optional
    @OnClick({R.id.quit, R.id.cancle})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.quit:
                // Dismissed before finish() so the dialog is not left attached to a finishing
                // activity.
                dismiss();
                activity.finish();
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(activity, 80);
        getWindow().setAttributes(lp);
    }
}
