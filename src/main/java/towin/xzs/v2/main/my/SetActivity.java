/*
 * Settings screen: shows the app version and cache size, and routes taps on its rows to account,
 * web page, message settings, about, share, update, logout and cache-clearing actions from a
 * single click handler. Logout and cache clearing go through confirmation dialogs whose callbacks
 * change application-wide state held by MyApplication. A broadcast receiver, registered in
 * onCreate for the action held in MyApplication.tag and unregistered in onDestroy, takes an
 * authorization code, builds a WeChat access_token request and sends it through NetworkUtil.
 * Request results arrive through the HttpView callbacks keyed by request code, where a "wx"
 * response yields an openid used to share a download page.
 */
package towin.xzs.v2.main.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.DataCleanManager;
import towin.xzs.v2.Utils.NetworkUtil;
import towin.xzs.v2.Utils.ShareUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.GetWXBean;
import towin.xzs.v2.dialog.ClearCacheDialog;
import towin.xzs.v2.dialog.QuitDialog;
import towin.xzs.v2.dialog.UpdateCancleDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.MyOnClick;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.MainActivity;
import towin.xzs.v2.webView.WebViewSimpleActivity;

public class SetActivity extends BaseActivity implements HttpView {

    @BindView(R.id.versionText)
    TextView versionText;
    @BindView(R.id.showUpdate)
    TextView showUpdate;
    @BindView(R.id.cacheSize)
    TextView cacheSize;

    /**
     * Each dialog is held in a field so a repeat tap can close the previous instance before a new
     * one replaces it.
     */
    private UpdateCancleDialog updateCancleDialog;

    /**
     * Set from the "showVersion" intent extra; it only decides whether the update row is visible.
     */
    private boolean showVersion = false;

    private QuitDialog quitDialog;

