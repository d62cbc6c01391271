/*
 * Screen showing two tabs, "关注" and "粉丝", over one ViewPager whose pages are
 * AttentionListFragments created with their position as a string. start opens it with a flag
 * choosing the first tab; onCreate binds views, titles the screen with the current user's
 * nickname, builds the tab strip and pager, and selects the starting page. Every resume asks both
 * pages to reload, and call_flush_other passes a changed AttentionBean to whichever tab is not
 * showing. Tab item views are recolored through the strip's setSelection callback, and tapping one
 * moves the pager.
 */
package towin.xzs.v2.new_version.attention;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.View.PagerSlidingTab;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.main.home.newview.bean.TabBean;
import towin.xzs.v2.new_version.bean.AttentionBean;

public class AttentionListActivity extends BaseFragmentActivity {

    @BindView(R.id.anal_back)
    ImageView anal_back;
    @BindView(R.id.anal_title)
    TextView anal_title;
    @BindView(R.id.anal_pag_tab)
    PagerSlidingTab anal_pag_tab;
    @BindView(R.id.anal_viewpage)
    ViewPager anal_viewpage;
    private boolean tab_fans;

    /**
     * With CLEAR_TOP and SINGLE_TOP, an instance already in the task has the activities above it
     * cleared and receives the intent via onNewIntent rather than being recreated, so onCreate
     * does not read tab_fans again.
     */
    public static void start(Context context,boolean tab_fans){
        Intent intent = new Intent(context, AttentionListActivity.class);
        intent.putExtra("tab_fans",tab_fans);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both tabs are reloaded, not just the visible one, so the hidden page is current when the
        // user swipes to it.
        call_fragment_2_reload(0);
        call_fragment_2_reload(1);
    }

    /**
     * 更新另一个页面
     */
    public void call_flush_other(AttentionBean attentionBean) {
        // Only two tabs exist, so the other page is 1 when the current is 0 and 0 otherwise.
        int currentItem = anal_viewpage.getCurrentItem();
        int other=currentItem==0?1:0;
        call_fragment_2_flush(other,attentionBean);
    }

    private void call_fragment_2_flush(int index,AttentionBean attentionBean){
        FragmentManager fm = getSupportFragmentManager();
        // Found by the pager's tag for that tab: the manager's list holds the pages in the order
        // they were added (the opening tab first), not in tab order.
        Fragment fragment = fm.findFragmentByTag(makeFragmentName(anal_viewpage.getId(), index));
        if(null!=fragment && fragment instanceof AttentionListFragment){
            ((AttentionListFragment) fragment).call_flush_by_bean(attentionBean);
        }
    }

    /**
     * Looks the page up by its position in the manager's list, which need not be tab order; both
     * tabs are reloaded on resume, so that does not matter here.
     */
    private void call_fragment_2_reload(int index){
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        Fragment fragment = null;
        // When the manager reports no fragments, the pager's tag is tried instead; a miss leaves
        // fragment null and nothing is reloaded.
        if (null == fragments || fragments.size() == 0) {
            fragment = fm.findFragmentByTag(makeFragmentName(anal_viewpage.getId(), index));
        } else {
            fragment = fragments.get(index);
        }
        if(null!=fragment && fragment instanceof AttentionListFragment){
            ((AttentionListFragment) fragment).call_reload();
        }
    }

