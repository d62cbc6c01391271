/*
 * Exercises GuoZiDialog with a given fruit count and long-press flag, recording each callback in
 * got. The dialog switches among panels: choosing an amount, a sent result with a self-closing
 * countdown, and a panel for getting more when the count is 0. A config preference, set from the
 * dialog's own link, makes a later dialog without a long press send one fruit as soon as it is
 * shown.
 */
package towin.xzs.v2.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.SharePreferenceUtil;

/** Sending fruit (guozi) to a work: pick 1, 10 or 20 of what one has, see the rest, the dialog closes itself. */
@RunWith(RobolectricTestRunner.class)
public class GuoZiDialogTest {
    private final Activity host = Ui.host();
    private final List<String> got = new ArrayList<>();
    /**
     * Each callback method appends its own label, and ok adds the amount, so tests check both
     * which path fired and how many were sent.
     */
    private final GuoZiDialog.CallBack callBack = new GuoZiDialog.CallBack() {
        public void ok(int count) { got.add("ok" + count); }
        public void get() { got.add("get"); }
        public void cancel() { got.add("cancel"); }
    };

    @Test
    public void sendsTheChosenAmountAndShowsWhatIsLeft() {
        GuoZiDialog dialog = new GuoZiDialog(host, 15, false, callBack);
        dialog.show();
        Ui.tap(dialog.findViewById(R.id.dngz_t20)); // more than one has: refused
        Ui.tap(dialog.findViewById(R.id.dngz_t10));
        Ui.tap(dialog.findViewById(R.id.dngz_ok));
        assertEquals(Arrays.asList("ok10"), got);
        // After 10 of 15 are sent, the result panel replaces the choice panel and shows the 5
        // left.
        assertEquals("成功送出10枚果子", text(dialog, R.id.dngz_title_2));
        assertEquals("剩余  5", text(dialog, R.id.dngz_sy));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dngz_state2).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dngz_state1).getVisibility());

        // Advancing 1.5 s shows the countdown at 2 s with the dialog still open; 2 s more, 3.5 s
        // in all, passes the closing time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("2s后关闭", text(dialog, R.id.dngz_auto_close));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withNoFruitOnlyTheWayToGetSomeIsOffered() {
        GuoZiDialog dialog = new GuoZiDialog(host, 0, false, callBack);
        dialog.show();
        // With 0 fruit the dialog opens straight on the panel for getting more, and its button
        // closes the dialog and reports get.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dngz_state3).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dngz_state1).getVisibility());
        Ui.tap(dialog.findViewById(R.id.dngz_get));
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("get"), got);
    }

    @Test
    public void dontAskAgainSendsOneAtOnceNextTime() {
        GuoZiDialog ask = new GuoZiDialog(host, 5, false, callBack);
        ask.show();
        Ui.tap(ask.findViewById(R.id.dngz_no_txt));
        // The link writes qzselect = true to the config preferences at once, even though this
        // dialog is then cancelled.
        assertTrue(SharePreferenceUtil.getPrefBoolean(host, "config", "qzselect", false));
        Ui.tap(ask.findViewById(R.id.dngz_cancel));
        assertEquals(Arrays.asList("cancel"), got);

        GuoZiDialog pressed = new GuoZiDialog(host, 5, true, callBack);
        pressed.show(); // a long press still asks
        // The long-press dialog shows the choice panel with the current count and sends nothing.
        assertEquals("当前果子：5", text(pressed, R.id.dngz_state1_second_txt));
        pressed.dismiss();
        GuoZiDialog next = new GuoZiDialog(host, 5, false, callBack);
        // Without a long press and with the preference set, simply showing the dialog reports ok1,
        // and the result panel shows 4 left from 5.
        next.show();
        assertEquals(Arrays.asList("cancel", "ok1"), got);
        assertEquals("剩余  4", text(next, R.id.dngz_sy));
    }

    private static String text(GuoZiDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
