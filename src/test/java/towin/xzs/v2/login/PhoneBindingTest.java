/*
 * Walks two phone-number flows through their activity chains against the shared Backend: binding a
 * phone after a WeChat login, and changing a logged-in account's phone. Each step builds the next
 * activity from the intent the previous one started, then waits for the HTTP request and the next
 * started activity before checking the sent parameters, the shown message and the login state.
 */
package towin.xzs.v2.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.bean.WxLoginBean;
import towin.xzs.v2.main.MainActivity;

/** Bind a phone to a WeChat account, and change the account's phone. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindingTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void clear() {
        // Replies and requests are cleared so each test's lastRequest checks see only its own
        // traffic.
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void bindPhoneWithCodeLogsInWithReturnedToken() throws Exception {
        backend.server.reply("/api/auth/send_sms_code", "{\"code\":200,\"msg\":\"已发送\"}");
        backend.server.reply("/api/bind/phone", "{\"code\":200,\"msg\":\"绑定成功\",\"data\":{\"access_token\":\"tk-bound\"}}");
        // The bean carries the WeChat token tk-wx and user id 8; the login later keeps the id but
        // takes tk-bound from the bind reply.
        WxLoginBean.DataBean bean = new WxLoginBean.DataBean();
        bean.setAccess_token("tk-wx");
        bean.setUser_id("8");
        Intent start = new Intent(MyApplication.getInstance(), BindPhoneActivity.class).putExtra("bean", bean);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, start).setup().get();
        ((EditText) bind.findViewById(R.id.phone)).setText("13900139000");
        // Tapping next hands the typed number to BIndCodeActivity as the "phone" extra.
        bind.findViewById(R.id.next).performClick();
        Intent toCode = shadowOf(bind).getNextStartedActivity();
        assertEquals(BIndCodeActivity.class.getName(), toCode.getComponent().getClassName());
        assertEquals("13900139000", toCode.getStringExtra("phone"));

        BIndCodeActivity code = Robolectric.buildActivity(BIndCodeActivity.class, toCode).setup().get();
        // The code screen sends the SMS request on its own as soon as it opens.
        waitFor(() -> backend.server.lastRequest("/api/auth/send_sms_code") != null);
        assertEquals("13900139000", backend.server.lastRequest("/api/auth/send_sms_code").params.get("phone"));
        ((EditText) code.findViewById(R.id.code_tr)).setText("654321");
        // Typing six digits is enough to submit; no tap follows, so the wait is for the started
        // main screen.
        waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        Map<String, String> sent = backend.server.lastRequest("/api/bind/phone").params;
        assertEquals("13900139000", sent.get("phone"));
        assertEquals("654321", sent.get("code"));
        assertEquals(MainActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        // The stored token is the one from the bind reply, not the WeChat one.
        assertEquals("tk-bound", MyApplication.getInstance().getToken());
        assertTrue(MyApplication.getInstance().isLogin());
        assertEquals("8", SharePreferenceUtil.getPrefString(code, "user", "userID", ""));
    }

    @Test
    public void changePhoneSendsNewNumberAndCode() throws Exception {
        Backend.loggedIn();
        backend.server.reply("/api/auth/send_sms_code", "{\"code\":200,\"msg\":\"验证码已发送\"}");
        backend.server.reply("/api/change/phone", "{\"code\":200,\"msg\":\"修改成功\"}");
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        TextView next = change.findViewById(R.id.next);
        ((EditText) change.findViewById(R.id.phone)).setText("13700137000");
        // An eleven-digit number makes next clickable.
        assertTrue(next.isClickable());
        next.performClick();
        Intent toCode = shadowOf(change).getNextStartedActivity();
        assertEquals(Code4ChangePhoneActivity.class.getName(), toCode.getComponent().getClassName());
        assertEquals("13700137000", toCode.getStringExtra("phone"));

        Code4ChangePhoneActivity code = Robolectric.buildActivity(Code4ChangePhoneActivity.class, toCode).setup().get();
        TextView message = code.findViewById(R.id.message);
        // The message view shows the server's msg from the send_sms_code reply.
        waitFor(() -> "验证码已发送".contentEquals(message.getText()));
        assertEquals("验证码已发送", message.getText().toString());
        TextView submit = code.findViewById(R.id.next);
        EditText box = code.findViewById(R.id.code_tr);
        // Five digits leave submit unclickable; the sixth digit makes it clickable.
        box.setText("11122");
        assertFalse(submit.isClickable());
        box.setText("111222");
        assertTrue(submit.isClickable());
        submit.performClick();
        waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        Map<String, String> sent = backend.server.lastRequest("/api/change/phone").params;
        // The new number is sent as new_phone, not phone.
        assertEquals("13700137000", sent.get("new_phone"));
        assertEquals("111222", sent.get("code"));
        // The change reply's msg is shown as a toast before the main screen opens.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
    }
}
