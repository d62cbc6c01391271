/*
 * Shows a grid of picked media items, loading each item's compressed file into an image cell, and
 * reports taps back to the owner through the PicDelete listener. The list is kept by reference, so
 * the owner changes it and must redraw the grid; each tap passes only the cell position, and the
 * listener looks the item up in its own list.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.listener.PicDelete;

public class PicGridAdapter extends BaseAdapter {

    /**
     * Holds the holder of the cell built most recently; each getView call replaces it.
     */
    private ViewHolder viewHolder;
    private List<LocalMedia> dateListBeans = null;
    private Context context;
    private PicDelete picDelete;

    public PicGridAdapter(Context context, List<LocalMedia> dateListBeans, PicDelete picDelete){
        this.context = context;
        this.dateListBeans = dateListBeans;
        this.picDelete = picDelete;
    }
    @Override
    public int getCount() {
        // The cell count follows the shared list, so items the owner adds or removes show after
        // the next redraw.
        return dateListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the media item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Each call inflates a new cell and looks up its two child views.
        viewHolder = new ViewHolder();
        view = LayoutInflater.from(context).inflate(R.layout.item_gril_pic, parent, false);
        viewHolder.image     = (ImageView) view.findViewById(R.id.image);
        viewHolder.closeBtn  = (FrameLayout) view.findViewById(R.id.closeBtn);

        // Uses the compressed path, not the original file, and passes the default mipmap to
        // GlideUtil.
        GlideUtil.displayImage(context, dateListBeans.get(position).getCompressPath(), viewHolder.image, R.mipmap.icon_img_defult);//用Glide来加载图片

        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the picture passes this cell's position to onShowBig.
                picDelete.onShowBig(position);
            }
        });
        viewHolder.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the cell is built, so after an item is removed the
                // grid must be redrawn or later cells report the wrong index.
                picDelete.onClose(position);
            }
        });
        return view;
    }

    public class ViewHolder {
        ImageView image;
        FrameLayout closeBtn;
    }
}
