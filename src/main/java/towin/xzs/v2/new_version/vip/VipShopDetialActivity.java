/*
 * Shows one exchangeable item and decides whether the user may go on to redeem it. start passes
 * the list item, the user's point balance and two flags as extras. initView records the submit
 * button's look as defined in the layout. Each onResume requests the item detail by its integral
 * goods id, and set_info draws the parsed response. It either disables the button with a reason or
 * restores the recorded look and wires the button to comit. comit repeats the same checks before
 * opening the confirmation screen for a result, and onActivityResult closes this screen once that
 * exchange succeeds.
 */
package towin.xzs.v2.new_version.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.bean.InterestsBean;
import towin.xzs.v2.new_version.bean.ShopeDetialBean;
import towin.xzs.v2.new_version.bean.result.ShopeDetialResult;
import towin.xzs.v2.nj_english.StringCheck;

public class VipShopDetialActivity extends BaseFragmentActivity {

    @BindView(R.id.anvs_back_img)
    ImageView anvs_back_img;
    @BindView(R.id.anvsd_img)
    ImageView anvsd_img;
    @BindView(R.id.anvsd_name)
    TextView anvsd_name;
    @BindView(R.id.anvsd_code)
    TextView anvsd_code;
    @BindView(R.id.anvsd_number)
    TextView anvsd_number;
    @BindView(R.id.anvsd_web)
    WebView anvsd_web;
    @BindView(R.id.anvsd_comit_bd)
    FrameLayout anvsd_comit_bd;
    @BindView(R.id.anvsd_comit)
    TextView anvsd_comit;


    /**
     * my_jifen is the balance that gets compared with the item price. isvip_goood together with a
     * false isvip blocks the exchange.
     */
    public static void start(Activity activity,InterestsBean bean,long my_jifen,boolean isvip,boolean isvip_goood){
        Intent intent = new Intent(activity,VipShopDetialActivity.class);
        intent.putExtra("bean",bean);
        intent.putExtra("my_jifen",my_jifen);
        intent.putExtra("isvip",isvip);
        intent.putExtra("isvip_goood",isvip_goood);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    private InterestsBean bean;
    private long my_jifen;
    private boolean isvip;
    private boolean isvip_goood;
    /**
     * These hold the submit button's original text, colour and background. initView captures them
     * before set_info can overwrite them, so that the enabled branch can put them back.
     */
    private CharSequence comit_text;
    private ColorStateList comit_color;
    private Drawable comit_bg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_vip_shop_detial);

