/*
 * Shows one user's works in a RecyclerView that switches between a two-column staggered grid and a
 * single column, loads them page by page through the presenter, and plays one muted video at a
 * time inside the list. onViewCreated builds the adapter and its listeners and requests page 1.
 * Each reply passes through setinfo2list and set2list into ItemAdapter, while request_id drops
 * replies from superseded requests and is_end and loading gate further pages. ItemAdapter binds
 * text, image and video items and owns play_position, the layout position of the playing video,
 * which callPlay, play, stop_now_play and callStopPlay keep in step with the player views.
 * Scroll-idle, child-attach, visibility and lifecycle callbacks choose a video through
 * check_first_2play or checkScroll2Play, or they stop, pause or resume the current one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.dialog.GuoZiDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.JumpClick;
import towin.xzs.v2.new_version.TabTagHelper;
import towin.xzs.v2.new_version.bean.HomeItemBean;
import towin.xzs.v2.new_version.bean.result.HomeItemResult;
import towin.xzs.v2.new_version.detial.DetialActivity2;
import towin.xzs.v2.new_version.videolist.VideoListActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class UserHomeListFragment extends Fragment {
    /**
     * Replaced on every load_info call; a reply counts only if no newer request has started since,
     * which request_id decides.
     */
    private Presenter presenter;
    /**
     * Set in onViewCreated; startAuto, stopPlay and call_change_list_or_grid bind a new one from
     * the view if it is still null.
     */
    private ViewHolder holder;

    //动画
    private ObjectAnimator getChildObjectAnimatorY(float start, float end) {
        // The animator has no target, so a caller must set one with setTarget before starting it;
        // it moves translationY from start to end over 280 ms.
        ObjectAnimator child_animator = ObjectAnimator.ofFloat(null, "translationY", start, end);
        child_animator.setDuration(280);
        return child_animator;
    }

    @Override
    public void onDestroyView() {
        LogerUtil.e("fragment----onDestroyView");
        super.onDestroyView();
        // Runs after super so the playing item's player is stopped and play_position and
        // first_played are cleared as the view is torn down.
        stopPlay();
        View view = getView();
        if (view != null) {
            // Leaves the root view without a parent; Android refuses to add a view that still has
            // a parent to another container.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }

    /**
     * Groups the list bound by ButterKnife with its adapter so callbacks reach both through one
     * reference.
     */
    static class ViewHolder {
        @BindView(R.id.fnml_recycel)
        RecyclerView fnml_recycel;

        ItemAdapter adapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sort key for page requests; it starts from TabTagHelper's value for null, and call_load
     * replaces it only with a non-empty string.
     */
    private String sort = TabTagHelper.getSortString(null);

    /**
     * Stores user_id in the arguments, which onCreateView reads back; a fragment not made here has
     * no arguments, and getArguments() would then be null.
     */
    public static UserHomeListFragment getInstance(String user_id) {
        UserHomeListFragment fragment = new UserHomeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", user_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String user_id;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before inflation so it is already set when onViewCreated issues the first request.
        user_id = getArguments().getString("user_id");
        return inflater.inflate(R.layout.fragment_new_main_list_no_swipe_layout, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ViewHolder(view);
        // Starts as a two-column vertical grid; call_change_list_or_grid switches this same
        // manager between 2 columns and 1.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        holder.fnml_recycel.setLayoutManager(manager);
        // Clicks on regular items are routed by content kind: video items open VideoListActivity,
        // image and text items open DetialActivity2 through two different entry points, and an
        // item of none of these kinds does nothing.
        holder.adapter = new ItemAdapter(getContext(), new ArrayList<>(), new UserHomeListFragment.CallBack() {
            @Override
            public void click(HomeItemBean item, int position) {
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
                // Skips the request once a short page ended paging or a request is still out, so
                // repeated scrolling to the bottom cannot ask for the same next page twice.
                if (is_end || loading) {
                    return;
                }
                load_info(true, false, sort);
            }
        }, holder.fnml_recycel);
        // Keeps up to 12 off-screen item views, so scrolling back a little shows them without
        // binding them again.
        holder.fnml_recycel.setItemViewCacheSize(12);
        holder.fnml_recycel.setDrawingCacheEnabled(true);
        holder.fnml_recycel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        holder.fnml_recycel.setAdapter(holder.adapter);
        holder.fnml_recycel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling stops. With one column it plays the first video that is
                // at least half inside the list; with two columns it plays the video whose top is
                // nearest the middle of the screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (manager.getSpanCount() == 1) {
                        check_first_2play(holder.adapter, recyclerView, manager);
                    } else {
                        checkScroll2Play(holder.adapter, recyclerView, manager);
                    }
                }
            }
        });
        holder.fnml_recycel.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Autoplay on attach happens only while the fragment is shown to the user and no
                // video is playing yet.
                if (!getUserVisibleHint()) {
                    return;
                }
                if (holder.adapter.is_play_video()) {
                    return;
                }
                // Posting defers the check until after the new child has been laid out, so its
                // on-screen position can be measured.
                holder.fnml_recycel.post(new Runnable() {
                    @Override
                    public void run() {
                        check_first_2play(holder.adapter, holder.fnml_recycel, manager);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // A child leaving the window stops its own video if that video is playing; a
                // position of -1 makes callStopPlay stop the current video instead.
                holder.adapter.callStopPlay(holder.fnml_recycel, manager.getPosition(view));
            }
        });
        // First page with the current sort; more is false, so page resets to 1.
        load_info(false, false, sort);
    }

    public void call_load(String sort) {
        // An empty sort leaves the stored field unchanged, but this request still sends the
        // argument as given; later page loads read the stored field.
        if (!StringCheck.isEmptyString(sort)) {
            this.sort = sort;
        }
        load_info(false, false, sort);
    }

    public void call_change_list_or_grid(@NonNull View view) {
        LogerUtil.e("@@@ call_change_list_or_grid   holder:" + holder);
        // May run before onViewCreated has set holder, in which case it binds a new ViewHolder
        // from the given view.
        if (holder == null) {
            holder=new ViewHolder(view);
        }
        // Playback stops and play_position is cleared first, because notifyDataSetChanged below
        // rebinds every item, including the one whose player is running.
        stopPlay();
        holder.adapter.set_play_position_none();
        StaggeredGridLayoutManager layoutManager = ((StaggeredGridLayoutManager) holder.fnml_recycel.getLayoutManager());
        // Toggles the column count: 2 becomes 1 for the list view, and any other count becomes 2.
        if (layoutManager.getSpanCount() > 1) {
            layoutManager.setSpanCount(1);
        } else {
            layoutManager.setSpanCount(2);
        }
        holder.fnml_recycel.setLayoutManager(layoutManager);
        holder.fnml_recycel.postInvalidate();
        // Jumps back to the first item so the new layout starts from the top.
        layoutManager.scrollToPosition(0);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Last requested page, counting from 1; a fresh load sets it to 1 and each load-more raises it
     * by one before the request is sent.
     */
    int page = 1;

    /**
     * True from the start of load_info until setinfo2list handles the latest request's reply;
     * while it is true, load-more calls are ignored.
     */
    boolean loading = false;
    /**
     * Rises with every request; each HttpView keeps its own number and ignores its reply once a
     * newer request exists.
     */
    int request_id = 0;

    /**
     * Pages load one at a time; a page-1 request (a new sort) replaces a pending one, whose answer
     * is then ignored.
     */
    private void load_info(boolean more, boolean flush, String sort) {
        // A load-more is dropped while any request is loading, but a page-1 load still goes ahead
        // and supersedes the pending request.
        if (loading && more) {
            return;
        }
        loading = true;
        final int request = ++request_id;
        // page changes before the request is sent: after pages 1 and 2 have loaded, a load-more
        // asks for page 3.
        if (!more) {
            page = 1;
        } else {
            page++;
        }
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String data, String from) {
                // Example: load-more request 3 is still in flight when call_load starts request 4;
                // when reply 3 arrives, 3 != 4, so it is ignored and loading stays true until
                // reply 4 is handled.
                if (request != request_id) {
                    return;
                }
                if (from.equals(Constants.FROM.WORKS_LIST)) {
                    setinfo2list(holder, data, more, flush);
                }
            }

            @Override
            public void error(String from, String error) {
                if (request != request_id) {
                    return;
                }
                if (from.equals(Constants.FROM.WORKS_LIST)) {
                    // An error is passed on as null data, which set2list treats like an empty
                    // page, so the loading state is still settled.
                    setinfo2list(holder, null, more, flush);
                }
            }

            @Override
            public void end(String from) {

            }
        }, getContext());
        // The page number is sent as a string together with user_id and sort.
        presenter.works_list(String.valueOf(page), user_id, sort);
    }

    /**
     * Set when the last applied page had fewer than 5 items; the load-more listener checks it
     * before requesting.
     */
    boolean is_end = false;

    /**
     * Clears loading, then turns the raw reply into items. An empty body, a body that fails to
     * parse or a code other than 200 all become an empty page.
     */
    private void setinfo2list(ViewHolder holder, String data, boolean more, boolean flush) {
        loading = false;
        if (StringCheck.isEmptyString(data)) {
            set2list(holder, null, more, flush);
            return;
        }
        HomeItemResult result = GsonParse.parseJson(data, HomeItemResult.class);
        if (result != null && 200 == result.getCode()) {
            set2list(holder, result.getData(), more, flush);
        } else {
            set2list(holder, null, more, flush);
        }
    }

    /**
     * Applies one page to the adapter. A load-more appends the items and ends the loading footer;
     * a fresh load replaces the data, which also stops playback in ItemAdapter.setNewData, and
     * shows the list.
     */
    private void set2list(ViewHolder holder, List<HomeItemBean> data, boolean more, boolean flush) {
        if (holder.adapter == null) {
            return;
        }
        // A null or empty page becomes a new empty list, so the size checks below work for any
        // reply.
        if (data == null || 0 == data.size()) {
            data = new ArrayList();
        }
        ItemAdapter adapter = holder.adapter;
        if (more) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(data);
            holder.fnml_recycel.setVisibility(View.VISIBLE);
        }
        // The threshold applies to this page only, not to the total. A page of 3 items sets
        // is_end, shows the end footer and disables load-more; a page of 10 items re-enables it. A
        // size of 0 is already covered by < 5.
        if (data.size() == 0 || data.size() < 5) {
            is_end = true;
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            is_end = false;
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * Click hook the adapter calls for items whose user_id is not "0", and for a tap on the video
     * that is already playing; position is the absolute adapter position.
     */
    public interface CallBack {

        void click(HomeItemBean item, int position);

    }

    /**
     * Once set, checkOnAttached2Play and checkOnAttached2Play_list return at once;
     * ItemAdapter.set_play_position_none clears it.
     */
    private boolean first_played = false;

    /**
     * Posts check_first_2play so it runs after the next layout pass, against current positions and
     * view holders; it returns when there is neither a holder nor a view.
     */
    private void startAuto() {
        if (holder == null) {
            if (getView() == null) {
                return;
            }
            holder = new ViewHolder(getView());
        }
        if (holder.fnml_recycel == null) {
            return;
        }
        holder.fnml_recycel.post(new Runnable() {
            @Override
            public void run() {
                StaggeredGridLayoutManager layoutManager = ((StaggeredGridLayoutManager) holder.fnml_recycel.getLayoutManager());
                check_first_2play(holder.adapter, holder.fnml_recycel, layoutManager);
            }
        });
    }

    /**
     * Stops the current video and clears play_position and first_played; it does nothing while the
     * fragment has no view.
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
        ItemAdapter adapter = holder.adapter;
        // The one-argument stop leaves play_position as it is, so set_play_position_none must
        // follow it.
        adapter.stop_now_play(holder.fnml_recycel);
        adapter.set_play_position_none();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogerUtil.e("fragment----onResume---" + getUserVisibleHint());
        // Resumes the player at play_position, which onPause leaves unchanged so the same video
        // can continue.
        if (holder == null) {
            return;
        }
        if (holder.fnml_recycel == null) {
            return;
        }
        ItemAdapter adapter = holder.adapter;
        if (adapter.is_play_video()) {
            adapter.pause_replay(holder.fnml_recycel, false);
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
        // Only pauses, keeping play_position, so onResume can resume the same player.
        if (adapter.is_play_video()) {
            adapter.pause_replay(holder.fnml_recycel, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogerUtil.e("fragment----setUserVisibleHint----" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Hidden means playback stops; shown means an autoplay check runs. isAdded keeps a call
        // made while the fragment is not attached from starting playback.
        if (!isVisibleToUser) {
            stopPlay();
        } else {
            if (!isAdded()) {
                return;
            }
            startAuto();
        }
    }

    //设置圆角
    private static final int RADIUS = 8;

    /**
     * An empty url is loaded as a null model, so a recycled ImageView shows the fallback instead of
     * its previous picture. The memory cache is skipped and the disk keeps only source data, so the
     * rounded result is rebuilt on every load.
     */
    public void show_round_img(String url, ImageView img) {
        if (StringCheck.isEmptyString(url)) {
            url = null;
        }
        // RADIUS is in dp; dip2px converts it to pixels for this screen, about 24 px at density 3.
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(ScreenUtils.dip2px(getContext(), RADIUS)))
                .error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true);
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(this)
                .load(url)
                .apply(requestOptions)
                .into(img);
    }

    public void show_video_img(String url, ImageView img) {
        // Unlike show_round_img, an empty url returns before Glide is used, so the ImageView keeps
        // whatever it showed last.
        if (StringCheck.isEmptyString(url)) {
            return;
        }
        // frame(0) takes the video's first frame.
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(ScreenUtils.dip2px(getContext(), RADIUS))).frame(0);
        Glide.with(this)
                .load(url)
                .apply(requestOptions)
                .into(img);
    }

    public void show_header(String url, ImageView img) {
        // A null url gets the fallback image and a failed load the error image, both the default
        // header icon; no rounded transform is applied.
        Glide.with(this)
                .load(url)
                .placeholder(R.mipmap.icon_header_defult)
                .error(R.mipmap.icon_header_defult)
                .fallback(R.mipmap.icon_header_defult)
                .into(img);
    }

    /**
     * Gives view an 8 dp rounded background. The fill color is set only when the string is
     * non-empty; Color.parseColor throws IllegalArgumentException for a string it cannot read.
     * With no color the drawable has no fill.
     */
    public void set_background(View view, TextView textView, String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ScreenUtils.dip2px(getContext(), RADIUS));
        if (!StringCheck.isEmptyString(color)) {
            gradientDrawable.setColor(Color.parseColor(color));
        }
        view.setBackground(gradientDrawable);
    }

    /**
     * Handles the result of the reward dialog opened from an item's like area; it keeps the holder
     * and the item that were bound when the dialog opened.
     */
    public class GuoZiCallBack implements GuoZiDialog.CallBack {

        private final ItemAdapter.Holder helper;

        private final HomeItemBean item;

        public GuoZiCallBack(ItemAdapter.Holder helper, HomeItemBean item) {
            this.helper = helper;
            this.item = item;
        }

        @Override
        public void ok(int coin) {
            // Updates the model as well as the views, so the reward survives a later rebind.
            // Example: integral 40 and coin 5 become 45, which CountHelper then formats.
            helper.inhi_zan.setImageResource(R.mipmap.ic_new_zaned);
            item.setIsReward(1);
            item.setIntegral(item.getIntegral() + coin);
            helper.inhi_number.setText(CountHelper.getCountNumber(item.getIntegral()));
        }

        @Override
        public void cancel() {

        }

        @Override
        public void get() {

        }
    }

    //检测是否有需要播放的视频，有就播放
    public void checkHasVideoAndPlay(ItemAdapter adapter, int check_video_pos, boolean hasVideo, RecyclerView recyclerView) {
        if (adapter == null) {
            return;
        }
        // Both callers set hasVideo exactly when the position is >= 0, so a -1 position never
        // reaches callPlay.
        if (hasVideo) {
            adapter.callPlay(recyclerView, check_video_pos);
        }
    }

    //展示视频封面
    public void show_video_img(String url, ItemAdapter.Holder helper, HomeItemBean item, Runnable refreshItemView) {
        // Used while the item's scale is still 0: loads frame 0 of the video as a bitmap only to
        // learn its aspect ratio.
        if (StringCheck.isEmptyString(url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(ScreenUtils.dip2px(getContext(), RADIUS))).frame(0);
        Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // scale is height divided by width. A 720×1280 frame gives about 1.78, so
                        // a container 500 px wide becomes about 888 px tall. Storing it on the
                        // item makes later binds skip this download.
                        float scale = 1.0f * resource.getHeight() / resource.getWidth();
                        item.setScale(scale);
                        // If inhi_video is not measured yet, its width and so this height are 0;
                        // the refresh below binds the item again through the scale != 0 branch,
                        // which sizes it after layout.
                        int height = (int) (helper.inhi_video.getMeasuredWidth() * item.getScale());
                        helper.inhi_video_view.setReal_height(height);
                        helper.inhi_video_view.getLayoutParams().height = height;
                        helper.inhi_video_view.requestLayout();
                        helper.inhi_video.getLayoutParams().height = height;
                        helper.inhi_video.requestLayout();
                        // Runs notifyItemChanged for the holder's position, so convert binds the
                        // item again.
                        refreshItemView.run();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure scale stays 0, so the next bind of this item tries again.
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }

    /**
     * Multi-type adapter keyed by HomeItemBean.getItemType(). One Holder class serves all four
     * layouts, so a view missing from a layout stays null in the holder, and play_position ties
     * the fragment's autoplay logic to the player views.
     */
    public class ItemAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, ItemAdapter.Holder> {

        Context context;

        CallBack callBack;

        public ItemAdapter(Context context, List<HomeItemBean> data, CallBack callBack) {
            super(data);
            this.context = context;
            this.callBack = callBack;
            //0文字，1图文，2视频，3列表
            addItemType(0, R.layout.item_new_home_item_txt_user_layout);
            addItemType(1, R.layout.item_new_home_item_img_user_layout);
            addItemType(2, R.layout.item_new_home_item_video_user_layout);
            addItemType(3, R.layout.item_new_home_item_list_layout);
        }

        @Override
        public void setNewData(@Nullable List<HomeItemBean> data) {
            // Stops the running player before the data is swapped, because play_position refers to
            // the old list; this also clears first_played so autoplay can choose again.
            stop_now_play(getRecyclerView());
            set_play_position_none();
            super.setNewData(data);
        }

        //标识正在播放的视频
        int play_position = -1;

        public boolean is_play_video() {
            return play_position > -1;
        }

        /**
         * Also resets the fragment's first_played flag, so the one-shot autoplay checks can run
         * again.
         */
        public void set_play_position_none() {
            play_position = -1;
            first_played = false;
        }

        /**
         * Pauses or resumes the player at play_position without changing it; it returns when
         * nothing is playing or that position has no bound view holder.
         */
        public synchronized void pause_replay(RecyclerView recyclerView, boolean pause) {
            //判空（防止频繁进入退出）
            if (recyclerView == null) {
                return;
            }
            if (play_position == -1) {
                return;
            }
            //判空（防止频繁进入退出）
            if (recyclerView.findViewHolderForLayoutPosition(play_position) == null) {
                return;
            }
            Holder helper = (Holder) recyclerView.findViewHolderForLayoutPosition(play_position);
            if (helper == null) {
                return;
            }
            if (helper.inhi_video_view == null) {
                return;
            }
            if (pause) {
                helper.inhi_video_view.onPause();
            } else {
                helper.inhi_video_view.onResume();
            }
        }

        @Override
        protected void convert(Holder helper, HomeItemBean item) {
            // Items whose user_id is "0" open their jump target through JumpClick; every other
            // item reports the click to callBack.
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
            // Each branch sets both the shown and the hidden state of every view it touches,
            // because holders are reused between items of the same type.
            if (item.getItemType() == 0) {
                //作品背景色_图文内容
                if ("0".equals(item.getUser_id())) {
                    // INVISIBLE keeps the bottom bar's space in text cards, while the image and
                    // video branches use GONE and drop that space.
                    helper.inhi_bottom_bd.setVisibility(View.INVISIBLE);
                } else {
                    helper.inhi_bottom_bd.setVisibility(View.VISIBLE);
                }
                set_background(helper.inhi_body, helper.inhi_text, item.getBackgroundColor());
                helper.inhi_text.setText(item.getTitle());
                helper.inhitbtl_views.setText(item.getView());
                helper.inhi_number.setText(CountHelper.getCountNumber(item.getIntegral()));
                //是否已点赞
                if (item.getIsReward() == 1) {
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zaned);
                } else {
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zan);
                }
                //点赞
                helper.inhi_zan_bd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseFragmentActivity) getActivity()).show_guozi(item.getUser_id(), item.getId(), 0, false, new GuoZiCallBack(helper, item));
                    }
                });
                // A long press makes the same show_guozi call as a tap, with the fourth argument
                // true instead of false; the host activity must be a BaseFragmentActivity for the
                // cast to work.
                helper.inhi_zan_bd.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ((BaseFragmentActivity) getActivity()).show_guozi(item.getUser_id(), item.getId(), 0, true, new GuoZiCallBack(helper, item));
                        return true;
                    }
                });
            } else if (item.getItemType() == 1) {
                //图片
                if ("0".equals(item.getUser_id())) {
                    helper.inhi_bottom_bd.setVisibility(View.GONE);
                } else {
                    helper.inhi_bottom_bd.setVisibility(View.VISIBLE);
                }
                //图文内容
                if (StringCheck.isEmptyString(item.getTitle())) {
                    helper.inhi_text.setText("");
                    helper.inhi_text.setVisibility(View.GONE);
                } else {
                    helper.inhi_text.setText(item.getTitle());
                    helper.inhi_text.setVisibility(View.VISIBLE);
                }
                //热门
                if (item.getIsHot() == 1) {
                    helper.inhi_hot.setVisibility(View.VISIBLE);
                } else {
                    helper.inhi_hot.setVisibility(View.GONE);
                }
                //阅读数
                helper.inhitbtl_views.setText(item.getView());
                //果子数
                helper.inhi_number.setText(CountHelper.getCountNumber(item.getIntegral()));
                //是否已点赞
                if (item.getIsReward() == 1) {
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zaned);
                } else {
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zan);
                }
                //点赞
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
                //作品图片
                if (item.getImages() == null || item.getImages().size() == 0) {
                    helper.inhi_img.setVisibility(View.GONE);
                } else {
                    helper.inhi_img.setVisibility(View.VISIBLE);
                    // Only the first of the item's images is shown in the card.
                    show_round_img(item.getImages().get(0), helper.inhi_img);
                    // The height needs the image's measured width, so it waits for the next global
                    // layout and removes the listener at once so it runs a single time. Example:
                    // 480 px wide at scale 1.25 gives 600 px.
                    helper.convertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            helper.convertView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            //高度
                            int height = (int) (helper.inhi_img.getMeasuredWidth() * item.getScale());
                            helper.inhi_img.getLayoutParams().height = height;
                            helper.inhi_img.requestLayout();
                        }
                    });
                }
            } else if (item.getItemType() == 2) {
                //视频
                if ("0".equals(item.getUser_id())) {
                    helper.inhi_bottom_bd.setVisibility(View.GONE);
                } else {
                    helper.inhi_bottom_bd.setVisibility(View.VISIBLE);
                }
                //图文内容
                if (StringCheck.isEmptyString(item.getTitle())) {
                    helper.inhi_text.setText("");
                    helper.inhi_text.setVisibility(View.GONE);
                } else {
                    helper.inhi_text.setText(item.getTitle());
                    helper.inhi_text.setVisibility(View.VISIBLE);
                }
                //热门
                if (item.getIsHot() == 1) {
                    helper.inhi_hot.setVisibility(View.VISIBLE);
                } else {
                    helper.inhi_hot.setVisibility(View.GONE);
                }
                //阅读数
                helper.inhitbtl_views.setText(item.getView());
                //果子数
                helper.inhi_number.setText(CountHelper.getCountNumber(item.getIntegral()));
                //是否已点赞
                if (item.getIsReward() == 1) {
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zaned);
                } else {
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zan);
                }
                //点赞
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
                //视频标签
                helper.inhi_time.setTag(item.getDuration());
                helper.inhi_time.setText(item.getDuration());
                //作品视频
                if (StringCheck.isEmptyString(item.getVideo())) {
                    helper.inhi_video.setVisibility(View.GONE);
                } else {
                    helper.inhi_video.setVisibility(View.VISIBLE);
                    // A scale of 0 means the aspect ratio is still unknown, so the first frame is
                    // loaded to measure it. Once the scale is known, the cover is shown and the
                    // container is sized from it.
                    if (item.getScale() == 0) {
                        //视频封面（设置0帧）
                        show_video_img(item.getVideo(), helper, item, new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(helper.getAbsoluteAdapterPosition());
                            }
                        });
                    } else {
                        show_round_img(item.getCover(), helper.inhi_video_img);
                        helper.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Layout passes that happen before the container has a width are
                                // skipped, and the listener stays registered until a pass with a
                                // non-zero width.
                                if (helper.inhi_video.getMeasuredWidth() == 0) {
                                    return;
                                }
                                helper.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                //高度
                                int height = (int) (helper.inhi_video.getMeasuredWidth() * (item.getScale() == 0 ? 1 : item.getScale()));
                                helper.inhi_video.getLayoutParams().height = height;
                                helper.inhi_video.requestLayout();
                                helper.inhi_video_view.setReal_height(height);
                                helper.inhi_video_view.getLayoutParams().height = height;
                                helper.inhi_video_view.requestLayout();
                            }
                        });
                    }
                    // If this item is already playing (compared by layout position), a tap opens
                    // it through callBack. Otherwise the current video is stopped and this one
                    // starts through play directly, without callPlay's checks.
                    helper.inhi_video_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (play_position == helper.getLayoutPosition()) {
                                callBack.click(item, helper.getAbsoluteAdapterPosition());
                            } else {
                                stop_now_play(getRecyclerView());
                                play(helper, helper.getLayoutPosition());
                            }
                        }
                    });
                }
            } else if (item.getItemType() == 3) {

            }
        }

        /**
         * 停止播放
         * 注意，此方法无条件！！！关闭其播放
         *
         * @param recyclerView
         * @param view
         */
        public void stop_now_play(RecyclerView recyclerView, View view) {
            // Unlike the one-argument overload, this one also resets play_position to -1 after
            // stopping.
            Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(play_position);
            if (holder == null || holder.inhi_video_view == null) {
                return;
            }
            // Restores the duration label saved in the tag and shows the cover and play icon again
            // before the player stops.
            holder.inhi_time.setText((String) holder.inhi_time.getTag());
            holder.inhi_video_img.setVisibility(View.VISIBLE);
            holder.inhi_video_play.setVisibility(View.VISIBLE);
            holder.inhi_video_view.stop4inList();
            play_position = -1;
        }

        /**
         * 停止播放
         * 注意，此方法无条件！！！关闭其播放
         *
         * @param recyclerView
         */
        public synchronized void stop_now_play(RecyclerView recyclerView) {
            //判空（防止频繁进入退出）
            if (play_position == -1) {
                return;
            }
            //判空（防止频繁进入退出）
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
            // play_position stays as it is; stopPlay and setNewData clear it afterwards, and the
            // video click overwrites it through play.
            holder.inhi_time.setText((String) holder.inhi_time.getTag());
            holder.inhi_video_img.setVisibility(View.VISIBLE);
            holder.inhi_video_play.setVisibility(View.VISIBLE);
            holder.inhi_video_view.stop4inList();
        }

        /**
         * 停止播放（被动）
         *
         * @param recyclerView
         * @param position
         */
        public synchronized void callStopPlay(RecyclerView recyclerView, int position) {
            // -1 names no particular item, so the currently playing video is stopped instead.
            if (position == -1) {
                stop_now_play(recyclerView);
                return;
            }
            // The bounds, holder and video checks let this run for any detached child, including
            // text and image items.
            if (position >= getData().size() || position < 0) {
                //下标超出范围
                return;
            }
            if (getData().get(position) == null) {
                return;
            }
            //判空（防止频繁进入退出）
            if (recyclerView.findViewHolderForLayoutPosition(position) == null) {
                return;
            }
            if (StringCheck.isEmptyString(getData().get(position).getVideo())) {
                //没有视频不处理
                return;
            }
            //获取下标替换数据
            Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(position);
            if (holder == null) {
                return;
            }
            if (holder.inhi_video_view == null) {
                return;
            }
            //检测是否是上一个正在播放的视频，不是不走
            if (!holder.inhi_video_view.isPlaying()) {
                return;//不是正在播放的视频不处理（被动执行的判断）
            }
            // This passive stop hides the player view instead of bringing back the cover image,
            // unlike stop_now_play.
            holder.inhi_time.setText((String) holder.inhi_time.getTag());
            holder.inhi_video_view.setVisibility(View.INVISIBLE);
            holder.inhi_video_play.setVisibility(View.VISIBLE);
            holder.inhi_video_view.stop4inList();
            // play_position is cleared only when the stopped item is the one it records.
            if (position == play_position) {
                play_position = -1;
            }
        }

        /**
         * 检测是否需要播放
         *
         * @param recyclerView
         * @param position
         */
        public synchronized void callPlay(RecyclerView recyclerView, int position) {
            //判空（防止频繁进入退出）
            if (recyclerView.findViewHolderForLayoutPosition(position) == null) {
                return;
            }
            //获取下标替换数据
            Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(position);
            // Text and image layouts have no video container, so inhi_video is null there; video
            // items with an empty url have it GONE. Neither can play.
            if (holder.inhi_video == null || holder.inhi_video.getVisibility() == View.GONE) {
                return;
            }
            // Asking again for the video that is already playing does nothing, so repeated scroll
            // checks do not restart it.
            if (play_position == position && holder.inhi_video_view.isPlaying()) {
                return;
            }
            //下标不一样且不为空，关闭上一个视频
            if (play_position != position && play_position != -1) {
                // The previous video is stopped through the passive stop, which acts only if that
                // player is really playing.
                callStopPlay(recyclerView, play_position);
            }
            //设置生效
            play(holder, position);
        }

        /**
         * Resets and sets up the player (8 dp rounded corners, no controls, muted), starts the
         * item's video and records position in play_position. The end callback calls play again
         * with the same holder and position, so the clip loops until something stops it.
         */
        private void play(Holder holder, int position) {
            //判断是否被播放过(重置一下)
            holder.inhi_video_view.resetPlayer();
            holder.inhi_video_view.set_play_radius_bg(ScreenUtils.dip2px(context, RADIUS));
            //无控制栏
            holder.inhi_video_view.setNoCtrl();
            //静音
            holder.inhi_video_view.setMute();
            //设置当前播放器的播放时间监听
            holder.inhi_video_view.setProgressTextListener(new SuperPlayerViewV3.ProgressTextListener() {
                @Override
                public void progress(int cur, int total) {
                    // Shows the remaining time: (total - cur) / 1000 in integer division, so total
                    // 15000 and cur 4200 give 10, which StringCheck.transfom formats.
                    String time = StringCheck.transfom((total - cur) / 1000);
                    holder.inhi_time.setText(time);
                }
            });
            //设置当前播放对象并播放
            SuperPlayerModel model = new SuperPlayerModel();
            // The url is read from getData() at call time, so position must index the current
            // list.
            model.url = getData().get(position).getVideo();
            //设置结束回调
            holder.inhi_video_view.setPlayStateBack(new SuperPlayerViewV3.PlayStateBack() {
                @Override
                public void end_play() {
                    play(holder, position);
                }

                @Override
                public void state(boolean isplay) {

                }
            });
            holder.inhi_video_view.playWithModel(model);
            play_position = position;
            holder.inhi_video_view.setVisibility(View.VISIBLE);
            holder.inhi_video_play.setVisibility(View.GONE);
        }

        /**
         * ButterKnife.bind in the constructor fills these fields through
         * UserHomeListFragment$ItemAdapter$Holder_ViewBinding, whose lookups are all optional.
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
            @BindView(R.id.inhitbtl_views)
            TextView inhitbtl_views;
            @BindView(R.id.inhi_zan_bd)
            LinearLayout inhi_zan_bd;
            @BindView(R.id.inhi_number)
            TextView inhi_number;
            @BindView(R.id.inhi_zan)
            ImageView inhi_zan;
            @BindView(R.id.inhi_bottom_bd)
            RelativeLayout inhi_bottom_bd;
            @BindView(R.id.inhi_more_user)
            RelativeLayout inhi_more_user;
            @BindView(R.id.inhi_list)
            RecyclerView inhi_list;

            public Holder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

    //列表的播放判断（露出一半以上即播放）
    private void checkOnAttached2Play_list(RecyclerView holderRecycler, ItemAdapter adapter, int position) {
        // first_played makes this a one-shot: after it starts a video, later calls return until
        // set_play_position_none clears the flag.
        if (first_played) {
            return;
        }
        if (holderRecycler == null) {
            return;
        }
        if (adapter == null || adapter.getData().size() == 0) {
            return;
        }
        if (position < 0 || position > adapter.getData().size() - 1) {
            return;
        }
        HomeItemBean bean = adapter.getData().get(position);
        if (!bean.isVideo()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = holderRecycler.findViewHolderForLayoutPosition(position);
        if (viewHolder == null) {
            return;
        }
        //判断item最顶部及最后
        //item顶部值
        int[] top_loc = new int[2];
        //父布局顶部值
        int[] parent_loc = new int[2];
        viewHolder.itemView.getLocationOnScreen(top_loc);
        holderRecycler.getLocationOnScreen(parent_loc);
        //item在父布局范围内
        int start_top = top_loc[1] - parent_loc[1];
        float percent = 100;
        //item头部小于父布局的开始，item尾部大于父布局的开始
        if (start_top < 0) {
            // When the item is cut off above, the visible share is (height + start_top) / height;
            // height 400 and start_top -100 give 75%.
            percent = 100.0f * (viewHolder.itemView.getHeight() + start_top) / viewHolder.itemView.getHeight();
        } else {
            // When the item overhangs the bottom, the visible share is (list height - start_top) /
            // height; a list of 1000, start_top 800 and height 400 give 50%. An item that fits
            // keeps 100.
            if (viewHolder.itemView.getHeight() + start_top >= holderRecycler.getHeight()) {
                //item在父布局范围内
                percent = 100.0f * (holderRecycler.getHeight() - start_top) / viewHolder.itemView.getHeight();
            }
        }
        LogerUtil.e("@@@percent:" + percent);
        // Half or more of the item visible is enough to start it.
        if (percent >= 50) {
            if (first_played) {
                return;
            }
            //位置记录
            first_played = true;
            //播放
            adapter.callPlay(holderRecycler, position);
        }

    }

    //列表或作品的循环判断
    private void checkOnAttached2Play(RecyclerView holderRecycler, ItemAdapter adapter, int position) {
        // Uses the same one-shot flag and visible-share formulas as checkOnAttached2Play_list, but
        // the item must be fully inside the list, with percent exactly 100.
        if (first_played) {
            return;
        }
        if (holderRecycler == null) {
            return;
        }
        if (adapter == null || adapter.getData().size() == 0) {
            return;
        }
        if (position < 0 || position > adapter.getData().size() - 1) {
            return;
        }
        HomeItemBean bean = adapter.getData().get(position);
        if (!bean.isVideo()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = holderRecycler.findViewHolderForLayoutPosition(position);
        if (viewHolder == null) {
            return;
        }
        //判断item最顶部及最后
        //item顶部值
        int[] top_loc = new int[2];
        //父布局顶部值
        int[] parent_loc = new int[2];
        viewHolder.itemView.getLocationOnScreen(top_loc);
        holderRecycler.getLocationOnScreen(parent_loc);
        //item在父布局范围内
        int start_top = top_loc[1] - parent_loc[1];
        float percent = 100;
        //item头部小于父布局的开始，item尾部大于父布局的开始
        if (start_top < 0) {
            percent = 100.0f * (viewHolder.itemView.getHeight() + start_top) / viewHolder.itemView.getHeight();
        } else if (viewHolder.itemView.getHeight() + start_top < holderRecycler.getHeight()) {
            percent = 100.0f;
        } else {
            //item在父布局范围内
            percent = 100.0f * (holderRecycler.getHeight() - start_top) / viewHolder.itemView.getHeight();
        }
        LogerUtil.e("@@@percent:" + percent);
        if (percent == 100) {
            if (first_played) {
                return;
            }
            //位置记录
            first_played = true;
            //播放
            adapter.callPlay(holderRecycler, position);
        }

    }

    /**
     * Two-column case: takes the range of completely visible items across both columns and plays
     * the video whose top is closest to half the screen height.
     */
    private void checkScroll2Play(ItemAdapter adapter, RecyclerView recyclerView, StaggeredGridLayoutManager slm) {
        // Arrays of size 2 match the two columns; this runs only when the column count is not 1,
        // and the toggle sets only 1 or 2.
        int[] start_span = new int[2];
        int[] end_span = new int[2];
        int[] first = slm.findFirstCompletelyVisibleItemPositions(start_span);
        int[] last = slm.findLastCompletelyVisibleItemPositions(end_span);
        boolean hasVideo = false;
        int check_start_pos;
        int check_end_pos;
        // The start is the smallest valid first position across the columns, where -1 marks a
        // column with no completely visible item; if both are -1, the start is raised to 0.
        if (first[0] > -1 && first[1] > -1) {
            if (first[0] < first[1]) {
                check_start_pos = first[0];
            } else {
                check_start_pos = first[1];
            }
        } else {
            if (first[0] > -1) {
                check_start_pos = first[0];
            } else {
                check_start_pos = first[1];
            }
        }
        if (check_start_pos < 0) {
            check_start_pos = 0;
        }
        // The end is the largest valid last position; if both columns report -1, the end stays -1
        // and the loop below never runs.
        if (last[0] > -1 && last[1] > -1) {
            if (last[0] > last[1]) {
                check_end_pos = last[0];
            } else {
                check_end_pos = last[1];
            }
        } else {
            if (last[0] > -1) {
                check_end_pos = last[0];
            } else {
                check_end_pos = last[1];
            }
        }
        if (check_end_pos > adapter.getData().size() - 1) {
            check_end_pos = adapter.getData().size() - 1;
        }
        //屏幕高度，以其一半为中心线，找离中心线最近的视频
        int screen_height = ScreenUtils.getScreenHeight(getContext());
        int center_show_pos = -1;
        int min_distance = 0;
        for (int i = check_start_pos; i <= check_end_pos; i++) {
            if (adapter.getData().get(i).isVideo()) {
                // The first video in the range is the default choice, even if its view holder
                // cannot be found.
                if (center_show_pos == -1) {
                    center_show_pos = i;
                }
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(i);
                if (viewHolder == null) {
                    continue;
                }
                if (viewHolder.itemView == null) {
                    continue;
                }
                int[] top_loc = new int[2];
                viewHolder.itemView.getLocationOnScreen(top_loc);
                // Example: screen height 2000 puts the middle at 1000; tops at 300 and 1200 give
                // distances 700 and 200, so the second video wins.
                int distance = Math.abs(screen_height / 2 - top_loc[1]);
                // A min_distance of 0 stands for "not set yet", so the first measured distance
                // initialises it.
                if (min_distance == 0) {
                    min_distance = distance;
                }
                if (distance < min_distance) {
                    center_show_pos = i;
                    min_distance = distance;
                }
                LogerUtil.e("@@@@距离中间线:" + i + "-" + distance);
            }
        }
        hasVideo = center_show_pos >= 0 ? true : hasVideo;
        LogerUtil.e("@@@@结果是:" + center_show_pos);
        checkHasVideoAndPlay(adapter, center_show_pos, hasVideo, recyclerView);
    }

    /**
     * Runs after attach, when the fragment becomes visible, and on single-column scroll stops.
     * With one column it plays the first video at least half inside the list; with two columns it
     * plays the first video in position order that is fully inside.
     */
    private void check_first_2play(ItemAdapter adapter, RecyclerView recyclerView, StaggeredGridLayoutManager slm) {
        int[] start_span = new int[slm.getSpanCount()];
        int[] end_span = new int[slm.getSpanCount()];
        int[] first = slm.findFirstCompletelyVisibleItemPositions(start_span);
        int[] last = slm.findLastCompletelyVisibleItemPositions(end_span);
        boolean hasVideo = false;
        int check_start_pos;
        int check_end_pos;
        if (slm.getSpanCount() == 1) {
            // With one column the whole list is scanned; positions without a bound view holder,
            // such as those off screen, are skipped by the null check below.
            check_start_pos = 0;
            check_end_pos = adapter.getData().size() - 1;
        } else {
            if (first[0] > -1 && first[1] > -1) {
                if (first[0] < first[1]) {
                    check_start_pos = first[0];
                } else {
                    check_start_pos = first[1];
                }
            } else {
                if (first[0] > -1) {
                    check_start_pos = first[0];
                } else {
                    check_start_pos = first[1];
                }
            }
            if (check_start_pos < 0) {
                check_start_pos = 0;
            }

            if (last[0] > -1 && last[1] > -1) {
                if (last[0] > last[1]) {
                    check_end_pos = last[0];
                } else {
                    check_end_pos = last[1];
                }
            } else {
                if (last[0] > -1) {
                    check_end_pos = last[0];
                } else {
                    check_end_pos = last[1];
                }
            }
            if (check_end_pos > adapter.getData().size() - 1) {
                check_end_pos = adapter.getData().size() - 1;
            }
        }
        int check_video_pos = -1;
        for (int i = check_start_pos; i <= check_end_pos; i++) {
            if (i > adapter.getData().size() - 1) {
                continue;
            }
            HomeItemBean item = adapter.getData().get(i);
            if (item.isVideo()) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(i);
                if (viewHolder == null) {
                    continue;
                }
                if (viewHolder.itemView == null) {
                    continue;
                }
                float percent = 100;
                //判断item最顶部及最后
                //item顶部值
                int[] top_loc = new int[2];
                //父布局顶部值
                int[] parent_loc = new int[2];
                viewHolder.itemView.getLocationOnScreen(top_loc);
                recyclerView.getLocationOnScreen(parent_loc);
                //item在父布局范围内
                int start_top = top_loc[1] - parent_loc[1];
                //item头部小于父布局的开始，item尾部大于父布局的开始
                if (start_top < 0) {
                    // Same visible-share formulas as checkOnAttached2Play: the part above the
                    // list's top or below its bottom is cut off.
                    percent = 100.0f * (viewHolder.itemView.getHeight() + start_top) / viewHolder.itemView.getHeight();
                } else {
                    if (viewHolder.itemView.getHeight() + start_top < recyclerView.getHeight()) {
                        percent = 100;
                    } else {
                        //item在父布局范围内
                        percent = 100.0f * (recyclerView.getHeight() - start_top) / viewHolder.itemView.getHeight();
                    }
                }
                if (slm.getSpanCount() != 1) {
                    // With two columns only a fully visible video qualifies, and the first one in
                    // position order wins, unlike checkScroll2Play's nearest-to-centre choice.
                    if (percent == 100) {
                        check_video_pos = i;
                        break;
                    }
                } else {
                    LogerUtil.e("@@@percent:" + percent);
                    LogerUtil.e("@@@i:" + i);
                    if (percent >= 50) {
                        //位置记录
                        check_video_pos = i;
                        break;
                    }
                }
            }
        }
        hasVideo = check_video_pos >= 0 ? true : hasVideo;
        //判断结果，有则播放
        checkHasVideoAndPlay(adapter, check_video_pos, hasVideo, recyclerView);
    }

}
