package towin.xzs.v2.webView;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.webView.birdge.BridgeWebView;

public class WebViewHelpActivity extends BaseActivity {

    @BindView(R.id.bdwebview)
    public BridgeWebView bridgeWebView;
    /**
     * Target of the initial POST, read from the "url" extra in onCreate.
     */
    private String url = "";

    @BindView(R.id.titleView)
    TitleView titleView;
    private String myTitle = "";
    /**
     * Pending callback from the three openFileChooser variants; it receives one Uri or null and is
     * reset to null, so each callback is answered once.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Pending callback from onShowFileChooser; onActivityResult answers it with a one-element
     * array or null, then resets it.
     */
    private ValueCallback<Uri[]> uploadFiles;
    /**
     * Last URL seen by shouldOverrideUrlLoading; it stays empty until the page navigates, so a
     * back press before any navigation goes to history or finish.
     */
    private String loadurl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Asks for hardware-accelerated window drawing; any exception is swallowed, so the page
        // still opens without it.
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                try {
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                } catch (Exception e) {
                }
            }
        }
        // Binding must follow setContentView, because titleView and bridgeWebView are looked up in
        // the inflated layout.
        ButterKnife.bind(this);


        // A missing title becomes an empty string, so later uses of myTitle need no null check.
        myTitle = getIntent().getStringExtra("title");
        if (myTitle == null) {
            myTitle = "";
            titleView.setText("");
        } else {
            titleView.setText(myTitle);
        }
        url = getIntent().getStringExtra("url");
        // Each value passes through WebViewActivity.encodeParam before joining, giving
        // nickname=A&avatar=B&openid=C; getBytes later turns it into the POST body with the
        // platform default charset.
        String postData = "nickname=" + WebViewActivity.encodeParam(getIntent().getStringExtra("name")) + "&avatar=" + WebViewActivity.encodeParam(getIntent().getStringExtra("avatar")) + "&openid=" + WebViewActivity.encodeParam(getIntent().getStringExtra("openid"));
        // Every chooser hook below only stores its callback and opens the same picker; accept type
        // and capture hints are not used.
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            // 不同内核版本的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                Log.i("test", "openFileChooser 1");
                WebViewHelpActivity.this.uploadFile = uploadFile;
                openFileChooseProcess();
            }


            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                Log.i("test", "openFileChooser 2");
                WebViewHelpActivity.this.uploadFile = uploadFile;
                openFileChooseProcess();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                Log.i("test", "openFileChooser 3");
                WebViewHelpActivity.this.uploadFile = uploadFile;
                openFileChooseProcess();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
                uploadFiles = filePathCallback;
                openFileChooseProcess();
                // Returning true tells the engine the callback will be answered, which happens
                // later in onActivityResult.
                return true;
            }


        });
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogerUtil.e("url???", url);
                loadurl = url;
                // A null URL is left to the engine's default handling.
                if (url == null) {
                    return false;
                }
                try {
                    if (url.startsWith("weixin://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }

                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }
                //处理http和https开头的url
                view.loadUrl(url);
                // Every other URL, http or https, is loaded in this same view, and returning true
                // keeps it from leaving for an outside browser.
                return true;
            }
        };
        bridgeWebView.setWebViewClient(webViewClient);
        // The page opens by POST, so the user fields travel in the request body instead of the
        // URL.
        bridgeWebView.postUrl(url, postData.getBytes());
    }

    /**
     * Opens the system chooser for any openable content type; the pick returns to onActivityResult
     * under request code 0.
     */
    private void openFileChooseProcess() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "test"), 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On success the chosen Uri, or null when the Intent carries none, goes to whichever
        // callback is pending; on cancel both get null. Other result codes leave the callbacks as
        // they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (uploadFile != null) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (uploadFiles != null) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    // Only the single Uri from getData is passed, wrapped in a one-element array.
                    uploadFiles.onReceiveValue(new Uri[]{result});

                    uploadFiles = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }


    }

    private void openImageChooserActivity() {
    }

    @Override
    public void onDestroy() {
        // The view is bound optionally and may be null; destroy frees the engine before the base
        // teardown.
        if (bridgeWebView != null) {
            bridgeWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // On this fixed support page back closes the screen at once; anywhere else it steps back
        // through the view's history and closes only when none is left.
        if ("https://support.qq.com/embed/phone/YOUR_PRODUCT_ID".equals(loadurl)) {
            finish();
        } else {
            if (bridgeWebView.canGoBack()) {
                bridgeWebView.goBack();
            } else {
                finish();
            }
        }

    }
}
