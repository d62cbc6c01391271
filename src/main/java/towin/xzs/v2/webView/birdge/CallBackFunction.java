/*
 * Single-method callback that receives one string reply, such as a handler's result.
 */
package towin.xzs.v2.webView.birdge;

/**
 * JS调用执行JAVA 回调到JS处理
 */

public interface CallBackFunction {
	void onCallBack(String data);
}
