/*
 * Drives MyWorksMainEditActivity under Robolectric and checks two things for each edit of a works
 * home: a request to /api/home/edit carries home_id 21 with the edited key and value, and the
 * screen then shows the new value. open() sets the edit reply and starts the activity from an
 * InfoBean parsed from JSON. clear() waits for outstanding replies before wiping replies and
 * recorded requests, because the backend is shared by every test of the class. assertEdited waits
 * for the latest home/edit request to carry the expected key, then compares home_id and value.
 */
package towin.xzs.v2.my_works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.my_works.bean.InfoBean;
import towin.xzs.v2.my_works.bean.PassBean;

/** Editing a works home: each field goes to home/edit as one key and value. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MyWorksMainEditTest {
    /**
     * One backend serves all tests of the class, so its replies and requests must be wiped after
     * each test.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * Built on the shared backend; the avatar test expects its first recorded key in oss.keys to
     * come back as the edit value.
     */
    @Rule
    public final OssStandIn oss = new OssStandIn(backend);
    /**
     * Holds the cropped picture that the avatar test returns from the crop screen.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();
    private Activity screen;

    @Before
    public void open() {
        Backend.loggedIn();
        // Set before the activity is built, so every edit in these tests gets the same code 200
        // reply.
        backend.server.reply("/api/home/edit", "{\"code\":200}");
        // sex 1 is the value the first test expects to read as 男, and show_school 0 means one tap
        // on the switch sends 1.
        InfoBean bean = new Gson().fromJson("{'name':'小明','sex':1,'introduce':'爱画画','url_prefix':'http://x.cn/',"
                + "'username':'xm','is_update':'0','show_school':0}", InfoBean.class);
        // home_id 21 is the value assertEdited expects in every edit request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWorksMainEditActivity.class)
                .putExtra("home_id", "21").putExtra("bean", bean).putExtra("share", new PassBean("t", "c", 0, null));
        // setup() runs create, start and resume, so the views exist when the tests click them.
        screen = Robolectric.buildActivity(MyWorksMainEditActivity.class, intent).setup().get();
    }

    @After
    public void clear() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
        // The wait comes first: wiping before it could let a late request of this test show up in
        // the next test's log.
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void editsNameSexAndSchoolShown() {
        // Before any edit, sex 1 from the bean shows as 男.
        assertEquals("男", text(R.id.mwe_sex));
        screen.findViewById(R.id.mwe_name_body).performClick();
        // The name row opens a dialog whose dl_edit field starts with the current name.
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText field = edit.findViewById(R.id.dl_edit);
        assertEquals("小明", field.getText().toString());
        field.setText("大明");
        // do_ok sends name=大明; the assert after it checks the label was redrawn too.
        edit.findViewById(R.id.do_ok).performClick();
        assertEdited("name", "大明");
        assertEquals("大明", text(R.id.mwe_name));

        screen.findViewById(R.id.mwe_sex_body).performClick();
        // dp_txt2 of the sex dialog sends 0, and the label turns to 女.
        ShadowDialog.getLatestDialog().findViewById(R.id.dp_txt2).performClick();
        assertEdited("sex", "0");
        assertEquals("女", text(R.id.mwe_sex));

        // show_school starts at 0, so this tap sends 1.
        screen.findViewById(R.id.mwe_showsc).performClick();
        assertEdited("show_school", "1");
        // After these edits the activity's result code is RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** "Show school" is kept: another edit redraws the screen and the switch stays on, with no "0" sent. */
    @Test
    public void schoolShownStaysOnAfterAnotherEdit() {
        // The switch is turned on first; the later intro edit must not send show_school again.
        screen.findViewById(R.id.mwe_showsc).performClick();
        assertEdited("show_school", "1");
        screen.findViewById(R.id.mwe_intro_body).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.dl_edit)).setText("爱唱歌");
        edit.findViewById(R.id.do_ok).performClick();
        // Waits for all replies, so the redraw after the intro edit has happened before the switch
        // is read.
        waitFor(Steps::answered);
        assertTrue(((ToggleButton) screen.findViewById(R.id.mwe_showsc)).isChecked());
        // Keeps only the recorded requests whose key is show_school; the list must be exactly
        // ["1"], so any second request, with 0 or 1, fails the test.
        assertEquals(Collections.singletonList("1"), backend.server.requests().stream()
                .filter(r -> "show_school".equals(r.params.get("key"))).map(r -> r.params.get("value"))
                .collect(Collectors.toList()));
        // The latest edit request is the intro one, so assertEdited finds key introduce.
        assertEdited("introduce", "爱唱歌");
    }

    /** The home address (username) may be changed once; after that a tap only copies the address. */
    @Test
    public void changesHomeAddressOnce() {
        screen.findViewById(R.id.mwe_www_body).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dp_txt2).performClick(); // edit
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.dl_edit)).setText("daming");
        edit.findViewById(R.id.do_ok).performClick();
        assertEdited("username", "daming");
        assertEquals("daming", text(R.id.mwe_www));

        // A second tap after the change leaves the edit dialog as the latest one, so no choice
        // dialog opened; the address is copied instead.
        screen.findViewById(R.id.mwe_www_body).performClick();
        assertSame(edit, ShadowDialog.getLatestDialog()); // no choice offered again
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://x.cn/daming", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadsNewAvatar() throws Exception {
        // The avatar row opens a choice dialog; dp_txt2 starts the album picker.
        screen.findViewById(R.id.mwe_img_body).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dp_txt2).performClick();
        Intent album = shadowOf(screen).getNextStartedActivity();
        // The album returns Steps.picked(1); the next started activity is the crop screen, which
        // must get Steps.IMG as its path.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, Steps.picked(1));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(Steps.IMG, crop.getStringExtra("path"));
        // The crop result with a file under tmp starts the upload; the home/edit request only
        // follows once it finishes.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, Steps.cropped(tmp.getRoot()));
        waitFor(() -> backend.server.lastRequest("/api/home/edit") != null); // after the upload
        // The avatar value is the first upload key with a leading slash.
        assertEdited("avatar", "/" + oss.keys.get(0));
    }

    /**
     * Earlier edits of the same test leave their own requests, so this waits until the latest
     * home/edit request has this key; only then are home_id and value read from it.
     */
    private void assertEdited(String key, String value) {
        waitFor(() -> backend.server.lastRequest("/api/home/edit") != null
                && key.equals(backend.server.lastRequest("/api/home/edit").params.get("key")));
        Map<String, String> sent = backend.server.lastRequest("/api/home/edit").params;
        assertEquals("21", sent.get("home_id"));
        assertEquals(value, sent.get("value"));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
