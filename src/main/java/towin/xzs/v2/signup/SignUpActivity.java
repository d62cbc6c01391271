/*
 * A sign-up page, marked deprecated, that requests the user's join page data on create and fills
 * the avatar, ranking, name, school, class, description and text views from it. A "getPayInfo"
 * response is turned into a WeChat PayReq and sent through the application's API. The payment
 * outcome comes back as a non-exported "pay" broadcast: code "0" opens SignUpResultActivity with
 * the text and name, and any other code reports a failure and shows a cancel toast. The sign-up
 * button is made clickable again in end, in error, in the receiver and in each payment failure
 * branch.
 */
package towin.xzs.v2.signup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.BuglyCarhHelper;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.CustomViewPager;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.JoinPageBean;
import towin.xzs.v2.bean.PayInfoResult;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;

@Deprecated
public class SignUpActivity extends BaseActivity implements HttpView {


    @BindView(R.id.answer_top)
    AutoFrameLayout answerTop;
    @BindView(R.id.numText)
    TextView numText;
    @BindView(R.id.headView)
    RoundedImageView headView;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.classText)
    TextView classText;
    @BindView(R.id.schoolText)
    TextView schoolText;
    @BindView(R.id.answerTime)
    TextView answerTime;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.text)
    TextView textText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.timeLayout)
    AutoFrameLayout timeLayout;
    @BindView(R.id.signUpBtn)
    TextView signUpBtn;
    @BindView(R.id.progressbar)
    CircularProgressBar progressbar;
    @BindView(R.id.waitingViewText)
    AutoLinearLayout waitingViewText;
    @BindView(R.id.jazzy_pager)
    public CustomViewPager viewPager;
    @BindView(R.id.waitImg)
    ImageView waitImg;

    private WxPayResultReceiver wxPayResultReceiver;
    private IntentFilter intentFilter;

    private Presenter presenter;
    /**
     * Holds the raw getPayInfo response so that a failed payment report can include it. It stays
     * empty until such a response arrives.
     */
    private String json2up = "";
    /**
     * The join page text forwarded to the result screen after payment. It stays empty if no
     * successful join_page response came in.
     */
    private String text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this, this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("pay");
        wxPayResultReceiver = new WxPayResultReceiver();
        // The receiver is registered here and unregistered in onDestroy, so a payment result is
        // still received while this screen is in the background.
        ContextCompat.registerReceiver(this, wxPayResultReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // The color string is ARGB with alpha ff, so the tint is fully opaque.
        Drawable drawable = tintDrawable(icon.getDrawable(), ColorStateList.valueOf(Color.parseColor("#ffFF7F2D")));
        icon.setImageDrawable(drawable);
        // The response is handled by the join_page case of success, which fills the views.
        joinPage();
    }

    private void joinPage() {
        presenter.join_page();
    }

    private void getPayInfo(String token, String num, String jid) {
        presenter.getPayInfo(token, num, jid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wxPayResultReceiver);
    }

    class WxPayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            // The button is made clickable again whatever the code is, before the branch.
            signUpBtn.setClickable(true);
            // Code "0" leads to the result screen. This activity then finishes, so Back does not
            // return to the sign-up page.
            if (code.equals("0")) {
                Bundle bundle = new Bundle();
                bundle.putString("text", text);
                bundle.putString("name", nameText.getText().toString());
                ActivityUtil.gotoActivity(SignUpActivity.this, SignUpResultActivity.class, bundle);
                finish();
            } else {
                // The failure report carries the code and the saved json2up response before the
                // cancel toast is shown.
                BuglyCarhHelper.crashWxPayFail("支付回调失败",code,json2up);
                ToastUtils.showToast(SignUpActivity.this,"已取消支付");
            }
        }
    }

    @Optional
    @OnClick({R.id.signUpBtn, R.id.backLayout})
    public void OnClick(final View view) {
        // The tapped view is disabled before handling, so a second tap within the 500 ms delay
        // below is ignored.
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.backLayout:
                finish();
                break;
            case R.id.signUpBtn:
                // A tap on the sign-up button only shows this toast.
                ToastUtils.showToast(this, "请输入收件人");
                break;

        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
    }

    public Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // wrap returns a drawable that accepts tinting on older API levels, and setTintList
        // applies the given colors for each state.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    @Override
    public void error(String action, String errStr) {
        signUpBtn.setClickable(true);
    }

    @Override
    public void success(String json, String action) {
        switch (action) {
            case "join_page":
                JoinPageBean joinPageBean = GsonParse.parseJson(json, JoinPageBean.class);
                // Data is read only when parsing produced an object with code 200. Otherwise the
                // views keep their layout text and text stays empty.
                if (joinPageBean != null && 200 == joinPageBean.getCode()) {
                    GlideUtil.displayImage(this, joinPageBean.getData().getAvatar(), headView, R.mipmap.icon_header_defult);
                    // Concatenating with "" passes a String, so a numeric ranking is not taken as
                    // a resource id by setText.
                    numText.setText(joinPageBean.getData().getRanking() + "");
                    nameText.setText(joinPageBean.getData().getName());
                    schoolText.setText(joinPageBean.getData().getSchool());
                    classText.setText(joinPageBean.getData().getClass_text());
                    des.setText(joinPageBean.getData().getJoin_des());
                    textText.setText(joinPageBean.getData().getText());
                    text = joinPageBean.getData().getText();

                }
                break;
            case "getPayInfo":
                // Without the WeChat client there is nothing to send the request to, so only a
                // report, a toast and button re-enabling happen.
                if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
                    BuglyCarhHelper.crashWxPayFail("没安装微信",null,null);
                    Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    signUpBtn.setClickable(true);
                } else {
                    // The response is saved before parsing so that the null-parse report and any
                    // later failed-payment report can both include it.
                    this.json2up = json;
                    PayInfoResult payInfoResult = GsonParse.parseJson(json, PayInfoResult.class);
                    if (payInfoResult==null){
                        BuglyCarhHelper.crashWxPayFail("pay对象为空",null,json);
                        signUpBtn.setClickable(true);
                        return;
                    }
                    PayReq request = new PayReq();
                    request.appId = payInfoResult.getData().getAppid();
                    request.partnerId = payInfoResult.getData().getPartnerid();
                    request.prepayId = payInfoResult.getData().getPrepayid();
                    request.nonceStr = payInfoResult.getData().getNoncestr();
                    // PayReq takes the timestamp as a String, so the parsed value is converted
                    // here.
                    request.timeStamp = String.valueOf(payInfoResult.getData().getTimestamp());
                    // "Sign=WXPay" is the fixed package value that WeChat app payment expects.
                    request.packageValue = "Sign=WXPay";
                    request.sign = payInfoResult.getData().getSign();
                    // The outcome is not returned here; this screen learns it only through the
                    // "pay" broadcast handled by WxPayResultReceiver.
                    MyApplication.getInstance().getApi().sendReq(request);

                }
                break;
        }
    }

    @Override
    public void end(String action) {
        // Every request end re-enables the button, including requests that succeeded.
        signUpBtn.setClickable(true);
    }

}
