/*
 * Robolectric tests that walk a competition's entry flow screen by screen, from the start image
 * and intro through students, region, school and class pickers and the entry state, to the work
 * entry. The helpers build each activity with a Gson-parsed ConfigBean, and optionally a
 * StudentBean, as serializable extras together with app_id "8". Child-screen results are fed back
 * with receiveResult against the intent the screen started. Each test scripts replies on the
 * shared Backend server and polls with waitUntil. After every test, clear waits on Steps.answered
 * before it wipes replies and requests.
 */
package towin.xzs.v2.match_intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.match_intro.adaper.MatchIntroAdapter;
import towin.xzs.v2.match_intro.adaper.MatchIntroEditAdapter;
import towin.xzs.v2.match_intro.bean.ConfigBean;
import towin.xzs.v2.match_intro.bean.StudentBean;
import towin.xzs.v2.match_intro.bean.UpItemBean;
import towin.xzs.v2.my_works.Steps;

/**
 * A competition's intro: start image -> intro page -> the account's students (added or edited with the area filled in
 * where the competition's regions leave one choice, stubs/server/data/api/app/audition/region.level=*.json, the region
 * and school pickers, the class) -> a student's entry state -> the entry.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchIntroTest {
    /**
     * One server for the whole class, so scripted replies and recorded requests are wiped in
     * clear.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * Lenient JSON, with unquoted keys and single-quoted values, which Gson's fromJson(String)
     * accepts. The closing brace is stripped by config() so that changes can be appended.
     */
    private static final String CONFIG = "{id:'8',match_id:'3',match_sub_id:'-1',type:'0',name:'书法大赛',groups:'书法,绘画',"
            + "start_image:'{BASE}files/banner_1.png',home_btn_text:'立即报名',page_bg_color:'#3F8CFF',home_btn_bgcolor:'#3F8CFF',"
            + "home_close_btn_color:'#333333',page_close_btn_color:'#333333',submit_bg_color:'#3F8CFF',submit_font_color:'#FFFFFF'}";
    /**
     * The student used across the tests. Its student_id 77 is what the status, show and commit
     * requests must carry.
     */
    private static final String STUDENT = "{student_id:'77',name:'小明',class_text:'小学3年级2班',school_text:'一小',address_text:'江苏省南京市玄武区'}";

    @After
    public void clear() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    /**
     * Runs 200 rounds, and each round advances the looper clock by 50 ms with idleFor and sleeps
     * 20 ms, so about 10 s of looper time pass. idleFor also runs posts that are delayed until
     * their time, which plain idle() would leave waiting.
     */
    private static void waitUntil(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 200 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(ok.getAsBoolean());
    }

    /** The config with changes (",key:value..."). */
    private static ConfigBean config(String changes) {
        // Worked example: ",name:'X'" gives CONFIG without its last "}" plus ",name:'X'}". A key
        // that CONFIG already has, such as groups, is given twice, and the later value is the one
        // the tests expect. An empty string gives the base config.
        return new Gson().fromJson(CONFIG.substring(0, CONFIG.length() - 1) + changes + "}", ConfigBean.class);
    }

    /**
     * Logs in first. A null student leaves out the student_bean extra, and the students editor
     * then acts as "add".
     */
    private static <T extends Activity> T open(Class<T> cls, String configChanges, String student) {
        Backend.loggedIn();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("config_bean", config(configChanges)).putExtra("app_id", "8");
        if (student != null) in.putExtra("student_bean", new Gson().fromJson(student, StudentBean.class));
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    /**
     * update selects between a new entry and changing one already handed in. The method returns
     * only once the list header's text view exists.
     */
    private static MatchIntroUpdateEditActivity entry(String configChanges, boolean update) throws InterruptedException {
        Backend.loggedIn();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MatchIntroUpdateEditActivity.class).putExtra("update", update)
                .putExtra("config_bean", config(configChanges)).putExtra("student_bean", new Gson().fromJson(STUDENT, StudentBean.class));
        MatchIntroUpdateEditActivity a = Robolectric.buildActivity(MatchIntroUpdateEditActivity.class, in).setup().get();
        waitUntil(() -> a.findViewById(R.id.mih_txt) != null);
        return a;
    }

    /** The submit button at the end of the entry's list (scrolled to). */
    private static TextView submit(MatchIntroUpdateEditActivity a) throws InterruptedException {
        // Scrolling to the last position makes the list bind the footer row, and the submit button
        // can be found by id only once it is bound.
        RecyclerView list = a.findViewById(R.id.mt_recyclerview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> a.findViewById(R.id.mtc_comit) != null);
        return a.findViewById(R.id.mtc_comit);
    }

    private static int groups(MatchIntroUpdateEditActivity a) {
        // getData holds the group rows only, without header or footer, so two groups give 2.
        return ((MatchIntroEditAdapter) ((RecyclerView) a.findViewById(R.id.mt_recyclerview)).getAdapter()).getData().size();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ConfigBean configOf(Intent next) {
        // Reads back the config that the screen passed on to the next screen.
        return (ConfigBean) next.getSerializableExtra("config_bean");
    }

    /** The row of a picker's list showing name, or null while it is not shown. */
    private static TextView row(Activity a, int list, String name) {
        // Only children that are laid out are searched, so a row scrolled out of view also gives
        // null. contentEquals compares with the CharSequence as shown.
        RecyclerView rows = a.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.i4r_text);
            if (t != null && name.contentEquals(t.getText())) return t;
        }
        return null;
    }

    private static MatchIntroStudentsEditActivity openEditor(String student) throws InterruptedException {
        MatchIntroStudentsEditActivity a = open(MatchIntroStudentsEditActivity.class, "", student);
        waitUntil(() -> a.findViewById(R.id.mie_area) != null);
        return a;
    }

    /**
     * Opens the class dialog and taps row 3. It then waits until row 1 reads "2班", which shows the
     * list has switched to classes, before tapping it. The screen then shows "小学3年级2班".
     */
    private static void pickClass(Activity a) throws InterruptedException {
        a.findViewById(R.id.mie_class).performClick();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.cs_list);
        waitUntil(() -> rows.getChildCount() > 3);
        rows.getChildAt(3).performClick(); // 小学3年级
        waitUntil(() -> rows.getChildCount() > 1 && "2班".contentEquals(((TextView) rows.getChildAt(1)).getText()));
        rows.getChildAt(1).performClick();
    }

    private static void answer(Activity a, String... extras) {
        Intent data = new Intent();
        // extras alternate key and value, so their count must be even.
        for (int i = 0; i < extras.length; i += 2) data.putExtra(extras[i], extras[i + 1]);
        // Delivers RESULT_OK for the intent the screen started last, and takes that intent off the
        // started queue.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    @Test
    public void startImageLoadsTheConfigThenOpensTheIntro() throws Exception {
        // The reply wraps the same CONFIG, so the intro receives its name.
        backend.server.reply("/api/app/config", "{code:200,data:" + CONFIG + "}");
        MatchIntroIndexActivity a = open(MatchIntroIndexActivity.class, "", null);
        waitUntil(a::isFinishing); // image shown, then zoomed
        assertEquals("8", backend.server.lastRequest("/api/app/config").params.get("app_id"));
        Intent intro = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("书法大赛", configOf(intro).getName());
        // The loaded config is also stored under preference file "app_config", key "8", which is
        // the key the fallback test writes.
        assertTrue(SharePreferenceUtil.getPrefString(a, "app_config", "8", "").contains("书法大赛"));
    }

    @Test
    public void failedConfigFallsBackToTheCachedOne() throws Exception {
        // A failed load with nothing stored hides the loading indicator and starts nothing.
        backend.server.reply("/api/app/config", "{code:500,msg:'服务器忙'}");
        MatchIntroIndexActivity none = open(MatchIntroIndexActivity.class, "", null);
        waitUntil(() -> none.findViewById(R.id.indicator).getVisibility() == View.GONE);
        assertNull(shadowOf(none).getNextStartedActivity());

        // A config is stored under the same key, and the server still fails. The next start image
        // then goes on with the stored config.
        SharePreferenceUtil.setPrefString(none, "app_config", "8", new Gson().toJson(config(",name:'缓存的大赛'")));
        MatchIntroIndexActivity cached = open(MatchIntroIndexActivity.class, "", null);
        waitUntil(cached::isFinishing);
        assertEquals("缓存的大赛", configOf(shadowOf(cached).getNextStartedActivity()).getName());
    }

    @Test
    public void introShowsTheConfigAndOpensTheStudents() throws Exception {
        // Two items are expected to give two adapter rows.
        backend.server.reply("/api/app/item", "{code:200,data:[{type:'card',data:{title:'赛事介绍'}},{type:'line'}]}");
        MatchIntroActivity a = open(MatchIntroActivity.class, "", null);
        RecyclerView rows = a.findViewById(R.id.mt_recyclerview);
        waitUntil(() -> ((MatchIntroAdapter) rows.getAdapter()).getData().size() == 2);
        assertEquals("8", backend.server.lastRequest("/api/app/item").params.get("app_id"));
        // The title comes from the config name, and the button text comes from home_btn_text.
        assertEquals("书法大赛 立即报名", text(a, R.id.mt_title) + " " + text(a, R.id.mt_comit));
        a.findViewById(R.id.mt_comit).performClick();
        Intent students = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchIntroStudentsActivity.class.getName(), students.getComponent().getClassName());
        shadowOf(a).receiveResult(students, Activity.RESULT_OK, null); // closed from a later screen
        assertTrue(a.isFinishing());

        MatchIntroActivity plain = open(MatchIntroActivity.class, ",home_bg_color:''", null); // the default background then
        // With an empty home_bg_color, mt_body uses the bg_color1 resource colour.
        assertEquals(a.getColor(R.color.bg_color1), ((ColorDrawable) plain.findViewById(R.id.mt_body).getBackground()).getColor());
    }

    @Test
    public void aRowPinnedFromTheStartAfterABottomItemIsCopiedToTheTop() throws Exception {
        // The first card is fixed to the bottom while scrolling, and the second card is fixed to
        // the top from the start.
        backend.server.reply("/api/app/item", "{code:200,data:[{type:'card',run_fixed:'bottom',data:{title:'报名须知'}},"
                + "{type:'card',start_fixed:'top',data:{title:'赛事介绍'}}]}");
        MatchIntroActivity a = open(MatchIntroActivity.class, "", null);
        RecyclerView rows = a.findViewById(R.id.mt_recyclerview);
        // It also waits for Steps.answered, so no other reply for this screen lands after the
        // checks.
        waitUntil(() -> ((MatchIntroAdapter) rows.getAdapter()).getData().size() == 1 && Steps.answered());
        LinearLayout top = a.findViewById(R.id.mt_top);
        // mt_top holds exactly one card, the start_fixed one, identified by its title.
        assertEquals(1, top.getChildCount());
        assertEquals("赛事介绍", ((TextView) top.getChildAt(0).findViewById(R.id.card_title)).getText().toString());
    }

    @Test
    public void studentsAreListedAndLeadToStateEditOrAdd() throws Exception {
        backend.server.reply("/en/student/list", "{code:200,data:[" + STUDENT + "]}");
        MatchIntroStudentsActivity a = open(MatchIntroStudentsActivity.class, "", null);
        waitUntil(() -> a.findViewById(R.id.misi_name) != null);
        assertEquals("8", backend.server.lastRequest("/en/student/list").params.get("app_id"));
        // The school line joins the address and the school name with "/".
        assertEquals("小明 江苏省南京市玄武区/一小", text(a, R.id.misi_name) + " " + text(a, R.id.misi_school));

        // Tapping the row body opens the state screen, and the edit icon opens the editor. Both
        // carry the same student.
        a.findViewById(R.id.misi_body).performClick();
        Intent state = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchIntroStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("77", ((StudentBean) state.getSerializableExtra("student_bean")).getStudent_id());
        a.findViewById(R.id.misi_edit).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchIntroStudentsEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("77", ((StudentBean) edit.getSerializableExtra("student_bean")).getStudent_id());
        // The footer button comes after the rows. Its group opens the editor with no student_bean,
        // which means adding.
        waitUntil(() -> a.findViewById(R.id.mtc_comit_group) != null);
        assertEquals("添加新学生", text(a, R.id.mtc_comit));
        a.findViewById(R.id.mtc_comit_group).performClick();
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchIntroStudentsEditActivity.class.getName(), add.getComponent().getClassName());
        assertNull(add.getSerializableExtra("student_bean"));

        MatchIntroStudentsActivity sub = open(MatchIntroStudentsActivity.class, ",match_sub_id:'5'", null); // a sub-match lists by match
        // For a sub-match, the request carries only match_id=3 and no app_id. The whole params map
        // is compared through its toString.
        waitUntil(() -> "{match_id=3}".equals(String.valueOf(backend.server.lastRequest("/en/student/list").params))
                && sub.findViewById(R.id.misi_name) != null);
    }

    @Test
    public void withoutStudentsTheFirstOneIsAddedAndCancellingLeaves() throws Exception {
        backend.server.reply("/en/student/list", "{code:200,data:[]}");
        MatchIntroStudentsActivity a = open(MatchIntroStudentsActivity.class, "", null);
        // With no students, the screen opens the editor by itself, flagged first_student.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent first = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchIntroStudentsEditActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getBooleanExtra("first_student", false));

        // Clearing the recorded requests first makes the reload show up as a new request.
        backend.server.clearRequests();
        shadowOf(a).receiveResult(first, 5501, null); // saved: the list reloads
        waitUntil(() -> backend.server.lastRequest("/en/student/list") != null && Steps.answered());
        assertNull(shadowOf(a).getNextStartedActivity()); // asked once only
        // A result with cancel=true finishes the student list.
        shadowOf(a).receiveResult(first, Activity.RESULT_OK, new Intent().putExtra("cancel", true));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedStudentListOpensNoEditor() throws Exception {
        backend.server.reply("/en/student/list", "{code:500,msg:'服务器忙'}");
        MatchIntroStudentsActivity a = open(MatchIntroStudentsActivity.class, "", null);
        waitUntil(() -> backend.server.lastRequest("/en/student/list") != null && Steps.answered());
        // Idling once more after the reply lets any posted start run before the test checks that
        // none happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void stateBeforeEntryOffersTheUpload() throws Exception {
        // join '0' means there is no entry yet, so the state screen shows its before-entry layout
        // with the upload button.
        backend.server.reply("/api/v2/audition/status", "{code:200,data:{join:'0'}}");
        MatchIntroStateActivity a = open(MatchIntroStateActivity.class, "", STUDENT);
        waitUntil(() -> a.findViewById(R.id.mibf_name) != null);
        assertEquals("{student_id=77, app_id=8}", String.valueOf(backend.server.lastRequest("/api/v2/audition/status").params));
        // The name and the class are joined by two spaces.
        assertEquals("小明  小学3年级2班", text(a, R.id.mibf_name));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mt_button).getVisibility());
        a.findViewById(R.id.mt_comit).performClick();
        Intent entry = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchIntroUpdateEditActivity.class.getName(), entry.getComponent().getClassName());
        assertFalse(entry.getBooleanExtra("update", false));
        // When the entry reports stop_student_list, this screen finishes too.
        shadowOf(a).receiveResult(entry, Activity.RESULT_OK, new Intent().putExtra("stop_student_list", true));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode()); // back to the student list
    }

    @Test
    public void stateAfterEntryShowsTheResultAndEditWhileOpen() throws Exception {
        // join '1' with app_state '0' shows the result texts and keeps the edit button.
        backend.server.reply("/api/v2/audition/status", "{code:200,data:{join:'1',app_state:'0',promotion:'0',"
                + "level_text:'已提交',notice_text:'等待评审'}}");
        MatchIntroStateActivity a = open(MatchIntroStateActivity.class, "", STUDENT);
        waitUntil(() -> a.findViewById(R.id.miss_title) != null);
        assertEquals("已提交 等待评审", text(a, R.id.miss_title) + " " + text(a, R.id.miss_content));
        assertEquals(View.GONE, a.findViewById(R.id.mt_button).getVisibility());
        a.findViewById(R.id.miss_edit).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchIntroUpdateEditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("update", false));

        // app_state '1' hides the edit button.
        backend.server.reply("/api/v2/audition/status", "{code:200,data:{join:'1',app_state:'1',promotion:'0'}}");
        MatchIntroStateActivity judged = open(MatchIntroStateActivity.class, "", STUDENT);
        waitUntil(() -> judged.findViewById(R.id.miss_title) != null);
        assertEquals(View.GONE, judged.findViewById(R.id.miss_edit).getVisibility());

        // Code 300 shows the server's message as a toast and builds neither layout.
        backend.server.reply("/api/v2/audition/status", "{code:300,msg:'活动未开始'}");
        MatchIntroStateActivity closed = open(MatchIntroStateActivity.class, "", STUDENT);
        waitUntil(() -> "活动未开始".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(closed.findViewById(R.id.miss_title));
        assertNull(closed.findViewById(R.id.mibf_name));
    }

    @Test
    public void anEmptyPageColourGivesTheTitleBarTheDefaultOnEveryScreen() throws Exception {
        backend.server.reply("/en/student/list", "{code:200,data:[" + STUDENT + "]}");
        backend.server.reply("/api/v2/audition/status", "{code:200,data:{join:'0'}}");
        String plain = ",home_bg_color:''"; // as on the intro, where the default background is shown
        // Four screens are checked: the student list, state, editor and entry. Each is scrolled by
        // 30 px and idled before the title bar's GradientDrawable colour is read.
        for (Activity a : new Activity[]{open(MatchIntroStudentsActivity.class, plain, null), open(MatchIntroStateActivity.class, plain, STUDENT),
                open(MatchIntroStudentsEditActivity.class, plain, null), entry(plain, false)}) {
            ((RecyclerView) a.findViewById(R.id.mt_recyclerview)).scrollBy(0, 30);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(a.getColor(R.color.bg_color1), ((GradientDrawable) a.findViewById(R.id.mt_title_body).getBackground()).getColor().getDefaultColor());
        }
    }

    @Test
    public void newEntryOffersTheGroupsAndNeedsAWork() throws Exception {
        // A new entry with CONFIG's two groups, 书法 and 绘画.
        MatchIntroUpdateEditActivity a = entry("", false);
        assertEquals("选择要参加的组别提交参选作品（可多选）", text(a, R.id.mih_txt));
        assertEquals(2, groups(a)); // 书法, 绘画
        TextView submit = submit(a);
        assertEquals("确认提交", submit.getText().toString());
        // Submitting with no work added only shows a toast and sends nothing.
        submit.performClick();
        assertEquals("请至少添加一个参赛作品", ShadowToast.getTextOfLatestToast());
        // With a single group, the header drops the "can choose several" wording.
        assertEquals("提交参选作品", text(entry(",groups:'书法'", false), R.id.mih_txt));
    }

    @Test
    public void handedInEntryIsSentAgainWithItsFiles() throws Exception {
        // image_path holds the stored paths that are sent back, and image_url holds the addresses
        // used for display.
        backend.server.reply("/api/app/audition/show", "{code:200,data:[{title:'书法',remarks:'楷书',"
                + "image_path:['app_upload/a.png','app_upload/b.png'],image_url:['{BASE}files/banner_1.png','{BASE}files/banner_1.png']}]}");
        MatchIntroUpdateEditActivity a = entry("", true);
        assertEquals("修改参选作品", text(a, R.id.mih_txt));
        waitUntil(() -> groups(a) == 1);
        // The handed-in entry is fetched by student and app.
        assertEquals("{student_id=77, app_id=8}", String.valueOf(backend.server.lastRequest("/api/app/audition/show").params));
        TextView submit = submit(a);
        assertEquals("确认修改", submit.getText().toString());

        // A refused commit keeps the screen open and shows the server's message as a toast.
        backend.server.reply("/api/v2/audition/commit", "{code:500,msg:'提交已截止'}");
        submit.performClick();
        waitUntil(() -> "提交已截止".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        backend.server.reply("/api/v2/audition/commit", "{code:200}");
        submit.performClick();
        waitUntil(a::isFinishing);
        // type is the group title, and images is image_path joined by commas. remarks is taken
        // from the loaded entry.
        assertEquals("{app_id=8, student_id=77, type=书法, images=app_upload/a.png,app_upload/b.png, remarks=楷书}",
                backend.server.lastRequest("/api/v2/audition/commit").params.toString());
        Intent state = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchIntroStateActivity.class.getName(), state.getComponent().getClassName());
        // On success the state screen opens flagged comit_scuess. The result carries
        // stop_student_list, which the state test above answers by finishing.
        assertTrue(state.getBooleanExtra("comit_scuess", false));
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("stop_student_list", false));
    }

    @Test
    public void aPickedFileIsAddedToTheOpenGroup() throws Exception {
        // Type '2' allows files with the extensions pdf and doc, up to 3 files of at most 1048576
        // bytes (1 MiB) each.
        MatchIntroUpdateEditActivity a = entry(",groups:'书法',type:'2',allow_exte:'pdf,doc',file_count_limit:3,file_size_limit:1048576", false);
        RecyclerView list = a.findViewById(R.id.mt_recyclerview);
        MatchIntroEditAdapter groups = (MatchIntroEditAdapter) list.getAdapter();
        // The header count is the position of the first group row.
        list.scrollToPosition(groups.getHeaderLayoutCount()); // the group's row
        waitUntil(() -> a.findViewById(R.id.misi_add) != null);
        a.findViewById(R.id.misi_add).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        // The name has an extra dot, and the picked item keeps all of "作品.v2.pdf". The 3 bytes are
        // far under the size limit.
        File file = new File(a.getCacheDir(), "作品.v2.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The picker's result carries a file: Uri pointing at that cache file.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        List<UpItemBean> picked = groups.getData().get(0).getList();
        assertEquals(1, picked.size());
        assertEquals("作品.v2.pdf", picked.get(0).getFile_name());
        assertTrue(picked.get(0).isIs_file());
    }

    @Test
    public void entryThatCannotBeLoadedClosesTheScreen() throws Exception {
        backend.server.reply("/api/app/audition/show", "{code:500,msg:'服务器忙'}");
        MatchIntroUpdateEditActivity a = entry("", true);
        // The failed load shows a toast while the screen is still open.
        waitUntil(() -> ShadowToast.showedToast("无参赛作品，请重试"));
        assertFalse(a.isFinishing());
        waitUntil(a::isFinishing); // half a second later
    }

    @Test
    public void addStudentWithAreaSchoolAndClass() throws Exception {
        MatchIntroStudentsEditActivity a = openEditor(null);
        waitUntil(() -> a.findViewById(R.id.mie_area).hasOnClickListeners()); // one province, one city, two districts
        // The region list gives one province and one city, so both are filled in. The district is
        // left for the picker.
        assertEquals("江苏省南京市", text(a, R.id.mie_area));
        assertEquals("8", backend.server.lastRequest("/api/app/audition/region").params.get("app_id"));
        a.findViewById(R.id.mie_school).performClick();
        assertEquals("请先选择区域", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.mie_area).performClick();
        // peek rather than get, so that answer() can still take the started intent. The region
        // picker opens at city 3201.
        Intent region = shadowOf(a).peekNextStartedActivity();
        assertEquals(MatcIntroStudentRegionActivity.class.getName(), region.getComponent().getClassName());
        assertEquals("3201", region.getStringExtra("city_id"));
        answer(a, "area_id", "320102", "province_id", "32", "city_id", "3201", "area_str", "江苏省南京市玄武区");
        assertEquals("江苏省南京市玄武区", text(a, R.id.mie_area));
        a.findViewById(R.id.mie_school).performClick();
        // The school picker receives the chosen district as area_id.
        assertEquals("320102", shadowOf(a).peekNextStartedActivity().getStringExtra("area_id"));
        answer(a, "school_id", "10", "school_name", "一小");
        assertEquals("一小", text(a, R.id.mie_school));
        pickClass(a);
        assertEquals("小学3年级2班", text(a, R.id.mie_class));
        ((EditText) a.findViewById(R.id.mie_name_edit)).setText(" 小明 ");
        ((EditText) a.findViewById(R.id.mie_teacher_edit)).setText("王老师");

        // The created student's id 77 is what the state screen must receive.
        backend.server.reply("/en/student/create", "{code:200,msg:'添加成功',data:{student_id:'77',name:'小明'}}");
        a.findViewById(R.id.mtc_comit).performClick();
        waitUntil(a::isFinishing);
        // The padded name is sent trimmed. Grade 3 and class 2 come from the class pick, and the
        // teacher comes from its field.
        assertEquals("{name=小明, province_id=32, city_id=3201, area_id=320102, school_id=10, grade=3, class=2, teacher=王老师}",
                backend.server.lastRequest("/en/student/create").params.toString());
        assertEquals(5501, shadowOf(a).getResultCode()); // the list reloads
        // A new student goes on to the state screen with the id from the reply.
        Intent state = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchIntroStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("77", ((StudentBean) state.getSerializableExtra("student_bean")).getStudent_id());
    }

    @Test
    public void fieldsAreRequiredInOrder() throws Exception {
        // The region load fails, so nothing is filled in and the area has to be picked by hand.
        backend.server.reply("/api/app/audition/region", "{code:500,msg:'无地区'}");
        MatchIntroStudentsEditActivity a = openEditor(null);
        waitUntil(() -> a.findViewById(R.id.mie_area).hasOnClickListeners()); // picked by hand then
        View submit = a.findViewById(R.id.mtc_comit);
        // Each submit reports only the first missing field, in the order area, school, class,
        // name.
        submit.performClick();
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.mie_area).performClick();
        answer(a, "area_id", "320102", "area_str", "江苏省南京市玄武区");
        submit.performClick();
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.mie_school).performClick();
        answer(a, "school_name", "一小");
        submit.performClick();
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        pickClass(a);
        submit.performClick();
        assertEquals("请输入学生姓名", ShadowToast.getTextOfLatestToast());
        // Idles before checking, so a create request posted late would still be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(backend.server.lastRequest("/en/student/create"));
    }

    @Test
    public void editingAStudentSendsItsIdAndKeptFields() throws Exception {
        // The stored ids travel in the student bean, so the editor shows the area without any
        // picking.
        MatchIntroStudentsEditActivity a = openEditor(STUDENT.replace("}", ",province_id:'32',city_id:'3201',area_id:'320102',"
                + "school_id:'10',grade:'3',classs:'2'}"));
        assertEquals("保存修改", text(a, R.id.mtc_comit));
        assertEquals("江苏省南京市玄武区", text(a, R.id.mie_area));
        ((EditText) a.findViewById(R.id.mie_name_edit)).setText("小刚");
        backend.server.reply("/en/student/update", "{code:200,msg:'修改成功'}");
        a.findViewById(R.id.mtc_comit).performClick();
        waitUntil(a::isFinishing);
        // student_id comes first. No teacher key is sent, because none was entered.
        assertEquals("{student_id=77, name=小刚, province_id=32, city_id=3201, area_id=320102, school_id=10, grade=3, class=2}",
                backend.server.lastRequest("/en/student/update").params.toString());
        assertEquals(5501, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getNextStartedActivity()); // no state screen for an edit
    }

    @Test
    public void regionPickerGoesOnFromTheKnownProvince() throws Exception {
        Backend.loggedIn();
        // The province is preset, so the picker starts at level 1 with pid 32.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MatcIntroStudentRegionActivity.class).putExtra("app_id", "8")
                .putExtra("color", "#3F8CFF").putExtra("province", "江苏省").putExtra("province_id", "32");
        MatcIntroStudentRegionActivity a = Robolectric.buildActivity(MatcIntroStudentRegionActivity.class, in).setup().get();
        waitUntil(() -> row(a, R.id.pae_list, "南京市") != null);
        // TreeMap sorts the params by key, so the comparison does not depend on their order.
        assertEquals("{app_id=8, level=1, pid=32}", new java.util.TreeMap<>(backend.server.lastRequest("/api/app/audition/region").params).toString());
        row(a, R.id.pae_list, "南京市").performClick();
        waitUntil(() -> row(a, R.id.pae_list, "玄武区") != null);
        a.findViewById(R.id.pae_city).performClick(); // choose the city again
        waitUntil(() -> row(a, R.id.pae_list, "南京市") != null);
        row(a, R.id.pae_list, "南京市").performClick();
        waitUntil(() -> row(a, R.id.pae_list, "鼓楼区") != null);
        // Picking a district finishes with area id, city id and the joined place name.
        row(a, R.id.pae_list, "鼓楼区").performClick();
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("320106", result.getStringExtra("area_id"));
        assertEquals("3201", result.getStringExtra("city_id"));
        assertEquals("江苏省南京市鼓楼区", result.getStringExtra("area_str"));
    }

    @Test
    public void aPresetCityWithoutDistrictsIsHandedBackAsTheArea() throws Exception {
        Backend.loggedIn();
        // An empty district list for the preset city.
        backend.server.reply("/api/app/audition/region", "{code:200,data:[]}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MatcIntroStudentRegionActivity.class).putExtra("app_id", "8")
                .putExtra("color", "#3F8CFF").putExtra("province", "江苏省").putExtra("province_id", "32")
                .putExtra("city", "南京市").putExtra("city_id", "3201");
        MatcIntroStudentRegionActivity a = Robolectric.buildActivity(MatcIntroStudentRegionActivity.class, in).setup().get();
        // With both province and city preset and no districts, the screen finishes by itself. It
        // hands back the city id as area_id and province plus city as the text.
        waitUntil(a::isFinishing);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("3201", result.getStringExtra("area_id"));
        assertEquals("江苏省南京市", result.getStringExtra("area_str"));
    }

    @Test
    public void schoolPickerSearchesTheAreasSchools() throws Exception {
        Backend.loggedIn();
        // Two schools, so the filter below can be seen hiding one of them.
        backend.server.reply("/api/app/audition/school", "{code:200,data:[{id:'9',name:'玄武一小'},{id:'10',name:'南京外国语学校'}]}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MatchIntroStudentSchoolActivity.class)
                .putExtra("app_id", "8").putExtra("area_id", "320102").putExtra("color", "#3F8CFF");
        MatchIntroStudentSchoolActivity a = Robolectric.buildActivity(MatchIntroStudentSchoolActivity.class, in).setup().get();
        waitUntil(() -> row(a, R.id.psse_list, "玄武一小") != null);
        Map<String, String> asked = backend.server.lastRequest("/api/app/audition/school").params;
        assertEquals("320102", asked.get("area_id"));
        assertEquals("8", asked.get("app_id"));
        ((EditText) a.findViewById(R.id.psse_edit)).setText("NJ"); // pinyin initials, in capitals too
        // The test waits until the filter has hidden the first school and kept the second.
        waitUntil(() -> row(a, R.id.psse_list, "玄武一小") == null && row(a, R.id.psse_list, "南京外国语学校") != null);
        row(a, R.id.psse_list, "南京外国语学校").performClick();
        // Tapping a row returns that school's id and name.
        assertEquals("10", shadowOf(a).getResultIntent().getStringExtra("school_id"));
        assertEquals("南京外国语学校", shadowOf(a).getResultIntent().getStringExtra("school_name"));
    }

    @Test
    public void aFailedSchoolListShowsTheEmptyView() throws Exception {
        Backend.loggedIn();
        backend.server.reply("/api/app/audition/school", "{code:500,msg:'服务器忙'}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MatchIntroStudentSchoolActivity.class)
                .putExtra("app_id", "8").putExtra("area_id", "320102").putExtra("color", "#3F8CFF");
        MatchIntroStudentSchoolActivity a = Robolectric.buildActivity(MatchIntroStudentSchoolActivity.class, in).setup().get();
        // A failed school list shows the empty view and hides the search box.
        waitUntil(() -> a.findViewById(R.id.empty_body).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.psse_search).getVisibility());
    }
}
