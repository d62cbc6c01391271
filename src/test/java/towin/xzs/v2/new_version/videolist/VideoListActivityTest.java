/*
 * Robolectric tests drive the video list screen against the shared backend rule. setUp logs in,
 * clears recorded requests and registers a one-video list reply, and tearDown clears the replies
 * so a test's own replies do not reach the next test. Each test opens the screen through open(),
 * which starts it for video "41" and waits for the first page and both list requests. The tests
 * then check the request parameters the screen sent and the views it filled when liking, opening
 * and sending comments, and when an attachment upload fails.
 */
package towin.xzs.v2.new_version.videolist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;

import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;
import java.util.stream.Collectors;

import stubserver.BackendStandIn;
import towin.xzs.v2.Backend;
import towin.xzs.v2.R;

/** The video list: the tapped video first, then the following ones; liking; its comments. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    /**
     * A static class rule, so one server serves every test of this class; tests stay apart only
     * through the clearing in setUp and tearDown.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void setUp() {
        Backend.loggedIn();
        backend.server.clearRequests();
        // The single video has id "41", the id open() starts the screen with, and praise 2 with
        // is_praise 0, so one like must show 3.
        backend.server.reply("/api/works/video/list", "{code:200,data:[{id:'41',user_id:'5',user:{id:'5',nickname:'小红'},"
                + "des:'跳舞',video:'{BASE}files/video.mp4',praise:2,is_praise:0,is_attention:0}]}");
    }

    @After
    public void tearDown() { backend.server.clearReplies(); }

    @Test
    public void theTappedVideoComesFirstAndCanBeLiked() throws Exception {
        VideoListActivity videos = open();
        // ViewPager2 holds its pages in an inner RecyclerView as its first child, so page views
        // are read from there.
        RecyclerView pages = (RecyclerView) ((ViewPager2) videos.findViewById(R.id.anvl_list)).getChildAt(0);
        List<BackendStandIn.Received> sent = videoListRequests();
        // The two list requests are checked by index: the first asks for the tapped video by
        // works_id, the second asks for page 1 of the videos after it.
        assertEquals("41", sent.get(0).params.get("works_id")); // this video ...
        assertEquals("1", sent.get(1).params.get("page"));      // ... then the list after it
        View page = pages.getChildAt(0);
        assertEquals("小红", ((TextView) page.findViewById(R.id.invd_name)).getText().toString());
        assertEquals("跳舞", ((TextView) page.findViewById(R.id.invd_content)).getText().toString());

        // The count changes from 2 to 3 on the click itself, so the text is asserted before
        // waiting for the praise request to reach the server.
        page.findViewById(R.id.invd_heart_bd).performClick();
        assertEquals("3", ((TextView) page.findViewById(R.id.invd_heart_txt)).getText().toString());
        until(() -> backend.server.lastRequest("/api/works/praise") != null);
        assertEquals("41", backend.server.lastRequest("/api/works/praise").params.get("works_id"));
    }

    @Test
    public void commentsOpenAndACommentIsSent() throws Exception {
        backend.server.reply("/api/works/comment_list", "{code:200,data:[{id:'c1',user:{nickname:'小蓝'},content:'好看'}]}");
        backend.server.reply("/api/works/commit_comment", "{code:200,msg:'评论成功'}");
        VideoListActivity videos = open();
        RecyclerView pages = (RecyclerView) ((ViewPager2) videos.findViewById(R.id.anvl_list)).getChildAt(0);
        pages.getChildAt(0).findViewById(R.id.invd_com_bd).performClick();
        // the comments shown: no page is loading then, which would drop the reload after sending
        until(() -> videos.findViewById(R.id.inmcl_list) != null
                && videos.<RecyclerView>findViewById(R.id.inmcl_list).getAdapter().getItemCount() > 0);
        // The comment list was asked for the video on the page, "41".
        assertEquals("41", backend.server.lastRequest("/api/works/comment_list").params.get("works_id"));
        // An empty reply for the reload that follows sending; the last wait only needs that
        // request to arrive.
        backend.server.reply("/api/works/comment_list", "{code:200,data:[]}");

        videos.findViewById(R.id.inmcl_edit_bd).performClick();
        // Idling the main looper attaches the editor before it is looked up by anvl_com_edit_bd.
        shadowOf(Looper.getMainLooper()).idle();
        View editor = videos.findViewById(R.id.anvl_com_edit_bd);
        ((EditText) editor.findViewById(R.id.i4ce_edit)).setText("真棒");
        // Clearing here means the final wait for comment_list can only be satisfied by the reload
        // after sending, not by the first load.
        backend.server.clearRequests();
        editor.findViewById(R.id.i4ce_comit).performClick();
        until(() -> backend.server.lastRequest("/api/works/commit_comment") != null);
        Map<String, String> sent = backend.server.lastRequest("/api/works/commit_comment").params;
        assertEquals("41", sent.get("works_id"));
        assertEquals("真棒", sent.get("content"));
        until(() -> backend.server.lastRequest("/api/works/comment_list") != null); // the list is loaded again
    }

    @Test
    public void aFailedAttachmentUploadClosesTheLoadingAndSaysSo() throws Exception {
        VideoListActivity videos = open();
        // Opens the editor directly for video "41"; the fragment is then found under the tag
        // "edit".
        videos.showCommentFragment("41", "0", "0");
        shadowOf(Looper.getMainLooper()).idle();
        VideoEditFragment editor = (VideoEditFragment) videos.getSupportFragmentManager().findFragmentByTag("edit");
        // Attaches a local image file, so sending needs an upload first.
        editor.set2Adapter(new File("stubs/server/data/files/banner_1.png").getAbsolutePath());
        editor.getView().findViewById(R.id.i4ce_comit).performClick();
        until(() -> "请求出错了，请重试".equals(ShadowToast.getTextOfLatestToast())); // no storage service here
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the editor can be used again
        // When the upload fails, no comment is sent.
        assertNull(backend.server.lastRequest("/api/works/commit_comment"));
    }

    /**
     * Starts the screen through its static start(), takes the intent the shadow application
     * recorded, and builds the activity from it up to resumed. It returns only when a page is laid
     * out and at least two list requests are recorded, which callers rely on when they read index
     * 1.
     */
    private static VideoListActivity open() throws InterruptedException {
        VideoListActivity.start(RuntimeEnvironment.getApplication(), "41");
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView pages = (RecyclerView) ((ViewPager2) videos.findViewById(R.id.anvl_list)).getChildAt(0);
        until(() -> pages.getChildCount() > 0 && videoListRequests().size() >= 2);
        return videos;
    }

    /**
     * All recorded requests for the video list path, in the order the server received them.
     */
    private static List<BackendStandIn.Received> videoListRequests() {
        return backend.server.requests().stream().filter(r -> r.path.equals("/api/works/video/list")).collect(Collectors.toList());
    }
}
