/*
 * Single-method listener that is notified with a tag string.
 */
package towin.xzs.v2.webView.x5;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
