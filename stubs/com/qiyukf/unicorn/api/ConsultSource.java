// Stand-in for the Qiyu customer-service SDK's consult source (com.qiyukf.unicorn.api.ConsultSource).
package com.qiyukf.unicorn.api;

import java.io.Serializable;

public class ConsultSource implements Serializable {
    public final String sourceUri;
    public final String sourceTitle;
    public final String custom;
    public long groupId;
    public long robotId;
    public String robotWelcomeMsgId;
    public String leaveMsgTemplateId;
    public boolean robotFirst;
    public ProductDetail productDetail;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
        this.sourceUri = sourceUri;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
