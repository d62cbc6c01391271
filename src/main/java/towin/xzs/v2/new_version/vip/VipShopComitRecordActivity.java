/*
 * Displays a paged list of records fetched by vip_exchange_integral_goods_record, and opens a
 * detail screen when a row is tapped. onCreate binds the views, builds the list and requests page
 * 1. After that, the adapter's load-more hook asks for the next pages. Each request creates a new
 * PresenterImpl, and its HttpView callback sends the body, or null on error, to setinfo2list.
 * setinfo2list parses it and passes the list to set2list. The loading and is_end flags stop
 * overlapping requests and requests after the last page.
 */
package towin.xzs.v2.new_version.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.bean.InterestsBean;
import towin.xzs.v2.new_version.bean.result.IntegralGoodsResult;
import towin.xzs.v2.nj_english.StringCheck;

public class VipShopComitRecordActivity extends BaseFragmentActivity {


    @BindView(R.id.anvscr_list)
    RecyclerView anvscr_list;


    @BindView(R.id.anvs_back_img)
    ImageView anvs_back_img;
    RecordAdapter adapter;


    private Presenter presenter;
    /**
     * loading stays true from the start of a request until its response reaches setinfo2list.
     * is_end becomes true once a page returns fewer than 5 items.
     */
    private boolean loading = false;
    private boolean is_end=false;
    private int page=1;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, VipShopComitRecordActivity.class);
        // If an instance already exists in the task, the activities above it are closed and that
        // instance is reused instead of a new one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_vip_shop_comit_record);

        ButterKnife.bind(this);


        initView();
        load_info(false,false);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * An empty uri becomes a null model, so Glide shows the transparent fallback. The same
     * drawable covers loading and failure, and the memory cache is skipped.
     */
    public void show_img(Context context, String uri, ImageView img) {
        if (StringCheck.isEmptyString(uri)) uri = null;

        RequestOptions options = new RequestOptions()
                .error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(uri).apply(options).into( img);
    }

    private void initView() {

        anvs_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        LinearLayoutManager manager = new LinearLayoutManager(this);
        anvscr_list.setLayoutManager(manager);
        // The adapter starts with an empty list that set2list fills once the first response
        // arrives. A tap opens the detail screen for the tapped bean.
        adapter = new RecordAdapter(this, new ArrayList<>(), new TaskCallBack() {
            @Override
            public void click(InterestsBean bean) {


                VipShopComitRecordDetialActivity.start(VipShopComitRecordActivity.this,bean);
            }
        });
        adapter.setLoadMoreView(new DefultLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request after the last page or while one is in flight, so repeated
                // load-more triggers do not advance page twice.
                if (!is_end && !loading) {
                    load_info(true,false);
                }
            }
        },anvscr_list);

        anvscr_list.setDrawingCacheEnabled(true);
        anvscr_list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        anvscr_list.setAdapter(adapter);



    }




    private void load_info(final boolean more, final boolean flush) {
        // A call made while a request is outstanding is dropped, so page changes at most once per
        // response.
        if (loading) return;

        loading = true;


        // Example: a fresh load sets page to 1. The first load-more raises it to 2 before the
        // request is sent.
        if (!more)
        {
            page=1;
        }
        else {
            page++;
        }



        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String body, String from) {
                if (from.equals(Constants.FROM.VIP_EXCHANGE_INTEGRAL_GOODS_RECORD)) {
                    setinfo2list(body, more, flush);

                }
            }

            @Override
            public void error(String from, String data) {
                // An error is handled like an empty response: null reaches setinfo2list, which
                // clears loading and ends paging.
                if (from.equals(Constants.FROM.VIP_EXCHANGE_INTEGRAL_GOODS_RECORD)) {
                    setinfo2list(null, more, flush);

                }
            }

            @Override
            public void end(String from) {

            }
        }, this);

        presenter.vip_exchange_integral_goods_record(String.valueOf(page));
    }

    private void setinfo2list(String body, boolean more, boolean flush) {
        // loading is cleared before parsing, so the next request can run even when this response
        // turns out empty or invalid.
        loading = false;
        if (StringCheck.isEmptyString(body)) {
            set2list(null, more, flush);
            return;
        }

        IntegralGoodsResult result = GsonParse.parseJson(body, IntegralGoodsResult.class);


        // A missing body, JSON that does not parse, or any code other than 200 all become an empty
        // list.
        if (result == null || 200 != result.getCode()) {
            set2list(null, more, flush);
        } else {

            set2list(result.getData().getList(), more, flush);
        }
    }

    private void set2list(List<InterestsBean> val, boolean more, boolean flush) {


        if (adapter == null) return;


        if (val == null || val.size() == 0) {
            val = new ArrayList<>();
        }


        // A load-more appends the rows and closes the loading footer, while a fresh load replaces
        // all rows.
        if (more) {
            adapter.addData(val);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(val);
            anvscr_list.setVisibility(View.VISIBLE);
        }


        // Fewer than 5 items marks the last page. Example: a page of 3 rows sets is_end and turns
        // load-more off, while a page of 5 or more leaves it on.
        if (val.size() == 0 || val.size()<5) {
            is_end = true;
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            is_end = false;
            adapter.setEnableLoadMore(true);
        }

    }

    public interface TaskCallBack {
        void click(InterestsBean bean);
    }



    public class RecordAdapter extends BaseMultiItemQuickAdapter<InterestsBean, RecordAdapter.Holder> {
        private final TaskCallBack callBack;
        private final Context context;

        public RecordAdapter(Context context, List<InterestsBean> data, TaskCallBack callBack) {
            super(data);
            this.context = context;
            this.callBack = callBack;
            addItemType(0, R.layout.item_new_vip_record_layout);
        }

        @Override
        protected void convert(final Holder holder, final InterestsBean item) {
            show_img(mContext, item.getImage(), holder.anvsdc_img);


            holder.anvsdc_name.setText(item.getName());

            // The price is followed by the unit 果子, and the time is prefixed with the label 兑换时间
            // (exchange time).
            holder.anvsdc_price.setText(item.getPrice()+"果子");


            holder.anvsdc_time.setText("兑换时间："+item.getCreated_at());



            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the callback passed by initView, which opens the detail screen for this
                    // row's item.
                    callBack.click(item);
                }
            });
        }

        public class Holder extends BaseViewHolder {
            @BindView(R.id.anvsdc_img)
            ImageView anvsdc_img;

            @BindView(R.id.anvsdc_price)
            TextView anvsdc_price;
            @BindView(R.id.anvsdc_name)
            TextView anvsdc_name;
            @BindView(R.id.anvsdc_time)
            TextView anvsdc_time;



            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
