package towin.xzs.v2;

import android.os.Looper;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before every Robolectric test: taps are taken again. ButterKnife drops taps after one until its re-enable message
 * runs on the main looper, and Utils.isFastClick drops a tap within 500 ms of the last; both are static, so a test
 * that ends right after a tap would leave the next test's taps dropped. (Registered in META-INF/services.)
 */
public class FreshTaps implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() != null) { // before the sandbox's first looper ButterKnife cannot have been used
            set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        }
        set("towin.xzs.v2.Utils.Utils", "lastClickTime", Long.MIN_VALUE / 2);
    }

    private static void set(String type, String name, Object value) {
        try {
            Field field = Class.forName(type).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
