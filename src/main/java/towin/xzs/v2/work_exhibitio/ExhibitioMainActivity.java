/*
 * Runs the works exhibition screen, a three-tab pager with a slide-in right panel of filter
 * conditions. The filter state (grade, sort, tags, keyword) starts from a JSON extra. It is
 * matched against condition groups fetched from the server to pre-select items, and it is
 * rewritten from the panel on confirm or from a search result. After each change, the page-0
 * fragment is found by its tag and told to reload. On the other tabs a share button fetches link
 * data, then opens a dialog whose choice picks a chat or timeline share.
 */
package towin.xzs.v2.work_exhibitio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ShareHelper;
import towin.xzs.v2.Utils.ShareUtil;
import towin.xzs.v2.View.PagerSlidingTabStripOrange;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.dialog.PlaySettingDialig;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.main.home.newview.New2HomeChildFragment;
import towin.xzs.v2.main.home.newview.bean.TabBean;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.work_exhibitio.adapter.ConditionAdapter;
import towin.xzs.v2.work_exhibitio.bean.ConditionBean;
import towin.xzs.v2.work_exhibitio.bean.ConditionItemBean;
import towin.xzs.v2.work_exhibitio.bean.ConditionResult;
import towin.xzs.v2.work_exhibitio.bean.ExhibitionBean;
import towin.xzs.v2.work_exhibitio.bean.ParmasBean;
import towin.xzs.v2.work_exhibitio.bean.ShareBeanResult;

