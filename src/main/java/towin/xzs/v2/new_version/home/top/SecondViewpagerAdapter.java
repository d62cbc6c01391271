/*
 * Adapts a list of HomeTopMediaBean entries into picture cards (type 0) or video cards (type 1).
 * convert loads a rounded picture only for type 0. Once the item view first lays out, it sets the
 * in4vb_bd container to the height given at construction. It also makes the whole card open the
 * item's jump target through JumpClick.
 */
package towin.xzs.v2.new_version.home.top;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ScreenUtils;
import towin.xzs.v2.new_version.JumpClick;
import towin.xzs.v2.new_version.bean.HomeTopMediaBean;
import towin.xzs.v2.nj_english.StringCheck;

public class SecondViewpagerAdapter extends BaseMultiItemQuickAdapter<HomeTopMediaBean, SecondViewpagerAdapter.Holder> {
    /**
     * Pixel height given to every card's container. The int cast truncates it, so 180.9 gives 180.
     */
    private final float real_height;

    public SecondViewpagerAdapter(List<HomeTopMediaBean> data, float height) {
        super(data);
        this.real_height = height;

        // convert uses in4vb_bd for both types, so each of these layouts needs that id.
        addItemType(0, R.layout.item_new_4_viewpager_base_pic_layout);
        addItemType(1, R.layout.item_new_4_viewpager_base_video_layout);
    }


    /**
     * Loads url with 8dp rounded corners. An empty url clears the view to the transparent
     * drawable. Only the downloaded source goes to disk cache, and the memory cache is skipped.
     */
    public void show_round_img(Context mContext, String url, ImageView show_img) {
        if (StringCheck.isEmptyString(url)) {
            // Clearing cancels any request still pending on this recycled view, so an older
            // picture cannot replace the transparent one.
            Glide.with(mContext).clear(show_img);
            show_img.setImageResource(R.drawable.transeparent);
            return;
        }

        RequestOptions options = new RequestOptions();
        RoundedCorners transformation = new RoundedCorners(ScreenUtils.dip2px(mContext, 8.0F));
        options.transform(transformation).error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent).fallback(R.drawable.transeparent)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(mContext).load(url).apply(options).into(show_img);
    }

    @Override
    protected void convert(final Holder helper, HomeTopMediaBean item) {
        // Video cards get no picture here, only the height and the click.
        if (item.getItemType() == 0) {
            show_round_img(mContext, item.getUrl(), helper.in4vb_img);
        }

        // The listener removes itself on its first call, so each bind adds one listener that runs
        // once.
        helper.convertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                helper.convertView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                helper.in4vb_bd.getLayoutParams().height = (int) real_height;
                helper.in4vb_bd.requestLayout();
            }
        });

        // A new listener on each bind replaces the previous one, so a recycled view jumps for the
        // item it now shows.
        helper.itemView.setOnClickListener(new JumpClick(mContext, item.getName(), item.getJump()));
    }

    public static class Holder extends BaseViewHolder {
        @BindView(R.id.in4vb_bd)
        FrameLayout in4vb_bd;
        @BindView(R.id.in4vb_img)
        ImageView in4vb_img;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
