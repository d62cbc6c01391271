/*
 * Feeds a list widget from PayItemBean entries: getView inflates the sign-up price row only for a
 * new view, hides its check image, then fills title, description and a yen-prefixed price from
 * BaseActivity.format_price. The adapter keeps the list passed in, so changes to that list show
 * after notifyDataSetChanged.
 */
package towin.xzs.v2.my_order;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.signup.bean.PayItemBean;

/**
 * Read-only list of the paid items of an order: name, description and price, in the row of the
 * sign-up price list without its check mark.
 */
public class PriceAdapter extends BaseAdapter {
    List<PayItemBean> list;
    Activity activity;

    public PriceAdapter(List<PayItemBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // list must not be null; an empty list gives an empty view.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_4pay_layout, parent, false);
            // Hidden only on inflation; recycled rows all come from this adapter, so they stay
            // hidden.
            convertView.findViewById(R.id.i4p_img).setVisibility(View.GONE);
        }
        PayItemBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.i4p_title)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.i4p_content)).setText(bean.getDes());
        ((TextView) convertView.findViewById(R.id.i4p_price)).setText(Html.fromHtml("&yen") + " " + BaseActivity.format_price(bean.getPrice()));
        return convertView;
    }
}
