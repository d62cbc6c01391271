/*
 * Shows the replies under one comment of a work as a paged list inside VideoListActivity, to which
 * getActivity() is cast throughout. getInstance stores the work id, comment id and reply count as
 * arguments, and onCreateView reads them. onViewCreated binds the views, builds a
 * DetialCommentAdapter whose callbacks forward reply, like, image, audio and avatar taps to the
 * activity, and requests page 1. get_comment_list sends the request, set_list_info checks the
 * response, and set_list_2view replaces or appends adapter data. The loading flag and the page
 * counter are shared by these calls, so only one request runs at a time.
 */
package towin.xzs.v2.new_version.videolist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.View.watch.view.ImageWatchActivity;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.bean.CommentBean;
import towin.xzs.v2.new_version.bean.result.CommentResult;
import towin.xzs.v2.new_version.detial.adapter.DetialCommentAdapter;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * [一般二级评论]
 */
public class VideoCommentChildFragment extends Fragment {
    private String work_id;
    private String comment_id;
    private String count;
    private DetialCommentAdapter adapter;
    /**
     * True while a request is in flight. get_comment_list refuses to start another while it is
     * set, and set_list_info clears it on success or error.
     */
    private boolean loading = false;
    /**
     * The page last requested. A fresh load resets it to 1 and each load-more adds one before the
     * request goes out.
     */
    private int page = 1;

