/*
 * Shows a paged list of course comments in a RecyclerView. The first page is loaded through
 * getComment or reLoadComment, and further pages through loadMoreComment. Each request uses a new
 * PresenterImpl whose HttpCallBack records whether it is a more-load. Responses pass through
 * setInfo2view into setList2View, which prepares media items and decides whether paging continues.
 * The page, loading, course_item_id and student_id fields are shared across all requests. Praise,
 * pin and delete actions go through the lazily created presenter and httpView, and a successful
 * delete reloads the list. Audio playback animates the tapped icon and is stopped whenever the
 * fragment is paused, hidden, made invisible or has its view destroyed.
 */
package towin.xzs.v2.course.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.View.watch.view.ImageWatchActivity;
import towin.xzs.v2.bean.CodeBean;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.course.bean.CommentBean;
import towin.xzs.v2.course.bean.CommentResult;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.course.view.PlayAduioHelper;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;

public class CourseCommentFragment extends Fragment {
    /**
     * The ButterKnife-bound views; null until onViewCreated runs, which is why the loading helpers
     * check it first.
     */
    ViewHolder holder;
    String course_id, course_item_id;
    String student_id;
    CourseCommentAdapter adapter;
    Presenter presenter;
    /**
     * loading blocks overlapping more-load requests. It is cleared by every list response,
     * including first-page ones.
     */
    boolean comment_able = false, loading = false;
    /**
     * The last page requested. It is reset to 1 for first-page loads, raised before a more-load
     * request, and lowered again if that request fails.
     */
    int page = 1;

    public static CourseCommentFragment getInstance(String course_id, String student_id) {
        CourseCommentFragment pageFragment = new CourseCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        bundle.putString("student_id", student_id);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is assumed non-null, which holds when the fragment is created through
        // getInstance.
        course_id = getArguments().getString("course_id");
        student_id = getArguments().getString("student_id");
        View view = inflater.inflate(R.layout.fragment_course_layout, null);
        return view;
    }

