/*
 * Binds SubjectBean items to rows showing a name, a logo and a count, and hands a tapped item to
 * the CallBack supplied by the activity. Rows use one layout registered as item type 0, and Holder
 * wires its views through ButterKnife.
 */
package towin.xzs.v2.my_works;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.my_works.bean.SubjectBean;

public class MyWorksListAdapter extends BaseMultiItemQuickAdapter<SubjectBean, MyWorksListAdapter.Holder> {
    private Context context;
    CallBack callBack;

    public MyWorksListAdapter(Context context, List<SubjectBean> data, CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        // BaseMultiItemQuickAdapter picks the layout by each item's type, so SubjectBean items
        // need type 0 to get this layout.
        addItemType(0, R.layout.item_4my_works_layout);
    }

    @Override
    protected void convert(Holder holder, final SubjectBean item) {
        holder.mw_title.setText(item.getName());
        // A missing or failing logo falls back to the default header icon.
        GlideUtil.displayImage(context, item.getLogo(), holder.mw_img, R.mipmap.icon_header_defult);
        holder.mw_number.setText(item.getCount());
        // The listener is set again on every bind, so a recycled row always reports its current
        // item. With no callBack, taps are ignored.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.callBack(item);
            }
        });

    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.mw_img)
        CircleImageView mw_img;
        @BindView(R.id.mw_title)
        TextView mw_title;
        @BindView(R.id.mw_number)
        TextView mw_number;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack {
        void callBack(SubjectBean bean);
    }
}
