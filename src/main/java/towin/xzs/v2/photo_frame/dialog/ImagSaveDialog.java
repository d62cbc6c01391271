/*
 * Builds the dialog for choosing how to save a picture, in which every choice becomes a type and
 * size pair. The no_last2 flag can only be set through the three-argument constructor. initView
 * reads it while onCreate runs, so it decides once per dialog whether dp_txt4 and dp_txt5 appear.
 * onCreate inflates dialog_photo_save, binds the views through ViewHolder and wires the clicks.
 * show then widens the window to the display width and moves it to the bottom.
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

/**
 * Bottom save dialog with up to five choices. Each passes a type and a size value to CallBack;
 * cancel and ded_black close it without calling back.
 */
public class ImagSaveDialog extends Dialog {
    Activity activity;
    CallBack callBack;

    /**
     * This constructor leaves no_last2 false, so all five choices stay visible.
     */
    public ImagSaveDialog(Activity context, CallBack callBack) {
        super(context, R.style.bottom_dialog2);
        this.activity = context;
        this.callBack = callBack;
    }

    /**
     * Setting this flag after onCreate has run has no effect, because the visibility is applied
     * only in initView.
     */
    boolean no_last2 = false;

    public ImagSaveDialog(Activity context, boolean no_last2, CallBack callBack) {
        super(context, R.style.bottom_dialog2);
        this.activity = context;
        this.no_last2 = no_last2;
        this.callBack = callBack;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView adds content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated without a parent, and the MATCH_PARENT params in the next call
        // decide its size.
        @SuppressLint("InflateParams") View dview = getLayoutInflater().inflate(R.layout.dialog_photo_save, null);
        setContentView(dview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(dview);
    }

    static class ViewHolder {

        @BindView(R.id.dp_txt1)
        TextView dp_txt1;
        @BindView(R.id.dp_txt2)
        TextView dp_txt2;
        @BindView(R.id.dp_txt3)
        TextView dp_txt3;
        @BindView(R.id.dp_txt4)
        TextView dp_txt4;
        @BindView(R.id.dp_txt5)
        TextView dp_txt5;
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
        // Both branches set the visibility explicitly, so the result does not depend on the
        // layout's default. For example, with no_last2 true only sizes 700, 1500 and 3000 of type
        // 0 can be picked, and the callback never receives type 1 or 2.
        if (no_last2) {
            holder.dp_txt4.setVisibility(View.GONE);
            holder.dp_txt5.setVisibility(View.GONE);
        } else {
            holder.dp_txt4.setVisibility(View.VISIBLE);
            holder.dp_txt5.setVisibility(View.VISIBLE);
        }
        holder.dp_txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every choice dismisses the dialog before calling back, so the caller's work
                // begins with the dialog already closing.
                dismiss();
                // The three type 0 choices differ only in size: 700, 1500 or 3000. Types 1 and 2
                // always pass 3000.
                callBack.select(0, 700);
            }
        });
        holder.dp_txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callBack.select(0, 1500);
            }
        });
        holder.dp_txt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callBack.select(0, 3000);
            }
        });
        holder.dp_txt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // This choice, like dp_txt5, exists only when no_last2 is false.
                callBack.select(1, 3000);
            }
        });
        holder.dp_txt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callBack.select(2,3000);
            }
        });
        // Cancel and the ded_black area close the dialog without calling select.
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

        // These attributes are changed after super.show and written back, so the full display
        // width and bottom gravity apply to the visible window.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);


    }


    public  interface CallBack{
        /***
         * @param type 类型 [0] [1] [2]
         * @param size resolution
         */
        void select(int type, int size);
    }


}
