/*
 * Robolectric tests walk the English test flow: sign-up and payment, the count-down, the question
 * pages, the result submission, and the resource download cache. Question data is built with
 * page(), word() and item() and wrapped by pass() into the intent extras the screens read. Each
 * screen hands its PassBean to the next through intents (prepare, then pages, then result), and
 * resultOf() captures the one the pages send to the result screen. This file's own until() and
 * idle() advance the main looper in virtual time and also sleep in real time, so replies arriving
 * from the backend on other threads can post back. tearDown waits until every request has been
 * answered before clearing replies.
 */
package towin.xzs.v2.nj_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.my_works.Steps;
import towin.xzs.v2.nj_english.bean.PageBean;
import towin.xzs.v2.nj_english.bean.PassBean;
import towin.xzs.v2.nj_english.bean.SelectItemBean;
import towin.xzs.v2.nj_english.filecache.DownloadCtl;
import towin.xzs.v2.nj_english.filecache.DownloadManager;
import towin.xzs.v2.nj_english.filecache.FileManager;

/** The English test: sign-up and pay, count-down, the question pages, the result, and the resource cache. */
@RunWith(RobolectricTestRunner.class)
public class EnglishQuizTest {
    /**
     * One static backend serves all tests of this class.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * The server's base URL comes from the xzs.server system property, with a local default; file
     * URLs are built on it, and the cache test compares them byte for byte with files under
     * stubs/server/data/files.
     */
    private static final String BASE = System.getProperty("xzs.server", "http://127.0.0.1:18080/");

    @Before
    public void setUp() {
        Backend.loggedIn();
        backend.server.clearRequests();
        // Every media source is reported as 1000 ms long with no preparation delay, so pages can
        // play their audio without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
        backend.server.clearReplies();
    }

