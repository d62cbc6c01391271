/*
 * Shows one user's timeline as a paged list of text, image and video posts and autoplays one muted
 * video row at a time. onViewCreated builds the list and its adapter, and load_info asks the
 * presenter for a page. The reply goes through setinfo2list and set2list, which replace or append
 * rows and decide whether more pages remain. Scroll-idle, child-attach and visibility callbacks
 * measure how much of each video row lies inside the list and pass the chosen position to the
 * adapter, whose play_position records the row it started. Lifecycle callbacks pause, resume or
 * stop that row, and the loading flag drops a page request made while another is still pending.
 */
package towin.xzs.v2.new_version.userhome;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import towin.xzs.v2.Utils.RecyclerMarginClickHelper;
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.View.watch.view.ImageWatchActivity;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.dialog.GuoZiDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.TabTagHelper;
import towin.xzs.v2.new_version.bean.HomeItemBean;
import towin.xzs.v2.new_version.bean.result.HomeItemResult;
import towin.xzs.v2.new_version.detial.DetialActivity2;
import towin.xzs.v2.new_version.videolist.VideoListActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class UserHomeTimeLineListFragment extends Fragment{

    /**
     * Corner radius in dp. It is converted to pixels for the image transforms, the text-post
     * background and the player's rounded background.
     */
    private static final int RADIUS = 8;// 圆角

    /**
     * Set when the attach path starts a video, which blocks further attach-triggered autoplay.
     * set_play_position_none clears it when new data replaces the list.
     */
    private boolean first_played = false;
    /**
     * Read from the arguments in onCreateView and sent with every page request.
     */
    private String user_id;

    /**
     * The sort key is computed once from a null tab and reused for the first load and for every
     * later page.
     */
    private final String sort = TabTagHelper.getSortString(null);

    /**
     * The user id goes into the arguments bundle, which is where onCreateView reads it back from.
     */
    public static UserHomeTimeLineListFragment getInstance(String user_id){
        UserHomeTimeLineListFragment fragment = new UserHomeTimeLineListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", user_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the list view and its adapter for the fragment's current view. The lifecycle callbacks
     * below reach the list only through this holder.
     */
    static class ViewHolder {
        ItemAdapter adapter;
        @BindView(R.id.fnml_recycel)
        RecyclerView fnml_recycel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private ViewHolder holder;
    private ObjectAnimator getChildObjectAnimatorY(float from, float to) {
        // The animator has no target yet, so a caller must set one before starting it. It animates
        // translationY over 280 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "translationY", from, to);
        animator.setDuration(280);
        return animator;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Precondition: the fragment must be created through getInstance, because the arguments
        // are read here without a null check.
        user_id = getArguments().getString("user_id");
        // The layout is inflated without a parent, so the root element's layout params are not
        // resolved against the container.
        return inflater.inflate(R.layout.fragment_new_main_list_no_swipe_layout, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The holder is created here. onResume and onPause return early while it is still null.
        holder  = new ViewHolder(view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        holder.fnml_recycel.setLayoutManager(manager);

        // Row taps open a screen that depends on the kind of post. Video posts open the video
        // list, image posts open the detail screen, and text posts open the detail screen in text
        // mode. A post that is none of these kinds does nothing.
        holder.adapter = new ItemAdapter(getContext(), new ArrayList<>(), new CallBack() {
            @Override
            public void click(HomeItemBean bean, int position) {
                if (bean.isVideo()){
                    VideoListActivity.start(getContext(), bean.getId());
                } else if (bean.isImages()){
                    DetialActivity2.start(getContext(), bean.getId());
                } else if (bean.isText()){
                    DetialActivity2.start_by_txt(getContext(), bean.getId());
                }
            }
        });

        holder.adapter.setLoadMoreView(new DefultLoadMoreView());
        holder.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //必须非loading状态在加载  loading状态非添加数据
                //且没有已加载完成
                if (!is_end && !loading){
                    // The guard stops a second request from starting while one is pending or after
                    // the last page has arrived. load_info repeats the loading check itself.
                    load_info(true, false, sort);
                }
            }
        }, holder.fnml_recycel);
        // Keeping up to 12 detached rows cached means that scrolling back a little rebinds fewer
        // rows, which would otherwise rerun the image and video sizing work in convert.
        holder.fnml_recycel.setItemViewCacheSize(12);
        holder.fnml_recycel.setDrawingCacheEnabled(true);
        holder.fnml_recycel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        holder.fnml_recycel.setAdapter(holder.adapter);

        // Autoplay is re-evaluated only when scrolling comes to rest, not on every scroll frame.
        holder.fnml_recycel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    checkScroll2Play(holder.adapter, recyclerView, manager);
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
                // A newly attached row can start autoplay only while the fragment is visible and
                // no row is recorded as playing.
                if (!getUserVisibleHint()){
                    return;
                }
                if (holder.adapter.is_play_video()){
                    return;
                }
                holder.fnml_recycel.post(new Runnable() {
                    @Override
                    public void run() {
                        // The check is posted so that it runs after the current layout pass, once
                        // the manager can report the new child's position and the visible range.
                        checkOnAttached2Play(holder.fnml_recycel, holder.adapter, manager.getPosition(view), manager);
                    }
                });
            }
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A row leaving the window is stopped if its player is playing, so a recycled
                // holder does not keep playing under a different post.
                holder.adapter.callStopPlay(holder.fnml_recycel, manager.getPosition(view));
            }
        });
        // First load: page 1, replacing any existing rows.
        load_info(false, false, sort);
    }


    /**
     * loading is set by load_info and cleared by setinfo2list on both success and error. is_end is
     * set by set2list when a page comes back short.
     */
    boolean loading = false;
    boolean is_end = false;

    /**
     * The page number for the next request. It is reset to 1 for a fresh load and incremented
     * before each load-more.
     */
    int page = 1;
    private Presenter presenter;
    /**
     * more chooses between appending and replacing. Example: the first load sends page 1, two
     * load-more calls send pages 2 and 3, and a fresh load sends page 1 again. A new presenter is
     * created for each call, and only replies tagged WORKS_LIST are handled.
     */
    private void load_info(boolean more, boolean flush, String sort_type){
        if (loading){
            return;
        }
        loading = true;
        if (!more){
            page = 1;
        } else {
            page ++;
        }
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String data, String from) {
                if (from.equals(Constants.FROM.WORKS_LIST)){
                    setinfo2list(holder, data, more, flush);
                }
            }
            @Override
            public void error(String from, String msg) {
                if (from.equals(Constants.FROM.WORKS_LIST)){
                    // An error is passed on as a null reply, so it is treated like an empty page.
                    // That ends paging and still completes the load-more footer.
                    setinfo2list(holder, null, more, flush);
                }
            }
            @Override
            public void end(String from) {
            }
        }, getContext());
        presenter.works_list(String.valueOf(page), user_id, sort_type);
    }

    /**
     * loading is cleared first, so both success and failure unlock the next request. Empty text,
     * unparsable JSON and any code other than 200 are all turned into an empty page.
     */
    private void setinfo2list(ViewHolder holder, String data, boolean more, boolean flush){
        loading = false;
        if (StringCheck.isEmptyString(data)){
            set2list(holder, null, more, flush);
            return;
        }
        HomeItemResult result = GsonParse.parseJson(data, HomeItemResult.class);
        if (result == null || 200 != result.getCode()){
            set2list(holder, null, more, flush);
            return;
        }
        set2list(holder, result.getData(), more, flush);
    }

    /**
     * Returns early if the adapter has not been created yet.
     */
    private void set2list(ViewHolder holder, List<HomeItemBean> datas, boolean more, boolean flush){
        if (holder.adapter == null){
            return;
        }
        // A null list becomes an empty one, so the adapter calls below never receive null.
        if (datas == null || datas.size() == 0){
            datas = new ArrayList<>();
        }
        ItemAdapter adapter = holder.adapter;
        // Appending finishes the load-more footer. Replacing goes through the adapter's
        // setNewData, which first stops the playing row, and it also makes the list visible.
        if (more) {
            adapter.addData(datas);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(datas);
            holder.fnml_recycel.setVisibility(View.VISIBLE);
        }
        // A page with fewer than 5 rows is taken as the last one. Example: a reply of 3 rows sets
        // is_end and disables load-more, while a reply of 10 rows re-enables it.
        if (datas.size() == 0 || datas.size() < 5) {
            is_end = true;
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            is_end = false;
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * 开始自动播放
     */
    private void startAuto(){
        // If the view exists but no holder has been made yet, a holder is bound to that view.
        // Without a view there is nothing to play.
        if (holder == null){
            if (getView() == null){
                return;
            } else {
                holder = new ViewHolder(getView());
            }
        }
        if (holder.fnml_recycel == null){
            return;
        }
        // Posted so that the layout manager reports positions after any pending layout.
        holder.fnml_recycel.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) holder.fnml_recycel.getLayoutManager();
                check_first_2play(holder.adapter, holder.fnml_recycel, layoutManager);
            }
        });
    }
    /**
     * 停止播放
     */
    private void stopPlay(){
        // This uses the same holder fallback as startAuto, then stops the row recorded as playing.
        if (holder == null){
            if (getView() == null){
                return;
            } else {
                holder = new ViewHolder(getView());
            }
        }
        if (holder.fnml_recycel == null){
            return;
        }
        holder.adapter.stop_now_play(holder.fnml_recycel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a row recorded as playing is touched. onPause pauses its player and onResume
        // resumes it, without restarting playback.
        if (holder == null){
            return;
        }
        if (holder.fnml_recycel == null){
            return;
        }
        if (holder.adapter.is_play_video()){
            holder.adapter.pause_replay(holder.fnml_recycel, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (holder == null){
            return;
        }
        if (holder.fnml_recycel == null){
            return;
        }
        if (holder.adapter.is_play_video()){
            holder.adapter.pause_replay(holder.fnml_recycel, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment stops the current row. Becoming visible starts autoplay only once
        // the fragment is added, because this hint can arrive before the fragment is attached.
        if (!isVisibleToUser){
            stopPlay();
        } else {
            if (isAdded()){
                startAuto();
            }
        }
    }

    /**
     * Receives row taps along with the row's absolute adapter position, which is read at the
     * moment of the tap.
     */
    public interface CallBack{
        void click(HomeItemBean bean, int position);
    }
    /**
     * Transparent placeholder, error and fallback drawables leave an unloaded cell empty. The
     * memory cache is skipped and only source data is cached on disk, so the rounded transform is
     * recomputed on each load. An empty path is loaded as a null model, so a recycled ImageView
     * shows the fallback instead of its previous picture.
     */
    public void show_round_img(String path, ImageView into){
        if (StringCheck.isEmptyString(path)){
            path = null;
        }
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(ScreenUtils.dip2px(getContext(), RADIUS)))
                .error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(this).load(path).apply(options).into(into);
    }

    /**
     * Draws frame 0 of the video at path as a rounded thumbnail. An empty path returns before any
     * load, so the view keeps whatever it showed before.
     */
    public void show_video_img(String path, ImageView into){
        if (StringCheck.isEmptyString(path)){
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(ScreenUtils.dip2px(getContext(), RADIUS)))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .frame(0);
        Glide.with(this).load(path).apply(options).into(into);
    }


    /**
     * Loads frame 0 of the video as a bitmap only to learn its aspect ratio. The ratio is stored
     * on the item, the container and the player are resized to the container's measured width
     * times that ratio, and then runnable runs.
     */
    public void show_video_img(String path, ItemAdapter.Holder helper, HomeItemBean item, Runnable runnable){
        if (StringCheck.isEmptyString(path)){
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(ScreenUtils.dip2px(getContext(), RADIUS)))
                .frame(0);
        Glide.with(this)
                .asBitmap()
                .load(path)
                .apply(options)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The scale is height divided by width. Example: a 1280×720 frame gives 0.5625, so
                // a 1000 px wide container becomes 562 px tall after the int cast.
                float imgOfScale = (float) resource.getHeight() / (float)resource.getWidth();
                item.setScale(imgOfScale);
                // 按缩略图比例设置视频容器高度
                int real_item_height = (int) ((helper.inhi_video.getMeasuredWidth() * item.getScale()));
                helper.inhi_video_view.setReal_height(real_item_height);
                helper.inhi_video_view.getLayoutParams().height = real_item_height;
                helper.inhi_video_view.requestLayout();
                helper.inhi_video.getLayoutParams().height = real_item_height;
                helper.inhi_video.requestLayout();
                runnable.run();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure the item keeps scale 0 and runnable never runs, so the row stays at
                // its layout height until it is bound again.
                super.onLoadFailed(errorDrawable);
            }
        });
    }


    /**
     * The default avatar covers loading, failure and a null path.
     */
    public void show_header(String path, ImageView into){
        Glide.with(this).load(path)
                .placeholder(R.mipmap.icon_header_defult)
                .error(R.mipmap.icon_header_defult)
                .fallback(R.mipmap.icon_header_defult)
                .into(into);
    }

    public interface BitmapCallBack {
        void back(Bitmap bitmap, float imgOfScale);
    }

    /**
     * Builds the rounded background for text posts. color must be a string that Color.parseColor
     * accepts, or that call throws. An empty color leaves the shape with no fill set.
     */
    public void set_background(View view, String color){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ScreenUtils.dip2px(getContext(), RADIUS));
        if (!StringCheck.isEmptyString(color)){
            drawable.setColor(Color.parseColor(color));
        }
        view.setBackground(drawable);
    }

    /**
     * Scans from the first fully visible row to the last visible row and picks the first video row
     * that is at least half inside the list. That position goes to checkHasVideoAndPlay, and when
     * no row qualifies nothing starts.
     */
    private void check_first_2play(ItemAdapter adapter, RecyclerView recyclerView, LinearLayoutManager linearLayoutManager){
        int head = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();
        int play_position = -1;
        // The range starts at -1 when no row is completely visible, and it can reach positions
        // past the data, such as a footer row. Both bounds are therefore skipped.
        for (int index = head;index <= last;index++){
            if (index < 0){
                continue;
            }
            if (index > adapter.getData().size() - 1){
                continue;
            }
            if (adapter.getData().get(index).isVideo()) {
                //先获取当前children
                RecyclerView.ViewHolder child_holder = recyclerView.findViewHolderForLayoutPosition(index);
                if (child_holder == null || child_holder.itemView == null){
                    continue;
                }
                View child_view = child_holder.itemView;
                // Starts at 100, so a row lying wholly inside the list passes without any
                // adjustment.
                float percent = 100;
                //当前位置
                int[] location = new int[2];
                int[] root_location = new int[2];
                //获取子类View的 Y 值
                child_view.getLocationOnScreen(location);
                //获取根View的 Y 值
                recyclerView.getLocationOnScreen(root_location);
                // child_top is the row's top measured from the list's top edge. Both positions are
                // on-screen coordinates, so the offset of the list itself cancels out.
                int child_top = location[1] - root_location[1];
                // Example: a 400 px row with child_top -100 shows 300 px, which gives percent 75
                // and qualifies. With child_top -250 it shows only 150 px, which gives 37.5 and is
                // skipped.
                if (child_top < 0){
                    //上划过屏的情况
                    int can_show_height = child_view.getHeight() + child_top;
                    percent = (can_show_height * 100 / (float)child_view.getHeight());
                } else {
                    // Example: in a 1000 px list, a 400 px row at child_top 700 would end at 1100.
                    // Only 300 px show, so percent is 75.
                    if (child_view.getHeight() + child_top >= recyclerView.getHeight()){
                        //下滑过屏的情况
                        int can_show_height = recyclerView.getHeight() - child_top;
                        percent = (can_show_height*100 / (float)child_view.getHeight());
                    }
                }
                // A row lying fully inside the list keeps percent at 100.
                if (percent >= 50){
                    // The first qualifying row wins, so a video further down is not chosen while
                    // one above it is at least half visible.
                    play_position = index;
                    break;
                }
            }
        }
        // has_play is false when no position was found, and checkHasVideoAndPlay does nothing in
        // that case.
        if (play_position < 0){
            checkHasVideoAndPlay(adapter, play_position,false, recyclerView);
        } else {
            checkHasVideoAndPlay(adapter, play_position,true, recyclerView);
        }
    }




    /**
     * Runs the same half-visibility test as check_first_2play when scrolling stops. callPlay
     * leaves a row that is already playing alone and stops a different recorded row first.
     */
    private void checkScroll2Play(ItemAdapter adapter, RecyclerView recyclerView, LinearLayoutManager linearLayoutManager) {
        int head = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();
        int play_position = -1;
        int first_video_position = -1;
        for (int index = head;index <= last;index++){
            if (index < 0){
                continue;
            }
            if (index > adapter.getData().size() - 1){
                continue;
            }
            if (adapter.getData().get(index).isVideo()) {

                if (first_video_position == -1){
                    first_video_position = index;
                }
                //先获取当前children
                RecyclerView.ViewHolder child_holder = recyclerView.findViewHolderForLayoutPosition(index);
                if (child_holder == null || child_holder.itemView == null){
                    continue;
                }
                View child_view = child_holder.itemView;
                float percent = 100;
                //当前位置
                int[] location = new int[2];
                int[] root_location = new int[2];
                //获取子类View的 Y 值
                child_view.getLocationOnScreen(location);
                //获取根View的 Y 值
                recyclerView.getLocationOnScreen(root_location);
                int child_top = location[1] - root_location[1];
                if (child_top < 0){
                    //上划过屏的情况
                    int can_show_height = child_view.getHeight() + child_top;
                    percent = (can_show_height * 100 / (float)child_view.getHeight());
                } else {
                    if (child_view.getHeight() + child_top >= recyclerView.getHeight()){
                        //下滑过屏的情况
                        int can_show_height = recyclerView.getHeight() - child_top;
                        percent = (can_show_height*100 / (float)child_view.getHeight());
                    }
                }
                if (percent >= 50){
                    play_position = index;
                    break;
                }
            }
        }

        // Nothing happens when no video row is at least half visible. A row that scrolled away has
        // already been stopped by the detach listener.
        if (play_position >= 0){
            //需要滚动播放
            //已经播放中的话跳过
            adapter.callPlay(recyclerView, play_position);
        }
    }



    /**
     * Attach-triggered autoplay. It accepts only a video row that lies inside the completely
     * visible range, and the first success sets first_played, which blocks later attaches until
     * set_play_position_none clears it.
     */
    private void checkOnAttached2Play(RecyclerView recyclerView, ItemAdapter adapter, int position, LinearLayoutManager linearLayoutManager) {
        LogerUtil.e("@@@ checkOnAttached2Play");
        if (first_played){
            return;
        }
        if (recyclerView == null){
            return;
        }
        if (adapter == null){
            return;
        }
        if (adapter.getData().size() == 0){
            return;
        }
        //范围可控
        if (position < 0){
            return;
        }
        if (position > adapter.getData().size() - 1){
            return;
        }
        // Only video rows are considered, and the row must lie between the first and last
        // completely visible positions, so percent normally stays at 100 below.
        if (!adapter.getData().get(position).isVideo()){
            return;
        }
        //先获取当前children
        if (position < linearLayoutManager.findFirstCompletelyVisibleItemPosition() || position > linearLayoutManager.findLastCompletelyVisibleItemPosition()){
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (holder == null){
            return;
        }
        float percent = 100;
        //当前位置
        int[] location = new int[2];
        int[] root_location = new int[2];
        //获取子类View的 Y 值
        holder.itemView.getLocationOnScreen(location);
        //获取根View的 Y 值
        recyclerView.getLocationOnScreen(root_location);
        int child_top = location[1] - root_location[1];
        if (child_top < 0){
            //上划过屏的情况
            int can_show_height = holder.itemView.getHeight() + child_top;
            percent = (can_show_height * 100 / (float)holder.itemView.getHeight());
        } else {
            if (holder.itemView.getHeight() + child_top >= recyclerView.getHeight()){
                //下滑过屏的情况
                int can_show_height = recyclerView.getHeight() - child_top;
                percent = (can_show_height*100 / (float)holder.itemView.getHeight());
            }
        }
        // first_played is checked again before setting it, so only one of several posted checks
        // starts playback.
        if (percent >= 50){
            if (first_played){
                return;
            } else {
                first_played = true;
                adapter.callPlay(recyclerView, position);
            }
        }
    }




    /**
     * When has_play is true, play_position must be a valid row position, because it is passed
     * straight to callPlay.
     */
    public void checkHasVideoAndPlay(ItemAdapter adapter, int play_position, boolean has_play, RecyclerView recyclerView){
        if (adapter == null){
            return;
        }
        if (has_play){
            adapter.callPlay(recyclerView, play_position);
        } else {
            //无视频
        }
    }




    @Override
    public void onDestroyView() {
        LogerUtil.e("fragment----onDestroyView");
        super.onDestroyView();
        // The playing row is stopped before the root view is removed from its parent.
        stopPlay();
        View view = getView();
        if (view == null){
            return;
        }
        ViewGroup parent_view = (ViewGroup) view.getParent();
        if (parent_view == null){
            return;
        }
        parent_view.removeView(view);
    }

    /**
     * Maps item types 0 to 3 onto the text, image, video and generic timeline layouts.
     * play_position is the position of the row started by play, or -1 when none is recorded. The
     * adapter also writes the fragment's first_played.
     */
    public class ItemAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, ItemAdapter.Holder>{
        Context context;
        CallBack callBack;
        public ItemAdapter(Context context, List<HomeItemBean> data, CallBack callBack) {
            super(data);
            this.context = context;
            this.callBack = callBack;
            addItemType(0, R.layout.item_new_home_item_timeline_text_layout);
            addItemType(1, R.layout.item_new_home_item_timeline_img_layout);
            addItemType(2, R.layout.item_new_home_item_timeline_video_layout);
            addItemType(3, R.layout.item_new_home_item_timeline_layout);
        }

        @Override
        public void setNewData(@Nullable List<HomeItemBean> data) {
            // The old playing row is stopped and the play state is cleared before the data is
            // swapped, because old positions would point at unrelated rows in the new list.
            stop_now_play(getRecyclerView());
            set_play_position_none();
            super.setNewData(data);
        }

        /**
         * Set by play and cleared by set_play_position_none and callStopPlay. The one-argument
         * stop_now_play leaves it unchanged.
         */
        int play_position = -1;
        public boolean is_play_video(){
            return play_position > -1;
        }
        /**
         * Also resets the fragment's first_played, which re-arms attach-triggered autoplay for the
         * new list.
         */
        public void set_play_position_none(){
            play_position = -1;
            first_played = false;
        }
        /**
         * Pauses or resumes the player in the recorded row. A row that is no longer laid out has
         * no holder and is skipped.
         */
        public synchronized void pause_replay(RecyclerView view, boolean isPause){
            if (view == null) {
                return;
            }
            if (play_position == -1){
                return;
            }
            if (view.findViewHolderForLayoutPosition(play_position) == null) {
                return;
            }
            Holder holder = (Holder) view.findViewHolderForLayoutPosition(play_position);
            if (holder == null || holder.inhi_video_view == null) {
                return;
            }
            if (isPause) {
                holder.inhi_video_view.onPause();
            } else {
                holder.inhi_video_view.onResume();
            }
        }
        /**
         * Binds the fields shared by all types first, then the body for the item's type. The image
         * branch returns early when the post has no images.
         */
        @Override
        protected void convert(Holder helper, HomeItemBean item) {
            // Listeners are set again on every bind so that they capture the current item. The
            // position is read at tap time, not at bind time.
            helper.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.click(item, helper.getAbsoluteAdapterPosition());
                }
            });
            // The top line is invisible at position 0 and visible elsewhere. Both branches are
            // needed because holders are recycled between positions.
            if (helper.getAbsoluteAdapterPosition() == 0){
                helper.inhitbtl_line_top.setVisibility(View.INVISIBLE);
            } else {
                helper.inhitbtl_line_top.setVisibility(View.VISIBLE);
            }
            helper.inhitbtl_time.setText(item.getTime());
            if (helper.inhitbtl_title != null){
                if (!StringCheck.isEmptyString(item.getTitle())){
                    helper.inhitbtl_title.setText(item.getTitle());
                    helper.inhitbtl_title.setVisibility(View.VISIBLE);
                } else {
                    helper.inhitbtl_title.setVisibility(View.GONE);
                }
            }
            helper.inhitbtl_views.setText(item.getView());
            // The label is 果子 followed by the reward count as formatted by CountHelper.
            helper.indct_gz_count.setText("果子" + " " + CountHelper.getCountNumber(item.getIntegral()));
            // Tap and long-press both open the reward dialog and differ only in the boolean flag.
            // The host activity must be a BaseFragmentActivity, or the cast throws.
            helper.indct_gz_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseFragmentActivity) getActivity()).show_guozi(item.getUser_id(), item.getId(), 0, false, new GuoZiCallBack(helper, item));
                }
            });
            helper.indct_gz_bt.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((BaseFragmentActivity) getActivity()).show_guozi(item.getUser_id(), item.getId(), 0, true, new GuoZiCallBack(helper, item));
                    return true;
                }
            });
            if (item.getItemType() == 0){
                set_background(helper.inhitbtl_txt_bd, item.getBackgroundColor());
                helper.inhi_text.setText(item.getTitle());
            } else if (item.getItemType() == 1){
                // With no images the grid is hidden and binding stops here.
                if (item.getImages() == null || item.getImages().size() == 0){
                    helper.inhitbtl_img_list.setVisibility(View.GONE);
                    return;
                }
                helper.inhitbtl_img_list.setVisibility(View.VISIBLE);
                helper.inhitbtl_img_list.setFocusableInTouchMode(false);
                helper.inhitbtl_img_list.setFocusable(false);
                // The column count is the image count capped at 3. For example, 2 images give 2
                // columns, and 7 images give 3 columns over 3 rows.
                int span_size = item.getImages().size();
                if (span_size > 3){
                    span_size = 3;
                }
                // Scrolling is disabled in both directions, so the nested grid does not scroll
                // inside the outer list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, span_size){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };
                helper.inhitbtl_img_list.setLayoutManager(gridLayoutManager);
                // Tapping an image opens the viewer at that index, with every image of the post
                // converted into viewer items.
                ImageAdapter adapter = new ImageAdapter(mContext, item.getImages(), new ImageAdapter.CallBack() {
                    @Override
                    public void onclick(List<String> list, int postion) {
                        List<Item> items = new ArrayList<>();
                        for (int index = 0;index < list.size();index ++){
                            items.add(new Item(list.get(index), false));
                        }
                        ImageWatchActivity.start(getActivity(), postion, items, helper.inhitbtl_img_list);
                    }
                });
                helper.inhitbtl_img_list.setAdapter(adapter);
                // Clicks that RecyclerMarginClickHelper reports on the grid go to the same row
                // callback as a tap on the row.
                RecyclerMarginClickHelper.setOnMarginClickListener(helper.inhitbtl_img_list, sureCallBack -> {
                    callBack.click(item, helper.getAbsoluteAdapterPosition());
                });
            } else if (item.getItemType() == 2 ){
                // The duration is also stored as the tag, so the countdown label can be restored
                // when playback stops.
                helper.inhi_time.setTag(item.getDuration());
                helper.inhi_time.setText(item.getDuration());
                if (StringCheck.isEmptyString(item.getVideo())){
                    helper.inhi_video.setVisibility(View.GONE);
                } else {
                    helper.inhi_video.setVisibility(View.VISIBLE);
                    // A scale of 0 means the aspect ratio is unknown. This bind loads a frame to
                    // measure it, and the callback rebinds the row, which then takes the else
                    // branch.
                    if (item.getScale() == 0){
                        //先获取缩略图再获取高宽
                        show_video_img(item.getVideo(), helper, item, new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(helper.getAbsoluteAdapterPosition());
                            }
                        });
                    } else {
                        show_round_img(item.getCover(), helper.inhi_video_img);
                        // Sizing waits for a layout pass in which the container has a measured
                        // width, then removes the listener. Example: width 1000 with scale 0.75
                        // sets both the container and the player to 750.
                        helper.convertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (helper.inhi_video.getMeasuredWidth() == 0){
                                    return;
                                }
                                helper.convertView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                //图片高度
                                int real_item_height;
                                if (item.getScale() == 0){
                                    //容器高度
                                    real_item_height = helper.inhi_video.getMeasuredWidth();
                                } else {
                                    //容器高度
                                    real_item_height = (int) ((helper.inhi_video.getMeasuredWidth() * item.getScale()));
                                }
                                helper.inhi_video.getLayoutParams().height = real_item_height;
                                helper.inhi_video.requestLayout();
                                helper.inhi_video_view.setReal_height(real_item_height);
                                helper.inhi_video_view.getLayoutParams().height = real_item_height;
                                helper.inhi_video_view.requestLayout();
                            }
                        });
                    }
                    helper.inhi_video_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the row that is already playing opens the post. Any other
                            // tap stops the recorded row and plays this one.
                            if (play_position == helper.getAbsoluteAdapterPosition() && helper.inhi_video_view.isPlaying()){
                                callBack.click(item, helper.getAbsoluteAdapterPosition());
                                return;
                            }
                            stop_now_play(getRecyclerView());
                            play(helper, helper.getAbsoluteAdapterPosition());
                        }
                    });
                }
            } else if (item.getItemType() == 3){
            }
        }

        /**
         * One holder class serves all four layouts. Fields whose view is missing from a layout
         * stay null through the optional bindings.
         */
        public class Holder extends BaseViewHolder {
            @BindView(R.id.inhitbtl_time)
            TextView inhitbtl_time;
            @BindView(R.id.inhitbtl_title)
            TextView inhitbtl_title;
            @BindView(R.id.inhitbtl_views)
            TextView inhitbtl_views;
            @BindView(R.id.indct_gz_bt)
            RelativeLayout indct_gz_bt;
            @BindView(R.id.indct_gz_count)
            TextView indct_gz_count;

            @BindView(R.id.inhitbtl_line_top)
            View inhitbtl_line_top;
            @BindView(R.id.inhitbtl_line_bottom)
            View inhitbtl_line_bottom;
                //////////////////////// video ///////////////////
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
            @BindView(R.id.inhi_time)
            TextView inhi_time;
            //////////////////////// text ///////////////////
            @BindView(R.id.inhitbtl_txt_bd)
            LinearLayout inhitbtl_txt_bd;
            @BindView(R.id.inhi_text)
            TextView inhi_text;
                ////////////////////////// img ////////////////////////
            @BindView(R.id.inhitbtl_img_list)
            RecyclerView inhitbtl_img_list;
            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
        /****
         *
         *
         *视屏相关操作
         * 以下
         *
         * ****/
        public void stop_now_play(RecyclerView recyclerView, View child){
            Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(play_position);
            if (holder == null) {
                return;
            }
            if (holder.inhi_video_view == null) {
                return;
            }
            //计时器复位
            holder.inhi_time.setText((String) holder.inhi_time.getTag());
            holder.inhi_video_img.setVisibility(View.VISIBLE);
            holder.inhi_video_play.setVisibility(View.VISIBLE);
            holder.inhi_video_view.stop4inList();
            play_position = -1;
        }

        /**
         * Restores the duration label, the cover and the play icon, and stops the player in the
         * recorded row. It returns quietly when nothing is recorded or the row has no holder.
         */
        public synchronized void stop_now_play(RecyclerView recyclerView){
            if (play_position == -1){
                return;
            }
            if (recyclerView.findViewHolderForLayoutPosition(play_position) == null) {
                return;
            }
            Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(play_position);
            if (holder == null) {
                return;
            }
            if (holder.inhi_video_view == null) {
                return;
            }
            //计时器复位
            holder.inhi_time.setText((String) holder.inhi_time.getTag());
            holder.inhi_video_img.setVisibility(View.VISIBLE);
            holder.inhi_video_play.setVisibility(View.VISIBLE);
            holder.inhi_video_view.stop4inList();
        }
        //停止播放
        public synchronized void callStopPlay(RecyclerView recyclerView, int position){
            // A position of -1 means stop whatever row is recorded. Otherwise it acts only on a
            // laid-out row that has a video URL and whose player is playing.
            if (position == -1){
                stop_now_play(recyclerView);
                return;
            }
            if (position >= getData().size() || position < 0){
                return;
            }
            if (getData().get(position) == null) {
                return;
            }
            if (recyclerView.findViewHolderForLayoutPosition(position) == null) {
                return;
            }
            if (StringCheck.isEmptyString(getData().get(position).getVideo())){
                return;
            }

            Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(position);
            if (holder == null) {
                return;
            }
            if (holder.inhi_video_view == null) {
                return;
            }
            if (holder.inhi_video_view.isPlaying()){
                //计时器复位
                holder.inhi_time.setText((String) holder.inhi_time.getTag());
                // This path hides the player view, while stop_now_play shows the cover image
                // instead.
                holder.inhi_video_view.setVisibility(View.INVISIBLE);
                holder.inhi_video_play.setVisibility(View.VISIBLE);
                holder.inhi_video_view.stop4inList();
                // play_position is cleared only when it names this row, so stopping some other row
                // keeps the current record.
                if (position == play_position) {
                    play_position = -1;
                }
            }

        }

        /**
         * Rows that are not laid out, or whose video container is gone, are ignored.
         */
        public synchronized void callPlay(RecyclerView recyclerView, int position){
            if (recyclerView.findViewHolderForLayoutPosition(position) == null) {
                return;
            }
            Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(position);
            if (holder == null || holder.inhi_video == null ){
                return;
            }
            if (holder.inhi_video.getVisibility() == View.GONE){
                return;
            }
            // A row that is already playing is left alone. A different recorded row is stopped
            // through callStopPlay before this one plays.
            if (play_position == position){
                if (holder.inhi_video_view.isPlaying()){
                    return;
                }
            }
            if (play_position != position){
                if (play_position != -1){
                    callStopPlay(recyclerView, play_position);
                }
            }
            play(holder,position);
        }
        /**
         * Resets the player, then sets it up with rounded corners, no controls and no sound. It
         * plays the item's URL and records the position.
         */
        private void play(Holder holder, int position) {
            //停掉上个视屏
            holder.inhi_video_view.resetPlayer();
            holder.inhi_video_view.set_play_radius_bg(ScreenUtils.dip2px(context, RADIUS));
            holder.inhi_video_view.setNoCtrl();
            holder.inhi_video_view.setMute();
            holder.inhi_video_view.setProgressTextListener(new SuperPlayerViewV3.ProgressTextListener() {
                @Override
                public void progress(int played, int duration) {
                    // The label counts down: (duration − played) / 1000 uses integer division, so
                    // 30000 and 12500 give 17 before formatting.
                    holder.inhi_time.setText(StringCheck.transfom((duration - played) / 1000));
                }
            });
            holder.inhi_video_view.setPlayStateBack(new SuperPlayerViewV3.PlayStateBack() {
                @Override
                public void state(boolean isPlaying) {

                }
                @Override
                public void end_play() {
                    // When playback ends the same row is played again, so the video loops until it
                    // is stopped.
                    play(holder, position);
                }
            });
            SuperPlayerModel model = new SuperPlayerModel();
            model.url = getData().get(position).getVideo();
            holder.inhi_video_view.playWithModel(model);
            // The position is recorded after playback starts. The player view is shown and the
            // play icon is hidden.
            play_position = position;
            holder.inhi_video_view.setVisibility(View.VISIBLE);
            holder.inhi_video_play.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the holder and item that were current at bind time, so a confirmed reward updates that
     * item and that label.
     */
    public class GuoZiCallBack implements GuoZiDialog.CallBack{
        private final ItemAdapter.Holder helper;
        private final HomeItemBean item;
        public GuoZiCallBack(ItemAdapter.Holder helper, HomeItemBean item) {
            this.helper = helper;
            this.item = item;
        }
        @Override
        public void ok(int guozi) {
            item.setIsReward(1);
            // Example: a count of 10 plus a reward of 5 stores 15 and shows 果子 followed by the
            // formatted 15.
            item.setIntegral(item.getIntegral() + guozi);
            helper.indct_gz_count.setText("果子" + " " + CountHelper.getCountNumber(item.getIntegral()));
        }
        @Override
        public void cancel() {
        }
        @Override
        public void get() {
        }
    }
}
