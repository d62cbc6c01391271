/*
 * A dialog that asks the user to confirm or refuse, and reports the answer through CallBack.
 * onCreate inflates dialog_change_phone and binds its views through ViewHolder, and initView wires
 * the buttons. do_ok calls ok and then dismisses, do_out calls cancel and then dismisses, and a
 * tap on ded_black only dismisses, so neither callback runs. show widens the window to the display
 * width and centres it. callBack is not checked for null, so it must be set before either button
 * is tapped.
 */
package towin.xzs.v2.student_pass.dialog;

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

public class ChangePhoneDialog extends Dialog {
    Activity activity;
    CallBack callBack;
    ViewHolder holder;

    public ChangePhoneDialog(Activity activity, CallBack callBack) {
        super(activity, R.style.bottom_dialog);
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_change_phone, null);
        // Match-parent lets the root fill the window, which show later makes as wide as the
        // screen.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    private void initView(View view) {
        holder = new ViewHolder(view);
        holder.do_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ok();
                ChangePhoneDialog.this.dismiss();
            }
        });
        holder.do_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                ChangePhoneDialog.this.dismiss();
            }
        });
        holder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without reporting anything, so the caller gets neither ok nor cancel.
                dismiss();
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // Read after super.show(), so the width and gravity set here override what the style gave
        // the shown window.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();  //获取对话框当前的参数值
        // Display width in pixels; copied as the window width so the dialog spans the whole
        // screen.
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        lp.width = screenWidth;
        this.getWindow().setGravity(Gravity.CENTER); //设置窗口居中
        this.getWindow().setAttributes(lp);
    }

    /**
     * The fields are filled by ChangePhoneDialog$ViewHolder_ViewBinding when ButterKnife.bind runs
     * in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.do_out)
        TextView do_out;
        @BindView(R.id.do_ok)
        TextView do_ok;
        @BindView(R.id.loading_body)
        LinearLayout loading_body;
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack {
        void ok();

        void cancel();
    }
}
