/*
 * Shows InterestsBean items as an icon with a label, styled by the is_vip flag given at
 * construction. The flag never changes, so a change of status needs a new adapter. convert chooses
 * the icon field, the text colour and the background for each recycled Holder. get_vip_item_number
 * counts the items of type "0" in the current data. setTextViewStyle colours the first match of a
 * key inside a text.
 */
package towin.xzs.v2.new_version.vip;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class VipShopCenterAdapter extends BaseMultiItemQuickAdapter<InterestsBean, VipShopCenterAdapter.Holder> {
    private final CallBack callBack;
    private final Context context;
    private final boolean is_vip;

    public interface CallBack {
        void click(InterestsBean bean);
    }


    public VipShopCenterAdapter(Context context, List<InterestsBean> data, boolean is_vip, CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        this.is_vip = is_vip;
        addItemType(0, R.layout.item_new_vip_center_layout);
    }

    public void show_img(Context context, String uri, ImageView img) {
        // An empty uri clears any pending load and the previous image, then returns. No
        // placeholder or error image is set here.
        if (StringCheck.isEmptyString(uri)) {
            Glide.with(context).clear(img);
            img.setImageDrawable(null);
            return;
        }

        // No placeholder or error image is set, so the view stays blank while loading and after a
        // failed load. The memory cache is skipped and only the source data is cached on disk.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(uri).apply(requestOptions).into(img);
    }

    @Override
    protected void convert(Holder holder, InterestsBean item) {


        holder.invc_txt.setText(item.getName());


        // With is_vip set, every item gets its icon_vip image, #783225 text and the first
        // background, whatever its type.
        if (is_vip) {
            show_img(mContext, item.getIcon_vip(), holder.invc_img);
            holder.invc_txt.setTextColor(Color.parseColor("#783225"));
            holder.invc_bd.setBackgroundResource(R.drawable.shape_vip_item_bg1);
        } else {
            show_img(mContext, item.getIcon(), holder.invc_img);
            // Example for the non-VIP case: type "1" gives #858585 text on the second background.
            // Any other type, null included, gets the same #783225 text and first background as
            // the VIP branch.
            if ("1".equals(item.getType())) {
                holder.invc_txt.setTextColor(Color.parseColor("#858585"));
                holder.invc_bd.setBackgroundResource(R.drawable.shape_vip_item_bg2);
            } else {
                holder.invc_txt.setTextColor(Color.parseColor("#783225"));
                holder.invc_bd.setBackgroundResource(R.drawable.shape_vip_item_bg1);

            }
        }

    }


    /**
     * Returns 0 for null or empty data, and otherwise counts only the items whose type equals "0".
     * Type "1", other values and null are not counted. Example: types "0", "1", "0" give 2.
     */
    public int get_vip_item_number() {

        if (getData() == null || getData().size() == 0) return 0;

        int i = 0;
        for (InterestsBean bean : getData()) {
            if ("0".equals(bean.getType()))
                i++;
        }
        return i;
    }


    /**
     * Colours the first match of key in code using a colour resource id. An empty key or a key
     * that is not found sets plain text, and code must not be null.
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


    public static class Holder extends BaseViewHolder {
        @BindView(R.id.invc_img)
        ImageView invc_img;


        @BindView(R.id.invc_txt)
        TextView invc_txt;

        @BindView(R.id.invc_bd)
        LinearLayout invc_bd;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
