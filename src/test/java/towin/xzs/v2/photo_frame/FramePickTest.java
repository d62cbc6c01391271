/*
 * Covers the screens that lead to the editors. The frame selection screen goes either to the
 * two-place screen or, through album and crop, to the one-photo editor; the two-place screen goes
 * through the album to the two-photo editor. Each test queues a frame reply on the shared backend
 * and opens a screen with home_id 21 through open. It then consumes each started intent in turn,
 * feeds results back with receiveResult and checks the extras passed on. clear waits until
 * outstanding calls are answered and drops the queued replies so the next test starts empty.
 */
package towin.xzs.v2.photo_frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.IMG;
import static towin.xzs.v2.my_works.Steps.picked;
import static towin.xzs.v2.my_works.Steps.q;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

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

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.main.my.newview.CropImageHasRotaActivity;
import towin.xzs.v2.my_works.Steps;
import towin.xzs.v2.photo_frame.bean.BackgroundBean;
import towin.xzs.v2.photo_frame.bean.result.ConfigBean;

/** Choosing a photo frame: one photo (album, crop, frame editor) or a two-place frame (its photos, two-photo editor). */
@RunWith(RobolectricTestRunner.class)
public class FramePickTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void logIn() {
        Backend.loggedIn();
    }

    @After
    public void clear() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
        // Recorded requests are left in place, because these tests check only started intents,
        // never lastRequest.
        backend.server.clearReplies();
    }

    @Test
    public void onePhotoGoesThroughAlbumAndCropToFrameEditor() {
        // The config_v2 reply's data is the FRAMES config with an empty scene group plus an index
        // image, which the screen loads into fpm_bg.
        backend.server.reply("/api/frame/config_v2", "{\"code\":200,\"data\":" + q(FrameEditorTest.FRAMES
                + "'background':[{'name':'场景','image_list':[]}],'index':{'image':'{BASE}files/match_bg.png'}}") + "}");
        Activity screen = open(FramePhotoSelectActivity.class);
        waitFor(() -> ((ImageView) screen.findViewById(R.id.fpm_bg)).getDrawable() != null); // the frame config is in
        screen.findViewById(R.id.fpm_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dp_txt2).performClick(); // two photos
        // getNextStartedActivity removes the intent it returns, so the later calls see only the
        // album, crop and editor starts.
        Intent two = shadowOf(screen).getNextStartedActivity();
        assertEquals(FrameTwoPicActivity.class.getName(), two.getComponent().getClassName());
        // home_id is passed on from the extra that open set.
        assertEquals("21", two.getStringExtra("home_id"));

        screen.findViewById(R.id.fpm_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dp_txt1).performClick(); // one photo
        ShadowDialog.getLatestDialog().findViewById(R.id.dp_txt2).performClick(); // from the album
        Intent album = shadowOf(screen).getNextStartedActivity();
        // On the one-photo path the album may return only one photo.
        assertEquals(1, album.getIntExtra("max_count", 0));
        // Feeding back the picked(1) result makes the screen start the crop screen with that
        // photo's path, IMG.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, picked(1));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(CropImageHasRotaActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(IMG, crop.getStringExtra("path"));
        // The editor gets the crop result's path and not the album path.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("path", "/cache/crop.jpg"));
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(FramnePhotoMainAcitivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/cache/crop.jpg", editor.getStringExtra("path"));
        assertEquals("21", editor.getStringExtra("home_id"));
        // The forwarded config still has the two colours from FRAMES, so the parsed config_v2
        // reply reaches the editor.
        assertEquals(2, ((ConfigBean) editor.getSerializableExtra("config_bean")).getColors().size());
    }

    /** A frame asks for as many photos as it has places; the group shown is passed on. */
    @Test
    public void twoPlaceFrameAsksForTwoPhotos() {
        // %d sets the source; the two positions give the place two slots, and the album count
        // below follows from them.
        String place = "{'source':'s%d','position':[{'center_point_x':0.25},{'center_point_x':0.75}]}";
        // There are two groups, with sources s1 and s2, so their pages can be told apart.
        backend.server.reply("/api/frame/group", "{\"code\":200,\"data\":" + q(FrameEditorTest.FRAMES + "'background':["
                + "{'name':'双人','image_list':[" + String.format(place, 1) + "]},"
                + "{'name':'合影','image_list':[" + String.format(place, 2) + "]}]}") + "}");
        Activity screen = open(FrameTwoPicActivity.class);
        ViewPager pages = screen.findViewById(R.id.afi_viewpager);
        // Both pages must exist before the pager switches to the second one.
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() == 2);
        pages.setCurrentItem(1); // the second group
        // The second page's list must hold its single place row before that row's image can be
        // clicked.
        waitFor(() -> ((ViewGroup) ((ViewGroup) pages.getChildAt(1)).findViewById(R.id.i4ftc_list)).getChildCount() == 1);
        ((ViewGroup) pages.getChildAt(1)).findViewById(R.id.i4ca_img).performClick();
        Intent album = shadowOf(screen).getNextStartedActivity();
        // max_count equals the number of positions in the clicked place, and must_size is also
        // set.
        assertEquals(2, album.getIntExtra("max_count", 0));
        assertTrue(album.getBooleanExtra("must_size", false));

        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, picked(2));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null); // after the photos are compressed
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(FramnePhotoTwosAcitivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(2, editor.getStringArrayListExtra("paths").size());
        // group_position is the page shown (1), select_position is the row in it (0), and
        // select_bean is that row's place, whose source is s2.
        assertEquals(1, editor.getIntExtra("group_position", -1));
        assertEquals(0, editor.getIntExtra("select_position", -1));
        assertEquals("s2", ((BackgroundBean) editor.getSerializableExtra("select_bean")).getSource());
        assertEquals("21", editor.getStringExtra("home_id"));
    }

    /** A picked photo can no longer be read: the busy dialog closes and says so, the screen stays usable. */
    @Test
    public void unreadablePhotoDoesNotLeaveTheScreenBusy() {
        // A single group with one two-slot place.
        backend.server.reply("/api/frame/group", "{\"code\":200,\"data\":" + q(FrameEditorTest.FRAMES + "'background':["
                + "{'name':'双人','image_list':[{'source':'s1','position':[{'center_point_x':0.25},{'center_point_x':0.75}]}]}]}") + "}");
        Activity screen = open(FrameTwoPicActivity.class);
        ViewPager pages = screen.findViewById(R.id.afi_viewpager);
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() == 1
                && ((ViewGroup) pages.getChildAt(0).findViewById(R.id.i4ftc_list)).getChildCount() == 1);
        pages.getChildAt(0).findViewById(R.id.i4ca_img).performClick();
        Intent album = shadowOf(screen).getNextStartedActivity();
        Intent gone = picked(2);
        // The second picked photo is pointed at a path with an extra suffix, so no file exists
        // there.
        gone.<LocalMedia>getParcelableArrayListExtra("result_list").get(1).setPath(IMG + ".gone");
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, gone);
        // The latest dialog is the busy dialog, and the wait ends when the screen dismisses it
        // after failing to read the photo.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("图片处理失败！", ShadowToast.getTextOfLatestToast());
        // No editor is started after the failure.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Every screen opens with home_id 21, the value the tests then expect in the forwarded
     * intents.
     */
    private static Activity open(Class<? extends Activity> cls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("home_id", "21");
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
