package towin.xzs.v2.new_version.detial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.my_works.Steps;

/** A work's detail: header and comments from the backend, like, follow, commenting and replying. */
@RunWith(RobolectricTestRunner.class)
public class DetialActivity2Test {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * The work is by user 5, has 3 likes and is not followed yet; the like checks count from 3 and
     * the follow check expects user 5.
     */
    private static final String WORK = "{code:200,data:{id:'1',user_id:'5',nickname:'小红',des:'春天',"
            + "images:['{BASE}files/banner_1.png'],tags:['水彩'],created_at:'2024-05-01',praise:3,is_attention:0}}";
    /**
     * One top-level comment, c1, with no children; a reply to it is expected to send comment_id
     * c1.
     */
    private static final String COMMENTS = "{code:200,data:[{id:'c1',user_id:'6',user:{nickname:'小蓝'},content:'好看',"
            + "time:'1天前',child:[]}]}";

    @Before
    public void setUp() {
        Backend.loggedIn();
        // Cleared before every test, so nothing one test stores under temp is read by the next.
        RuntimeEnvironment.getApplication().getSharedPreferences("temp", Context.MODE_PRIVATE).edit().clear().commit();
        backend.server.clearRequests();
        backend.server.reply("/api/works/detail", WORK);
        backend.server.reply("/api/works/comment_list", COMMENTS);
        backend.server.reply("/api/works/commit_comment", "{code:200,msg:'评论成功'}");
    }

    @After
    public void tearDown() { backend.server.clearReplies(); }

    @Test
    public void detailShowsTheWorkAndLikeAndFollowAreSent() throws Exception {
        DetialActivity2 detail = open();
        assertEquals("1", backend.server.lastRequest("/api/works/detail").params.get("id"));
        // The first comment-list request, not the last, because open() causes a further page
        // request after the first one.
        Map<String, String> list = firstRequest("/api/works/comment_list");
        assertEquals("1", list.get("works_id"));
        assertEquals("1", list.get("page"));
        assertEquals("春天", text(detail, R.id.indct_title));
        // The time line is the lab_new_fby string followed directly by created_at.
        assertEquals(detail.getString(R.string.lab_new_fby) + "2024-05-01", text(detail, R.id.indct_time));
        RecyclerView comments = detail.findViewById(R.id.abpd_list);
        until(() -> comments.getChildCount() > 0);
        assertEquals("好看", ((TextView) comments.getChildAt(0).findViewById(R.id.indc_content)).getText().toString());

        detail.findViewById(R.id.indct_heart_bd).performClick();
        // A like raises both the header's count and the bottom bar's count from 3 to 4 at once,
        // before any reply.
        assertEquals("4", text(detail, R.id.indct_heart_count));
        assertEquals("4", text(detail, R.id.npd_heart_count));
        until(() -> backend.server.lastRequest("/api/works/praise") != null);
        assertEquals("1", backend.server.lastRequest("/api/works/praise").params.get("works_id"));
        detail.findViewById(R.id.npd_heart_bd).performClick(); // a second tap takes the like back
        // Back to 3 in the header although the second tap was on the bottom bar, so both controls
        // share one like state.
        assertEquals("3", text(detail, R.id.indct_heart_count));

        assertEquals("关注", text(detail, R.id.indct_guanzhu));
        detail.findViewById(R.id.indct_guanzhu).performClick();
        assertEquals("已关注", text(detail, R.id.indct_guanzhu));
        until(() -> backend.server.lastRequest("/api/works/attention") != null);
        assertEquals("5", backend.server.lastRequest("/api/works/attention").params.get("attention_user_id"));
    }

