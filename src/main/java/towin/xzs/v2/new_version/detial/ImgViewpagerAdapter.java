/*
 * Feeds a swipeable list of image URLs, loading each into a page with Glide and reporting taps to
 * a CallBack. With two or more images it reports Integer.MAX_VALUE items and maps each position
 * back to a list index by modulo, so swiping wraps around the images. With one image it shows that
 * single page, and with zero or a null list it shows none.
 */
package towin.xzs.v2.new_version.detial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class ImgViewpagerAdapter extends RecyclerView.Adapter<ImgViewpagerAdapter.Holder> {

    private final List<String> data;
    private final Context context;
    private final float real_height;


    public ImgViewpagerAdapter(Context context, List<String> list, float real_height, CallBack callBack) {
        this.context = context;
        this.data = list;
        this.real_height = real_height;
        this.callBack = callBack;
    }

    //展示图片
    public void show_img(Context context, String url, ImageView imageView) {
        // An empty URL clears the view and shows the fallback image.
        if (StringCheck.isEmptyString(url)) {
            // Clearing first stops an earlier request on this recycled view from later replacing
            // the transparent image.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.transeparent);
            return;
        }
        // The loaded image skips the memory cache and only the source data is kept on disk, so
        // each bind decodes again from the disk copy.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.transeparent)//加载错误之后的错误图
                .placeholder(R.drawable.transeparent)//加载中的图
                .fallback(R.drawable.transeparent)//url为空的时候
                .skipMemoryCache(true)//不缓存到内存
                .diskCacheStrategy(DiskCacheStrategy.DATA);//仅仅只缓存原来的高清图片;
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_4_viewpager_base_pic_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position wraps by modulo: with 3 URLs, position 7 shows data.get(1). getItemCount
        // returns 0 for an empty or null list, so this is never reached with an empty list.
        show_img(context, data.get(position % data.size()), holder.in4vb_img);
        holder.in4vb_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reports the whole list and the wrapped index, so the receiver gets a
                // real index, such as 1 rather than 7.
                callBack.onclick(data, position % data.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Two or more images give Integer.MAX_VALUE pages so swiping can keep going. Zero or one
        // image gives exactly that many pages, so a single image does not repeat.
        if (null != data) {
            if (data.size() <= 1) {
                return data.size();
            } else {
                return Integer.MAX_VALUE;
            }
        } else {
            return 0;
        }
    }

    public static class Holder extends BaseViewHolder {

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.in4vb_bd)
        FrameLayout in4vb_bd;
        @BindView(R.id.in4vb_img)
        ImageView in4vb_img;
    }

    /**
     * Set in the constructor and called on every image tap.
     */
    CallBack callBack;

    public interface CallBack {
        void onclick(List<String> list, int position);
    }
}