public class ExhibitioMainActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.em_share)
    ImageView em_share;
    @BindView(R.id.em_more)
    ImageView em_more;
    @BindView(R.id.em_search)
    ImageView em_search;
    @BindView(R.id.em_viewpager)
    ViewPager em_viewpager;
    @BindView(R.id.emr_clean)
    TextView emr_clean;
    @BindView(R.id.emr_comit)
    TextView emr_comit;
    @BindView(R.id.emr_bottom)
    LinearLayout emr_bottom;
    @BindView(R.id.emr_close)
    ImageView emr_close;
    @BindView(R.id.emr_list)
    RecyclerView emr_list;
    @BindView(R.id.em_right_body)
    RelativeLayout em_right_body;
    @BindView(R.id.em_right_bg)
    RelativeLayout em_right_bg;
    @BindView(R.id.em_tabstrip)
    PagerSlidingTabStripOrange em_tabstrip;

    /**
     * Created in onCreate and re-created in sharecall if it is null; onDestroy releases it.
     */
    ShareHelper shareHelper;
    /**
     * Created lazily by getCondtion and used only for the condition request; view2share builds its
     * own presenter instead.
     */
    Presenter presenter;
    /**
     * Current filter values, comma-joined when several are chosen; null means not set, while an
     * empty selection in comit sets "". They are read when the hot fragment is first created and
     * on every reload.
     */
    String grade = null, sort = null, tags = null, keyword = null;
    ConditionAdapter conditionAdapter;
    /**
     * Raw JSON passed by start; null or empty leaves every filter null.
     */
    String content;
    /**
     * The one share dialog kept open at a time; call2share dismisses the old one before replacing
     * it.
     */
    PlaySettingDialig share_dialog;

    /**
     * Launches the screen with content as the JSON filter extra that onCreate parses into
     * ParmasBean.
     */
    public static void start(Context context, String content) {
        Intent starter = new Intent(context, ExhibitioMainActivity.class);
        starter.putExtra("content", content);
        context.startActivity(starter);
    }

    /**
     * Filters are parsed before intView because the pager adapter reads grade, sort and tags when
     * it creates the hot fragment. getCondtion runs last because its response fills
     * conditionAdapter, which intView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_main);
        ButterKnife.bind(this);
        content = getIntent().getStringExtra("content");
        // Only non-empty grade, sort and tags values are copied; an unparsable or empty field
        // keeps its null.
        if (!StringCheck.isEmptyString(content)) {
            ParmasBean b = GsonParse.parseJson(content, ParmasBean.class);
            if (b != null) {
                if (!StringCheck.isEmptyString(b.getGrade())) {
                    grade = b.getGrade();
                }
                if (!StringCheck.isEmptyString(b.getSort())) {
                    sort = b.getSort();
                }
                if (!StringCheck.isEmptyString(b.getTags())) {
                    tags = b.getTags();
                }
            }
        }
        shareHelper = new ShareHelper();
        shareHelper.init(this);
        intView();
        getCondtion();
    }

    /**
     * Share shows alone on non-hot tabs; filter and search show only on tab 0, since they drive
     * the hot list.
     */
    private void shareshow(boolean isshow) {
        if (isshow) {
            em_share.setVisibility(View.VISIBLE);
            em_more.setVisibility(View.GONE);
            em_search.setVisibility(View.GONE);
        } else {
            em_share.setVisibility(View.GONE);
            em_more.setVisibility(View.VISIBLE);
            em_search.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the header and panel buttons, builds the tabs and pager, and sets up an empty
     * condition list that setInfo2ConditionList fills later.
     */
    private void intView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        em_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExhibitionSearchActivity.start(ExhibitioMainActivity.this);
            }
        });
        em_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRight();
            }
        });
        em_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view2share();
            }
        });
        em_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeRight();
            }
        });
        emr_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeRight();
            }
        });
        emr_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clean();
            }
        });
        emr_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comit();
            }
        });
        List<TabBean> tablist = new ArrayList<>();
        tablist.add(new TabBean("热门", 0));
        tablist.add(new TabBean("榜单", 0));
        tablist.add(new TabBean("访谈", 0));
        // Matches the initial page 0, where share is hidden.
        shareshow(false);
        setTabInfo2View(tablist);
        // With only three pages, this keeps every page alive while the user switches tabs.
        em_viewpager.setOffscreenPageLimit(3);
        em_viewpager.setAdapter(new ViewpagerAdapter(getSupportFragmentManager()));
        em_tabstrip.setViewPager(em_viewpager);
        // Listener goes on the tab strip rather than the pager, so tab-driven and swipe page
        // changes both toggle the header icons.
        em_tabstrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    shareshow(false);
                } else {
                    shareshow(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        emr_list.setLayoutManager(new LinearLayoutManager(this));
        // Selections are read back from the adapter's data in comit, so this callback does no
        // work.
        conditionAdapter = new ConditionAdapter(this, new ArrayList<>(), new ConditionAdapter.CallBack() {
            @Override
            public void comit(String grade, String sort, String tags) {

            }
        });
        emr_list.setAdapter(conditionAdapter);
    }

    /**
     * Each tap makes a fresh request. Nothing happens on an empty response, an unparsable body, a
     * code other than 200 or missing data. On success, url, title, des and icon map onto an
     * ExhibitionBean. It is shared with isHbShare false, so the link share path is used.
     */
    private void view2share() {
        PresenterImpl presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String response, String from) {
                if (StringCheck.isEmptyString(response)) {
                    return;
                }
                ShareBeanResult r = GsonParse.parseJson(response, ShareBeanResult.class);
                if (r != null && r.getCode() == 200) {
                    if (r.getData() == null) {
                        return;
                    }
                    ExhibitionBean b = new ExhibitionBean();
                    b.setShare_url(r.getData().getUrl());
                    b.setName(r.getData().getTitle());
                    b.setDes(r.getData().getDes());
                    b.setImage(r.getData().getIcon());
                    call2share(b, false);
                }
            }

            @Override
            public void error(String from, String response) {

            }

            @Override
            public void end(String from) {

            }
        }, ExhibitioMainActivity.this);
        presenter.leaderboard_share();
    }

    /**
     * getView inflates a tab label and stores its Holder as the view's tag, so setSelection can
     * recolor the same view later. Both pass a callback that turns a tab click into a pager page
     * change.
     */
    private void setTabInfo2View(List<TabBean> list) {
        em_tabstrip.setDraw_oval(false);
        em_tabstrip.setAdapter(new PagerSlidingTabStripOrange.TabBaseAdapter() {
            @Override
            public View getView(int position) {
                View v = LayoutInflater.from(ExhibitioMainActivity.this).inflate(R.layout.item_exhibition_tab, null);
                Holder h = new Holder(v);
                // Passing 0 as the selected position highlights the first tab when the tabs are
                // built.
                setTabItem(v, h, position, 0, list.get(position), new SelectCallBack() {
                    @Override
                    public void changeSelect(TabBean bean, int position) {
                        tabSelectFunction(position);
                    }
                });
                v.setTag(h);
                return v;
            }

            @Override
            public void setSelection(View convertView, int position, int set) {
                Holder holder = (Holder) convertView.getTag();
                setTabItem(convertView, holder, position, set, list.get(position), new SelectCallBack() {
                    @Override
                    public void changeSelect(TabBean bean, int position) {
                        tabSelectFunction(position);
                    }
                });
            }
        });
    }

    /**
     * Supplies the three pages: index 0 is the filterable hot list built with the current filters,
     * 1 a sorted list and 2 a home child page. title is indexed directly, so positions must stay
     * below getCount.
     */
    public class ViewpagerAdapter extends FragmentPagerAdapter {
        final String[] title = new String[]{"热门", "榜单", "访谈"};

        public ViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return ExhibitionHotFragment.getInstance(grade, sort, tags, keyword);
            } else if (position == 1) {
                return ExhibitionSortListFragment.getInstance();
            } else if (position == 2) {
                return New2HomeChildFragment.getInstanceLoadPage();
            }
            return ExhibitionSortListFragment.getInstance();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return 3;
        }

        /**
         * Returns no saved state, so the adapter restores nothing of its own.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Colors the label text_color1 when position equals the selected index and text_color4
     * otherwise. For example, with setpostion 1, tab 1 is highlighted and tabs 0 and 2 are dimmed.
     * It also re-attaches the click listener each time it is called.
     */
    private void setTabItem(View v, Holder holder, int position, int setpostion, TabBean bean, SelectCallBack callBack) {
        if (position == setpostion) {
            holder.nmt_txt.setTextColor(getResources().getColor(R.color.text_color1));
        } else {
            holder.nmt_txt.setTextColor(getResources().getColor(R.color.text_color4));
        }
        holder.nmt_txt.setText(bean.getName());

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogerUtil.e(">>>>>>>onClick:" + position);
                callBack.changeSelect(bean, position);
            }
        });
    }

    /**
     * Moving the pager makes the tab strip's page listener fire, which updates the share and
     * filter icons.
     */
    private void tabSelectFunction(int position) {
        LogerUtil.e(">>>>tabSelectFunction:" + position);
        em_viewpager.setCurrentItem(position);
    }

    public interface SelectCallBack {
        void changeSelect(TabBean bean, int position);
    }

    public class Holder {
        @BindView(R.id.nmt_txt)
        TextView nmt_txt;

        public Holder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Only one dialog is kept: the previous one is dismissed first. The chosen target maps where 1
     * to a timeline share, while 0 and any other value give a chat share.
     */
    public void call2share(ExhibitionBean bean, boolean isHbShare) {
        if (share_dialog != null) {
            share_dialog.dismiss();
        }
        share_dialog = new PlaySettingDialig(this, null,
                false, true, null, null, new ShareUtil.OnShareCallBack() {
            @Override
            public void onShare(int where) {
                boolean isTImeline = false;
                if (where == 0) {
                    isTImeline = false;
                } else if (where == 1) {
                    isTImeline = true;
                }
                sharecall(isTImeline, bean, isHbShare);
            }
        });
        share_dialog.show();
    }

    /**
     * A null bean is ignored. The helper is re-created if it was cleared. A mini-program share is
     * used only when isHBShare is set and the target is not the timeline; its path carries
     * home_opus_id as the scene. Every other case shares a plain link.
     */
    private void sharecall(boolean isTImeline, ExhibitionBean data, boolean isHBShare) {
        if (data == null) {
            return;
        }
        if (shareHelper == null) {
            shareHelper = new ShareHelper();
            shareHelper.init(ExhibitioMainActivity.this);
        }
        if (isHBShare && !isTImeline) {
            //小程序
            String path = "pages/detail/detail?scene=" + data.getHome_opus_id();

            shareHelper.startShare2Mini(this, data.getShare_url(), data.getName(),
                    data.getDes(), data.getImage(), path);
        } else {
            //分享朋友圈或者 分享普通连接
            shareHelper.startShare(ExhibitioMainActivity.this, isTImeline, data.getShare_url(), data.getName(),
                    data.getDes(), data.getImage());
        }
    }

    /**
     * Finds the page-0 fragment by the tag makeFragmentName builds from the pager id and index. It
     * returns null when no fragment has that tag yet or the fragment found is not an
     * ExhibitionHotFragment.
     */
    public ExhibitionHotFragment getHotFragment() {
        ExhibitionHotFragment hotFragment = null;
        Fragment f = getSupportFragmentManager().findFragmentByTag(makeFragmentName(
                em_viewpager.getId(), 0));
        if (f != null && f instanceof ExhibitionHotFragment) {
            hotFragment = (ExhibitionHotFragment) f;
        }
        return hotFragment;
    }

    /**
     * Same lookup as getHotFragment for page index 1.
     */
    public ExhibitionSortListFragment getSortListFragment() {
        ExhibitionSortListFragment fragment = null;
        Fragment f = getSupportFragmentManager().findFragmentByTag(makeFragmentName(
                em_viewpager.getId(), 1));
        if (f != null && f instanceof ExhibitionSortListFragment) {
            fragment = (ExhibitionSortListFragment) f;
        }
        return fragment;
    }


    /**
     * Routes responses by their from key; only the condition request is handled, and errors and
     * end are ignored.
     */
    private HttpView httpView = new HttpView() {
        @Override
        public void success(String response, String from) {
            if (Constants.FROM.OPUS_CONDITION.equals(from)) {
                setInfo2Condition(response);
            }
        }

        @Override
        public void error(String from, String response) {

        }

        @Override
        public void end(String from) {

        }
    };

    /**
     * A 200 code passes the groups on. A 402 code closes the screen. An empty response, a parse
     * failure or any other code ends in setInfo2ConditionList(null), which returns without
     * touching the list.
     */
    private void setInfo2Condition(String response) {
        if (StringCheck.isEmptyString(response)) {
            setInfo2ConditionList(null);
            return;
        }
        ConditionResult r = GsonParse.parseJson(response, ConditionResult.class);
        if (r != null && r.getCode() == 200) {
            setInfo2ConditionList(r.getData());
        } else {

            if (r != null && r.getCode() == 402) {
                finish();
            } else {
                setInfo2ConditionList(null);
            }
        }
    }

    /**
     * Marks items that match the current filters, both on the item and in its group's select_list,
     * then replaces the adapter data. Grade and tags are split on commas and matched exactly:
     * grade "3,4" gives ["3","4"], so only items whose value is "3" or "4" in the "grade" group
     * are selected. Sort is not split. An item in the "sort" group is selected when its value
     * occurs anywhere in the sort string.
     */
    private void setInfo2ConditionList(List<ConditionBean> list) {
        if (list == null) {
            return;
        }
        List<String> str_grade = null;
        if (!StringCheck.isEmptyString(grade)) {
            if (grade.contains(",")) {
                str_grade = Arrays.asList(grade.split(","));
            } else {
                str_grade = new ArrayList();
                str_grade.add(grade);
            }
        }
        List<String> str_tags = null;
        if (!StringCheck.isEmptyString(tags)) {
            if (tags.contains(",")) {
                str_tags = Arrays.asList(tags.split(","));
            } else {
                str_tags = new ArrayList();
                str_tags.add(tags);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i).getKey();
            for (int j = 0; j < list.get(i).getList().size(); j++) {
                String value = list.get(i).getList().get(j).getValue();
                // Each group is checked only against the filter named by its key; groups with
                // other keys are left unselected.
                if (str_grade != null && !StringCheck.isEmptyString(grade) && "grade".equals(key)) {
                    if (str_grade.contains(value)) {
                        list.get(i).getList().get(j).setSelet(true);
                        list.get(i).getSelect_list().add(value);
                    }
                } else if (!StringCheck.isEmptyString(sort) && "sort".equals(key)) {
                    if (sort.contains(value)) {
                        list.get(i).getList().get(j).setSelet(true);
                        list.get(i).getSelect_list().add(value);
                    }
                } else if (str_tags != null && !StringCheck.isEmptyString(tags) && "tags".equals(key)) {
                    if (str_tags.contains(value)) {
                        list.get(i).getList().get(j).setSelet(true);
                        list.get(i).getSelect_list().add(value);
                    }
                }
            }
        }
        conditionAdapter.setNewData(list);
    }

    /**
     * Reuses the presenter across calls; the answer arrives through httpView under the
     * OPUS_CONDITION key.
     */
    private void getCondtion() {
        if (presenter == null) {
            presenter = new PresenterImpl(httpView, ExhibitioMainActivity.this);
        }
        presenter.opus_condition();
    }

    /**
     * Slides the panel out and hides the dimmed background only when the animation ends, so the
     * panel stays visible while it moves.
     */
    private void closeRight() {
        Animation nimation = AnimationUtils.loadAnimation(this, R.anim.anim_right_out);
        nimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                em_right_bg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        em_right_body.startAnimation(nimation);
    }

    /**
     * The background must be visible before the slide-in starts. Any animation still attached to
     * the panel is cancelled first.
     */
    private void showRight() {
        em_right_bg.setVisibility(View.VISIBLE);
        Animation nimation = em_right_body.getAnimation();
        if (nimation != null) {
            nimation.cancel();
        }
        em_right_body.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_right_in));
    }

    /**
     * Each group's select_list is joined into a comma string and assigned by key. A group with
     * nothing selected yields "", not null. Groups with unknown keys are ignored. The panel then
     * closes and the hot fragment reloads with the new values.
     */
    private void comit() {
        for (int i = 0; i < conditionAdapter.getData().size(); i++) {
            ConditionBean b = conditionAdapter.getData().get(i);
            String str = listToString(b.getSelect_list(), ',');
            if ("grade".equals(b.getKey())) {
                grade = str;
            } else if ("sort".equals(b.getKey())) {
                sort = str;
            } else if ("tags".equals(b.getKey())) {
                tags = str;
            }
        }
        closeRight();
        call_reget_hot_info();
    }

    private void call_reget_hot_info() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(makeFragmentName(
                em_viewpager.getId(), 0));
        if (f != null && f instanceof ExhibitionHotFragment) {
            ExhibitionHotFragment hotFragment = (ExhibitionHotFragment) f;
            hotFragment.call_reget_info(grade, sort, tags, keyword);
        }
    }

    /**
     * Joins with the separator between items only. For example, ["1","3"] with ',' gives "1,3",
     * one item gives just that item and an empty list gives "".
     */
    public String listToString(List<String> args, char s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < args.size(); i++) {
            sb.append(args.get(i));
            if (i >= args.size() - 1) {
                continue;
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Clears only the keyword and the panel's selections. grade, sort and tags keep their values
     * until comit rebuilds them from the now-empty selections.
     */
    private void clean() {
        keyword = null;
        conditionAdapter.clean_all_select();
    }

    /**
     * An empty search result is ignored. Otherwise the keyword replaces the old one and the hot
     * list reloads with the current filters.
     */
    private void search2Info(Intent data) {
        String k = ExhibitionSearchActivity.getSearchString(data);
        if (StringCheck.isEmptyString(k)) {
            return;
        }
        keyword = k;
        call_reget_hot_info();
    }

    /**
     * While the filter panel is open, back closes it instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (em_right_bg.getVisibility() == View.VISIBLE) {
            closeRight();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The dialog is dismissed before the activity goes away so its window does not outlive it. The
     * share helper is then released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (share_dialog != null && share_dialog.isShowing()) {
            share_dialog.dismiss();
        }
        if (shareHelper != null) {
            shareHelper.destory(this);
        }
    }

    /**
     * Only results that ExhibitionSearchActivity.checkOnResult accepts are treated as a search.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ExhibitionSearchActivity.checkOnResult(requestCode, resultCode, data)) {
            search2Info(data);
        }
    }
}
