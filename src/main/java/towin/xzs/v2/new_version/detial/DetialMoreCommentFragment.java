/*
 * Shows a paged list of replies under one comment of a work, with a title showing the reply count,
 * a close button and an input bar for writing a reply. Arguments set in getInstance are read back
 * in onCreateView, and onViewCreated wires the list adapter and the listeners. get_comment_list
 * then fetches a page through PresenterImpl, and set_list_info parses the reply. set_list_2view
 * either appends or replaces the rows and decides whether more pages can load. The loading flag
 * and the page counter are shared across these calls and keep requests one at a time. Row actions
 * are forwarded to the host activity, which is cast to DetialActivity2.
 */
package towin.xzs.v2.new_version.detial;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class DetialMoreCommentFragment extends Fragment {

    /**
     * Copied from the arguments in onCreateView. count is used only for the title text, while
     * work_id and comment_id go into every list request.
     */
    private String work_id;
    private String comment_id;
    private String parent_id;
    private String count;

    /**
     * Puts all four strings in the arguments Bundle so they survive fragment recreation, and
     * onCreateView reads them back under the same keys.
     */
    public static DetialMoreCommentFragment getInstance(String work_id, String comment_id, String parent_id, String count) {
        DetialMoreCommentFragment detialCommentFragment = new DetialMoreCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("work_id", work_id);
        bundle.putString("comment_id", comment_id);
        bundle.putString("parent_id", parent_id);
        bundle.putString("count", count);
        detialCommentFragment.setArguments(bundle);
        return detialCommentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments is taken as non-null, which holds when the fragment is created through
        // getInstance.
        work_id = getArguments().getString("work_id");
        comment_id = getArguments().getString("comment_id");
        parent_id = getArguments().getString("parent_id");
        count = getArguments().getString("count");
        return inflater.inflate(R.layout.item_new_more_comment_layout, null);
    }

    /**
     * Holds the panel's views, bound from a root view by ButterKnife. flush builds a second holder
     * from getView, so both holders refer to the same views.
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewHolder holder = new ViewHolder(view);
        holder.inmcl_title.setText("相关回复 共" + count + "条");
        holder.inmcl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing pops the host activity's fragment back stack.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        holder.inmcl_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // comment_id is passed to the adapter together with true. Every callback casts the host to
        // DetialActivity2, so any other host throws ClassCastException on the first row action.
        adapter = new DetialCommentAdapter(getContext(), new ArrayList<>(), comment_id, true, new DetialCommentAdapter.CallBack() {
            @Override
            public void item_click(String parent_id, CommentBean bean, boolean has_children) {
                ((DetialActivity2) getActivity()).showCommentFragment(
                        parent_id,
                        bean.getId()
                );
            }

            // Left empty, because paging here is driven by the load-more listener below.
            @Override
            public void more_comment(CommentBean bean, int page) {
            }

            @Override
            public void zan_click(CommentBean bean) {
                // Updates the like state shown in the host's detail view first, then sends the
                // like request for this comment's id.
                DetialActivity2 detialActivity2 = (DetialActivity2) getActivity();
                detialActivity2.flush_zan_from_detial(bean);
                detialActivity2.item_heart_2_net(bean.getId());
            }

            @Override
            public void img_watch(List<Item> media, int position, View view) {
                ImageWatchActivity.start(getActivity(), position, media, view);
            }

            @Override
            public void aduioPaly(String url, ImageView mAnimationView) {
                ((DetialActivity2) getActivity()).playAudio(url, mAnimationView);
            }

            @Override
            public void header_click(CommentBean bean) {
                DetialActivity2 detialActivity2 = (DetialActivity2) getActivity();
                detialActivity2.start_2_user_home(bean.getUser_id());
            }
        });
        holder.inmcl_list.setAdapter(adapter);
        adapter.setLoadMoreView(new DefultLoadMoreView());
        // When the list nears its end, the adapter asks for the next page. get_comment_list drops
        // the request if one is already running.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                get_comment_list(holder, true);
            }
        }, holder.inmcl_list);
        // Tapping the input bar opens the editor as a reply to this thread's root comment.
        holder.inmcl_edit_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_comment_edit();
            }
        });
        // The spinner is shown before the first load, and set_list_info or the load-more error
        // path hides it.
        holder.loading.setVisibility(View.VISIBLE);
        get_comment_list(holder, false);
    }

    /**
     * 显示评论编辑框
     */
    private void show_comment_edit() {
        ((DetialActivity2) getActivity()).showCommentFragment(
                comment_id,
                "0"
        );
    }

    private DetialCommentAdapter adapter;
    /**
     * Set before each request and cleared only in set_list_info or the load-more error branch.
     * While it is true, further loads are ignored.
     */
    private boolean loading = false;
    /**
     * Last requested page, counted from 1. A refresh resets it to 1, a load-more raises it before
     * the request, and a failed load-more lowers it again.
     */
    private int page = 1;

    /**
     * 刷新数据
     */
    public void flush() {
        // Reloads page 1 using a holder bound to the current root view. getView must be non-null,
        // so call this only while the view exists.
        get_comment_list(new ViewHolder(getView()), false);
    }

    /**
     * 获取评论列表
     */
    private void get_comment_list(ViewHolder holder, boolean load_more) {
        // A call made while a request is pending returns before page changes, so repeated scroll
        // events cannot skip pages.
        if (loading)
            return;
        loading = true;
        // The page moves before the request is sent. For example, page 2 with load_more becomes 3,
        // while a refresh always requests page 1.
        if (load_more)
            page++;
        else
            page = 1;
        PresenterImpl impl = new PresenterImpl(new HttpView() {
            @Override
            public void success(String backinfo, String from) {
                // The presenter labels each response with a tag, so only WORKS_COMMENT_LIST
                // responses reach the list.
                if (Constants.FROM.WORKS_COMMENT_LIST.equals(from)) {
                    set_list_info(backinfo, load_more, holder);
                }
            }

            @Override
            public void error(String from, String backinfo) {
                if (Constants.FROM.WORKS_COMMENT_LIST.equals(from)) {
                    // A failed load-more steps the page back and lets the user retry. Other errors
                    // take the same path as success with null. Both reset the spinner and the
                    // loading flag.
                    if (load_more) {
                        holder.loading.setVisibility(View.GONE);
                        loading = false;
                        page--;
                        adapter.loadMoreFail();
                    } else {
                        set_list_info(null, load_more, holder);
                    }
                }
            }

            @Override
            public void end(String from) {

            }
        }, getContext());
        // Requests the current page of replies for this work, scoped to the root comment_id.
        impl.works_comment_list(work_id, String.valueOf(page), comment_id);
    }

    /**
     * 处理列表相关信息
     */
    private void set_list_info(String backinfo, boolean load_more, ViewHolder holder) {
        holder.loading.setVisibility(View.GONE);
        loading = false;
        // Empty text, JSON that cannot be parsed, a code other than 200, or missing data all end
        // up as an empty list. On a refresh this clears the rows, and in every case it turns
        // load-more off.
        if (StringCheck.isEmptyString(backinfo)) {
            set_list_2view(null, 0, load_more);
            return;
        }
        CommentResult result = GsonParse.parseJson(backinfo, CommentResult.class);
        if (result == null) {
            set_list_2view(null, 0, load_more);
            return;
        }
        if (200 == result.getCode() && result.getData() != null) {
            set_list_2view(result.getData(), 0, load_more);
        } else {
            set_list_2view(null, 0, load_more);
        }

    }

    /**
     * count is the total page count. Every caller here passes 0, so the end of the list is found
     * by a page that comes back empty.
     */
    private void set_list_2view(List<CommentBean> data, int count, boolean load_more) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // A load-more appends the rows and marks that load complete. Otherwise the rows are
        // replaced, so a refresh returning 5 comments shows exactly those 5.
        if (load_more) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(data);
        }
        if (count != 0) {//已知总页数，按页数判断是否还能加载更多
            if (page >= count) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        } else {//总页数未知，按返回数据是否为空判断
            // Example: if page 3 returns 0 items, paging ends and load-more is disabled. Any
            // non-empty page keeps it enabled, so paging stops only after one request comes back
            // empty.
            if (data.size() == 0) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }
    }
}
