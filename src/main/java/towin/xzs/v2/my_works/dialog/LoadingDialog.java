/*
 * Shows a centred dialog that spans the screen width and holds the dialog_loading layout. It has
 * no click handling and no callback, so callers open it with show and close it with dismiss.
 */
package towin.xzs.v2.my_works.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import towin.xzs.v2.R;

public class LoadingDialog extends Dialog {
    Activity activity;

    public LoadingDialog(Activity act) {
        super(act, R.style.dialog_defult);
        this.activity = act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView, which Android enforces.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_loading, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    private void initView(View v) {
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width comes from the activity given to the constructor. It is applied after
        // super.show, by which point onCreate has run.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
    }

}
