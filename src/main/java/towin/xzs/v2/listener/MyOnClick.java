/*
 * Passes a position and two strings; SplashActivity treats position 1 as consent.
 */
package towin.xzs.v2.listener;

/** 通用点击回调 */
public interface MyOnClick {
    void onItemClick(int position, String str, String type);
}
