/*
 * Shows each LocalMedia as one page holding a PhotoView that Glide fills from the item's path. All
 * pages share item type 0 and a single layout.
 */
package towin.xzs.v2.album.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.View.watch.PhotoView;
import towin.xzs.v2.album.entity.LocalMedia;

public class PreViewViewPagerAdapter extends BaseMultiItemQuickAdapter<LocalMedia, PreViewViewPagerAdapter.Holder> {

    public PreViewViewPagerAdapter(List<LocalMedia> data) {
        super(data);
        addItemType(0, R.layout.album_item_4_viewpager_layout);
    }

    /**
     * Only delegates to the base class. Unlike AlbumListAdapter, no camera placeholder is added,
     * so a page's index equals its index in data.
     */
    @Override
    public void setNewData(List<LocalMedia> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(final Holder helper, final LocalMedia item) {
        Glide.with(mContext).load(item.getPath()).into(helper.albi4_photo);
    }


    public static class Holder extends BaseViewHolder {

        @BindView(R.id.albi4_photo)
        PhotoView albi4_photo;

        public Holder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so albi4_photo is set before convert first runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
