/*
 * Checks behaviour the screens inherit from BaseActivity and BaseFragmentActivity: the login
 * check, price formatting, and that the fruit-giving dialog does not report a gift the server
 * refuses.
 */
package towin.xzs.v2.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.waitFor;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.dialog.GuoZiDialog;
import towin.xzs.v2.my_works.Steps;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.login.ChangePhoneActivity;

/** What every screen inherits: the login gate and the price texts. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void guestIsSentToLoginAndMemberIsNot() {
        // ChangePhoneActivity serves as a concrete BaseActivity; as a guest, checkNeedLogin
        // returns true and starts LoginActivity, and after login it returns false and starts
        // nothing.
        BaseActivity screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        assertTrue(screen.checkNeedLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Backend.loggedIn();
        assertFalse(screen.checkNeedLogin());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void pricesShowTwoDecimalsOrWholeYuan() {
        // format_price always keeps two decimals, so 100 / 12.0 = 8.333… gives "8.33";
        // format_price_int rounds to the nearest whole number, 99.4 to 99 and 99.6 to 100.
        assertEquals("0.00", BaseActivity.format_price(0));
        assertEquals("12.50", BaseActivity.format_price(12.5));
        assertEquals("8.33", BaseActivity.format_price(100 / 12.0));
        assertEquals("1234.00", BaseActivity.format_price(1234));
        assertEquals("99", BaseActivity.format_price_int(99.4));
        assertEquals("100", BaseActivity.format_price_int(99.6));
    }

    @Test
    public void fruitTheServerRefusesIsNotCountedAsSent() throws Exception {
        Backend.loggedIn();
        // The balance reply must be in place before the screen is built; the gift request is
        // refused with code 500.
        backend.server.reply("/api/init", "{\"code\":200,\"data\":{\"integral_balance\":30}}");
        backend.server.reply("/api/works/give_integral", "{\"code\":500,\"msg\":\"果子不足\"}");
        // The finally block clears the replies even when an assertion fails, since the server is
        // shared across the class.
        try {
            BaseFragmentActivity screen = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
            List<Integer> sent = new ArrayList<>();
            screen.show_guozi("2", "11", 0, false, new GuoZiDialog.CallBack() {
                public void ok(int count) { sent.add(count); }
                public void get() { }
                public void cancel() { }
            });
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.dngz_ok).performClick();
            waitFor(() -> backend.server.lastRequest("/api/works/give_integral") != null);
            // Waiting until the refusal has been handled ensures the ok callback had its chance to
            // run before sent is checked.
            waitFor(Steps::answered);
            assertTrue(sent.isEmpty());
        } finally {
            backend.server.clearReplies();
        }
    }
}
