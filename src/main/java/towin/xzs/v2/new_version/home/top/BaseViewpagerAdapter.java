/*
 * Fills the main top pager with picture and video pages from a list of HomeTopMediaBean. Item type
 * 0 uses the picture layout and loads the url as an image; any other type loads the url's first
 * frame as a video cover. After each bind, a one-shot layout listener forces the page's background
 * frame to the pixel height given by the creator, and a click on the page starts the item's jump.
 */
package towin.xzs.v2.new_version.home.top;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.liteav.demo.play.SuperPlayerViewV2;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.new_version.JumpClick;
import towin.xzs.v2.new_version.bean.HomeTopMediaBean;
import towin.xzs.v2.nj_english.StringCheck;

public class BaseViewpagerAdapter extends BaseMultiItemQuickAdapter<HomeTopMediaBean, BaseViewpagerAdapter.Holder> {

    /**
     * Height in pixels forced onto every page's background frame; HomeTopFactory passes the same
     * height it gives the pager itself.
     */
    private final float real_height;

    public BaseViewpagerAdapter(List<HomeTopMediaBean> data, float real_height) {
        super(data);
        this.real_height = real_height;
        // Type 0 maps to the picture layout and type 1 to the video layout; the item's getItemType
        // chooses between them.
        addItemType(0, R.layout.item_new_4_viewpager_base_pic_layout);
        addItemType(1, R.layout.item_new_4_viewpager_base_video_layout);
    }

    public static class Holder extends BaseViewHolder {

        @BindView(R.id.in4vb_bd)
        FrameLayout in4vb_bd;
        @BindView(R.id.in4vb_img)
        ImageView in4vb_img;
        @BindView(R.id.in4vb_video_img)
        ImageView in4vb_video_img;
        @BindView(R.id.in4vb_video_view)
        SuperPlayerViewV2 in4vb_video_view;

        public Holder(View view) {
            super(view);
            // Fills the annotated fields through the generated Holder_ViewBinding, whose optional
            // lookups leave a field null when its id is absent.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * An empty url clears the view to the transparent drawable and returns. A transparent drawable
     * is used for error, placeholder and null model, the memory cache is skipped and only the
     * source data is cached on disk.
     */
    public void show_round_img(Context context, String url, ImageView imageView) {
        if (StringCheck.isEmptyString(url)) {
            // Clearing cancels any pending load for this recycled view, so a late result from an
            // earlier item cannot replace the transparent drawable.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.transeparent);
            return;
        }
        RequestOptions options = new RequestOptions()
                .error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Same empty-url handling as show_round_img, but no error or placeholder drawable is set, so a
     * failed load leaves whatever the view shows.
     */
    public void show_video_img(Context context, String url, ImageView imageView) {
        if (StringCheck.isEmptyString(url)) {
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.transeparent);
            return;
        }
        // frame(0) asks for the frame at 0 microseconds, i.e. the first frame, as the cover.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .frame(0))
                .into(imageView);
    }

    @Override
    protected void convert(Holder helper, HomeTopMediaBean item) {
        // Only type 0 is treated as a picture; every other type, not just 1, goes to the video
        // cover view.
        if (item.getItemType() == 0) {
            show_round_img(mContext, item.getUrl(), helper.in4vb_img);
        } else {
            show_video_img(mContext, item.getUrl(), helper.in4vb_video_img);
        }
        // The height change waits for a layout pass, and the listener removes itself first so it
        // runs once per bind; each new bind adds a fresh listener.
        helper.convertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                helper.convertView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams pd = helper.in4vb_bd.getLayoutParams();
                // The float height is truncated, so 337.8 becomes 337 pixels.
                pd.height = (int) real_height;
                helper.in4vb_bd.requestLayout();
            }
        });
        // The click handler receives the item's name and jump data and acts on them when the page
        // is tapped.
        helper.itemView.setOnClickListener(new JumpClick(mContext, item.getName(), item.getJump()));
    }
}
