/*
 * Shows a JavaScript-bridge web page inside an activity. onCreate reads the title and URL extras,
 * adds the user's token to the URL, configures and loads the web view, ties page-load events to
 * the progress bar and the title bar's back action, and registers named handlers that page scripts
 * can call. It also registers a broadcast receiver for the action held in MyApplication.tag. The
 * authorization code that receiver gets is exchanged for a WeChat access token through
 * NetworkUtil, with this activity as the HttpView listener. success then handles the "wx" result
 * by sharing the page with the returned openid.
 */
package towin.xzs.v2.webView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import towin.xzs.v2.webView.birdge.BridgeHandler;
import towin.xzs.v2.webView.birdge.BridgeWebView;
import towin.xzs.v2.webView.birdge.BridgeWebViewClient;
import towin.xzs.v2.webView.birdge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Method;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.NetworkUtil;
import towin.xzs.v2.Utils.ShareUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.GetWXBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.listener.OnBack;

public class WebViewActivityOld extends BaseActivity implements HttpView {
    /**
     * Filled by ButterKnife.bind in onCreate, so it must not be touched before that call.
     */
    public BridgeWebView bridgeWebView;
    ProgressBar progressbar;
    LinearLayout root;
    TitleView titleView;
    ImageView backBtn;
    /**
     * Holds the URL actually loaded, including the token parameter, and is reused when the page is
     * shared.
     */
    private String url = "";
    /**
     * Never null after onCreate, which replaces a missing extra with an empty string.
     */
    private String myTitle="";
    private ShareUtil shareUtil;

    private IntentFilter intentFilter;

    private NetworkChangeReceiver networkChangeReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // When the extra is absent it defaults to true, so the title bar is shown and the floating
        // back button is hidden.
        if (getIntent().getBooleanExtra("haveTitle", true) == true) {
            titleView.setVisibility(View.VISIBLE);
            backBtn.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.GONE);
            backBtn.setVisibility(View.VISIBLE);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Turning null into an empty string lets the equals check below run without a null
        // pointer.
        myTitle = getIntent().getStringExtra("title");
        if (myTitle == null) {
            myTitle = "";
            titleView.setText("");
        } else {
            titleView.setText(myTitle);
        }
        url = getIntent().getStringExtra("url");
        // The token is added unless the title equals this literal. The separator depends on
        // whether a query exists: "page" becomes "page?token=T", and "page?x=1" becomes
        // "page?x=1&token=T".
        if (!myTitle.equals("获得帮助")) {
            if (url.contains("?")) {
                url = url + "&token=" + MyApplication.getInstance().getToken();
            } else {
                url = url + "?token=" + MyApplication.getInstance().getToken();
            }
        }
        shareUtil = new ShareUtil(this);

        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches every load fresh. The wide viewport and overview mode settings
        // together fit the page to the screen width.
        bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        bridgeWebView.getSettings().setUseWideViewPort(true);
        bridgeWebView.getSettings().setSupportZoom(true);
        bridgeWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        bridgeWebView.getSettings().setLoadWithOverviewMode(true);
        bridgeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Only on the versions checked here, HTTPS pages are allowed to pull HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bridgeWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        bridgeWebView.getSettings().setLoadsImagesAutomatically(true);
        bridgeWebView.getSettings().setAllowFileAccess(true);
        bridgeWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        bridgeWebView.setWebChromeClient(new WebChromeClient());

