/*
 * Opens each multi-choice dialog on a plain Robolectric host activity, taps its controls with
 * Ui.tap and checks the callback value, toast or started screen each control produces. Most
 * callbacks append a label to got. The final assertion on got fixes both which controls reported
 * and in what order, so a control that must stay silent shows up as a missing entry. The beans are
 * built from inline JSON with Gson. No backend is involved.
 */
package towin.xzs.v2.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import towin.xzs.v2.R;
import towin.xzs.v2.View.XCDanmuV2View;
import towin.xzs.v2.View.XCDanmuView;
import towin.xzs.v2.bean.RankingBean;
import towin.xzs.v2.bean.RankingV2Bean;
import towin.xzs.v2.signup.SignUpActivity;
import towin.xzs.v2.signup.SignUpV2Activity;
import towin.xzs.v2.bean.AdResultBean;
import towin.xzs.v2.bean.Coursebean;
import towin.xzs.v2.bean.StudentBean;

/** Dialogs that offer several choices: each choice reaches the caller as its own value. */
@RunWith(RobolectricTestRunner.class)
public class MenuDialogsTest {
    /**
     * A field initializer, so each test gets its own host and its own started-activity record.
     */
    private final Activity host = Ui.host();
    private final List<String> got = new ArrayList<>();

    @Test
    public void shareMenusReportTheChosenTarget() {
        ImageMoreDialog more = new ImageMoreDialog(host, new ImageMoreDialog.CallBack() {
            public void share2WX(boolean timeLine) { got.add(timeLine ? "moments" : "friend"); }
            public void download2album() { got.add("album"); }
        });
        // lab2 gives "moments" (timeLine true), lab1 gives "friend", lab3 gives "album" and
        // md_cancel gives nothing; each tap dismisses, so the loop shows the dialog again every
        // time.
        for (int id : new int[]{R.id.dm_lab2, R.id.dm_lab1, R.id.dm_lab3, R.id.md_cancel}) {
            more.show();
            Ui.tap(more.findViewById(id));
            assertFalse(more.isShowing());
        }
        assertEquals(Arrays.asList("moments", "friend", "album"), got);

        got.clear();
        // With the third argument true, scBtn shows the "already collected" toast instead of
        // reporting; shareToCircle passes 1, shareToFriend passes 0, and bsBtn reports "speed".
        PlaySettingDialig play = new PlaySettingDialig(host, "v.mp4", true, false, (action, v) -> got.add(action),
                null, i -> got.add("share" + i));
        play.show();
        for (int id : new int[]{R.id.shareToCircle, R.id.shareToFriend, R.id.scBtn, R.id.bsBtn}) {
            Ui.tap(play.findViewById(id));
        }
        assertEquals("已收藏，请不要重复收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("share1", "share0", "speed"), got);
        // With the third argument false, scBtn reports "sc", the fourth entry after the three
        // above.
        PlaySettingDialig notYet = new PlaySettingDialig(host, "v.mp4", false, false, (action, v) -> got.add(action), null, null);
        notYet.show();
        Ui.tap(notYet.findViewById(R.id.scBtn));
        assertEquals("sc", got.get(3));
        // The fourth argument true hides the dp_top block; null callbacks are enough because
        // nothing is tapped.
        PlaySettingDialig shareOnly = new PlaySettingDialig(host, "v.mp4", false, true, null, null, null);
        shareOnly.show();
        assertEquals(View.GONE, shareOnly.findViewById(R.id.dp_top).getVisibility());
    }

    @Test
    public void sortAndPermissionAnswersReachTheCaller() {
        SortDialog sort = new SortDialog(host, new SortDialog.CallBack() {
            public void ok(String str) { got.add(str); }
            public void cancel() { got.add("cancel"); }
        });
        sort.show();
        // Tapping dnss_t2 passes that view's trimmed text to ok and dismisses the dialog.
        TextView second = sort.findViewById(R.id.dnss_t2);
        Ui.tap(second);
        assertFalse(sort.isShowing());

        // The three-argument form with true shows the dnp_lab2 title; its cancel adds nothing to
        // got.
        NoPermissionDialog readOnly = new NoPermissionDialog(host, true, () -> got.add("settings"));
        readOnly.show();
        assertEquals(host.getString(R.string.dnp_lab2), ((TextView) readOnly.findViewById(R.id.dnp_title)).getText());
        Ui.tap(readOnly.findViewById(R.id.dnp_cancel));
        // The two-argument form shows the dnp_lab1 title; ok reports "settings" and dismisses.
        NoPermissionDialog all = new NoPermissionDialog(host, () -> got.add("settings"));
        all.show();
        assertEquals(host.getString(R.string.dnp_lab1), ((TextView) all.findViewById(R.id.dnp_title)).getText());
        Ui.tap(all.findViewById(R.id.dnp_ok));
        assertFalse(all.isShowing());
        assertEquals(Arrays.asList(second.getText().toString().trim(), "settings"), got);
    }

    @Test
    public void speedPickerReportsTheRateInForceWhenClosed() {
        List<Float> speeds = new ArrayList<>();
        // Rate 1.5 checks rb_speed15, and closing with cancle still reports the rate in force,
        // 1.5.
        SpeedChangeDialog unchanged = new SpeedChangeDialog(host, 1.5f, (action, v) -> speeds.add(v));
        unchanged.show();
        assertTrue(((RadioButton) unchanged.findViewById(R.id.superplayer_rb_speed15)).isChecked());
        Ui.tap(unchanged.findViewById(R.id.cancle));
        assertFalse(unchanged.isShowing());

        SpeedChangeDialog changed = new SpeedChangeDialog(host, 1.5f, (action, v) -> speeds.add(v));
        changed.show();
        ((RadioButton) changed.findViewById(R.id.superplayer_rb_speed2)).setChecked(true);
        Ui.tap(changed.findViewById(R.id.cancle));
        assertEquals(Arrays.asList(1.5f, 2f), speeds);
    }

    @Test
    public void pickedStudentAndLessonReachTheCaller() {
        List<StudentBean.DataBean> students = new Gson().fromJson(
                "[{id:7,student_id:'s7',home_id:'h7',name:'张三'},{id:8,student_id:'s8',home_id:'h8',name:'李四'}]",
                new TypeToken<List<StudentBean.DataBean>>() { }.getType());
        SelectStuDialog pick = new SelectStuDialog(host, students, (i, name, id, home) -> got.add(i + name + id + home));
        pick.show();
        // The callback receives the id field 8, name, student_id and home_id: "8" + "李四" + "s8" +
        // "h8".
        Ui.tap(Ui.row(pick.findViewById(R.id.recycleList), 1).findViewById(R.id.stuName));

        List<Coursebean.DataBean.ListBean.ItemBean> lessons = new Gson().fromJson(
                "[{item_id:1,title:'第一课'},{item_id:2,title:'第二课'}]",
                new TypeToken<List<Coursebean.DataBean.ListBean.ItemBean>>() { }.getType());
        // Here the callback's first argument is the row position 1, not item_id 2, which gives
        // "1第二课".
        SourceChangeDialig source = new SourceChangeDialig(host, lessons, false, "c.png",
                (i, item) -> got.add(i + item.getTitle()));
        source.show();
        View lesson = Ui.row(source.findViewById(R.id.recycleList), 1);
        assertEquals("第二课", ((TextView) lesson.findViewById(R.id.title)).getText().toString());
        Ui.tap(lesson.findViewById(R.id.sourceRoot));
        assertEquals(Arrays.asList("8李四s8h8", "1第二课"), got);
    }

    @Test
    public void tripAndAdDialogsActOnlyOnTheirMainButton() {
        // The fifth argument is the body text; dlt_out dismisses without a callback, so "go"
        // appears only once, after dlt_ok.
        TripDialog trip = new TripDialog(host, "a.png", "王老师", "19:00", "直播将开始", () -> got.add("go"));
        trip.show();
        assertEquals("直播将开始", ((TextView) trip.findViewById(R.id.dlt_content)).getText().toString());
        Ui.tap(trip.findViewById(R.id.dlt_out));
        trip.show();
        Ui.tap(trip.findViewById(R.id.dlt_ok));
        assertFalse(trip.isShowing());

        // jump:{} yields a non-null jump object; the callback compares identity to show the same
        // object is handed over.
        AdResultBean.Data ad = new Gson().fromJson("{image:'ad.png',jump:{}}", AdResultBean.Data.class);
        HomeAdDialog home = new HomeAdDialog(host, ad, jump -> got.add(jump == ad.getJump() ? "jump" : "other"));
        home.show();
        // Back press does not close the ad; only the image tap hands over the jump and dismisses.
        home.onBackPressed();
        assertTrue(home.isShowing());
        Ui.tap(home.findViewById(R.id.dad_img));
        assertFalse(home.isShowing());

        // do_out calls cancel, giving "leave", and dismisses; ok is never reached.
        ToastDialog leave = new ToastDialog(host, new ToastDialog.CallBack() {
            public void cancel() { got.add("leave"); }
            public void ok() { got.add("stay"); }
        });
        leave.show();
        Ui.tap(leave.findViewById(R.id.do_out));
        assertFalse(leave.isShowing());
        assertEquals(Arrays.asList("go", "jump", "leave"), got);
    }

    @Test
    public void rankingOffersTheFinalsSignUpOnlyToWhoHasNotSignedUp() {
        // Shared ranking fields; each use appends the state value and closes both objects.
        // promotion is 1 throughout.
        String mine = "{no:'3',name:'我',score:'90',second:'0',second_text:'1分5秒',promotion:1,state:";
        // State 0 in the first ranking dialog labels the button "晋级决选", and a tap starts
        // SignUpActivity and dismisses.
        RankingBean.DataBean promoted = new Gson().fromJson("{list:[],my_ranking:" + mine + "0}}", RankingBean.DataBean.class);
        RankingDialig ranking = new RankingDialig(host, promoted, "复赛", new XCDanmuView(host));
        ranking.show();
        assertEquals("晋级决选", ((TextView) ranking.findViewById(R.id.signText)).getText().toString());
        Ui.tap(ranking.findViewById(R.id.signUpBtn));
        assertEquals(SignUpActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ranking.isShowing());

        // State 1 labels "已报名" and shows second_text as the time; a tap keeps the dialog open and
        // starts nothing.
        RankingV2Bean.DataBean signed = new Gson().fromJson("{list:[],my_ranking:" + mine + "1}}", RankingV2Bean.DataBean.class);
        RankingV2Dialig v2 = new RankingV2Dialig(host, signed, "o1", "m1", new XCDanmuV2View(host));
        v2.show();
        assertEquals("已报名", ((TextView) v2.findViewById(R.id.signText)).getText().toString());
        assertEquals("1分5秒", ((TextView) v2.findViewById(R.id.time)).getText().toString());
        Ui.tap(v2.findViewById(R.id.signUpBtn));
        assertTrue(v2.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());

        // State 0 in the V2 dialog starts SignUpV2Activity with the constructor's third and fourth
        // arguments as studentID and matchID.
        RankingV2Bean.DataBean open = new Gson().fromJson("{list:[],my_ranking:" + mine + "0}}", RankingV2Bean.DataBean.class);
        RankingV2Dialig final2 = new RankingV2Dialig(host, open, "o1", "m1", new XCDanmuV2View(host));
        final2.show();
        Ui.tap(final2.findViewById(R.id.signUpBtn));
        Intent signUp = shadowOf(host).getNextStartedActivity();
        assertEquals(SignUpV2Activity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("o1", signUp.getStringExtra("studentID"));
        assertEquals("m1", signUp.getStringExtra("matchID"));
    }
}
