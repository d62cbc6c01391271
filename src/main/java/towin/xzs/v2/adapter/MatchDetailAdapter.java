/*
 * Lists either the phone contacts or the online entries of one match detail, chosen by the type
 * string given at construction: "phone" selects the phone list, and any other value selects the
 * online list. getCount returns 0 when the bean or the chosen list is null, so getView is asked
 * only for positions that exist in that list.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import towin.xzs.v2.R;
import towin.xzs.v2.bean.MatchDetailBean;

public class MatchDetailAdapter extends BaseAdapter {
    private Context context;
    private MatchDetailBean.DataBean dataBean;
    private String type;

    public MatchDetailAdapter(Context context, String type, MatchDetailBean.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
        this.type = type;
    }

    @Override
    public int getCount() {
        if (dataBean == null) {
            return 0;
        }
        // Written as "phone".equals(type), so a null type falls through to the online list instead
        // of throwing.
        if ("phone".equals(type)) {
            if (dataBean.getPhone() != null) {
                return dataBean.getPhone().size();
            } else {
                return 0;
            }

        } else {
            if (dataBean.getOnline() != null) {
                return dataBean.getOnline().size();
            } else {
                return 0;
            }
        }
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class ViewHolder {
        TextView text;
    }

    private ViewHolder viewHolder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder = new ViewHolder();
        View view;
        if ("phone".equals(type)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_match, parent, false);
            viewHolder.text = (TextView) view.findViewById(R.id.text);
            // Phone rows read name, then a full-width colon, then the number.
            viewHolder.text.setText(dataBean.getPhone().get(position).getName() + "：" + dataBean.getPhone().get(position).getPhone());
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_match, parent, false);
            viewHolder.text = (TextView) view.findViewById(R.id.text);
            viewHolder.text.setText(dataBean.getOnline().get(position).getName());
        }
        return view;
    }
}
