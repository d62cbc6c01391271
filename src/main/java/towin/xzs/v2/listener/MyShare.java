/*
 * One no-argument callback the implementer runs when sharing is requested.
 */
package towin.xzs.v2.listener;

/** 分享按钮 */
public interface MyShare {
    void onShare();
}
