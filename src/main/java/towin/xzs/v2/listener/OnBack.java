/*
 * A single no-argument callback; implementers decide what going back does.
 */
package towin.xzs.v2.listener;

/** 标题栏返回 */
public interface OnBack {
    void callBack();
}
