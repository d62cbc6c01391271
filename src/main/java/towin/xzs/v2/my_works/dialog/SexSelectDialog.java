/*
 * Lets the user pick one of two options in a bottom panel and reports the choice as a boolean.
 * onCreate inflates dialog_sex_new and wires the rows: dp_txt1 sends sex(true) and dp_txt2 sends
 * sex(false), each then dismissing. Cancel and the backdrop only dismiss, so closing that way
 * reports nothing. show() stretches the window across the display and pins it to the bottom.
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

public class SexSelectDialog extends Dialog {
    Activity activity;
    /**
     * Must be non-null before either option is tapped.
     */
    CallBack callBack;

    public SexSelectDialog(Activity context, CallBack callBack) {
        super(context, R.style.bottom_dialog2);
        this.activity = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, or Android refuses the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_sex_new, null);//获取自定义布局
        // The null parent used when inflating discards the root's XML layout params, so full-size
        // params are given here.
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    private void initView(View view) {
        ViewHolder h = new ViewHolder(view);
        h.dp_txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is sent before dismiss, while the dialog is still showing.
                callBack.sex(true);
                dismiss();
            }
        });
        h.dp_txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.sex(false);
                dismiss();
            }
        });
        h.md_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        h.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Sizing runs after super.show() on every show; width becomes the display width and height
        // is left unchanged.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes(); //获取dialog的对应的参数
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth(); //设置全屏
        getWindow().setGravity(Gravity.BOTTOM);//设置下对齐
        getWindow().setAttributes(params); //设置dialog的属性
    }

    public interface CallBack {
        void sex(boolean isMale);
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

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
