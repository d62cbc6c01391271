/*
 * Shows one exchange record that already exists, using only the InterestsBean passed in the "bean"
 * extra; no network call is made. start packs the bean into the intent. onCreate binds the views
 * with ButterKnife before it reads that extra. initView then fills the product image, name, price,
 * recipient address and shipping line from the bean.
 */
package towin.xzs.v2.new_version.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import towin.xzs.v2.R;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.new_version.bean.InterestsBean;
import towin.xzs.v2.nj_english.StringCheck;

public class VipShopComitRecordDetialActivity extends BaseFragmentActivity {

    @BindView(R.id.anvs_back_img)
    ImageView anvs_back_img;
    @BindView(R.id.anvsdc_img)
    ImageView anvsdc_img;
    @BindView(R.id.anvsdc_name)
    TextView anvsdc_name;
    @BindView(R.id.anvsdc_price)
    TextView anvsdc_price;
    @BindView(R.id.anvsdc_ad_name)
    TextView anvsdc_ad_name;
    @BindView(R.id.anvsdc_ad_phone)
    TextView anvsdc_ad_phone;
    @BindView(R.id.anvsdc_ad_str)
    TextView anvsdc_ad_str;
    @BindView(R.id.anvsdc_ad_number)
    TextView anvsdc_ad_number;


    /**
     * Serializes the record into the "bean" extra. If an instance of this screen is already in the
     * task, CLEAR_TOP removes the activities above it and SINGLE_TOP hands the intent to that
     * instance instead of creating a new one.
     */
    public static void start(Activity activity, InterestsBean bean){
        Intent intent = new Intent(activity,VipShopComitRecordDetialActivity.class);
        intent.putExtra("bean",bean);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    InterestsBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_vip_shop_record_detial);

        // Binding has to happen before initView, because initView dereferences every one of the
        // eight bound view fields.
        ButterKnife.bind(this);
        bean = (InterestsBean)getIntent().getSerializableExtra("bean");
        initView();
    }

    /**
     * Returns early on an empty url, so the view keeps whatever it already shows. Otherwise Glide
     * shows a transparent drawable while loading, on error and for a null model, and caches only
     * the fetched source data on disk, never in memory.
     */
    public void show_img(Context context, String url, ImageView im_content ){
        if(StringCheck.isEmptyString(url))return;
        RequestOptions options = new RequestOptions()
                .error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(im_content);
    }

    private void initView(){
        anvs_back_img.setOnClickListener(v -> finish());
        show_img(this,bean.getImage(),anvsdc_img);
        anvsdc_name.setText(bean.getName());
        // The price is followed directly by the unit suffix, so a price of 120 is shown as
        // "120果子".
        anvsdc_price.setText(bean.getPrice()+"果子");

        anvsdc_ad_name.setText(bean.getAddress_name());
        anvsdc_ad_phone.setText(bean.getAddress_phone());
        anvsdc_ad_str.setText(bean.getAddress_detail());
        // The tracking line needs both the courier and the number. If either is empty, a
        // placeholder text replaces the whole line; otherwise courier "X" and number "123" are
        // shown as "X 123".
        if(StringCheck.isEmptyString(bean.getExpress_com())||StringCheck.isEmptyString(bean.getExpress_number())){
            anvsdc_ad_number.setText("暂无");
        }else{
            anvsdc_ad_number.setText(bean.getExpress_com()+" "+bean.getExpress_number());
        }

    }

}
