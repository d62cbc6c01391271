/*
 * Drives a multi-type home feed in a RecyclerView: each HomeBean type is mapped to a layout, and
 * setView fills a Holder for course, card, menu, carousel and video rows. It also keeps live
 * copies of chosen rows pinned in a top LinearLayout or a bottom RelativeLayout. createFloatInfo
 * sorts rows by their start_fixed and run_fixed values and creates the position lists. The scroll
 * handlers getTopFloatPosition, getTopAddPosition and getBottomFloatView then compare visible
 * positions with those lists and inflate fresh copies through getViewByItem, a new Holder and
 * setView. top_added_list and bottom_added_list hold, as strings, the positions whose copies are
 * attached, matching the tag set on each copy. Video playback is tracked by play_position, and
 * carousel auto-advance runs per holder, gated by can_banner.
 */
package towin.xzs.v2.main.home.newview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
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
import towin.xzs.v2.main.home.newview.bean.HomeBean;
import towin.xzs.v2.main.home.newview.bean.JumpBean;
import towin.xzs.v2.main.home.newview.bean.MeunBean;
import towin.xzs.v2.main.home.newview.bean.OngoingBean;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * Rows are bound through Holder rather than a plain BaseViewHolder, so the same typed view fields
 * serve both RecyclerView rows and the floating copies built by hand.
 */
public class NewHome2Adapter extends BaseMultiItemQuickAdapter<HomeBean, NewHome2Adapter.Holder> {

    /**
     * padding_top is subtracted from every row top before it is compared with the pinned header's
     * height, so it should match the list's top offset inside its parent.
     */
    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    /**
     * Receives every jump click; both initJump overloads forward the jump type, a title and the
     * JumpBean to it.
     */
    private ClickCallBack callBack;
    private Context context;
    /**
     * Positions of rows that pin on scroll (row indices in the adapter data for top_float_list,
     * indices into the original list for the vertical list); the vertical list is for rows
     * stacked under the header.
     */
    List<Integer> top_float_vertical_list, top_float_list;
    //id-当前添加成功的悬浮的头布局内容ID集合
    List<String> top_added_list;
    /**
     * String positions (indices into the original list) of rows whose copies are attached to the
     * bottom holder; they are compared with the string tags set on those copies.
     */
    List<String> bottom_added_list;
    //开始就进行悬浮的头布局位置集合
    List<Integer> top_start_float_list;
    /**
     * Original-list indices of rows whose start_fixed is bottom; these rows are attached at bottom
     * as soon as createFloatInfo runs.
     */
    List<Integer> bottom_start_float_list;
    /**
     * Original-list indices of rows whose run_fixed is bottom; getBottomFloatView shows or hides
     * their copies as the list scrolls.
     */
    List<Integer> bottom_float_list;
    /**
     * Maps an original-list index to its bean for every bottom row, start or run; those rows are
     * not in the adapter data, so the map is the only place to find them, and its keys drive
     * toLayoutPosition.
     */
    Map<Integer, HomeBean> bottom_map;
    int padding_top;
    /**
     * Adapter position of the video row currently playing, or -1 when nothing is playing; it is
     * set by the thumb click and callPlay, and cleared by callStopPlay.
     */
    int play_position = -1;

    private RecyclerView recyclerView;
    /**
     * Global gate read by every banner runnable before it advances and reposts; stopBanner sets it
     * false and restartBanner sets it true.
     */
    private boolean can_banner = true;
    /**
     * Adapter positions of carousel rows that have a banner handler, without duplicates;
     * stopBanner and restartBanner walk it.
     */
    private List<Integer> vp_id_list;
    /**
     * Milliseconds between automatic carousel page changes.
     */
    private static final long BANNER_DELAY = 5000;

    /**
     * Binds itself to the given RecyclerView and registers one layout per item type. getViewByItem
     * repeats the same type-to-layout mapping for floating copies, so the two must be changed
     * together.
     */
    public NewHome2Adapter(Context context, List<HomeBean> data, RecyclerView recyclerView, ClickCallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        this.recyclerView = recyclerView;
        bindToRecyclerView(recyclerView);
        addItemType(HomeBean.TYPE_MATCH, R.layout.fragment_new_home_match);
        addItemType(HomeBean.TYPE_LIVE, R.layout.layout_home_live);
        addItemType(HomeBean.TYPE_CARD, R.layout.new_home_card2_layout);
        addItemType(HomeBean.TYPE_COURSE, R.layout.new_home_course_layout);
        addItemType(HomeBean.TYPE_CAROUSEL, R.layout.new_home_carousel2_layout);
        addItemType(HomeBean.TYPE_LINE, R.layout.new_home_line_layout);
        addItemType(HomeBean.TYPE_HEADER, R.layout.fragment_new_home_top);
        addItemType(HomeBean.TYPE_VIDEO, R.layout.new_home_video_layout);
        addItemType(HomeBean.TYPE_MENU, R.layout.new_home_menu_layout);
    }

