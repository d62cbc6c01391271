/*
 * Tests SignUpMatchActivity, which loads a student's form for a stage from /api/v2/event and lets
 * the user pick a date and then a time slot in two grids. Submitting posts the slot's first entry
 * with the opus_id, and the reload shows the booking with a way to change it through
 * /api/v2/change_event. setUp sets the form reply, builds the screen with studentID 5 and stage_id
 * 3 and settles, so each test starts from a loaded form. Taps go through later, which waits out
 * both the one-tap-a-frame rule and the 500 ms drop; an error reply shows its msg in a dialog that
 * leaves the screen.
 */
package towin.xzs.v2.main.home;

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
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStandIn.Received;
import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.dialog.ErrorStrDialog;
import towin.xzs.v2.main.MainActivity;
import towin.xzs.v2.main.Screen;

/** Signing up for a match slot: pick a date and a time, submit, see the booking; change it; errors. */
@RunWith(RobolectricTestRunner.class)
public class SignUpMatchTest {
    @ClassRule
    public static final Backend backend = new Backend();
    @Rule
    public final TestRule fresh = Screen.fresh(backend);

    /**
     * Fields both replies share; opus_id 77 is what the submit and the change send back.
     */
    private static final String PERSON = "\"title\":\"英语风采大赛 初赛\",\"name\":\"小明\",\"phone\":\"13800000000\","
            + "\"class_text\":\"一年级1班\",\"des\":\"线上初赛\",\"opus_id\":77,";
    /**
     * The unbooked form: the first date has a disabled 09:00 and a 10:00 with entries 502 and 503,
     * and the second date has no slots.
     */
    private static final String FORM = "{\"code\":200,\"data\":{" + PERSON + "\"is_selected\":0,\"event_list\":["
            + "{\"name\":\"5月1日\",\"child\":[{\"name\":\"09:00\",\"disabled\":1,\"child\":[{\"id\":\"501\"}]},"
            + "{\"name\":\"10:00\",\"disabled\":0,\"child\":[{\"id\":\"502\",\"name\":\"A场\"},{\"id\":\"503\"}]}]},"
            + "{\"name\":\"5月2日\",\"child\":[]}]}}";
    /**
     * The booked form: is_selected 1 with allow_change 1 shows the result with its rule and time,
     * and its one slot holds 502.
     */
    private static final String BOOKED = "{\"code\":200,\"data\":{" + PERSON + "\"is_selected\":1,\"allow_change\":1,"
            + "\"rule\":\"提前10分钟进场\",\"time\":\"5月1日 10:00\",\"event_list\":[{\"name\":\"5月1日\",\"child\":["
            + "{\"name\":\"10:00\",\"disabled\":0,\"child\":[{\"id\":\"502\"}]}]}]}}";
    private SignUpMatchActivity screen;

    @Before
    public void setUp() throws Exception {
        backend.server.reply("/api/v2/event", FORM);
        Intent in = new Intent().putExtra("studentID", "5").putExtra("stage_id", "3");
        screen = Robolectric.buildActivity(SignUpMatchActivity.class, in).setup().get();
        Screen.settled(); // its form is loaded: a reply a test sets later reaches only the screens the test opens
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clicks by position with no view; the position doubles as the id.
     */
    private void pick(int grid, int position) {
        ((GridView) screen.findViewById(grid)).performItemClick(null, position, position);
    }

    /** ButterKnife takes one tap a frame, and the screen drops taps within 500 ms (wall clock) of the last. */
    private static void later() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // 550 ms leaves 50 ms over the 500 ms the screen waits between taps.
        Thread.sleep(550);
    }

    private void submit() throws InterruptedException {
        later();
        screen.findViewById(R.id.submit).performClick();
    }

    /**
     * The submit and the reload after it share /api/v2/event, so lastRequest may be the reload;
     * only the last POST is taken.
     */
    private static Received lastPost(String path) {
        Received last = null;
        for (Received r : backend.server.requests()) if ("POST".equals(r.method) && r.path.equals(path)) last = r;
        return last;
    }

