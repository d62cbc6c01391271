/*
 * Runs a one-tap phone-number login through the gateway auth SDK, then has the server turn the SDK
 * token into a phone number. checkAvailable must run first, because it creates the shared
 * authHelper and sets the SDK key. start2login then requests a verify token, opens the SDK login
 * page for a login token, and passes that token to a presenter for the phone lookup. Each step
 * replaces the SDK's auth listener with its own, so only the current step receives token results.
 * Outcomes reach the caller through CallBack.
 */
package towin.xzs.v2.login;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.login.bean.GetPhoneBean;
import towin.xzs.v2.nj_english.StringCheck;

public class PhoneAuthHelper {
    /**
     * phone_number is the only success signal; error() and error(msg) are the failure paths.
     */
    public interface CallBack{
        void loading_ver_token(boolean loading);
        void error();
        void error(String msg);
        void phone_number(String mobile/*手机号*/,String token/*登录token*/,String ver_token/*验证token*/);
    }
    public interface VerTokenCallBack{
        void result(String ver_token);
    }
    public interface TokenCallBack{
        void result(String code,String msg,String token);
        void jump2Other();
    }
    public interface AvailableCallBack{
        void result(boolean available,String code,String msg);
    }
    /**
     * SDK key handed to setAuthSDKInfo in checkAvailable.
     */
    private static final String  KEY = "YOUR_AUTH_SDK_KEY";
    /**
     * Null until checkAvailable runs; getVerToken and calllogin dereference it.
     */
    PhoneNumberAuthHelper authHelper;
    Presenter auto_log_presenter;
    /**
     * Label for the SDK page's switch-account button, set in calllogin.
     */
    String switchAccText;

    public PhoneAuthHelper(String switchAccText) {
        this.switchAccText = switchAccText;
    }

