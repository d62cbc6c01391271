/*
 * Binds a multi-type feed in a RecyclerView and also inflates extra copies of flagged items into
 * separate top and bottom containers, so those items stay pinned while the list scrolls.
 * createFloatInfo sorts items by their start and run fixed flags into index lists and returns the
 * rows the list should show. The scroll handlers getTopFloatPosition, getTopAddPosition and
 * getBottomFloatView compare those indices with the visible range and add or remove pinned copies.
 * They record what is shown in top_added_list and bottom_added_list as position strings, the same
 * strings used as view tags. setView binds list rows and pinned copies alike, wires jumps through
 * ClickCallBack, runs one inline video tracked by play_position and auto-advances banners listed
 * in vp_id_list and gated by can_banner. createFloatInfo must run before the scroll handlers,
 * because they read the lists it creates.
 */
package towin.xzs.v2.match_intro.adaper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerViewV2;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.CheckView2Add;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.HorizontalListView;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.View.NoScrollViewPager;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.live.VideoLandPlayActivity;
import towin.xzs.v2.main.home.newview.BannerViewPagerAdapter;
import towin.xzs.v2.main.home.newview.Meuns2Adapter;
import towin.xzs.v2.main.home.newview.bean.HomeBean;
import towin.xzs.v2.main.home.newview.bean.JumpBean;
import towin.xzs.v2.main.home.newview.bean.MeunBean;
import towin.xzs.v2.main.home.newview.bean.OngoingBean;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * BaseMultiItemQuickAdapter picks a row layout from each item's type, using the pairs registered
 * with addItemType, and then calls convert to fill the row.
 */
public class MatchIntroAdapter extends BaseMultiItemQuickAdapter<HomeBean, MatchIntroAdapter.Holder> {

    /**
     * Used for image loading, dp conversion and the indicator inflater; row and pinned-copy
     * inflation uses the base class's mContext instead.
     */
    private Context context;
    /**
     * Receives every jump from cards, courses, menus and banners. The adapter never navigates for
     * these itself.
     */
    private ClickCallBack callBack;

    /**
     * Kept so that stopBanner, restartBanner and the video click handler can look up holders by
     * layout position.
     */
    private RecyclerView recyclerView;

    public MatchIntroAdapter(Context context, List<HomeBean> homeBeans, RecyclerView recyclerView, ClickCallBack callBack) {
        super(homeBeans);

        this.context = context;
        this.callBack = callBack;
        this.recyclerView = recyclerView;

        // Attaches the adapter to the given list up front, before the item types are registered.
        bindToRecyclerView(recyclerView);


        // Each item type is tied to one layout here, and getViewByItem repeats the same pairs when
        // it inflates pinned copies. A new type must be added in both places, or its copies come
        // back null.
        addItemType(HomeBean.TYPE_MATCH, R.layout.fragment_new_home_match);//赛事排行榜

        addItemType(HomeBean.TYPE_LIVE, R.layout.layout_home_live);//首页最新的直播显示
        addItemType(HomeBean.TYPE_CARD, R.layout.new_home_card3_layout);//图文卡片

        addItemType(HomeBean.TYPE_COURSE, R.layout.new_home_course_layout);//课程卡片
        addItemType(HomeBean.TYPE_CAROUSEL, R.layout.new_home_carousel2_layout);//轮播卡片

        addItemType(HomeBean.TYPE_LINE, R.layout.new_home_line_layout);//分隔线

        addItemType(HomeBean.TYPE_HEADER, R.layout.fragment_new_home_top);//赛事直播
        addItemType(HomeBean.TYPE_VIDEO, R.layout.new_home_video_layout3);//视频卡片
        addItemType(HomeBean.TYPE_MENU, R.layout.new_home_menu_layout3);//菜单卡片栏目


    }


    /**
     * The scroll handlers subtract this inset from a row's top. A row therefore counts as reaching
     * the top edge when it passes this offset rather than the list's edge.
     */
    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    int padding_top;

    /**
     * Holds row indices in the list returned by createFloatInfo, not indices into its input.
     */
    List<Integer> top_float_list;//向顶部悬浮出来的view_id记录
    /**
     * Positions are kept as strings so they can be compared directly with the String tags set on
     * pinned views.
     */
    List<String> top_added_list;//顶部已经悬浮的view_id记录

    /**
     * getTopAddPosition reads this list, and getTopFloatPosition checks against it when it
     * rebuilds the top container.
     */
    List<Integer> top_float_vertical_list;//向顶部悬浮出来的view_id记录--支持垂直滚动
    List<Integer> top_start_float_list;//位置开始的时候就向顶部悬浮出来的view_id记录--支持垂直滚动

    /**
     * Holds indices into createFloatInfo's input. getBottomFloatView turns them into row indices
     * with toLayoutPosition before comparing them with the visible range.
     */
    List<Integer> bottom_float_list;//向底部悬浮出来的view_id记录
    List<String> bottom_added_list;//底部已经悬浮的view_id记录


    List<Integer> bottom_start_float_list;//位置开始的时候就向底部悬浮出来的view_id记录
    /**
     * Maps an input index to its bottom item, so addFloatView2Bottom(int, ...) can rebuild a
     * pinned copy from the index alone. toLayoutPosition counts its keys to shift indices. The map
     * is created lazily and is not reset by createFloatInfo.
     */
    Map<Integer, HomeBean> bottom_map;


    /**
     * Lists the adapter positions of every carousel holder that has been bound, each listed once.
     * can_banner, just below, is the global switch that the banner runnable checks before each
     * advance.
     */
    private List<Integer> vp_id_list;//轮播记录
    //判断是否需要停止轮播
    private boolean can_banner = true;


