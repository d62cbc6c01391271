/*
 * Supplies the cells for a grid of time slots that the user can pick. A slot whose disabled flag
 * is 1 is drawn greyed out with a "（已满）" suffix and its root is disabled. Every other slot is
 * enabled, and the slot whose index equals selectPosition gets the highlighted border. setSelecton
 * only stores the index, so the caller must call notifyDataSetChanged for the highlight to move.
 */
package towin.xzs.v2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.bean.SignUpMatchBean;

public class MatchTimeGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * -1 means no slot is selected, so every available slot uses the normal border.
     */
    private int selectPosition = -1;// 选中的位置
    private List<SignUpMatchBean.DataBean.EventListBean.ChildBeanX> hourListBeans;

    public MatchTimeGridAdapter(Context context, List<SignUpMatchBean.DataBean.EventListBean.ChildBeanX> hourListBeans) {
        this.context = context;
        this.hourListBeans = hourListBeans;
    }

    /**
     * This does not refresh the grid. The new highlight appears only after the caller notifies a
     * data change.
     */
    public void setSelecton(int selecton) {
        selectPosition = selecton;

    }

    @Override
    public int getCount() {
        return hourListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself rather than the slot bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell slots apart.
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Views are recycled. The holder is stored in the view's tag so findViewById runs only
        // when a cell is first inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_time, viewGroup, false);
            holder = new ViewHolder();
            holder.name = view.findViewById(R.id.name);
            holder.timeRoot = view.findViewById(R.id.timeRoot);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only the value 1 counts as full. Any other value, including 0, is treated as available.
        int state = hourListBeans.get(position).getDisabled();
        if (state == 1) {
            holder.name.setText(hourListBeans.get(position).getName() + "（已满）");
            holder.timeRoot.setEnabled(false);
            holder.name.setEnabled(false);
            // A full slot always gets corners_time2, even if its index equals selectPosition.
            holder.name.setBackgroundResource(R.drawable.corners_time2);
            holder.name.setTextColor(context.getResources().getColor(R.color.text_color4));
        } else {
            holder.name.setText(hourListBeans.get(position).getName());
            holder.timeRoot.setEnabled(true);
            holder.name.setEnabled(true);
            holder.name.setTextColor(context.getResources().getColor(R.color.text_color2));
            // With nothing selected, every available slot takes the normal border. Otherwise only
            // the matching index is highlighted.
            if (selectPosition == -1) {
                holder.name.setBackgroundResource(R.drawable.border_time_normal);
            } else {
                if (position == selectPosition) {
                    holder.name.setBackgroundResource(R.drawable.border_time);
                } else {
                    holder.name.setBackgroundResource(R.drawable.border_time_normal);
                }
            }
        }

        return view;
    }

    public class ViewHolder {
        TextView name;
        LinearLayout timeRoot;
    }
}
