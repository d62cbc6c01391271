/*
 * Exercises the sign-up screens against the shared backend. openV2 puts a proxy IWXAPI into
 * MyApplication, queues the enroll page and pay replies and opens SignUpV2Activity; the tests then
 * work through the price dialog, the order request and the PayReq given to sendReq. paid simulates
 * the pay outcome by broadcasting a "pay" intent with a code: code 0 leads to the result screen
 * and -2 to a cancel toast. waitUntil advances the main looper in 50 ms steps so that timed and
 * network work can finish. The other tests cover a page that fails to load, both result screens
 * and the first sign-up flow through to the bill.
 */
package towin.xzs.v2.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.address.AddressListActivity;
import towin.xzs.v2.address.bean.AddressBean;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.main.MainActivity;
import towin.xzs.v2.my_works.Steps;

/** Signing up for a competition: the entrant's page, prices, the order, WeChat pay, the pay result, the bill. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * Both %s slots are filled by openV2: input_address "0" hides the address block, "1" makes an
     * address required, and price_list takes a JSON array.
     */
    private static final String PAGE = "{code:200,data:{name:'小明',school:'一小',stage_name:'决赛',finals_explain:'决赛说明',"
            + "input_address:'%s',price_list:%s}}";
    private static final String ONE_PRICE = "[{id:'a',name:'报名费',price:50}]";
    /**
     * Holds every request passed to the proxy's sendReq, in order; JUnit creates a new instance
     * for each test, so the list starts empty every time.
     */
    private final List<Object> sentToWeChat = new ArrayList<>();

    @Before
    public void logIn() {
        Backend.loggedIn();
    }

    @After
    public void clear() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    /**
     * Runs up to 200 rounds, each moving the looper clock 50 ms and sleeping 20 ms of real time
     * for background threads, which gives at most 10 s of looper time; if the condition still
     * fails after that, the assert fails.
     */
    private static void waitUntil(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 200 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(ok.getAsBoolean());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * extras alternate name and value, so the array must have an even length.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) in.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    /** WeChat (installed or not) standing in for its SDK, the page answered; the screen as the match list opens it. */
    private SignUpV2Activity openV2(boolean weChat, String address, String prices) throws Exception {
        // The proxy is written by reflection into the application instance's private api field, so
        // the screen's WeChat calls reach it.
        Field api = MyApplication.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(MyApplication.getInstance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, m, args) -> {
                    // sendReq records its request; isWXAppInstalled returns the flag; any other
                    // boolean method returns true, any int method returns 0, and everything else
                    // returns null.
                    if (m.getName().equals("sendReq")) sentToWeChat.add(args[0]);
                    if (m.getName().equals("isWXAppInstalled")) return weChat;
                    return m.getReturnType() == boolean.class ? (Object) true : m.getReturnType() == int.class ? (Object) 0 : null;
                }));
        backend.server.reply("/api/v2/enroll/page", String.format(PAGE, address, prices));
        // The fields of this pay reply become the PayReq checked in the first test.
        backend.server.reply("/api/v2/pay", "{code:200,data:{appid:'wxapp',partnerid:'p1',prepayid:'pre1',noncestr:'n',timestamp:1700000000,sign:'s'}}");
        // studentID 7 is sent as opus_id, and match_type 1 is passed on to the result screen.
        SignUpV2Activity a = open(SignUpV2Activity.class, "studentID", "7", "match_type", "1");
        waitUntil(() -> "小明".equals(text(a, R.id.nameText)));
        return a;
    }

    /**
     * Sends the "pay" broadcast to this app with the given code, then idles the looper so the
     * screen's receiver has handled it before the method returns.
     */
    private static void paid(Activity a, String code) {
        a.sendBroadcast(new Intent("pay").setPackage(a.getPackageName()).putExtra("code", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosePricesPayThroughWeChatAndShowResult() throws Exception {
        // Price a is fixed (is_cant_check), b costs 30.5 and c costs 10.
        SignUpV2Activity a = openV2(true, "0", "[{id:'a',name:'报名费',price:50,is_cant_check:true},{id:'b',name:'书',price:30.5},{id:'c',name:'快递',price:10}]");
        assertEquals("7", backend.server.lastRequest("/api/v2/enroll/page").params.get("opus_id"));
        assertEquals("晋级决赛", text(a, R.id.titleSHow));
        assertEquals(View.GONE, a.findViewById(R.id.addressLayout).getVisibility());

        a.findViewById(R.id.signUpBtn).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        TextView total = choice.findViewById(R.id.dp_price);
        // The dialog opens with only the fixed item counted.
        assertEquals("¥ 50.00", total.getText().toString()); // the fixed item only
        ListView rows = choice.findViewById(R.id.cs_list);
        // The list rows are built asynchronously, so the test waits until all three exist.
        waitUntil(() -> rows.getChildCount() == 3);
        rows.getChildAt(1).findViewById(R.id.i4p_body).performClick();
        // Selecting b adds 30.50 to 50, which gives 80.50, formatted with two decimals.
        assertEquals("¥ 80.50", total.getText().toString());
        rows.getChildAt(0).findViewById(R.id.i4p_body).performClick(); // fixed: stays in
        assertEquals("¥ 80.50", total.getText().toString());
        choice.findViewById(R.id.dp_comit).performClick();

        waitUntil(() -> !sentToWeChat.isEmpty());
        // The selected ids are joined with a comma in list order, and the address, phone and name
        // are empty because input_address is "0".
        assertEquals("{price_ids=a,b, opus_id=7, address=, phone=, name=}", backend.server.lastRequest("/api/v2/pay").params.toString());
        PayReq pay = (PayReq) sentToWeChat.get(0);
        // appId, prepayId, timestamp and sign come from the pay reply, and the package value is
        // the fixed Sign=WXPay.
        assertEquals("wxapp pre1 1700000000 Sign=WXPay s", pay.appId + " " + pay.prepayId + " " + pay.timeStamp + " " + pay.packageValue + " " + pay.sign);

        // Code 0 starts the result screen for a result, carrying the finals explanation, the name
        // and match_type.
        paid(a, "0");
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SignUpV2ResultActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("决赛说明 小明 1", next.intent.getStringExtra("text") + " " + next.intent.getStringExtra("name") + " "
                + next.intent.getStringExtra("match_type"));
        // When the result screen answers OK, the sign-up screen sets RESULT_OK and finishes.
        shadowOf(a).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void addressIsRequiredAndSentWithTheOrder() throws Exception {
        SignUpV2Activity a = openV2(true, "1", ONE_PRICE);
        a.findViewById(R.id.signUpBtn).performClick();
        // With no address chosen, the click shows a toast and no order goes out.
        assertEquals("请选择一个地址", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.sn_ad_select).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        AddressBean home = new Gson().fromJson("{name:'张三',phone:'138',province:'江苏省',city:'南京市',area:'玄武区',address:'中山路1号'}", AddressBean.class);
        // The picker's result carries the chosen address as the bean extra.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bean", home));
        // The title joins the name and phone with " , ".
        assertEquals("张三 , 138", text(a, R.id.sn_ad_title));

        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.signUpBtn).performClick(); // one price: no choice dialog
        waitUntil(() -> !sentToWeChat.isEmpty());
        Map<String, String> order = backend.server.lastRequest("/api/v2/pay").params;
        // The address is province, city, area and street joined without separators, and the phone
        // and name come from the chosen bean.
        assertEquals("{price_ids=a, opus_id=7, address=江苏省南京市玄武区中山路1号, phone=138, name=张三}", order.toString());
    }

    @Test
    public void orderRefusedWeChatMissingOrPaymentCancelled() throws Exception {
        SignUpV2Activity a = openV2(true, "0", ONE_PRICE);
        // Replacing the pay reply with code 500 makes the order fail; its msg is shown in a dialog
        // and nothing is sent to WeChat.
        backend.server.reply("/api/v2/pay", "{code:500,msg:'名额已满'}");
        a.findViewById(R.id.signUpBtn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals("名额已满", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(sentToWeChat.isEmpty());
        // A cancel code after that only shows a toast and starts no screen.
        paid(a, "-2");
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Requests are cleared after the page loads, so a null lastRequest proves that no order
        // was sent.
        SignUpV2Activity noWeChat = openV2(false, "0", ONE_PRICE);
        backend.server.clearRequests();
        noWeChat.findViewById(R.id.signUpBtn).performClick();
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Without WeChat, the no_wx dialog appears before any order is made.
        assertEquals(noWeChat.getString(R.string.no_wx), msg.getText().toString());
        assertNull(backend.server.lastRequest("/api/v2/pay"));
    }

    @Test
    public void pageThatFailsToLoadClosesTheScreen() throws Exception {
        backend.server.reply("/api/v2/enroll/page", "{code:500,msg:'报名已结束'}");
        SignUpV2Activity a = open(SignUpV2Activity.class, "studentID", "7");
        waitUntil(() -> "报名已结束".equals(ShadowToast.getTextOfLatestToast()));
        // The screen is not finishing yet right after the toast, which proves the close is
        // delayed.
        assertFalse(a.isFinishing());
        waitUntil(a::isFinishing); // 1.5 s later
    }

    @Test
    public void promotedResultReportsSuccessToItsCaller() {
        SignUpV2ResultActivity result = open(SignUpV2ResultActivity.class, "text", "决赛说明", "name", "小明", "match_type", "1");
        assertEquals("决赛说明", text(result, R.id.signContent));
        // The check button is hidden on this result screen.
        assertEquals(View.GONE, result.findViewById(R.id.btnCheck).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode()); // even when left by back
        result.findViewById(R.id.btnHome).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void firstSignUpShowsEntrantAndPaidResultOpensResultAndBill() throws Exception {
        // The join_page reply fills the entrant's name, ranking, school, rule text and the text
        // later shown on the result screen.
        backend.server.reply("/api/join_page", "{code:200,data:{name:'小明',school:'一小',ranking:'12',join_des:'前20名晋级',text:'恭喜晋级'}}");
        SignUpActivity a = open(SignUpActivity.class);
        waitUntil(() -> "小明".equals(text(a, R.id.nameText)));
        assertEquals("12 一小 前20名晋级", text(a, R.id.numText) + " " + text(a, R.id.schoolText) + " " + text(a, R.id.des));
        a.findViewById(R.id.signUpBtn).performClick();
        // With no recipient entered, sign-up is refused with a toast; payment is then simulated
        // directly through the broadcast.
        assertEquals("请输入收件人", ShadowToast.getTextOfLatestToast());
        // Code 0 starts SignUpResultActivity and finishes this screen.
        paid(a, "0");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SignUpResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());

        // The result screen is built from the started intent, so it shows the text that intent
        // carries.
        SignUpResultActivity result = Robolectric.buildActivity(SignUpResultActivity.class, next).setup().get();
        assertEquals("恭喜晋级", text(result, R.id.signContent));
        result.findViewById(R.id.btnCheck).performClick();
        Intent bill = shadowOf(result).getNextStartedActivity();
        // The bill shows the name one character per line, with a newline after each character.
        assertEquals("小\n明\n", text(Robolectric.buildActivity(BillActivity.class, bill).setup().get(), R.id.nameText));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        result.findViewById(R.id.btnHome).performClick();
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The default of true makes this fail if isPush is missing, so the extra must be present
        // and false.
        assertFalse(home.getBooleanExtra("isPush", true));
    }
}
