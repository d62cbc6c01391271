/*
 * Tests the start from the splash screen: the first start shows the consent dialog, and agreeing
 * asks /api/get_config and opens MainActivity with isPush false. That screen's pager holds three
 * tabs and fills the home tab from the backend. A second splash built in the same test shows no
 * dialog and goes straight on, so the consent is kept across starts; cancelling finishes the
 * splash without starting anything. Waiting goes through StartApp.settle and Steps here rather
 * than Screen.
 */
package towin.xzs.v2.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.StartApp;
import towin.xzs.v2.dialog.YSDialog;
import towin.xzs.v2.my_works.Steps;

/** The start: consent on the first start, then the main screen with its three tabs; later starts go straight on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void drain() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
    }

    @Test
    public void agreeOpensMainScreenAndLaterStartsSkipConsent() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof YSDialog && consent.isShowing());
        StartApp.settle(1000); // a tap within a second of the last one (Utils.isFastClick) is dropped
        consent.findViewById(R.id.sure).performClick();

        // Waits for the splash's next started activity.
        Intent next = StartApp.waitForNextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isPush", true));
        assertNotNull(backend.server.lastRequest("/api/get_config"));
        assertTrue(splash.isFinishing());

        // The main screen is built from the very intent the splash sent, extras included.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        waitFor(() -> shown(main).contains("英语风采大赛")); // the home tab, from the backend's match tabs
        main.findViewById(R.id.my).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Taps a second apart, so the fast-click check lets the next one through.
        StartApp.settle(1000);
        main.findViewById(R.id.message).performClick();
        assertEquals(1, pager.getCurrentItem());

        // Forgets the consent dialog of the first start, so a null below means the second start
        // showed none.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), StartApp.waitForNextActivity(again).getComponent().getClassName());
    }

    /** Runs the main looper (its clock too) until the condition holds: the backend's replies arrive meanwhile. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds; if the condition still fails, the assert below ends the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) StartApp.settle(100);
        assertTrue(condition.getAsBoolean());
    }

    /** The texts the screen shows. */
    private static List<String> shown(Activity screen) {
        List<String> texts = new ArrayList<>();
        // Gathers the texts found under the window's decor view.
        StartApp.collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    @Test
    public void cancelLeavesTheApp() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.settle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        // Runs what the cancel tap posted before the finish is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
