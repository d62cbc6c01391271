/*
 * Shows a bottom-anchored panel of action rows and forwards taps to a CallBack. The constructor
 * only stores three display flags and the callback. onCreate inflates the layout, binds it through
 * ViewHolder and hands it to initView, which turns the flags into visibility, icons and enabled
 * state and wires each row. show() then stretches the window across the display and pins it to the
 * bottom. isTop is shared state: it sets the first look of the dm_lab21 row and is flipped by that
 * row's listener while the dialog stays open.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;

public class MoreDialog extends Dialog {
    Activity activity;
    /**
     * showUnImage hides dm_top_body, grays the icons and disables dm_lab21 and dm_lab23; showctrl
     * shows or hides dm_ctrl_body; isTop picks the starting label of dm_lab21.
     */
    boolean showUnImage = false, showctrl, isTop;
    /**
     * Must be non-null before any action row is tapped, since those listeners call it directly.
     */
    CallBack callBack;

    public MoreDialog(Activity context, boolean showUnImage, boolean showctrl, boolean isTop, CallBack callBack) {
        super(context, R.style.bottom_dialog2);
        this.activity = context;
        this.showUnImage = showUnImage;
        this.showctrl = showctrl;
        this.isTop = isTop;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView, because Android refuses feature requests once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_more, null);//获取自定义布局
        // Inflating with a null parent drops the root's layout params from the XML, so
        // MATCH_PARENT in both directions is given here.
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    private void initView(View view) {
        ViewHolder h = new ViewHolder(view);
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
        if (showctrl) {
            h.dm_ctrl_body.setVisibility(View.VISIBLE);
        } else {
            h.dm_ctrl_body.setVisibility(View.GONE);
        }
        // With showUnImage the icon chosen here is replaced again just below, while the text
        // stays.
        if (isTop) {
            h.lab21_txt.setText("取消置顶");
            h.lab21_img.setImageResource(R.mipmap.icon_clean_top);
        } else {
            h.lab21_txt.setText("置顶");
            h.lab21_img.setImageResource(R.mipmap.icon_2top);
        }
        // Disabled rows do not deliver taps, so in this mode the set2top and copylink listeners
        // attached below are never reached.
        if (showUnImage) {
            h.dm_top_body.setVisibility(View.GONE);
            h.lab1_img.setImageResource(R.mipmap.icon_wx1_un);
            h.lab2_img.setImageResource(R.mipmap.icon_wx2_un);
            h.lab3_img.setImageResource(R.mipmap.icon_qq_un);
            h.lab4_img.setImageResource(R.mipmap.icon_wb_un);
            h.lab21_img.setImageResource(R.mipmap.icon_2top_un);
            h.lab23_img.setImageResource(R.mipmap.icon_2link_un);
            h.dm_lab21.setClickable(false);
            h.dm_lab21.setEnabled(false);
            h.dm_lab23.setClickable(false);
            h.dm_lab23.setEnabled(false);
        } else {
            h.dm_top_body.setVisibility(View.VISIBLE);
            h.lab1_img.setImageResource(R.mipmap.icon_wx1_4dialog);
            h.lab2_img.setImageResource(R.mipmap.icon_wx2_4dialog);
            h.lab3_img.setImageResource(R.mipmap.icon_qq_4dialog);
            h.lab4_img.setImageResource(R.mipmap.icon_wb_4dialog);
            h.lab21_img.setImageResource(isTop ? R.mipmap.icon_clean_top : R.mipmap.icon_2top);
            h.lab23_img.setImageResource(R.mipmap.icon_2link);
            h.dm_lab21.setClickable(true);
            h.dm_lab21.setEnabled(true);
            h.dm_lab23.setClickable(true);
            h.dm_lab23.setEnabled(true);
        }
        // The first two rows differ only in the flag passed to share2WX, false for dm_lab1 and
        // true for dm_lab2.
        h.dm_lab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.share2WX(false);
                dismiss();
            }
        });
        h.dm_lab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.share2WX(true);
                dismiss();
            }
        });
        h.dm_lab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        h.dm_lab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The dialog stays open and flips isTop itself right after set2top, with no result from
        // the callback. For example, opened with isTop false the row reads 置顶; one tap calls
        // set2top, isTop becomes true, and the row turns to 取消置顶 with icon_clean_top.
        h.dm_lab21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.set2top();
                isTop = !isTop;
                if (isTop) {
                    h.lab21_txt.setText("取消置顶");
                    h.lab21_img.setImageResource(R.mipmap.icon_clean_top);
                } else {
                    h.lab21_txt.setText("置顶");
                    h.lab21_img.setImageResource(R.mipmap.icon_2top);
                }
            }
        });
        // Of the rows that reach the callback, only dm_lab1, dm_lab2 and dm_lab24 dismiss the
        // dialog.
        h.dm_lab22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.download2album();
            }
        });
        h.dm_lab23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.copylink();
            }
        });
        h.dm_lab24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.delet();
                dismiss();
            }
        });

    }

    @Override
    public void show() {
        // Runs after super.show() on every show, so the window is set to the display's full width
        // and to the bottom edge; height is not touched.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes(); //获取dialog的对应的参数
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth(); //设置全屏
        getWindow().setGravity(Gravity.BOTTOM);//设置下对齐
        getWindow().setAttributes(params); //设置dialog的属性
    }

    /**
     * Implemented by the opener; each method returns nothing, so the dialog cannot tell whether an
     * action succeeded.
     */
    public interface CallBack {
        void share2WX(boolean toTimeline);

        void share2QQ();

        void shareWeibo();

        void set2top();

        void download2album();

        void copylink();

        void delet();
    }

    /**
     * ButterKnife.bind finds MoreDialog$ViewHolder_ViewBinding by this class's binary name plus
     * _ViewBinding, so renaming or moving the class breaks the pairing.
     */
    static class ViewHolder {
        @BindView(R.id.dm_top_body)
        LinearLayout dm_top_body;
        @BindView(R.id.dm_ctrl_body)
        LinearLayout dm_ctrl_body;
        @BindView(R.id.lab1_img)
        ImageView lab1_img;
        @BindView(R.id.dm_lab1)
        LinearLayout dm_lab1;
        @BindView(R.id.lab2_img)
        ImageView lab2_img;
        @BindView(R.id.dm_lab2)
        LinearLayout dm_lab2;
        @BindView(R.id.lab3_img)
        ImageView lab3_img;
        @BindView(R.id.dm_lab3)
        LinearLayout dm_lab3;
        @BindView(R.id.lab4_img)
        ImageView lab4_img;
        @BindView(R.id.dm_lab4)
        LinearLayout dm_lab4;
        @BindView(R.id.lab21_img)
        ImageView lab21_img;
        @BindView(R.id.lab21_txt)
        TextView lab21_txt;
        @BindView(R.id.dm_lab21)
        LinearLayout dm_lab21;
        @BindView(R.id.lab22_img)
        ImageView lab22_img;
        @BindView(R.id.dm_lab22)
        LinearLayout dm_lab22;
        @BindView(R.id.lab23_img)
        ImageView lab23_img;
        @BindView(R.id.dm_lab23)
        LinearLayout dm_lab23;
        @BindView(R.id.lab24_img)
        ImageView lab24_img;
        @BindView(R.id.dm_lab24)
        LinearLayout dm_lab24;
        @BindView(R.id.md_cancel)
        TextView md_cancel;
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;

        /**
         * The Unbinder that bind returns is not stored, so these fields stay set for as long as
         * the listeners that capture the holder.
         */
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
