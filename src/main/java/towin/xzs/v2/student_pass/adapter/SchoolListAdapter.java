/*
 * Lists SchoolBean rows as a single text line showing the school name and hands a tap on that text
 * to the CallBack, along with the row position. It reuses the i4r_text view id from the region
 * rows but inflates its own row layout as item type 0.
 */
package towin.xzs.v2.student_pass.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.student_pass.bean.SchoolBean;

public class SchoolListAdapter extends BaseMultiItemQuickAdapter<SchoolBean, SchoolListAdapter.Holder> {
    Context context;
    CallBack callBack;

    public SchoolListAdapter(Context context, List<SchoolBean> data, CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        addItemType(0, R.layout.item_4pass_school_layout);
    }

    @Override
    protected void convert(final Holder helper, final SchoolBean item) {

        helper.i4r_text.setText(item.getName());

        // A new listener is set on every bind, so a recycled view reports the item it now shows.
        // The position is read at click time and may be -1 while the row is being removed.
        helper.i4r_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.click(item, helper.getAdapterPosition());
            }
        });
    }

    public interface CallBack {
        void click(SchoolBean bean, int position);
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.i4r_text)
        TextView i4r_text;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