        ButterKnife.bind(this);
        bean = (InterestsBean)getIntent().getSerializableExtra("bean");
        // Missing extras fall back to a balance of zero and to false for both flags.
        my_jifen = getIntent().getLongExtra("my_jifen",0L);
        isvip = getIntent().getBooleanExtra("isvip",false);
        isvip_goood = getIntent().getBooleanExtra("isvip_goood",false);
        initView();
    }

    private Presenter presenter;
    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is built once and kept across resumes. The detail request below still runs
        // on every resume, so coming back to this screen redraws stock and button state.
        if(presenter==null){
            presenter = new PresenterImpl(new HttpView() {
                @Override
                public void success(String result, String from) {
                    // Only responses tagged with the detail request's from key are handled. An
                    // error for that request leaves the screen as it was last drawn.
                    if(Constants.FROM.VIP_INTEGRAL_GOODS_DETAIL.equals(from)){
                        set_info_2_view(result);
                    }
                }

                @Override
                public void error(String from, String result) {
                    if(Constants.FROM.VIP_INTEGRAL_GOODS_DETAIL.equals(from)){
                    }
                }

                @Override
                public void end(String from) {
                }
            }, this);
        }

        presenter.vip_integral_goods_detail(bean.getIntegral_goods_id());

    }

    private void set_info_2_view(String result){
        // An empty body, a null parse result, a code other than 200 or missing data each leave the
        // views unchanged.
        if(StringCheck.isEmptyString(result)){
            return;
        }
        ShopeDetialResult shopeDetialResult = GsonParse.parseJson(result,ShopeDetialResult.class);
        if(shopeDetialResult!=null&&shopeDetialResult.getCode()==200){
            if(shopeDetialResult.getData() != null ){
                set_info(shopeDetialResult.getData());
            }
        }

    }

    private void set_info(ShopeDetialBean data){
        show_img(this,data.getImage(),anvsd_img);
        anvsd_name.setText(data.getName());
        anvsd_code.setText(String.valueOf(data.getPrice()));
        anvsd_number.setText("剩余"+data.getStock()+"个");
        anvsd_web.getSettings().setDefaultTextEncodingName("utf-8");
        String html = data.getDetail();
        // An empty detail hides the web view. Otherwise the HTML is loaded as inline UTF-8 data
        // with a null base URL.
        if(StringCheck.isEmptyString(html)){
            anvsd_web.setVisibility(View.GONE);
        }else{
            anvsd_web.setVisibility(View.VISIBLE);
            anvsd_web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }

        // The checks run in a fixed order and the first match wins: a VIP-only item for a non-VIP
        // user, then stock below 1, then a balance below the price. For example, an item that is
        // not VIP-only, with stock 0, balance 50 and price 100, shows the sold-out text rather
        // than the insufficient-balance text.
        if(isvip_goood && !isvip){
            anvsd_comit.setText("VIP专享");
            anvsd_comit.setTextColor(getResources().getColor(R.color.white));
            anvsd_comit.setEnabled(false);
            anvsd_comit.setBackgroundResource(R.drawable.shape_gary_dark_bg_r25);

        }else if(data.getStock()<1){
            anvsd_comit.setText("商品已被兑换光了");
            anvsd_comit.setTextColor(getResources().getColor(R.color.white));
            anvsd_comit.setEnabled(false);
            anvsd_comit.setBackgroundResource(R.drawable.shape_gary_dark_bg_r25);
        }else if(my_jifen<data.getPrice()) {
            anvsd_comit.setText("果子不足");
            anvsd_comit.setTextColor(getResources().getColor(R.color.white));
            anvsd_comit.setEnabled(false);
            anvsd_comit.setBackgroundResource(R.drawable.shape_gary_dark_bg_r25);
        }else{
            // Only this branch restores the saved look, enables the button, attaches the click
            // handler and makes the container anvsd_comit_bd visible.
            anvsd_comit.setText(comit_text);
            anvsd_comit.setTextColor(comit_color);
            anvsd_comit.setEnabled(true);
            anvsd_comit.setBackground(comit_bg);
            anvsd_comit.setOnClickListener(v->comit(data));
            anvsd_comit_bd.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Repeats set_info's three checks in the same order, showing a toast instead of a disabled
     * button. It passes the detailed item from the response, not the list bean, to the
     * confirmation screen.
     */
    private void comit(ShopeDetialBean bean){
        if(isvip_goood && !isvip){
            ToastUtils.showToast(this, "无法兑换VIP专享商品");
            return;
        }
        if(bean.getStock()<1){
            ToastUtils.showToast(this, "商品已被兑换完了");
            return;
        }

        if(my_jifen < bean.getPrice()){
            ToastUtils.showToast(this, "果子不足");
            return;
        }
        VipShopDetialComitActivity.start(this,bean);


    }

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

        // This has to run before set_info, because its blocked branches overwrite these same
        // properties. onCreate calls initView before onResume issues the request, so the order
        // holds.
        comit_text = anvsd_comit.getText();
        comit_color = anvsd_comit.getTextColors();
        comit_bg = anvsd_comit.getBackground();
        anvs_back_img.setOnClickListener(v -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the confirmation screen means the exchange went through, so this detail
        // screen closes as well.
        if(VipShopDetialComitActivity.check_result(requestCode,resultCode)){
            finish();
        }
    }
}
