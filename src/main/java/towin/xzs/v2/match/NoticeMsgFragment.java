/*
 * Loads one tab of the user's interaction messages page by page and shows them in a
 * pull-to-refresh list. The tab index given to getInstance picks the request type; onViewCreated
 * sets up the list and starts the first load, and both pull-to-refresh and scroll-to-end feed into
 * getNetInfo. Responses go through setInfo2View, which parses them, sends unread counts to the
 * host activity on a refresh, and hands the list to setInfo2List to replace or extend the
 * adapter's data. The loading flag allows at most one request at a time.
 */
package towin.xzs.v2.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.base.BaseFragment;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.match.bean.NoticeMsgBean;
import towin.xzs.v2.match.bean.NoticeMsgResult;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.work_exhibitio.ExhibitioDetialActivity;

/**
 * 我的消息互动的列表
 */

public class NoticeMsgFragment extends BaseFragment {

    NoticeMsgAdapter adapter;
    ViewHolder holder;
    /**
     * Page number of the last request: 1 after a refresh, plus one for each load-more.
     */
    int page;
    /**
     * Set when a request starts and cleared in setInfo2View, so overlapping refresh and load-more
     * calls are dropped.
     */
    boolean loading = false;
    private String type;
    private int postion;


    public static NoticeMsgFragment getInstance(int postion) {
        NoticeMsgFragment fragment = new NoticeMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("postion", postion);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        postion = getArguments().getInt("postion");
        // Position 0 requests all messages, 1 praise, and any other value, such as 2, comment.
        if (postion == 0) {
            type = "all";
        } else if (1 == postion) {
            type = "praise";
        } else {
            type = "comment";
        }
        // An existing view is reused if the fragment has one, and it is detached from its old
        // parent so it can be returned again.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ViewHolder(view);
        holder.swipe.setColorSchemeColors(getResources().getColor(R.color.text_color_green));
        holder.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNetInfo(false);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.swipe_target.setLayoutManager(layoutManager);
        // Tapping a row opens ExhibitioDetialActivity with the item's home_opus_id and 0.
        adapter = new NoticeMsgAdapter(getContext(), new ArrayList<NoticeMsgBean>(), holder.swipe_target, new NoticeMsgAdapter.CallBack() {
            @Override
            public void click(NoticeMsgBean noticemsgbean) {
                ExhibitioDetialActivity.start(getActivity(), noticemsgbean.getHome_opus_id(), 0);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNetInfo(true);
            }
        }, holder.swipe_target);
        adapter.setLoadMoreView(new DefultLoadMoreView());
        holder.swipe_target.setAdapter(adapter);

        getNetInfo(false);
    }

    /**
     * A refresh resets page to 1 and a load-more advances it first; for example, after a refresh
     * and two load-mores the request asks for page 3. Calls made while loading is true return
     * without changing page.
     */
    private void getNetInfo(boolean more) {
        if (loading) {
            return;
        }
        if (more) {
            page++;
        } else {
            page = 1;
        }
        loading = true;
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String response, String from) {
                if (holder != null) {
                    holder.swipe.setRefreshing(false);
                }
                if (Constants.FROM.MESSAGE_INTERACTION.equals(from)) {
                    setInfo2View(response, more);
                }
            }

            @Override
            public void error(String from, String response) {
                if (holder != null) {
                    holder.swipe.setRefreshing(false);
                }
                // A failure goes down the same path as an empty reply, so a refresh clears the
                // list and load-more is ended.
                setInfo2View(null, more);
            }

            @Override
            public void end(String from) {

            }
        }, getContext()).message_interaction(type, String.valueOf(page));
    }

    private void setInfo2View(String respose, boolean more) {
        loading = false;
        // An empty body, a null parse result or a code other than 200 is treated as an empty page.
        if (StringCheck.isEmptyString(respose)) {
            setInfo2List(null, more);
            return;
        }
        NoticeMsgResult result = GsonParse.parseJson(respose, NoticeMsgResult.class);
        if (result != null && result.getCode() == 200) {
            NoticeMsgResult.Data data = result.getData();
            // Unread counts are pushed to the host's tabs only on a refresh; with no data both
            // counts are sent as zero.
            if (!more) {
                setUnread2View(data);
            }
            if (data == null) {
                setInfo2List(null, more);
                return;
            }
            List<NoticeMsgBean> list = data.getList();
            setInfo2List(list, more);
        } else {
            setInfo2List(null, more);
        }
    }

    private void setUnread2View(NoticeMsgResult.Data data) {
        int praise_no_read_count = 0;
        int comment_no_read_count = 0;
        if (data != null) {
            praise_no_read_count = data.getPraise_no_read_count();
            comment_no_read_count = data.getComment_no_read_count();
        }
        // The counts reach the tabs only when the host is a NoticeMsgActivity.
        if (getActivity() != null && getActivity() instanceof NoticeMsgActivity) {
            ((NoticeMsgActivity) getActivity()).setNumer2ViewTab(praise_no_read_count, comment_no_read_count);
        }
    }

    private void setInfo2List(List<NoticeMsgBean> l, boolean more) {
        if (l == null) {
            l = new ArrayList<>();
        }
        if (more) {
            adapter.addData(l);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(l);
        }
        // An empty page ends paging: the footer shows its end state and load-more is switched off
        // until a later non-empty result turns it back on.
        if (l.size() <= 0) {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        // The empty view follows the adapter's total data, so an empty later page keeps earlier
        // rows visible.
        if (adapter.getData().size() > 0) {
            holder.empty_body.setVisibility(View.GONE);
        } else {
            holder.empty_body.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows every row as read in this tab's adapter without sending a request.
     */
    public void clean_read(View view) {
        adapter.setAll_read();
    }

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
}
