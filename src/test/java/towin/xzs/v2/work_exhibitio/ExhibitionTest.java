/*
 * Robolectric tests for the works exhibition screens, run against the shared Backend rule, whose
 * server answers each API path with a canned JSON reply and logs every request with its
 * parameters. setUp logs in and installs default replies for the hot list, the recommend strip, a
 * work's detail and the filter conditions. Tests replace a path's reply before the action that
 * needs it and clear the log, so lastRequest reflects only that action. Replies arrive
 * asynchronously, so assertions wait with until, which alternately runs the main looper and
 * sleeps; row scrolls an unbuilt position into view so that a later poll finds it. tearDown waits
 * for all answers before clearing the replies.
 */
package towin.xzs.v2.work_exhibitio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.my_works.Steps;

/** The works exhibition: hot list, search, filter panel, a work's detail (like, comment, voice) and a user's page. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionTest {
    /**
     * One backend serves every test in the class; only its replies and request log are reset
     * between tests.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * One work used both as a hot-list row and as the detail reply. Its ids 9 and 5, a praise
     * count of 4 already liked by the user, and 2 comments are the starting values the tests check
     * against.
     */
    private static final String WORK = "{\"home_id\":\"9\",\"home_opus_id\":\"5\",\"name\":\"小明\",\"des\":\"春天的花\","
            + "\"group\":\"一年级\",\"address\":\"北京\",\"praise_count\":4,\"comment_count\":2,\"is_praised\":1,\"tag_icon\":[]}";

    @Before
    public void setUp() {
        Backend.loggedIn();
        // By default the hot list is one page holding WORK alone.
        backend.server.reply("/api/opus/hot", "{\"code\":200,\"data\":{\"page_total\":1,\"list\":[" + WORK + "]}}");
        backend.server.reply("/api/home/recommend", "{\"code\":200,\"data\":[]}");
        backend.server.reply("/api/opus/detail", "{\"code\":200,\"data\":" + WORK + "}");
        // The filter panel's conditions: one check-type group, grade, with 一年级 as value 1 and 二年级
        // as value 2.
        backend.server.reply("/api/opus/condition", "{\"code\":200,\"data\":[{\"key\":\"grade\",\"title\":\"年级\",\"type\":\"check\","
                + "\"list\":[{\"title\":\"一年级\",\"value\":\"1\"},{\"title\":\"二年级\",\"value\":\"2\"}]}]}");
        // Drops requests logged before this test, so lastRequest sees only its own.
        backend.server.clearRequests();
    }

    @After
    public void tearDown() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
        // Replies set by a test, such as failures, would otherwise answer the next one.
        backend.server.clearReplies();
    }

    @Test
    public void hotListShowsWorksAndSearchAsksWithTheKeyword() throws Exception {
        ExhibitioMainActivity main = Robolectric.buildActivity(ExhibitioMainActivity.class).setup().get();
        RecyclerView list = hot(main).findViewById(R.id.swipe_target);
        // Position 1 is the first work; position 0 is the header row holding the recommend strip.
        until(() -> row(list, 1) != null);
        assertEquals("春天的花", ((TextView) row(list, 1).findViewById(R.id.iex4_content)).getText().toString());
        assertEquals("小明", ((TextView) row(list, 1).findViewById(R.id.iex4_name)).getText().toString());
        // A fresh list asks for page 1.
        assertEquals("1", backend.server.lastRequest("/api/opus/hot").params.get("page"));

        main.findViewById(R.id.em_search).performClick();
        // The search screen is built from the intent the main screen started, so its result can be
        // fed back with that same intent.
        Intent searchIntent = shadowOf(main).getNextStartedActivity();
        ExhibitionSearchActivity search = Robolectric.buildActivity(ExhibitionSearchActivity.class, searchIntent).setup().get();
        EditText edit = search.findViewById(R.id.es_edit);
        // The spaces around the term are trimmed away, as the keyword sent later shows.
        edit.setText(" 小猫 ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching finishes the search screen with a result rather than running the search there.
        assertTrue(search.isFinishing());
        backend.server.clearRequests();
        // receiveResult delivers the search screen's result code and intent to the main screen as
        // if it had started it for a result.
        shadowOf(main).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        until(() -> backend.server.lastRequest("/api/opus/hot") != null && loaded(main));
        Map<String, String> params = backend.server.lastRequest("/api/opus/hot").params;
        assertEquals("小猫", params.get("keyword"));
        // A new keyword starts the list over at page 1.
        assertEquals("1", params.get("page"));
    }

    @Test
    public void searchHistoryKeepsPastTermsAndForgetsADeletedOne() throws Exception {
        // Each search is made by a separate screen instance; the history persists between them.
        for (String term : new String[]{"a", "b"}) {
            ExhibitionSearchActivity search = Robolectric.buildActivity(ExhibitionSearchActivity.class).setup().get();
            EditText edit = search.findViewById(R.id.es_edit);
            edit.setText(term);
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        ExhibitionSearchActivity search = Robolectric.buildActivity(ExhibitionSearchActivity.class).setup().get();
        RecyclerView history = search.findViewById(R.id.es_recycel);
        until(() -> history.getChildCount() == 2);
        // The order of the two rows is not assumed, so the row showing a is picked by its text.
        View rowA = ((TextView) row(history, 0).findViewById(R.id.i4exh_txt)).getText().toString().equals("a")
                ? row(history, 0) : row(history, 1);
        rowA.findViewById(R.id.i4exh_delet).performClick();
        idle();

        // A new instance reads the history back from storage, so the deleted term must be gone
        // there too, not only from the old list.
        search = Robolectric.buildActivity(ExhibitionSearchActivity.class).setup().get();
        RecyclerView again = search.findViewById(R.id.es_recycel);
        until(() -> again.getChildCount() > 0);
        idle();
        assertEquals(1, again.getAdapter().getItemCount());
        assertEquals("b", ((TextView) row(again, 0).findViewById(R.id.i4exh_txt)).getText().toString());
        // A tap on a past term searches it again; an empty box searches nothing.
        EditText edit = search.findViewById(R.id.es_edit);
        // A box holding only spaces counts as empty: nothing is searched and the screen stays
        // open.
        edit.setText("  ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(search.isFinishing());
        // The tapped term comes back in the result intent's search extra.
        row(again, 0).findViewById(R.id.i4exh_txt).performClick();
        assertEquals("b", shadowOf(search).getResultIntent().getStringExtra("search"));
    }

    @Test
    public void searchHistoryStaysNewestFirstWhenReloaded() {
        // es_his and his are the preferences file and key the search screen reads its history
        // from, since the seeded entry shows up in the list.
        RuntimeEnvironment.getApplication().getSharedPreferences("es_his", Activity.MODE_PRIVATE).edit()
                .putStringSet("his", new HashSet<>(Collections.singletonList("旧"))).commit(); // an older version's set
        for (String term : new String[]{"a", "b", "c"}) {
            EditText edit = Robolectric.buildActivity(ExhibitionSearchActivity.class).setup().get().findViewById(R.id.es_edit);
            edit.setText(term);
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        ExhibitionSearchActivity again = Robolectric.buildActivity(ExhibitionSearchActivity.class).setup().get();
        // The three new terms come first, newest first, and the entry stored before them is kept,
        // last.
        assertEquals(Arrays.asList("c", "b", "a", "旧"), again.adapter.getData());
    }

    @Test
    public void secondQuickTapOnAHistoryDeleteIsIgnored() throws Exception {
        for (String term : new String[]{"a", "b"}) {
            ExhibitionSearchActivity search = Robolectric.buildActivity(ExhibitionSearchActivity.class).setup().get();
            ((EditText) search.findViewById(R.id.es_edit)).setText(term);
            ((EditText) search.findViewById(R.id.es_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        ExhibitionSearchActivity search = Robolectric.buildActivity(ExhibitionSearchActivity.class).setup().get();
        RecyclerView history = search.findViewById(R.id.es_recycel);
        until(() -> history.getChildCount() == 2);
        // Both taps go to the same delete view of the first row.
        View delete = row(history, 0).findViewById(R.id.i4exh_delet);
        delete.performClick();
        delete.performClick(); // the row is still leaving the list
        idle();
        // One row left means the second tap removed nothing.
        assertEquals(1, history.getAdapter().getItemCount());
    }

    @Test
    public void filterPanelNarrowsTheHotList() throws Exception {
        // The content extra presets the filter as JSON, here grade 1, before the first page is
        // asked for.
        ExhibitioMainActivity main = Robolectric.buildActivity(ExhibitioMainActivity.class,
                new Intent().putExtra("content", "{\"grade\":\"1\"}")).setup().get();
        until(() -> loaded(main));
        assertEquals("1", backend.server.lastRequest("/api/opus/hot").params.get("grade"));

        commitSecondGrade(main);
        until(() -> loaded(main));
        // Adding 二年级, value 2, to the preset grade sends both values joined by a comma.
        assertEquals("1,2", backend.server.lastRequest("/api/opus/hot").params.get("grade"));

        // Commit again, then clean and commit with nothing chosen while that page is still asked for:
        // the hot list is asked again, without a grade.
        backend.server.clearRequests();
        // Committing the same choice again starts a new request; loading shows it is still on its
        // way when the panel is cleaned.
        main.findViewById(R.id.emr_comit).performClick();
        assertTrue(main.getHotFragment().loading);
        main.findViewById(R.id.em_more).performClick();
        main.findViewById(R.id.emr_clean).performClick();
        main.findViewById(R.id.emr_comit).performClick();
        until(() -> loaded(main));
        // anyMatch rather than lastRequest, since a request still running may be logged after the
        // one without a grade.
        assertTrue(backend.server.requests().stream()
                .anyMatch(r -> "/api/opus/hot".equals(r.path) && r.params.get("grade") == null));
    }

    @Test
    public void likeTakenBackAndGivenAgainInTheDetailLeavesTheListCount() throws Exception {
        ExhibitioMainActivity main = Robolectric.buildActivity(ExhibitioMainActivity.class).setup().get();
        RecyclerView list = hot(main).findViewById(R.id.swipe_target);
        until(() -> row(list, 1) != null);
        // Tapping a row's picture opens the detail for that work and passes its home_opus_id.
        row(list, 1).findViewById(R.id.iex4_img).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("5", open.getStringExtra("home_opus_id"));

        ExhibitioDetialActivity detail = Robolectric.buildActivity(ExhibitioDetialActivity.class, open).setup().get();
        TextView count = detail.findViewById(R.id.i4exd_zan_txt);
        until(() -> "4".equals(count.getText().toString()));
        // The work starts liked (is_praised 1), so the first tap takes the like back and the count
        // drops to 3 at once, before the server answers.
        detail.findViewById(R.id.i4exd_zan).performClick();
        assertEquals("3", count.getText().toString());
        until(() -> backend.server.lastRequest("/api/opus/praise") != null);
        assertEquals("5", backend.server.lastRequest("/api/opus/praise").params.get("home_opus_id"));
        // The second tap likes the work again; the result intent reports the final state, praised
        // 1.
        detail.findViewById(R.id.i4exd_zan).performClick();
        assertEquals("4", count.getText().toString());
        assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("praised", -1));

        // Back in the list the net change is zero, so the row still shows 4.
        shadowOf(main).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        idle();
        assertEquals("4", ((TextView) row(list, 1).findViewById(R.id.iex4_zan_txt)).getText().toString());
    }

    @Test
    public void detailPostsACommentAndCountsIt() throws Exception {
        backend.server.reply("/api/opus/comment_list", "{\"code\":200,\"data\":{\"page_total\":1,\"list\":[]}}");
        ExhibitioDetialActivity detail = Robolectric.buildActivity(ExhibitioDetialActivity.class,
                new Intent().putExtra("home_opus_id", "5").putExtra("flush_position", 1)).setup().get();
        TextView comments = detail.findViewById(R.id.i4exd_com_txt);
        // The comment count comes from the detail reply's comment_count of 2.
        until(() -> "2".equals(comments.getText().toString()));

        detail.findViewById(R.id.exd_com_ctrl).performClick();
        idle();
        // The comment editor is a fragment added with the tag edit.
        View editor = detail.getSupportFragmentManager().findFragmentByTag("edit").getView();
        ((EditText) editor.findViewById(R.id.i4ce_edit)).setText("画得真好");
        // A failing reply's msg is shown as a toast, the submit button becomes clickable again and
        // the count stays at 2.
        backend.server.reply("/api/opus/submit_comment", "{\"code\":500,\"msg\":\"内容违规\"}");
        editor.findViewById(R.id.i4ce_comit).performClick();
        until(() -> "内容违规".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(editor.findViewById(R.id.i4ce_comit).isClickable());
        assertEquals("2", comments.getText().toString());
        backend.server.reply("/api/opus/submit_comment", "{\"code\":200,\"msg\":\"评论成功\"}");
        backend.server.clearRequests();
        // The same text is sent again, now to a success reply.
        editor.findViewById(R.id.i4ce_comit).performClick();
        until(() -> backend.server.lastRequest("/api/opus/submit_comment") != null);
        Map<String, String> sent = backend.server.lastRequest("/api/opus/submit_comment").params;
        assertEquals("5", sent.get("home_opus_id"));
        assertEquals("画得真好", sent.get("content"));
        // A comment on the work itself, not a reply, carries parent_id 0.
        assertEquals("0", sent.get("parent_id"));
        until(() -> "3".equals(comments.getText().toString()));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The result intent carries the new total, 3, not the change.
        assertEquals(3, shadowOf(detail).getResultIntent().getIntExtra("comment", -1));
        until(() -> backend.server.lastRequest("/api/opus/comment_list") != null && !detail.loading); // the list again
        // After success the editor fragment is removed.
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("edit"));
    }

    @Test
    public void aFailedPictureUploadClosesTheLoading() throws Exception {
        backend.server.reply("/api/opus/comment_list", "{\"code\":200,\"data\":{\"page_total\":1,\"list\":[]}}");
        ExhibitioDetialActivity detail = Robolectric.buildActivity(ExhibitioDetialActivity.class,
                new Intent().putExtra("home_opus_id", "5")).setup().get();
        until(() -> !detail.loading);
        detail.findViewById(R.id.exd_com_ctrl).performClick();
        idle();
        ExEditFragment edit = (ExEditFragment) detail.getSupportFragmentManager().findFragmentByTag("edit");
        edit.set2Adapter(Steps.IMG); // a picture picked from the album
        edit.getView().findViewById(R.id.i4ce_comit).performClick();
        until(() -> !ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
        // Once the loading dialog has closed, the button is clickable again and no comment has
        // been submitted.
        assertTrue(edit.getView().findViewById(R.id.i4ce_comit).isClickable());
        assertNull(backend.server.lastRequest("/api/opus/submit_comment"));
    }

    @Test
    public void commentRowRepliesToItsCommentAndDeletesIt() throws Exception {
        // c1 allows both reply and delete; c2 has no field but its id.
        backend.server.reply("/api/opus/comment_list", "{\"code\":200,\"data\":{\"page_total\":1,\"list\":[{\"comment_id\":\"c1\","
                + "\"name\":\"小红\",\"content\":\"真好看\",\"allow_del\":1,\"allow_reply\":1},{\"comment_id\":\"c2\"}]}}");
        backend.server.reply("/api/opus/submit_comment", "{\"code\":200,\"msg\":\"回复成功\"}");
        backend.server.reply("/api/opus/comment_del", "{\"code\":200,\"msg\":\"删除成功\"}");
        ExhibitioDetialActivity detail = Robolectric.buildActivity(ExhibitioDetialActivity.class,
                new Intent().putExtra("home_opus_id", "5").putExtra("flush_position", 1)).setup().get();
        TextView comments = detail.findViewById(R.id.i4exd_com_txt);
        RecyclerView list = detail.findViewById(R.id.exd_recycle);
        // Row 1 is c1, after the header row at position 0.
        until(() -> "2".equals(comments.getText().toString()) && row(list, 1) != null);

        row(list, 1).findViewById(R.id.i4tlc_reply_txt).performClick();
        idle();
        View editor = detail.getSupportFragmentManager().findFragmentByTag("edit").getView();
        ((EditText) editor.findViewById(R.id.i4ce_edit)).setText("谢谢");
        editor.findViewById(R.id.i4ce_comit).performClick();
        until(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // A reply carries its comment's id as parent_id, and the work's comment count stays at 2.
        assertEquals("c1", backend.server.lastRequest("/api/opus/submit_comment").params.get("parent_id"));
        assertEquals("2", comments.getText().toString());

        until(() -> !detail.loading && row(list, 1) != null); // the list again
        // The row's more button opens a popup whose delete item removes the comment.
        row(list, 1).findViewById(R.id.i4tlc_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.p_delet).performClick();
        // Deleting c1 lowers the count to 1, which is also reported in the result intent.
        until(() -> "1".equals(comments.getText().toString()) && !detail.loading);
        assertEquals("c1", backend.server.lastRequest("/api/opus/comment_del").params.get("comment_id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("comment", -1));
    }

    @Test
    public void replyInARowMovedUpByADeleteIsLikedInItsOwnComment() throws Exception {
        // c1 is deletable; c2 holds one reply, r1, with 3 likes.
        backend.server.reply("/api/opus/comment_list", "{\"code\":200,\"data\":{\"page_total\":1,\"list\":[{\"comment_id\":\"c1\","
                + "\"allow_del\":1},{\"comment_id\":\"c2\",\"reply\":[{\"comment_id\":\"r1\",\"praise_count\":3}]}]}}");
        backend.server.reply("/api/opus/comment_del", "{\"code\":200,\"msg\":\"删除成功\"}");
        ExhibitioDetialActivity detail = Robolectric.buildActivity(ExhibitioDetialActivity.class,
                new Intent().putExtra("home_opus_id", "5")).setup().get();
        RecyclerView list = detail.findViewById(R.id.exd_recycle);
        // Row 2 is c2, after the header and c1.
        until(() -> row(list, 2) != null && !detail.loading);
        // c1 is deleted; the list reload after it fails, so c2's row has only moved up.
        backend.server.reply("/api/opus/comment_list", "{\"code\":500,\"msg\":\"忙\"}");
        backend.server.clearRequests();
        row(list, 1).findViewById(R.id.i4tlc_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.p_delet).performClick();
        // Waits until the failed reload of the list has been answered and handled.
        until(() -> backend.server.lastRequest("/api/opus/comment_list") != null && Steps.answered() && !detail.loading);
        // c2 now sits in row 1 and at data index 0.
        ViewGroup replies = row(list, 1).findViewById(R.id.i4tlc_list);
        until(() -> replies.getChildCount() == 1);
        replies.getChildAt(0).findViewById(R.id.i4tlc_zan).performClick();
        // The like lands on r1 inside c2, now at data index 0, raising it from 3 to 4.
        assertEquals(4, detail.adapter.getData().get(0).getReply().get(0).getPraise_count());
    }

    @Test
    public void detailReopenedForAnotherWorkLoadsThatWorksComments() throws Exception {
        backend.server.reply("/api/opus/comment_list", "{\"code\":200,\"data\":{\"page_total\":1,\"list\":[{\"comment_id\":\"c1\"}]}}");
        ActivityController<ExhibitioDetialActivity> controller = Robolectric.buildActivity(ExhibitioDetialActivity.class,
                new Intent().putExtra("home_opus_id", "5")).setup();
        ExhibitioDetialActivity detail = controller.get();
        until(() -> !detail.loading);
        detail.reload(); // work 5's list is asked again and not yet answered
        // newIntent hands the running screen another work, 6, while the request for work 5 is
        // still open.
        controller.newIntent(new Intent().putExtra("home_opus_id", "6"));
        until(() -> Steps.answered() && !detail.loading);
        // A comment list for work 6 must have been asked for even though work 5's was still in
        // flight.
        assertTrue(backend.server.requests().stream().anyMatch(r -> r.path.equals("/api/opus/comment_list")
                && "6".equals(r.params.get("home_opus_id"))));
    }

    @Test
    public void failedNextCommentPageIsAskedAgainOnATap() throws Exception {
        // page_total 2 with 20 comments on each page, so a load-more row follows at position 21,
        // after the header and the 20 rows.
        String page = "{\"code\":200,\"data\":{\"page_total\":2,\"list\":[" + times("{\"comment_id\":\"c\"}", 20) + "]}}";
        backend.server.reply("/api/opus/comment_list", page);
        ExhibitioDetialActivity detail = Robolectric.buildActivity(ExhibitioDetialActivity.class,
                new Intent().putExtra("home_opus_id", "5")).setup().get();
        RecyclerView list = detail.findViewById(R.id.exd_recycle);
        until(() -> !detail.loading && detail.adapter.getData().size() == 20);
        backend.server.reply("/api/opus/comment_list", "{\"code\":500,\"msg\":\"忙\"}");
        backend.server.clearRequests();
        // Scrolling to the load-more row asks for page 2, which fails.
        until(() -> row(list, 21) != null && backend.server.lastRequest("/api/opus/comment_list") != null
                && Steps.answered() && !detail.loading);
        // The failed request was for page 2.
        assertEquals("2", backend.server.lastRequest("/api/opus/comment_list").params.get("page"));
        backend.server.reply("/api/opus/comment_list", page);
        backend.server.clearRequests();
        idle();
        // Tapping the load-more row after a failure asks for page 2 again, and its 20 comments
        // bring the list to 40.
        row(list, 21).performClick();
        until(() -> detail.adapter.getData().size() == 40);
        assertEquals("2", backend.server.lastRequest("/api/opus/comment_list").params.get("page"));
    }

    @Test
    public void emptyHotListShowsTheEmptyView() throws Exception {
        // page_total 0 with an empty list.
        backend.server.reply("/api/opus/hot", "{\"code\":200,\"data\":{\"page_total\":0,\"list\":[]}}");
        ExhibitioMainActivity main = Robolectric.buildActivity(ExhibitioMainActivity.class).setup().get();
        until(() -> loaded(main));
        assertEquals(View.VISIBLE, hot(main).findViewById(R.id.empty_body).getVisibility());
    }

    @Test
    public void voiceCommentPlaysWithItsAnimation() throws Exception {
        // Every media source reports 3000 ms of length and no preparation delay, so the clip ends
        // three seconds after it starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        backend.server.reply("/api/opus/comment_list", "{\"code\":200,\"data\":{\"page_total\":1,\"list\":[{\"comment_id\":\"c1\","
                + "\"name\":\"李老师\",\"audio\":\"{BASE}files/voice.mp3\",\"duration\":3}]}}");
        ExhibitioDetialActivity detail = Robolectric.buildActivity(ExhibitioDetialActivity.class,
                new Intent().putExtra("home_opus_id", "5")).setup().get();
        RecyclerView list = detail.findViewById(R.id.exd_recycle);
        until(() -> row(list, 1) != null);
        View comment = row(list, 1);
        // The duration field of 3 is shown with an s suffix.
        assertEquals("3s", ((TextView) comment.findViewById(R.id.i4ct_audio_time)).getText().toString());

        comment.findViewById(R.id.i4ct_audio).performClick();
        ImageView voice = comment.findViewById(R.id.i4ct_audio_img);
        // Playing: the screen starts the animation its icon shows (record_play is an animation-list).
        until(() -> detail.drawable != null);
        assertSame(detail.drawable, voice.getDrawable());
        // At the end of the clip the animation stops and the icon is back at rest.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertFalse(detail.drawable.isRunning());
        assertNotSame(detail.drawable, voice.getDrawable());
        // The icon again holds an animation, but not the one that ran.
        assertTrue(voice.getDrawable() instanceof AnimationDrawable);
    }

    @Test
    public void userPageShowsTheAuthorSortsAndLikes() throws Exception {
        // The address comes as 北京|实验小学, and only the part before the bar is shown.
        backend.server.reply("/api/opus/home", "{\"code\":200,\"data\":{\"name\":\"小明\",\"sex\":1,\"show_school\":0,"
                + "\"address\":\"北京|实验小学\",\"view_count\":\"10\",\"opus_count\":\"2\",\"praise_count\":\"7\"}}");
        backend.server.reply("/api/home/opus/list", "{\"code\":200,\"page_total\":1,\"data\":[{\"home_opus_id\":\"5\","
                + "\"des\":\"春天的花\",\"praise_count\":3,\"is_praised\":0}]}");
        ExhibitioUserDetialActivity user = Robolectric.buildActivity(ExhibitioUserDetialActivity.class, new Intent()
                .putExtra("home_id", "9").putExtra("home_opus_id", "5").putExtra("flush_position", 2)).setup().get();
        TextView praised = user.findViewById(R.id.exu_dianzan);
        // The author's praise total of 7 comes from the home reply.
        until(() -> "7".equals(praised.getText().toString()));
        assertEquals("小明", ((TextView) user.findViewById(R.id.exu_name)).getText().toString());
        assertEquals("北京", ((TextView) user.findViewById(R.id.exu_address)).getText().toString());
        assertEquals("9", backend.server.lastRequest("/api/opus/home").params.get("home_id"));

        RecyclerView list = user.findViewById(R.id.exu_recycle);
        until(() -> row(list, 1) != null && !user.loading);
        // The second tab sorts by likes, descending first; tapping it again flips to ascending.
        user.findViewById(R.id.i4us_tab2).performClick();
        until(() -> !user.loading);
        Map<String, String> asked = backend.server.lastRequest("/api/home/opus/list").params;
        assertEquals("praise", asked.get("sort"));
        assertEquals("DESC", asked.get("sort_type"));
        user.findViewById(R.id.i4us_tab2).performClick();
        until(() -> "ASC".equals(backend.server.lastRequest("/api/home/opus/list").params.get("sort_type")));
        until(() -> row(list, 1) != null && !user.loading);

        row(list, 1).findViewById(R.id.iex4_zan).performClick();
        // Liking a work the user had not liked (is_praised 0) raises the author's total from 7 to
        // 8 at once.
        assertEquals("8", praised.getText().toString());
        until(() -> backend.server.lastRequest("/api/opus/praise") != null);
        assertEquals("5", backend.server.lastRequest("/api/opus/praise").params.get("home_opus_id"));
        Intent back = shadowOf(user).getResultIntent();
        // The page reports back with RESULT_OK, praised 1 and the flush_position it was given.
        assertEquals(Activity.RESULT_OK, shadowOf(user).getResultCode());
        assertEquals(1, back.getIntExtra("praised", -1));
        assertEquals(2, back.getIntExtra("flush_position", -1));
    }

    @Test
    public void leaderboardTabRanksAuthorsAndSharesTheBoard() throws Exception {
        // The second author has no praise_count; month 5 makes the board's heading 5月热榜.
        backend.server.reply("/api/leaderboard/popular", "{\"code\":200,\"data\":{\"month\":\"5\",\"result\":["
                + "{\"home_id\":\"9\",\"name\":\"小红\",\"praise_count\":\"12\"},{\"home_id\":\"8\",\"name\":\"小刚\"}]}}");
        backend.server.reply("/api/leaderboard/share", "{\"code\":200,\"data\":{\"url\":\"https://h5.example/board\",\"title\":\"热榜\"}}");
        ExhibitioMainActivity main = Robolectric.buildActivity(ExhibitioMainActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.em_viewpager)).setCurrentItem(1);
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.em_share).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.em_search).getVisibility());
        // board searches the whole window for the leaderboard list rather than one known view.
        until(() -> board(main.getWindow().getDecorView()) != null && row(board(main.getWindow().getDecorView()), 1) != null);
        RecyclerView board = board(main.getWindow().getDecorView());
        // Ranks start at 1, and the like label is 点赞 followed by the count.
        assertEquals("1", ((TextView) row(board, 0).findViewById(R.id.i4s_position)).getText().toString());
        assertEquals("小红", ((TextView) row(board, 0).findViewById(R.id.i4s_name)).getText().toString());
        assertEquals("点赞 12", ((TextView) row(board, 0).findViewById(R.id.i4s_lab2)).getText().toString());
        assertEquals("2", ((TextView) row(board, 1).findViewById(R.id.i4s_position)).getText().toString());
        assertTrue(find(main.getWindow().getDecorView(), "5月热榜") != null);

        row(board, 0).findViewById(R.id.i4s_body).performClick();
        // A row tap opens that author's page with home_id 9.
        Intent user = shadowOf(main).getNextStartedActivity();
        assertEquals(ExhibitioUserDetialActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("9", user.getStringExtra("home_id"));
        // The share button ends in a PlaySettingDialig being shown.
        main.findViewById(R.id.em_share).performClick();
        until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof towin.xzs.v2.dialog.PlaySettingDialig);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hotListPageThatFailsShowsTheRetryRowAndIsAskedAgain() throws Exception {
        // page_total 2 and 20 works, so a load-more row follows them.
        backend.server.reply("/api/opus/hot", "{\"code\":200,\"data\":{\"page_total\":2,\"list\":[" + times(WORK, 20) + "]}}");
        ExhibitioMainActivity main = Robolectric.buildActivity(ExhibitioMainActivity.class).setup().get();
        RecyclerView list = hot(main).findViewById(R.id.swipe_target);
        until(() -> row(list, 1) != null && loaded(main));
        assertEquals("1", backend.server.lastRequest("/api/opus/hot").params.get("page"));
        backend.server.reply("/api/opus/hot", "{\"code\":500,\"msg\":\"忙\"}");
        // The load-more row (after the header row and 20 works) fails and offers a retry ...
        until(() -> row(list, 21) != null && row(list, 21).findViewById(R.id.views_load_more_fail).getVisibility() == View.VISIBLE);
        // The failed request was for page 2.
        assertEquals("2", backend.server.lastRequest("/api/opus/hot").params.get("page"));
        // ... which asks the same page again.
        backend.server.reply("/api/opus/hot", "{\"code\":200,\"data\":{\"page_total\":2,\"list\":[" + WORK + "]}}");
        backend.server.clearRequests();
        row(list, 21).performClick();
        until(() -> backend.server.lastRequest("/api/opus/hot") != null && loaded(main));
        assertEquals("2", backend.server.lastRequest("/api/opus/hot").params.get("page"));
        assertEquals(21, main.getHotFragment().adapter.getData().size());
    }

    @Test
    public void filterCommittedAgainBeforeTheAnswerAsksTheNewFilter() throws Exception {
        ExhibitioMainActivity main = Robolectric.buildActivity(ExhibitioMainActivity.class).setup().get();
        until(() -> loaded(main));
        // The request for grade 2 is sent and not yet answered when the panel is cleaned.
        commitSecondGrade(main);
        // Cleaned and committed again while the first filtered page is on its way.
        main.findViewById(R.id.em_more).performClick();
        main.findViewById(R.id.emr_clean).performClick();
        main.findViewById(R.id.emr_comit).performClick();
        until(() -> Steps.answered() && loaded(main));
        // Both requests run at once, so either may reach the server last.
        assertTrue(backend.server.requests().stream().anyMatch(r -> r.path.equals("/api/opus/hot") && r.params.get("grade") == null));
    }

    @Test
    public void recommendStripPagesOnAndAsksAFailedPageAgain() throws Exception {
        // Ten entries fill the strip's first page.
        backend.server.reply("/api/home/recommend", "{\"code\":200,\"data\":[" + times("{\"home_id\":\"3\",\"name\":\"小红\"}", 10) + "]}");
        ExhibitioMainActivity main = Robolectric.buildActivity(ExhibitioMainActivity.class).setup().get();
        until(() -> loaded(main) && strip(main) != null && strip(main).getChildCount() > 0 && !main.getHotFragment().loading_4_rec);
        RecyclerView strip = strip(main);
        assertEquals("1", backend.server.lastRequest("/api/home/recommend").params.get("page"));
        // Scrolled to its end, the strip asks page 2; that one fails ...
        backend.server.reply("/api/home/recommend", "{\"code\":500,\"msg\":\"忙\"}");
        // Scrolling to position 9, the strip's last entry, asks for page 2.
        strip.scrollToPosition(9);
        until(() -> "2".equals(backend.server.lastRequest("/api/home/recommend").params.get("page")) && Steps.answered());
        // ... and the next scroll asks it again; an answer without data does not stop the paging.
        backend.server.reply("/api/home/recommend", "{\"code\":200}");
        backend.server.clearRequests();
        // Scrolling back and then forth asks for page 2 each time, first getting a reply without
        // data, then one entry.
        strip.scrollBy(-5, 0);
        until(() -> backend.server.lastRequest("/api/home/recommend") != null && Steps.answered());
        // Still page 2: a failed page is not skipped.
        assertEquals("2", backend.server.lastRequest("/api/home/recommend").params.get("page"));
        backend.server.reply("/api/home/recommend", "{\"code\":200,\"data\":[{\"home_id\":\"4\",\"name\":\"小刚\"}]}");
        backend.server.clearRequests();
        strip.scrollBy(5, 0);
        // The one new entry follows the ten, making 11.
        until(() -> strip.getAdapter().getItemCount() == 11);
    }

    @Test
    public void userPageAsksTheLastTappedSortAndAFailedPageAgain() throws Exception {
        backend.server.reply("/api/home/opus/list", "{\"code\":200,\"page_total\":2,\"data\":["
                + times("{\"home_opus_id\":\"5\",\"des\":\"春天的花\"}", 20) + "]}");
        ExhibitioUserDetialActivity user = Robolectric.buildActivity(ExhibitioUserDetialActivity.class,
                new Intent().putExtra("home_id", "9")).setup().get();
        RecyclerView list = user.findViewById(R.id.exu_recycle);
        until(() -> row(list, 1) != null && !user.loading);
        user.findViewById(R.id.i4us_tab2).performClick();
        // The second tap comes before the first sort is answered; a request for ascending must
        // still be sent.
        user.findViewById(R.id.i4us_tab2).performClick(); // before the first sort's answer
        until(() -> Steps.answered() && !user.loading);
        assertTrue(backend.server.requests().stream().anyMatch(r -> r.path.equals("/api/home/opus/list") && "ASC".equals(r.params.get("sort_type"))));

        // Page 2 fails: the load-more row (after the header row and 20 works) offers a retry, which asks page 2 again.
        backend.server.reply("/api/home/opus/list", "{\"code\":500,\"msg\":\"忙\"}");
        until(() -> row(list, 21) != null && row(list, 21).findViewById(R.id.views_load_more_fail).getVisibility() == View.VISIBLE);
        // The failed request was for page 2.
        assertEquals("2", backend.server.lastRequest("/api/home/opus/list").params.get("page"));
        backend.server.reply("/api/home/opus/list", "{\"code\":200,\"page_total\":2,\"data\":[{\"home_opus_id\":\"6\"}]}");
        backend.server.clearRequests();
        row(list, 21).performClick();
        until(() -> backend.server.lastRequest("/api/home/opus/list") != null && !user.loading);
        assertEquals("2", backend.server.lastRequest("/api/home/opus/list").params.get("page"));
        // 20 works plus the retried page's one make 21.
        assertEquals(21, user.adapter.getData().size());
    }

    /** The popular leaderboard's list under root, or null. */
    private static RecyclerView board(View root) {
        // Depth-first over the view tree; returns the first RecyclerView, in child order, whose
        // adapter is the leaderboard fragment's adapter.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof ExhibitionSortListChild1Fragment.Adapter) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = board(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The hot tab's view. */
    private static View hot(ExhibitioMainActivity main) {
        return main.getHotFragment().getView();
    }

    /** The hot tab's page request is answered and handled (its spinner stops already when the call ends). */
    /** Opens the filter panel, picks 二年级 and commits it; the requests are cleared just before. */
    private void commitSecondGrade(ExhibitioMainActivity main) throws InterruptedException {
        main.findViewById(R.id.em_more).performClick();
        RecyclerView panel = main.findViewById(R.id.emr_list);
        // The panel's first row is the grade group from the condition reply; waits until its 二年级
        // option is shown.
        until(() -> row(panel, 0) != null && find(row(panel, 0), "二年级") != null);
        find(row(panel, 0), "二年级").performClick();
        // Cleared after the pick and before the commit, so the next hot-list request logged is the
        // committed one.
        backend.server.clearRequests();
        main.findViewById(R.id.emr_comit).performClick();
    }

    private static boolean loaded(ExhibitioMainActivity main) {
        // Both must be off: the fragment's loading flag and the pull-to-refresh indicator.
        return !main.getHotFragment().loading
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) hot(main).findViewById(R.id.swipe)).isRefreshing();
    }

    /** The row at position once laid out (scrolled to when off screen), or null. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position that exists in the adapter but has no view yet is scrolled to, yet null is
        // still returned this time, and a later call after layout finds it, which is why callers
        // poll with until. A position past the end just gives null.
        if (holder == null && position < list.getAdapter().getItemCount()) list.scrollToPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static View find(View root, String text) {
        // Depth-first; returns the first view in child order that is a TextView whose whole text
        // equals text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        // Five rounds, each advancing the main looper 20 ms and sleeping 20 ms of real time, so
        // work on other threads can post back and then be run.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static void until(BooleanSupplier ok) throws InterruptedException {
        // At most 150 rounds of 20 ms of looper time and a 30 ms sleep, about 4.5 s of real time;
        // a condition that is already true skips the loop.
        for (int i = 0; i < 150 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        // Checked once more, so a condition never met fails the test here.
        assertTrue(ok.getAsBoolean());
    }

    /** n copies of item, joined with commas. */
    private static String times(String item, int n) {
        // Starts with one copy, so times(item, 3) gives item,item,item, and an n of 0 or less
        // still gives item once.
        StringBuilder out = new StringBuilder(item);
        for (int i = 1; i < n; i++) out.append(',').append(item);
        return out.toString();
    }

    /** The hot tab's recommend strip, once its header row is laid out, or null. */
    private static RecyclerView strip(ExhibitioMainActivity main) {
        // null until the header row holding the strip has been laid out.
        return hot(main).findViewById(R.id.recommed_list);
    }
}
