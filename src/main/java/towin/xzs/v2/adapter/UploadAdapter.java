/*
 * Backs a picture-upload grid: real LocalMedia items are followed by one placeholder "add" tile
 * (show_add true) while there are fewer than max real items. updateList rebuilds the backing list
 * and re-adds the tile. delet removes an item and then calls updateList. Each row shows either the
 * add button or the picture with its delete button. Taps go to PicDelete: the picture calls
 * onShowBig, the add tile calls addPic, and delete calls delet. getRealMediaList and getNoAddCount
 * give callers the items without the tile and the number of free slots.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.listener.PicDelete;
import towin.xzs.v2.nj_english.StringCheck;

public class UploadAdapter extends BaseAdapter {
    private Context context;
    LayoutInflater inflater;
    private ArrayList<LocalMedia> list;
    private PicDelete picDelete;
    /**
     * The default is overwritten by the constructor before updateList first uses it.
     */
    private int max = 4;

    public UploadAdapter(Context context, ArrayList<LocalMedia> list, int max, PicDelete picDelete) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.picDelete = picDelete;
        this.max = max;
        updateList(list, false);
    }

    public ArrayList<LocalMedia> getRealMediaList() {
        ArrayList<LocalMedia> realMediaList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isShow_add()) {
                    realMediaList.add(list.get(i));
                }
            }
        }
        return realMediaList;
    }

    public int getNoAddCount() {
        // Free slots are max minus the real items; a trailing add tile is not counted. With max 4,
        // [a, b, add] has size 3, counts as 2 real items, and returns 2. [a, b, c, d] returns 0.
        return max - (list.size() > 0 && list.get(list.size() - 1).isShow_add() ? list.size() - 1 : list.size());
    }

    /**
     * Only max changes here. Whether the add tile is present is decided again only on the next
     * updateList.
     */
    public void setlimt(int max) {
        this.max = max;
        notifyDataSetChanged();
    }

    /**
     * When append is true, items are appended after dropping the add tile. When false, the passed
     * list object itself becomes the backing list and may get the add tile appended. A null list
     * counts as empty.
     */
    public void updateList(ArrayList<LocalMedia> list, boolean append) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        if (append) {
            // The old add tile is removed before appending so that the tile, if needed, ends up
            // last again.
            if (this.list.size() > 0 && this.list.get(this.list.size() - 1).isShow_add()) {
                this.list.remove(this.list.size() - 1);
            }
            this.list.addAll(list);
        } else {
            // Later removals in delet also act on this same caller-supplied object.
            this.list = list;
        }

        // Here the list holds only real items. With max 4: 3 items get a tile and show 4 rows,
        // while 4 items get no tile.
        if (this.list.size() < max) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setShow_add(true);
            this.list.add(localMedia);
        }
        notifyDataSetChanged();
    }

    /**
     * The trailing tile is removed first, so position, which always points at a real item before
     * the tile, stays valid. For example, [a, b, c, d] with max 4 and delete at 1 gives [a, c, d],
     * and updateList then appends the tile.
     */
    private void delet(int position) {
        if (this.list.size() > 0 && this.list.get(this.list.size() - 1).isShow_add()) {
            this.list.remove(this.list.size() - 1);
        }
        this.list.remove(position);
        updateList(this.list, false);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the LocalMedia.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_4upload_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (list.get(position).isShow_add()) {
            viewHolder.up_img_add.setVisibility(View.VISIBLE);
            viewHolder.up_img_body.setVisibility(View.GONE);
        } else {
            viewHolder.up_img_add.setVisibility(View.GONE);
            viewHolder.up_img_body.setVisibility(View.VISIBLE);
        }
        // The add tile has no path, so no image is loaded for it.
        if (!StringCheck.isEmptyString(list.get(position).getPath())) {
            GlideUtil.displayImage(context, list.get(position).getPath(), viewHolder.image, R.mipmap.icon_img_defult);
        }

        // All three listeners are rebound on every bind so that they capture this call's position
        // rather than one from a recycled row.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDelete.onShowBig(position);
            }
        });

        viewHolder.up_img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDelete.addPic();

            }
        });

        viewHolder.up_img_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delet(position);
            }
        });

        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind through UploadAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.up_img_body)
        RelativeLayout up_img_body;
        @BindView(R.id.up_img_delet)
        ImageView up_img_delet;
        @BindView(R.id.up_img_add)
        ImageView up_img_add;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
