// Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface): no push server here, so the device never
// registers, has no registration id and is sent no message; the extras' names are the SDK's public values.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
    }

    /** Like the SDK before registration succeeds: an empty id. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
