/*
 * Dialog that shows one rule text under a fixed title and closes when sure is tapped. The
 * constructor only stores the text, and onCreate places it into the shared text layout. show()
 * sizes the window after the base class has shown it.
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

/**
 * Shows the rules of a live match; sure closes it.
 */
public class RuleDialog extends Dialog {
    /**
     * show() casts this to Activity, so it must be an Activity or show() throws
     * ClassCastException.
     */
    private Context context;
    private String rule;

    public RuleDialog(Context context, String rule) {
        super(context, R.style.alert_dialog);
        this.context = context;
        this.rule = rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shared_text);
        ((TextView) findViewById(R.id.title)).setText("规则");
        ((TextView) findViewById(R.id.content)).setText(rule);
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context, 80);
        getWindow().setAttributes(lp);
    }
}
