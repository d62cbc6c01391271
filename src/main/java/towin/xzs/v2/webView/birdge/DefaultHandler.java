/*
 * Fallback handler that ignores the incoming data and always replies with one fixed string.
 */
package towin.xzs.v2.webView.birdge;

/**
 * JS调用执行JAVA 默认回调到JS处理
 */

public class DefaultHandler implements BridgeHandler {
	String TAG = "DefaultHandler";
	@Override
	public void handler(String data, CallBackFunction function) {
		// A null callback is allowed; the reply is then dropped.
		if (function != null) {
			function.onCallBack("DefaultHandler response data");
		}
	}

}