    HttpView httpView = new HttpView() {
        @Override
        public void success(String data, String from) {
            // Only pin and delete responses are handled here. Any other action routed through
            // httpView, such as praise, matches neither branch and has no visible effect.
            if (Constants.FROM.COURSE_TOP.equals(from) || Constants.FROM.COURSE_DEL.equals(from)) {
                setCtrlResult2view(data);
                if (Constants.FROM.COURSE_DEL.equals(from)) {
                    // After a delete, the list is refetched from page 1 with the current
                    // student_id, so the removed comment disappears and the counts update.
                    reLoadComment(student_id);
                }
                return;
            }
        }

        @Override
        public void end(String from) {

        }

        @Override
        public void error(String from, String s) {

        }
    };
    /**
     * The animation currently running for an audio icon. It is shared across rows so that starting
     * one icon can stop the previous one.
     */
    AnimationDrawable drawable;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ViewHolder(view);
        aduioHelper = new PlayAduioHelper();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        holder.fcl_recycel.setLayoutManager(linearLayoutManager);
        adapter = new CourseCommentAdapter(getContext(), new ArrayList<>(), holder.fcl_recycel, new CourseCommentAdapter.CallBack() {
            @Override
            public void zan_click(CommentBean bean) {
                // The action presenter is created on first use and then reused for praise, pin and
                // delete, all reporting to httpView.
                if (presenter == null) {
                    presenter = new PresenterImpl(httpView, getContext());
                }
                presenter.course_praise(course_id, bean.getComment_id());
            }

            @Override
            public void ziding(CommentBean bean, boolean zhiding) {
                if (presenter == null) {
                    presenter = new PresenterImpl(httpView, getContext());
                }
                presenter.course_top(bean.getComment_id());
            }

            @Override
            public void delet(CommentBean bean) {
                if (presenter == null) {
                    presenter = new PresenterImpl(httpView, getContext());
                }
                presenter.course_del(bean.getComment_id());
            }

            @Override
            public void reply(CommentBean bean, String comment_id) {
                comment2Reply(bean, comment_id);
            }

            @Override
            public void img_watch(List<Item> image, int position, View view) {
                ImageWatchActivity.start(getActivity(), position, image, view);
            }

            @Override
            public void aduioPaly(String url, ImageView imageView) {
                playAudio(url, imageView);
            }
        });
        holder.fcl_recycel.setAdapter(adapter);
        adapter.setLoadMoreView(new DefultLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreComment();
            }
        });
        // The first load passes a null item id. The request then uses whatever the
        // course_item_id field holds, as later reloads and paging do.
        getComment(null, comment_able);
    }

    private void startplay2view(ImageView imageView) {
        // Stops any running icon animation first, so at most one row animates at a time.
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
        if (imageView == null){
            return;
        }
        // The cast assumes the icon's drawable is an AnimationDrawable; any other drawable would
        // throw ClassCastException.
        drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
    }

    private void stopplay2view(ImageView imageView) {
        if (drawable!=null){
            drawable.stop();
        }
        // imageView must be non-null here, unlike in startplay2view. The icon is reset to the
        // static record_play image.
        imageView.setImageResource(R.drawable.record_play);
    }

    PlayAduioHelper aduioHelper;

    private void playAudio(String url, ImageView imageView) {
        //重置当前播放
        aduioHelper.playAndStop("");
        aduioHelper.playAndStop(url);
        // The listener is set after the play calls and captures this call's imageView, so its
        // start, stop and reset callbacks animate or restore the icon of the row that was tapped.
        aduioHelper.setStateListener(new PlayAduioHelper.StateListener() {
            @Override
            public void start() {
                startplay2view(imageView);
            }

            @Override
            public void stop() {
                stopplay2view(imageView);
            }

            @Override
            public void reset() {
                stopplay2view(imageView);
            }
        });
    }

    /**
     * An empty course_item_id keeps the previous one. For example, getComment("12", true) followed
     * by getComment(null, false) still requests item "12". Each call shows the spinner and
     * restarts from page 1.
     */
    public void getComment(String course_item_id, boolean comment_able) {
        this.comment_able = comment_able;
        if (!StringCheck.isEmptyString(course_item_id)) {
            this.course_item_id = course_item_id;
        }
        showloading();
        page = 1;
        // A new presenter is made per request so that each one carries its own HttpCallBack. This
        // local variable shadows the presenter field used for the comment actions.
        PresenterImpl presenter = new PresenterImpl(new HttpCallBack(false), this.getContext());
        presenter.course_comment_list(String.valueOf(page), course_id, this.course_item_id, student_id);
    }

    /**
     * Like getComment, but it replaces student_id and keeps the current course_item_id and
     * comment_able.
     */
    public void reLoadComment(String student_id) {
        this.student_id = student_id;
        showloading();
        page = 1;
        PresenterImpl presenter = new PresenterImpl(new HttpCallBack(false), this.getContext());
        presenter.course_comment_list(String.valueOf(page), course_id, course_item_id, student_id);
    }

    public void loadMoreComment() {
        // The guard drops load-more triggers that arrive while a request is in flight, so page is
        // not raised twice.
        if (loading) {
            return;
        }
        loading = true;
        // page is raised before the request. For example, at page 2 this requests page 3, and an
        // error in HttpCallBack lowers it back to 2.
        page += 1;
        PresenterImpl presenter = new PresenterImpl(new HttpCallBack(true), this.getContext());
        presenter.course_comment_list(String.valueOf(page), course_id, course_item_id, student_id);
    }

    private class HttpCallBack implements HttpView {
        boolean more_load;

        public HttpCallBack(boolean more_load) {
            this.more_load = more_load;
        }

        public boolean isMore_load() {
            return more_load;
        }

        public void setMore_load(boolean more_load) {
            this.more_load = more_load;
        }

        @Override
        public void success(String data, String from) {
            // loading and the spinner are cleared for every response, before the source is
            // checked.
            loading = false;
            goneloading();
            if (Constants.FROM.COURSE_COMMENT_LIST.equals(from)) {
                setInfo2view(data, isMore_load());
                return;
            }
        }

        @Override
        public void end(String from) {
        }

        @Override
        public void error(String from, String s) {
            loading = false;
            goneloading();
            // Only a failed more-load rolls back page and tells the adapter to show its retry
            // state. A failed first-page load hides the spinner and leaves the current list
            // unchanged.
            if (isMore_load()) {
                page -= 1;
                adapter.loadMoreFail();
            }
        }
    }

    private void showloading() {
        if (holder != null && holder.fcl_loading != null)
            holder.fcl_loading.setVisibility(View.VISIBLE);
    }

    private void goneloading() {
        if (holder != null && holder.fcl_loading != null)
            holder.fcl_loading.setVisibility(View.GONE);
    }

    private void setCtrlResult2view(String data) {
        if (StringCheck.isEmptyString(data)) {
            return;
        }
        CodeBean codeBean = GsonParse.parseJson(data, CodeBean.class);
        if (codeBean == null) {
            return;
        }
        // A toast appears only when the code is 200 and a message is present. Failures and empty
        // messages produce no feedback.
        if (200 == codeBean.getCode() && !StringCheck.isEmptyString(codeBean.getMsg())) {
            ToastUtils.showToast(getContext(), codeBean.getMsg());
        }
    }

    private void setInfo2view(String data, boolean more_load) {
        // Empty data, a parse failure or a non-200 code all fall through to an empty list. On a
        // first-page load this clears the adapter; on a more-load it appends nothing.
        if (StringCheck.isEmptyString(data)) {
            setList2View(null, 0, more_load);
            return;
        }
        CommentResult commentResult = GsonParse.parseJson(data, CommentResult.class);
        if (commentResult == null) {
            setList2View(null, 0, more_load);
            return;
        }
        if (200 == commentResult.getCode() && commentResult.getData() != null) {
            // The tab count is updated only on a successful parse, so failures leave the previous
            // number on the tab.
            setNumber2Tab(commentResult.getData().getTotal());
            setList2View(commentResult.getData().getList(), commentResult.getData().getPage_total(), more_load);
            return;
        }
        setList2View(null, 0, more_load);
    }

    private void setList2View(List<CommentBean> list, int page_total, boolean more_load) {
        if (list == null)
            list = new ArrayList<>();
        // Media items for each comment and each of its replies are built here, before the adapter
        // receives the data, so the item lists exist when rows are drawn.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).initItemList();
            if (list.get(i).getReply() != null) {
                for (int k = 0; k < list.get(i).getReply().size(); k++) {
                    list.get(i).getReply().get(k).initItemList();
                }
            }
        }
        if (more_load) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(list);
        }
        // A page_total of 0 means paging stops only if this page came back empty. Otherwise paging
        // continues while page is below page_total. For example, with page_total 3, page 2 keeps
        // load-more on and page 3 ends it.
        if (page_total == 0) {
            if (list.size() == 0) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else
                adapter.setEnableLoadMore(true);
        } else if (page >= page_total) {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    private void comment2Reply(CommentBean bean, String comment_id) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Replying is delegated to the host only when it is a CourseNewActivity. It receives the
        // tapped comment_id and the current course_item_id; any other host ignores the tap.
        if (activity instanceof CourseNewActivity) {
            ((CourseNewActivity) activity).showCommentFragment(comment_id, course_item_id);
        }
    }


    private void setNumber2Tab(int number) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof CourseNewActivity) {
            // A total of 0 passes null to the host. Other totals are formatted by
            // CountHelper.getCountNumberLite before being shown.
            if (number == 0) {
                ((CourseNewActivity) activity).setCommentNumber(null);
            } else {
                ((CourseNewActivity) activity).setCommentNumber(CountHelper.getCountNumberLite(number));
            }
        }
    }

    private void stopPlay() {
        if (aduioHelper != null) {
            // Calling playAndStop with null is how every lifecycle path below ends playback.
            aduioHelper.playAndStop(null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Playback is stopped on each way the fragment can leave the screen: losing the
        // user-visible hint, being hidden, pausing or having its view destroyed.
        if (!isVisibleToUser) {
            stopPlay();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopPlay();
    }

    static class ViewHolder {
        @BindView(R.id.fcl_recycel)
        RecyclerView fcl_recycel;
        @BindView(R.id.fcl_loading)
        RelativeLayout fcl_loading;

        ViewHolder(View view) {
            // ButterKnife.bind fills both fields through
            // CourseCommentFragment$ViewHolder_ViewBinding and throws if either view is missing
            // from the layout.
            ButterKnife.bind(this, view);
        }
    }
}