    /**
     * A null token means the login page failed. Only a non-empty msg is reported, so an empty msg
     * ends the flow without any callback.
     */
    private void phoneAuthDo(Context context,String vertoken,String code,String msg,String token,CallBack back){
        if(token == null){
            if(!StringCheck.isEmptyString(msg)) {
                back.error(msg);
            }
            return;
        }
        // The HTTP handler keeps both tokens so that a successful lookup can hand them to
        // phone_number together with the phone.
        auto_log_presenter = new PresenterImpl(new AutoLoginHttpCall(vertoken,token,back), context);
        auto_log_presenter.auth_get_phone(token);
    }
    /**
     * Loading is switched on before the verify-token request and off when its result arrives. An
     * empty or null verify token stops the flow with error() before the login page opens. A
     * switch-account tap is also reported as error().
     */
    public void start2login(Context context,CallBack callBack){
        callBack.loading_ver_token(true);
        getVerToken(new VerTokenCallBack() {
            @Override
            public void result(String ver_token) {
                callBack.loading_ver_token(false);
                if(StringCheck.isEmptyString(ver_token)){
                    callBack.error();
                    return;
                }
                calllogin(context, new TokenCallBack() {
                    @Override
                    public void result(String code, String msg, String token) {
                        phoneAuthDo(context,ver_token,code,msg,token,callBack);
                    }
                    @Override
                    public void jump2Other() {
                        callBack.error();
                    }
                });
            }
        });
    }
    /**
     * A success whose JSON does not parse and any failure both deliver null, which start2login
     * treats as an error; 10000 is the timeout argument.
     */
    private void getVerToken(VerTokenCallBack callBack){
        authHelper.setAuthListener(new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                LogerUtil.e(s);
                TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                if (tokenRet != null) {
                    callBack.result(tokenRet.getToken());
                }else{
                    callBack.result(null);
                }
            }
            @Override
            public void onTokenFailed(String s) {
                LogerUtil.e(s);
                callBack.result(null);
            }
        });

        authHelper.getVerifyToken(10000);

    }
    /**
     * checkEnvAvailable(2) reports through the listener given to getInstance; a parsed success
     * means available, with the SDK's code and message.
     */
    public void checkAvailable(Context context, AvailableCallBack availableCallBack){
        authHelper = PhoneNumberAuthHelper.getInstance(context, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                LogerUtil.e(s);
                TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                if (tokenRet != null) {
                    availableCallBack.result(true,tokenRet.getCode(),tokenRet.getMsg());
                }else{
                    availableCallBack.result(false,null,null);
                }
            }

            @Override
            public void onTokenFailed(String s) {
                LogerUtil.e(s);
                TokenRet tokenRet;
                tokenRet = JSON.parseObject(s, TokenRet.class);
                availableCallBack.result(false,tokenRet.getCode(),tokenRet.getMsg());
            }
        });
        authHelper.setAuthSDKInfo(KEY);
        authHelper.checkEnvAvailable(2);
    }
    /**
     * The login token arrives on the listener set here. A failure passes a null token, which
     * phoneAuthDo treats as the failure case. The page is styled with white status and navigation
     * bars, a hidden logo and the switch-account text.
     */
    private void calllogin(Context context,TokenCallBack tokenCallBack){
        authHelper.setAuthListener(new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                LogerUtil.e(s);
                TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                tokenCallBack.result(tokenRet.getCode(),tokenRet.getMsg(),tokenRet.getToken());
            }
            @Override
            public void onTokenFailed(String s) {
                LogerUtil.e(s);
                TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                tokenCallBack.result(tokenRet.getCode(),tokenRet.getMsg(),null);
            }
        });

        AuthUIConfig.Builder builder = new AuthUIConfig.Builder();
        builder.setStatusBarColor(context.getResources().getColor(R.color.white));
        builder.setLightColor(true);
        builder.setNavColor(context.getResources().getColor(R.color.white));
        builder.setNavReturnImgPath("2131231142");
        builder.setSloganOffsetY(30);
        builder.setPrivacyState(false);
        builder.setLogoHeight(0);
        builder.setLogoHidden(true);
        builder.setSwitchAccText(switchAccText);

        builder.setLogBtnText("一键登录");
        builder.setLogBtnBackgroundPath("2131231367");

        authHelper.setAuthUIConfig(builder.create());
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String s1) {
                // 700001: user tapped the switch-account button
                if("700001".equals(code)) {
                    // The SDK page is closed before jump2Other, which start2login turns into
                    // error().
                    authHelper.quitLoginPage();
                    tokenCallBack.jump2Other();
                }
            }
        });

        // Opens the SDK login page; its result is delivered to the listener installed above.
        authHelper.getLoginToken(context, 10000);
    }
    class AutoLoginHttpCall implements HttpView {
        String ver_token;
        String token;
        CallBack callBack;

        public AutoLoginHttpCall(String ver_token, String token, CallBack callBack) {
            this.ver_token = ver_token;
            this.token = token;
            this.callBack = callBack;
        }
        @Override
        public void success(String json, String from) {
            // Only the phone-lookup response is handled; other sources are ignored.
            if (Constants.FROM.GET_PHONE.equals(from)) {
                GetPhoneBean bean = GsonParse.parseJson(json, GetPhoneBean.class);
                // A phone is delivered only with code 200 and both nested objects present; code
                // 200 with null data still goes to error().
                if(bean.getCode() == 200&&bean.getData()!=null&&bean.getData().getGetMobileResultDTO() != null){
                    String phone = bean.getData().getGetMobileResultDTO().getMobile();
                    callBack.phone_number(phone,token,ver_token);
                    // The SDK login page stays open until the phone has been handed to the caller.
                    if(authHelper != null){
                        authHelper.quitLoginPage();
                    }
                }else{
                    callBack.error();
                }
            }
        }

        @Override
        public void end(String from) {

        }

        @Override
        public void error(String code, String msg) {
            // Network or server failures reach the caller as error() with no message.
            callBack.error();
        }
    }
}
