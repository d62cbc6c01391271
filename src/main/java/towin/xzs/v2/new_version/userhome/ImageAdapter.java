/*
 * Adapter that shows one image per url, center-cropped with rounded corners, and reports taps
 * through CallBack. Each bind loads the url with Glide, using a transparent drawable while
 * loading, on error and for an empty url. It skips the memory cache and keeps the original data in
 * the disk cache. Tapping an image passes the whole url list and the tapped position to the
 * callback. The item count is the list size, or 0 for a null list.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.nj_english.StringCheck;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    private final Context context;
    private final List<String> data;
    private final CallBack callBack;

    public ImageAdapter(Context context, List<String> data, CallBack callBack) {
        this.context = context;
        this.data = data;
        this.callBack = callBack;
    }

    //圆角
    public void show_img(Context context, String url, ImageView mImg) {
        // An empty url is loaded as a null model, so a recycled holder shows the fallback instead
        // of its previous image.
        if (StringCheck.isEmptyString(url)) url = null;
        // CenterCrop runs before RoundedCorners, so the corners are cut into the already cropped
        // bitmap. 8 dp is converted to pixels for the current screen.
        RequestOptions requestOptions = new RequestOptions()
                .transform(
                        new CenterCrop(),
                        //圆角为8dp
                        new RoundedCorners(ScreenUtils.dip2px(context, 8)))
                .error(R.drawable.transeparent) // 加载失败图
                .placeholder(R.drawable.transeparent) // 占位图
                .fallback(R.drawable.transeparent) // url为空的时候的显示
                .skipMemoryCache(true) // 跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.DATA); //原图
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(mImg);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_4_img55_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        show_img(context, data.get(position), holder.in4vb_img);
        // The listener is replaced on every bind, so a recycled holder reports its current
        // position, not an old one.
        holder.in4vb_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // callBack is not checked for null here, so the adapter needs a non-null callback
                // whenever images can be tapped.
                callBack.onclick(data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no items, matching onBindViewHolder, which would otherwise index into
        // it.
        if (data != null)
            return data.size();
        return 0;
    }

    public static class Holder extends BaseViewHolder {
        @BindView(R.id.in4vb_img)
        ImageView in4vb_img;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CallBack {
        void onclick(List<String> data, int position);
    }
}
