/*
 * Checks that tab strips stay in step with a ViewPager or ViewPager2, and that letter index views
 * report the letter under a touch, all under Robolectric. Each test builds its views on the
 * activity from Ui.host() and wires a strip to a pager or a listener to a letter view. It then
 * drives them with taps, direct page changes or MotionEvents made by touch. Callbacks append
 * strings to got, so one assertion checks both which events came and their order. Pages supplies
 * the titled pages for the ViewPager tests.
 */
package towin.xzs.v2.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import towin.xzs.v2.R;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.bean.RegionListBean;
import towin.xzs.v2.dialog.Ui;
import towin.xzs.v2.main.my.CityPickerActivity;

/** Tab strips that follow their pager, and letter bars that report the touched letter. */
@RunWith(RobolectricTestRunner.class)
public class TabsAndLettersTest {
    private final Activity host = Ui.host();
    /**
     * JUnit builds a fresh instance for each test method, so got starts empty in every test.
     */
    private final List<String> got = new ArrayList<>();

    @Test
    public void titleTabsSelectTheirPageAndFollowThePager() {
        ViewPager pager = new ViewPager(host);
        pager.setAdapter(new Pages("边框", "贴纸", "背景"));
        PagerSlidingTabStrip4FrameSelect tabs = new PagerSlidingTabStrip4FrameSelect(host);
        LinearLayout screen = new LinearLayout(host);
        screen.setOrientation(LinearLayout.VERTICAL);
        // Fixed pixel sizes give both views real bounds inside the vertical layout: 720 by 96 for
        // the strip and 720 by 600 for the pager.
        screen.addView(tabs, 720, 96);
        screen.addView(pager, 720, 600);
        host.setContentView(screen);
        // setViewPager makes one tab per page from getPageTitle, so tab 1 reads the second title,
        // 贴纸.
        tabs.setViewPager(pager);
        assertEquals("贴纸", tab(tabs, 1).getText().toString());
        // A tap on a tab must move the pager to that page and restyle the tabs: the selected one
        // turns #21B573 and the rest stay #666666.
        Ui.tap(tab(tabs, 2));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.parseColor("#21B573"), tab(tabs, 2).getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), tab(tabs, 0).getCurrentTextColor());
        // Changing the page on the pager itself, not through a tab, must restyle the tabs just the
        // same, so the strip follows the pager in both directions.
        pager.setCurrentItem(0);
        assertEquals(Color.parseColor("#21B573"), tab(tabs, 0).getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), tab(tabs, 2).getCurrentTextColor());
    }

    @Test
    public void adapterTabsAreRestyledWhenThePager2PageChanges() {
        ViewPager2 pager = new ViewPager2(host);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
                View page = new View(parent.getContext());
                // ViewPager2 requires its pages to fill it, hence the match_parent (-1) width and
                // height.
                page.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(page) { };
            }
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 3; }
        });
        host.setContentView(pager);
        PagerSlidingTab4UserHome tabs = new PagerSlidingTab4UserHome(host);
        // The strip asks this adapter for one view per page and calls setSelection on each, so
        // only the tab whose position equals the selected page ends up selected.
        tabs.setAdapter(new BaseTabStrip.TabBaseAdapter() {
            public View getView(int position) {
                TextView tab = new TextView(host);
                tab.setText("作品" + position);
                return tab;
            }
            public void setSelection(View view, int position, int selection) {
                view.setSelected(position == selection);
            }
        });
        tabs.setViewPager(pager);
        // This listener is registered after setViewPager. The expected list below holds only
        // page2, so setting it does not report the page already showing.
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) { got.add("page" + position); }
        });
        // Child 0 of the strip is the row holding the tabs, one for each of the adapter's three
        // items.
        assertEquals(3, ((ViewGroup) tabs.getChildAt(0)).getChildCount());
        assertTrue(tabs.getChildViewAt(0).isSelected());
        // The jump is made without animation, so the page change needs no scroll time before
        // Ui.idle.
        pager.setCurrentItem(2, false);
        Ui.idle();
        assertTrue(tabs.getChildViewAt(2).isSelected());
        assertFalse(tabs.getChildViewAt(0).isSelected());
        assertEquals(Arrays.asList("page2"), got);
        // init() empties that row again, leaving zero tabs.
        tabs.init();
        assertEquals(0, ((ViewGroup) tabs.getChildAt(0)).getChildCount());
    }

    @Test
    public void aPageWithoutATabLeavesTheOtherTabsOnTheirOwnPages() {
        ViewPager pager = new ViewPager(host);
        pager.setAdapter(new Pages("一", "二", "三"));
        host.setContentView(pager);
        PagerSlidingTabStrip tabs = new PagerSlidingTabStrip(host);
        // Position 1 gets no tab; the strip must still pair each remaining view with its own
        // position.
        tabs.setAdapter(new BaseTabStrip.TabBaseAdapter() {
            public View getView(int position) {
                if (position == 1) return null; // no tab for this page
                TextView tab = new TextView(host);
                tab.setText("页" + position);
                return tab;
            }
            public void setSelection(View view, int position, int selection) {
                // Fails the test if the strip ever hands a view to setSelection with another tab's
                // position, for example page 2's view with position 1 after the gap.
                assertEquals("页" + position, ((TextView) view).getText().toString());
                view.setSelected(position == selection);
            }
        });
        tabs.setViewPager(pager);
        pager.setCurrentItem(2);
        // Tab 2 still reads 页2 and follows page 2, rather than shifting down into the empty slot.
        assertEquals("页2", tab(tabs, 2).getText().toString());
        assertTrue(tab(tabs, 2).isSelected());
        assertFalse(tab(tabs, 0).isSelected());
    }

    @Test
    public void touchedLetterJumpsTheCityListToThatLetter() {
        // Gson's lenient parsing accepts the single quotes and bare keys in this list of 18
        // regions.
        List<RegionListBean.DataBean> regions = new Gson().fromJson("[{id:'1',region_name:'北京市'},{id:'2',region_name:'上海市'},"
                + "{id:'3',region_name:'安徽省'},{id:'4',region_name:'天津市'},{id:'5',region_name:'武汉市'},{id:'6',region_name:'西安市'},"
                + "{id:'7',region_name:'新疆'},{id:'8',region_name:'云南省'},{id:'9',region_name:'浙江省'},{id:'10',region_name:'郑州市'},"
                + "{id:'11',region_name:'珠海市'},{id:'12',region_name:'西藏'},{id:'13',region_name:'台湾省'},{id:'14',region_name:'许昌市'},"
                + "{id:'15',region_name:'襄阳市'},{id:'16',region_name:'扬州市'},{id:'17',region_name:'宜昌市'},{id:'18',region_name:'舟山市'}]",
                new TypeToken<List<RegionListBean.DataBean>>() { }.getType());
        // The regions are stored before the picker is built; the list checks below expect to find
        // them.
        MyApplication.getInstance().setRegionDataList(regions);
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        SideLetterBar bar = picker.findViewById(R.id.side_letter_bar);
        TextView overlay = picker.findViewById(R.id.tv_letter_overlay);
        // With the bar split into 27 equal slots (# then A to Z), 19.5/27 of the height is the
        // middle of slot 19 counting from 0, where # is 0, A is 1 and S is 19.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getHeight() * 19.5f / 27); // # A..Z: S is the 20th
        // The touched letter shows in the overlay at once, before any looper work runs.
        assertEquals("S", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // After Ui.idle the list has scrolled so that its first visible row is filed under S.
        Ui.idle();
        ListView list = picker.findViewById(R.id.listview_all_city);
        View top = list.getChildAt(0);
        assertEquals("上海市", ((TextView) top.findViewById(R.id.tv_item_city_listview_name)).getText().toString());
        assertEquals("S", ((TextView) top.findViewById(R.id.tv_item_city_listview_letter)).getText().toString());
        // Lifting the finger hides the overlay again.
        touch(bar, MotionEvent.ACTION_UP, 0);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void regionIndexReportsItsOwnLetters() {
        // setLetters replaces the default letters with A, C and F, and the listener receives each
        // newly touched letter.
        LetterIndexView index = new LetterIndexView(host);
        host.setContentView(index);
        index.setUpdateListView(letter -> got.add(letter));
        index.setLetters(new ArrayList<>(Arrays.asList("A", "C", "F")));
        // layout gives the view 300 px of height without a measure pass. With three letters, y 250
        // lies in the last third (F) and y 20 in the first third (A).
        index.layout(0, 0, 40, 300);
        touch(index, MotionEvent.ACTION_DOWN, 250);
        touch(index, MotionEvent.ACTION_MOVE, 260); // same letter: not again
        // Moving onto another letter reports it, so got becomes F and then A.
        touch(index, MotionEvent.ACTION_MOVE, 20);
        // Lifting on A adds nothing; got gains only one more entry after this, Z.
        touch(index, MotionEvent.ACTION_UP, 20);
        // setDefultLetters restores the full letter set. Touching y 299, the bottom pixel, reports
        // its last letter, Z.
        index.setDefultLetters();
        touch(index, MotionEvent.ACTION_DOWN, 299);
        assertEquals(Arrays.asList("F", "A", "Z"), got);
    }

    /**
     * getChildViewAt maps a page position to its tab view. The cast holds because every strip used
     * with this helper holds TextView tabs.
     */
    private static TextView tab(BaseTabStrip tabs, int position) {
        return (TextView) tabs.getChildViewAt(position);
    }

    /**
     * Builds one event at x 10 with equal down and event times, and sends it through
     * dispatchTouchEvent so the view's own touch handling runs.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    /** Pages with titles; each page an empty view. */
    static class Pages extends PagerAdapter {
        private final String[] titles;

        Pages(String... titles) {
            this.titles = titles;
        }

        public int getCount() { return titles.length; }
        public CharSequence getPageTitle(int position) { return titles[position]; }
        /**
         * Each page object is its own view, so matching a view to its object is an identity check.
         */
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) { return view == o; }

        /**
         * Adds an empty TextView to the container and returns that same view as the page key.
         */
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = new TextView(container.getContext());
            container.addView(page);
            return page;
        }

        /**
         * Removes the view that instantiateItem added for this page.
         */
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
            container.removeView((View) o);
        }
    }
}
