// Stand-in for the one-tap phone-number sign-in SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper): no carrier
// gateway here, so every request answers "unavailable" through onTokenFailed with a TokenRet JSON, and the app
// falls back to its SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    /** The answer the SDK gives when the one-tap service cannot be used on this device. */
    static final String UNAVAILABLE = "{\"code\":\"600024\",\"msg\":\"终端环境检查失败，不支持一键登录\"}";
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private AuthUIControlClickListener clickListener;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.clickListener = listener;
    }

    public void checkEnvAvailable(int type) {
        unavailable();
    }

    public void getVerifyToken(int timeout) {
        unavailable();
    }

    public void getLoginToken(Context context, int timeout) {
        unavailable();
    }

    public void quitLoginPage() {
    }

    private void unavailable() {
        if (listener != null) listener.onTokenFailed(UNAVAILABLE);
    }
}