        bridgeWebView.loadUrl(url);
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Both branches install the same callback: go back in web history if possible,
                // otherwise close. They differ only in the flag passed to setBackListener, which
                // depends on whether history existed when this page finished.
                progressbar.setVisibility(View.GONE);
                if (bridgeWebView.canGoBack()) {
                    titleView.setBackListener(false, new OnBack() {
                        @Override
                        public void callBack() {
                            if (bridgeWebView.canGoBack()) {
                                bridgeWebView.goBack();
                            } else {
                                finish();
                            }
                        }
                    });
                } else {
                    titleView.setBackListener(true, new OnBack() {
                        @Override
                        public void callBack() {
                            if (bridgeWebView.canGoBack()) {
                                bridgeWebView.goBack();
                            } else {
                                finish();
                            }
                        }
                    });
                }
                // BridgeWebViewClient's own finishing work runs after the title bar has been
                // updated.
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                progressbar.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, s, bitmap);
            }
        });


        //注册js数据交互
        bridgeWebView.registerHandler("getToken", new BridgeHandler() {  // 获取用户token
            @Override
            public void handler(String data, CallBackFunction function) {
                // The reply is built by string concatenation, so a token abc is sent to the page
                // as {token:abc}.
                LogerUtil.e("js-handler", data);
                function.onCallBack("{token:" + MyApplication.getInstance().getToken() + "}");
            }
        });
        bridgeWebView.registerHandler("updateHeadState", new BridgeHandler() {    // 更新导航栏状态
            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler", data);
                // Gson returns null for null or empty data, and that case is answered with an
                // empty reply. Malformed JSON throws out of the handler instead.
                JsDateBean obj = getCallBackStr2Date(data);
                if (obj == null) {
                    function.onCallBack(new String());
                    return;
                }
                titleView.setVisibility(View.VISIBLE);
                // Catching the exception from a bad title colour lets the close-button and
                // title-text updates below still apply.
                try {
                    titleView.setTextColor(obj.getTitleColor());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                titleView.showClose(obj.isShowCloseButton());
                titleView.setText(obj.getTitleText());

                // Every path replies, even with an empty string, so the page's callback is always
                // invoked.
                function.onCallBack(new String());
            }
        });
        bridgeWebView.registerHandler("makePhoneCall", new BridgeHandler() {    // 获取需要拨打的电话号，并打开拨打电话功能

            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler", data);
                JsDateBean obj = getCallBackStr2Date(data);
                if (obj == null) {
                    function.onCallBack(new String());
                    return;
                }
                // The dialer is only opened for a non-empty number. Either way the page gets an
                // empty reply.
                if (!TextUtils.isEmpty(obj.getPhoneNumber())) {
                    Utils.callPhone(WebViewActivityOld.this, obj.getPhoneNumber());
                }

                function.onCallBack(new String());
            }
        });

        bridgeWebView.registerHandler("navigationBarClearColor", new BridgeHandler() {   // 清除导航栏颜色
            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler", data);
                JsDateBean obj = getCallBackStr2Date(data);
                if (obj == null) {
                    function.onCallBack(new String());
                    return;
                }
                // clearColor true hides the native title bar; false shows it again.
                if (obj.isClearColor()) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                }
                function.onCallBack(new String());
            }
        });
        bridgeWebView.registerHandler("newNativePage", new BridgeHandler() {   // 开新界面
            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler", data);
                JsDateBean obj = getCallBackStr2Date(data);
                if (obj == null) {
                    function.onCallBack(new String());
                    return;
                }
                LogerUtil.e("js-handler", obj.getUrl());

                // The reply is sent before the new screen opens. The new instance gets an empty
                // title, so it also has the token appended and, with no haveTitle extra, shows the
                // title bar.
                function.onCallBack(new String());
                if (!TextUtils.isEmpty(obj.getUrl())) {

                    Bundle bundle = new Bundle();
                    bundle.putString("url", obj.getUrl());
                    bundle.putString("title", "");
                    ActivityUtil.gotoActivity(WebViewActivityOld.this, WebViewActivityOld.class, bundle);
                }
            }
        });


        /**
         * 注册接收微信授权code的Receiver
         */
        MyApplication.tag = "webview";
        // The receiver listens on the shared static MyApplication.tag, set to "webview" just
        // above, as its action.
        intentFilter = new IntentFilter();
        intentFilter.addAction(MyApplication.tag);
        networkChangeReceiver = new NetworkChangeReceiver();        //实例化一个NetworkChangeReceiver
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration at the end of onCreate. A receiver that
        // was never registered would make this call throw.
        unregisterReceiver(networkChangeReceiver);        //取消注册Receiver
        bridgeWebView.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the shared static tag to this screen's action each time the activity comes back
        // to the foreground.
        MyApplication.tag = "webview";
        try {
            // The web view's onResume is called by reflection. Any failure, such as the method not
            // existing, is logged and ignored.
            Method m = bridgeWebView.getClass().getMethod("onResume");
            m.invoke(bridgeWebView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        try {
            // The web view is paused by reflection before the activity's own onPause, and failures
            // are only logged.
            Method m = bridgeWebView.getClass().getMethod("onPause");
            m.invoke(bridgeWebView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    private void getAccessToken(String NetCode) {
        // Builds the OAuth code-for-token request from the configured app id and secret plus the
        // received code. NetworkUtil is given this activity so the result arrives in success.
        String urlForWX = String.format(
                "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                Constants.WX.APP_ID,
                Constants.WX.AppSecret,
                NetCode);
        NetworkUtil.sendWxAPI(this, urlForWX);
    }

    @Override
    public void onBackPressed() {
        // The back key walks web history first and closes the activity only when there is nothing
        // left to go back to.
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void success(String result, String optionType) {
        // Only the "wx" option type is handled; results of any other type are ignored.
        switch (optionType) {
            case "wx":
                // 微信
                GetWXBean bean = JSON
                        .parseObject(result,
                                GetWXBean.class);
                String openId = bean.getOpenid();
                // The opened-state parameter is appended to the loaded URL, which is then shared
                // with the page title and the openid parsed from the token response.
                shareUtil.shareWebPage(openId,url+"&open=1",myTitle,"");
                break;
        }
    }

    /**
     * Request errors are ignored, so a failed token exchange simply shares nothing.
     */
    @Override
    public void error(String uri, String errorMsg) {

    }

    @Override
    public void end(String optionType) {

    }

    /**
     * Each broadcast's "code" extra starts a token exchange. A missing extra passes null into the
     * request URL.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {        //定义一个NetworkChangeReceiver并继承BroadcastReceiver

        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }

    }

    // 解析js传来的数据
    private JsDateBean getCallBackStr2Date(String data) {
        // Only JsDateBean fields marked with @Expose are read from the page's JSON; any other keys
        // are ignored.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.fromJson(data, JsDateBean.class);
    }

}
