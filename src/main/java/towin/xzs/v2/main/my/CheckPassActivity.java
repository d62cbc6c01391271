/*
 * Verifies the user with an SMS code before the password screen opens. onCreate reads "from",
 * "havePass" and "phone" from the intent and sends a code at once. Four code boxes pass focus
 * forward as they are filled and back as they are emptied. A successful send starts a 60-second
 * countdown and hides the resend control until the countdown ends. Next joins the four boxes into
 * one code and logs in by SMS, and on code 200 it stores the access token and, for "pass", opens
 * ChangePassActivity with the havePass flag.
 */
package towin.xzs.v2.main.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CodeResult;
import towin.xzs.v2.bean.LoginResultBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;

/**
 * 检查密码
 */
public class CheckPassActivity extends BaseActivity implements HttpView {
    @BindView(R.id.phoneText)
    TextView phoneText;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.secondText)
    TextView secondText;
    @BindView(R.id.code1)
    EditText code1;
    @BindView(R.id.code2)
    EditText code2;
    @BindView(R.id.code3)
    EditText code3;
    @BindView(R.id.code4)
    EditText code4;

    //验证码发送
    private Presenter presenter;
    //手机号码
    private String phoneNumber;
    //来自哪里{@pass密码页面}
    private String fromCondition = "phone";
    //是否有密码
    private boolean havePass = true;
    //倒计时60s
    CountDownTimer timer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59400 ms remaining shows as "59s".
            secondText.setText("收不到短信？"+millisUntilFinished/1000+"s后重发");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the resend control reappears so a new code can be
            // requested.
            getCode.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window so that the focused code box stays visible when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_checkpass);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this,this);

        fromCondition = getIntent().getStringExtra("from");
        havePass = getIntent().getBooleanExtra("havePass",true);
        phoneNumber = getIntent().getStringExtra("phone");
        // Fills the prompt text before the request goes out, so the number is shown even if the
        // send fails.
        phoneText.setText("已向"+phoneNumber+"发送短信验证码");
        //验证码发送
        presenter.send_sms_code(phoneNumber,"change_password");
        code1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text in the first box moves focus to the second, so typing 1, 2, 3, 4 walks
                // across all four boxes.
                if (s.length()>0){
                    code2.requestFocus();
                }
            }
        });
        code2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The middle boxes move forward when filled and back when emptied, so deleting box
                // 2's digit returns focus to box 1.
                if (s.length()>0){
                    code3.requestFocus();
                }else{
                    code1.requestFocus();
                }
            }
        });
        code3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    code4.requestFocus();
                }else{
                    code2.requestFocus();
                }
            }
        });
        code4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last box only moves backward, because there is no box after it.
                if (s.length()==0){
                    code3.requestFocus();
                }
            }
        });
    }

    @Optional
    @OnClick({R.id.back,R.id.getCode,R.id.nextBtn})
    public void onClick(final View view){
        view.setEnabled(false);
        switch (view.getId()){
            //返回键
            case R.id.back:
                finish();
                break;
            //获取短信验证码
            case R.id.getCode:
                presenter.send_sms_code(phoneNumber,"change_password");
                break;
            //下一步
            case R.id.nextBtn:
                // Any empty box blocks the request, and the button is re-enabled at once because
                // the return skips the delayed re-enable.
                if ("".equals(code1.getText().toString()) ||
                        "".equals(code2.getText().toString()) ||
                        "".equals(code3.getText().toString()) ||
                        "".equals(code4.getText().toString())){
                    ToastUtils.showToast(this,"请输入验证码");
                    view.setEnabled(true);
                    return;
                }
                // Joins the four boxes in order; "1", "2", "3" and "4" become "1234".
                String code = code1.getText().toString()+code2.getText().toString()+
                        code3.getText().toString()+code4.getText().toString();
                presenter.login_by_sms(phoneNumber,code,null);
                break;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        },500);
    }

    @Override
    public void success(String result, String tag) {
        switch (tag){
            //验证码
            case "send_sms_code": // the tag InteractorImpl.send_sms_code passes
                CodeResult codeResult = JSON.parseObject(result,CodeResult.class);
                ToastUtils.showToast(this,codeResult.getMsg());
                if (200 == codeResult.getCode()){
                    // The countdown starts only on code 200, so after a failed send the resend
                    // control stays visible for another try.
                    timer.start();
                    getCode.setVisibility(View.GONE);
                }
                break;
            //手机登录
            case "login_by_sms":
                LoginResultBean bean = JSON.parseObject(result,LoginResultBean.class);
                if (200 == bean.getCode()){
                    // The access token is saved under a preferences name and a key that are both
                    // Constants.SharedPreferencesName.token.
                    SharePreferenceUtil.setPrefString(this, Constants.SharedPreferencesName.token,
                            Constants.SharedPreferencesName.token,bean.getData().getAccess_token());
                    //是来自修改密码
                    switch (fromCondition){
                        case "pass":
                            Bundle values = new Bundle();
                            values.putBoolean("havePass",havePass);
                            ActivityUtil.gotoActivity(this,ChangePassActivity.class,values);
                            finish();
                            break;
                    }
                }else{
                    // A toast appears only on failure; a successful login shows no message.
                    ToastUtils.showToast(this,bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void error(String tag, String errorMsg) {

    }

    @Override
    public void end(String tag) {

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown first so that no further tick writes to views after the activity
        // is destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
