/*
 * Exercises the lottery screen, its task list and the withdraw, payout and record screens under
 * Robolectric, against a stub server that answers each API path with a JSON reply set per path and
 * records each request. setUp installs default replies for the lottery page, prize list, draw and
 * task list. A test replaces a reply before the action that should see it, and tearDown clears the
 * replies so an override never reaches the next test. LotteryActivity.start1 and start2 only queue
 * an intent on the application. open() builds the screen from that intent and waits for its first
 * loads.
 */
package towin.xzs.v2.new_version.lottery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;

import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.main.Screen;
import towin.xzs.v2.new_version.send.SendSelectActivity;

/** Lottery and points: a draw and its prize, the tasks and their rewards, withdrawing the cash and its records. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    /**
     * One server is shared by every test in the class, so each test must clear its requests and
     * replies itself.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void setUp() {
        Backend.loggedIn();
        // Clearing the requests lets lastRequest see only the calls this test makes.
        backend.server.clearRequests();
        // A draw costs 10 points (consume_integral). With 3 draws left, the label reads 3, and the
        // total of 12.5 is shown with two decimals as 12.50.
        backend.server.reply("/api/vip/luck_page", "{code:200,data:{consume_integral:10,surplus_times:3,total:12.5}}");
        backend.server.reply("/api/vip/prize_list", "{code:200,data:[{name:'铅笔'},{name:'橡皮'},{name:'本子'}]}");
        // The draw names the prize the dialog announces, whichever card is tapped afterwards.
        backend.server.reply("/api/vip/start_luck", "{code:200,data:{prize_record_id:'p1',name:'橡皮',type:'1'}}");
        // The three tasks cover each branch. t1 (type 0) opens the post chooser, t2 (status 1) can
        // be claimed, and t3 (type 2) opens a task screen titled with its name.
        backend.server.reply("/api/vip/task", "{code:200,data:[{integral_task_id:'t1',type:'0',status:'0'},"
                + "{integral_task_id:'t2',type:'1',status:'1'},{integral_task_id:'t3',name:'看视频',type:'2',status:'0'}]}");
    }

    @After
    public void tearDown() { backend.server.clearReplies(); }

    @Test
    public void aDrawTurnsACardAndShowsThePrize() throws Exception {
        // 100 points is more than the 10 a draw costs, so the start button is shown.
        LotteryActivity.start1(RuntimeEnvironment.getApplication(), 100);
        LotteryActivity lottery = open();
        assertEquals("剩余3次抽奖机会", text(lottery, R.id.al_number_txt));
        assertEquals("累计获得：12.50元", text(lottery, R.id.al_get_txt));
        RecyclerView cards = lottery.findViewById(R.id.alt_list);
        // There is one card per prize in the reply, so the list has 3 children once it is laid
        // out.
        until(() -> cards.getChildCount() == 3 && lottery.findViewById(R.id.alt_start_bd).getVisibility() == View.VISIBLE);

        lottery.findViewById(R.id.alt_start).performClick();
        until(() -> backend.server.lastRequest("/api/vip/start_luck") != null);
        Screen.settled(); // the draw's reply handled: a card tapped before it (no prize yet) stays shut
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS); // cards turn face down, shuffle
        // The tapped card only matters for showing the dialog: the prize comes from the draw's
        // reply.
        cards.getChildAt(0).findViewById(R.id.alti_b).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prize = ShadowDialog.getLatestDialog();
        assertEquals("恭喜你抽中 橡皮", ((TextView) prize.findViewById(R.id.dnl_txt1)).getText().toString());
        // After one draw, the 3 draws left from the page reply become 2.
        assertEquals("剩余2次抽奖机会", text(lottery, R.id.al_number_txt));
        assertEquals(View.VISIBLE, prize.findViewById(R.id.dnl_again).getVisibility()); // draws left: "again"
    }

    @Test
    public void aFailedDrawDoesNotShowTheLastPrizeAgain() throws Exception {
        LotteryActivity.start1(RuntimeEnvironment.getApplication(), 100);
        LotteryActivity lottery = open();
        RecyclerView cards = lottery.findViewById(R.id.alt_list);
        until(() -> cards.getChildCount() == 3 && lottery.findViewById(R.id.alt_start_bd).getVisibility() == View.VISIBLE);
        lottery.findViewById(R.id.alt_start).performClick();
        until(() -> backend.server.lastRequest("/api/vip/start_luck") != null);
        Screen.settled();
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        cards.getChildAt(0).findViewById(R.id.alti_b).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prize = ShadowDialog.getLatestDialog();

        // From here the draw fails. Clearing the requests makes the waits below see only the
        // requests from the next draw.
        backend.server.reply("/api/vip/start_luck", "{code:500,msg:'抽奖失败'}");
        backend.server.clearRequests();
        prize.findViewById(R.id.dnl_again).performClick(); // the next draw is asked for at once, and fails
        // Tapping again both asks for a new draw and reloads the prize list, and the test waits
        // for both requests.
        until(() -> backend.server.lastRequest("/api/vip/start_luck") != null
                && backend.server.lastRequest("/api/vip/prize_list") != null);
        Screen.settled();
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        // A different card is tapped, so that a reveal left over from the first draw cannot be
        // what opens a dialog.
        cards.getChildAt(1).findViewById(R.id.alti_b).performClick();
        // The extra second gives any prize dialog time to appear before the check.
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        assertSame(prize, ShadowDialog.getLatestDialog()); // no prize is shown for the failed draw
    }

    @Test
    public void noStartWithoutMorePointsThanADrawCosts() throws Exception {
        // 10 points only equals the cost of a draw, which is not more than it, so the start button
        // stays GONE.
        LotteryActivity.start1(RuntimeEnvironment.getApplication(), 10);
        LotteryActivity lottery = open();
        until(() -> lottery.<RecyclerView>findViewById(R.id.alt_list).getChildCount() == 3);
        assertEquals(View.GONE, lottery.findViewById(R.id.alt_start_bd).getVisibility());
    }

    @Test
    public void tasksOpenTheirScreenOrGiveTheirReward() throws Exception {
        // start2 opens the screen on the task list (alt2_list) rather than on the cards.
        LotteryActivity.start2(RuntimeEnvironment.getApplication(), 100);
        LotteryActivity lottery = open();
        RecyclerView tasks = lottery.findViewById(R.id.alt2_list);
        until(() -> tasks.getChildCount() >= 3);
        // Row 1 is t2, whose status 1 offers a claim. The claim request carries its id, and the
        // label then turns to the done text.
        tasks.getChildAt(1).findViewById(R.id.inltl_state).performClick(); // "claim"
        until(() -> backend.server.lastRequest("/api/vip/receive_task_reward") != null);
        assertEquals("t2", backend.server.lastRequest("/api/vip/receive_task_reward").params.get("integral_task_id"));
        until(() -> "已完成".contentEquals(((TextView) tasks.getChildAt(1).findViewById(R.id.inltl_state)).getText()));

        // Row 0 is t1 (type 0): it starts the post chooser instead of sending a request.
        tasks.getChildAt(0).findViewById(R.id.inltl_state).performClick(); // "post a work"
        assertEquals(SendSelectActivity.class.getName(), shadowOf(lottery).getNextStartedActivity().getComponent().getClassName());
        // Row 2 is t3 (type 2): the intent carries its name as the title extra.
        tasks.getChildAt(2).findViewById(R.id.inltl_state).performClick();
        Intent task = shadowOf(lottery).getNextStartedActivity();
        assertEquals(LotteryTaskActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("看视频", task.getStringExtra("title"));
    }

    @Test
    public void aTaskShownAsDoneAfterAReloadTakesNoTap() throws Exception {
        LotteryActivity.start2(RuntimeEnvironment.getApplication(), 100);
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<LotteryActivity> screen = Robolectric.buildActivity(LotteryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        LotteryActivity lottery = screen.get();
        RecyclerView tasks = lottery.findViewById(R.id.alt2_list);
        until(() -> tasks.getChildCount() >= 3);
        // t2 now comes back with status 2, meaning its reward is already taken.
        backend.server.reply("/api/vip/task", "{code:200,data:[{integral_task_id:'t1',type:'0',status:'0'},"
                + "{integral_task_id:'t2',type:'1',status:'2'},{integral_task_id:'t3',name:'看视频',type:'2',status:'0'}]}");
        backend.server.clearRequests();
        screen.pause().resume(); // the tasks are loaded again: t2's reward has been taken
        until(() -> backend.server.lastRequest("/api/vip/task") != null);
        Screen.settled();
        TextView done = tasks.getChildAt(1).findViewById(R.id.inltl_state);
        assertEquals("已完成", done.getText().toString());
        // Tapping the done label must neither claim again nor start a screen, which the two null
        // checks prove.
        done.performClick();
        Screen.settled();
        assertNull(backend.server.lastRequest("/api/vip/receive_task_reward"));
        assertNull(shadowOf(lottery).getNextStartedActivity());
    }

    @Test
    public void withdrawingTheBalanceShowsTheAmountPaidOut() throws Exception {
        // A balance of 12.5 is shown as 12.50 and a total of 30 as 30.00.
        backend.server.reply("/api/vip/withdraw_page", "{code:200,data:{balance:12.5,total:30,withdraw_introduce:'<p>满10元可提现</p>'}}");
        backend.server.reply("/api/vip/withdraw", "{code:200,msg:'提现成功'}");
        ActivityController<WithdrawActivity> screen = Robolectric.buildActivity(WithdrawActivity.class).setup();
        WithdrawActivity withdraw = screen.get();
        until(() -> "12.50".equals(text(withdraw, R.id.alw_number)));
        assertEquals("累计获得30.00元", text(withdraw, R.id.alw_des));
        // The button asks for confirmation first; only the positive button sends the withdraw
        // request.
        withdraw.findViewById(R.id.alw_bt).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        Intent done = shadowOf(withdraw).getNextStartedActivity();
        // On success, the payout screen is started with the amount, which it shows as 12.50.
        assertEquals(WithdrawScuessActivity.class.getName(), done.getComponent().getClassName());
        WithdrawScuessActivity paid = Robolectric.buildActivity(WithdrawScuessActivity.class, done).setup().get();
        assertEquals("12.50", text(paid, R.id.alwds_txt1));

        // a refused withdrawal is told; nothing left means nothing to withdraw
        backend.server.reply("/api/vip/withdraw", "{code:500,msg:'满10元可提现'}");
        withdraw.findViewById(R.id.alw_bt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The error is a new dialog showing a fixed message, not the server's msg text. Comparing
        // against the confirm dialog keeps the first dialog from matching.
        until(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().<TextView>findViewById(
                android.R.id.message).getText().toString().equals("提现失败,请稍后重试"));
        // With a balance of 0, the reload shows 0.00 and the withdraw button is disabled.
        backend.server.reply("/api/vip/withdraw_page", "{code:200,data:{balance:0,total:30}}");
        screen.pause().resume();
        until(() -> "0.00".equals(text(withdraw, R.id.alw_number)));
        assertFalse(withdraw.findViewById(R.id.alw_bt).isEnabled());
    }

    @Test
    public void recordsShowAMonthAndItsTotal() throws Exception {
        // The first month's total is 1.5 + 2.25 = 3.75, and the second month's single 5 is shown
        // as 5.00.
        backend.server.reply("/api/vip/withdraw_record", "{code:200,data:[{month:'2024-05',list:[{amount:1.5},{amount:2.25}]},"
                + "{month:'2024-04',list:[{amount:5}]}]}");
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        until(() -> "2024-05".equals(text(records, R.id.alwr_month)));
        assertEquals("当月收入3.75元", text(records, R.id.alwr_total));
        // The header opens a dialog listing the months. Idling lays its rows out, and row 1
        // switches the screen to the second month.
        records.findViewById(R.id.alwr_top).performClick();
        RecyclerView months = ShadowDialog.getLatestDialog().findViewById(R.id.dnvp_list);
        shadowOf(Looper.getMainLooper()).idle();
        months.getChildAt(1).performClick();
        assertEquals("2024-04", text(records, R.id.alwr_month));
        assertEquals("当月收入5.00元", text(records, R.id.alwr_total));

        // An empty record list puts a placeholder text in the month field.
        backend.server.reply("/api/vip/withdraw_record", "{code:200,data:[]}");
        WithdrawRecordActivity none = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        until(() -> "没有提现记录".equals(text(none, R.id.alwr_month)));
    }

    /**
     * Builds the screen from the intent that start1 or start2 queued, then waits until both the
     * task and prize requests are sent.
     */
    private static LotteryActivity open() throws InterruptedException {
        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        until(() -> backend.server.lastRequest("/api/vip/task") != null && backend.server.lastRequest("/api/vip/prize_list") != null);
        return lottery;
    }

    /**
     * Reads a TextView's text as a String, by its id, for the assertions.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
