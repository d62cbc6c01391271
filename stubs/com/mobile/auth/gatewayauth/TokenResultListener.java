// Stand-in for the one-tap phone-number sign-in SDK's result callback (com.mobile.auth.gatewayauth.TokenResultListener).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
