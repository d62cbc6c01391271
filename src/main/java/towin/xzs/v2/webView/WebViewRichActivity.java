/*
 * Renders an HTML fragment, passed in the "url" extra, inside a BridgeWebView, wrapped in a page
 * whose viewport fixes the scale at device width with zoom off. A WebViewClient extension
 * intercepts long presses and, on an image, asks whether to save it. Saving loads the image as a
 * Bitmap through GlideUtil, writes it with Helper.saveBitmap under a time-based name and toasts
 * the saved path or a failure. The confirmation dialog is kept in s_dialog, so a new one replaces
 * the old and onDestroy can dismiss it.
 */
package towin.xzs.v2.webView;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.listener.MyBitmaplistener;
import towin.xzs.v2.my_works.Helper;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.webView.birdge.BridgeWebView;

public class WebViewRichActivity extends BaseActivity {

    @BindView(R.id.bdwebview)
    public BridgeWebView bridgeWebView;
    /**
     * Holds HTML markup, not an address, even though it is read from the "url" extra.
     */
    private String html = "";

    @BindView(R.id.titleView)
    TitleView titleView;
    private String myTitle = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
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
        ButterKnife.bind(this);

        html = getIntent().getStringExtra("url");
        myTitle = getIntent().getStringExtra("title");
        LogerUtil.e("html:" + html);
        if (myTitle == null) {
            myTitle = "";
            titleView.setText("");
        } else {
            titleView.setText(myTitle);
        }

        // These settings are applied before loadDataWithBaseURL so the content is laid out with
        // them; wide viewport, overview mode and single-column layout fit the text to the screen
        // width.
        bridgeWebView.clearCache(true);
        bridgeWebView.getSettings().setUseWideViewPort(true);
        bridgeWebView.getSettings().setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式
        bridgeWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        bridgeWebView.getSettings().setBlockNetworkImage(false);
        bridgeWebView.clearCache(true);
        bridgeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Sets the initial zoom to 10 percent.
        bridgeWebView.setInitialScale(10);
        bridgeWebView.setWebViewClientExtension(new ProxyWebViewClientExtension() {

            @Override
            public boolean onShowLongClickPopupMenu() {//长按处理
                LogerUtil.e("onShowLongClickPopupMenu");
                // The hit test reports what lies under the last touch; a null result or a
                // non-image type returns false, leaving the long press to default handling.
                WebView.HitTestResult result = bridgeWebView.getHitTestResult();
                LogerUtil.e("onLongClick------result:" + result);
                if (null == result)
                    return false;
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE
                        || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {// 只响应图片的长按，其它类型直接返回false
                    String img_url = result.getExtra();
                    LogerUtil.e("onLongClick------img_url:" + img_url);
                    call_write_permission();
                    showSaveImge(img_url);
                    // Returning true reports the image long press as handled here.
                    return true;
                } else {
                    LogerUtil.e("onLongClick------type:" + type);
                }

                return false;
            }
        });
        bridgeWebView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式

        // The fragment is spliced between fixed body tags, e.g. "<p>Hi</p>" ends up as
        // ...<body>...<p>Hi</p></body></html>; base and history URLs are null.
        bridgeWebView.loadDataWithBaseURL(null,
                "<html><body><head><meta name=\"viewport\" content=\"initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0,user-scalable=no,width=device-width\"/></head>" + html + "</body></html>", "text/html", "utf-8", null);

        // Removes the activity's context-menu registration for the web view, leaving the
        // long-press extension above to handle presses.
        unregisterForContextMenu(bridgeWebView);

    }

    /**
     * Latest save dialog; it is kept so a repeat long press and onDestroy can dismiss it.
     */
    AlertDialog s_dialog;

    private void showSaveImge(String img_url) {
        // Dismissing any open dialog first means only one confirmation shows at a time.
        if (s_dialog != null) {
            s_dialog.dismiss();
        }
        s_dialog = new AlertDialog.Builder(this).setMessage("将图片保存到本地？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // img_url is captured from the long-press hit result and is loaded only after the
                // user confirms.
                download_img(img_url);

            }
        }).show();

    }

    private void download_img(String img_url) {
        // The bitmap arrives through MyBitmaplistener.onBitMap when GlideUtil delivers it, not as
        // a return value.
        GlideUtil.displayImageBitmap(this, img_url, new MyBitmaplistener() {

            @Override
            public void onBitMap(Bitmap bitmap) {
                setbitmp2local(bitmap);
            }
        });
    }

    private void setbitmp2local(Bitmap bitmap) {
        // A null bitmap ends the save silently, with no toast.
        if (bitmap == null) {
            return;
        }
        // The name is tx_web_ plus the current time in milliseconds plus .jpg, so two saves share
        // a name only within the same millisecond.
        String tx_file = Helper.saveBitmap(this, bitmap, "tx_web_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        // An empty path from saveBitmap counts as failure and shows a retry toast instead of a
        // path.
        if (StringCheck.isEmptyString(tx_file)) {
            ToastUtils.showToast(this, "图片保存失败，请重试！");
            return;
        }
        ToastUtils.showToast(this, "图片保存路径：" + tx_file);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and the web view destroyed before the base class's teardown
        // runs.
        if (s_dialog != null) {
            s_dialog.dismiss();
        }
        if (bridgeWebView != null) {
            bridgeWebView.destroy();
        }
        super.onDestroy();
    }
}
