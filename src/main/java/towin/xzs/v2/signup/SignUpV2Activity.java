/*
 * Shows a sign-up and payment screen for advancing to a contest stage, then hands payment to the
 * WeChat SDK and waits for its result. On creation it asks the presenter for the enrollment page,
 * and the "enroll_page" response fills the views, sets inputAddress and keeps price_list. Tapping
 * the sign-up button checks the address when one is required and picks a price item, either
 * directly or through PaySelectDialog, before getPayInfo requests an order. The "getPayInfoV2"
 * response is turned into a PayReq, and the outcome comes back as a "pay" broadcast to
 * WxPayResultReceiver. A success code opens SignUpV2ResultActivity with request 5501, and when
 * that returns RESULT_OK this screen finishes with RESULT_OK too.
 */
package towin.xzs.v2.signup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.BuglyCarhHelper;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.SoftKeyBoardListener;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.CustomViewPager;
import towin.xzs.v2.address.AddressListActivity;
import towin.xzs.v2.address.bean.AddressBean;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.JoinPageV2Bean;
import towin.xzs.v2.bean.PayInfoResult;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.signup.bean.PayItemBean;
import towin.xzs.v2.signup.dialog.PayLoadingDialog;
import towin.xzs.v2.signup.dialog.PaySelectDialog;

/**
 * Implements HttpView, so the presenter reports each request through error, success and end, with
 * the type string ("enroll_page" or "getPayInfoV2") telling the callbacks apart.
 */
public class SignUpV2Activity extends BaseActivity implements HttpView {

    @BindView(R.id.headView)
    RoundedImageView headView;

    @BindView(R.id.addressLayout)
    AutoLinearLayout addressLayout;

    @BindView(R.id.answerTime)
    TextView answerTime;

    @BindView(R.id.classText)
    TextView classText;

    @BindView(R.id.des)
    TextView des;

