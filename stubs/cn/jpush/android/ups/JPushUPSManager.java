// Stand-in for the JPush push SDK's switch (cn.jpush.android.ups.JPushUPSManager): no push server, so turning push on fails.
package cn.jpush.android.ups;

import android.content.Context;

public class JPushUPSManager {
    public static void turnOnPush(Context context, UPSTurnCallBack callBack) {
        if (callBack != null) callBack.onResult(new TokenResult(null, -1));
    }
}
