/*
 * Shows a list with a total-count hint, a search bar and pull-to-refresh. onCreate binds the
 * views, creates the presenter, sets up the views in initView, shows the spinner and sends the
 * first audition_list request. Each response tagged AUDITION_LIST stops the spinner and goes to
 * setInfo2List, which sets the count hint, replaces the adapter rows and toggles the empty view. A
 * row tap opens OpusListActivity. The list reloads on a pull, or when that screen or the search
 * screen reports a change through onActivityResult.
 */
package towin.xzs.v2.teacher_dianping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.teacher_dianping.adapter.DianpingListAdapter;
import towin.xzs.v2.teacher_dianping.bean.DianPingBean;
import towin.xzs.v2.teacher_dianping.bean.DianPingDataBean;
import towin.xzs.v2.teacher_dianping.bean.result.DianpingListResult;

/**
 * 点评列表
 */
public class DianPingListActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tdp_edit)
    TextView tdp_edit;//点评总数
    @BindView(R.id.tdp_search)
    RelativeLayout tdp_search;
    @BindView(R.id.tdp_swip)
    SwipeRefreshLayout tdp_swip;
    @BindView(R.id.tdp_list)
    RecyclerView tdp_list;
    DianpingListAdapter adapter;
    Presenter presenter;
    @BindView(R.id.empty_body)
    LinearLayout empty_body;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DianPingListActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_ping_list);
        ButterKnife.bind(this);

        // finishSwip runs from success, error and end, so the spinner stops whichever callback
        // arrives; calling it again leaves it stopped.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                if (Constants.FROM.AUDITION_LIST.equals(from)) {
                    finishSwip();
                    if (StringCheck.isEmptyString(result)) {
                        return;
                    }
                    setInfo2List(result);
                }
            }

            @Override
            public void end(String from) {
                finishSwip();
            }

            @Override
            public void error(String from, String result) {
                finishSwip();
            }
        }, this);
        // initView has to run before any response reaches setInfo2List, which uses the adapter it
        // creates.
        initView();
        if (tdp_swip != null) {
            // setRefreshing(true) doesn't fire onRefresh, so the first load shows the spinner here
            // by hand and then requests the data itself.
            tdp_swip.setRefreshing(true);
        }
        get_infos();
    }

    private void initView() {
        tdp_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转搜索页
                OpusSearchActivity.start(DianPingListActivity.this);
            }
        });
        tdp_swip.setColorSchemeColors(getResources().getColor(R.color.text_color_green));
        tdp_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                get_infos();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        tdp_list.setLayoutManager(layoutManager);
        // Starts with an empty list; each response's rows arrive later through setNewData.
        adapter = new DianpingListAdapter(this, new ArrayList<>(), new DianpingListAdapter.CallBack() {
            @Override
            public void click(DianPingBean dianPingBean, int position) {
                //作品列表
                OpusListActivity.start(DianPingListActivity.this, dianPingBean);
            }
        });
        tdp_list.setAdapter(adapter);
    }

    private void finishSwip() {
        if (tdp_swip != null) {
            tdp_swip.setRefreshing(false);
        }
    }

    /**
     * A null parse, missing data or a non-200 code only hides the empty view and leaves the
     * current rows in place. Only a 200 response with data replaces the rows.
     */
    private void setInfo2List(String result) {
        DianpingListResult listResult = GsonParse.parseJson(result, DianpingListResult.class);
        if (listResult == null) {
            empty_body.setVisibility(View.GONE);
            return;
        }
        if (listResult.getCode() == 200) {
            DianPingDataBean data = listResult.getData();
            if (data == null) {
                empty_body.setVisibility(View.GONE);
                return;
            }
            // Only the hint is written: hit_dianping is formatted with the count as text, so a
            // count of 5 fills its placeholder with "5".
            tdp_edit.setHint(String.format(getString(R.string.hit_dianping), String.valueOf(data.getMy_appraise_count())));
            List<DianPingBean> lists = data.getList();
            // A null list is treated as empty, so the old rows are cleared and the empty view
            // appears.
            if (lists == null) {
                lists = new ArrayList<>();
            }
            adapter.setNewData(lists);
            if (adapter.getData().size() == 0) {
                empty_body.setVisibility(View.VISIBLE);
            } else {
                empty_body.setVisibility(View.GONE);
            }
        } else {
            empty_body.setVisibility(View.GONE);
        }
    }


    /**
     * 获取点评列表
     */
    private void get_infos() {
        // Skips the request if onCreate hasn't created the presenter yet.
        if (presenter == null) {
            return;
        }
        presenter.audition_list();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen started with REQUEST_CHANGE_CODE that returns RESULT_OK reloads the list. The
        // return stops the search check below from reloading a second time.
        if (requestCode == OpusListActivity.REQUEST_CHANGE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                get_infos();
                return;
            }
        }
        //搜索要刷新页面
        if (OpusSearchActivity.checkOnResult(requestCode, resultCode)) {
            get_infos();
        }
    }
}
