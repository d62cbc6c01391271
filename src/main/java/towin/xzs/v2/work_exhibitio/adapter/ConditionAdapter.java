/*
 * Shows a list of filter sections, each with a title header that folds open or shut an inner grid
 * of selectable options. For each section, convert builds a fresh inner Adapter over that
 * section's option beans and the list from getSelect_list(). Clicks on a grid cell toggle the
 * bean's selection and add or drop its value in that list. clean_all_select clears every flag,
 * gives each section a new empty list and rebinds, which rebuilds the inner adapters around the
 * new lists.
 */
package towin.xzs.v2.work_exhibitio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.work_exhibitio.bean.ConditionBean;
import towin.xzs.v2.work_exhibitio.bean.ConditionItemBean;

public class ConditionAdapter extends BaseMultiItemQuickAdapter<ConditionBean, ConditionAdapter.Holder> {
    Context context;
    LayoutInflater inflater;
    CallBack callBack;

    public ConditionAdapter(Context context, List<ConditionBean> data, final CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        inflater = LayoutInflater.from(context);
        // Every section uses item type 0, so all rows inflate the same layout.
        addItemType(0, R.layout.item_4ex_codition_item_layout);
    }

    @Override

    protected void convert(final Holder helper, final ConditionBean item) {

        helper.i4exc_title.setText(item.getTitle());
        // The open flag lives on the bean, not the holder, so a recycled holder shows the right
        // folded state for whatever section it is bound to.
        if (item.isOpen()) {
            helper.i4exc_arrow.setImageResource(R.mipmap.icon_open_up);
            helper.i4exc_grid.setVisibility(View.VISIBLE);
        } else {
            helper.i4exc_arrow.setImageResource(R.mipmap.icon_open_down);
            helper.i4exc_grid.setVisibility(View.GONE);
        }

        // The section at adapter position 0 lays out its options in three columns; every later
        // section uses two.
        if (helper.getAdapterPosition() != 0) {
            helper.i4exc_grid.setNumColumns(2);
        } else {
            helper.i4exc_grid.setNumColumns(3);
        }

        // A new inner adapter is made on every bind, so it always reads the section's current
        // option list and selection list.
        final Adapter adapter = new Adapter(item.getList(), context, item.onlySelect(), item.getSelect_list());

        helper.i4exc_grid.setAdapter(adapter);
        // The click updates both the views and item.setOpen, keeping the next bind of this section
        // in step with what is on screen.
        helper.i4exc_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isOpen()) {
                    helper.i4exc_arrow.setImageResource(R.mipmap.icon_open_down);
                    helper.i4exc_grid.setVisibility(View.GONE);
                    item.setOpen(false);
                } else {
                    helper.i4exc_arrow.setImageResource(R.mipmap.icon_open_up);
                    helper.i4exc_grid.setVisibility(View.VISIBLE);
                    item.setOpen(true);
                }
            }
        });
    }

    public class Holder extends BaseViewHolder {

        @BindView(R.id.i4exc_title)
        TextView i4exc_title;
        @BindView(R.id.i4exc_arrow)
        ImageView i4exc_arrow;
        @BindView(R.id.i4exc_top)
        RelativeLayout i4exc_top;
        @BindView(R.id.i4exc_grid)
        NoScrollGridView i4exc_grid;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Walks every option of every section, clears its flag, then replaces each section's selection
     * list. notifyDataSetChanged rebinds all rows, and convert then hands the new empty lists to
     * new inner adapters.
     */
    public void clean_all_select() {
        for (int i = 0; i < getData().size(); i++) {
            for (int j = 0; j < getData().get(i).getList().size(); j++) {
                getData().get(i).getList().get(j).setSelet(false);
            }
            getData().get(i).setSelect_list(new ArrayList<String>());
        }
        notifyDataSetChanged();
    }

    /**
     * Adapts one section's options for the grid. Selection state is stored on each
     * ConditionItemBean, and value_list holds the values of the selected options.
     */
    static class Adapter extends BaseAdapter {
        List<ConditionItemBean> list;
        LayoutInflater inflater;
        Context context;
        /**
         * When true, picking an option clears all the others, as the "全部" option does.
         */
        boolean only_select = false;
        List<String> value_list;

        public Adapter(List<ConditionItemBean> list, Context context, boolean only_select, List<String> value_list) {
            this.list = list;
            this.context = context;
            this.only_select = only_select;
            this.value_list = value_list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (list == null) {
                return 0;
            } else {
                return list.size();
            }
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Reuses the cell and its holder through the view tag, so the holder's views are found
            // only once per inflated cell.
            if (view == null) {
                view = inflater.inflate(R.layout.item_4ex_codition_item_child_layout, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final ConditionItemBean bean = list.get(position);

            holder.i4exci_txt.setText(bean.getTitle());

            // The colours and background come from the bean's flag on every call, so a reused cell
            // never keeps the look of a previous option.
            if (bean.isSelet()) {
                holder.i4exci_txt.setTextColor(context.getResources().getColor(R.color.text_color_green));
                holder.i4exci_txt.setBackgroundResource(R.drawable.shape_green_line_bg_20);
            } else {
                holder.i4exci_txt.setTextColor(context.getResources().getColor(R.color.text_color2));
                holder.i4exci_txt.setBackgroundResource(R.drawable.shape_gary_bg);
            }

            holder.i4exci_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectCilck(position);
                }
            });
            return view;
        }

        /**
         * Only picking an unselected option touches the other options. Example with options ["全部",
         * A, B], only_select false and A selected (value_list [a]): picking "全部" clears A and
         * removes a, then selects "全部" and adds its value. Picking B afterwards deselects "全部" at
         * index 0 and removes its value, then selects B and adds b. Picking a selected option
         * skips this block and just turns it off and removes its value.
         */
        private void setSelectCilck(int position) {
            if (!list.get(position).isSelet()) {
                // A "全部" option or single-choice mode clears every other option and its value.
                if ("全部".equals(list.get(position).getTitle()) || only_select) {
                    for (int i = 0; i < list.size(); i++) {
                        if (position != i) {
                            list.get(i).setSelet(false);
                            if (value_list.contains(list.get(i).getValue())) {
                                value_list.remove(list.get(i).getValue());
                            }
                        }
                    }
                } else {
                    // Picking a normal option clears "全部" only when it sits at index 0 and is
                    // selected.
                    if ("全部".equals(list.get(0).getTitle())) {
                        if (list.get(0).isSelet()) {
                            list.get(0).setSelet(false);
                            if (value_list.contains(list.get(0).getValue())) {
                                value_list.remove(list.get(0).getValue());
                            }
                        }
                    }
                }
            }
            list.get(position).setSelet(!list.get(position).isSelet());
            if (list.get(position).isSelet()) {
                // The contains checks keep each value in value_list at most once.
                if (!value_list.contains(list.get(position).getValue())) {
                    value_list.add(list.get(position).getValue());
                }
            } else {
                if (value_list.contains(list.get(position).getValue())) {
                    value_list.remove(list.get(position).getValue());
                }
            }
            // Redraws the grid so the new colours show at once.
            notifyDataSetChanged();
        }

        static class ViewHolder {
            @BindView(R.id.i4exci_txt)
            TextView i4exci_txt;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Declared for the callback passed to the outer adapter, which the constructor stores in
     * callBack.
     */
    public interface CallBack {
        void comit(String keyword, String values, String texts);
    }
}
