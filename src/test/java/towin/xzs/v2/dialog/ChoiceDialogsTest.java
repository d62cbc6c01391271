/*
 * Opens each dialog on a Robolectric host activity, taps its buttons and records in got what its
 * callback reports. Each test then compares that list with the exact sequence of decisions it
 * expects. Confirming buttons add a value or label, while cancel and back presses mostly add
 * nothing, which is how the tests tell them apart; SaveDialog's cancel is the exception and
 * reports through its own cancel method. Activities that a dialog starts are read back from the
 * host's shadow with getNextStartedActivity, which hands them out one at a time in start order.
 */
package towin.xzs.v2.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.webView.WebViewSimpleActivity;

/** Dialogs that carry one decision back to the screen that opened them. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceDialogsTest {
    /**
     * JUnit makes a fresh instance for each test, so host and got start new every time.
     */
    private final Activity host = Ui.host();
    private final List<String> got = new ArrayList<>();

    @Test
    public void consentRefusalReportsZeroAndKeepsAsking() {
        // Only the first callback argument is recorded: 0 from cancel, 1 from sure.
        YSDialog dialog = new YSDialog(host, (i, a, b) -> got.add("" + i));
        dialog.show();
        Ui.tap(dialog.findViewById(R.id.cancel));
        // Neither cancel nor back closes the dialog, and back reports nothing, so the list still
        // holds a single 0.
        dialog.onBackPressed();
        assertEquals(Arrays.asList("0"), got);
        assertTrue(dialog.isShowing());

        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.message1)).getText();
        // The clickable span covering characters 18 to 24 of message1 is expected to be the
        // privacy link, which opens WebViewSimpleActivity with that title.
        ClickableSpan privacy = text.getSpans(18, 24, ClickableSpan.class)[0];
        Ui.unguard();
        privacy.onClick(dialog.findViewById(R.id.message1));
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewSimpleActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));

        // Agreeing reports 1 and dismisses.
        Ui.tap(dialog.findViewById(R.id.sure));
        assertEquals(Arrays.asList("0", "1"), got);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newNickAndSexReachTheCaller() {
        ChangeNickDialog nick = new ChangeNickDialog(host, "小明", (i, s, t) -> got.add(s));
        nick.show();
        EditText edit = nick.findViewById(R.id.editText);
        assertEquals("小明", edit.getText().toString());
        // Surrounding spaces are trimmed before the name is reported, so the caller receives 小红.
        edit.setText("  小红 ");
        Ui.tap(nick.findViewById(R.id.sure));
        // Cancel closes the nick dialog without adding to got.
        Ui.tap(nick.findViewById(R.id.cancle));
        assertFalse(nick.isShowing());

        ChangeSexDialog sex = new ChangeSexDialog(host, 2, (i, s, t) -> got.add(s));
        sex.show();
        // With a starting value of 2 the first radio button is unchecked and sure reports 0; once
        // the first button is checked, sure reports 1.
        RadioButton first = (RadioButton) sex.radioGroup.getChildAt(0);
        assertFalse(first.isChecked());
        Ui.tap(sex.findViewById(R.id.sure));
        first.setChecked(true);
        Ui.tap(sex.findViewById(R.id.sure));
        assertEquals(Arrays.asList("小红", "0", "1"), got);
    }

    @Test
    public void confirmationsReportOnlyTheConfirmingButton() {
        DeleteDialog delete = new DeleteDialog(host, (i, a, b) -> got.add("delete"));
        delete.show();
        // Here the download button confirms, and cancel only closes the dialog.
        Ui.tap(delete.findViewById(R.id.download));
        Ui.tap(delete.findViewById(R.id.cancle));
        assertFalse(delete.isShowing());

        QuitDialog quit = new QuitDialog(host, (i, a, b) -> got.add("logout"));
        quit.show();
        // QuitDialog ignores back, so it stays showing until a button is tapped.
        quit.onBackPressed();
        assertTrue(quit.isShowing());
        Ui.tap(quit.findViewById(R.id.download));

        ClearCacheDialog clear = new ClearCacheDialog(host, "清除缓存 2.5M？", (i, a, b) -> got.add("clear"));
        clear.show();
        // The title text comes straight from the constructor argument.
        assertEquals("清除缓存 2.5M？", ((TextView) clear.findViewById(R.id.title)).getText().toString());
        Ui.tap(clear.findViewById(R.id.sure));

        SaveDialog save = new SaveDialog(host, new SaveDialog.CallBack() {
            public void ok() { got.add("save"); }
            public void cancel() { got.add("drop"); }
        });
        save.show();
        // SaveDialog's cancel button calls the callback's cancel, which is why drop appears in the
        // expected list.
        Ui.tap(save.findViewById(R.id.cancle));
        assertFalse(save.isShowing());

        ErrorStrDialog error = new ErrorStrDialog(host, "该时段已满", new ErrorStrDialog.CallBack() {
            public void ok() { got.add("retry"); }
            public void cancel() { got.add("leave"); }
        });
        error.show();
        assertEquals("该时段已满", ((TextView) error.findViewById(R.id.title)).getText().toString());
        Ui.tap(error.findViewById(R.id.sure));
        // got follows the order in which the dialogs were tapped, which checks that each reported
        // exactly once.
        assertEquals(Arrays.asList("delete", "logout", "clear", "drop", "retry"), got);
    }

    @Test
    public void quitAnswerClosesTheScreenOnlyOnQuit() {
        QuitAnswerDialog dialog = new QuitAnswerDialog(host);
        dialog.show();
        // Cancelling leaves the host running; the same dialog can be shown again, and its quit
        // button both dismisses it and finishes the host.
        Ui.tap(dialog.findViewById(R.id.cancle));
        assertFalse(host.isFinishing());
        dialog.show();
        Ui.tap(dialog.findViewById(R.id.quit));
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
    }

    @Test
    public void updatePromptsOpenTheDownload() {
        UpdateDialog update = new UpdateDialog(host);
        update.show();
        // Sure opens DOWNLOADURL with ACTION_VIEW and closes the prompt.
        Ui.tap(update.findViewById(R.id.sure));
        Intent download = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Constants.Url.DOWNLOADURL, download.getDataString());
        assertFalse(update.isShowing());

        UpdateCancleDialog must = new UpdateCancleDialog(host, true, () -> got.add("download"));
        must.show();
        // With the flag true there is no cancel button and back is ignored; the only way out is
        // download, which dismisses the dialog and runs the callback.
        assertEquals(View.GONE, must.findViewById(R.id.cancle).getVisibility());
        must.onBackPressed();
        assertTrue(must.isShowing());
        Ui.tap(must.findViewById(R.id.download));
        assertFalse(must.isShowing());

        UpdateCancleDialog later = new UpdateCancleDialog(host, false, () -> got.add("download"));
        later.show();
        // With the flag false, cancel closes the dialog without running the callback, so got holds
        // a single download.
        Ui.tap(later.findViewById(R.id.cancle));
        assertFalse(later.isShowing());
        assertEquals(Arrays.asList("download"), got);

        UpdateNewDialog store = new UpdateNewDialog(host);
        store.show();
        // Before the market package below is present, download falls back to DOWNLOADURL.
        Ui.tap(store.findViewById(R.id.download));
        assertEquals(Constants.Url.DOWNLOADURL, shadowOf(host).getNextStartedActivity().getDataString());
        PackageInfo xiaomi = new PackageInfo();
        xiaomi.packageName = "com.xiaomi.market";
        shadowOf(host.getPackageManager()).installPackage(xiaomi);
        host.getPackageManager().setInstallerPackageName("com.xiaomi.market", "com.xiaomi.market");
        Ui.tap(store.findViewById(R.id.download));
        Intent market = shadowOf(host).getNextStartedActivity();
        assertEquals("market://details?id=towin.xzs.v2", market.getDataString());
        assertEquals("com.xiaomi.market", market.getPackage());
        assertTrue(store.isShowing());
    }

    @Test
    public void downloadShowsPercentAndCancels() {
        DownLoadDialog dialog = new DownLoadDialog(host, new DownLoadDialog.CallBack() {
            public void ok() { got.add("ok"); }
            public void cancel() { got.add("cancel"); }
        });
        dialog.show();
        // With 2048 and 512 the dialog shows 25, since 512 is a quarter of 2048, both as text and
        // on the progress bar.
        dialog.set_progress(2048, 512);
        assertEquals("25%", ((TextView) dialog.findViewById(R.id.dl_progress_text)).getText().toString());
        assertEquals(25, ((ProgressBar) dialog.findViewById(R.id.dl_progress)).getProgress());
        // A first argument of -1 yields 0% rather than a negative figure.
        dialog.set_progress(-1, 512);
        assertEquals("0%", ((TextView) dialog.findViewById(R.id.dl_progress_text)).getText().toString());
        Ui.tap(dialog.findViewById(R.id.cancle));
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("cancel"), got);
        // Cancelling starts no activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
