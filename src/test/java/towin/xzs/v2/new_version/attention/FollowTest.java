package towin.xzs.v2.new_version.attention;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;
import java.util.stream.Collectors;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.new_version.userhome.UserHomeActivity;

/** Following: my follows and fans lists, a user's home with their profile and works; follow/unfollow from both. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    /**
     * One backend for the whole class, shared by every test, so setUp and tearDown must reset what
     * it records and replies between tests.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void setUp() {
        Backend.loggedIn();
        backend.server.clearRequests();
        // A single followed user with id 8 answers both tabs, so the first row of either tab is
        // that user and the unfollow request must carry 8.
        backend.server.reply("/api/works/attention/list", "{code:200,data:[{id:'8',nickname:'小蓝',is_attention:1}]}");
        // fans_count 5 is the value the follow click on the home raises to 6.
        backend.server.reply("/api/works/info", "{code:200,data:{user_id:'5',nickname:'小红',fans_count:5,is_vip:0}}");
    }

    @After
    public void tearDown() {
        backend.server.clearReplies();
        // Drops the stored user that myOwnHomeHasNoFollowButton sets to 5, so later tests do not
        // see user 5's home as their own.
        MyApplication.getInstance().setDataBean(null);
    }

    @Test
    public void followsAndFansLoadAndUnfollowIsSent() throws Exception {
        AttentionListActivity.start(RuntimeEnvironment.getApplication(), true);
        AttentionListActivity screen = Robolectric.buildActivity(AttentionListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The true passed to start makes the pager open at index 1 rather than 0.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.anal_viewpage)).getCurrentItem()); // opened on fans
        // Both tabs ask the same path with their own type parameter; requests with type 0 and type
        // 1 must both have been sent before the rows are read.
        until(() -> types().contains("0") && types().contains("1"));
        RecyclerView fans = list(screen, 1);
        RecyclerView follows = list(screen, 0);
        until(() -> fans.getChildCount() > 0 && follows.getChildCount() > 0); // both lists loaded before the change
        TextView follow = fans.getChildAt(0).findViewById(R.id.ina_guanzhu);
        assertEquals("已关注", follow.getText().toString());
        // The label flips at once, before any reply arrives, so it is checked straight after the
        // click and the request is awaited only afterwards.
        follow.performClick();
        assertEquals("关注", follow.getText().toString());
        until(() -> backend.server.lastRequest("/api/works/attention") != null);
        assertEquals("8", backend.server.lastRequest("/api/works/attention").params.get("attention_user_id"));
        until(() -> "关注".contentEquals(((TextView) follows.getChildAt(0).findViewById(R.id.ina_guanzhu)).getText())); // the other tab follows the change

        // Tapping the row itself, not its button, opens that user's home with the row's id as
        // user_id.
        fans.getChildAt(0).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("8", home.getStringExtra("user_id"));
    }

    @Test
    public void userHomeShowsProfileAndWorksAndFollowIsSent() throws Exception {
        UserHomeActivity home = userHome();
        Map<String, String> works = backend.server.lastRequest("/api/works/list").params;
        // Joined into one string so that a mismatch shows all three parameters: user 5, page 1,
        // sorted by created_at.
        assertEquals("5/1/created_at", works.get("user_id") + "/" + works.get("page") + "/" + works.get("sort"));
        assertEquals("小红", text(home, R.id.inuht1_name));
        assertEquals("关注", text(home, R.id.inuht1_guanzhu));
        home.findViewById(R.id.inuht1_guanzhu).performClick();
        assertEquals("已关注", text(home, R.id.inuht1_guanzhu));
        // The fan count is raised on the screen from the reply's 5 to 6 when following.
        assertEquals("6", text(home, R.id.inuht1_fensi_count));
        until(() -> backend.server.lastRequest("/api/works/attention") != null);
        assertEquals("5", backend.server.lastRequest("/api/works/attention").params.get("attention_user_id"));
    }

    @Test
    public void myOwnHomeHasNoFollowButton() throws Exception {
        // Setting the stored user's id to 5, the same id the home is opened for, makes the screen
        // treat it as the user's own home.
        MyApplication.getInstance().setDataBean(new Gson().fromJson("{user_id:5}", MyBean.DataBean.class));
        UserHomeActivity home = userHome();
        assertEquals(View.GONE, home.findViewById(R.id.inuht1_guanzhu).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.anuh_zhuangban).getVisibility());
    }

    /**
     * Opens user 5's home and waits until the profile header is inflated and the works list has
     * been requested; by then the info request must carry user_id 5.
     */
    private static UserHomeActivity userHome() throws InterruptedException {
        UserHomeActivity.start(RuntimeEnvironment.getApplication(), "5");
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        until(() -> home.findViewById(R.id.inuht1_name) != null && backend.server.lastRequest("/api/works/list") != null);
        assertEquals("5", backend.server.lastRequest("/api/works/info").params.get("user_id"));
        return home;
    }

    /**
     * The type parameter of every follow-list request recorded since setUp, in recorded order.
     */
    private static List<String> types() {
        return backend.server.requests().stream().filter(r -> r.path.equals("/api/works/attention/list"))
                .map(r -> r.params.get("type")).collect(Collectors.toList());
    }

    private static RecyclerView list(AttentionListActivity screen, int tab) {
        // Finds a tab's fragment by the tag FragmentPagerAdapter gives its pages,
        // android:switcher:<pager id>:<position>, then that fragment's RecyclerView.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.anal_viewpage + ":" + tab)
                .getView().findViewById(R.id.fnml_recycel);
    }

    private static String text(UserHomeActivity a, int id) {
        // Fails with a ClassCastException if the view is not a TextView, and with a
        // NullPointerException if the id is not in the layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
