/*
 * Adds a two-way message bridge to an X5 WebView. After each page load the client runs BRIDGE_JS,
 * which defines window.WebViewJavascriptBridge. Page calls reach JsReceiver through the
 * AndroidBridge object, run the named handler on the main thread, and answer through
 * _handleResponse. In the other direction, send() calls _dispatch, and the page's reply returns
 * through JsReceiver.response to the stored CallBackFunction. Page callback ids start with cb_ and
 * stay in the script, while native ones start with java_cb_ and stay in responseCallbacks.
 */
package towin.xzs.v2.webView.birdge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * X5 WebView with the JS bridge: the page calls
 * window.WebViewJavascriptBridge.callHandler(name, data, callback), the handler registered here
 * under that name (else DefaultHandler) runs on the main thread and its CallBackFunction answers the
 * page's callback. send() hands data to the handler the page gave to WebViewJavascriptBridge.init.
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    /**
     * This name is also spliced into BRIDGE_JS, so the script always calls the same object name
     * that init() registers.
     */
    private static final String JS_NAME = "AndroidBridge";
    /** Defines window.WebViewJavascriptBridge once a page has loaded, then fires WebViewJavascriptBridgeReady. */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},id=0,def=null;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(n,d,cb){var i='';if(cb){i='cb_'+(++id);cbs[i]=cb;}"
            + JS_NAME + ".callHandler(n,(d==null||typeof d=='string')?d:JSON.stringify(d),i);},"
            + "init:function(h){def=h;},registerHandler:function(n,h){},"
            + "_handleResponse:function(i,d){var c=cbs[i];if(c){delete cbs[i];c(d);}},"
            + "_dispatch:function(d,i){if(def)def(d,function(r){if(i)" + JS_NAME + ".response(i,r==null?null:String(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})()";

    /**
     * Handlers keyed by name; registering again under the same name replaces the earlier handler.
     */
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    /**
     * Native callbacks waiting for the page's reply, keyed by id. Each is removed when its reply
     * arrives, so it runs once.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    /**
     * Receives every page call whose handler name was never registered.
     */
    private BridgeHandler defaultHandler = new DefaultHandler();
    /**
     * The counter is pre-incremented and grows only for sends that have a callback, so the third
     * such send gets java_cb_3.
     */
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * JavaScript must be enabled for the injected script to run. The interface object lets page
     * calls reach JsReceiver, and the client injects the script after each load.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsReceiver(), JS_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * A null handler is ignored, so any earlier handler under that name stays in place.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    @Override
    public void send(String data) {
        // Without a callback the id is empty, so the script's _dispatch sends no response back.
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        String callbackId = "";
        if (responseCallback != null) {
            callbackId = "java_cb_" + (++uniqueId);
            responseCallbacks.put(callbackId, responseCallback);
        }
        loadUrl("javascript:WebViewJavascriptBridge._dispatch(" + JSONObject.quote(data).replace("%", "\\u0025") + ","
                + JSONObject.quote(callbackId) + ");");
    }

    /** Called by BridgeWebViewClient when a page has finished loading. */
    void injectBridge() {
        // The script returns at once if the bridge object already exists, so a second injection
        // into the same page keeps its pending callbacks. A newly loaded page gets a fresh object,
        // and the WebViewJavascriptBridgeReady event tells it that init and callHandler are ready.
        loadUrl("javascript:" + BRIDGE_JS);
    }

    /**
     * The script passes an empty id when the page gave no callback, so nothing is sent back.
     */
    private void answerJs(final String callbackId, final String data) {
        if (callbackId == null || callbackId.length() == 0) {
            return;
        }
        loadUrl("javascript:WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ","
                + JSONObject.quote(data).replace("%", "\\u0025") + ");");
    }

    /** Receives the page's calls (on the JS thread) and moves them to the main thread. */
    private class JsReceiver {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            // answerJs calls loadUrl, which runs on the view's UI thread, so post queues the whole
            // dispatch there.
            post(new Runnable() {
                @Override
                public void run() {
                    // The lookup happens when the runnable runs, so a handler registered between
                    // the page call and this point is found.
                    BridgeHandler handler = messageHandlers.get(handlerName);
                    if (handler == null) {
                        handler = defaultHandler;
                    }
                    // Each call gets its own CallBackFunction bound to the page's callbackId, so a
                    // handler may answer later or not at all.
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String response) {
                            answerJs(callbackId, response);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void response(final String callbackId, final String data) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Removing the entry lets each id answer once; an unknown or repeated id finds
                    // nothing and the reply is dropped.
                    CallBackFunction function = responseCallbacks.remove(callbackId);
                    if (function != null) {
                        function.onCallBack(data);
                    }
                }
            });
        }
    }
}