    /**
     * Splits the server list into rows for the RecyclerView and floating copies. Returns the rows
     * to show. Start-top and run-top positions are row indices in the returned list; the other
     * stored positions and bottom_map keys are indices into datas.
     */
    public List<HomeBean> createFloatInfo(List<HomeBean> datas, RelativeLayout fix_body, LinearLayout top_view, boolean is_refresh) {
        // Only a call with is_refresh false clears both holders and creates the position lists, so
        // the first call must pass false; a refresh keeps the existing lists and the attached
        // copies.
        if (!is_refresh) {
            top_view.removeAllViews();
            fix_body.removeAllViews();
            top_float_list = new ArrayList<>();
            top_float_vertical_list = new ArrayList<>();
            top_added_list = new ArrayList<>();
            top_start_float_list = new ArrayList<>();

            bottom_float_list = new ArrayList<>();
            bottom_added_list = new ArrayList<>();
            bottom_start_float_list = new ArrayList<>();
        }
        List<HomeBean> new_datas = new ArrayList<>();
        // Example: datas [header, start-bottom row, run-top row, plain row] leaves new_datas
        // [header, run-top row, plain row]. The start-bottom row is attached to fix_body and
        // stored in bottom_map under key 1, and top_float_list gets 1, the run-top row's new
        // index.
        for (int i = 0; i < datas.size(); i++) {
            HomeBean item = datas.get(i);
            // Start-bottom is tested first, and both bottom kinds leave the row out of new_datas,
            // so bottom rows exist only as copies in fix_body.
            if (isStartBottomFloat(item)) {
                addStartFloatView2Bottom(item, i, fix_body);
                add2BottomMap(item, i);
            } else {
                if (isBottomFloat(item)) {
                    bottom_float_list.add(i);
                    add2BottomMap(item, i);
                } else if (isStartTopFloat(item)) {
                    // The row stays in the list, and its index in new_datas is recorded so
                    // getStartTop2View can attach its copy later.
                    new_datas.add(item);
                    addStartFloatView2Top(new_datas.size() - 1, top_view);
                } else if (isTopFloat(item)) {
                    new_datas.add(item);
                    top_float_list.add(new_datas.size() - 1);
                } else if (isTopAddFloat(item)) {
                    new_datas.add(item);
                    top_float_vertical_list.add(i);
                } else {
                    new_datas.add(item);
                }
            }
        }
        LogerUtil.e("top_float_list:" + top_float_list);
        return new_datas;
    }

    /**
     * Creates the map on first use; a second call with the same index replaces the stored bean.
     */
    public void add2BottomMap(HomeBean item, int i) {
        if (null == bottom_map) {
            bottom_map = new HashMap<>();
        }
        bottom_map.put(i, item);
    }

    public boolean isTopAddFloat(HomeBean item) {
        return false;
    }

    /**
     * A row starts pinned to the top when its own start_fixed is top, or, failing that, when its
     * nested data's start_fixed is top; a null item or a null data field gives false.
     */
    public boolean isStartTopFloat(HomeBean item) {
        if (null == item) {
            return false;
        }
        if ("top".equals(item.getStart_fixed())) {
            return true;
        }
        if (item.getData() == null) {
            return false;
        }
        if ("top".equals(item.getData().getStart_fixed())) {
            return true;
        }
        return false;
    }

    /**
     * Same two-level check as isStartTopFloat, but on run_fixed, which marks rows that pin only
     * once scrolled under the header.
     */
    public boolean isTopFloat(HomeBean item) {
        if (null == item) {
            return false;
        }
        if ("top".equals(item.getRun_fixed())) {
            return true;
        }
        if (item.getData() == null) {
            return false;
        }
        if ("top".equals(item.getData().getRun_fixed())) {
            return true;
        }
        return false;
    }

    /**
     * Same two-level check on start_fixed with the value bottom.
     */
    public boolean isStartBottomFloat(HomeBean item) {
        if (null == item) {
            return false;
        }
        if ("bottom".equals(item.getStart_fixed())) {
            return true;
        }
        if (item.getData() == null) {
            return false;
        }
        if ("bottom".equals(item.getData().getStart_fixed())) {
            return true;
        }
        return false;
    }

    /**
     * Same two-level check on run_fixed with the value bottom.
     */
    public boolean isBottomFloat(HomeBean item) {
        if (null == item) {
            return false;
        }
        if ("bottom".equals(item.getRun_fixed())) {
            return true;
        }
        if (item.getData() == null) {
            return false;
        }
        if ("bottom".equals(item.getData().getRun_fixed())) {
            return true;
        }
        return false;
    }

