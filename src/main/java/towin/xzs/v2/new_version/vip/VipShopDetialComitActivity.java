/*
 * Confirms the exchange of one detailed item. start opens this screen for a result with
 * REQUEST_CODE. onCreate reads the item, builds the presenter, wires the clicks and fills in the
 * image, name and price. The user picks an address on the address list screen, and its result
 * fills the three address text views. comit reads those views back, requires all three to be
 * non-empty and asks for confirmation before sending the exchange request. A 200 response sets
 * RESULT_OK and finishes, which check_result lets the caller detect; any other outcome shows a
 * toast and keeps the screen open.
 */
package towin.xzs.v2.new_version.vip;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.address.AddressListActivity;
import towin.xzs.v2.address.bean.AddressBean;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.ShopeDetialBean;
import towin.xzs.v2.nj_english.StringCheck;

public class VipShopDetialComitActivity extends BaseFragmentActivity {

    /**
     * start and check_result share this code, so a caller's onActivityResult can tell this
     * screen's result apart from others.
     */
    public static final int REQUEST_CODE = 8011;
    @BindView(R.id.anvs_back_img)
    ImageView anvs_back_img;
    @BindView(R.id.anvsd_comit_bd)
    FrameLayout anvsd_comit_bd;
    @BindView(R.id.anvsd_comit)
    TextView anvsd_comit;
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
    @BindView(R.id.anvsdc_ad_select)
    TextView anvsdc_ad_select;


    public static void start(Activity activity, ShopeDetialBean bean){
        Intent intent = new Intent(activity,VipShopDetialComitActivity.class);
        intent.putExtra("bean",bean);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent,REQUEST_CODE);
    }

    private ShopeDetialBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_vip_shop_detial_comit);

        ButterKnife.bind(this);
        bean = (ShopeDetialBean)getIntent().getSerializableExtra("bean");
        // The presenter is built before set_info attaches the click handler, because that
        // handler's confirm button calls it.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                if(Constants.FROM.VIP_EXCHANGE_INTEGRAL_GOODS.equals(from)){
                    get_result(result);
                }
            }

            @Override
            public void error(String from, String result) {
                if(Constants.FROM.VIP_EXCHANGE_INTEGRAL_GOODS.equals(from)){
                    // An error is passed on as null, so get_result shows the generic retry toast.
                    get_result(null);
                }
            }

            @Override
            public void end(String from) {
            }
        }, this);
        initView();
        set_info(bean);
    }

    /**
     * An empty body gives the generic retry toast. A parsed code other than 200 shows the server
     * message if there is one, else the generic toast. Code 200 shows the server message if
     * present, then sets RESULT_OK and finishes.
     */
    private void get_result(String result){
        if(StringCheck.isEmptyString(result)){
            ToastUtils.showToast(this,"兑换失败请重试");
        }else{
            Result r = GsonParse.parseJson(result,Result.class);
            if(r == null || r.getCode()!=200){
                if(r!=null&&!StringCheck.isEmptyString(r.getMsg())){
                    ToastUtils.showToast(this,r.getMsg());
                }else{
                    ToastUtils.showToast(this,"兑换失败请重试");
                }
            }else{
                if(!StringCheck.isEmptyString(r.getMsg())){
                    ToastUtils.showToast(this,r.getMsg());
                }
                // The result has to be set before finish so that the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private Presenter presenter;
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void set_info(ShopeDetialBean data){
        show_img(this,data.getImage(),anvsdc_img);
        anvsdc_name.setText(data.getName());
        anvsdc_price.setText(data.getPrice()+"果子");

        anvsd_comit.setOnClickListener(v->comit(data));
        anvsd_comit_bd.setVisibility(View.VISIBLE);
    }

    private void comit(ShopeDetialBean data){
        // Only these text views hold the chosen address, because onActivityResult writes it
        // straight into them. The values are trimmed before the empty check.
        String name = anvsdc_ad_name.getText().toString().trim();
        String phone = anvsdc_ad_phone.getText().toString().trim();
        String str = anvsdc_ad_str.getText().toString().trim();
        if(StringCheck.isEmptyString(name)||StringCheck.isEmptyString(phone)||StringCheck.isEmptyString(str)){
            ToastUtils.showToast(VipShopDetialComitActivity.this,"请选择收货地址");
        }else{
            // Any earlier dialog is dismissed first, so repeated taps leave only one dialog open.
            // onDestroy dismisses the last one too.
            if(s_dialog!=null)s_dialog.dismiss();
            s_dialog  = new AlertDialog.Builder(this)
                    .setMessage("确认兑换商品？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // name, phone and str are the values captured when the button was
                            // tapped; they are not read again at confirm time.
                            presenter.vip_exchange_integral_goods(data.getId(),name,phone,str);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }


    }

    AlertDialog s_dialog;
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

        anvsdc_ad_select.setOnClickListener(v->AddressListActivity.start4Select(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(s_dialog!=null)s_dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful selection from the address list updates the fields, after which the
        // select label switches to its change-address text.
        if(AddressListActivity.checkResult(requestCode,resultCode,data)){
            AddressBean addressBean = AddressListActivity.getAddress(data);

            anvsdc_ad_name.setText(addressBean.getName());
            anvsdc_ad_phone.setText(addressBean.getPhone());
            anvsdc_ad_str.setText(addressBean.getAllAddress());
            anvsdc_ad_select.setText("修改地址");



        }
    }
    /**
     * Lets the launching activity recognise a successful exchange in its own onActivityResult, for
     * example by matching request code 8011 together with RESULT_OK.
     */
    public static boolean check_result(int requestCode , int resultCode){
        return requestCode == VipShopDetialComitActivity.REQUEST_CODE && resultCode == RESULT_OK;
    }
}
