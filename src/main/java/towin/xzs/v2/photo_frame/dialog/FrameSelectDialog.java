/*
 * A dialog that docks at the bottom of the screen and offers two choices plus cancel. onCreate
 * inflates dialog_frame_select to fill the dialog and hands the root to initView. initView binds
 * the views through ViewHolder and wires their clicks: each choice first dismisses, then reports
 * its index, 0 or 1, through CallBack. The cancel text and the ded_black area only dismiss. After
 * super.show, show stretches the window to the display width and sets its gravity to the bottom.
 */
package towin.xzs.v2.photo_frame.dialog;

import android.annotation.SuppressLint;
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

public class FrameSelectDialog extends Dialog {
    Activity activity;
    CallBack callBack;

    /**
     * The Activity is kept so that show can read its display width, and the callback must be
     * non-null because both choices call it without a check.
     */
    public FrameSelectDialog(Activity context, CallBack callBack) {
        super(context, R.style.bottom_dialog2);
        this.activity = context;
        this.callBack = callBack;
    }

    boolean no_last2 = false;

    public FrameSelectDialog(Activity context, boolean no_last2, CallBack callBack) {
        super(context, R.style.bottom_dialog2);
        this.activity = context;
        this.no_last2 = no_last2;
        this.callBack = callBack;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any content is set, so this call
        // has to stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with no parent, so its root size comes from the MATCH_PARENT
        // params passed to setContentView.
        @SuppressLint("InflateParams") View dview = getLayoutInflater().inflate(R.layout.dialog_frame_select, null);
        setContentView(dview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(dview);
    }

    /**
     * ButterKnife.bind fills the annotated fields from the given view, so they are set once the
     * constructor returns.
     */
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

    private void initView(View dview) {
        ViewHolder holder = new ViewHolder(dview);


        holder.dp_txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback means the dialog is already closing when the
                // caller acts on the choice.
                dismiss();
                callBack.select(0);
            }
        });
        holder.dp_txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callBack.select(1);
            }
        });
        holder.md_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        holder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    @Override
    public void show() {
        super.show();

        // The attributes are changed after super.show and then written back with setAttributes, so
        // the new width and gravity take effect on the shown window.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);


    }


    /**
     * For example, tapping dp_txt2 calls select(1), and cancel makes no call at all.
     */
    public  interface CallBack{
        /**
         *  button 按钮 第一个为[0]  第二个为[1]
          */
        void select(int button);
    }


}
