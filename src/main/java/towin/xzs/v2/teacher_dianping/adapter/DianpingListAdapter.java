/*
 * Feeds a RecyclerView list of DianPingBean rows and reports row taps to the host through
 * CallBack. Each row shows a name and a count. The base quick adapter inflates the registered
 * layout and creates Holder. Holder's constructor binds the two TextViews before convert fills
 * them.
 */
package towin.xzs.v2.teacher_dianping.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.teacher_dianping.bean.DianPingBean;

public class DianpingListAdapter extends BaseMultiItemQuickAdapter<DianPingBean, DianpingListAdapter.Holder> {
    Context context;
    CallBack callBack;

    public DianpingListAdapter(Context context, List<DianPingBean> data, CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        // Only item type 0 is mapped to a layout here, so every row uses this one layout.
        addItemType(0, R.layout.item_4dianping_list_layout);
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.idp_title)
        TextView idp_title;
        @BindView(R.id.idp_number)
        TextView idp_number;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void convert(Holder helper, DianPingBean item) {
        helper.idp_title.setText(item.getName());
        // The two counts are joined with a slash: no_appraise 3 and total 10 show as "3/10".
        helper.idp_number.setText(item.getNo_appraise() + "/" + item.getTotal());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row was bound, so it
                // stays correct after rows above are inserted or removed.
                callBack.click(item, helper.getAbsoluteAdapterPosition());
            }
        });
    }

    public interface CallBack {
        void click(DianPingBean bean, int position);
    }
}
