// Stand-in for the NIM SDK notification settings used by the Qiyu customer-service SDK (com.qiyukf.nimlib.sdk.StatusBarNotificationConfig).
package com.qiyukf.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public Class<? extends Activity> notificationEntrance;
}
