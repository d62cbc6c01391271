/*
 * Update prompt built on the shared text layout. ButterKnife wires its sure button, which opens
 * the download address through ActivityUtil and then closes the dialog.
 */
package towin.xzs.v2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.Utils;

/**
 * Tells that a new version exists; sure opens the download address and closes the dialog.
 */
public class UpdateDialog extends Dialog {
    private Context context;

    public UpdateDialog(Context context) {
        super(context, R.style.alert_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shared_text);
        // Binding must follow setContentView because ButterKnife looks up R.id.sure in the
        // inflated content.
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.title)).setText("发现新版本");
        ((TextView) findViewById(R.id.content)).setText("有新版本可以下载，请更新后使用。");
        ((TextView) findViewById(R.id.sure)).setText("立即更新");
    }

    @Optional
    @OnClick(R.id.sure)
    public void OnClick(View view) {
        // Taps that Utils.isFastClick flags are ignored, so a quick double tap opens the address
        // only once.
        if (Utils.isFastClick()) {
            return;
        }
        ActivityUtil.gotoUri(context, Intent.ACTION_VIEW, Constants.Url.DOWNLOADURL, Intent.FLAG_ACTIVITY_NEW_TASK);
        dismiss();
    }
}
