/*
 * Shows the user's withdraw records grouped by month. It requests them through a presenter, parses
 * the reply into month groups, and lists the first group's records along with that month's total.
 * Tapping the top bar opens a dialog of all groups, and picking one replaces the list with that
 * group's records. The loading flag drops new requests while one is in flight, and load-more is
 * switched off after every result.
 */
package towin.xzs.v2.new_version.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.dialog.WithdrawRecordDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.bean.WithdrawRecordBean;
import towin.xzs.v2.new_version.bean.WithdrawRecordGroup;
import towin.xzs.v2.new_version.bean.result.WithdrawRecordResult;
import towin.xzs.v2.nj_english.StringCheck;

public class WithdrawRecordActivity extends BaseFragmentActivity {

    @BindView(R.id.anvs_back_img)
    ImageView anvs_back_img;
    @BindView(R.id.alwr_list)
    RecyclerView alwr_list;
    @BindView(R.id.alwr_top)
    RelativeLayout alwr_top;
    @BindView(R.id.alwr_month)
    TextView alwr_month;
    @BindView(R.id.alwr_total)
    TextView alwr_total;
    /**
     * Month groups from the last parsed reply, read by the month dialog; each successful parse
     * replaces it, even with null.
     */
    List<WithdrawRecordGroup> group_list;

    private Presenter presenter;
    private WithdrawRecordDialog withdrawRecordDialog;

    RecordAdapter adapter;

    /**
     * Cleared in setinfo2list on success and on error alike, so a failed request does not block
     * later loads.
     */
    private boolean loading = false;
    private boolean is_end = false;
    /**
     * Page sent to the server: reset to 1 for a fresh load and incremented for a load-more.
     */
    private int page = 1;

