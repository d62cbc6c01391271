/*
 * Shows a user's profile page. Each onResume fetches the profile for the user_id extra.
 * set_info_2_view then builds one of two header layouts from the VIP flag, wires the follow
 * buttons and the scroll-driven toolbar fading, and calls initViewPager to build or refresh the
 * works pages. The tab strip, the pager and the list/grid button share the tab list made in
 * initViewPager, and sort choices from SortDialog go to the current UserHomeListFragment. A
 * Handler runnable advances the background image pager every five seconds, and timeline_change
 * forces a page rebuild on the next load.
 */
package towin.xzs.v2.new_version.userhome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.PagerSlidingTab4UserHome;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.dialog.SortDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.main.home.newview.bean.TabBean;
import towin.xzs.v2.main.my.SelfActivity;
import towin.xzs.v2.new_version.SexHelper;
import towin.xzs.v2.new_version.TabTagHelper;
import towin.xzs.v2.new_version.bean.UserBean;
import towin.xzs.v2.new_version.bean.result.UserHomeResult;
import towin.xzs.v2.nj_english.StringCheck;

public class UserHomeActivity extends BaseFragmentActivity {

    /**
     * This request code is passed by start(Activity, String), so the launching activity's
     * onActivityResult sees it when this page finishes.
     */
    public static final int REQUEST = 2001;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.anuh_zhuangban)
    RelativeLayout anuh_zhuangban;
    @BindView(R.id.anuh_more)
    RelativeLayout anuh_more;
    @BindView(R.id.anuh_zhuangban_white)
    RelativeLayout anuh_zhuangban_white;
    @BindView(R.id.anuh_more_white)
    RelativeLayout anuh_more_white;
    @BindView(R.id.anuh_white)
    View anuh_white;
    @BindView(R.id.anuh_bg_vp)
    ViewPager2 anuh_bg_vp;
    @BindView(R.id.anuh_top_body)
    FrameLayout anuh_top_body;
    @BindView(R.id.anuh_pag_tab)
    PagerSlidingTab4UserHome anuh_pag_tab;
    @BindView(R.id.anuh_vp)
    ViewPager2 anuh_vp;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.anuh_back_img_white)
    ImageView anuh_back_img_white;
    @BindView(R.id.anuh_back_img)
    ImageView anuh_back_img;
    @BindView(R.id.anuh_guanzhu_header)
    ImageView anuh_guanzhu_header;
    @BindView(R.id.anuh_guanzhu)
    LinearLayout anuh_guanzhu;
    @BindView(R.id.anuh_tab_body)
    FrameLayout anuh_tab_body;
    @BindView(R.id.anuh_guanzhu_txt)
    TextView anuh_guanzhu_txt;
    @BindView(R.id.anuh_lg_img)
    ImageView anuh_lg_img;
    /**
     * Created in init, and used only by guanzhu_2_net to send follow changes. Its callbacks do
     * nothing with any response.
     */
    private Presenter presenter;
    /**
     * At most one sort dialog is kept here. show_more_view dismisses the previous one before
     * creating another, and onDestroy dismisses it if it is still showing.
     */
    private SortDialog sort_dialog;
    /**
     * Made with the no-argument constructor while the activity is built, so the carousel runnable
     * and the view changes it makes run on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Kept so that each profile load can remove the listener it added last time before adding a
     * new one. Without this, every onResume would stack one more listener on the app bar.
     */
    private AppBarLayout.OnOffsetChangedListener offset_listener;

    /**
     * A self-reposting carousel step. Each run moves the background pager one page forward with
     * animation and schedules itself again 5000 ms later, so once started it keeps going until
     * stop_loop removes it.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int index = anuh_bg_vp.getCurrentItem();
            index++;
            // Once the incremented index reaches Integer.MAX_VALUE, it restarts at 0.
            if (index > (Integer.MAX_VALUE - 1)) {
                index = 0;
            }
            anuh_bg_vp.setCurrentItem(index, true);
            handler.postDelayed(this, 5000);
        }
    };

    /**
     * Posts the first step after 5000 ms, and only when is_loop is true. set_info_2_view passes
     * true for two or more background images, so a single image never moves. onPause stopping the
     * loop keeps the reload in onResume from starting a second chain.
     */
    public void start_loop(boolean is_loop) {
        if (is_loop) {
            handler.postDelayed(runnable, 5000);
        }
    }

    public void stop_loop() {

        if (handler == null) {
            return;
        }

        handler.removeCallbacks(runnable);
        // The null token removes every pending callback and message on this handler, not only the
        // carousel runnable.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sort_dialog != null && sort_dialog.isShowing()) {
            sort_dialog.dismiss();
        }
        stop_loop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the carousel while the page is hidden. onResume reloads the profile, which starts
        // the carousel again when the VIP header has several images.
        stop_loop();
    }

    /**
     * Opens the profile for user_id with a plain startActivity. It does nothing when the caller is
     * already a UserHomeActivity, so a profile page never opens another one on top of itself. A
     * caller whose static type is Activity gets the overload below instead.
     */
    public static void start(Context context, String user_id) {

        if (context instanceof UserHomeActivity) {
            return;
        }

        Intent intent = new Intent(context, UserHomeActivity.class);
        intent.putExtra("user_id", user_id);
        context.startActivity(intent);
    }

    /**
     * Applies the same guard, but launches for a result with REQUEST, so the caller is told when
     * this page finishes.
     */
    public static void start(Activity activity, String user_id) {

        if (activity instanceof UserHomeActivity) {
            return;
        }

        Intent intent = new Intent(activity, UserHomeActivity.class);
        intent.putExtra("user_id", user_id);
        activity.startActivityForResult(intent, REQUEST);
    }

    private String user_id;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the id is stored here. The onResume that follows calls get_info with it.
        user_id = intent.getStringExtra("user_id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched again on every resume, so coming back from another screen redraws
        // the header with fresh counts and follow state.
        get_info();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in the content view.
        setContentView(R.layout.activity_new_user_home);
        user_id = getIntent().getStringExtra("user_id");

        ButterKnife.bind(this);

        // The title is cleared before the toolbar becomes the action bar, so no title text is
        // drawn over the header.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // The shared follow presenter. In success, the praise and attention flags return at once
        // and nothing else is handled either, so sent follow changes get no reaction.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String s, String flg) {

                if (Constants.FROM.WORKS_PRAISE.equals(flg)) {
                    return;
                }

                if (Constants.FROM.WORKS_ATTENTION.equals(flg)) {
                    return;
                }

            }

            @Override
            public void end(String flg) {

            }

            @Override
            public void error(String flg, String s) {


            }
        }, this);

        // Only the two back buttons are wired here. Everything else waits for get_info's response.
        initview();

    }

    private void initview() {


        anuh_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        anuh_back_img_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 头部背景 与 tab 背景 是否透明 有两种状态
     */
    private void set_info_2_view(UserBean data) {


        // A null profile comes from an empty body, a non-200 code or a request error. It skips all
        // header work but still builds the pages, without the timeline tab.
        if (data == null) {
            initViewPager(false);
            return;
        }

        // The decorate buttons are shown only when the returned user id passes check_is_my. Both
        // open SelfActivity with SelfActivity.REQUEST_CODE, whose result onActivityResult reads.
        if (check_is_my(data.getUser_id())) {
            anuh_zhuangban.setVisibility(View.VISIBLE);
            anuh_zhuangban_white.setVisibility(View.VISIBLE);
        } else {
            anuh_zhuangban.setVisibility(View.GONE);
            anuh_zhuangban_white.setVisibility(View.GONE);
        }

        anuh_zhuangban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入个人中心页面
                ActivityUtil.gotoActivityForResult(UserHomeActivity.this, SelfActivity.class, null, SelfActivity.REQUEST_CODE);

            }
        });

        anuh_zhuangban_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入个人中心页面
                ActivityUtil.gotoActivityForResult(UserHomeActivity.this, SelfActivity.class, null, SelfActivity.REQUEST_CODE);

            }
        });

        // Only is_vip equal to 1 gets the transparent VIP header. Any other value takes the plain
        // white layout below.
        if (data.getIs_vip() == 1) {//会员的个人主页

            // Top padding for the VIP header, in pixels: half the screen height minus 200. For
            // example, a 1920-pixel screen gives 960 - 200 = 760, which leaves the background
            // images visible above the profile info.
            int height_divide_zone = ScreenUtils.getScreenHeight(this) / 2 - 200;

            // Each call replaces the listener added by the previous load.
            appbar.removeOnOffsetChangedListener(offset_listener);
            // height is the scroll distance from the top to where the tab row meets the toolbar,
            // and toolbar_alpha_i is the share of it still left, times 255. For example, height
            // 600 and verticalOffset -150 give (600 - 150) / 600 * 255 = 191.25 and toolbar_alpha
            // 191. The toolbar background then gets 64, the dark icons and white cover get about
            // 0.25, and the white icons get about 0.75.
            offset_listener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                    //改变透明度
                    float height = anuh_tab_body.getTop() - toolbar.getHeight();

                    float scrolled = -1 * verticalOffset;
                    float toolbar_alpha_i = (height - scrolled) / height * 255;
                    int toolbar_alpha = (int) toolbar_alpha_i;

                    // mutate() makes this alpha change touch only the toolbar's own drawable, not
                    // other views that share the same drawable state.
                    Drawable background = toolbar.getBackground().mutate();
                    background.setAlpha(255 - toolbar_alpha);
                    toolbar.setBackground(background);

                    // The two icon sets cross-fade. The white icons follow toolbar_alpha_i, while
                    // the dark icons and the white cover follow its inverse. So white icons show
                    // over the picture at the top, and dark ones show once the header has scrolled
                    // away.
                    anuh_white.setAlpha((255 - toolbar_alpha) / 255f);
                    anuh_back_img_white.setAlpha(toolbar_alpha_i / 255f);
                    anuh_back_img.setAlpha((255 - toolbar_alpha) / 255f);
                    anuh_zhuangban_white.setAlpha(toolbar_alpha_i / 255f);
                    anuh_zhuangban.setAlpha((255 - toolbar_alpha) / 255f);
                    anuh_more_white.setAlpha(toolbar_alpha_i / 255f);
                    anuh_more.setAlpha((255 - toolbar_alpha) / 255f);

                    // This is true only when toolbar_alpha is 0 or less, meaning the bar has
                    // scrolled at least height pixels. Only then is the compact follow bar shown.
                    if (255 - toolbar_alpha >= 255) {
                        top_header_show();
                    } else {
                        top_header_gone();
                    }
                }
            };
            appbar.addOnOffsetChangedListener(offset_listener);

            // The carousel is built only when there is at least one background image. Otherwise
            // the pager is hidden.
            if (data.getBackground_images() != null && data.getBackground_images().size() > 0) {

                BgImgViewpagerAdapter adapter = new BgImgViewpagerAdapter(this, data.getBackground_images());

                anuh_bg_vp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                // Swiping is off, so pages change only through the runnable.
                anuh_bg_vp.setUserInputEnabled(false);
                // The limit equals the image count, so every image page stays built. The count is
                // at least 1 here, which ViewPager2 requires.
                anuh_bg_vp.setOffscreenPageLimit(data.getBackground_images().size());

                // The first step fires 5000 ms later, by which time the adapter set just below is
                // in place.
                start_loop(data.getBackground_images().size() > 1);

                anuh_bg_vp.setAdapter(adapter);
                anuh_bg_vp.setVisibility(View.VISIBLE);
            } else {
                anuh_bg_vp.setVisibility(View.GONE);
            }


            // A fresh header view is inflated on every load. removeAllViews further down replaces
            // the previous one.
            View top_view = this.getLayoutInflater().inflate(R.layout.item_new_user_home_top2, null);
            final Top2Holder holder = new Top2Holder(top_view);


            holder.inuht2_body.setPadding(0, height_divide_zone, 0, 0);

            // The same avatar fills the large header and the small avatar in the compact follow
            // bar.
            show_header(data.getAvatar(), anuh_guanzhu_header);
            show_header(data.getAvatar(), holder.inuht2_header);
            holder.inuht2_name.setText(data.getNickname());


            SexHelper.show_sex_img(data.getSex(), holder.inuht2_sex);

            // Age is shown only when show_age is exactly 1, as the age followed by "岁". Any other
            // value hides it.
            if (1 == data.getShow_age()) {
                holder.inuht2_age.setText(data.getAge() + "岁");
                holder.inuht2_age.setVisibility(View.VISIBLE);
            } else {
                holder.inuht2_age.setVisibility(View.GONE);
            }

            if (1 == data.getShow_region()) {
                holder.inuht2_region.setText(data.getRegion());
                holder.inuht2_region.setVisibility(View.VISIBLE);
            } else {
                holder.inuht2_region.setVisibility(View.GONE);
            }

            // An empty sign hides the content line. Otherwise the sign text is shown.
            if (StringCheck.isEmptyString(data.getSign())) {
                holder.inuht2_content.setVisibility(View.GONE);
            } else {
                holder.inuht2_content.setText(data.getSign());
            }

            // Sets the starting follow state on both the header button and the compact bar label,
            // with a gray background for "已关注" and a green one for "关注".
            if (1 == data.getIs_attention()) {
                anuh_guanzhu_txt.setText("已关注");
                holder.inuht2_guanzhu.setText("已关注");
                holder.inuht2_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_gray_bg2_r5);
            } else {
                anuh_guanzhu_txt.setText("关注");
                holder.inuht2_guanzhu.setText("关注");
                holder.inuht2_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_green_bg_r5);
            }

            // One listener serves both follow buttons. It flips is_attention with 1 - value, so 0
            // becomes 1 and 1 becomes 0. It updates both labels and the background, and moves the
            // fans count by one, for example from 99 to 100 on following. The display changes
            // before the request is sent.
            View.OnClickListener guanzhu_listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.setIs_attention(1 - data.getIs_attention());
                    if (1 == data.getIs_attention()) {
                        anuh_guanzhu_txt.setText("已关注");
                        holder.inuht2_guanzhu.setText("已关注");
                        holder.inuht2_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_gray_bg2_r5);
                        data.setFans_count(data.getFans_count() + 1);
                    } else {
                        anuh_guanzhu_txt.setText("关注");
                        holder.inuht2_guanzhu.setText("关注");
                        holder.inuht2_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_green_bg_r5);
                        data.setFans_count(data.getFans_count() - 1);
                    }

                    holder.inuht2_fensi_count.setText(CountHelper.getCountNumber(data.getFans_count()));
                    guanzhu_2_net();
                }
            };

            anuh_guanzhu.setOnClickListener(guanzhu_listener);

            // This uses the user_id field from the intent, while the decorate buttons above check
            // the id returned in data.
            if (check_is_my(user_id)) {
                holder.inuht2_guanzhu.setVisibility(View.GONE);
                holder.inuht2_sixin.setVisibility(View.GONE);
            } else {
                holder.inuht2_guanzhu.setVisibility(View.VISIBLE);
            }

            // Set after the visibility choice, so on one's own page the listener sits on a hidden
            // button.
            holder.inuht2_guanzhu.setOnClickListener(guanzhu_listener);

            holder.inuht2_zuopin_count.setText(CountHelper.getCountNumber(data.getWorks_count()));
            holder.inuht2_huozan_count.setText(CountHelper.getCountNumber(data.getPraise_count()));
            holder.inuht2_guanzhu_count.setText(CountHelper.getCountNumber(data.getAttention_count()));
            holder.inuht2_fensi_count.setText(CountHelper.getCountNumber(data.getFans_count()));

            // Only the latest header view stays in the container.
            anuh_top_body.removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            anuh_top_body.addView(top_view, params);


        } else {//不是会员的个人主页

            // The non-VIP page uses a fixed white toolbar and tab row. Its scroll listener only
            // toggles the compact follow bar.
            toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            anuh_tab_body.setBackgroundColor(getResources().getColor(R.color.white));

            appbar.removeOnOffsetChangedListener(offset_listener);
            // Uses the same threshold as the VIP listener: the follow bar appears once the scroll
            // reaches height, that is toolbar_alpha 0 or less.
            offset_listener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                    float height = anuh_tab_body.getTop() - toolbar.getHeight();
                    float scrolled = -1 * verticalOffset;
                    float toolbar_alpha_i = (height - scrolled) / height * 255;
                    int toolbar_alpha = (int) toolbar_alpha_i;

                    if (255 - toolbar_alpha >= 255) {
                        top_header_show();
                    } else {
                        top_header_gone();
                    }
                }
            };
            appbar.addOnOffsetChangedListener(offset_listener);

            // Alphas are pinned so the dark icons show and the white ones stay hidden, overriding
            // anything a previous VIP load left behind.
            anuh_white.setAlpha(1);
            anuh_back_img_white.setAlpha(0f);
            anuh_back_img.setAlpha(1f);
            anuh_zhuangban_white.setAlpha(0f);
            anuh_zhuangban.setAlpha(1);
            anuh_more_white.setAlpha(0f);
            anuh_more.setAlpha(1f);

            View top_view = this.getLayoutInflater().inflate(R.layout.item_new_user_home_top1, null);
            final Top1Holder holder = new Top1Holder(top_view);

            show_header(data.getAvatar(), holder.inuht1_header);
            show_header(data.getAvatar(), anuh_guanzhu_header);
            holder.inuht1_name.setText(data.getNickname());


            SexHelper.show_sex_img(data.getSex(), holder.inuht1_sex);

            if (1 == data.getShow_age()) {
                holder.inuht1_age.setText(data.getAge() + "岁");
                holder.inuht1_age.setVisibility(View.VISIBLE);
            } else {
                holder.inuht1_age.setVisibility(View.GONE);
            }

            if (1 == data.getShow_region()) {
                holder.inuht1_region.setText(data.getRegion());
                holder.inuht1_region.setVisibility(View.VISIBLE);
            } else {
                holder.inuht1_region.setVisibility(View.GONE);
            }

            if (StringCheck.isEmptyString(data.getSign())) {
                holder.inuht1_content.setVisibility(View.GONE);
            } else {
                holder.inuht1_content.setText(data.getSign());
            }

            holder.inuht1_zuopin_count.setText(CountHelper.getCountNumber(data.getWorks_count()));
            holder.inuht1_huozan_count.setText(CountHelper.getCountNumber(data.getPraise_count()));
            holder.inuht1_guanzhu_count.setText(CountHelper.getCountNumber(data.getAttention_count()));
            holder.inuht1_fensi_count.setText(CountHelper.getCountNumber(data.getFans_count()));


            // Unlike the VIP header, only the text changes here, not the background.
            if (1 == data.getIs_attention()) {
                anuh_guanzhu_txt.setText("已关注");
                holder.inuht1_guanzhu.setText("已关注");
            } else {
                anuh_guanzhu_txt.setText("关注");
                holder.inuht1_guanzhu.setText("关注");
            }

            // Works like the VIP listener: it flips is_attention, moves the fans count by one,
            // redraws it and sends the change.
            View.OnClickListener guanzhu_listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.setIs_attention(1 - data.getIs_attention());

                    if (1 == data.getIs_attention()) {
                        anuh_guanzhu_txt.setText("已关注");
                        holder.inuht1_guanzhu.setText("已关注");
                        data.setFans_count(data.getFans_count() + 1);
                    } else {
                        anuh_guanzhu_txt.setText("关注");
                        holder.inuht1_guanzhu.setText("关注");
                        data.setFans_count(data.getFans_count() - 1);
                    }

                    holder.inuht1_fensi_count.setText(CountHelper.getCountNumber(data.getFans_count()));
                    guanzhu_2_net();
                }
            };

            anuh_guanzhu.setOnClickListener(guanzhu_listener);

            if (check_is_my(user_id)) {
                holder.inuht1_guanzhu.setVisibility(View.GONE);
                holder.inuht1_sixin.setVisibility(View.GONE);
            } else {
                holder.inuht1_guanzhu.setVisibility(View.VISIBLE);
            }

            holder.inuht1_guanzhu.setOnClickListener(guanzhu_listener);


            holder.inuht1_sixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


            anuh_top_body.removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The header starts below the toolbar. getMeasuredHeight is 0 until the toolbar has
            // been measured.
            params.topMargin = toolbar.getMeasuredHeight();
            anuh_top_body.addView(top_view, params);
        }


        // The timeline tab is added only when show_time_line is 1.
        initViewPager(1 == data.getShow_time_line());
    }

    private void guanzhu_2_net() {
        // Sends only the page's user_id. The new state is not part of the call.
        presenter.works_attention(user_id);
    }

    /**
     * Hides the compact follow bar in both branches. The early return skips a setVisibility call
     * on every scroll callback once it is already gone.
     */
    private void top_header_gone() {

        if (check_is_my(user_id)) {
            if (anuh_guanzhu.getVisibility() == View.GONE) {
                return;
            }
            anuh_guanzhu.setVisibility(View.GONE);

        } else {
            if (anuh_guanzhu.getVisibility() == View.GONE) {
                return;
            }
            anuh_guanzhu.setVisibility(View.GONE);
        }

    }

    /**
     * On one's own page the compact follow bar stays hidden. For other users it is made visible,
     * with an early return when it already is.
     */
    private void top_header_show() {

        if (check_is_my(user_id)) {
            //自己的主页不显示关注按钮
            if (anuh_guanzhu.getVisibility() == View.GONE) {
                return;
            }
            anuh_guanzhu.setVisibility(View.GONE);

        } else {
            if (anuh_guanzhu.getVisibility() == View.VISIBLE) {
                return;
            }
            anuh_guanzhu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Glide shows the same default image while loading, when the load fails, and when url is null.
     */
    public void show_header(String url, ImageView iv) {
        Glide.with(this)
                .load(url)
                .placeholder(R.mipmap.icon_header_defult)
                .error(R.mipmap.icon_header_defult)
                .fallback(R.mipmap.icon_header_defult)
                .into(iv);
    }


    /**
     * Both adapter methods style tabs from the tab list built in initViewPager. getView passes
     * current_position 0, so tab 0 starts out selected. setSelection restyles an existing tab
     * using the Holder stored in its tag. Clicks from either go to show_more_view or
     * tabSelectFunction.
     */
    private void setTabInfo2View(List<TabBean> list) {

        anuh_pag_tab.setDraw_oval(false);
        anuh_pag_tab.setAdapter(new PagerSlidingTab4UserHome.TabBaseAdapter() {

            @Override
            public View getView(int position) {

                View view = LayoutInflater.from(UserHomeActivity.this).inflate(R.layout.item_new_user_home_tab, null);
                Holder holder = new Holder(view);
                setTabItem(view, holder, position, 0, list.get(position), new SelectCallBack() {
                    @Override
                    public void show_more(TabBean item, Holder holder) {
                        show_more_view(item, holder);
                    }

                    @Override
                    public void changeSelect(TabBean item, int position) {
                        tabSelectFunction(position, item);
                    }
                });
                // The tag holds the Holder, so setSelection can restyle the tab without binding
                // again.
                view.setTag(holder);
                return view;
            }

            @Override
            public void setSelection(View view, int position, int current_position) {

                Holder holder = (Holder) view.getTag();
                setTabItem(view, holder, position, current_position, list.get(position), new SelectCallBack() {
                    @Override
                    public void show_more(TabBean item, Holder holder) {
                        show_more_view(item, holder);
                    }

                    @Override
                    public void changeSelect(TabBean item, int position) {
                        tabSelectFunction(position, item);
                    }
                });
            }
        });
    }

    /**
     * Opens a sort dialog for an arrow tab. On ok, it writes the chosen name into the tab item and
     * label, maps it through TabTagHelper.getSortString, and reloads the current page with that
     * sort. Cancel changes nothing.
     */
    private void show_more_view(TabBean item, Holder holder) {

        if (sort_dialog != null) {
            sort_dialog.dismiss();
        }

        sort_dialog = new SortDialog(this, new SortDialog.CallBack() {
            @Override
            public void ok(String sortString) {
                item.setName(sortString);
                holder.nmt_txt.setText(sortString);

                String sort = TabTagHelper.getSortString(sortString);
                LogerUtil.e("@@@ sort:" + sort);
                call_fragment_2_flush(anuh_vp.getCurrentItem(), sort);
            }

            @Override
            public void cancel() {

            }
        });

        sort_dialog.show();
    }

    /**
     * Finds the fragment at the current index in the adapter's list. If it is a
     * UserHomeListFragment, it passes the pager child at that same index so the fragment can
     * switch between list and grid.
     */
    private void call_fragment_2_changelayout() {
        int current = anuh_vp.getCurrentItem();
        // The cast relies on initViewPager being the only place that sets this pager's adapter,
        // always as a ViewpagerAdapter.
        Fragment child_fragment = ((ViewpagerAdapter) anuh_vp.getAdapter()).getFragmentList().get(current);
        if (child_fragment != null && child_fragment instanceof UserHomeListFragment) {
            ((UserHomeListFragment) child_fragment).call_change_list_or_grid(anuh_vp.getChildAt(current));
        }
    }

    /**
     * Asks the fragment at position to reload. Fragments other than UserHomeListFragment are
     * skipped. sort is null when initViewPager refreshes every page.
     */
    private void call_fragment_2_flush(int position, String sort) {
        Fragment child_fragment = ((ViewpagerAdapter) anuh_vp.getAdapter()).getFragmentList().get(position);
        if (child_fragment != null && child_fragment instanceof UserHomeListFragment) {
            ((UserHomeListFragment) child_fragment).call_load(sort);
        }
    }

    private void initViewPager(boolean show_shuguang) {

        // Pages are rebuilt on the first load, or after SelfActivity reported a timeline change.
        // Otherwise the existing pages are only reloaded in the else branch.
        if (anuh_vp.getAdapter() == null || timeline_change) {

            final List<TabBean> tab_list = new ArrayList<>();

            // The flag is reset here, so the next resume only refreshes.
            timeline_change = false;
            anuh_pag_tab.init();

            List<Fragment> fragmentList = new ArrayList<>();
            // The timeline page comes first when shown. For example, with it the works tab is
            // index 1, and without it index 0.
            if (show_shuguang) {
                fragmentList.add(UserHomeTimeLineListFragment.getInstance(user_id));
                tab_list.add(new TabBean("时光轴", false));
            }

            fragmentList.add(UserHomeListFragment.getInstance(user_id));
            tab_list.add(new TabBean("最新作品", true));

            setTabInfo2View(tab_list);


            ViewpagerAdapter adapter = new ViewpagerAdapter(this.getSupportFragmentManager(), this.getLifecycle(), fragmentList);
            anuh_vp.setAdapter(adapter);
            // The limit is the tab count, 1 or 2, so every page stays built.
            anuh_vp.setOffscreenPageLimit(tab_list.size());
            anuh_vp.setCurrentItem(0);
            // Swiping is off, so pages change only through tab clicks.
            anuh_vp.setUserInputEnabled(false);

            anuh_pag_tab.setViewPager(anuh_vp);
            anuh_pag_tab.setLeft_size(ScreenUtils.dip2px(this, 15));
            anuh_pag_tab.setRight_size(ScreenUtils.dip2px(this, 35));
            anuh_pag_tab.setArc_color(getResources().getColor(R.color.text_color_green));
            anuh_pag_tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Only the works tab has isArrow true, so the list/grid button shows only
                    // while that page is selected.
                    if (tab_list.get(position).isArrow()) {
                        anuh_lg_img.setVisibility(View.VISIBLE);
                    } else {
                        anuh_lg_img.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The same check is made for page 0, because no page-selected event arrives for the
            // starting page. With the timeline tab present, page 0 is the timeline and the button
            // is hidden.
            if (tab_list.get(0).isArrow()) {
                anuh_lg_img.setVisibility(View.VISIBLE);
            } else {
                anuh_lg_img.setVisibility(View.GONE);
            }
            anuh_lg_img.setImageResource(R.mipmap.ic_new_r_list_img);
            // The tag tracks the mode: true goes with the list icon and false with the grid icon.
            // Each click flips both and then tells the current fragment.
            anuh_lg_img.setTag(true);
            anuh_lg_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if ((boolean) anuh_lg_img.getTag()) {
                        anuh_lg_img.setTag(false);
                        anuh_lg_img.setImageResource(R.mipmap.ic_new_r_grid_img);
                    } else {
                        anuh_lg_img.setTag(true);
                        anuh_lg_img.setImageResource(R.mipmap.ic_new_r_list_img);
                    }

                    //调用列表页在 列表 与 网格 之间切换
                    call_fragment_2_changelayout();
                }
            });

        } else {
            // Reloads every page in place with a null sort, keeping the current fragments.
            for (int i = 0; i < anuh_vp.getAdapter().getItemCount(); i++) {
                call_fragment_2_flush(i, null);
            }
        }

    }

    /**
     * Styles one tab: the arrow is shown for arrow items, the text and arrow are dark when
     * position equals current_position and gray otherwise, and a click listener is set.
     */
    private void setTabItem(View view, Holder holder, int position, int current_position, TabBean item, SelectCallBack callBack) {

        if (item.isArrow()) {
            holder.nmt_img.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so tabs keep the same layout.
            holder.nmt_img.setVisibility(View.INVISIBLE);
        }

        if (position == current_position) {
            holder.nmt_txt.setTextColor(getResources().getColor(R.color.text_color1));
            holder.nmt_img.setImageResource(R.drawable.ic_new_svg_arrow_down);
        } else {
            holder.nmt_txt.setTextColor(getResources().getColor(R.color.text_color4));
            holder.nmt_img.setImageResource(R.drawable.ic_new_svg_arrow_down_gray);
        }

        holder.nmt_txt.setText(item.getName());

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tapping the already selected arrow tab opens the sort dialog. Any other tap
                // selects that tab's page.
                if (position == current_position && item.isArrow()) {
                    callBack.show_more(item, holder);
                } else {
                    callBack.changeSelect(item, position);
                }

                LogerUtil.e(">>>>>>>onClick:" + position);
                callBack.changeSelect(item, position);
            }
        });

    }

    /**
     * Bridges tab clicks back to the activity: changeSelect moves the pager, and show_more opens
     * the sort dialog for the tapped tab's Holder.
     */
    public interface SelectCallBack {
        void changeSelect(TabBean item, int position);

        void show_more(TabBean item, Holder holder);
    }

    private void tabSelectFunction(int current, TabBean tabBean) {
        LogerUtil.e(">>>>tabSelectFunction:" + current);
        // Moves the works pager to the tapped tab's index.
        anuh_vp.setCurrentItem(current);
    }

    /**
     * Uses a new presenter for each fetch. Its success and error callbacks end in set_info_2_view
     * with the parsed data or null.
     */
    private void get_info() {
        Presenter presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String s, String from) {

                // An empty body is handled as a missing profile before the flag is even checked.
                if (StringCheck.isEmptyString(s)) {
                    set_info_2_view(null);
                    return;
                }

                // Only the profile flag is handled. Responses with other flags are ignored.
                if (from.equals(Constants.FROM.WORKS_INFO)) {

                    UserHomeResult result = GsonParse.parseJson(s, UserHomeResult.class);
                    // Only a parsed result with code 200 supplies data. A parse failure or any
                    // other code gives the null layout.
                    if (result != null && 200 == result.getCode()) {
                        set_info_2_view(result.getData());
                    } else {
                        set_info_2_view(null);
                    }
                }
            }

            @Override
            public void error(String from, String s) {
                if (from.equals(Constants.FROM.WORKS_INFO)) {
                    set_info_2_view(null);
                }
            }

            @Override
            public void end(String from) {

            }
        }, this);
        presenter.works_info(user_id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogerUtil.e("@@@@onActivityResult");
        // Only a RESULT_OK reply from SelfActivity that carries data is read.
        if (requestCode == SelfActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {

            // This runs before the following onResume, so the get_info started there sees the
            // flag. A reply without the extra sets it to false.
            timeline_change = data.getBooleanExtra("timeline_change", false);
        }
    }


    /**
     * Set from SelfActivity's result and cleared in initViewPager when the pages are rebuilt.
     */
    private boolean timeline_change = false;

    //adapter
    public class ViewpagerAdapter extends FragmentStateAdapter {
        /**
         * Holds the prebuilt fragments. createFragment hands back these same instances, so
         * getFragmentList().get(i) is the fragment shown at page i.
         */
        List<Fragment> fragmentList = null;

        public List<Fragment> getFragmentList() {
            return fragmentList;
        }

        public ViewpagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<Fragment> fragmentList) {
            super(fragmentManager, lifecycle);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }


    }

    /**
     * Views of the VIP profile header, bound from item_new_user_home_top2 in the constructor.
     */
    public class Top2Holder {

        @BindView(R.id.inuht2_body)
        RelativeLayout inuht2_body;
        @BindView(R.id.inuht2_header)
        CircleImageView inuht2_header;
        @BindView(R.id.inuht2_name)
        TextView inuht2_name;
        @BindView(R.id.inuht2_sex)
        ImageView inuht2_sex;
        @BindView(R.id.inuht2_age)
        TextView inuht2_age;
        @BindView(R.id.inuht2_region)
        TextView inuht2_region;
        @BindView(R.id.inuht2_content)
        TextView inuht2_content;
        @BindView(R.id.inuht2_zuopin_count)
        TextView inuht2_zuopin_count;
        @BindView(R.id.inuht2_huozan_count)
        TextView inuht2_huozan_count;
        @BindView(R.id.inuht2_guanzhu_count)
        TextView inuht2_guanzhu_count;
        @BindView(R.id.inuht2_fensi_count)
        TextView inuht2_fensi_count;
        @BindView(R.id.inuht2_guanzhu)
        TextView inuht2_guanzhu;
        @BindView(R.id.inuht2_sixin)
        TextView inuht2_sixin;

        public Top2Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the non-VIP profile header, bound from item_new_user_home_top1 in the constructor.
     */
    public class Top1Holder {

        @BindView(R.id.inuht1_tp)
        RelativeLayout inuht1_tp;
        @BindView(R.id.inuht1_header)
        CircleImageView inuht1_header;
        @BindView(R.id.inuht1_name)
        TextView inuht1_name;
        @BindView(R.id.inuht1_sex)
        ImageView inuht1_sex;
        @BindView(R.id.inuht1_age)
        TextView inuht1_age;
        @BindView(R.id.inuht1_region)
        TextView inuht1_region;
        @BindView(R.id.inuht1_content)
        TextView inuht1_content;
        @BindView(R.id.inuht1_zuopin_count)
        TextView inuht1_zuopin_count;
        @BindView(R.id.inuht1_huozan_count)
        TextView inuht1_huozan_count;
        @BindView(R.id.inuht1_guanzhu_count)
        TextView inuht1_guanzhu_count;
        @BindView(R.id.inuht1_fensi_count)
        TextView inuht1_fensi_count;
        @BindView(R.id.inuht1_guanzhu)
        TextView inuht1_guanzhu;
        @BindView(R.id.inuht1_sixin)
        TextView inuht1_sixin;

        public Top1Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One tab's label and arrow. show_more_view writes the chosen sort name into nmt_txt, and
     * setTabItem recolors both.
     */
    public class Holder {

        @BindView(R.id.nmt_txt)
        TextView nmt_txt;
        @BindView(R.id.nmt_img)
        ImageView nmt_img;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