    @BindView(R.id.jazzy_pager)
    public CustomViewPager viewPager;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.numText)
    TextView numText;

    @BindView(R.id.nameText)
    TextView nameText;

    @BindView(R.id.progressbar)
    CircularProgressBar progressbar;

    @BindView(R.id.schoolText)
    TextView schoolText;

    @BindView(R.id.signUpBtn)
    TextView signUpBtn;

    @BindView(R.id.text)
    TextView textText;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.titleSHow)
    TextView titleSHow;

    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.timeLayout)
    AutoFrameLayout timeLayout;

    @BindView(R.id.waitImg)
    ImageView waitImg;

    @BindView(R.id.waitingViewText)
    AutoLinearLayout waitingViewText;


    @BindView(R.id.answer_top)
    AutoFrameLayout answerTop;

    @BindView(R.id.asbg_all)
    AutoFrameLayout asbg_all;
    @BindView(R.id.asbg_btn)
    AutoLinearLayout asbg_btn;
    @BindView(R.id.asbg_img)
    ImageView asbg_img;

    @BindView(R.id.sn_ad_select)
    AutoRelativeLayout sn_ad_select;
    @BindView(R.id.sn_ad_show)
    AutoRelativeLayout sn_ad_show;
    @BindView(R.id.sn_ad_title)
    TextView sn_ad_title;
    @BindView(R.id.sn_ad_address)
    TextView sn_ad_address;
    @BindView(R.id.su_scroll)
    ScrollView su_scroll;

    /**
     * Read from the launching intent; "1" switches the screen to the orange theme, and the value
     * is passed on to the result screen after a successful payment.
     */
    private String match_type;
    /**
     * These four address fields are set only in setAreByResult, so they stay null until the user
     * has picked an address in AddressListActivity.
     */
    String nameStr;
    String phoneStr;
    String areaStr;
    String addressStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);

        match_type = getIntent().getStringExtra("match_type");

        studentID = getIntent().getStringExtra("studentID");
        // The presenter must exist before joinPage runs, because joinPage returns without sending
        // any request while presenter is null.
        presenter = new PresenterImpl(this, this);

        intentFilter = new IntentFilter();
        intentFilter.addAction("pay");
        wxPayResultReceiver = new WxPayResultReceiver();
        // Registered as not exported, so only broadcasts from this app reach the receiver;
        // onDestroy unregisters this same instance.
        ContextCompat.registerReceiver(this, wxPayResultReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        joinPage();

        sn_ad_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressListActivity.start4Select(SignUpV2Activity.this);
            }
        });
        SoftKeyBoardListener.setListener(SignUpV2Activity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Only scrolls when the address section is shown, and then brings its top edge
                // into view with a 10 pixel margin above it.
                if (addressLayout.getVisibility() != View.VISIBLE)return;
                int top = addressLayout.getTop();
                su_scroll.smoothScrollTo(0,top-10);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });

        ///////下面是根据不同比赛类型切换页面显示///////////
        icon.setImageResource(R.mipmap.ed_tag_green);
        // Any match_type other than "1", null included, keeps the green tag set on the line above
        // and the layout's default colours.
        if ("1".equals(match_type)) {
            asbg_img.setImageResource(R.mipmap.en_baoming_bg);
            asbg_all.setBackgroundColor(getResources().getColor(R.color.en_bg_color));
            asbg_btn.setBackgroundColor(getResources().getColor(R.color.en_bg_color));
            signUpBtn.setBackgroundResource(R.drawable.mym_bt_bg);
            view1.setBackgroundResource(R.drawable.corners_remark_orange);
            view2.setBackgroundResource(R.drawable.corners_remark_orange);
            icon.setImageResource(R.mipmap.ed_tag3);
        }
    }

    private Presenter presenter;

    /**
     * Sends the enrollment page request; the answer arrives in success or error under the type
     * "enroll_page".
     */
    private void joinPage() {
        if (presenter == null) return;
        presenter.enroll_page(studentID);
    }

    PayLoadingDialog loadingDialog;

    /**
     * Reuses a loading dialog that is already showing instead of stacking a second one.
     */
    public void show_pay_loading() {
        if (loadingDialog != null && loadingDialog.isShowing()) return;
        loadingDialog = new PayLoadingDialog(this);
        loadingDialog.show();
    }

    public void dismiss_loading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Makes sure a loading dialog is visible, creating one if needed, and then switches it to its
     * message state through show_msg.
     */
    public void show_loading_net_error() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new PayLoadingDialog(this);
            loadingDialog.show();
        }
        loadingDialog.show_msg();
    }


    /**
     * Holds finals_explain from the enrollment page and is forwarded as the "text" extra to the
     * result screen.
     */
    private String text = "";
    private String studentID = "";
    /**
     * Starts at "1", so an address is required until the enrollment page answers with "0".
     */
    private String inputAddress = "1";
    ///////////////////////////////////////////////
    //支付相关//////////////////////////////////////
    //////////////////////////////////////////////
    private List<PayItemBean> price_list;

    /**
     * 发送信息去获取对应的订单编号
     * 成功后弹出微信支付页面
     */
    private void getPayInfo(String address, String name, String phone, String id) {
        //没有注册到微信
        if (MyApplication.getInstance() == null
                || MyApplication.getInstance().getApi() == null) {
            new Throwable("支付_1_api对象为空");
            return;
        }
        //没有安装微信
        if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
            new Throwable("支付_2_没有安装微信");
            show_no_wx_dialog();
            return;
        }
        // Disabled so that repeated taps cannot start a second order; error, success, end and the
        // payment receiver all enable it again.
        signUpBtn.setClickable(false);
        if (presenter == null)
            presenter = new PresenterImpl(this, this);
        show_pay_loading();
        // An empty id is sent when the enrollment page gave no price list.
        presenter.getPayInfoV2(studentID, address, name, phone, id);
    }

    AlertDialog toast_dialog;
    AlertDialog error_dialog;

    private void show_no_wx_dialog() {
        // Dismisses any earlier instance first, so at most one of these dialogs is on screen.
        if (toast_dialog != null) toast_dialog.dismiss();
        toast_dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.no_wx))
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Works like show_no_wx_dialog but shows the given text, and it is used for server messages
     * about payment.
     */
    private void show_string_dialog(String msg) {
        if (error_dialog != null) error_dialog.dismiss();
        error_dialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Used only to finish the screen 1.5 seconds after the enrollment page request fails.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            SignUpV2Activity.this.finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps finish from running after the activity is gone.
        if (handler != null)
            handler.removeCallbacks(runnable);
        if (toast_dialog != null && toast_dialog.isShowing())
            toast_dialog.dismiss();
        if (error_dialog != null && error_dialog.isShowing())
            error_dialog.dismiss();
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (pay_dialog != null && pay_dialog.isShowing())
            pay_dialog.dismiss();
        // Clears the keyboard listener, so the callbacks no longer touch this activity's views.
        SoftKeyBoardListener.setListener(SignUpV2Activity.this, null);
        unregisterReceiver(wxPayResultReceiver);
    }

    @OnClick({R.id.backLayout, R.id.signUpBtn})
    @Optional
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                finish();
                break;
            case R.id.signUpBtn:
                // When inputAddress is "0" no address is needed and empty strings are sent for
                // address, name and phone.
                if ("0".equals(inputAddress)) {
                    if (price_list == null) {
                        getPayInfo("", "", "", "");
                    } else if (price_list.size() == 1) {
                        getPayInfo("", "", "", price_list.get(0).getId());
                    } else {
                        show_pay_dialog(price_list, true);
                    }
                } else {
                    // Each address field must be filled in before ordering; areaStr goes through
                    // StringCheck.isEmptyString, while the others are compared with "".
                    if ("".equals(nameStr)) {
                        ToastUtils.showToast(this, "请选择一个地址");
                        return;
                    }
                    if ("".equals(phoneStr)) {
                        ToastUtils.showToast(this, "请选择一个地址");
                        return;
                    }
                    if (StringCheck.isEmptyString(areaStr)) {
                        ToastUtils.showToast(this, "请选择一个地址");
                        return;
                    }
                    if ("".equals(addressStr)) {
                        ToastUtils.showToast(this, "请选择一个地址");
                        return;
                    }
                    // Picks the price item: with no list the id is empty, with one item its id is
                    // used without asking, and with two or more the selection dialog opens.
                    if (price_list == null) {
                        getPayInfo(areaStr + addressStr, nameStr, phoneStr, "");
                    } else if (price_list.size() == 1) {
                        getPayInfo(areaStr + addressStr, nameStr, phoneStr, price_list.get(0).getId());
                    } else {
                        show_pay_dialog(price_list, false);
                    }
                }
                break;
        }
    }

    PaySelectDialog pay_dialog;

    /**
     * no_address mirrors inputAddress being "0", and the callback's string is the chosen item's
     * id, passed on as the last argument of getPayInfo.
     */
    private void show_pay_dialog(List<PayItemBean> price_list, boolean no_address) {
        if (pay_dialog != null && pay_dialog.isShowing())
            pay_dialog.dismiss();

        pay_dialog = new PaySelectDialog(this, price_list, new PaySelectDialog.CallBack() {
            @Override
            public void comit(String string) {
                LogerUtil.e("string:" + string);
                if (no_address) {
                    getPayInfo("", "", "", string);
                } else {
                    getPayInfo(areaStr + addressStr, nameStr, phoneStr, string);
                }
            }
        });
        pay_dialog.show();
    }

    /**
     * Wraps the drawable through DrawableCompat so the tint list also applies on older platform
     * versions, and returns the wrapped drawable.
     */
    public Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    @Override
    public void error(String type, String msg) {
        LogerUtil.e("--getPayInfoV2---error-----:" + msg);
        // For payment errors the button is enabled again; an empty message, "net_error", "failure"
        // or "cancel" all show the loading dialog's message state, and any other text closes it
        // and shows that text in a dialog.
        if ("getPayInfoV2".equals(type)) {
            signUpBtn.setClickable(true);
            if (StringCheck.isEmptyString(msg) || "net_error".equals(msg) || "failure".equals(msg)) {
                new Throwable("支付_3_接口网络错误");
                LogerUtil.e("show_loading_net_error");
                show_loading_net_error();
            } else if ("cancel".equals(msg)) {
                show_loading_net_error();
            } else {
                dismiss_loading();
                show_string_dialog(msg);
                new Throwable(msg);
            }
        } else if ("enroll_page".equals(type)) {
            // Removing the runnable before posting means repeated failures still lead to a single
            // finish 1500 ms later.
            if (handler != null) {
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1500);
            }
        }
    }

    @Override
    public void success(String jsonData, String type) {
        switch (type) {
            case "getPayInfoV2":
                signUpBtn.setClickable(true);
                // The raw order response is kept so that a failed payment callback can be reported
                // together with it.
                json2up = jsonData;
                PayInfoResult payInfoResult = GsonParse.parseJson(jsonData, PayInfoResult.class);
                // An unparseable response is reported through BuglyCarhHelper and shown as a
                // network error, and the loading dialog stays up.
                if (payInfoResult == null) {
                    BuglyCarhHelper.crashWxPayFail("pay对象为空", null, jsonData);
                    show_loading_net_error();
                    return;
                }
                dismiss_loading();
                // Missing data or any code other than 200 shows the server message, or a generic
                // retry text when that message is empty.
                if (payInfoResult.getData() == null || 200 != payInfoResult.getCode()) {
                    if (payInfoResult.getData() == null)
                        new Throwable("支付_4_接口返回的Data为空");
                    if (200 != payInfoResult.getCode())
                        new Throwable("支付_5_接口返回的非200");
                    if (StringCheck.isEmptyString(payInfoResult.getMsg())){
                        ToastUtils.showToast(this, "未知错误请重试");
                        show_string_dialog("未知错误请重试");
                    }else{
                        ToastUtils.showToast(this, payInfoResult.getMsg());
                        show_string_dialog(payInfoResult.getMsg());
                    }
                    return;
                }
                // Builds the WeChat payment request from the order data; the timestamp is turned
                // into a string and packageValue is fixed to "Sign=WXPay".
                PayReq req = new PayReq();
                req.appId = payInfoResult.getData().getAppid();
                req.partnerId = payInfoResult.getData().getPartnerid();
                req.prepayId = payInfoResult.getData().getPrepayid();
                req.nonceStr = payInfoResult.getData().getNoncestr();
                req.timeStamp = String.valueOf(payInfoResult.getData().getTimestamp());
                req.packageValue = "Sign=WXPay";
                req.sign = payInfoResult.getData().getSign();
                // The payment result does not come back here but arrives later as the "pay"
                // broadcast handled by WxPayResultReceiver.
                MyApplication.getInstance().getApi().sendReq(req);
                break;
            case "enroll_page":
                JoinPageV2Bean joinPageV2Bean = GsonParse.parseJson(jsonData, JoinPageV2Bean.class);
                // A failed parse or any code other than 200 finishes the screen at once, unlike
                // the network error path, which waits 1.5 seconds.
                if (joinPageV2Bean != null && 200 == joinPageV2Bean.getCode()) {
                    // This value decides both whether the address section is visible and which
                    // branch the sign-up button takes.
                    inputAddress = joinPageV2Bean.getData().getInput_address();
                    if ("0".equals(inputAddress)) {
                        addressLayout.setVisibility(View.GONE);
                    } else {
                        addressLayout.setVisibility(View.VISIBLE);
                    }
                    // The font is loaded from assets each time the enrollment page is answered.
                    Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/yh.ttf");
                    titleSHow.setTypeface(typeFace);
                    titleSHow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
                    titleSHow.setText("晋级" + joinPageV2Bean.getData().getStage_name());

                    GlideUtil.displayImage(this, joinPageV2Bean.getData().getAvatar(),
                            headView, R.mipmap.icon_header_defult);

                    // Joining with "" makes the argument a String, so the CharSequence form of
                    // setText is used.
                    numText.setText("" + joinPageV2Bean.getData().getRanking());

                    nameText.setText(joinPageV2Bean.getData().getName());

                    schoolText.setText(joinPageV2Bean.getData().getSchool());

                    classText.setText(joinPageV2Bean.getData().getClass_text());

                    des.setText(joinPageV2Bean.getData().getJoin_des());

                    textText.setText(joinPageV2Bean.getData().getText());

                    text = joinPageV2Bean.getData().getFinals_explain();

                    // This may be null, which the sign-up button treats as "no item id".
                    price_list = joinPageV2Bean.getData().getPrice_list();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Holds the last order response body for failure reports from the payment receiver.
     */
    private String json2up = "";

    @Override
    public void end(String type) {
        signUpBtn.setClickable(true);
    }

    ///////////////////////////////////////////////////
    //微信支付接收器
    //////////////////////////////////////////////////
    private IntentFilter intentFilter;
    private WxPayResultReceiver wxPayResultReceiver;

    /**
     * An inner class, so it can read the views and fields of the activity that registered it.
     */
    class WxPayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The button is enabled before the null check, so even an empty broadcast unlocks it.
            signUpBtn.setClickable(true);
            if (intent == null) return;
            String payCode = intent.getStringExtra("code");
            // Only the code "0" counts as paid; any other value is reported with json2up and shown
            // as a cancelled payment.
            if (payCode.equals("0")) {
                Bundle b = new Bundle();
                b.putString("text", text);
                b.putString("match_type", match_type);
                b.putString("name", nameText.getText().toString());
                // Request code 5501 must match the check in onActivityResult, which finishes this
                // screen when the result screen returns OK.
                ActivityUtil.gotoActivityForResult(SignUpV2Activity.this, SignUpV2ResultActivity.class, b, 5501);
            } else {
                BuglyCarhHelper.crashWxPayFail("支付回调失败", payCode, json2up);
                ToastUtils.showToast(SignUpV2Activity.this, "已取消支付");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result screen closes this one as well and passes RESULT_OK back to its
        // caller.
        if (requestCode == 5501 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
            return;
        }

        // Any other result is checked as an address selection coming back from
        // AddressListActivity.
        if (AddressListActivity.checkResult(requestCode, resultCode, data))
            setAreByResult(data);
    }

    /**
     * Fills the address fields from the returned AddressBean; for province "A", city "B", area "C"
     * and address "D", areaStr becomes "ABC" and the order is sent with "ABCD".
     */
    private void setAreByResult(Intent data) {
        AddressBean addressBean = AddressListActivity.getAddress(data);
        if (addressBean != null) {
            sn_ad_select.setVisibility(View.GONE);
            sn_ad_show.setVisibility(View.VISIBLE);
            sn_ad_title.setText(addressBean.getName() + " , " + addressBean.getPhone());
            sn_ad_address.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
            // Tapping the shown address opens the selection list again, so the user can change it.
            sn_ad_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressListActivity.start4Select(SignUpV2Activity.this);
                }
            });
            nameStr = addressBean.getName();
            phoneStr = addressBean.getPhone();
            areaStr = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea();
            addressStr = addressBean.getAddress();
        } else {
            // With no address returned the selector is shown again, but the earlier name, phone
            // and address fields keep their values.
            sn_ad_select.setVisibility(View.VISIBLE);
            sn_ad_show.setVisibility(View.GONE);
        }
    }
}
