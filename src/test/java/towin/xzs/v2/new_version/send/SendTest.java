/*
 * Exercises the post chooser and the post editor under Robolectric. CONFIG stands for the server's
 * post settings and is passed to the editor as an extra by open(). The tests cover a text card
 * with a tag and colour, pictures returned from the album, and a draft saved under the
 * "send_save"/"info" preference. The draft is cleared in setUp, because a stored draft makes the
 * chooser skip straight to the editor. Publishing replies with success unless a test sends
 * nothing.
 */
package towin.xzs.v2.new_version.send;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;

import android.app.Activity;
import android.content.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.album.AlbumSelectActivity;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.new_version.bean.SendConfigBean;

/** Posting: choosing the kind, a text card with a tag and colour, pictures from the album, keeping a draft. */
@RunWith(RobolectricTestRunner.class)
public class SendTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * The settings allow 2 photos, two labels, one colour and one default text. The tests check
     * each of these against the album limit, the tag sent, bg_color and the card's starting text.
     */
    private static final SendConfigBean CONFIG = new Gson().fromJson("{photoMaxNum:2,videoMaxNum:1,"
            + "labels:['风景','人物'],colors:['#112233'],texts:['你好']}", SendConfigBean.class);
    /**
     * The path is resolved against the working directory, so the picked media point at a file that
     * exists.
     */
    private static final String IMG = new File("stubs/server/data/files/banner_1.png").getAbsolutePath();

    @Before
    public void setUp() {
        Backend.loggedIn();
        SharePreferenceUtil.setPrefString(RuntimeEnvironment.getApplication(), "send_save", "info", null);
        backend.server.clearRequests();
        // Publishing succeeds by default, and its msg becomes the toast.
        backend.server.reply("/api/works/publish", "{code:200,msg:'发布成功'}");
    }

    @After
    public void tearDown() { backend.server.clearReplies(); }

    @Test
    public void chooserOpensTheTextCardEditor() throws Exception {
        SendSelectActivity select = Robolectric.buildActivity(SendSelectActivity.class).setup().get();
        // The chooser requests works/config; the test waits for that request before choosing a
        // kind.
        until(() -> backend.server.lastRequest("/api/works/config") != null);
        // This choice leads to type_key 2, the text card editor.
        select.findViewById(R.id.nss_lab3).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(SendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type_key", -1));
        assertTrue(select.isFinishing());
    }

    @Test
    public void textCardIsPublishedWithItsTagAndColour() throws Exception {
        SendActivity send = open(2);
        EditText card = send.findViewById(R.id.ns_edit_2);
        assertEquals("你好", card.getText().toString()); // the configured text
        card.setText(" 今天画了一幅画 ");
        // The counter counts the trimmed text: the seven characters inside the spaces give 7 of
        // 100.
        assertEquals("7/100", ((TextView) send.findViewById(R.id.ns_edit_2_count)).getText().toString());
        ViewGroup tags = send.findViewById(R.id.ns_tag_flow);
        // Tag 1 is the second label, which is the one the publish request sends as tags.
        tags.getChildAt(1).findViewById(R.id.in4st_txt).performClick();
        assertEquals("已选1个", ((TextView) send.findViewById(R.id.ns_tag_count)).getText().toString());

        send.findViewById(R.id.ns_comit).performClick();
        until(send::isFinishing);
        Map<String, String> sent = backend.server.lastRequest("/api/works/publish").params;
        // The description is sent trimmed, and bg_color is the single configured colour.
        assertEquals("今天画了一幅画", sent.get("des"));
        assertEquals("人物", sent.get("tags"));
        assertEquals("#112233", sent.get("bg_color"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picturesComeFromTheAlbumAndAreKeptAsADraft() throws Exception {
        // Type 0 opens the album for a result at once, with the configured photo limit.
        SendActivity send = open(0);
        ShadowActivity shadow = shadowOf(send);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(AlbumSelectActivity.class.getName(), album.intent.getComponent().getClassName());
        assertEquals(2, album.intent.getIntExtra("max_count", 0)); // the configured limit
        // With no pictures chosen, publishing is disabled.
        assertTrue(!send.findViewById(R.id.ns_comit).isEnabled());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(IMG, 0, 1, 0));
        picked.add(new LocalMedia(IMG, 0, 1, 1));
        // The album answers with the picked media under "result_list".
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result_list", picked));
        RecyclerView grid = send.findViewById(R.id.ns_recycle);
        assertEquals(2, grid.getAdapter().getItemCount()); // full: no "add" cell
        assertTrue(send.findViewById(R.id.ns_comit).isEnabled());
        ((EditText) send.findViewById(R.id.ns_edit)).setText("春游");

        send.findViewById(R.id.ns_cancel).performClick(); // leaving with content asks to keep a draft
        // Confirming the dialog saves the draft and closes the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertTrue(send.isFinishing());

        SendSelectActivity select = Robolectric.buildActivity(SendSelectActivity.class).setup().get();
        assertTrue(select.isFinishing()); // a draft goes straight to the editor
        SendActivity again = Robolectric.buildActivity(SendActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        assertEquals("春游", ((EditText) again.findViewById(R.id.ns_edit)).getText().toString());
        RecyclerView grid2 = again.findViewById(R.id.ns_recycle);
        until(() -> grid2.getAdapter().getItemCount() == 2);
        assertNull(SharePreferenceUtil.getPrefString(again, "send_save", "info", null)); // restored once
    }

    @Test
    public void aTextCardDraftKeepsTheDescription() throws Exception {
        SendActivity send = open(0);
        ((EditText) send.findViewById(R.id.ns_edit)).setText("春游");
        // This switches the editor to the text card; the picture description stays in the draft
        // too.
        send.findViewById(R.id.sn_call).performClick(); // to the text card
        ((EditText) send.findViewById(R.id.ns_edit_2)).setText("今天画了一幅画");
        send.findViewById(R.id.ns_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();

        // The reopened editor restores the card text, and switching back to pictures shows the
        // saved description.
        SendActivity again = open(0);
        assertEquals("今天画了一幅画", ((EditText) again.findViewById(R.id.ns_edit_2)).getText().toString());
        again.findViewById(R.id.sn_img).performClick(); // back to pictures
        assertEquals("春游", ((EditText) again.findViewById(R.id.ns_edit)).getText().toString());
    }

    @Test
    public void failedPictureUploadPublishesNothing() throws Exception {
        SendActivity send = open(0);
        ShadowActivity.IntentForResult album = shadowOf(send).getNextStartedActivityForResult();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(IMG, 0, 1, 0));
        shadowOf(send).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result_list", picked));
        // The chosen picture must be uploaded before anything is published.
        send.findViewById(R.id.ns_comit).performClick();
        until(() -> "上传失败请重试".equals(ShadowToast.getTextOfLatestToast())); // no storage service here
        // After the failed upload, no publish request was ever sent.
        assertNull(backend.server.lastRequest("/api/works/publish"));
    }

    /**
     * Builds the editor for a kind of post, with CONFIG as its settings.
     */
    private static SendActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendActivity.class)
                .putExtra("type_key", type).putExtra("config_bean", CONFIG);
        return Robolectric.buildActivity(SendActivity.class, intent).setup().get();
    }
}
