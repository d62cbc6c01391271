/*
 * Shows AddressBean items as list rows and reports taps back to its owner through CallBack.
 * convert fills each recycled Holder with the bean's text and attaches click listeners. A tap on
 * the row calls callBack, and a tap on the edit label calls edit; show_edit decides whether that
 * label is visible.
 */
package towin.xzs.v2.address;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.address.bean.AddressBean;

public class AddressListAdapter extends BaseMultiItemQuickAdapter<AddressBean, AddressListAdapter.Holder> {
    private Context context;
    CallBack callBack;

    public interface CallBack {
        void callBack(AddressBean bean);

        void edit(AddressBean bean);
    }

    private boolean show_edit = false;

    public AddressListAdapter(Context context, List<AddressBean> data, boolean show_edit, CallBack callBack) {
        super(data);
        this.context = context;
        this.show_edit = show_edit;
        this.callBack = callBack;
        // The multi-item base adapter picks a layout by each item's type, so an AddressBean must
        // report type 0 to get this row layout.
        addItemType(0, R.layout.item_4address_layout);
    }

    @Override
    protected void convert(Holder helper, AddressBean item) {
        // Name and phone are joined with " , ", for example "Li , 123".
        helper.ia_title.setText(item.getName() + " , " + item.getPhone());
        // The address parts are joined with no separators between them.
        helper.ia_address.setText(item.getProvince() + item.getCity() + item.getArea() + item.getAddress());
        // The listeners are set again on every bind so that a recycled row reports its current
        // item, not the one it showed before.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.callBack(item);
            }
        });
        helper.ia_edit.setVisibility(show_edit ? View.VISIBLE : View.GONE);
        helper.ia_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.edit(item);
            }
        });
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.ia_title)
        TextView ia_title;
        @BindView(R.id.ia_address)
        TextView ia_address;
        @BindView(R.id.ia_edit)
        TextView ia_edit;

        public Holder(View view) {
            super(view);
            // Binding here fills ia_title, ia_address and ia_edit when the holder is built, before
            // convert uses them.
            ButterKnife.bind(this, view);
        }
    }
}
