/*
 * Passes the row position, an action word and one value string.
 */
package towin.xzs.v2.listener;

/** 列表条目点击：action 如 "add"/"cut" */
public interface MyOnitemClicklistener {
    void onItemClick(int position, String action, String value);
}
