/*
 * Drives PayActivity under Robolectric, with replies registered on backend.server and a proxy in
 * place of the WeChat API object held by MyApplication. setUp puts that proxy into the
 * application's private field and registers default order and pay replies before any page opens.
 * Each test then clicks pay, waits with until for the replies that arrive off the main thread,
 * checks the recorded requests and the PayReq captured in sent, and feeds in a pay result through
 * payResult. The proxy reads the per-test fields sent and wechatInstalled, and tearDown empties
 * the shared backend so one test's requests never show up in the next.
 */
package towin.xzs.v2.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.application.MyApplication;

/** Course checkout: order, WeChat pay request built from the reply, and the pay result broadcast. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    /**
     * A class rule, so one backend serves every test in the class; that is why tearDown has to
     * clear it.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Every object the page passes to sendReq, in call order; the first test expects a PayReq at
     * index 0.
     */
    private final List<Object> sent = new ArrayList<>();
    /**
     * Read by the proxy on each isWXAppInstalled call, so a test may change it after setUp as long
     * as it does so before clicking pay.
     */
    private boolean wechatInstalled = true;

    @Before
    public void setUp() throws ReflectiveOperationException {
        MyApplication app = Backend.loggedIn();
        // The WeChat client: installed or not, and what the app hands to it.
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("isWXAppInstalled")) return wechatInstalled;
                    // Only the first argument is kept, which for sendReq is the request object.
                    if (method.getName().equals("sendReq")) sent.add(args[0]);
                    Class<?> r = method.getReturnType();
                    // Fallback for every other method: true for boolean, 0 for int, null
                    // otherwise, so sendReq also reports success.
                    return r == boolean.class ? Boolean.TRUE : r == int.class ? 0 : null;
                });
        // The page reaches WeChat through the application's private api field, so the proxy must
        // be set there before open() builds the activity.
        Field field = MyApplication.class.getDeclaredField("api");
        field.setAccessible(true);
        field.set(app, api);
        // Default replies; a test that needs another outcome registers a new reply for the same
        // path, as refusedOrderShowsServerMessage does with code 500.
        backend.server.reply("/api/v2/course/makeorder", json("{'code':200,'data':{'order_id':'A7'}}"));
        backend.server.reply("/api/v2/course/wechat/pay", json("{'code':200,'data':{'appid':'wxapp','partnerid':'p1',"
                + "'prepayid':'wx123','noncestr':'n0','timestamp':1700000000,'sign':'S1'}}"));
    }

    @After
    public void tearDown() {
        // Without clearing, lastRequest in the next test could see this test's calls, and the
        // assertNull on the pay request would fail.
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void payByWeChatThenResultClosesPage() throws Exception {
        PayActivity page = open();
        // The content extra 12@300 is split at '@' into 12 lessons and 300 learners.
        assertEquals("12节课 | 300人已学", ((TextView) page.findViewById(R.id.contentText)).getText().toString());
        assertEquals("99", ((TextView) page.findViewById(R.id.price)).getText().toString());

        page.findViewById(R.id.payBtn).performClick();
        // The order and pay replies arrive asynchronously, so the test polls until a request
        // reaches the proxy.
        until(() -> !sent.isEmpty());
        assertEquals("3", backend.server.lastRequest("/api/v2/course/makeorder").params.get("course_id"));
        assertEquals("A7", backend.server.lastRequest("/api/v2/course/wechat/pay").params.get("order_id"));
        PayReq req = (PayReq) sent.get(0);
        assertEquals("wxapp", req.appId);
        assertEquals("p1", req.partnerId);
        assertEquals("wx123", req.prepayId);
        assertEquals("n0", req.nonceStr);
        // The numeric JSON timestamp arrives as the string 1700000000; packageValue is the fixed
        // Sign=WXPay rather than a value from the reply.
        assertEquals("1700000000", req.timeStamp);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("S1", req.sign);

        // Code 0 counts as success: a toast is shown and the page finishes.
        payResult("0");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void noWeChatOrCancelledPayKeepsPageOpen() throws Exception {
        wechatInstalled = false;
        PayActivity page = open();
        page.findViewById(R.id.payBtn).performClick();
        // Without WeChat the pay endpoint is still called, but nothing is sent, a toast appears
        // instead, and the button stays clickable for another try.
        until(() -> backend.server.lastRequest("/api/v2/course/wechat/pay") != null
                && "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent.isEmpty());
        assertTrue(page.findViewById(R.id.payBtn).isClickable());

        // Code -2 gives the cancel toast and leaves the page open.
        payResult("-2");
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void refusedOrderShowsServerMessage() throws Exception {
        // Overrides the default order reply; the server's msg becomes a toast, and the pay
        // endpoint is never called.
        backend.server.reply("/api/v2/course/makeorder", json("{'code':500,'msg':'课程已下架'}"));
        PayActivity page = open();
        page.findViewById(R.id.payBtn).performClick();
        until(() -> "课程已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.server.lastRequest("/api/v2/course/wechat/pay"));
        assertTrue(page.findViewById(R.id.payBtn).isClickable());
    }

    @Test
    public void courseWithoutLearnerCountStillOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("title", "素描入门").putExtra("content", "12@").putExtra("price", "99").putExtra("course_id", "3");
        PayActivity page = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // An empty part after '@' leaves the learner count blank instead of failing.
        assertEquals("12节课 | 人已学", ((TextView) page.findViewById(R.id.contentText)).getText().toString());
    }

    /** As the course page starts it (CourseNewActivity's pay button). */
    private static PayActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("title", "素描入门").putExtra("content", "12@300").putExtra("price", "99")
                .putExtra("original_price", "199").putExtra("course_id", "3").putExtra("cover", "");
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    /** What WXPayEntryActivity broadcasts when WeChat answers. */
    private static void payResult(String code) {
        // The broadcast is limited to the app's own package and carries the action pay and a code
        // extra; idling the main looper delivers it before the caller asserts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("pay")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("code", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String json(String s) {
        // Swaps single quotes for double quotes so that JSON can be written inside Java string
        // literals without escaping.
        return s.replace('\'', '"');
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Runs up to 100 rounds of idling the main looper and sleeping 50 ms, about 5 seconds in
        // all; idling runs the callbacks posted from background threads, and the last check fails
        // with "timed out" if the condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
