/*
 * Exercises CityPickerActivity under Robolectric on a fixed list of 25 provinces and cities. setUp
 * writes NAMES out as JSON, with each id being the name's 1-based position, and stores the list on
 * the application before building the picker, which reads it on creation. The tests drive the
 * letter bar by touch events and the search field by setting text. They read back the ListView's
 * rows through row().
 */
package towin.xzs.v2.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import towin.xzs.v2.R;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.bean.RegionListBean;
import towin.xzs.v2.main.Screen;

/** The city picker over the app's region list: letter index, search, and the picked city as the result. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerActivityTest {
    /**
     * No backend is passed, because the picker uses only the list set in setUp.
     */
    @Rule
    public final TestRule fresh = Screen.fresh(null);
    /**
     * The order here fixes only each id: 浙江省 is id 1, 安徽省 is id 6 and 四川省 is id 22; the picker
     * shows them sorted.
     */
    private static final String[] NAMES = {"浙江省", "北京市", "河北省", "上海市", "重庆市", "安徽省", "福建省", "甘肃省", "广东省",
            "海南省", "河南省", "黑龙江省", "湖北省", "湖南省", "吉林省", "江苏省", "江西省", "辽宁省", "青海省", "山东省", "山西省",
            "四川省", "天津市", "云南省", "贵州省"};
    private CityPickerActivity picker;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < NAMES.length; i++) json.append(i > 0 ? "," : "").append("{id:'").append(i + 1).append("',region_name:'").append(NAMES[i]).append("'}");
        List<RegionListBean.DataBean> regions = new Gson().fromJson(json + "]", new TypeToken<List<RegionListBean.DataBean>>() {}.getType());
        MyApplication.getInstance().setRegionDataList(regions);
        picker = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        list = picker.findViewById(R.id.listview_all_city);
    }

    /** The city in the row shown at index i from the top (letter is its group header). */
    private String row(int i, int view) {
        // Reads a view inside the on-screen child at i, which counts from the first visible row
        // and not from the adapter's start.
        return ((TextView) list.getChildAt(i).findViewById(view)).getText().toString();
    }

    @Test
    public void touchingALetterJumpsToItsFirstCity() {
        assertEquals(NAMES.length, list.getCount());
        assertEquals("安徽省", row(0, R.id.tv_item_city_listview_name)); // sorted by reading
        View bar = picker.findViewById(R.id.side_letter_bar);
        // The bar splits its height into 27 equal slots, # followed by A to Z. H is slot 8 counted
        // from 0, so 8.5/27 of the height hits its middle; the later move uses 3.5 for C in the
        // same way.
        float y = (8.5f / 27) * bar.getHeight(); // "#", "A" ... "H" is the ninth
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("H", ((TextView) picker.findViewById(R.id.tv_letter_overlay)).getText().toString());
        // Idling lets the scroll posted by the bar run before the list positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, list.getFirstVisiblePosition()); // after 安徽 北京 福建 甘肃 广东 贵州
        assertEquals("海南省", row(0, R.id.tv_item_city_listview_name));
        assertEquals("H", row(0, R.id.tv_item_city_listview_letter));
        // 重庆 sorts by its usual reading (zhong, last) but its group letter is C: C jumps there
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 5, (3.5f / 27) * bar.getHeight(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        // 重庆市 is the last of the 25 rows, so the list cannot bring it to the top; it ends up in
        // the last on-screen child, at position 24.
        int last = list.getChildCount() - 1;
        assertEquals(NAMES.length - 1, list.getLastVisiblePosition());
        assertEquals("重庆市", row(last, R.id.tv_item_city_listview_name));
        assertEquals("C", row(last, R.id.tv_item_city_listview_letter));
    }

    @Test
    public void searchFiltersByNameAndPickingReturnsTheCity() {
        EditText search = picker.findViewById(R.id.et_search);
        View empty = picker.findViewById(R.id.empty_view), clear = picker.findViewById(R.id.iv_search_clear);
        // The filter matches the text anywhere in a name, and the clear button shows while the
        // field is not empty.
        search.setText("江");
        assertEquals(4, list.getCount()); // 浙江省, 黑龙江省, 江苏省, 江西省
        assertEquals(View.VISIBLE, clear.getVisibility());
        // With no match, the empty view shows; the next match hides it again.
        search.setText("纽约");
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        search.setText("江"); // matches again without clearing first
        assertEquals(View.GONE, empty.getVisibility());
        // The clear button restores all 25 rows.
        clear.performClick();
        assertEquals(NAMES.length, list.getCount());
        assertEquals(View.GONE, empty.getVisibility());

        search.setText("四川");
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the only match finishes the picker with result code 200, the name, and the id as
        // code: 四川省 sits at index 21 of NAMES, so its code is 22.
        list.getChildAt(0).findViewById(R.id.tv_item_city_listview_name).performClick();
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(200, shadow.getResultCode());
        assertEquals("四川省", shadow.getResultIntent().getStringExtra("name"));
        assertEquals("22", shadow.getResultIntent().getStringExtra("code"));
        assertTrue(picker.isFinishing());
    }
}