    /**
     * 计算悬浮出来的位置信息
     * <p>
     * 1-是否是开始就底部悬浮出来
     * 2-是否底部悬浮出来
     * 3-是否是顶部悬浮出来
     *
     * @param homeBeans 承载数据源
     */
    public List<HomeBean> createFloatInfo(List<HomeBean> homeBeans,
                                          RelativeLayout bottom_body, LinearLayout top_body,
                                          boolean not_clean) {

        // With not_clean false, both containers are emptied and every tracking list starts over.
        // With true, the existing lists and pinned views are kept and new entries are appended to
        // them.
        if (!not_clean) {
            top_body.removeAllViews();
            bottom_body.removeAllViews();

            top_float_list = new ArrayList<>();
            top_float_vertical_list = new ArrayList<>();
            top_added_list = new ArrayList<>();
            top_start_float_list = new ArrayList<>();//顶部开始的时候就悬浮出来的list

            bottom_float_list = new ArrayList<>();
            bottom_added_list = new ArrayList<>();
            bottom_start_float_list = new ArrayList<>();
        }

        //返回的数据不含底部悬浮的条目
        List<HomeBean> backDatas = new ArrayList<>();

        // Bottom positions recorded below are indices into homeBeans; start-top and top positions
        // are row indices in the returned list, which leaves bottom-floating items out. Example:
        // with a bottom item at index 2, the item at index 5 sits at 4 in the result. Bottom
        // checks run before top checks, so an item flagged both ways is treated as bottom.
        for (int i = 0; i < homeBeans.size(); i++) {
            HomeBean homeBean = homeBeans.get(i);

            // Start-bottom items are pinned at once and left out of the returned list, so they
            // never appear as normal rows.
            if (isStartBottomFloat(homeBean)) {//初始化位置的时候,底部悬浮出来

                //先让悬浮出来
                addStartFloatView2Bottom(homeBean, i, bottom_body);
                add2BottomMap(homeBean, i);
                continue;//这里需要跳过赋值全部数据的步骤
            }
            //2-是否底部悬浮出来
            if (isBottomFloat(homeBean)) {

                // Stores i, the input index; bottom items are not added to backDatas, so this is
                // not a row index.
                bottom_float_list.add(i);
                add2BottomMap(homeBean, i);
                continue;//这里需要跳过赋值全部数据的步骤
            }


            //------------------------------顶部悬浮
            //是否在开始的位置就全部悬浮
            if (isStartTopFloat(homeBean)) {

                //先保留数据，然后滑动到顶部的时候，添加悬浮头部
                backDatas.add(homeBean);

                // backDatas.size() - 1 is the row this item just took. For example, the third item
                // kept gets 2.
                addStartFloatView2Top(backDatas.size() - 1, top_body);
                continue;
            }


            if (isTopFloat(homeBean)) {
                backDatas.add(homeBean);//先保留数据，然后滑动到顶部的时候，添加悬浮头部
                // Same row-index rule as the start-top case above. getTopFloatPosition later
                // matches these numbers against findViewByPosition.
                top_float_list.add(backDatas.size() - 1);
                continue;
            }

            //是否和顶部一起出来的--跟随listview一起滚动出来的条目
            if (isTopAddFloat(homeBean)) {
                backDatas.add(homeBean);//先保留数据，然后滑动到顶部的时候，添加悬浮头部
                // Records i, the input index, unlike the two top lists above, which record row
                // indices.
                top_float_vertical_list.add(i);
                continue;
            }


            // Items with no float flag become ordinary rows.
            backDatas.add(homeBean);
        }


        LogerUtil.e("top_float_list:" + top_float_list);


        return backDatas;
    }

    /**
     * 为了方便删除
     */
    public void add2BottomMap(HomeBean homeBean, int position) {
        // The map is created on first use. A second item put at the same index replaces the first.
        if (null == bottom_map) {
            bottom_map = new HashMap<>();
        }
        bottom_map.put(position, homeBean);

    }

    /**
     * 是否在（开始的）位置的时候--向顶部悬浮
     *
     * @param homeBean
     * @return
     */
    public boolean isStartTopFloat(HomeBean homeBean) {

        // The item's own start_fixed is checked first, then its data's start_fixed; "top" at
        // either level is enough. A null item, or a null data after the first check fails, gives
        // false.
        if (null == homeBean) {
            return false;
        }

        //1-fixed
        if ("top".equals(homeBean.getStart_fixed())) {
            return true;
        }

        //2-
        if (null == homeBean.getData()) {
            return false;
        }

        if ("top".equals(homeBean.getData().getStart_fixed())) {
            return true;
        }

        return false;

    }


    /**
     * 是否在（滑动的）位置的时候--向顶部悬浮
     *
     * @param homeBean
     * @return
     */
    public boolean isTopFloat(HomeBean homeBean) {

        // Same two-level lookup as isStartTopFloat, but on run_fixed, which marks items pinned
        // only after scrolling past them.
        if (null == homeBean) {
            return false;
        }

        //1-fixed
        if ("top".equals(homeBean.getRun_fixed())) {
            return true;
        }

        //2-
        if (null == homeBean.getData()) {
            return false;
        }

        if ("top".equals(homeBean.getData().getRun_fixed())) {
            return true;
        }

        return false;

    }

    /**
     * 是否在（开始的）位置的时候,向底部悬浮
     *
     * @param homeBean
     * @return
     */
    public boolean isStartBottomFloat(HomeBean homeBean) {

        // Same two-level lookup on start_fixed, matching "bottom". createFloatInfo checks this
        // before any top flag, so it wins over them.
        if (null == homeBean) {
            return false;
        }

        //1-fixed
        if ("bottom".equals(homeBean.getStart_fixed())) {
            return true;
        }

        //2-
        if (null == homeBean.getData()) {
            return false;
        }

        if ("bottom".equals(homeBean.getData().getStart_fixed())) {
            return true;
        }

        return false;

    }


    /**
     * 是否在（滑动的）位置的时候-向底部悬浮
     *
     * @param homeBean
     * @return
     */
    public boolean isBottomFloat(HomeBean homeBean) {

        // Same two-level lookup on run_fixed, matching "bottom".
        if (null == homeBean) {
            return false;
        }

        //1-fixed
        if ("bottom".equals(homeBean.getRun_fixed())) {
            return true;
        }

        //2-
        if (null == homeBean.getData()) {
            return false;
        }

        if ("bottom".equals(homeBean.getData().getRun_fixed())) {
            return true;
        }

        return false;

    }

    /**
     * 和顶部一起出来的--垂直浮动
     *
     * @param homeBean
     * @return
     */

    public boolean isTopAddFloat(HomeBean homeBean) {
        return false;
    }

    /**
     * 悬浮时的偏移量
     *
     * @param homeBean
     * @return
     */
    private float getPx(HomeBean homeBean) {
        if (homeBean == null) {
            return 0;
        }
        // Four offsets are tried in order: the item's run_px, the item's start_px, the data's
        // run_px, then the data's start_px. Each counts only when it is nonzero and its fixed flag
        // is not "none". For example, run_px 0 with start_px 12 and start_fixed "top" gives 12. If
        // none qualify, the result is 0.
        if (0 != homeBean.getRun_px() && !"none".equals(homeBean.getRun_fixed())) {
            return homeBean.getRun_px();
        }
        if (0 != homeBean.getStart_px() && !"none".equals(homeBean.getStart_fixed())) {
            return homeBean.getStart_px();
        }

        //data
        if (null == homeBean.getData()) {
            return 0;
        }
        if (0 != homeBean.getData().getRun_px() && !"none".equals(homeBean.getData().getRun_fixed())) {
            return homeBean.getData().getRun_px();
        }
        if (0 != homeBean.getData().getStart_px() && !"none".equals(homeBean.getData().getStart_fixed())) {
            return homeBean.getData().getStart_px();
        }

        return 0;

    }

    @Override
    protected int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Every list row goes through setView, the same binder used for pinned copies, so both look
     * the same.
     */
    @Override
    protected void convert(Holder helper, HomeBean item) {
        setView(helper, item);
    }


    /**
     * Adapter position of the video row last started, or -1 when none is recorded. It is read by
     * callPlay and callStopPlay.
     */
    int play_position = -1;

    /**
     * ***************************添加view到顶部********************************************
     */

    /**
     * 把开始就悬浮的view添加到List
     */
    public void addStartFloatView2Top(int position, LinearLayout top_body) {
        if (top_start_float_list == null) {
            top_start_float_list = new ArrayList<>();
        }
        // Only records the row index; the top_body argument is not touched. getStartTop2View pins
        // the view later.
        top_start_float_list.add(position);


    }

