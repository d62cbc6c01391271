/*
 * Checks the adapters that show pictures picked for an upload. UploadAdapter shows an add tile
 * while it is below its limit; PicGridAdapter reports taps. The PicDelete recorder logs each
 * callback into got, so the tests compare whole call sequences.
 */
package towin.xzs.v2.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import towin.xzs.v2.R;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.dialog.Ui;
import towin.xzs.v2.listener.PicDelete;

/** The picked pictures of an upload: an add tile while there is room, delete, and taps to see one big. */
@RunWith(RobolectricTestRunner.class)
public class PickedMediaAdaptersTest {
    private final Activity host = Ui.host();
    private final FrameLayout parent = new FrameLayout(host);
    private final List<String> got = new ArrayList<>();
    private final PicDelete picDelete = new PicDelete() {
        public void addPic() { got.add("add"); }
        public void onClose(int position) { got.add("close" + position); }
        public void onShowBig(int position) { got.add("big" + position); }
    };

    @Test
    public void addTileStaysUntilTheLimitAndComesBackAfterADelete() {
        // Limit 3 with one picture: the picture plus one add tile gives a count of 2, and
        // getNoAddCount is the room left, 3 - 1 = 2.
        UploadAdapter adapter = new UploadAdapter(host, media("a"), 3, picDelete);
        assertEquals(2, adapter.getCount());
        assertEquals(2, adapter.getNoAddCount());
        // Position 1, just past the last picture, is the add tile: its add view shows and the
        // picture body is hidden.
        View tile = adapter.getView(1, null, parent);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.up_img_add).getVisibility());
        assertEquals(View.GONE, tile.findViewById(R.id.up_img_body).getVisibility());
        tile.findViewById(R.id.up_img_add).performClick();

        // With true, b and c are placed after a, three pictures in all.
        adapter.updateList(media("b", "c"), true);
        assertEquals(3, adapter.getCount()); // full: no add tile
        // The room left is now 3 - 3 = 0.
        assertEquals(0, adapter.getNoAddCount());
        adapter.getView(2, null, parent).findViewById(R.id.image).performClick();
        // Deleting b is handled inside the adapter; got shows no close callback for it.
        adapter.getView(1, null, parent).findViewById(R.id.up_img_delet).performClick();
        assertEquals(Arrays.asList("a", "c"), paths(adapter.getRealMediaList()));
        assertEquals(3, adapter.getCount());
        // After the delete there is room again, so the add tile returns at position 2.
        assertEquals(View.VISIBLE, adapter.getView(2, null, parent).findViewById(R.id.up_img_add).getVisibility());
        assertEquals(Arrays.asList("add", "big2"), got);
    }

    @Test
    public void pictureGridReportsWhichPictureWasTapped() {
        // PicGridAdapter takes the picture library's LocalMedia, not the app's own class.
        PicGridAdapter adapter = new PicGridAdapter(host, Arrays.asList(
                new com.luck.picture.lib.entity.LocalMedia("a", 0), new com.luck.picture.lib.entity.LocalMedia("b", 0)), picDelete);
        View second = adapter.getView(1, null, parent);
        second.findViewById(R.id.image).performClick();
        // Both the image and the close button report the tile's position, 1.
        second.findViewById(R.id.closeBtn).performClick();
        assertEquals(Arrays.asList("big1", "close1"), got);
    }

    /**
     * Builds the app's LocalMedia with only the path set.
     */
    private static ArrayList<LocalMedia> media(String... paths) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            list.add(media);
        }
        return list;
    }

    private static List<String> paths(List<LocalMedia> list) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : list) {
            paths.add(media.getPath());
        }
        return paths;
    }
}
