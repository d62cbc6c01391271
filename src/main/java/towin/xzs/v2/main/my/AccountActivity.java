package towin.xzs.v2.main.my;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.zhy.autolayout.AutoFrameLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CodeResult;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.login.ChangePhoneActivity;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * Account settings: password, phone number, WeChat binding and account cancellation.
 */
public class AccountActivity extends BaseActivity implements HttpView {
    @BindView(R.id.changePassText)
    TextView changePassText;
    @BindView(R.id.phoneText)
    TextView phoneText;
    @BindView(R.id.wxText)
    TextView wxText;


    @BindView(R.id.wxLayout)
    FrameLayout wxLayout;

    @BindView(R.id.change_phone)
    AutoFrameLayout change_phone;
    @BindView(R.id.off_set)//注销账户
            AutoFrameLayout off_set;

    private Presenter presenter;


    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter intentFilter;
    Dialog dialog;


    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);

        // MyApplication.tag is shared static state. It is set here and again in onResume, so it
        // names this screen whenever the screen is in front.
        MyApplication.tag = "account";
        presenter = new PresenterImpl(this, this);

        intentFilter = new IntentFilter();
        // The filter copies the tag's value at this moment as its broadcast action.
        intentFilter.addAction(MyApplication.tag);
        networkChangeReceiver = new NetworkChangeReceiver();
        // Registered in onCreate and unregistered in onDestroy. These two calls must stay paired,
        // or unregisterReceiver throws.
        registerReceiver(networkChangeReceiver, intentFilter);

        initData();
    }

    /**
     * Defaults to true. With no cached user data, the screen offers "change" rather than "set"
     * password.
     */
    private boolean havePass = true;

    public void initData() {
        MyBean.DataBean dataBean = MyApplication.getInstance().getDataBean();
        if (dataBean != null) {
            // Any nonzero has_password counts as having a password. The flag is passed on to
            // ChangePassActivity.
            havePass = dataBean.getHas_password() != 0;
            if (!havePass) {
                changePassText.setText("设置密码");
            } else if (havePass) {
                changePassText.setText("修改密码");
            }

            phoneNumber = dataBean.getPhone();
            // The change-phone row is shown only when a phone number is known.
            if (!StringCheck.isEmptyString(phoneNumber)) {
                change_phone.setVisibility(View.VISIBLE);
                phoneText.setText(phoneNumber);
            } else {
                change_phone.setVisibility(View.GONE);
            }
        }
        // The dialog reads phoneNumber when the row is tapped, not when the listener is set.
        change_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(phoneNumber);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.tag = "account";

        getSafe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog before the activity goes away keeps its window from outliving the
        // activity.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        unregisterReceiver(networkChangeReceiver);
    }

    @OnClick({R.id.accountLayout, R.id.changePass, R.id.wxLayout, R.id.off_set})
    @Optional
    public void onClick(final View v) {
        // Disables the tapped view for 500 ms so repeated taps are dropped.
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.changePass:
                Bundle bundle = new Bundle();
                bundle.putBoolean("havePass", havePass);
                ActivityUtil.gotoActivity(this, ChangePassActivity.class, bundle);
                break;
            case R.id.wxLayout:


                break;
            case R.id.off_set:
                OffSetActivity.start(this);
                break;
            default:
                break;
        }
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        }, 500);
    }

    private void showDialog(String phone) {
        // Any earlier dialog is dismissed first, so at most one is showing and the field always
        // holds the latest one.
        if (dialog != null) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.change_phone_title));
        // The phone number is filled into change_phone_content through String.format.
        builder.setMessage(String.format(getString(R.string.change_phone_content), phone));
        builder.setPositiveButton("变更", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ChangePhoneActivity.start(AccountActivity.this);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();

    }

    @Override
    public void success(String json, String tag) {
        switch (tag) {
            case "bindWX":
                // Shows the server's message for bindWX, then reloads the account state.
                CodeResult codeResult = JSON.parseObject(json, CodeResult.class);
                ToastUtils.showToast(this, codeResult.getMsg());
                getSafe();
                break;
            case "account_safe":
                break;
            default:
                break;
        }
    }

    @Override
    public void error(String tag, String message) {

    }

    private void getSafe() {
    }

    @Override
    public void end(String tag) {

    }

    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("code");//授权码
        }
    }

}
