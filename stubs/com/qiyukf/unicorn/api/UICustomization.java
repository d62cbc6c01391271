// Stand-in for the Qiyu customer-service SDK's look settings (com.qiyukf.unicorn.api.UICustomization).
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
}