    /**
     * Picks the margin for a floating copy in this order: own run_px, own start_px, data run_px,
     * data start_px. Each is used only when it is non-zero and its matching fixed value is not
     * none. Example: run_px 0, start_px 12 and start_fixed top give 12. Callers cast the result to
     * int.
     */
    private float getPx(HomeBean item) {
        if (null == item) {
            return 0;
        }
        if (0 != item.getRun_px()&& !"none".equals(item.getRun_fixed())) {
            return item.getRun_px();
        }
        if (0 != item.getStart_px()&& !"none".equals(item.getStart_fixed())) {
            return item.getStart_px();
        }
        if (item.getData() == null) {
            return 0;
        }
        if (0 != item.getData().getRun_px() && !"none".equals(item.getData().getRun_fixed())) {
            return item.getData().getRun_px();
        }
        if (0 != item.getData().getStart_px() && !"none".equals(item.getData().getStart_fixed())) {
            return item.getData().getStart_px();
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
     * List rows and floating copies go through the same setView, so a copy shows the same content
     * and click handling as its row.
     */
    @Override
    protected void convert(Holder helper, HomeBean item) {
        setView(helper, item);
    }

    /**
     * Only records the row index; no view is added here, because getStartTop2View attaches the
     * copy once the adapter data is in place.
     */
    public void addStartFloatView2Top(int item_pos, LinearLayout top_view) {
        if (null == top_start_float_list) {
            top_start_float_list = new ArrayList<>();
        }
        top_start_float_list.add(item_pos);
    }

    /**
     * The loop leaves max holding the last recorded entry. Since createFloatInfo records start-top
     * rows in increasing row order, this is the lowest such row. Its copy replaces the holder's
     * content, and the index must be valid in getData().
     */
    public void getStartTop2View(LinearLayout top_view) {
        if (null == top_start_float_list || top_start_float_list.size() == 0) {
            return;
        }
        int max = -1;
        for (int i = 0; i < top_start_float_list.size(); i++) {
            max = top_start_float_list.get(i);
        }
        if (max >= 0) {
            LogerUtil.e("@@@@ 添加到added_list--" + max);
            top_added_list.add(String.valueOf(max));
            addFloatView2Top(max, top_view);
        }
    }

    /**
     * Marks the row as added before attaching it, so getBottomFloatView will not add it a second
     * time.
     */
    public void addStartFloatView2Bottom(HomeBean item, int item_pos, RelativeLayout top_view) {
        if (null == bottom_start_float_list) {
            bottom_start_float_list = new ArrayList<>();
        }
        bottom_start_float_list.add(item_pos);
        bottom_added_list.add(String.valueOf(item_pos));
        addFloatView2Bottom(item, item_pos, top_view);
    }

    /**
     * A fresh view and holder are built on every call, even when a copy with this tag is already
     * shown. The loop starts at childCount, where getChildAt returns null, which the null check
     * skips. It removes every tagged child with another tag, so the holder keeps at most one
     * tagged copy. Example: tags 3 and 5 with item_pos 5 remove 3, keep 5 and add nothing.
     */
    public void addFloatView2Bottom(HomeBean item, int item_pos, RelativeLayout top_view) {
        View view = getViewByItem(item);
        Holder helper = new Holder(view);
        setView(helper, item);
        view.setTag(String.valueOf(item_pos));
        int childCount = top_view.getChildCount();
        boolean is_add_real = true;
        for (int i = childCount; i >= 0; i--) {
            View cur_view = top_view.getChildAt(i);
            if (cur_view == null) {
                continue;
            }
            if (cur_view.getTag() == null) {
                continue;
            }
            String cur_tag = (String) cur_view.getTag();
            if (String.valueOf(item_pos).equals(cur_tag)) {
                is_add_real = false;
                continue;
            }
            top_view.removeViewAt(i);
        }
        if (is_add_real) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The copy sits above the bottom edge by the row's getPx value.
            params.bottomMargin = (int) getPx(item);
            CheckView2Add.clean_view_parent(view);
            top_view.addView(view, params);
        }

    }

    /**
     * Looks up the bean by original-list index; indices with no stored bean are ignored.
     */
    public void addFloatView2Bottom(int bottom_position, RelativeLayout top_view) {
        if (bottom_map == null) {
            return;
        }
        if (null == bottom_map.get(bottom_position)) {
            return;
        }
        addFloatView2Bottom(bottom_map.get(bottom_position), bottom_position, top_view);
    }

    /**
     * move_position indexes getData(), the rows the RecyclerView shows. removeAllViews makes this
     * copy the only content of the header holder.
     */
    public void addFloatView2Top(int move_position, LinearLayout top_view) {
        LogerUtil.e("@@@@ addFloatView2Top---" + move_position + "----" + getData());
        if (getData() == null || getData().size() == 0) {
            return;
        }
        HomeBean item = getData().get(move_position);
        View view = getViewByItem(item);
        Holder helper = new Holder(view);
        setView(helper, item);
        view.setTag(String.valueOf(move_position));
        top_view.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) getPx(item);
        top_view.addView(view, params);
        LogerUtil.e("@@@@ addFloatView2Top---" + move_position);
    }

