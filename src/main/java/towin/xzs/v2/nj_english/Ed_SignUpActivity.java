/*
 * Runs a sign-up screen for a student entering a match. On creation it requests the enrollment
 * page data by student id, fills the profile views from it, and shows the address form only when
 * that data asks for one. Tapping submit checks the address fields when the form is visible,
 * requests payment parameters and hands them to the WeChat SDK as a PayReq. The payment result
 * arrives as a broadcast with action "pay" at an inner receiver, which is registered in initView
 * and unregistered in onDestroy. A code of "0" there opens the success screen with the avatar and
 * text saved from the page data.
 */
package towin.xzs.v2.nj_english;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelpay.PayReq;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.BuglyCarhHelper;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.JoinPageV2Bean;
import towin.xzs.v2.bean.PayInfoResult;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;

public class Ed_SignUpActivity extends BaseActivity implements HttpView {
    @BindView(R.id.ep_back)
    ImageView ep_back;
    @BindView(R.id.eds_uimg)
    CircleImageView eds_uimg;
    @BindView(R.id.eds_txt)
    TextView eds_txt;
    @BindView(R.id.eds_l2)
    TextView eds_l2;
    @BindView(R.id.eds_student)
    TextView eds_student;
    @BindView(R.id.eds_school)
    TextView eds_school;
    @BindView(R.id.eds_class)
    TextView eds_class;
    @BindView(R.id.eds_content1)
    TextView eds_content1;
    @BindView(R.id.eds_content2)
    TextView eds_content2;
    @BindView(R.id.eds_adr)
    RelativeLayout eds_adr;
    @BindView(R.id.eds_adr_name)
    EditText eds_adr_name;
    @BindView(R.id.eds_adr_phone)
    EditText eds_adr_phone;
    @BindView(R.id.eds_adr_detial)
    EditText eds_adr_detial;
    @BindView(R.id.eds_comit)
    TextView eds_comit;
    /**
     * Set from the page data in setInfo2View and passed on to the success screen; both stay null
     * until a page response with code 200 and data has been shown.
     */
    String avatar;
    String content;
    String match_id;
    String student_id;
    /**
     * Raw text of the latest payment-info response, kept so that each failure report can include
     * it.
     */
    private String json2up = "";
    /**
     * Both ids travel as string extras under the keys "student_id" and "match_id", which onCreate
     * reads back.
     */
    public static void start(Activity activity, String student_id, String match_id) {
        Intent intent = new Intent(activity, Ed_SignUpActivity.class);
        intent.putExtra("student_id", student_id);
        intent.putExtra("match_id", match_id);
        activity.startActivity(intent);
    }
      private Presenter presenter;
    private WxPayResultReceiver wxPayResultReceiver;
    private IntentFilter intentFilter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_signup_layout);
        ButterKnife.bind(this);
        student_id=getIntent().getStringExtra("student_id");
        match_id=getIntent().getStringExtra("match_id");
        // initView must run before joinPage, because joinPage returns early while presenter is
        // still null.
        initView();
        joinPage();
    }

    private void initView() {
        // The presenter reports back through this activity's success, error and end methods, which
        // match responses by their tag.
        presenter=new PresenterImpl(this,this);
        intentFilter=new IntentFilter();
        // The payment result is expected under this plain action "pay", with the outcome in a
        // string extra named "code".
        intentFilter.addAction("pay");
        wxPayResultReceiver=new WxPayResultReceiver();
        registerReceiver(wxPayResultReceiver,intentFilter);
        ep_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        eds_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comitSignUp();
            }
        });
    }

    /**
     * Passes the avatar and text saved in setInfo2View, then finishes so the sign-up screen leaves
     * the back stack.
     */
    private void jump2SignScuess() {
        Ed_SignUpScuessActivity.start(this,avatar,content);
        finish();
    }

    /**
     * The three address fields are required only while the address block is visible, and
     * setInfo2View decides that; otherwise empty strings are sent in their place.
     */
    private void comitSignUp() {
        String name=eds_adr_name.getText().toString().trim();
        String phone=eds_adr_phone.getText().toString().trim();
        String adr=eds_adr_detial.getText().toString().trim();
        if(eds_adr.getVisibility()==View.VISIBLE){
            // Values are trimmed first, so whitespace-only input counts as empty; the checks run
            // as recipient, phone, address and stop at the first empty one, giving one toast per
            // tap.
            if(StringCheck.isEmptyString(name)){
                ToastUtils.showToast(this,"请输入收件人");
                return;
            }
            if(StringCheck.isEmptyString(phone)){
                ToastUtils.showToast(this,"请输入联系电话");
                return;
            }
            if(StringCheck.isEmptyString(adr)){
                ToastUtils.showToast(this,"请输入详细地址");
                return;
            }
            getPayInfo(name,phone,adr);
        }else {
            getPayInfo("","","");

        }
    }

    private void joinPage() {
        if(presenter==null){
            return;
        }
        // Submit stays blocked until the page request reports back through success, error or end.
        eds_comit.setClickable(false);
        presenter.enroll_page(student_id);
    }
    private void getPayInfo(String name,String phone,String adr) {
        if(presenter==null){
            return;
        }
        eds_comit.setClickable(false);
        // Argument order is student id, address, name, phone, then an empty final string.
        presenter.getPayInfoV2(student_id,adr,name,phone,"");

    }

    @Override
    public void success(String apiResponse, String tag) {
        // Every callback first re-enables submit; the payment branch below turns it off again
        // before WeChat is invoked.
        eds_comit.setClickable(true);
        if ("enroll_page".equals(tag)) {
            JoinPageV2Bean jp= GsonParse.parseJson(apiResponse, JoinPageV2Bean.class);
            setInfo2View(jp);
        } else if ("getPayInfoV2".equals(tag)) {
            // Kept before parsing, so the raw text is still there for reports if parsing yields
            // null.
            json2up=apiResponse;
            PayInfoResult payInfo= GsonParse.parseJson(apiResponse, PayInfoResult.class);
            eds_comit.setClickable(false);
            callWxPay(payInfo);
        }
    }

    @Override
    public void end(String tag) {
        eds_comit.setClickable(true);
    }

    @Override
    public void error(String tag, String msg) {
        eds_comit.setClickable(true);
    }

    /**
     * Does nothing unless the response is non-null, has code 200 and carries data. An
     * input_address of "0" hides the address block; any other value, including null, shows it.
     */
    private void setInfo2View(JoinPageV2Bean jp) {
        if(jp==null){
            return;
        }
        if(200!=jp.getCode()){
            return;
        }
        JoinPageV2Bean.DataBean data=jp.getData();
        if(data==null){
            return;
        }
        if("0".equals(data.getInput_address())){
            eds_adr.setVisibility(View.GONE);
        }else {
            eds_adr.setVisibility(View.VISIBLE);
        }
        GlideUtil.displayImage(this,data.getAvatar(),eds_uimg,R.mipmap.icon_header_defult);
        // Concatenating with "" hands setText a string, whatever type the ranking has.
        eds_txt.setText(data.getRanking()+"");
        eds_l2.setText(data.getText());
        eds_student.setText(data.getName());
        eds_school.setText(data.getSchool());
        eds_class.setText(data.getClass_text());
        eds_content1.setText(data.getJoin_des());
        avatar=data.getAvatar();
        content=data.getFinals_explain();
    }

    /**
     * A missing WeChat client or missing payment data ends with a report and a toast. Otherwise
     * each PayReq field is copied from the response data, with the timestamp turned into a string
     * and the package fixed to "Sign=WXPay", and the request goes out through the application-wide
     * API object.
     */
    private void callWxPay(PayInfoResult payInfo) {
        if(!MyApplication.getInstance().getApi().isWXAppInstalled()){
            eds_comit.setClickable(true);
            //未安装
            BuglyCarhHelper.crashWxPayFail("没安装微信",null,null);
            Toast.makeText(Ed_SignUpActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // From here on, the button is turned back on only by the payment broadcast or by a later
        // presenter callback.
        eds_comit.setClickable(false);
        if(payInfo==null){
            BuglyCarhHelper.crashWxPayFail("pay对象为空",null,json2up);
            Toast.makeText(Ed_SignUpActivity.this, "数据异常请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        if(payInfo.getData()==null){
            BuglyCarhHelper.crashWxPayFail("pay对象为空",null,json2up);
            Toast.makeText(Ed_SignUpActivity.this, "数据异常请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = payInfo.getData().getAppid();
        req.partnerId = payInfo.getData().getPartnerid();
        req.prepayId = payInfo.getData().getPrepayid();
        req.nonceStr = payInfo.getData().getNoncestr();
        req.timeStamp = String.valueOf(payInfo.getData().getTimestamp());
        req.packageValue = "Sign=WXPay";
        req.sign = payInfo.getData().getSign();

        MyApplication.getInstance().getApi().sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(wxPayResultReceiver);
    }

    /**
     * Any code other than "0" is reported together with the stored response text, and a toast is
     * shown; the user stays on this screen and can submit again.
     */
    class WxPayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code=intent.getStringExtra("code");
            eds_comit.setClickable(true);
            if(code.equals("0")){
                // jump2SignScuess also finishes this activity, after which onDestroy unregisters
                // this receiver.
                jump2SignScuess();
            }else {
                BuglyCarhHelper.crashWxPayFail("支付回调失败",code,json2up);
                ToastUtils.showToast(Ed_SignUpActivity.this,"已取消支付");
            }
        }

    }
  
}