    /**
     * 载入list里面的view到容器
     */
    public void getStartTop2View(LinearLayout top_body) {
        if (top_start_float_list == null || top_start_float_list.size() == 0) {
            return;
        }
        // The loop leaves position at the last entry, so only the most recently recorded start-top
        // row is pinned. For example, [0, 4] pins row 4.
        int position = -1;
        for (int i = 0; i < top_start_float_list.size(); i++) {
            position = top_start_float_list.get(i);
        }

        if (position < 0) {
            return;
        }

        // Marking the row as added stops getTopFloatPosition from pinning it a second time. Its
        // removal branch also skips rows listed in top_start_float_list.
        top_added_list.add(String.valueOf(position));

        addFloatView2Top(position, top_body);

    }


    /**
     * 把开始就悬浮的view添加到List
     */
    public void addStartFloatView2Bottom(HomeBean homeBean, int position, RelativeLayout bottom_body) {
        if (bottom_start_float_list == null) {
            bottom_start_float_list = new ArrayList<>();
        }
        // Recorded as a string so it matches both the tag on the pinned view and the checks in
        // getBottomFloatView.
        bottom_start_float_list.add(position);
        bottom_added_list.add(String.valueOf(position));
        //载入到容器
        addFloatView2Bottom(homeBean, position, bottom_body);

    }

    /**
     * 添加到view到层级上面
     *
     * @param homeBean
     * @param position
     * @param bottom_body
     */
    public void addFloatView2Bottom(HomeBean homeBean, int position, RelativeLayout bottom_body) {
        // A new view is inflated on every call and bound through a fresh Holder, even when the
        // loop below finds this position already pinned and the copy is dropped.
        View contentView = getViewByItem(homeBean);
        //加载数据
        setView(new Holder(contentView), homeBean);
        // The tag carries the input index. The loop below and deletFromBottomByPosition use it to
        // find this view again.
        contentView.setTag(String.valueOf(position));

        boolean need_add = true;

        //只保留一条数据
        int child_count = bottom_body.getChildCount();
        // Starts one past the last child; getChildAt returns null for that index, and the null
        // check skips it.
        for (int i = child_count; i >= 0; i--) {

            View temp_view = bottom_body.getChildAt(i);

            if (null == temp_view) {
                continue;
            }

            Object tag = temp_view.getTag();

            if (null == tag) {
                continue;
            }

            String id = (String) tag;

            // A child tagged with this position is kept, and every other tagged child is removed,
            // so at most one pinned bottom view remains. Untagged children are left alone. For
            // example, with children "3" and "7" and position 7, "3" is removed and nothing new is
            // added.
            if (String.valueOf(position).equals(id)) {//已存在，不重复添加
                need_add = false;
                continue;
            }
            bottom_body.removeViewAt(i);
        }

        if (need_add) {

            //2-添加到最新容器里面-底部不支持垂直滚动
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The float offset from getPx is cut to whole pixels and used as the gap from the
            // container's bottom.
            params.bottomMargin = (int) (getPx(homeBean));

            CheckView2Add.clean_view_parent(contentView);

            bottom_body.addView(contentView, params);

        }

    }

    /**
     * A homeBeans index less the bottom items before it, which the returned list leaves out.
     */
    private int toLayoutPosition(int position) {
        // Counts the bottom items before this index. For example, with bottom_map keys 2 and 5:
        // position 7 gives 7 - 2 = 5, and position 5 gives 5 - 1 = 4.
        int shift = 0;
        if (bottom_map != null) {
            for (Integer key : bottom_map.keySet()) {
                if (key < position) {
                    shift++;
                }
            }
        }
        return position - shift;
    }

    /**
     * 添加悬浮view到下部集合
     *
     * @param position
     * @param bottom_body
     */
    public void addFloatView2Bottom(int position, RelativeLayout bottom_body) {
        // Does nothing unless createFloatInfo recorded a bottom item at this input index.
        if (bottom_map == null) {
            return;
        }
        if (bottom_map.get(position) == null) {
            return;
        }
        addFloatView2Bottom(bottom_map.get(position), position, bottom_body);

    }

    /**
     * 添加悬浮view---top,不支持垂直滚动
     */

    public void addFloatView2Top(int position, LinearLayout top_body) {

        // position is a row in getData(), the list createFloatInfo returned, and must be in range.
        if (getData() == null || getData().size() == 0) {
            return;
        }
        HomeBean homeBean = getData().get(position);

        View contentView = getViewByItem(homeBean);
        //加载数据
        setView(new Holder(contentView), homeBean);
        // The tag lets deletViewFromTop find this copy by its row.
        contentView.setTag(String.valueOf(position));

        //需要删除里面所有的view
        top_body.removeAllViews();
        //添加到最新容器里面-顶部不支持垂直滚动
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The offset from getPx pushes the pinned copy down from the container's top.
        params.topMargin = (int) (getPx(homeBean));

        top_body.addView(contentView, params);

    }


    /**
     * 添加悬浮view---top,支持垂直滚动
     */
    public void addView2Top(int position, LinearLayout top_body) {

        // Unlike addFloatView2Top, this appends and keeps what is already shown, so several
        // vertical items can stack.
        if (getData() == null || getData().size() == 0) {
            return;
        }
        HomeBean homeBean = getData().get(position);

        View contentView = getViewByItem(homeBean);
        //加载数据
        setView(new Holder(contentView), homeBean);
        contentView.setTag(String.valueOf(position));

        //追加到容器里面，不删除已有的view
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.topMargin = (int) (getPx(homeBean));

        top_body.addView(contentView, params);

    }

    /**
     * ***************************从顶部容器里面删除view********************************************
     */
    public void deletViewFromTop(int position, LinearLayout top_body) {

        int child_count = top_body.getChildCount();

        // Scans from the last child and removes only the first child whose tag matches. Children
        // without a tag are skipped.
        for (int i = child_count - 1; i >= 0; i--) {
            View temp_view = top_body.getChildAt(i);

            if (null == temp_view.getTag()) {
                continue;
            }

            String id = (String) temp_view.getTag();

            if (String.valueOf(position).equals(id)) {
                top_body.removeViewAt(i);
                break;
            }
        }


    }

    /**
     * 从顶部容器里面删除所有view
     */
    public void deletViewAllFromTop(LinearLayout top_body) {

        // Removes every child, tagged or not.
        top_body.removeAllViews();

    }

    /**
     * 删除底部view
     *
     * @param bottom_body
     * @param position
     */
    public void deletFromBottomByPosition(RelativeLayout bottom_body, int position) {

        int child_count = bottom_body.getChildCount();

        // Starts one past the last child; the null check skips that index. Only the first match
        // from the end is removed.
        for (int i = child_count; i >= 0; i--) {
            View temp_view = bottom_body.getChildAt(i);

            if (null == temp_view) {
                continue;
            }

            //不是悬浮的view
            if (null == temp_view.getTag()) {
                continue;
            }

            String id = (String) temp_view.getTag();

            if (String.valueOf(position).equals(id)) {

                bottom_body.removeViewAt(i);
                break;
            }
        }


    }

    /**
     * ***********************************逻辑处理---立即更新------------------------------
     */

