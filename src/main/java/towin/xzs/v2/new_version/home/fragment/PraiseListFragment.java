/*
 * Shows a paged, two-column staggered feed of text, image and video posts loaded through the
 * presenter, and autoplays at most one muted inline video at a time. onViewCreated wires the
 * pull-to-refresh, load-more, scroll and child attach/detach listeners. Their callbacks run
 * load_info, which feeds setinfo2list and set2list, or the check…2Play methods, which pick a fully
 * visible video and hand it to the adapter's callPlay. The adapter's play_position and the
 * fragment's first_played flag hold the shared playback state: play sets the position, while
 * stopPlay and new data clear both. Visibility changes and pause/resume stop, pause or restart
 * playback.
 */
package towin.xzs.v2.new_version.home.fragment;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.dialog.GuoZiDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.bean.HomeItemBean;
import towin.xzs.v2.new_version.bean.result.HomeItemResult;
import towin.xzs.v2.new_version.detial.DetialActivity2;
import towin.xzs.v2.new_version.home.MyPraiseActivity;
import towin.xzs.v2.new_version.videolist.VideoListActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class PraiseListFragment extends Fragment {

    /**
     * Corner radius in dp, converted with dip2px for image corners, the rounded text backgrounds
     * and the player's frame; at density 3 it becomes about 24 px.
     */
    private static final int RADIUS = 8;

    /**
     * Replaced by a new PresenterImpl on every load_info call.
     */
    private Presenter presenter;
    /**
     * Set in onViewCreated. It also carries the feed adapter, so every listener reaches the list,
     * the refresh layout and the adapter through this one field.
     */
    private PraiseListFragment.ViewHolder holder;


    /**
     * The arguments bundle is empty; the feed takes no parameters.
     */
    public static PraiseListFragment getInstance() {
        PraiseListFragment fragment = new PraiseListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The target is null because LayoutTransition sets each animator's target to the child being
     * animated. For example, appearing children slide from 500 px below to their place in 280 ms.
     */
    private ObjectAnimator getChildObjectAnimatorY(float start_y, float end_y) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "translationY", start_y, end_y);
        animator.setDuration(280);
        return animator;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the inflated layout's own layout_* attributes are not applied and the
        // view is not attached here; the fragment manager adds it.
        return inflater.inflate(R.layout.fragment_new_main_list_layout,null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        holder = new PraiseListFragment.ViewHolder(view);
        // Two vertical columns. The check…2Play methods size their per-span position arrays to 2
        // to match this span count.
        RecyclerView.LayoutManager manager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        holder.fnml_recycel.setLayoutManager(manager);
        holder.fnml_swipe.setColorSchemeColors(getResources().getColor(R.color.text_color_green));
        // Pull-to-refresh reloads page 1 with flush set, which clears first_played so the
        // attach-autoplay can run again for the new list.
        holder. fnml_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load_info(false,true);
            }
        });
        LayoutTransition transition = new LayoutTransition();
        transition.setAnimator(LayoutTransition.APPEARING, getChildObjectAnimatorY(500f, 0f));
        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, getChildObjectAnimatorY(500f, 0f));
        holder.fnml_swipe.setLayoutTransition(transition);
        // The adapter starts empty and is filled by call_load or a refresh. A tap opens a screen
        // chosen by the item's kind: videos go to the video list, image posts to the detail
        // screen, and text posts to its text mode. An item of none of these kinds does nothing.
        holder.adapter = new ItemAdapter(getContext(), new ArrayList<HomeItemBean>(), new CallBack() {
            @Override
            public void click(HomeItemBean item,int p) {
                if (item.isVideo()){
                    VideoListActivity.start(getContext(),item.getId());
                }else if (item.isImages()){
                    DetialActivity2.start(getContext(),item.getId());
                }else if (item.isText()){
                    DetialActivity2.start_by_txt(getContext(),item.getId());
                }
            }
        });
        holder.adapter.setLoadMoreView(new DefultLoadMoreView());
        // is_end and loading keep load-more from firing after the last page or while a request is
        // still running.
        holder.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!is_end && !loading) {
                    load_info(true, false);
                }
            }
        },holder.fnml_recycel);
        // Keeps up to 12 off-screen item views in the cache, so short scrolls back show them again
        // without calling convert.
        holder.fnml_recycel.setItemViewCacheSize(12);
        holder.fnml_recycel.setDrawingCacheEnabled(true);
        holder.fnml_recycel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        holder.fnml_recycel.setAdapter(holder.adapter);
        holder.fnml_recycel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay is chosen again only once scrolling stops, not on every scroll step, so
                // the screen positions read in checkScroll2Play are settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkScroll2Play(holder.adapter, recyclerView, (StaggeredGridLayoutManager) manager);
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        holder.fnml_recycel.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Only the page the user can see autoplays, and playback that is already running
                // is never replaced from here.
                if (!getUserVisibleHint())return;
                if (holder.adapter.is_play_video()){
                    //It is already playing internally. Exit!
                    return;
                }
                // Posting defers the check until the attached child has been laid out, so its
                // screen location and height are valid.
                holder.fnml_recycel.post(new Runnable() {
                    @Override
                    public void run() {
                        checkOnAttached2Play(holder.fnml_recycel,holder.adapter,manager.getPosition(view));
                    }
                });
            }
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A child leaving the window stops its player if it is playing. getPosition can
                // return NO_POSITION for a removed view; callStopPlay then stops whatever sits at
                // play_position.
                holder.adapter.callStopPlay(holder.fnml_recycel,
                                            manager.getPosition(view));
            }
        });
    }

    /**
     * loading blocks overlapping requests. is_end records that the last page returned fewer than 5
     * items. page is the 1-based page last requested.
     */
    boolean loading = false;
    boolean is_end = false;
    int page = 1;

    /**
     * Public entry point for the first load: it asks for page 1 and replaces the list, without the
     * flush flag.
     */
    public void call_load(){
        load_info(false,false);
    }

    /**
     * loading is cleared when the request ends in success or error. Every request must therefore
     * end before another load can start.
     */
    private void load_info(boolean more, boolean flush){
        // A call made while a request is pending is dropped, not queued. Example: page is 3 after
        // two load-mores; a refresh sets it back to 1, while another load-more would ask for 4.
        if (loading)return;
        loading = true;
        if (!more)page = 1;
        else page++;
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                // Only responses tagged with this fragment's request source are applied.
                if (from.equals(Constants.FROM.WORKS_MY_PRAISE)){
                    setinfo2list(holder, result, more, flush);
                }
            }

            @Override
            public void error(String from, String error) {
                if (from.equals(Constants.FROM.WORKS_MY_PRAISE)){
                    // A failed load-more steps the page back and shows the retry row. Another
                    // failed request is handled like an empty response, so the spinner stops.
                    if (more){
                        loading = false;
                        page--;
                        holder.adapter.loadMoreFail();
                        return;
                    }
                    setinfo2list(holder,null, more, flush);
                }
            }

            @Override
            public void end(String from) {

            }
        },getContext());
        // The page number is sent as a string. The response arrives through the HttpView callbacks
        // above, not as a return value.
        presenter.works_my_praise(String.valueOf(page));
    }

    private void setinfo2list(PraiseListFragment.ViewHolder holder, String result, boolean more, boolean flush) {
        // The spinner is stopped and loading is cleared before parsing, so even an unreadable
        // response lets the next request start.
        if (holder.fnml_swipe != null) holder.fnml_swipe.setRefreshing(false);
        loading = false;
        if (StringCheck.isEmptyString(result)){
            set2list(holder,null,more, flush);
            return;
        }
        HomeItemResult data = GsonParse.parseJson(result, HomeItemResult.class);
        // Anything other than a parsed body with code 200 is treated as an empty page. On a
        // refresh this replaces the list with an empty one and ends load-more.
        if (data == null || 200 != data.getCode()){
            set2list(holder,null,more, flush);
            return;
        }
        set2list(holder,data.getData(),more, flush);
    }

    private void set2list(PraiseListFragment.ViewHolder holder, List<HomeItemBean> data, boolean more, boolean flush) {
        if (holder.adapter == null){
            return;
        }
        // Null and empty lists are turned into one empty list, so the adapter calls and the end
        // check below need no null case.
        if (data == null || data.size() == 0){
            data = new ArrayList<>();
        }
        PraiseListFragment.ItemAdapter adapter = holder.adapter;
        // A load-more appends the items and finishes the load-more row. Any other load replaces
        // the data; setNewData then also stops playback and clears play_position.
        if (more){
            adapter.addData(data);
            adapter.loadMoreComplete();
        }else{
            if (flush){
                first_played = false;
            }
            adapter.setNewData(data);
            holder.fnml_recycel.setVisibility(View.VISIBLE);
        }
        // Fewer than 5 items means no further page is expected. A page of 4 ends paging and
        // disables load-more, while a page of 5 or more keeps it on. A final page of exactly 5
        // therefore allows one more request, which comes back shorter and ends paging.
        if (data.size() == 0 || data.size() < 5){
            is_end = true;
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }else{
            is_end = false;
            adapter.setEnableLoadMore(true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A page the user cannot see does nothing on resume. When it becomes visible,
        // setUserVisibleHint starts playback instead.
        if (!getUserVisibleHint())return;
        LogerUtil.e("fragment----onResume");
        if (holder ==  null)return;
        if (holder.fnml_recycel == null)return;
        ItemAdapter adapter = holder.adapter;
        // A video paused in onPause resumes in place; with nothing playing, autoplay picks a video
        // anew.
        if (adapter.is_play_video()){
            adapter.pause_replay(holder.fnml_recycel,false);
        }else{
            startAuto();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (holder ==  null)return;
        if (holder.fnml_recycel == null)return;
        ItemAdapter adapter = holder.adapter;
        // Only pauses the player. play_position is kept, so onResume can resume the same player.
        if (adapter.is_play_video()){
            adapter.pause_replay(holder.fnml_recycel,true);
        }
    }

    /**
     * Posted so the check runs after the pending layout pass. holder is rebuilt from the root view
     * when it is missing.
     */
    private void startAuto(){
        if (holder ==  null){
            if (getView() == null)return;
            holder = new PraiseListFragment.ViewHolder(getView());
        }
        if (holder.fnml_recycel == null)return;
        holder.fnml_recycel.post(new Runnable() {
            @Override
            public void run() {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) holder.fnml_recycel.getLayoutManager();
                check_first_2play(holder.adapter, holder.fnml_recycel,manager);
            }
        });
    }

    /**
     * Stops the current player and forgets its position. This also clears first_played, so the
     * next attach can autoplay again.
     */
    private void stopPlay(){
        if (holder ==  null) {
            if (getView() == null)return;
            holder = new PraiseListFragment.ViewHolder(getView());
        }
        if (holder.fnml_recycel == null)return;
        ItemAdapter adapter = holder.adapter;
        adapter.stop_now_play(holder.fnml_recycel);
        adapter.set_play_position_none();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogerUtil.e("fragment----setUserVisibleHint----"+isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // startAuto needs an attached fragment. Before attachment the visible case is skipped, and
        // onResume, which also checks the hint, starts playback later.
        if (!isVisibleToUser){
            //不可见时停止播放，并重置播放位置
            stopPlay();
        }else if (isAdded()){
            //可见时要查看可播放的位置，播放
            startAuto();
        }
    }

    /**
     * True once checkOnAttached2Play has started a video. It blocks further attach-triggered
     * autoplay until set_play_position_none or a flushed refresh clears it.
     */
    boolean first_played = false;

    public void show_round_img(String url, ImageView image){
        // With an empty url any earlier load is cleared, so a recycled ImageView does not keep its
        // previous picture.
        if (StringCheck.isEmptyString(url)){
            Glide.with(this).clear(image);
            image.setImageDrawable(null);
            return;
        }
        // Errors, loading and null urls all show a transparent drawable. The memory cache is
        // skipped and only the source data is cached on disk, so each bind decodes the image
        // again.
        RequestOptions mRequestOptions = new RequestOptions()
                //圆角大小
                .transform(new RoundedCorners(ScreenUtils.dip2px(getContext(),RADIUS)))
                .error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true);
        mRequestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(this)
                .load(url)
                .apply(mRequestOptions)
                .into(image);
    }

    /**
     * Used when an item's aspect ratio is unknown. Frame 0 of the video url is decoded as a bitmap
     * and its height/width ratio is stored in the item. If the holder still shows that item, the
     * video frame and player are resized and runnable is called. Example: a 720×1280 frame gives
     * scale 1.78, and at a measured width of 500 px the height becomes 888 px. An empty url loads
     * nothing and leaves scale as it was.
     */
    public void show_video_img(String url, ItemAdapter.Holder holder, HomeItemBean item, Runnable runnable){
        if (StringCheck.isEmptyString(url))return;
        Glide.with(this)
                .asBitmap()
                .apply(new RequestOptions()
                        .transform(new RoundedCorners(ScreenUtils.dip2px(getContext(),RADIUS)))
                        .frame(0))
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        item.setScale(resource.getHeight() * 1f / resource.getWidth());
                        // The holder may have been recycled for another item while decoding. The
                        // scale is still saved on the item, but the views are changed only if the
                        // holder's position still maps to this same object.
                        List<HomeItemBean> data = PraiseListFragment.this.holder.adapter.getData();
                        int pos = holder.getAbsoluteAdapterPosition();
                        if (pos < 0 || pos >= data.size() || data.get(pos) != item) return;
                        int real_height = (int) (holder.inhi_video.getMeasuredWidth() * (item.getScale()));
                        holder.inhi_video_view.setReal_height(real_height);
                        holder.inhi_video_view.getLayoutParams().height = real_height;
                        holder.inhi_video_view.requestLayout();
                        holder.inhi_video.getLayoutParams().height = real_height;
                        holder.inhi_video.requestLayout();
                        // Here runnable is the adapter's notifyItemChanged. The item is rebound
                        // and, with scale now set, takes the cover-image branch.
                        runnable.run();
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }

    /**
     * The default avatar covers loading, a failed load and a null url.
     */
    public void show_header(String url,ImageView image){
        Glide.with(this)
                .load(url)
                .placeholder(R.mipmap.icon_header_defult)//显示加载中图片
                .error(R.mipmap.icon_header_defult)//加载失败图片
                .fallback(R.mipmap.icon_header_defult)//url为null时要显示的图片
                .into(image);
    }

    /**
     * Gives the view a rounded background in the given color. background must be a string
     * Color.parseColor accepts, such as #RRGGBB; an empty one leaves the drawable with no fill.
     */
    public void set_background(View bd, TextView text, String background){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ScreenUtils.dip2px(getContext(),RADIUS));
        if (!StringCheck.isEmptyString(background)) drawable.setColor(Color.parseColor(background));
        bd.setBackground(drawable);
    }

    /**
     * 始化开始的判断,必须是可见状态
     * @param adapter
     * @param recyclerView
     */
    private void check_first_2play(ItemAdapter adapter, RecyclerView recyclerView , StaggeredGridLayoutManager manager) {
        int start_index = 0;
        int end_index = 0;
        boolean canPlay = false;
        int[] firsts = new int[2];
        int[] lasts = new int[2];
        // Each array holds one position per span, with -1 where a span has no fully visible item.
        // The range starts at the smaller valid first position and ends at the larger valid last
        // one. Example: firsts {4, 3} and lasts {9, 10} give the range 3..10, and firsts {-1, 6}
        // give a start of 6.
        int[] first = manager.findFirstCompletelyVisibleItemPositions(firsts);
        int[] last = manager.findLastCompletelyVisibleItemPositions(lasts);
        if (first[0] > -1 && first[1] > -1){
            if (first[0] < first[1]){
                start_index = first[0];
            }else{
                start_index = first[1];
            }
        }else if (first[0] > -1){
            start_index = first[0];
        }else{
            start_index = first[1];
        }
        if (start_index < 0)start_index = 0;
        if (last[0] > -1 && last[1] > -1){
            if (last[0] > last[1]){
                end_index = last[0];
            }else{
                end_index = last[1];
            }
        }else if (last[0] > -1){
            end_index = last[0];
        }else{
            end_index = last[1];
        }
        // Clamped to the last index. With an empty list end_index becomes -1 and the loop does not
        // run, so canPlay stays false.
        if (end_index > adapter.getData().size()-1)end_index = adapter.getData().size()-1;
        for (int i = start_index;i <= end_index;i++){
            HomeItemBean itemBean = adapter.getData().get(i);
            if (!itemBean.isVideo()){
                continue;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(i);
            if (viewHolder == null || viewHolder.itemView == null)continue;
            float percent = 0f;
            int[] item_location = new int[2];
            int[] list_location = new int[2];
            viewHolder.itemView.getLocationOnScreen(item_location);
            recyclerView.getLocationOnScreen(list_location);
            // top is the item's offset inside the list, and the item counts only at exactly 100
            // percent. Example with list height 1000 and item height 400: top -100 gives 75, top
            // 50 gives 100, top 700 gives 75, and top 600 gives exactly 100.
            int top = item_location[1] - list_location[1];
            if (top < 0){
                //在最顶上
                percent = 100f*(viewHolder.itemView.getHeight() + top)/viewHolder.itemView.getHeight();
            }else{
                //在中间和最后
                if (viewHolder.itemView.getHeight()+top < recyclerView.getHeight()){
                    //最后还可以看到100%,如果最上看不到的需要加进去
                    percent = 100;
                }else{
                    //中间的
                    percent = 100f*(recyclerView.getHeight() - top)/viewHolder.itemView.getHeight();
                }
            }
            // The first fully visible video in layout order wins, and its index replaces
            // start_index as the position to play.
            canPlay = percent == 100f;
            if (canPlay){
                start_index = i;
                break;
            }
        }
        if (start_index < 0)canPlay = false;
        checkHasVideoAndPlay(adapter,start_index, canPlay,recyclerView);
    }

    private void checkScroll2Play(ItemAdapter adapter, RecyclerView recyclerView , StaggeredGridLayoutManager manager) {
        int start_index = 0;
        int end_index = 0;
        boolean canPlay = false;
        int[] firsts = new int[2];
        int[] lasts = new int[2];
        int[] first = manager.findFirstCompletelyVisibleItemPositions(firsts);
        int[] last = manager.findLastCompletelyVisibleItemPositions(lasts);
        if (first[0] > -1 && first[1] > -1){
            if (first[0] < first[1]){
                start_index = first[0];
            }else{
                start_index = first[1];
            }
        }else if (first[0] > -1){
            start_index = first[0];
        }else{
            start_index = first[1];
        }
        if (start_index < 0)start_index = 0;
        if (last[0] > -1 && last[1] > -1){
            if (last[0] > last[1]){
                end_index = last[0];
            }else{
                end_index = last[1];
            }
        }else if (last[0] > -1){
            end_index = last[0];
        }else{
            end_index = last[1];
        }
        if (end_index > adapter.getData().size()-1)end_index = adapter.getData().size()-1;

        // The distance is measured from the item's top on screen to the screen's vertical middle,
        // not from the item's center.
        int screen_height = ScreenUtils.getScreenHeight(getContext());
        int play_index = -1;
        int min_distance = 0;

        for (int i = start_index;i <= end_index;i++){
            HomeItemBean itemBean = adapter.getData().get(i);
            if (!itemBean.isVideo()){
                continue;
            }
            //默认取第一个视频
            if (play_index == -1){
                play_index = i;
            }
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
            if (holder == null || holder.itemView == null)continue;
            // Only fully visible videos take part in the distance race. If none is fully visible,
            // the first video in the range keeps play_index and still plays.
            canPlay = check_is_show_all(holder.itemView,recyclerView);
            //只有在完整显示的情况下才计算
            if (canPlay){
                final int[] location = new int[2];
                holder.itemView.getLocationOnScreen(location);
                int top = location[1];
                // Example: with a screen height of 2000 the middle is 1000. A video with top 300
                // scores 700 and one with top 900 scores 100, so the second one is played.
                int current = Math.abs(screen_height/2 - top);
                // 0 doubles as "nothing recorded yet", so the first fully visible video sets the
                // reference distance and becomes the current choice.
                if (min_distance == 0){
                    play_index = i;
                    min_distance = current;
                }
                if (current < min_distance){
                    //和屏幕的中间相比，距离较近的播放出来
                    play_index = i;
                    min_distance = current;
                }
            }
        }
        // play_index is -1 only when the range holds no video item; then nothing plays.
        canPlay = play_index >= 0;
        LogerUtil.e("@@@@结果是:"+play_index);
        checkHasVideoAndPlay(adapter,play_index, canPlay,recyclerView);
    }
    /**
     * @return true:the view is fully visible
     */
    public boolean check_is_show_all(View view, RecyclerView recyclerView) {
        float percent = 0f;
        int[] item_location = new int[2];
        int[] list_location = new int[2];
        view.getLocationOnScreen(item_location);
        recyclerView.getLocationOnScreen(list_location);
        int top = item_location[1] - list_location[1];
        if (top < 0){
            //在最顶上
            percent = 100f*(view.getHeight() + top)/view.getHeight();
        }else{
            //在中间和最后
            if (view.getHeight()+top < recyclerView.getHeight()){
                //最后还可以看到100%,如果最上看不到的需要加进去
                percent = 100;
            }else{
                //中间的
                percent = 100f*(recyclerView.getHeight() - top)/view.getHeight();
            }
        }
        return percent == 100f;
    }
    /**
     * 刚出现播放，就是已经显示完整的时候
     */
    private void checkOnAttached2Play(RecyclerView recyclerView, ItemAdapter adapter, int position) {
        // Runs at most once until first_played is cleared. position comes from the layout manager,
        // so it is checked against the data because it may be -1 or out of range.
        if (first_played)return;
        if (recyclerView == null)return;
        if (adapter == null || adapter.getData().size() == 0 || position < 0 || position > adapter.getData().size()-1)return;
        HomeItemBean itemBean = adapter.getData().get(position);
        if (!itemBean.isVideo()){
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);

        if (holder == null)return;
        float percent = 0f;
        int[] item_location = new int[2];
        int[] list_location = new int[2];
        holder.itemView.getLocationOnScreen(item_location);
        recyclerView.getLocationOnScreen(list_location);
        int top = item_location[1] - list_location[1];
        if (top < 0){
            //在最顶上
            percent = 100f*(holder.itemView.getHeight() + top)/holder.itemView.getHeight();
        }else{
            //在中间和最后
            if (holder.itemView.getHeight()+top < recyclerView.getHeight()){
                //最后还可以看到100%,如果最上看不到的需要加进去
                percent = 100;
            }else{
                //中间的
                percent = 100f*(recyclerView.getHeight() - top)/holder.itemView.getHeight();
            }
        }
        // Playback starts only when the newly attached video lies fully inside the list; a partly
        // shown one waits for the scroll-idle check.
        boolean canPlay = percent == 100f;
        if (canPlay){
            if (first_played)return;
            first_played = true;
            adapter.callPlay(recyclerView,position);
        }

    }

    /**
     * 满足播放条件时播放指定位置的视频
     * @param adapter 适配器
     * @param position 要播放的位置
     * @param can_play 是否到达可播放的条件
     * @param recyclerView 父控件
     */
    public void checkHasVideoAndPlay(ItemAdapter adapter, int position, boolean can_play, RecyclerView recyclerView) {
        // Both autoplay paths end here, and nothing happens unless the caller judged the position
        // playable.
        if (adapter == null)return;
        if (can_play){
            adapter.callPlay(recyclerView, position);
        }
    }

    /**
     * Holds the fragment's two bound views together with the adapter, so the listeners set up in
     * onViewCreated all share one reference.
     */
    static class ViewHolder{
        @BindView(R.id.fnml_recycel)
        RecyclerView fnml_recycel;
        @BindView(R.id.fnml_swipe)
        SwipeRefreshLayout fnml_swipe;

        ItemAdapter adapter;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Maps each item's type to a layout: 0 text, 1 image, 2 video and 3 list. It also keeps the
     * state of the single inline player it allows, tracked by play_position.
     */
    public class ItemAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, ItemAdapter.Holder> {
        Context context;
        CallBack callBack;
        public ItemAdapter(Context context, List<HomeItemBean> data, CallBack callBack) {
            super(data);
            this.context = context;
            this.callBack = callBack;
            addItemType(0, R.layout.item_new_home_item_txt_layout);
            addItemType(1, R.layout.item_new_home_item_img_layout);
            addItemType(2, R.layout.item_new_home_item_video_layout);
            addItemType(3, R.layout.item_new_home_item_list_layout);
        }

        /**
         * Old positions no longer match the new data, so playback is stopped and the play position
         * cleared before the list is replaced.
         */
        @Override
        public void setNewData(List<HomeItemBean> data) {
            stop_now_play(getRecyclerView());
            set_play_position_none();

            super.setNewData(data);
        }

        //当前播放的位置，-1表示没有在播放
        int play_position = -1;

        public boolean is_play_video(){
            return play_position > -1;
        }
        /**
         * Also clears the fragment's first_played, so resetting playback turns attach-autoplay
         * back on.
         */
        public void set_play_position_none(){
            play_position = -1;
            first_played = false;
        }
        /**
         * Pauses or resumes the player at play_position without changing it. It does nothing if no
         * position is set or that holder is not laid out.
         */
        public synchronized void pause_replay(RecyclerView inhi_list , boolean is_pause){
            if (inhi_list == null)return;
            if (play_position == -1)return;
            if (inhi_list.findViewHolderForLayoutPosition(play_position) == null)return;
            Holder holder = (Holder) inhi_list.findViewHolderForLayoutPosition(play_position);
            if (holder == null || holder.inhi_video_view == null)return;
            if (is_pause){
                holder.inhi_video_view.onPause();
            }else{
                holder.inhi_video_view.onResume();
            }
        }

        @Override
        protected void convert(@NonNull Holder helper, HomeItemBean item) {
            // Listeners are set again on every bind because holders are reused for other items.
            // The position passed is read at tap time, not at bind time.
            helper.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null){
                        callBack.click(item,helper.getAbsoluteAdapterPosition());
                    }
                }
            });
            if (item.getItemType() == 0){
                set_background(helper.inhi_body,helper.inhi_text,item.getBackgroundColor());
                helper.inhi_text.setText(item.getTitle());
                show_header(item.getAvatar(),helper.inhi_header);
                helper.inhi_name.setText(item.getUsername());
            }else if (item.getItemType() == 1){
                // Header and name taps open the poster's profile; the cast requires the host
                // activity to be a MyPraiseActivity.
                helper.inhi_header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MyPraiseActivity) getActivity()).start_2_user_home(item.getUser_id());
                    }
                });
                helper.inhi_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MyPraiseActivity) getActivity()).start_2_user_home(item.getUser_id());
                    }
                });
                show_header(item.getAvatar(),helper.inhi_header);
                helper.inhi_name.setText(item.getUsername());
                if (StringCheck.isEmptyString(item.getTitle())){
                    helper.inhi_text.setText("");
                    helper.inhi_text.setVisibility(View.GONE);
                }else{
                    helper.inhi_text.setText(item.getTitle());
                    helper.inhi_text.setVisibility(View.VISIBLE);
                }
                if (item.getIsHot() == 1){
                    helper.inhi_hot.setVisibility(View.VISIBLE);
                }else{
                    helper.inhi_hot.setVisibility(View.GONE);
                }
                helper.inhi_number.setText(CountHelper.getCountNumber(item.getIntegral()));
                if (item.getIsReward() == 1){
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zaned);
                }else{
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zan);
                }
                // A tap opens the reward dialog through the host BaseFragmentActivity, and a long
                // press calls it with the flag set to true. On success, GuoZiCallBack updates this
                // holder and item.
                helper.inhi_zan_bd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseFragmentActivity) getActivity()).
                                show_guozi(item.getUser_id(),item.getId(),0,false,
                                        new GuoZiCallBack(helper, item) );
                    }
                });
                helper.inhi_zan_bd.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ((BaseFragmentActivity) getActivity()).
                                show_guozi(item.getUser_id(),item.getId(),0,true,
                                        new GuoZiCallBack(helper, item) );
                        return true;
                    }
                });
                // Only the first image is shown. Its height is set once after layout to width ×
                // scale; for example, a measured width of 500 px and a scale of 1.5 give 750 px.
                // The listener removes itself, so it runs once per bind.
                if (item.getImages() != null && item.getImages().size() != 0){
                    helper.inhi_img.setVisibility(View.VISIBLE);
                    show_round_img(item.getImages().get(0),helper.inhi_img);
                    helper.convertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            helper.convertView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int real_height = (int) (helper.inhi_img.getMeasuredWidth() * item.getScale());
                            helper.inhi_img.getLayoutParams().height = real_height;
                            helper.inhi_img.requestLayout();
                        }
                    });
                }else{
                    helper.inhi_img.setVisibility(View.GONE);
                }
            }
            else if (item.getItemType() == 2){
                helper.inhi_header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MyPraiseActivity) getActivity()).start_2_user_home(item.getUser_id());
                    }
                });
                helper.inhi_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MyPraiseActivity) getActivity()).start_2_user_home(item.getUser_id());
                    }
                });
                show_header(item.getAvatar(),helper.inhi_header);
                helper.inhi_name.setText(item.getUsername());
                if (StringCheck.isEmptyString(item.getTitle())){
                    helper.inhi_text.setText("");
                    helper.inhi_text.setVisibility(View.GONE);
                }else{
                    helper.inhi_text.setText(item.getTitle());
                    helper.inhi_text.setVisibility(View.VISIBLE);
                }
                if (item.getIsHot() == 1){
                    helper.inhi_hot.setVisibility(View.VISIBLE);
                }else{
                    helper.inhi_hot.setVisibility(View.GONE);
                }
                helper.inhi_number.setText(CountHelper.getCountNumber(item.getIntegral()));
                if (item.getIsReward() == 1){
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zaned);
                }else{
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zan);
                }
                helper.inhi_zan_bd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseFragmentActivity) getActivity()).
                                show_guozi(item.getUser_id(),item.getId(),0,false,
                                        new GuoZiCallBack(helper, item));
                    }
                });
                helper.inhi_zan_bd.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ((BaseFragmentActivity) getActivity()).
                                show_guozi(item.getUser_id(),item.getId(),0,true,
                                        new GuoZiCallBack(helper, item));
                        return true;
                    }
                });
                // The duration text is kept in the tag so that, after the countdown has
                // overwritten the label, stop_now_play and callStopPlay can restore it.
                String duration = item.getDuration();
                helper.inhi_time.setTag(duration);
                helper.inhi_time.setText(duration);
                // Without a video url the frame is hidden and convert returns early, so the tap
                // listener below is not set on this bind.
                if (StringCheck.isEmptyString(item.getVideo())){
                    helper.inhi_video.setVisibility(View.GONE);
                    return;
                }else{
                    helper.inhi_video.setVisibility(View.VISIBLE);
                    // A scale of 0 means the ratio is unknown. The first frame is decoded to
                    // measure it, and the rebind that follows takes the else branch.
                    if (item.getScale() == 0f){
                        show_video_img(item.getVideo(), helper, item, new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(helper.getAbsoluteAdapterPosition());
                            }
                        });
                    }else{
                        show_round_img(item.getCover(), helper.inhi_video_img);
                        helper.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                //0的时候测量的时机未到，要重新测量
                                if (helper.inhi_video.getMeasuredWidth() == 0)return;
                                helper.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // Falls back to a square frame when scale is 0. For example, a
                                // width of 480 px and a scale of 0.75 give 360 px for both the
                                // frame and the player.
                                float scale = 1;
                                if (item.getScale() != 0){
                                    scale = item.getScale();
                                }
                                int real_height = (int) (helper.inhi_video.getMeasuredWidth() * (scale));
                                helper.inhi_video.getLayoutParams().height = real_height;
                                helper.inhi_video.requestLayout();
                                helper.inhi_video_view.setReal_height(real_height);
                                helper.inhi_video_view.getLayoutParams().height = real_height;
                                helper.inhi_video_view.requestLayout();
                            }
                        });
                    }
                }
                helper.inhi_video_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // play_position holds a layout position, so the comparison uses
                        // getLayoutPosition rather than the adapter position.
                        if (play_position ==  helper.getLayoutPosition()){
                            //第二次点击就是打开帖子
                            callBack.click(item,helper.getAbsoluteAdapterPosition());
                        }else{
                            //第一次点击就是播放
                            stop_now_play(getRecyclerView());
                            play(helper,helper.getLayoutPosition());
                        }
                    }
                });
            }
            else if (item.getItemType() == 3){
            }
        }

        /**
         * Unlike the one-argument form, this skips the -1 check and sets play_position to -1 after
         * stopping.
         */
        public void stop_now_play(RecyclerView inhi_list,View convertView){
            Holder holder = (Holder) inhi_list.findViewHolderForLayoutPosition(play_position);
            if (holder == null || holder.inhi_video_view == null)return;
            holder.inhi_time.setText((String) holder.inhi_time.getTag());
            holder.inhi_video_img.setVisibility(View.VISIBLE);
            holder.inhi_video_play.setVisibility(View.VISIBLE);
            holder.inhi_video_view.stop4inList();
            play_position = -1;
        }

        /**
         * Restores the duration, shows the cover and play icon, and stops the player, but leaves
         * play_position set. Callers clear it with set_play_position_none or overwrite it through
         * play.
         */
        public synchronized void stop_now_play(RecyclerView inhi_list){
            if (play_position == -1)return;
            if ( inhi_list.findViewHolderForLayoutPosition(play_position) == null)return;
            Holder holder = (Holder) inhi_list.findViewHolderForLayoutPosition(play_position);
            if (holder == null || holder.inhi_video_view == null)return;
            holder.inhi_time.setText((String) holder.inhi_time.getTag());
            holder.inhi_video_img.setVisibility(View.VISIBLE);
            holder.inhi_video_play.setVisibility(View.VISIBLE);
            holder.inhi_video_view.stop4inList();
        }

        public synchronized void callStopPlay(RecyclerView recyclerView, int position) {
            // NO_POSITION stands for a child whose position is unknown, so the current player is
            // stopped instead. For a real position, only an item with a video url whose player is
            // playing is stopped and hidden. In both cases play_position is left unchanged.
            if (position == RecyclerView.NO_POSITION){
                stop_now_play(recyclerView);
            }else{
                if (position >= getData().size() || position < 0)return;
                if (getData().get(position) == null)return;
                if (recyclerView.findViewHolderForLayoutPosition(position) == null)return;
                if (StringCheck.isEmptyString(getData().get(position).getVideo()))return;
                Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(position);
                if (holder == null || holder.inhi_video_view == null)return;
                if (holder.inhi_video_view.isPlaying()){
                    holder.inhi_time.setText((String) holder.inhi_time.getTag());
                    holder.inhi_video_view.setVisibility(View.INVISIBLE);
                    holder.inhi_video_play.setVisibility(View.VISIBLE);
                    holder.inhi_video_view.stop4inList();
                }
            }
        }

        /**
         * Skips items without a visible video frame and a position that is already playing. A
         * different playing position is stopped first, so at most one player runs.
         */
        public synchronized void callPlay(RecyclerView recyclerView, int position){
            if (recyclerView.findViewHolderForLayoutPosition(position) == null)return;
            Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(position);
            if (holder.inhi_video == null || holder.inhi_video.getVisibility() == View.GONE)return;
            if (this.play_position == position && holder.inhi_video_view.isPlaying())return;
            //position不一样先停止之前在播的，一样就直接播放
            if (this.play_position != position && this.play_position != -1){
                callStopPlay(recyclerView,this.play_position);
            }
            play(holder, position);
        }

        private void play(Holder helper, int position) {
            // Each start resets the player, applies the rounded frame, hides the controls and
            // mutes the sound before the new url is loaded.
            helper.inhi_video_view.resetPlayer();
            helper.inhi_video_view.set_play_radius_bg(ScreenUtils.dip2px(context,RADIUS));
            helper.inhi_video_view.setNoCtrl();
            helper.inhi_video_view.setMute();
            helper.inhi_video_view.setProgressTextListener(new SuperPlayerViewV3.ProgressTextListener() {
                @Override
                public void progress(int CurrentTimeMill, int totalDurationMill) {
                    // The label counts down whole seconds remaining. For example, a total of 30000
                    // ms with 12000 ms played passes 18 to StringCheck.transfom.
                    helper.inhi_time.setText(StringCheck.transfom((totalDurationMill - CurrentTimeMill)/1000));
                }
            });
            SuperPlayerModel model = new SuperPlayerModel();
            model.url = getData().get(position).getVideo();
            helper.inhi_video_view.setPlayStateBack(new SuperPlayerViewV3.PlayStateBack() {
                @Override
                public void end_play() {
                    // When playback ends, play is called again for the same holder and position,
                    // so the clip loops until it is stopped.
                    play(helper,position);
                }

                @Override
                public void state(boolean play) {

                }
            });
            helper.inhi_video_view.playWithModel(model);
            // Records the playing position, then swaps the play icon for the player view.
            play_position =  position;
            helper.inhi_video_view.setVisibility(View.VISIBLE);
            helper.inhi_video_play.setVisibility(View.GONE);
        }

        /**
         * Shared by all four item layouts. Fields whose id a layout lacks stay null, so convert
         * reads only the fields of the item's own type.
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
            @BindView(R.id.inhi_more_user)
            RelativeLayout inhi_more_user;
            @BindView(R.id.inhi_list)
            RecyclerView inhi_list;
            public Holder(View view) {
                super(view);
                ButterKnife.bind(this,view);
            }
        }
    }

    /**
     * Receives the tapped item and its adapter position as read at tap time.
     */
    public interface CallBack{
        void click(HomeItemBean item, int p);
    }

    /**
     * Applies a successful reward to the holder and item it was created with; get and cancel
     * change nothing.
     */
    public class GuoZiCallBack implements GuoZiDialog.CallBack{
        private final ItemAdapter.Holder helper;
        private final HomeItemBean item;

        public GuoZiCallBack(PraiseListFragment.ItemAdapter.Holder helper, HomeItemBean item) {
            this.helper = helper;
            this.item = item;
        }

        @Override
        public void ok(int number) {
            // Marks the item rewarded and adds number to its count. For example, 120 with number 5
            // becomes 125, shown through CountHelper.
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

    @Override
    public void onDestroyView() {
        LogerUtil.e("fragment----onDestroyView");
        super.onDestroyView();
        // Playback is stopped before the view goes away, and the root is then detached from any
        // parent still holding it.
        stopPlay();
        View view = getView();
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }
}
