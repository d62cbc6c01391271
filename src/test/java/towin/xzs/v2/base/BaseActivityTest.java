package towin.xzs.v2.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import towin.xzs.v2.Backend;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.login.ChangePhoneActivity;

/** What every screen inherits: the login gate and the price texts. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void guestIsSentToLoginAndMemberIsNot() {
        BaseActivity screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        assertTrue(screen.checkNeedLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Backend.loggedIn();
        assertFalse(screen.checkNeedLogin());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void pricesShowTwoDecimalsOrWholeYuan() {
        assertEquals("0.00", BaseActivity.format_price(0));
        assertEquals("12.50", BaseActivity.format_price(12.5));
        assertEquals("8.33", BaseActivity.format_price(100 / 12.0));
        assertEquals("1234.00", BaseActivity.format_price(1234));
        assertEquals("99", BaseActivity.format_price_int(99.4));
        assertEquals("100", BaseActivity.format_price_int(99.6));
    }
}
