/*
 * Receives the WeChat pay result, rebroadcasts it inside the app and then closes.
 */
package towin.xzs.v2.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import towin.xzs.v2.R;
import towin.xzs.v2.application.MyApplication;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        // Hands the launching intent to the SDK, which calls onResp on this activity with the
        // result.
        MyApplication.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApplication.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are forwarded; any other response type just finishes. The error code
        // is sent as a string extra, so -2 becomes "-2", under the action "pay" and limited to
        // this package.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("pay");
            intent.setPackage(getPackageName());
            intent.putExtra("code", String.valueOf(resp.errCode));
            sendBroadcast(intent);
        }

        finish();
    }

}
