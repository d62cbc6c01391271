/*
 * Shows one row per LocalMediaFolder, made of the folder's first image loaded through Glide, its
 * name and its image count, and reports a tapped row to the CallBack given to the constructor.
 * Every row uses item type 0 and the same layout. The Holder's views are bound by ButterKnife when
 * each holder is created.
 */
package towin.xzs.v2.album.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.album.entity.LocalMediaFolder;

public class AlbumGroupAdapter extends BaseMultiItemQuickAdapter<LocalMediaFolder, AlbumGroupAdapter.Holder> {
    private CallBack callBack;

    public interface CallBack {
        void select(LocalMediaFolder localMediaFolder);
    }

    public AlbumGroupAdapter(List<LocalMediaFolder> data, CallBack callBack) {
        super(data);
        addItemType(0, R.layout.album_item_4_group_layout);
        this.callBack = callBack;
    }

    @Override
    protected void convert(Holder helper, final LocalMediaFolder item) {
            Glide.with(mContext).load(item.getFirstImagePath()).into(helper.albi4g_img);
            helper.albi4g_txt.setText(item.getName());
            // The count is wrapped in parentheses, so a folder with 12 images shows (12).
            helper.albi4g_txt2.setText("(" + item.getImageNum() + ")");
            // A new listener is set on every bind, so a recycled row reports the folder it
            // currently shows.
            helper.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.select(item);
                }
            });
    }


    public static class Holder extends BaseViewHolder {
        @BindView(R.id.albi4g_img)
        ImageView albi4g_img;

        @BindView(R.id.albi4g_txt)
        TextView albi4g_txt;

        @BindView(R.id.albi4g_txt2)
        TextView albi4g_txt2;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
