/*
 * Tests SMS login through LoginActivity, NormalLoginActivity and CodeActivity: first as a plain
 * launch that ends in MainActivity, then as a chain started for result with request code 2100 that
 * passes RESULT_OK back up, and finally with a code the server rejects. Each test queues the
 * send-code and login replies on the shared Backend and resets the token before building its first
 * screen.
 */
package towin.xzs.v2.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.main.MainActivity;

/** Log in by SMS code: login screen -> other phone -> code screen -> main screen. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void clear() {
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void smsCodeLoginKeepsTokenAndOpensMain() throws Exception {
        backend.server.reply("/api/auth/send_sms_code", "{\"code\":200,\"msg\":\"验证码已发送至138****8000\"}");
        backend.server.reply("/api/auth/login_by_sms",
                "{\"code\":200,\"msg\":\"ok\",\"data\":{\"access_token\":\"tk-sms\",\"user_id\":\"42\",\"is_phone\":1}}");
        // The token is reset so the test can see the login store tk-sms.
        MyApplication.getInstance().setToken("");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without the agreement ticked, the tap shows a toast and starts nothing.
        login.findViewById(R.id.phoneLogin).performClick();
        assertEquals("请确认已阅读并勾选\"服务协议\"和\"隐私政策\"", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The main looper is idled between taps so work queued by the previous tap runs first.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.al_check_body).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.phoneLogin).performClick();
        // no one-tap phone service here: the app falls back to typing the number
        Intent toNormal = shadowOf(login).getNextStartedActivity();
        assertEquals(NormalLoginActivity.class.getName(), toNormal.getComponent().getClassName());

        NormalLoginActivity normal = Robolectric.buildActivity(NormalLoginActivity.class, toNormal).setup().get();
        EditText phone = normal.findViewById(R.id.phone);
        TextView next = normal.findViewById(R.id.next);
        // Ten digits leave next unclickable; 23800138000 has eleven digits and makes it clickable
        // but is rejected with a format toast; 13800138000 is accepted.
        phone.setText("1380013800");
        assertFalse(next.isClickable());
        phone.setText("23800138000");
        assertTrue(next.isClickable());
        next.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(normal).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        phone.setText("13800138000");
        next.performClick();
        Intent toCode = shadowOf(normal).getNextStartedActivity();
        assertEquals(CodeActivity.class.getName(), toCode.getComponent().getClassName());
        assertEquals("13800138000", toCode.getStringExtra("phone"));

        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, toCode).setup().get();
        TextView message = code.findViewById(R.id.message);
        // The code screen requests the SMS on opening and shows the reply's msg once it arrives.
        waitFor(() -> message.getText().toString().startsWith("验证码已发送"));
        Map<String, String> sms = backend.server.lastRequest("/api/auth/send_sms_code").params;
        assertEquals("13800138000", sms.get("phone"));
        // The send request carries template "login".
        assertEquals("login", sms.get("template"));
        assertEquals("验证码已发送至138****8000", message.getText().toString());

        ((EditText) code.findViewById(R.id.code_tr)).setText("12345");
        // With only five digits entered, no login request has been sent.
        assertNull(backend.server.lastRequest("/api/auth/login_by_sms"));
        ((EditText) code.findViewById(R.id.code_tr)).setText("123456");
        // The sixth digit triggers the login request without a tap.
        waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        Map<String, String> sent = backend.server.lastRequest("/api/auth/login_by_sms").params;
        assertEquals("13800138000", sent.get("phone"));
        assertEquals("123456", sent.get("code"));
        Intent main = shadowOf(code).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is told, through the loginBack extra, that it was opened after a login.
        assertTrue(main.getBooleanExtra("loginBack", false));
        assertEquals("tk-sms", MyApplication.getInstance().getToken());
        assertTrue(MyApplication.getInstance().isLogin());
        assertEquals("42", SharePreferenceUtil.getPrefString(code, "user", "userID", ""));
    }

    @Test
    public void startedForResultEachScreenClosesWithOk() throws Exception {
        backend.server.reply("/api/auth/send_sms_code", "{\"code\":200,\"msg\":\"已发送\"}");
        backend.server.reply("/api/auth/login_by_sms",
                "{\"code\":200,\"msg\":\"ok\",\"data\":{\"access_token\":\"tk-sms\",\"user_id\":\"42\",\"is_phone\":1}}");
        MyApplication.getInstance().setToken("");
        // A plain Activity is the caller, so LoginActivity.start launches for a result with
        // request code 2100.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.start(caller);
        IntentForResult toLogin = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(2100, toLogin.requestCode);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
        login.findViewById(R.id.al_check_body).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.phoneLogin).performClick();
        IntentForResult toNormal = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(2100, toNormal.requestCode);
        NormalLoginActivity normal = Robolectric.buildActivity(NormalLoginActivity.class, toNormal.intent).setup().get();
        ((EditText) normal.findViewById(R.id.phone)).setText("13800138000");
        normal.findViewById(R.id.next).performClick();
        IntentForResult toCode = shadowOf(normal).getNextStartedActivityForResult();
        assertEquals(2100, toCode.requestCode);

        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, toCode.intent).setup().get();
        // Earlier intents are cleared, so the null check below reflects only what follows the code
        // entry.
        shadowOf(code).clearNextStartedActivities();
        ((EditText) code.findViewById(R.id.code_tr)).setText("123456");
        waitFor(code::isFinishing);
        assertTrue(code.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        assertNull(shadowOf(code).getNextStartedActivity()); // the caller goes on, not a new MainActivity
        assertEquals("tk-sms", MyApplication.getInstance().getToken());
        // the OK is passed up: each screen closes with it
        shadowOf(normal).receiveResult(toCode.intent, shadowOf(code).getResultCode(), null);
        assertTrue(normal.isFinishing());
        shadowOf(login).receiveResult(toNormal.intent, shadowOf(normal).getResultCode(), null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void wrongCodeShowsServerMessageAndStays() throws Exception {
        backend.server.reply("/api/auth/send_sms_code", "{\"code\":200,\"msg\":\"已发送\"}");
        backend.server.reply("/api/auth/login_by_sms", "{\"code\":500,\"msg\":\"验证码错误\"}");
        MyApplication.getInstance().setToken("");
        // The code screen is opened directly with a phone extra, without the earlier screens.
        Intent intent = new Intent().putExtra("phone", "13800138000");
        intent.setClassName("towin.xzs.v2", CodeActivity.class.getName());
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, intent).setup().get();
        TextView error = code.findViewById(R.id.code_error_tx);
        ((EditText) code.findViewById(R.id.code_tr)).setText("000000");
        // The wait ends once the server's error text appears in the error view.
        waitFor(() -> error.getText().length() > 0);
        assertEquals("验证码错误", error.getText().toString());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(code).getNextStartedActivity());
        // The failed login leaves the token as it was reset.
        assertEquals("", MyApplication.getInstance().getToken());
        // editing the code clears the message
        ((EditText) code.findViewById(R.id.code_tr)).setText("00000");
        // Deleting a digit from the code clears the error text.
        assertEquals("", error.getText().toString());
    }
}
