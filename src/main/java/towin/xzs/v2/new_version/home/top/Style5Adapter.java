/*
 * Shows HomeTopMediaBean items as cards whose image, title and description take their size,
 * radius, opacity and text colour from the constructor. Unlike the other card adapters, this one
 * does not set a padding or background on the card, so radius only shapes the image corners. In
 * convert, the spacers are set by position, a one-shot layout listener resizes the card, the image
 * is loaded, the text is styled, and a JumpClick is attached to the row.
 */
package towin.xzs.v2.new_version.home.top;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.new_version.JumpClick;
import towin.xzs.v2.new_version.bean.HomeTopMediaBean;
import towin.xzs.v2.nj_english.StringCheck;

public class Style5Adapter extends BaseMultiItemQuickAdapter<HomeTopMediaBean, Style5Adapter.Holder> {

    /**
     * Parsed with Color.parseColor for both text views on each bind; an empty string keeps the
     * layout's colours.
     */
    private final String text_color;
    private final String bg_color;
    /**
     * The constructor divides the given percentage by 100, so 75 becomes an alpha of 0.75.
     */
    private final float alpha;
    /**
     * Pixel size written into the card's layout params after its first non-empty layout.
     */
    private final int width;
    private final int height;
    private final int radius;
    private final boolean show_title;
    private final boolean show_des;


    public Style5Adapter(List<HomeTopMediaBean> data, int width, int height, int radius, float alpha, boolean show_title, boolean show_des, String text_color, String bg_color) {
        super(data);
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.alpha = alpha / 100;
        this.show_title = show_title;
        this.show_des = show_des;
        this.text_color = text_color;
        this.bg_color = bg_color;
        // Item type 0 is the only one registered, and it inflates this layout.
        addItemType(0, R.layout.item_new_4_top_style5_ayout);
    }

    public static class Holder extends BaseViewHolder {
        @BindView(R.id.in4t_style_bd5)
        FrameLayout in4t_style_bd5;
        @BindView(R.id.in4t_style_5_left)
        View in4t_style_5_left;
        @BindView(R.id.in4t_style_5_right)
        View in4t_style_5_right;
        @BindView(R.id.in4t_style5_img)
        ImageView in4t_style5_img;
        @BindView(R.id.in4t_style5_bottom_bd)
        LinearLayout in4t_style5_bottom_bd;
        @BindView(R.id.in4t_style5_title)
        TextView in4t_style5_title;
        @BindView(R.id.in4t_style5_content)
        TextView in4t_style5_content;

        /**
         * ButterKnife.bind fills the annotated fields through the matching binding class.
         */
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Loads url centre-cropped and then rounded by radius. An empty url clears any pending or
     * previous load, so the view is left without an image.
     */
    public void show_img_radius(Context mContext, String url, ImageView imageView) {
        if (StringCheck.isEmptyString(url)) {
            Glide.with(mContext).clear(imageView);
            return;
        }
        // The corners are rounded after centre-crop, the memory cache is bypassed, and the disk
        // cache keeps the source data only.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .error(R.drawable.transeparent)//加载错误之后的错误图
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);//缓存

        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    @Override
    protected void convert(final Holder helper, HomeTopMediaBean item) {
        // The left and right checks are independent. With three items, position 0 shows the left
        // spacer, 1 shows neither and 2 the right; a single item shows both.
        int position = helper.getAbsoluteAdapterPosition();
        if (position == 0) {
            helper.in4t_style_5_left.setVisibility(View.VISIBLE);
        } else {
            helper.in4t_style_5_left.setVisibility(View.GONE);
        }
        if (position == (getData().size() - 1)) {
            helper.in4t_style_5_right.setVisibility(View.VISIBLE);
        } else {
            helper.in4t_style_5_right.setVisibility(View.GONE);
        }


        // Fires on layout passes until the card has a nonzero measured width, then unregisters
        // itself and applies width and height, so requestLayout does not retrigger it.
        helper.in4t_style_bd5.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (helper.in4t_style_bd5.getMeasuredWidth() != 0) {
                    helper.in4t_style_bd5.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    helper.in4t_style_bd5.getLayoutParams().width = width;
                    helper.in4t_style_bd5.getLayoutParams().height = height;
                    helper.in4t_style_bd5.requestLayout();
                }

            }
        });

        show_img_radius(mContext, item.getUrl(), helper.in4t_style5_img);
        helper.in4t_style5_title.setText(item.getName());
        if (show_title) {
            helper.in4t_style5_title.setVisibility(View.VISIBLE);
        } else {
            helper.in4t_style5_title.setVisibility(View.GONE);
        }
        helper.in4t_style5_content.setText(item.getDes());
        if (show_des) {
            helper.in4t_style5_content.setVisibility(View.VISIBLE);
        } else {
            helper.in4t_style5_content.setVisibility(View.GONE);
        }

        // Alpha applies to the whole FrameLayout, fading the image and the text together.
        helper.in4t_style_bd5.setAlpha(alpha);
        if (!StringCheck.isEmptyString(text_color)) {
            helper.in4t_style5_title.setTextColor(Color.parseColor(text_color));
            helper.in4t_style5_content.setTextColor(Color.parseColor(text_color));
        }

        // The click target is the row's itemView, so taps on the spacers count as well.
        helper.itemView.setOnClickListener(new JumpClick(mContext, item.getName(), item.getJump()));
    }
}
