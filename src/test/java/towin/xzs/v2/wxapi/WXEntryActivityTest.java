/*
 * Robolectric tests of the WeChat login path: each test builds a LoginActivity, then a
 * WXEntryActivity, hands the entry activity a SendAuth response and checks what the login screen
 * does next. A class-wide fake backend answers /api/auth/login_by_wechat with a canned reply and
 * records requests. The reply's is_phone value decides whether MainActivity or BindPhoneActivity
 * opens, and a cancelled auth must send no request at all.
 */
package towin.xzs.v2.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import towin.xzs.v2.Backend;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.bean.WxLoginBean;
import towin.xzs.v2.login.BindPhoneActivity;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.MainActivity;

/** WeChat login: WeChat answers WXEntryActivity with an auth code, the open login screen logs in with it. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * As a static ClassRule the backend lives across all tests of the class, so its canned replies
     * and recorded requests would carry from one test into the next without the cleanup below.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void clear() {
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    /**
     * The login screen is built first so that it is already open when WXEntryActivity receives
     * WeChat's answer; the entry activity must finish itself right after onResp.
     */
    private static LoginActivity wechatAnswers(int errCode, String code) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "xzsLogin";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        return login;
    }

    @Test
    public void authCodeLogsInAndOpensMain() throws Exception {
        backend.server.reply("/api/auth/login_by_wechat",
                "{\"code\":200,\"data\":{\"access_token\":\"tk-wx\",\"user_id\":\"7\",\"is_phone\":1}}");
        // Resets the token so that the token checked at the end can only come from this login's
        // reply.
        MyApplication.getInstance().setToken("");
        LoginActivity login = wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        // The login reply is handled later, so the checks wait until the login screen has started
        // its next screen.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The auth code that WeChat returned is sent to the backend as the "code" parameter.
        assertEquals("wx-code-1", backend.server.lastRequest("/api/auth/login_by_wechat").params.get("code"));
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("tk-wx", MyApplication.getInstance().getToken());
        assertTrue(MyApplication.getInstance().isLogin());
        assertEquals("7", SharePreferenceUtil.getPrefString(login, "user", "userID", ""));
    }

    @Test
    public void accountWithoutPhoneGoesToBindPhone() throws Exception {
        // is_phone 0 in the reply, unlike 1 above, sends the user to bind a phone instead of to
        // the main screen.
        backend.server.reply("/api/auth/login_by_wechat",
                "{\"code\":200,\"data\":{\"access_token\":\"tk-tmp\",\"user_id\":\"8\",\"is_phone\":0}}");
        LoginActivity login = wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-2");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The reply's data travels to the bind screen as a Serializable extra named "bean".
        WxLoginBean.DataBean bean = (WxLoginBean.DataBean) bind.getSerializableExtra("bean");
        assertEquals("tk-tmp", bean.getAccess_token());
        assertEquals("8", bean.getUser_id());
        // the account's token is used for binding, but the user is not logged in yet
        assertEquals("tk-tmp", MyApplication.getInstance().getToken());
        assertFalse(MyApplication.getInstance().isLogin());
    }

    @Test
    public void cancelledAuthSendsNothing() throws Exception {
        LoginActivity login = wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        // With nothing expected to happen there is no event to wait for, so the main looper is
        // idled five times about 50 ms apart to give any stray request time to show before its
        // absence is checked.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(backend.server.lastRequest("/api/auth/login_by_wechat"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
