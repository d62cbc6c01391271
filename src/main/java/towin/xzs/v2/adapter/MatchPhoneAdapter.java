/*
 * Lists either the phone contacts or the online entries of one MessageMatchBean.DataBean. The type
 * string chooses which: "phone" selects the phone list, and any other value selects the online
 * list. getCount returns the size of the chosen list, or 0 when the data or that list is null.
 * getView inflates a fresh item_match row for every position and never reuses the convertView.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import towin.xzs.v2.R;
import towin.xzs.v2.bean.MessageMatchBean;

public class MatchPhoneAdapter extends BaseAdapter {

    private Context context;
    private ViewHolder viewHolder;
    private MessageMatchBean.DataBean dataBean;
    private String type;

    public MatchPhoneAdapter(Context context, String type, MessageMatchBean.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
        this.type = type;
    }

    @Override
    public int getCount() {
        if (dataBean == null) return 0;
        //如果是null,则下面取size的时候会空指针异常，
        return "phone".equals(type) ? dataBean.getPhone() == null ? 0 : dataBean.getPhone().size() : dataBean.getOnline() == null ? 0 : dataBean.getOnline().size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns the position itself and every id is 0, so callers can't look up entries
        // through these methods.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        viewHolder = new ViewHolder();
        if ("phone".equals(type)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_match, viewGroup, false);
            viewHolder.text = (TextView) view.findViewById(R.id.text);
            // A phone row reads name, then a full-width colon, then the number.
            if (dataBean.getPhone() != null)
                viewHolder.text.setText(dataBean.getPhone().get(i).getName() + "：" + dataBean.getPhone().get(i).getPhone());
            else
                viewHolder.text.setText("");
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_match, viewGroup, false);
            viewHolder.text = (TextView) view.findViewById(R.id.text);
            // This branch has no null check on the list, but getCount reports 0 for a null online
            // list, so no rows are asked for in that case.
            viewHolder.text.setText(dataBean.getOnline().get(i).getName());
        }
        return view;
    }

    public class ViewHolder {
        TextView text;
    }
}
