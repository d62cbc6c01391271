/*
 * Drives the competition answer screens under Robolectric against a Backend class rule whose
 * server returns canned replies per path and records each request. reply converts single-quoted
 * JSON before registering it; requests and commits filter the recorded requests by path. idle
 * advances the main looper in 16 ms frames, and until alternates 50 ms of looper time with 50 ms
 * of real sleep. The tests cover a two-question paper that is answered, timed out and scored;
 * pictures picked, uploaded and submitted, with a failed upload and a retry; a quit dialog when
 * back is pressed during the video; and a screen that closes once the deadline has passed. setUp
 * logs in, and tearDown clears replies and requests because the server is shared by every test in
 * the class.
 */
package towin.xzs.v2.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.answered;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.BackendStandIn;
import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.bean.PaperBean;
import towin.xzs.v2.dialog.QuitAnswerDialog;
import towin.xzs.v2.http.OkHttpManager;

/** Competition answers: a quiz paper answered and timed out, then the score; pictures picked, uploaded and submitted. */
@RunWith(RobolectricTestRunner.class)
public class AnswerTest {
    /**
     * A class rule, so one server lives for the whole class; its replies and recorded requests
     * persist until tearDown clears them.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * Holds the picture files that pick creates; each test gets a fresh folder.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Two questions: 101 is a choice question with B the only option whose res is 1, allowed 5 s;
     * 102 is type 1 with answer 1, allowed 4 s. Each content field is JSON nested inside a string,
     * which is why its double quotes are escaped.
     */
    private static final String PAPER = "{data:[{id:'101',no:'1',type:0,title:'哪个是红色',second:'5',content:\"{'A':{'content':'蓝','res':0},"
            + "'B':{'content':'红','res':1},'C':{'content':'绿','res':0},'D':{'content':'黑','res':0}}\"},"
            + "{id:'102',no:'2',type:1,title:'太阳从东边升起',second:'4',content:\"{'answer':'1'}\"}]}";

    @Before
    public void setUp() {
        Backend.loggedIn();
    }

