/*
 * Builds one Robolectric test for each activity that the manifest declares, naming each by its
 * relative class name. For a screen, opens() finds its row in EXTRAS, turns the row's key, value
 * pairs into intent extras through put, starts the activity with that intent, lets work queued on
 * the main looper run and then destroys it. put is where '@' specs become beans: Gson parses the
 * JSON after the class name, and the value's type picks the Intent overload. The Backend rule
 * spans the whole class, while startUp runs before each screen.
 */
package towin.xzs.v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * Opens every activity the manifest declares, each with the extras its start(...) method or its callers pass, runs
 * its first tasks (replies of the backend stand-in) and closes it; one test a screen.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AllScreensTest {
    /**
     * Prefix joined to every activity name from the manifest and every bean name after '@', e.g.
     * course.PayActivity becomes towin.xzs.v2.course.PayActivity.
     */
    private static final String PKG = "towin.xzs.v2.";
    private static final String BASE = System.getProperty("xzs.server", "http://127.0.0.1:18080/");
    /**
     * Absolute path to a real image file, resolved against the working directory; the crop screens
     * and the local album bean need a file that exists on disk.
     */
    private static final String IMG = new File("stubs/server/data/files/banner_1.png").getAbsolutePath();
    /**
     * URLs on the backend for a picture, a video and an HTML page, reused across many rows.
     */
    private static final String PIC = BASE + "files/banner_1.png", VIDEO = BASE + "files/video.mp4", PAGE = BASE + "files/guide.html";
    /**
     * JSON appended to the frame config bean names; it gives effect and background one image_list
     * entry each, each entry an empty object, plus one colour.
     */
    private static final String FRAME = "{effect:[{image_list:[{}]}],background:[{image_list:[{}]}],colors:['#FF7A2E']}";
    /**
     * A complete extra value: '@', the bean name, then JSON with unquoted keys and single quotes,
     * which Gson's lenient parsing accepts, filling the groups string and the colour fields.
     */
    private static final String INTRO = "@match_intro.bean.ConfigBean{groups:'1,2',home_bg_color:'#FFFFFF',page_bg_color:'#FFFFFF',"
            + "home_btn_bgcolor:'#3F8CFF',home_btn_color:'#3F8CFF',home_btn_fontcolor:'#FFFFFF',home_close_btn_color:'#333333',"
            + "page_close_btn_color:'#333333',submit_bg_color:'#3F8CFF',submit_font_color:'#FFFFFF'}";
    /**
     * Empty string array; put turns it into an empty ArrayList<String> extra rather than leaving
     * the key out.
     */
    private static final String[] NONE = {};

    /**
     * Activity (after towin.xzs.v2.) -> extras as key, value. A value "@Bean{json}" is that bean (after
     * towin.xzs.v2.) made by Gson, through its no-arg constructor where it has one; String[] is an ArrayList.
     */
    private static final Object[][] EXTRAS = {
            {"View.watch.view.ImageWatchActivity", "position", 0, "http", true,
                    "list", "@View.watch.view.ImageWatchActivity$WatchBean{list:[{path:'" + PIC + "'}]}"},
            {"address.AddressListActivity", "select", true},
            {"album.AlbumReviewActivity", "max_count", 9, "position", 0, "selected_list", NONE, "selected_beans", NONE,
                    "list", "@album.entity.LocalMedia[{path:'" + IMG + "'}]"},
            {"album.AlbumSelectActivity", "max_count", 9, "select_video", false},
            {"answer.AnswerMainActivity", "data", "@bean.PaperBean"},
            {"answer.AnswerVideoActivity", "url", VIDEO, "data", "@bean.PaperBean"},
            {"answer.MatchSubmitActivity", "opusID", "1", "uploadAt", 1700000000L, "useSecond", 60L},
            {"answer.MatchVideoActivity", "opusID", "1", "videoUrl", VIDEO, "picUrl", PIC},
            {"cert.CertDetailActivity", "url", BASE + "files/card_1.png", "name", "张三", "icon", BASE + "files/org_avatar.png"},
            {"course.CourseContentActivity", "itemId", "1", "firstItemName", "第一课"},
            {"course.CourseDetailActivity", "course_id", "1"},
            {"course.CourseNewActivity", "course_id", "1"},
            {"course.CourseVideoActivity", "corverUrl", BASE + "files/course_1.png"},
            {"course.PayActivity", "title", "课程", "content", "10节", "price", "99", "original_price", "199",
                    "course_id", "1", "cover", BASE + "files/course_1.png"},
            {"course.TeacherDetialActivity", "teacher_id", "1"},
            {"live.LiveNewActivity", "matchID", "1", "studentID", "1", "stage_id", "1"},
            {"live.LiveV2Activity", "studentID", "1", "matchID", "1", "stage_id", "1", "pull_url", BASE + "live/1.flv", "match_type", "1"},
            {"live.LiveV2LandActivity", "studentID", "1", "matchID", "1", "stage_id", "1", "pull_url", BASE + "live/1.flv", "match_type", "1"},
            // finishes at once without its bean
            {"live.VideoLandPlayActivity", "bean", "@main.home.newview.bean.HomeBean$HomeData{video_url:'" + VIDEO + "'}"},
            {"live.VideoPlayActivity", "video_img", PIC, "video_path", VIDEO, "duration", 60},
            {"login.BindPhoneActivity", "back_for", false},
            {"login.Code4ChangePhoneActivity", "phone", "13800000000"},
            {"main.MainActivity", "isPush", false},
            {"main.home.SignUpMatchActivity", "studentID", "1", "stage_id", "1"},
            {"main.home.newview.HomeViewActivity", "page_id", "1"},
            {"main.my.ChangePassActivity", "havePass", true},
            {"main.my.CheckPassActivity", "from", "pass", "havePass", true, "phone", "13800000000"},
            {"main.my.MyClassListActivity", "type", "0"},
            {"main.my.SetActivity", "showVersion", false},
            {"main.my.newview.AboutNewActivity", "newVerson", false, "dataBean", "@bean.MyBean$DataBean"},
            // both crop screens finish at once unless "path" names an existing file
            {"main.my.newview.CropImageActivity", "path", IMG, "circle", true},
            {"main.my.newview.CropImageHasRotaActivity", "path", IMG},
            {"match.ImageOnlyActivity", "path", PIC},
            {"match.MatchDetailActivity", "matchId", "1", "stage_id", "1"},
            {"match.MatchListActivity", "matchId", "1", "stage_id", "1", "title", "比赛"},
            {"match.NoticeMsgActivity", "type", "praise"},
            {"match.UpImageNewActivity", "opus_id", "1", "count_limit", 5, "list", NONE},
            {"match_intro.MatcIntroStudentRegionActivity", "app_id", "1", "color", "#3F8CFF", "province", "江苏省",
                    "province_id", "1", "city", "南京市", "city_id", "1"},
            {"match_intro.MatchIntroActivity", "config_bean", INTRO},
            {"match_intro.MatchIntroIndexActivity", "app_id", "1"},
            {"match_intro.MatchIntroStateActivity", "config_bean", INTRO, "student_bean", "@match_intro.bean.StudentBean"},
            {"match_intro.MatchIntroStudentSchoolActivity", "app_id", "1", "area_id", "1", "color", "#3F8CFF"},
            {"match_intro.MatchIntroStudentsActivity", "config_bean", INTRO},
            {"match_intro.MatchIntroStudentsEditActivity", "config_bean", INTRO},
            {"match_intro.MatchIntroUpdateEditActivity", "config_bean", INTRO,
                    "student_bean", "@match_intro.bean.StudentBean", "update", true},
            {"my_order.OrderDetailActivity", "enroll_id", "1"},
            {"my_works.MyWorksImageListAcitivity", "bean", "@my_works.bean.PassBean{position:0,list:[{}]}"},
            // finishes at once without its bean
            {"my_works.MyWorksMainActivity", "bean", "@my_works.bean.SubjectBean", "student_id", "1"},
            {"my_works.MyWorksMainEditActivity", "home_id", "1", "bean", "@my_works.bean.InfoBean", "share", "@my_works.bean.PassBean{list:[]}"},
            {"my_works.MyWorksQrActivity", "bean", "@my_works.bean.InfoBean", "share", "@my_works.bean.PassBean{list:[]}"},
            {"my_works.MyWorksUpActivity", "home_id", "1"},
            {"new_version.attention.AttentionListActivity", "tab_fans", true},
            {"new_version.detial.DetialActivity2", "id", "1"},
            {"new_version.home.NewEditActivity", "defult", "小明", "name", "nickname", "title", "昵称"},
            {"new_version.home.QrActivity", "bean", "@new_version.bean.SettingBean"},
            {"new_version.lottery.LotteryActivity", "tab_select", 0, "integral", 100L},
            {"new_version.lottery.LotteryTaskActivity", "title", "任务"},
            {"new_version.lottery.WithdrawScuessActivity", "number", "10"},
            {"new_version.search.SearchResultActivity", "keyword", "画"},
            {"new_version.send.SendActivity", "type_key", 0, "config_bean", "@new_version.bean.SendConfigBean"},
            {"new_version.userhome.UserHomeActivity", "user_id", "1"},
            {"new_version.videolist.VideoListActivity", "id", "1"},
            {"new_version.vip.VipShopComitRecordDetialActivity", "bean", "@new_version.bean.InterestsBean"},
            {"new_version.vip.VipShopDetialActivity", "bean", "@new_version.bean.InterestsBean", "my_jifen", 100L, "isvip", false, "isvip_goood", false},
            {"new_version.vip.VipShopDetialComitActivity", "bean", "@new_version.bean.ShopeDetialBean"},
            {"nj_english.Ed_PageActivity", "opusId", "1", "student_name", "小明",
                    "info", "@nj_english.bean.PassBean{list:[{pageType:2,title:'apple',rightWord:'apple',selects:[{word:'apple'},{word:'pear'}]}]}"},
            {"nj_english.Ed_PrepareActivity", "opusId", "1", "student_name", "小明",
                    "info", "@nj_english.bean.PassBean{list:[{pageType:2,title:'apple',rightWord:'apple',selects:[{word:'apple'},{word:'pear'}]}]}"},
            {"nj_english.Ed_ResultActivity", "key", "@nj_english.bean.PassBean{total:10,rightCount:7,second:90500,right_ids:['1'],wrong_ids:['2']}"},
            {"nj_english.Ed_SignUpActivity", "student_id", "1", "match_id", "1"},
            {"nj_english.Ed_SignUpScuessActivity", "avatar", BASE + "files/org_avatar.png", "content", "报名成功"},
            {"photo_frame.FramePhotoSelectActivity", "home_id", "1"},
            {"photo_frame.FrameTwoPicActivity", "home_id", "1"},
            {"photo_frame.FramnePhotoMainAcitivity", "path", IMG, "home_id", "1", "config_bean", "@photo_frame.bean.result.ConfigBean" + FRAME},
            {"photo_frame.FramnePhotoTwosAcitivity", "paths", new String[]{IMG, IMG}, "home_id", "1", "select_position", 0, "group_position", 0,
                    "select_bean", "@photo_frame.bean.BackgroundBean", "config_bean", "@photo_frame.bean.result.Config2Bean" + FRAME},
            {"signup.BillActivity", "name", "小明"},
            {"signup.SignUpResultActivity", "text", "报名成功", "name", "小明"},
            {"signup.SignUpV2Activity", "studentID", "1", "matchID", "1", "match_type", "1"},
            {"signup.SignUpV2ResultActivity", "text", "报名成功", "match_type", "1", "name", "小明"},
            {"student_pass.StudentEditActivity", "bean", "@student_pass.bean.StudentBean"},
            {"student_pass.StudentNameEdit", "name", "小明"},
            {"student_pass.StudentPhoneEdit", "phone", "13800000000"},
            {"student_pass.StudentRegionActivity", "only_city", false},
            {"student_pass.StudentSchoolActivity", "bean", "@student_pass.bean.StudentBean"},
            {"teacher_dianping.DianPingDetialActivity", "audition_opus_id", "1"},
            {"teacher_dianping.OpusListActivity", "bean", "@teacher_dianping.bean.DianPingBean{name:'一年级',grade:'1'}"},
            {"webView.NewX5WebView", "url", PAGE, "title", "指南"},
            {"webView.RichActivity", "text", "<p>答案</p>", "title", "问题"},
            {"webView.WebViewActivity", "url", PAGE, "title", "指南"},
            {"webView.WebViewActivityOld", "url", PAGE, "title", "指南", "haveTitle", true},
            {"webView.WebViewHelpActivity", "url", PAGE, "title", "帮助", "name", "小明", "avatar", PIC, "openid", "1"},
            {"webView.WebViewRichActivity", "url", "<p>内容</p>", "title", "通知"},
            {"webView.WebViewSimpleActivity", "url", PAGE, "title", "指南"},
            {"work_exhibitio.ExhibitioDetialActivity", "home_opus_id", "1", "flush_position", 0},
            {"work_exhibitio.ExhibitioMainActivity", "content", "1"},
            {"work_exhibitio.ExhibitioUserDetialActivity", "home_id", "1", "home_opus_id", "1", "flush_position", 0},
    };

    /**
     * One backend for the whole class: as a ClassRule it is set up before the first screen and
     * torn down after the last, not around each test.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Named by {0}, so each generated test shows the activity name it opens.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() throws IOException {
        List<Object[]> screens = new ArrayList<>();
        // Matches only activity tags whose android:name is the first attribute, double-quoted and
        // relative with a leading dot; group 1 drops the dot, so .main.MainActivity yields
        // main.MainActivity. Activities declared by full name or with another attribute first are
        // not tested.
        Matcher m = Pattern.compile("<activity android:name=\"\\.([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8));
        while (m.find()) screens.add(new Object[]{m.group(1)});
        return screens;
    }

    /**
     * The manifest name under test, used both to find the EXTRAS row and to load the class.
     */
    private final String name;

    public AllScreensTest(String name) {
        this.name = name;
    }

    @Before
    public void startUp() {
        Backend.loggedIn();
        // Media info is registered before each test: every data source reports a 1000 ms duration
        // and no preparation delay, so players given any URL or path have media info in the
        // shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void opens() throws Exception {
        // Stays null for activities missing from EXTRAS, which then start with an empty intent; if
        // a name appeared twice, the later row would win.
        Object[] row = null;
        for (Object[] r : EXTRAS) if (r[0].equals(name)) row = r;
        // Fails the test with ClassNotFoundException if the manifest names a missing class, or
        // with ClassCastException if the class is not an Activity.
        Class<? extends Activity> cls = Class.forName(PKG + name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Row cells after the name are key, value pairs: for {"address.AddressListActivity",
        // "select", true}, i=1 gives put(intent, "select", true). A row with an odd count of cells
        // after the name would index past its end.
        for (int i = 1; row != null && i < row.length; i += 2) put(intent, (String) row[i], row[i + 1]);
        // setup() drives create, start, postCreate, resume and visible before returning.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
        // Three rounds of idling the main looper, with 100 ms sleeps between them, let work posted
        // from background threads run; a reply later than about 300 ms would miss this window.
        for (int i = 0; i < 3; i++) { // replies of the backend stand-in arrive on the main looper
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Destroying after the idle rounds runs the screen's teardown too, so errors in onDestroy
        // also fail the test.
        screen.destroy();
    }

    /**
     * Adds one extra, choosing the Intent overload from the value's runtime type so the activity's
     * typed getters such as getIntExtra and getLongExtra find it.
     */
    private static void put(Intent intent, String key, Object value) throws ClassNotFoundException {
        // '@' strings are bean specs: a class name after towin.xzs.v2., optionally followed by
        // JSON that starts at the first '{' or '['.
        if (value instanceof String && ((String) value).startsWith("@")) {
            String bean = (String) value;
            Matcher json = Pattern.compile("[{\\[]").matcher(bean);
            // Without JSON, at is the string length: "@bean.PaperBean" gives at = 15 and type
            // bean.PaperBean.
            int at = json.find() ? json.start() : bean.length();
            // Nested classes use the binary $ form, as in ImageWatchActivity$WatchBean, since
            // Class.forName expects it.
            Class<?> type = Class.forName(PKG + bean.substring(1, at));
            // A '[' means a JSON array: Gson fills an array of that type, which must be Parcelable
            // or the cast throws, and the result goes in as a Parcelable ArrayList.
            if (at < bean.length() && bean.charAt(at) == '[') { // a list of Parcelable beans
                intent.putParcelableArrayListExtra(key, new ArrayList<>(Arrays.asList((Parcelable[]) new Gson()
                        .fromJson(bean.substring(at), Array.newInstance(type, 0).getClass()))));
                return;
            }
            // A '{' parses that object; with no JSON, "{}" still yields an instance with no field
            // set from the JSON.
            value = new Gson().fromJson(at < bean.length() ? bean.substring(at) : "{}", type);
        }
        // String[] becomes a string ArrayList; boxed numbers and booleans are unboxed to reach the
        // primitive overloads; anything else, including Gson-made beans, must be Serializable or
        // the cast throws.
        if (value instanceof String[]) intent.putStringArrayListExtra(key, new ArrayList<>(Arrays.asList((String[]) value)));
        else if (value instanceof String) intent.putExtra(key, (String) value);
        else if (value instanceof Integer) intent.putExtra(key, (int) (Integer) value);
        else if (value instanceof Long) intent.putExtra(key, (long) (Long) value);
        else if (value instanceof Boolean) intent.putExtra(key, (boolean) (Boolean) value);
        else intent.putExtra(key, (Serializable) value);
    }
}
