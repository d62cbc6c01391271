/*
 * Drives the works list a teacher reviews, opened either for a grade bean or for a search keyword,
 * against the class-wide backend. Tests cover paging, retrying a failed page, reloading by a pull,
 * and locking then reviewing a work. The screen field is set by open() or directly, and row(),
 * list() and adapter() read from it, so they work only after a screen is opened. Teardown waits
 * for every answer, then clears the replies and requests.
 */
package towin.xzs.v2.teacher_dianping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.my_works.Steps;
import towin.xzs.v2.teacher_dianping.adapter.DianpingOpusListAdapter;
import towin.xzs.v2.teacher_dianping.bean.DianPingBean;

/** The works of a grade (or of a search) to review, page by page, and writing a review of one. */
@RunWith(RobolectricTestRunner.class)
public class OpusListTest {
    @ClassRule
    public static final Backend backend = new Backend();
    private static final String LIST = "/api/v2/audition/opus/list";
    /**
     * The running test's list screen; the helpers below read it.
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
    public void listsWorksOfAGradePageByPage() {
        backend.server.reply(LIST, works(10));
        // A grade bean, so the title is the grade's name and the request carries grade.
        open(new Intent().putExtra("bean", new Gson().fromJson("{'name':'一年级','grade':'1'}", DianPingBean.class)), 10);
        assertEquals("一年级", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // The first request asks for page 1 of grade 1 and has no keyword.
        Map<String, String> first = backend.server.lastRequest(LIST).params;
        assertEquals("1", first.get("grade"));
        assertEquals("1", first.get("page"));
        assertFalse(first.containsKey("keyword"));

        backend.server.reply(LIST, works(3)); // a full page of 10: the next one is asked for
        // Position 10 lies past the ten loaded works, which makes the list load more.
        list().scrollToPosition(10);
        // 10 from the first page plus 3 from the second.
        waitFor(() -> adapter().getData().size() == 13);
        assertEquals("2", backend.server.lastRequest(LIST).params.get("page"));
    }

    @Test
    public void searchedKeywordWithoutWorksShowsPlaceholder() {
        backend.server.reply(LIST, "{\"code\":200,\"data\":[]}");
        // A keyword instead of a bean: it becomes the title and the request param.
        open(new Intent().putExtra("keyword", "小明"), 0);
        assertEquals("小明", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("小明", backend.server.lastRequest(LIST).params.get("keyword"));
        assertFalse(backend.server.lastRequest(LIST).params.containsKey("grade"));
    }

    /** A failed next page: the row at the end offers it again, and a tap asks for that same page. */
    @Test
    public void failedPageIsAskedForAgainOnATap() {
        backend.server.reply(LIST, works(10));
        open(new Intent().putExtra("bean", new Gson().fromJson("{'name':'一年级','grade':'1'}", DianPingBean.class)), 10);
        // Page 2 fails with code 500, and its msg is toasted.
        backend.server.reply(LIST, "{\"code\":500,\"msg\":\"服务器忙\"}");
        list().scrollToPosition(10);
        // Row 10, after the ten works, is the end row that offers the page again.
        waitFor(() -> "服务器忙".equals(ShadowToast.getTextOfLatestToast()) && Steps.answered() && row(10) != null);
        backend.server.reply(LIST, works(3));
        row(10).performClick();
        waitFor(() -> adapter().getData().size() == 13);
        // The retry asks for page 2 again and does not skip it.
        assertEquals("2", backend.server.lastRequest(LIST).params.get("page"));
    }

