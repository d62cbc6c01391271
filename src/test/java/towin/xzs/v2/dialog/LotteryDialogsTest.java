package towin.xzs.v2.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.address.bean.AddressBean;
import towin.xzs.v2.my_works.Steps;
import towin.xzs.v2.new_version.bean.LotteryBean;
import towin.xzs.v2.new_version.bean.LotteryRecordBean;
import towin.xzs.v2.new_version.bean.WithdrawRecordGroup;

/** The lottery and VIP dialogs: a draw's result, the prize and points records, the VIP plans, the withdraw months. */
@RunWith(RobolectricTestRunner.class)
public class LotteryDialogsTest {
    /**
     * Static, so a single backend serves all tests of the class; its server field hands out canned
     * replies by path and records the requests made.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * A type '2' prize with no address_detail; it serves as a draw result and as the first
     * prize-record row, which is the row that offers an address choice.
     */
    private static final String PRIZE = "{name:'书包',type:'2',created_at:'05-01'}";
    /**
     * Callbacks append labels here; JUnit builds a new instance per test, so every test starts
     * with an empty list.
     */
    private final List<String> got = new ArrayList<>();
    private Activity host;

    @Before
    public void setUp() {
        Backend.loggedIn();
        host = Ui.host();
    }

    @After
    public void tearDown() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
        // Canned replies are kept per path, so leaving them would feed a later test that asks for
        // the same path.
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void drawResultTellsWhatWasWonAndAsksForAnAddress() {
        // Each of the three actions becomes a distinct label, so the final contents of got show
        // which control fired which callback and in what order.
        LotteryDialog.CallBack callBack = new LotteryDialog.CallBack() {
            public void click() { got.add("again"); }
            public void cancel() { got.add("close"); }
            public void address(LotteryBean bean) { got.add("address " + bean.getName()); }
        };
        // Type '0' with false: the dialog shows the bare name and the lab3 string, keeps txt3's
        // space but hides it, and removes the again button.
        LotteryDialog none = new LotteryDialog(host, new Gson().fromJson("{name:'谢谢参与',type:'0'}", LotteryBean.class), false, callBack);
        none.show();
        assertEquals("谢谢参与", text(none, R.id.dnl_txt1));
        assertEquals(host.getString(R.string.lottery_lab_dialog_lab3), text(none, R.id.dnl_txt2));
        assertEquals(View.INVISIBLE, none.findViewById(R.id.dnl_txt3).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.dnl_again).getVisibility());
        // got ends with a single "close", so the back press adds no callback; the close button is
        // what reports cancel and dismisses.
        none.onBackPressed();
        Ui.tap(none.findViewById(R.id.dnl_close));
        assertFalse(none.isShowing());

