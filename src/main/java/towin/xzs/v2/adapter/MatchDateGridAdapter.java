/*
 * Backs a grid of event dates. Each cell shows a weekday line computed from the event name, plus
 * the name itself; full events get a suffix and a disabled style. setSelecton stores one selected
 * index that getView highlights. It does not notify the grid, so callers must refresh it
 * afterwards.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.bean.SignUpMatchBean;

public class MatchDateGridAdapter extends BaseAdapter {
    private Context context;
    private List<SignUpMatchBean.DataBean.EventListBean> dateListBeans;


    /**
     * -1 means nothing is selected, and every enabled cell then gets the plain style.
     */
    private int selectPosition = -1;

    /**
     * Overwritten on each getView call, so it only ever holds the holder of the last cell built.
     */
    private MatchDateGridAdapter.ViewHolder viewHolder;

    public MatchDateGridAdapter(Context context, List<SignUpMatchBean.DataBean.EventListBean> dateListBeans) {
        this.context = context;
        this.dateListBeans = dateListBeans;
    }

    public void setSelecton(int position) {
        selectPosition = position;
    }


    @Override
    public int getCount() {
        return dateListBeans.size();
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
        LinearLayout dateRoot;
        TextView date;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is not used, so no styling carries
        // over between cells.
        viewHolder = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.item_date, parent, false);
        viewHolder.text = (TextView) view.findViewById(R.id.text);
        viewHolder.date = (TextView) view.findViewById(R.id.date);
        viewHolder.dateRoot = (LinearLayout) view.findViewById(R.id.dateRoot);
        viewHolder.date.setText(Utils.dateToWeek(dateListBeans.get(position).getName()));
        String suffix = "";
        // Only items with disabled == 1 get the fixed suffix; any other value leaves the name
        // unchanged.
        if (dateListBeans.get(position).getDisabled() == 1) {
            suffix = "(已满)";
        }
        viewHolder.text.setText(dateListBeans.get(position).getName() + suffix);
        // A disabled cell gets the unselected background and greyed text even when it is the
        // selected index, and its root view is disabled.
        if (dateListBeans.get(position).getDisabled() == 1) {
            viewHolder.dateRoot.setEnabled(false);
            viewHolder.dateRoot.setBackgroundResource(R.drawable.corners_countno);
            viewHolder.text.setTextColor(Color.parseColor("#CCCCCC"));
            viewHolder.date.setTextColor(Color.parseColor("#7F2E2E2E"));
        } else {
            viewHolder.text.setEnabled(true);
            if (selectPosition == -1) {
                viewHolder.dateRoot.setBackgroundResource(R.drawable.corners_countno);
                viewHolder.text.setTextColor(Color.parseColor("#2E2E2E"));
                viewHolder.date.setTextColor(Color.parseColor("#7F2E2E2E"));
            } else {
                // Only the cell whose position equals selectPosition gets corners_next and white
                // text. For example, with selectPosition 2, cell 2 is highlighted while cells 0
                // and 1 keep the plain style.
                if (position == selectPosition) {
                    viewHolder.dateRoot.setBackgroundResource(R.drawable.corners_next);
                    viewHolder.text.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.date.setTextColor(Color.parseColor("#7FFFFFFF"));
                } else {
                    viewHolder.dateRoot.setBackgroundResource(R.drawable.corners_countno);
                    viewHolder.text.setTextColor(Color.parseColor("#2E2E2E"));
                    viewHolder.date.setTextColor(Color.parseColor("#7F2E2E2E"));
                }
            }
        }

        return view;
    }
}