    /**
     * 2-顶部悬浮不支持垂直滚动
     *
     * @param bottom_body
     * @param not_clean
     */
    public void getTopFloatPosition(LinearLayoutManager manager, LinearLayout bottom_body, boolean not_clean) {

        // bottom_body here is the top container: it is what gets passed to addFloatView2Top and
        // deletViewAllFromTop. firstPosition is read once and used for every entry.
        int firstPosition = manager.findFirstVisibleItemPosition();

        // The container is made visible again on every pass, because the rebuild branch below sets
        // it to INVISIBLE and does not restore it.
        if (bottom_body.getVisibility() != View.VISIBLE) {
            bottom_body.setVisibility(View.VISIBLE);
        }

        // Reads top_float_list directly, so createFloatInfo must have created it first.
        if (top_float_list.size() == 0) {
            return;
        }

        // Runs from the last recorded top-float row back to the first.
        for (int i = top_float_list.size() - 1; i >= 0; i--) {
            int position = top_float_list.get(i);

            View view = manager.findViewByPosition(position);

            LogerUtil.e("----position:" + position + "---------view:" + view);

            if (view != null) {

                //viewTop-上滑值减少
                int bottom_height = bottom_body.getMeasuredHeight() - (view.getTop() - padding_top);

                // The container's layout params are cast to RelativeLayout params, so its parent
                // must be a RelativeLayout. The overlap is the container height minus the row's
                // top below the inset. For example, height 120, inset 0 and row top 80 give 40, so
                // topMargin becomes -40 and the pinned view slides up as the next pinned row
                // arrives.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottom_body.getLayoutParams();

                // Outside the range 0 to height, the margin goes back to 0. For example, row top
                // 200 gives -80, so the margin is reset.
                if (bottom_height >= 0 && bottom_height <= bottom_body.getMeasuredHeight()) {
                    params.topMargin = -(bottom_height);
                } else {
                    params.topMargin = 0;
                }

                bottom_body.requestLayout();
            }


            /**
             * 判断是否出现在最头部
             */
            if (firstPosition >= position) {

                // firstPosition >= position means the row has reached or passed the first visible
                // slot, so it is pinned once and recorded.
                if (!top_added_list.contains(String.valueOf(position))) {

                    top_added_list.add(String.valueOf(position));

                    //加载到最上面
                    addFloatView2Top(position, bottom_body);

                }
            } else {
                // The row is below the top again, so its pinned copy is dropped, unless it is a
                // start-top row. The container is then rebuilt from the remaining entries.
                if (top_added_list.contains(String.valueOf(position)) && !top_start_float_list.contains(position)) {

                    top_added_list.remove(String.valueOf(position));

                    deletViewAllFromTop(bottom_body);

                    //判断，是否之前是垂直滚动条目
                    List<Integer> havein_list = new ArrayList<>();//垂直滚动条目
                    List<Integer> temp_list = new ArrayList<>();//临时添加对象

                    // Walks top_added_list from the newest entry, gathering vertical items until
                    // it meets the first non-vertical one, which is kept for re-pinning. For
                    // example, after removing "9" from ["2","5","9"], and with neither left being
                    // vertical, temp_list becomes [5].
                    for (int j = top_added_list.size() - 1; j >= 0; j--) {
                        int temp = Integer.parseInt(top_added_list.get(j));

                        if (top_float_vertical_list.contains(temp)) {

                            havein_list.add(temp);
                        } else {
                            if (temp_list.size() == 0) {
                                temp_list.add(temp);
                            }
                            break;
                        }
                    }

                    // The loop above always fills one of the two lists when top_added_list is
                    // non-empty, so both are empty only when nothing else is pinned.
                    if (havein_list.size() == 0 && temp_list.size() == 0) {

                        if (top_added_list.size() > 0) {

                            if (top_float_vertical_list.size() != 0) {

                                int temp = Integer.parseInt(top_added_list.get(top_added_list.size() - 1));
                                if (temp > 0 && !top_float_vertical_list.contains(temp)) {

                                    addFloatView2Top(temp, bottom_body);
                                    top_added_list.remove(String.valueOf(temp));

                                }
                            }
                        }
                    } else {
                        //先隐藏容器----有时候看到加载的过程
                        bottom_body.setVisibility(View.INVISIBLE);
                        // The non-vertical row is pinned first, because addFloatView2Top clears
                        // the container. The vertical rows are then appended on top of it.
                        if (temp_list.size() != 0) {
                            for (int temp : temp_list) {
                                addFloatView2Top(temp, bottom_body);
                            }

                        }

                        if (havein_list.size() != 0) {
                            // havein_list was built newest first, so walking it backwards adds the
                            // oldest first, restoring the original stacking order.
                            for (int k = havein_list.size() - 1; k >= 0; k--) {
                                int temp = havein_list.get(k);

                                addView2Top(temp, bottom_body);
                            }
                        }

                    }

                }
            }
        }
    }

    /***
     * 是否和顶部一起滚动出来的view记录---和顶部一起滚动出来悬浮
     * @param manager
     * @param bottom_body
     * @param not_clean
     */
    public void getTopAddPosition(LinearLayoutManager manager, LinearLayout bottom_body, boolean not_clean) {

        // Nothing happens unless createFloatInfo recorded vertical items.
        if (top_float_vertical_list.size() == 0) {
            return;
        }

        int firstPosition = manager.findFirstVisibleItemPosition();
        int lastPosition = manager.findLastVisibleItemPosition();

        for (int i = top_float_vertical_list.size() - 1; i >= 0; i--) {

            int position = top_float_vertical_list.get(i);

            // Only rows currently on screen are considered; the others are skipped.
            if (position < firstPosition || position > lastPosition) {
                continue;
            }

            View view = manager.findViewByPosition(position);

            if (null == view) {
                continue;
            }

            //判断在显示的范围内
            if (not_clean) {
                // not_clean chooses the direction. If true, a row is appended when its top, less
                // the inset, reaches the container's height. For example, with height 100 and
                // inset 0, a row top of 90 attaches it.
                if (view.getTop() - padding_top <= bottom_body.getMeasuredHeight() && !top_added_list.contains(String.valueOf(position))) {

                    top_added_list.add(String.valueOf(position));

                    //加载到最上面
                    addView2Top(position, bottom_body);
                }

            } else {
                // If false, a pinned row is detached once its top, less the inset, is at or below
                // the container's height again.
                if (view.getTop() - padding_top >= bottom_body.getMeasuredHeight() && top_added_list.contains(String.valueOf(position))) {

                    top_added_list.remove(String.valueOf(position));

                    deletViewFromTop(position, bottom_body);

                    if (top_added_list.size() > 0) {

                        if (top_float_vertical_list.size() != 0) {

                            // After removing a row, the newest remaining entry is re-pinned if it
                            // is not vertical. Its entry is then taken out of top_added_list.
                            int temp = Integer.parseInt(top_added_list.get(top_added_list.size() - 1));
                            if (!top_float_vertical_list.contains(temp)) {

                                addFloatView2Top(temp, bottom_body);
                                top_added_list.remove(String.valueOf(temp));

                            }
                        }
                    }
                }
            }

        }

    }