    @Test
    public void pickADateAndATimeSubmitThenChangeTheBooking() throws Exception {
        until(() -> "小明".equals(text(R.id.name)));
        Received load = backend.server.lastRequest("/api/v2/event");
        assertEquals("5", load.params.get("student_id"));
        assertEquals("3", load.params.get("stage_id"));
        assertEquals("英语风采大赛 初赛", text(R.id.asu_title));
        assertEquals("一年级1班", text(R.id.school));

        submit();
        // With nothing picked, the submit stops at the date.
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        pick(R.id.dateGrid, 1); // a date without slots is not taken
        assertEquals(View.GONE, screen.findViewById(R.id.timeGrid).getVisibility());
        pick(R.id.dateGrid, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.timeGrid).getVisibility());
        submit();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        pick(R.id.timeGrid, 0);
        assertEquals("请选择其他场次", ShadowToast.getTextOfLatestToast()); // disabled slot
        // The second slot, 10:00, which is open.
        pick(R.id.timeGrid, 1);

        backend.server.reply("/api/v2/event", BOOKED); // the reload after the submit finds the booking
        submit();
        until(() -> screen.findViewById(R.id.signResultLayout).getVisibility() == View.VISIBLE);
        assertEquals("502", lastPost("/api/v2/event").params.get("id")); // the slot's first entry
        assertEquals("77", lastPost("/api/v2/event").params.get("opus_id"));
        assertEquals(View.GONE, screen.findViewById(R.id.signLayout).getVisibility());
        assertEquals("提前10分钟进场", text(R.id.ruleResultText));
        assertEquals("5月1日 10:00", text(R.id.timeResultText));

        // Changing shows the form again.
        screen.findViewById(R.id.chang).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.signLayout).getVisibility());
        // In BOOKED the first date's first slot is 10:00 with entry 502, so the change sends that
        // same id.
        pick(R.id.dateGrid, 0);
        pick(R.id.timeGrid, 0);
        submit();
        // A change posts to change_event, not to event.
        until(() -> lastPost("/api/v2/change_event") != null);
        assertEquals("502", lastPost("/api/v2/change_event").params.get("id"));
        assertEquals("77", lastPost("/api/v2/change_event").params.get("opus_id"));
    }

    @Test
    public void afterChangeTheOldSlotsAreGoneUntilADateIsPicked() throws Exception {
        until(() -> "小明".equals(text(R.id.name)));
        pick(R.id.dateGrid, 0);
        pick(R.id.timeGrid, 1);
        backend.server.reply("/api/v2/event", BOOKED);
        submit();
        until(() -> screen.findViewById(R.id.signResultLayout).getVisibility() == View.VISIBLE);

        screen.findViewById(R.id.chang).performClick();
        GridView times = screen.findViewById(R.id.timeGrid);
        assertEquals(0, times.getCount()); // the two slots of the first pick are not shown again
        pick(R.id.timeGrid, 1); // a tap that reached the grid before it redrew is ignored
        assertEquals(View.VISIBLE, screen.findViewById(R.id.signLayout).getVisibility());
    }

    @Test
    public void anErrorReplyIsShownAndConfirmingLeaves() throws Exception {
        // Code 500 with a msg, which the error dialog shows.
        backend.server.reply("/api/v2/event", "{\"code\":500,\"msg\":\"报名已截止\"}");
        // A screen of its own, built after the error reply, so it meets that reply rather than
        // setUp's form.
        SignUpMatchActivity late = Robolectric.buildActivity(SignUpMatchActivity.class,
                new Intent().putExtra("studentID", "5").putExtra("stage_id", "3")).setup().get();
        until(() -> ShadowDialog.getLatestDialog() instanceof ErrorStrDialog);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("报名已截止", ((TextView) error.findViewById(R.id.title)).getText().toString());
        error.findViewById(R.id.sure).performClick();
        // Confirming the error finishes the screen.
        assertTrue(late.isFinishing());
    }

    @Test
    public void resultScreenLeadsHome() throws Exception {
        SignUpMatchResultActivity result = Robolectric.buildActivity(SignUpMatchResultActivity.class).setup().get();
        // Back home opens MainActivity with isPush false, which starts on the home tab.
        result.findViewById(R.id.backHome).performClick();
        Intent home = opened(result, MainActivity.class);
        assertFalse(home.getBooleanExtra("isPush", true));
        shadowOf(Looper.getMainLooper()).idle(); // one tap a frame
        // The back button finishes the result screen.
        result.findViewById(R.id.back).performClick();
        assertTrue(result.isFinishing());
    }
}
