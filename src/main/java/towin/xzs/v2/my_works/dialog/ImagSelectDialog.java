/*
 * Shows a full-width dialog anchored to the bottom of the screen, offering two choices and two
 * ways to close. Clicking the first text calls CallBack.photo and clicking the second calls
 * CallBack.album, and each then dismisses the dialog. The cancel text and the background layer
 * only dismiss it. Views are bound in onCreate, which Dialog runs on the first show, and show
 * sizes the window after that.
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

public class ImagSelectDialog extends Dialog {
    Activity activity;
    /**
     * Click handlers call the callback without a null check, so callers must pass a non-null one.
     */
    public ImagSelectDialog(Activity act, CallBack callBack) {
        super(act, R.style.bottom_dialog2);
        this.activity = act;
        this.callBack=callBack;
        }
        CallBack callBack;
        public interface CallBack {
        void photo();

        void album();
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request has to come before setContentView, because Android rejects feature
        // requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_photo_new, null);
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
                ImagSelectDialog.this.callBack.photo();
                ImagSelectDialog.this.dismiss();
            }
        });
        viewHolder.dp_txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagSelectDialog.this.callBack.album();
                ImagSelectDialog.this.dismiss();
            }
        });
        viewHolder.md_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagSelectDialog.this.dismiss();
         }
        });
        viewHolder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagSelectDialog.this.dismiss();;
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
