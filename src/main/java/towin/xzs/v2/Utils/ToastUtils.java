/*
 * Shows short toasts through one shared Toast, cancelling the one already showing before each new
 * short message so messages replace each other instead of queuing. Long toasts bypass the shared
 * instance, so onBackPressed cancels only the last short toast.
 */
package towin.xzs.v2.Utils;

import android.content.Context;
import android.widget.Toast;

import towin.xzs.v2.nj_english.StringCheck;

/**
 * Toast 工具
 */
public class ToastUtils {

    /**
     * Toast的一个单例
     */
    private static Toast mToast;

    public static void showToast(Context context, String message) {
        // A null context or an empty message is dropped silently and leaves the current toast
        // untouched.
        if (context == null) {
            return;
        }
        if (StringCheck.isEmptyString(message)) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            mToast.cancel();
            mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    private static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    public static void onBackPressed() {
        cancelToast();
    }
}
