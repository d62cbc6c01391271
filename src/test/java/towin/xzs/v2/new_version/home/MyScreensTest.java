package towin.xzs.v2.new_version.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;

import android.app.Activity;
import android.content.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.new_version.attention.AttentionListActivity;
import towin.xzs.v2.new_version.bean.SettingBean;
import towin.xzs.v2.new_version.videolist.VideoListActivity;
import towin.xzs.v2.new_version.vip.VipShopActivity;

/** "Me": my profile and works, my likes, editing one profile field, my QR card. */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void setUp() {
        Backend.loggedIn();
        backend.server.clearRequests();
    }

    @After
    public void tearDown() { backend.server.clearReplies(); }

    @Test
    public void myPageShowsProfileAndWorksWithPictures() throws Exception {
        // integral 1500 is shown as 1.5k+, and my_view_total 88 is shown after its label; is_vip
        // is absent from this reply.
        backend.server.reply("/api/my", "{code:200,data:{user_id:9,nickname:'小明',integral:1500,my_view_total:'88'}}");
        // Three works: one with a video, one with a picture, one with neither; only the first two
        // may reach the list.
        backend.server.reply("/api/works/my", "{code:200,data:[{id:'1',video:'{BASE}files/video.mp4',images:[]},"
                + "{id:'2',images:['{BASE}files/banner_1.png']},{id:'3',images:[]}]}");
        NewMyActivity my = Robolectric.buildActivity(NewMyActivity.class).setup().get();
        RecyclerView works = my.findViewById(R.id.anm_work_list);
        // The adapter is set only once the works reply has been handled, so the counts below are
        // read after it.
        until(() -> works.getAdapter() != null);
        assertEquals("9", backend.server.lastRequest("/api/works/my").params.get("user_id"));
        assertEquals("小明", text(my, R.id.anm_name));
        assertEquals("果子 1.5k+", text(my, R.id.anm_gz_count));
        assertEquals("作品总浏览量 88", text(my, R.id.anm_view_count));
        assertEquals("申请vip", text(my, R.id.anm_vip_txt));
        assertEquals(2, works.getAdapter().getItemCount()); // the work with neither video nor picture is left out

        // The fans counter opens the follow screen with tab_fans true; the likes row and the VIP
        // row then open their own screens.
        my.findViewById(R.id.anm_lab3).performClick();
        Intent next = shadowOf(my).getNextStartedActivity();
        assertEquals(AttentionListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("tab_fans", false));
        my.findViewById(R.id.anm_bd1).performClick();
        assertEquals(MyPraiseActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
        my.findViewById(R.id.anm_vip_bd).performClick();
        assertEquals(VipShopActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myLikesListOpensAVideo() throws Exception {
        backend.server.reply("/api/works/my/praise", "{code:200,data:[{id:'31',user_id:'5',username:'小红',title:'跳舞',"
                + "type:2,video:'{BASE}files/video.mp4'}]}");
        MyPraiseActivity praise = Robolectric.buildActivity(MyPraiseActivity.class).setup().get();
        RecyclerView list = praise.findViewById(R.id.fnml_recycel);
        until(() -> list.getChildCount() > 0);
        // The likes list starts from page 1; tapping its type 2 work opens the video list with
        // that work's id.
        assertEquals("1", backend.server.lastRequest("/api/works/my/praise").params.get("page"));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(praise).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("id"));
    }

    @Test
    public void editFieldReturnsTrimmedTextAndItsName() {
        // defult is the starting text, and name is handed back with the result, as the get_name
        // check below shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewEditActivity.class)
                .putExtra("defult", "小明").putExtra("name", "nick_name").putExtra("title", "昵称");
        NewEditActivity edit = Robolectric.buildActivity(NewEditActivity.class, intent).setup().get();
        EditText box = edit.findViewById(R.id.ane_edit);
        assertEquals("小明", box.getText().toString());
        box.setText("   ");
        // A field holding only spaces disables the submit button.
        assertFalse(edit.findViewById(R.id.ane_comit).isEnabled());
        box.setText("小 明 明"); // spaces are filtered as typed
        assertEquals("小明明", box.getText().toString());
        edit.findViewById(R.id.ane_comit).performClick();
        Intent result = shadowOf(edit).getResultIntent();
        // check_result is given REQUEST_EDIT together with the code the screen set, and must
        // accept them for this result intent.
        assertTrue(NewEditActivity.check_result(NewEditActivity.REQUEST_EDIT, shadowOf(edit).getResultCode(), result));
        assertEquals("小明明/nick_name", NewEditActivity.get_string(result) + "/" + NewEditActivity.get_name(result));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void doneOnAClearedFieldReturnsNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewEditActivity.class)
                .putExtra("defult", "小明").putExtra("name", "nick_name").putExtra("title", "昵称");
        NewEditActivity edit = Robolectric.buildActivity(NewEditActivity.class, intent).setup().get();
        EditText box = edit.findViewById(R.id.ane_edit);
        box.setText("");
        // Done from the keyboard on an empty field must neither finish the screen nor set any
        // result.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(edit.isFinishing());
        assertNull(shadowOf(edit).getResultIntent());
    }

    @Test
    public void homepageAddressTakesNoChineseAndAtMost20() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewEditActivity.class)
                .putExtra("defult", "abc").putExtra("url_top", "https://x.cn/");
        NewEditActivity edit = Robolectric.buildActivity(NewEditActivity.class, intent).setup().get();
        EditText box = edit.findViewById(R.id.ane_edit);
        box.setText("ab中文cd");
        assertEquals("abcd", box.getText().toString());
        box.setText("abcdefghijklmnopqrstuvwxyz");
        assertEquals(20, box.length());
    }

    @Test
    public void qrCardShowsAndCopiesMyHomepage() {
        SettingBean bean = new Gson().fromJson("{nickname:'小明',url_prefix:'https://x.cn/',domain:'ming'}", SettingBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrActivity.class).putExtra("bean", bean);
        QrActivity qr = Robolectric.buildActivity(QrActivity.class, intent).setup().get();
        assertEquals("https://x.cn/ming", text(qr, R.id.nqr_url));
        assertNotNull(qr.<ImageView>findViewById(R.id.nqr_qr).getDrawable()); // the QR code
        qr.findViewById(R.id.nqr_url).performClick();
        // Clicking the address puts it on the clipboard as the first item of the primary clip.
        ClipboardManager clip = (ClipboardManager) qr.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://x.cn/ming", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
