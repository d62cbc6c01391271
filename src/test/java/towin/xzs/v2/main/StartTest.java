package towin.xzs.v2.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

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

/** The start: consent on the first start, then the main screen with its three tabs; later starts go straight on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void agreeOpensMainScreenAndLaterStartsSkipConsent() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof YSDialog && consent.isShowing());
        StartApp.settle(1000); // a tap within a second of the last one (Utils.isFastClick) is dropped
        consent.findViewById(R.id.sure).performClick();

        Intent next = StartApp.waitForNextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isPush", true));
        assertNotNull(backend.server.lastRequest("/api/get_config"));
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartApp.settle(1500);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        List<String> texts = new ArrayList<>();
        StartApp.collect(main.getWindow().getDecorView(), texts);
        assertTrue(texts.contains("英语风采大赛")); // the home tab, from the backend's match tabs
        main.findViewById(R.id.my).performClick();
        assertEquals(2, pager.getCurrentItem());
        StartApp.settle(1000);
        main.findViewById(R.id.message).performClick();
        assertEquals(1, pager.getCurrentItem());

        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), StartApp.waitForNextActivity(again).getComponent().getClassName());
    }

    @Test
    public void cancelLeavesTheApp() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.settle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
