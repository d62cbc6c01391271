/*
 * Drives the teacher's review screens: the grade list, the keyword search with its history, and a
 * review's detail page. Each test queues replies by path on the class-wide backend, opens an
 * activity through Robolectric and polls with Steps.waitFor until the views match. It then checks
 * the shown text and the params sent. After each test it waits for every request to be answered
 * and clears the replies and recorded requests.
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
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.my_works.Steps;
import towin.xzs.v2.teacher_dianping.bean.DianPingBean;
import towin.xzs.v2.work_exhibitio.adapter.ExSearchListAdapter;

/** The teacher's review list (works to review, by grade), the search for works by keyword, a review's page. */
@RunWith(RobolectricTestRunner.class)
public class DianPingTest {
    /**
     * Shared by all tests; clear() empties it between them.
     */
    @ClassRule
    public static final Backend backend = new Backend();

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
    public void showsGradesToReviewAndOpensOne() {
        // One grade, 一年级, with 3 of 10 works unreviewed, by a teacher with 5 reviews.
        backend.server.reply("/api/v2/audition/list", grades(5));
        Activity screen = open(DianPingListActivity.class);
        ViewGroup list = screen.findViewById(R.id.tdp_list);
        waitFor(() -> list.getChildCount() == 1);
        // The hint carries my_appraise_count.
        assertEquals("写点评（已点评5次）", ((TextView) screen.findViewById(R.id.tdp_edit)).getHint().toString());
        // no_appraise over total: 3/10.
        assertEquals("3/10", ((TextView) list.getChildAt(0).findViewById(R.id.idp_number)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.empty_body).getVisibility());

        // A tapped grade opens its works, passing that grade's bean.
        list.getChildAt(0).performClick();
        Intent works = shadowOf(screen).getNextStartedActivity();
        assertEquals(OpusListActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("1", ((DianPingBean) works.getSerializableExtra("bean")).getGrade());
        backend.server.reply("/api/v2/audition/list", grades(6));
        shadowOf(screen).receiveResult(works, Activity.RESULT_OK, null); // a review was written there: the list loads again
        waitFor(() -> "写点评（已点评6次）".equals(((TextView) screen.findViewById(R.id.tdp_edit)).getHint().toString()));

        // The search button opens the keyword search screen.
        screen.findViewById(R.id.tdp_search).performClick();
        assertEquals(OpusSearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingToReviewShowsPlaceholder() {
        // An empty list brings up the placeholder.
        backend.server.reply("/api/v2/audition/list", "{\"code\":200,\"data\":{\"my_appraise_count\":0,\"list\":[]}}");
        Activity screen = open(DianPingListActivity.class);
        waitFor(() -> screen.findViewById(R.id.empty_body).getVisibility() == View.VISIBLE);
    }

    /** Search by keyword; the keyword is kept in the history (10 at most, latest first) and can be searched again. */
    @Test
    public void searchesByKeywordAndKeepsHistory() {
        Activity search = open(OpusSearchActivity.class);
        EditText edit = search.findViewById(R.id.es_edit);
        // Spaces alone count as no keyword.
        edit.setText("  ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity()); // nothing to search
        // Eleven searches, one more than the history keeps.
        for (int i = 1; i <= 11; i++) {
            // The keyword is trimmed before it is sent: " 作品1 " goes as 作品1.
            edit.setText(" 作品" + i + " ");
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Intent works = shadowOf(search).getNextStartedActivity();
            assertEquals(OpusListActivity.class.getName(), works.getComponent().getClassName());
            assertEquals("作品" + i, works.getStringExtra("keyword"));
        }
        // The history outlives this screen; a new one shows it.
        search.finish();

        Activity again = open(OpusSearchActivity.class);
        RecyclerView history = again.findViewById(R.id.es_recycel);
        List<String> kept = ((ExSearchListAdapter) history.getAdapter()).getData();
        assertEquals(10, kept.size());
        assertFalse(kept.toString(), kept.contains("作品1")); // the oldest one was dropped
        assertTrue(kept.toString(), kept.contains("作品11"));
        for (int i = 0; i < 10; i++) assertEquals(kept.toString(), "作品" + (11 - i), kept.get(i)); // newest first
        String keyword = kept.get(0);
        // Rows are laid out after the adapter has its data.
        waitFor(() -> history.getChildCount() > 0);
        history.getChildAt(0).findViewById(R.id.i4exh_txt).performClick(); // search it again
        assertEquals(keyword, shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));
    }

    /** The student's work, the teacher, the written comment and the voice comment, which plays on a tap. */
    @Test
    public void showsReviewAndPlaysVoiceComment() {
        // Every media source reports 12000 ms long and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
        // Single quotes are turned into double quotes, so the reply is strict JSON.
        backend.server.reply("/api/v2/audition/appraise/detail", ("{'code':200,'data':{'name':'小明','class_text':'一年级2班',"
                + "'remarks':'我的画','images':['{BASE}files/course_1.png'],'teacher_name':'王老师','appraise_content':'构图很好',"
                + "'appraise_audio':'{BASE}files/voice.mp3','appraise_duration':'12'}}").replace('\'', '"'));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DianPingDetialActivity.class)
                .putExtra("audition_opus_id", "7");
        Activity screen = Robolectric.buildActivity(DianPingDetialActivity.class, intent).setup().get();
        waitFor(() -> "小明".equals(text(screen, R.id.dpd_name)));
        // The detail is asked for with the intent's audition_opus_id.
        assertEquals("7", backend.server.lastRequest("/api/v2/audition/appraise/detail").params.get("audition_opus_id"));
        assertEquals("一年级2班", text(screen, R.id.dpd_class));
        assertEquals("我的画", text(screen, R.id.i4tlc_content));
        assertEquals("王老师", text(screen, R.id.i4tl_name));
        assertEquals("构图很好", text(screen, R.id.i4tlc_re_content));
        // The work's grid shows because images were given; the review's grid is hidden because it
        // has none.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.i4tlc_grid).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.i4tlc_re_grid).getVisibility());
        // appraise_duration is shown with an s after it.
        assertEquals("12s", text(screen, R.id.i4ct_audio_time));

        screen.findViewById(R.id.i4ct_audio).performClick();
        ImageView voice = screen.findViewById(R.id.i4ct_audio_img);
        // Playing is shown by the voice icon's animation running.
        waitFor(() -> voice.getDrawable() instanceof AnimationDrawable && ((AnimationDrawable) voice.getDrawable()).isRunning());
    }

    /** The grades to review, the teacher having written count reviews. */
    private static String grades(int count) {
        // The JSON is strict, with escaped double quotes; count only changes my_appraise_count.
        return "{\"code\":200,\"data\":{\"my_appraise_count\":" + count
                + ",\"list\":[{\"name\":\"一年级\",\"grade\":\"1\",\"no_appraise\":\"3\",\"total\":\"10\"}]}}";
    }

    /**
     * setup() takes the screen through create, start and resume before it is returned.
     */
    private static Activity open(Class<? extends Activity> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
