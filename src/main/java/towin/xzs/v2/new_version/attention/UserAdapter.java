/*
 * Renders each AttentionBean as a row with avatar, nickname and a follow button, using a single
 * layout registered for item type 0. convert fills a row and attaches two click listeners that
 * report to the CallBack given at construction. The follow listener flips the bean's is_attention
 * in place and redraws the button before calling back, so listeners see the new state. show_img
 * loads images with fixed options, and setTextViewStyle colors a keyword in a text.
 */
package towin.xzs.v2.new_version.attention;

import android.content.Context;
import android.content.res.Resources;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.new_version.bean.AttentionBean;
import towin.xzs.v2.nj_english.StringCheck;

public class UserAdapter extends BaseMultiItemQuickAdapter<AttentionBean, UserAdapter.Holder> {

    private final Context context;
    private final CallBack callBack;

    /**
     * Only beans whose item type is 0 have a layout, because that is the only type registered.
     */
    public UserAdapter(Context context, List<AttentionBean> data, CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        //添加条目布局
        addItemType(0, R.layout.item_new_attention_layout);
    }

    @Override
    protected void convert(final Holder helper, final AttentionBean item) {
        //加载图片
        show_img(context, item.getAvatar(), helper.ina_header);
        helper.ina_name.setText(item.getNickname());
        // A value of 1 shows the gray "已关注" style. Any other value shows the green "关注" style.
        if (item.getIs_attention() == 1) {
            helper.ina_guanzhu.setText("已关注");
            helper.ina_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_gray_bg_r15);
        } else {
            helper.ina_guanzhu.setText("关注");
            helper.ina_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_green_bg_r15);
        }

        helper.ina_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 - x swaps 0 and 1 (1 becomes 0). A value outside those two, such as 2, becomes
                // -1 and is shown as not followed.
                item.setIs_attention(1 - item.getIs_attention());//取反
                if (item.getIs_attention() == 1) {
                    helper.ina_guanzhu.setText("已关注");
                    helper.ina_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_gray_bg_r15);
                } else {
                    helper.ina_guanzhu.setText("关注");
                    helper.ina_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_green_bg_r15);
                }
                //执行回调
                callBack.guanzhu(item, helper.getAbsoluteAdapterPosition());
            }
        });


        // A tap anywhere else on the row reports only the bean, with no position.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.item_click(item);
            }
        });
    }

    /**
     * Colors only the first match. For example, "abcab" with key "ab" colors indices 0 to 2. color
     * is a color resource id, and an empty key leaves the text plain.
     */
    public void setTextViewStyle(TextView tv, String string, String keystring, int color) {
        if (!StringCheck.isEmptyString(keystring)) {
            int firsti = string.indexOf(keystring);
            // 关键字不在文本中时不着色
            if (firsti < 0) {
                tv.setText(string);
                return;
            }
            int lasti = firsti + keystring.length();
            Spannable spannable = new SpannableString(string);
            Resources resources = tv.getContext().getResources();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(resources.getColor(color));
            spannable.setSpan(colorSpan, firsti, lasti, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannable);
        } else {
            tv.setText(string);
        }
    }

    public void show_img(Context context, String img_url, ImageView imageView) {
        // An empty url cancels any pending load and shows the default image.
        if (StringCheck.isEmptyString(img_url)) {
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.mipmap.icon_img_defult);
            return;
        }
        // Center-crops and then rounds the corners by 5 dp. The memory cache is skipped and only
        // the downloaded source data is cached on disk.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),new RoundedCorners(ScreenUtils.dip2px(context, 5)))
                //占位图/错误图
                .error(R.mipmap.icon_img_defult)
                .placeholder(R.mipmap.icon_img_defult)
                .fallback(R.mipmap.icon_img_defult)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(img_url).apply(options).into(imageView);
    }

    /**
     * Implemented by the fragment. guanzhu is called after the bean's state has already been
     * flipped.
     */
    public interface CallBack {
        void item_click(AttentionBean item);
        void guanzhu(AttentionBean item, int absoluteAdapterPosition);
    }


    /**
     * Its view fields are set by ButterKnife.bind in the constructor, once the superclass has
     * stored the row view.
     */
    public static class Holder extends BaseViewHolder {
        @BindView(R.id.ina_header)
        CircleImageView ina_header;
        @BindView(R.id.ina_name)
        TextView ina_name;
        @BindView(R.id.ina_guanzhu)
        TextView ina_guanzhu;

        public Holder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
