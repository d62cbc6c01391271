package towin.xzs.v2.http;

import okhttp3.Call;

/**
 * Every callback carries the request uri, so one listener can tell requests apart.
 */
public interface HttpListener {
    void success(  String uri,String jsonStr);
    void failure(Call arg0,  String uri, String message);
    void end(  String uri );
    void noNetWork(  String uri );
}