    private ClearCacheDialog clearCacheDialog;
    private Presenter presenter;
    private ShareUtil shareUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Must follow setContentView and precede any use of the bound TextViews below.
        ButterKnife.bind(this);
        // This activity is both the context and the HttpView, so request results come back to
        // success, end and error.
        presenter = new PresenterImpl(this, this);
        showVersion = getIntent().getBooleanExtra("showVersion", false);
        cacheSize.setText(MyApplication.getInstance().getCacheSize());
        // The filter copies the tag's value at this moment, so the receiver listens for the action
        // "set" even if the tag changes later.
        MyApplication.tag = "set";
        intentFilter = new IntentFilter();
        intentFilter.addAction(MyApplication.tag);
        shareReceiver = new ShareReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the matching
        // unregister is in onDestroy.
        ContextCompat.registerReceiver(this, shareReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        versionText.setText("版本"+Utils.getLocalVersionName(this));
        if(showVersion){
            showUpdate.setVisibility(View.VISIBLE);
        }else {
            showUpdate.setVisibility(View.GONE);
        }
        shareUtil = new ShareUtil(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MyApplication.tag is a static shared across screens, so it is set back to "set" each
        // time this screen returns to the front.
        MyApplication.tag = "set";
    }

    @OnClick({R.id.ysLayout, R.id.xyLayout, R.id.showUpdate, R.id.edit, R.id.clearCache, R.id.messageSet,R.id.shareLayout,R.id.accountLayout,R.id.aboutXzs})
    @Optional
    public void OnClick(final View view) {
        // Disabled at once and re-enabled 500 ms later (below), so a second tap in that window is
        // ignored whichever branch ran.
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.accountLayout:
                // When not logged in, the same row opens the login screen instead.
                if(MyApplication.getInstance().isLogin()){
                    ActivityUtil.gotoActivity(this, AccountActivity.class, null);
                }else {
                    ActivityUtil.gotoActivity(this, LoginActivity.class,null);
                }
                break;
            case R.id.ysLayout:
                WebViewSimpleActivity.start(this, "https://service.example/licence", "隐私政策");
                break;
            case R.id.xyLayout:
                WebViewSimpleActivity.start(this,"https://service.example/service_agreement","服务协议");
                break;
            case R.id.showUpdate:
                // Cancelling any earlier dialog first keeps at most one update dialog on screen;
                // its Runnable does nothing when invoked.
                if (updateCancleDialog != null) {
                    updateCancleDialog.cancel();
                    updateCancleDialog = null;
                }
                updateCancleDialog = new UpdateCancleDialog(this, false, new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                updateCancleDialog.show();
                break;
            case R.id.edit:
                if (quitDialog != null) {
                    quitDialog.dismiss();
                    quitDialog = null;
                }
                quitDialog = new QuitDialog(this, new MyOnClick() {
                    @Override
                    public void onItemClick(int position, String s, String type) {
                       //退出登录接口
                        presenter.logout();
                        // The local session is cleared right after the logout request is sent,
                        // without waiting for its result; the "logout" case in success does
                        // nothing.
                        quitDialog.dismiss();
                        MyApplication.getInstance().setLogin(false);
                        MyApplication.getInstance().setToken("");
                        Constants.LIVE.USER_ID= "";
                        // MainActivity is opened with "flush" true and "isPush" false, and finish
                        // then removes this screen from the back stack.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("flush", true);
                        bundle.putBoolean("isPush", false);
                        ActivityUtil.gotoActivity(SetActivity.this, MainActivity.class, bundle);
                        finish();
                    }
                });
                // The dialog is shown only while ActivityUtil.isContextExist accepts this
                // activity.
                if (ActivityUtil.isContextExist(this)) {
                    quitDialog.show();
                }
                break;
            case R.id.messageSet:
                ActivityUtil.gotoActivity(this, MessageSetActivity.class, null);
                break;
            case R.id.clearCache:
                if (clearCacheDialog != null) {
                    clearCacheDialog.cancel();
                    clearCacheDialog = null;
                }
                clearCacheDialog = new ClearCacheDialog(this, "清空缓存？", new MyOnClick() {
                    @Override
                    public void onItemClick(int position, String s, String type) {
                        try {
                            // If any step throws, dismiss is skipped and the dialog stays open;
                            // the exception is only printed.
                            MyApplication.getInstance().clearShareCache();
                            DataCleanManager.cleanApplicationData(SetActivity.this, Constants.DirPath.dataPath);
                            // Re-reads the size after clearing so the label shows what remains.
                            cacheSize.setText(MyApplication.getInstance().getCacheSize());
                            clearCacheDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                if (ActivityUtil.isContextExist(this)) {
                    clearCacheDialog.show();
                }
                break;
            case R.id.shareLayout:
                shareUtil.showPurchaseView();
                break;
            case R.id.aboutXzs:
                ActivityUtil.gotoActivity(this,AboutXzsActivity.class,null);
                break;
        }
        // Runs after the switch for every branch, including the ones that finish the activity.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A "loginBack" extra of true closes this screen; any other new intent leaves it open.
        if(intent.getBooleanExtra("loginBack",false)){
            finish();
        }
    }

    @Override
    public void success(String data, String requestCode) {
        switch (requestCode){
            case "logout":
                break;
            case "wx":
                // fastjson maps the response body onto GetWXBean, and the openid it carries
                // becomes the share target.
                GetWXBean getWXBean = JSON.parseObject(data,GetWXBean.class);
                String openId = getWXBean.getOpenid();
                shareUtil.shareWebPage(openId,"https://share.example/app/download?open=1","邀请你加入竹果","给你绽放梦想的舞台");
                break;
        }
    }

    @Override
    public void end(String requestCode) {

    }

    @Override
    public void error(String requestCode, String err) {

    }

    /**
     * Receives the broadcast for the registered action and forwards its "code" extra; a missing
     * extra reaches getAccessToken as null.
     */
    class ShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }
    }
    private IntentFilter intentFilter;
    private ShareReceiver shareReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver is never left registered after
        // the activity is gone.
        unregisterReceiver(shareReceiver);
    }

    private void getAccessToken(String code){
        // Asks WeChat's OAuth endpoint to trade the code for an access token, using the app
        // credentials in Constants.WX; String.format renders a null code as the text "null".
        String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", Constants.WX.APP_ID, Constants.WX.AppSecret, code);
        NetworkUtil.sendWxAPI(this,url);
    }
}
