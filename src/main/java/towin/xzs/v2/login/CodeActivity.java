/*
 * Handles the SMS-code step of two flows chosen by intent extras: logging in with a phone number,
 * or deleting the account when log_off is true. onCreate reads the extras, requests a code and
 * wires the same hidden-field input as the phone-change screen, where code_tr's text is copied
 * into the boxes of code_body. There is no confirm button: once the code fills every box,
 * setInput2Text submits it at once. Replies arrive in success and error by request tag. A login
 * stores the user id and token and then returns RESULT_OK or opens MainActivity; a deletion clears
 * the session.
 */
package towin.xzs.v2.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CodeBean;
import towin.xzs.v2.bean.WxLoginBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.main.MainActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class CodeActivity  extends BaseActivity implements HttpView {

    @BindView(R.id.ln_back)
    ImageView ln_back;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.code_body)
    AutoLinearLayout code_body;
    @BindView(R.id.code_error_tx)
    TextView code_error_tx;
    @BindView(R.id.code_rbody)
    AutoRelativeLayout code_rbody;
    @BindView(R.id.code_tr)
    EditText code_tr;


    /**
     * Created once in onCreate, before sendEmsCode and any typed code, neither of which checks it
     * for null.
     */
    private Presenter presenter;
    /**
     * Taken from the "phone" extra and used for the code request and for login, but not passed to
     * log_off.
     */
    private String phoneNumber="";
    /**
     * Set from the "log_off" extra; when true, a full code deletes the account instead of logging
     * in.
     */
    private boolean log_off=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);

        // Decides whether a successful login returns to the caller with RESULT_OK or opens
        // MainActivity.
        back_for = getIntent().getBooleanExtra("back_for",false);

        ln_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter = new PresenterImpl(this,this);
        phoneNumber = getIntent().getStringExtra("phone");
        log_off = getIntent().getBooleanExtra("log_off",false);
        sendEmsCode();
        initCtrl();
    }

    private void initCtrl() {
        // Taps on the box row, its container or a single box refocus the hidden field and show the
        // keyboard; the touch listeners return false so that clicks still fire.
        code_body.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                code_tr.requestFocus();
                code_tr.requestFocusFromTouch();
                SoftInputMethodUtil.showSoftInput(view.getContext(),code_tr);
                return false;
            }
        });
        code_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                code_tr.requestFocus();
                code_tr.requestFocusFromTouch();
                SoftInputMethodUtil.showSoftInput(view.getContext(),code_tr);
            }
        });
        code_rbody.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                code_tr.requestFocus();
                code_tr.requestFocusFromTouch();
                SoftInputMethodUtil.showSoftInput(view.getContext(),code_tr);
                return false;
            }
        });
        code_rbody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                code_tr.requestFocus();
                code_tr.requestFocusFromTouch();
                SoftInputMethodUtil.showSoftInput(view.getContext(),code_tr);
            }
        });

        for (int i=0;i<code_body.getChildCount();i++){
            code_body.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    code_tr.requestFocus();
                    code_tr.requestFocusFromTouch();
                    SoftInputMethodUtil.showSoftInput(view.getContext(),code_tr);
                }
            });
        }

        code_tr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit clears earlier error text, so the message for a rejected code
                // disappears once the user retypes.
                code_error_tx.setText("");
                setInput2Text(code_tr.getText().toString().trim());
            }
        });


        // The 300 ms delay runs the focus and keyboard request after onCreate has returned.
        code_tr.postDelayed(new Runnable() {
            @Override
            public void run() {
                code_tr.requestFocus();
                code_tr.requestFocusFromTouch();
                SoftInputMethodUtil.showSoftInput(CodeActivity.this,code_tr);
            }
        },300);
    }
    StringBuilder builder = new StringBuilder();


    /**
     * Submits on every text change whose trimmed length equals the box count, so deleting and
     * retyping the last digit sends the code again. A longer paste never submits, because the
     * lengths are not equal. Example with six boxes: "12345" fills five boxes and sends nothing;
     * typing "6" sends "123456".
     */
    private void setInput2Text(String tr) {
        for (int i=0;i<code_body.getChildCount();i++){
            TextView child = (TextView) code_body.getChildAt(i);
            String value = "";
            if (i>=tr.length()){
                child.setBackgroundResource(R.drawable.corners_code_normal);
            }else {
                value = String.valueOf(tr.charAt(i));
                child.setBackgroundResource(R.drawable.corners_code);
            }
            child.setText(value);
        }
        if (tr.length()==code_body.getChildCount()){
            if (log_off){
                log_off(tr);
            }else
                LoginByCode(tr);
        }
    }

    @Override
    public void error(String tag, String msg) {
        // tag is matched against the same request tags that success receives.
        switch (tag){
            case "send_sms_code":

                // Failures of the code request are not shown to the user.
                break;
            case "login_by_sms":
                // "cancel", "failure" and "net_error" are only logged. Any other non-empty msg is
                // shown under the boxes, where the next edit clears it.
                if ("cancel".equals(msg) || "failure".equals(msg) || "net_error".equals(msg)) {
                } else {
                    if (!StringCheck.isEmptyString(msg))
                        code_error_tx.setText(msg);

                }
                LogerUtil.e(msg);
                break;
            case "log_off":
                // A failed deletion shows a fixed toast and logs msg.
                ToastUtils.showToast(this,"账号注销失败");
                LogerUtil.e(msg);
                break;
        }
    }

    @Override
    public void success(String result, String tag) {
        switch (tag){
            case "send_sms_code":
                CodeBean bean = GsonParse.parseJson(result,CodeBean.class);
                // Only a 200 reply replaces the message text.
                if (bean.getCode() == 200) {
                    message.setText(bean.getMsg());
                }
                break;
            case "login_by_sms":
                WxLoginBean loginBean= GsonParse.parseJson(result,WxLoginBean.class);
                // A non-200 reply or one without data changes nothing, and the code stays in the
                // boxes until the user edits it.
                if (loginBean.getCode()==200){
                    SoftInputMethodUtil.hideSoftInput(this,getWindow().getDecorView().getWindowToken());
                    WxLoginBean.DataBean dataBean = loginBean.getData();
                    if (dataBean!=null){
                        // The user id is saved as text in preferences, and the token and logged-in
                        // flag go to the application object, all before leaving this screen.
                        SharePreferenceUtil.setPrefString(this, "user", "userID", dataBean.getUser_id() + "");
                        MyApplication.getInstance().setToken(dataBean.getAccess_token());
                        MyApplication.getInstance().setLogin(true);

                        // When back_for is true the caller gets RESULT_OK and this screen closes;
                        // otherwise MainActivity opens with the refresh flags.
                        if (back_for) {
                            setResult(RESULT_OK);
                            finish();
                        }else{
                            Bundle bundle1 = new Bundle();
                            bundle1.putBoolean("flush",true);
                            bundle1.putBoolean("loginBack",true);
                            bundle1.putBoolean("isPush",false);
                            ActivityUtil.gotoActivity(this,MainActivity.class,bundle1);
                        }

                    }
                }
                break;
            case "log_off":
                CodeBean bean2 = GsonParse.parseJson(result,CodeBean.class);
                // An unparseable reply is ignored, and a non-200 code also leaves the screen as it
                // is.
                if (bean2==null) return;
                if (bean2.getCode() == 200) {
                    SoftInputMethodUtil.hideSoftInput(this,getWindow().getDecorView().getWindowToken());
                    ToastUtils.showToast(this,"账号注销成功");
                    logoff2Main();
                }
                break;
        }
    }

    private void sendEmsCode() {
        // The type "login" is sent for both flows, including account deletion.
        presenter.send_sms_code(phoneNumber,"login");
    }

    private void LoginByCode(String yzm) {
        presenter.login_by_sms(phoneNumber,yzm,null);
    }

    private void log_off(String yzm){
        // Sends only the code, without phoneNumber.
        presenter.log_off(yzm);
    }


    @Override
    public void end(String tag) {

    }

    /**
     * Defaults to false until onCreate reads the "back_for" extra.
     */
    boolean back_for = false;

    /**
     * Clears the logged-in flag, the token and the shared user id before opening MainActivity.
     * Unlike the login path, no loginBack flag is passed.
     */
    private void logoff2Main(){
        MyApplication.getInstance().setLogin(false);
        MyApplication.getInstance().setToken("");
        Constants.LIVE.USER_ID="";
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("flush",true);
        bundle1.putBoolean("isPush",false);
        ActivityUtil.gotoActivity(this,MainActivity.class,bundle1);
    }
}
