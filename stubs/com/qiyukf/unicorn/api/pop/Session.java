// Stand-in for the Qiyu customer-service SDK's conversation summary (com.qiyukf.unicorn.api.pop.Session).
package com.qiyukf.unicorn.api.pop;

public interface Session {
    long getTime();

    String getContent();

    int getUnreadCount();
}