    /**
     * With SINGLE_TOP and CLEAR_TOP, an instance already in the task is brought forward and the
     * activities above it are finished, rather than a new one being stacked.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawRecordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any month dialog still open so it does not outlive the activity's window.
        dissmiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_withdraw_record);
        // Binding has to come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();

        load_info(false, false);
    }

    private void initView() {

        anvs_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawRecordActivity.this.finish();
            }
        });
        alwr_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_month_select();
            }
        });

        alwr_list.setLayoutManager(new LinearLayoutManager(this));

        adapter = new RecordAdapter(this, new ArrayList<WithdrawRecordBean>(), new CallBack() {
            @Override
            public void selected(WithdrawRecordBean select) {

            }
        });

        adapter.setLoadMoreView(new DefultLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, alwr_list);
        alwr_list.setDrawingCacheEnabled(true);
        alwr_list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        alwr_list.setAdapter(adapter);

        load_info(false, false);
    }

    private void show_month_select() {
        // With zero or one month group there is nothing to switch to, so the tap is ignored.
        if (null == group_list || group_list.size() <= 1) {
            return;
        }
        // The previous dialog is dismissed so it is not left showing under the new one.
        if (null != withdrawRecordDialog) {
            withdrawRecordDialog.dismiss();
        }
        withdrawRecordDialog = new WithdrawRecordDialog(this, group_list, new WithdrawRecordDialog.CallBack() {
            @Override
            public void get(WithdrawRecordGroup select) {
                // Replaces the list (more is false) with the chosen month's records and recomputes
                // that month's total.
                set2list(select.getMonth(), select.getList(), false, false);
            }
        });

        withdrawRecordDialog.show();
    }

    private void dissmiss() {
        if (null != withdrawRecordDialog) {
            withdrawRecordDialog.dismiss();
        }
    }

    private void load_info(final boolean more, final boolean flush) {
        // A call made while a request is in flight is dropped, not queued, and page stays
        // unchanged.
        if (loading) {
            return;
        }
        loading = true;
        if (!more) {
            page = 1;
        } else {
            page++;
        }
        // A new presenter is created for each request; both callbacks check the from tag, so only
        // the withdraw record reply is handled.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                if (from.equals(Constants.FROM.VIP_WITHDRAW_RECORD)) {
                    setinfo2list(result, more, flush);
                }
            }

            @Override
            public void error(String from, String result) {
                if (from.equals(Constants.FROM.VIP_WITHDRAW_RECORD)) {
                    // An error takes the same path as an empty reply, so loading is still cleared
                    // and the empty state is shown.
                    setinfo2list(null, more, flush);
                }
            }

            @Override
            public void end(String from) {
            }
        }, this);
        presenter.vip_withdraw_record(String.valueOf(page));
    }

    private void setinfo2list(String result, boolean more, boolean flush) {

        loading = false;

        // An empty result, unparsable JSON or any code other than 200 all end in the empty list
        // state.
        if (StringCheck.isEmptyString(result)) {
            set2list(null, null, more, flush);
            return;
        }
        WithdrawRecordResult record_result = GsonParse.parseJson(result, WithdrawRecordResult.class);
        if (null == record_result || 200 != record_result.getCode()) {
            set2list(null, null, more, flush);
            return;
        }

        // The groups are kept for the dialog and the first is shown by default; with two groups,
        // the first is listed and the dialog can switch to the second.
        group_list = record_result.getData();
        if (null != group_list && group_list.size() > 0) {
            set2list(group_list.get(0).getMonth(), group_list.get(0).getList(), more, flush);
        } else {
            set2list(null, null, more, flush);
        }

    }

    private void set2list(String month, List<WithdrawRecordBean> info, boolean more, boolean flush) {

        // Without the adapter there is no list to fill, so the result is dropped.
        if (null == adapter) {
            return;
        }

        // Null or empty input becomes an empty list, so the adapter calls and the sum loop below
        // get a real list.
        if (null == info || info.size() == 0) {
            info = new ArrayList<>();
        }
        if (more) {
            adapter.addData(info);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(info);
            alwr_list.setVisibility(View.VISIBLE);
        }

        // Every result ends paging: the adapter shows its end state and load-more is disabled,
        // whichever page came back.
        is_end = true;
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);

        // No month means no records: the fixed placeholder text is shown and the total view keeps
        // its previous text.
        if (StringCheck.isEmptyString(month)) {
            alwr_month.setText("没有提现记录");
        } else {
            // Sums the amounts of the rows passed in, so amounts 12.5 and 7.5 give 20, then
            // formats the sum; on a load-more this covers only the new page.
            double total = 0;
            for (int pos = 0; pos < info.size(); pos++) {
                total += info.get(pos).getAmount();
            }
            alwr_month.setText(month);
            alwr_total.setText("当月收入" + BaseActivity.format_price(total) + "元");
        }

    }

    public class RecordAdapter extends BaseMultiItemQuickAdapter<WithdrawRecordBean, RecordAdapter.Holder> {

        private final Context context;
        private final CallBack callBack;

        public RecordAdapter(Context context, List<WithdrawRecordBean> data, CallBack callBack) {
            super(data);
            this.context = context;
            this.callBack = callBack;

            // Only view type 0 is registered, mapped to the one row layout.
            addItemType(0, R.layout.item_new_twithdraw_record_layout);
        }

        @Override
        protected void convert(Holder helper, WithdrawRecordBean item) {
            // Sets the amount with a currency suffix and the creation time; the first text view is
            // left as the layout has it.
            helper.intrl_txt2.setText(item.getAmount() + "元");
            helper.intrl_txt3.setText(item.getCreated_at());
        }


        public class Holder extends BaseViewHolder {

            @BindView(R.id.intrl_txt1)
            TextView intrl_txt1;
            @BindView(R.id.intrl_txt2)
            TextView intrl_txt2;
            @BindView(R.id.intrl_txt3)
            TextView intrl_txt3;

            public Holder(View view) {
                super(view);
                // Fills the three text views from the row view this holder wraps.
                ButterKnife.bind(this, view);
            }

        }


    }
    public interface CallBack {
        void selected(WithdrawRecordBean select);
    }
}
