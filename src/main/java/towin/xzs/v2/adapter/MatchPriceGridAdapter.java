/*
 * Shows selectable options as a grid of item_price_list cells, each showing the option's name. A
 * single selected index, set through setSelecton, decides which cell is highlighted, and -1 means
 * no cell is. Disabled options (disabled == 1) are drawn greyed whatever the selection is.
 * setSelecton does not notify the grid, so the caller must refresh it after changing the
 * selection.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.bean.SignUpMatchBean;

public class MatchPriceGridAdapter extends BaseAdapter {

    private Context context;
    private ViewHolder viewHolder;
    private List<SignUpMatchBean.DataBean.EventListBean.ChildBeanX.ChildBean> hourListBeans;
    /**
     * Starts at 0, so cell 0, if it is enabled, shows as selected until setSelecton changes the
     * index.
     */
    private int selectPosition;

    public MatchPriceGridAdapter(Context context, List<SignUpMatchBean.DataBean.EventListBean.ChildBeanX.ChildBean> hourListBean) {
        this.context = context;
        this.hourListBeans = hourListBean;
    }

    public void setSelecton(int position) {
        selectPosition = position;
    }


    @Override
    public int getCount() {
        return hourListBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed view is ignored; viewHolder only
        // holds this row's TextView.
        viewHolder = new ViewHolder();
        view = LayoutInflater.from(context).inflate(R.layout.item_price_list, viewGroup, false);
        viewHolder.name = (TextView) view.findViewById(R.id.name);
        viewHolder.name.setText(hourListBeans.get(i).getName());

        //1不可约
        if (hourListBeans.get(i).getDisabled() == 1) {
            viewHolder.name.setBackgroundResource(R.drawable.corners_time);
            viewHolder.name.setTextColor(Color.parseColor("#cc2e2e2e"));
        } else {
            if (selectPosition == -1) {
                viewHolder.name.setBackgroundResource(R.drawable.border_time_normal);
                viewHolder.name.setTextColor(Color.parseColor("#2e2e2e"));
            } else {
                // With selectPosition 2, cell 2 gets the border_time background and cells 0, 1 and
                // 3 get the normal border; the text colour is the same in both cases.
                if (selectPosition == i) {
                    viewHolder.name.setBackgroundResource(R.drawable.border_time);
                    viewHolder.name.setTextColor(Color.parseColor("#2e2e2e"));
                } else {
                    viewHolder.name.setBackgroundResource(R.drawable.border_time_normal);
                    viewHolder.name.setTextColor(Color.parseColor("#2e2e2e"));
                }
            }
        }
        return view;
    }

    public class ViewHolder {
        TextView name;
    }
}
