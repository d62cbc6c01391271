/*
 * Drives the home screen under Robolectric against a Backend class rule whose server answers each
 * path with a set reply and keeps the requests it gets, which the tests read back for their
 * parameters. Each test builds MainActivity through start, or through withUser when it needs the
 * login path, and waits with Screen.until while replies are posted to the main looper. It then
 * finds views by their text and checks the next started activity with opened. The fresh rule
 * settles open calls and clears replies and kept requests after every test, so a reply a test sets
 * reaches only the screens it builds.
 */
package towin.xzs.v2.main;

import static towin.xzs.v2.main.Screen.tap;
import static towin.xzs.v2.main.Screen.text;
import static towin.xzs.v2.main.Screen.until;
import static towin.xzs.v2.main.Screen.opened;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qiyukf.unicorn.api.Unicorn;

import org.junit.After;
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
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.dialog.HomeAdDialog;
import towin.xzs.v2.dialog.UpdateCancleDialog;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.home.SignUpMatchActivity;
import towin.xzs.v2.main.my.SelfActivity;
import towin.xzs.v2.main.my.SetActivity;
import towin.xzs.v2.match.MatchDetailActivity;
import towin.xzs.v2.match.MatchListActivity;
import towin.xzs.v2.match.SystemMesListActivity;

