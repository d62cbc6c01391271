/*
 * Robolectric tests cover the points shop: the main shop screen, a goods' detail, the exchange
 * confirmation with an address, and the exchange records. Each test registers canned replies on
 * the shared backend rule, builds a screen with Robolectric and, for detail screens, passes the
 * goods, the points and the VIP flags through intent extras in detail(). Assertions read view text
 * through text() and check the button text and enabled state, the intents each screen starts with
 * their extras, and the parameters of the requests it sent. setUp logs in and clears requests, and
 * tearDown clears replies so the replies of one test do not answer the next.
 */
package towin.xzs.v2.new_version.vip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;

import android.app.Activity;
import android.content.*;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.stream.Collectors;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.address.AddressListActivity;
import towin.xzs.v2.address.bean.AddressBean;
import towin.xzs.v2.new_version.bean.InterestsBean;
import towin.xzs.v2.new_version.bean.ShopeDetialBean;
import towin.xzs.v2.new_version.lottery.LotteryActivity;

/** The VIP shop: my points and the goods, a goods' exchange rules, exchanging with an address, the records. */
@RunWith(RobolectricTestRunner.class)
public class VipShopTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Parsed once with Gson and passed as the "bean" extra to detail screens; its id g1 is what
     * the detail request must carry.
     */
    private static final InterestsBean GOODS = new Gson().fromJson("{integral_goods_id:'g1',name:'画笔',price:'100'}", InterestsBean.class);

    @Before
    public void setUp() {
        Backend.loggedIn();
        backend.server.clearRequests();
    }

    @After
    public void tearDown() { backend.server.clearReplies(); }

    @Test
    public void shopShowsMyPointsAndOpensAGoods() throws Exception {
        // 300 points, which the test expects in the number view and again as the long extras
        // my_jifen and integral.
        backend.server.reply("/api/vip/page", "{code:200,data:{nickname:'小明',integral:300,is_vip:0,"
                + "right_and_interests:[{name:'头像框',type:'0'},{name:'专属客服',type:'1'}]}}");
        // One ordinary goods, g1, which becomes the first row of the first goods page.
        backend.server.reply("/api/vip/integral_goods", "{code:200,data:{list:[{integral_goods_id:'g1',name:'画笔',price:'100'}]}}");
        // setup() runs the activity through create, start and resume, which starts the page and
        // goods requests.
        VipShopActivity shop = Robolectric.buildActivity(VipShopActivity.class).setup().get();
        // the goods pages ask once the pager has laid them out, which may come after the points are shown
        until(() -> "300".equals(text(shop, R.id.invstl_number))
                && goodsAsked().containsAll(Arrays.asList("0/1", "1/1"))); // ordinary and VIP goods, as type/page
        assertEquals("会员专享1项权益", text(shop, R.id.invstl_title));

        ViewPager2 pager = shop.findViewById(R.id.anuh_vp);
        // The first fragment of the pager adapter holds the ordinary goods; its view exists once
        // the goods requests asserted above were made.
        RecyclerView goods = ((VipShopActivity.ViewpagerAdapter) pager.getAdapter()).getFragmentList().get(0).getView()
                .findViewById(R.id.fnml_recycel);
        until(() -> goods.getChildCount() > 0);
        goods.getChildAt(0).performClick();
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(VipShopDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", ((InterestsBean) detail.getSerializableExtra("bean")).getIntegral_goods_id());
        // getLongExtra returns the default 0 if the extra is missing or not a long, so 300 shows
        // the points went through as a long.
        assertEquals(300L, detail.getLongExtra("my_jifen", 0));

        // The first button opens the lottery with the same points.
        shop.findViewById(R.id.invstl_bt1).performClick();
        Intent lottery = shadowOf(shop).getNextStartedActivity();
        assertEquals(LotteryActivity.class.getName(), lottery.getComponent().getClassName());
        assertEquals(300L, lottery.getLongExtra("integral", 0));
    }

    @Test
    public void exchangeButtonFollowsVipStockAndPoints() throws Exception {
        // Stock 3 and price 100 for the first three screens of this test.
        backend.server.reply("/api/vip/integral_goods_detail", "{code:200,data:{id:'g1',name:'画笔',price:100,stock:3}}");
        // Non-VIP user, VIP-only goods, 500 points: the VIP label wins even though the points
        // would be enough.
        assertEquals("VIP专享", detail(500, false, true).<TextView>findViewById(R.id.anvsd_comit).getText().toString());
        // 50 points against a price of 100 on ordinary goods: the shortage label is shown and the
        // button is disabled.
        VipShopDetialActivity poor = detail(50, false, false);
        assertEquals("果子不足", text(poor, R.id.anvsd_comit));
        assertFalse(poor.findViewById(R.id.anvsd_comit).isEnabled());
        // The detail request carries the id of the bean passed in, g1.
        assertEquals("g1", backend.server.lastRequest("/api/vip/integral_goods_detail").params.get("integral_goods_id"));

        // 100 points equals the price of 100, and a VIP user views VIP goods, so the exchange is
        // allowed and the remaining stock 3 is shown.
        VipShopDetialActivity ok = detail(100, true, true);
        assertEquals("剩余3个", text(ok, R.id.anvsd_number));
        ok.findViewById(R.id.anvsd_comit).performClick();
        Intent confirm = shadowOf(ok).getNextStartedActivity();
        assertEquals(VipShopDetialComitActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirm screen gets the goods as parsed from the detail reply, a ShopeDetialBean,
        // not the InterestsBean passed in.
        assertEquals("g1", ((ShopeDetialBean) confirm.getSerializableExtra("bean")).getId());

        // Stock 0: even with 500 points the sold-out label is shown.
        backend.server.reply("/api/vip/integral_goods_detail", "{code:200,data:{id:'g1',name:'画笔',price:100,stock:0}}");
        assertEquals("商品已被兑换光了", text(detail(500, false, false), R.id.anvsd_comit));
    }

    @Test
    public void goodsBackInStockCanBeExchangedOnReturn() throws Exception {
        // Starts sold out, with no VIP extras in the intent.
        backend.server.reply("/api/vip/integral_goods_detail", "{code:200,data:{id:'g1',name:'画笔',price:100,stock:0}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipShopDetialActivity.class).putExtra("bean", GOODS)
                .putExtra("my_jifen", 500L);
        // The controller is kept so the same activity can be paused and resumed later.
        ActivityController<VipShopDetialActivity> controller = Robolectric.buildActivity(VipShopDetialActivity.class, intent).setup();
        VipShopDetialActivity detail = controller.get();
        until(() -> "商品已被兑换光了".equals(text(detail, R.id.anvsd_comit)));
        // With no detail field in the reply, the description view stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.anvsd_web).getVisibility()); // no description

        backend.server.reply("/api/vip/integral_goods_detail", "{code:200,data:{id:'g1',name:'画笔',price:100,stock:3,"
                + "detail:'<p>好用的画笔</p>'}}");
        // After pause and resume the screen shows the new reply's stock and description, so the
        // detail is requested again on return.
        controller.pause().resume();
        until(() -> "剩余3个".equals(text(detail, R.id.anvsd_number)));
        assertTrue(detail.findViewById(R.id.anvsd_comit).isEnabled());
        assertEquals("立即兑换", text(detail, R.id.anvsd_comit));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.anvsd_web).getVisibility());
        detail.findViewById(R.id.anvsd_comit).performClick();
        assertEquals(VipShopDetialComitActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exchangeNeedsAnAddressAndIsSentWithIt() throws Exception {
        // The confirm screen is fed a bean with price 100, shown with its unit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipShopDetialComitActivity.class)
                .putExtra("bean", new Gson().fromJson("{id:'g1',name:'画笔',price:100}", ShopeDetialBean.class));
        VipShopDetialComitActivity commit = Robolectric.buildActivity(VipShopDetialComitActivity.class, intent).setup().get();
        assertEquals("100果子", text(commit, R.id.anvsdc_price));
        // Sending before an address is chosen only toasts; no dialog or request follows.
        commit.findViewById(R.id.anvsd_comit).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // The address is picked through AddressListActivity started for a result; the result is
        // delivered below with RESULT_OK and the AddressBean under "bean".
        commit.findViewById(R.id.anvsdc_ad_select).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(commit).getNextStartedActivityForResult();
        assertEquals(AddressListActivity.class.getName(), pick.intent.getComponent().getClassName());
        AddressBean address = new Gson().fromJson("{name:'张三',phone:'13800000000',province:'江苏省',city:'南京市',"
                + "area:'玄武区',address:'中山路1号'}", AddressBean.class);
        shadowOf(commit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("bean", address));
        assertEquals("张三", text(commit, R.id.anvsdc_ad_name));

        // A reply with code 201 shows its msg as a toast and leaves the screen open.
        backend.server.reply("/api/vip/exchange_integral_goods", "{code:201,msg:'库存不足'}");
        confirm(commit);
        until(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(commit.isFinishing());
        // A reply with code 200 finishes the screen with RESULT_OK.
        backend.server.reply("/api/vip/exchange_integral_goods", "{code:200,msg:'兑换成功'}");
        confirm(commit);
        until(commit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(commit).getResultCode());
        Map<String, String> sent = backend.server.lastRequest("/api/vip/exchange_integral_goods").params;
        assertEquals("g1", sent.get("integral_goods_id"));
        assertEquals("张三", sent.get("address_name"));
        assertEquals("13800000000", sent.get("address_phone"));
        // address_detail must equal the bean's getAllAddress(), whatever that method joins.
        assertEquals(address.getAllAddress(), sent.get("address_detail"));
    }

    @Test
    public void recordsListMyExchangesAndOpenOne() throws Exception {
        // One record, with the express company and number that the detail screen joins.
        backend.server.reply("/api/vip/exchange_integral_goods_record", "{code:200,data:{list:[{name:'画笔',price:'100',"
                + "created_at:'2024-05-01',address_name:'张三',express_com:'顺丰',express_number:'SF1'}]}}");
        VipShopComitRecordActivity records = Robolectric.buildActivity(VipShopComitRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.anvscr_list);
        until(() -> list.getChildCount() > 0);
        // The list asks for page 1 first.
        assertEquals("1", backend.server.lastRequest("/api/vip/exchange_integral_goods_record").params.get("page"));
        list.getChildAt(0).performClick();
        Intent open = shadowOf(records).getNextStartedActivity();
        // The detail screen is built from the intent the row click started, so it shows only what
        // the list passed on: the price with its unit, and the company and number joined by a
        // space.
        VipShopComitRecordDetialActivity one = Robolectric.buildActivity(VipShopComitRecordDetialActivity.class, open).setup().get();
        assertEquals("100果子", text(one, R.id.anvsdc_price));
        assertEquals("顺丰 SF1", text(one, R.id.anvsdc_ad_number));
    }

    /** type/page of each goods request so far. */
    private static List<String> goodsAsked() {
        // Each entry is type and page of one goods request, in the order received, such as "0/1"
        // for page 1 of the ordinary goods.
        return backend.server.requests().stream().filter(r -> r.path.equals("/api/vip/integral_goods"))
                .map(r -> r.params.get("type") + "/" + r.params.get("page")).collect(Collectors.toList());
    }

    /**
     * Taps the button, then the positive button of the latest dialog; the cast needs that dialog
     * to be an androidx AlertDialog, so an address must already be chosen.
     */
    private static void confirm(VipShopDetialComitActivity commit) {
        commit.findViewById(R.id.anvsd_comit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Builds a detail screen for GOODS with the given points and VIP flags, under the intent keys
     * the screen reads, including "isvip_goood" as spelled. It returns once the name view shows
     * the goods name, which means the detail reply has been applied.
     */
    private static VipShopDetialActivity detail(long points, boolean vip, boolean vipGoods) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipShopDetialActivity.class).putExtra("bean", GOODS)
                .putExtra("my_jifen", points).putExtra("isvip", vip).putExtra("isvip_goood", vipGoods);
        VipShopDetialActivity detail = Robolectric.buildActivity(VipShopDetialActivity.class, intent).setup().get();
        until(() -> "画笔".equals(text(detail, R.id.anvsd_name)));
        return detail;
    }

    /**
     * The view must exist and be a TextView, or the cast or the call throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
