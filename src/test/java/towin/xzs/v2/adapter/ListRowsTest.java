/*
 * Binds bean lists parsed from JSON into the app's list adapters, then checks the text, colours,
 * drawables and visibility each row gets, and what a tap on a row reports or opens. RecyclerView
 * adapters are mounted with Ui.list and read back row by row with Ui.row. The ListView and
 * expandable adapters are asked for views directly, with a FrameLayout as parent. Listeners append
 * strings to got in call order, and drawables are compared through Robolectric's shadows by the
 * resource they were created from.
 */
package towin.xzs.v2.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import towin.xzs.v2.R;
import towin.xzs.v2.View.HorizontalListView;
import towin.xzs.v2.bean.CertResultBean;
import towin.xzs.v2.bean.CourseMyBean;
import towin.xzs.v2.bean.Coursebean;
import towin.xzs.v2.bean.HelpBean;
import towin.xzs.v2.bean.NoticeBean;
import towin.xzs.v2.bean.RankingBean;
import towin.xzs.v2.bean.SignUpMatchBean;
import towin.xzs.v2.bean.SystemMessageBean;
import towin.xzs.v2.bean.TextMessageBean;
import towin.xzs.v2.dialog.Ui;
import towin.xzs.v2.listener.CourseClick;
import towin.xzs.v2.webView.RichActivity;

