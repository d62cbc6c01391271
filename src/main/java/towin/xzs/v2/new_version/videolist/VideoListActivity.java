/*
 * Hosts a vertical, one-video-per-screen feed. On each resume it fetches the video for the id from
 * the intent and shows it first, then appends the general list after it and fetches further pages
 * as the user nears the end. Paging state (loading, is_end, page) is shared by get_now_video,
 * get_video_list, set_list_info and the page-change callback, and loading keeps list requests from
 * overlapping. Adapter callbacks send likes, follows, rewards and view records to the presenter,
 * and comment panels open as back-stack fragments. Playback in the adapter is paused, resumed and
 * stopped with the activity lifecycle.
 */
package towin.xzs.v2.new_version.videolist;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.course.view.PlayAduioHelper;
import towin.xzs.v2.dialog.GuoZiDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.bean.CommentBean;
import towin.xzs.v2.new_version.bean.DetialBean;
import towin.xzs.v2.new_version.bean.result.DetialListResult;
import towin.xzs.v2.new_version.videolist.adapter.DetialListAdapter;
import towin.xzs.v2.nj_english.StringCheck;

public class VideoListActivity extends BaseFragmentActivity {
    @BindView(R.id.anvl_list)
    ViewPager2 anvl_list;
    @BindView(R.id.anvl_back)
    FrameLayout anvl_back;

    /**
     * loading is set before each list request and cleared in set_list_info or on an empty body.
     * is_end is set once a load-more page comes back empty, which stops paging until a fresh
     * first-page load clears it.
     */
    private boolean is_end = false, loading = false;
    /**
     * One-based page of the last general-list request; it is incremented before each load-more
     * request.
     */
    private int page = 1;
    /**
     * Id of the video to show first, read from the launching intent and replaced in onNewIntent.
     */
    private String id;
    private PlayAduioHelper aduioHelper;
    private Presenter presenter;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("id", id);
        // With these flags an instance already on top gets the new id through onNewIntent instead
        // of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, and the adapter needs
        // that view to reach the bound holders.
        if (anvl_list != null) {
            anvl_list.unregisterOnPageChangeCallback(onPageChangeCallback);
            if (adapter != null) {
                RecyclerView rv = (RecyclerView) anvl_list.getChildAt(0);
                adapter.stop(rv);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (anvl_list != null && adapter != null) {
            RecyclerView rv = (RecyclerView) anvl_list.getChildAt(0);
            // Passing true pauses the player of the page now shown; onResume passes false to
            // resume the same page.
            adapter.pause_replay(rv, anvl_list.getCurrentItem(), true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the whole list on every resume, including the first one after onCreate, so there
        // is no separate initial load.
        get_now_video();
        if (anvl_list != null && adapter != null) {
            RecyclerView rv = (RecyclerView) anvl_list.getChildAt(0);
            adapter.pause_replay(rv, anvl_list.getCurrentItem(), false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The instance is reused for a new id. Rebuilding the adapter over an empty list, followed
        // by the onResume reload, puts the new video first.
        id = intent.getStringExtra("id");
        initlist();
    }

    @Override
    public void onBackPressed() {
        if (check_back_2_show_little()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Lets the adapter take a back press for the current page. Only when it returns false does
     * back go on to pop fragments or finish the activity.
     */
    private boolean check_back_2_show_little() {
        if (adapter != null && anvl_list != null) {
            int pos = anvl_list.getCurrentItem();
            RecyclerView rv = (RecyclerView) anvl_list.getChildAt(0);
            return adapter.on_big_view_back(rv, pos);
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_video_list);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        aduioHelper = new PlayAduioHelper();
        anvl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check_back_2_show_little()) {
                    return;
                }
                finish();
            }
        });
        initlist();

        // Built after initlist, which is why call_play_2net checks for null. Like and follow
        // responses are matched but need no further action, and errors are ignored.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String from_where) {
                //点赞
                if (Constants.FROM.WORKS_PRAISE.equals(from_where)) {
                    return;
                }
                //关注
                if (Constants.FROM.WORKS_ATTENTION.equals(from_where)) {
                    return;
                }
            }

            @Override
            public void error(String from_where, String err) {

            }

            @Override
            public void end(String from_where) {

            }
        }, VideoListActivity.this);
    }

    private DetialListAdapter adapter;

