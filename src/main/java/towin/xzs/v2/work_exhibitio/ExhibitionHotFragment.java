/*
 * Shows a paged, filterable list of hot exhibition works, with a horizontally scrolling strip of
 * recommended users in its header. Filters arrive through the getInstance arguments or
 * call_reget_info and go with each hot-list request. The first view creation and pull-to-refresh
 * reload both lists from page 1, while scrolling pages each list on its own. Each list keeps its
 * own page counter and in-flight flag, and the hot list's callback object is tracked so that
 * replies to a replaced request are dropped. Likes and comments made in detail screens are
 * recorded in a CtrlHelper kept on the application, and flush applies them when a result returns.
 */
package towin.xzs.v2.work_exhibitio;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.DefultLoadMoreViewOrange;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseFragment;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.work_exhibitio.adapter.ExMainListAdapter;
import towin.xzs.v2.work_exhibitio.adapter.RecommendAdapter;
import towin.xzs.v2.work_exhibitio.bean.ExhibitionBean;
import towin.xzs.v2.work_exhibitio.bean.ExhibitionResult;
import towin.xzs.v2.work_exhibitio.bean.RecommendBean;
import towin.xzs.v2.work_exhibitio.bean.RecommendResult;

public class ExhibitionHotFragment extends BaseFragment {
    /**
     * Holds the page's views; binding happens in the constructor, so the fields are set once it
     * returns.
     */
    static class ViewHolder {
        @BindView(R.id.live_body)
        RelativeLayout live_body;
        @BindView(R.id.swipe_target)
        RecyclerView swipe_target;
        @BindView(R.id.rc_empty_tv)
        TextView rc_empty_tv;
        @BindView(R.id.empty_body)
        LinearLayout empty_body;
        @BindView(R.id.swipe)
        SwipeRefreshLayout swipe;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the recommendation strip of the header layout inflated in onViewCreated, which is a
     * separate view from the page root.
     */
    static class HeaderViewHolder {
        @BindView(R.id.recommed_list)
        RecyclerView recommed_list;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    ExMainListAdapter adapter;
    RecommendAdapter  rec_adapter;
    /**
     * Page of the hot list last requested; it is stepped back by one when a load-more fails, so
     * the same page is asked for again.
     */
    int page         = 1;
    /**
     * Page of the recommendation strip last requested, handled the same way by
     * set_info_2_recommend.
     */
    int page_4_rec   = 1;
    /**
     * Filters sent with every hot-list request; they are null until onCreateView reads the
     * arguments.
     */
    String grade     = null;
    String sort      = null;
    String tags      = null;
    String keyword   = null;
    /**
     * While a flag is true, further requests for that list are dropped; for the hot list only
     * load-mores, since a reload replaces the request in flight.
     */
    boolean loading       = false;
    /**
     * Unlike loading, this flag also blocks refreshes of the strip: a refresh is dropped while a
     * strip page is in flight.
     */
    boolean loading_4_rec = false;
    /**
     * Callback for like requests. All three of its methods are empty, so the like response is not
     * read and the list changes only through flush.
     */
    private HttpView     httpView      = new HttpView() {
        @Override
        public void success(String response, String from) {

        }

        @Override
        public void error(String from, String response) {

        }

        @Override
        public void end(String from) {

        }
    };
    ViewHolder   holder;
    /**
     * Created on the first like by zan2net and reused for later ones.
     */
    Presenter    presenter;
    /**
     * True while the last strip page brought items; the scroll listener asks for more only then.
     */
    boolean      rec_has_more = false;