    /***
     * 1-位置关系出来(也是只有一条数据，之前的都清理)
     * 2-底部悬浮正常滚动出来
     * @param manager
     * @param bottom_body
     */
    public void getBottomFloatView(LinearLayoutManager manager, RelativeLayout bottom_body) {

        // The last visible row decides which bottom items count as scrolled into view.
        int lastPosition = manager.findLastVisibleItemPosition();
        manager.findFirstVisibleItemPosition();

        //正常滑动出来的处理
        if (null == bottom_float_list || bottom_float_list.size() == 0) {
            return;
        }


        for (int i = bottom_float_list.size() - 1; i >= 0; i--) {
            int position = bottom_float_list.get(i);

            // Bottom items are not rows, so the input index is shifted to the row that follows it.
            // For example, index 5 with one earlier bottom item becomes row 4 and is pinned once
            // row 4 is visible.
            if (toLayoutPosition(position) <= lastPosition) {//已经滑动出来了

                // Each bottom item is pinned once until it leaves; addFloatView2Bottom removes any
                // other tagged bottom view.
                if (!bottom_added_list.contains(String.valueOf(position))) {

                    bottom_added_list.add(String.valueOf(position));
                    //加载到底部
                    addFloatView2Bottom(position, bottom_body);

                }

            } else {

                //之前显示过，需要处理
                if (bottom_added_list.contains(String.valueOf(position))) {

                    //删除掉
                    bottom_added_list.remove(String.valueOf(position));
                    // The item's row scrolled back out of view, so its pinned copy is removed.
                    deletFromBottomByPosition(bottom_body, position);

                }


                // Runs on every pass while this row is off screen and re-asserts the newest
                // remaining entry. If that copy is still tagged in the container,
                // addFloatView2Bottom only strips the other tagged children.
                if (bottom_added_list.size() != 0) {

                    int temp_id = Integer.parseInt(bottom_added_list.get(bottom_added_list.size() - 1));

                    addFloatView2Bottom(temp_id, bottom_body);
                }


            }
        }

    }

    private View getViewByItem(HomeBean homeBean) {

        int itemType = homeBean.getItemType();

        View view = null;

        switch (itemType) {

            case HomeBean.TYPE_MATCH:
                // Inflated with a null parent, so layout attributes tied to a parent are not
                // applied. Callers supply MATCH_PARENT and WRAP_CONTENT params when they add the
                // view. A type not listed here returns null.
                view = LayoutInflater.from(mContext).inflate(R.layout.fragment_new_home_match, null);
                break;
            case HomeBean.TYPE_LIVE:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_live, null);
                break;
            case HomeBean.TYPE_CARD:
                view = LayoutInflater.from(mContext).inflate(R.layout.new_home_card3_layout, null);
                break;

            case HomeBean.TYPE_COURSE:
                view = LayoutInflater.from(mContext).inflate(R.layout.new_home_course_layout, null);
                break;
            case HomeBean.TYPE_CAROUSEL:
                view = LayoutInflater.from(mContext).inflate(R.layout.new_home_carousel2_layout, null);
                break;
            case HomeBean.TYPE_LINE:
                view = LayoutInflater.from(mContext).inflate(R.layout.new_home_line_layout, null);
                break;
            case HomeBean.TYPE_HEADER:
                view = LayoutInflater.from(mContext).inflate(R.layout.fragment_new_home_top, null);
                break;
            case HomeBean.TYPE_VIDEO:
                view = LayoutInflater.from(mContext).inflate(R.layout.new_home_video_layout3, null);
                break;
            case HomeBean.TYPE_MENU:
                view = LayoutInflater.from(mContext).inflate(R.layout.new_home_menu_layout3, null);
                break;

        }

