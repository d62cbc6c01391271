/*
 * Tests the course screens under Robolectric against a shared Backend server with canned replies.
 * COURSE is a reply template whose %s is the price; open and openOld register it and wait until
 * the price text matches, and setUp logs in and adds the student and comment replies every course
 * page requests. The tests cover pay details and the play lock, the lesson-count fallback in the
 * pay content, loading when the student request fails, free playback, collecting and commenting,
 * the older detail page, casting to a LAN renderer, the teacher page and the video screen's
 * resume. Views, dialogs and fields the tests need are reached by layout passes, fragment searches
 * and reflection, and tearDown clears LAN devices, replies and requests.
 */
package towin.xzs.v2.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.liteav.demo.play.PlayerStandIn;
import com.tencent.liteav.demo.play.SuperPlayerModel;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import towin.xzs.v2.Backend;
import towin.xzs.v2.CyberGarage.upnp.Action;
import towin.xzs.v2.CyberGarage.upnp.ControlPoint;
import towin.xzs.v2.CyberGarage.upnp.Device;
import towin.xzs.v2.R;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.bean.Coursebean;
import towin.xzs.v2.course.fragment.CoursePlayFragment;
import towin.xzs.v2.course.teacher.TeacherCoursesFragment;
import towin.xzs.v2.dialog.PlaySettingDialig;
import towin.xzs.v2.dialog.TpDialig;
import towin.xzs.v2.listener.VideoSetClick;

