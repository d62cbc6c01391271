/*
 * Builds each custom view directly in a shared host activity, sizes it with fixed measure specs or
 * layout, and feeds it synthetic touch events before checking the outcome. The got list collects
 * callback names from the record button and the title bar, and assertions compare its whole
 * content in order. swipeLeft and press send events stamped with the current uptime, and Ui.idle
 * lets posted work and animations run before a check.
 */
package towin.xzs.v2.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import towin.xzs.v2.R;
import towin.xzs.v2.dialog.Ui;

/** Pagers that must not swipe, views that size themselves by a rule, the hold-to-record button, the title bar. */
@RunWith(RobolectricTestRunner.class)
public class PagersAndMeasuresTest {
    private final Activity host = Ui.host();
    /**
     * Callback log, fresh per test; assertions compare it whole, so order and repeats matter.
     */
    private final List<String> got = new ArrayList<>();

    @Test
    public void codeDrivenPagersIgnoreSwipes() {
        // The same helper sends the same swipe to each pager, so only the class differs between
        // the three outcomes.
        ViewPager free = pager(new NoScrollViewPager(host));
        swipeLeft(free);
        assertEquals(1, free.getCurrentItem()); // a plain swipe turns the page...

        ViewPager questions = pager(new CustomViewPager(host));
        swipeLeft(questions);
        assertEquals(0, questions.getCurrentItem()); // ...but not on the question / sign-up pagers
        // setCurrentItem still moves it, so code alone picks the page.
        questions.setCurrentItem(2);
        assertEquals(2, questions.getCurrentItem());
        ViewPager tabs = pager(new MyCanViewPager(host));
        swipeLeft(tabs);
        assertEquals(0, tabs.getCurrentItem());
    }

    @Test
    public void gridInsideAScrollingPageShowsAllItsRows() {
        // Nine 50 px cells in two columns make five rows; measured with an unspecified height, the
        // grid must report all 250 px.
        MyGridView grid = new MyGridView(host);
        grid.setNumColumns(2);
        grid.setAdapter(new ArrayAdapter<String>(host, 0, Collections.nCopies(9, "x")) {
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = new TextView(parent.getContext());
                cell.setLayoutParams(new AbsListView.LayoutParams(-1, 50));
                return cell;
            }
        });
        grid.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(5 * 50, grid.getMeasuredHeight());
    }

    @Test
    public void bannerAndCardBoxesKeepTheirShape() {
        // Each box takes its height from its width at a fixed ratio: 674 gives 400 (200:337), 337
        // gives 200, 750 gives 144, and RelativeLayout55 comes out square, 300 for 300.
        assertEquals(400, heightFor(new RelativeLayout200_337(host), 674));
        assertEquals(200, heightFor(new ImageView200_337(host), 337));
        assertEquals(144, heightFor(new RelativeLayout750_144(host), 750));
        assertEquals(300, heightFor(new RelativeLayout55(host), 300));
    }

    @Test
    public void holdToRecordStartsInsideTheCircleAndStopsOnReleaseOrTimeLimit() {
        RecordCircleView button = recordButton();
        // A down at 20,20 logs nothing, while 200,200 and 210,190 both start recording.
        press(button, MotionEvent.ACTION_DOWN, 20, 20); // outside the circle
        press(button, MotionEvent.ACTION_DOWN, 200, 200);
        press(button, MotionEvent.ACTION_UP, 200, 200);
        press(button, MotionEvent.ACTION_DOWN, 210, 190);
        Ui.idle(); // keeps growing until the limit (1 = one second)
        press(button, MotionEvent.ACTION_DOWN, 200, 200); // locked after the limit
        // No entry for the outside press or the locked one, and the limit stop reports a run time
        // of at least 1000 ms.
        assertEquals(Arrays.asList("start", "release", "start", "limit true"), got);
    }

    @Test
    public void holdToRecordStopsWhenTheParentTakesTheGesture() {
        RecordCircleView button = recordButton();
        press(button, MotionEvent.ACTION_DOWN, 200, 200);
        press(button, MotionEvent.ACTION_CANCEL, 200, 200); // e.g. a scrolling parent intercepts
        Ui.idle();
        // CANCEL ends recording like a release, and idling afterwards must add no limit stop.
        assertEquals(Arrays.asList("start", "release"), got);
    }

    /** A 400 px record button with a 50 px circle and a one-second limit, logging its calls in got. */
    private RecordCircleView recordButton() {
        RecordCircleView button = new RecordCircleView(host);
        FrameLayout screen = new FrameLayout(host);
        screen.addView(button, 400, 400);
        host.setContentView(screen);
        // Laid out at 400 x 400 so the touch coordinates map into it.
        button.layout(0, 0, 400, 400);
        // Radius 50 and limit 1; stop logs limit true only when the run reached 1000 ms.
        button.setCenter_radio(50, 1, new RecordCircleView.CallBack() {
            public void start() { got.add("start"); }
            public void stop(boolean isMaxTime, long runTime) { got.add(isMaxTime ? "limit " + (runTime >= 1000) : "release"); }
            public void running(long runTime) { }
        });
        return button;
    }

    @Test
    public void titleBarBackClosesTheScreenUnlessTheScreenTakesIt() {
        // setBackListener with true and a listener hands back to the screen and hides close; with
        // false and null, back finishes the host.
        TitleView title = new TitleView(host);
        host.setContentView(title);
        title.setText("帮助");
        assertEquals("帮助", ((TextView) title.findViewById(R.id.title)).getText().toString());
        Ui.tap(title.findViewById(R.id.share)); // no share listener yet: nothing
        title.setOnShareClick(() -> got.add("share"));
        assertEquals(View.VISIBLE, title.findViewById(R.id.share).getVisibility());
        Ui.tap(title.findViewById(R.id.share));
        title.setBackListener(true, () -> got.add("back"));
        assertEquals(View.GONE, title.findViewById(R.id.close).getVisibility());
        Ui.tap(title.findViewById(R.id.back));
        assertFalse(host.isFinishing());
        assertEquals(Arrays.asList("share", "back"), got);
        title.setBackListener(false, null);
        Ui.tap(title.findViewById(R.id.back));
        assertTrue(host.isFinishing());
    }

    private ViewPager pager(ViewPager pager) {
        // Three pages laid out at 720 x 600, so a swipe has a page width to move by.
        pager.setAdapter(new TabsAndLettersTest.Pages("一", "二", "三"));
        host.setContentView(pager);
        pager.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 600);
        return pager;
    }

    private static void swipeLeft(ViewPager pager) {
        // Down at x 650, ten moves 60 px apart to x 50 over 100 ms, up at 50: a 600 px drag to the
        // left, well over half the 720 px page.
        long start = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 650, 300, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, 650 - i * 60, 300, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, 50, 300, 0));
        Ui.idle();
    }

    private static int heightFor(View view, int width) {
        // Exact width with unspecified height, so the height is whatever rule the view applies;
        // the width must come back unchanged.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(width, view.getMeasuredWidth());
        return view.getMeasuredHeight();
    }

    private static void press(View view, int action, float x, float y) {
        // Down and event time are both now, so each press stands alone with no timing between
        // presses.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
