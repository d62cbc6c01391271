package towin.xzs.v2;

import android.os.Looper;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Before every Robolectric test: no reply of an earlier test reaches it, and taps are taken again. A call the app's
 * http client still has open posts its reply to the main looper when it ends, so the test waits for those calls and
 * drops what they posted. ButterKnife drops taps after one until its re-enable message
 * runs on the main looper, and Utils.isFastClick drops a tap within 500 ms of the last; both are static, so a test
 * that ends right after a tap would leave the next test's taps dropped. (Registered in META-INF/services.)
 */
public class FreshTaps implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() != null) { // before the sandbox's first looper ButterKnife cannot have been used
            endCalls();
            set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        }
        set("towin.xzs.v2.Utils.Utils", "lastClickTime", Long.MIN_VALUE / 2);
    }

    private static void endCalls() {
        try {
            Field client = Class.forName("towin.xzs.v2.http.OkHttpManager").getDeclaredField("okHttpClient");
            client.setAccessible(true);
            if (client.get(null) == null) return;
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            for (int i = 0; i < 200 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) Thread.sleep(50);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ShadowPausedLooper.resetLoopers();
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
