/*
 * Shows a centred, full-width dialog with a text field prefilled from the string given to the
 * constructor. The OK text passes the field's current text to CallBack.comit and then dismisses;
 * the cancel text and the background layer only dismiss. The holder is built in onCreate, which
 * runs on the first show. Before that, getEditView returns null; afterwards it returns the bound
 * EditText.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.nj_english.StringCheck;

public class EditTextDialog extends Dialog {
    Activity activity;
    ViewHolder holder;
    String string;

    /**
     * str is only put into the field when StringCheck.isEmptyString reports that it is not empty.
     */
    public EditTextDialog(Activity act, String str, CallBack callBack) {
        super(act, R.style.bottom_dialog3);
        this.activity = act;
        this.string = str;
        this.callBack = callBack;
    }

    CallBack callBack;

    public interface CallBack {
        void comit(String str);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_edit, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    static class ViewHolder {
        @BindView(R.id.dl_edit)
        EditText dl_edit;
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

    private void initView(View v) {
        holder = new ViewHolder(v);
        if (!StringCheck.isEmptyString(string)) {
            holder.dl_edit.setText(string);
            // This places the cursor after the last character so that typing continues at the end;
            // for "abc" the selection is 3.
            holder.dl_edit.setSelection(string.length());
        }
        holder.do_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed exactly as typed, with no trimming, and comit is called even
                // when the text is empty.
                String s = holder.dl_edit.getText().toString();
                callBack.comit(s);
                EditTextDialog.this.dismiss();
            }
        });
        holder.do_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTextDialog.this.dismiss();
            }
        });
        holder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTextDialog.this.dismiss();
                ;
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // This runs after super.show, by which point onCreate has already run on the first show.
        // The width is the display width of the activity.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
    }

    /**
     * Returns null until onCreate has run, which means before the first show; callers that need
     * the field must show the dialog first.
     */
    public EditText getEditView(){
        if(holder==null){
            return null;
        }else{
            return holder.dl_edit;
        }
    }


}