    /**
     * Passes the ids and count as a Bundle so onCreateView can read them back. The fragment must
     * be created through this method, or getArguments() has nothing to read.
     */
    public static VideoCommentChildFragment getInstance(String work_id, String comment_id, String count) {
        VideoCommentChildFragment fragment = new VideoCommentChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("work_id",work_id);
        bundle.putString("comment_id",comment_id);
        bundle.putString("count",count);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        work_id = getArguments().getString("work_id");
        comment_id = getArguments().getString("comment_id");
        count = getArguments().getString("count");
        return inflater.inflate(R.layout.item_new_video_comment_layout,null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewHolder holder =  new ViewHolder(view);
        // The title shows the count passed in, not the number of rows loaded. For example, a count
        // of "12" gives "相关回复 共12条".
        holder.inmcl_title.setText("相关回复 共"+count+"条");
        holder.inmcl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing pops the activity's fragment back stack rather than removing this
                // fragment directly.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        holder.inmcl_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and is filled later by set_list_2view. It receives comment_id
        // and true, while the top-level list passes false.
        adapter = new DetialCommentAdapter(getContext(), new ArrayList<>(), comment_id, true, new DetialCommentAdapter.CallBack() {
            @Override
            public void item_click(String child_id, CommentBean comment, boolean is_child) {
                //点击哪个回复子回复
                ((VideoListActivity) getActivity()).showCommentFragment(work_id, child_id, comment.getId());
            }

            @Override
            public void zan_click(CommentBean comment) {
                //点赞
                VideoListActivity activity = ((VideoListActivity) getActivity());
                // Updates the like in the activity's view first, then sends the like request for
                // the same comment id.
                activity.flush_zan_from_detial(comment);
                activity.item_heart_2_net(comment.getId());
            }

            @Override
            public void img_watch(List<Item> data, int position, View img) {
                ImageWatchActivity.start(getActivity(), position, data, img);
            }

            @Override
            public void aduioPaly(String audio_url, ImageView itemCommentDetialMsgAudioBg) {
                ((VideoListActivity) getActivity()).playAudio(audio_url, itemCommentDetialMsgAudioBg);
            }

            @Override
            public void header_click(CommentBean comment) {
                //查看用户详情
                ((VideoListActivity) getActivity()).start_2_user_home(comment.getUser().getId());
            }

            @Override
            public void more_comment(CommentBean comment, int pos) {
            }
        });
        holder.inmcl_list.setAdapter(adapter);
        adapter.setLoadMoreView(new DefultLoadMoreView());
        // When the list scrolls to its end, the adapter calls this to fetch the next page, reusing
        // the same holder.
        adapter.setOnLoadMoreListener(() -> {
            get_comment_list(holder, true);
        }, holder.inmcl_list);
        holder.inmcl_edit_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_comment_edit();
            }
        });
        // The spinner is shown before the first fetch and hidden by set_list_info whatever the
        // outcome.
        holder.loading.setVisibility(View.VISIBLE);
        get_comment_list(holder,false);
    }

    /**
     * Opens the comment input to reply to this fragment's comment_id, with "0" as the third
     * argument.
     */
    private void show_comment_edit() {
        ((VideoListActivity) getActivity()).showCommentFragment(work_id, comment_id, "0");
    }

    /**
     * Reloads page 1 into a fresh holder bound over the current view, so it must only be called
     * while the view exists. If a request is already running, get_comment_list returns and nothing
     * is reloaded.
     */
    public void flush() {
        get_comment_list(new ViewHolder(getView()),false);
    }


    /**
     * Chooses the page before sending the request. For example, after pages 1 and 2 have loaded, a
     * load-more asks for page 3, while flush goes back to page 1. The page is advanced even if
     * that request later fails.
     */
    private void get_comment_list(ViewHolder holder, boolean load_more) {
        if (holder == null){
            return;
        }
        if (loading){
            return;
        }
        loading = true;
        if (load_more){
            page++;
        }else{
            page = 1;
        }

        PresenterImpl presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                // The presenter reports a "from" tag, and only results tagged WORKS_COMMENT_LIST
                // are handled.
                if (Constants.FROM.WORKS_COMMENT_LIST.equals(from)){
                    set_list_info(result, load_more,holder);
                }
            }

            @Override
            public void error(String from, String error) {
                if (Constants.FROM.WORKS_COMMENT_LIST.equals(from)){
                    // On an error, null content is passed on so that the empty-result path still
                    // clears the flag and the spinner.
                    set_list_info(null, load_more,holder);
                }
            }

            @Override
            public void end(String from) {

            }
        },getContext());
        // The page number is sent as a string, with comment_id selecting whose replies are listed.
        presenter.works_comment_list(work_id,String.valueOf(page),comment_id);
    }

    private void set_list_info(String content, boolean load_more, ViewHolder holder) {
        // The spinner is hidden and the flag cleared before any check, so every outcome unblocks
        // the next request.
        holder.loading.setVisibility(View.GONE);
        loading = false;

        // Empty content, content that does not parse, a code other than 200, or missing data all
        // end in an empty list, which still ends the load-more state.
        if (StringCheck.isEmptyString(content)){
            set_list_2view(null,0, load_more);
            return;
        }
        CommentResult result = GsonParse.parseJson(content,CommentResult.class);
        if (result == null){
            set_list_2view(null,0, load_more);
            return;
        }
        if (200 != result.getCode() || result.getData() == null){
            set_list_2view(null,0, load_more);
            return;
        }
        // Count is always passed as 0, so set_list_2view decides paging from the size of the page.
        set_list_2view(result.getData(), 0, load_more);
    }

    /**
     * With a count of 0, paging stops once a page holds 5 or fewer items. A page of 5 calls
     * loadMoreEnd and disables load-more, while a page of 6 leaves it enabled. With a nonzero
     * count, paging would instead stop once page reaches that count.
     */
    private void set_list_2view(List<CommentBean> list, int count, boolean loadMore) {
        if (list == null){
            list = new ArrayList<>();
        }
        if (loadMore){
            // A load-more appends the page and clears the loading footer, while a fresh load
            // replaces all the rows.
            adapter.addData(list);
            adapter.loadMoreComplete();
        }else {
            adapter.setNewData(list);
        }
        if (count != 0) {
            if (page >= count) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        } else {
            if (list.size() <= 5) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }
    }

    /**
     * Holds the views of the inflated layout. The constructor fills them through ButterKnife,
     * which locates them by id.
     */
    static class ViewHolder {
        @BindView(R.id.inmcl_title)
        TextView inmcl_title;
        @BindView(R.id.inmcl_close)
        ImageView inmcl_close;
        @BindView(R.id.inmcl_list)
        RecyclerView inmcl_list;
        @BindView(R.id.loading)
        AVLoadingIndicatorView loading;
        @BindView(R.id.inmcl_edit_bd)
        LinearLayout inmcl_edit_bd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
