// Stand-in for the Qiyu customer-service SDK's options (com.qiyukf.unicorn.api.YSFOptions).
package com.qiyukf.unicorn.api;

import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;

public class YSFOptions {
    public OnMessageItemClickListener onMessageItemClickListener;
    public QuickEntryListener quickEntryListener;
    public UICustomization uiCustomization;
    public boolean isDefaultLoadMsg;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
