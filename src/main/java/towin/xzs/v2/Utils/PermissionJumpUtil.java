/*
 * Opens this app's own details page in system settings, taking the package name from the context.
 */
package towin.xzs.v2.Utils;

import android.content.Context;

/**
 * 跳转到权限设置
 */
public class PermissionJumpUtil {

    public static void gotoPermission(Context context) {
        PermissionJumpHelper.jump2Set(context, context.getPackageName());
    }
}
