/*
 * Lists course sections, with each row showing the section name above a nested list of its items.
 * convert builds a ListAdapter over the section's items. A click on an item row reaches
 * ListAdapter's CallBack, which convert turns into a CallBack2 call carrying both the section and
 * the item. The free flag is passed to every ListAdapter and decides whether item rows show a lock
 * icon or a free icon. The constructor attaches the adapter to the given RecyclerView and maps
 * type 0 to the section layout.
 */
package towin.xzs.v2.course.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.View.MyListView;
import towin.xzs.v2.bean.Coursebean;

public class CoursePlayAdapter extends BaseMultiItemQuickAdapter<Coursebean.DataBean.ListBean, CoursePlayAdapter.Holder> {

    public CoursePlayAdapter(Context context, List<Coursebean.DataBean.ListBean> datas, RecyclerView recyclerView, boolean free, CallBack2 callBack2) {
        super(datas);

        this.context = context;
        this.recyclerView = recyclerView;
        this.free = free;
        this.callBack2 = callBack2;

        bindToRecyclerView(recyclerView);
        // Only type 0 has a layout, so sections must report type 0.
        addItemType(0, R.layout.item_4course_tab2_layout);
    }

    private Context context;
    private RecyclerView recyclerView;
    private CallBack2 callBack2;
    private boolean free;

    @Override
    protected void convert(Holder helper, final Coursebean.DataBean.ListBean item) {
        helper.i4ct_title.setText(item.getName());

        // A new ListAdapter is built on every bind, so a recycled row never keeps another
        // section's items. The anonymous CallBack captures this section's item, so CallBack2
        // receives the matching section and item pair.
        ListAdapter listAdapter = new ListAdapter(item.getItem(), LayoutInflater.from(context), free, new CallBack() {
            @Override
            public void click(Coursebean.DataBean.ListBean.ItemBean itemBean) {
                callBack2.click(item, itemBean);
            }
        });
        // MyListView is filled directly from the adapter, one child view per item in the section.
        helper.i4ct_list.setAdapter(listAdapter);
    }

    /**
     * Section-and-item click reported to the adapter's owner.
     */
    public interface CallBack2 {
        public void click(Coursebean.DataBean.ListBean listBean, Coursebean.DataBean.ListBean.ItemBean itemBean);
    }

    /**
     * BaseAdapter over one section's items. A null list counts as zero rows, because getCount
     * returns 0.
     */
    public static class ListAdapter extends BaseAdapter {
        List<Coursebean.DataBean.ListBean.ItemBean> list;
        LayoutInflater inflater;
        CallBack callBack;
        boolean free = false;

        public ListAdapter(List<Coursebean.DataBean.ListBean.ItemBean> list, LayoutInflater inflater, boolean free, CallBack callBack) {
            this.list = list;
            this.inflater = inflater;
            this.free = free;
            this.callBack = callBack;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the item bean, so callers that need the bean must
            // index list themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled. Only when convertView is null is a new row inflated and its
            // holder stored as the tag; otherwise the holder is read back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_course_child, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            Coursebean.DataBean.ListBean.ItemBean itemBean = list.get(position);
            viewHolder.title.setText(itemBean.getTitle());
            // The duration value is shown unchanged after a fixed label.
            viewHolder.time.setText("时长  " + itemBean.getDuration());

            // When the course is free, the icon is hidden. Otherwise an item with free == 0 shows
            // the lock and any other value shows the free image. Example: with free false, an item
            // with free 0 shows a visible lock, and one with free 1 shows a visible free image.
            if (free == true) {
                viewHolder.typeImg.setImageResource(R.drawable.img_free);
                viewHolder.typeImg.setVisibility(View.GONE);
            } else {
                viewHolder.typeImg.setVisibility(View.VISIBLE);
                if (itemBean.getFree() == 0) {
                    viewHolder.typeImg.setImageResource(R.drawable.icon_lock);
                } else {
                    viewHolder.typeImg.setImageResource(R.drawable.img_free);
                }
            }

            // The listener is set again on every getView, so a recycled row always reports the
            // item at its current position. A null callBack makes the click do nothing.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null)
                        callBack.click(itemBean);
                }
            });

            return convertView;
        }

        /**
         * Holder for one child row, stored as the row's tag so recycled rows skip the bind.
         */
        static
        class ViewHolder {
            @BindView(R.id.icc_img)
            ImageView icc_img;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.typeImg)
            ImageView typeImg;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Item-level click raised by ListAdapter; convert adapts it to CallBack2 by adding the
     * section.
     */
    public interface CallBack {
        public void click(Coursebean.DataBean.ListBean.ItemBean itemBean);
    }

    /**
     * Section row holder. ButterKnife fills the title and the nested list from the row view.
     */
    public class Holder extends BaseViewHolder {
        @BindView(R.id.i4ct_title)
        TextView i4ct_title;
        @BindView(R.id.i4ct_list)
        MyListView i4ct_list;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
