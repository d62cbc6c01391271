/*
 * Adapts HomeTopMediaBean entries into fixed-size image cards whose container carries the corner
 * radius, background colour and alpha, all passed to the constructor and shared by every card.
 * convert sets the edge spacers for the first and last positions and resizes the container after
 * it first measures a non-zero width. It then loads a center-cropped image, shows or hides the
 * title text and attaches a JumpClick for the item.
 */
package towin.xzs.v2.new_version.home.top;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.new_version.JumpClick;
import towin.xzs.v2.new_version.bean.HomeTopMediaBean;
import towin.xzs.v2.nj_english.StringCheck;

public class Style2Adapter extends BaseMultiItemQuickAdapter<HomeTopMediaBean, Style2Adapter.Holder> {
    /**
     * Pixel values. width and height go to the container's layout params, and radius goes to its
     * background corners.
     */
    private final int width,height,radius;
    private final float alpha;
    private final boolean show_title,show_des;
    private final String text_color,bg_color;

    public Style2Adapter(List<HomeTopMediaBean> data, int in_width, int in_height, int in_radius, float in_alpha, boolean in_show_title, boolean in_show_des, String in_text_color, String in_bg_color) {
        super(data);
        this.width = in_width;
        this.height = in_height;
        this.radius = in_radius;
        // The percentage is converted once, so 75 becomes 0.75. Float division keeps the fraction,
        // and convert passes the result straight to setAlpha.
        this.alpha = in_alpha/100;
        this.show_title = in_show_title;
        this.show_des = in_show_des;
        this.text_color = in_text_color;
        this.bg_color   = in_bg_color;

        // Only item type 0 has a layout here.
        addItemType(0, R.layout.item_new_4_top_style2_ayout);
    }

    /**
     * Center-crops without rounding the bitmap, since corners come from the container background.
     * An empty url clears the view to the transparent drawable.
     */
    public void show_img(Context mContext, String url, ImageView show_img) {
        if (StringCheck.isEmptyString(url)) {
            Glide.with(mContext).clear(show_img);
            show_img.setImageResource(R.drawable.transeparent);
            return;
        }

        RequestOptions options = new RequestOptions();

        // centerCrop fills the view and crops any overflow. error, placeholder and fallback all
        // show the transparent drawable.
        options.centerCrop().error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent).fallback(R.drawable.transeparent)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(mContext).load(url).apply(options).into(show_img);
    }

    public void set_background(View view, String bg_color, int radius) {
        GradientDrawable
                background = new GradientDrawable();

        // One radius applies to all four corners.
        background.setCornerRadius(radius);
        if(!StringCheck.isEmptyString(bg_color)) {
            // parseColor throws IllegalArgumentException on a string it cannot parse. An empty
            // value skips setColor.
            background.setColor(Color.parseColor(bg_color));
        }
        view.setBackground(background);
    }

    @Override
    protected void convert(final Holder helper, HomeTopMediaBean item) {
        // For example, with four items, position 0 shows the left spacer, 1 and 2 show neither and
        // 3 shows the right.
        int position = helper.getAbsoluteAdapterPosition();

        // The first card shows the left spacer and the last card shows the right one. With one
        // item that card shows both spacers.
        if(position==0) {
            helper.in4t_style_2_left.setVisibility(View.VISIBLE);
            helper.in4t_style_2_right.setVisibility(position == getData().size()-1 ? View.VISIBLE : View.GONE);
        }
        else{
            helper.in4t_style_2_left.setVisibility(View.GONE);

            if( position == getData().size()-1 ) {
                helper.in4t_style_2_right.setVisibility(View.VISIBLE);
            }
            else{
                helper.in4t_style_2_right.setVisibility(View.GONE);
            }
        }

        // Callbacks while the container still has zero width leave the listener in place. The
        // first one with a width removes it and applies the fixed size with requestLayout.
        helper.in4t_style_bd2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(helper.in4t_style_bd2.getMeasuredWidth()==0) {
                    return;
                }

                helper.in4t_style_bd2.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                helper.in4t_style_bd2.getLayoutParams().width = width;
                helper.in4t_style_bd2.getLayoutParams().height = height;
                helper.in4t_style_bd2.requestLayout();
            }
        });

        show_img(mContext, item.getUrl(), helper.in4t_style2_img);

        helper.in4t_style2_txt.setText(item.getName());

        // Only the text hides; the image and container stay.
        if(show_title) {
            helper.in4t_style2_txt.setVisibility(View.VISIBLE);
        }
        else{
            helper.in4t_style2_txt.setVisibility(View.GONE);
        }

        // An empty text_color leaves the layout's text colour.
        if(!StringCheck.isEmptyString(this.text_color)) {
            helper.in4t_style2_txt.setTextColor(Color.parseColor(this.text_color));
        }

        // Fades the container and all its children.
        helper.in4t_style_bd2.setAlpha(this.alpha);
        // Replaces the container's background on each bind with the rounded drawable, filled only
        // when a colour is set.
        set_background(helper.in4t_style_bd2,this.bg_color,this.radius);

        // A new listener on each bind replaces the one left from the view's previous item.
        helper.itemView.setOnClickListener(new JumpClick(mContext, item.getName(), item.getJump()));
    }

    public static class Holder extends BaseViewHolder {
        @BindView(R.id.in4t_style_bd2)
        FrameLayout in4t_style_bd2;
        @BindView(R.id.in4t_style_2_left)
        View in4t_style_2_left;
        @BindView(R.id.in4t_style_2_right)
        View in4t_style_2_right;
        @BindView(R.id.in4t_style2_img)
        ImageView in4t_style2_img;
        @BindView(R.id.in4t_style2_txt)
        TextView in4t_style2_txt;




        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
