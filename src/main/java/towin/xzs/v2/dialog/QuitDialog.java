/*
 * Centered confirmation dialog that can be closed only through its own buttons. cancle dismisses
 * it. download reports the choice to the MyOnClick listener with index 0 and empty strings and
 * leaves the dialog open. show() sizes the window to the display width less a fixed margin.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.listener.MyOnClick;

public class QuitDialog extends Dialog {
    private Context context;
    private MyOnClick myClickListener;

    public QuitDialog(@NonNull Context context, MyOnClick myClickListener) {
        super(context, R.style.alert_dialog);
        this.context = context;
        this.myClickListener = myClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_quit);
        ButterKnife.bind(this);
        // Touching outside and pressing back are both disabled, so the two buttons are the only
        // way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Optional
    @OnClick({R.id.download, R.id.cancle})
    public void OnClick(View view) {
        if (!Utils.isFastClick()) {
            switch (view.getId()) {
                case R.id.cancle:
                    dismiss();
                    break;
                case R.id.download:
                    // The dialog is not dismissed here, so closing it after this choice is up to
                    // the listener.
                    myClickListener.onItemClick(0,"","");
                    break;
            }
        }
    }
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        // The width is the display width minus whatever Utils.dip2px returns for 80. For example,
        // if that is 240, a 1080 px wide display gives 1080 - 240 = 840 px.
        params.width = width - Utils.dip2px(context,80);
        getWindow().setAttributes(params);
    }
}
