/*
 * Shows a list of picked upload items (images, videos, files) plus one trailing add slot while
 * fewer than max items are held. getView fills each recycled row from the shared list. The slot
 * past the last item shows the add control; the other rows show a thumbnail or a file name, a play
 * mark for videos and a delete control. Adding, deleting and tapping go through AddCallBack. add()
 * asks the host to pick more, change() reports the list after each add or delete, and view() hands
 * over the whole list as Item objects for previewing.
 */
package towin.xzs.v2.match_intro.adaper;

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

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.match_intro.bean.UpItemBean;

public class SelectAdapter extends BaseAdapter {
    List<UpItemBean> list;
    Context context;
    LayoutInflater inflater;
    AddCallBack addCallBack;
    /**
     * Cap on items. Once list.size() reaches it, getCount drops the add slot.
     */
    int max;

    public interface AddCallBack {
        void add();

        /**
         * relativeLayout receives whichever view was tapped: the thumbnail or the whole row.
         */
        void view(List<Item> list, UpItemBean item, int position, View relativeLayout);

        /**
         * Receives the adapter's own list, not a copy, after add2List and delet_item; setList does
         * not trigger it.
         */
        void change(List<UpItemBean> list);

    }

    public SelectAdapter(List<UpItemBean> list, Context context, int max, AddCallBack addCallBack) {
        // A null list becomes an empty one, so the size() calls below never meet null.
        if (list == null) list = new ArrayList<>();
        this.max = max;
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addCallBack = addCallBack;
    }

    public List<UpItemBean> getUpList() {
        return list;
    }

    /**
     * Rebuilt from each item's path and video flag on every call, so a preview always sees the
     * list as it is at tap time.
     */
    public List<Item> getImgList() {
        List<Item> nlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
            nlist.add(new Item(list.get(i).getPath(), list.get(i).isIs_video()));
        return nlist;
    }

    public List<UpItemBean> getList() {
        return list;
    }

    /**
     * The list is held by reference, so the list the caller passed to the constructor or to
     * setList also gains the item.
     */
    public void add2List(UpItemBean item) {
        list.add(item);
        addCallBack.change(list);
        notifyDataSetChanged();
    }

    public void add2List(List<UpItemBean> items) {
        list.addAll(items);
        addCallBack.change(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without calling change(), unlike the add and delete paths.
     */
    public void setList(List<UpItemBean> list) {
        if (list == null) list = new ArrayList<>();
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list == null) return 1;
        // For example, max 9 with 3 items gives 4 rows, the fourth being the add slot; 9 items
        // give 9 rows and no add slot; more than max gives exactly size rows.
        return (list.size() < max) ? (list.size() + 1) : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; callers read beans through getList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.i4cci_img)
        com.makeramen.roundedimageview.RoundedImageView i4cci_img;
        @BindView(R.id.misi_add)
        RelativeLayout misi_add;
        @BindView(R.id.misi_file_text)
        TextView misi_file_text;
        @BindView(R.id.misi_file)
        RelativeLayout misi_file;
        @BindView(R.id.misi_play)
        ImageView misi_play;
        @BindView(R.id.misi_delet)
        ImageView misi_delet;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder is stored as the tag, so a recycled row skips the view lookups in the
            // else branch.
            convertView = inflater.inflate(R.layout.activity_match_intro_select_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // the slot past the last item is the "add" button
        UpItemBean item = (position < list.size()) ? list.get(position) : null;
        // Both visibilities are set in each branch because a recycled row may still show the other
        // state.
        if (item == null) {
            holder.misi_add.setVisibility(View.VISIBLE);
            holder.misi_delet.setVisibility(View.GONE);
        } else {
            holder.misi_add.setVisibility(View.GONE);
            holder.misi_delet.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind so that they capture this row's position and item,
        // not those of the row's earlier use.
        holder.misi_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //add
                if (addCallBack != null) {
                    addCallBack.add();
                }
            }
        });
        holder.misi_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; delet_item ignores it if the list has
                // since shrunk below it.
                delet_item(position);

            }
        });
        // The play mark is shown only for real video items, so the add slot and images hide it.
        if (item != null && item.isIs_video()) {
            holder.misi_play.setVisibility(View.VISIBLE);
        } else {
            holder.misi_play.setVisibility(View.GONE);
        }
        if (item != null) {
            // File items show a transparent image with the file name over it; other items load
            // their path through GlideUtil and hide the name overlay.
            if (item.isIs_file()) {
                holder.i4cci_img.setImageResource(R.drawable.transeparent);
                holder.misi_file_text.setText(item.getFile_name());
                holder.misi_file.setVisibility(View.VISIBLE);
            } else {
                GlideUtil.displayImage(context, item.getPath(), holder.i4cci_img);
                holder.misi_file_text.setText("");
                holder.misi_file.setVisibility(View.GONE);
            }
        } else {
            // The add slot clears the image and the text so that nothing from a recycled item
            // remains visible.
            holder.i4cci_img.setImageResource(R.drawable.transeparent);
            holder.misi_file_text.setText("");
            holder.misi_file.setVisibility(View.GONE);
        }
        holder.i4cci_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the add slot do nothing here; only real items open the preview at their
                // list index.
                if (item != null) {
                    addCallBack.view(getImgList(), item, position, v);
                }
            }
        });
        // The whole row opens the same preview as the thumbnail, so a tap outside the image
        // behaves the same way.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    addCallBack.view(getImgList(), item, position, v);
                }
            }
        });
        return convertView;
    }

    private void delet_item(int position) {
        // Skips stale or add-slot positions. For example, with 3 items, position 3 is the add slot
        // and is ignored.
        if (position > list.size() - 1) return;
        list.remove(position);
        addCallBack.change(list);
        notifyDataSetChanged();
    }

    public int getSetSize() {
        // Remaining picks. With max 9 and 4 items this gives 5, and with an empty list it gives
        // max. There is no lower bound, so more items than max yields a negative number.
        return (list == null || list.size() == 0) ? max : (max - list.size());
    }
}
