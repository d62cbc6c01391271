/*
 * Adapts HomeTopMediaBean entries into fixed-size image cards styled by values passed to the
 * constructor: size, corner radius, alpha, a title switch and two colours, all shared by every
 * card. convert shows the left spacer on the first card and the right one on the last. It resizes
 * the card container once that container has a non-zero measured width, loads a rounded image,
 * paints the bottom title panel and attaches a JumpClick for the item.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.new_version.JumpClick;
import towin.xzs.v2.new_version.bean.HomeTopMediaBean;
import towin.xzs.v2.nj_english.StringCheck;

public class Style1Adapter  extends BaseMultiItemQuickAdapter<HomeTopMediaBean, Style1Adapter.Holder> {
    /**
     * All three are pixels. width and height go into the container's layout params. radius rounds
     * the image and the panel's bottom corners, and also sets the panel padding.
     */
    private final int width,height,radius;
    /**
     * Read as a percentage and divided by 100 at each bind.
     */
    private final float alpha;
    private final boolean show_title,show_des;
    /**
     * A non-empty value goes to Color.parseColor, which throws IllegalArgumentException on a
     * string it cannot parse.
     */
    private final String text_color,bg_color;

    public Style1Adapter(List<HomeTopMediaBean> data,int in_width,int in_height,int in_radius,float in_alpha,boolean in_show_title,boolean in_show_des,String in_text_color,String in_bg_color) {
        super(data);
        this.width = in_width;
        this.height = in_height;
        this.radius = in_radius;
        this.alpha = in_alpha;
        this.show_title = in_show_title;
        this.show_des = in_show_des;
        this.text_color = in_text_color;
        this.bg_color   = in_bg_color;

        // Only item type 0 has a layout here.
        addItemType(0, R.layout.item_new_4_top_style1_ayout);
    }

    /**
     * Rounds all four image corners by radius pixels. An empty url clears the view to the
     * transparent drawable. Only the source data is disk cached, and the memory cache is skipped.
     */
    public void show_round_img(Context mContext, String url, ImageView show_img) {
        if (StringCheck.isEmptyString(url)) {
            Glide.with(mContext).clear(show_img);
            show_img.setImageResource(R.drawable.transeparent);
            return;
        }

        RequestOptions options = new RequestOptions();
        RoundedCorners transformation = new RoundedCorners(radius);

        options.transform(transformation).error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent).fallback(R.drawable.transeparent)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(mContext).load(url).apply(options).into(show_img);
    }

    public void set_background(View view, String bg_color, int radius) {
        GradientDrawable
                background = new GradientDrawable();

        // only the bottom corners are rounded
        float []floats = {0,0,0,0,radius,radius,radius,radius};
        // setCornerRadii reads x/y pairs clockwise from top-left. The zeros therefore cover
        // top-left and top-right, and the radius values cover bottom-right and bottom-left.
        background.setCornerRadii(floats);
        if(!StringCheck.isEmptyString(bg_color)) {
            background.setColor(Color.parseColor(bg_color));
        }
        view.setBackground(background);
    }

    @Override
    protected void convert(final Holder helper, HomeTopMediaBean item) {
        // For example, with three items, position 0 shows only the left spacer, 1 shows neither
        // and 2 shows only the right.
        int position = helper.getAbsoluteAdapterPosition();

        // The first card shows the left spacer and the last card shows the right one. With a
        // single item the first card is also the last, so it shows both spacers.
        if(position==0) {
            helper.in4t_style_1_left.setVisibility(View.VISIBLE);
            helper.in4t_style_1_right.setVisibility(position == getData().size()-1 ? View.VISIBLE : View.GONE);
        }
        else{
            helper.in4t_style_1_left.setVisibility(View.GONE);

            if( position == getData().size()-1 ) {
                helper.in4t_style_1_right.setVisibility(View.VISIBLE);
            }
            else{
                helper.in4t_style_1_right.setVisibility(View.GONE);
            }
        }

        // Callbacks that come before the container has a width are ignored and keep the listener.
        // The first one with a non-zero width removes it and applies the fixed size.
        helper.in4t_style_bd1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(helper.in4t_style_bd1.getMeasuredWidth()==0) {
                    return;
                }

                helper.in4t_style_bd1.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                helper.in4t_style_bd1.getLayoutParams().width = width;
                helper.in4t_style_bd1.getLayoutParams().height = height;
                helper.in4t_style_bd1.requestLayout();
            }
        });

        show_round_img(mContext, item.getUrl(), helper.in4t_style1_img);

        // Padding equals the radius, so a radius of 12 insets the title by 12 px on every side.
        helper.in4t_style1_b_bd.setPadding(this.radius,this.radius,this.radius,this.radius);
        set_background(helper.in4t_style1_b_bd,this.bg_color,this.radius);
        // show_title hides the whole panel, background included, not just the text.
        if(show_title) {
            helper.in4t_style1_b_bd.setVisibility(View.VISIBLE);
        }
        else{
            helper.in4t_style1_b_bd.setVisibility(View.GONE);
        }

        helper.in4t_style1_txt.setText(item.getName());

        // With an empty text_color, the text keeps the colour from the layout.
        if(!StringCheck.isEmptyString(this.text_color)) {
            helper.in4t_style1_txt.setTextColor(Color.parseColor(this.text_color));
        }

        // Fades the whole card container with its children; an alpha of 80 gives 0.8.
        helper.in4t_style_bd1.setAlpha(this.alpha/100);

        // A new listener on each bind replaces the previous one on the recycled view.
        helper.itemView.setOnClickListener(new JumpClick(mContext, item.getName(), item.getJump()));
    }

    public static class Holder extends BaseViewHolder {
        @BindView(R.id.in4t_style_bd1)
        FrameLayout in4t_style_bd1;
        @BindView(R.id.in4t_style_1_left)
        View in4t_style_1_left;
        @BindView(R.id.in4t_style_1_right)
        View in4t_style_1_right;
        @BindView(R.id.in4t_style1_img)
        ImageView in4t_style1_img;
        @BindView(R.id.in4t_style1_b_bd)
        FrameLayout in4t_style1_b_bd;
        @BindView(R.id.in4t_style1_txt)
        TextView in4t_style1_txt;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
