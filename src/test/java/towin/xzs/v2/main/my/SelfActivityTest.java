/*
 * Tests SelfActivity, the profile editor, using a user set in setUp and a scripted update/info
 * reply that serves both the settings load and every edit. The screen first shows fields from the
 * stored user, then fills in the rest once the reply arrives and my_bd becomes visible. After
 * that, each edit is posted to update/info with the changed key. posted() reads those posts back
 * in order, so a later post of the same key wins. The last test covers edits made after a failed
 * load.
 */
package towin.xzs.v2.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStandIn.Received;
import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.main.Screen;

/** The user's own info: what it shows, and each edit sent to update/info. */
@RunWith(RobolectricTestRunner.class)
public class SelfActivityTest {
    @ClassRule
    public static final Backend backend = new Backend();
    @Rule
    public final TestRule fresh = Screen.fresh(backend);
    private SelfActivity self;

    @Before
    public void setUp() throws Exception {
        // sex 1 shows as 男, and region_name shows as given until the server reply replaces it.
        Backend.loggedIn().setDataBean(new Gson().fromJson("{user_id:7,nickname:'小明',sex:1,region_name:'北京市'}", MyBean.DataBean.class));
        // The data in this reply fill the settings rows: two background images give the count 2,
        // and url_prefix followed by domain gives the home page line.
        backend.server.reply("/api/update/info", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"nickname\":\"小明\",\"sign\":\"爱朗诵\","
                + "\"birthday\":\"2012-06-01\",\"region_name\":\"海淀区\",\"show_age\":1,\"show_region\":1,\"show_time_line\":0,"
                + "\"domain\":\"7\",\"url_prefix\":\"xzs.example/u/\",\"is_vip\":0,\"background_images\":[\"a.png\",\"b.png\"]}}");
        self = Robolectric.buildActivity(SelfActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) self.findViewById(id)).getText().toString();
    }

    /** The value of key in the latest update/info post that carried it, or null. */
    private static String posted(String key) {
        // Scans every recorded request instead of using lastRequest, since several posts go to the
        // same path with different keys; only POSTs count.
        String value = null;
        for (Received r : backend.server.requests()) {
            if ("POST".equals(r.method) && "/api/update/info".equals(r.path) && r.params.containsKey(key)) value = r.params.get(key);
        }
        return value;
    }

    @Test
    public void showsTheUserThenTheServersSettingsAndSendsEachSwitch() throws Exception {
        assertEquals("小明", text(R.id.nickName));
        assertEquals("男", text(R.id.sex));
        // my_bd turning visible marks the load reply as applied, so the settings are read only
        // after it.
        until(() -> self.findViewById(R.id.my_bd).getVisibility() == View.VISIBLE);
        assertEquals("海淀区", text(R.id.areaText));
        assertEquals("爱朗诵", text(R.id.my_my_gerenjianjie_txt));
        assertEquals("2012-06-01", text(R.id.my_shengri_txt));
        assertEquals("2", text(R.id.my_fengmiantu_count));
        assertEquals("xzs.example/u/7", text(R.id.my_gerenzhuye_txt));
        CompoundButton region = self.findViewById(R.id.my_show_region_switch);
        assertTrue(region.isChecked());
        assertFalse(((CompoundButton) self.findViewById(R.id.my_show_timeline_switch)).isChecked());
        // Showing the loaded switch states sends nothing.
        assertNull(posted("show_region")); // shown, not sent

        // Each switch click posts the switch's new state: show_region goes from 1 to 0, and
        // show_time_line goes from 0 to 1.
        region.performClick();
        self.findViewById(R.id.my_show_timeline_switch).performClick();
        until(() -> posted("show_time_line") != null && posted("show_region") != null);
        assertEquals("0", posted("show_region"));
        assertEquals("1", posted("show_time_line"));
        // is_vip 0 in the reply blocks the cover row with a toast.
        self.findViewById(R.id.my_fengmiantu).performClick();
        assertEquals("Vip用户才可以设置封面图", ShadowToast.getTextOfLatestToast());
        // On finish, the change to the timeline switch is reported in the result.
        self.finish();
        assertTrue(shadowOf(self).getResultIntent().getBooleanExtra("timeline_change", false));
    }

    @Test
    public void sexNicknameRegionAndBirthdayEditsAreSentAndShown() throws Exception {
        until(() -> self.findViewById(R.id.my_bd).getVisibility() == View.VISIBLE);
        // Picking the second option shows 女, later posted as sex 0, and sets RESULT_OK at once.
        self.findViewById(R.id.sexLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dp_txt2).performClick();
        assertEquals("女", text(R.id.sex));
        assertEquals(Activity.RESULT_OK, shadowOf(self).getResultCode());

        shadowOf(Looper.getMainLooper()).idle(); // one tap a frame
        self.findViewById(R.id.changeNickLayout).performClick();
        Intent edit = shadowOf(self).getNextStartedActivity();
        assertEquals("小明", edit.getStringExtra("defult"));
        // The name comes back with spaces around it and is trimmed before it is shown and posted.
        shadowOf(self).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("name", "nick_name").putExtra("string", " 小红 "));
        assertEquals("小红", text(R.id.nickName));

        shadowOf(Looper.getMainLooper()).idle();
        self.findViewById(R.id.areaLayout).performClick();
        Intent area = shadowOf(self).getNextStartedActivity();
        // area_id is posted as region_id, and city is shown as the area text.
        shadowOf(self).receiveResult(area, Activity.RESULT_OK, new Intent().putExtra("area_id", "12").putExtra("city", "朝阳区"));
        assertEquals("朝阳区", text(R.id.areaText));

        self.findViewById(R.id.my_shengri).performClick();
        DatePickerDialog pick = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A date after today is refused with a toast; months count from 0, so 2010, 2, 5 shows as
        // 2010-03-05.
        pick.updateDate(2999, 0, 1);
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("不能晚于当前时间", ShadowToast.getTextOfLatestToast());
        self.findViewById(R.id.my_shengri).performClick();
        pick = (DatePickerDialog) ShadowDialog.getLatestDialog();
        pick.updateDate(2010, 2, 5);
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2010-03-05", text(R.id.my_shengri_txt));

        // All four edits must have been posted before any of their values is checked.
        until(() -> posted("birthday") != null && posted("sex") != null && posted("nickname") != null && posted("region_id") != null);
        assertEquals("0", posted("sex"));
        assertEquals("小红", posted("nickname"));
        assertEquals("12", posted("region_id"));
        assertEquals("2010-03-05", posted("birthday"));
    }

    @Test
    public void regionPickedWhileTheSettingsFailedIsShownAndSent() throws Exception {
        Screen.settled();
        // This failing reply replaces the one from setUp, so this screen's load gets code 500.
        backend.server.reply("/api/update/info", "{\"code\":500,\"msg\":\"服务器忙\"}");
        SelfActivity failed = Robolectric.buildActivity(SelfActivity.class).setup().get();
        Screen.settled();
        // Even with the load failed, picking a region still shows the city and posts region_id 12.
        failed.findViewById(R.id.areaLayout).performClick();
        Intent area = shadowOf(failed).getNextStartedActivity();
        shadowOf(failed).receiveResult(area, Activity.RESULT_OK, new Intent().putExtra("area_id", "12").putExtra("city", "朝阳区"));
        assertEquals("朝阳区", ((TextView) failed.findViewById(R.id.areaText)).getText().toString());
        until(() -> "12".equals(posted("region_id")));
    }
}