    @Test
    public void signUpAsksForTheAddressThenPays() throws Exception {
        // input_address "1" makes the address fields visible and required before paying.
        backend.server.reply("/api/v2/enroll/page", "{\"code\":200,\"data\":{\"name\":\"小明\",\"school\":\"实验小学\","
                + "\"class_text\":\"一年级\",\"join_des\":\"报名须知\",\"finals_explain\":\"决赛见\",\"input_address\":\"1\","
                + "\"avatar\":\"{BASE}files/org_avatar.png\"}}");
        // A payment reply that lets the screen go on to the payment app, which is not installed
        // here, so the toast checked below follows.
        backend.server.reply("/api/v2/pay", "{\"code\":200,\"data\":{\"appid\":\"wx1\",\"prepayid\":\"p1\",\"sign\":\"s\"}}");
        Ed_SignUpActivity signUp = Robolectric.buildActivity(Ed_SignUpActivity.class,
                new Intent().putExtra("student_id", "7").putExtra("match_id", "3")).setup().get();
        until(() -> "小明".equals(text(signUp, R.id.eds_student)));
        assertEquals("实验小学", text(signUp, R.id.eds_school));
        // The student_id extra is sent as opus_id.
        assertEquals("7", backend.server.lastRequest("/api/v2/enroll/page").params.get("opus_id"));
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.eds_adr).getVisibility());

        // Checks run in order: first the recipient name, then, with name and phone filled, the
        // detail address; no pay request is sent until all of them pass.
        signUp.findViewById(R.id.eds_comit).performClick();
        assertEquals("请输入收件人", ShadowToast.getTextOfLatestToast());
        ((EditText) signUp.findViewById(R.id.eds_adr_name)).setText("张三");
        ((EditText) signUp.findViewById(R.id.eds_adr_phone)).setText("13800000000");
        signUp.findViewById(R.id.eds_comit).performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.lastRequest("/api/v2/pay"));
        ((EditText) signUp.findViewById(R.id.eds_adr_detial)).setText("北京路1号");
        signUp.findViewById(R.id.eds_comit).performClick();
        until(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> pay = backend.server.lastRequest("/api/v2/pay").params;
        assertEquals("7", pay.get("opus_id"));
        assertEquals("张三", pay.get("name"));
        assertEquals("13800000000", pay.get("phone"));
        assertEquals("北京路1号", pay.get("address"));

        // The payment result arrives as a broadcast with action "pay"; idle() lets the main looper
        // deliver it. Code "-2" only toasts and keeps the screen, while "0" opens the success
        // screen with finals_explain as "content" and finishes.
        signUp.sendBroadcast(new Intent("pay").putExtra("code", "-2"));
        idle();
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(signUp.isFinishing());
        signUp.sendBroadcast(new Intent("pay").putExtra("code", "0"));
        idle();
        Intent done = shadowOf(signUp).getNextStartedActivity();
        assertEquals(Ed_SignUpScuessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("决赛见", done.getStringExtra("content"));
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void signUpWithoutAddressPaysAtOnce() throws Exception {
        // input_address "0" hides the address fields and sends the payment at once, with an empty
        // name and address.
        backend.server.reply("/api/v2/enroll/page", "{\"code\":200,\"data\":{\"name\":\"小明\",\"input_address\":\"0\"}}");
        Ed_SignUpActivity signUp = Robolectric.buildActivity(Ed_SignUpActivity.class,
                new Intent().putExtra("student_id", "7").putExtra("match_id", "3")).setup().get();
        until(() -> "小明".equals(text(signUp, R.id.eds_student)));
        assertEquals(View.GONE, signUp.findViewById(R.id.eds_adr).getVisibility());
        signUp.findViewById(R.id.eds_comit).performClick();
        until(() -> backend.server.lastRequest("/api/v2/pay") != null);
        Map<String, String> pay = backend.server.lastRequest("/api/v2/pay").params;
        assertEquals("7", pay.get("opus_id"));
        assertEquals("", pay.get("name"));
        assertEquals("", pay.get("address"));
    }

    @Test
    public void prepareCountsDownThenOpensThePages() throws Exception {
        List<PageBean> pages = Arrays.asList(word(11, "apple", "pear"));
        Ed_PrepareActivity prepare = Robolectric.buildActivity(Ed_PrepareActivity.class, pass(pages)).setup().get();
        // Back is ignored during the count-down.
        prepare.onBackPressed();
        assertFalse(prepare.isFinishing());
        List<String> shown = new ArrayList<>();
        // Up to 50 steps of 100 ms of virtual time (5 s), stopping as soon as the next screen is
        // started; each new text is recorded once.
        for (int i = 0; i < 50 && shadowOf(prepare).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            String t = text(prepare, R.id.ep_txt);
            if (!shown.contains(t)) shown.add(t);
        }
        // containsAll checks that 3, 2 and 1 were each shown, not their order.
        assertTrue(shown.containsAll(Arrays.asList("3", "2", "1")));
        Intent next = shadowOf(prepare).getNextStartedActivity();
        assertEquals(Ed_PageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("opusId"));
        assertEquals("apple", ((PassBean) next.getSerializableExtra("info")).getList().get(0).getRightWord());
        assertTrue(prepare.isFinishing());
    }

    @Test
    public void pagesCountRightAndWrongPicks() throws Exception {
        // A picture page whose right answer is b.png; its options are a.png first and b.png
        // second.
        PageBean pic = page(12, 1, "pick b");
        pic.setRight_id("/nj_res/b.png");
        pic.setSelects(Arrays.asList(item(null, "/x/nj_res/a.png"), item(null, "/x/nj_res/b.png")));
        Ed_PageActivity quiz = Robolectric.buildActivity(Ed_PageActivity.class,
                pass(Arrays.asList(word(11, "apple", "pear"), pic))).setup().get();
        // Waits until the pager is visible and the first page holds the "apple" option.
        until(() -> quiz.findViewById(R.id.ep_pager).getVisibility() == View.VISIBLE && find(page(quiz, 0), "apple") != null);
        assertEquals("选 apple", text(quiz, R.id.ep_title));
        // Tapping the right word counts page 11 right and moves the pager to page 1.
        tapBody(find(page(quiz, 0), "apple"));

        until(() -> ((ViewPager) quiz.findViewById(R.id.ep_pager)).getCurrentItem() == 1
                && quiz.findViewById(R.id.ep_pager).getVisibility() == View.VISIBLE);
        GridView pictures = page(quiz, 1).findViewById(R.id.ed_gridview);
        until(() -> pictures.getChildCount() == 2);
        // Tapping the first picture, a.png, answers the last page wrongly, which ends the quiz.
        tapBody(pictures.getChildAt(0));

        PassBean result = resultOf(quiz);
        assertEquals(2, result.getTotal());
        assertEquals(1, result.getRightCount());
        // One right page with a score of 10 each: 1 × 10 = 10.
        assertEquals(10, result.getScore());
        assertEquals(Arrays.asList("11"), result.getRight_ids());
        assertEquals(Arrays.asList("12"), result.getWrong_ids());
        assertEquals("小明", result.getStudent_name());
        // Virtual time has passed, so the elapsed seconds are above 0.
        assertTrue(result.getSecond() > 0);
    }

    @Test
    public void timeRunningOutCountsWrongButGradesATypedSpelling() throws Exception {
        PageBean spell = page(13, 3, "spell cat");
        spell.setRightWord("cat");
        spell.setSelects(new ArrayList<>(Arrays.asList(item("t", null), item("c", null), item("a", null))));
        Ed_PageActivity quiz = Robolectric.buildActivity(Ed_PageActivity.class,
                pass(Arrays.asList(word(11, "apple", "pear"), spell))).setup().get();
        // Page 0 is never tapped: after its 5000 ms duration runs out in virtual time, the pager
        // moves to page 1 and page 11 counts wrong.
        until(() -> ((ViewPager) quiz.findViewById(R.id.ep_pager)).getCurrentItem() == 1
                && quiz.findViewById(R.id.ep_pager).getVisibility() == View.VISIBLE && find(page(quiz, 1), "c") != null);
        View letters = page(quiz, 1);
        find(letters, "c").performClick();
        find(letters, "t").performClick();
        // Taps c, then t ("ct"), then the erase image, which leaves "c"; then a and t give "cat",
        // as asserted below.
        letters.findViewById(R.id.ed_edit_img).performClick();
        find(letters, "a").performClick();
        find(letters, "t").performClick();
        assertEquals("cat", text(letters, R.id.ed_edit));

        // The spelling page also runs out of time, yet it is graded on the typed text, so page 13
        // counts right.
        PassBean result = resultOf(quiz);
        assertEquals(1, result.getRightCount());
        assertEquals(Arrays.asList("13"), result.getRight_ids());
        assertEquals(Arrays.asList("11"), result.getWrong_ids());
    }

    @Test
    public void resultSubmitsTheScoreAndRetriesAfterAFailure() throws Exception {
        // The first submission fails with code 500; its msg is shown and the result body stays
        // hidden.
        backend.server.reply("/en/en/commit/score", "{\"code\":500,\"msg\":\"提交失败\"}");
        PassBean bean = new PassBean();
        bean.setOpus_id("7");
        bean.setStudent_name("小明");
        bean.setTotal(3);
        bean.setRightCount(2);
        bean.setScore(20);
        bean.setRight_ids(Arrays.asList("1", "2"));
        bean.setWrong_ids(Arrays.asList("3"));
        Ed_ResultActivity result = Robolectric.buildActivity(Ed_ResultActivity.class, new Intent().putExtra("key", bean)).setup().get();
        // Right 2 and wrong 1 follow from total 3 and rightCount 2.
        assertEquals("2", text(result, R.id.edr_right));
        assertEquals("1", text(result, R.id.edr_error));
        assertEquals("20", text(result, R.id.edr_score));
        until(() -> "提交失败".equals(text(result, R.id.edr_error_txt)));
        assertEquals(View.GONE, result.findViewById(R.id.edres_body).getVisibility());
        Map<String, String> sent = backend.server.lastRequest("/en/en/commit/score").params;
        assertEquals("7", sent.get("opus_id"));
        assertEquals("20", sent.get("score"));
        assertEquals("300000", sent.get("second"));
        // The id lists are sent joined by commas.
        assertEquals("1,2", sent.get("right_ids"));
        assertEquals("3", sent.get("wrong_ids"));

        // After a successful retry, the result body is shown and the loading view hidden.
        backend.server.reply("/en/en/commit/score", "{\"code\":200,\"msg\":\"ok\"}");
        result.findViewById(R.id.edr_retry).performClick();
        until(() -> result.findViewById(R.id.edres_body).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, result.findViewById(R.id.edr_load_body).getVisibility());
    }

    @Test
    public void resourcesOfAPaperAreCachedAndAMissingOneIsNot() throws Exception {
        // Any built activity serves as the Context for the cache calls.
        Activity host = Robolectric.buildActivity(Ed_SignUpScuessActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        DownloadCtl ctl = new DownloadCtl();
        // The callback records start, the end as "done", and each progress step as "done/count".
        ctl.setDownStateCallBack(new DownloadCtl.DownStateCallBack() {
            public void start() { events.add("start"); }
            public void scuess() { events.add("done"); }
            public void progress(int done, int count) { events.add(done + "/" + count); }
        });
        // The image and the HTML file exist under the stub files; none.png does not.
        String png = BASE + "files/banner_1.png", html = BASE + "files/guide.html", missing = BASE + "files/none.png";
        // The image is listed under resources_data and the HTML under video_data; both must end up
        // cached.
        backend.server.reply("/en/en/get/resources", "{\"code\":200,\"data\":{\"resources_data\":[\"" + png + "\"],"
                + "\"video_data\":[\"" + html + "\"]}}");
        ctl.callDownload(host, "11", null);
        until(() -> events.contains("done"));
        assertEquals("11", backend.server.lastRequest("/en/en/get/resources").params.get("test_paper_id"));
        // The file stored at getSavePath has the same bytes as the served file.
        assertTrue(Arrays.equals(Files.readAllBytes(new File("stubs/server/data/files/banner_1.png").toPath()),
                Files.readAllBytes(new File(FileManager.getSavePath(host, png)).toPath())));
        assertTrue(FileManager.checkResFile(host, html));

        events.clear();
        // A missing file still ends with "done", but nothing is kept for it, so checkResFile is
        // false.
        backend.server.reply("/en/en/get/resources", "{\"code\":200,\"data\":{\"resources_data\":[\"" + missing + "\"]}}");
        ctl.callDownload(host, "12", null);
        until(() -> events.contains("done"));
        assertFalse(FileManager.checkResFile(host, missing));
    }

    /** Two lists downloading at once, as autoDownload's replies start them: each reports its own end. */
    @Test
    public void twoDownloadsAtOnceEachReportTheirEnd() throws Exception {
        Activity host = Robolectric.buildActivity(Ed_SignUpScuessActivity.class).setup().get();
        List<String> ends = new ArrayList<>();
        // Each end reported by the manager is recorded, whichever kind it is.
        DownloadManager manager = new DownloadManager(new DownloadManager.DownLoadCallBack() {
            public void scuess() { ends.add("done"); }
            public void error() { ends.add("error"); }
            public void haserror(List<String> list) { ends.add("haserror " + list); }
            public void progress(int done, int count) { }
        });
        // Both lists are started on one manager before either ends; each must report its own
        // "done" and no error.
        manager.call(host, Arrays.asList(BASE + "files/menu_1.png", BASE + "files/menu_2.png"), false);
        manager.call(host, Arrays.asList(BASE + "files/menu_3.png"), false);
        until(() -> ends.size() == 2);
        // Idling after the two ends lets any late extra callback show up in the list before it is
        // compared.
        idle();
        assertEquals(Arrays.asList("done", "done"), ends);
    }

    @Test
    public void autoDownloadAsksForEveryRememberedPaperOnce() throws Exception {
        Activity host = Robolectric.buildActivity(Ed_SignUpScuessActivity.class).setup().get();
        DownloadCtl ctl = new DownloadCtl();
        // A paper is remembered together with an optional video id; checkInSet needs both to
        // match, so "12" with "v6" is not found.
        ctl.setPaperId2List(host, "11", null);
        ctl.setPaperId2List(host, "12", "v5");
        assertTrue(ctl.checkInSet(host, "11", null));
        assertTrue(ctl.checkInSet(host, "12", "v5"));
        assertFalse(ctl.checkInSet(host, "12", "v6"));
        assertFalse(ctl.checkInSet(host, "13", null));

        // The second call with the same paper adds no requests: each of 11, 12 and 13 is asked for
        // exactly once.
        ctl.autoDownload(host, "13");
        ctl.autoDownload(host, "13");
        until(Steps::answered); // every request made has been answered
        assertEquals(Arrays.asList("11:null", "12:v5", "13:null"), asked());
    }

    /** Every remembered paper is written to the preferences file, so it is still known after a restart. */
    @Test
    public void rememberedPapersAreWrittenToDisk() throws Exception {
        Activity host = Robolectric.buildActivity(Ed_SignUpScuessActivity.class).setup().get();
        DownloadCtl ctl = new DownloadCtl();
        ctl.setPaperId2List(host, "11", null);
        ctl.setPaperId2List(host, "12", null);
        // Paper ids are read from the paper_set preferences file under the app data dir; each id
        // appears as an element's text.
        String stored = new String(Files.readAllBytes(new File(host.getDataDir(), "shared_prefs/paper_set.xml").toPath()), "UTF-8");
        assertTrue(stored, stored.contains(">11<") && stored.contains(">12<"));
    }

    /** The papers (and videos) the resources were asked for, sorted. */
    private static List<String> asked() {
        // Each entry is paper id and video id joined by ":"; a missing video id becomes "null"
        // through string concatenation.
        List<String> asked = new ArrayList<>();
        for (stubserver.BackendStandIn.Received r : backend.server.requests()) {
            if (r.path.equals("/en/en/get/resources")) {
                asked.add(r.params.get("test_paper_id") + ":" + r.params.get("video_match_id"));
            }
        }
        // Sorting in natural order makes the comparison independent of the order the requests
        // arrived in.
        asked.sort(null);
        return asked;
    }

    // ---- helpers ----

    private static Intent pass(List<PageBean> pages) {
        // Wraps the pages in a PassBean under "info", with opusId "7" and the student name the
        // result must carry.
        PassBean bean = new PassBean();
        bean.setList(pages);
        return new Intent().putExtra("opusId", "7").putExtra("student_name", "小明").putExtra("info", bean);
    }

    /**
     * Every page gets a score of 10 and a duration of 5000 ms, and its content equals its title,
     * which page(quiz, position) relies on.
     */
    private static PageBean page(long id, int type, String title) {
        PageBean page = new PageBean();
        page.setSubject_id(id);
        page.setPageType(type);
        page.setTitle(title);
        page.setContent(title);
        page.setScore(10);
        page.setDuration(5000);
        return page;
    }

    /** A choose-the-word page whose first word is right. */
    private static PageBean word(long id, String right, String other) {
        // The right word is the first option, so tapping it answers right.
        PageBean page = page(id, PageBean.TYPE_CHOSE_WORD, "选 " + right);
        page.setRightWord(right);
        page.setSelects(Arrays.asList(item(right, null), item(other, null)));
        return page;
    }

    private static SelectItemBean item(String word, String icon) {
        SelectItemBean item = new SelectItemBean();
        item.setWord(word);
        item.setIcon(icon);
        return item;
    }

    /** The page view showing the page at position (its content text is that page's title). */
    private static View page(Ed_PageActivity quiz, int position) {
        // Finds the pager child whose ed_content text equals the title of the page at that
        // position; it returns null while that page is not laid out, so callers wait with until().
        ViewPager pager = quiz.findViewById(R.id.ep_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            TextView content = child.findViewById(R.id.ed_content);
            String title = ((PassBean) quiz.getIntent().getSerializableExtra("info")).getList().get(position).getTitle();
            if (content != null && title.equals(content.getText().toString())) return child;
        }
        return null;
    }

    /** Taps the option body holding view (the options listen on their body, not their text). */
    private static void tapBody(View view) {
        while (view.findViewById(R.id.edg_body) == null) view = (View) view.getParent();
        view.findViewById(R.id.edg_body).performClick();
    }

    /** The PassBean the quiz hands to the result screen when it ends. */
    private static PassBean resultOf(Ed_PageActivity quiz) throws InterruptedException {
        // Waits for the quiz to start the next screen, checks it is the result screen and that the
        // quiz is finishing, then returns the bean sent under "key".
        until(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Ed_ResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(quiz.isFinishing());
        return (PassBean) next.getSerializableExtra("key");
    }

    private static String text(Object root, int id) {
        // Works for an Activity or a View root; any other object fails the cast.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Depth-first search in child order for a TextView with exactly this text; the first match
     * wins and a null root gives null.
     */
    private static View find(View root, String text) {
        if (root == null) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        // Five rounds of 20 ms of virtual time plus 20 ms of real sleep, so posted work and
        // replies from other threads can both be delivered.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static void until(BooleanSupplier ok) throws InterruptedException {
        // Up to 300 rounds of 50 ms of virtual time and 20 ms of real sleep (about 6 s real),
        // stopping as soon as the condition holds; if it never holds, the final assert fails with
        // no message.
        for (int i = 0; i < 300 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(ok.getAsBoolean());
    }
}
