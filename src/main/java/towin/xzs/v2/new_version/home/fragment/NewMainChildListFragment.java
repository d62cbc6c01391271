/*
 * Shows one tab of a two-column staggered home feed: it loads pages from works_list, offers
 * pull-to-refresh and load-more, and plays muted inline video in at most one row at a time.
 * onViewCreated builds the holder, the adapter and all listeners. Replies flow load_info →
 * setinfo2list → set2list into ItemAdapter. Scroll-idle, child-attach, resume and visibility
 * events pick a fully visible video row and end in ItemAdapter.callPlay. The adapter's
 * play_position is the only record of the playing row (-1 for none). The fragment's first_played
 * flag stops child-attach events from starting playback again once one attach-triggered start has
 * happened.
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
import towin.xzs.v2.new_version.home.NewMainActivity;
import towin.xzs.v2.new_version.videolist.VideoListActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class NewMainChildListFragment extends Fragment {
    /**
     * Corner radius in dp, converted with dip2px, shared by the image corners, the player
     * background and the text-card background.
     */
    private static final int RADIUS = 8;

    /**
     * The index goes into the arguments Bundle so it survives fragment recreation. onCreateView
     * maps 1 to the attention feed, 2 to the hot feed, and any other value to neither.
     */
    public static NewMainChildListFragment getInstance(int index) {
        NewMainChildListFragment fragment = new NewMainChildListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments is set only when the fragment comes from getInstance. The attention and hot
        // flags chosen here are passed unchanged to every works_list request.
        index = getArguments().getInt("index");
        if (index == 1) {
            attention = true;
        } else if (index == 2) {
            hot = true;
        } else {
            attention = false;
            hot = false;
        }
        return inflater.inflate(R.layout.fragment_new_main_list_layout, null);
    }

    /**
     * The animator has no target because LayoutTransition assigns each appearing child as the
     * target at run time. It slides translationY from start to end over 280 ms.
     */
    private ObjectAnimator getChildObjectAnimatorY(float start, float end) {
        ObjectAnimator addY = ObjectAnimator.ofFloat(null, "translationY", new float[]{start, end});
        addY.setDuration(280);
        return addY;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ViewHolder(view);
        // The layout has two spans. The two-element position arrays in check_first_2play and
        // checkScroll2Play depend on this span count.
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        holder.fnml_recycel.setLayoutManager(manager);

        holder.fnml_swipe.setColorSchemeColors(getResources().getColor(R.color.text_color_green));
        holder.fnml_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1, replacing the list rather than appending, and
                // also asks the host activity to reload its own data. The cast assumes the host is
                // NewMainActivity.
                load_info(false, true);
                ((NewMainActivity) getActivity()).reload_info();
            }
        });
        // Rows appearing or shifting in slide up from 500 px below their final place.
        LayoutTransition transition = new LayoutTransition();
        transition.setAnimator(LayoutTransition.APPEARING, getChildObjectAnimatorY(500, 0));
        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, getChildObjectAnimatorY(500, 0));
        holder.fnml_swipe.setLayoutTransition(transition);
        // Routes a row tap by content kind: video opens VideoListActivity, images open
        // DetialActivity2, and text opens DetialActivity2's text entry. A row matching none of
        // these does nothing, and rows with user_id "0" never reach this callback.
        holder.adapter = new ItemAdapter(getContext(), new ArrayList<>(), new CallBack() {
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
        // Load-more is ignored while a request is in flight or after a short page has marked the
        // end.
        holder.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (is_end || loading) {
                    //ignore
                } else {
                    load_info(true, false);
                }
            }
        }, holder.fnml_recycel);
        holder.fnml_recycel.setAdapter(holder.adapter);
        holder.fnml_recycel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Playback is chosen only once scrolling has settled, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkScroll2Play(holder.adapter, recyclerView, manager);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy means the content moved up under the finger, which hides the host's
                // bottom bar. Negative dy shows it again, and zero changes nothing.
                if (dy > 0) {
                    down_scroll_do();
                } else if (dy < 0) {
                    up_scroll_do();
                }
            }
        });

        // A row entering the window may auto-start when this tab is visible and nothing is
        // playing. A row leaving the window has its playing video stopped.
        holder.fnml_recycel.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                LogerUtil.e("@@@ onChildViewAttachedToWindow--getUserVisibleHint:" + getUserVisibleHint());
                LogerUtil.e("@@@ onChildViewAttachedToWindow--is_play_video:" + holder.adapter.is_play_video());
                if (!getUserVisibleHint()) {
                    return;
                }
                if (holder.adapter.is_play_video()) {
                    //正在播放着
                    return;
                }
                // Posting defers the check until after the current layout pass, so the row's
                // on-screen location and size are final when its visibility ratio is measured.
                holder.fnml_recycel.post(new Runnable() {
                    @Override
                    public void run() {
                        checkOnAttached2Play(holder.fnml_recycel, holder.adapter, manager.getPosition(view));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Only the detaching row is stopped, and only when its player is actually playing.
                // play_position is not changed here.
                holder.adapter.callStopPlay(holder.fnml_recycel, manager.getPosition(view));
            }
        });
    }

    /**
     * Set by the first child-attach autoplay and checked only in checkOnAttached2Play.
     * set_play_position_none clears it, which happens on new data and in stopPlay.
     */
    private boolean first_played = false;

    /**
     * Loads page 1 without appending, the same path pull-to-refresh takes.
     */
    public void call_load() {
        load_info(false, false);
    }

    private void up_scroll_do() {
        if (null == getActivity()) {
            return;
        }
        ((NewMainActivity) getActivity()).set_bottom_visible();
    }

    private void down_scroll_do() {
        if (null == getActivity()) {
            return;
        }
        ((NewMainActivity) getActivity()).set_bottom_invisible();
    }

    /**
     * loading blocks overlapping requests. is_end is true after a page shorter than 5 items. page
     * is the 1-based page number sent as a string.
     */
    boolean loading = false;
    boolean is_end = false;
    int page = 1;

    /**
     * A fresh load resets page to 1, and a load-more increments it first. For example, on page 3 a
     * load-more requests 4; if that fails, the error path steps page back to 3 for the retry. The
     * early return drops any call made while a request is still pending.
     */
    private void load_info(final boolean more, boolean filsh) {
        if (loading) {
            return;
        }
        loading = true;
        if (!more) {
            page = 1;
        } else {
            page++;
        }
        // A new presenter is created per request. Only WORKS_LIST replies are handled. A failed
        // load-more steps the page back and shows the retry row; another error goes through the
        // same path with null JSON, so loading is cleared and the page is treated as empty.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                if (from.equals(Constants.FROM.WORKS_LIST)) {
                    setinfo2list(holder, result, more, filsh);
                }
            }

            @Override
            public void error(String from, String error) {
                if (from.equals(Constants.FROM.WORKS_LIST)) {
                    if (more) {
                        loading = false;
                        page--;
                        holder.adapter.loadMoreFail();
                        return;
                    }
                    setinfo2list(holder, null, more, filsh);
                }
            }

            @Override
            public void end(String from) {
            }
        }, getContext());
        presenter.works_list(String.valueOf(page), attention, hot);
    }

    /**
     * Stops the refresh spinner and clears loading before parsing, so every reply path releases
     * the guard. An empty body, an unparsable body or a code other than 200 all become an empty
     * list. On a fresh load that empties the feed; on load-more it appends nothing and ends
     * paging.
     */
    private void setinfo2list(ViewHolder holder, String json, boolean more, boolean filsh) {
        if (holder.fnml_swipe != null) {
            holder.fnml_swipe.setRefreshing(false);
        }
        loading = false;
        if (StringCheck.isEmptyString(json)) {
            set2list(holder, null, more, filsh);
            return;
        }
        HomeItemResult result = GsonParse.parseJson(json, HomeItemResult.class);
        if (result == null || 200 != result.getCode()) {
            set2list(holder, null, more, filsh);
            return;
        }
        set2list(holder, result.getData(), more, filsh);
    }

    /**
     * Load-more appends and completes the footer. A fresh load replaces the data through
     * setNewData, which also stops playback, and makes the list visible. A page under 5 items ends
     * paging: with 4 items, is_end becomes true and load-more is disabled; with 10 items,
     * load-more is enabled again.
     */
    private void set2list(ViewHolder holder, List<HomeItemBean> list, boolean more, boolean filsh) {
        if (holder.adapter == null) {
            return;
        }
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
        }
        ItemAdapter adapter = holder.adapter;
        if (more) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(list);
            holder.fnml_recycel.setVisibility(View.VISIBLE);
        }
        if (list.size() == 0 || list.size() < 5) {
            is_end = true;
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            is_end = false;
            adapter.setEnableLoadMore(true);
        }
    }

    private int index;
    /**
     * A new presenter is created for each request, so this holds only the latest one.
     */
    private Presenter presenter;
    /**
     * Created in onViewCreated. startAuto and stopPlay can also build it from getView if it is
     * still null.
     */
    private ViewHolder holder;
    boolean attention = false;
    boolean hot = false;

    /**
     * Can run from setUserVisibleHint before or after the view exists, and returns if there is no
     * view yet. The check is posted to the list so it runs after pending layout, when
     * completely-visible positions are up to date.
     */
    private void startAuto() {
        LogerUtil.e("fragment----startAuto--------" + index);
        if (holder == null) {
            if (getView() == null)
                return;
            holder = new ViewHolder(getView());
        }
        if (holder.fnml_recycel == null) {
            return;
        }
        LogerUtil.e("fragment----startAuto--------check_first_2play");
        holder.fnml_recycel.post(new Runnable() {
            @Override
            public void run() {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) holder.fnml_recycel.getLayoutManager();
                check_first_2play(holder.adapter, holder.fnml_recycel, layoutManager);
            }
        });
    }

    /**
     * Stops the current row's player, then resets play_position and first_played so the next time
     * the tab is shown it can auto-play again.
     */
    private void stopPlay() {
        if (holder == null) {
            if (getView() == null)
                return;
            holder = new ViewHolder(getView());
        }
        if (holder.fnml_recycel == null) {
            return;
        }
        ItemAdapter adapter = holder.adapter;
        adapter.stop_now_play(holder.fnml_recycel);
        adapter.set_play_position_none();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden tabs skip this. If a row was playing (paused by onPause), that player resumes;
        // otherwise a fresh autoplay search runs.
        if (!getUserVisibleHint()) {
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
        if (adapter.is_play_video()) {
            adapter.pause_replay(holder.fnml_recycel, false);
        } else {
            startAuto();
        }
    }

    @Override
    public void onPause() {
        // Pauses without clearing play_position, so onResume can resume the same row instead of
        // choosing a new one.
        super.onPause();
        if (holder == null) {
            return;
        }
        if (holder.fnml_recycel == null) {
            return;
        }
        ItemAdapter adapter = holder.adapter;
        if (adapter.is_play_video()) {
            adapter.pause_replay(holder.fnml_recycel, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogerUtil.e("fragment----setUserVisibleHint----isVisibleToUser:" + isVisibleToUser + "-----" + index);
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            stopPlay();
        } else {
            LogerUtil.e("fragment----setUserVisibleHint----isAdded():" + isAdded() + "-----" + index);
            if (isAdded()) {
                startAuto();
            }
        }
    }

    @Override
    public void onDestroyView() {
        LogerUtil.e("fragment----onDestroyView");
        super.onDestroyView();
        stopPlay();
        View view = getView();
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }

    /**
     * Root views of the fragment plus the single feed adapter. Its lifetime follows the fragment
     * view, not each list row.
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

    public interface CallBack {
        void click(HomeItemBean item, int position);
    }

    /**
     * Multi-type feed adapter. Each bean's getItemType picks a row layout, and all types share one
     * Holder class, so views a layout lacks stay null in that row. It also owns the single-player
     * state in play_position.
     */
    public class ItemAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, ItemAdapter.Holder> {

        Context context;
        CallBack callBack;

        public ItemAdapter(Context context, List<HomeItemBean> list, CallBack callBack) {
            super(list);
            this.context = context;
            this.callBack = callBack;
            // 0: text, 1: images, 2: video, 3: list
            addItemType(0, R.layout.item_new_home_item_txt_layout);
            addItemType(1, R.layout.item_new_home_item_img_layout);
            addItemType(2, R.layout.item_new_home_item_video_layout);
            addItemType(3, R.layout.item_new_home_item_list_layout);
        }

        @Override
        public void setNewData(List<HomeItemBean> data) {
            stop_now_play(getRecyclerView());
            set_play_position_none();
            super.setNewData(data);
        }

        /**
         * Layout position of the row whose player was last started, or -1 for none. Only play sets
         * it to a row, and stop_now_play(RecyclerView, View) and set_play_position_none reset it.
         */
        int play_position = -1;

        public boolean is_play_video() {
            return play_position > -1;
        }

        /**
         * Also clears the enclosing fragment's first_played, so a data reset re-allows one
         * attach-triggered autoplay.
         */
        public void set_play_position_none() {
            play_position = -1;
            first_played = false;
        }

        @Override
        protected void convert(final Holder helper, final HomeItemBean item) {
            if ("0".equals(item.getUser_id())) {
                helper.convertView.setOnClickListener(new JumpClick(context, item.getTitle(), item.getJump()));
            } else {
                helper.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.click(item, helper.getAbsoluteAdapterPosition());
                        }
                    }
                });
            }
            if (item.getItemType() == 0) {

                // In a text card the author bar becomes INVISIBLE, keeping its space, whereas the
                // image and video branches use GONE.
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
                // Header and name both open the author's home through the host activity. The cast
                // assumes the host is NewMainActivity.
                helper.inhi_header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((NewMainActivity) getActivity()).start_2_user_home(item.getUser_id());
                    }
                });
                helper.inhi_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((NewMainActivity) getActivity()).start_2_user_home(item.getUser_id());
                    }
                });
                show_header(item.getAvatar(), helper.inhi_header);
                helper.inhi_name.setText(item.getUsername());

                // An empty title collapses the caption with GONE, so the card shrinks rather than
                // keeping blank space.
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
                // Tap opens the reward dialog with false and long-press with true. Both pass a
                // GuoZiCallBack that updates this row when the dialog confirms.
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

                // The height is set only after layout, once the image's measured width is known.
                // The listener removes itself on first call, so it sizes the row once per bind.
                // For example, width 500 px and scale 1.5 give height 750 px.
                if (item.getImages() == null || item.getImages().size() == 0) {
                    helper.inhi_img.setVisibility(View.GONE);
                } else {
                    helper.inhi_img.setVisibility(View.VISIBLE);
                    show_round_img(item.getImages().get(0), helper.inhi_img);
                    helper.convertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            helper.convertView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            ViewGroup.LayoutParams params = helper.inhi_img.getLayoutParams();
                            int w = helper.inhi_img.getMeasuredWidth();
                            int h = (int) (w * item.getScale());
                            params.height = h;
                            helper.inhi_img.requestLayout();
                        }
                    });
                }
            } else if (item.getItemType() == 2) {
                if ("0".equals(item.getUser_id())) {
                    helper.inhi_bottom_bd.setVisibility(View.GONE);
                } else {
                    helper.inhi_bottom_bd.setVisibility(View.VISIBLE);
                }
                helper.inhi_header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((NewMainActivity) getActivity()).start_2_user_home(item.getUser_id());
                    }
                });
                helper.inhi_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((NewMainActivity) getActivity()).start_2_user_home(item.getUser_id());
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

                // The duration text is also kept in the tag because playback overwrites the label
                // with a countdown. The stop paths read the tag to restore the original text.
                helper.inhi_time.setTag(item.getDuration());
                helper.inhi_time.setText(item.getDuration());
                if (StringCheck.isEmptyString(item.getVideo())) {
                    helper.inhi_video.setVisibility(View.GONE);
                } else {
                    helper.inhi_video.setVisibility(View.VISIBLE);
                    show_round_img(item.getCover(), helper.inhi_video_img);
                    // Same one-shot sizing as the image row, but the computed height is applied to
                    // the frame and to the player. The player is also told the real height through
                    // setReal_height.
                    helper.convertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            helper.convertView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            ViewGroup.LayoutParams params = helper.inhi_video.getLayoutParams();
                            int w = helper.inhi_video.getMeasuredWidth();
                            int h = (int) (w * item.getScale());
                            params.height = h;
                            helper.inhi_video.requestLayout();
                            helper.inhi_video_view.setReal_height(h);
                            helper.inhi_video_view.getLayoutParams().height = h;
                            helper.inhi_video_view.requestLayout();
                        }
                    });
                    // Tapping the row that is already playing opens its detail page. Tapping any
                    // other video row stops the current player and starts this one. Positions are
                    // compared as layout positions, the same kind play_position stores.
                    helper.inhi_video_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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

        //停止当前播放的item,恢复它的ui并重置播放位置
        public void stop_now_play(RecyclerView recycle, View view_status) {
            // If the playing row is not laid out, for example scrolled away, this returns before
            // play_position is reset, so the position is kept.
            Holder holder = (Holder) recycle.findViewHolderForLayoutPosition(play_position);
            if (holder == null || holder.inhi_video_view == null) {
                return;
            }
            holder.inhi_time.setText((String) holder.inhi_time.getTag());
            holder.inhi_video_img.setVisibility(View.VISIBLE);
            holder.inhi_video_play.setVisibility(View.VISIBLE);
            holder.inhi_video_view.stop4inList();
            play_position = -1;
        }

        //只能停止播放,需要修改holder的ui,上一个play的item里的view
        public void stop_now_play(RecyclerView recycle) {
            // play_position is left unchanged here. Callers either reset it afterwards, as
            // setNewData and stopPlay do, or overwrite it by calling play.
            if (play_position == -1) {
                return;
            }
            if (recycle.findViewHolderForLayoutPosition(play_position) == null) {
                return;
            }
            Holder holder = (Holder) recycle.findViewHolderForLayoutPosition(play_position);
            if (holder == null || holder.inhi_video_view == null) {
                return;
            }
            holder.inhi_time.setText((String) holder.inhi_time.getTag());
            holder.inhi_video_img.setVisibility(View.VISIBLE);
            holder.inhi_video_play.setVisibility(View.VISIBLE);
            holder.inhi_video_view.stop4inList();
        }

        /**
         * pause true pauses the player and false resumes it. play_position is not changed.
         */
        public void pause_replay(RecyclerView recycle, boolean pause) {
            // Does nothing when no row is recorded as playing or that row is not currently laid
            // out.
            if (null == recycle) {
                return;
            }
            if (play_position == -1) {
                return;
            }
            if (recycle.findViewHolderForLayoutPosition(play_position) == null) {
                return;
            }
            Holder holder = (Holder) recycle.findViewHolderForLayoutPosition(play_position);
            if (holder == null || holder.inhi_video_view == null) {
                return;
            }
            if (pause) {
                holder.inhi_video_view.onPause();
            } else {
                holder.inhi_video_view.onResume();
            }
        }

        /**
         * A pos of -1 falls back to stopping the recorded row. Otherwise the row must be in range,
         * laid out and carry a video URL, and its player must actually be playing. Unlike
         * stop_now_play, this hides the player view and leaves the cover untouched. play_position
         * is not changed.
         */
        public void callStopPlay(RecyclerView recycleView, int pos) {
            if (pos == -1) {
                stop_now_play(recycleView);
                return;
            }
            if (pos >= getData().size() || pos < 0) {
                return;
            }
            if (getData().get(pos) == null) {
                return;
            }
            if (recycleView.findViewHolderForLayoutPosition(pos) == null) {
                return;
            }
            if (StringCheck.isEmptyString(getData().get(pos).getVideo())) {
                return;
            }
            Holder holder = (Holder) recycleView.findViewHolderForLayoutPosition(pos);
            if (holder == null || holder.inhi_video_view == null) {
                return;
            }
            if (holder.inhi_video_view.isPlaying()) {
                holder.inhi_time.setText((String) holder.inhi_time.getTag());
                holder.inhi_video_view.setVisibility(View.INVISIBLE);
                holder.inhi_video_play.setVisibility(View.VISIBLE);
                holder.inhi_video_view.stop4inList();
            }
        }

        /**
         * Skips rows that are not laid out and rows whose video frame is absent or GONE. If this
         * row is already recorded and playing, nothing happens. Otherwise any other playing row is
         * stopped first. For example, with play_position 3 and pos 6, row 3 is stopped and row 6
         * starts.
         */
        public void callPlay(RecyclerView recycleView, int pos) {
            if (recycleView.findViewHolderForLayoutPosition(pos) == null) {
                return;
            }
            Holder holder = (Holder) recycleView.findViewHolderForLayoutPosition(pos);
            if (holder.inhi_video == null || holder.inhi_video.getVisibility() == View.GONE) {
                return;
            }
            if (play_position == pos) {
                if (holder.inhi_video_view.isPlaying()) {
                    return;
                }
            }
            if (play_position != pos && play_position != -1) {
                callStopPlay(recycleView, play_position);
            }
            play(holder, pos);
        }

        /**
         * Each start resets the player, applies the rounded background, hides controls and mutes.
         * Progress callbacks set the label to the remaining seconds: duration 15000 ms at position
         * 4000 ms gives 11 s, formatted by StringCheck.transfom. end_play calls play again on the
         * same row, so the clip loops until stopped.
         */
        private void play(Holder holder, int pos) {
            holder.inhi_video_view.resetPlayer();
            holder.inhi_video_view.set_play_radius_bg(ScreenUtils.dip2px(context, RADIUS));
            //不需要控制
            holder.inhi_video_view.setNoCtrl();
            holder.inhi_video_view.setMute();
            holder.inhi_video_view.setProgressTextListener(new SuperPlayerViewV3.ProgressTextListener() {
                @Override
                public void progress(int position, int duration) {
                    holder.inhi_time.post(new Runnable() {
                        @Override
                        public void run() {
                            String time = StringCheck.transfom((duration - position) / 1000);
                            holder.inhi_time.setText(time);
                        }
                    });
                }
            });
            holder.inhi_video_view.setPlayStateBack(new SuperPlayerViewV3.PlayStateBack() {
                @Override
                public void state(boolean start) {

                }

                @Override
                public void end_play() {
                    play(holder, pos);
                }
            });

            SuperPlayerModel model = new SuperPlayerModel();
            // pos is a layout position used directly as a data index.
            model.url = getData().get(pos).getVideo();

            holder.inhi_video_view.playWithModel(model);
            // play_position is recorded only after playWithModel is called. The player is then
            // shown and the play icon hidden.
            play_position = pos;

            holder.inhi_video_view.setVisibility(View.VISIBLE);
            holder.inhi_video_play.setVisibility(View.GONE);
        }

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
     * An empty URL clears the view to the transparent drawable. Otherwise the image gets 8 dp
     * corners, a transparent placeholder, and source bytes cached on disk.
     */
    public void show_round_img(String url, ImageView img) {
        // Clearing the view first cancels any pending Glide request for it, so an older load
        // cannot later overwrite the transparent drawable in a recycled row.
        if (StringCheck.isEmptyString(url)) {
            Glide.with(this).clear(img);
            img.setImageResource(R.drawable.transeparent);
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(ScreenUtils.dip2px(getContext(), RADIUS)))
                .error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(false);
        // DATA keeps the original source bytes on disk, so the rounded transform is applied again
        // from cached data rather than re-downloaded.
        options.diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(this).load(url).apply(options).into(img);
    }

    /**
     * frame(0L) takes the first frame.
     */
    public void show_video_img(String url, ImageView img) {
        // An empty URL leaves whatever the view already shows. Results are never taken from the
        // memory cache, only from disk or the network.
        if (StringCheck.isEmptyString(url)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners((ScreenUtils.dip2px(getContext(), RADIUS))))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .frame(0L);


        Glide.with(this)
                .load(url)
                .apply(options)
                .into(img);
    }

    /**
     * The default header icon shows while loading, on error, and when the URL is null, which is
     * what Glide's fallback covers.
     */
    public void show_header(String url, ImageView img) {
        Glide.with(this)
                .load(url)
                .placeholder(R.mipmap.icon_header_defult)
                .error(R.mipmap.icon_header_defult)
                .fallback(R.mipmap.icon_header_defult)
                .into(img);
    }

    /**
     * Fills the view with a rounded drawable. An empty color string leaves the drawable without a
     * fill color, and Color.parseColor throws IllegalArgumentException for a string it cannot
     * parse.
     */
    public void set_background(View view, TextView text, String color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(ScreenUtils.dip2px(getContext(), RADIUS));
        if (!StringCheck.isEmptyString(color)) {
            gd.setColor(Color.parseColor(color));
        }
        view.setBackground(gd);
    }

    /**
     * Ties one reward dialog to the row and bean it was opened from. On confirm it marks the bean
     * as rewarded and updates the shown count; cancel and get do nothing.
     */
    public class GuoZiCallBack implements GuoZiDialog.CallBack {

        private final HomeItemBean item;
        private final ItemAdapter.Holder helper;

        public GuoZiCallBack(ItemAdapter.Holder helper, HomeItemBean item) {
            this.helper = helper;
            this.item = item;
        }

        @Override
        public void ok(int count) {
            helper.inhi_zan.setImageResource(R.mipmap.ic_new_zaned);
            item.setIsReward(1);
            // The confirmed amount is added to the stored integral before the label is redrawn,
            // for example 10 + 3 shows 13.
            item.setIntegral(item.getIntegral() + count);
            helper.inhi_number.setText(CountHelper.getCountNumber(item.getIntegral()));
        }

        @Override
        public void cancel() {
        }

        @Override
        public void get() {
        }
    }


    /**
     * Measures what percentage of the view lies inside the list vertically, using its top relative
     * to the list's top on screen. For example, height 400 with top -100 gives 75; top 300 in a
     * 600 px list gives 100*(600-300)/400 = 75. Only exactly 100 returns true.
     */
    public boolean check_is_show_all(View view, RecyclerView recyclerView) {
        boolean is_show_all = true;
        float ratio = 100;
        int[] locationView = new int[2];
        int[] locationAdapter = new int[2];
        view.getLocationOnScreen(locationView);
        recyclerView.getLocationOnScreen(locationAdapter);
        int top = locationView[1] - locationAdapter[1];

        if (top < 0) {
            ratio = (float) 100 * (view.getHeight() + top) / view.getHeight();
        } else {
            if ((top + view.getHeight()) < recyclerView.getHeight()) {
                ratio = 100;
            } else {
                ratio = (float) 100 * (recyclerView.getHeight() - top) / view.getHeight();
            }
        }
        if (ratio != 100) {
            return false;
        }
        return is_show_all;
    }


    /**
     * Takes the smallest first and largest last completely visible positions across the two spans,
     * then picks the first video row in that range that is fully inside the list. Unlike
     * checkScroll2Play, position on screen plays no part in the choice.
     */
    private void check_first_2play(ItemAdapter adapter, RecyclerView recyclerView, StaggeredGridLayoutManager manager) {
        int[] findFirstCompletelyVisibleItemPositions = new int[2];
        int[] findLastCompletelyVisibleItemPositions = new int[2];
        // One entry per span, and a span with no completely visible item reports -1
        // (RecyclerView.NO_POSITION).
        findFirstCompletelyVisibleItemPositions = manager.findFirstCompletelyVisibleItemPositions(findFirstCompletelyVisibleItemPositions);
        findLastCompletelyVisibleItemPositions = manager.findLastCompletelyVisibleItemPositions(findLastCompletelyVisibleItemPositions);


        int firstItem = -1;
        int lastItem = -1;
        // When both spans report, the lower first position wins. For example, [2, 3] gives 2; if
        // only one span reports, that one is used. If neither reports, the value is -1 and is
        // raised to 0 below.
        if (findFirstCompletelyVisibleItemPositions[0] > -1 && findFirstCompletelyVisibleItemPositions[1] > -1) {
            if (findFirstCompletelyVisibleItemPositions[0] < findFirstCompletelyVisibleItemPositions[1]) {
                firstItem = findFirstCompletelyVisibleItemPositions[0];
            } else {
                firstItem = findFirstCompletelyVisibleItemPositions[1];
            }
        } else {
            if (findFirstCompletelyVisibleItemPositions[0] > -1) {
                firstItem = findFirstCompletelyVisibleItemPositions[0];
            } else {
                firstItem = findFirstCompletelyVisibleItemPositions[1];
            }
        }

        if (firstItem < 0) {
            firstItem = 0;
        }

        // The last position mirrors this with the larger value. For example, [7, 6] gives 7; if
        // neither span reports, lastItem stays -1 and the loop below does not run.
        if (findLastCompletelyVisibleItemPositions[0] > -1 && findLastCompletelyVisibleItemPositions[1] > -1) {
            if (findLastCompletelyVisibleItemPositions[0] > findLastCompletelyVisibleItemPositions[1]) {
                lastItem = findLastCompletelyVisibleItemPositions[0];
            } else {
                lastItem = findLastCompletelyVisibleItemPositions[1];
            }
        } else {
            if (findLastCompletelyVisibleItemPositions[0] > -1) {
                lastItem = findLastCompletelyVisibleItemPositions[0];
            } else {
                lastItem = findLastCompletelyVisibleItemPositions[1];
            }
        }

        // Clamping keeps the loop inside the data. With an empty list, lastItem becomes -1 and
        // nothing is checked.
        if (lastItem > adapter.getData().size() - 1) {
            lastItem = adapter.getData().size() - 1;
        }
        //找到显示出来的视频
        boolean has_video = false;
        int play_postion = -1;
        for (int i = firstItem; i <= lastItem; i++) {
            if (adapter.getData().get(i).isVideo()) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(i);
                if (null == viewHolder || null == viewHolder.itemView) {
                    continue;
                }
                View view = viewHolder.itemView;
                float they_video_ratio = 100;
                int[] locationView = new int[2];
                int[] locationAdapter = new int[2];
                view.getLocationOnScreen(locationView);
                recyclerView.getLocationOnScreen(locationAdapter);
                int top = locationView[1] - locationAdapter[1];
                // Same visibility ratio as check_is_show_all, computed in float. A row counts only
                // at exactly 100.
                if (top < 0) {
                    they_video_ratio = (float) 100 * ((float) view.getHeight() + top) / (float) view.getHeight();
                } else {
                    if ((top + (float) view.getHeight()) < (float) recyclerView.getHeight()) {
                        they_video_ratio = 100;
                    } else {
                        they_video_ratio = (float) 100 * ((float) recyclerView.getHeight() - top) / (float) view.getHeight();
                    }
                }
                if (they_video_ratio == 100) {
                    play_postion = i;
                    break;
                }
            }
        }
        if (play_postion >= 0) {
            has_video = true;
        }
        checkHasVideoAndPlay(adapter, play_postion, has_video, recyclerView);
    }

    /**
     * 在完全可见的视频item中,播放离屏幕中间最近的那个
     */
    private void checkScroll2Play(ItemAdapter adapter, RecyclerView recyclerView, StaggeredGridLayoutManager manager) {

        int[] findFirstCompletelyVisibleItemPositions = new int[2];
        int[] findLastCompletelyVisibleItemPositions = new int[2];
        findFirstCompletelyVisibleItemPositions = manager.findFirstCompletelyVisibleItemPositions(findFirstCompletelyVisibleItemPositions);
        findLastCompletelyVisibleItemPositions = manager.findLastCompletelyVisibleItemPositions(findLastCompletelyVisibleItemPositions);

        int firstItem = -1;
        int lastItem = -1;
        if (findFirstCompletelyVisibleItemPositions[0] > -1 && findFirstCompletelyVisibleItemPositions[1] > -1) {
            if (findFirstCompletelyVisibleItemPositions[0] < findFirstCompletelyVisibleItemPositions[1]) {
                firstItem = findFirstCompletelyVisibleItemPositions[0];
            } else {
                firstItem = findFirstCompletelyVisibleItemPositions[1];
            }
        } else {
            if (findFirstCompletelyVisibleItemPositions[0] > -1) {
                firstItem = findFirstCompletelyVisibleItemPositions[0];
            } else {
                firstItem = findFirstCompletelyVisibleItemPositions[1];
            }
        }
        if (firstItem < 0) {
            firstItem = 0;
        }
        if (findLastCompletelyVisibleItemPositions[0] > -1 && findLastCompletelyVisibleItemPositions[1] > -1) {
            if (findLastCompletelyVisibleItemPositions[0] > findLastCompletelyVisibleItemPositions[1]) {
                lastItem = findLastCompletelyVisibleItemPositions[0];
            } else {
                lastItem = findLastCompletelyVisibleItemPositions[1];
            }
        } else {
            if (findLastCompletelyVisibleItemPositions[0] > -1) {
                lastItem = findLastCompletelyVisibleItemPositions[0];
            } else {
                lastItem = findLastCompletelyVisibleItemPositions[1];
            }
        }

        if (lastItem > adapter.getData().size() - 1) {
            lastItem = adapter.getData().size() - 1;
        }
        //找到显示出来的视频
        boolean has_video = false;
        int play_postion = -1;
        int screen_center_min = Integer.MAX_VALUE;
        int screen_height = ScreenUtils.getScreenHeight(getContext());

        for (int i = firstItem; i <= lastItem; i++) {
            if (adapter.getData().get(i).isVideo()) {
                // The first video in range is remembered even when it is only partly visible, so
                // some video row is chosen whenever any video lies in the completely-visible
                // range.
                if (play_postion == -1) {
                    play_postion = i;
                }
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(i);
                if (null == viewHolder || null == viewHolder.itemView) {
                    continue;
                }
                View view = viewHolder.itemView;
                if (check_is_show_all(view, recyclerView)) {
                    int[] locationView = new int[2];
                    view.getLocationOnScreen(locationView);
                    // The distance is measured from the row's top edge, not its centre, to half
                    // the screen height. For example, on a 2000 px screen a row whose top is at
                    // 900 scores 100.
                    int cha = Math.abs(screen_height / 2 - locationView[1]);
                    // The minimum starts at Integer.MAX_VALUE, so the first fully visible video
                    // replaces any partly hidden one and later ones win only when nearer the centre.
                    if (cha < screen_center_min) {
                        play_postion = i;
                        screen_center_min = cha;
                    }
                }
            }
        }
        LogerUtil.e("@@@@结果是:" + play_postion);
        if (play_postion >= 0) {
            has_video = true;
        }
        checkHasVideoAndPlay(adapter, play_postion, has_video, recyclerView);
    }

    /**
     * Handles only the first attach-triggered autoplay. After first_played is set, later attaches
     * return at once until set_play_position_none clears it.
     */
    private void checkOnAttached2Play(RecyclerView recyclerView, ItemAdapter adapter, int position) {
        if (first_played) {
            return;
        }
        if (null == recyclerView) {
            return;
        }
        if (null == adapter) {
            return;
        }

        if (adapter.getData().size() == 0) {
            return;
        }
        // The position comes from the layout manager and is checked against the data bounds before
        // indexing.
        if (position < 0 || position > adapter.getData().size() - 1) {
            return;
        }
        if (!adapter.getData().get(position).isVideo()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
        if (null == viewHolder) {
            return;
        }
        View view = viewHolder.itemView;
        float they_video_ratio = 100;

        int[] locationView = new int[2];
        int[] locationAdapter = new int[2];
        view.getLocationOnScreen(locationView);
        recyclerView.getLocationOnScreen(locationAdapter);
        int top = locationView[1] - locationAdapter[1];
        if (top < 0) {
            they_video_ratio = (float) 100 * ((float) view.getHeight() + top) / (float) view.getHeight();
        } else {
            if ((top + (float) view.getHeight()) < (float) recyclerView.getHeight()) {
                they_video_ratio = 100;
            } else {
                they_video_ratio = (float) 100 * ((float) recyclerView.getHeight() - top) / (float) view.getHeight();
            }
        }
        // first_played is set before callPlay, so attach events posted in the meantime find it
        // already taken.
        if (they_video_ratio == 100) {
            if (first_played) {
                return;
            }
            first_played = true;
            adapter.callPlay(recyclerView, position);
        }
    }

    /**
     * Plays only when a candidate was found. Both callers set has_video exactly when play_postion
     * is 0 or more.
     */
    public void checkHasVideoAndPlay(ItemAdapter adapter, int play_postion, boolean has_video, RecyclerView recyclerView) {
        if (null == adapter) {
            return;
        }
        if (has_video) {
            adapter.callPlay(recyclerView, play_postion);
        }
    }
}
