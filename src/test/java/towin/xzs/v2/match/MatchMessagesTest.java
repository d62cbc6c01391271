/*
 * Robolectric tests for the match message screens, system messages and the interactions page. Each
 * test scripts a JSON reply for a path, builds the activity, and polls with the local until helper
 * while the main looper idles, because replies arrive asynchronously. setUp logs in before every
 * test, and tearDown wipes scripted replies and recorded requests so that nothing carries into the
 * next test. Started intents are taken from the shadow activity one at a time, so a null
 * afterwards shows that a click started nothing.
 */
package towin.xzs.v2.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.live.LiveV2Activity;

/** Match messages: a match's list and detail page, system messages, and my interactions with "all read". */
@RunWith(RobolectricTestRunner.class)
public class MatchMessagesTest {
    /**
     * Shared by all tests of the class, which is why tearDown must clear its state.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void setUp() {
        // Every screen here is used with a logged-in account.
        Backend.loggedIn();
    }

    @After
    public void tearDown() {
        // The server outlives each test because it is a class rule. A reply left behind would
        // answer the next test's request.
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void matchListRowsOpenTheirScreensAndContactSheetDials() throws Exception {
        // The three rows are a course message (type 3), a live message (type 1) and a closed
        // message (state 1). trip and phone feed the contact sheet opened later.
        reply("/api/v2/message/match", "{'code':200,'data':{'trip':'工作时间 9:00-18:00',"
                + "'phone':[{'name':'客服','phone':'02512345678'}],'online':[],'message_list':["
                + "{'type':3,'state':0,'content':'课程上新','course_id':'31'},"
                + "{'type':1,'state':0,'content':'直播开始','student_id':'5','match_id':'7','stage_id':'2','pull_url':'rtmp://l/1'},"
                + "{'type':3,'state':1,'content':'已过期','course_id':'32'}]}}");
        // As the home message list opens it.
        MatchListActivity page = Robolectric.buildActivity(MatchListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MatchListActivity.class).putExtra("matchId", "7").putExtra("stage_id", "2").putExtra("title", "春季赛")).setup().get();
        // certList is read directly from the activity's field.
        ListView rows = page.certList;
        // The rows appear only after the reply is parsed, so the test waits for exactly three.
        until(() -> rows.getAdapter().getCount() == 3);
        // The stage id comes from the intent, and the first load asks for page 1.
        assertEquals("2", backend.server.lastRequest("/api/v2/message/match").params.get("stage_id"));
        assertEquals("1", backend.server.lastRequest("/api/v2/message/match").params.get("page"));
        assertEquals("春季赛", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // With an empty online list in this reply, the people button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.peoBtn).getVisibility());

        // Row 0 is the type-3 message, so it opens the course screen with its course_id.
        rows.performItemClick(null, 0, 0);
        Intent course = shadowOf(page).getNextStartedActivity();
        assertEquals(CourseNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("31", course.getStringExtra("course_id"));
        // Row 1 is the type-1 message. It opens the live screen with the match, student and pull
        // URL taken from the row.
        rows.performItemClick(null, 1, 0);
        Intent live = shadowOf(page).getNextStartedActivity();
        assertEquals(LiveV2Activity.class.getName(), live.getComponent().getClassName());
        assertEquals("7", live.getStringExtra("matchID"));
        assertEquals("5", live.getStringExtra("studentID"));
        assertEquals("rtmp://l/1", live.getStringExtra("pull_url"));
        rows.performItemClick(null, 2, 0); // a closed message opens nothing
        assertNull(shadowOf(page).getNextStartedActivity());

        // The sheet lists the trip line first and then one row per phone entry: 1 + 1 = 2 rows.
        // Tapping the hours line starts nothing. Tapping the phone row starts ACTION_DIAL with a
        // tel: URI.
        page.findViewById(R.id.phoneBtn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView contacts = sheet.findViewById(R.id.listView);
        assertEquals(2, contacts.getAdapter().getCount()); // the hours line, then the phone
        contacts.performItemClick(null, 0, 0);
        assertNull(shadowOf(page).getNextStartedActivity());
        contacts.performItemClick(null, 1, 0);
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02512345678", dial.getDataString());
    }

    @Test
    public void detailPageLoadsMatchPageAndOnlyGivenContacts() throws Exception {
        // Only the end of the loaded URL is compared later, so the check does not depend on what
        // stands before files/.
        reply("/api/v2/customer_service", "{'code':200,'data':{'url':'{BASE}files/guide.html','bg_color':'#3F8CFF',"
                + "'phone':[{'name':'客服','phone':'02512345678'}],'online':[]}}");
        MatchDetailActivity page = Robolectric.buildActivity(MatchDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MatchDetailActivity.class).putExtra("matchId", "7").putExtra("stage_id", "2")).setup().get();
        com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.myWeb);
        // The web view gets its URL only once the reply has arrived, so the test waits for getUrl
        // to be non-null.
        until(() -> web.getUrl() != null);
        // The detail screen sends the match id from its intent as match_id.
        assertEquals("7", backend.server.lastRequest("/api/v2/customer_service").params.get("match_id"));
        assertTrue(web.getUrl().endsWith("/files/guide.html"));
        // With a non-empty phone list and an empty online list, the bottom bar and the phone
        // button show, and the people button stays hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.md_bottom).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.phoneBtn).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.peoBtn).getVisibility());
    }

    @Test
    public void systemMessagesPullOlderPageOnTopAndOpenTargets() throws Exception {
        // Jump type 6 carries a course id, and type 7 carries a match and a stage. match_id and
        // stage_id are JSON numbers here, yet they arrive as the strings "7" and "2" in the
        // started intent.
        reply("/api/v2/message/system", "{'code':200,'data':[{'state':0,'image':'','content':'新课','jump':{'type':6,'data':{'course_id':'31'}}},"
                + "{'state':0,'image':'','content':'赛事','jump':{'type':7,'data':{'match_id':7,'stage_id':2}}}]}");
        SystemMesListActivity page = Robolectric.setupActivity(SystemMesListActivity.class);
        until(() -> page.certList.getAdapter().getCount() == 2);
        assertEquals("1", backend.server.lastRequest("/api/v2/message/system").params.get("page"));
        // The second reply is the older page. Setting the layout to refreshing triggers the pull
        // that asks for page 2.
        reply("/api/v2/message/system", "{'code':200,'data':[{'state':1,'image':'','content':'旧消息','jump':{'type':6,'data':{'course_id':'9'}}}]}");
        ((SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // The older message is placed on top, so row 0 is the page-2 entry and rows 1 and 2 are
        // the first page's.
        until(() -> page.certList.getAdapter().getCount() == 3);
        assertEquals("2", backend.server.lastRequest("/api/v2/message/system").params.get("page"));

        page.certList.performItemClick(null, 0, 0); // the older one is closed
        assertNull(shadowOf(page).getNextStartedActivity());
        page.certList.performItemClick(null, 1, 0);
        Intent course = shadowOf(page).getNextStartedActivity();
        assertEquals(CourseNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("31", course.getStringExtra("course_id"));
        page.certList.performItemClick(null, 2, 0);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("matchId"));
        assertEquals("2", detail.getStringExtra("stage_id"));
    }

    @Test
    public void interactionsShowUnreadThenAllReadClearsThem() throws Exception {
        // Praise has 3 unread and comments have 120 unread. The list holds one unread row (is_read
        // '0') and one read row.
        reply("/api/v2/message/interaction", "{'code':200,'data':{'praise_no_read_count':3,'comment_no_read_count':120,"
                + "'list':[{'name':'小红','content':'赞了你的作品','is_read':'0'},{'name':'小刚','content':'赞了你的作品','is_read':'1'}]}}");
        // A plain FragmentActivity calls the static start method, so the intent it builds can be
        // taken and used to build the real screen.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        NoticeMsgActivity.start(host, "praise");
        NoticeMsgActivity page = Robolectric.buildActivity(NoticeMsgActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ViewPager pager = page.findViewById(R.id.nm_pager);
        // Starting with "praise" opens the pager on page 1.
        assertEquals(1, pager.getCurrentItem());
        // each of the three pages asks on its own; the counts come with the first reply, the rows with their page's
        until(() -> "3".equals(unread(page, 1)) && praiseRows(page) != null && praiseRows(page).getAdapter().getItemCount() >= 2);
        // 120 unread is shown capped as "99+".
        assertEquals("99+", unread(page, 2));
        // Several requests go out, so this checks only that one of them asked for type praise.
        assertTrue(backend.server.requests().stream().anyMatch(r -> "praise".equals(r.params.get("type"))));

        RecyclerView rows = praiseRows(page);
        // The unread row gets a non-white background, and the read row is white.
        int white = page.getResources().getColor(R.color.white);
        assertTrue(white != rowColor(rows, 0));
        assertEquals(white, rowColor(rows, 1));
        // The row colours are read right after the click with no waiting, so "all read" changes
        // the shown rows in place and also empties both tab counts.
        page.findViewById(R.id.nm_all_read).performClick();
        assertEquals(white, rowColor(rows, 0));
        assertEquals("", unread(page, 1));
        assertEquals("", unread(page, 2));
    }

    /** The unread count on a tab of the strip (each tab is one tappable view). */
    private static String unread(NoticeMsgActivity page, int tab) {
        // found counts only the touchable views that hold a count text, so tab is the index among
        // those. It returns null when the strip has fewer such tabs.
        int found = 0;
        for (View v : page.findViewById(R.id.nm_tabstrip).getTouchables()) {
            TextView count = v.findViewById(R.id.i4tt_txt_number);
            if (count != null && found++ == tab) return count.getText().toString();
        }
        return null;
    }

    /** The praise page's list (the pager's fragments are tagged by position), or null before it is made. */
    private static RecyclerView praiseRows(NoticeMsgActivity page) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", and
        // position 1 is the praise page.
        Fragment praise = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.nm_pager + ":1");
        // Returns null until both the fragment and its view exist, which lets until poll on it
        // safely.
        return praise == null || praise.getView() == null ? null : praise.getView().findViewById(R.id.swipe_target);
    }

    private static int rowColor(RecyclerView rows, int row) {
        // Measuring and laying out at 720x1280 makes the RecyclerView bind rows, because
        // getChildAt sees only laid-out children.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        // The cast needs the row body's background to be a plain ColorDrawable.
        return ((ColorDrawable) rows.getChildAt(row).findViewById(R.id.i4nm_body).getBackground()).getColor();
    }

    private static void reply(String path, String json) {
        // Single quotes become double quotes, so the JSON stays readable inside Java strings. Any
        // apostrophe inside a value would be replaced as well.
        backend.server.reply(path, json.replace('\'', '"'));
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of idle plus a 50 ms sleep, about 5 seconds, run before the final check
        // fails with "timed out".
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
