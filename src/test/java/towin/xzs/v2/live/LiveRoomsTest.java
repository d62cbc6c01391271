/*
 * Drives the two live-room activities and the pushed-clip player under Robolectric against the
 * shared Backend, whose JSON replies are queued per path before each screen is built. Each test
 * queues replies with reply(), builds the activity, then alternates until(), which idles the main
 * looper and sleeps until a condition holds, with idle(), which moves the looper clock forward so
 * timed polls and start-time triggers fire. The requests the app made are read back from
 * backend.server to check their parameters and how many were sent. tearDown clears both replies
 * and recorded requests, so no test sees another's queue.
 */
package towin.xzs.v2.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.answered;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.liteav.demo.play.PlayerStandIn;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.rtmp.TXLivePlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.answer.AnswerVideoActivity;
import towin.xzs.v2.bean.PaperBean;

/** Live rooms: stream status and cards polled, the player given the stream URL, the paper opened at the start time, a pushed clip. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomsTest {
    /**
     * One Backend serves every test in the class, so its replies and recorded requests outlive a
     * single test unless tearDown clears them.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void setUp() {
        // Every test runs with the app already in a logged-in state before its screen is built.
        Backend.loggedIn();
    }

    @After
    public void tearDown() {
        // Both lists are cleared because the request counts checked below, such as the single card
        // request, would otherwise include earlier tests' traffic.
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void competitionRoomPollsAndOpensPaperAtStart() throws Exception {
        // The paper starts 12 s from now; the test later moves the clock 10.5 s and then 2 s, 12.5
        // s in all, to cross that start.
        ActivityController<LiveActivity> room = competitionRoom(12);
        LiveActivity page = room.get();
        // An inactive stream shows the no-live view, a card with status 1 shows "统计中…", and the
        // paper is fetched, all before the clock is moved.
        until(() -> page.findViewById(R.id.noLiveRoot).getVisibility() == View.VISIBLE
                && "统计中…".equals(text(page, R.id.value)) && backend.server.lastRequest("/api/get_question") != null);
        // The paper id is taken from event.test_paper_id in the event_info reply, which is 9.
        assertEquals("9", backend.server.lastRequest("/api/get_question").params.get("test_paper_id"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.seeResult).getVisibility());

        // Requests are cleared first, so the lastRequest check below can only see a card request
        // made by the 10.5 s poll and not the first one.
        backend.server.clearRequests();
        idle(10500);
        until(() -> backend.server.lastRequest("/api/live_btm_card") != null); // the card is polled again

        // 10.5 s plus 2 s is 12.5 s, past the 12 s start, so the paper activity must have been
        // started by now.
        idle(2000); // past the start time
        Intent paper = shadowOf(page).getNextStartedActivity();
        assertEquals(AnswerVideoActivity.class.getName(), paper.getComponent().getClassName());
        // Only the end of the url is checked, because its beginning comes from the {BASE} part of
        // the get_config value.
        assertTrue(paper.getStringExtra("url").endsWith("/files/answer.mp4"));
        // The first question's id, "101" in the get_question reply, reaches the answer screen
        // inside the PaperBean extra.
        assertEquals("101", ((PaperBean) paper.getSerializableExtra("data")).getData().get(0).getId());

        // The failing reply is queued before pause and resume, so the status request made on
        // return gets code 500.
        reply("/api/live/status", "{'code':500,'msg':'busy'}");
        room.pause().resume(); // the status is asked again on return; a failure shows the waiting notice
        until(() -> page.findViewById(R.id.waitingRoot).isShown());
        assertEquals(View.GONE, page.findViewById(R.id.noLiveRoot).getVisibility());
    }

    @Test
    public void competitionRoomResumedBeforeStartOpensPaperOnce() throws Exception {
        // A 40 s start leaves room for the pause and resume to happen well before the paper opens.
        ActivityController<LiveActivity> room = competitionRoom(40);
        LiveActivity page = room.get();
        until(() -> backend.server.lastRequest("/api/get_question") != null);
        room.pause().resume(); // back before the start: the event is asked for again
        // Two get_question requests mean both the first open and the resume fetched the paper
        // before the clock moves, so the count below covers both setups.
        waitFor(() -> answered() && backend.server.requests().stream().filter(r -> r.path.equals("/api/get_question")).count() == 2);

        // 45 s is past the 40 s start.
        idle(45000); // past the start time
        int opened = 0;
        // Every started intent is drained and only those aimed at AnswerVideoActivity are counted,
        // so other screens the room opens do not affect the total.
        for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
            if (AnswerVideoActivity.class.getName().equals(next.getComponent().getClassName())) opened++;
        }
        assertEquals(1, opened);
    }

    @Test
    public void matchRoomPastItsEndTimeAsksForTheCardOnce() throws Exception {
        // Seconds since the epoch, the same unit as the card's end_at.
        long now = System.currentTimeMillis() / 1000;
        reply("/api/v2/match/info", "{'code':200,'data':{'name':'春季赛直播','pull_url':'rtmp://live.example/7'}}");
        reply("/api/v2/tourist/list", "{'code':200,'data':{'count':0,'list':[]}}");
        // The card ended 60 s ago, so the room shows it as over.
        reply("/api/v2/live/card", "{'code':200,'data':{'status':1,'opus_id':4,'end_at':" + (now - 60) + "}}");
        reply("/api/live/status", "{'code':200,'data':{'streamState':'inactive'}}");
        LiveNewActivity page = Robolectric.buildActivity(LiveNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LiveNewActivity.class).putExtra("matchID", "7").putExtra("studentID", "5").putExtra("stage_id", "2")).setup().get();
        until(() -> "点击进入".equals(text(page, R.id.value)));
        // Ten rounds of idling and 50 ms sleeps, about half a second, give any repeated card
        // request time to be recorded before the count.
        for (int i = 0; i < 10; i++) { // a card that has run out must not be asked for again and again
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, backend.server.requests().stream().filter(r -> r.path.equals("/api/v2/live/card")).count());
    }

    @Test
    public void matchRoomPlaysItsStreamAndFollowsStatus() throws Exception {
        reply("/api/v2/match/info", "{'code':200,'data':{'name':'春季赛直播','pull_url':'rtmp://live.example/7'}}");
        reply("/api/v2/tourist/list", "{'code':200,'data':{'count':0,'list':[]}}");
        // Status 3 makes the room show "评审中…", which the wait below checks for.
        reply("/api/v2/live/card", "{'code':200,'data':{'status':3,'opus_id':4}}");
        reply("/api/live/status", "{'code':200,'data':{'streamState':'inactive'}}");
        LiveNewActivity page = Robolectric.buildActivity(LiveNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LiveNewActivity.class).putExtra("matchID", "7").putExtra("studentID", "5").putExtra("stage_id", "2")).setup().get();
        // The four conditions together show that the info, card, status and viewer replies have
        // all been handled.
        until(() -> "春季赛直播".equals(text(page, R.id.nameText)) && "评审中…".equals(text(page, R.id.value))
                && page.findViewById(R.id.noLiveRoot).getVisibility() == View.VISIBLE
                && !text(page, R.id.peopleNum).isEmpty()); // each reply handled: the info, the card, the status, the viewers
        assertEquals("5", backend.server.lastRequest("/api/v2/match/info").params.get("student_id"));
        assertEquals("7", backend.server.lastRequest("/api/live/status").params.get("match_id"));
        // The player and its url are private, so they are read by reflection.
        TXLivePlayer player = (TXLivePlayer) field(LiveNewActivity.class, "mLivePlayer").get(page);
        assertEquals("rtmp://live.example/7", field(TXLivePlayer.class, "url").get(player));
        assertTrue(player.isPlaying());
        // The server reports a count of 0, yet the page shows "1人".
        assertEquals("1人", text(page, R.id.peopleNum)); // the viewer counts even when the server says 0

        // With the stream now active and requests cleared, 15 s of clock lets the status and
        // viewer polls run again.
        reply("/api/live/status", "{'code':200,'data':{'streamState':'active'}}");
        backend.server.clearRequests();
        idle(15000);
        until(() -> page.findViewById(R.id.noLiveRoot).getVisibility() == View.GONE
                && backend.server.lastRequest("/api/v2/tourist/list") != null); // the viewers are polled too
        // stage_id comes from the "stage_id" intent extra, "2".
        assertEquals("2", backend.server.lastRequest("/api/v2/tourist/list").params.get("stage_id"));
    }

    @Test
    public void pushedClipPlaysUntilItsTimeIsUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A duration of 20 is checked below in seconds: after 19 s the page is still open, and
        // after 21 s it is finishing.
        VideoPlayActivity.start(app, "", "http://h/clip.mp4", 20);
        VideoPlayActivity page = Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        PlayerStandIn player = page.findViewById(R.id.player_view);
        assertEquals("http://h/clip.mp4", ((SuperPlayerModel) field(PlayerStandIn.class, "model").get(player)).url);
        assertTrue(player.isPlaying());
        // The back press comes first, so the page still being open at 19 s shows it did not close.
        page.onBackPressed(); // not skippable
        idle(19000);
        assertFalse(page.isFinishing());
        idle(2000);
        assertTrue(page.isFinishing());
    }

    /** A competition room whose paper starts in the given seconds, with a one-question paper and its intro video. */
    private static ActivityController<LiveActivity> competitionRoom(long startsIn) {
        // start_at is now plus startsIn and end_at is now plus 600; with startsIn 12 the paper
        // starts 12 s ahead and ends 10 min ahead.
        long now = System.currentTimeMillis() / 1000;
        reply("/api/event_info", "{'code':200,'data':{'start_at':" + (now + startsIn) + ",'end_at':" + (now + 600)
                + ",'event':{'id':5,'name':'春季赛','test_paper_id':9}}}");
        reply("/api/live/status", "{'code':200,'data':{'streamState':'inactive'}}");
        reply("/api/live_btm_card", "{'code':200,'data':{'status':1}}");
        // A single question whose id "101" is checked in the paper extra.
        reply("/api/get_question", "{'code':200,'data':[{'id':'101','no':'1','type':1,'second':'5'}]}");
        reply("/api/get_config", "{'code':200,'data':{'value':'{BASE}files/answer.mp4','first_value':''}}");
        // setup() runs create, start and resume, so the room starts requesting before the
        // controller is returned.
        return Robolectric.buildActivity(LiveActivity.class).setup();
    }

    /**
     * getDeclaredField searches only the given class, so the class that declares the field must be
     * passed.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void reply(String path, String json) {
        // Single quotes become double quotes so JSON can be written without escapes; an apostrophe
        // meant as text would be changed too.
        backend.server.reply(path, json.replace('\'', '"'));
    }

    private static void idle(long ms) {
        // idleFor moves the looper clock by ms and runs every delayed post that falls due in that
        // span, unlike idle(), which runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 s, since replies come back on other threads; the
        // final check makes a timeout fail with "timed out".
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