/** List rows that follow rules of their own, and taps on rows that carry the row's data to the screen. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {
    private final Activity host = Ui.host();
    private final List<String> got = new ArrayList<>();

    @Test
    public void noticeTapsCarryTheirIdsAndDoneNoticesIgnoreTaps() {
        // In the Java source '\\\\n' becomes the JSON escape \\n, which Gson turns into a
        // backslash followed by n, not a line break. Row 0 must show it as 开始, newline, 结束, plus
        // one more newline at the end.
        List<NoticeBean.DataBean> notices = beans("[{type:1,state:0,student_id:'5',match_id:'12',stage_id:'3',pull_url:'rtmp://l',"
                + "content:'开始\\\\n结束'},{type:0,state:1,content:''},{type:2,state:2,opus_id:'o9',content:''},"
                + "{type:-1,state:0,user_student_id:'u1',content:''}]",
                new TypeToken<List<NoticeBean.DataBean>>() { }.getType());
        // The listener gets the notice type and an id string; got records them as "type id".
        RecyclerView list = Ui.list(host, new NoticeListAdapter(host, notices, (v, type, data, id) -> got.add(type + " " + id)));
        assertEquals("开始\n结束\n", text(Ui.row(list, 0), R.id.timeText));
        // Row 2 has state 2, so its right_bg must come from corners_notice_item_yellow.
        assertEquals(R.drawable.corners_notice_item_yellow,
                shadowOf(Ui.row(list, 2).findViewById(R.id.right_bg).getBackground()).getCreatedFromResId());
        // Every row is tapped, but only three entries come back: row 1, with state 1, ignores the
        // tap.
        for (int i = 0; i < 4; i++) {
            Ui.tap(Ui.row(list, i).findViewById(R.id.notice_root));
        }
        assertEquals(Arrays.asList("1 5@12@3@rtmp://l", "2 o9", "-1 u1"), got);
    }

    @Test
    public void chatRowsShowWhoSaidWhat() {
        // Row 1 has an empty name; row 2 has MessageListAdapter.EMPTY_NAME and no content.
        List<TextMessageBean> chat = beans("[{name:'张三',content:'加油'},{name:'',content:'x'},{name:'"
                + MessageListAdapter.EMPTY_NAME + "'}]", new TypeToken<List<TextMessageBean>>() { }.getType());
        RecyclerView list = Ui.list(host, new MessageListAdapter("me", chat, (i, a, b) -> got.add("" + i)));
        TextView said = Ui.row(list, 0).findViewById(R.id.name);
        // Name and content are joined by the full-width colon ：.
        assertEquals("张三：加油", said.getText().toString());
        // An empty name hides the name view entirely.
        assertEquals(View.GONE, Ui.row(list, 1).findViewById(R.id.name).getVisibility());
        TextView blank = Ui.row(list, 2).findViewById(R.id.name);
        // EMPTY_NAME keeps the name view shown but with no text in it.
        assertEquals(View.VISIBLE, blank.getVisibility());
        assertEquals("", blank.getText().toString());
        // Tapping the name in row 0 reports index 0.
        Ui.tap(said);
        assertEquals(Arrays.asList("0"), got);
    }

    @Test
    public void rankingMarksTheTopThreeAndBillHolders() {
        // Rank 1 has state 1 and rank 4 has state 0.
        List<RankingBean.DataBean.ListBean> ranks = beans("[{no:'1',state:1,name:'甲',score:'98',second:'0'},"
                + "{no:'4',state:0,name:'丁',score:'80',second:'0'}]", new TypeToken<List<RankingBean.DataBean.ListBean>>() { }.getType());
        RecyclerView list = Ui.list(host, new RankingListAdapter(host, ranks));
        TextView first = Ui.row(list, 0).findViewById(R.id.num);
        // A top-three rank gets white digits on a star background, star_1 for first place.
        assertEquals(Color.WHITE, first.getCurrentTextColor());
        assertEquals(R.drawable.star_1, shadowOf(first.getBackground()).getCreatedFromResId());
        // The score is shown with 分 appended.
        assertEquals("98分", text(Ui.row(list, 0), R.id.source));
        assertEquals(View.VISIBLE, Ui.row(list, 0).findViewById(R.id.billIcon).getVisibility());
        TextView fourth = Ui.row(list, 1).findViewById(R.id.num);
        assertEquals("4", fourth.getText().toString());
        // Below the top three the number shows as plain black text, and state 0 hides the bill
        // icon.
        assertEquals(Color.BLACK, fourth.getCurrentTextColor());
        assertEquals(View.GONE, Ui.row(list, 1).findViewById(R.id.billIcon).getVisibility());
    }

    @Test
    public void lessonsShowLockedOrFreeUnlessTheCourseIsBought() {
        // One chapter holding a paid lesson (free 0) and a free lesson (free 1).
        List<Coursebean.DataBean.ListBean> chapters = beans("[{name:'第一章',item:[{title:'一',duration:'10:00',free:0},"
                + "{title:'二',duration:'05:00',free:1}]}]", new TypeToken<List<Coursebean.DataBean.ListBean>>() { }.getType());
        CourseListAdapter adapter = new CourseListAdapter(chapters);
        FrameLayout parent = new FrameLayout(host);
        // Passing null as convertView makes every call build a new row. An expanded group shows
        // up_arrow.
        View open = adapter.getGroupView(0, true, null, parent);
        assertEquals(R.drawable.up_arrow, shadowOf(open.findViewById(R.id.arrowImg).getBackground()).getCreatedFromResId());
        View locked = adapter.getChildView(0, 0, false, null, parent);
        // The duration is prefixed with 时长 and two spaces.
        assertEquals("时长  10:00", text(locked, R.id.time));
        // Before the course is bought, a paid lesson shows icon_lock and a free lesson shows
        // img_free.
        assertEquals(R.drawable.icon_lock, icon(locked));
        assertEquals(R.drawable.img_free, icon(adapter.getChildView(0, 1, true, null, parent)));
        // After setPass(1) the type icon is hidden, even for the paid lesson.
        adapter.setPass(1);
        assertEquals(View.GONE, adapter.getChildView(0, 0, false, null, parent).findViewById(R.id.typeImg).getVisibility());
    }

    @Test
    public void certificateTapSendsItsPicturesAndStage() {
        List<CertResultBean.DataBean> matches = beans("[{match:{name:'春季赛',logo:'l.png'},cert:[{url:'a.png',stage_name:'初赛',"
                + "stage_url:'as.png'},{url:'b.png',stage_name:'决赛',stage_url:'bs.png'}]}]",
                new TypeToken<List<CertResultBean.DataBean>>() { }.getType());
        // The listener receives a position and three strings; got writes the position, a space,
        // then the three strings run together.
        RecyclerView list = Ui.list(host, new CertListAdapter(host, matches, (i, s, a, b) -> got.add(i + " " + s + a + b)));
        View row = Ui.row(list, 0);
        // 共2张 counts the two certificates of the match.
        assertEquals("共2张", text(row, R.id.number_lab));
        HorizontalListView certs = row.findViewById(R.id.horizontalListView);
        View second = certs.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart, 10 px inside the second certificate, make up the tap.
        certs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, second.getLeft() + 10, 10, 0));
        certs.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, second.getLeft() + 10, 10, 0));
        // Runs the main looper 500 ms ahead so that tap handling posted with a delay has run
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Position 1 comes first, then url b.png, stage_name 决赛 and stage_url bs.png joined by
        // sjbSplit. The last two arguments arrive null and print as null.
        assertEquals(Arrays.asList("1 b.pngsjbSplit决赛sjbSplitbs.pngnullnull"), got);
    }

    @Test
    public void systemMessagesWithOnlyAPictureShowJustThePicture() {
        // Message 0 has only an image; message 1 is open (state 0) with a literal backslash-n in
        // its content; message 2 is closed (state 1).
        List<SystemMessageBean.DataBeanX> messages = beans("[{button:'',content:'',image:'p.png',jump:{type:0}},"
                + "{button:'去看看',content:'第一行\\\\n第二行',image:'',state:0,jump:{type:1}},"
                + "{button:'已结束',content:'c',image:'',state:1,jump:{type:1}}]",
                new TypeToken<List<SystemMessageBean.DataBeanX>>() { }.getType());
        SysMessagelListAdapter adapter = new SysMessagelListAdapter(host, messages);
        FrameLayout parent = new FrameLayout(host);
        // A picture-only message shows ism_o_img and hides the text body.
        View picture = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, picture.findViewById(R.id.ism_o_img).getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.ism_body).getVisibility());
        View open = adapter.getView(1, null, parent);
        // The literal backslash-n becomes a line break, here with no trailing newline, unlike the
        // notice rows.
        assertEquals("第一行\n第二行", text(open, R.id.content));
        assertEquals(View.VISIBLE, open.findViewById(R.id.arrowImg).getVisibility());
        // State 0 shows the arrow and colours the state label #FF7F2D.
        assertEquals(Color.parseColor("#FF7F2D"), ((TextView) open.findViewById(R.id.stateText)).getCurrentTextColor());
        // Reuses the open row as convertView, so the closed state must reset the arrow to GONE and
        // the colour to #d5d5d5.
        View closed = adapter.getView(2, open, parent);
        assertEquals(View.GONE, closed.findViewById(R.id.arrowImg).getVisibility());
        assertEquals(Color.parseColor("#d5d5d5"), ((TextView) closed.findViewById(R.id.stateText)).getCurrentTextColor());
    }

    @Test
    public void signUpGridsMarkFullSlotsAndTheChosenOne() {
        // disabled 1 marks a day as full.
        List<SignUpMatchBean.DataBean.EventListBean> days = beans("[{name:'2024-05-01',disabled:0},{name:'2024-05-02',disabled:1}]",
                new TypeToken<List<SignUpMatchBean.DataBean.EventListBean>>() { }.getType());
        MatchDateGridAdapter dates = new MatchDateGridAdapter(host, days);
        FrameLayout parent = new FrameLayout(host);
        View full = dates.getView(1, null, parent);
        // A full day gets (已满) with ASCII parentheses and a disabled root.
        assertEquals("2024-05-02(已满)", text(full, R.id.text));
        assertFalse(full.findViewById(R.id.dateRoot).isEnabled());
        assertEquals("周三", text(dates.getView(0, null, parent), R.id.date));
        // setSelecton(0) selects the first day, whose text is white once the row is built again.
        dates.setSelecton(0);
        assertEquals(Color.WHITE, ((TextView) dates.getView(0, null, parent).findViewById(R.id.text)).getCurrentTextColor());

        List<SignUpMatchBean.DataBean.EventListBean.ChildBeanX> hours = beans("[{name:'9:00',disabled:1},{name:'10:00',disabled:0}]",
                new TypeToken<List<SignUpMatchBean.DataBean.EventListBean.ChildBeanX>>() { }.getType());
        MatchTimeGridAdapter times = new MatchTimeGridAdapter(host, hours);
        times.setSelecton(1);
        View slot = times.getView(0, null, parent);
        // Full time slots use full-width parentheses, （已满）, unlike full days.
        assertEquals("9:00（已满）", text(slot, R.id.name));
        assertFalse(slot.findViewById(R.id.timeRoot).isEnabled());
        // Slot 1, the selected one, is bound into the reused view and gets the border_time
        // background.
        slot = times.getView(1, slot, parent);
        assertEquals(R.drawable.border_time, shadowOf(slot.findViewById(R.id.name).getBackground()).getCreatedFromResId());
    }

    @Test
    public void helpAndCourseTapsOpenWhatTheRowHolds() {
        List<HelpBean.DataBean> help = beans("[{question:'如何报名',answer:'<p>点报名</p>'}]",
                new TypeToken<List<HelpBean.DataBean>>() { }.getType());
        // Tapping the row opens RichActivity, with the question as title and the answer HTML
        // unchanged as text.
        Ui.tap(Ui.row(Ui.list(host, new HelpListAdapter(host, help)), 0).findViewById(R.id.rootLayout));
        Intent rich = shadowOf(host).getNextStartedActivity();
        assertEquals(RichActivity.class.getName(), rich.getComponent().getClassName());
        assertEquals("如何报名", rich.getStringExtra("title"));
        assertEquals("<p>点报名</p>", rich.getStringExtra("text"));

        // Two courses let the test tell that row 1 reports its own id, 42.
        List<CourseMyBean.DataBean> courses = beans("[{id:'41',title:'a'},{id:'42',title:'b'}]",
                new TypeToken<List<CourseMyBean.DataBean>>() { }.getType());
        View row = Ui.row(Ui.list(host, new ClassListAdapter(host, courses, new CourseClick() {
            public void onClick(View view, int position, String courseId) { got.add("open " + courseId); }
            public void onLongClick(View view, int position, String id) { got.add("hold " + id); }
        })), 1).findViewById(R.id.notice_root);
        // The long press reports first, then the tap, and both carry the course id of row 1.
        row.performLongClick();
        Ui.tap(row);
        assertEquals(Arrays.asList("hold 42", "open 42"), got);
    }

    /**
     * The caller's variable type fixes T, while the Type token tells Gson which element class to
     * build.
     */
    private static <T> T beans(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the ImageView's own drawable, not its background, and returns the resource it was
     * created from.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.typeImg)).getDrawable()).getCreatedFromResId();
    }
}
