/*
 * Shows a two-column staggered feed whose filter comes from an index argument: 1 sets the
 * attention flag and 2 sets the hot flag. Pages load through a fresh presenter on pull-to-refresh,
 * load-more or call_load, and replies are parsed into ItemAdapter, which renders text, image and
 * muted inline-video cards. Autoplay is triggered by scroll idle, child attach, the visibility
 * hint and onResume. Each trigger picks a fully visible video position and calls adapter.callPlay,
 * and the adapter's play_position marks the playing card (-1 for none). Playback stops or pauses
 * on hide, onPause, destroy, child detach and list replacement.
 */
package towin.xzs.v2.new_version.home.fragment;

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
import towin.xzs.v2.new_version.JumpClick;
import towin.xzs.v2.new_version.bean.HomeItemBean;
import towin.xzs.v2.new_version.bean.result.HomeItemResult;
import towin.xzs.v2.new_version.detial.DetialActivity2;
import towin.xzs.v2.new_version.lottery.LotteryTaskActivity;
import towin.xzs.v2.new_version.videolist.VideoListActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class TaskChildListFragment extends Fragment {

    /**
     * Corner radius in dp. It is converted to pixels for image corners, the player background and
     * text-card backgrounds.
     */
    private static final int RADIUS = 8;
    /**
     * Built in onViewCreated and shared by the refresh, load-more, scroll and attach callbacks. It
     * also carries the adapter.
     */
    private ViewHolder holder;
    /**
     * Set when an attach-triggered autoplay starts, so further attaches do nothing.
     * set_play_position_none clears it, which lets the next attached video start again.
     */
    private boolean first_played = false;

    /**
     * The animator has no target; the LayoutTransition it is handed to applies it to each child
     * that appears. With 500 and 0, a child slides up from 500 px below its place over 280 ms.
     */
    private ObjectAnimator getChildObjectAnimatorY(float start, float end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "translationY", start, end);
        animator.setDuration(280);
        return animator;
    }

    /**
     * 1关注
     * 2热门
     */
    private int index;

    /**
     * Stores the index in the fragment's arguments, which are kept when the system recreates the
     * fragment. onCreateView reads it back from there.
     */
    public static TaskChildListFragment getInstance(int i) {
        TaskChildListFragment ins = new TaskChildListFragment();
        Bundle bd = new Bundle();
        bd.putInt("index", i);
        ins.setArguments(bd);
        return ins;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root.
        View v = inflater.inflate(R.layout.fragment_new_main_list_layout, null);
        // Requires arguments set by getInstance; otherwise getArguments() returns null here.
        index = getArguments().getInt("index");
        // Only 1 and 2 set a flag. Any other value leaves both flags false, so the request carries
        // no filter.
        if (index == 1) {
            attention = true;
        } else if (index == 2)
            hot = true;
        else {
            attention = false;
            hot = false;
        }
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ViewHolder(view);
        // Two vertical spans. This is why the visibility helpers below read two-element position
        // arrays, one slot per column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        holder.fnml_recycel.setLayoutManager(manager);
        holder.fnml_swipe.setColorSchemeColors(getResources().getColor(R.color.text_color_green));
        holder.fnml_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 and replaces the list.
                load_info(false, true);
            }
        });
        // Cards added to the swipe layout slide in from 500 px below, both when they first appear
        // and when they shift to make room.
        LayoutTransition transitioner = new LayoutTransition();
        transitioner.setAnimator(LayoutTransition.APPEARING, getChildObjectAnimatorY(500, 0));
        transitioner.setAnimator(LayoutTransition.CHANGE_APPEARING, getChildObjectAnimatorY(500, 0));
        holder.fnml_swipe.setLayoutTransition(transitioner);
        // The adapter starts empty and is filled by set2list. A click on a user card opens a
        // screen chosen by content kind: video, then images, then text, in that order. A bean that
        // is none of these is ignored.
        holder.adapter = new TaskChildListFragment.ItemAdapter(getContext(), new ArrayList<>(), new CallBack() {
            @Override
            public void click(HomeItemBean bean, int position) {
                if (bean.isVideo()) {
                     VideoListActivity.start(getContext(), bean.getId());
                } else if (bean.isImages()) {
                    DetialActivity2.start(getContext(), bean.getId());
                } else if (bean.isText()) {
                    DetialActivity2.start_by_txt(getContext(), bean.getId());
                }
            }
        });
        holder.adapter.setLoadMoreView(new DefultLoadMoreView());
        holder.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No request is sent while one is in flight or after a short page has marked the
                // end.
                if (is_end || loading)
                    return;
                load_info(true, false);
            }
        }, holder.fnml_recycel);
        // Keeps up to 12 off-screen cards ready, so scrolling back a little reuses them without
        // binding them again.
        holder.fnml_recycel.setItemViewCacheSize(12);
        holder.fnml_recycel.setDrawingCacheEnabled(true);
        holder.fnml_recycel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        holder.fnml_recycel.setAdapter(holder.adapter);
        holder.fnml_recycel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A video is chosen only once scrolling stops, so a fling does not start and stop
                // players on the way.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkScroll2Play(holder.adapter, recyclerView, manager);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {//向下
                    down_scroll_do();
                } else if (dy < 0) {//向上
                    up_scroll_do();
                }
            }
        });
        holder.fnml_recycel.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                LogerUtil.e("@@@ onChildViewAttachedToWindow--getUserVisibleHint:" + getUserVisibleHint());
                LogerUtil.e("@@@ onChildViewAttachedToWindow--is_play_video:" + holder.adapter.is_play_video());
                // Attach-driven autoplay runs only while the fragment is the visible page and
                // nothing is already playing.
                if (!getUserVisibleHint())
                    return;
                if (holder.adapter.is_play_video())
                    return;
                // Posted so the check runs after the current layout pass, when the new card's
                // on-screen position is settled.
                holder.fnml_recycel.post(new Runnable() {
                    @Override
                    public void run() {
                        checkOnAttached2Play(holder.fnml_recycel, holder.adapter, manager.getPosition(view));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Stops the player in a card leaving the window, but only if that card has a video
                // and is playing.
                holder.adapter.callStopPlay(holder.fnml_recycel, manager.getPosition(view));
            }
        });
    }

    /**
     * Public entry for the first load: page 1, without the refresh flag.
     */
    public void call_load() {
        load_info(false, false);
    }

    private void up_scroll_do() {
        if (getActivity() == null)
            return;
    }

    private void down_scroll_do() {
        if (getActivity() == null)
            return;
    }

    /**
     * Filter flags sent with every works_list request, set from index in onCreateView.
     */
    boolean attention = false;
    boolean hot = false;

    /**
     * Only one request at a time: loading is set here and cleared by setinfo2list or by the
     * load-more error branch. For example, a load-more from page 3 asks for page 4, and if that
     * fails the error branch moves page back to 3.
     */
    private void load_info(boolean more, boolean flush) {
        if (loading)
            return;
        loading = true;
        if (!more)
            page = 1;
        else
            page++;
        // A new presenter is made per request. Replies are handled only when tagged WORKS_LIST,
        // and both success and error (except a failed load-more) reach setinfo2list, which clears
        // loading.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String from) {
                if (from.equals(Constants.FROM.WORKS_LIST)) {
                    setinfo2list(holder, json, more, flush);
                }
            }

            @Override
            public void error(String from, String error) {
                if (from.equals(Constants.FROM.WORKS_LIST)) {
                    // A failed load-more steps the page back and shows the retry row.
                    if (more) {
                        loading = false;
                        page--;
                        holder.adapter.loadMoreFail();
                        return;
                    }
                    setinfo2list(holder, null, more, flush);
                }
            }

            @Override
            public void end(String from) {

            }
        }, getContext());
        // The page goes out as a decimal string along with both filter flags.
        presenter.works_list(String.valueOf(page), attention, hot);
    }

    /**
     * True from sending a request until its reply is handled. It blocks overlapping refreshes and
     * load-mores alike.
     */
    boolean loading = false;
    /**
     * Set when a page returns fewer than 5 items, which stops load-more requests.
     */
    boolean is_end = false;
    /**
     * One-based page number of the last request.
     */
    int page = 1;
    private Presenter presenter;

    /**
     * Stops the refresh spinner and clears loading before parsing. An empty body, an unparsable
     * body, or a code other than 200 is passed on as a null list. set2list treats that as an empty
     * page, so a failed refresh empties the list and ends load-more.
     */
    private void setinfo2list(TaskChildListFragment.ViewHolder holder, String json, boolean more, boolean freash) {
        if (holder.fnml_swipe != null)
            holder.fnml_swipe.setRefreshing(false);
        loading = false;
        if (StringCheck.isEmptyString(json)) {
            set2list(holder, null, more, freash);
            return;
        }
        HomeItemResult result = GsonParse.parseJson(json, HomeItemResult.class);
        if (null == result || 200 != result.getCode()) {
            set2list(holder, null, more, freash);
            return;
        }
        set2list(holder, result.getData(), more, freash);
    }

    /**
     * Null or empty data becomes an empty list. A load-more appends and completes the footer; a
     * refresh replaces the data (the overridden setNewData stops any video first) and makes the
     * list visible. Any page under 5 items ends paging. For example, 4 items sets is_end and
     * disables load-more, while 10 items clears is_end and keeps load-more enabled.
     */
    private void set2list(TaskChildListFragment.ViewHolder holder, List<HomeItemBean> datas, boolean more, boolean freash) {
        if (holder.adapter == null)
            return;
        List<HomeItemBean> type_datas = datas;
        if (type_datas == null || type_datas.size() == 0)
            type_datas = new ArrayList<>();
        TaskChildListFragment.ItemAdapter adapter = holder.adapter;
        if (more) {
            adapter.addData(type_datas);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(type_datas);
            holder.fnml_recycel.setVisibility(View.VISIBLE);
        }
        if (type_datas.size() == 0 || type_datas.size() < 5) {
            is_end = true;
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            is_end = false;
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * Pager-driven visibility. Hiding stops the video and clears the play state. Showing runs
     * autoplay only once the fragment is added, because the hint can arrive before it is attached
     * and before its views exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogerUtil.e("fragment----setUserVisibleHint----isVisibleToUser:" + isVisibleToUser+"-----"+index);
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            stopPlay();
        } else {
            LogerUtil.e("fragment----setUserVisibleHint----isAdded():" + isAdded()+"-----"+index);
            if (isAdded())
                startAuto();
        }
    }

    /**
     * The check is posted to the list so it runs after pending layout. It then picks the first
     * fully visible video from the top, not the one nearest the centre.
     */
    private void startAuto() {
        LogerUtil.e("fragment----startAuto--------"+index);
        if (holder == null) {
            if (getView() == null)
                return;
            holder = new ViewHolder(getView());
        }
        if (holder.fnml_recycel == null) return;
        //自动播放第一个

        LogerUtil.e("fragment----startAuto--------"+"check_first_2play");
        holder.fnml_recycel.post(new Runnable() {
            @Override
            public void run() {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) holder.fnml_recycel.getLayoutManager();
                check_first_2play(holder.adapter, holder.fnml_recycel, manager);
            }
        });
    }

    /**
     * Stops the player at play_position, then resets play_position to -1 and clears first_played,
     * so the next visible period can autoplay again.
     */
    private void stopPlay() {
        if (holder == null) {
            if (getView() == null)
                return;
            holder = new ViewHolder(getView());
        }
        if (holder.fnml_recycel == null) return;
        TaskChildListFragment.ItemAdapter adapter = holder.adapter;
        adapter.stop_now_play(holder.fnml_recycel);
        adapter.set_play_position_none();
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断当前fragment是否对用户可见
        if (!getUserVisibleHint())
            return;
        LogerUtil.e("fragment----onResume");
        if (holder == null) return;
        if (holder.fnml_recycel == null) return;
        TaskChildListFragment.ItemAdapter adapter = holder.adapter;
        // If a video was only paused by onPause, the same player resumes. Otherwise a video is
        // picked afresh.
        if (adapter.is_play_video()) {
            adapter.pause_replay(holder.fnml_recycel, false);
        } else {
            startAuto();
        }
    }

    /**
     * Pauses without resetting play_position, so onResume can tell a video was playing and resume
     * that same one.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (holder == null) return;
        if (holder.fnml_recycel == null) return;
        TaskChildListFragment.ItemAdapter adapter = holder.adapter;
        if (adapter.is_play_video()) {
            adapter.pause_replay(holder.fnml_recycel, true);
        }
    }

    /**
     * Maps item types 0 to 3 to the text, image, video and list card layouts. The type reported by
     * each HomeItemBean selects the layout. A single Holder class serves all four layouts, and
     * views a layout lacks stay null.
     */
    public class ItemAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, TaskChildListFragment.ItemAdapter.Holder> {
        public ItemAdapter(Context context, List<HomeItemBean> data, TaskChildListFragment.CallBack callBack) {
            super(data);
            this.context = context;
            this.callBack = callBack;
            addItemType(0, R.layout.item_new_home_item_txt_layout);
            addItemType(1, R.layout.item_new_home_item_img_layout);
            addItemType(2, R.layout.item_new_home_item_video_layout);
            addItemType(3, R.layout.item_new_home_item_list_layout);
        }

        TaskChildListFragment.CallBack callBack;
        Context context;

        /**
         * play_position refers to positions in the old data, so the current player is stopped and
         * the position cleared before the list is swapped.
         */
        @Override
        public void setNewData(@Nullable List<HomeItemBean> data) {
            stop_now_play(getRecyclerView());
            set_play_position_none();
            super.setNewData(data);
        }


        /**
         * Layout position of the card whose player was last started, or -1. is_play_video and
         * every stop or pause method locate the playing card through it.
         */
        int play_position = -1;

        public boolean is_play_video() {
            return play_position > -1;
        }

        /**
         * Also clears the fragment's first_played, so attach-driven autoplay is allowed again.
         */
        public void set_play_position_none() {
            play_position = -1;
            first_played = false;
        }

        @Override
        protected void convert(TaskChildListFragment.ItemAdapter.Holder helper, HomeItemBean item) {
            // Cards with user_id "0" get a JumpClick built from their title and jump data. All
            // other cards report clicks through callBack with their current absolute adapter
            // position.
            if ("0".equals(item.getUser_id())) {
                helper.convertView.setOnClickListener(new JumpClick(context, item.getTitle(), item.getJump()));
            } else
                helper.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.click(item, helper.getAbsoluteAdapterPosition());
                        }
                    }
                });
            // Text card. A "0" user hides the author bar with INVISIBLE, so the card keeps its
            // height.
            if (item.getItemType() == 0) {
                if ("0".equals(item.getUser_id())) {
                    helper.inhi_bottom_bd.setVisibility(View.INVISIBLE);
                } else {
                    helper.inhi_bottom_bd.setVisibility(View.VISIBLE);
                }
                set_background(helper.inhi_body, helper.inhi_text, item.getBackgroundColor());
                helper.inhi_text.setText(item.getTitle());
                show_header(item.getAvatar(), helper.inhi_header);
                helper.inhi_name.setText(item.getUsername());
            } else if (item.getItemType() == 1) {
                if ("0".equals(item.getUser_id())) {
                    helper.inhi_bottom_bd.setVisibility(View.GONE);
                } else {
                    helper.inhi_bottom_bd.setVisibility(View.VISIBLE);
                }
                helper.inhi_header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LotteryTaskActivity) getActivity()).start_2_user_home(item.getUser_id());
                    }
                });
                helper.inhi_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LotteryTaskActivity) getActivity()).start_2_user_home(item.getUser_id());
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
                if (item.getIsHot() == 1) {
                    helper.inhi_hot.setVisibility(View.VISIBLE);
                } else {
                    helper.inhi_hot.setVisibility(View.GONE);
                }
                helper.inhi_number.setText(CountHelper.getCountNumber(item.getIntegral()));
                if (item.getIsReward() == 1) {
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zaned);
                } else {
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zan);
                }
                // A tap opens the reward dialog with false and a long press with true. Both pass a
                // GuoZiCallBack that updates this card when the dialog reports a grant.
                helper.inhi_zan_bd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseFragmentActivity) getActivity()).show_guozi(item.getUser_id(), item.getId(), 0, false, new GuoZiCallBack(helper, item));
                    }
                });
                helper.inhi_zan_bd.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ((BaseFragmentActivity) getActivity()).show_guozi(item.getUser_id(), item.getId(), 0, true, new GuoZiCallBack(helper, item));
                        return true;
                    }
                });
                // Only the first image is shown, and the image view is hidden when the list is
                // null or empty.
                if (item.getImages() == null || item.getImages().size() == 0) {
                    helper.inhi_img.setVisibility(View.GONE);
                } else {
                    helper.inhi_img.setVisibility(View.VISIBLE);
                    show_round_img(item.getImages().get(0), helper.inhi_img);
                    // The image height is set once the card has been measured. The listener
                    // removes itself on its first call, then sets height to width times the item's
                    // scale, for example 500 px × 1.5 = 750 px.
                    helper.convertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            helper.convertView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int width = helper.inhi_img.getMeasuredWidth();
                            int height = (int) (width * item.getScale());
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
                helper.inhi_header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LotteryTaskActivity) getActivity()).start_2_user_home(item.getUser_id());
                    }
                });
                helper.inhi_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LotteryTaskActivity) getActivity()).start_2_user_home(item.getUser_id());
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
                if (item.getIsHot() == 1) {
                    helper.inhi_hot.setVisibility(View.VISIBLE);
                } else {
                    helper.inhi_hot.setVisibility(View.GONE);
                }
                helper.inhi_number.setText(CountHelper.getCountNumber(item.getIntegral()));
                if (item.getIsReward() == 1) {
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zaned);
                } else {
                    helper.inhi_zan.setImageResource(R.mipmap.ic_new_zan);
                }
                helper.inhi_zan_bd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseFragmentActivity) getActivity()).show_guozi(item.getUser_id(), item.getId(), 0, false, new GuoZiCallBack(helper, item));
                    }
                });
                helper.inhi_zan_bd.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ((BaseFragmentActivity) getActivity()).show_guozi(item.getUser_id(), item.getId(), 0, true, new GuoZiCallBack(helper, item));
                        return true;
                    }
                });
                // The original duration text is kept in the tag so a stop can restore it after the
                // countdown has overwritten the label.
                helper.inhi_time.setTag(item.getDuration());
                helper.inhi_time.setText(item.getDuration());
                // Without a video URL the frame is hidden and binding ends here, so the frame gets
                // neither sizing nor a click handler.
                if (StringCheck.isEmptyString(item.getVideo())) {
                    helper.inhi_video.setVisibility(View.GONE);
                    return;
                }
                helper.inhi_video.setVisibility(View.VISIBLE);
                show_round_img(item.getCover(), helper.inhi_video_img);
                // The frame and the player get the same scaled height, and the player is also
                // given that height through setReal_height.
                helper.convertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        helper.convertView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int width = helper.inhi_video.getMeasuredWidth();
                        int height = (int) (width * item.getScale());
                        helper.inhi_video.getLayoutParams().height = height;
                        helper.inhi_video.requestLayout();
                        helper.inhi_video_view.setReal_height(height);
                        helper.inhi_video_view.getLayoutParams().height = height;
                        helper.inhi_video_view.requestLayout();
                    }
                });
                helper.inhi_video_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the card that is already playing opens its detail screen.
                        // Tapping any other card stops the current player and starts this one.
                        if (play_position == helper.getLayoutPosition()) {
                            callBack.click(item, helper.getAbsoluteAdapterPosition());
                            return;
                        }
                        stop_now_play(getRecyclerView());
                        play(helper, helper.getLayoutPosition());
                    }
                });

            } else if (item.getItemType() == 3) {
            }
        }

        /**
         * Like the one-argument stop, but it also resets play_position to -1 when the playing card
         * is found.
         */
        public void stop_now_play(RecyclerView recyclerView, View vItem) {
            TaskChildListFragment.ItemAdapter.Holder holder = (TaskChildListFragment.ItemAdapter.Holder) recyclerView.findViewHolderForLayoutPosition(play_position);
            if (holder != null && holder.inhi_video_view != null) {
                holder.inhi_time.setText((String) holder.inhi_time.getTag());
                holder.inhi_video_img.setVisibility(View.VISIBLE);
                holder.inhi_video_play.setVisibility(View.VISIBLE);
                holder.inhi_video_view.stop4inList();
                play_position = -1;
            }
        }

        /**
         * Restores the cover, play icon and duration, then stops the player. play_position is left
         * as is: callers reset it themselves, or play() overwrites it. Nothing happens if the
         * playing card is not currently laid out.
         */
        public void stop_now_play(RecyclerView recyclerView) {
            if (play_position == -1) return;
            if (recyclerView.findViewHolderForLayoutPosition(play_position) == null) return;
            TaskChildListFragment.ItemAdapter.Holder holder = (TaskChildListFragment.ItemAdapter.Holder) recyclerView.findViewHolderForLayoutPosition(play_position);
            if (holder != null && holder.inhi_video_view != null) {
                holder.inhi_time.setText((String) holder.inhi_time.getTag());
                holder.inhi_video_img.setVisibility(View.VISIBLE);
                holder.inhi_video_play.setVisibility(View.VISIBLE);
                holder.inhi_video_view.stop4inList();
            }
        }

        /**
         * true pauses and false resumes the player at play_position. Nothing happens when no card
         * is playing or that card is not laid out.
         */
        public void pause_replay(RecyclerView recyclerView, boolean pause_) {
            if (recyclerView == null) return;
            if (play_position == -1) return;
            if (recyclerView.findViewHolderForLayoutPosition(play_position) == null) return;
            TaskChildListFragment.ItemAdapter.Holder holder = (TaskChildListFragment.ItemAdapter.Holder) recyclerView.findViewHolderForLayoutPosition(play_position);
            if (holder != null && holder.inhi_video_view != null) {
                if (pause_) {
                    holder.inhi_video_view.onPause();
                } else {
                    holder.inhi_video_view.onResume();
                }
            }
        }

        public void callStopPlay(RecyclerView recyclerView, int position) {
            // -1 has no card to check, so it falls back to stopping whatever play_position points
            // at.
            if (position == -1) {
                stop_now_play(recyclerView);
                return;
            }
            if (position > getData().size() - 1)
                return;
            if (position < 0)
                return;
            if (getData().get(position) == null)
                return;
            if (recyclerView.findViewHolderForLayoutPosition(position) == null) return;
            if (StringCheck.isEmptyString(getData().get(position).getVideo()))
                return;
            TaskChildListFragment.ItemAdapter.Holder holder = (TaskChildListFragment.ItemAdapter.Holder) recyclerView.findViewHolderForLayoutPosition(position);
            // Only a player that is actually playing is stopped. It is hidden with INVISIBLE and
            // the play icon shows again. play_position is not reset here.
            if (holder != null && holder.inhi_video_view != null && holder.inhi_video_view.isPlaying()) {
                holder.inhi_time.setText((String) holder.inhi_time.getTag());
                holder.inhi_video_view.setVisibility(View.INVISIBLE);
                holder.inhi_video_play.setVisibility(View.VISIBLE);
                holder.inhi_video_view.stop4inList();
            }
        }

        /**
         * Skips cards without a visible video frame, and returns early when this position is
         * already playing. Otherwise a different playing card is stopped first, then this one
         * starts.
         */
        public void callPlay(RecyclerView recyclerView, int position) {
            if (recyclerView.findViewHolderForLayoutPosition(position) == null) return;
            TaskChildListFragment.ItemAdapter.Holder viewHolder = (TaskChildListFragment.ItemAdapter.Holder) recyclerView.findViewHolderForLayoutPosition(position);
            if (viewHolder.inhi_video == null) return;
            if (viewHolder.inhi_video.getVisibility() == View.GONE) return;

            //当前选中的position和需要播放的position相同
            if (play_position == position && viewHolder.inhi_video_view.isPlaying()) return;

            //有正在播放的视频需要停止
            if (play_position != position && play_position != -1) {
                callStopPlay(recyclerView, play_position);
            }
            play(viewHolder, position);
        }

        /**
         * Each start resets the player, applies rounded corners, hides controls and mutes sound.
         * end_play calls play again on the same card, so a video loops until stopped.
         */
        private void play(TaskChildListFragment.ItemAdapter.Holder viewHolder, int position) {
            viewHolder.inhi_video_view.resetPlayer();
            viewHolder.inhi_video_view.set_play_radius_bg(ScreenUtils.dip2px(context, RADIUS));
            viewHolder.inhi_video_view.setNoCtrl();
            viewHolder.inhi_video_view.setMute();
            viewHolder.inhi_video_view.setProgressTextListener(new SuperPlayerViewV3.ProgressTextListener() {
                @Override
                public void progress(int progress, int duration) {
                    viewHolder.inhi_time.post(new Runnable() {
                        @Override
                        public void run() {
                            //视频播放进度
                            String time = StringCheck.transfom((duration - progress) / 1000);
                            viewHolder.inhi_time.setText(time);
                        }
                    });
                }
            });
            viewHolder.inhi_video_view.setPlayStateBack(new SuperPlayerViewV3.PlayStateBack() {
                @Override
                public void state(boolean state) {

                }

                @Override
                public void end_play() {
                    play(viewHolder, position);
                }
            });
            SuperPlayerModel model = new SuperPlayerModel();
            model.url = getData().get(position).getVideo();
            viewHolder.inhi_video_view.playWithModel(model);
            // Recorded only after playWithModel, so is_play_video turns true once a start has been
            // requested.
            play_position = position;
            viewHolder.inhi_video_view.setVisibility(View.VISIBLE);
            viewHolder.inhi_video_play.setVisibility(View.GONE);
        }

        /**
         * ButterKnife.bind fills these fields from the card's views in the constructor. Fields
         * whose IDs are absent from the card's layout remain null.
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
     * Kept per click, so a reward grant updates the same card and bean that opened the dialog.
     */
    public class GuoZiCallBack implements GuoZiDialog.CallBack {
        private final TaskChildListFragment.ItemAdapter.Holder helper;
        private final HomeItemBean item;

        public GuoZiCallBack(TaskChildListFragment.ItemAdapter.Holder helper, HomeItemBean item) {
            this.helper = helper;
            this.item = item;
        }

        @Override
        public void ok(int integral) {
            helper.inhi_zan.setImageResource(R.mipmap.ic_new_zaned);
            item.setIsReward(1);
            item.setIntegral(item.getIntegral() + integral);
            helper.inhi_number.setText(CountHelper.getCountNumber(item.getIntegral()));
        }

        @Override
        public void cancel() {

        }

        @Override
        public void get() {

        }
    }

    public interface CallBack {
        void click(HomeItemBean bean, int position);
    }

    /**
     * An empty URL clears the view to the transparent drawable. Loading is transparent until done,
     * the memory cache is skipped, and the disk cache keeps the source data.
     */
    public void show_round_img(String url, ImageView target) {
        if (StringCheck.isEmptyString(url)) {
            // The pending load is cleared first, so a recycled view does not later receive the
            // previous card's image.
            Glide.with(this).clear(target);
            target.setImageResource(R.drawable.transeparent);
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(ScreenUtils.dip2px(getContext(), RADIUS)))
                .error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(this)
                .load(url)
                .apply(options)
                .into(target);
    }

    /**
     * frame(0) asks Glide for the frame at time 0 when the URL is a video. An empty URL leaves the
     * target untouched.
     */
    public void show_video_img(String url, ImageView target) {
        if (StringCheck.isEmptyString(url))
            return;
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions()
                        .transform(new RoundedCorners(ScreenUtils.dip2px(getContext(), RADIUS)))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .frame(0))
                .into(target);
    }

    /**
     * A null URL shows the default avatar through Glide's fallback, and a failed load shows it
     * through error.
     */
    public void show_header(String url, ImageView target) {
        Glide.with(this)
                .load(url)
                .placeholder(R.mipmap.icon_header_defult)
                .error(R.mipmap.icon_header_defult)
                .fallback(R.mipmap.icon_header_defult)
                .into(target);
    }

    /**
     * Rounded background. An empty color leaves the shape unfilled. A string that Color.parseColor
     * cannot read throws IllegalArgumentException.
     */
    public void set_background(View target, TextView preview, String color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ScreenUtils.dip2px(getContext(), RADIUS));
        if (!StringCheck.isEmptyString(color)) {
            shape.setColor(Color.parseColor(color));
        }
        target.setBackground(shape);
    }

    /**
     * The two column arrays are merged into one range: start is the smaller first fully visible
     * position, and end is the larger last one, clamped to the data size. For example, firsts
     * [2,3] and lasts [7,6] scan positions 2 to 7. If both columns report -1, start becomes 0 and
     * end -1, so nothing is scanned and nothing plays.
     */
    private void check_first_2play(TaskChildListFragment.ItemAdapter adapter, RecyclerView recyclerView, StaggeredGridLayoutManager manager) {
        int[] firsts = new int[2];
        int[] lasts = new int[2];
        int[] first_visible = manager.findFirstCompletelyVisibleItemPositions(firsts);
        int[] last_visible = manager.findLastCompletelyVisibleItemPositions(lasts);
        int start = -1;//第一个完全可见的item
        int end = -1;//最后一个完全可见的item
        int position = -1;//第一个完全显示的视频
        if (first_visible[0] > -1 && first_visible[1] > -1) {
            start = first_visible[0] < first_visible[1] ? first_visible[0] : first_visible[1];
        } else if (first_visible[0] > -1) {
            start = first_visible[0];
        } else {
            start = first_visible[1];
        }
        if (start < 0)
            start = 0;
        if (last_visible[0] > -1 && last_visible[1] > -1) {
            end = last_visible[0] > last_visible[1] ? last_visible[0] : last_visible[1];
        } else if (last_visible[0] > -1) {
            end = last_visible[0];
        } else {
            end = last_visible[1];
        }
        if (end > adapter.getData().size() - 1) {
            end = adapter.getData().size() - 1;
        }
        for (int i = start; i <= end; i++) {
            if (adapter.getData().get(i).isVideo()) {
                //检查显示的比例
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
                if (holder == null)
                    continue;
                if (holder.itemView == null)
                    continue;
                int[] cur = new int[2];
                int[] parent = new int[2];
                holder.itemView.getLocationOnScreen(cur);
                recyclerView.getLocationOnScreen(parent);
                // Offset of the card's top below the list's top. A negative value means the top is
                // clipped.
                int height = cur[1] - parent[1];
                float bili = 0f;
                // The visible percentage of the card. A 400 px card whose top is 100 px above the
                // list gives 100 × 300 / 400 = 75. With a 1000 px list and that card's top at 800
                // px, it gives 100 × 200 / 400 = 50. Only exactly 100 counts as shown.
                if (height < 0) {
                    bili = 100f * (height + holder.itemView.getHeight()) / holder.itemView.getHeight();
                } else if (height + holder.itemView.getHeight() < recyclerView.getHeight()) {
                    bili = 100f;
                } else {
                    bili = 100f * (recyclerView.getHeight() - height) / holder.itemView.getHeight();
                }
                if (bili == 100) {
                    position = i;
                    break;
                }
            }
        }
        boolean exists = false;
        if (position >= 0)
            exists = true;
        checkHasVideoAndPlay(adapter, position, exists, recyclerView);
    }

    /**
     * Uses the same merged range as check_first_2play. It prefers the fully visible video whose
     * top edge is closest to half the screen height.
     */
    private void checkScroll2Play(TaskChildListFragment.ItemAdapter adapter, RecyclerView recyclerView, StaggeredGridLayoutManager manager) {
        int[] firsts = new int[2];
        int[] lasts = new int[2];
        int[] first_visible = manager.findFirstCompletelyVisibleItemPositions(firsts);
        int[] last_visible = manager.findLastCompletelyVisibleItemPositions(lasts);
        int start = -1;//第一个完全可见的item
        int end = -1;//最后一个完全可见的item
        if (first_visible[0] > -1 && first_visible[1] > -1) {
            start = first_visible[0] < first_visible[1] ? first_visible[0] : first_visible[1];
        } else if (first_visible[0] > -1) {
            start = first_visible[0];
        } else {
            start = first_visible[1];
        }
        if (start < 0)
            start = 0;
        if (last_visible[0] > -1 && last_visible[1] > -1) {
            end = last_visible[0] > last_visible[1] ? last_visible[0] : last_visible[1];
        } else if (last_visible[0] > -1) {
            end = last_visible[0];
        } else {
            end = last_visible[1];
        }
        if (end > adapter.getData().size() - 1) {
            end = adapter.getData().size() - 1;
        }
        int total_height = ScreenUtils.getScreenHeight(getContext());
        int play_position = -1;//第一个视频，之后换成最居中的完全显示的视频
        //与屏幕中心的最小距离
        int min_distance = -1;
        for (int i = start; i <= end; i++) {
            if (adapter.getData().get(i).isVideo()) {
                // The first video in range is kept as a fallback, so it is still played when no
                // video in range is fully visible.
                if (play_position == -1) {
                    play_position = i;
                }
                //检查显示的比例
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
                if (holder == null)
                    continue;
                if (holder.itemView == null)
                    continue;
                if (!check_is_show_all(holder.itemView, recyclerView))
                    continue;
                int[] loc = new int[2];
                holder.itemView.getLocationOnScreen(loc);
                // Measured from the card's top, not its centre. With a 2000 px screen, tops at 400
                // and 1200 give distances 600 and 200, so the second card wins.
                int distance = Math.abs((total_height / 2) - loc[1]);
                if (min_distance == -1 || distance < min_distance) {
                    play_position = i;
                    min_distance = distance;
                }
            }
        }
        //需要播放的是哪一个
        LogerUtil.e("@@@@结果是:" + play_position);
        checkHasVideoAndPlay(adapter, play_position, play_position < 0 ? false : true, recyclerView);
    }

    /**
     * Returns true only when the whole height of v lies inside the list, using the same percentage
     * rule as check_first_2play.
     */
    public boolean check_is_show_all(View v, RecyclerView recyclerView) {
        int[] cur = new int[2];
        int[] parent = new int[2];
        v.getLocationOnScreen(cur);
        recyclerView.getLocationOnScreen(parent);
        float bili = 0f;
        int height = cur[1] - parent[1];
        if (height < 0) {
            bili = 100f * (height + v.getHeight()) / v.getHeight();
        } else if (height + v.getHeight() < recyclerView.getHeight()) {
            bili = 100f;
        } else {
            bili = 100f * (recyclerView.getHeight() - height) / v.getHeight();
        }
        return bili == 100;
    }

    /**
     * Starts at most one video per reset of first_played. The card must be inside the data, be a
     * video, be laid out, and be fully visible.
     */
    private void checkOnAttached2Play(RecyclerView recyclerView, TaskChildListFragment.ItemAdapter adapter, int position) {
        if (first_played)
            return;
        if (recyclerView == null)
            return;
        if (adapter == null)
            return;
        if (adapter.getData().size() == 0 || position < 0 || position > adapter.getData().size() - 1)
            return;
        if (!adapter.getData().get(position).isVideo())
            return;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (holder == null)
            return;
        int[] cur = new int[2];
        int[] parent = new int[2];
        holder.itemView.getLocationOnScreen(cur);
        recyclerView.getLocationOnScreen(parent);
        float bili = 0f;
        int height = cur[1] - parent[1];
        if (height < 0) {
            bili = 100f * (height + holder.itemView.getHeight()) / holder.itemView.getHeight();
        } else if (height + holder.itemView.getHeight() < recyclerView.getHeight()) {
            bili = 100f;
        } else {
            bili = 100f * (recyclerView.getHeight() - height) / holder.itemView.getHeight();
        }
        if (bili == 100) {
            // Checked again after measuring, so only one start goes through even if several posted
            // checks run back to back.
            if (first_played)
                return;
            first_played = true;
            adapter.callPlay(recyclerView, position);
        }
    }

    /**
     * Forwards to callPlay only when play is true. callPlay itself ignores a request for the card
     * already playing.
     */
    public void checkHasVideoAndPlay(TaskChildListFragment.ItemAdapter adapter, int position, boolean play, RecyclerView recyclerView) {
        if (adapter == null)
            return;
        if (play)//有需要播放的视频
        {
            //判断是不是和当前播放的视频一致
            adapter.callPlay(recyclerView, position);
        }
    }

    @Override
    public void onDestroyView() {
        LogerUtil.e("fragment----onDestroyView");
        super.onDestroyView();
        // Stops playback before the list goes away. The root view is then detached from its parent
        // so it can be attached again later.
        stopPlay();
        View v = getView();
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        }
    }

    /**
     * Fragment-level views bound by ButterKnife, with the feed adapter stored alongside so every
     * callback reaches the list, the refresh layout and the adapter through one object.
     */
    static class ViewHolder {
        @BindView(R.id.fnml_recycel)
        RecyclerView fnml_recycel;
        @BindView(R.id.fnml_swipe)
        SwipeRefreshLayout fnml_swipe;
        TaskChildListFragment.ItemAdapter adapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
