/*
 * Hands the implementer the chosen course item together with its position.
 */
package towin.xzs.v2.listener;

import towin.xzs.v2.bean.Coursebean;

/** 切换课程资源 */
public interface MySourceChange {
    void callBack(int position, Coursebean.DataBean.ListBean.ItemBean item);
}
