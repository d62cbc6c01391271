/*
 * Sends a string to the page, optionally with a callback for the reply.
 */
package towin.xzs.v2.webView.birdge;

/**
 * WebView调用Js处理
 */

public interface WebViewJavascriptBridge {

	void send(String data);

	void send(String data, CallBackFunction responseCallback);

}