    /**
     * Rebuilds the tag FragmentPagerAdapter gives each page, whose item id defaults to its
     * position: a pager with id 123 and index 1 gives "android:switcher:123:1".
     */
    public String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_attention_list);
        ButterKnife.bind(this);
        tab_fans=getIntent().getBooleanExtra("tab_fans",false);
        // Assumes the application already holds the logged-in user's data; a null data bean would
        // fail here.
        String nickname = MyApplication.getInstance().getDataBean().getNickname();
        anal_title.setText(nickname);
        anal_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViewPager();

    }

    private void initViewPager() {
        List<TabBean> list = new ArrayList<>();

        list.add(new TabBean("关注", false));
        list.add(new TabBean("粉丝", false));


        // The strip's tab adapter is set up before the strip is attached to the pager below.
        setTabInfo2View(list);

        AttentionListActivity.ViewpagerAdapter adapter = new AttentionListActivity.ViewpagerAdapter(getSupportFragmentManager(), list);
        anal_viewpage.setAdapter(adapter);
        // A limit equal to the tab count keeps both fragments alive, so the hidden tab can still
        // be found for flushing and reloading.
        anal_viewpage.setOffscreenPageLimit(list.size());
        anal_viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        anal_pag_tab.setViewPager(anal_viewpage);
        anal_pag_tab.setLeft_size(ScreenUtils.dip2px(AttentionListActivity.this, 15));
        anal_pag_tab.setRight_size(ScreenUtils.dip2px(AttentionListActivity.this, 15));
        anal_pag_tab.setArc_color(getResources().getColor(R.color.text_color_green));
        anal_pag_tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // True opens on the second tab, "粉丝"; false or a missing extra opens on the first.
        if (tab_fans){
            anal_viewpage.setCurrentItem(1);
        }else {
            anal_viewpage.setCurrentItem(0);
        }

    }

    private void setTabInfo2View(List<TabBean> list) {
        anal_pag_tab.setDraw_oval(false);
        // getView builds each tab with selection 0 and stores its Holder as the view's tag;
        // setSelection later reads that tag, so it depends on getView having run first for the
        // same view.
        anal_pag_tab.setAdapter(new PagerSlidingTab.TabBaseAdapter() {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(AttentionListActivity.this).inflate(R.layout.item_new_tab_layout, null);
                AttentionListActivity.Holder holder = new AttentionListActivity.Holder(view);
                setTabItem(view, holder, position, 0, list.get(position), new AttentionListActivity.SelectCallBack() {
                    @Override
                    public void changeSelect(TabBean item, int position) {
                        tabSelectFunction(position, item);
                    }
                });
                view.setTag(holder);
                return view;
            }
            @Override
            public void setSelection(View view, int position, int selection) {
                AttentionListActivity.Holder holder = (AttentionListActivity.Holder) view.getTag();
                // Re-applies the tab with the strip's real selection, which recolors the text and
                // replaces the click listener.
                setTabItem(view, holder, position, selection, list.get(position), new AttentionListActivity.SelectCallBack() {
                    @Override
                    public void changeSelect(TabBean item, int position) {
                        tabSelectFunction(position, item);
                    }
                });
            }
        });


    }

    private void tabSelectFunction(int position, TabBean item) {
        anal_viewpage.setCurrentItem(position);
    }

    /**
     * The tab matching selection uses text_color1 and every other tab text_color4, e.g. with
     * selection 1, tab 0 is text_color4 and tab 1 is text_color1.
     */
    private void setTabItem(View view, AttentionListActivity.Holder holder, int position, int selection, TabBean tabBean, AttentionListActivity.SelectCallBack selectCallBack) {

        if (position == selection) {
            holder.nmt_txt.setTextColor(getResources().getColor(R.color.text_color1));
        } else {
            holder.nmt_txt.setTextColor(getResources().getColor(R.color.text_color4));
        }
        holder.nmt_txt.setText(tabBean.getName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCallBack.changeSelect(tabBean, position);
            }
        });

    }
    /**
     * Reports a tab tap with that tab's bean and position.
     */
    public interface SelectCallBack {
        void changeSelect(TabBean item, int position);
    }



    /**
     * Page count is fixed from the tab list at construction; each page is a new
     * AttentionListFragment keyed by its position, "0" or "1".
     */
    public class ViewpagerAdapter extends FragmentPagerAdapter {

        private final List<TabBean> tab_list;
        private final int size;

        public ViewpagerAdapter(FragmentManager fm, List<TabBean> tab_list) {
            super(fm);

            this.tab_list = tab_list;
            this.size = tab_list.size();

        }

        @Override
        public Fragment getItem(int position) {
            return AttentionListFragment.getInstance(String.valueOf(position));
        }

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Tab text is set in setTabItem, so no title is supplied here.
            return "";
        }
    }

    /**
     * Holds a tab item's text view; the constructor binds it through ButterKnife from the inflated
     * item layout.
     */
    public class Holder {
        @BindView(R.id.nmt_txt)
        TextView nmt_txt;


        public Holder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
