// Stand-in for the JPush push SDK's switch callback (cn.jpush.android.ups.UPSTurnCallBack).
package cn.jpush.android.ups;

public interface UPSTurnCallBack {
    void onResult(TokenResult tokenResult);
}
