/*
 * Builds explicit intents for an activity class, copies an optional Bundle into their extras and
 * starts them from a Context, an Activity or a Fragment. The Activity and Fragment forms route the
 * reply to onActivityResult under the caller's request code.
 */
package towin.xzs.v2.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 页面跳转
 */
public class ActivityUtil {

    public static void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        //非 Activity 的 context 需要新任务栈
        if (!(context instanceof Activity)) {
            // Android refuses to start an activity from an application or service context unless
            // the intent opens a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void gotoActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void gotoActivityForResult(Fragment fragment, Class<?> cls, Bundle bundle, int requestCode) {
        // The fragment must be attached here, since its context supplies the package for the
        // explicit intent.
        Intent intent = new Intent(fragment.getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void gotoUri(Context context, String action, String uri, int flags) {
        Intent intent = new Intent(action, Uri.parse(uri));
        // Flags are added on top and no new-task flag is forced, so non-Activity callers must pass
        // it themselves.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    //context 对应的页面是否还在（未结束、未销毁）
    public static boolean isContextExist(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Non-Activity contexts count as alive, and wrappers are not unwrapped here, unlike
        // CheckUtil.isActivityRunning.
        return true;
    }
}
