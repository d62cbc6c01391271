/*
 * Request callbacks, each tagged with its uri: success, failure with a Call, end, or no network.
 */
package towin.xzs.v2.http;

import okhttp3.Call;

public interface HttpListener {
    void success(  String jsonStr,String uri);
    void failure(Call call,  String message, String uri);
    void end(  String uri );
    void noNetWork(  String uri );
}
