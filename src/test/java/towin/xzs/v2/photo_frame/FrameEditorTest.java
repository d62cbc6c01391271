/*
 * Drives the one-photo and two-photo frame editors under Robolectric with native graphics. Each
 * test parses a frame config from JSON, starts an editor with it and waits until every photo view
 * has scaled its image. It then picks a scene or a colour and calls saveAndPublish. saveAndPublish
 * saves at 700 px, reads the saved JPEG from the path given in the toast, and checks the picture's
 * width and corner colour. It then publishes and checks that the commit request carries home_id 21
 * and the n-th key recorded by the oss rule. The class-wide backend is shared, so allowStorage
 * queues the commit reply before each test and clear empties replies and requests after it.
 */
package towin.xzs.v2.photo_frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.IMG;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;

import com.google.gson.Gson;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.my_works.OssStandIn;
import towin.xzs.v2.my_works.Steps;
import towin.xzs.v2.photo_frame.bean.BackgroundBean;
import towin.xzs.v2.photo_frame.bean.result.Config2Bean;
import towin.xzs.v2.photo_frame.bean.result.ConfigBean;
import towin.xzs.v2.photo_frame.view.SingleTouchView;

/** The frame editors: a scene or a colour behind the framed photo(s), the composed picture saved, then published. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FrameEditorTest {
    /**
     * One backend serves the whole class, so anything a test queues or records stays there until
     * clear removes it.
     */
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * The rule is built on the shared backend; saveAndPublish reads its keys list and expects the
     * n-th entry as the image path of the n-th publish.
     */
    @Rule
    public final OssStandIn oss = new OssStandIn(backend);
    /**
     * Both images are files under Constants.Url.BASE; sceneCorner reads a file with the same name
     * from stubs/server/data/files to get the scene's expected corner colour.
     */
    private static final String PIECE = Constants.Url.BASE + "files/menu_1.png", SCENE = Constants.Url.BASE + "files/banner_2.png";
    /** A frame made of eight pieces, and the start of a frame config that has it and two colours. */
    static final String FRAME = ("{'top':'P','topleft':'P','left':'P','topright':'P','right':'P','bottomleft':'P',"
            + "'bottom':'P','bottomright':'P'}").replace("'P'", "'" + PIECE + "'");
    /**
     * The JSON is left open after the colours entry, so each test appends its own background list
     * and the closing brace; Gson's fromJson on a string parses leniently, which is why the single
     * quotes work.
     */
    static final String FRAMES = "{'effect':[{'name':'经典','image_list':[" + FRAME + "]}],'colors':['#FF7A2E','#3F8CFF'],";
    /**
     * This is the second entry of the colours list, so it is the corner colour expected after the
     * colour row at index 2 is picked.
     */
    private static final int BLUE = Color.parseColor("#3F8CFF");

    @Before
    public void allowStorage() {
        Backend.loggedIn();
        // Both storage permissions are granted so that saving the composed picture to external
        // storage is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // DCIM is created under the emulated external storage before any save happens.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        // One commit reply is queued per test, and both publishes in a test are answered with it.
        backend.server.reply("/api/home/commit", "{\"code\":200}");
    }

    @After
    public void clear() {
        Steps.waitFor(Steps::answered); // no reply of this test arrives in the next one
        // Dropping replies and recorded requests means lastRequest in the next test sees only that
        // test's own calls.
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    /** One photo: pick the scene, save at 700 px, publish; pick a colour, save, publish: each time the new picture. */
    @Test
    public void savesFramedPhotoOnSceneOrColourAndPublishesIt() throws IOException {
        // The background group holds a single scene image, which becomes row 1 of the scene list
        // after the leading "none" row.
        ConfigBean config = new Gson().fromJson(FRAMES + "'background':[{'name':'场景','image_list':[{'source':'" + SCENE + "'}]}]}",
                ConfigBean.class);
        // home_id 21 travels with the intent, and saveAndPublish later expects it as the commit's
        // home_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FramnePhotoMainAcitivity.class)
                .putExtra("path", IMG).putExtra("config_bean", config).putExtra("home_id", "21");
        // setup() takes the activity through create, start and resume, so its views exist for the
        // lookups that follow.
        Activity screen = Robolectric.buildActivity(FramnePhotoMainAcitivity.class, intent).setup().get();
        SingleTouchView photo = screen.findViewById(R.id.afi_tview);
        waitFor(() -> photo.getImageScale() != 1f); // the photo is in place
        // the scene (its list starts with "none"), then the second colour (its list starts with "transparent")
        pick(screen, R.id.afi_frame2_list, 1);
        // This is the first save, so the first upload key is expected, and the corner must match
        // the scene file's pixel at (3,3).
        saveAndPublish(screen, 1, sceneCorner());
        pick(screen, R.id.afi_frame3_list, 2);
        // The second save must publish the second upload key, and its corner must now be BLUE
        // instead of the scene.
        saveAndPublish(screen, 2, BLUE);
    }

    /** Two photos in the places of a two-place frame, on the frame's scene, then on a colour. */
    @Test
    public void savesTwoPhotoPictureAndPublishesIt() throws IOException {
        // One place holds the scene, the frame and two photo positions centred at 0.25 and 0.75 of
        // the width, each 0.4 wide and 0.3 tall; the same JSON goes into the config and into
        // select_bean.
        String place = "{'source':'" + SCENE + "','effect':" + FRAME + ",'position':[{'center_point_x':0.25,"
                + "'center_point_y':0.5,'size_width':0.4,'size_height':0.3},{'center_point_x':0.75,'center_point_y':0.5,"
                + "'size_width':0.4,'size_height':0.3}]}";
        Gson gson = new Gson();
        Config2Bean config = gson.fromJson(FRAMES + "'background':[{'name':'双人','image_list':[" + place + "]}]}", Config2Bean.class);
        // select_position and group_position 0 both point at this place, the only one in the only
        // group.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FramnePhotoTwosAcitivity.class)
                .putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(IMG, IMG))).putExtra("config_bean", config)
                .putExtra("home_id", "21").putExtra("select_position", 0).putExtra("group_position", 0)
                .putExtra("select_bean", gson.fromJson(place, BackgroundBean.class));
        Activity screen = Robolectric.buildActivity(FramnePhotoTwosAcitivity.class, intent).setup().get();
        ViewGroup photos = screen.findViewById(R.id.afi_tv_body);
        // The body holds one SingleTouchView for each of the two paths.
        assertEquals(2, photos.getChildCount());
        waitFor(() -> ((SingleTouchView) photos.getChildAt(0)).getImageScale() != 1f
                && ((SingleTouchView) photos.getChildAt(1)).getImageScale() != 1f);
        // The first save comes before any pick, because the selected place already carries the
        // scene, so its corner must show the scene colour.
        saveAndPublish(screen, 1, sceneCorner());
        pick(screen, R.id.afi_frame3_list, 2);
        saveAndPublish(screen, 2, BLUE);
    }

    /**
     * Clicks the background view inside the i-th child of the given list, so that row must already
     * be laid out.
     */
    private static void pick(Activity screen, int list, int i) {
        ((ViewGroup) screen.findViewById(list)).getChildAt(i).findViewById(R.id.i4f_bg).performClick();
    }

    /** Saves at 700 px (its corner has the given colour), publishes it: home/commit gets the n-th upload. */
    private void saveAndPublish(Activity screen, int n, int corner) throws IOException {
        // Resetting the toasts stops the wait below from matching the save toast of an earlier
        // call.
        ShadowToast.reset();
        screen.findViewById(R.id.afi_comit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dp_txt1).performClick(); // 700 px
        // String.valueOf turns a missing toast into "null", so the check keeps polling instead of
        // throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片以保存到："));
        // Whatever follows the fixed prefix in the toast text is the path of the saved file.
        byte[] jpeg = Files.readAllBytes(Paths.get(ShadowToast.getTextOfLatestToast().substring("图片以保存到：".length())));
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(700, saved.getWidth());
        // The pixel at (3,3) passes when the red, green and blue differences add up to less than
        // 30, which allows for JPEG loss; for example, 3F8CFF against 418AFC gives 2+2+3 = 7. On
        // failure the message shows the pixel in hex.
        int c = saved.getPixel(3, 3);
        assertTrue(Integer.toHexString(c), Math.abs(Color.red(corner) - Color.red(c)) + Math.abs(Color.green(corner)
                - Color.green(c)) + Math.abs(Color.blue(corner) - Color.blue(c)) < 30);

        ShadowDialog.getLatestDialog().findViewById(R.id.do_ok).performClick(); // publish
        // The wait ends on the publish toast, which comes after the commit request has been
        // answered.
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("21", backend.server.lastRequest("/api/home/commit").params.get("home_id"));
        // The images parameter must be the n-th recorded key with a leading slash, which proves
        // the publish sent the picture just uploaded and not the previous one.
        assertEquals("/" + oss.keys.get(n - 1), backend.server.lastRequest("/api/home/commit").params.get("images"));
    }

    /**
     * Decodes the scene file from disk and samples the same (3,3) spot that saveAndPublish checks.
     */
    private static int sceneCorner() throws IOException {
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/data/files/banner_2.png"));
        return BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(3, 3);
    }
}
