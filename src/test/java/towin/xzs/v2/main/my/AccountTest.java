/*
 * Checks the account screens under Robolectric with a scripted backend. It covers the account rows
 * and where they lead, the 500 ms tap guard, the cancel notice handing off to the SMS code screen,
 * the SMS check that logs in again before a password change, and the new-password screen. user()
 * logs in and sets the profile, and it must run before each AccountActivity build because the
 * screen reads that profile when it is created. Replies are scripted before the action that needs
 * them, and tap() lets queued main-looper work run before each click.
 */
package towin.xzs.v2.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.opened;
import static towin.xzs.v2.main.Screen.until;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.login.ChangePhoneActivity;
import towin.xzs.v2.login.CodeActivity;
import towin.xzs.v2.main.Screen;

/** The account: its screen (password row, phone), setting a password and the SMS check in front of it, cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @ClassRule
    public static final Backend backend = new Backend();
    @Rule
    public final TestRule fresh = Screen.fresh(backend);

    /**
     * Gson reads the lenient JSON with unquoted keys into the user bean, which becomes the
     * logged-in user's profile; a key left out keeps the bean's default.
     */
    private static void user(String json) {
        Backend.loggedIn().setDataBean(new Gson().fromJson(json, MyBean.DataBean.class));
    }

    @Test
    public void passwordRowSaysSetOrChangeAndThePhoneCanBeChanged() {
        // has_password 0 makes the row read "set" rather than "change", and an empty phone hides
        // the change-phone row.
        user("{user_id:7,has_password:0,phone:''}");
        AccountActivity none = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals("设置密码", ((TextView) none.findViewById(R.id.changePassText)).getText().toString());
        assertEquals(View.GONE, none.findViewById(R.id.change_phone).getVisibility());

        user("{user_id:7,has_password:1,phone:'138****0000'}");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals("修改密码", ((TextView) account.findViewById(R.id.changePassText)).getText().toString());
        assertEquals("138****0000", ((TextView) account.findViewById(R.id.phoneText)).getText().toString());
        // With a password already set, the row passes havePass true to the password screen.
        account.findViewById(R.id.changePass).performClick();
        Intent change = opened(account, ChangePassActivity.class);
        assertTrue(change.getBooleanExtra("havePass", false));

        account.findViewById(R.id.change_phone).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The confirm dialog quotes the masked number exactly as the profile holds it.
        assertEquals("当前绑定的手机号为138****0000，确定要更换吗？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the positive button run before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        opened(account, ChangePhoneActivity.class);
    }

    /** A tapped row is blocked for 500 ms only: back from the password screen it opens it again. */
    @Test
    public void passwordRowTakesTapsAgainAfterHalfASecond() {
        user("{user_id:7,has_password:1,phone:'138****0000'}");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        View row = account.findViewById(R.id.changePass);
        row.performClick();
        opened(account, ChangePassActivity.class);
        // The row is disabled right after the tap and enabled again by a task that fires 500 ms
        // later, so idling exactly that long brings it back.
        assertFalse(row.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(row.isEnabled());
        row.performClick();
        opened(account, ChangePassActivity.class);
    }

    @Test
    public void cancellingTheAccountShowsTheNoticeThenChecksTheRealPhone() throws Exception {
        // The profile holds both a masked phone and real_phone, and the code screen must get the
        // real one.
        user("{user_id:7,phone:'138****0000',real_phone:'13800000000'}");
        backend.server.reply("/api/get_config", "{\"code\":200,\"data\":{\"key\":\"log_off_notice\",\"value\":\"注销后数据无法恢复\"}}");
        OffSetActivity off = Robolectric.buildActivity(OffSetActivity.class).setup().get();
        TextView notice = off.findViewById(R.id.os_txt);
        // The notice comes from the log_off_notice config and shows only once that reply lands.
        until(() -> "注销后数据无法恢复".equals(notice.getText().toString()));
        assertEquals("log_off_notice", backend.server.lastRequest("/api/get_config").params.get("key"));
        off.findViewById(R.id.os_comit).performClick();
        Intent code = opened(off, CodeActivity.class);
        assertEquals("13800000000", code.getStringExtra("phone"));
        assertTrue(code.getBooleanExtra("log_off", false));
    }

    /**
     * Idles the main looper first so work posted by an earlier click has already run; every click
     * in the SMS and password tests goes through here.
     */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle(); // one tap a frame
        v.performClick();
    }

    @Test
    public void smsCheckSendsTheCodeThenLogsInWithTheFourDigits() throws Exception {
        backend.server.reply("/api/auth/send_sms_code", "{\"code\":200,\"msg\":\"验证码已发送\"}");
        backend.server.reply("/api/auth/login_by_sms", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"access_token\":\"tk2\"}}");
        // from "pass" selects the change_password SMS template, as the request check below
        // confirms.
        Intent in = new Intent().putExtra("from", "pass").putExtra("havePass", true).putExtra("phone", "13800000000");
        CheckPassActivity check = Robolectric.buildActivity(CheckPassActivity.class, in).setup().get();
        assertEquals("已向13800000000发送短信验证码", ((TextView) check.findViewById(R.id.phoneText)).getText().toString());
        TextView countdown = check.findViewById(R.id.secondText);
        // After a successful send, the get-code button hides and the countdown line shows the
        // seconds left.
        until(() -> countdown.getText().toString().matches("收不到短信？\\d+s后重发")); // sent: the resend waits
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, check.findViewById(R.id.getCode).getVisibility());
        assertEquals("change_password", backend.server.lastRequest("/api/auth/send_sms_code").params.get("template"));
        assertEquals("13800000000", backend.server.lastRequest("/api/auth/send_sms_code").params.get("phone"));
        // Sixty seconds of looper time ends the countdown, and the get-code button shows again so
        // a second code can be asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the countdown ends: resend comes back
        assertEquals(View.VISIBLE, check.findViewById(R.id.getCode).getVisibility());
        // Requests are cleared first, so a non-null request below can only come from the resend.
        backend.server.clearRequests();
        tap(check.findViewById(R.id.getCode));
        until(() -> backend.server.lastRequest("/api/auth/send_sms_code") != null);

        // Only three of the four boxes are filled at first; with one empty, the next button shows
        // a toast and sends nothing, and the fourth digit then makes the code 1234, joined in box
        // order.
        int[] boxes = {R.id.code1, R.id.code2, R.id.code3, R.id.code4};
        for (int i = 0; i < 3; i++) ((EditText) check.findViewById(boxes[i])).setText(String.valueOf(i + 1));
        tap(check.findViewById(R.id.nextBtn));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) check.findViewById(R.id.code4)).setText("4");
        tap(check.findViewById(R.id.nextBtn));
        // A 200 login stores access_token tk2 as the app token, closes this screen and opens the
        // password screen with havePass carried over.
        until(check::isFinishing);
        assertEquals("1234", backend.server.lastRequest("/api/auth/login_by_sms").params.get("code"));
        assertEquals("tk2", MyApplication.getInstance().getToken());
        Intent next = opened(check, ChangePassActivity.class);
        assertTrue(next.getBooleanExtra("havePass", false));
    }

    @Test
    public void newPasswordIsRequiredSentAndAcceptedOnlyOn200() throws Exception {
        // Built with no extras, the screen sets a first password: it shows the set title and no
        // old-password field.
        ChangePassActivity change = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
        assertEquals("设置密码", ((TextView) change.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, change.findViewById(R.id.oldPassLayout).getVisibility());
        // An empty password is refused locally with a toast, and no request is sent.
        tap(change.findViewById(R.id.save));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.lastRequest("/api/auth/set_password"));

        EditText pass = change.findViewById(R.id.newPassEdit);
        pass.setText("abc123");
        // Typing in the field shows its clear button.
        assertEquals(View.VISIBLE, change.findViewById(R.id.newPassDelete).getVisibility());
        // A non-200 reply shows the server's msg and keeps the screen open; the same tap with a
        // 200 reply finishes the screen, toasts the msg and opens settings with loginBack true.
        backend.server.reply("/api/auth/set_password", "{\"code\":500,\"msg\":\"密码太简单\"}");
        tap(change.findViewById(R.id.save));
        until(() -> "密码太简单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abc123", backend.server.lastRequest("/api/auth/set_password").params.get("password"));
        assertFalse(change.isFinishing());

        backend.server.reply("/api/auth/set_password", "{\"code\":200,\"msg\":\"设置成功\"}");
        tap(change.findViewById(R.id.save));
        until(change::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        Intent set = opened(change, SetActivity.class);
        assertTrue(set.getBooleanExtra("loginBack", false));
    }
}
