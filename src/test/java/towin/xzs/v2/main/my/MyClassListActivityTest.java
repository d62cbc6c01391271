/*
 * Tests MyClassListActivity, opened with a type extra: "1" lists favourites and "0" lists the
 * user's own courses. Each list is fetched from v2/course/my, with collection set to the same
 * value and page set to 1. A row opens the course screen with its id. In favourites, a long press
 * asks before removing, then posts to v2/course/collection and reloads; own courses reload when
 * the course screen returns RESULT_OK. Each reply is scripted before the action that fetches it.
 */
package towin.xzs.v2.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;
import static towin.xzs.v2.main.Screen.opened;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendStandIn.Received;
import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.main.Screen;

/** My courses and my favourites (from the "my" tab): listed from v2/course/my; a favourite can be removed. */
@RunWith(RobolectricTestRunner.class)
public class MyClassListActivityTest {
    @ClassRule
    public static final Backend backend = new Backend();
    @Rule
    public final TestRule fresh = Screen.fresh(backend);

    /**
     * The type extra picks both the list that is fetched and the title.
     */
    private static MyClassListActivity open(String type) {
        return Robolectric.buildActivity(MyClassListActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void favouritesAreListedOpenedAndRemovedByALongPress() throws Exception {
        backend.server.reply("/api/v2/course/my", "{\"code\":200,\"data\":[{\"id\":\"2001\",\"title\":\"少儿英语演讲入门\","
                + "\"sub_title\":\"10节\"},{\"id\":\"2002\",\"title\":\"国画基础十二讲\",\"sub_title\":\"12节\"}]}");
        MyClassListActivity list = open("1");
        assertEquals("我的收藏", ((TextView) list.findViewById(R.id.title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.noticeList);
        until(() -> rows.getChildCount() == 2);
        assertEquals("1", backend.server.lastRequest("/api/v2/course/my").params.get("collection"));
        assertEquals("1", backend.server.lastRequest("/api/v2/course/my").params.get("page"));
        assertEquals(View.GONE, list.findViewById(R.id.noDataImg).getVisibility());

        // The second row opens course 2002, because course_id comes from the tapped item's id.
        rows.getChildAt(1).findViewById(R.id.notice_root).performClick();
        Intent course = opened(list, CourseNewActivity.class);
        assertEquals("2002", course.getStringExtra("course_id"));

        backend.server.reply("/api/v2/course/collection", "{\"code\":200,\"msg\":\"ok\"}");
        // This reply is what the reload after the removal gets, and its empty list brings up the
        // no-data image.
        backend.server.reply("/api/v2/course/my", "{\"code\":200,\"data\":[]}"); // the last one goes
        rows.getChildAt(0).findViewById(R.id.notice_root).performLongClick();
        shadowOf(Looper.getMainLooper()).idle(); // one tap a frame
        // In the removal dialog, the confirm button has the id download.
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
        until(() -> list.findViewById(R.id.noDataImg).getVisibility() == View.VISIBLE); // reloaded after the removal
        Received removed = backend.server.lastRequest("/api/v2/course/collection");
        assertEquals("2001", removed.params.get("course_id"));
    }

    @Test
    public void myCoursesOfferNoRemovalAndReloadAfterACourse() throws Exception {
        backend.server.reply("/api/v2/course/my", "{\"code\":200,\"data\":[{\"id\":\"2001\",\"title\":\"少儿英语演讲入门\"}]}");
        MyClassListActivity list = open("0");
        assertEquals("我的课程", ((TextView) list.findViewById(R.id.title)).getText().toString());
        // The empty-state text is set at once, before any data arrives.
        assertEquals("暂无课程", ((TextView) list.findViewById(R.id.rc_empty_tv)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.noticeList);
        until(() -> rows.getChildCount() == 1);
        assertEquals("0", backend.server.lastRequest("/api/v2/course/my").params.get("collection"));
        // Clearing the dialog record means a null below can only show that this long press opened
        // no dialog.
        ShadowDialog.reset();
        rows.getChildAt(0).findViewById(R.id.notice_root).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());

        rows.getChildAt(0).findViewById(R.id.notice_root).performClick();
        Intent course = shadowOf(list).getNextStartedActivity();
        // Clearing requests makes sure the fetch seen below is the reload caused by the result and
        // not the first load.
        backend.server.clearRequests();
        // A null data list empties the adapter instead of leaving the old row in place.
        backend.server.reply("/api/v2/course/my", "{\"code\":200,\"data\":null}");
        shadowOf(list).receiveResult(course, Activity.RESULT_OK, null); // back from the course
        until(() -> backend.server.lastRequest("/api/v2/course/my") != null);
        until(() -> rows.getChildCount() == 0); // no data: the old row goes
    }
}
