/*
 * Single-method callback that runs the action for a timeout.
 */
package towin.xzs.v2.nj_english.listener;

public interface TimeOutCallBack {
    public void callTimeOutDo();
}