/** The home screen: its three tabs, what each shows from the backend, and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One backend for the whole class; replies a test sets stay in place until fresh clears them
     * after that test.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    @Rule
    public final TestRule fresh = Screen.fresh(backend);

    /**
     * A logged-in /api/my reply; the counts 3, 4, "5" and 6 are read back by the My tab test,
     * order_count given as a string beside numbers and each shown as its digits.
     */
    static final String ME = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"is_login\":1,\"user_id\":7,\"nickname\":\"小明\","
            + "\"phone\":\"138****0000\",\"region_name\":\"北京市\",\"my_course_count\":3,\"collection_count\":4,"
            + "\"order_count\":\"5\",\"cert_count\":6,\"new_cert_count\":0}}";

    @After
    public void tearDown() {
        // Unicorn's unread count adds to the message badge; resetting it here keeps a count left
        // by a failed message test out of the next test.
        Unicorn.setUnreadCount(0);
    }

    private static MainActivity start() {
        // isPush false keeps the start on the home tab; leaving it out turns to the message tab,
        // as the bottom bar test shows.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("isPush", false)).setup().get();
    }

    /**
     * The home screen with the given /api/my reply, brought back with flush as after a login: the screen asks
     * again once its tabs exist (the first answer may come before the pager has made them, and is then lost).
     */
    private static MainActivity withUser(String me) {
        if (me != null) {
            Backend.loggedIn();
            backend.server.reply("/api/my", me);
        }
        // The first build asks /api/my too, possibly before the pager has made its tabs.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("isPush", false)).setup();
        // newIntent delivers the flush intent to the running activity, the way a login's start
        // reaches it under singleTask; get returns that same activity.
        return main.newIntent(new Intent().putExtra("flush", true).putExtra("isPush", false)).get();
    }

    @Test
    public void bottomBarSwitchesTabsAndMarksTheSelectedOne() {
        MainActivity main = start();
        View home = main.findViewById(R.id.home), message = main.findViewById(R.id.message), my = main.findViewById(R.id.my);
        assertTrue(home.isSelected());
        my.performClick();
        // The My tab is the pager's third page, index 2.
        assertEquals(2, main.pager.getCurrentItem());
        assertTrue(my.isSelected() && !home.isSelected() && !message.isSelected());
        shadowOf(Looper.getMainLooper()).idle(); // one tap a frame
        home.performClick();
        assertEquals(0, main.pager.getCurrentItem());
        assertTrue(home.isSelected() && !my.isSelected());
        // a start from a push (isPush left out) turns to the message tab
        MainActivity pushed = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of looper clock run before the check, so work the start posts with a delay
        // has had its time to turn the pager.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(1, pushed.pager.getCurrentItem());
        assertTrue(pushed.findViewById(R.id.message).isSelected());
    }

    @Test
    public void homeTabShowsThePageAndMenuTapsOpenTheirScreens() throws Exception {
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        until(() -> text(root, "精品课程") != null && text(root, "英语风采大赛") != null);
        // Both parameters are read off the last /api/page request: page_id 1 and page 1.
        assertEquals("1", backend.server.lastRequest("/api/page").params.get("page_id"));
        assertEquals("1", backend.server.lastRequest("/api/page").params.get("page"));
        assertNotNull(text(root, "少儿英语演讲入门"));

        // Clears activities started during setup, so opened sees only what the tap below starts.
        shadowOf(main).clearNextStartedActivities();
        // tap climbs from the label to the nearest parent with a click listener, since the text
        // view itself may not take taps.
        tap(root, "精品课程");
        Intent course = opened(main, CourseNewActivity.class);
        assertEquals("2001", course.getStringExtra("course_id"));
        tap(root, "赛事报名");
        Intent match = opened(main, MatchDetailActivity.class);
        assertEquals("101", match.getStringExtra("matchId"));
        assertEquals("1", match.getStringExtra("stage_id"));
    }

    @Test
    public void theOngoingMatchBarLeadsToTheLiveOrBeforeItOpensToTheSignUp() throws Exception {
        // Left open at allow_in_time so the two replies below differ only in when the match lets
        // students in.
        String ongoing = "{\"code\":200,\"data\":{\"text\":\"初赛进行中\",\"time\":\"10:00-11:00\",\"student_id\":\"5\","
                + "\"match_id\":\"12\",\"stage_id\":\"3\",\"match_type\":\"1\",\"pull_url\":\"{BASE}live/1.flv\","
                + "\"trip\":\"请提前10分钟进场\",\"allow_in_time\":";
        backend.server.reply("/api/v2/ongoing", ongoing + "4102444800}}"); // opens in 2100
        // The name in the trip dialog comes from this reply; the screen asks for it with the
        // ongoing reply's student_id, 5.
        backend.server.reply("/api/v2/student/info", "{\"code\":200,\"data\":{\"name\":\"小明\"}}");
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        until(() -> text(root, "初赛进行中") != null);
        assertEquals("5", backend.server.lastRequest("/api/v2/student/info").params.get("student_id"));
        // allow_in_time lies ahead, so the tap shows the trip dialog instead of opening the live.
        tap(root, "初赛进行中");
        Dialog trip = ShadowDialog.getLatestDialog();
        assertEquals("小明", ((TextView) trip.findViewById(R.id.dlt_name)).getText().toString());
        assertEquals("请提前10分钟进场", ((TextView) trip.findViewById(R.id.dlt_content)).getText().toString());
        shadowOf(main).clearNextStartedActivities();
        // Confirming opens the sign-up with the ongoing reply's student_id 5 and stage_id 3.
        trip.findViewById(R.id.dlt_ok).performClick();
        Intent signUp = opened(main, SignUpMatchActivity.class);
        assertEquals("5", signUp.getStringExtra("studentID"));
        assertEquals("3", signUp.getStringExtra("stage_id"));

        backend.server.reply("/api/v2/ongoing", ongoing + "0}}"); // open now
        // A new screen, so its own /api/v2/ongoing call meets the second reply.
        MainActivity now = start();
        View nowRoot = now.getWindow().getDecorView();
        until(() -> text(nowRoot, "初赛进行中") != null);
        shadowOf(now).clearNextStartedActivities();
        tap(nowRoot, "初赛进行中");
        Intent live = opened(now, LiveV2Activity.class);
        assertEquals("12", live.getStringExtra("matchID"));
        // Only the end is checked, leaving out whatever {BASE} becomes in the reply.
        assertTrue(live.getStringExtra("pull_url").endsWith("/live/1.flv"));
        assertEquals("1", live.getStringExtra("match_type"));
    }

    @Test
    public void homeAdShowsAndItsTapOpensTheTarget() throws Exception {
        // jump type 7 carries a match and a stage: tapping the ad opens that match's detail.
        backend.server.reply("/api/v2/home/ad", "{\"code\":200,\"data\":{\"image\":\"{BASE}files/banner_1.png\","
                + "\"jump\":{\"type\":7,\"data\":{\"match_id\":\"101\",\"stage_id\":\"1\"}}}}");
        MainActivity main = start();
        until(() -> ShadowDialog.getLatestDialog() instanceof HomeAdDialog);
        Dialog ad = ShadowDialog.getLatestDialog();
        shadowOf(main).clearNextStartedActivities();
        ad.findViewById(R.id.dad_img).performClick();
        Intent match = opened(main, MatchDetailActivity.class);
        assertEquals("101", match.getStringExtra("matchId"));
        // The same tap also closes the dialog.
        assertFalse(ad.isShowing());
    }

    @Test
    public void messageTabCountsUnreadAndOpensAMessageList() throws Exception {
        // The message tab is exercised with a logged-in user, set up through withUser.
        MainActivity main = withUser(ME);
        View root = main.getWindow().getDecorView();
        TextView badge = main.findViewById(R.id.messageNum);
        // Waits for an entry of the backend's message list before turning to the tab.
        until(() -> text(root, "少儿书画大赛") != null);
        main.findViewById(R.id.message).performClick();
        until(() -> "2".equals(badge.getText().toString())); // the unread counts' reply is handled
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertNotNull(text(root, "2024年05月06日"));
        Unicorn.setUnreadCount(3); // the customer service's unread add up
        // The badge is a sum: 2 from the backend's unread counts plus 3 from Unicorn gives 5.
        assertEquals("5", badge.getText().toString());
        Unicorn.setUnreadCount(0);

        // Searched inside the message tab only: the same match name also appears on the home tab,
        // and tap takes the first match found from the root it is given.
        View messages = main.getMessageFragment().getView();
        shadowOf(main).clearNextStartedActivities();
        tap(messages, "英语风采大赛");
        Intent list = opened(main, MatchListActivity.class);
        assertEquals("101", list.getStringExtra("matchId"));
        assertEquals("1", list.getStringExtra("stage_id"));
        assertEquals(View.GONE, badge.getVisibility()); // read now

        // One entry with match_id 0 and 120 unread.
        backend.server.reply("/api/v2/message", "{\"code\":200,\"data\":[{\"match_id\":0,\"name\":\"系统消息\",\"no_read\":120}]}");
        // Asks for the list again, so the new reply replaces the old one.
        main.getMessageFragment().getMessage();
        until(() -> text(root, "系统消息") != null);
        // Counts above 99 show as 99+, so 120 becomes "99+".
        assertEquals("99+", badge.getText().toString());
        tap(messages, "系统消息");
        // match_id 0 leads to the system message list instead of a match list.
        opened(main, SystemMesListActivity.class);
    }

    @Test
    public void messageAndMyTabsAskALoggedOutUserToLogIn() throws Exception {
        // No login and no /api/my reply are set, so the screen is left logged out.
        MainActivity main = withUser(null);
        // The view checks below wait until the /api/my request has gone out.
        until(() -> backend.server.lastRequest("/api/my") != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_bt).getVisibility());
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.my_name)).getText().toString());
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.login_bt).performClick();
        opened(main, LoginActivity.class);
        main.findViewById(R.id.my_name).performClick();
        opened(main, LoginActivity.class);
        // Even the settings entry asks for the login while logged out.
        main.findViewById(R.id.my_setting).performClick();
        opened(main, LoginActivity.class);
    }

    @Test
    public void aLoginBringsBackTheOneHomeScreen() throws Exception {
        // singleTask: the login's start of MainActivity reaches the running one through onNewIntent (see withUser)
        Context app = RuntimeEnvironment.getApplication();
        // Reads the launch mode from the manifest as the package manager reports it.
        ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    @Test
    public void myTabShowsTheUserFromApiMy() throws Exception {
        MainActivity main = withUser(ME);
        TextView name = main.findViewById(R.id.my_name);
        // Waits on the name; the other fields come from the same reply, so they are in place once
        // it shows.
        until(() -> "小明".equals(name.getText().toString()));
        assertEquals("138****0000", ((TextView) main.findViewById(R.id.my_content)).getText().toString());
        assertEquals("3", ((TextView) main.findViewById(R.id.my_kecheng_number)).getText().toString());
        assertEquals("4", ((TextView) main.findViewById(R.id.my_shoucang_number)).getText().toString());
        assertEquals("5", ((TextView) main.findViewById(R.id.my_order_number)).getText().toString());
        assertEquals("6", ((TextView) main.findViewById(R.id.my_zs_number)).getText().toString());
        // The reply is also kept on the application's data bean.
        assertEquals("小明", MyApplication.getInstance().getDataBean().getNickname());

        shadowOf(main).clearNextStartedActivities();
        name.performClick();
        Intent self = opened(main, SelfActivity.class);
        main.findViewById(R.id.my_setting).performClick();
        Intent set = opened(main, SetActivity.class);
        // Settings opened from the My tab get showVersion false; the default true makes a missing
        // extra fail.
        assertFalse(set.getBooleanExtra("showVersion", true));
    }

    @Test
    public void aNewerVersionOffersTheUpdateTheSameVersionDoesNot() throws Exception {
        // Found on a screen whose get_version reply is the backend's own.
        View dot = start().findViewById(R.id.my_new_version); // the about row's "new" dot
        until(() -> backend.server.lastRequest("/api/get_version") != null);
        Screen.settled(); // get_version's reply handled: 2.7.7, this app's version
        // Same version: the dot stays hidden and no update dialog comes up.
        assertEquals(View.GONE, dot.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateCancleDialog);

        // 2.10.0 against 2.7.7: taken part by part, 10 beats 7 and the update is offered; compared
        // as text, "2.10.0" would sort below "2.7.7", so this reply checks that versions are
        // compared as numbers.
        backend.server.reply("/api/get_version", "{\"code\":200,\"data\":{\"version\":\"2.10.0\",\"version_switch\":\"0\"}}");
        MainActivity main = start();
        until(() -> ShadowDialog.getLatestDialog() instanceof UpdateCancleDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertFalse(shadowOf(update).isCancelable()); // version_switch 0: a must
        // The version is asked under the key android_version.
        assertEquals("android_version", backend.server.lastRequest("/api/get_version").params.get("key"));
        // The dot on the second screen, the one that got the newer version.
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_new_version).getVisibility());
    }
}