    /**
     * @param grade   年级
     * @param sort    排序方式
     * @param tags    标签
     * @param keyword 搜索关键词
     */
    public static ExhibitionHotFragment getInstance(String grade, String sort,
                                                    String tags, String keyword) {
        // The four filters travel in the arguments bundle so that onCreateView can read them back.
        ExhibitionHotFragment fragment = new ExhibitionHotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("grade", grade);
        bundle.putString("sort", sort);
        bundle.putString("tags", tags);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is null for a fragment made without getInstance, and these calls would
        // then throw.
        grade = getArguments().getString("grade");
        sort = getArguments().getString("sort");
        tags = getArguments().getString("tags");
        keyword = getArguments().getString("keyword");
        // An existing root view is reused and detached from its old parent, since Android refuses
        // to add a view that already has a parent.
        View view = getView();
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_home_childe, null);
        }
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The holder must exist before the adapter's load-more listener is tied to swipe_target
        // below.
        holder = new ViewHolder(view);
        List<ExhibitionBean> list = new ArrayList<>();
        adapter = new ExMainListAdapter(getContext(), list, new ExMainListAdapter.CallBack() {
            @Override
            public void jump2User(ExhibitionBean item, int position) {
                // A fresh CtrlHelper before each detail screen starts a new record of the like and
                // comment changes made during that visit.
                MyApplication.getInstance().setCtrlHelper( new CtrlHelper());
                ExhibitioUserDetialActivity.start(ExhibitionHotFragment.this, item.getHome_id(), item.getHome_opus_id(), position);
            }

            @Override
            public void jump2Detial(ExhibitionBean item, int position) {
                MyApplication.getInstance().setCtrlHelper( new CtrlHelper());
                ExhibitioDetialActivity.start(ExhibitionHotFragment.this, item.getHome_opus_id(), position);
            }

            @Override
            public void zan(ExhibitionBean item, int position) {
                zan2net(item.getHome_opus_id());
            }

            @Override
            public void share(ExhibitionBean item) {
                call2share(item);
            }
        });
        // Load-more asks for the next page; it is dropped while a request is in flight.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNetInfo(true);
            }
        }, holder.swipe_target);

        adapter.setLoadMoreView(new DefultLoadMoreViewOrange());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        holder.swipe_target.setLayoutManager(layoutManager);
        holder.swipe_target.setAdapter(adapter);


        View headerview = getLayoutInflater().inflate(R.layout.fragment_new_home_childe_header, null);
        HeaderViewHolder header = new HeaderViewHolder(headerview);
        header.recommed_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        header.recommed_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!rec_has_more) {
                    return;
                }
                // Asks for the next strip page when the last visible item is within two of the
                // end: with 10 items, a last visible index of 8 meets 8 >= 10 - 2.
                LinearLayoutManager l = (LinearLayoutManager) header.recommed_list.getLayoutManager();
                int last_item = l.findLastVisibleItemPosition();
                //判断已经滚动到底部
                if (last_item >= rec_adapter.getItemCount()-2) {
                    if (!loading_4_rec) {
                        LogerUtil.e("----加载更多-----");
                        get_recommend(true, header);
                    }
                }

            }
        });
        rec_adapter = new RecommendAdapter(getContext(), new ArrayList<RecommendBean>(), new RecommendAdapter.CallBack() {
            @Override
            public void click(RecommendBean item) {
                // Opening a user from the strip passes an empty work id and position 0.
                ExhibitioUserDetialActivity.start(ExhibitionHotFragment.this, item.getHome_id(), "", 0);
            }
        });
        header.recommed_list.setAdapter(rec_adapter);
        // The header becomes the first row of the hot list, so the strip scrolls away with it.
        adapter.addHeaderView(headerview);

        holder.swipe.setColorSchemeColors(getResources().getColor(R.color.text_color_orange));
        // Pull-to-refresh reloads both lists from page 1; the strip request is dropped if one of
        // its pages is still in flight.
        holder.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNetInfo(false);
                get_recommend(false, header);
            }
        });
        // The spinner is shown by hand for the first load, since setRefreshing does not fire the
        // refresh listener; finishSwip hides it when the hot list answers.
        if (holder.swipe != null) {
            holder.swipe.setRefreshing(true);
        }
        getNetInfo(false);
        get_recommend(false, header);
    }

    private void call2share(ExhibitionBean item) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Sharing is forwarded only when the host is ExhibitioMainActivity; under any other
            // host it does nothing.
            if (activity instanceof ExhibitioMainActivity) {
                ((ExhibitioMainActivity) activity).call2share(item, true);
            }
        }
    }

    private void get_recommend(boolean loadmore, HeaderViewHolder header) {
        if (loading_4_rec) {
            return;
        }
        // A refresh restarts at page 1 and a load-more moves on one page, which
        // set_info_2_recommend steps back if the request errors.
        if (!loadmore) {
            page_4_rec = 1;
        } else {
            page_4_rec++;
        }
        loading_4_rec = true;
        PresenterImpl presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String response, String from) {
                if (Constants.FROM.OPUS_RECOMMEND.equals(from)) {
                    // The flag is cleared before the checks below so that a bad answer does not
                    // block later requests; such an answer leaves the strip and the page as they
                    // are.
                    loading_4_rec = false;
                    RecommendResult result = GsonParse.parseJson(response, RecommendResult.class);
                    if (result == null) {
                        return;
                    }
                    if (200 != result.getCode()) {
                        return;
                    }
                    if (result.getData() == null) {
                        return;
                    }
                    set_info_2_recommend(result.getData(), loadmore, header);
                }
            }

            @Override
            public void error(String from, String response) {
                // An error is passed on as a null list, which hides the strip on refresh and steps
                // the page back on load-more.
                set_info_2_recommend(null, loadmore, header);
            }

            @Override
            public void end(String from) {

            }
        }, getContext());
        presenter.opus_recommend(String.valueOf(page_4_rec));
    }

    /**
     * Clears the in-flight flag. On refresh, a null or empty list hides the strip; otherwise the
     * list replaces the data. On load-more, the list is appended, and a null list (an error) steps
     * the page back so the next scroll asks it again. Paging goes on while pages bring items.
     */
    private void set_info_2_recommend(List<RecommendBean> list, boolean loadmore, HeaderViewHolder header) {
        loading_4_rec = false;
        if (!loadmore) {
            if (list == null) {
                header.recommed_list.setVisibility(View.GONE);
                rec_has_more = false;
                return;
            } else {
                if (list.size() == 0) {
                    header.recommed_list.setVisibility(View.GONE);
                    rec_has_more = false;
                    return;
                }
                header.recommed_list.setVisibility(View.VISIBLE);
                rec_adapter.setNewData(list);
            }
        } else {
            if (list == null) {
                page_4_rec--;
                return;
            }
            rec_adapter.addData(list);
        }
        // Reached only with a non-null list, since each null case returns above.
        rec_has_more = !list.isEmpty();
    }

    /**
     * Callback of the latest hot-list request; replies that arrive on any other HttpCallBack are
     * ignored.
     */
    HttpCallBack current_call;

    private void getNetInfo(boolean loadMore) {
        // Only load-mores are held back here; a reload builds a new callback below, and that makes
        // the older reply stale.
        if (loading && loadMore) {
            return;
        }
        if (!loadMore) {
            page = 1;
        } else {
            page++;
        }
        loading = true;
        current_call = new HttpCallBack(loadMore);
        Presenter presenter = new PresenterImpl(current_call, getContext());
        // The filters set by onCreateView or call_reget_info go with every page.
        presenter.opus_hot(String.valueOf(page), grade, sort, tags, keyword);
    }

    private void setInfo2List(List<ExhibitionBean> list, boolean isMore, int pageTotal) {
        if (list == null) {
            // A missing list is treated as an empty page, so the empty panel and the paging state
            // still update.
            list = new ArrayList<>();
        }
        if (isMore) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            ((LinearLayoutManager) holder.swipe_target.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            adapter.setNewData(list);
        }
        // Paging stops once the page just shown reaches the server's page total: page 3 with a
        // total of 3 ends load-more, and so does page 1 with a total of 0.
        if (page >= pageTotal) {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        LogerUtil.e("setInfo2List---holder:" + holder);
        if (holder != null) {
            // The empty panel follows all of the adapter's data, not this page alone, so a
            // load-more that brings nothing keeps the earlier rows in view.
            if (adapter.getData().size() > 0) {
                holder.empty_body.setVisibility(View.GONE);
            } else {
                holder.empty_body.setVisibility(View.VISIBLE);
            }
        }
    }

    private void finishSwip() {
        if (holder != null) {
            if (holder.swipe != null) {
                holder.swipe.setRefreshing(false);
            }
        }
    }

    private void zan2net(String home_opus_id) {
        if (presenter == null) {
            presenter = new PresenterImpl(httpView, getContext());
        }
        presenter.opus_praise(home_opus_id);
    }

    /**
     * Applies new filters and restarts the hot list at page 1. The request replaces one in flight.
     */
    public void call_reget_info(String grade, String sort, String tags, String keyword) {
        if (holder != null) {
            if (holder.swipe != null) {
                holder.swipe.setRefreshing(true);
            }
        }
        // The new filters are kept so that later load-mores ask for the same filtered list.
        this.grade = grade;
        this.sort = sort;
        this.tags = tags;
        this.keyword = keyword;
        getNetInfo(false);
    }

    /**
     * Callback for one hot-list request; it remembers whether that request was a load-more, so its
     * reply is either appended or replaces the list.
     */
    private class HttpCallBack implements HttpView {
        boolean more_load = false;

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
        public void success(String response, String from) {
            // A request replaced by a later reload is ignored.
            if (this != current_call) {
                return;
            }
            loading = false;
            if (Constants.FROM.OPUS_HOT.equals(from)) {
                finishSwip();
                // An empty body or an unreadable result ends the spinner but leaves the list and
                // the page unchanged.
                if (StringCheck.isEmptyString(response)) {
                    return;
                }
                ExhibitionResult result = GsonParse.parseJson(response, ExhibitionResult.class);
                if (result == null) {
                    return;
                }
                if (200 != result.getCode()) {
                    failLoadMore();
                    return;
                }
                if (result.getData() == null) {
                    failLoadMore();
                    return;
                }
                setInfo2List(result.getData().getList(), isMore_load(), result.getData().getPage_total());
            }
        }

        @Override
        public void error(String from, String response) {
            // A stale reply must not clear loading, since the newer request is still running and
            // load-mores would then overlap it.
            if (this != current_call) {
                return;
            }
            loading = false;
            finishSwip();
            failLoadMore();
        }

        private void failLoadMore() {
            // Only a load-more is undone: if page went from 2 to 3 for it, it returns to 2, so the
            // next load-more asks for 3 again; a failed reload stays at page 1.
            if (more_load) {
                page--;
                adapter.loadMoreFail();
            }
        }

        @Override
        public void end(String from) {

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogerUtil.e("fragment----setUserVisibleHint----" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isAdded()) {

            }
        }

    }

    public void flush() {
        if (adapter == null) {
            return;
        }
        // The helper holds the like and comment changes recorded while a detail screen was open.
        CtrlHelper helper = MyApplication.getInstance().getCtrlHelper();
        if (helper == null) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            String home_opus_id = adapter.getData().get(i).getHome_opus_id();
            // Only a change of state moves the count: a like taken back and given again leaves it.
            if (helper.in_add(home_opus_id) && !adapter.getData().get(i).isPraise()) {
                int zan = adapter.getData().get(i).getPraise_count() + 1;
                adapter.getData().get(i).setIs_praised(1);
                adapter.getData().get(i).setPraise_count(zan);
            } else if (helper.in_del(home_opus_id) && adapter.getData().get(i).isPraise()) {
                int zan = adapter.getData().get(i).getPraise_count() - 1;
                adapter.getData().get(i).setIs_praised(0);
                // The count never goes below zero: a praised item showing 0 stays at 0.
                if (zan < 0) {
                    zan = 0;
                }
                adapter.getData().get(i).setPraise_count(zan);
            }
            // A value of -1 means no comment count was recorded for this work; any other value
            // replaces the shown count.
            int comById = helper.getComById(home_opus_id);
            if (comById != -1) {
                adapter.getData().get(i).setComment_count(comById);
            }
        }
        // One full refresh after the loop covers every item that changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a detail screen applies the changes recorded there to the list.
        flush();
    }
}
