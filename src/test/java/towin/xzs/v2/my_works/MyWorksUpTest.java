/*
 * Drives MyWorksUpActivity for home_id 7 with 13 tags returned by /api/home/opus/tags, and waits
 * until 12 of them show in the hot row. Tests pick pictures through the album dialog, which allows
 * up to 9, type a description, choose or type tags, and submit. Pictures go up through the oss
 * rule, and its keys, each with a leading slash, must come back in /api/home/commit as images,
 * along with the trimmed des and the comma-joined tags. Other tests cover the refusals before any
 * upload, the tag limits, and a second submit after a failed upload. clear() waits for replies
 * before wiping the shared backend.
 */
package towin.xzs.v2.my_works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.picked;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;

/** Uploading a work: pictures from the album, a description, tags; pictures to OSS, then home/commit. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MyWorksUpTest {
    /**
     * One backend serves all tests of the class, so clear() wipes it after each test.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * Records upload keys in oss.keys; setting oss.fail makes uploads fail.
     */
    @Rule
    public final OssStandIn oss = new OssStandIn(backend);
    private Activity screen;

    @Before
    public void open() {
        Backend.loggedIn();
        // 水彩 and 风景 plus 标签3 to 标签13 make 13 tags, one more than the 12 shown before "more".
        StringBuilder tags = new StringBuilder("'水彩','风景'");
        for (int i = 3; i <= 13; i++) tags.append(",'标签").append(i).append("'");
        backend.server.reply("/api/home/opus/tags", Steps.q("{'code':200,'data':[" + tags + "]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWorksUpActivity.class).putExtra("home_id", "7");
        screen = Robolectric.buildActivity(MyWorksUpActivity.class, intent).setup().get();
        // The tags arrive after the activity starts, so setup waits for the hot row to fill.
        waitFor(() -> hot().getChildCount() == 12);
    }

    @After
    public void clear() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void uploadsPicturesThenSubmitsWork() {
        pickPictures(2);
        ((EditText) screen.findViewById(R.id.mwu_edit)).setText("  我的画  ");
        // The counter reads 3 for "  我的画  ": the spaces are not counted, so only the three
        // characters remain; 30 is the number shown after the slash.
        assertEquals("3/30", text(screen.findViewById(R.id.mwu_count)));
        // Hot child 1 is 风景, the first chosen tag.
        hot().getChildAt(1).findViewById(R.id.i4ht_txt).performClick();
        // The typed tag follows it, giving tags 风景,夜景 in that order.
        typeTag("夜景");
        // The msg is empty, and the toast falls back to 上传作品成功！; a non-empty msg is shown as it
        // is.
        backend.server.reply("/api/home/commit", "{\"code\":200,\"msg\":\"\"}");
        screen.findViewById(R.id.mwu_comit).performClick();
        // Submitting uploads first, then commits, then finishes, so waiting for isFinishing covers
        // all three.
        waitFor(screen::isFinishing);

        assertEquals(2, oss.keys.size());
        Map<String, String> sent = backend.server.lastRequest("/api/home/commit").params;
        assertEquals("7", sent.get("home_id"));
        // Both sides are compared as sorted sets, so the order of images in the request does not
        // matter.
        assertEquals(new TreeSet<>(Arrays.asList("/" + oss.keys.get(0), "/" + oss.keys.get(1))),
                new TreeSet<>(Arrays.asList(sent.get("images").split(","))));
        // des is sent trimmed.
        assertEquals("我的画", sent.get("des"));
        assertEquals("风景,夜景", sent.get("tags"));
        assertEquals("上传作品成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void refusesWorkWithoutDescriptionOrPictures() {
        // The empty description is refused first, before the pictures are checked.
        screen.findViewById(R.id.mwu_comit).performClick();
        assertEquals("请填写描述信息", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.mwu_edit)).setText("我的画");
        screen.findViewById(R.id.mwu_comit).performClick();
        assertEquals("请添加作品", ShadowToast.getTextOfLatestToast());
        // Both refusals happen before any upload or commit.
        assertTrue(oss.keys.isEmpty());
        assertNull(backend.server.lastRequest("/api/home/commit"));
    }

    /** 12 hot tags show until "more"; at most 5 tags, no tag twice; a chosen tag can be removed again. */
    @Test
    public void tagRules() {
        // With 13 tags only 12 show and "more" is visible; after the tap all 13 show.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mwu_hot_more).getVisibility());
        screen.findViewById(R.id.mwu_hot_more).performClick();
        assertEquals(13, hot().getChildCount());
        // Chooses 水彩, 风景, 标签3 and 标签4.
        for (int i = 0; i < 4; i++) hot().getChildAt(i).findViewById(R.id.i4ht_txt).performClick();
        // 风景 is already chosen, so typing it again is refused.
        typeTag("风景");
        assertEquals("标签已存在", ShadowToast.getTextOfLatestToast());
        // 夜景 becomes the fifth tag, so tapping 标签13, hot child 12, is refused.
        typeTag("夜景");
        hot().getChildAt(12).findViewById(R.id.i4ht_txt).performClick();
        assertEquals("最多只能选择5个标签", ShadowToast.getTextOfLatestToast());
        assertEquals("[水彩, 风景, 标签3, 标签4, 夜景]", chosen());

        hot().getChildAt(1).findViewById(R.id.i4ht_txt).performClick(); // unselect a hot tag
        ((ViewGroup) screen.findViewById(R.id.mwu_stag_body)).getChildAt(0).findViewById(R.id.i4ht_txt).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.i4htd_p_txt).performClick(); // remove a chosen tag
        assertEquals("[标签3, 标签4, 夜景]", chosen());
    }

    /** An upload fails; the user drops one picture and submits again: the one picture is submitted. */
    @Test
    public void submitsAgainAfterFailedUpload() {
        pickPictures(2);
        ((EditText) screen.findViewById(R.id.mwu_edit)).setText("我的画");
        // With uploads failing, the toast asks for a retry and no commit is sent.
        oss.fail = true;
        screen.findViewById(R.id.mwu_comit).performClick();
        waitFor(() -> "上传失败请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.server.lastRequest("/api/home/commit"));

        // imwu_del on grid child 1 drops one of the two pictures.
        grid().getChildAt(1).findViewById(R.id.imwu_del).performClick();
        oss.fail = false;
        backend.server.reply("/api/home/commit", "{\"code\":200,\"msg\":\"已上传\"}");
        screen.findViewById(R.id.mwu_comit).performClick();
        waitFor(screen::isFinishing);
        // images must hold exactly one slash-prefixed key, oss.keys.get(0), with no comma.
        assertEquals("/" + oss.keys.get(0), backend.server.lastRequest("/api/home/commit").params.get("images"));
        // The non-empty msg of the commit reply is what the toast shows.
        assertEquals("已上传", ShadowToast.getTextOfLatestToast());
    }

    private ViewGroup hot() {
        return screen.findViewById(R.id.mwu_hot_body);
    }

    private ViewGroup grid() {
        return screen.findViewById(R.id.mwu_grid);
    }

    /**
     * Opens the picture choice from grid child 0, takes the album through dp_txt2, which must
     * allow 9 pictures, returns n of them, and waits for n+1 grid children.
     */
    private void pickPictures(int n) {
        grid().getChildAt(0).findViewById(R.id.imwu_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dp_txt2).performClick(); // the album
        Intent album = shadowOf(screen).getNextStartedActivity();
        assertEquals(9, album.getIntExtra("max_count", 0));
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, picked(n));
        waitFor(() -> grid().getChildCount() == n + 1);
    }

    private void typeTag(String tag) {
        ViewGroup row = screen.findViewById(R.id.mwu_stag_body);
        // The last child of the chosen row is the input box; IME_ACTION_DONE on it adds the typed
        // text as a tag.
        EditText edit = row.getChildAt(row.getChildCount() - 1).findViewById(R.id.i4ht_txt);
        edit.setText(tag);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** The chosen-tag row, without its input box. */
    private String chosen() {
        ViewGroup row = screen.findViewById(R.id.mwu_stag_body);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < row.getChildCount() - 1; i++) tags.add(text(row.getChildAt(i).findViewById(R.id.i4ht_txt)));
        return tags.toString();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
