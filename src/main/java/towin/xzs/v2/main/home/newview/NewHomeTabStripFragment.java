/*
 * Hosts the home screen's top tab strip and the ViewPager of child pages under it. After the view
 * is created it shows one local tab, asks the server for the real tab list through a Presenter,
 * and rebuilds both the strip and the pager from that list when HttpBack receives it. Page 0 is
 * always a New2HomeChildFragment, and later pages are NewHomeChildFragment instances keyed by tab
 * id. Visibility changes, tab taps and the ongoing-match response are forwarded to child fragments
 * found in the child FragmentManager. The iscreate flag keeps playback control off until
 * onViewCreated has run.
 */
package towin.xzs.v2.main.home.newview;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.PagerSlidingTabStrip;
import towin.xzs.v2.View.ScrollTextView;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.home.newview.bean.OngoingBean;
import towin.xzs.v2.main.home.newview.bean.OngoingResult;
import towin.xzs.v2.main.home.newview.bean.TabBean;
import towin.xzs.v2.main.home.newview.bean.TabResultBean;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.student_pass.StudentListActivity;

/**
 * 首页顶部tab fragment
 */
public class NewHomeTabStripFragment extends Fragment{

    /**
     * Bound in onCreateView, or in setHead when that runs first; its fields can be null because
     * the binding is optional.
     */
    ViewHolder holder;

    /**
     * Created in onCreateView and again lazily by each request method, so requests may be made
     * before the view exists.
     */
    private Presenter presenter;

    /**
     * Set at the end of onViewCreated; stopPlayerRuning does nothing until then.
     */
    boolean iscreate = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogerUtil.e(">>>>>>>NewHomeTabStripFragment---onCreateView");
        // Reuses a view the fragment still holds instead of inflating a new one.
        View view = getView();
        if(view == null){
            view = inflater.inflate(R.layout.fragment_new_home2,null);
        }
        // A view can have only one parent, so a reused view is detached first; adding it to the
        // new container would otherwise throw.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        holder = new ViewHolder(view);

