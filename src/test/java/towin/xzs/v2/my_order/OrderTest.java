/*
 * Drives the order list and order detail screens under Robolectric against the fake Backend rule,
 * whose server answers each path with canned JSON and records each request's params. Each test
 * logs in, queues replies, builds the activity, then polls with waitUntil until the asynchronous
 * reply has been rendered before it asserts on views, started intents, toasts and results. The two
 * screens talk through activity results: the detail hands back a "delet" flag or a changed
 * address. pickHome feeds an address-list result into whichever screen started the pick. After
 * each test, clear waits for outstanding replies, then empties the queued replies and recorded
 * requests.
 */
package towin.xzs.v2.my_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.address.AddressListActivity;
import towin.xzs.v2.address.bean.AddressBean;
import towin.xzs.v2.my_works.Steps;

/** My orders: the list from the backend, an order's detail with its price lines, address change and refund. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * A ClassRule, so the fake server is shared by all tests in the class; per-test state lives
     * only in its replies and recorded requests, which clear() resets.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * Two orders with different states. The first has an address and edit_address '1' and no
     * express data. The second has an express company and number and no address.
     */
    private static final String ORDERS = "{code:200,data:["
            + "{enroll_id:'11',match_name:'书法大赛',name:'小明',address:'南京 中山路1号',edit_address:'1'},"
            + "{enroll_id:'12',match_name:'绘画大赛',name:'小红',express_company:'顺丰',express_number:'SF100'}]}";
    /**
     * Parsed with Gson so the fields are filled without setters; its province, city, area and
     * street are expected to reach the request and the views joined with no separator.
     */
    private static final AddressBean HOME = new Gson().fromJson(
            "{name:'张三',phone:'138',province:'江苏省',city:'南京市',area:'玄武区',address:'中山路2号'}", AddressBean.class);

    @After
    public void clear() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    /**
     * Checks the condition up to 200 times. Each round advances the paused main looper by 50 ms of
     * fake time and sleeps 20 ms of real time, so replies from background threads can be posted
     * and run. That is at most about 10 s of looper time and 4 s of real sleep. It returns at once
     * if the condition already holds.
     */
    private static void waitUntil(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 200 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that never came true fails here instead
        // of letting the test go on with stale views.
        assertTrue(ok.getAsBoolean());
    }

    /**
     * Returns null while no holder is bound at that position, e.g. before the reply arrives or
     * past the last item, which lets callers use it as a readiness check.
     */
    private static View row(Activity a, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) a.findViewById(R.id.ps_list)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The list reply is queued before setup() creates and resumes the activity, so it is in place
     * when the screen loads.
     */
    private static OrderListActivity openList(String orders) throws InterruptedException {
        Backend.loggedIn();
        backend.server.reply("/api/my/order", orders);
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Waits for either a first row or the visible empty placeholder, so one helper serves both
        // a list with orders and an empty one.
        waitUntil(() -> row(a, 0) != null || a.findViewById(R.id.empty_body).getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Wraps the given order JSON in a code 200 reply. The enroll_id sent is always "11", which
     * later asserts compare with the recorded params.
     */
    private static OrderDetailActivity openDetail(String order) throws InterruptedException {
        Backend.loggedIn();
        backend.server.reply("/api/order/detail", "{code:200,data:" + order + "}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("enroll_id", "11");
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, in).setup().get();
        // A non-empty title is taken as the sign that the detail reply has been applied to the
        // page.
        waitUntil(() -> text(a.getWindow().getDecorView(), R.id.od_title).length() > 0);
        return a;
    }

    /** Picks HOME in the address list the screen opened; the backend accepts the change. */
    private static void pickHome(Activity a) {
        // The next started intent must be the address list. The change reply is queued before
        // receiveResult, because delivering the picked address is what leads the screen to send
        // the change.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        backend.server.reply("/api/change/address", "{code:200}");
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bean", HOME));
    }

    @Test
    public void listShowsOrdersAndDropsOneRefundedInItsDetail() throws Exception {
        OrderListActivity a = openList(ORDERS);
        waitUntil(() -> row(a, 1) != null);
        // Row 0 is the order with edit_address '1' and no express data, so it shows the change
        // button. Row 1 has an express number, so it shows the shipped state with the tracking
        // number and no change button.
        View paid = row(a, 0), shipped = row(a, 1);
        assertEquals("书法大赛 已报名", text(paid, R.id.io_name) + " " + text(paid, R.id.io_state));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.io_change).getVisibility());
        assertEquals("已发货 SF100", text(shipped, R.id.io_state) + " " + text(shipped, R.id.io_kuaidi));
        assertEquals(View.GONE, shipped.findViewById(R.id.io_change).getVisibility());

        // Clicking the row opens the detail for enroll_id "11". A result carrying "delet" true
        // makes the list drop that order. The second order then moves to position 0, and the count
        // falls from 2 to 1.
        paid.findViewById(R.id.io_click).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("enroll_id"));
        shadowOf(a).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("delet", true));
        waitUntil(() -> row(a, 0) != null && "绘画大赛".equals(text(row(a, 0), R.id.io_name)));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.ps_list)).getAdapter().getItemCount());

        // A second list built from an empty data array shows the placeholder instead of rows.
        OrderListActivity empty = openList("{code:200,data:[]}");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_body).getVisibility());
    }

    @Test
    public void changeAddressFromTheList() throws Exception {
        OrderListActivity a = openList(ORDERS);
        row(a, 0).findViewById(R.id.io_change).performClick();
        pickHome(a);
        waitUntil(() -> text(row(a, 0), R.id.io_address).startsWith("张三"));
        // The change request carries the order's enroll_id plus HOME's name, phone and joined
        // address; the expected map string fixes both values and order.
        assertEquals("{enroll_id=11, name=张三, phone=138, address=江苏省南京市玄武区中山路2号}",
                backend.server.lastRequest("/api/change/address").params.toString());
        // After the change, the row's address line is the name, phone and joined address separated
        // by single spaces.
        assertEquals("张三 138 江苏省南京市玄武区中山路2号", text(row(a, 0), R.id.io_address));
    }

    @Test
    public void detailShowsPriceLinesAndRefundsAfterConfirming() throws Exception {
        // Two price lines, 50 and 30.5, and refund_show '1' so the refund button is present.
        OrderDetailActivity a = openDetail("{match_name:'书法大赛',pay_at:'2024-05-01',student_name:'小明',refund_show:'1',"
                + "price_list:[{id:'a',name:'报名费',price:50},{id:'b',name:'书',price:30.5}]}");
        // The detail request sends only the enroll_id taken from the intent.
        assertEquals("{enroll_id=11}", backend.server.lastRequest("/api/order/detail").params.toString());
        View page = a.getWindow().getDecorView();
        assertEquals("报名时间  2024-05-01", text(page, R.id.od_time));
        ListView prices = a.findViewById(R.id.od_prices_list);
        assertEquals(2, prices.getAdapter().getCount());
        assertEquals("¥ 30.50", text(prices.getAdapter().getView(1, null, prices), R.id.i4p_price));
        assertEquals("¥ 80.50", text(page, R.id.dp_price)); // the total of two or more lines

        // Refund runs in three rounds. Cancelling sends nothing. Confirming with a code 500 reply
        // shows the server's msg as a toast and keeps the screen open. Confirming with code 200
        // finishes the screen.
        a.findViewById(R.id.od_tuikuan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.do_ok).performClick(); // 再想想
        // lastRequest returns null when nothing was recorded for the path, which shows that
        // cancelling sent no request.
        assertNull(backend.server.lastRequest("/api/order/refund"));
        backend.server.reply("/api/order/refund", "{code:500,msg:'已过退款期'}");
        a.findViewById(R.id.od_tuikuan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.do_out).performClick(); // 申请退款
        waitUntil(() -> "已过退款期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        backend.server.reply("/api/order/refund", "{code:200}");
        a.findViewById(R.id.od_tuikuan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.do_out).performClick();
        waitUntil(a::isFinishing);
        assertEquals("{enroll_id=11}", backend.server.lastRequest("/api/order/refund").params.toString());
        // getDelet reads the flag from the result intent; the list uses that flag to remove the
        // order.
        assertTrue(OrderDetailActivity.getDelet(shadowOf(a).getResultIntent()));
    }

    @Test
    public void shippedOrderShowsExpressAndNoTotalForOnePrice() throws Exception {
        // An order with one price line, refund_show '0' and an express number. The change and
        // refund buttons are hidden, the tracking number is shown, and the total row is hidden
        // because there is only one line.
        OrderDetailActivity a = openDetail("{match_name:'绘画大赛',express_number:'SF100',refund_show:'0',price_list:[{id:'a',price:50}]}");
        assertEquals(View.GONE, a.findViewById(R.id.od_change).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.od_tuikuan).getVisibility());
        assertEquals("SF100", text(a.getWindow().getDecorView(), R.id.od_ad_wl_number));
        assertEquals(View.GONE, a.findViewById(R.id.od_price_count).getVisibility());

        // A code 200 reply with no data but with a msg. A second detail screen, opened for
        // enroll_id "99", shows that msg as a toast.
        backend.server.reply("/api/order/detail", "{code:200,msg:'订单不存在'}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("enroll_id", "99");
        Robolectric.buildActivity(OrderDetailActivity.class, in).setup();
        waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changeAddressInTheDetailIsSentAndHandedBack() throws Exception {
        // The order has an address but no express data, so the change button is expected to be
        // usable.
        OrderDetailActivity a = openDetail("{match_name:'书法大赛',name:'李四',address:'旧地址'}");
        a.findViewById(R.id.od_change).performClick();
        pickHome(a);
        View page = a.getWindow().getDecorView();
        waitUntil(() -> "张三".equals(text(page, R.id.od_ad_name)));
        // Only enroll_id is checked here; the full parameter set of this request is checked in
        // changeAddressFromTheList.
        assertEquals("11", backend.server.lastRequest("/api/change/address").params.get("enroll_id"));
        assertEquals("江苏省南京市玄武区中山路2号", text(page, R.id.od_ad_address));
        // The new address is also handed back in the result intent, read through getAddress.
        assertEquals("张三", OrderDetailActivity.getAddress(shadowOf(a).getResultIntent()).getName());
    }
}