        // Type '2' with true: the name gets the "恭喜你抽中 " prefix, and tapping txt3 hands the bean
        // to address, giving "address 书包".
        LotteryDialog prize = new LotteryDialog(host, new Gson().fromJson(PRIZE, LotteryBean.class), true, callBack);
        prize.show();
        assertEquals("恭喜你抽中 书包", text(prize, R.id.dnl_txt1));
        Ui.tap(prize.findViewById(R.id.dnl_txt3));
        // Name and phone are joined with a space, and province, city, area and address are
        // concatenated without separators; txt3 is then hidden because an address exists.
        prize.show_address(new Gson().fromJson("{name:'王五',phone:'13800000000',province:'江苏省',city:'南京市',area:'玄武区',address:'1号'}",
                AddressBean.class));
        assertEquals("王五 13800000000", text(prize, R.id.dnl_address_txt1));
        assertEquals("江苏省南京市玄武区1号", text(prize, R.id.dnl_address_txt2));
        assertEquals(View.GONE, prize.findViewById(R.id.dnl_txt3).getVisibility());
        // The again button reports "again" and dismisses the dialog.
        Ui.tap(prize.findViewById(R.id.dnl_again));
        assertFalse(prize.isShowing());
        assertEquals(Arrays.asList("close", "address 书包", "again"), got);
    }

    @Test
    public void prizeRecordsLoadPageByPageAndTakeAnAddress() throws Exception {
        // Five rows in a single page; the rows cover every state label that rowText checks below.
        backend.server.reply("/api/vip/prize_record", "{code:200,msg:'ok',data:{list:[" + PRIZE + ","
                + "{name:'红包',type:'1'},{name:'笔',type:'2',address_detail:'北京',express_com:'顺丰',express_number:'SF1'},"
                + "{name:'本',type:'2',address_detail:'北京'},{name:'尺',type:'1'}]}}");
        LotteryRecordDialog dialog = new LotteryRecordDialog(host, (item, pos) -> got.add(item.getName() + pos));
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.dnvp_list);
        // At least five because the adapter must hold the whole first page before page numbers are
        // compared.
        Ui.waitFor(() -> list.getAdapter().getItemCount() >= 5);
        assertEquals("1", backend.server.lastRequest("/api/vip/prize_record").params.get("page"));
        assertEquals(View.GONE, dialog.findViewById(R.id.dnvp_progress).getVisibility());

        // A one-row page 2; laying out row 4, the last loaded row, makes the dialog request the
        // next page.
        backend.server.reply("/api/vip/prize_record", "{code:200,msg:'ok',data:{list:[{name:'球',type:'1'}]}}");
        Ui.row(list, 4);
        // Six rows: the page-2 row is appended to the first five, not swapped in.
        Ui.waitFor(() -> ((LotteryRecordDialog.RecordAdapter) list.getAdapter()).getData().size() == 6);
        assertEquals("2", backend.server.lastRequest("/api/vip/prize_record").params.get("page"));
        // Laying out the new last row would ask for another page if more were expected; the
        // request count below shows no third request.
        Ui.row(list, 5);
        Ui.idle();
        assertEquals(2, backend.server.requests().size()); // a short page is the last

        // A type '1' row reads "已存入余额"; a type '2' row with express data reads "已发货 顺丰 SF1"; one
        // with only address_detail reads "已发货".
        assertEquals("已存入余额", rowText(list, 1));
        assertEquals("已发货 顺丰 SF1", rowText(list, 2));
        assertEquals("已发货", rowText(list, 3));
        // Row 0, a type '2' prize without address_detail, shows the choose control, and a tap
        // passes item and position, giving "书包0".
        View choose = Ui.row(list, 0).findViewById(R.id.inltl_ad_select);
        assertEquals(View.VISIBLE, choose.getVisibility());
        Ui.tap(choose);
        assertEquals(Arrays.asList("书包0"), got);
        // With position 0 the address is written into row 0's bean; the empty area drops out:
        // "江苏省" + "南京市" + "" + "1号" = "江苏省南京市1号", and the row then reads "已发货".
        dialog.show_address(new Gson().fromJson("{name:'王五',phone:'138',province:'江苏省',city:'南京市',area:'',address:'1号'}",
                AddressBean.class), 0);
        LotteryRecordBean first = ((LotteryRecordDialog.RecordAdapter) list.getAdapter()).getData().get(0);
        assertEquals("江苏省南京市1号", first.getAddress_detail());
        assertEquals("已发货", rowText(list, 0));
    }

    @Test
    public void pointsRecordsFailingToLoadShowAnEmptyEndedList() throws Exception {
        // A failing reply for the points record checks that the dialog still ends its loading
        // state.
        backend.server.reply("/api/vip/integral_record", "{code:500,msg:'busy'}");
        LotteryIntegralsDialog dialog = new LotteryIntegralsDialog(host, bean -> { });
        dialog.show();
        View progress = dialog.findViewById(R.id.dnvp_progress);
        // The progress view shows right after show(), before the reply is handled.
        assertEquals(View.VISIBLE, progress.getVisibility());
        Ui.waitFor(() -> progress.getVisibility() == View.GONE);
        RecyclerView list = dialog.findViewById(R.id.dnvp_list);
        // After the failure the list stays empty, yet page 1 was still the page asked for.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("1", backend.server.lastRequest("/api/vip/integral_record").params.get("page"));
    }

    @Test
    public void vipPlanChosenIsHandedToTheCaller() throws Exception {
        // Two plans: 1 month at 30 marked is_sale 1, and 12 months at 180 marked is_sale 0.
        backend.server.reply("/api/vip/price", "{code:200,msg:'ok',data:[{price_id:'m1',month:1,price:30,is_sale:1},"
                + "{price_id:'y1',month:12,price:180,is_sale:0}]}");
        // The 8 is the count that appears in the description, "获取全部8大权益".
        VipPriceDialog dialog = new VipPriceDialog(host, 8, bean -> got.add(bean.getPrice_id()));
        dialog.show();
        assertEquals("获取全部8大权益", text(dialog, R.id.dnvpd_des));
        RecyclerView list = dialog.findViewById(R.id.dnvp_list);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View year = Ui.row(list, 1);
        assertEquals("12个月", ((TextView) year.findViewById(R.id.invpl_month)).getText().toString());
        assertEquals("180", ((TextView) year.findViewById(R.id.invpl_price)).getText().toString());
        // Per-month price: 180 / 12 = 15, shown with two decimals and the suffix "元每月".
        assertEquals("15.00元每月", ((TextView) year.findViewById(R.id.invpl_content)).getText().toString());
        // The 12-month row (is_sale 0) shows the invpl_yh mark, while the 1-month row (is_sale 1)
        // keeps it invisible.
        assertEquals(View.VISIBLE, year.findViewById(R.id.invpl_yh).getVisibility());
        assertEquals(View.INVISIBLE, Ui.row(list, 0).findViewById(R.id.invpl_yh).getVisibility());
        // Tapping the row's invpl_bd selects the plan; confirming hands that plan's bean to the
        // caller and dismisses the dialog.
        Ui.tap(year.findViewById(R.id.invpl_bd));
        Ui.tap(dialog.findViewById(R.id.dnvp_comit));
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("y1"), got);
    }

    @Test
    public void vipConfirmWithoutPlansDoesNothing() throws Exception {
        // Failed price load, so no plan can be selected.
        backend.server.reply("/api/vip/price", "{code:500,msg:'稍后再试'}");
        VipPriceDialog dialog = new VipPriceDialog(host, 8, bean -> got.add(bean.getPrice_id()));
        dialog.show();
        View progress = dialog.findViewById(R.id.dnvp_progress);
        Ui.waitFor(() -> progress.getVisibility() == View.GONE);
        // Confirming with nothing selected leaves the dialog open and calls nothing.
        Ui.tap(dialog.findViewById(R.id.dnvp_comit));
        assertTrue(dialog.isShowing());
        assertTrue(got.isEmpty());
    }

    @Test
    public void withdrawMonthPickedIsHandedToTheCaller() {
        // A TypeToken keeps the generic element type, so Gson builds WithdrawRecordGroup objects.
        List<WithdrawRecordGroup> months = new Gson().fromJson("[{month:'2024-04'},{month:'2024-05'}]",
                new TypeToken<List<WithdrawRecordGroup>>() { }.getType());
        WithdrawRecordDialog dialog = new WithdrawRecordDialog(host, months, group -> got.add(group.getMonth()));
        dialog.show();
        // Row 1 is the second month; tapping the row view itself picks it and closes the dialog.
        View may = Ui.row(dialog.findViewById(R.id.dnvp_list), 1);
        assertEquals("2024-05", ((TextView) may.findViewById(R.id.intrl_txt1)).getText().toString());
        Ui.tap(may);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("2024-05"), got);
    }

    /**
     * Reads a dialog view's text as a String; the cast fails if the id is not a TextView.
     */
    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Asserts that the state label is visible first, so a hidden label fails the test instead of
     * returning its text.
     */
    private static String rowText(RecyclerView list, int position) {
        TextView state = Ui.row(list, position).findViewById(R.id.inltl_state);
        assertTrue(state.getVisibility() == View.VISIBLE);
        return state.getText().toString();
    }
}
