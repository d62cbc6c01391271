/*
 * Decides whether a context still belongs to a running activity, unwrapping ContextWrapper layers
 * to reach it.
 */
package towin.xzs.v2.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 页面状态检查
 */
public class CheckUtil {

    //context 所在的页面是否还在运行（未结束、未销毁）
    public static boolean isActivityRunning(Context context) {
        if (context == null) {
            return false;
        }
        //对话框等拿到的是包装过的 context
        while (!(context instanceof Activity) && context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() != null) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A chain that ends in an application or service context counts as running.
        return true;
    }
}
