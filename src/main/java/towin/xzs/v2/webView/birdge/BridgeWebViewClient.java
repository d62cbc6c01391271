package towin.xzs.v2.webView.birdge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * WebViewClient of a BridgeWebView: keeps links inside the view and puts the JS bridge into every
 * page that finishes loading. Subclasses call super.onPageFinished to keep the bridge.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
