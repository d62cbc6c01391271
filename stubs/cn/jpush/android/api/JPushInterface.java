// Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface): no push server here, so the device never
// registers and has no registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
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
