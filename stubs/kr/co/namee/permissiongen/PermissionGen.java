// Stand-in for PermissionGen (kr.co.namee.permissiongen): hands a permission result to the object's method marked
// @PermissionSuccess (every permission granted) or @PermissionFail (any refused) for that request code.
package kr.co.namee.permissiongen;

import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PermissionGen {
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = true;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                PermissionSuccess success = method.getAnnotation(PermissionSuccess.class);
                PermissionFail fail = method.getAnnotation(PermissionFail.class);
                if (granted ? success != null && success.requestCode() == requestCode
                        : fail != null && fail.requestCode() == requestCode) {
                    invoke(target, method);
                    return;
                }
            }
        }
    }

    private static void invoke(Object target, Method method) {
        // An exception thrown by the marked method leaves onRequestPermissionsResult here,
        // rethrown unchecked. The library prints the stack trace and goes on.
        try {
            method.setAccessible(true);
            method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
