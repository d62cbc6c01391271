/*
 * Shows a bottom-anchored dialog with three actions on an image: two kinds of sharing and saving
 * to the album. The caller supplies a CallBack at construction. onCreate inflates the layout,
 * binds it through ViewHolder and attaches click handlers. Each action row calls one CallBack
 * method and then dismisses. The cancel text and the ded_black area only dismiss. show lets the
 * parent create and show the window first, then stretches it to the screen width and pins it to
 * the bottom.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;

public class ImageMoreDialog extends Dialog {
    Activity activity;
    CallBack callBack;

    public ImageMoreDialog(Activity activity, CallBack callBack) {
        super(activity, R.style.bottom_dialog2);

        this.activity = activity;
        this.callBack = callBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this has to precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = getLayoutInflater().inflate(R.layout.dialog_img_more, null);
        // MATCH_PARENT on both sides makes the inflated root fill the whole dialog window instead
        // of wrapping its content.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        initView(view);
    }

    private void initView(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.md_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        viewHolder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        viewHolder.dm_lab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, while the dialog is still showing. The two
                // share rows differ only in the timeLine flag they pass.
                callBack.share2WX(false);
                ImageMoreDialog.this.dismiss();
            }
        });

        viewHolder.dm_lab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.share2WX(true);
                ImageMoreDialog.this.dismiss();
            }
        });

        viewHolder.dm_lab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving uses the same order: the callback runs first, then the dialog closes.
                callBack.download2album();
                ImageMoreDialog.this.dismiss();
            }
        });

    }

    @Override
    public void show() {
        // The parent show runs first. The width and gravity set afterwards replace what the theme
        // gave the window.
        super.show();
        //设置窗口宽度为充满全屏
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //获取screenWidth
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        //将属性设置给窗体
        getWindow().setGravity(Gravity.BOTTOM);
        // params is a copy held by this method, so the new width only takes effect when it is
        // written back here.
        getWindow().setAttributes(params);
    }

    /**
     * Holds the five views. The constructor's bind call fills these fields, so they are usable as
     * soon as the holder exists.
     */
    static class ViewHolder {
        @BindView(R.id.dm_lab1)
        LinearLayout dm_lab1;
        @BindView(R.id.dm_lab2)
        LinearLayout dm_lab2;
        @BindView(R.id.dm_lab3)
        LinearLayout dm_lab3;
        @BindView(R.id.md_cancel)
        TextView md_cancel;
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the caller. share2WX receives false from the first row and true from the
     * second.
     */
    public interface CallBack {
        void share2WX(boolean timeLine);

        void download2album();
    }
}
