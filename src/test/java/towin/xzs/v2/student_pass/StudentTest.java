/*
 * Drives the student screens under Robolectric against a backend shared by the whole class, with
 * an upload rule made per test. Each test queues canned replies by path on backend.server, then
 * works the activities by clicks and receiveResult and checks what they show and the params they
 * sent. Setup logs in, gives the account the phone 13800000000 and grants fine location. Teardown
 * waits until every request is answered, then clears the test location, the queued replies and the
 * recorded requests, so nothing leaks into the next test. Asynchronous results are awaited with
 * waitUntil, which runs the main looper.
 */
package towin.xzs.v2.student_pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.my_works.OssStandIn;
import towin.xzs.v2.my_works.Steps;
import towin.xzs.v2.student_pass.bean.StudentBean;
import towin.xzs.v2.student_pass.dialog.ClassSelectDialog;

/** The account's students: the list, editing one (name, class, area located or picked, school, phone) and saving it. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StudentTest {
    /**
     * Class-wide, so replies and recorded requests persist across tests unless clear() empties
     * them.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * Built per test on the shared backend; its fail flag and recorded keys drive the avatar
     * upload test.
     */
    @Rule
    public final OssStandIn oss = new OssStandIn(backend);
    /**
     * Gson reads this loose JSON form. Sex '1' shows as 男, and grade 1 with classs 1 matches
     * class_text; the edit tests check both. The JSON has no phone.
     */
    private static final String XIAOMING = "{id:'5',name:'小明',sex:'1',student_no:'S0005',area_id:'320102',address_text:'江苏省南京市玄武区',"
            + "school_id:'9',school_text:'一小',grade:'1',classs:'1',class_text:'小学1年级1班'}";
    /**
     * The save request and the region-level request, whose pid param names the parent level.
     */
    private static final String UPDATE = "/api/v2/update/student/info", REGIONS = "/api/v2/get/region";

    @Before
    public void loggedIn() {
        Backend.loggedIn();
        MyApplication.getInstance().setDataBean(new Gson().fromJson("{real_phone:'13800000000'}", MyBean.DataBean.class));
        // The region picker locates the device. With the permission granted it asks
        // LocationClient, which reports a failure until a test location is set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void clear() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
        // The test location is global, so clearing it makes the next locating attempt fail again.
        LocationClient.setTestLocation(null);
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    /**
     * Runs up to 200 rounds. Each round advances the main looper by 50 ms of clock time and sleeps
     * 20 ms so background threads can answer. That allows about 10 s of looper time and at least 4
     * s of real time. The condition is read once more at the end, and a false value fails the
     * test.
     */
    private static void waitUntil(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 200 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(ok.getAsBoolean());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The extra's type follows the value's runtime type. A Boolean is unboxed so getBooleanExtra
     * reads it, and a StudentBean goes in as Serializable. A null value matches no branch, so no
     * extra is put. setup() takes the activity through create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> cls, String extra, Object value) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (value instanceof String) in.putExtra(extra, (String) value);
        if (value instanceof Boolean) in.putExtra(extra, (boolean) (Boolean) value);
        if (value instanceof StudentBean) in.putExtra(extra, (StudentBean) value);
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    private static StudentEditActivity openEditor() {
        // Each call parses a fresh bean, so edits in one editor never reach another.
        return open(StudentEditActivity.class, "bean", new Gson().fromJson(XIAOMING, StudentBean.class));
    }

    /** The row of a picker's list showing name, or null while it is not shown. */
    private static TextView row(Activity a, int list, String name) {
        // Only laid-out children are searched, so a row that is scrolled away also gives null.
        RecyclerView rows = a.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.i4r_text);
            if (t != null && name.contentEquals(t.getText())) return t;
        }
        return null;
    }

    /** Taps a region once shown; the backend then answers the next level with next (null: unchanged). */
    private static void pick(Activity a, String name, String next) throws InterruptedException {
        waitUntil(() -> row(a, R.id.pae_list, name) != null);
        // The reply is queued before the tap, so the request the tap makes meets it.
        if (next != null) backend.server.reply(REGIONS, "{code:200,data:" + next + "}");
        row(a, R.id.pae_list, name).performClick();
    }

    @Test
    public void listShowsStudentsAndReloadsAfterAnEdit() throws Exception {
        // The second student has no school or class, so its card's content and detail differ from
        // the first.
        backend.server.reply("/api/v2/student/list", "{code:200,data:[" + XIAOMING + ",{id:'6',name:'小红',student_no:'S0006'}]}");
        StudentListActivity a = Robolectric.buildActivity(StudentListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.ps_list);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The content is school_text, a space, then class_text.
        assertEquals("一小 小学1年级1班", ((TextView) first.findViewById(R.id.ip_content)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ip_detial).getVisibility()); // the first card opens
        list.scrollToPosition(1);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Cards after the first start closed; tapping the body opens one.
        assertEquals(View.GONE, second.findViewById(R.id.ip_detial).getVisibility());
        second.findViewById(R.id.ip_body).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.ip_detial).getVisibility());

        second.findViewById(R.id.ip_edit).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        // Edit starts the editor for a result, carrying the tapped student's bean.
        assertEquals("6", ((StudentBean) edit.getSerializableExtra("bean")).getId());
        backend.server.clearRequests();
        backend.server.reply("/api/v2/student/list", "{code:200,data:[]}");
        // RESULT_OK from the editor makes the list load again. The empty reply brings up the
        // placeholder.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, null);
        waitUntil(() -> a.findViewById(R.id.empty_body).getVisibility() == View.VISIBLE);
        assertEquals(1, backend.server.requests().size());
    }

    @Test
    public void editNameAndClassThenSave() throws Exception {
        StudentEditActivity a = openEditor();
        // Sex '1' reads 男.
        assertEquals("小明 男 13800000000", text(a, R.id.pse_name) + " " + text(a, R.id.pse_sex) + " " + text(a, R.id.pse_phone));
        a.findViewById(R.id.pse_name_body).performClick();
        Intent name = shadowOf(a).getNextStartedActivity();
        assertEquals(StudentNameEdit.class.getName(), name.getComponent().getClassName());
        // The name editor's result extra name replaces the shown name at once.
        shadowOf(a).receiveResult(name, Activity.RESULT_OK, new Intent().putExtra("name", "小刚"));
        assertEquals("小刚", text(a, R.id.pse_name));

        a.findViewById(R.id.pse_class_body).performClick();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.cs_list);
        waitUntil(() -> rows.getChildCount() > 3);
        rows.getChildAt(3).performClick(); // 小学3年级
        // After a grade is picked, the same list shows that grade's classes, with 2班 in the second
        // row.
        waitUntil(() -> "2班".contentEquals(((TextView) rows.getChildAt(1)).getText()));
        rows.getChildAt(1).performClick();
        assertEquals("小学3年级2班", text(a, R.id.pse_class));

        backend.server.reply(UPDATE, "{code:200,msg:'修改成功'}");
        a.findViewById(R.id.pse_comit).performClick();
        waitUntil(a::isFinishing);
        // student_id comes from the bean's id, and grade 3 and class 2 come from the dialog. The
        // area and school stay as in the bean. The map holds no phone or avatar key.
        assertEquals("{student_id=5, name=小刚, sex=1, area_id=320102, school_id=9, grade=3, class=2}",
                backend.server.lastRequest(UPDATE).params.toString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void classDialogShownAgainStartsAtTheGrades() throws Exception {
        List<String> picked = new ArrayList<>();
        // The listener records grade, class id and text joined. Grade 3 with class 2 and text
        // 小学3年级2班 gives 32小学3年级2班.
        ClassSelectDialog dialog = new ClassSelectDialog(openEditor(), (grade, classId, text) -> picked.add(grade + classId + text));
        // On the second show the list must read 小学3年级 at row 3 again, so it restarts at the grades
        // and not at the classes left from the first pick.
        for (int n = 0; n < 2; n++) {
            dialog.show();
            ListView rows = dialog.findViewById(R.id.cs_list);
            waitUntil(() -> rows.getChildCount() > 3 && "小学3年级".contentEquals(((TextView) rows.getChildAt(3)).getText()));
            rows.getChildAt(3).performClick();
            waitUntil(() -> "2班".contentEquals(((TextView) rows.getChildAt(1)).getText()));
            rows.getChildAt(1).performClick();
        }
        assertEquals("[32小学3年级2班, 32小学3年级2班]", picked.toString());
    }

    /** The avatar's upload fails; submitting again uploads it anew and sends that upload's address. */
    @Test
    public void avatarIsSentAfterAFailedUploadIsRetried() throws Exception {
        StudentEditActivity a = openEditor();
        a.findViewById(R.id.pse_img_body).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dp_txt2).performClick(); // the album
        // An album result with one picked image, then the crop screen's result written into the
        // cache dir.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, Steps.picked(1));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, Steps.cropped(a.getCacheDir()));
        waitUntil(() -> a.tempFile != null); // compressed
        // Makes the upload rule report failure for the next upload.
        oss.fail = true;
        a.findViewById(R.id.pse_comit).performClick();
        // Also waits for the loading dialog to close, so the second tap is not swallowed.
        waitUntil(() -> "上传失败请重试".equals(ShadowToast.getTextOfLatestToast()) && !a.loading.isShowing());
        // A failed upload stops the save: no update request is made.
        assertNull(backend.server.lastRequest(UPDATE));

        oss.fail = false;
        backend.server.reply(UPDATE, "{code:200,msg:'修改成功'}");
        a.findViewById(R.id.pse_comit).performClick();
        waitUntil(a::isFinishing);
        String avatar = backend.server.lastRequest(UPDATE).params.get("avatar");
        // The avatar is passed as the assert message, so a mismatch prints the address sent.
        assertTrue(avatar, avatar.endsWith("/" + oss.keys.get(0)));
    }

    @Test
    public void newAreaClearsSchoolAndNewPhoneNeedsConfirming() throws Exception {
        StudentEditActivity unchanged = openEditor();
        unchanged.findViewById(R.id.pse_comit).performClick();
        assertTrue(unchanged.isFinishing()); // nothing to save: no request
        assertTrue(backend.server.requests().isEmpty());

        StudentEditActivity a = openEditor();
        a.findViewById(R.id.pse_are_body).performClick();
        Intent area = shadowOf(a).getNextStartedActivity();
        assertEquals(StudentRegionActivity.class.getName(), area.getComponent().getClassName());
        // The region screen returns area_id and area_str.
        shadowOf(a).receiveResult(area, Activity.RESULT_OK, new Intent().putExtra("area_id", "320105").putExtra("area_str", "江苏省南京市建邺区"));
        assertEquals("江苏省南京市建邺区", text(a, R.id.pse_are));
        // A new area empties both the school and the class.
        assertEquals("", text(a, R.id.pse_school) + text(a, R.id.pse_class));

        a.findViewById(R.id.pse_phone_body).performClick();
        Intent phone = shadowOf(a).getNextStartedActivity();
        // The phone editor is opened with the current phone.
        assertEquals("13800000000", phone.getStringExtra("phone"));
        shadowOf(a).receiveResult(phone, Activity.RESULT_OK, new Intent().putExtra("phone", "13900000000"));
        // A changed phone brings a confirm dialog before anything is sent.
        a.findViewById(R.id.pse_comit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.do_out).performClick(); // 取消
        assertTrue(backend.server.requests().isEmpty());

        backend.server.reply(UPDATE, "{code:500,msg:'手机号已被使用'}");
        a.findViewById(R.id.pse_comit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.do_ok).performClick(); // 确定
        waitUntil(() -> "手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));
        java.util.Map<String, String> sent = backend.server.lastRequest(UPDATE).params;
        assertEquals("320105 13900000000", sent.get("area_id") + " " + sent.get("phone"));
        // school_id is left out because the new area cleared the school.
        assertNull(sent.get("school_id"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void nameAndPhoneEditorsRefuseEmptyAndReturnTrimmed() {
        StudentNameEdit name = open(StudentNameEdit.class, "name", "小明");
        EditText edit = name.findViewById(R.id.psne_edit);
        // The clean button empties the field and hides itself.
        name.findViewById(R.id.psne_clean).performClick();
        assertEquals(View.GONE, name.findViewById(R.id.psne_clean).getVisibility());
        name.findViewById(R.id.psne_comit).performClick();
        assertEquals("请编辑姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        // Surrounding spaces are dropped, so "  小红 " returns 小红.
        edit.setText("  小红 ");
        name.findViewById(R.id.psne_comit).performClick();
        assertEquals("小红", shadowOf(name).getResultIntent().getStringExtra("name"));

        // A null value puts no extra, so the phone editor starts empty.
        StudentPhoneEdit phone = open(StudentPhoneEdit.class, "phone", null);
        phone.findViewById(R.id.psne_comit).performClick();
        assertEquals("请编辑手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.psne_edit)).setText("13900000000 ");
        phone.findViewById(R.id.psne_comit).performClick();
        assertEquals("13900000000", shadowOf(phone).getResultIntent().getStringExtra("phone"));
    }

    @Test
    public void withoutAFixTheAreaIsPickedLevelByLevel() throws Exception {
        // Two provinces, reply order 江苏省 then 北京市, so the list's own order shows in row 0.
        backend.server.reply(REGIONS, "{code:200,data:[{id:'32',region_name:'江苏省'},{id:'11',region_name:'北京市'}]}");
        // only_city false means the picker runs through three levels: province, city, district.
        StudentRegionActivity a = open(StudentRegionActivity.class, "only_city", false);
        waitUntil(() -> row(a, R.id.pae_list, "北京市") != null);
        RecyclerView list = a.findViewById(R.id.pae_list);
        assertEquals("北京市", ((TextView) list.getChildAt(0).findViewById(R.id.i4r_text)).getText().toString()); // by pinyin
        assertEquals("B", ((TextView) list.getChildAt(0).findViewById(R.id.i4r_lab)).getText().toString());
        // The top level is asked for with pid 0.
        assertEquals("{pid=0}", backend.server.lastRequest(REGIONS).params.toString());

        pick(a, "江苏省", "[{id:'3201',region_name:'南京市'}]");
        // The next level is asked for under the tapped region's id: 江苏省 is 32.
        waitUntil(() -> "{pid=32}".equals(backend.server.lastRequest(REGIONS).params.toString()));
        pick(a, "南京市", "[{id:'320102',region_name:'玄武区'}]");
        waitUntil(() -> "{pid=3201}".equals(backend.server.lastRequest(REGIONS).params.toString()));
        // Picking a district ends the picker, so no further reply is needed.
        pick(a, "玄武区", null);
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        // area_id is the last level's id, and area_str joins the names of every level without
        // spaces.
        assertEquals("320102 江苏省南京市玄武区", result.getStringExtra("area_id") + " " + result.getStringExtra("area_str"));

        backend.server.reply(REGIONS, "{code:200,data:[{id:'32',region_name:'江苏省'}]}");
        // only_city true ends the picker at the city: 3201 and 江苏省南京市.
        StudentRegionActivity city = open(StudentRegionActivity.class, "only_city", true);
        pick(city, "江苏省", "[{id:'3201',region_name:'南京市'}]");
        pick(city, "南京市", null);
        assertTrue(city.isFinishing());
        result = shadowOf(city).getResultIntent();
        assertEquals("3201 江苏省南京市", result.getStringExtra("area_id") + " " + result.getStringExtra("area_str"));
    }

    @Test
    public void retriedLocationIsTakenWithItsAdCode() throws Exception {
        backend.server.reply(REGIONS, "{code:200,data:[{id:'32',region_name:'江苏省'}]}");
        StudentRegionActivity a = open(StudentRegionActivity.class, "only_city", false);
        // No test location is set, so locating fails and the label offers a retry.
        waitUntil(() -> "定位失败,点击重试".equals(text(a, R.id.pae_location)));
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeGpsLocation);
        here.setAddr(new Gson().fromJson("{province:'江苏省',city:'南京市',district:'玄武区',adcode:'320102'}", Address.class));
        LocationClient.setTestLocation(here);
        // The tap retries locating, which now gets the set location.
        a.findViewById(R.id.pae_location).performClick();
        // The label shows province, city and district separated by spaces.
        waitUntil(() -> "江苏省 南京市 玄武区".equals(text(a, R.id.pae_location)));
        // A tap on a located label takes it as the result.
        a.findViewById(R.id.pae_location).performClick();
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        // area_id is the adcode, and area_str is the three names joined without spaces.
        assertEquals("320102 江苏省南京市玄武区", result.getStringExtra("area_id") + " " + result.getStringExtra("area_str"));
    }

    @Test
    public void schoolsOfTheAreaAreSearchedByNameOrPinyin() throws Exception {
        backend.server.reply("/api/v2/get/school", "{code:200,data:[{id:'9',name:'玄武一小'},{id:'10',name:'南京外国语学校'}]}");
        // The school list needs only the area; the bean carries id and area_id.
        StudentBean student = new Gson().fromJson("{id:'5',area_id:'320102'}", StudentBean.class);
        StudentSchoolActivity a = open(StudentSchoolActivity.class, "bean", student);
        waitUntil(() -> row(a, R.id.psse_list, "玄武一小") != null);
        assertEquals("{area_id=320102}", backend.server.lastRequest("/api/v2/get/school").params.toString());
        RecyclerView list = a.findViewById(R.id.psse_list);
        EditText search = a.findViewById(R.id.psse_edit);
        // Matched against the names' pinyin initials, this keeps only 南京外国语学校.
        search.setText("njwg");
        assertEquals(1, list.getAdapter().getItemCount());
        // Clearing the search restores the full list at once.
        a.findViewById(R.id.psse_clean).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        // The adapter count changes before layout, so the row must be waited for.
        waitUntil(() -> row(a, R.id.psse_list, "南京外国语学校") != null);
        row(a, R.id.psse_list, "南京外国语学校").performClick();
        assertEquals("10", shadowOf(a).getResultIntent().getStringExtra("school_id"));

        backend.server.reply("/api/v2/get/school", "{code:200,data:[]}");
        StudentSchoolActivity none = open(StudentSchoolActivity.class, "bean", student);
        waitUntil(() -> none.findViewById(R.id.empty_body).getVisibility() == View.VISIBLE);
        // With no schools, the placeholder shows and the search bar is hidden.
        assertEquals(View.GONE, none.findViewById(R.id.psse_search).getVisibility());
    }
}
