/*
 * Gathers device facts for reporting: manufacturer and model, OS release string, carrier name and
 * active network type. The two methods that query system services return an empty string when the
 * service or a connection is missing.
 */
package towin.xzs.v2.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 设备信息上报
 */
public class ReportUtil {

    public static String getDeviceName() {
        // The two build fields are joined with one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    //系统版本号
    public static String getSdkNumber() {
        return Build.VERSION.RELEASE;
    }

    public static String getNetworkOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service yields an empty string rather than null.
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    //网络类型：WIFI、MOBILE 等，无网络为 ""
    public static String getConnectedType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is present but not connected also counts as none and gives "".
        return info != null && info.isConnected() ? info.getTypeName() : "";
    }
}
