/*
 * Contract for code that takes a data string and may reply through a callback.
 */
package towin.xzs.v2.webView.birdge;

/**
 * JS调用Java处理
 */

public interface BridgeHandler {

	void handler(String data, CallBackFunction function);
}
