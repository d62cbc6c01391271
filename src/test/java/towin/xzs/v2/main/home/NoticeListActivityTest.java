/*
 * Tests the notice list: three notices from /api/v2/notice fill the RecyclerView, and a tap on
 * each leads by its type and state. An open match goes to SignUpMatchActivity with its student and
 * stage, a closed one to nothing, and a work notice to SignUpV2Activity with its opus_id.
 */
package towin.xzs.v2.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;
import static towin.xzs.v2.main.Screen.opened;

import android.content.Intent;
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

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.main.Screen;
import towin.xzs.v2.signup.SignUpV2Activity;

/** The notices: listed from v2/notice; a tap opens the match sign-up or the work's sign-up, a closed one nothing. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {
    @ClassRule
    public static final Backend backend = new Backend();
    @Rule
    public final TestRule fresh = Screen.fresh(backend);

    @Test
    public void noticesAreListedAndOpenWhatTheyAreAbout() throws Exception {
        // Three notices: type 0 state 0 is an open match, type 0 state 1 a closed one, and type 2
        // a work with opus_id 88.
        backend.server.reply("/api/v2/notice", "{\"code\":200,\"data\":["
                + "{\"type\":0,\"state\":0,\"name\":\"英语风采大赛\",\"title\":\"初赛报名\",\"content\":\"5月1日开赛\\\\n请准时参加\","
                + "\"student_id\":\"5\",\"match_id\":\"12\",\"stage_id\":\"3\"},"
                + "{\"type\":0,\"state\":1,\"name\":\"书画大赛\",\"title\":\"已结束\",\"content\":\"\",\"student_id\":\"6\",\"match_id\":\"13\",\"stage_id\":\"4\"},"
                + "{\"type\":2,\"state\":2,\"name\":\"作品\",\"title\":\"补交作品\",\"content\":\"\",\"opus_id\":\"88\"}]}");
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.noticeList);
        until(() -> list.getChildCount() == 3);
        // Once the three rows are in, the set reply is dropped.
        backend.server.clearReplies();
        assertEquals(View.GONE, notices.findViewById(R.id.numText).getVisibility());
        View first = list.getChildAt(0);
        assertEquals("英语风采大赛", ((TextView) first.findViewById(R.id.nameText)).getText().toString());
        // The Java literal puts an escaped backslash before n in the JSON, so the value carries a
        // backslash and an n as two characters; the screen turns them into a line break and ends
        // the text with one more.
        assertEquals("5月1日开赛\n请准时参加\n", ((TextView) first.findViewById(R.id.timeText)).getText().toString());

        first.findViewById(R.id.notice_root).performClick();
        Intent signUp = opened(notices, SignUpMatchActivity.class);
        assertEquals("5", signUp.getStringExtra("studentID"));
        assertEquals("3", signUp.getStringExtra("stage_id"));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // one tap a frame
        list.getChildAt(1).findViewById(R.id.notice_root).performClick();
        assertNull(shadowOf(notices).getNextStartedActivity()); // closed
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.getChildAt(2).findViewById(R.id.notice_root).performClick();
        Intent work = opened(notices, SignUpV2Activity.class);
        // A work notice passes its opus_id, 88, under the studentID extra.
        assertEquals("88", work.getStringExtra("studentID"));
    }
}
