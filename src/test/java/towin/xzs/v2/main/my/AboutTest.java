/*
 * Drives the about screen and the contact page under Robolectric against a scripted backend. Each
 * about test builds AboutNewActivity through about(), whose intent carries the update flag and an
 * optional user, then checks texts, click targets and the activities started. The class rule keeps
 * one backend for the whole class, and the fresh rule built from it wraps every test. A reply must
 * be scripted with backend.server.reply before the screen that asks for it is built, and
 * lastRequest reads back what was sent.
 */
package towin.xzs.v2.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;
import static towin.xzs.v2.main.Screen.opened;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.Screen;
import towin.xzs.v2.main.my.newview.AboutNewActivity;
import towin.xzs.v2.webView.WebViewHelpActivity;

/** About: the version line and its update, contact, FAQ and feedback. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @ClassRule
    public static final Backend backend = new Backend();
    @Rule
    public final TestRule fresh = Screen.fresh(backend);

    /**
     * Runs the activity through setup so its views are laid out; newer goes under the extra key
     * spelt "newVerson" and me under "dataBean", and the signed-out cases pass a null me.
     */
    private static AboutNewActivity about(boolean newer, MyBean.DataBean me) {
        Intent in = new Intent().putExtra("newVerson", newer).putExtra("dataBean", me);
        return Robolectric.buildActivity(AboutNewActivity.class, in).setup().get();
    }

    @Test
    public void aNewVersionIsOfferedAndADownloadNotSignedLikeThisAppIsRefused() throws Exception {
        // Without the update flag the version line is plain text with no click listener, so there
        // is nothing to tap.
        AboutNewActivity latest = about(false, null);
        assertEquals("当前已经是最新版本", ((TextView) latest.findViewById(R.id.abn_content)).getText().toString());
        assertFalse(latest.findViewById(R.id.abn_content).hasOnClickListeners());

        // The config reply names the package path, and the file served there is plain text, so the
        // download cannot pass the package check.
        backend.server.reply("/api/get_config", "{\"code\":200,\"data\":{\"key\":\"latest_apk\",\"value\":\"{BASE}files/other.apk\"}}");
        backend.server.reply("/files/other.apk", "not this app");
        AboutNewActivity about = about(true, null);
        TextView content = about.findViewById(R.id.abn_content);
        assertEquals("发现新版本，点击更新！", content.getText().toString());
        // Tapping the version line opens the update dialog, and its download button starts the
        // fetch.
        content.performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.download).performClick();
        // The refusal shows as this toast, and only after it are the request and cache checks
        // below meaningful.
        until(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("latest_apk", backend.server.lastRequest("/api/get_config").params.get("key"));
        assertTrue(backend.server.lastRequest("/files/other.apk") != null);
        assertEquals(0, about.getCacheDir().listFiles((dir, name) -> name.endsWith("version.apk")).length); // deleted
        assertEquals(null, shadowOf(about).getNextStartedActivity()); // no installer
    }

    @Test
    public void helpAndFeedbackNeedALoginAndCarryTheUser() {
        // Signed out, the online service row stays hidden and help leads to login, yet contact
        // opens without one.
        AboutNewActivity out = about(false, null);
        assertEquals(View.GONE, out.findViewById(R.id.abn_lab4).getVisibility()); // online service
        out.findViewById(R.id.abn_lab2).performClick();
        opened(out, LoginActivity.class);
        out.findViewById(R.id.abn_lab1).performClick();
        opened(out, ConnectWayActivity.class);

        // Once logged in and given a user, the same screen shows the service row and hands the
        // user to feedback: user_id 42 arrives as the string "42" under openid, and the nickname
        // arrives under name.
        Backend.loggedIn();
        AboutNewActivity in = about(false, new Gson().fromJson("{user_id:42,nickname:'小明',avatar:'a.png'}", MyBean.DataBean.class));
        assertEquals(View.VISIBLE, in.findViewById(R.id.abn_lab4).getVisibility());
        in.findViewById(R.id.abn_lab3).performClick();
        Intent feedback = opened(in, WebViewHelpActivity.class);
        assertEquals("意见反馈", feedback.getStringExtra("title"));
        assertEquals("42", feedback.getStringExtra("openid"));
        assertEquals("小明", feedback.getStringExtra("name"));
    }

    @Test
    public void contactShowsTheServersTextUnderTheAppsName() throws Exception {
        // The served line and the expected line differ only in the name before the colon, so the
        // page loads the server's text with that name rewritten rather than the reply as it came.
        backend.server.reply("/api/get_config", "{\"code\":200,\"data\":{\"key\":\"contact_us\",\"value\":\"<p>小竹笋客服：400-000</p>\"}}");
        ConnectWayActivity contact = Robolectric.buildActivity(ConnectWayActivity.class).setup().get();
        WebView page = contact.findViewById(R.id.rich_web);
        // The WebView is filled only after the config reply arrives, so the test waits for
        // loadDataWithBaseURL before it reads the data.
        until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>竹果客服：400-000</p>"));
        assertEquals("contact_us", backend.server.lastRequest("/api/get_config").params.get("key"));
        // Runs any tasks still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
