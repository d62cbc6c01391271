/*
 * Robolectric tests for the settings screen and the message-switch screen behind it. Each test
 * builds SetActivity or MessageSetActivity with setup(), clicks real views, and then checks
 * dialogs, started intents, shared preferences and the requests recorded by the class-wide
 * Backend. Dialogs are read with ShadowDialog.getLatestDialog, so each check has to follow
 * directly after the click that showed that dialog.
 */
package towin.xzs.v2.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;
import static towin.xzs.v2.main.Screen.opened;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.File;
import java.nio.file.Files;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants.DirPath;
import towin.xzs.v2.Utils.Constants.SharedPreferencesName;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.dialog.UpdateCancleDialog;
import towin.xzs.v2.main.MainActivity;
import towin.xzs.v2.main.Screen;

/** Settings: clear the cache, log out, the update entry, and the message switch behind it. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    /**
     * A class rule is created once and shared by every test here. Tests read backend.server to see
     * which requests the screens sent.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    @Rule
    public final TestRule fresh = Screen.fresh(backend);

    /**
     * Runs every task queued on the main looper, so work posted by a click has finished before the
     * test reads the result.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clearCacheEmptiesTheDownloadsAndTheCachedPrefs() throws Exception {
        // The download file and the WXCODE preference are seeded before the activity is built,
        // because the screen shows the cache size as soon as setup() returns.
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(DirPath.dataPath);
        dir.mkdirs();
        File paper = new File(dir, "paper.zip");
        Files.write(paper.toPath(), new byte[2048]);
        SharePreferenceUtil.setPrefString(app, SharedPreferencesName.WXCODE, SharedPreferencesName.WXCODE, "code");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        TextView size = set.findViewById(R.id.cacheSize);
        // Worked figure: 2048 + 5 + 4 = 2057 bytes, and 2057 / 1024 ≈ 2.009, which is shown with
        // two decimals as 2.01KB.
        assertEquals("2.01KB", size.getText().toString()); // 2048 bytes + "false" + "code"

        // Clicking the clear entry only opens a confirmation dialog. Nothing is deleted until the
        // dialog's sure button is pressed.
        set.findViewById(R.id.clearCache).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("清空缓存？", ((TextView) ask.findViewById(R.id.title)).getText().toString());
        ask.findViewById(R.id.sure).performClick();
        // An empty cache is shown as "0K" rather than as a KB figure with decimals.
        assertEquals("0K", size.getText().toString());
        assertFalse(paper.exists());
        // The read passes "" as its default, so this check shows only that no other value remains.
        assertEquals("", SharePreferenceUtil.getPrefString(app, SharedPreferencesName.WXCODE, SharedPreferencesName.WXCODE, ""));
        assertFalse(ask.isShowing());
    }

    @Test
    public void logOutClearsTheLoginAndRestartsTheHomeScreen() throws Exception {
        // Backend.loggedIn returns the application already logged in, so the test can see log-out
        // clear both the flag and the token.
        MyApplication app = Backend.loggedIn();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The view with id edit is the log-out entry on this screen. After idling, the latest
        // dialog's view with id download is the button that confirms.
        set.findViewById(R.id.edit).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
        assertFalse(app.isLogin());
        assertEquals("", app.getToken());
        // Log-out restarts MainActivity with flush=true and isPush=false, and it finishes the
        // settings screen.
        Intent home = opened(set, MainActivity.class);
        assertTrue(home.getBooleanExtra("flush", false));
        assertFalse(home.getBooleanExtra("isPush", true));
        assertTrue(set.isFinishing());
        // The logout call reaches the server asynchronously, so the test polls for the recorded
        // request instead of asserting it at once.
        until(() -> backend.server.lastRequest("/api/auth/logout") != null);
    }

    @Test
    public void updateEntryShowsOnlyWithANewVersionAndOffersTheUpdate() {
        // Without the showVersion extra, the update entry stays hidden, while the version label is
        // still filled in.
        SetActivity plain = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(View.GONE, plain.findViewById(R.id.showUpdate).getVisibility());
        assertEquals("版本2.7.7", ((TextView) plain.findViewById(R.id.versionText)).getText().toString());

        // With showVersion=true, the entry is visible, and clicking it shows an
        // UpdateCancleDialog.
        SetActivity set = Robolectric.buildActivity(SetActivity.class, new Intent().putExtra("showVersion", true)).setup().get();
        View entry = set.findViewById(R.id.showUpdate);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpdateCancleDialog && update.isShowing());
        assertTrue(shadowOf(update).isCancelable()); // may be put off here
        // Runs the work queued by the dialog before the next click. The message-set entry on the
        // same screen then opens MessageSetActivity.
        idle();
        set.findViewById(R.id.messageSet).performClick();
        opened(set, MessageSetActivity.class);
    }

    @Test
    public void messageSwitchIsOnUntilTurnedOffAndRemembersIt() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<MessageSetActivity> screen = Robolectric.buildActivity(MessageSetActivity.class).setup();
        ToggleButton toggle = screen.get().findViewById(R.id.toggleButton);
        // With no stored preference, the switch starts checked.
        assertTrue(toggle.isChecked());
        // SHOWPUSHROOT is set to true first, so the test can see that turning the switch off
        // writes false to it.
        SharePreferenceUtil.setPrefBoolean(app, SharedPreferencesName.SHOWPUSHROOT, SharedPreferencesName.SHOWPUSHROOT, true);
        toggle.performClick();
        // Both reads use true as their default, so reading false proves that a value was really
        // written.
        assertFalse(SharePreferenceUtil.getPrefBoolean(app, SharedPreferencesName.messageSet, SharedPreferencesName.messageSet, true));
        assertFalse(SharePreferenceUtil.getPrefBoolean(app, SharedPreferencesName.SHOWPUSHROOT, SharedPreferencesName.SHOWPUSHROOT, true));

        // A newly built screen reads the stored flag, so its switch starts off.
        MessageSetActivity again = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        assertFalse(((ToggleButton) again.findViewById(R.id.toggleButton)).isChecked());
    }
}
