/*
 * Shows a course's price details and runs a two-step WeChat payment for it. Tapping payBtn
 * disables it and asks the presenter to create an order. The courseMakeOrder response passes its
 * order id to coursePay, and the coursePay response becomes a PayReq sent to the WeChat API held
 * by MyApplication. The outcome arrives later as a "pay" broadcast handled by WxPayResultReceiver,
 * which finishes the activity on code "0". payBtn is turned back on by the failure branches, by
 * end and error, and by every broadcast, so it guards against submitting twice while a request is
 * pending.
 */
package towin.xzs.v2.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.BuglyCarhHelper;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CourseMakeOrderBean;
import towin.xzs.v2.bean.CoursePayBen;
import towin.xzs.v2.bean.PayInfoResult;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;

public class PayActivity extends BaseActivity implements HttpView {
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.contentText)
    TextView contentText;
    @BindView(R.id.oldPriceText)
    TextView oldPriceText;
    @BindView(R.id.price)
    TextView priceText;
    @BindView(R.id.original_price)
    TextView original_priceText;
    @BindView(R.id.defaultHead)
    RoundedImageView defaultHead;
    @BindView(R.id.payBtn)
    TextView payBtn;
    /**
     * Created with this activity as both context and HttpView, so every response comes back
     * through success, end or error.
     */
    private Presenter presenter;
    /**
     * Overwritten from the intent in onCreate; it becomes null if the extra is absent, and is
     * passed as-is to courseMakeOrder.
     */
    private String course_id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);

        // The receiver is registered in onCreate, before any payment can start.
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, and the matching unregister
        // happens in onDestroy.
        intentFilter = new IntentFilter();
        intentFilter.addAction("pay");
        wxPayResultReceiver = new WxPayResultReceiver();
        ContextCompat.registerReceiver(this, wxPayResultReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        presenter = new PresenterImpl(this, this);

        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        String price = getIntent().getStringExtra("price");
        String original_price = getIntent().getStringExtra("original_price");
        String cover = getIntent().getStringExtra("cover");
        course_id = getIntent().getStringExtra("course_id");

        GlideUtil.displayImage(this,cover,defaultHead, R.mipmap.icon_img_defult);
        titleText.setText(title);
        // content is expected as lessons@learners, so "12@300" gives 12 lessons and 300 learners.
        // The indexOf check guarantees that index 1 exists, and the -1 limit keeps an empty
        // trailing part, so "12@" still yields an empty learner count.
        if(!StringCheck.isEmptyString(content) && -1 != content.indexOf("@")){
            String lessons = content.split("@", -1)[0];
            String learners = content.split("@", -1)[1];
            contentText.setText(lessons+"节课 | "+learners+"人已学");
        }else {
            contentText.setText("");
        }

        // original_price fills two views, oldPriceText and original_priceText.
        oldPriceText.setText(original_price);
        priceText.setText(price);
        original_priceText.setText(original_price);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(wxPayResultReceiver);
        super.onDestroy();
    }

    @OnClick({R.id.tab_detail,R.id.tab_book,R.id.backFram,R.id.collLayout,R.id.twLayout,R.id.payBtn})
    @Optional
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.backFram:
                finish();
                break;
            case R.id.payBtn:
                // Disabled before the order request so repeated taps can't create several orders.
                payBtn.setClickable(false);
                makeOrder();
                break;
            default:
                break;
        }
    }
    /**
     * 服务器返回成功
     * @param json2up
     * @param tag
     */
    @Override
    public void success(String json2up, String tag) {
        switch (tag){
            case "courseMakeOrder":
                // With code 200 and data present, the order id goes straight into the payment
                // request; a non-200 code re-enables the button.
                CourseMakeOrderBean orderBean = GsonParse.parseJson(json2up,CourseMakeOrderBean.class);
                if (200 == orderBean.getCode()) {
                    CourseMakeOrderBean.DataBean data = orderBean.getData();
                    if(data != null){
                        pay(data.getOrder_id());
                    }
                } else {
                    payBtn.setClickable(true);
                }
                break;
            case "coursePay":
                // Kept so the raw payment response can be attached to the failure report if the
                // WeChat result is not success.
                json2upCoursePay = json2up;
                CoursePayBen coursePayBen = GsonParse.parseJson(json2up,CoursePayBen.class);
                if (200 == coursePayBen.getCode()) {
                    if(coursePayBen.getData() != null){
                        // Without the WeChat app the payment can't be launched: a report is
                        // logged, the user is told, and the button is re-enabled.
                        if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
                            BuglyCarhHelper.crashWxPayFail("没安装微信",null,null);
                            Toast.makeText(PayActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                            payBtn.setClickable(true);
                        } else {
                            // The same JSON is parsed again as PayInfoResult to read the signing
                            // fields; CoursePayBen was used only for the code and null checks.
                            PayInfoResult infoResult = GsonParse.parseJson(json2up,PayInfoResult.class);
                            PayReq request = new PayReq();
                            request.appId = infoResult.getData().getAppid();
                            request.partnerId = infoResult.getData().getPartnerid();
                            request.prepayId = infoResult.getData().getPrepayid();
                            request.nonceStr = infoResult.getData().getNoncestr();
                            // PayReq takes the timestamp as a String, so the server's numeric
                            // value is converted.
                            request.timeStamp = String.valueOf(infoResult.getData().getTimestamp());
                            // A fixed package value; every other field of the request comes from
                            // the server response.
                            request.packageValue = "Sign=WXPay";
                            request.sign = infoResult.getData().getSign();
                            MyApplication.getInstance().getApi().sendReq(request);//拉起微信支付
                        }
                    } else {
                        BuglyCarhHelper.crashWxPayFail("pay对象为空",null,json2up);
                    }
                } else {
                    payBtn.setClickable(true);
                    BuglyCarhHelper.crashWxPayFail("返回数据失败",null,json2up);
                    Toast.makeText(PayActivity.this, "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Re-enables the button whenever the presenter reports a request as ended, for either tag.
     */
    @Override
    public void end(String tag) {
        payBtn.setClickable(true);
    }

    /**
     * Any request error, for either tag, lets the user try again by tapping.
     */
    @Override
    public void error(String tag, String msg) {
        payBtn.setClickable(true);
    }

    /**
     * 课程下单
     */
    private void makeOrder(){
        // First payment step; its reply comes back to success under the courseMakeOrder tag.
        presenter.courseMakeOrder(course_id);
    }
    /**
     * 课程付款
     */
    private void pay(String order_id){
        // Second step, reached only after a 200 order response with data; its reply comes back
        // under the coursePay tag.
        presenter.coursePay(order_id);
    }
    /**
     * 微信相关
     */
    private WxPayResultReceiver wxPayResultReceiver;
    private IntentFilter intentFilter;
    /**
     * Empty until a coursePay response arrives; a failed payment result reports whatever it holds
     * at that point.
     */
    private String json2upCoursePay = "";
    /**
     * Inner class, so it can reach payBtn and finish the activity directly. It re-enables the
     * button on every broadcast. A code extra of "0" means success; any other value, including a
     * missing one, is reported and shown as a cancel.
     */
    class WxPayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String resultCode = intent.getStringExtra("code");
            payBtn.setClickable(true);
            if ("0".equals(resultCode)) {
                ToastUtils.showToast(PayActivity.this,"支付成功");
                finish();
            }else {
                BuglyCarhHelper.crashWxPayFail("支付回调失败",resultCode,json2upCoursePay);
                ToastUtils.showToast(PayActivity.this,"已取消支付");
            }
        }
    }

}
