/*
 * Asks the user to download an update, optionally letting them decline. When isMust is true, back
 * and outside taps can't close the dialog, and the cancel text and its divider are hidden, so
 * download is the only button left. Otherwise both are shown and the dialog is cancelable.
 * Download cancels the dialog and then runs the given Runnable.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Utils;

public class UpdateCancleDialog extends Dialog {
    Runnable runnable;
    private final Context context;
    private final boolean isMust;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.line)
    View line;

    public UpdateCancleDialog(Context context, boolean isMust, Runnable runnable) {
        super(context, R.style.alert_dialog);
        this.context = context;
        this.isMust = isMust;
        this.runnable = runnable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_cancle);
        // Binding comes after setContentView so the layout's views exist when they are looked up.
        ButterKnife.bind(this);
        if (isMust) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            cancle.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            cancle.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    @Optional
    @OnClick({R.id.download, R.id.cancle})
    public void OnClick(View view) {
        // Clicks that Utils.isFastClick flags are dropped before any branch runs.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.download:
                cancel();
                runnable.run();
                break;
            case R.id.cancle:
                cancel();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width leaves 80 dp of margin in total; e.g. at 3 px per dp on a 1080-px screen it
        // becomes 1080 - 240 = 840 px. The cast requires the context to be an Activity.
        params.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth()
                - Utils.dip2px(context, 80.0F);
        getWindow().setAttributes(params);
    }

}
