/*
 * Shows a confirmation dialog with a R.id.download button that reports position 0 to the listener
 * and a cancle button that dismisses it. ButterKnife.bind only wires these click handlers, because
 * the class has no bound fields. Unlike the other dialogs here, it leaves the cancelable settings
 * unchanged. show() widens the window to the screen width minus 80dp.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.listener.MyOnClick;

public class DeleteDialog extends Dialog {
    private MyOnClick myClickListener;
    private Context context;

    public DeleteDialog(Context context, MyOnClick myClickListener) {
        super(context, R.style.alert_dialog);
        this.context = context;
        this.myClickListener = myClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.download, R.id.cancle})
    @Optional
    public void OnClick(View view) {
        // Clicks that come too soon after the previous one are ignored.
        if(Utils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.download:
                // Only the position is meaningful, and both string arguments are empty. The dialog
                // stays open after this.
                myClickListener.onItemClick(0, "", "");
                break;
            case R.id.cancle:
                this.dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is read from the Activity's display, so the context passed in must be an
        // Activity or this cast throws.
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context, 80);
        getWindow().setAttributes(lp);
    }
}
