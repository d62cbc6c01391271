/*
 * Lets the user pick a sex from two radio buttons and reports the choice as "1" or "0". The first
 * child stands for 1 and the second for every other value. So sex 1 preselects child 0, while 0 or
 * 2 preselect child 1. The dialog cannot be canceled by touch or back, and only the cancle button
 * closes it.
 */
package towin.xzs.v2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.listener.MyOnClick;

@Deprecated
public class ChangeSexDialog extends Dialog {
    private MyOnClick myClickListener;
    @BindView(R.id.radioGroup) public RadioGroup radioGroup;
    private int sex;

    public ChangeSexDialog(Context context, int sex, MyOnClick myClickListener) {
        super(context, R.style.alert_dialog);
        this.sex=sex;
        this.myClickListener=myClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_changesex);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ((RadioButton)radioGroup.getChildAt(sex!=1?1:0)).setChecked(true);
    }

    @OnClick({R.id.sure, R.id.cancle})
    @Optional
    public void OnClick(View view) {
        // Clicks that come too soon after the previous one are ignored.
        if(Utils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.sure:
                // Sends "1" if the first button is checked and "0" otherwise. An initial value of
                // 2 therefore comes back as "0" when confirmed unchanged.
                int sex=((RadioButton)radioGroup.getChildAt(0)).isChecked()?1:0;
                myClickListener.onItemClick(0,sex+"","");
                break;
            case R.id.cancle:
                // Unlike the nickname dialog, this uses cancel, so any OnCancelListener runs
                // before the dialog is dismissed.
                this.cancel();
                break;
        }
    }



    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);
    }
}
