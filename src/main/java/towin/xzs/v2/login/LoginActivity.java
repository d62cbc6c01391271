/*
 * Login screen offering WeChat login and one-tap phone login, both allowed only while the
 * agreement checkbox is ticked. A WeChat tap sends an auth request, and a broadcast carrying the
 * returned code reaches NetworkChangeReceiver, which calls login_by_wechat. success() then stores
 * the session, or, when the account has no phone (is_phone == 0), runs autoBind so a number is
 * attached through bindPhone. The phone button runs autoLogin, which asks PhoneAuthHelper for a
 * number to pass to login_by_sms and otherwise falls back to NormalLoginActivity. When back_for is
 * set, each completed login ends with setResult(RESULT_OK) and finish instead of opening
 * MainActivity, and OK results from child screens are passed back the same way.
 */
package towin.xzs.v2.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.WxLoginBean;
import towin.xzs.v2.course.view.LoadingDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.main.MainActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.webView.WebViewSimpleActivity;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements HttpView {
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.ln_back)
    ImageView ln_back;
    /**
     * Receives the results of bindPhone, login_by_sms and login_by_wechat through success() and
     * error(), which match on the method name.
     */
    private Presenter presenter;
    private IntentFilter intentFilter;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Replaced with a new helper on each autoBind or autoLogin call, so callbacks from an earlier
     * helper still point at this activity but no longer at this field.
     */
    PhoneAuthHelper authHelper;
    LoadingDialog loading;
    /**
     * Holds the WeChat login data from autoBind until the bindPhone response arrives, when
     * setlogin stores it as the session.
     */
    WxLoginBean.DataBean tempData;
    /**
     * True only when the screen was opened through start(). It is then passed on to child screens
     * so that a finished login returns RESULT_OK up the chain rather than opening MainActivity.
     */
    boolean back_for = false;

    /**
     * Opens the screen for a result with back_for set. CLEAR_TOP together with SINGLE_TOP reuses
     * an instance already in the task and drops the activities above it, instead of stacking a
     * second login screen.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("back_for", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        back_for = getIntent().getBooleanExtra("back_for", false);
        ln_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter = new PresenterImpl(LoginActivity.this, this);
        // MyApplication.tag is a shared static field. The filter below captures its value now, so
        // the receiver listens for the action "wxLogin".
        MyApplication.tag = "wxLogin";
        intentFilter = new IntentFilter();
        intentFilter.addAction(MyApplication.tag);
        networkChangeReceiver = new NetworkChangeReceiver();
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // cannot deliver a code to it. Every registration here is matched by unregisterReceiver in
        // onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(networkChangeReceiver, intentFilter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, not only in onCreate, so the shared tag holds "wxLogin"
        // whenever this screen is in the foreground.
        MyApplication.tag = "wxLogin";
        SoftInputMethodUtil.hideSoftInput(this, getWindow().getDecorView().getWindowToken());
    }

    @Optional
    @OnClick({R.id.yinsiBtn, R.id.xieyiBtn, R.id.phoneLogin, R.id.wxLogin, R.id.al_check_body, R.id.al_check_lab})
    public void OnClick(final View view) {
        // The view is disabled for 500 ms after each tap, so a second tap in that window is
        // ignored. The early returns for an unticked checkbox re-enable it at once, because they
        // skip the delayed re-enable at the end.
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.wxLogin:
                if (!checkbox.isChecked()) {
                    ToastUtils.showToast(this, "请确认已阅读并勾选\"服务协议\"和\"隐私政策\"");
                    view.setEnabled(true);
                    return;
                }
                // Only sends the request. The result is not read here: login continues when a
                // broadcast with action MyApplication.tag hands a "code" extra to
                // NetworkChangeReceiver.
                if (MyApplication.getInstance().getApi().isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "xzsLogin";
                    MyApplication.getInstance().getApi().sendReq(req);
                } else {
                    ToastUtils.showToast(LoginActivity.this, "您还未安装微信客户端");
                }
                break;
            case R.id.phoneLogin:
                if (!checkbox.isChecked()) {
                    ToastUtils.showToast(this, "请确认已阅读并勾选\"服务协议\"和\"隐私政策\"");
                    view.setEnabled(true);
                    return;
                }
                autoLogin();
                break;
            case R.id.al_check_body:
            case R.id.al_check_lab:
                // Tapping the checkbox body or its label toggles the box. The null check matters
                // because the checkbox binding is optional.
                if (checkbox != null) {
                    checkbox.setChecked(!checkbox.isChecked());
                }
                break;
            case R.id.xieyiBtn:
                WebViewSimpleActivity.start(this, "https://app.example/service_agreement", "服务协议");
                break;
            case R.id.yinsiBtn:
                WebViewSimpleActivity.start(this, "https://app.example/licence", "隐私政策");
                break;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
    }

    /**
     * Called when a WeChat account has no phone. The WeChat access token is set as the app token
     * before bindPhone runs, and success() or error() for bindPhone clears it again. If the
     * one-tap helper is unavailable or returns error(), the user is sent to BindPhoneActivity with
     * the bean. If it returns a number, that number goes to bindPhone. Each callback body runs
     * through runOnUiThread, so its UI work happens on the main thread whichever thread the helper
     * calls from.
     */
    private void autoBind(WxLoginBean.DataBean dataBean) {
        tempData = dataBean;
        MyApplication.getInstance().setToken(dataBean.getAccess_token());
        authHelper = new PhoneAuthHelper("绑定其他手机号");
        authHelper.checkAvailable(this, new PhoneAuthHelper.AvailableCallBack() {
            @Override
            public void result(boolean result, String msg, String version) {
                if (result) {
                    authHelper.start2login(LoginActivity.this, new PhoneAuthHelper.CallBack() {
                        @Override
                        public void error() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", dataBean);
                                    if (back_for) {
                                        bundle.putBoolean("back_for", back_for);
                                        ActivityUtil.gotoActivityForResult(LoginActivity.this, BindPhoneActivity.class, bundle, REQUEST_CODE);
                                    } else {
                                        ActivityUtil.gotoActivity(LoginActivity.this, BindPhoneActivity.class, bundle);
                                    }
                                }
                            });
                        }

                        @Override
                        public void error(String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(LoginActivity.this, s);
                                }
                            });
                        }

                        @Override
                        public void loading_ver_token(boolean show) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showLoading(show);
                                }
                            });
                        }

                        @Override
                        public void phone_number(String phone, String token, String version) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.bindPhone(phone, null, version);
                                }
                            });
                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", dataBean);
                    if (back_for) {
                        bundle.putBoolean("back_for", back_for);
                        ActivityUtil.gotoActivityForResult(LoginActivity.this, BindPhoneActivity.class, bundle, REQUEST_CODE);
                    } else {
                        ActivityUtil.gotoActivity(LoginActivity.this, BindPhoneActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Same flow as autoBind, except that the fallback is NormalLoginActivity with no bean, and a
     * number from the helper goes to login_by_sms.
     */
    private void autoLogin() {
        authHelper = new PhoneAuthHelper("其他手机号登录");
        authHelper.checkAvailable(this, new PhoneAuthHelper.AvailableCallBack() {
            @Override
            public void result(boolean result, String msg, String version) {
                if (result) {
                    authHelper.start2login(LoginActivity.this, new PhoneAuthHelper.CallBack() {
                        @Override
                        public void error() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Bundle bundle = new Bundle();
                                    if (back_for) {
                                        bundle.putBoolean("back_for", back_for);
                                        ActivityUtil.gotoActivityForResult(LoginActivity.this, NormalLoginActivity.class, bundle, REQUEST_CODE);
                                    } else {
                                        ActivityUtil.gotoActivity(LoginActivity.this, NormalLoginActivity.class, bundle);
                                    }
                                }
                            });
                        }

                        @Override
                        public void error(String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(LoginActivity.this, s);
                                }
                            });
                        }

                        @Override
                        public void loading_ver_token(boolean show) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showLoading(show);
                                }
                            });
                        }

                        @Override
                        public void phone_number(String phone, String token, String version) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.login_by_sms(phone, null, version);
                                }
                            });
                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    if (back_for) {
                        bundle.putBoolean("back_for", back_for);
                        ActivityUtil.gotoActivityForResult(LoginActivity.this, NormalLoginActivity.class, bundle, REQUEST_CODE);
                    } else {
                        ActivityUtil.gotoActivity(LoginActivity.this, NormalLoginActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Any dialog already present is dismissed before a new one is created, so repeated show calls
     * never stack dialogs. A hide call with no dialog does nothing.
     */
    private void showLoading(boolean isShow) {
        if (isShow) {
            if (loading != null) {
                loading.dismiss();
            }
            loading = new LoadingDialog(this);
            loading.show();
        } else {
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in onCreate. The dialog is dismissed afterwards, so a
        // spinner still showing does not outlive the window.
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Handles only the action set in onCreate. The "code" extra is passed to login_by_wechat
     * unchecked.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            presenter.login_by_wechat(code);
        }

    }

    @Override
    public void error(String method, String msg) {
        // Only a failed bindPhone clears the token, which undoes the temporary WeChat token set in
        // autoBind. Errors from other methods are ignored.
        if ("bindPhone".equals(method)) {
            MyApplication.getInstance().setToken(null);
        }
    }

    @Override
    public void success(String result, String method) {
        if ("login_by_wechat".equals(method)) {
            // An empty or unparseable response, a code other than 200, or missing data all end the
            // flow without any message.
            if (StringCheck.isEmptyString(result))
                return;
            WxLoginBean wxLoginBean = GsonParse.parseJson(result, WxLoginBean.class);
            if (wxLoginBean == null) {
                return;
            }
            if (wxLoginBean.getCode() == 200) {
                WxLoginBean.DataBean dataBean = wxLoginBean.getData();
                if (dataBean != null) {
                    // is_phone == 0 sends the user to the phone-binding flow. Any other value logs
                    // the user in directly.
                    if (dataBean.getIs_phone() == 0) {
                        autoBind(dataBean);
                    } else {
                        setlogin(dataBean);
                        if (back_for) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("flush", true);
                            bundle.putBoolean("loginBack", true);
                            bundle.putBoolean("isPush", false);
                            ActivityUtil.gotoActivity(LoginActivity.this, MainActivity.class, bundle);
                        }
                    }
                }
            }
        } else if ("login_by_sms".equals(method)) {
            WxLoginBean wxLoginBean = GsonParse.parseJson(result, WxLoginBean.class);
            if (wxLoginBean == null) {
                return;
            }
            if (wxLoginBean.getCode() == 200) {
                // Unlike the WeChat branch, this stores the fields inline and never falls back to
                // tempData's token.
                SoftInputMethodUtil.hideSoftInput(this, getWindow().getDecorView().getWindowToken());
                WxLoginBean.DataBean dataBean = wxLoginBean.getData();
                if (dataBean != null) {
                    SharePreferenceUtil.setPrefString(LoginActivity.this, "user", "userID", "" + dataBean.getUser_id());
                    MyApplication.getInstance().setToken(dataBean.getAccess_token());
                    MyApplication.getInstance().setLogin(true);
                    if (back_for) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("flush", true);
                        bundle.putBoolean("loginBack", true);
                        bundle.putBoolean("isPush", false);
                        ActivityUtil.gotoActivity(LoginActivity.this, MainActivity.class, bundle);
                    }
                }
            }
        } else if ("bindPhone".equals(method)) {
            // Cleared first so the temporary WeChat token does not remain if the response cannot
            // be parsed. For an accepted code, setlogin then restores a token from tempData.
            MyApplication.getInstance().setToken(null);
            WxLoginBean wxLoginBean = GsonParse.parseJson(result, WxLoginBean.class);
            if (wxLoginBean == null) {
                return;
            }
            int code = wxLoginBean.getCode();
            // 200, 201 and 401 all count as a completed bind. Only 201 also shows the server
            // message. Example: code 401 with a data token "t" sets tempData's token to "t" and
            // logs in as 200 would.
            if (code == 200 || code == 401 || code == 201) {
                SoftInputMethodUtil.hideSoftInput(this, getWindow().getDecorView().getWindowToken());
                if (tempData != null) {
                    // The token in the bind response replaces the saved WeChat token only when it
                    // is non-empty. Otherwise setlogin uses the token tempData already holds.
                    if (wxLoginBean.getData() != null && !StringCheck.isEmptyString(wxLoginBean.getData().getAccess_token())) {
                        tempData.setAccess_token(wxLoginBean.getData().getAccess_token());
                    }
                    setlogin(tempData);
                }
                if (code == 201) {
                    ToastUtils.showToast(LoginActivity.this, wxLoginBean.getMsg());
                }
                if (back_for) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("flush", true);
                    bundle.putBoolean("loginBack", true);
                    bundle.putBoolean("isPush", false);
                    ActivityUtil.gotoActivity(LoginActivity.this, MainActivity.class, bundle);
                }
            }
        }
    }

    /**
     * Stores the user id under "user"/"userID", the token and the login flag. When this bean has
     * no token and tempData is set, tempData's token is used instead.
     */
    private void setlogin(WxLoginBean.DataBean dataBean) {
        if ("".equals(dataBean.getRong_cloud_token())) {

        }
        SharePreferenceUtil.setPrefString(LoginActivity.this, "user", "userID", "" + dataBean.getUser_id());
        MyApplication.getInstance().setToken(dataBean.getAccess_token());
        MyApplication.getInstance().setLogin(true);
        if (StringCheck.isEmptyString(dataBean.getAccess_token()) && tempData != null) {
            MyApplication.getInstance().setToken(tempData.getAccess_token());
        }
    }

    @Override
    public void end(String method) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SoftInputMethodUtil.hideSoftInput(this, getWindow().getDecorView().getWindowToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child opened with REQUEST_CODE that finished with RESULT_OK means the login is
        // complete. This screen therefore finishes with the same result, so the chain back to the
        // original caller closes.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