    @After
    public void tearDown() {
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void quizAnsweredThenTimedOutThenScoreShown() throws Exception {
        // Each tick of the 1 ms question countdown redraws; a vsync must not move the clock on by itself.
        ShadowChoreographer.setPaused(true);
        // Both replies are registered before the screen exists, because the requests go out while
        // the looper is idled.
        reply("/api/pass", "{'code':200}");
        reply("/api/finished", "{'code':200,'data':{'name':'小明','score':'90','right':'9','wrong':'1'}}");
        Bundle data = new Bundle(); // as AnswerVideoActivity starts it when the intro video ends
        data.putSerializable("data", new Gson().fromJson(PAPER, PaperBean.class));
        AnswerMainActivity page = Robolectric.buildActivity(AnswerMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerMainActivity.class).putExtras(data)).setup().get();

        idle(4200); // 3-2-1, then the first question's prompt, title and options fading in
        assertEquals("第1题", text(page, R.id.numText));
        assertEquals("共 2 题", text(page, R.id.allNum));
        assertEquals("哪个是红色", text(page, R.id.title));
        assertEquals(View.VISIBLE, page.viewPager.getVisibility());
        assertEquals("B.红", text(page, R.id.b_text));
        // Idling 1 s before answering makes the reported time at least 1000 ms, while the 5 s
        // limit bounds it below 5000.
        idle(1000);
        page.viewPager.findViewById(R.id.b).performClick();
        // Answering B sends a pass request for question 101 with answer_res 1.
        until(() -> requests("/api/pass").size() == 1);
        Map<String, String> first = requests("/api/pass").get(0).params;
        assertEquals("101", first.get("subject_id"));
        assertEquals("1", first.get("answer_res"));
        int used = Integer.parseInt(first.get("second"));
        assertTrue("used " + used, used >= 1000 && used < 5000);

        idle(1500); // the second question comes up
        assertEquals("第2题", text(page, R.id.numText));
        assertEquals("太阳从东边升起", text(page, R.id.title));
        // 4.5 s exceeds question 102's 4 s limit, so its pass request goes out unanswered with
        // answer_res 0.
        idle(4500); // and runs out of time unanswered
        until(() -> requests("/api/pass").size() == 2);
        assertEquals("102", requests("/api/pass").get(1).params.get("subject_id"));
        assertEquals("0", requests("/api/pass").get(1).params.get("answer_res"));

        idle(600);
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(AnswerResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(page.isFinishing());
        // Frames as usual again: the new screen's first layout holds back what is posted to the main looper (the
        // "finished" reply) until a frame runs, and while paused a frame needs the clock moved on.
        ShadowChoreographer.setPaused(false);
        // The score screen is built from the intent this screen started, and it shows the figures
        // from the finished reply once that reply arrives.
        AnswerResultActivity score = Robolectric.buildActivity(AnswerResultActivity.class, result).setup().get();
        until(() -> "90".equals(text(score, R.id.sourceText)));
        assertEquals("小明", text(score, R.id.name));
        assertEquals("9", text(score, R.id.rightNumText));
        assertEquals("1", text(score, R.id.wrongNumText));
    }

    @Test
    public void picturesPickedUploadedAndSubmitted() throws Exception {
        // The same commit path returns the entrant's details when the screen opens and takes the
        // final submission; count_limit 3 becomes the limit text.
        reply("/api/v2/commit", "{'code':200,'msg':'提交成功','data':{'name':'小明','school':'实验小学','count_limit':3}}");
        reply("/api/upload", "{'code':200,'data':{'filename':'p.jpg'}}");
        MatchSubmitActivity page = submit(4102444800L); // deadline far ahead
        until(() -> "最多可添加3张".equals(text(page, R.id.numText)));
        assertEquals("1", backend.server.lastRequest("/api/v2/commit").params.get("opus_id"));
        assertEquals("实验小学", text(page, R.id.schoolText));

        // The first pick is given an empty selection and returns one picture; the second is given
        // that one and returns two, so the grid shows 2.
        pick(page, 0);
        pick(page, 1); // the picker opens with the first picture ticked and returns both
        assertEquals(2, ((GridView) page.findViewById(R.id.dateGrid)).getAdapter().getCount());

        // Cleared so the upload count and lastRequest see only the submission.
        backend.server.clearRequests();
        shadowOf(Looper.getMainLooper()).idle();
        // Each picture is uploaded, and then the commit carries both returned names joined by a
        // comma, plus the 60 s passed in as useSecond.
        page.findViewById(R.id.uploadTime).performClick();
        until(() -> backend.server.lastRequest("/api/v2/commit") != null);
        assertEquals(2, requests("/api/upload").size());
        Map<String, String> commit = backend.server.lastRequest("/api/v2/commit").params;
        assertEquals("p.jpg,p.jpg", commit.get("images"));
        assertEquals("60", commit.get("second"));
        assertEquals("1", commit.get("opus_id"));
        until(page::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyDuringTheVideoAsksBeforeQuitting() {
        AnswerVideoActivity page = Robolectric.buildActivity(AnswerVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerVideoActivity.class)).setup().get();
        // A full down-and-up pair of back key events, then an idle, so the dialog's show is
        // carried out before the assertions.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit instanceof QuitAnswerDialog && quit.isShowing());
        quit.findViewById(R.id.quit).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedPictureUploadIsShownAndTheRetrySendsOnlyItsOwnNames() throws Exception {
        reply("/api/v2/commit", "{'code':200,'msg':'提交成功','data':{'name':'小明','school':'实验小学','count_limit':3}}");
        reply("/api/upload", "{'code':200,'data':{'filename':'old.jpg'}}");
        MatchSubmitActivity page = submit(4102444800L);
        until(() -> "最多可添加3张".equals(text(page, R.id.numText)));
        pick(page, 0);
        pick(page, 1);
        File second = new File(folder.getRoot(), "pic1.jpg");
        // Only the first upload is recorded before the failure; the screen toasts and sends no
        // commit.
        assertTrue(second.delete()); // the second picture can no longer be read, so its upload fails

        backend.server.clearRequests();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.uploadTime).performClick();
        // answered() ensures the failed reply has been handled, not just sent, before the toast is
        // checked.
        waitFor(() -> answered() && requests("/api/upload").size() == 1);
        assertEquals("图片上传失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(commits().isEmpty());

        assertTrue(second.createNewFile());
        // The failed upload left its pooled connection half written; the retry takes a fresh one.
        new OkHttpManager().getHttpClient().connectionPool().evictAll();
        // The retry's uploads now return new.jpg; the commit lists new.jpg twice, so the name from
        // the earlier successful upload is not reused.
        reply("/api/upload", "{'code':200,'data':{'filename':'new.jpg'}}");
        page.findViewById(R.id.uploadTime).performClick();
        until(() -> !commits().isEmpty());
        assertEquals("new.jpg,new.jpg", commits().get(0).params.get("images"));
    }

    @Test
    public void pictureScreenClosesOncePastDeadline() {
        // An uploadAt of 1 is long past, so within 600 ms the screen shows the deadline toast and
        // finishes.
        MatchSubmitActivity page = submit(1L);
        idle(600);
        assertTrue(ShadowToast.showedToast("上传时间已截止"));
        assertTrue(page.isFinishing());
    }

    /** As MatchVideoActivity starts it. */
    private static MatchSubmitActivity submit(long uploadAt) {
        // opusID reaches the commit as opus_id and useSecond as second.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchSubmitActivity.class)
                .putExtra("opusID", "1").putExtra("uploadAt", uploadAt).putExtra("useSecond", 60L);
        return Robolectric.buildActivity(MatchSubmitActivity.class, intent).setup().get();
    }

    /** Taps "add", then answers as the picker does: what it was given as picked, plus one new compressed picture. */
    @SuppressWarnings("unchecked")
    private void pick(MatchSubmitActivity page, int n) throws IOException {
        shadowOf(Looper.getMainLooper()).idle(); // a bound view takes one tap per main-loop turn
        page.findViewById(R.id.addPicBtn).performClick();
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // Copies the selection the screen passed in, checks it holds n pictures and appends one
        // new picture; receiveResult delivers the list as the picker's result.
        ArrayList<LocalMedia> picked = new ArrayList<>((List<LocalMedia>) picker.getSerializableExtra("picture_selected"));
        assertEquals(n, picked.size());
        // newFile fails if the file already exists, so each n is used once per test; setting the
        // compress path to the file's own path gives the screen a compressed file that exists.
        LocalMedia media = new LocalMedia(folder.newFile("pic" + n + ".jpg").getPath(), PictureMimeType.ofImage());
        media.setCompressPath(media.getPath());
        picked.add(media);
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT, picked));
    }

    private static List<BackendStandIn.Received> requests(String path) {
        List<BackendStandIn.Received> found = new ArrayList<>();
        for (BackendStandIn.Received r : backend.server.requests()) if (r.path.equals(path)) found.add(r);
        return found;
    }

    /** The picture commits (the entrant's details come from the same path). */
    private static List<BackendStandIn.Received> commits() {
        List<BackendStandIn.Received> found = new ArrayList<>();
        for (BackendStandIn.Received r : requests("/api/v2/commit")) if (r.params.containsKey("images")) found.add(r);
        return found;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Every single quote becomes a double quote, so the JSON passed in cannot contain an
     * apostrophe inside a value.
     */
    private static void reply(String path, String json) {
        backend.server.reply(path, json.replace('\'', '"'));
    }

    /** Moves the clock on in frame-sized steps, so each step gets its drawing frame. */
    private static void idle(long ms) {
        // A total that is not a multiple of 16 rounds up: idle(4200) runs 263 steps, or 4208 ms.
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, about 5 s of looper time and 5 s of real time; the real sleep gives
        // network threads time to deliver replies. If the condition still fails, the test fails
        // with "timed out".
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // posted and short-delayed tasks alike
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