    /**
     * Each call builds a fresh adapter over an empty list, and data arrives later through
     * set_list_2view. The callback is unregistered before it is registered, so repeated calls from
     * onNewIntent never attach it twice.
     */
    private void initlist() {

        anvl_list.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        List<DetialBean> list = new ArrayList<>();

        adapter = new DetialListAdapter(this, list, new DetialListAdapter.CallBack() {
            @Override
            public void zan_click(DetialBean item) {
                heart_2_net(item.getId());
            }

            @Override
            public void header_click(DetialBean item) {
                start_2_user_home(item.getUser().getId());
            }

            @Override
            public void comment_click(DetialBean item) {
                showCommentListFragment(item.getId());
            }

            @Override
            public void guzhu_click(DetialBean item) {
                attention_2_net(item.getUser().getId());
            }

            @Override
            public void guozi_click(DetialBean item, boolean can_reward, DetialListAdapter.Holder holder) {
                // Passes the activity's id field, not the item's id, along with the author's user
                // id and the item's current count.
                show_guozi(item.getUser_id(), id, item.getIntegral(), can_reward, new GuoZiDialog.CallBack() {
                    public void get() {

                    }

                    @Override
                    public void ok(int count) {
                        // Applies the reward locally without refetching. For example, an integral
                        // of 12 plus a count of 3 shows 15 in the label and switches the icon to
                        // the rewarded image.
                        item.setIntegral(item.getIntegral() + count);
                        holder.invd_guozi_txt.setText(getString(R.string.lab_new_gz) + CountHelper.getCountNumber(item.getIntegral()));
                        item.setIsReward(1);
                        holder.invd_guozi_img.setImageResource(R.mipmap.ic_new_zaned);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void share_click(DetialBean item) {
            }

            @Override
            public void play(DetialBean item) {
                call_play_2net(item.getId());
            }

            @Override
            public boolean check_is_my(String uid) {
                return VideoListActivity.this.check_is_my(uid);
            }
        });
        anvl_list.unregisterOnPageChangeCallback(onPageChangeCallback);
        anvl_list.registerOnPageChangeCallback(onPageChangeCallback);
        anvl_list.setAdapter(adapter);
    }

    private void call_play_2net(String id) {
        // presenter is assigned in onCreate only after initlist has run, so a play callback can
        // arrive before it exists.
        if (presenter == null) {
            return;
        }
        presenter.works_add_view_record(id);
    }

    private VideoCommentFragment comment_list_fragment;
    private VideoCommentChildFragment child_comment_fragment;

    private int child_comment_position;

    public void showCommentFragment(String work_id, String comment_id, String parent_id) {
        // Opens the comment editor in its own container and adds it to the back stack, so back
        // closes it.
        VideoEditFragment fragment = VideoEditFragment.getInstance(work_id, comment_id, parent_id);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.anvl_com_edit_bd, fragment, "edit");
        ft.addToBackStack("edit");
        ft.commit();
    }

    public void showCommentListFragment(String id) {
        // Each call builds a new fragment that replaces the container's content; the back-stack
        // entry lets back close it.
        comment_list_fragment = VideoCommentFragment.getInstance(id, "0", "0", "0");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.anvl_com_bd, comment_list_fragment, "more");
        ft.addToBackStack("more");
        ft.commit();
    }

    public void showCommentListFragmentChild(String work_id, String comment_id, String count, int child_comment_position) {
        // Remembers which row of the top-level list opened this reply list, so
        // flush_zan_from_detial can update that row later.
        this.child_comment_position = child_comment_position;
        child_comment_fragment = VideoCommentChildFragment.getInstance(work_id, comment_id, count);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.anvl_com_bd_child, child_comment_fragment, "more");
        ft.addToBackStack("more");
        ft.commit();
    }

    public void flush_zan_from_detial(CommentBean item) {
        // Forwards a like change only while the top-level list is attached, using the row saved by
        // showCommentListFragmentChild.
        if (comment_list_fragment != null) {
            if (comment_list_fragment.isAdded()) {
                comment_list_fragment.flush_zan(item, child_comment_position);
            }
        }

    }

    public void item_heart_2_net(String comment_id) {
        // This method and the two below use presenter without a null check, so they rely on
        // onCreate having finished.
        presenter.works_comment_praise(comment_id);
    }

    public void attention_2_net(String user_id) {
        presenter.works_attention(user_id);
    }

    public void heart_2_net(String id) {
        presenter.works_praise(id);
    }

    public void flush_comments() {
        LogerUtil.e("@@@ 刷新列表");
        // Refreshes whichever of the two comment lists is still attached; either one may be null
        // or detached.
        if (comment_list_fragment != null) {
            if (comment_list_fragment.isAdded()) {
                comment_list_fragment.flush();
            }
        }
        if (child_comment_fragment != null) {
            if (child_comment_fragment.isAdded()) {
                child_comment_fragment.flush();
            }
        }
    }

    private AnimationDrawable drawable;


    private void startplay2view(ImageView view) {
        // Stops any animation still running on an earlier view before starting the new one. The
        // ImageView's drawable must be an AnimationDrawable, or the cast fails.
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
        if (view == null) {
            return;
        }
        drawable = (AnimationDrawable) view.getDrawable();
        drawable.start();
    }

    private void stopplay2view(ImageView view) {
        if (drawable != null) {
            drawable.stop();
        }
        // view must not be null here, unlike in startplay2view.
        view.setImageResource(R.drawable.record_play);//播放完成重置图标
    }


    public void playAudio(String local_or_http_uri, ImageView place_view) {
        // Two calls are made in order, first with an empty string and then with the new uri. Only
        // afterwards is the listener replaced, so later start, stop and reset events update
        // place_view's icon.
        aduioHelper.playAndStop("");
        aduioHelper.playAndStop(local_or_http_uri);
        aduioHelper.setStateListener(new PlayAduioHelper.StateListener() {
            @Override
            public void start() {
                startplay2view(place_view);
            }

            @Override
            public void stop() {
                stopplay2view(place_view);
            }

            @Override
            public void reset() {
                stopplay2view(place_view);
            }
        });
    }

    private void stopPlay() {
        if (aduioHelper != null) {
            // Passes null to playAndStop; onDestroy calls this before it detaches the pager
            // callback.
            aduioHelper.playAndStop(null);
        }
    }

    private void get_now_video() {
        // Requests only the video for id, with no page. On success, set_list_info replaces the
        // list and chains the first-page request.
        loading = true;
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String from_where) {
                //视频列表
                if (StringCheck.isEmptyString(json)) {
                    loading = false;
                    return;
                }
                if (from_where.equals(Constants.FROM.WORKS_VIDEO_LIST)) {
                    set_list_info(json, false, true);
                    return;
                }
            }

            @Override
            public void error(String from_where, String err) {
                // A failure is handled like an empty response: the list is replaced with an empty
                // one and the first page is still requested.
                set_list_info(null, false, true);
            }

            @Override
            public void end(String from_where) {

            }
        }, VideoListActivity.this).works_video_list(id, null);
    }

    private void get_video_list(boolean load_more) {
        // Drops the call while any list request is pending, including get_now_video's.
        if (loading) {
            return;
        }
        loading = true;
        // A load-more call moves page from 1 to 2. A fresh load resets page to 1 and clears is_end
        // so paging can start again.
        if (load_more) {
            page++;
        } else {
            is_end = false;
            page = 1;
        }
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String from_where) {
                //视频列表
                if (StringCheck.isEmptyString(json)) {
                    loading = false;
                    return;
                }
                if (from_where.equals(Constants.FROM.WORKS_VIDEO_LIST)) {
                    set_list_info(json, load_more, false);
                    return;
                }
            }

            @Override
            public void error(String from_where, String err) {
                set_list_info(null, load_more, false);
            }

            @Override
            public void end(String from_where) {

            }
        }, VideoListActivity.this).works_video_list(null, String.valueOf(page));
    }

    private void set_list_info(String json, boolean load_more, boolean replace) {
        // Cleared first, so that the get_video_list call made by set_list_2view in the replace
        // path is not rejected by its loading guard.
        loading = false;

        if (StringCheck.isEmptyString(json)) {
            set_list_2view(null, replace, load_more);
        } else {
            DetialListResult result = GsonParse.parseJson(json, DetialListResult.class);
            if (result == null) {
                set_list_2view(null, replace, load_more);
            } else {
                // Only code 200 with non-null data counts as content. A parse failure or any other
                // code is handled as an empty list.
                if (200 == result.getCode() && result.getData() != null) {
                    set_list_2view(result.getData(), replace, load_more);
                } else {
                    set_list_2view(null, replace, load_more);
                }
            }
        }
    }

    private void set_list_2view(List<DetialBean> list, boolean replace, boolean load_more) {
        // Copies into a new list, so the adapter never holds the parsed list itself, and a null
        // input becomes empty.
        List<DetialBean> temp = new ArrayList<>();
        if (list != null) {
            temp.addAll(list);
        }
        if (replace) {
            // Replace path: the single requested video becomes item 0, and then page 1 of the
            // general list is appended after it.
            adapter.setNewData(temp);
            get_video_list(false);
        } else {
            // An empty load-more page only marks the end. An empty first page still goes to
            // addData.
            if (load_more && temp.size() == 0) {
                is_end = true;
                return;
            }
            adapter.addData(temp);
        }
    }


    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            LogerUtil.e("@@@onPageSelected " + position + "   adapter:" + String.valueOf(adapter));
            if (adapter == null) {
                return;
            }
            // Starts playback for the page just selected.
            RecyclerView rv = (RecyclerView) anvl_list.getChildAt(0);
            adapter.play(rv, position);
            // Prefetches when the second-to-last item is selected: with 10 items, reaching
            // position 8 requests the next page. With fewer than two items the target is negative,
            // so no load-more starts from here.
            if (position == adapter.getData().size() - 2) {
                if (!loading && !is_end) {
                    get_video_list(true);
                }
            }
        }
    };


}
