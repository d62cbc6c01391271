/*
 * Binds a list of enrolment orders to rows that show the match logo and name, the entrant's name,
 * the payment time, the address and the courier details. Whether an express number exists decides
 * the row's state label and which controls are shown. Taps on the change-address control and on
 * the row go to a CallBack from the owner, with the item and its current adapter position. A tap
 * on the tracking area copies the number.
 */
package towin.xzs.v2.my_order;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.my_order.bean.OrderBean;
import towin.xzs.v2.my_works.Helper;
import towin.xzs.v2.nj_english.StringCheck;

public class OrderAdapter extends BaseMultiItemQuickAdapter<OrderBean, OrderAdapter.Holder> {
    CallBack callBack;
    Context context;

    public OrderAdapter(Context context, List<OrderBean> data, CallBack callBack) {
        super(data);
        this.context= context;
        this.callBack = callBack;
        // Only item type 0 has a layout, so each OrderBean must report type 0 for its row to be
        // inflated from it.
        addItemType(0, R.layout.item_4order_list_layout);
    }

    @Override
    protected void convert(final Holder helper, final OrderBean item) {
        GlideUtil.displayImage(context, item.getMatch_logo(), helper.io_img, R.mipmap.icon_header_defult);
        helper.io_name.setText(item.getMatch_name());
        helper.io_no.setText(item.getName());
        helper.io_time.setText(item.getPay_at());
        helper.io_address.setText(item.getAddress());
        helper.io_kuaidi_name.setText(item.getExpress_company());
        helper.io_kuaidi.setText(item.getExpress_number());


        // An empty express number means not yet shipped. Tracking is then hidden, and the
        // address-change link shows unless edit_address is exactly "0"; null or any other value
        // shows it. A number means shipped: tracking shows and the change link is hidden.
        if (StringCheck.isEmptyString(item.getExpress_number())) {
            //已报名
            helper.io_state.setText("已报名");
            helper.io_kuaidi_number.setVisibility(View.GONE);
            if ("0".equals(item.getEdit_address())) {
                helper.io_change.setVisibility(View.GONE);

            } else {
                helper.io_change.setVisibility(View.VISIBLE);
            }
        } else {
            //已发货
            helper.io_state.setText("已发货");
            helper.io_kuaidi_number.setVisibility(View.VISIBLE);
            helper.io_change.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind because holders are reused for other items. The
        // position is read at click time, so it follows later moves and can be -1 (NO_POSITION) if
        // the row was removed.
        helper.io_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.change(item, helper.getAbsoluteAdapterPosition());
                }
            }
        });

        helper.io_kuaidi_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy_express_number(item);
            }
        });

        helper.io_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.click(item, helper.getAbsoluteAdapterPosition());
                }
            }
        });
    }


    private void copy_express_number(OrderBean item) {
        Helper.copyTextString(mContext, item.getExpress_number(), "物流单号已复制" + item.getExpress_number());
    }


    /**
     * The fields are package-private so the binding class can assign them. Binding happens in the
     * constructor, once per inflated row.
     */
    public class Holder extends BaseViewHolder {
        @BindView(R.id.io_img)
        CircleImageView io_img;
        @BindView(R.id.io_state)
        TextView io_state;
        @BindView(R.id.io_name)
        TextView io_name;
        @BindView(R.id.io_no)
        TextView io_no;
        @BindView(R.id.io_time)
        TextView io_time;
        @BindView(R.id.io_address)
        TextView io_address;
        @BindView(R.id.io_change)
        TextView io_change;
        @BindView(R.id.io_kuaidi_name)
        TextView io_kuaidi_name;
        @BindView(R.id.io_kuaidi)
        TextView io_kuaidi;
        @BindView(R.id.io_kuaidi_number)
        LinearLayout io_kuaidi_number;
        @BindView(R.id.io_click)
        RelativeLayout io_click;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the screen that owns the list. Each method gets the bound item and the
     * position at the moment of the tap.
     */
    public interface CallBack {
        void change(OrderBean item, int position);

        void click(OrderBean item, int position);
    }
}
