/*
 * Opens a URL in the platform android.webkit WebView after appending the app's session token as a
 * query parameter, with a text title and a back button. A URL under the support site prefix is
 * opened by POST, carrying the logged-in user's nickname, avatar and user id from MyApplication;
 * any other URL is loaded by GET. Link clicks load in the same view, and both the back button and
 * system back step through history before finishing. onResume and onPause resume and pause the
 * view and its timers.
 */
package towin.xzs.v2.webView;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.UrlUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.nj_english.StringCheck;

public class WebViewSimpleActivity extends BaseActivity {

    @BindView(R.id.web)
    public WebView bridgeWebView;
    private String url = "";


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    private String myTitle = "";


    /**
     * Launcher that sets only url and title; haveTitle is not passed, so the title stays visible.
     */
    public static void start(Context mContext, String url, String title) {
        Intent intent = new Intent(mContext, WebViewSimpleActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview4_simlple);
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            } catch (Exception e) {
            }
        }
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // haveTitle defaults to true; false hides only the title text, not the back button.
        boolean haveTitle = getIntent().getBooleanExtra("haveTitle", true);
        myTitle = getIntent().getStringExtra("title");
        if (myTitle == null) {
            myTitle = "";
            title.setText("");
        } else {
            title.setText(myTitle);
        }
        url = getIntent().getStringExtra("url");
        LogerUtil.e("????", "url:" + url);
        LogerUtil.e("????", "myTitle:" + myTitle);
        UrlUtil.UrlEntity entity = UrlUtil.parse(url);
        UrlUtil.getParmarsByKey("auditionLoading", entity);
        UrlUtil.getParmarsByKey("color", entity);
        UrlUtil.getParmarsByKey("token", entity);
        if (haveTitle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        // The token is joined with & when the URL already has a query and with ? otherwise, e.g.
        // a/b?x=1 becomes a/b?x=1&token=T and a/b becomes a/b?token=T.
        if (url.contains("?")) {
            url += "&token=" + MyApplication.getInstance().getToken();
        } else {
            url += "?token=" + MyApplication.getInstance().getToken();
        }
        back.setImageResource(R.drawable.icon_back_black);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bridgeWebView.canGoBack()) {
                    bridgeWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        int sdk_version = Build.VERSION.SDK_INT;
        bridgeWebView.setWebViewClient(new WebViewClient() {
            // Both overloads, request-based and string-based, load the target in this view and
            // return true, so no link opens in an outside browser.
            @Override

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 网页内跳转
                view.loadUrl(request.getUrl().toString());
                return true;

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 网页内跳转
                view.loadUrl(url);
                return true;
            }
        });
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        if (!StringCheck.isEmptyString(url)) {
            if (url.startsWith("https://support.qq.com")) {
                // User fields come from the app's stored profile, each passed through
                // WebViewActivity.encodeParam, and form the POST body sent to the token-bearing
                // URL.
                MyBean.DataBean dataBean = MyApplication.getInstance().getDataBean();
                String postData = "nickname=" + WebViewActivity.encodeParam(dataBean.getNickname()) + "&avatar=" + WebViewActivity.encodeParam(dataBean.getAvatar()) + "&openid=" + WebViewActivity.encodeParam(dataBean.getUser_id());
                bridgeWebView.postUrl(url, postData.getBytes());
            } else {
                LogerUtil.e("js---加载啊");
                bridgeWebView.loadUrl(url);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (bridgeWebView != null) {
            bridgeWebView.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MyApplication.tag is set on every resume, not only when the screen is created.
        MyApplication.tag = "webview";
        if (bridgeWebView == null) {
            return;
        }
        try {
            // Reflection looks up a public no-argument onResume on the view's runtime class; any
            // failure is only printed, and the direct calls below still run.
            bridgeWebView.getClass().getMethod("onResume").invoke(bridgeWebView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // resumeTimers applies to every WebView in the process and undoes pauseTimers from
        // onPause.
        bridgeWebView.resumeTimers();
        bridgeWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bridgeWebView == null) {
            return;
        }
        try {
            // As in onResume, a failed reflective call is only printed and the direct pause below
            // still runs.
            bridgeWebView.getClass().getMethod("onPause").invoke(bridgeWebView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bridgeWebView.onPause();
        // pauseTimers halts layout, parsing and JavaScript timers for all WebViews in the process
        // until resumeTimers is called.
        bridgeWebView.pauseTimers();

    }

    @Override
    public void onBackPressed() {
        // System back works like the on-screen back button: history first, then finish.
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
        } else {
            finish();
        }

    }
}
