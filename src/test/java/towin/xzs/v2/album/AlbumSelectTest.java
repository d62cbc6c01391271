/*
 * Runs the album picker under Robolectric against a content provider registered under the
 * media-store authority, which answers every query with the static ROWS table. Before each test,
 * mediaOnDevice creates three empty picture files in the cache directory, fills ROWS (one row
 * names a file that is never created) and grants the storage permissions. open launches the picker
 * through its static starters, builds it from the captured intent and lays out its grid; tick
 * clicks one cell's select control and drains the main looper. The tests check pick order and the
 * selection limit, grouping by folder, and the minimum count in must-size mode.
 */
package towin.xzs.v2.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.album.entity.LocalMedia;

/** Pick pictures from the device's media store and hand them back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class AlbumSelectTest {
    /**
     * Static because Robolectric creates the provider itself, so the provider can reach the test's
     * rows only through shared static state; it is refilled before every test.
     */
    static final List<Object[]> ROWS = new ArrayList<>();

    /** The device's media store: rows of _id, _data, bucket_display_name. */
    public static class MediaStoreProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Builds the cursor from whatever projection the caller asks for and ignores the
            // selection and sort order. Each row array must have as many values as the projection
            // has columns, or MatrixCursor.addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) cursor.addRow(row);
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Paths of the three pictures that really exist, set anew before each test and compared with
     * the paths the picker returns.
     */
    private String a, b, c;

    @Before
    public void mediaOnDevice() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        a = picture(dir, "DCIM/Camera/a.jpg");
        b = picture(dir, "DCIM/Camera/b.jpg");
        c = picture(dir, "Pictures/Screenshots/c.png");
        // Cleared first so rows from an earlier test are not shown twice.
        ROWS.clear();
        // Rows go in as c, b, deleted, a; with the missing file left out, the tests treat grid
        // positions 1, 2 and 3 as c, b and a, after the camera cell at 0.
        ROWS.add(new Object[]{3, c, "Screenshots"});
        ROWS.add(new Object[]{2, b, "Camera"});
        // No file is ever created at this path, so this row is expected to be dropped from the
        // grid and from the folder counts.
        ROWS.add(new Object[]{9, new File(dir, "deleted.jpg").getPath(), "Camera"});
        ROWS.add(new Object[]{1, a, "Camera"});
        // Registering under MediaStore.AUTHORITY sends the activity's media-store queries to
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Creates an empty file, including its parent folders; the picker only needs the file to
     * exist.
     */
    private static String picture(File dir, String name) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f.getPath();
    }

    /** Opens the picker as a caller does; returns it once the grid shows the camera cell plus the pictures. */
    private AlbumSelectActivity open(boolean mustSize, int max) throws InterruptedException {
        // A plain set-up Activity acts as the caller, so its shadow records the
        // startActivityForResult call and nothing is launched.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        if (mustSize) AlbumSelectActivity.start_must_size(caller, max, false);
        else AlbumSelectActivity.start(caller, max, false);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(AlbumBase.ALBUM_SELECT_REQUEST, started.requestCode);
        // Built from the captured intent so the extras set by the starter (the maximum and the
        // must-size flag) reach the picker.
        AlbumSelectActivity album = Robolectric.buildActivity(AlbumSelectActivity.class, started.intent).setup().get();
        RecyclerView grid = album.findViewById(R.id.alb_list);
        // The camera cell is present from the start, so a count above 1 means the pictures have
        // loaded.
        waitFor(() -> grid.getAdapter().getItemCount() > 1);
        // Without a measure and layout pass, findViewHolderForAdapterPosition returns null and
        // tick would fail.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        return album;
    }

    /**
     * Clicks the cell's select view rather than the cell itself; idling afterwards applies posted
     * updates such as the send label and toasts before the caller asserts.
     */
    private static void tick(AlbumSelectActivity album, int position) {
        RecyclerView grid = album.findViewById(R.id.alb_list);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.albi4_v_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenPicturesComeBackInPickOrder() throws Exception {
        AlbumSelectActivity album = open(false, 2);
        RecyclerView grid = album.findViewById(R.id.alb_list);
        // camera cell + the three pictures that exist, newest first; the deleted file is left out
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("全部图片", ((TextView) album.findViewById(R.id.alb_title_text)).getText().toString());
        TextView send = album.findViewById(R.id.alb_comit);
        // Send stays disabled until at least one picture is ticked.
        assertFalse(send.isEnabled());

        // With a limit of 2: ticking a (position 3) and then c (position 1) fills the selection;
        // ticking b is refused with the limit toast; ticking c again removes it, and b then takes
        // its place. The result therefore lists a before b, following pick order rather than grid
        // order.
        tick(album, 3);
        tick(album, 1);
        assertEquals("发送(2/2)", send.getText().toString());
        tick(album, 2);
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        tick(album, 1);
        tick(album, 2);
        assertEquals("发送(2/2)", send.getText().toString());

        send.performClick();
        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        Intent result = shadowOf(album).getResultIntent();
        // check_result_from validates the request code, the result code and the intent together
        // before get_result_list reads the pictures.
        assertTrue(AlbumBase.check_result_from(AlbumBase.ALBUM_SELECT_REQUEST, Activity.RESULT_OK, result));
        List<String> paths = new ArrayList<>();
        for (LocalMedia m : AlbumBase.get_result_list(result)) paths.add(m.getPath());
        assertEquals(Arrays.asList(a, b), paths);
    }

    @Test
    public void foldersGroupPicturesByBucket() throws Exception {
        // A limit of 9 keeps the selection limit out of the way; clicking the title opens the
        // folder list.
        AlbumSelectActivity album = open(false, 9);
        album.findViewById(R.id.alb_title).performClick();
        RecyclerView folders = album.findViewById(R.id.alb_list_4_folder);
        // Three entries although the rows name only two buckets; position 2 is Camera, and its
        // count of 2 leaves out the missing file.
        assertEquals(3, folders.getAdapter().getItemCount());
        folders.measure(1080, 1920);
        folders.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder camera = folders.findViewHolderForAdapterPosition(2);
        assertEquals("Camera", ((TextView) camera.itemView.findViewById(R.id.albi4g_txt)).getText().toString());
        assertEquals("(2)", ((TextView) camera.itemView.findViewById(R.id.albi4g_txt2)).getText().toString());
        camera.itemView.performClick();
        assertEquals("Camera", ((TextView) album.findViewById(R.id.alb_title_text)).getText().toString());
        // After choosing Camera, the grid holds the camera cell plus Camera's two pictures.
        assertEquals(3, ((RecyclerView) album.findViewById(R.id.alb_list)).getAdapter().getItemCount());
    }

    @Test
    public void mustSizeRefusesFewerThanAsked() throws Exception {
        // Must-size mode with 3 requested: two ticks are not enough, so send shows a toast and the
        // picker stays open.
        AlbumSelectActivity album = open(true, 3);
        tick(album, 1);
        tick(album, 2);
        album.findViewById(R.id.alb_comit).performClick();
        assertEquals("请至少选择3图片", ShadowToast.getTextOfLatestToast());
        assertFalse(album.isFinishing());
    }
}