    /**
     * Same copy-building as addFloatView2Top, but appends without clearing, so the copy stacks
     * under whatever the header already shows.
     */
    public void addView2Top(int move_position, LinearLayout top_view) {
        if (getData() == null || getData().size() == 0) {
            return;
        }
        HomeBean item = getData().get(move_position);
        View view = getViewByItem(item);
        Holder helper = new Holder(view);
        setView(helper, item);
        view.setTag(String.valueOf(move_position));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) getPx(item);
        top_view.addView(view, params);
    }

    /**
     * Scans from the last child and removes only the first child whose tag matches, then stops.
     */
    public void deletViewFromTop(int move_position, LinearLayout top_view) {
        int childCount = top_view.getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            View cur_view = top_view.getChildAt(i);
            if (cur_view.getTag() != null) {
                String cur_tag = (String) cur_view.getTag();
                if (String.valueOf(move_position).equals(cur_tag)) {
                    top_view.removeViewAt(i);
                    return;
                }
            }
        }
    }

    public void deletViewAllFromTop(LinearLayout top_view) {
        top_view.removeAllViews();

    }


    /**
     * Like deletViewFromTop but for the bottom holder; the scan starts at childCount, which yields
     * null and is skipped.
     */
    public void deletFromBottomByPosition(RelativeLayout top_view, int move_position) {
        int childCount = top_view.getChildCount();
        for (int i = childCount; i >= 0; i--) {
            View cur_view = top_view.getChildAt(i);
            if (cur_view == null) {
                continue;
            }
            if (cur_view.getTag() == null) {
                continue;
            }
            String cur_tag = (String) cur_view.getTag();
            if (String.valueOf(move_position).equals(cur_tag)) {
                top_view.removeViewAt(i);

                return;
            }

        }

    }

    /**
     * Scroll handler for run-top rows, walking top_float_list from the last entry to the first. A
     * row at or above the first visible row gets its copy attached as the header. A row back below
     * the top loses its copy, and the header is rebuilt from the remaining added entries. Example:
     * list [2,6], added 2 and 6, first visible 4. Row 6 is removed and 2 is re-attached; row 2 is
     * left as is.
     */
    public void getTopFloatPosition(LinearLayoutManager llm, LinearLayout top_view, boolean is_up) {
        LogerUtil.e("@@@@ getTopFloatPosition---" + top_float_list.size());
        int first_item = llm.findFirstVisibleItemPosition();
        // Made visible on every call because the rebuild step below sets the holder INVISIBLE; it
        // stays hidden until the next scroll callback.
        if (top_view.getVisibility() != View.VISIBLE) {
            top_view.setVisibility(View.VISIBLE);
        }
        if (top_float_list.size() == 0) return;
        for (int i = top_float_list.size() - 1; i >= 0; i--) {
            int move_position = top_float_list.get(i);
            View item = llm.findViewByPosition(move_position);
            int currentOffset = 0;
            if (item != null) {
                // Overlap of this row with the pinned header. For example, header 120 px,
                // padding_top 20 and row top 80 give 120 - (80 - 20) = 60. The header is then
                // pulled up 60 px while the row pushes into it. A row that is not laid out does
                // not set the margin.
                currentOffset = top_view.getMeasuredHeight() - (item.getTop() - padding_top);

            }
            // The first pass resets the margin; later passes only set it for a laid-out row that
            // overlaps the header.
            RelativeLayout.LayoutParams layout_params = (RelativeLayout.LayoutParams) top_view.getLayoutParams();
            if (item != null && currentOffset >= 0 && currentOffset <= top_view.getMeasuredHeight()) {
                int marginTop = -currentOffset;
                layout_params.topMargin = marginTop;

            } else if (i == top_float_list.size() - 1) {
                layout_params.topMargin = 0;
            }
            top_view.requestLayout();
            // A first visible position at or past the row means the row has scrolled to or under
            // the top edge.
            if (first_item >= move_position) {
                // The added list keeps the copy from being re-inflated on every scroll event while
                // the row stays above.
                if (!top_added_list.contains(String.valueOf(move_position))) {
                    top_added_list.add(String.valueOf(move_position));
                    addFloatView2Top(move_position, top_view);
               }

            } else {

                LogerUtil.e("@@@@----执行到  2:" + top_added_list);
                if (top_added_list.contains(String.valueOf(move_position))) {
                    //非一开始就开始悬浮效果的item
                    if (top_start_float_list.contains(move_position)) continue;
                    top_added_list.remove(String.valueOf(move_position));
                    deletViewAllFromTop(top_view);
                    // The rebuild walks the added entries from newest to oldest, gathering stacked
                    // vertical rows until it meets the first ordinary entry. That entry becomes
                    // the single base header, and the walk stops there.
                    List<Integer> view_v_position = new ArrayList<>();
                    List<Integer> view__position = new ArrayList<>();
                    for (int k = top_added_list.size() - 1; k >= 0; k--) {
                        int int_item = Integer.parseInt(top_added_list.get(k));
                        if (top_float_vertical_list.contains(int_item)) {
                            view_v_position.add(int_item);

                        } else {
                            if (view__position.size() == 0) {
                                view__position.add(int_item);
                            }
                            break;

                        }
                    }
                    // Both lists stay empty only when no entries remain in top_added_list, and
                    // then the holder is left cleared.
                    if (view_v_position.size() == 0 && view__position.size() == 0) {
                        if (top_added_list.size() > 0) {
                            if (top_float_vertical_list.size() != 0) {
                                int now_top_int = Integer.parseInt(top_added_list.get(top_added_list.size() - 1));
                                if (now_top_int > 0 && !top_float_vertical_list.contains(now_top_int)) {
                                    addFloatView2Top(now_top_int, top_view);
                                    top_added_list.remove(String.valueOf(now_top_int));
                                }

                            }

                        }

                    } else {
                        top_view.setVisibility(View.INVISIBLE);
                        // The base copy is attached first because addFloatView2Top clears the
                        // holder. The vertical rows, gathered newest first, are then appended from
                        // the end of their list, so they appear oldest first under the base.
                        if (view__position.size() != 0) {
                            for (int k = 0; k < view__position.size(); k++) {
                                int int_item = view__position.get(k);
                                addFloatView2Top(int_item, top_view);

                            }

                        }
                        if (view_v_position.size() != 0) {
                            for (int k = view_v_position.size() - 1; k >= 0; k--) {
                                int int_item = view_v_position.get(k);
                                addView2Top(int_item, top_view);

                            }
                        }

                    }


                }
            }
        }
    }

    /**
     * Handles the rows that stack under the header, checking only those between the first and last
     * visible positions. Moving up, a row whose top minus padding_top is within the header height
     * is appended. Example: header 100, padding 20, top 110 gives 90, which is 100 or less, so the
     * row is appended. Moving down, a row back below that line is removed. If the newest remaining
     * entry is not a stacked row, it is re-attached as the only header and dropped from
     * top_added_list.
     */
    public void getTopAddPosition(LinearLayoutManager llm, LinearLayout top_view, boolean is_up) {
        if (top_float_vertical_list.size() == 0) return;
        int first_item = llm.findFirstVisibleItemPosition();
        int last_item = llm.findLastVisibleItemPosition();
        for (int i = top_float_vertical_list.size() - 1; i >= 0; i--) {
            int move_position = top_float_vertical_list.get(i);
            if (move_position >= first_item && move_position <= last_item) {
                View item = llm.findViewByPosition(move_position);

                if (item == null) {
                    continue;
                }
                if (is_up) {
                    if (item.getTop()-padding_top <= top_view.getMeasuredHeight()) {
                        if (!top_added_list.contains(String.valueOf(move_position))) {
                            top_added_list.add(String.valueOf(move_position));
                            addView2Top(move_position, top_view);
                        }
                    }
                } else {
                    if (item.getTop()-padding_top >= top_view.getMeasuredHeight()) {
                        if (top_added_list.contains(String.valueOf(move_position))) {
                            top_added_list.remove(String.valueOf(move_position));
                            deletViewFromTop(move_position, top_view);
                            if (top_added_list.size() > 0) {
                                if (top_float_vertical_list.size() != 0) {
                                    int now_top_int = Integer.parseInt(top_added_list.get(top_added_list.size() - 1));
                                    if (!top_float_vertical_list.contains(now_top_int)) {
                                        addFloatView2Top(now_top_int, top_view);
                                        top_added_list.remove(String.valueOf(now_top_int));
                                    }

                                }

                            }
                        }
                    }

                }
            }

        }

    }


    /**
     * Walks the run-bottom rows from last to first. Once a row's layout position is at or before
     * the last visible row, its copy is shown in fix_body, and addFloatView2Bottom drops other
     * tagged copies. A row beyond that point has its copy removed, and the newest remaining added
     * entry is shown again.
     */
    public void getBottomFloatView(LinearLayoutManager llm, RelativeLayout fix_body) {

        int last_item = llm.findLastVisibleItemPosition();
        int first_item = llm.findFirstVisibleItemPosition();
        if (null == bottom_float_list || bottom_float_list.size() == 0) return;
        for (int i = bottom_float_list.size() - 1; i >= 0; i--) {
            int move_position = bottom_float_list.get(i);
            // Stored positions are indices into the original list, so they are converted to
            // layout positions before the comparison.
            if (toLayoutPosition(move_position) <= last_item) {
                if (!bottom_added_list.contains(String.valueOf(move_position))) {
                    bottom_added_list.add(String.valueOf(move_position));
                    addFloatView2Bottom(move_position, fix_body);
                }

            } else {
                if (bottom_added_list.contains(String.valueOf(move_position))) {
                    bottom_added_list.remove(String.valueOf(move_position));
                    deletFromBottomByPosition(fix_body, move_position);
                }
                if (bottom_added_list.size() != 0) {
                    // Re-attaches the newest remaining bottom entry; addFloatView2Bottom keeps it
                    // if it is already the shown copy.
                    addFloatView2Bottom(Integer.parseInt(bottom_added_list.get(bottom_added_list.size() - 1)), fix_body);
                }
            }

        }

    }

    /**
     * Converts an original-list index into the row position it would have, by subtracting the
     * count of bottom rows, all left out of the list, that come before it. Example: keys {1,5} and
     * position 5 give a shift of 1, so the result is 4.
     */
    private int toLayoutPosition(int position) {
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
     * Inflates with no parent, so the root layout's XML size is not applied; every caller gives
     * its own LayoutParams when adding the view. An unknown type returns null.
     */
    private View getViewByItem(HomeBean item) {
        View add_view = null;
        switch (item.getItemType()) {
            case HomeBean.TYPE_MATCH:
                add_view = LayoutInflater.from(context).inflate(R.layout.fragment_new_home_match, null);
                break;
            case HomeBean.TYPE_LIVE:
                add_view = LayoutInflater.from(context).inflate(R.layout.layout_home_live, null);
                break;
            case HomeBean.TYPE_CARD:
                add_view = LayoutInflater.from(context).inflate(R.layout.new_home_card2_layout, null);
                break;
            case HomeBean.TYPE_COURSE:
                add_view = LayoutInflater.from(context).inflate(R.layout.new_home_course_layout, null);
                break;
            case HomeBean.TYPE_CAROUSEL:
                add_view = LayoutInflater.from(context).inflate(R.layout.new_home_carousel2_layout, null);
                break;
            case HomeBean.TYPE_LINE:
                add_view = LayoutInflater.from(context).inflate(R.layout.new_home_line_layout, null);
                break;
            case HomeBean.TYPE_HEADER:
                add_view = LayoutInflater.from(context).inflate(R.layout.fragment_new_home_top, null);
                break;

            case HomeBean.TYPE_VIDEO:
                add_view = LayoutInflater.from(context).inflate(R.layout.new_home_video_layout, null);
                break;
            case HomeBean.TYPE_MENU:
                add_view = LayoutInflater.from(context).inflate(R.layout.new_home_menu_layout, null);
                break;
        }
        return add_view;
    }

    private View getViewByPosition(int move_position) {
        return getViewByItem(getData().get(move_position));
    }

    /**
     * Only course, card, menu, carousel and video rows are filled here; the other types show their
     * layout as inflated.
     */
    private void setView(Holder helper, HomeBean item) {
        if (null == item) {
            return;
        }
        switch (item.getItemType()) {
            case HomeBean.TYPE_COURSE:
                // These branches read item.getData() without a null check, so rows of these types
                // need a data object.
                helper.course_category.setText(item.getData().getCategory());
                helper.course_title.setText(item.getData().getTitle());
                helper.course_org_name.setText(item.getData().getOrg_name());
                GlideUtil.displayImage(context, item.getData().getImage(), helper.course_img, R.mipmap.icon_banner_defult);
                GlideUtil.displayImage(context, item.getData().getOrg_avatar(), helper.course_head, R.mipmap.icon_header_defult);
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initJump(item);
                    }
                });
                break;
            case HomeBean.TYPE_CARD:
                // Visibility is set both ways on each bind because a recycled holder keeps
                // whatever state the previous row left.
                if (StringCheck.isEmptyString(item.getData().getTitle())) {
                    helper.card_title.setVisibility(View.GONE);
                } else {
                    helper.card_title.setVisibility(View.VISIBLE);
                }

                if(StringCheck.isEmptyString(item.getData().getDes())){
                    helper.card_des.setVisibility(View.GONE);
                }else{
                    helper.card_des.setVisibility(View.VISIBLE);
                }

                helper.card_title.setText(item.getData().getTitle());
                helper.card_des.setText(item.getData().getDes());
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initJump(item);
                    }
                });
                helper.card_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initJump(item);
                    }
                });
                // is_full equal to 1 makes the card edge to edge, with no side padding, margins or
                // corner radius. Otherwise the card gets 20dp side padding, 5dp vertical margins
                // and 8dp corners, and the image loader changes to match.
                if (1 == item.getData().getIs_full()) {
                    helper.card_body.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams card_body2_layoutParams = (LinearLayout.LayoutParams) helper.card_body2.getLayoutParams();
                    card_body2_layoutParams.topMargin = 0;
                    card_body2_layoutParams.bottomMargin = 0;
                    helper.card_img_defult.setCornerRadius(0);
                    if (StringCheck.isEmptyString(item.getData().getImage())) {
                        helper.card_image.setImageResource(R.drawable.shape_tran_bg);
                    } else {
                        GlideUtil.displayImageFix(context, item.getData().getImage(), helper.card_image, R.drawable.shape_tran_bg);
                    }
                } else {
                    helper.card_body.setPadding(Utils.dip2px(context, 20), 0, Utils.dip2px(context, 20), 0);
                    LinearLayout.LayoutParams card_body2_layoutParams = (LinearLayout.LayoutParams) helper.card_body2.getLayoutParams();
                    card_body2_layoutParams.topMargin = Utils.dip2px(context, 5);
                    card_body2_layoutParams.bottomMargin = Utils.dip2px(context, 5);
                    helper.card_img_defult.setCornerRadius(Utils.dip2px(context, 8));

                    if (StringCheck.isEmptyString(item.getData().getImage())) {
                        helper.card_image.setImageResource(R.drawable.shape_tran_bg);
                    } else {
                        GlideUtil.displayImageRounded(context, item.getData().getImage(), helper.card_image, R.drawable.shape_tran_bg);
                    }
                }
                // The height can only be computed once the width is measured, so it waits for a
                // layout pass and removes itself so it runs once per bind. Example: width 1080
                // with ratio 0.5 gives 540.
                helper.card_image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        helper.card_image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int w = helper.card_image.getMeasuredWidth();
                        int h = (int) (w * item.getData().getHeight2Width());
                        helper.card_image.getLayoutParams().height = h;
                        helper.card_image.requestLayout();
                    }
                });
                break;
            case HomeBean.TYPE_MENU:
                Meuns2Adapter meuns2Adapter = new Meuns2Adapter(context, item.getList(), new Meuns2Adapter.CallBack() {
                    @Override
                    public void callBack(MeunBean moduleBean) {
                        initJump(moduleBean.getJump(), moduleBean.getName());
                    }
                });
                // One column per menu entry keeps every entry on a single row; for example, 4
                // entries give 4 columns.
                helper.gridview.setNumColumns(item.getList().size());
                helper.gridview.setAdapter(meuns2Adapter);
                break;
            case HomeBean.TYPE_CAROUSEL:
                // Full-width carousels pass false for can_show_header to BannerViewPagerAdapter.
                boolean can_show_header = true;
                if (1 == item.getIs_full()) {
                    helper.viewpage_body.setPadding(0, 0, 0, 0);
                    RelativeLayout.LayoutParams viewpage_params = (RelativeLayout.LayoutParams) helper.viewpage.getLayoutParams();
                    viewpage_params.topMargin = 0;
                    viewpage_params.bottomMargin = 0;
                    can_show_header = false;
                } else {
                    helper.viewpage_body.setPadding(Utils.dip2px(context, 20), 0, Utils.dip2px(context, 20), 0);
                    RelativeLayout.LayoutParams viewpage_params = (RelativeLayout.LayoutParams) helper.viewpage.getLayoutParams();
                    viewpage_params.topMargin = Utils.dip2px(context, 5);
                    viewpage_params.bottomMargin = Utils.dip2px(context, 5);
                }
                // The pager height follows the first banner's width-to-height ratio, so the list
                // must hold at least one entry.
                helper.viewpage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        helper.viewpage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int w = helper.viewpage.getMeasuredWidth();
                        int h = (int) (w * item.getList().get(0).getHeight2Width());
                        helper.viewpage.getLayoutParams().height = h;
                        helper.viewpage.requestLayout();
                    }
                });
                BannerViewPagerAdapter viewPagerAdapter = new BannerViewPagerAdapter(context, can_show_header, item.getList(), new BannerViewPagerAdapter.CallBack() {
                    @Override
                    public void click(MeunBean moduleBean) {
                        initJump(moduleBean.getJump(), moduleBean.getName());
                    }
                });
                helper.viewpage.setAdapter(viewPagerAdapter);
                // Keeping every page alive means the pager's child count equals the page count,
                // which the auto-advance runnable uses to detect the last page.
                helper.viewpage.setOffscreenPageLimit(item.getList().size());
                initSelecterViews(helper, item.getList().size());
                // Only creates and registers the handler; auto-advance begins when
                // start_banner_by_position calls it with true.
                initBannerHandler(helper, false);
                break;
           case HomeBean.TYPE_VIDEO:
                GlideUtil.displayImageFix(context,item.getData().getBg_image(),helper.card_play_bg,R.drawable.transeparent);
                GlideUtil.displayImageFix(context,item.getData().getCover(),helper.card_play_thumb_img,R.drawable.transeparent);
                helper.card_play_click.setClickable(false);
                // Full screen opens VideoLandPlayActivity with this row's data; returning true
                // tells the player the request was handled.
                helper.card_play.setFullScreenListener(new SuperPlayerViewV2.FullScreenListener() {
                    @Override
                    public boolean newView2FullScreen() {
                        VideoLandPlayActivity.start(context,item.getData());
                        return true;
                    }
                });
                // Playback starts by hand from the thumbnail. Any other playing row is stopped
                // first, then the player is reset, given the URL, set to no controls or muted as
                // the data asks, and the position is recorded.
                helper.card_play_thumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogerUtil.e(".....card_play_thumb.......");

                        callStopPlay(recyclerView,play_position);
                        helper.card_play.resetPlayer();
                        SuperPlayerModel playerModel = new SuperPlayerModel();
                        playerModel.url=item.getData().getVideo_url();
                        if(!item.getData().showCtrl()){
                            helper.card_play.setNoCtrl();
                        }
                        if(item.getData().muted()){
                            helper.card_play.setMute();
                        }
                        helper.card_play_thumb.setVisibility(View.GONE);
                        helper.card_play.playWithModel(playerModel);
                        play_position = helper.getAdapterPosition();
                    }
                });
                break;
        }
    }

    /**
     * Creates the holder's handler and runnable once, so rebinding reuses them. Each run advances
     * one page and wraps to 0 past the last one, then reposts after BANNER_DELAY while can_banner
     * holds. Example: 3 pages and current page 2 give 3, which exceeds 2, so the pager goes to 0.
     * With is_start true, any pending run is cancelled before a new delayed post.
     */
    private void initBannerHandler(Holder helper, boolean is_start) {

        if (helper.vp_handler == null) {
            helper.vp_handler = new Handler();
        }
        if (helper.vp_runnable == null) {
            helper.vp_runnable = new Runnable() {
                public void run() {
                    helper.vp_handler.removeCallbacks(helper.vp_runnable);
                    if (!can_banner) {
                        return;
                    }
                    LogerUtil.e("handler----runing");
                    if (null != helper) {
                        if (null != helper.viewpage) {
                            int cur_item = helper.viewpage.getCurrentItem() + 1;
                            int total_item = helper.viewpage.getChildCount() - 1;
                            int selecter_item;
                            if (cur_item > total_item) {
                                selecter_item = 0;
                            } else {
                                selecter_item = cur_item;
                            }
                            helper.viewpage.setCurrentItem(selecter_item);
                        }
                    }
                    helper.vp_handler.postDelayed(helper.vp_runnable, BANNER_DELAY);
                }
            };
        }
        // The position is registered even when no timer is started, so stopBanner and
        // restartBanner can later reach this row.
        add2Vplist(helper.getAdapterPosition());//添加到队列，方便管理
        if (is_start) {
            helper.vp_handler.removeCallbacks(helper.vp_runnable);
            if (!can_banner) {
                return;
            }
            helper.vp_handler.postDelayed(helper.vp_runnable, BANNER_DELAY);
        }

    }

    /**
     * Loads the HTML string with no base URL as UTF-8 text, and runs the given runnable when the
     * page finishes loading.
     */
    private void setInfo2WebView(Holder helper, String info, Runnable runnable) {
        helper.webview.getSettings().setDefaultTextEncodingName("utf-8");
        helper.webview.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);
        helper.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                runnable.run();
            }
        });
    }

    //列表停止播放
    public void stopNowPlay(RecyclerView recyclerView) {
        // Nothing to stop while play_position is -1.
        if (-1 == play_position) {
            return;
        }
        LogerUtil.e("@@@stopNowPlay---");
        callStopPlay(recyclerView, play_position);

    }
    //调用停止播放
    public void callStopPlay(RecyclerView recyclerView , int position){

        // Each guard returns quietly: a position out of range, a row without data, a row not laid
        // out, or a row without a video URL.
        if (position >= getData().size() || position < 0) {
            return;
        }
        if(null == getData().get(position).getData()){
            return;
        }
        if(null == recyclerView.findViewHolderForLayoutPosition(position)){
            return;
        }
        if(StringCheck.isEmptyString(getData().get(position).getData().getVideo_url())){
            return;
        }
        Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(position);
        if (null != holder) {
            if (null != holder.card_play) {
                // A row counts as started when it is playing or its thumbnail is hidden; either
                // way the thumbnail comes back and the list-mode stop is called.
                if (holder.card_play.isPlaying()||holder.card_play_thumb.getVisibility() ==View.GONE) {
                    holder.card_play_thumb.setVisibility(View.VISIBLE);
                    holder.card_play.stop4inList();
                }
                LogerUtil.e("@@@设置停止---position:"+position+"-----play_position:"+play_position);
                // play_position is cleared only when the stopped row is the tracked one.
                if (position == play_position) {
                    play_position = -1;
                }
            }
        }
    }

    //自动播放
    public void callPlay(RecyclerView recyclerView, int position){
        //如果当前有播放 先停止
        if(play_position!=-1 && null!=recyclerView.findViewHolderForLayoutPosition(play_position)){
            // If another video row is laid out and sits at or above the requested position, it
            // keeps playing and nothing starts. Only a request above it stops it. Example:
            // play_position 5 and position 3 stop row 5; position 7 returns at once.
            Holder old_holder = (Holder) recyclerView.findViewHolderForLayoutPosition(play_position);
            if(null!=old_holder){
                if(position>=play_position){
                    //从视频 到视频
                    return;
                }else{
                    //将暂停的这个视频关闭
                    if(old_holder.card_play!=null){
                        if(old_holder.card_play.isPlaying()){
                            old_holder.card_play_thumb.setVisibility(View.VISIBLE);
                            old_holder.card_play.stop4inList();
                        }
                    }
                }

            }
        }

        //再开启播放
        if(null==recyclerView.findViewHolderForLayoutPosition(position)){
            // Only a row that is laid out can start; a recycled or off-screen row gives no holder.
            return;
        }
        Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(position);
        if(null!=holder){
            if(null!=holder.card_play&&holder.card_play.getVisibility()!=View.GONE){
                boolean is_playing = holder.card_play.isPlaying()&&holder.card_play_thumb.getVisibility() ==View.GONE;
                if(is_playing){
                    //已经在播放 不需要操作
                    return;
                }
                // Rows without the autoplay flag are left for the thumbnail click to start.
                if(!getData().get(position).getData().autoplay()){
                    return;
                }
                holder.card_play.resetPlayer();
                SuperPlayerModel playerModel = new SuperPlayerModel();
                playerModel.url=getData().get(position).getData().getVideo_url();
                if(!getData().get(position).getData().showCtrl()){
                    holder.card_play.setNoCtrl();
                }
                if(getData().get(position).getData().muted()){
                    holder.card_play.setMute();
                }
                holder.card_play_thumb.setVisibility(View.GONE);

                holder.card_play.playWithModel(playerModel);
                play_position = position;
            }



        }



    }

    /**
     * Restarts the timer for a laid-out carousel row, ignoring other types and positions out of
     * range.
     */
    public void start_banner_by_position(RecyclerView recyclerView, int position) {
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
        initBannerHandler(holder, true);
    }

    /**
     * Cancels the pending auto-advance of a laid-out carousel row; holders that never got a
     * handler are ignored.
     */
    public void stop_banner_by_position(RecyclerView recyclerView, int position) {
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
        if (holder.vp_handler == null || holder.vp_runnable == null) {
            return;
        }
        holder.vp_handler.removeCallbacks(holder.vp_runnable);
    }

    public void stopBanner() {
        // Setting the flag first also stops runnables of rows that are not laid out, because each
        // run checks can_banner and returns without reposting.
        can_banner = false;
        if (vp_id_list == null) {
            return;
        }
        for (int i = 0; i < vp_id_list.size(); i++) {
            stop_banner_by_position(recyclerView, vp_id_list.get(i));
        }
    }

    /**
     * Only carousel rows that are laid out are restarted; others start again when
     * start_banner_by_position is called for them.
     */
    public void restartBanner() {
        can_banner = true;
        if (vp_id_list == null) {
            return;
        }
        for (int i = 0; i < vp_id_list.size(); i++) {
            start_banner_by_position(recyclerView, vp_id_list.get(i));
        }
    }

    public void delet2Vplist(int position) {
        if (vp_id_list == null) {
            return;
        }
        // Integer.valueOf makes this remove the matching value rather than the element at that
        // index.
        vp_id_list.remove(Integer.valueOf(position));
    }

    private void add2Vplist(int position) {
        if (vp_id_list == null) {
            vp_id_list = new ArrayList<>();
        }
        if (!vp_id_list.contains(position)) {
            vp_id_list.add(position);
        }
    }

    /**
     * Builds one indicator dot per page, with the first marked as selected. The old page listener
     * is removed before the new one is added, so rebinding does not stack listeners.
     */
    private void initSelecterViews(Holder helper, int size) {
        helper.selecter_views = new ArrayList<>();
        helper.page_selecter.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < size; i++) {
            View view = inflater.inflate(R.layout.item_4_seleter_layout, null);
            ImageView item_selecter = (ImageView) view.findViewById(R.id.i4s_selecter);
            if (i == 0) {
                item_selecter.setImageResource(R.drawable.circle_selecter_en_bg);
            } else {
                item_selecter.setImageResource(R.drawable.circle_selecter_un_bg);
            }
            helper.selecter_views.add(item_selecter);
            CheckView2Add.clean_view_parent(view);
            helper.page_selecter.addView(view);
        }
        helper.viewpage.removeOnPageChangeListener(helper.vp_page_listener);
        helper.vp_page_listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int selected) {
                setSelecterSelected(helper, selected);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        helper.viewpage.addOnPageChangeListener(helper.vp_page_listener);
    }

    private void setSelecterSelected(Holder helper, int selected) {
        if (null == helper.selecter_views) {
            return;
        }
        // A page index beyond the dots is ignored.
        if (selected > helper.selecter_views.size() - 1) {
            return;
        }
        for (int i = 0; i < helper.selecter_views.size(); i++) {
            if (i == selected) {
                helper.selecter_views.get(i).setImageResource(R.drawable.circle_selecter_en_bg);
            } else {
                helper.selecter_views.get(i).setImageResource(R.drawable.circle_selecter_un_bg);
            }
        }
    }

    private void setOngoingClick(Context context, OngoingBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("studentID", item.getStudent_id());
        bundle.putString("matchID", item.getMatch_id());
        bundle.putString("stage_id", item.getStage_id());
        // pull_url is put into the bundle only when it is non-empty; the other keys are always set
        // before LiveV2Activity starts.
        if (!StringCheck.isEmptyString(item.getPull_url())) {
            bundle.putString("pull_url", item.getPull_url());
        }
        bundle.putString("match_type", item.getMatch_type());
        ActivityUtil.gotoActivity(context, LiveV2Activity.class, bundle);
    }

    /**
     * The title sent to the callback comes from the row's data; the other overload takes the title
     * from its caller, such as a menu or banner name.
     */
    private void initJump(HomeBean item) {
        JumpBean module = item.getData().getJump();
        int type = module.getType();
        String name = item.getData().getTitle();
        callBack.click(type, name, module);
    }

    private void initJump(JumpBean module, String title) {
        int type = module.getType();
        callBack.click(type, title, module);
    }

    /**
     * Holds the views of every row layout; ButterKnife leaves any view missing from the inflated
     * layout as null. The banner fields (dots, handler, runnable, page listener) are per-holder
     * state that the adapter fills.
     */
    public class Holder extends BaseViewHolder {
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
        List<ImageView> selecter_views;
        Handler vp_handler;
        Runnable vp_runnable;
        ViewPager.OnPageChangeListener vp_page_listener;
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

        public Holder(View view) {
            super(view);
            // ButterKnife.bind runs NewHome2Adapter$Holder_ViewBinding, which assigns every
            // annotated field from this view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the jump type, the title to show and the JumpBean for every click that initJump
     * forwards.
     */
    public interface ClickCallBack {
        void click(int skip_type, String title, JumpBean jump);
    }

}
