/*
 * onMessage hands over one TextMessageBean; onKefuMsg carries no payload at all.
 */
package towin.xzs.v2.listener;

import towin.xzs.v2.bean.TextMessageBean;

/** 直播间消息 */
public interface MessageListener {
    void onMessage(TextMessageBean text);

    void onKefuMsg();
}
