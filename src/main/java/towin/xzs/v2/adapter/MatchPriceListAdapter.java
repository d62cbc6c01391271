/*
 * Shows price options as a checkable list and keeps the chosen ones as string IDs in
 * selectPosition. Tapping a row toggles its ID, reports "add" or "cut" with its price to the
 * listener, and redraws the list. Required options (is_required == 1) are always drawn selected
 * and can't be tapped. They are added to the selection, and reported, the first time they are
 * drawn without already being in it. Callers can read or replace the selection with getSelecton
 * and setSelecton.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.bean.DetailHeadResultBean;
import towin.xzs.v2.listener.MyOnitemClicklistener;

public class MatchPriceListAdapter extends BaseAdapter {

    private Context context;

    private ViewHolder viewHolder;

    private List<DetailHeadResultBean.DataBean.PriceBean> priceBeanList;
    /**
     * Receives the position, "add" or "cut", and the price on each change to the selection,
     * including the automatic add of required items.
     */
    private MyOnitemClicklistener myOnitemClicklistener;

    //已选中的价格ID
    private List<String> selectPosition = new ArrayList<>();

    public MatchPriceListAdapter(Context context, List<DetailHeadResultBean.DataBean.PriceBean> priceBeanList, MyOnitemClicklistener myOnitemClicklistener) {
        this.context = context;
        this.priceBeanList = priceBeanList;
        this.myOnitemClicklistener = myOnitemClicklistener;
    }

    /**
     * The list is used as given, not copied, and later taps change it in place; nothing is redrawn
     * here.
     */
    public void setSelecton(List<String> selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Returns the live list, so changes the caller makes affect what getView draws next.
     */
    public List<String> getSelecton() {
        return selectPosition;
    }

    @Override
    public int getCount() {
        return priceBeanList.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        viewHolder = new ViewHolder();
        // convertView is reused here, so every state set below must be set again on every path;
        // that is why enabled is set in both branches.
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.item_price_activity, viewGroup, false);
        viewHolder.name = (TextView) view.findViewById(R.id.name);
        viewHolder.checkbox = (TextView) view.findViewById(R.id.checkbox);
        viewHolder.price_root = (FrameLayout) view.findViewById(R.id.price_root);

        // A new listener is set on each bind and captures i, so a reused row reports its current
        // position.
        viewHolder.price_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // IDs are compared as strings, so an id of 12 matches the entry "12".
                if (selectPosition.contains(String.valueOf(priceBeanList.get(i).getId()))) {
                    selectPosition.remove(String.valueOf(priceBeanList.get(i).getId()));
                    myOnitemClicklistener.onItemClick(i, "cut", priceBeanList.get(i).getPrice());
                } else {
                    selectPosition.add(String.valueOf(priceBeanList.get(i).getId()));
                    myOnitemClicklistener.onItemClick(i, "add", priceBeanList.get(i).getPrice());
                }
                // Redrawing brings every row's background and checkbox in line with the updated
                // selection.
                notifyDataSetChanged();
            }
        });

        viewHolder.name.setText(priceBeanList.get(i).getName() + " ￥" + priceBeanList.get(i).getPrice());

        if (priceBeanList.get(i).getIs_required() == 1) {
            viewHolder.price_root.setBackgroundResource(R.drawable.border_price_selected);
            viewHolder.checkbox.setBackgroundResource(R.drawable.checkbox_select);
            viewHolder.name.setTextColor(Color.parseColor("#00D399"));
            // Disabling the root blocks taps, so a required item can never be cut.
            viewHolder.price_root.setEnabled(false);
            // The contains check stops a required item from being added and reported again on each
            // redraw. Because the callback runs while the row is being drawn, the first draw of
            // such a row reports its price exactly once.
            if (!selectPosition.contains(String.valueOf(priceBeanList.get(i).getId()))) {
                myOnitemClicklistener.onItemClick(i, "add", priceBeanList.get(i).getPrice());
                selectPosition.add(String.valueOf(priceBeanList.get(i).getId()));
            }
        } else {
            viewHolder.price_root.setEnabled(true);
            // Optional rows show as selected only while their ID is in the selection list.
            if (selectPosition.contains(String.valueOf(priceBeanList.get(i).getId()))) {
                viewHolder.price_root.setBackgroundResource(R.drawable.border_price_selected);
                viewHolder.checkbox.setBackgroundResource(R.drawable.checkbox_select);
                viewHolder.name.setTextColor(Color.parseColor("#00D399"));
            } else {
                viewHolder.price_root.setBackgroundResource(R.drawable.border_price_normal);
                viewHolder.checkbox.setBackgroundResource(R.drawable.checkbox_normal);
                viewHolder.name.setTextColor(Color.parseColor("#222222"));
            }
        }
        return view;
    }

    public class ViewHolder {
        TextView name, checkbox;
        FrameLayout price_root;
    }
}