    @Test
    public void aTextWorkShowsItsTextInTheBlockNotAsTitle() throws Exception {
        // A work with a bg_color and no images puts its des into the text block instead of the
        // title.
        backend.server.reply("/api/works/detail", "{code:200,data:{id:'2',user_id:'5',des:'今天很开心',bg_color:'#FF7A2E'}}");
        DetialActivity2 detail = open();
        until(() -> "今天很开心".contentEquals(((TextView) detail.findViewById(R.id.indct_txt)).getText()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.indct_txt_bd).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.indct_title).getVisibility());
    }

    @Test
    public void replyAndCommentAreSentWithTheirText() throws Exception {
        DetialActivity2 detail = open();
        RecyclerView comments = detail.findViewById(R.id.abpd_list);
        until(() -> comments.getChildCount() > 0);
        comments.getChildAt(0).performClick(); // reply to 小蓝's comment
        shadowOf(Looper.getMainLooper()).idle();
        View editor = detail.findViewById(R.id.comment_body);
        assertEquals("回复", ((TextView) editor.findViewById(R.id.i4ce_title)).getText().toString());
        EditText box = editor.findViewById(R.id.i4ce_edit);
        box.setText("谢谢");
        // Cleared just before sending, so the waits below see only this submission and the reload
        // it causes.
        backend.server.clearRequests();
        editor.findViewById(R.id.i4ce_comit).performClick();
        until(() -> backend.server.lastRequest("/api/works/commit_comment") != null);
        Map<String, String> sent = backend.server.lastRequest("/api/works/commit_comment").params;
        // A reply to the top-level comment c1 sends parent_id 0 together with comment_id c1.
        assertEquals("谢谢/c1/0", sent.get("content") + "/" + sent.get("comment_id") + "/" + sent.get("parent_id"));
        // on success the editor closes and the comments are loaded again
        until(() -> backend.server.lastRequest("/api/works/comment_list") != null
                && detail.getSupportFragmentManager().findFragmentByTag("edit") == null);
        // The toast shows the msg of the commit reply set in setUp.
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.npd_edit_bd).performClick(); // a comment on the work
        shadowOf(Looper.getMainLooper()).idle();
        box = detail.findViewById(R.id.comment_body).findViewById(R.id.i4ce_edit);
        assertEquals("", box.getText().toString()); // the sent text is not kept as a draft
        box.setText("x");
        // Typing then replacing the text with a single space leaves only whitespace, which the
        // send button must refuse with a toast and no request.
        box.setText(" ");
        backend.server.clearRequests();
        detail.findViewById(R.id.i4ce_comit).performClick();
        assertEquals("请编辑内容", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.lastRequest("/api/works/commit_comment"));
        // The surrounding spaces are trimmed before sending; a comment on the work sends works_id
        // and neither of the two reply fields.
        box.setText(" 画得真好 ");
        detail.findViewById(R.id.i4ce_comit).performClick();
        until(() -> backend.server.lastRequest("/api/works/commit_comment") != null);
        sent = backend.server.lastRequest("/api/works/commit_comment").params;
        assertEquals("1", sent.get("works_id"));
        assertEquals("画得真好", sent.get("content"));
        assertFalse(sent.containsKey("parent_id") || sent.containsKey("comment_id"));
    }

    @Test
    public void aFailedPictureUploadClosesTheLoadingAndSaysSo() throws Exception {
        DetialActivity2 detail = open();
        detail.findViewById(R.id.npd_edit_bd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The open editor is found by its fragment tag, edit, once the click has been handled by
        // idling the looper.
        DetialEditFragment edit = (DetialEditFragment) detail.getSupportFragmentManager().findFragmentByTag("edit");
        edit.set2Adapter(Steps.IMG); // a picture picked from the album
        ((EditText) detail.findViewById(R.id.comment_body).findViewById(R.id.i4ce_edit)).setText("好看");
        detail.findViewById(R.id.i4ce_comit).performClick(); // no upload key is served (oss/sts), so the upload fails
        // The upload failure must end in this toast; the dialog and request checks after it hold
        // only once the toast has appeared.
        until(() -> "请求出错了，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
        assertNull(backend.server.lastRequest("/api/works/commit_comment"));
    }

    @Test
    public void tappingThePictureAfterThePagesTurnedOpensThatPicture() throws Exception {
        // Two pictures make the pager turn through growing positions, and the picture at a
        // position is that position modulo 2: after two turns position 2 shows the first picture
        // and opens it with position 0.
        backend.server.reply("/api/works/detail", WORK.replace("'{BASE}files/banner_1.png'",
                "'{BASE}files/banner_1.png','{BASE}files/banner_2.png'"));
        DetialActivity2 detail = open();
        ViewPager2 pager = detail.findViewById(R.id.indct_viewpager2);
        // Eleven seconds cover two turns of 5 seconds, which is why the position must have reached
        // at least 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the pages turn every 5 s
        int page = pager.getCurrentItem();
        assertTrue(page >= 2);
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page).itemView
                .findViewById(R.id.in4vb_img).performClick();
        assertEquals(page % 2, shadowOf(detail).getNextStartedActivity().getIntExtra("position", -1));
    }

    /**
     * The screen with its work and one page of comments, the list at its end. The next page is asked only once the
     * list is laid out in a window and shows its "more" row, and it is empty, as at the end of a real list; while a
     * page loads, a reload (as after a comment is sent) is dropped, so the list must have ended first.
     */
    private static DetialActivity2 open() throws InterruptedException {
        DetialActivity2.start(RuntimeEnvironment.getApplication(), "1");
        // The lifecycle is run by hand up to resume without visible(), so the first page loads
        // before the list is attached to a window and cannot yet ask for the next page.
        ActivityController<DetialActivity2> screen = Robolectric.buildActivity(DetialActivity2.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create().start().postCreate(null).resume();
        DetialActivity2 detail = screen.get();
        BaseQuickAdapter<?, ?> comments = (BaseQuickAdapter<?, ?>) detail.<RecyclerView>findViewById(R.id.abpd_list).getAdapter();
        until(() -> !comments.getData().isEmpty()); // the first page, not yet laid out
        // From here on the comment list answers an empty page, which ends the list when the next
        // page is asked.
        backend.server.reply("/api/works/comment_list", "{code:200,data:[]}");
        screen.visible();
        // A load-more view count of 0 means the adapter no longer shows its "more" row.
        until(() -> comments.getLoadMoreViewCount() == 0 && detail.findViewById(R.id.indct_header).getVisibility() == View.VISIBLE
                && text(detail, R.id.indct_time).length() > 0); // the list has ended; the work's reply is shown
        return detail;
    }

    private static Map<String, String> firstRequest(String path) {
        // Throws NoSuchElementException when no request to the path was recorded.
        return backend.server.requests().stream().filter(r -> r.path.equals(path)).findFirst().get().params;
    }

    private static String text(Activity a, int id) {
        // Fails with a ClassCastException if the view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
