/*
 * Exercises the search screen, its keyword history and the results screen under Robolectric. The
 * history lives in the "m_es_his" preferences under the key "m_his", and setUp empties it so each
 * test begins with no words. Searching trims the keyword, ignores a blank one, starts the results
 * screen with the keyword and finishes the search screen. A later search screen lists the stored
 * words newest first. The results screen asks works/list for the keyword and opens a work or its
 * author's home on a tap.
 */
package towin.xzs.v2.new_version.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;

import android.content.*;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.new_version.detial.DetialActivity2;
import towin.xzs.v2.new_version.userhome.UserHomeActivity;

/** Search: a typed keyword opens the results and is remembered; results come from works/list with the keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void setUp() {
        Backend.loggedIn();
        // commit writes at once, so the screens built below read the emptied history.
        history().edit().clear().commit();
        backend.server.clearRequests();
    }

    @After
    public void tearDown() { backend.server.clearReplies(); }

    @Test
    public void typedKeywordOpensResultsAndHistoryCanSearchAgainOrBeDeleted() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.es_edit);
        // Spaces alone leave nothing once trimmed, so no screen is started.
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity()); // nothing to search for

        // The surrounding spaces are trimmed, so both the extra and the stored word are the two
        // characters alone.
        box.setText(" 画画 ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("画画", results.getStringExtra("keyword"));
        assertTrue(search.isFinishing());

        // A fresh screen reads the stored history; idling lets its list lay out the single row.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.es_recycel);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.i4exh_txt).performClick();
        assertEquals("画画", shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));

        SearchActivity third = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list3 = third.findViewById(R.id.es_recycel);
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the only row empties the list on screen and in the preferences.
        list3.getChildAt(0).findViewById(R.id.i4exh_delet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list3.getChildCount());
        // The key must hold an empty set rather than be removed, because a null default would fail
        // the isEmpty check.
        assertTrue(history().getStringSet("m_his", null).isEmpty()); // stays deleted next time
    }

    @Test
    public void historyStaysNewestFirstWhenReloaded() {
        // A plain HashSet keeps no order. The test expects that entry to follow all newer words,
        // so c, b, a come first, newest first.
        history().edit().putStringSet("m_his", new HashSet<>(Collections.singletonList("旧"))).commit(); // an older version's set
        for (String word : new String[] {"a", "b", "c"}) {
            // Each word is typed in a new screen, just as a user would search three times.
            EditText box = Robolectric.buildActivity(SearchActivity.class).setup().get().findViewById(R.id.es_edit);
            box.setText(word);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(Arrays.asList("c", "b", "a", "旧"), again.adapter.getData());
    }

    @Test
    public void resultsComeFromTheKeywordAndOpenAWork() throws Exception {
        backend.server.reply("/api/works/list", "{code:200,data:[{id:'21',user_id:'5',username:'小红',title:'画画课',type:1,"
                + "images:['{BASE}files/banner_1.png']}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", "画画");
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        RecyclerView list = results.findViewById(R.id.fnml_recycel);
        until(() -> list.getChildCount() > 0);
        Map<String, String> sent = backend.server.lastRequest("/api/works/list").params;
        assertEquals("画画", sent.get("keyword"));
        // The first results request asks for page 1.
        assertEquals("1", sent.get("page"));
        list.getChildAt(0).performClick();
        Intent open = shadowOf(results).getNextStartedActivity();
        assertEquals(DetialActivity2.class.getName(), open.getComponent().getClassName());
        assertEquals("21", open.getStringExtra("id"));
    }

    @Test
    public void avatarOrNameOfAResultOpensTheAuthorsHome() throws Exception {
        backend.server.reply("/api/works/list", "{code:200,data:[{id:'21',user_id:'5',username:'小红',title:'画画课',type:1}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", "画画");
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        RecyclerView list = results.findViewById(R.id.fnml_recycel);
        until(() -> list.getChildCount() > 0);
        // The avatar and the name each open the same author's home, with that author's user_id.
        for (int id : new int[] {R.id.inhi_header, R.id.inhi_name}) {
            list.getChildAt(0).findViewById(id).performClick();
            Intent home = shadowOf(results).getNextStartedActivity();
            assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
            assertEquals("5", home.getStringExtra("user_id"));
        }
    }

    private static android.content.SharedPreferences history() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("m_es_his", Context.MODE_PRIVATE);
    }
}
