/*
 * Shows a list of InterestsBean items, each with an image, a name and a price, and passes the
 * tapped item to a callback supplied by the caller. The constructor registers one row layout under
 * item type 0. convert fills each recycled Holder, whose fields ButterKnife binds when the holder
 * is created, and loads the image through show_img. setTextViewStyle is a separate helper that
 * colours the first match of a key inside a text.
 */
package towin.xzs.v2.new_version.vip;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import towin.xzs.v2.new_version.bean.InterestsBean;
import towin.xzs.v2.nj_english.StringCheck;

public class VipShopAdapter extends BaseMultiItemQuickAdapter<InterestsBean, VipShopAdapter.Holder> {
    private final CallBack callBack;
    private final Context context;

    public interface CallBack {
        void click(InterestsBean bean);
    }


    public VipShopAdapter(Context context, List<InterestsBean> data, CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack=callBack;
        addItemType(0, R.layout.item_new_vip_shop_layout);
    }

    public void show_img(Context context, String uri, ImageView img) {
        // An empty uri is passed to Glide as a null model, so the view shows the default icon.
        if (StringCheck.isEmptyString(uri)) uri = null;

        // The memory cache is skipped and only the source data is kept on disk, so each bind
        // decodes again from the disk copy or the network. The default header icon covers loading,
        // failure and the null model.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.icon_header_defult)
                .placeholder(R.mipmap.icon_header_defult)
                .fallback(R.mipmap.icon_header_defult)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(uri).apply(requestOptions).into(img);
    }

    @Override
    protected void convert(Holder holder, InterestsBean item) {

        show_img(mContext, item.getImage(), holder.invsl_img);


        holder.invsl_txt.setText(item.getName());

        holder.invsl_code.setText(item.getPrice());

        // Listeners are set again on every bind, so a recycled holder always reports the item it
        // shows now. With a null callback, a tap on the button or on the row does nothing.
        holder.invsl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack!=null)
                {
                    callBack.click(item);
                }
            }
        });



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack!=null)
                {
                    callBack.click(item);
                }
            }
        });
    }

    /**
     * Example: code "Price 100" with key "100" colours characters 6 to 8 (span 6 to 9). An empty
     * key, or a key that is not found, sets the plain text. code must not be null because indexOf
     * is called on it, and color is a colour resource id.
     */
    public void setTextViewStyle(TextView textView, String code, String key, int color) {

        if (!StringCheck.isEmptyString(key)) {
            int index = code.indexOf(key);
            if (index == -1) {
                textView.setText(code);
            } else {
                SpannableString builder = new SpannableString(code);
                builder.setSpan(new ForegroundColorSpan(textView.getContext().getResources().getColor(color)), index, index + key.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                textView.setText(builder);
            }
        } else {
            textView.setText(code);
        }

    }


    /**
     * ButterKnife.bind fills the annotated fields from the item view in the constructor, so they
     * are set before convert runs.
     */
    public static class Holder extends BaseViewHolder {
        @BindView(R.id.invsl_img)
        ImageView invsl_img;

        @BindView(R.id.invsl_txt)
        TextView invsl_txt;

        @BindView(R.id.invsl_code)
        TextView invsl_code;

        @BindView(R.id.invsl_click)
        TextView invsl_click;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
