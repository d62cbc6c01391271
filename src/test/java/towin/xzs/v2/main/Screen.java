package towin.xzs.v2.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import towin.xzs.v2.Backend;
import towin.xzs.v2.http.OkHttpManager;

/** What the main part's tests share: waiting for the backend's replies, finding and tapping views by their text. */
public final class Screen {
    private Screen() {
    }

    /**
     * Runs the main looper, its clock going on (layout passes and delayed work are due in time), until ok holds;
     * the backend's replies arrive on other threads and are posted to it.
     */
    public static void until(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 300 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(ok.getAsBoolean());
    }

    /**
     * Runs the main looper until no call of the app's http client is open and every reply has been handled (a reply is
     * posted to the main looper before its call ends).
     */
    public static void settled() throws InterruptedException {
        until(() -> {
            boolean none = noCallOpen();
            shadowOf(Looper.getMainLooper()).idle();
            return none && noCallOpen();
        });
    }

    private static boolean noCallOpen() {
        Dispatcher calls = new OkHttpManager().getHttpClient().dispatcher();
        return calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0;
    }

    /** The TextView showing exactly text under root, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen started next from from, which must be a to. */
    public static Intent opened(Activity from, Class<?> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Taps the nearest view that takes taps and holds the text. */
    public static void tap(View root, String label) {
        View v = text(root, label);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Per test: after it, its replies are handled (none reaches the next test's screens) and the backend's test replies
     * and kept requests are cleared (taps are fresh before it: see FreshTaps).
     */
    public static TestRule fresh(Backend backend) {
        return new ExternalResource() {
            @Override
            protected void after() {
                try {
                    settled();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                if (backend == null) return;
                backend.server.clearReplies();
                backend.server.clearRequests();
            }
        };
    }
}