/** Course pages: load a course, buy it, play it, collect and comment on it, cast it to a TV; a teacher's page; the video screen. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /**
     * One server for the whole class, so tearDown must clear its state.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * The sub title " 共12讲 " gives the pay content "12@300", lesson count then study count;
     * without that pattern the whole sub title is used. Lesson 11 is free and lesson 12 is not,
     * and the collection count starts at 7.
     */
    private static final String COURSE = "{'code':200,'data':{'title':'素描入门','sub_title':' 共12讲 ','category':'美术',"
            + "'cover':'','content':'<p>介绍</p>','trip':'购买后观看','price':'%s','original_price':'199','study_count':'300人已学习',"
            + "'pass':0,'collection_count':7,'avatar_list':[],'banner':[],'list':[{'name':'第一章','item':["
            + "{'item_id':11,'title':'第一课','free':1,'is_horizontal':1,'sd_url':'{BASE}v/sd1.mp4','fhd_url':'{BASE}v/fhd1.mp4'},"
            + "{'item_id':12,'title':'第二课','free':0,'is_horizontal':1,'sd_url':'{BASE}v/sd2.mp4','fhd_url':'{BASE}v/fhd2.mp4'}]}]}}";

    @Before
    public void setUp() {
        Backend.loggedIn();
        // The first student's id 5 is what comments are later sent with.
        reply("/api/v2/course/student", "{'code':200,'data':[{'id':'5','name':'小明'}]}");
        reply("/api/v2/course/comment_list", "{'code':200,'data':{'list':[]}}");
    }

    @After
    public void tearDown() {
        // LAN devices are static on ControlPoint, so they would otherwise carry into later tests.
        ControlPoint.clearLanDevices();
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void paidCourseOpensPayScreenWithPrice() throws Exception {
        // Course id "3" comes from the start call in open.
        CourseNewActivity page = open("99");
        assertEquals("3", backend.server.lastRequest("/api/v2/course/detail").params.get("course_id"));
        assertEquals("原价¥199，限时优惠中", text(page, R.id.original_price));
        assertEquals(View.VISIBLE, page.findViewById(R.id.payFrame).getVisibility());

        // On a paid course the play icon only shows the buy toast and the player stays stopped.
        page.findViewById(R.id.cdn_play_icon).performClick();
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        assertFalse(player(page).isPlaying());

        page.findViewById(R.id.payBtn).performClick();
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("99", pay.getStringExtra("price"));
        assertEquals("199", pay.getStringExtra("original_price"));
        assertEquals("12@300", pay.getStringExtra("content"));
        assertEquals("素描入门", pay.getStringExtra("title"));
        assertEquals("3", pay.getStringExtra("course_id"));
    }

    @Test
    public void payOpensWhenSubTitleHasNoLessonCount() throws Exception {
        // Replaces the lesson-count text so the sub title no longer holds a count.
        reply("/api/v2/course/detail", String.format(COURSE, "99").replace("共12讲", "零基础入门"));
        Application app = RuntimeEnvironment.getApplication();
        CourseNewActivity.start(app, "3");
        CourseNewActivity page = Robolectric.buildActivity(CourseNewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        until(() -> "99".equals(text(page, R.id.price)));
        page.findViewById(R.id.payBtn).performClick();
        assertEquals("零基础入门@300", shadowOf(page).getNextStartedActivity().getStringExtra("content"));

        // The older detail page must fall back the same way.
        CourseDetailActivity old = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent(app, CourseDetailActivity.class).putExtra("course_id", "1")).setup().get();
        until(() -> "99".equals(text(old, R.id.price)));
        old.findViewById(R.id.payBtn).performClick();
        assertEquals("零基础入门@300", shadowOf(old).getNextStartedActivity().getStringExtra("content"));
    }

    @Test
    public void courseLoadsWhenStudentRequestFails() throws Exception {
        // The student list fails with code 500, yet the course detail is still requested and
        // shown.
        reply("/api/v2/course/student", "{'code':500,'msg':'稍后再试'}");
        CourseNewActivity page = open("99");
        assertEquals("3", backend.server.lastRequest("/api/v2/course/detail").params.get("course_id"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.payFrame).getVisibility());
    }

    @Test
    public void freeCoursePlaysWithoutPayBar() throws Exception {
        // Price "0.00" hides the pay bar; play starts the first lesson with its SD url as the
        // first of the player's URLs.
        CourseNewActivity page = open("0.00");
        assertEquals(View.GONE, page.findViewById(R.id.payFrame).getVisibility());
        page.findViewById(R.id.cdn_play_icon).performClick();
        assertTrue(player(page).isPlaying());
        SuperPlayerModel model = model(player(page));
        assertEquals("第一课", model.title);
        assertTrue(model.multiURLs.get(0).url.endsWith("/v/sd1.mp4"));
    }

    @Test
    public void freeCourseShowsNoLockOnLessons() throws Exception {
        CourseNewActivity page = open("0.00");
        // A one-element array lets the lambda store the list it finds; the search repeats inside
        // until because the fragment's view appears only after loading.
        RecyclerView[] chapters = new RecyclerView[1];
        until(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof CoursePlayFragment && f.getView() != null) chapters[0] = f.getView().findViewById(R.id.fcl_recycel);
            }
            return chapters[0] != null;
        });
        layout(chapters[0]);
        ListView lessons = chapters[0].getChildAt(0).findViewById(R.id.i4ct_list);
        // Lesson 1 is the non-free one; on a free course its lock icon is still hidden.
        View paidLesson = lessons.getAdapter().getView(1, null, lessons);
        assertEquals(View.GONE, paidLesson.findViewById(R.id.typeImg).getVisibility());
    }

    @Test
    public void collectCountsUpOnlyWhenServerAgrees() throws Exception {
        CourseNewActivity page = open("99");
        assertEquals("7", text(page, R.id.collect_txt));
        // On refusal the count stays 7 and the server's message is toasted; on acceptance it
        // becomes 8.
        reply("/api/v2/course/collection", "{'code':500,'msg':'稍后再试'}");
        page.findViewById(R.id.collect_body).performClick();
        until(() -> "稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", text(page, R.id.collect_txt));

        reply("/api/v2/course/collection", "{'code':200,'msg':'ok'}");
        page.findViewById(R.id.collect_body).performClick();
        until(() -> "8".equals(text(page, R.id.collect_txt)));
        assertEquals("3", backend.server.lastRequest("/api/v2/course/collection").params.get("course_id"));
    }

    @Test
    public void commentIsSentForFirstStudentThenEditorCloses() throws Exception {
        CourseNewActivity page = open("0");
        page.findViewById(R.id.cdn_comment_ctrl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.i4ce_edit)).setText("  画得真好 ");
        reply("/api/v2/course/submit_comment", "{'code':200,'msg':'评论成功'}");
        // Clearing before sending means the comment-list request seen later must be a reload.
        backend.server.clearRequests();
        page.findViewById(R.id.i4ce_comit).performClick();
        until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = backend.server.lastRequest("/api/v2/course/submit_comment").params;
        // Surrounding spaces are trimmed from the content, and the reply goes to the top level
        // with parent_id 0.
        assertEquals("画得真好", sent.get("content"));
        assertEquals("5", sent.get("student_id"));
        assertEquals("0", sent.get("parent_id"));
        assertEquals("3", sent.get("course_id"));
        until(() -> backend.server.lastRequest("/api/v2/course/comment_list") != null); // the list is reloaded
        // After success the editor fragment tagged "edit" is removed.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("edit"));
    }

    @Test
    public void failedCommentCanBeSentAgain() throws Exception {
        CourseNewActivity page = open("0");
        page.findViewById(R.id.cdn_comment_ctrl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.i4ce_edit)).setText("画得真好");
        reply("/api/v2/course/submit_comment", "{'code':500,'msg':'稍后再试'}");
        page.findViewById(R.id.i4ce_comit).performClick();
        until(() -> "稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed send the button is clickable again, so the comment can be resent.
        assertTrue(page.findViewById(R.id.i4ce_comit).isClickable());
    }

    @Test
    public void olderPageBuysAndPlaysOnlyFreeLessons() throws Exception {
        CourseDetailActivity page = openOld();
        // The older page puts two full-width spaces in front of the title.
        assertEquals("　　素描入门", text(page, R.id.titleText));
        page.findViewById(R.id.payBtn).performClick();
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("99", pay.getStringExtra("price"));
        assertEquals("12@300", pay.getStringExtra("content"));

        ExpandableListView lessons = page.findViewById(R.id.couseList);
        PlayerStandIn player = page.findViewById(R.id.superVodPlayerView);
        lessons.performItemClick(null, 2, 0); // group 0 is open: 0 the chapter, 1 and 2 its lessons
        // Lesson 12 is not free, so the course's trip text is toasted and nothing plays; lesson 11
        // is free and plays.
        assertEquals("购买后观看", ShadowToast.getTextOfLatestToast());
        assertFalse(player.isPlaying());
        lessons.performItemClick(null, 1, 0);
        assertTrue(player.isPlaying());
    }

    @Test
    public void castsLessonToTvPickedFromList() throws Exception {
        // Only the MediaRenderer is offered; the MediaServer is filtered out, so the list has one
        // entry.
        Device tv = new Device("客厅电视", "urn:schemas-upnp-org:device:MediaRenderer:1", "192.168.1.5", AV);
        ControlPoint.addLanDevice(tv);
        ControlPoint.addLanDevice(new Device("NAS", "urn:schemas-upnp-org:device:MediaServer:1", "192.168.1.6", AV));
        CourseDetailActivity page = openOld();
        page.findViewById(R.id.moreFram).performClick();
        // The play-settings sheet has no cast button of its own; its listener takes the "tp" choice.
        Field click = PlaySettingDialig.class.getDeclaredField("videoSetClick");
        // The listener field is private on PlaySettingDialig, hence the reflection.
        click.setAccessible(true);
        ((VideoSetClick) click.get(ShadowDialog.getLatestDialog())).onSelect("tp", 0);
        until(() -> ShadowDialog.getLatestDialog() instanceof TpDialig);

        RecyclerView devices = ShadowDialog.getLatestDialog().findViewById(R.id.recycleList);
        layout(devices);
        assertEquals(1, devices.getAdapter().getItemCount());
        assertEquals("客厅电视", ((TextView) devices.getChildAt(0).findViewById(R.id.title)).getText().toString());
        devices.getChildAt(0).findViewById(R.id.sourceRoot).performClick();
        // Casting sends the first lesson's FHD url with SetAVTransportURI, then Play, two actions
        // in that order.
        until(() -> tv.getReceivedActions().size() == 2);
        List<Action> actions = tv.getReceivedActions();
        assertEquals("SetAVTransportURI", actions.get(0).getName());
        assertTrue(actions.get(0).getArgumentValue("CurrentURI").endsWith("/v/fhd1.mp4"));
        assertEquals("Play", actions.get(1).getName());
    }

    @Test
    public void teacherPageOpensOneOfHisCourses() throws Exception {
        reply("/api/v2/course/teacher", "{'code':200,'data':{'name':'王老师','title':'高级讲师','introduce':'十年教龄',"
                + "'course_count':2,'student_count':1500,'dynamic_count':0}}");
        // Course 32 is at position 1, and the first request asks for page 1.
        reply("/api/v2/teacher/course/list", "{'code':200,'data':[{'id':'31','title':'素描入门'},{'id':'32','title':'色彩基础'}]}");
        Application app = RuntimeEnvironment.getApplication();
        TeacherDetialActivity.start(app, "9");
        TeacherDetialActivity page = Robolectric.buildActivity(TeacherDetialActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        until(() -> "王老师".equals(text(page, R.id.td_name)));
        assertEquals("9", backend.server.lastRequest("/api/v2/course/teacher").params.get("teacher_id"));
        assertEquals("2", text(page, R.id.td_sk_number));
        assertEquals("1500", text(page, R.id.td_xy_number));
        assertEquals("高级讲师", text(page, R.id.td_intr));
        TabLayout tabs = page.findViewById(R.id.td_tab);
        assertEquals("2", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.i4tt_txt_number)).getText().toString());

        RecyclerView list = null;
        // The list is found after setup; it is copied into the effectively final courses so the
        // lambda can use it.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeacherCoursesFragment) list = f.getView().findViewById(R.id.fcl_recycel);
        }
        RecyclerView courses = list;
        until(() -> courses.getAdapter().getItemCount() >= 2);
        assertEquals("1", backend.server.lastRequest("/api/v2/teacher/course/list").params.get("page"));
        layout(courses);
        courses.getChildAt(1).performClick();
        Intent course = shadowOf(page).getNextStartedActivity();
        assertEquals(CourseNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("32", course.getStringExtra("course_id"));
    }

    @Test
    public void videoScreenPlaysSelectedLessonFromSavedTime() throws Exception {
        MyApplication app = MyApplication.getInstance();
        app.setSelectItem(new Gson().fromJson("{title:'第一课',sd_url:'http://h/sd.mp4',fhd_url:'http://h/fhd.mp4'}",
                Coursebean.DataBean.ListBean.ItemBean.class));
        // The saved time of 42 is applied only after a delay: the position is 0 right after setup
        // and 42 once 300 ms have passed.
        app.setPlayTime(42);
        PlayerStandIn player = Robolectric.buildActivity(CourseVideoActivity.class, new Intent(app, CourseVideoActivity.class)
                .putExtra("corverUrl", "http://h/c.png")).setup().get().findViewById(R.id.superVodPlayerView);
        SuperPlayerModel model = model(player);
        assertEquals("第一课", model.title);
        assertEquals("http://h/sd.mp4", model.multiURLs.get(model.playDefaultIndex).url);
        assertEquals(0, field("position").get(player));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(42, field("position").get(player));
    }

    /**
     * The AVTransport service type that both LAN devices are given.
     */
    private static final String AV = "urn:schemas-upnp-org:service:AVTransport:1";

    /**
     * Starts through CourseNewActivity.start on the application and builds from the captured
     * intent; the price passed in must match the displayed text exactly, as "0.00" and "0" do.
     */
    private static CourseNewActivity open(String price) throws InterruptedException {
        reply("/api/v2/course/detail", String.format(COURSE, price));
        Application app = RuntimeEnvironment.getApplication();
        CourseNewActivity.start(app, "3");
        CourseNewActivity page = Robolectric.buildActivity(CourseNewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        until(() -> price.equals(text(page, R.id.price)));
        return page;
    }

    private static CourseDetailActivity openOld() throws InterruptedException {
        reply("/api/v2/course/detail", String.format(COURSE, "99"));
        CourseDetailActivity page = Robolectric.buildActivity(CourseDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("course_id", "1")).setup().get();
        until(() -> "99".equals(text(page, R.id.price)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first chapter opens 500 ms later
        return page;
    }

    private static PlayerStandIn player(Activity page) {
        return page.findViewById(R.id.superVodPlayerView);
    }

    /**
     * Reads the player's private fields by reflection, as the player exposes neither the model nor
     * the position.
     */
    private static SuperPlayerModel model(PlayerStandIn player) throws ReflectiveOperationException {
        return (SuperPlayerModel) field("model").get(player);
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field f = PlayerStandIn.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * A measure with unspecified specs, then a 720×1280 layout, creates the child views that
     * getChildAt and findViewHolderForAdapterPosition need.
     */
    private static void layout(View view) {
        view.measure(0, 0);
        view.layout(0, 0, 720, 1280);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Single quotes become double quotes, so no value may contain an apostrophe.
     */
    private static void reply(String path, String json) {
        backend.server.reply(path, json.replace('\'', '"'));
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // Unlike AnswerTest's until, this runs only tasks already due and does not move the
            // clock, so delayed tasks wait; up to 100 rounds of 50 ms real sleep.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
