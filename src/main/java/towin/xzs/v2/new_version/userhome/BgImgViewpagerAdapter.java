/*
 * Adapter for a paging RecyclerView of background images that pages endlessly when it has two or
 * more urls. It reports Integer.MAX_VALUE items and maps each position back into the list with a
 * modulo. Each page is loaded by Glide, center-cropped. A transparent drawable is shown while
 * loading, on error and for an empty url. The memory cache is skipped and the original data is
 * cached on disk.
 */
package towin.xzs.v2.new_version.userhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.nj_english.StringCheck;

public class BgImgViewpagerAdapter extends RecyclerView.Adapter<BgImgViewpagerAdapter.Holder> {
    private final Context context;
    private final List<String> data;

    public BgImgViewpagerAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void show_img(Context context, String url, ImageView mImg) {
        // An empty url is loaded as a null model, so a recycled page shows the fallback instead of
        // whatever image it showed before.
        if (StringCheck.isEmptyString(url)) url = null;
        RequestOptions ro = new RequestOptions()
                .centerCrop()
                .error(R.drawable.transeparent) // 加载失败图
                .placeholder(R.drawable.transeparent) // 占位图
                .fallback(R.drawable.transeparent) // url为空的时候的显示
                .skipMemoryCache(true) // 跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.DATA); //原图
        Glide.with(context)
                .load(url)
                .apply(ro)
                .into(mImg);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_4_viewpager_base_pic_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Positions wrap around the list: with 3 urls, position 7 gives 7 % 3 = 1, the second url.
        // An empty list is never bound because getItemCount then returns 0.
        show_img(context, data.get(position % data.size()), holder.in4vb_img);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no pages. A single url gives exactly one page, so there is
        // nothing to loop. Two or more give Integer.MAX_VALUE, so the user can keep swiping.
        if (data != null) {
            if (data.isEmpty()) return 0;
            if (data.size() == 1) return 1;
            else return Integer.MAX_VALUE;
        }
        return 0;
    }

    /**
     * The image view is filled by ButterKnife when the holder is constructed.
     */
    public static class Holder extends BaseViewHolder {
        @BindView(R.id.in4vb_img)
        ImageView in4vb_img;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
