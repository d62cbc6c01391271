/*
 * Tests the forced update screen: back does not leave it, and its button asks /api/get_config for
 * latest_apk. With an address it downloads that file and starts an installer intent; with an empty
 * one it opens the download page in the browser. next waits on the looper until the screen has
 * started something and hands that intent to the test.
 */
package towin.xzs.v2.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;

import android.content.Intent;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;

/** The forced update: fetch the newest APK's address, download it and hand it to the installer; else the browser. */
@RunWith(RobolectricTestRunner.class)
public class MustUpdateActivityTest {
    @ClassRule
    public static final Backend backend = new Backend();
    @Rule
    public final TestRule fresh = Screen.fresh(backend);

    /**
     * Waits until a start is queued, then takes it off the queue.
     */
    private static Intent next(MustUpdateActivity screen) throws InterruptedException {
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void updateDownloadsTheNewestApkAndOpensTheInstaller() throws Exception {
        // The address points at /files/new.apk on the backend, which answers that path with the
        // few bytes set below.
        backend.server.reply("/api/get_config", "{\"code\":200,\"data\":{\"key\":\"latest_apk\",\"value\":\"{BASE}files/new.apk\"}}");
        backend.server.reply("/files/new.apk", "PK-apk-bytes");
        MustUpdateActivity screen = Robolectric.buildActivity(MustUpdateActivity.class).setup().get();
        screen.onBackPressed();
        assertFalse(screen.isFinishing()); // no way round it
        screen.findViewById(R.id.nv_txt).performClick();
        Intent install = next(screen);
        assertEquals("latest_apk", backend.server.lastRequest("/api/get_config").params.get("key"));
        assertNotNull(backend.server.lastRequest("/files/new.apk"));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // ACTION_VIEW with the APK type hands the downloaded file to the installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void noAddressFromTheServerFallsBackToTheBrowser() throws Exception {
        // An empty value counts as no address.
        backend.server.reply("/api/get_config", "{\"code\":200,\"data\":{\"key\":\"latest_apk\",\"value\":\"\"}}");
        MustUpdateActivity screen = Robolectric.buildActivity(MustUpdateActivity.class).setup().get();
        screen.findViewById(R.id.nv_txt).performClick();
        Intent browse = next(screen);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(Constants.Url.DOWNLOADURL, browse.getDataString());
    }
}
