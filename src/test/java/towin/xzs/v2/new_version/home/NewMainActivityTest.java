package towin.xzs.v2.new_version.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.main.Screen.until;

import android.content.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;

import stubserver.BackendStandIn;
import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.match.MatchDetailActivity;
import towin.xzs.v2.match.MatchListActivity;
import towin.xzs.v2.new_version.detial.DetialActivity2;
import towin.xzs.v2.new_version.msg.MsgListActivity;

/** The community home: its top area and three feeds from the backend, opening a work, giving fruit, the messages. */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * integral 12 on work 11 is the count that giving 10 fruit raises to 22.
     */
    private static final String FEED = "{code:200,data:["
            + "{id:'11',user_id:'5',username:'小红',title:'我的画',type:1,images:['{BASE}files/banner_1.png'],integral:12},"
            + "{id:'12',user_id:'6',username:'小蓝',title:'一段话',type:0,backgroundColor:'#FF7A2E'}]}";

    @Before
    public void setUp() {
        Backend.loggedIn();
        backend.server.clearRequests();
        backend.server.reply("/api/works/list", FEED);
    }

    @After
    public void tearDown() { backend.server.clearReplies(); }

    @Test
    public void feedsLoadAndAWorkOpens() throws Exception {
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // tab 0 discovers, tab 1 asks for the followed authors, tab 2 for the hot works
        until(() -> worksListRequests().size() == 3);
        List<String> flags = new ArrayList<>();
        // Joins page, attention and hot as text, with a missing parameter becoming null; a request
        // with page 1, attention 1 and no hot gives 11null.
        for (BackendStandIn.Received r : worksListRequests()) flags.add(r.params.get("page") + r.params.get("attention") + r.params.get("hot"));
        // containsAll ignores the order in which the tabs asked; on failure the message lists
        // everything that was sent.
        assertTrue(flags.toString(), flags.containsAll(Arrays.asList("1nullnull", "11null", "1null1")));

        RecyclerView list = feed(home);
        // Waits for both adapter items and laid-out rows, because itemWithText looks only at
        // attached child views.
        until(() -> list.getAdapter().getItemCount() >= 2 && list.getChildCount() >= 2);
        itemWithText(list, "我的画").performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DetialActivity2.class.getName(), open.getComponent().getClassName());
        assertEquals("11", open.getStringExtra("id"));
        // The type 1 picture work opens without is_txt, while the type 0 text work below opens
        // with is_txt true.
        assertFalse(open.getBooleanExtra("is_txt", false));
        itemWithText(list, "一段话").performClick();
        open = shadowOf(home).getNextStartedActivity();
        assertEquals("12", open.getStringExtra("id"));
        assertTrue(open.getBooleanExtra("is_txt", false));
    }

    @Test
    public void topAreaIsBuiltFromTheHomepageLayers() throws Exception {
        // Layer 0 is a banner of two 1280x640 images, the first jumping to match 3; layer 2 is a
        // text 800 wide placed 40 from the left and 80 from the top, all in 1280-wide design
        // pixels.
        backend.server.reply("/api/homepage", "{code:200,data:{layer0:{type:0,media_list:["
                + "{name:'春季赛',url:'{BASE}files/banner_1.png',type:0,width:1280,height:640,jump:{type:7,data:{match_id:'3',stage_id:'1'}}},"
                + "{name:'b',url:'{BASE}files/banner_2.png',type:0,width:1280,height:640}]},"
                + "layer2:{type:2,title:'欢迎来到社区',config:{width:800,font_color:'#FFFFFF',position:{left:40,top:80}}}}}");
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ViewPager2 pages = home.findViewById(R.id.home_top_base_viewpager);
        ViewGroup layers = home.findViewById(R.id.home_top_linear);
        until(() -> pages.getAdapter() != null && layers.getChildCount() > 0);
        int screen = home.getResources().getDisplayMetrics().widthPixels;
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(screen / 2, pages.getLayoutParams().height); // 640 of 1280 design pixels
        // The text layer is expected as the last child of the layer container.
        TextView text = (TextView) layers.getChildAt(layers.getChildCount() - 1);
        assertEquals("欢迎来到社区", text.getText().toString());
        ViewGroup.MarginLayoutParams at = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
        // Width and left margin are scaled like the height, multiplied by the screen width before
        // the integer division by 1280: 800 becomes 500 on a 800-pixel screen.
        assertEquals(screen * 800 / 1280, at.width);
        assertEquals(screen * 40 / 1280, at.leftMargin);

        RecyclerView inner = (RecyclerView) pages.getChildAt(0);
        until(() -> inner.getChildCount() > 0);
        // The first banner's jump of type 7 opens the match detail with its match_id passed as
        // matchId.
        inner.getChildAt(0).performClick();
        Intent match = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("3", match.getExtras().getString("matchId"));
    }

    @Test
    public void unreadBadgeShowsTheSumOfNoRead() throws Exception {
        // Unread counts 3, 4 and 0 add up to the 7 the badge must show.
        backend.server.reply("/api/v2/message", "{code:200,data:[{no_read:3},{no_read:4},{no_read:0}]}");
        ActivityController<NewMainActivity> screen = Robolectric.buildActivity(NewMainActivity.class).setup();
        TextView badge = screen.get().findViewById(R.id.nm_msg_number);
        until(() -> "7".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
        // counted again each time the screen comes back
        backend.server.reply("/api/v2/message", "{code:200,data:[{no_read:60},{no_read:40}]}");
        screen.pause().resume();
        // 60 + 40 = 100 is above 99, so the badge shows 99+ instead of the number.
        until(() -> "99+".equals(badge.getText().toString()));
        backend.server.reply("/api/v2/message", "{code:200,data:[{no_read:0}]}");
        screen.pause().resume();
        // A sum of 0 hides the badge instead of showing 0.
        until(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void givingFruitSendsTheChosenCount() throws Exception {
        backend.server.reply("/api/init", "{code:200,data:{integral_balance:30}}");
        backend.server.reply("/api/works/give_integral", "{code:200,msg:'ok'}");
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        RecyclerView list = feed(home);
        until(() -> list.getChildCount() >= 2);
        View item = itemWithText(list, "我的画");
        item.findViewById(R.id.inhi_zan_bd).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // dngz_t10 selects 10 fruit, then dngz_ok sends that count for the row's work, 11.
        ShadowDialog.getLatestDialog().findViewById(R.id.dngz_t10).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dngz_ok).performClick();
        until(() -> backend.server.lastRequest("/api/works/give_integral") != null);
        assertEquals("11", backend.server.lastRequest("/api/works/give_integral").params.get("works_id"));
        assertEquals("10", backend.server.lastRequest("/api/works/give_integral").params.get("count"));
        until(() -> "22".equals(item.<TextView>findViewById(R.id.inhi_number).getText().toString())); // once confirmed
    }

    @Test
    public void messageGroupsLoadAndOneOpens() throws Exception {
        MsgListActivity msgs = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        ViewGroup groups = msgs.findViewById(R.id.msg_top_body);
        until(() -> groups.getChildCount() == 2); // stubs/server/data/api/v2/message.json
        assertEquals("英语风采大赛", groups.getChildAt(0).<TextView>findViewById(R.id.content).getText().toString());
        assertEquals("2", groups.getChildAt(0).<TextView>findViewById(R.id.numText).getText().toString());
        // Tapping the first group opens the match list with that group's match id.
        groups.getChildAt(0).performClick();
        Intent next = shadowOf(msgs).getNextStartedActivity();
        assertEquals(MatchListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getExtras().getString("matchId"));
    }

    private static List<BackendStandIn.Received> worksListRequests() {
        List<BackendStandIn.Received> out = new ArrayList<>();
        for (BackendStandIn.Received r : backend.server.requests()) if (r.path.equals("/api/works/list")) out.add(r);
        return out;
    }

    private static RecyclerView feed(NewMainActivity home) {
        ViewPager2 pager = home.findViewById(R.id.view_pager);
        // Fragment 0 of the pager adapter is the discover feed; its view must exist already, so
        // this is called only after setup.
        return ((NewMainActivity.ViewpagerAdapter) pager.getAdapter()).getFragmentList().get(0).getView()
                .findViewById(R.id.fnml_recycel);
    }

    /**
     * Looks only at attached rows and throws AssertionError when none has the title, so rows
     * scrolled out of the list are never found.
     */
    private static View itemWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.inhi_text);
            if (t != null && text.contentEquals(t.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no item " + text);
    }
}