        presenter = new PresenterImpl(new HttpBack(), getContext());
        return view;
    }

    @Override
    public void setUserVisibleHint( boolean isVisibleToUser) {
        LogerUtil.e("tab----setUserVisibleHint----"+isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // When hidden, media on the first page is stopped; when shown, it is restarted, but only
        // once the fragment is attached, because stopPlayerRuning uses the child FragmentManager.
        if (!isVisibleToUser) {
            stopPlayerRuning(true);
        }else {
            if (this.isAdded()) {
                stopPlayerRuning(false);
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogerUtil.e(">>>>>>>NewHomeTabStripFragment---onViewCreated--savedInstanceState："+savedInstanceState);
        // Top padding equal to the status bar height keeps the tab strip below the status bar.
        holder.fnh_root.setPadding(0,ImmersionBar.getStatusBarHeight(getActivity()),0,0);
        // A one-entry placeholder list ("发现", id "0") gives the pager its first page right away;
        // getTabInfoFromNet replaces it when the HOME_MATCH request succeeds.
        List<TabBean> list = new ArrayList<>();
        list.add(new TabBean("发现", "0"));
        setPagerChild(list);
        getTabInfoFromNet();
        iscreate=true;
    }

    Handler handler = new Handler();
    /**
     * onDestroyView removes any pending post of this runnable from handler.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * 网络获取赛事集合列表
     */
    public void getTabInfoFromNet(){

        // The presenter may be null if this runs before onCreateView; the reply arrives in
        // HttpBack.success tagged HOME_MATCH.
        if (presenter == null) {
            presenter = new PresenterImpl(new HttpBack(), getContext());
        }
        presenter.home_match();
    }

    /**
     * 网络获取正在进行中的赛事
     */
    private void getOnGoing(){
        // The reply arrives in HttpBack.success tagged HOME_ON_GOING and ends in showLivingMatch.
        if (presenter == null) {
            presenter = new PresenterImpl(new HttpBack(), getContext());
        }
        presenter.ongoing();
    }

    /**
     * Public entry so code outside this class can refresh the ongoing-match data.
     */
    public void callGetOnGoing(){
        getOnGoing();
    }

    /**
     * Requests ongoing matches, then wires the avatar. It binds holder from view if onCreateView
     * has not, and uses findViewById if the optional binding left head null. A tap opens the
     * student list when logged in and the login screen otherwise. headurl is loaded with the
     * default avatar as placeholder.
     */
    public void setHead(View view, String headurl) {
        callGetOnGoing();
        if(holder ==null) holder = new ViewHolder(view);
        if(holder.head == null) holder.head = view.findViewById(R.id.head);
        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(MyApplication.getInstance().isLogin()) {
                    StudentListActivity.start(getContext());
                }else{
                    ActivityUtil.gotoActivity(getContext(), LoginActivity.class,null);
                }
            }
        });
        GlideUtil.displayImage(getContext(), headurl, holder.head, R.mipmap.icon_header_defult);
    }

    /**
     * 切换到第一个页面
     */
    public void change2First() {
        // Does nothing before the view is bound.
        if (null == holder)
            return;
        if (null == holder.swipe_target)
            return;
        holder.swipe_target.setCurrentItem(0);
    }

    /**
     * 设置 tab 和内容
     *
     * @param list tab表
     */
    private void setPagerChild(final List<TabBean> list) {
        // Both guards matter because this also runs from network callbacks that can return after
        // the fragment is detached, and getChildFragmentManager needs it attached.
        if (getActivity() == null) return;
        if (!this.isAdded()) return;

        LogerUtil.e(">>>>>>>setPagerChild--list:"+list.size());
        // Ids are kept in tab order; the adapter maps pager position i to id_list.get(i).
        List<String> id_list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            id_list.add(list.get(i).getId());
        }
        setTabInfo2View(list);

        holder.swipe_target.removeAllViews();

        // Every live child fragment is removed at once with commitNow, so the new adapter does not
        // find and reuse pages left by the previous tab list under the same position tags. State
        // loss is allowed because this may run after state was saved.
        List<Fragment> fs = getChildFragmentManager().getFragments();
        if(fs !=null && fs.size()>0){
            for(int i=0;i<fs.size();i++) {
                Fragment f = fs.get(i);
                if(f!=null&&!f.isDetached() && !f.isRemoving()) {
                    getChildFragmentManager().beginTransaction().remove(fs.get(i)).commitNowAllowingStateLoss();
                }
            }
        }

        holder.swipe_target.setAdapter(new NewHomeTabStripFragment.ViewpagerAdapter(getChildFragmentManager(), id_list));
        // A limit equal to the page count keeps every page alive; for example, 5 tabs keep all 5
        // fragments instead of only the neighbours of the current page.
        holder.swipe_target.setOffscreenPageLimit(id_list.size());
        holder.fnh_tabstrip.setViewPager(holder.swipe_target);
        // Selecting a page clears that tab's new-marker; the tab styling itself comes from the tab
        // adapter's setSelection.
        holder.fnh_tabstrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabRedCancel(position, list);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only tab views carrying a Holder tag, as set in getView in setTabInfo2View, are touched. The
     * flag in list is reset too, so a later restyle keeps the marker hidden.
     */
    private void setTabRedCancel(int position, List<TabBean> list){
        if(holder.fnh_tabstrip == null ) return;
        View view = holder.fnh_tabstrip.getChildViewAt(position);
        if(view!=null && view.getTag()!=null){
            list.get(position).setIsnew("0");
            NewHomeTabStripFragment.Holder item = (NewHomeTabStripFragment.Holder) view.getTag();
            item.iht_new.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds one child page per tab id; the page at position 0 ignores its id.
     */
    public class ViewpagerAdapter extends FragmentPagerAdapter {

        List<String> id_list;

        public ViewpagerAdapter(FragmentManager fm,List<String> id_list) {
            super(fm);
            this.id_list=id_list;
        }

        @Override
        public Fragment getItem(int position) {
            // For example, with ids ["0","12"], position 0 gives
            // New2HomeChildFragment.getInstance(0) and position 1 gives
            // NewHomeChildFragment.getInstance("12", 1).
            if(position==0)
            return New2HomeChildFragment.getInstance(position);
            else
            return NewHomeChildFragment.getInstance(id_list.get(position),position);
        }

        @Override
        public int getCount() {
            return id_list.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * Returning null means no page state is handed back when the pager restores its state.
         */
        @Override
        public Parcelable saveState() {
            return null;//不缓存
        }


    }

    /**
     * When stop is true, the first child page's playback stops; when false, it restarts. Only
     * New2HomeChildFragment is affected. If the manager has no fragments yet, the page is looked
     * up by its pager tag for position 0.
     */
    private void stopPlayerRuning(boolean stop){
        // Before onViewCreated there are no pages to control.
        if(!iscreate) return;
        FragmentManager fm = getChildFragmentManager();
        List<Fragment> list = fm.getFragments();

        Fragment currentFm=null;
        // With no fragments registered, this falls back to the tag FragmentPagerAdapter gives page
        // 0; otherwise the first registered fragment is used.
        if (list == null || list.size() == 0) {
            if (holder != null && holder.swipe_target != null)
                currentFm = fm.findFragmentByTag(makeFragmentName(holder.swipe_target.getId(), 0));
        } else {
            int positon=list.size()-1;
            if(positon<0) return;
            currentFm = list.get(0);
        }

        if ( currentFm != null && currentFm instanceof New2HomeChildFragment) {
            if(stop)
            ((New2HomeChildFragment) currentFm).stopAll();
            else
            ((New2HomeChildFragment) currentFm).restartAll();
        }
    }

    /**
     * tab 选中时联动
     */
    private void tabSelectFunction(int position) {
        LogerUtil.e(">>>>tabSelectFunction:"+position);
        // Switches to the tapped page, then asks that page to scroll to its top.
        holder.swipe_target.setCurrentItem(position);
        View currentView = holder.swipe_target.getChildAt(position);

        //找到选中的fragment
        FragmentManager fm = getChildFragmentManager();
        // The page is taken by index from the child FragmentManager's list, or by pager tag when
        // the list is empty; an index past the end of the list returns here without scrolling.
        List<Fragment> list = fm.getFragments();

        Fragment currentFm=null;
        if (list == null || list.size() == 0) {
            if (holder != null && holder.swipe_target != null)
                currentFm = fm.findFragmentByTag(makeFragmentName(holder.swipe_target.getId(), position));
        } else {
            if(position>(list.size() - 1)) return;
            currentFm = list.get(position);
        }

        // Both page types expose scoll2top and receive the pager child view at the same index.
        if ( currentFm != null && currentFm instanceof NewHomeChildFragment) {
            ((NewHomeChildFragment) currentFm).scoll2top(currentView);
        }

        if ( currentFm != null && currentFm instanceof New2HomeChildFragment) {
            ((New2HomeChildFragment) currentFm).scoll2top(currentView);
        }

    }

    /**
     * Builds the same tag shape FragmentPagerAdapter uses for its pages; for example, pager id 100
     * and position 2 give "android:switcher:100:2".
     */
    public String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * Holds the fragment's root-layout views, filled through
     * NewHomeTabStripFragment$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.fnh_root)
        LinearLayout fnh_root;
        @BindView(R.id.fnh_tabstrip)
        PagerSlidingTabStrip fnh_tabstrip;
        @BindView(R.id.head)
        CircleImageView head;

        @BindView(R.id.swipe_target)
        ViewPager swipe_target;

        @BindView(R.id.gb_title)
        ScrollTextView gb_title;
        @BindView(R.id.gb_img)
        ImageView gb_img;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives every Presenter response. end and error do nothing, so a failed request leaves the
     * current tabs and live view as they are.
     */
    class HttpBack implements HttpView {

        @Override
        public void success(String result, String from) {
            // Only fields marked @Expose in the bean classes are read from the JSON.
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            // An empty body or a missing data list keeps the current tabs.
            if (from == Constants.FROM.HOME_MATCH) {
                if(StringCheck.isEmptyString(result) )return;
                TabResultBean model = gson.fromJson(result, TabResultBean.class);
                if(model==null || model.getData()==null) return;
                List<TabBean> list = model.getData();
                setPagerChild(list);
            }else if(from==Constants.FROM.HOME_ON_GOING){
                // A null parse result is passed on as a null bean.
                if(getActivity() == null ) return;
                if(StringCheck.isEmptyString(result) )return;
                OngoingResult model = gson.fromJson(result, OngoingResult.class);
                OngoingBean data = model != null?model.getData():null;
                showLivingMatch(data);
            }
        }

        @Override
        public void end(String url) {
        }

        @Override
        public void error(String from, String errorinfo) {
        }
    }

    /**
     * Views of one tab item; each tab view stores its Holder as tag so setSelection and
     * setTabRedCancel can reach them.
     */
    public class Holder extends BaseViewHolder {

        @BindView(R.id.iht_txt)
        TextView iht_txt;

        @BindView(R.id.iht_new)
        ImageView iht_new;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
    /**
     * Reports a tapped tab and its position; here it only drives tabSelectFunction.
     */
    public interface SelectCallBack {
        void changeSelect(TabBean tabBean, int position);
    }

    /**
     * Tab 0 uses the yh.ttf asset font at 25sp, and other tabs use bold at 16sp. The selected tab
     * is text_color1 at position 0 and text_color_green elsewhere; unselected tabs are
     * text_color4. The new-marker shows only when isnew is "1".
     */
    private void setTabItem(final View rootView, Holder holder, final int position, int selectposition, final TabBean tabBean, final NewHomeTabStripFragment.SelectCallBack callBack) {
        if (position == 0) {
            // The font file is loaded from assets on every call for tab 0.
            Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/yh.ttf");
            holder.iht_txt.setTypeface(fontFace);
            holder.iht_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        } else {
            holder.iht_txt.setTypeface(Typeface.DEFAULT_BOLD);
            holder.iht_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        if (position == selectposition) {//已选中的
            if (position == 0) {
                holder.iht_txt.setTextColor(getContext().getResources().getColor(R.color.text_color1));
            } else {
                holder.iht_txt.setTextColor(getContext().getResources().getColor(R.color.text_color_green));
            }
        } else {
            holder.iht_txt.setTextColor(getContext().getResources().getColor(R.color.text_color4));
        }


        if ("1".equals(tabBean.getIsnew())) {
            holder.iht_new.setVisibility(View.VISIBLE);
        } else {
            holder.iht_new.setVisibility(View.INVISIBLE);
        }
        holder.iht_txt.setText(tabBean.getName());
        // Each call replaces the click listener, so after a restyle a tap still reports the
        // current tabBean and position.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogerUtil.e(">>>>>>>onClick:"+position);
                callBack.changeSelect(tabBean, position);
            }
        });
    }

    /**
     * getView builds a tab styled with selection 0. setSelection restyles the same view using the
     * Holder stored as its tag, so getView must set that tag.
     */
    private void setTabInfo2View(final List<TabBean> list) {
        holder.fnh_tabstrip.setAdapter(new PagerSlidingTabStrip.TabBaseAdapter() {

            @Override
            public View getView(final int position) {
                // Returns null when the fragment has lost its activity.
                if (getActivity() == null) return null;
                View nowView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_tab2, null);
                Holder holder = new Holder(nowView);
                setTabItem(nowView, holder, position, 0, list.get(position), new NewHomeTabStripFragment.SelectCallBack() {
                    @Override
                    public void changeSelect(TabBean tabBean, int position) {
                        tabSelectFunction(position);
                    }
                });
                nowView.setTag(holder);
                return nowView;
            }

            @Override
            public void setSelection(View nowView, int position, int selectedPosition) {
                Holder holder = (Holder) nowView.getTag();
                setTabItem(nowView, holder, position, selectedPosition, list.get(position), new NewHomeTabStripFragment.SelectCallBack() {
                    @Override
                    public void changeSelect(TabBean tabBean, int position) {
                        tabSelectFunction(position);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending post of runnable once the view is gone.
        if(handler!=null && runnable!=null) handler.removeCallbacks(runnable);

        // Detaches the root from its container, as onCreateView does for a reused view.
        View v = getView();
        if(v!=null) {
            ViewGroup p = (ViewGroup) v.getParent();
            if (p != null) {
                p.removeView(v);
            }
        }
    }

    /**
     * Packs the ongoing match's ids and type into extras and opens LiveV2Activity; pull_url is
     * added only when it has text.
     */
    private void setOngoingClick(OngoingBean bean){
        Bundle bundle = new Bundle();
        bundle.putString("studentID", bean.getStudent_id());
        bundle.putString("matchID", bean.getMatch_id());
        bundle.putString("stage_id",bean.getStage_id());

        //如果地址为空。直接跳转
        if(!StringCheck.isEmptyString(bean.getPull_url())) {
            bundle.putString("pull_url", bean.getPull_url());
        }
        bundle.putString("match_type",bean.getMatch_type());
        ActivityUtil.gotoActivity(getActivity(), LiveV2Activity.class, bundle);
    }

    /**
     * Hands bean, which may be null, to the first child page when that page is a
     * NewHomeChildFragment. The page is the first in the child FragmentManager's list, or the
     * page-0 tag when the list is empty.
     */
    private void showLivingMatch(OngoingBean bean){
        FragmentManager fm = getChildFragmentManager();
        if(fm == null ) {
            fm = getFragmentManager();
        }
        if(fm == null ) return;
        List<Fragment> list = fm.getFragments();

        Fragment currentFm=null;
        if (list == null || list.size() == 0) {
            if (holder != null && holder.swipe_target != null)
                currentFm = fm.findFragmentByTag(makeFragmentName(holder.swipe_target.getId(), 0));
        } else {
            int sz = list.size();
            if(sz>0)
                currentFm = list.get(0);
        }

        if (currentFm != null && currentFm instanceof NewHomeChildFragment) {
            ((NewHomeChildFragment) currentFm).showLiveTopView(bean);
        }
    }

}
