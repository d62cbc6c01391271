/*
 * Shows a paged list of prize records in a full-width dialog and lets a record's address be filled
 * in. onCreate builds the list and asks for page 1. Each reply from a new PresenterImpl flows
 * through setinfo2list into set2list, which fills the RecordAdapter and decides whether more pages
 * may load. The loading, is_end and page fields are shared by these steps. An address tap leaves
 * through CallBack.get, and the caller reports the result back through show_address.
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
import towin.xzs.v2.address.bean.AddressBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.bean.LotteryRecordBean;
import towin.xzs.v2.new_version.bean.result.LotteryRecordResult;
import towin.xzs.v2.nj_english.StringCheck;

public class LotteryRecordDialog extends Dialog {
    Activity activity;
    ViewHolder holder;
    CallBack callBack;
    private Presenter presenter;
    /**
     * True from the moment a request is sent until its reply is handled; load_info and the
     * load-more listener start no new request while it is set.
     */
    private boolean loading = false;
    /**
     * Set once a page returns fewer than five records; the load-more listener stops asking for
     * pages while it is true.
     */
    private boolean is_end = false;
    /**
     * One-based page number sent to the server; it is reset to 1 on a fresh load and incremented
     * before each further page.
     */
    private int page = 1;

    public LotteryRecordDialog(Activity activity, CallBack callBack) {
        super(activity, R.style.bottom_dialog_noalpha);
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = this.getLayoutInflater().inflate(R.layout.dialog_new_lottery_record, null);
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    private void initView(View view) {
        holder = new ViewHolder(view);
        holder.dnvp_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Address-button taps in a row go unchanged to the dialog's caller, with the row position
        // that later identifies the record in show_address.
        holder.adapter = new RecordAdapter(getContext(), new ArrayList<LotteryRecordBean>(), new RecordAdapter.CallBack() {
            @Override
            public void change_address(LotteryRecordBean recordBean, int pos) {
                callBack.get(recordBean, pos);
            }
        });
        holder.dnvp_list.setLayoutManager(new LinearLayoutManager(getContext()));
        holder.dnvp_list.setAdapter(holder.adapter);
        holder.adapter.setLoadMoreView(new DefultLoadMoreView());
        holder.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reaching the end of the list requests the next page only when the list is not
                // finished and no request is pending.
                if (is_end || loading) {
                } else {
                    load_info(true, false);
                }
            }
        }, holder.dnvp_list);

        // The first page is requested as soon as the views exist, with the progress bar shown.
        load_info(false, false);
    }

    /**
     * more chooses between restarting at page 1 and appending the next page; the reply handler
     * captures both flags, so the same values reach set2list when the answer arrives.
     */
    private void load_info(boolean more, boolean flush) {
        if (loading) {
            return;
        }
        loading = true;
        if (!more) {
            page = 1;
            holder.dnvp_progress.setVisibility(View.VISIBLE);
        } else {
            // Example: after pages 1 and 2 have loaded, page is 2, and this makes the request ask
            // for page 3.
            page++;
        }
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String response, String from) {
                if (from.equals(Constants.FROM.VIP_PRIZE_RECORD)) {
                    setinfo2list(holder, response, more, flush);
                }
            }

            @Override
            public void error(String from, String response) {
                if (from.equals(Constants.FROM.VIP_PRIZE_RECORD)) {
                    // An error is handled as an empty page: it clears loading and, since zero
                    // records is below five, marks the list finished.
                    setinfo2list(holder, null, more, flush);
                }
            }


            @Override
            public void end(String from) {

            }
        }, activity);
        presenter.vip_prize_record(String.valueOf(page));
    }

    private void setinfo2list(ViewHolder holder, String response, boolean more, boolean flush) {
        loading = false;
        holder.dnvp_progress.setVisibility(View.GONE);
        if (StringCheck.isEmptyString(response)) {
            set2list(holder, null, more, flush);
            return;
        }
        LotteryRecordResult result = GsonParse.parseJson(response, LotteryRecordResult.class);
        // A reply counts only if it parses, carries code 200 and has a data part; anything else
        // falls back to an empty page.
        if (result == null || 200 != result.getCode() || result.getData() == null) {
            set2list(holder, null, more, flush);
        } else {
            set2list(holder, result.getData().getList(), more, flush);
        }
    }

    private void set2list(ViewHolder holder, List<LotteryRecordBean> list, boolean more, boolean flush) {
        if (holder.adapter == null) {
            return;
        }
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
        }
        final RecordAdapter adapter = holder.adapter;
        if (more) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(list);
        }
        // fewer than 5 items in a page means there is nothing more to load
        if (list.size() == 0 || list.size() < 5) {
            // Example: a page of 3 records sets is_end, shows the end footer and turns load-more
            // off; a page of 10 turns it back on, so the next scroll fetches another page.
            is_end = true;
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            is_end = false;
            adapter.setEnableLoadMore(true);
        }
    }

    private ObjectAnimator getChildObjectAnimator(float fromAlpha, float toAlpha) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(null, "alpha", fromAlpha, toAlpha);
        anim.setDuration(350);
        anim.setInterpolator(new DecelerateInterpolator());
        return anim;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    static class ViewHolder {
        RecordAdapter adapter;
        @BindView(R.id.dnvp_progress)
        ProgressBar dnvp_progress;
        @BindView(R.id.dnvp_list)
        RecyclerView dnvp_list;
        @BindView(R.id.dnvp_close)
        ImageView dnvp_close;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Renders each record row. Only item type 0 is registered, mapped to
     * item_new_lottery_record_layout, so records must report type 0 to get a layout.
     */
    public static class RecordAdapter extends BaseMultiItemQuickAdapter<LotteryRecordBean, RecordAdapter.Holder> {
        private final Context context;
        private final CallBack callBack;

        public RecordAdapter(Context context, List<LotteryRecordBean> data, CallBack callBack) {
            super(data);
            this.context = context;
            this.callBack = callBack;
            addItemType(0, R.layout.item_new_lottery_record_layout);
        }

        /**
         * Loads an image through Glide, with the default header icon as placeholder, error and
         * fallback, skipping the memory cache; an empty url leaves the view untouched.
         */
        public void show_img(Context context, String url, ImageView imageView) {
            if (StringCheck.isEmptyString(url)) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_header_defult)
                    .placeholder(R.mipmap.icon_header_defult)
                    .fallback(R.mipmap.icon_header_defult)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context).load(url).apply(options).into(imageView);
        }

        @Override
        protected void convert(Holder helper, final LotteryRecordBean item) {
            // Rows alternate colors by absolute position: positions 0, 2 and 4 are white, while 1,
            // 3 and 5 use lottery_item_bg.
            if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
                helper.inlrl_b.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                helper.inlrl_b.setBackgroundColor(mContext.getResources().getColor(R.color.lottery_item_bg));
            }
            helper.inlrl_name.setText(item.getName());
            helper.inlrl_time.setText(item.getCreated_at());
            // Type "2" records need an address. Without one, the address button replaces the
            // status text. With one, the status shows the shipped label, plus the express company
            // and number when both are non-empty.
            if ("2".equals(item.getType())) {
                if (StringCheck.isEmptyString(item.getAddress_detail())) {
                    helper.inltl_state.setVisibility(View.GONE);
                    helper.inltl_ad_select.setVisibility(View.VISIBLE);
                } else {
                    helper.inltl_ad_select.setVisibility(View.GONE);
                    helper.inltl_state.setVisibility(View.VISIBLE);
                    if (StringCheck.isEmptyString(item.getExpress_number()) || StringCheck.isEmptyString(item.getExpress_com())) {
                        helper.inltl_state.setText("已发货");
                    } else {
                        helper.inltl_state.setText("已发货 " + item.getExpress_com() + " " + item.getExpress_number());
                    }
                }
            } else {
                // Every other type hides the address button and shows the balance label.
                helper.inltl_ad_select.setVisibility(View.GONE);
                helper.inltl_state.setVisibility(View.VISIBLE);
                helper.inltl_state.setText("已存入余额");
            }

            // The listener is set again on each bind, and the position is read at click time, so
            // the callback gets the row's current position even after rows shift.
            helper.inltl_ad_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.change_address(item, helper.getAbsoluteAdapterPosition());
                }
            });
        }

        public class Holder extends BaseViewHolder {
            @BindView(R.id.inlrl_b)
            RelativeLayout inlrl_b;
            @BindView(R.id.inlrl_name)
            TextView inlrl_name;
            @BindView(R.id.inlrl_time)
            TextView inlrl_time;
            @BindView(R.id.inltl_state)
            TextView inltl_state;
            @BindView(R.id.inltl_ad_select)
            TextView inltl_ad_select;

            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public interface CallBack {
            public void change_address(LotteryRecordBean item, int pos);
        }
    }

    /**
     * Writes the chosen address into the record at pos and redraws that row; once address_detail
     * is non-empty, convert shows the status label instead of the button. pos must index the
     * current data, or get() throws.
     */
    public void show_address(AddressBean address, int pos) {
        if (holder == null) {
            return;
        }
        holder.adapter.getData().get(pos).setAddress_detail(address.getAllAddress());
        holder.adapter.getData().get(pos).setAddress_name(address.getName());
        holder.adapter.getData().get(pos).setAddress_phone(address.getPhone());
        holder.adapter.notifyItemChanged(pos);
    }

    public interface CallBack {
        public void get(LotteryRecordBean item, int pos);
    }
}