    /** Answers that fill no list (a refusal sending the user elsewhere, data of another shape) let a pull reload it. */
    @Test
    public void listReloadsAfterAnAnswerThatFilledNothing() throws Exception {
        // A 403 fills no list.
        backend.server.reply(LIST, "{\"code\":403,\"msg\":\"请绑定手机\"}");
        screen = Robolectric.buildActivity(OpusListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OpusListActivity.class).putExtra("keyword", "小明")).setup().get();
        waitFor(() -> backend.server.lastRequest(LIST) != null && Steps.answered());
        // First a data object where a list is expected, then two works. Only the second answer can
        // fill the list.
        for (String answer : new String[]{"{\"code\":200,\"data\":{}}", works(2)}) {
            backend.server.reply(LIST, answer);
            // Cleared before each pull, so a non-null lastRequest is the pull's own request.
            backend.server.clearRequests();
            pull();
            waitFor(() -> backend.server.lastRequest(LIST) != null && Steps.answered());
        }
        assertEquals(2, adapter().getData().size());
    }

    /** A work is locked for the teacher first (refused while another teacher has it), then reviewed with text. */
    @Test
    public void reviewsAWorkWithText() {
        backend.server.reply(LIST, works(2));
        open(new Intent().putExtra("bean", new Gson().fromJson("{'name':'一年级','grade':'1'}", DianPingBean.class)), 2);
        // Code 201 refuses the lock, and its msg is toasted.
        backend.server.reply("/api/v2/audition/opus/lock", "{\"code\":201,\"msg\":\"其他老师正在点评\"}");
        waitFor(() -> row(1) != null);
        View row = row(1);
        // Row 1 holds the work with audition_opus_id 2.
        row.findViewById(R.id.i4tlc_reply).performClick();
        waitFor(() -> "其他老师正在点评".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", backend.server.lastRequest("/api/v2/audition/opus/lock").params.get("audition_opus_id"));
        // A refused lock opens no editor.
        assertNull(screen.findViewById(R.id.i4ce_edit));

        backend.server.reply("/api/v2/audition/opus/lock", "{\"code\":200}");
        backend.server.reply("/api/v2/audition/commit/appraise", "{\"code\":200,\"msg\":\"点评成功\"}");
        row.findViewById(R.id.i4tlc_reply).performClick();
        waitFor(() -> screen.findViewById(R.id.i4ce_edit) != null);
        ((EditText) screen.findViewById(R.id.i4ce_edit)).setText(" 构图很好 ");
        screen.findViewById(R.id.i4ce_comit).performClick();
        // After a success the editor closes.
        waitFor(() -> "点评成功".equals(ShadowToast.getTextOfLatestToast()) && screen.findViewById(R.id.i4ce_edit) == null);
        Map<String, String> sent = backend.server.lastRequest("/api/v2/audition/commit/appraise").params;
        assertEquals("2", sent.get("audition_opus_id"));
        assertEquals("构图很好", sent.get("content"));
        // The row shows the new review text without a reload.
        waitFor(() -> row(1) != null && "构图很好".equals(((TextView) row(1).findViewById(R.id.i4tlc_re_content)).getText().toString()));
        // RESULT_OK tells the grade list to reload, as DianPingTest checks.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** The server refuses a review: the send button takes taps again, so the teacher can send it once more. */
    @Test
    public void refusedReviewCanBeSentAgain() {
        backend.server.reply(LIST, works(1));
        open(new Intent().putExtra("bean", new Gson().fromJson("{'name':'一年级','grade':'1'}", DianPingBean.class)), 1);
        backend.server.reply("/api/v2/audition/opus/lock", "{\"code\":200}");
        // The lock succeeds but the review is refused with code 500.
        backend.server.reply("/api/v2/audition/commit/appraise", "{\"code\":500,\"msg\":\"服务器忙\"}");
        row(0).findViewById(R.id.i4tlc_reply).performClick();
        waitFor(() -> screen.findViewById(R.id.i4ce_edit) != null);
        ((EditText) screen.findViewById(R.id.i4ce_edit)).setText("构图很好");
        screen.findViewById(R.id.i4ce_comit).performClick();
        waitFor(() -> "服务器忙".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.i4ce_comit).isClickable());
    }

    /**
     * Builds a page of n works with ids and names numbered from 1. For example, works(2) gives ids
     * 1 and 2, named 学生1 and 学生2.
     */
    private static String works(int n) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= n; i++) list.append(i > 1 ? "," : "").append("{\"audition_opus_id\":\"").append(i)
                .append("\",\"name\":\"学生").append(i).append("\"}");
        return "{\"code\":200,\"data\":[" + list + "]}";
    }

    /** Opens the list and waits until the first page (rows works) is shown; none: the placeholder. */
    private void open(Intent extras, int rows) {
        // The test's extras are copied into an intent aimed at the list screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpusListActivity.class).putExtras(extras);
        screen = Robolectric.buildActivity(OpusListActivity.class, intent).setup().get();
        // With rows 0 it waits for the placeholder; otherwise it waits for that many works and a
        // laid-out first row.
        waitFor(() -> rows == 0 ? screen.findViewById(R.id.empty_body).getVisibility() == View.VISIBLE
                : adapter().getData().size() == rows && row(0) != null);
    }

    /** A pull on the list, as the refresh layout reports it. */
    private void pull() throws Exception {
        // Reads SwipeRefreshLayout's private listener field by reflection. Calling its onRefresh
        // acts as a pull without any touch gesture, and it depends on that field's name in the
        // library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.tdp_swip))).onRefresh();
    }

    /** The laid-out row at the position, or null. */
    private View row(int position) {
        // The holder is null while the position is not laid out.
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.tdp_list);
    }

    private DianpingOpusListAdapter adapter() {
        return (DianpingOpusListAdapter) list().getAdapter();
    }
}
