package towin.xzs.v2.new_version.home;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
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

import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.PagerSlidingTabNewMain;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.main.home.newview.HomeViewActivity;
import towin.xzs.v2.main.home.newview.bean.TabBean;
import towin.xzs.v2.new_version.bean.result.HomeTopResult;
import towin.xzs.v2.new_version.home.fragment.HuoDongFragment;
import towin.xzs.v2.new_version.home.fragment.NewMainChildListFragment;
import towin.xzs.v2.new_version.home.top.HomeTopFactory;
import towin.xzs.v2.new_version.msg.MsgListActivity;
import towin.xzs.v2.new_version.search.SearchActivity;
import towin.xzs.v2.new_version.send.SendSelectActivity;
import towin.xzs.v2.nj_english.listener.SimpleAnimatorListener;

public class NewMainActivity extends BaseFragmentActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.view_pager)
    ViewPager2 view_pager;

    @BindView(R.id.main_ctrl_body)
    LinearLayout main_ctrl_body;

    @BindView(R.id.tab_body)
    RelativeLayout tab_body;

    @BindView(R.id.nm_tabstrip)
    PagerSlidingTabNewMain nm_tabstrip;

    @BindView(R.id.nm_msg_number)
    TextView nm_msg_number;

    private UnreadHelper unread_helper;

    @BindView(R.id.mcb_send)
    FrameLayout mcb_send;

    @BindView(R.id.mcb_img)
    ImageView mcb_img;

    @BindView(R.id.mcb_me)
    ImageView mcb_me;

    @BindView(R.id.nm_search_big)
    RelativeLayout nm_search_big;

    @BindView(R.id.nm_msg)
    RelativeLayout nm_msg;

    @BindView(R.id.nm_search)
    RelativeLayout nm_search;

    @BindView(R.id.nml_tb)
    RelativeLayout nml_tb;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.home_top_base_viewpager)
    ViewPager2 home_top_base_viewpager;

    @BindView(R.id.home_top_linear)
    RelativeLayout home_top_linear;

    @BindView(R.id.home_top_second_viewpager)
    ViewPager2 home_top_second_viewpager;

    @BindView(R.id.home_top_second_bd)
    FrameLayout home_top_second_bd;


    HomeTopFactory top_factory;

    Handler start_handler = new Handler();

    /**
     * Reveals the top and tab-strip views after the first frame so the APPEARING layout
     * transitions set in onCreate slide them in.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            nm_msg.setVisibility(View.VISIBLE);
            nm_search.setVisibility(View.VISIBLE);
            nm_tabstrip.setVisibility(View.VISIBLE);

            set_bottom_visible();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Transitions are removed once the 350 ms slide-in has finished, so later
                    // visibility changes such as the nm_search / nm_search_big swap happen without
                    // sliding.
                    nml_tb.setLayoutTransition(null);
                    tab_body.setLayoutTransition(null);

                    // Child list loads wait until the entry animation is over. Only
                    // NewMainChildListFragment pages are loaded; the HuoDongFragment page is
                    // skipped.
                    for (int i = 0; i < view_pager.getAdapter().getItemCount(); i++) {
                        call_child_fragment_load(i);
                    }
                }
            }, 350);
        }
    };

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, NewMainActivity.class);
        // Returns to an existing instance, if any, clearing activities above it instead of
        // stacking a second home screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.alphal_in_4_activity, R.anim.alphal_out_4_activity);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Brings back the bottom bar that the "me" button hid before leaving this screen.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                set_bottom_visible();
            }
        }, 150);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A REQUEST_MY result with RESULT_OK closes the home screen as well.
        if (requestCode == NewMyActivity.REQUEST_MY && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);

        ButterKnife.bind(this);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset 偏移差
                //垂直方向偏移量:verticalOffset(负)
                float max_height = tab_body.getTop() - toolbar.getHeight();
                // ret_height is the distance still left before the tab strip reaches the toolbar.
                float ret_height = max_height - (-1f * verticalOffset);

                //透明度因子
                Drawable toolbar_bgd = toolbar.getBackground();
                // mutate() gives this toolbar its own drawable state, so the alpha change does not
                // carry over to other views that share the same background resource.
                toolbar_bgd = toolbar_bgd.mutate();

                // Opacity grows as the bar collapses. With max_height 400 and verticalOffset -100,
                // ret_height is 300 and alpha is 255 - 191 = 64; at -400 alpha reaches 255.
                int alpha = 255 - (int) ((ret_height / max_height) * 255);
                toolbar_bgd.setAlpha(alpha);
                toolbar.setBackground(toolbar_bgd);

                // The wide search box appears only once the toolbar is fully opaque, and shrinks
                // back on any lower alpha.
                if (alpha >= 255) {
                    show_big_search();
                } else {
                    gone_big_search();
                }
            }
        });

        initViewPager();

        init_click();

        // Children of nml_tb slide in from 150 px to the right, and children of tab_body from 150
        // px to the left.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setAnimator(LayoutTransition.APPEARING, getChildObjectAnimatorX(150, 0));
        nml_tb.setLayoutTransition(layoutTransition);

        LayoutTransition tabTransition = new LayoutTransition();
        tabTransition.setAnimator(LayoutTransition.APPEARING, getChildObjectAnimatorX(-150, 0));
        tab_body.setLayoutTransition(tabTransition);

        // Same 350 ms as the slide animators, so the reveal starts after layout has settled.
        start_handler.postDelayed(runnable, 350);

        //顶部控制
        top_factory = new HomeTopFactory(home_top_base_viewpager, home_top_second_bd, home_top_second_viewpager, home_top_linear);
        load_info();
    }

    public void reload_info() {
        load_info();
    }

    private void load_info() {
        // Only the HOMEPAGE response is used; end and error are ignored, so the top area simply
        // stays unbuilt on failure.
        PresenterImpl presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String from) {
                if (from.equals(Constants.FROM.HOMEPAGE)) {
                    set_info_2_top(json);
                }
            }

            @Override
            public void end(String from) {

            }

            @Override
            public void error(String from, String tips) {

            }
        }, this);

        presenter.homepage();
    }

    private void set_info_2_top(String json) {
        HomeTopResult top_detail = GsonParse.parseJson(json, HomeTopResult.class);
        // An unparsable body or any code other than 200 leaves the top area untouched and the loop
        // not started.
        if (top_detail != null && 200 == top_detail.getCode()) {
            top_factory.build_view(top_detail.getData());
            top_factory.start_loop();
        }
    }

    private void init_click() {
        unread_helper = new UnreadHelper(this, new UnreadHelper.Listener() {
            @Override
            public void on_number(int unread_count) {
                // Counts above 99 show as "99+"; zero or negative hides the badge.
                if (unread_count > 0) {
                    nm_msg_number.setVisibility(View.VISIBLE);

                    String unread_count_str = String.valueOf(unread_count);
                    if (unread_count > 99) {
                        unread_count_str = "99+";
                    }
                    nm_msg_number.setText(unread_count_str);
                } else {
                    nm_msg_number.setText("0");
                    nm_msg_number.setVisibility(View.GONE);
                }
            }
        });

        //搜索
        nm_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.start(NewMainActivity.this);
            }
        });

        nm_search_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.start(NewMainActivity.this);
            }
        });

        //消息
        nm_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgListActivity.start(NewMainActivity.this);
            }
        });

        mcb_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The send screen opens 100 ms later, so the 150 ms half-turn of the icon is
                // already under way.
                mcb_send.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SendSelectActivity.start(NewMainActivity.this);
                    }
                }, 100);

                // 旋转变化
                rotation_view(mcb_img, new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });

        // 我的
        mcb_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar is hidden here and shown again in onRestart when the user comes back.
                set_bottom_invisible();

                mcb_me.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NewMyActivity.start(NewMainActivity.this);
                    }
                }, 100);
            }
        });
    }

    // 展开和关闭大的搜索框
    float big_search_width = -1f;
    /**
     * One animator serves both directions; while it runs, the opposite request is dropped until
     * the next offset change.
     */
    ValueAnimator searchAnimator;

    private void gone_big_search() {
        if (nm_search_big.getVisibility() == View.GONE) {
            return;
        }

        if (searchAnimator != null && searchAnimator.isRunning()) {
            return;
        }

        // Later measurements would return the animated width, so the first value is kept.
        if (big_search_width < 0) {
            big_search_width = nm_search_big.getMeasuredWidth();
        }

        searchAnimator = ValueAnimator.ofFloat(big_search_width, 0);

        searchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                nm_search_big.getLayoutParams().width = (int) animatedValue;
                nm_search_big.requestLayout();
            }
        });

        SimpleAnimatorListener simpleAnimatorListener = new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            @Override
            public void animStrar() {

            }

            // The small search icon replaces the box only after the shrink has finished.
            @Override
            public void animEnd() {
                nm_search_big.setVisibility(View.GONE);
                nm_search.setVisibility(View.VISIBLE);
            }
        });
        searchAnimator.addListener(simpleAnimatorListener);

        searchAnimator.setInterpolator(new DecelerateInterpolator());
        searchAnimator.setDuration(350);
        searchAnimator.start();
    }

    private void show_big_search() {
        if (nm_search_big.getVisibility() == View.VISIBLE) {
            return;
        }

        if (searchAnimator != null && searchAnimator.isRunning()) {
            return;
        }

        if (big_search_width < 0) {
            big_search_width = nm_search_big.getMeasuredWidth();
        }

        searchAnimator = ValueAnimator.ofFloat(0, big_search_width);

        searchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                nm_search_big.getLayoutParams().width = (int) animatedValue;
                nm_search_big.requestLayout();
            }
        });

        SimpleAnimatorListener simpleAnimatorListener = new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            // The box becomes visible before it starts to widen from 0.
            @Override
            public void animStrar() {
                nm_search_big.setVisibility(View.VISIBLE);
                nm_search.setVisibility(View.GONE);
            }

            @Override
            public void animEnd() {

            }
        });
        searchAnimator.addListener(simpleAnimatorListener);

        searchAnimator.setInterpolator(new DecelerateInterpolator());
        searchAnimator.setDuration(350);
        searchAnimator.start();
    }


    /**
     * The target is left null because LayoutTransition applies the animator to each appearing
     * child itself.
     */
    private ObjectAnimator getChildObjectAnimatorX(float start_value, float end_value) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(null, "translationX", start_value, end_value);
        objectAnimator.setDuration(350);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        return objectAnimator;
    }

    private void rotation_view(View view, Runnable runnable) {
        // Rotates from the current angle, so each tap turns the icon another 180 degrees instead
        // of resetting it.
        ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), view.getRotation() + 180);
        valueAnimator.setDuration(150);
        SimpleAnimatorListener simpleAnimatorListener = new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            @Override
            public void animStrar() {

            }

            @Override
            public void animEnd() {
                runnable.run();
            }
        });
        valueAnimator.addListener(simpleAnimatorListener);

        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (top_factory != null) {
            top_factory.stop_loop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unread_helper != null) {
            unread_helper.destory();
        }

        if (top_factory != null) {
            top_factory.stop_loop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is refreshed each time the screen returns to the front.
        if (unread_helper != null) {
            unread_helper.load_unread_msg();
        }

        if (top_factory != null) {
            top_factory.re_loop();
        }
    }


    private void initViewPager() {
        // Tab order must match the fragment order below. Position 3 is an entry to another screen,
        // not a page that stays selected.
        List<TabBean> tabs = new ArrayList<>();
        tabs.add(new TabBean("发现", String.valueOf(0), R.mipmap.ic_new_tab1));
        tabs.add(new TabBean("关注", String.valueOf(1), R.mipmap.ic_new_tab2));
        tabs.add(new TabBean("热门", String.valueOf(2), R.mipmap.ic_new_tab3));
        tabs.add(new TabBean("活动", String.valueOf(3), R.mipmap.ic_new_tab4));

        setTabInfo2View(tabs);//tab标签 界面

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(NewMainChildListFragment.getInstance(0));//首页界面
        fragments.add(NewMainChildListFragment.getInstance(1));//首页界面
        fragments.add(NewMainChildListFragment.getInstance(2));//首页界面
        fragments.add(HuoDongFragment.getInstance());


        ViewpagerAdapter viewpagerAdapter = new ViewpagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        view_pager.setAdapter(viewpagerAdapter);
        // Swiping is off, so pages change only through the tab strip.
        view_pager.setUserInputEnabled(false);//设置是否可滑动
        // With the limit equal to the tab count, all four pages stay alive.
        view_pager.setOffscreenPageLimit(tabs.size());//设置缓存界面的个数 使tab切换时不需要重新加载fragment
        view_pager.setCurrentItem(0);

        nm_tabstrip.setViewPager(view_pager);
        nm_tabstrip.setArc_color(this.getResources().getColor(R.color.text_color_green));
        nm_tabstrip.setLeft_size(ScreenUtils.dip2px(this, 32));
        nm_tabstrip.setRight_size(ScreenUtils.dip2px(this, 18));

        nm_tabstrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the last tab falls back to the first page and opens the activity
                // screen instead.
                if (position == 3) {
                    view_pager.setCurrentItem(0);
                    start_2_huodong();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reaches the fragment through the adapter's list, which holds the same instances the pager
     * shows.
     */
    private void call_child_fragment_load(int pos) {
        Fragment fragment = ((ViewpagerAdapter) view_pager.getAdapter()).getFragmentList().get(pos);
        if (fragment != null && fragment instanceof NewMainChildListFragment) {
            ((NewMainChildListFragment) fragment).call_load();
        }
    }

    private void start_2_huodong() {
        HomeViewActivity.start(this, "24");
    }

    //添加TAB标签
    private void setTabInfo2View(List<TabBean> tabs) {
        nm_tabstrip.setDraw_oval(false);
        nm_tabstrip.setAdapter(new PagerSlidingTabNewMain.TabBaseAdapter() {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(NewMainActivity.this).inflate(R.layout.item_new_main_tab, null);
                Holder holder = new Holder(view);
                setTabItem(view, holder, position, 0, tabs.get(position), new SelectCallBack() {
                    @Override
                    public void changeSelect(TabBean item, int position) {
                        // 活动入口
                        if (position == 3) {
                            start_2_huodong();
                            return;
                        }

                        tabSelectFunction(position);
                    }
                });
                view.setTag(holder);
                return view;
            }

            @Override
            public void setSelection(View view, int position, int curPosition) {
                Holder holder = (Holder) view.getTag();
                setTabItem(view, holder, position, curPosition, tabs.get(position), new SelectCallBack() {
                    @Override
                    public void changeSelect(TabBean item, int position) {
                        // 活动入口
                        if (position == 3) {
                            start_2_huodong();
                            return;
                        }

                        tabSelectFunction(position);
                    }
                });
            }
        });
    }

    private void setTabItem(View view, Holder holder, int position, int curPosition, TabBean item, SelectCallBack callBack) {
        // The activity tab never takes the selected colour, because it never stays selected.
        if (position == 3) {
            holder.nmt_txt.setTextColor(this.getResources().getColor(R.color.text_color4));
        } else if (position == curPosition) {
            holder.nmt_txt.setTextColor(this.getResources().getColor(R.color.text_color1));
        } else {
            holder.nmt_txt.setTextColor(this.getResources().getColor(R.color.text_color4));
        }
        holder.nmt_img.setImageResource(item.getImg_res());
        holder.nmt_txt.setText(item.getName());
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogerUtil.e(">>>>>>>onClick:" + position);
                callBack.changeSelect(item, position);
            }
        });
    }

    private void tabSelectFunction(int position) {
        LogerUtil.e(">>>>tabSelectFunction:" + position);
        view_pager.setCurrentItem(position);
    }

    /**
     * Receives the tapped tab and its position.
     */
    public interface SelectCallBack {
        void changeSelect(TabBean item, int position);
    }

    /**
     * Holds the views of one inflated tab, and is kept as the view's tag so setSelection can
     * restyle it.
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

    /**
     * Serves pre-built fragments from a fixed list instead of creating new ones, so
     * call_child_fragment_load can reach the live instances.
     */
    public class ViewpagerAdapter extends FragmentStateAdapter {

        List<Fragment> fragmentList;

        public List<Fragment> getFragmentList() {
            return fragmentList;
        }

        public ViewpagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<Fragment> fragments) {
            super(fragmentManager, lifecycle);
            fragmentList = fragments;
        }

        @Override
        public Fragment createFragment(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }


    //==========================控制下面的tab显示和隐藏
    public void set_bottom_visible() {
        if (main_ctrl_body.getVisibility() == View.VISIBLE) {
            return;
        }

        if (valueAnimator != null && valueAnimator.isRunning()) {
            return;
        }

        valueAnimator = ObjectAnimator.ofFloat(main_ctrl_body, "translationY", 500, 0);
        SimpleAnimatorListener simpleAnimatorListener = new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            @Override
            public void animStrar() {
                main_ctrl_body.setVisibility(View.VISIBLE);
            }

            @Override
            public void animEnd() {

            }
        });
        valueAnimator.addListener(simpleAnimatorListener);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * Shared by show and hide; a running slide blocks the other direction.
     */
    ObjectAnimator valueAnimator;

    /**
     * Slides the bottom bar 500 px down and makes it INVISIBLE only at the end, so the drop stays
     * visible.
     */
    public void set_bottom_invisible() {
        if (main_ctrl_body.getVisibility() == View.INVISIBLE) {
            return;
        }

        if (valueAnimator != null && valueAnimator.isRunning()) {
            return;
        }

        valueAnimator = ObjectAnimator.ofFloat(main_ctrl_body, "translationY", 0, 500);
        SimpleAnimatorListener simpleAnimatorListener = new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            @Override
            public void animStrar() {

            }

            @Override
            public void animEnd() {
                main_ctrl_body.setVisibility(View.INVISIBLE);
            }
        });
        valueAnimator.addListener(simpleAnimatorListener);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

}
