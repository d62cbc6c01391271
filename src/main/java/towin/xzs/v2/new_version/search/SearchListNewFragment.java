/*
 * Shows search results for a keyword as a two-column staggered grid of text, image and video
 * cards, fetched page by page from the works-list request, and plays at most one muted video in a
 * cell at a time. call_load stores the keyword and starts page 1. load_info tags each request with
 * request_id, so only the newest answer reaches setinfo2list and set2list, which replace or append
 * the data and decide whether more pages exist. Scroll-idle, child attach and detach, visibility
 * and lifecycle callbacks each choose a fully visible video cell and tell ItemAdapter to play,
 * pause or stop it. ItemAdapter records the playing cell in play_position, and first_played limits
 * attach-triggered playback to once per reset.
 */
package towin.xzs.v2.new_version.search;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerViewV3;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.base.BaseFragment;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.dialog.GuoZiDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.JumpClick;
import towin.xzs.v2.new_version.bean.HomeItemBean;
import towin.xzs.v2.new_version.bean.result.HomeItemResult;
import towin.xzs.v2.new_version.detial.DetialActivity2;
import towin.xzs.v2.new_version.videolist.VideoListActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class SearchListNewFragment extends BaseFragment {
    /**
     * Created in onViewCreated. startAuto and stopPlay rebuild it from getView() when it is null.
     * It also carries the adapter that onViewCreated builds.
     */
    private ViewHolder holder;
    /**
     * A size in dp, turned into pixels with dip2px for the image corners, the text card background
     * and the player's rounded background.
     */
    private static final int RADIUS = 8;
    /**
     * Replaced by a new PresenterImpl on every load_info call.
     */
    private Presenter presenter;

    /**
     * 只是表示本页面的 是否播放过
     */
    private boolean first_played = false;

    /**
     * True from the start of a request until setinfo2list runs. While it is true, load-more
     * requests are dropped.
     */
    boolean loading=false;
    /**
     * Set by set2list when a page brings fewer than 5 items. It stops onLoadMoreRequested from
     * loading further.
     */
    boolean is_end=false;
    /**
     * The page number sent to works_list. A page-1 load resets it to 1, and a load-more adds 1.
     */
    int page=1;
    String keyword="";
    /**
     * Incremented by each load_info call. Each request keeps its own value, and an answer whose
     * value no longer matches is ignored.
     */
    int request_id=0;
    /**
     * Fragments need a no-argument constructor, so arguments go in a Bundle. Here the Bundle is
     * left empty.
     */
    public static SearchListNewFragment getInstance(){
        SearchListNewFragment fragment=new SearchListNewFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The target is null, and LayoutTransition sets the animated child itself. translationY is in
     * pixels, so 500f to 0f slides a child up from 500 px below its place in 280 ms.
     */
    private ObjectAnimator getChildObjectAnimatorY(float start_y, float end_y) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(null, "translationY", start_y, end_y);
        anim.setDuration(280);
        return anim;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the inflater does not apply the layout_* attributes of the layout's
        // root element.
        return inflater.inflate(R.layout.fragment_new_main_list_layout,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The required bindings in ViewHolder throw if the layout lacks the list or the refresh
        // view.
        holder = new ViewHolder(view);
        // Two vertical spans. Later, the completely-visible queries fill one array slot per span.
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        holder.fnml_recycel.setLayoutManager(manager);
        holder.fnml_swipe.setColorSchemeColors(getResources().getColor(R.color.text_color_green));
        // Pull-to-refresh reloads page 1 with flush=true, which also clears first_played.
        holder.fnml_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load_info(false, true);

            }
        });
        // New children of the refresh layout slide up 500 px when they appear or when other
        // children change around them.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setAnimator(LayoutTransition.APPEARING, getChildObjectAnimatorY(500f, 0f));
        layoutTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, getChildObjectAnimatorY(500f, 0f));
        holder.fnml_swipe.setLayoutTransition(layoutTransition);
        // Dispatches a clicked card by content type: video to VideoListActivity, images to
        // DetialActivity2.start, text to DetialActivity2.start_by_txt. Any other type does
        // nothing.
        holder.adapter = new ItemAdapter(getContext(), new ArrayList<>(), new CallBack() {
            @Override
            public void click(HomeItemBean item, int absoluteAdapterPosition) {
                if (item.isVideo()) {
                    VideoListActivity.start(getContext(), item.getId());
                } else if (item.isImages()) {
                    DetialActivity2.start(getContext(), item.getId());
                } else if (item.isText()) {
                    DetialActivity2.start_by_txt(getContext(), item.getId());
                }

            }
        });
        holder.adapter.setLoadMoreView(new DefultLoadMoreView());
        holder.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is skipped after the last page, or while a request is still open.
                // load_info repeats the loading check for more=true.
                if (is_end) {
                    return;
                }
                if (loading) {
                    return;
                }
                load_info(true, false);
            }
        }, holder.fnml_recycel);
        // Keeps up to 12 off-screen item views ready, so scrolling back does not rebind them and
        // restart image loads.
        holder.fnml_recycel.setItemViewCacheSize(12);
        holder.fnml_recycel.setDrawingCacheEnabled(true);
        holder.fnml_recycel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        holder.fnml_recycel.setAdapter(holder.adapter);
        holder.fnml_recycel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The playable cell is chosen only once scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkScroll2Play(holder.adapter, recyclerView,manager);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // When a cell appears, it may start the first autoplay, but only while the fragment is
        // visible and nothing is already playing.
        holder.fnml_recycel.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                if (!(SearchListNewFragment.this.getUserVisibleHint())) {
                    return;
                }
                if (holder.adapter.is_play_video()) {
                    return;
                }

                // Posting defers the check until the current layout pass ends, so the position and
                // the on-screen location of the child are final.
                holder.fnml_recycel.post(new Runnable() {
                    @Override
                    public void run() {
                        checkOnAttached2Play(holder.fnml_recycel, holder.adapter, manager.getPosition(child));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A cell that leaves the window stops its video if it is playing, and
                // play_position is cleared when it was that cell.
                holder.adapter.callStopPlay(holder.fnml_recycel, manager.getPosition(view));
            }
        });

    }
    /**
     * Called by the host with a new keyword. The spinner is shown only when the view already
     * exists. The call loads page 1 without flush, although setNewData still clears first_played
     * through set_play_position_none.
     */
    public void call_load(String keyword) {
        this.keyword=keyword;
        if (holder != null && holder.fnml_swipe != null) {
            holder.fnml_swipe.setRefreshing(true);
        }
        load_info(false, false);
    }
    /**
     * Pages load one at a time; a page-1 request replaces a pending one, whose answer is then
     * ignored. more=false resets to page 1; more=true asks for the next page,
     * e.g. 3 becomes 4. The page number is not rolled back when a request fails. An error reaches
     * setinfo2list as a null body and is handled like an empty page.
     */
    private void load_info(boolean more, boolean flush) {
        // Only load-more calls are dropped while a request is open. A page-1 call always goes
        // ahead and makes the open request stale.
        if (loading && more) {
            return;
        }
        loading = true;
        final int request = ++request_id;
        if (!more) {
            page = 1;
        } else {
            page = page + 1;
        }
        // A fresh presenter per request. Its callbacks close over request, more and flush, so each
        // answer is handled with the arguments of its own call.
        presenter = new PresenterImpl(new HttpView() {

            @Override
            public void success(String info, String from) {
                // A newer load_info call has happened since this request. loading stays true until
                // the newest answer arrives.
                if (request != request_id) {
                    return;
                }
                // Only works-list answers are handled. Others arriving through this HttpView are
                // ignored.
                if (from.equals(Constants.FROM.WORKS_LIST)) {
                    setinfo2list(holder, info, more, flush);
                }

            }

            @Override
            public void error(String from, String error) {
                if (request != request_id) {
                    return;
                }
                if (from.equals(Constants.FROM.WORKS_LIST)) {
                    // A failed request is passed on as a null body, so the list behaves as if the
                    // page were empty.
                    setinfo2list(holder, null, more, flush);
                }
            }

            @Override
            public void end(String from) {

            }

        }, getContext());
        // The page number is sent as a string along with the current keyword.
        presenter.works_list(String.valueOf(page),keyword);
    }
    /**
     * 设置到列表
     *
     * @param json
     * @param more
     * @param flush
     */
    private void setinfo2list(ViewHolder holder, String json, boolean more, boolean flush) {
        // The spinner stops and loading clears before any parsing, so a bad answer still lets the
        // next load run.
        if (holder.fnml_swipe != null) {
            holder.fnml_swipe.setRefreshing(false);
        }
        loading = false;
        // A null or empty body takes the empty-page path, which marks the end of the list.
        if (StringCheck.isEmptyString(json)) {
            set2list(holder, null, more, flush);
            return;
        }
        HomeItemResult info = GsonParse.parseJson(json, HomeItemResult.class);
        // An unparsable body or any code other than 200 is handled like an empty page.
        if (info == null || 200 != info.getCode()) {
            set2list(holder, null, more, flush);
            return;
        }
        set2list(holder, info.getData(), more, flush);
    }
    /**
     * 设置信息到列表
     *
     * @param infos
     * @param more
     * @param flush
     */
    private void set2list(ViewHolder holder, List<HomeItemBean> infos, boolean more, boolean flush) {
        // The adapter only exists after onViewCreated.
        if (holder.adapter == null) {
            return;
        }
        // A null page becomes an empty list, so the size checks below and addData or setNewData
        // always get a list.
        if (infos == null || infos.size() == 0) {
            infos = new ArrayList<>();
        }
        ItemAdapter adapter = holder.adapter;
        // More mode appends the page and closes the load-more footer.
        if (more) {
            adapter.addData(infos);
            // 加载结束
            adapter.loadMoreComplete();
        } else {
            if (flush) {
                first_played = false;
            }
            // Replacing the data also stops the current video and resets play_position and
            // first_played inside ItemAdapter.setNewData.
            adapter.setNewData(infos);
            holder.fnml_recycel.setVisibility(View.VISIBLE);
        }
        // 判断是否请求到最后面 无数据的情况
        if (infos.size() == 0 || infos.size() < 5) {
            is_end = true;
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            is_end = false;
            adapter.setEnableLoadMore(true);
        }


    }
    /**
     * 创建好页面以后调用,可以重复调用
     */
    private void startAuto() {
        // Rebuilds the holder from the fragment's view when it was not kept. A rebuilt holder has
        // no adapter until onViewCreated sets one.
        if (holder == null) {
            if (getView() == null) {
                return;
            }
            holder = new ViewHolder(getView());
        }
        if (holder.fnml_recycel == null) {
            return;
        }
        // Posted so the visibility check runs after the list has laid out its children.
        holder.fnml_recycel.post(new Runnable() {
            @Override
            public void run() {
                // This cast relies on the StaggeredGridLayoutManager set in onViewCreated.
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) holder.fnml_recycel.getLayoutManager();
                check_first_2play(holder.adapter, holder.fnml_recycel, manager);
            }
        });
    }

    /**
     * 关闭页面以后调用
     */
    private void stopPlay() {
        if (holder == null) {
            if (getView() == null) {
                return;
            }
            holder = new ViewHolder(getView());
        }
        if (holder.fnml_recycel == null) {
            return;
        }
        // Stops and resets the playing cell, if any, and clears play_position.
        holder.adapter.stop_now_play(holder.fnml_recycel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden in a pager may still be resumed. It must not start or resume video
        // then.
        if (!(this.getUserVisibleHint())) {
            return;
        }
        LogerUtil.e("fragment----onResume");
        if (holder == null) {
            return;
        }
        if (holder.fnml_recycel == null) {
            return;
        }
        ItemAdapter adapter = holder.adapter;
        // A video left with play_position set (as onPause does) is resumed in place. Otherwise a
        // fully visible video is looked for.
        if (adapter.is_play_video()) {
            adapter.pause_replay(holder.fnml_recycel, false);
        } else {
            startAuto();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (holder == null) {
            return;
        }
        if (holder.fnml_recycel == null) {
            return;
        }
        ItemAdapter adapter = holder.adapter;
        // Only pauses, keeping play_position, so that onResume can resume the same cell.
        if (adapter.is_play_video()) {
            adapter.pause_replay(holder.fnml_recycel, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogerUtil.e("fragment----setUserVisibleHint----" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            stopPlay();
        } else {
            if (isAdded()) {
                startAuto();
            }
        }
    }

    /**
     * An empty url clears img, so a recycled view does not keep its previous image. The
     * memory cache is skipped, and the disk cache keeps only the source data.
     */
    public void show_round_img(String img_url, ImageView img) {
        if (StringCheck.isEmptyString(img_url)) {
            Glide.with(this).clear(img);
            img.setImageResource(R.drawable.transeparent);
            return;
        }
        RequestOptions options = new RequestOptions();
        options = options.transform(new RoundedCorners(ScreenUtils.dip2px(getContext(), RADIUS)));
        options = options.error(R.drawable.transeparent).placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent).skipMemoryCache(true);
        options = options.diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(this).load(img_url).apply(options).into(img);
    }

    /**
     * frame(0) takes the first frame of the video at img_url.
     */
    public void show_video_img(String img_url, ImageView img) {
        // An empty url leaves whatever image the view already shows.
        if (StringCheck.isEmptyString(img_url)) {
            return;
        }
        Glide.with(this).load(img_url).apply(new RequestOptions()
                .transform(new RoundedCorners(ScreenUtils.dip2px(getContext(), RADIUS))).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA).frame(0))
                .into(img);
    }

    /**
     * Glide shows the fallback avatar for a null url, the placeholder while loading and the error
     * image when loading fails.
     */
    public void show_header(String img_url, ImageView img) {
        Glide.with(this).load(img_url)
                .placeholder(R.mipmap.icon_header_defult)
                .error(R.mipmap.icon_header_defult)
                .fallback(R.mipmap.icon_header_defult)
                .into(img);
    }

    /**
     * Gives view a rounded background with RADIUS corners. A non-empty color is parsed by
     * Color.parseColor, for example "#RRGGBB", which throws on a malformed string. An empty color
     * leaves the shape unfilled.
     */
    public void set_background(View view, TextView text,  String color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(ScreenUtils.dip2px(getContext(), RADIUS));
        if (!StringCheck.isEmptyString( color)) {
            bg.setColor(Color.parseColor( color));
        }
        view.setBackground(bg);


    }
    /**
     * 页面-初始第一次-获取可见区域
     *
     * @param adapter
     * @param recyclerView
     * @param manager
     */
    private void check_first_2play(ItemAdapter adapter, RecyclerView recyclerView, StaggeredGridLayoutManager manager) {
        // The completely-visible queries return one position per span, and -1 for a span with no
        // such item.
        int[] first_item = new int[2];
        int[] last_item = new int[2];
        first_item = manager.findFirstCompletelyVisibleItemPositions(first_item);
        last_item = manager.findLastCompletelyVisibleItemPositions(last_item);
        // Takes the smaller valid first position of the two spans. For example, {3, 2} gives 2 and
        // {-1, 4} gives 4. Both -1 gives -1, which is clamped to 0 below.
        int first_index = 0;
        if (first_item[0] > -1 && first_item[1] > -1) {
            first_index = first_item[0] < first_item[1] ? first_item[0] : first_item[1];
        } else if (first_item[0] > -1) {
            first_index = first_item[0];
        } else {
            first_index = first_item[1];
        }
        if (first_index < 0) {
            first_index = 0;
        }
        // Takes the larger valid last position, clamped to the last data index. For example, {7,
        // 8} gives 8. With both at -1 the result is -1, and the loop below does not run.
        int last_index = 0;
        if (last_item[0] > -1 && last_item[1] > -1) {
            last_index = last_item[0] > last_item[1] ? last_item[0] : last_item[1];
        } else if (last_item[0] > -1) {
            last_index = last_item[0];
        } else {
            last_index = last_item[1];
        }
        if (last_index > adapter.getData().size() - 1) {
            last_index = adapter.getData().size() - 1;
        }
        int result_position = -1;

        // Walks the range in adapter order and picks the first video cell that is fully inside the
        // list.
        for (int i = first_index; i <= last_index; i++) {
            if (adapter.getData().get(i).isVideo()) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(i);
                float percet = 0;
                if (viewHolder != null && viewHolder.itemView != null) {
                    int[] top_int = new int[2];
                    int[] top_recy = new int[2];
                    viewHolder.itemView.getLocationOnScreen(top_int);
                    recyclerView.getLocationOnScreen(top_recy);
                    // y is the cell top relative to the list top. Negative y means the cell is cut
                    // off at the top.
                    int y = top_int[1] - top_recy[1];
                    // Gives the visible share of the cell. For height 400 and y = -100, the share
                    // is (400 - 100) * 100 / 400 = 75%. For a list 1000 high and y = 800, it is
                    // (1000 - 800) * 100 / 400 = 50%. A cell whose bottom lies above the list
                    // bottom counts as 100%.
                    if (y < 0) {
                        percet = (viewHolder.itemView.getHeight() + y) * 100f / viewHolder.itemView.getHeight();
                    } else if (viewHolder.itemView.getHeight() + y < recyclerView.getHeight()) {
                        percet = 100f;
                    } else {
                        percet = (recyclerView.getHeight() - y) * 100f / viewHolder.itemView.getHeight();
                    }
                }
                // Only a share of exactly 100f selects the cell. A cell without a bound holder
                // keeps a share of 0.
                if (percet == 100f) {
                    result_position = i;
                    break;
                }
            }
        }
        // A video is chosen exactly when result_position is 0 or more.
        boolean has_video = false;
        if (result_position < 0) {
            has_video = false;
        } else {
            has_video = true;
        }
        checkHasVideoAndPlay(adapter, result_position, has_video, recyclerView);

    }

    /**
     * 滑动-控制中间的是否播放
     *
     * @param adapter
     * @param recyclerView
     */
    private void checkScroll2Play(ItemAdapter adapter, RecyclerView recyclerView, StaggeredGridLayoutManager manager) {
        int[] first_item = new int[2];
        int[] last_item = new int[2];
        first_item = manager.findFirstCompletelyVisibleItemPositions(first_item);
        last_item = manager.findLastCompletelyVisibleItemPositions(last_item);
        int first_index = 0;
        if (first_item[0] > -1 && first_item[1] > -1) {
            first_index = first_item[0] < first_item[1] ? first_item[0] : first_item[1];
        } else if (first_item[0] > -1) {
            first_index = first_item[0];
        } else {
            first_index = first_item[1];
        }
        if (first_index < 0) {
            first_index = 0;
        }
        int last_index = 0;
        if (last_item[0] > -1 && last_item[1] > -1) {
            last_index = last_item[0] > last_item[1] ? last_item[0] : last_item[1];
        } else if (last_item[0] > -1) {
            last_index = last_item[0];
        } else {
            last_index = last_item[1];
        }
        if (last_index > adapter.getData().size() - 1) {
            last_index = adapter.getData().size() - 1;
        }
        // A min_offset of -1 means that no offset has been recorded yet.
        int min_offset = -1;
        int result_position = -1;
        int screen_height = ScreenUtils.getScreenHeight(getContext());
        // Among video cells in the visible range, the fully visible one whose top lies nearest the
        // middle of the screen wins.
        for (int i = first_index; i <= last_index; i++) {
            if (adapter.getData().get(i).isVideo()) {
                // The first video in the range is kept as the choice when no video cell passes the
                // full-visibility check. callPlay then still tries to play it.
                if (result_position == -1) {
                    result_position = i;
                }
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(i);
                if (viewHolder != null && viewHolder.itemView != null) {
                    boolean is_show_all = check_is_show_all(viewHolder.itemView, recyclerView);
                    if (!is_show_all) {
                        continue;
                    }
                    int[] top_int = new int[2];
                    viewHolder.itemView.getLocationOnScreen(top_int);
                    // Distance from the cell top to the middle of the screen. For a screen 2000
                    // high and a top at 700, the offset is |1000 - 700| = 300.
                    int offset = Math.abs(screen_height / 2 - top_int[1]);
                    if (min_offset == -1 || offset < min_offset) {//当前项，更靠近中间
                        result_position = i;//记录 是哪一项
                        min_offset = offset;
                    }
                }
            }
        }
        LogerUtil.e("@@@@结果是:" + result_position);
        boolean has_video = false;
        if (result_position < 0) {
            has_video = false;
        } else {
            has_video = true;
        }
        checkHasVideoAndPlay(adapter, result_position, has_video, recyclerView);
    }

    /**
     * 检查view 是否显示完整了
     *
     * @param view
     * @param recyclerView
     */
    public boolean check_is_show_all(View view, RecyclerView recyclerView) {
        // The same visible-share calculation as in check_first_2play. Only exactly 100f counts as
        // shown in full.
        float percet = 0;
        int[] top_int = new int[2];
        int[] top_recy = new int[2];
        view.getLocationOnScreen(top_int);
        recyclerView.getLocationOnScreen(top_recy);
        int y = top_int[1] - top_recy[1];
        if (y < 0) {
            percet = (view.getHeight() + y) * 100f / view.getHeight();
        } else if (view.getHeight() + y < recyclerView.getHeight()) {
            percet = 100f;
        } else {
            percet = (recyclerView.getHeight() - y) * 100f / view.getHeight();
        }
        if (percet == 100f) {
            return true;
        }
        return false;
    }

    /**
     * 子项附着到窗口时,若是完整显示的视频且本页还没播放过,就播放
     *
     * @param recyclerView
     * @param position
     */
    private void checkOnAttached2Play(RecyclerView recyclerView, ItemAdapter adapter, int position) {
        // Attach-triggered playback runs once until first_played is cleared again.
        if (first_played) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        if (adapter == null || adapter.getData().size() == 0) {
            return;
        }
        // Positions from getPosition can be -1 or past the data, for example the load-more footer.
        if (position < 0 || position > adapter.getData().size() - 1) {
            return;
        }
        if (!(adapter.getData().get(position).isVideo())) {
            return;
        }
        // Returns null when the cell has no laid-out holder at this layout position.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder == null) {
            return;
        }
        float percet = 0;
        int[] top_int = new int[2];
        int[] top_recy = new int[2];
        viewHolder.itemView.getLocationOnScreen(top_int);
        recyclerView.getLocationOnScreen(top_recy);
        int y = top_int[1] - top_recy[1];
        if (y < 0) {
            percet = (viewHolder.itemView.getHeight() + y) * 100f / viewHolder.itemView.getHeight();
        } else if (viewHolder.itemView.getHeight() + y < recyclerView.getHeight()) {
            percet = 100f;
        } else {
            percet = (recyclerView.getHeight() - y) * 100f / viewHolder.itemView.getHeight();
        }
        // The cell must be fully inside the list, with the same share formula as
        // check_is_show_all.
        if (percet == 100f) {
            // Checked again, because several posted attach checks can run in the same frame.
            if (first_played) {
                return;
            }
            first_played = true;
            adapter.callPlay(recyclerView, position);
        }
    }

    /**
     * 判断滑动结束的位置，是否播放视频
     *
     * @param item_position
     * @param has_video
     * @param recyclerView
     */
    public void checkHasVideoAndPlay(ItemAdapter adapter, int item_position, boolean has_video, RecyclerView recyclerView) {
        if (adapter == null) {
            return;
        }
        // When no video is chosen, nothing is stopped, so a playing video keeps playing.
        if (has_video) {//中间的项，是视频
            adapter.callPlay(recyclerView, item_position);
        }
    }

    @Override
    public void onDestroyView() {
        LogerUtil.e("fragment----onDestroyView");
        super.onDestroyView();
        // Stops the video while the list and its holders still exist.
        stopPlay();
        View v = getView();
        if (v != null) {
            // The root view is taken out of its parent if it still has one.
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        }
    }

    /**
     * Holds the bound list views and the adapter that onViewCreated creates.
     */
    static class ViewHolder {
        @BindView(R.id.fnml_recycel)
        RecyclerView fnml_recycel;
        @BindView(R.id.fnml_swipe)
        SwipeRefreshLayout fnml_swipe;
        ItemAdapter adapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives a card click together with the holder's absolute adapter position.
     */
    public interface CallBack {
        void click(HomeItemBean item, int absoluteAdapterPosition);
    }

    /**
     * A multi-type adapter: each HomeItemBean's item type picks one of four layouts (0 text, 1
     * image, 2 video, 3 list), and all of them share one Holder class. play_position is the layout
     * position of the cell whose video plays, or -1 for none.
     */
    public class ItemAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, ItemAdapter.Holder> {
        int play_position = -1;
        Context context;
        CallBack callBack;

        public ItemAdapter(Context context, List<HomeItemBean> data, CallBack callBack) {
            super(data);
            this.context = context;
            this.callBack = callBack;


            this.addItemType(0, R.layout.item_new_home_item_txt_layout);
            this.addItemType(1, R.layout.item_new_home_item_img_layout);
            this.addItemType(2, R.layout.item_new_home_item_video_layout);
            this.addItemType(3, R.layout.item_new_home_item_list_layout);
        }

        /**
         * The old play_position would point at a new item once the data is replaced, so the video
         * is stopped first.
         */
        @Override
        public void setNewData(List<HomeItemBean> data) {
            stop_now_play(getRecyclerView());
            set_play_position_none();
            super.setNewData(data);

        }

        public boolean is_play_video() {
            return play_position > -1;
        }

        /**
         * Also clears the fragment's first_played, so the next fully visible attached video may
         * autoplay.
         */
        public void set_play_position_none() {
            this.play_position = -1;
            first_played = false;
        }

        @Override
        protected void convert(Holder helper, HomeItemBean item) {


            // Items whose user id is "0" open their jump target through JumpClick. All others go
            // to the fragment's CallBack.
            if ("0".equals(item.getUser_id())) {
                helper.convertView.setOnClickListener(new JumpClick(context, item.getTitle(), item.getJump()));
            } else {
                helper.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            callBack.click(item, helper.getAbsoluteAdapterPosition());
                        }
                    }
                });
            }
            // Text card: for user id "0" the author bar is INVISIBLE and keeps its space, unlike
            // the GONE used by the image and video cards.
            if (item.getItemType() == 0) {
                if ("0".equals(item.getUser_id())) {
                    helper.inhi_bottom_bd.setVisibility(View.INVISIBLE);
                } else {
                    helper.inhi_bottom_bd.setVisibility(View.VISIBLE);
                }
                set_background(helper.inhi_body, helper.inhi_text,  item.getBackgroundColor());
                helper.inhi_text.setText(item.getTitle());
                show_header(item.getAvatar(), helper.inhi_header);
                helper.inhi_name.setText(item.getUsername());
            } else if (item.getItemType() == 1) {
                if ("0".equals(item.getUser_id())) {
                    helper.inhi_bottom_bd.setVisibility(View.GONE);
                } else {
                    helper.inhi_bottom_bd.setVisibility(View.VISIBLE);
                }
                // The header and name open the author's home page. The cast requires the host
                // activity to be a BaseFragmentActivity.
                helper.inhi_header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseFragmentActivity) getActivity()).start_2_user_home(item.getUser_id());
                    }
                });
                helper.inhi_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseFragmentActivity) getActivity()).start_2_user_home(item.getUser_id());
                    }
                });
                show_header(item.getAvatar(), helper.inhi_header);
                helper.inhi_name.setText(item.getUsername());
                if (StringCheck.isEmptyString(item.getTitle())) {
                    helper.inhi_text.setText("");
                    helper.inhi_text.setVisibility(View.GONE);

                } else {
                    helper.inhi_text.setText(item.getTitle());
                    helper.inhi_text.setVisibility(View.VISIBLE);

                }
                if (item.getIsHot() == 1) {//热门
                    helper.inhi_hot.setVisibility(View.VISIBLE);
                } else {
                    helper.inhi_hot.setVisibility(View.GONE);
                }
                // The integral count is formatted by CountHelper, and GuoZiCallBack refreshes it
                // after a reward.
                helper.inhi_number.setText(CountHelper.getCountNumber(item.getIntegral()));
                if (item.getIsReward() == 1) {//已经赞过
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zaned);
                } else {
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zan);

                }
                // A tap opens show_guozi with false and a long press opens it with true. Each
                // passes a GuoZiCallBack bound to this holder and item.
                helper.inhi_zan_bd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseFragmentActivity) getActivity()).show_guozi(item.getUser_id(), item.getId(), 0, false, new GuoZiCallBack(helper, item));
                    }
                });
                helper.inhi_zan_bd.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ((BaseFragmentActivity) getActivity()).show_guozi(item.getUser_id(), item.getId(), 0, true, new GuoZiCallBack(helper, item));
                        return true;
                    }
                });
                // Without images, the picture is hidden and binding ends here, so the height
                // listener below is not added.
                if (item.getImages() == null || item.getImages().size() == 0) {
                    helper.inhi_img.setVisibility(View.GONE);
                    return;
                }
                helper.inhi_img.setVisibility(View.VISIBLE);
                show_round_img(item.getImages().get(0), helper.inhi_img);
                // Runs once after the next layout, then removes itself. It sets the image height
                // to its measured width times item.getScale(). For example, a width of 500 and a
                // scale of 1.2 give a height of 600.
                helper.convertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        helper.convertView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int h = (int) (helper.inhi_img.getMeasuredWidth() * item.getScale());
                        helper.inhi_img.getLayoutParams().height = h;
                        helper.inhi_img.requestLayout();
                    }
                });
            } else if (item.getItemType() == 2) {
                if ("0".equals(item.getUser_id())) {
                    helper.inhi_bottom_bd.setVisibility(View.GONE);
                } else {
                    helper.inhi_bottom_bd.setVisibility(View.VISIBLE);
                }
                helper.inhi_header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseFragmentActivity) getActivity()).start_2_user_home(item.getUser_id());
                    }
                });
                helper.inhi_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseFragmentActivity) getActivity()).start_2_user_home(item.getUser_id());
                    }
                });
                show_header(item.getAvatar(), helper.inhi_header);
                helper.inhi_name.setText(item.getUsername());
                if (StringCheck.isEmptyString(item.getTitle())) {
                    helper.inhi_text.setText("");
                    helper.inhi_text.setVisibility(View.GONE);

                } else {
                    helper.inhi_text.setText(item.getTitle());
                    helper.inhi_text.setVisibility(View.VISIBLE);

                }
                if (item.getIsHot() == 1) {//热门
                    helper.inhi_hot.setVisibility(View.VISIBLE);
                } else {
                    helper.inhi_hot.setVisibility(View.GONE);
                }
                helper.inhi_number.setText(CountHelper.getCountNumber(item.getIntegral()));
                if (item.getIsReward() == 1) {//已经赞过
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zaned);
                } else {
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zan);

                }
                helper.inhi_zan_bd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseFragmentActivity) getActivity()).show_guozi(item.getUser_id(), item.getId(), 0, false, new GuoZiCallBack(helper, item));
                    }
                });
                helper.inhi_zan_bd.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ((BaseFragmentActivity) getActivity()).show_guozi(item.getUser_id(), item.getId(), 0, true, new GuoZiCallBack(helper, item));
                        return true;
                    }
                });

                // The original duration text is kept in the tag, so stopping playback can restore
                // it after the countdown has overwritten the text.
                helper.inhi_time.setTag(item.getDuration());
                helper.inhi_time.setText(item.getDuration());
                if (StringCheck.isEmptyString(item.getVideo())) {
                    helper.inhi_video.setVisibility(View.GONE);
                } else {
                    helper.inhi_video.setVisibility(View.VISIBLE);
                    show_round_img(item.getCover(), helper.inhi_video_img);
                    // Same one-shot resize as the image card, also handing the player the computed
                    // height through setReal_height.
                    helper.convertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            helper.convertView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int h = (int) (helper.inhi_video.getMeasuredWidth() * item.getScale());
                            helper.inhi_video.getLayoutParams().height = h;
                            helper.inhi_video.requestLayout();
                            helper.inhi_video_view.setReal_height(h);
                            helper.inhi_video_view.getLayoutParams().height = h;
                            helper.inhi_video_view.requestLayout();
                        }
                    });
                    // Tapping the cell that is already playing opens it through the callback.
                    // Tapping any other video cell stops the current one and plays this one. Both
                    // compare layout positions, as play_position does.
                    helper.inhi_video_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (play_position == helper.getLayoutPosition()) {
                                callBack.click(item, helper.getAbsoluteAdapterPosition());
                                return;
                            }
                            stop_now_play(getRecyclerView());
                            play(helper, helper.getLayoutPosition());
                        }
                    });
                }
            } else if (item.getItemType() == 3) {
            }
        }

        /**
         * 暂停或恢复当前播放的视频
         *
         * @param recyclerView
         * @param pause
         */
        public synchronized void pause_replay(RecyclerView recyclerView, boolean pause) {
            // Does nothing when nothing plays, or when the playing cell has no bound holder at its
            // layout position.
            if (recyclerView == null) {
                return;
            }
            if (play_position == -1) {
                return;
            }
            if (recyclerView.findViewHolderForLayoutPosition(play_position) == null) {
                return;
            }
            Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(play_position);
            if (holder == null || holder.inhi_video_view == null) {
                return;
            }
            // Pausing keeps play_position, so a later call with pause=false can resume the same
            // cell.
            if (pause) {
                holder.inhi_video_view.onPause();
            } else {
                holder.inhi_video_view.onResume();
            }
        }

        /**
         * 停止当前视频，并且恢复状态
         *
         * @param recyclerView
         * @param view
         */
        public void stop_now_play(RecyclerView recyclerView, View view) {
            // Resets the playing cell to its duration text, cover and play icon, and stops it.
            // play_position is cleared only when that holder and its player exist.
            Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(play_position);
            if (holder == null || holder.inhi_video_view == null) {
                return;
            }
            holder.inhi_time.setText((String) holder.inhi_time.getTag());
            holder.inhi_video_img.setVisibility(View.VISIBLE);
            holder.inhi_video_play.setVisibility(View.VISIBLE);
            holder.inhi_video_view.stop4inList();
            play_position = -1;
        }

        /**
         * 停止当前视频，并且恢复状态
         *
         * @param recyclerView
         */
        public synchronized void stop_now_play(RecyclerView recyclerView) {
            // Resets the playing cell to its original duration, cover and play icon, then stops
            // the player.
            if (play_position == -1) {
                return;
            }
            // If the playing cell has no bound holder, play_position stays as it is.
            if (recyclerView.findViewHolderForLayoutPosition(play_position) == null) {
                return;
            }
            Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(play_position);
            if (holder != null && holder.inhi_video_view != null) {
                holder.inhi_time.setText((String) holder.inhi_time.getTag());
                holder.inhi_video_img.setVisibility(View.VISIBLE);
                holder.inhi_video_play.setVisibility(View.VISIBLE);
                holder.inhi_video_view.stop4inList();
            }
            play_position = -1;

        }

        /**
         * 根据position 停止指定的视频
         *
         * @param recyclerView
         * @param position
         */
        public synchronized void callStopPlay(RecyclerView recyclerView, int position) {
            // A position of -1 means the cell that is currently playing.
            if (position == -1) {
                stop_now_play(recyclerView);
                return;
            }
            if (position >= getData().size() || position < 0) {
                return;
            }
            if (getData().get(position) == null) {
                return;
            }
            if (recyclerView.findViewHolderForLayoutPosition(position) == null) {
                return;
            }
            // Cells without a video url have nothing to stop.
            if (StringCheck.isEmptyString(getData().get(position).getVideo())) {
                return;
            }

            Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(position);
            if (holder != null && holder.inhi_video_view != null) {
                // Acts only on a player that is still playing. Unlike stop_now_play, it hides the
                // player view instead of reshowing the cover.
                if (holder.inhi_video_view.isPlaying()) {
                    holder.inhi_time.setText((String) holder.inhi_time.getTag());
                    holder.inhi_video_view.setVisibility(View.INVISIBLE);
                    holder.inhi_video_play.setVisibility(View.VISIBLE);
                    holder.inhi_video_view.stop4inList();
                    if (position == play_position) {
                        play_position = -1;
                    }
                }

            }
        }

        /**
         * 播放指定位置的视频
         *
         * @param recyclerView
         * @param position     ，需要播放位置,
         */
        public synchronized void callPlay(RecyclerView recyclerView, int position) {
            // The cell must be laid out at this layout position.
            if (recyclerView.findViewHolderForLayoutPosition(position) == null) {
                return;
            }
            Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(position);
            // A GONE video frame means the item has no video url.
            if (holder.inhi_video == null || holder.inhi_video.getVisibility() == View.GONE) {
                return;
            }
            // The same cell is already playing.
            if (play_position == position && holder.inhi_video_view.isPlaying()) {
                return;
            }
            // Another cell is playing and is stopped before this one starts.
            if (play_position != position && play_position != -1) {
                callStopPlay(recyclerView, play_position);
            }
            play(holder, position);

        }

        private void play(Holder holder, int position) {
            // Each start resets the player, then applies rounded corners, no on-screen controls
            // and muted sound.
            holder.inhi_video_view.resetPlayer();
            holder.inhi_video_view.set_play_radius_bg(ScreenUtils.dip2px(context, RADIUS));
            holder.inhi_video_view.setNoCtrl();
            holder.inhi_video_view.setMute();
            //设置滑块进度改变监听
            holder.inhi_video_view.setProgressTextListener(new SuperPlayerViewV3.ProgressTextListener() {
                @Override
                public void progress(int curr_pro, int duration) {
                    // Shows the remaining seconds. For a duration of 15000 ms and progress 4000
                    // ms, 11 is passed to StringCheck.transfom.
                    holder.inhi_time.setText(StringCheck.transfom((duration - curr_pro) / 1000));
                }
            });
            SuperPlayerModel model = new SuperPlayerModel();
            model.url = getData().get(position).getVideo();
            holder.inhi_video_view.setPlayStateBack(new SuperPlayerViewV3.PlayStateBack() {
                @Override
                public void state(boolean is_start) {

                }

                // When the video ends, play restarts it at the same position, so the clip loops
                // until it is stopped.
                @Override
                public void end_play() {
                    play(holder, position);

                }

            });
            holder.inhi_video_view.playWithModel(model);
            // Recorded after playback starts. pause_replay, stop_now_play and callStopPlay look
            // the cell up by this value.
            play_position = position;
            holder.inhi_video_view.setVisibility(View.VISIBLE);
            holder.inhi_video_play.setVisibility(View.GONE);
        }

        /**
         * One holder class for all four card layouts. Fields whose id is missing from the inflated
         * layout stay null, through the optional lookups in the binding class.
         */
        public class Holder extends BaseViewHolder {
            @BindView(R.id.inhi_body)
            LinearLayout inhi_body;
            @BindView(R.id.inhi_img)
            ImageView inhi_img;
            @BindView(R.id.inhi_video)
            FrameLayout inhi_video;
            @BindView(R.id.inhi_video_click)
            View inhi_video_click;
            @BindView(R.id.inhi_video_img)
            ImageView inhi_video_img;
            @BindView(R.id.inhi_video_play)
            ImageView inhi_video_play;
            @BindView(R.id.inhi_video_view)
            SuperPlayerViewV3 inhi_video_view;
            @BindView(R.id.inhi_hot)
            ImageView inhi_hot;
            @BindView(R.id.inhi_time)
            TextView inhi_time;
            @BindView(R.id.inhi_text)
            TextView inhi_text;
            @BindView(R.id.inhi_zan_bd)
            LinearLayout inhi_zan_bd;
            @BindView(R.id.inhi_number)
            TextView inhi_number;
            @BindView(R.id.inhi_zan)
            ImageView inhi_zan;
            @BindView(R.id.inhi_header)
            CircleImageView inhi_header;
            @BindView(R.id.inhi_name)
            TextView inhi_name;
            @BindView(R.id.inhi_bottom_bd)
            RelativeLayout inhi_bottom_bd;
            @BindView(R.id.inhi_more_user)
            RelativeLayout inhi_more_user;
            @BindView(R.id.inhi_list)
            RecyclerView inhi_list;

            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
    /**
     * Updates one card after the reward dialog reports success. get and cancel leave the card
     * unchanged.
     */
    public class GuoZiCallBack implements GuoZiDialog.CallBack {
        private final ItemAdapter.Holder helper;
        private final HomeItemBean item;

        public GuoZiCallBack(ItemAdapter.Holder helper, HomeItemBean item) {

            this.helper = helper;
            this.item = item;
        }

        /**
         * Marks the item as rewarded and adds the given number to its integral, then refreshes the
         * count. For example, 120 plus 5 shows as 125, formatted by CountHelper.
         */
        @Override
        public void ok(int number) {
            helper.inhi_zan.setImageResource(R.mipmap.ic_new_zaned);
            item.setIsReward(1);
            item.setIntegral(item.getIntegral() + number);
            helper.inhi_number.setText(CountHelper.getCountNumber(item.getIntegral()));
        }

        @Override
        public void get() {

        }

        @Override
        public void cancel() {
        }
    }
}
