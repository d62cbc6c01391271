/*
 * Drives MyWorksMainActivity under Robolectric against a shared Backend class rule. open() sets
 * replies for the student list (home ids 21 and 22), a works page of two works and the edit call.
 * Each test then calls start() with a tags JSON array, which fills the INFO template for
 * /api/home/info, builds the activity for subject 31 and student 11, and waits for the header name
 * and three list rows. The tests check the parameters sent, the intents started for the image
 * list, upload, QR and edit screens, and the reloads after a result. clear() waits for replies and
 * then wipes replies and requests.
 */
package towin.xzs.v2.my_works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.q;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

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
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.main.my.newview.CropImageActivity;
import towin.xzs.v2.my_works.bean.InfoBean;
import towin.xzs.v2.my_works.bean.PassBean;
import towin.xzs.v2.my_works.bean.SubjectBean;

/** A student's works home: header, works, add a work, share, edit, background picture, switch student. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MyWorksMainTest {
    /**
     * One backend serves all tests of the class, so clear() must wipe it after each test.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * Uploads record their keys in oss.keys; the background test expects them as bg_image values.
     */
    @Rule
    public final OssStandIn oss = new OssStandIn(backend);
    /**
     * Holds the cropped files returned from the crop screen.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();
    /**
     * start() puts the tags array in place of %s; address holds a city and a school split by '|',
     * and show_school 0 is why only 南京市 shows.
     */
    private static final String INFO = "{'code':200,'data':{'id':'5','name':'小明','sex':1,'address':'南京市|实验小学',"
            + "'introduce':'爱画画','url_prefix':'http://x.cn/','username':'xm','opus_count':'2','show_school':0,'tags':%s}}";
    private Activity screen;

    @Before
    public void open() {
        Backend.loggedIn();
        // Two students: picking index 1 in switchesStudent moves home_id from 21 to 22 and
        // student_id from 11 to 12.
        backend.server.reply("/api/home/student", q("{'code':200,'data':[{'id':1,'student_id':'11','home_id':'21','name':'小明'},"
                + "{'id':2,'student_id':'12','home_id':'22','name':'小红'}]}"));
        // Two works per page; in the list they are children 1 and 2, after a first row, which is
        // why start() waits for three children.
        backend.server.reply("/api/home/opus", q("{'code':200,'data':[{'home_opus_id':'41','state':1},{'home_opus_id':'42','state':1}]}"));
        backend.server.reply("/api/home/edit", q("{'code':200}"));
    }

    @After
    public void clear() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void showsHeaderAndWorksOfTheStudent() {
        // A single badge path; start() puts this array into INFO as tags.
        start("['{BASE}files/menu_1.png']");
        // The student list is asked for with subject id 31 from the SubjectBean; info and the
        // first works page then use home_id 21 of the first student.
        assertEquals("31", backend.server.lastRequest("/api/home/student").params.get("home_subject_id"));
        assertEquals("21", backend.server.lastRequest("/api/home/info").params.get("home_id"));
        Map<String, String> page = backend.server.lastRequest("/api/home/opus").params;
        assertEquals("21", page.get("home_id"));
        assertEquals("1", page.get("page"));
        assertEquals("ID:5", text(R.id.mwm_id));
        assertEquals("南京市", text(R.id.mwm_address)); // school hidden
        assertEquals("爱画画", text(R.id.mwm_intro));
        // mwm_zuopin shows opus_count from the info reply.
        assertEquals("2", text(R.id.mwm_zuopin));

        list().getChildAt(2).performClick(); // the second work
        Intent images = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyWorksImageListAcitivity.class.getName(), images.getComponent().getClassName());
        // The PassBean carries the tapped position 1, the whole works list, a title made of the
        // name plus 分享的作品, and the introduce as content.
        PassBean pass = (PassBean) images.getSerializableExtra("bean");
        assertEquals(1, pass.getPosition());
        assertEquals("42", pass.getList().get(1).getHome_opus_id());
        assertEquals("小明分享的作品", pass.getTitle());
        assertEquals("爱画画", pass.getContent());

        screen.findViewById(R.id.mwm_add_view).performClick();
        // The add button opens the upload screen for home_id 21.
        Intent up = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyWorksUpActivity.class.getName(), up.getComponent().getClassName());
        assertEquals("21", up.getStringExtra("home_id"));
        backend.server.clearRequests(); // a work was added: the header and the first page load again
        // A RESULT_OK from the upload screen makes the activity ask for info and the works page
        // again.
        shadowOf(screen).receiveResult(up, Activity.RESULT_OK, null);
        // Requests were wiped just before, so both being non-null means both were sent after the
        // result.
        waitFor(() -> backend.server.lastRequest("/api/home/opus") != null && backend.server.lastRequest("/api/home/info") != null);
    }

    /** A student without badges (tags) can still share and edit the home. */
    @Test
    public void sharesAndEditsHomeWithoutBadges() {
        start("[]");
        screen.findViewById(R.id.mwm_share).performClick();
        Intent qr = shadowOf(screen).getNextStartedActivity();
        // The message makes a tap that started nothing fail here, not with a NullPointerException
        // on the next line.
        assertNotNull("share opened nothing", qr);
        assertEquals(MyWorksQrActivity.class.getName(), qr.getComponent().getClassName());
        // The QR screen gets the InfoBean parsed from the info reply, with username xm.
        assertEquals("xm", ((InfoBean) qr.getSerializableExtra("bean")).getUsername());
        screen.findViewById(R.id.mwm_edit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertNotNull("edit opened nothing", edit);
        assertEquals(MyWorksMainEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("21", edit.getStringExtra("home_id"));
    }

    @Test
    public void switchesStudent() throws Exception {
        start("[]");
        // name_select opens the student picker; Steps.pickStudent(1) chooses the second student,
        // 小红.
        screen.findViewById(R.id.name_select).performClick();
        Steps.pickStudent(1);
        // Waits until both the works page and info were asked for with the second student's
        // home_id 22.
        waitFor(() -> "22".equals(backend.server.lastRequest("/api/home/opus").params.get("home_id"))
                && "22".equals(backend.server.lastRequest("/api/home/info").params.get("home_id")));
        assertEquals("小红", text(R.id.name_select));
        // Switching sets RESULT_OK with the new student_id 12 in the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("12", shadowOf(screen).getResultIntent().getStringExtra("student_id"));
    }

    /** Album -> crop -> upload -> home/edit bg_image, twice: each time the new picture is saved. */
    @Test
    public void changesBackgroundPicture() throws Exception {
        start("[]");
        // Two rounds check that the second picture is saved with its own upload key, not the first
        // one again.
        for (int n = 1; n <= 2; n++) {
            screen.findViewById(R.id.mwm_bg).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dp_txt2).performClick(); // the album
            Intent album = shadowOf(screen).getNextStartedActivity();
            // The album is asked for at most one picture for the background.
            assertEquals(1, album.getIntExtra("max_count", 0));
            shadowOf(screen).receiveResult(album, Activity.RESULT_OK, Steps.picked(1));
            Intent crop = shadowOf(screen).getNextStartedActivity();
            assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
            assertEquals(Steps.IMG, crop.getStringExtra("path"));
            // Wiped before the crop result, so the info request found next is the reload after
            // this round's edit.
            backend.server.clearRequests();
            shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, Steps.cropped(tmp.getRoot()));
            waitFor(() -> backend.server.lastRequest("/api/home/info") != null && Steps.answered()); // the header shows it
            Map<String, String> edit = backend.server.lastRequest("/api/home/edit").params;
            assertEquals("bg_image", edit.get("key"));
            // Round n expects upload key n-1, with a leading slash; with n=2 that is
            // oss.keys.get(1).
            assertEquals("/" + oss.keys.get(n - 1), edit.get("value"));
        }
    }

    /** A works page that fails shows "tap to retry", and the tap asks for that same page again. */
    @Test
    public void failedWorksPageIsAskedForAgainOnTap() {
        start("[]");
        // Replaces the works reply after start(), so only page requests from now on fail.
        backend.server.reply("/api/home/opus", q("{'code':500,'msg':'服务器错误'}"));
        RecyclerView works = (RecyclerView) list();
        works.scrollToPosition(works.getAdapter().getItemCount() - 1); // the load-more row comes into view
        waitFor(() -> screen.findViewById(R.id.views_load_more_fail) != null && screen.findViewById(R.id.views_load_more_fail).isShown());
        // Remembers which page failed, then wipes the log so the retry is the only works request
        // recorded.
        String failed = backend.server.lastRequest("/api/home/opus").params.get("page");
        backend.server.clearRequests();
        ((View) screen.findViewById(R.id.views_load_more_fail).getParent()).performClick();
        waitFor(() -> backend.server.lastRequest("/api/home/opus") != null);
        // The retry asks for the same page number, not the next one.
        assertEquals(failed, backend.server.lastRequest("/api/home/opus").params.get("page"));
    }

    /**
     * Must run before anything reads the header: it sets the info reply with the given tags,
     * starts the activity for subject 31 and student 11, and waits for the name and three list
     * rows.
     */
    private void start(String tags) {
        backend.server.reply("/api/home/info", q(String.format(INFO, tags)));
        SubjectBean subject = new Gson().fromJson("{'home_subject_id':'31','name':'绘画'}", SubjectBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWorksMainActivity.class)
                .putExtra("bean", subject).putExtra("student_id", "11");
        screen = Robolectric.buildActivity(MyWorksMainActivity.class, intent).setup().get();
        waitFor(() -> "小明".equals(text(R.id.mwm_name)) && list().getChildCount() == 3);
    }

    private ViewGroup list() {
        return screen.findViewById(R.id.mwm_recycle);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