        return view;

    }

    private View getViewByPosition(int position) {

        // position is a row in getData().
        HomeBean homeBean = getData().get(position);

        return getViewByItem(homeBean);
    }

    /**
     * One holder class serves every item type; each instance has only the fields its layout
     * provides.
     */
    public class Holder extends BaseViewHolder {

        public Holder(View view) {
            super(view);
            // Fills the bound fields through the generated binding, leaving null any id that is
            // absent from this view.
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.t2l_body)
        RelativeLayout t2l_body;
        @BindView(R.id.t2l_title)
        TextView t2l_title;
        @BindView(R.id.t2l_time)
        TextView t2l_time;
        @BindView(R.id.t2l_bt)
        TextView t2l_bt;


        @BindView(R.id.avatar)
        RoundedImageView avatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.trip)
        TextView trip;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.insert)
        AutoLinearLayout insert;


        @BindView(R.id.card_body)
        LinearLayout card_body;
        @BindView(R.id.card_body2)
        RelativeLayout card_body2;
        @BindView(R.id.card_title)
        TextView card_title;
        @BindView(R.id.card_des)
        TextView card_des;
        @BindView(R.id.card_image)
        ImageView card_image;
        @BindView(R.id.card_img_defult)
        RoundedImageView card_img_defult;


        @BindView(R.id.course_img)
        RoundedImageView course_img;
        @BindView(R.id.course_category)
        TextView course_category;
        @BindView(R.id.course_title)
        TextView course_title;
        @BindView(R.id.course_head)
        CircleImageView course_head;
        @BindView(R.id.course_org_name)
        TextView course_org_name;

        @BindView(R.id.carousel_title)
        TextView carousel_title;
        @BindView(R.id.carousel_des)
        TextView carousel_des;
        @BindView(R.id.horizontalListView)
        HorizontalListView horizontalListView;


        @BindView(R.id.fnhm_bg_body)
        RelativeLayout fnhm_bg_body;
        @BindView(R.id.fnhm_body)
        LinearLayout fnhm_body;

        @BindView(R.id.fnhm_bgimg)
        ImageView fnhm_bgimg;


        @BindView(R.id.webview)
        WebView webview;
        @BindView(R.id.gridview)
        NoScrollGridView gridview;
        @BindView(R.id.viewpage_body)
        RelativeLayout viewpage_body;
        @BindView(R.id.viewpage)
        NoScrollViewPager viewpage;
        @BindView(R.id.page_selecter)
        LinearLayout page_selecter;


        //视频相关
        @BindView(R.id.card_play_bg)
        ImageView card_play_bg;
        @BindView(R.id.card_play)
        SuperPlayerViewV2 card_play;
        @BindView(R.id.card_play_thumb)
        RelativeLayout card_play_thumb;
        @BindView(R.id.card_play_thumb_img)
        ImageView card_play_thumb_img;
        @BindView(R.id.card_play_click)
        View card_play_click;


        //轮播handler
        Runnable vp_runnable;
        /**
         * Banner state lives on the holder and survives rebinding: the handler and runnable are
         * created once in initBannerHandler. The indicator list is rebuilt on each bind, and the
         * page listener is kept so it can be removed before a new one is added.
         */
        Handler vp_handler;
        //轮播指示器
        List<ImageView> selecter_views;
        //轮播页面切换监听
        ViewPager.OnPageChangeListener vp_listener;

    }

    /**
     * Delay in milliseconds between automatic banner page changes.
     */
    private static final long BANNER_DELAY = 5000;

    private void setView(Holder holder, HomeBean homeBean) {

        if (homeBean == null) {
            return;
        }

        int itemType = homeBean.getItemType();

        // The CARD, COURSE and VIDEO branches read getData() without a null check, so those items
        // must carry data.
        switch (itemType) {

            case HomeBean.TYPE_LINE:


                break;

            case HomeBean.TYPE_CARD:

                // An empty title or description hides its view; the text is set afterwards in
                // either case.
                if (StringCheck.isEmptyString(homeBean.getData().getTitle())) {
                    holder.card_title.setVisibility(View.GONE);
                } else {
                    holder.card_title.setVisibility(View.VISIBLE);

                }

                if (StringCheck.isEmptyString(homeBean.getData().getDes())) {
                    holder.card_des.setVisibility(View.GONE);
                } else {
                    holder.card_des.setVisibility(View.VISIBLE);

                }

                holder.card_title.setText(homeBean.getData().getTitle());
                holder.card_des.setText(homeBean.getData().getDes());

                // The whole row and the image both lead to initJump, so a tap on either does the
                // same thing.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        initJump(homeBean);
                    }
                });

                holder.card_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击图片也进行跳转
                        initJump(homeBean);
                    }
                });

                // is_full 1 draws the card edge to edge with square corners and a fitted image.
                // Otherwise the card gets 20dp side padding, 5dp vertical margins, an 8dp radius
                // and a rounded image.
                if (1 == homeBean.getData().getIs_full()) {
                    holder.card_body.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.card_body2.getLayoutParams();
                    params.topMargin = 0;
                    params.bottomMargin = 0;

                    holder.card_img_defult.setCornerRadius(0);
                    if (!StringCheck.isEmptyString(homeBean.getData().getImage())) {
                        GlideUtil.displayImageFix(context, homeBean.getData().getImage(), holder.card_image, R.drawable.shape_tran_bg);

                    } else {
                        holder.card_image.setImageResource(R.drawable.shape_tran_bg);

                    }

                } else {
                    holder.card_body.setPadding(Utils.dip2px(context, 20), 0, Utils.dip2px(context, 20), 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.card_body2.getLayoutParams();
                    params.topMargin = Utils.dip2px(context, 5);
                    params.bottomMargin = Utils.dip2px(context, 5);

                    holder.card_img_defult.setCornerRadius(Utils.dip2px(context, 8));
                    if (!StringCheck.isEmptyString(homeBean.getData().getImage())) {

                        GlideUtil.displayImageRounded(context, homeBean.getData().getImage(), holder.card_image, R.drawable.shape_tran_bg);

                    } else {
                        holder.card_image.setImageResource(R.drawable.shape_tran_bg);
                    }

                }

                //等比例
                holder.card_image.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                holder.card_image.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                // Waits for the first layout to know the width, and removes itself
                                // so it runs once. Height equals width times the data's
                                // height-to-width ratio; for example, width 1000 and ratio 0.5
                                // give 500.
                                int height = (int) (holder.card_image.getMeasuredWidth() * (homeBean.getData().getHeight2Width()));

                                ViewGroup.LayoutParams res = holder.card_image.getLayoutParams();

                                res.height = height;

                                holder.card_image.requestLayout();
                            }
                        });


                break;

            case HomeBean.TYPE_COURSE:

                // Course rows set their texts and images and route a row tap through initJump.
                holder.course_category.setText(homeBean.getData().getCategory());

                holder.course_title.setText(homeBean.getData().getTitle());
                holder.course_org_name.setText(homeBean.getData().getOrg_name());

                GlideUtil.displayImage(context, homeBean.getData().getImage(), holder.course_img, R.drawable.transeparent);
                GlideUtil.displayImage(context, homeBean.getData().getOrg_avatar(), holder.course_head, R.drawable.transeparent);

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        initJump(homeBean);
                    }
                });

                break;


            case HomeBean.TYPE_MENU:

                // A menu tap passes the menu's own jump and name, not the card's title.
                Meuns2Adapter adapter = new Meuns2Adapter(context, homeBean.getList(), new Meuns2Adapter.CallBack() {
                    @Override
                    public void callBack(MeunBean menu) {
                        initJump(menu.getJump(), menu.getName());
                    }
                });

                // One column per menu entry puts all entries on a single row; for example, 4
                // entries make 4 columns.
                holder.gridview.setNumColumns(homeBean.getList().size());
                holder.gridview.setAdapter(adapter);


                break;


            case HomeBean.TYPE_CAROUSEL:

                boolean has_space = true;

                // has_space is handed to the banner adapter and is false only for full-width
                // carousels, which also drop the padding and margins.
                if (1 == homeBean.getIs_full()) {

                    has_space = false;

                    holder.viewpage_body.setPadding(0, 0, 0, 0);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.viewpage.getLayoutParams();

                    params.topMargin = 0;
                    params.bottomMargin = 0;

                } else {

                    holder.viewpage_body.setPadding(Utils.dip2px(context, 20), 0, Utils.dip2px(context, 20), 0);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.viewpage.getLayoutParams();

                    params.topMargin = Utils.dip2px(context, 5);
                    params.bottomMargin = Utils.dip2px(context, 5);

                }

                //轮播高度按第一张的宽高比
                holder.viewpage.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                holder.viewpage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                // Height follows the first banner's ratio, so the list must hold
                                // at least one banner when layout happens.
                                int height = (int) (holder.viewpage.getMeasuredWidth() * (homeBean.getList().get(0).getHeight2Width()));
                                holder.viewpage.getLayoutParams().height = height;
                                holder.viewpage.requestLayout();

                            }
                        });


                // A banner tap passes its own jump and name to the callback.
                BannerViewPagerAdapter vp_adapter = new BannerViewPagerAdapter(
                        mContext,
                        has_space,
                        homeBean.getList(),
                        new BannerViewPagerAdapter.CallBack() {
                            @Override
                            public void click(MeunBean banner) {
                                initJump(banner.getJump(), banner.getName());
                            }
                        });
                holder.viewpage.setAdapter(vp_adapter);
                // Keeping every page alive makes the pager's child count equal the banner count,
                // which the auto-advance wrap relies on.
                holder.viewpage.setOffscreenPageLimit(homeBean.getList().size());


                //初始化轮播handler
                initSelecterViews(holder, homeBean.getList().size());

                // Indicators are built first, then the banner handler is set up without starting.
                // Passing false only records the position; start_banner_by_position or
                // restartBanner starts the timer.
                initBannerHandler(holder, false);
                break;

            case HomeBean.TYPE_VIDEO:

                // Both images load with the transparent drawable as placeholder before any
                // playback.
                GlideUtil.displayImageFix(context, homeBean.getData().getBg_image(), holder.card_play_bg, R.drawable.transeparent);

                GlideUtil.displayImageFix(context, homeBean.getData().getCover(), holder.card_play_thumb_img, R.drawable.transeparent);

                // The click overlay is set not clickable, so taps reach the views that handle
                // them.
                holder.card_play_click.setClickable(false);
                // Full screen opens the landscape player with this item's data. Returning true
                // reports the request as handled.
                holder.card_play.setFullScreenListener(new SuperPlayerViewV2.FullScreenListener() {
                    @Override
                    public boolean newView2FullScreen() {
                        //全屏
                        VideoLandPlayActivity.start(mContext, homeBean.getData());
                        return true;
                    }
                });
                //设置点击播放
                holder.card_play_thumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        LogerUtil.e(".....card_play_thumb.......");

                        //停止之前的播放
                        callStopPlay(recyclerView, play_position);

                        // The previously playing row is stopped first, so only one inline video
                        // plays at a time. The player is then reset before it takes the new model.
                        holder.card_play.resetPlayer();

                        SuperPlayerModel model = new SuperPlayerModel();
                        model.url = homeBean.getData().getVideo_url();
                        //隐藏控制器
                        if (!homeBean.getData().showCtrl()) {
                            // Controls are hidden when the data says not to show them, and sound
                            // is muted when the data asks for it.
                            holder.card_play.setNoCtrl();
                        }

                        //默认静音
                        if (homeBean.getData().muted()) {
                            holder.card_play.setMute();
                        }

                        // Hiding the thumbnail reveals the player. The position recorded below is
                        // NO_POSITION (-1) when this holder is a pinned copy that is not attached
                        // to the list.
                        holder.card_play_thumb.setVisibility(View.GONE);
                        holder.card_play.playWithModel(model);

                        //记忆上次点击播放的视图位置
                        play_position = holder.getAdapterPosition();

                    }
                });

                break;

        }


    }


    /**
     * restart true clears any pending tick and schedules a new one. false only creates the handler
     * and runnable if needed and records the position.
     */
    private void initBannerHandler(Holder holder, boolean restart) {
        // Created on the calling thread's looper, which is the bind thread, so ticks run there
        // too.
        if (holder.vp_handler == null) {
            holder.vp_handler = new Handler();
        }

        if (holder.vp_runnable == null) {

            // Each run first removes pending posts of itself, so at most one tick is scheduled per
            // holder.
            holder.vp_runnable = new Runnable() {
                @Override
                public void run() {

                    //每次线程运行都移除所有线程
                    holder.vp_handler.removeCallbacks(holder.vp_runnable);

                    //处理取消轮播
                    if (!can_banner) {
                        // When can_banner is false the loop ends without reposting; restartBanner
                        // or start_banner_by_position must start it again.
                        return;
                    }

                    LogerUtil.e("handler----runing");


                    if (null != holder && null != holder.viewpage) {

                        int currentItem = holder.viewpage.getCurrentItem();
                        //循环轮播
                        currentItem = currentItem + 1;
                        // Wraps to page 0 after the last child page. With 3 banners, pages advance
                        // 0, 1, 2, 0.
                        currentItem = currentItem > holder.viewpage.getChildCount() - 1 ? 0 : currentItem;

                        holder.viewpage.setCurrentItem(currentItem);
                    }

                    // The runnable reposts itself, so banners keep advancing every BANNER_DELAY
                    // until can_banner is cleared or the callbacks are removed.
                    holder.vp_handler.postDelayed(holder.vp_runnable, BANNER_DELAY);
                }
            };
        }


        //添加回调方便监听
        add2Vplist(holder.getAdapterPosition());

        //直接就要开始执行
        if (restart) {
            // The position was recorded above whether or not restart is set. Removing first keeps
            // repeated restarts from stacking timers.
            holder.vp_handler.removeCallbacks(holder.vp_runnable);

            //处理取消轮播
            if (!can_banner) {
                // Even on restart, nothing is scheduled while banners are switched off.
                return;
            }

            holder.vp_handler.postDelayed(holder.vp_runnable, BANNER_DELAY);
        }


    }

    /**
     * 为WebView加载数据
     *
     * @param info
     */
    private void setInfo2WebView(Holder holder, String info, Runnable runnable) {
        // Loads the HTML string with no base URL as UTF-8 text.
        WebSettings webSettings = holder.webview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        holder.webview.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);
        holder.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The callback runs on every onPageFinished, after the default handling.
                runnable.run();
            }
        });

    }

    /**
     * 用来暂停当前的视频播放
     */
    public void stopNowPlay(RecyclerView recyclerView) {

        // Nothing is stopped when no video row is recorded.
        if (-1 == play_position) {
            return;
        }

        LogerUtil.e("@@@stopNowPlay---");

        callStopPlay(recyclerView, play_position);

    }

    /**
     * 根据position停止播放-开放出去可调用
     *
     * @param recyclerView
     * @param position
     */
    public void callStopPlay(RecyclerView recyclerView, int position) {

        //处理下标越界
        if (position >= getData().size() || position < 0) {
            // The call returns quietly when the position is out of range, the item has no data,
            // its holder is not laid out, or it has no video URL.
            return;
        }


        if (null == getData().get(position).getData()) {
            return;
        }

        if (null == recyclerView.findViewHolderForLayoutPosition(position)) {
            return;
        }

        if (StringCheck.isEmptyString(getData().get(position).getData().getVideo_url())) {
            return;
        }


        Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(position);

        if (null == holder || null == holder.card_play) {
            return;
        }


        // A player that is playing, or whose thumbnail is hidden because it was started, is
        // stopped, and the thumbnail comes back over it.
        if (holder.card_play.isPlaying() || (holder.card_play_thumb.getVisibility() == View.GONE)) {
            holder.card_play_thumb.setVisibility(View.VISIBLE);
            holder.card_play.stop4inList();
        }


        LogerUtil.e("@@@设置停止---position:" + position + "-----play_position:" + play_position);

        // The record is cleared only when the stopped row is the one recorded, so stopping another
        // row keeps play_position.
        if (position == play_position) {
            play_position = -1;
        }

    }


    /**
     * 根据Position播放
     *
     * @param recyclerView
     * @param position
     */
    public void callPlay(RecyclerView recyclerView, int position) {


        //处理之前播放的条目,停止掉
        if (-1 != play_position && null != recyclerView.findViewHolderForLayoutPosition(play_position)) {

            Holder holder_temp = (Holder) recyclerView.findViewHolderForLayoutPosition(play_position);

            // While the recorded row is still on screen, any request at or after it is ignored. An
            // earlier row stops it and takes over. For example, with play_position 6, a request
            // for 8 returns and a request for 3 plays 3.
            if (position >= play_position) {
                return;
            }

            if (null != holder_temp.card_play) {

                if (holder_temp.card_play.isPlaying()) {
                    holder_temp.card_play_thumb.setVisibility(View.VISIBLE);
                    holder_temp.card_play.stop4inList();
                }

            }
        }


        // Only rows currently laid out can start playing.
        if (null == recyclerView.findViewHolderForLayoutPosition(position)) {
            return;
        }

        Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(position);

        // A hidden player or a layout without a player is skipped.
        if (null == holder.card_play || holder.card_play.getVisibility() == View.GONE) {
            return;
        }


        // A row already playing with its thumbnail hidden is left alone, so it is not restarted.
        if (holder.card_play.isPlaying() && holder.card_play_thumb.getVisibility() == View.GONE) {
            return;
        }

        // Only items whose data allows autoplay start here; the thumbnail click path ignores this
        // flag.
        if (!getData().get(position).getData().autoplay()) {
            return;
        }


        // Same setup as the thumbnail click: reset, apply the control and mute flags, hide the
        // thumbnail, then play the URL.
        holder.card_play.resetPlayer();
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = getData().get(position).getData().getVideo_url();

        //隐藏控制器
        if (!getData().get(position).getData().showCtrl()) {
            holder.card_play.setNoCtrl();
        }
        //默认静音
        if (getData().get(position).getData().muted()) {
            holder.card_play.setMute();
        }

        holder.card_play_thumb.setVisibility(View.GONE);
        // Recorded after playback starts, so later callStopPlay and callPlay calls act on this
        // row.
        holder.card_play.playWithModel(model);

        //记忆上次播放的视图位置
        play_position = position;
    }

    /**
     * 轮播开始
     *
     * @param recyclerView
     * @param position
     */
    public void start_banner_by_position(RecyclerView recyclerView, int position) {

        //处理下标越界
        if (position < 0 || position > getData().size() - 1) {
            // The bounds check also rejects the -1 that pinned copies record in vp_id_list.
            return;
        }

        if (getData().get(position).getItemType() != HomeBean.TYPE_CAROUSEL) {
            return;
        }

        if (null == recyclerView.findViewHolderForLayoutPosition(position)) {
            return;
        }

        // Only carousel rows currently laid out get their timer restarted.
        Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(position);

        //初始化轮播handler
        initBannerHandler(holder, true);

    }

    /**
     * 轮播停止
     *
     * @param recyclerView
     * @param position
     */
    public void stop_banner_by_position(RecyclerView recyclerView, int position) {

        //处理下标越界
        if (position < 0 || position > getData().size() - 1) {
            return;
        }

        if (getData().get(position).getItemType() != HomeBean.TYPE_CAROUSEL) {
            return;
        }

        if (null == recyclerView.findViewHolderForLayoutPosition(position)) {
            return;
        }

        Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(position);

        //移除轮播任务
        if (null != holder.vp_handler && null != holder.vp_runnable) {
            // Only a holder that has set up its handler and runnable has a pending tick to remove.
            holder.vp_handler.removeCallbacks(holder.vp_runnable);
        }

    }

    /**
     * 所有轮播停止
     */
    public void stopBanner() {

        // Clearing the flag also halts holders that are not on screen: their next tick sees it and
        // does not repost.
        can_banner = false;

        if (null == vp_id_list) {
            return;
        }

        for (int i = 0; i < vp_id_list.size(); i++) {

            int id = vp_id_list.get(i);
            // Rows not currently laid out are skipped by stop_banner_by_position; the flag above
            // covers them.
            stop_banner_by_position(recyclerView, id);
        }

    }

    /**
     * 所有轮播继续
     */
    public void restartBanner() {

        // Setting the flag back to true does not revive ticks that already ended. Only carousel
        // rows that are laid out now are restarted below.
        can_banner = true;

        if (null == vp_id_list) {
            return;
        }

        for (int i = 0; i < vp_id_list.size(); i++) {

            int id = vp_id_list.get(i);
            start_banner_by_position(recyclerView, id);
        }

    }

    /**
     * 删除轮播记录position
     */
    public void delet2Vplist(int position) {

        if (null == vp_id_list) {
            return;
        }

        // The cast makes this remove(Object), removing the value position rather than the element
        // at that index.
        vp_id_list.remove((Integer) position);
    }

    /**
     * 添加到轮播记录position
     */
    private void add2Vplist(int position) {

        if (null == vp_id_list) {
            vp_id_list = new ArrayList<>();
        }

        // Positions are kept unique, so rebinding the same row does not add it twice.
        if (!vp_id_list.contains(position)) {
            vp_id_list.add(position);
        }


    }

    /**
     * 轮播指示器
     *
     * @param holder
     * @param size
     */
    private void initSelecterViews(Holder holder, int size) {


        // Indicators are rebuilt on every bind, one per banner, with the first one shown as
        // selected.
        holder.selecter_views = new ArrayList<>();
        holder.page_selecter.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);

        for (int i = 0; i < size; i++) {

            View layout = inflater.inflate(R.layout.item_4_seleter_layout, null);
            ImageView selecter = (ImageView) layout.findViewById(R.id.i4s_selecter);

            //第一个为选中状态
            if (i == 0) {
                selecter.setImageResource(R.drawable.circle_selecter_en_bg);
            } else {
                selecter.setImageResource(R.drawable.circle_selecter_un_bg);
            }

            holder.selecter_views.add(selecter);

            holder.page_selecter.addView(layout);
        }

        // The old listener is removed before a new one is added, so rebinding does not stack page
        // listeners on the pager.
        if (holder.vp_listener != null) {
            holder.viewpage.removeOnPageChangeListener(holder.vp_listener);
        }
        holder.vp_listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelecterSelected(holder, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        holder.viewpage.addOnPageChangeListener(holder.vp_listener);

    }

    /**
     * 设置轮播选中
     *
     * @param position
     */
    private void setSelecterSelected(Holder holder, int position) {

        if (holder.selecter_views == null) {
            return;
        }

        // Pages beyond the indicator count are ignored.
        if (position > holder.selecter_views.size() - 1) {
            return;
        }

        for (int i = 0; i < holder.selecter_views.size(); i++) {

            if (i == position) {
                holder.selecter_views.get(i).setImageResource(R.drawable.circle_selecter_en_bg);
            } else {
                holder.selecter_views.get(i).setImageResource(R.drawable.circle_selecter_un_bg);
            }

        }
    }

    /***
     * ***********************************数据监听----跳转***********************************************************
     */
    public interface ClickCallBack {
        /**
         * type comes from the JumpBean; back_name is the card title, or the menu or banner name.
         */
        void click(int type, String back_name, JumpBean jumpBean);
    }

    /**
     * 直播点击跳转
     */
    private void setOngoingClick(Context context, OngoingBean object) {

        Bundle bundle = new Bundle();
        bundle.putString("studentID", object.getStudent_id());
        bundle.putString("matchID", object.getMatch_id());
        bundle.putString("stage_id", object.getStage_id());
        // pull_url is added only when non-empty; the other keys are always put.
        if (!StringCheck.isEmptyString(object.getPull_url())) {
            bundle.putString("pull_url", object.getPull_url());
        }
        bundle.putString("match_type", object.getMatch_type());
        ActivityUtil.gotoActivity(context, LiveV2Activity.class, bundle);
    }


    /**
     * 移动端统一跳转
     *
     * @param homeBean
     */
    private void initJump(HomeBean homeBean) {

        // Data and its jump must be non-null, since both are read without checks.
        JumpBean jumpBean = homeBean.getData().getJump();

        int type = jumpBean.getType();

        // The card title is passed as the back name for the screen the callback opens.
        String back_name = homeBean.getData().getTitle();//默认给title

        callBack.click(type, back_name, jumpBean);

    }


    /**
     * 移动端统一跳转--菜单和轮播处理
     *
     * @param jumpBean
     * @param name
     */
    private void initJump(JumpBean jumpBean, String name) {

        int type = jumpBean.getType();

        // Menu and banner taps pass their own name instead of a card title.
        callBack.click(type, name, jumpBean);

    }


}
