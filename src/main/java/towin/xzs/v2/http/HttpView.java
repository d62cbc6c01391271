/*
 * Like HttpListener without the Call, but error takes uri before message.
 */
package towin.xzs.v2.http;

public interface HttpView {
    void success(  String jsonStr, String uri);
    void error(  String uri, String message);
    void end(  String uri );
}
