/*
 * Each test feeds fixed inputs to one helper and asserts the exact output, so a change to a
 * helper's format or rule fails here first. Most need no screen; the picture test borrows a host
 * activity from Ui and waits for the asynchronous load, the filter tests pass text through a real
 * EditText, and the keyboard test checks that a registered listener does not keep a destroyed
 * activity reachable.
 */
package towin.xzs.v2.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import towin.xzs.v2.R;
import towin.xzs.v2.dialog.Ui;
import towin.xzs.v2.inputfilter.ChineseFilter;
import towin.xzs.v2.inputfilter.EmojiExcludeFilter;
import towin.xzs.v2.inputfilter.SpaceFilter;

/** Rules the screens rest on: phone check, version compare, time texts, input filters. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void phoneNumberRule() {
        // Only 11 digits with a leading 1 pass; 10 or 12 digits, a leading 2, spaces or null all
        // fail.
        assertTrue(Utils.isPhone("13800138000"));
        assertFalse(Utils.isPhone("1380013800"));
        assertFalse(Utils.isPhone("138001380001"));
        assertFalse(Utils.isPhone("23800138000"));
        assertFalse(Utils.isPhone("138 0013 800"));
        assertFalse(Utils.isPhone(null));
    }

    @Test
    public void newerServerVersionIsComparedPartByPart() {
        // The first argument is the server's version. Parts compare as numbers, not text, so 10
        // beats 7; an extra trailing part makes it newer, but 2.7 against 2.7.0 is not, and an
        // empty server version never is.
        assertTrue(Utils.checkVersion("2.7.10", "2.7.7"));
        assertTrue(Utils.checkVersion("3.0", "2.9.9"));
        assertTrue(Utils.checkVersion("2.7.7.1", "2.7.7"));
        assertFalse(Utils.checkVersion("2.7.7", "2.7.7"));
        assertFalse(Utils.checkVersion("2.7", "2.7.0"));
        assertFalse(Utils.checkVersion("2.6.12", "2.7.7"));
        assertFalse(Utils.checkVersion("", "2.7.7"));
    }

    @Test
    public void durationTexts() {
        // 3665 s is 1 h 1 min 5 s; 59 999 ms shows 59 s, so the milliseconds are cut off, not
        // rounded.
        assertEquals("01:01:05", Utils.timeParseHour(3665_000L));
        assertEquals("00:00:59", Utils.timeParseHour(59_999L));
        // answer timer: minutes, seconds, hundredths
        assertEquals("02:05:37", Utils.timeParseMHour(125_370L));
        // Under a minute only seconds show; a whole minute still prints 0秒.
        assertEquals("45秒", Utils.get_time_string_by_second(45));
        assertEquals("2分5秒", Utils.get_time_string_by_second(125));
        assertEquals("1分0秒", Utils.get_time_string_by_second(60));
    }

    @Test
    public void datesAndStampsRoundTrip() throws Exception {
        String date = "2024-03-05 08:09:10";
        // The stamp comes back as text, hence parseLong; turning it back must give the same date
        // and time.
        assertEquals(date, Utils.stampToDate(Long.parseLong(Utils.dateToStamp(date))));
        assertEquals("周二", Utils.dateToWeek("2024-03-05"));
        assertEquals("周日", Utils.dateToWeek("2024-03-10"));
        // Unparseable input gives an empty string instead of an exception.
        assertEquals("", Utils.dateToWeek("not a date"));
    }

    @Test
    public void sessionListTimeShowsTodayYesterdayOrDate() {
        // 00:05 today shows only the time, 23:59 the day before shows 昨天 with the time, and an
        // older day shows the full date.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 5);
        assertEquals("00:05", TimeUtils.getTimeShowString(c.getTimeInMillis()));
        c.add(Calendar.DAY_OF_YEAR, -1);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        assertEquals("昨天 23:59", TimeUtils.getTimeShowString(c.getTimeInMillis()));
        // set(year, month, day) leaves the 23:59 already in c.
        c.set(2020, Calendar.JUNE, 15);
        assertEquals("2020-06-15", TimeUtils.getTimeShowString(c.getTimeInMillis()));
    }

    @Test
    public void pictureShorterThanItsBoxIsShownWhole() throws Exception {
        Activity host = Ui.host();
        ImageView picture = new ImageView(host);
        View body = new View(host);
        body.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)); // far taller than the picture
        GlideUtil.displayImageBitmap2RsizeByWidth(host, R.drawable.arrow_right, picture, body);
        // The load finishes asynchronously, so the drawable is polled for before its size is read;
        // the box is far taller than the picture, and the bitmap must keep its full height.
        Ui.waitFor(() -> picture.getDrawable() != null);
        assertEquals(48, ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight()); // nothing cut off
    }

    /**
     * Filters apply to setText just as to typing, so the returned string is what the field would
     * keep.
     */
    private static String typed(String text, InputFilter... filters) {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(filters);
        edit.setText(text);
        return edit.getText().toString();
    }

    @Test
    public void inputFiltersDropWhatTheFieldForbids() {
        // work tags: no spaces, no emoji
        assertEquals("书法一等奖", typed(" 书法 一等奖\n", new SpaceFilter(), new EmojiExcludeFilter()));
        // Both escaped sequences, a surrogate pair and a symbol followed by a variation selector,
        // are removed entirely, leaving only the Chinese text.
        assertEquals("画画好开心", typed("画画\uD83D\uDE00好开心\u2764\uFE0F", new SpaceFilter(), new EmojiExcludeFilter()));
        // home page address: letters and digits only, no Chinese or full-width characters
        assertEquals("xzs2024", typed("xzs 主页２０２４2024", new SpaceFilter(), new ChineseFilter()));
        // Hyphen and underscore pass all three filters.
        assertEquals("plain-text_1", typed("plain-text_1", new SpaceFilter(), new ChineseFilter(), new EmojiExcludeFilter()));
    }

    @Test
    public void keyboardListenerLetsADestroyedPageGo() {
        // The page is registered with the listener and never unregistered; after destroy and
        // dropping every strong reference, up to 20 gc calls must clear the weak reference, which
        // cannot happen while the listener holds a strong path to the page.
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        SoftKeyBoardListener.setListener(page.get(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            public void keyBoardShow(int height) {
            }

            public void keyBoardHide(int height) {
            }
        }); // and never cleared with null
        WeakReference<Activity> gone = new WeakReference<>(page.get());
        page.pause().stop().destroy();
        // Drops the test's own strong reference through the controller.
        page = null;
        for (int i = 0; i < 20 && gone.get() != null; i++) {
            System.gc();
        }
        assertNull(gone.get());
    }
}
