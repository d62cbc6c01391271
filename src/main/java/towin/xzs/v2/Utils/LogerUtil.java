/*
 * Logging helpers with a default tag. The one-argument i and e forward to their tag overloads,
 * whose bodies are empty, so nothing is written for them; only e_s reaches Logcat, under the
 * "s_error" tag.
 */
package towin.xzs.v2.Utils;

import android.util.Log;

public class LogerUtil {
    private static final String LOG_TAG = "app_tag";
    public static void i(String msg) {
        i(LOG_TAG, msg);
    }

    public static void e(String msg) {
        e(LOG_TAG, msg);
    }

    public static void e(String tag, String msg) {
    }

    public static void e_s(String msg) {
        Log.e("s_error", msg);
    }

    public static void i(String tag, String msg) {
    }
}
