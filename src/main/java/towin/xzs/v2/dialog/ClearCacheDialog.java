/*
 * Confirmation dialog built on the shared confirm layout. onCreate fills the title and wires both
 * buttons to onClick. onClick forwards sure to the MyOnClick listener with fixed arguments and
 * dismisses on cancle. show() sets the window width after the dialog appears.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.listener.MyOnClick;

/**
 * Asks before the cache is cleared: sure calls the listener (which clears and dismisses), cancle closes.
 */
public class ClearCacheDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String title;
    private MyOnClick myClickListener;

    public ClearCacheDialog(Context context, String title, MyOnClick myClickListener) {
        super(context, R.style.alert_dialog);
        this.context = context;
        this.title = title;
        this.myClickListener = myClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shared_confirm);
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.sure).setOnClickListener(this);
        findViewById(R.id.cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click is dropped whenever Utils.isFastClick() returns true, before either button is
        // handled.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.sure:
                // The dialog does not dismiss itself here. The arguments 0, "" and "" are fixed,
                // so the listener cannot tell calls apart by them.
                myClickListener.onItemClick(0, "", "");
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
        // The context must be an Activity, or this cast throws ClassCastException. The width is
        // the screen width minus Utils.dip2px(context, 80).
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context, 80);
        getWindow().setAttributes(lp);
    }
}
