/*
 * Tests the screen that lists the subjects of the user's students. It loads the students and a
 * frame ad, then the subjects of the selected student. The student can change through a picker or
 * through the result of the works screen. Canned replies are queued through Steps.q, and asserts
 * read the student_id recorded with each subjects request. After each test, clear waits for
 * outstanding answers and empties the server's replies and requests.
 */
package towin.xzs.v2.my_works;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.q;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.my_works.bean.SubjectBean;
import towin.xzs.v2.photo_frame.FramePhotoSelectActivity;

/** My works: the subjects of the user's students, by student. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksListTest {
    /**
     * Shared across the class's tests as a ClassRule.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * The first student: its student_id 11 is expected in the subjects request, and its home_id 21
     * in the frame screen intent.
     */
    private static final String STUDENT = "{'id':1,'student_id':'11','home_id':'21','name':'小明'}";
    private Activity screen;

    /**
     * Each test starts logged in, with a default subjects reply of one subject (id 31) that
     * answers whichever student is asked for.
     */
    @Before
    public void logIn() {
        Backend.loggedIn();
        backend.server.reply("/api/home/subject", q("{'code':200,'data':[{'home_id':'21','home_subject_id':'31','name':'绘画'}]}"));
    }

    @After
    public void clear() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void listsSubjectsByStudentAndOpensOne() throws Exception {
        // Two students and an empty ad. The first student is selected on load, and the name picker
        // is shown.
        open("[" + STUDENT + ",{'id':2,'student_id':'12','home_id':'22','name':'小红'}]", "");
        assertEquals("11", backend.server.lastRequest("/api/home/subject").params.get("student_id"));
        TextView name = screen.findViewById(R.id.nameText);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("小明", name.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.empty_body).getVisibility());

        name.performClick(); // switch to the second student
        Steps.pickStudent(1);
        waitFor(() -> "12".equals(backend.server.lastRequest("/api/home/subject").params.get("student_id")));
        assertEquals("小红", name.getText().toString());

        // After the switch, the default reply gives one subject. Clicking it opens the works
        // screen with the selected student 12 and that subject.
        waitFor(() -> list().getChildCount() == 1);
        list().getChildAt(0).performClick();
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyWorksMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("12", main.getStringExtra("student_id"));
        assertEquals("31", ((SubjectBean) main.getSerializableExtra("bean")).getHome_subject_id());

        backend.server.clearRequests(); // the works screen switched back to the first student
        // A result carrying name and student_id makes the list select that student and load its
        // subjects again. Clearing the requests first makes lastRequest come from this reload.
        shadowOf(screen).receiveResult(main, Activity.RESULT_OK, new Intent().putExtra("name", "小明").putExtra("student_id", "11"));
        waitFor(() -> backend.server.lastRequest("/api/home/subject") != null);
        assertEquals("11", backend.server.lastRequest("/api/home/subject").params.get("student_id"));
        assertEquals("小明", name.getText().toString());
    }

    /** Switched to a student without subjects: the placeholder shows instead of an empty list. */
    @Test
    public void studentWithoutSubjectsShowsPlaceholder() {
        open("[" + STUDENT + ",{'id':2,'student_id':'12','home_id':'22','name':'小红'}]", "");
        assertEquals(View.GONE, screen.findViewById(R.id.empty_body).getVisibility());
        // Queued after the first load, so only the switch to the second student receives an empty
        // data array.
        backend.server.reply("/api/home/subject", q("{'code':200,'data':[]}"));
        screen.findViewById(R.id.nameText).performClick();
        Steps.pickStudent(1);
        // Also waits for Steps.answered, so the empty reply has been applied before the
        // placeholder is checked.
        waitFor(() -> "12".equals(backend.server.lastRequest("/api/home/subject").params.get("student_id")) && Steps.answered());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_body).getVisibility());
    }

    @Test
    public void frameAdOpensPhotoFramesForFirstSubject() {
        // One student and a non-empty ad path, so a frame ad item is expected besides the subject.
        open("[" + STUDENT + "]", "{BASE}files/banner_1.png");
        assertEquals(View.GONE, screen.findViewById(R.id.nameText).getVisibility()); // one student: no picker
        // Two children are expected: the ad item and the single subject from the default reply.
        waitFor(() -> screen.findViewById(R.id.frame_ad_img) != null && list().getChildCount() == 2);
        screen.findViewById(R.id.frame_ad_img).performClick();
        Intent frames = shadowOf(screen).getNextStartedActivity();
        assertEquals(FramePhotoSelectActivity.class.getName(), frames.getComponent().getClassName());
        // The frame screen receives home_id 21, the home of the first subject.
        assertEquals("21", frames.getStringExtra("home_id"));
    }

    /**
     * Queues the student and ad replies before setup() builds the screen, so both are in place
     * when it loads.
     */
    private void open(String students, String ad) {
        backend.server.reply("/api/home/student", q("{'code':200,'data':" + students + "}"));
        backend.server.reply("/api/frame/ad", q("{'code':200,'data':'" + ad + "'}"));
        screen = Robolectric.buildActivity(MyWorksListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWorksListActivity.class)).setup().get();
        // Waits until the list shows at least one child, the sign that the first replies were
        // rendered.
        waitFor(() -> list().getChildCount() > 0);
    }

    private ViewGroup list() {
        return screen.findViewById(R.id.recycle_list);
    }
}
