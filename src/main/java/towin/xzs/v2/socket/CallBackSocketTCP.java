/*
 * Listener contract through which a socket client reports connecting, failing and received text.
 */
package towin.xzs.v2.socket;

public interface CallBackSocketTCP {
    void connect();
    void connect_error();
    void Receive(String message);
}
