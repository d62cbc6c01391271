/*
 * Checks how PresenterImpl and OkHttpManager turn replies and transport failures into HttpView
 * callbacks, toasts and started screens. The shared backend rule serves canned /api/my replies.
 * Private MockWebServer instances stand in where a test needs a delayed, sequenced or refused
 * reply. The anonymous view records success and error calls in seen and ignores end. Each test
 * builds its own host activity, so started screens and network state stay local, and clear()
 * empties the backend's replies and requests after every test.
 */
package towin.xzs.v2.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import towin.xzs.v2.Backend;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.login.BindPhoneActivity;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.MustUpdateActivity;

/** The http layer: which view callback, toast or screen each kind of reply leads to, and what every request carries. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    /**
     * Started once for the class; the my helper sets its /api/my reply before each call.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    private final List<String> seen = new ArrayList<>();
    /**
     * Formats calls as "success <from> <json>" or "error <from> <msg>", so a single string fixes
     * the callback, its tag and its payload.
     */
    private final HttpView view = new HttpView() {
        public void success(String json, String from) { seen.add("success " + from + " " + json); }
        public void error(String from, String msg) { seen.add("error " + from + " " + msg); }
        public void end(String from) { }
    };

    @After
    public void clear() {
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    /** Asks for /api/my with the given reply; returns what the view saw. */
    private String my(Activity host, String reply) throws InterruptedException {
        // Resetting seen and toasts first means the wait below sees only this call's outcome.
        backend.server.reply("/api/my", reply);
        seen.clear();
        ShadowToast.reset();
        new PresenterImpl(view, host).my();
        // Waits for any of three outcomes, because codes 402, 403 and 400 reach no view callback;
        // the helper then returns null.
        waitFor(() -> !seen.isEmpty() || ShadowToast.shownToastCount() > 0 || shadowOf(host).peekNextStartedActivity() != null);
        return seen.isEmpty() ? null : seen.get(0);
    }

    @Test
    public void serverCodeDecidesCallbackToastAndScreen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String ok = "{\"code\":200,\"data\":{\"name\":\"a\"}}";
        // A 200 passes the raw body unchanged, tagged Constants.FROM.My, and shows no toast.
        assertEquals("success " + Constants.FROM.My + " " + ok, my(host, ok));
        assertEquals(0, ShadowToast.shownToastCount());

        // The code as the string "500" still counts as an error; the msg goes both to the view and
        // to a toast.
        assertEquals("error my 服务器错误", my(host, "{\"code\":\"500\",\"msg\":\"服务器错误\"}"));
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
        assertEquals("error my 无此学生", my(host, "{\"code\":404,\"msg\":\"无此学生\"}"));
        assertEquals("error my 参数错误", my(host, "{\"code\":300,\"msg\":\"参数错误\"}"));
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());

        // 402: the login has expired -> token dropped, login screen, nothing for the view
        MyApplication.getInstance().setToken("stale");
        // The view gets nothing, and the token is reset to the empty string.
        assertNull(my(host, "{\"code\":402,\"msg\":\"请登录\"}"));
        assertEquals("", MyApplication.getInstance().getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // 403 toasts the server's message, then opens the phone-binding screen.
        assertNull(my(host, "{\"code\":403,\"msg\":\"请绑定手机号\"}"));
        assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // 400 ignores the server msg "old": the toast is a fixed update prompt, followed by
        // MustUpdateActivity.
        assertNull(my(host, "{\"code\":400,\"msg\":\"old\"}"));
        assertEquals("请更新到最新版本", ShadowToast.getTextOfLatestToast());
        Intent update = shadowOf(host).getNextStartedActivity();
        assertEquals(MustUpdateActivity.class.getName(), update.getComponent().getClassName());
    }

    @Test
    public void transportFailuresReachTheViewAsError() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PresenterImpl presenter = new PresenterImpl(view, host);
        // a body that is not the server's JSON
        assertEquals("error my failure", my(host, "<html>502 Bad Gateway</html>"));

        // nobody listens on the port
        MockWebServer dead = new MockWebServer();
        // Starting and then shutting the server yields the URL of a port with nothing listening.
        dead.start();
        String url = dead.url("/api/my").toString();
        dead.shutdown();
        seen.clear();
        // Called directly with the tag "dead", so the error line shows the tag passed in.
        new OkHttpManager().get(host, url, Collections.<String, String>emptyMap(), "dead", presenter);
        waitFor(() -> !seen.isEmpty());
        assertEquals("error dead failure", seen.get(0));

        // no network: no request, a warning toast
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Clears earlier requests, so the empty-requests check covers only this call.
        backend.server.clearRequests();
        seen.clear();
        presenter.my();
        waitFor(() -> !seen.isEmpty());
        // Without an active network the view gets "net_error", a toast warns, and no request
        // reaches the server.
        assertEquals("error my net_error", seen.get(0));
        assertEquals("网络异常，请检查网络状态", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.requests().isEmpty());
    }

    @Test
    public void replyAfterScreenClosedIsDropped() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MockWebServer server = new MockWebServer();
        // The 300 ms body delay leaves time to finish the activity after the request arrives but
        // before the reply completes.
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"late\"}").setBodyDelay(300, TimeUnit.MILLISECONDS));
        server.start();
        try {
            new OkHttpManager().get(host, server.url("/api/my").toString(), Collections.<String, String>emptyMap(),
                    "my", new PresenterImpl(view, host));
            // Confirms the request was sent before the host is finished.
            assertEquals("/api/my", server.takeRequest(5, TimeUnit.SECONDS).getPath());
            host.finish();
            // Twelve rounds of 50 ms idle for about 600 ms, well past the 300 ms delay.
            for (int i = 0; i < 12; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue(seen.isEmpty());
            assertNull(ShadowToast.getLatestToast());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void requestsCarryTokenAndA401RenewsItAndRetries() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MockWebServer server = new MockWebServer();
        // The first reply is a 401 carrying a new token; the second, a success, answers the retry.
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"data\":{\"access_token\":\"fresh\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{}}"));
        server.start();
        try {
            MyApplication.getInstance().setToken("old");
            new OkHttpManager().get(host, server.url("/api/my").toString(), Collections.singletonMap("page", "2"),
                    "my", new PresenterImpl(view, host));
            waitFor(() -> !seen.isEmpty());
            RecordedRequest first = server.takeRequest(5, TimeUnit.SECONDS);
            // The raw token goes in Authorization, with device-type android, and the query keeps
            // page=2.
            assertEquals("old", first.getHeader("Authorization"));
            assertEquals("android", first.getHeader("device-type"));
            assertEquals("/api/my?page=2", first.getPath());
            RecordedRequest retry = server.takeRequest(5, TimeUnit.SECONDS);
            // The retry repeats the same path with the renewed token, which is also stored in the
            // application.
            assertEquals("fresh", retry.getHeader("Authorization"));
            assertEquals("/api/my?page=2", retry.getPath());
            assertEquals("fresh", MyApplication.getInstance().getToken());
            // Exactly one view call: the 401 itself never reaches the view.
            assertEquals(Collections.singletonList("success my {\"code\":200,\"data\":{}}"), seen);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void uploadSendsTheFileAsFormPart() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The upload source is written into the host's cache directory.
        File file = new File(host.getCacheDir(), "avatar.jpg");
        Files.write(file.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"url\":\"u\"}}"));
        server.start();
        try {
            MyApplication.getInstance().setToken("tk");
            new OkHttpManager().upload(host, server.url("/api/upload").toString(), file, "upload", new PresenterImpl(view, host));
            waitFor(() -> !seen.isEmpty());
            RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("tk", sent.getHeader("Authorization"));
            assertTrue(sent.getHeader("Content-Type").startsWith("multipart/form-data"));
            String body = sent.getBody().readUtf8();
            // The part is named "file" and keeps the file's own name.
            assertTrue(body.contains("name=\"file\"; filename=\"avatar.jpg\""));
            assertTrue(body.contains("JPEGDATA"));
            assertTrue(seen.get(0).startsWith("success upload "));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void anEmptyReplyReachesTheViewAsError() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty body is handled like an unreadable one: error with "failure".
        assertEquals("error my failure", my(host, ""));
    }

    @Test
    public void downloadOfAMissingFileFails() throws Exception {
        // The server address comes from the xzs.server system property when it is set.
        File dir = new File(Robolectric.buildActivity(Activity.class).get().getCacheDir(), "update");
        // Synchronized so the listener can add from a thread other than the one that reads the
        // list.
        List<String> got = Collections.synchronizedList(new ArrayList<>());
        new DownloadUtil().download(System.getProperty("xzs.server", "http://127.0.0.1:18080/") + "files/none.apk",
                dir.getPath(), "app.apk", new DownloadUtil.OnDownloadListener() {
                    public void onDownloadStart() { }
                    public void onDownloadSuccess(File file) { got.add("success"); }
                    public void onDownloading(long progress, long max) { }
                    public void onDownloadFailed(Exception e) { got.add("failed"); }
                });
        waitFor(() -> !got.isEmpty());
        // A missing file reports failed, not success.
        assertEquals("failed", got.get(0));
    }
}
