/*
 * Shows a paged list of integral records fetched from the server. onCreate calls initView, which
 * sets up the RecyclerView with an IntegralAdapter and a load-more listener and then requests page
 * 1. load_info sends each request through a new PresenterImpl. The reply passes through
 * setinfo2list for parsing, then through set2list, which replaces or appends rows and decides
 * whether another page exists. The fields loading, is_end and page are shared across these calls
 * to stop overlapping requests and requests past the last page.
 */
package towin.xzs.v2.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.bean.LotteryIntegralBean;
import towin.xzs.v2.new_version.bean.result.LotteryIntegralResult;
import towin.xzs.v2.nj_english.StringCheck;

public class LotteryIntegralsDialog extends Dialog {
    Activity activity;
    CallBack callBack;

    ViewHolder holder;
    public LotteryIntegralsDialog(Activity activity, CallBack callBack) {
        super(activity, R.style.bottom_dialog_noalpha);
        this.activity = activity;
        this.callBack = callBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_new_lottery_integral, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    private void initView(View view) {
        holder = new ViewHolder(view);
        holder.dnvp_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The adapter's selection callback is empty, so choosing a row has no effect in this
        // dialog.
        holder.adapter = new IntegralAdapter(getContext(), new ArrayList<LotteryIntegralBean>(), new IntegralAdapter.CallBack() {
            @Override
            public void selected(LotteryIntegralBean bean) {

            }
        });
        holder.dnvp_list.setLayoutManager(new LinearLayoutManager(getContext()));
        holder.dnvp_list.setAdapter(holder.adapter);
        holder.adapter.setLoadMoreView(new DefultLoadMoreView());
        // Scrolling to the end asks for the next page, unless a request is already in flight or
        // the last page has been reached.
        holder.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(is_end || loading) return;
                load_info(true, false);
            }
        }, holder.dnvp_list);

        // The first load resets page to 1 and shows the progress bar.
        load_info(false, false);
    }
    private Presenter presenter;
    private boolean loading = false;
    private boolean is_end = false;
    private int page = 1;
    /**
     * The loading flag rejects a call while another is pending, and only setinfo2list clears it. A
     * fresh load sets page to 1, while each more call increments page before sending the request,
     * so the second load-more requests page 3.
     */
    private void load_info(final boolean more, final boolean flush){
        if(loading)return;
        loading = true;
        if(!more){
            page = 1;
            holder.dnvp_progress.setVisibility(View.VISIBLE);
        }else{
            page ++;
        }
        // A new presenter and listener are created for every request. Only replies tagged
        // VIP_INTEGRAL_RECORD are handled.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String s, String from) {
                if(from.equals(Constants.FROM.VIP_INTEGRAL_RECORD)){
                    setinfo2list(holder, s, more, flush);
                }
            }

            @Override
            public void error(String from, String s) {
                if(from.equals(Constants.FROM.VIP_INTEGRAL_RECORD)){
                    // A failed request is passed on as a null body, so it takes the same
                    // empty-page path as a reply with no rows.
                    setinfo2list(holder, null, more, flush);
                }
            }

            @Override
            public void end(String from) {

            }
        }, activity);
        presenter.vip_integral_record(String.valueOf(page));
    }

    /**
     * loading is cleared first so the next page can be requested. An empty body, a parse failure,
     * a code other than 200 or null data are all treated as an empty page.
     */
    private void setinfo2list(ViewHolder holder, String json, boolean more, boolean flush){
        loading = false;
        holder.dnvp_progress.setVisibility(View.GONE);
        if(StringCheck.isEmptyString(json)) {
            set2list(holder,null, more, flush);
            return;
        }
        LotteryIntegralResult result = GsonParse.parseJson(json, LotteryIntegralResult.class);
        if(result == null || 200 != result.getCode() || result.getData() == null){
            set2list(holder,null, more, flush);
            return;
        }
        set2list(holder,result.getData().getList(), more, flush);
    }

    /**
     * Empty or null input is normalised to an empty list. A more load appends rows and ends the
     * footer's loading state, while a fresh load replaces all rows.
     */
    private void set2list(ViewHolder holder, List<LotteryIntegralBean> list, boolean more, boolean flush){
        if(holder.adapter == null) return;
        if(list == null || list.size() == 0){
            list = new ArrayList<>();
        }
        IntegralAdapter adapter = holder.adapter;
        if(more) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }else {
            adapter.setNewData(list);
        }
        // The test looks only at the newly received page. For example, 5 rows keep load-more on,
        // while 3 rows, or an empty or failed page, set is_end and show the end footer, which
        // stops further loads.
        if(list!=null&&list.size()!=0&&list.size()>=5){
            is_end = false;
            adapter.setEnableLoadMore(true);
        }else{
            is_end = true;
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }
    }

    public interface CallBack{
        void get(LotteryIntegralBean bean);
    }

    /**
     * Holds the bound views plus the list adapter, which stays null until initView assigns it.
     */
    static class ViewHolder{
        @BindView(R.id.dnvp_progress)
        ProgressBar dnvp_progress;
        @BindView(R.id.dnvp_list)
        RecyclerView dnvp_list;
        @BindView(R.id.dnvp_close)
        ImageView dnvp_close;
        IntegralAdapter adapter;
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Renders each LotteryIntegralBean as one row. Only item type 0 is registered, mapped to
     * item_new_lottery_integrals_layout.
     */
    public static class IntegralAdapter extends BaseMultiItemQuickAdapter<LotteryIntegralBean, IntegralAdapter.Holder> {
        private final Context context;
        private final CallBack callBack;

        public IntegralAdapter(Context context, List<LotteryIntegralBean> data, CallBack callBack) {
            super(data);
            this.context = context;
            this.callBack = callBack;
            addItemType(0, R.layout.item_new_lottery_integrals_layout);
        }

        /**
         * Loads an image with Glide, using the default header icon while loading, on error and for
         * a null model. An empty URL leaves the view unchanged.
         */
        public void show_img(Context mContext, String url, ImageView img){
            if (StringCheck.isEmptyString(url))return;
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.icon_header_defult)
                    .placeholder(R.mipmap.icon_header_defult)
                    .fallback(R.mipmap.icon_header_defult)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(mContext).load(url).apply(requestOptions).into(img);
        }


        @Override
        protected void convert(Holder holder, LotteryIntegralBean bean) {
            // Rows are striped by absolute position: position 0 is white, position 1 uses
            // lottery_item_bg, and the pattern alternates from there.
            if(holder.getAbsoluteAdapterPosition()%2 == 0){
                holder.inlrl_b.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }else{
                holder.inlrl_b.setBackgroundColor(mContext.getResources().getColor(R.color.lottery_item_bg));
            }
            holder.inlrl_txt1.setText(bean.getDes());
            holder.inlrl_txt2.setText(bean.getValue());
            holder.inlrl_time.setText(bean.getCreated_at());
        }

        /**
         * The fields may be null because their binding is optional, but convert uses all four
         * directly, so the row layout must contain them.
         */
        public class Holder extends BaseViewHolder {
            @Nullable @BindView(R.id.inlrl_b) RelativeLayout inlrl_b;
            @Nullable @BindView(R.id.inlrl_txt1) TextView inlrl_txt1;
            @Nullable @BindView(R.id.inlrl_txt2) TextView inlrl_txt2;
            @Nullable @BindView(R.id.inlrl_time) TextView inlrl_time;

            public Holder(@NonNull View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public interface CallBack{
            void selected(LotteryIntegralBean bean);
        }
    }


    /**
     * Builds a 350 ms decelerating alpha fade with no target, so the caller must attach a view
     * before starting it.
     */
    private ObjectAnimator getChildObjectAnimator(float start, float end) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(null, "alpha", start, end);
        alpha.setDuration(350);
        alpha.setInterpolator(new DecelerateInterpolator());
        return alpha;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is set to the full display width after super.show, once the window exists, and
        // the window is centred.
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
