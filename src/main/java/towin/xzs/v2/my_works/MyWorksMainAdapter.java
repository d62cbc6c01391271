/*
 * Binds OpusBean works to rows showing a thumbnail, a review-state label, a view count and a
 * pinned marker. Taps go back through CallBack with the item and an adjusted position. One row
 * layout is registered as item type 0, and Holder binds its views with ButterKnife.
 */
package towin.xzs.v2.my_works;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.my_works.bean.OpusBean;

public class MyWorksMainAdapter extends BaseMultiItemQuickAdapter<OpusBean, MyWorksMainAdapter.Holder> {
    Context context;

    public MyWorksMainAdapter(Context context, List<OpusBean> data, CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        addItemType(0, R.layout.item_4my_works_main_layout);
    }

    CallBack callBack;

    @Override
    protected void convert(final Holder helper, final OpusBean item) {

        // The thumbnail falls back to the loading background image when it is missing or fails to
        // load.
        GlideUtil.displayImage(context, item.getThumbnail(), helper.imwm_img_view, R.mipmap.icon_loading_img_bg);
        int state = item.getState();//(0审核中，2不通过)
        // State 0 shows the under-review label on blue and state 2 shows the failed label on red.
        // Any other state clears and hides the label, so a recycled row does not keep an old
        // label.
        if (state == 0) {
            helper.imwm_img_state.setText("审核中");
            helper.imwm_img_state.setVisibility(View.VISIBLE);
            helper.imwm_img_state.setBackgroundColor(context.getResources().getColor(R.color.text_blue));

        } else if (2 == state) {
            helper.imwm_img_state.setText("未过审");
            helper.imwm_img_state.setVisibility(View.VISIBLE);
            helper.imwm_img_state.setBackgroundColor(context.getResources().getColor(R.color.text_color_red));
        } else {
            helper.imwm_img_state.setText("");
            helper.imwm_img_state.setVisibility(View.GONE);
        }
        // The view count goes into imwm_img_count. Below it, only the exact string "1" from
        // getIs_top shows the pinned marker; null or any other value hides it.
        helper.imwm_img_count.setText(item.getView());
//        是否置顶(1：是)
        if ("1".equals(item.getIs_top()))
            helper.imwm_top.setVisibility(View.VISIBLE);
        else
            helper.imwm_top.setVisibility(View.GONE);

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported position is the adapter position minus one, so a row at adapter
                // position 3 is passed as 2. getAdapterPosition is read at tap time, not at bind
                // time.
                if (callBack != null) callBack.callBack(item, helper.getAdapterPosition() - 1);
            }
        });

    }

    public interface CallBack {
        void callBack(OpusBean bean, int pos);
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.imwm_img_view)
        ImageView imwm_img_view;
        @BindView(R.id.imwm_img_state)
        TextView imwm_img_state;
        @BindView(R.id.imwm_img_count)
        TextView imwm_img_count;
        @BindView(R.id.imwm_top)
        TextView imwm_top;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
