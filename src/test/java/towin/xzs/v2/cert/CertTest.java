/*
 * Tests the certificate screens under Robolectric against a shared Backend server with canned
 * replies. The list screen loads the students, fetches certificates for the first one, and opens
 * the detail screen for a tapped certificate with its url, stage name and icon. Choosing another
 * student from a dialog fetches that student's certificates again. The detail screen asks for both
 * storage permissions when saving, shows a toast if either is denied, and once both are granted
 * writes one image into DCIM.
 */
package towin.xzs.v2.cert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;

/** Certificates: per student, per match; open one, save it to the phone. */
@RunWith(RobolectricTestRunner.class)
public class CertTest {
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * The server root comes from the xzs.server property, with a local default, so certificate
     * URLs point at the test server.
     */
    private static final String BASE = System.getProperty("xzs.server", "http://127.0.0.1:18080/");

    @Before
    public void login() {
        Backend.loggedIn();
    }

    @After
    public void clear() {
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void certificatesOfEachStudentOpenInDetail() throws Exception {
        // Two students; the list opens on the first, so the first certificate request carries
        // student_id 5.
        backend.server.reply("/api/v2/my/student", "{\"code\":200,\"data\":["
                + "{\"id\":5,\"name\":\"小明\",\"student_id\":\"S5\"},{\"id\":6,\"name\":\"小红\",\"student_id\":\"S6\"}]}");
        // One match with two certificates, shown as a count of 2 on its row.
        backend.server.reply("/api/v2/my/cert", "{\"code\":200,\"data\":[{\"match\":{\"name\":\"2024书法大赛\",\"logo\":\"\"},"
                + "\"cert\":[{\"url\":\"" + BASE + "files/card_1.png\",\"stage_name\":\"初赛\",\"stage_url\":\"s1.png\"},"
                + "{\"url\":\"" + BASE + "files/banner_1.png\",\"stage_name\":\"决赛\",\"stage_url\":\"s2.png\"}]}]}");
        CertListActivity list = Robolectric.buildActivity(CertListActivity.class).setup().get();
        RecyclerView certs = list.findViewById(R.id.certList);
        waitFor(() -> certs.getAdapter().getItemCount() > 0);
        assertEquals("5", backend.server.lastRequest("/api/v2/my/cert").params.get("student_id"));
        TextView student = list.findViewById(R.id.nameText);
        assertEquals(View.VISIBLE, student.getVisibility());
        assertEquals("小明", student.getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.noCertImg).getVisibility());
        certs.measure(1080, 1920);
        certs.layout(0, 0, 1080, 1920);
        View row = certs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2024书法大赛", ((TextView) row.findViewById(R.id.nameText)).getText().toString());
        assertEquals("共2张", ((TextView) row.findViewById(R.id.number_lab)).getText().toString());

        AdapterView<?> strip = row.findViewById(R.id.horizontalListView);
        // Position 1 is the second certificate; its url, stage_name and stage_url travel as the
        // extras url, name and icon.
        strip.performItemClick(null, 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CertDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(BASE + "files/banner_1.png", detail.getStringExtra("url"));
        assertEquals("决赛", detail.getStringExtra("name"));
        assertEquals("s2.png", detail.getStringExtra("icon"));

        // the other student: no certificates yet
        backend.server.reply("/api/v2/my/cert", "{\"code\":200,\"data\":[]}");
        student.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView names = ShadowDialog.getLatestDialog().findViewById(R.id.recycleList);
        names.measure(1080, 1920);
        names.layout(0, 0, 1080, 1920);
        // Position 1 in the student dialog is the second student; the empty reply shows the
        // no-certificate image and empties the list.
        names.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.stuName).performClick();
        waitFor(() -> list.findViewById(R.id.noCertImg).getVisibility() == View.VISIBLE);
        assertEquals("6", backend.server.lastRequest("/api/v2/my/cert").params.get("student_id"));
        assertEquals("小红", student.getText().toString());
        assertEquals(0, certs.getAdapter().getItemCount());
    }

    @Test
    public void savingNeedsStoragePermission() throws Exception {
        // DCIM is created first because the test looks for the saved image there.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertDetailActivity.class)
                .putExtra("url", BASE + "files/card_1.png").putExtra("name", "初赛").putExtra("icon", BASE + "files/org_avatar.png");
        CertDetailActivity detail = Robolectric.buildActivity(CertDetailActivity.class, intent).setup().get();
        assertEquals("初赛", ((TextView) detail.findViewById(R.id.nameText)).getText().toString());
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Save asks for write and then read permission, in that order.
        detail.findViewById(R.id.downLoad).performClick();
        assertEquals(Arrays.asList(storage), Arrays.asList(shadowOf(detail).getLastRequestedPermission().requestedPermissions));
        // Request code 102 is passed straight in; one denied permission is enough to get the
        // toast.
        detail.onRequestPermissionsResult(102, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("请开启读写权限！", ShadowToast.getTextOfLatestToast());

        // Granted on the application as well, so the activity's own permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        detail.onRequestPermissionsResult(102, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one file named zs…jpg is expected.
        File[] saved = dcim.listFiles((d, n) -> n.startsWith("zs") && n.endsWith(".jpg"));
        assertEquals(1, saved.length);
    }
}
