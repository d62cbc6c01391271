/*
 * Shows a bottom-styled dialog that fetches VIP price plans, lays them out three per row, and
 * hands the highlighted plan to the caller on confirm. onCreate runs initView, which wires the
 * views and starts the request through a lazily built presenter. The response comes back through
 * the HttpView callbacks into set_info_2_view, which fills the adapter. The adapter keeps the
 * selected index, starting at 0, and the confirm button reads it back through get_select. show
 * widens the window to the display width after the dialog is shown.
 */
package towin.xzs.v2.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.bean.VipPriceBean;
import towin.xzs.v2.new_version.bean.result.VipPriceResult;
import towin.xzs.v2.nj_english.StringCheck;

public class VipPriceDialog extends Dialog {
    Activity activity;
    /**
     * Count inserted into the description text under the title; no other code here reads it.
     */
    int number;
    ViewHolder holder;
    CallBack callBack;

    /**
     * The activity is used as the dialog context, for its window manager in show, and as the
     * presenter's host.
     */
    public VipPriceDialog(Activity activity, int number, CallBack callBack) {
        super(activity, R.style.bottom_dialog);
        this.activity = activity;
        this.number = number;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar; requestWindowFeature has to run before setContentView, so this
        // order matters.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_new_vip_price, null);
        // The content fills the window; the window's own width is set separately in show.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    private void initView(View view) {
        holder = new ViewHolder(view);

        // The adapter starts with an empty list and a no-op selection callback; data arrives later
        // through setNewData, and the selection is read back only on confirm.
        holder.adapter = new PriceAdapter(getContext(), new ArrayList<>(), new PriceAdapter.CallBack() {
            @Override
            public void selected(VipPriceBean bean) {

            }
        });
        // Three columns, so six plans fill two rows of the grid.
        holder.dnvp_list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        holder.dnvp_list.setAdapter(holder.adapter);

        // Dismisses first, then passes on the highlighted plan. Selection starts at position 0, so
        // a tap does nothing until at least one plan is loaded.
        holder.dnvp_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.adapter.getData().isEmpty()) {
                    return;
                }
                VipPriceDialog.this.dismiss();
                VipPriceDialog.this.callBack.get(holder.adapter.get_select());
            }
        });
        holder.dnvp_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipPriceDialog.this.dismiss();
            }
        });

        // Loads the title font from the app's assets each time the dialog is created.
        Typeface typeFace1 = Typeface.createFromAsset(getContext().getAssets(), "fonts/yh.ttf");
        holder.dnvpd_title.setTypeface(typeFace1);
        holder.dnvpd_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
        holder.dnvpd_des.setText("获取全部" + number + "大权益");
        // The request starts as soon as the views are wired, so the progress bar shows while the
        // grid is still empty.
        get_info(holder);
    }

    /**
     * Builds the presenter once and reuses it. Callbacks are filtered by the VIP_PRICE tag, so
     * responses tagged for other requests are ignored. Success and error both land in
     * set_info_2_view, and error passes a null body.
     */
    private void get_info(ViewHolder holder) {
        if (presenter == null) {
            presenter = new PresenterImpl(new HttpView() {
                @Override
                public void success(String response, String from) {
                    if (Constants.FROM.VIP_PRICE.equals(from)) {
                        set_info_2_view(holder, response);
                    }
                }

                @Override
                public void error(String from, String errorMsg) {
                    if (Constants.FROM.VIP_PRICE.equals(from)) {
                        set_info_2_view(holder, null);
                    }
                }

                @Override
                public void end(String from) {
                }
            }, activity);
        }
        // The spinner is shown before the call and hidden by set_info_2_view on either outcome;
        // end does nothing.
        holder.dnvp_progress.setVisibility(View.VISIBLE);
        presenter.vip_price();
    }

    /**
     * An empty or null body only hides the spinner and leaves the current list as it is. A body
     * that fails to parse, has a code other than 200 or carries no data clears the list. Otherwise
     * the plans replace the list.
     */
    private void set_info_2_view(ViewHolder holder, String response) {
        holder.dnvp_progress.setVisibility(View.GONE);
        if (StringCheck.isEmptyString(response)) {
            return;
        }
        VipPriceResult result = GsonParse.parseJson(response, VipPriceResult.class);
        if (result == null || result.getCode() != 200 || result.getData() == null) {
            holder.adapter.setNewData(new ArrayList<>());
            return;
        }
        holder.adapter.setNewData(result.getData());
    }

    /**
     * Grid adapter for price plans that keeps one selected index and redraws all rows when it
     * changes, so only the row at that index carries the selected background.
     */
    public static class PriceAdapter extends BaseMultiItemQuickAdapter<VipPriceBean, PriceAdapter.Holder> {
        private final Context context;
        private final CallBack callBack;
        /**
         * Index into getData(), zero by default, so the first plan is highlighted when data first
         * arrives; no code here resets it when new data is set.
         */
        private int select_position;

        public interface CallBack {
            void selected(VipPriceBean bean);
        }

        public PriceAdapter(Context context, List<VipPriceBean> datas, CallBack callBack) {
            super(datas);
            this.context = context;
            this.callBack = callBack;

            // 布局数据类型
            addItemType(0, R.layout.item_new_vip_price_layout);
        }

        /**
         * Reads the plan at the selected index; on an empty list this throws, which is why the
         * confirm handler checks for data first.
         */
        public VipPriceBean get_select() {
            return getData().get(select_position);
        }

        /**
         * Does nothing for an empty URL. Otherwise it loads through Glide, using the default
         * header icon as placeholder, error and fallback image, skipping the memory cache and
         * keeping the fetched source data on disk.
         */
        public void show_img(Context context, String url, ImageView img_show) {
            if (StringCheck.isEmptyString(url)) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_header_defult)
                    .placeholder(R.mipmap.icon_header_defult)
                    .fallback(R.mipmap.icon_header_defult)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(img_show);
        }

        /**
         * Runs for each bound row; because rows are recycled, the background, badge visibility and
         * click listener are all set again every time from the current item and position.
         */
        @Override
        protected void convert(Holder helper, VipPriceBean item) {
            if (select_position == helper.getAbsoluteAdapterPosition()) {
                helper.invpl_bd.setBackgroundResource(R.drawable.shape_vip_price_select_bg);
            } else {
                helper.invpl_bd.setBackgroundResource(R.drawable.shape_vip_price_unselect_bg);
            }

            // The badge is shown when is_sale is 0; otherwise INVISIBLE rather than GONE keeps its
            // space in the layout.
            if (item.getIs_sale() == 0) {
                helper.invpl_yh.setVisibility(View.VISIBLE);
            } else {
                helper.invpl_yh.setVisibility(View.INVISIBLE);
            }

            helper.invpl_bd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the row already selected is ignored. Otherwise the index moves, the
                    // whole list is redrawn so the old row loses its highlight, and then the
                    // caller is told.
                    if (select_position == helper.getAbsoluteAdapterPosition()) {
                        return;
                    }
                    select_position = helper.getAbsoluteAdapterPosition();
                    PriceAdapter.this.notifyDataSetChanged();
                    callBack.selected(item);
                }
            });

            // The per-month price is the price divided by the month count, e.g. 360 over 12 months
            // gives 30 before formatting.
            helper.invpl_month.setText(item.getMonth() + "个月");
            helper.invpl_price.setText(BaseActivity.format_price_int(item.getPrice()));
            helper.invpl_content.setText(BaseActivity.format_price(item.getPrice() / item.getMonth()) + "元每月");
        }

        /**
         * Inner row holder whose fields ButterKnife fills when it is constructed.
         */
        public class Holder extends BaseViewHolder {
            @BindView(R.id.invpl_bd)
            LinearLayout invpl_bd;
            @BindView(R.id.invpl_month)
            TextView invpl_month;
            @BindView(R.id.invpl_price)
            TextView invpl_price;
            @BindView(R.id.invpl_content)
            TextView invpl_content;
            @BindView(R.id.invpl_yh)
            TextView invpl_yh;

            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Holds the dialog's bound views plus the adapter, which initView assigns after binding.
     */
    static class ViewHolder {
        @BindView(R.id.dnvp_progress)
        ProgressBar dnvp_progress;
        @BindView(R.id.dnvp_list)
        RecyclerView dnvp_list;
        @BindView(R.id.dnvp_comit)
        TextView dnvp_comit;
        @BindView(R.id.dnvp_cancel)
        TextView dnvp_cancel;
        @BindView(R.id.dnvpd_title)
        TextView dnvpd_title;
        @BindView(R.id.dnvpd_des)
        TextView dnvpd_des;
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;

        PriceAdapter adapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * After super.show the window exists, so its width is set to the display width in pixels and
     * it is centred.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the plan selected at confirm time, after the dialog has been dismissed.
     */
    public interface CallBack {
        void get(VipPriceBean bean);
    }

    /**
     * Builds a 350 ms decelerating alpha fade from f to t with no target set, so a caller must set
     * the target before starting it.
     */
    private ObjectAnimator getChildObjectAnimator(float f, float t) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(null, "alpha", new float[]{f, t});
        anim.setDuration(350);
        anim.setInterpolator(new DecelerateInterpolator());
        return anim;
    }

    /**
     * Created on the first get_info call and reused on later ones.
     */
    private Presenter presenter;


}
