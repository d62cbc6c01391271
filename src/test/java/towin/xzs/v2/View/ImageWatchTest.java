/*
 * Opens ImageWatchActivity as callers do, through its static start methods on a host activity,
 * then builds the viewer from the intent the shadow recorded and drives it with synthetic touch
 * events. The clock field gives each event a later time, since the pull and tap handling read
 * event times; press, tap, drag and pinch all advance it. Result intents are read back with paths,
 * and each page dot is told apart by the drawable resource its tag view's background was created
 * from.
 */
package towin.xzs.v2.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import towin.xzs.v2.R;
import towin.xzs.v2.View.watch.PhotoView;
import towin.xzs.v2.View.watch.view.ImageWatchActivity;
import towin.xzs.v2.View.watch.view.PullBackLayout;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.dialog.Ui;

/** The picture viewer: page dots, delete with the rest handed back, pull down to close, zoom within limits. */
@RunWith(RobolectricTestRunner.class)
public class ImageWatchTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own host and clock starts
     * at 0.
     */
    private final Activity host = Ui.host();
    /**
     * Milliseconds added to the down time of synthetic events; it only grows, so each event is
     * later than the one before.
     */
    private long clock;

    @Test
    public void deletingPicturesHandsBackWhatIsLeft() {
        // Position 1 opens on the middle item, so its dot is the selected one.
        ImageWatchActivity.startHasDelet(host, 1, items("a.png", "b.mp4", "c.png"));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ImageWatchActivity viewer = Robolectric.buildActivity(ImageWatchActivity.class, started.intent).setup().get();
        ViewGroup dots = viewer.findViewById(R.id.iw_selecter);
        assertEquals(3, dots.getChildCount());
        assertEquals(R.drawable.shape_circle_select, dot(dots, 1));
        assertEquals(R.drawable.shape_circle_unselect, dot(dots, 0));
        ViewPager pager = viewer.findViewById(R.id.iw_viewpager);
        assertEquals(1, pager.getCurrentItem());

        // Deleting the shown item sets the remaining list as the result at once, while the viewer
        // stays open.
        Ui.tap(viewer.findViewById(R.id.iw_delet));
        Intent result = shadowOf(viewer).getResultIntent();
        // checkOnResult must accept the request code the viewer was started with and the result
        // code it set.
        assertTrue(ImageWatchActivity.checkOnResult(started.requestCode, shadowOf(viewer).getResultCode(), result));
        assertEquals(Arrays.asList("a.png", "c.png"), paths(result));
        assertFalse(viewer.isFinishing());
        Ui.tap(viewer.findViewById(R.id.iw_delet));
        // Deleting the last item leaves an empty list as result and finishes the viewer.
        Ui.tap(viewer.findViewById(R.id.iw_delet)); // the last one
        assertEquals(new ArrayList<String>(), paths(shadowOf(viewer).getResultIntent()));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void afterADeleteTheDotsMatchThePicturesLeftAndTheFirstIsSelected() {
        ImageWatchActivity.startHasDelet(host, 1, items("a.png", "b.png", "c.png"));
        ImageWatchActivity viewer = Robolectric.buildActivity(ImageWatchActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        ViewGroup dots = viewer.findViewById(R.id.iw_selecter);
        Ui.tap(viewer.findViewById(R.id.iw_delet));
        // After deleting the middle item the pager goes back to page 0.
        assertEquals(0, ((ViewPager) viewer.findViewById(R.id.iw_viewpager)).getCurrentItem());
        assertEquals(2, dots.getChildCount());
        assertEquals(R.drawable.shape_circle_select, dot(dots, 0));
        assertEquals(R.drawable.shape_circle_unselect, dot(dots, 1));
        Ui.tap(viewer.findViewById(R.id.iw_delet));
        assertEquals(View.GONE, dots.getVisibility()); // one picture left: no dots
    }

    @Test
    public void pullingFarEnoughClosesTheViewerAndAShortPullDoesNot() {
        // With one item and false as the last argument, the viewer hides both the dots and the
        // delete button.
        ImageWatchActivity.start(host, 0, items("a.png"), false);
        ImageWatchActivity viewer = Robolectric.buildActivity(ImageWatchActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(View.GONE, viewer.findViewById(R.id.iw_selecter).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.iw_delet).getVisibility());
        PullBackLayout pull = viewer.findViewById(R.id.pullbody);
        View content = pull.getChildAt(0);
        // A pull of 20% of the height springs back: once settled the content is at top 0 and the
        // viewer stays open; 45% finishes it.
        drag(pull, 0.2f);
        settle(pull, viewer);
        assertEquals(0, content.getTop());
        assertFalse(viewer.isFinishing());
        drag(pull, 0.45f);
        settle(pull, viewer);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerOpenedFromAPictureFadesWhilePulledAndClosesOnRelease() {
        View picture = new View(host);
        // Opened from a view, the layout's alpha follows the pull: after each 5% step it equals 1
        // minus the content's top over the height.
        ImageWatchActivity.start(host, 0, items("a.png"), picture);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        ImageWatchActivity viewer = Robolectric.buildActivity(ImageWatchActivity.class, intent).setup().get();
        PullBackLayout pull = viewer.findViewById(R.id.pullbody);
        float y = grab(pull);
        for (int i = 0; i < 3; i++) {
            press(pull, MotionEvent.ACTION_MOVE, 100, y += pull.getHeight() * 0.05f);
            float progress = (float) pull.getChildAt(0).getTop() / pull.getHeight();
            assertTrue(progress > 0);
            assertEquals(1 - progress, pull.getAlpha(), 0.001f);
        }
        // The extra 30% takes the pull to about 45%, past where alpha stops at 0.75.
        press(pull, MotionEvent.ACTION_MOVE, 100, y += pull.getHeight() * 0.3f);
        assertEquals(0.75f, pull.getAlpha(), 0.001f); // never fades further
        // A 300 ms gap before the lift, so the release carries almost no speed; the viewer still
        // finishes.
        clock += 300;
        press(pull, MotionEvent.ACTION_UP, 100, y);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void zoomStaysBetweenFitAndThreeTimes() {
        // A 400 x 400 view holding a 200 x 100 bitmap: fitting its width gives scale 2, so three
        // times the fit is scale 6.
        PhotoView photo = new PhotoView(host);
        FrameLayout screen = new FrameLayout(host);
        screen.addView(photo, 400, 400);
        host.setContentView(screen);
        photo.layout(0, 0, 400, 400);
        photo.setImageDrawable(new BitmapDrawable(host.getResources(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        List<String> clicks = new ArrayList<>();
        photo.setOnClickListener(v -> clicks.add("click"));
        assertEquals(2f, scale(photo), 0.01f); // fitted: 200 px wide in 400

        // Two taps 170 ms apart make a double tap, which doubles the fitted scale to 4.
        tap(photo);
        tap(photo);
        assertEquals(4f, scale(photo), 0.01f); // double tap: 2x
        // A second of looper time keeps this pair apart from the earlier taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(photo);
        tap(photo);
        assertEquals(2f, scale(photo), 0.01f); // and back

        // The span grows 32-fold, yet the scale stops at 6.
        pinch(photo, 100, 200, 400, 800, 1600, 3200);
        assertEquals(6f, scale(photo), 0.01f); // at most 3x
        // Shrinking the span from 1600 to 200 brings the scale back to the fit, 2.
        pinch(photo, 1600, 800, 400, 200);
        assertEquals(2f, scale(photo), 0.01f); // never below the fit

        // Up to here no click has been delivered by the double taps or pinches; one lone tap
        // followed by a second of idle delivers exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(new ArrayList<String>(), clicks);
        tap(photo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("click"), clicks); // a single tap (closes the viewer there)
    }

    /**
     * One Item per path, the second argument true only for paths ending in .mp4.
     */
    private static List<Item> items(String... paths) {
        List<Item> items = new ArrayList<>();
        for (String path : paths) {
            items.add(new Item(path, path.endsWith(".mp4")));
        }
        return items;
    }

    @SuppressWarnings("unchecked")
    private static List<String> paths(Intent result) {
        List<String> paths = new ArrayList<>();
        for (Item item : (List<Item>) result.getSerializableExtra("list")) {
            paths.add(item.getPath());
        }
        return paths;
    }

    private static int dot(ViewGroup dots, int position) {
        // Each dot holds a vtag child; the resource its background came from tells selected from
        // unselected.
        return shadowOf(dots.getChildAt(position).findViewById(R.id.vtag).getBackground()).getCreatedFromResId();
    }

    /** Puts a finger down near the top and moves it past the point where the pull starts; the finger's y. */
    private float grab(PullBackLayout pull) {
        press(pull, MotionEvent.ACTION_DOWN, 100, pull.getHeight() * 0.1f);
        float y = pull.getHeight() * 0.4f;
        press(pull, MotionEvent.ACTION_MOVE, 100, y);
        // The first move only passes the start point without moving the content, so later moves
        // pull from top 0.
        assertEquals(0, pull.getChildAt(0).getTop());
        return y;
    }

    /** Pulls the content down by the share of the height, holds, lets go. */
    private void drag(PullBackLayout pull, float share) {
        float y = grab(pull);
        // Ten equal steps 20 ms apart instead of one jump, so the content follows the finger step
        // by step.
        for (int i = 1; i <= 10; i++) {
            press(pull, MotionEvent.ACTION_MOVE, 100, y + pull.getHeight() * share * i / 10);
        }
        assertEquals(pull.getHeight() * share, pull.getChildAt(0).getTop(), 10); // the content follows the finger
        clock += 300;
        // One more move at the same place after the 300 ms gap, then the lift there.
        press(pull, MotionEvent.ACTION_MOVE, 100, y + pull.getHeight() * share);
        press(pull, MotionEvent.ACTION_UP, 100, y + pull.getHeight() * share);
    }

    /**
     * Each round advances 16 ms of looper time and calls computeScroll, as a drawn frame would
     * while the content animates; at most 100 rounds, 1.6 s, ending early once the viewer is
     * finishing.
     */
    private static void settle(PullBackLayout pull, Activity viewer) {
        for (int i = 0; i < 100 && !viewer.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pull.computeScroll();
        }
    }

    private void press(View view, int action, float x, float y) {
        // Every event has the current uptime as down time and clock ms later as event time, so
        // successive events are spaced by 20 ms or more.
        long down = SystemClock.uptimeMillis();
        clock += 20;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + clock, action, x, y, 0));
    }

    private void tap(View view) {
        // 150 ms before each tap and 20 ms per event put a second tap's down 170 ms after the
        // first tap's up.
        clock += 150;
        press(view, MotionEvent.ACTION_DOWN, 200, 200);
        press(view, MotionEvent.ACTION_UP, 200, 200);
    }

    /** Two fingers about the centre, their distance going through the spans. */
    private void pinch(View view, int... spans) {
        // Down time 1000 ms ahead, so this gesture starts well after any earlier one.
        long down = SystemClock.uptimeMillis() + (clock += 1000);
        view.dispatchTouchEvent(fingers(down, MotionEvent.ACTION_DOWN, 1, spans[0]));
        int pointerShift = MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Index 1 shifted into the action marks the second finger as the one going down.
        view.dispatchTouchEvent(fingers(down, MotionEvent.ACTION_POINTER_DOWN | (1 << pointerShift), 2, spans[0]));
        for (int span : spans) {
            // Each span becomes one two-finger move, its time kept within a second of down by the
            // modulo.
            view.dispatchTouchEvent(fingers(down + (clock += 20) % 1000, MotionEvent.ACTION_MOVE, 2, span));
        }
        int last = spans[spans.length - 1];
        view.dispatchTouchEvent(fingers(down + 900, MotionEvent.ACTION_POINTER_UP | (1 << pointerShift), 2, last));
        view.dispatchTouchEvent(fingers(down + 950, MotionEvent.ACTION_UP, 1, last));
    }

    /**
     * The pointers sit half the span to each side of x 200, so their distance is span and the
     * focus stays at 200, 200, the centre of the 400 px view.
     */
    private static MotionEvent fingers(long time, int action, int count, int span) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 200 + (i == 0 ? -span / 2f : span / 2f);
            coords[i].y = 200;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(time, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Reads the horizontal scale from the nine-value image matrix.
     */
    private static float scale(PhotoView photo) {
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }
}
