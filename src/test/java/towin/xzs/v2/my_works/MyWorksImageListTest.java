/*
 * Tests the screen that pages through works one by one; it is opened with a PassBean carrying
 * three works and a start position. Because the works come from the intent, only the action
 * endpoints get canned replies. The tests act on the work at a position through its more dialog or
 * its description text. They check the recorded params, toasts, clipboard and the RESULT_OK result
 * code. Steps.waitFor polls for the asynchronous replies, and clear waits for outstanding answers
 * and empties the server's queues between tests.
 */
package towin.xzs.v2.my_works;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.my_works.bean.OpusBean;
import towin.xzs.v2.my_works.bean.PassBean;

/** The works one by one: more (share, pin, copy link, delete) and the description. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksImageListTest {
    /**
     * Shared across the class's tests as a ClassRule; clear() resets its queues.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    private static final Gson GSON = new Gson();
    /**
     * Set by open(); every test calls open first, since more, item and list read it.
     */
    private Activity screen;

    @Before
    public void logIn() {
        Backend.loggedIn();
    }

    @After
    public void clear() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void pinsAndDeletesTheWorkOnScreen() {
        // Starts on position 1, the work with id 42. The pin and delete replies are queued before
        // the dialog actions send them.
        open(1);
        backend.server.reply("/api/home/opus/top", "{\"code\":200,\"msg\":\"\"}");
        backend.server.reply("/api/home/opus/del", "{\"code\":200,\"msg\":\"\"}");
        more(1);
        // The same dialog then serves both actions: after pinning, its delete entry is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dm_lab21).performClick();
        waitFor(() -> "置顶成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("42", backend.server.lastRequest("/api/home/opus/top").params.get("home_opus_id"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dm_lab24).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("42", backend.server.lastRequest("/api/home/opus/del").params.get("home_opus_id"));
        // Deleting takes the work out of the adapter, so three items become two, and the screen's
        // result is RESULT_OK.
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** Opened on a work without share link, the user moves on to the next one: share and copy use that one. */
    @Test
    public void sharesAndCopiesTheWorkOnScreen() {
        // Starts on position 0, which has no share_url, then scrolls to position 1, which has one.
        // Idling the looper lets the scroll and binding finish before the more button is used.
        open(0);
        list().scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        more(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dm_lab1).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast()); // it has a link, so sharing goes on
        dialog.findViewById(R.id.dm_lab23).performClick();
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying uses position 1's share_url, which shows that the actions follow the work on
        // screen, not the one the screen was opened with.
        assertEquals("http://x.cn/o/42", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void describesWorkWithoutDescription() {
        // Position 2 is the work with id 43, which has no des.
        open(2);
        TextView des = item(2).findViewById(R.id.mwi_content);
        des.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.dl_edit)).setText("夕阳");
        // do_ok confirms this edit dialog, and the description request is sent asynchronously.
        edit.findViewById(R.id.do_ok).performClick();
        waitFor(() -> backend.server.lastRequest("/api/home/opus/des") != null);
        assertEquals("43", backend.server.lastRequest("/api/home/opus/des").params.get("home_opus_id"));
        assertEquals("夕阳", backend.server.lastRequest("/api/home/opus/des").params.get("des"));
        // The typed text is sent as des with id 43. It then replaces the item's text, and the
        // result becomes RESULT_OK.
        assertEquals("夕阳", des.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /**
     * Builds three works from JSON, all with state 1 and not pinned. The first has a description,
     * the second a description and a share link, the third neither. The position picks the one the
     * screen starts on.
     */
    private void open(int position) {
        OpusBean[] works = GSON.fromJson("[{'home_opus_id':'41','state':1,'is_top':'0','des':'小猫'},"
                + "{'home_opus_id':'42','state':1,'is_top':'0','des':'小狗','share_url':'http://x.cn/o/42'},"
                + "{'home_opus_id':'43','state':1,'is_top':'0'}]", OpusBean[].class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWorksImageListAcitivity.class)
                .putExtra("bean", new PassBean("小明分享的作品", "爱画画", position, new ArrayList<>(Arrays.asList(works))));
        screen = Robolectric.buildActivity(MyWorksImageListAcitivity.class, intent).setup().get();
        // Runs posted main-thread work so the list's view holders are bound before item() is used.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void more(int position) {
        item(position).findViewById(R.id.mwi_more).performClick();
    }

    /**
     * Expects the position to be bound; callers open or scroll and idle the looper first.
     */
    private View item(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.recycle_list);
    }
}
