/*
 * Shows an update prompt that back and outside taps can't cancel. A download click that isn't
 * flagged as a fast repeat first calls MarkerHelper.jump2Marker4Update and stops if it returns
 * true. Otherwise it opens the download address with ACTION_VIEW in a new task.
 */
package towin.xzs.v2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.MarkerHelper;
import towin.xzs.v2.Utils.Utils;

@Deprecated
public class UpdateNewDialog extends Dialog {
    private Context context;

    public UpdateNewDialog(Context context) {
        super(context, R.style.alert_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_new);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Optional
    @OnClick(R.id.download)
    public void OnClick(View view) {
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.download:
                //集市升级
                if (MarkerHelper.jump2Marker4Update(getContext())) {
                    return;
                }
                // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
                // Activity. The dialog stays open afterwards, since neither branch dismisses it.
                ActivityUtil.gotoUri(context, Intent.ACTION_VIEW, Constants.Url.DOWNLOADURL, Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

}
