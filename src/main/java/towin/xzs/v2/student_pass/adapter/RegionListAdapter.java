/*
 * Shows a list of RegionBean rows, each with a name and an index letter, and reports a tap on the
 * name through CallBack with the row's current adapter position. The letter label appears only on
 * rows flagged isFirst, so whoever builds the list must already sort and flag the data. The
 * SectionIndexer methods map a character code to its first row and back by scanning the data,
 * while getSections returns an empty array.
 */
package towin.xzs.v2.student_pass.adapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.student_pass.bean.RegionBean;

public class RegionListAdapter extends BaseMultiItemQuickAdapter<RegionBean, RegionListAdapter.Holder> implements SectionIndexer {
    Context context;
    CallBack callBack;

    public RegionListAdapter(Context context, List<RegionBean> data, CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        // Registers item type 0 as the only row layout.
        addItemType(0, R.layout.item_4pass_region_layout);
    }

    @Override
    protected void convert(final Holder helper, final RegionBean item) {
        helper.i4r_lab.setText(item.getChars());
        helper.i4r_text.setText(item.getRegion_name());
        // Rows are recycled, so both branches are needed: without the GONE branch, a reused view
        // would keep the label from an earlier isFirst row.
        if (item.isFirst()) {
            helper.i4r_lab.setVisibility(View.VISIBLE);
        } else {
            helper.i4r_lab.setVisibility(View.GONE);
        }
        // The listener reads getAdapterPosition at click time instead of capturing a position now,
        // so the index stays right after inserts or removals. It can be -1 while the row is being
        // removed.
        helper.i4r_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.click(item, helper.getAdapterPosition());
            }
        });
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        if (getData() == null) {
            return -1;
        }
        if (getData().size() == 0) {
            return -1;
        }
        // First item whose index letter matches the section
        for (int i = 0; i < getData().size(); i++) {
            // section is compared as a character code: section 65 matches the first row whose
            // chars start with 'A'. Every chars value must be non-empty, since charAt(0) is read
            // unconditionally.
            if (getData().get(i).getChars().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (getData() == null) {
            return 0;
        }
        if (getData().size() == 0) {
            return 0;
        }
        // Returns the row's first index character as its section code, the reverse of
        // getPositionForSection. position is not range-checked, so it must lie within the data.
        return getData().get(position).getChars().charAt(0);
    }

    public interface CallBack {
        void click(RegionBean bean, int position);
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.i4r_lab)
        TextView i4r_lab;
        @BindView(R.id.i4r_text)
        TextView i4r_text;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
