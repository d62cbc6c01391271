/*
 * Shows a full-width dialog anchored to the bottom of the screen, offering two choices and two
 * ways to close. Clicking the first text calls CallBack.copy and clicking the second calls
 * CallBack.edit, and each then dismisses the dialog. The cancel text and the background layer only
 * dismiss it. Views are bound in onCreate, which Dialog runs on the first show, and show sizes the
 * window after that.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;

public class CopySelectDialog extends Dialog {
    Activity activity;
    /**
     * Click handlers call the callback without a null check, so callers must pass a non-null one.
     */
    public CopySelectDialog(Activity act, CallBack callBack) {
        super(act, R.style.bottom_dialog2);
        this.activity = act;
        this.callBack=callBack;
    }

    CallBack callBack;
    public interface CallBack {
        void copy();

        void edit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request has to come before setContentView, because Android rejects feature
        // requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_copy_new, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    static class ViewHolder {
        @BindView(R.id.dp_txt1)
        TextView dp_txt1;
        @BindView(R.id.dp_txt2)
        TextView dp_txt2;
        @BindView(R.id.md_cancel)
        TextView md_cancel;
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initView(View v) {
        ViewHolder viewHolder=new ViewHolder(v);

        viewHolder.dp_txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the dialog is still showing while it runs.
                CopySelectDialog.this.callBack.copy();
                CopySelectDialog.this.dismiss();
            }
        });
        viewHolder.dp_txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopySelectDialog.this.callBack.edit();
                CopySelectDialog.this.dismiss();
            }
        });
        viewHolder.md_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopySelectDialog.this.dismiss();
            }
        });
        viewHolder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopySelectDialog.this.dismiss();;
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width comes from the display of the activity given to the constructor, so the dialog
        // spans the whole screen width.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(lp);
    }

}
