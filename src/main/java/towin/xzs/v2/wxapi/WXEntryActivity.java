/*
 * Receives WeChat SDK callbacks for login and mini-program launches, turns them into app actions,
 * and then closes. onCreate and onNewIntent hand the intent to the application's API object, which
 * calls onReq or onResp on this activity. A mini-program response carries a token that is stored
 * on the application before MainActivity opens. A successful auth response's code is broadcast
 * inside the app's package. success saves an openid and broadcasts it.
 */
package towin.xzs.v2.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.bean.GetWXBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.main.MainActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, HttpView {

    /**
     * Holds the auth code from the latest successful SendAuth response.
     */
    private String code=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        // The intent is handed to the SDK only when the application holds an API instance.
        if(MyApplication.getInstance().getApi() !=null)
            MyApplication.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest launch when the activity is reused.
        setIntent(intent);
        MyApplication.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are only logged, and then the activity closes.
        LogerUtil.e( "?????" + baseReq.toString());
        baseReq.getType();
        finish();
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;

        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        StringBuffer msg = new StringBuffer(); // 组织一个待显示的消息内容
        msg.append("description: ");
        msg.append(wxMsg.description);
        msg.append("\n");
        msg.append("extInfo: ");
        msg.append(obj.extInfo);
        msg.append("\n");
        msg.append("filePath: ");
        msg.append(obj.filePath);
        LogerUtil.e("@@@@@" + msg);

    }

    @Override
    // 发送到微信请求的响应结果
    public void onResp(BaseResp baseResp) {
        LogerUtil.e("onResp  " + baseResp.getType());
        // For a mini-program launch, extMsg is read as the login token; an empty token just closes
        // the activity without storing anything.
        if(baseResp.getType()==ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM ){
            String token = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            if(StringCheck.isEmptyString(token)){
                finish();
                return;
            }
            MyApplication.getInstance().setToken(token);
            Bundle bundle = new Bundle();
            bundle.putBoolean("flush", true);
            bundle.putBoolean("loginBack", true);
            bundle.putBoolean("isPush", false);
            ActivityUtil.gotoActivity(this, MainActivity.class, bundle);
            finish();
            return;
        }else {
            // Every other response type is handled by its error code. On ERR_OK the response is
            // cast to SendAuth.Resp, and if that cast throws, the catch closes the activity
            // without sending a broadcast.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    try {
                        code = ((SendAuth.Resp) baseResp).code;
                        // The code is broadcast under the action named by MyApplication.tag and
                        // limited to this package, so only a receiver in this app registered for
                        // that action gets it.
                        Intent intent = new Intent(MyApplication.tag);
                        intent.setPackage(getPackageName());
                        LogerUtil.e("wx", MyApplication.tag);
                        intent.putExtra("code", code);
                        sendBroadcast(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }


                    break;
                // Cancel, denial, send failure, unsupported and unknown codes all close the
                // activity without a broadcast; for example, ERR_USER_CANCEL goes straight to
                // finish.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }

        // This runs after the ERR_OK case and after every other case, so the activity also closes
        // once a successful auth code has been broadcast.
        finish();
    }

    private void getAccessToken(String s) {


    }

    @Override
    public void success(String object, String from) {
        // Parses the body with fastjson, saves the openid under the WXCODE preference key and
        // broadcasts it with action "openid" to this package only.
        GetWXBean wxBean = JSON.parseObject(object, GetWXBean.class);
        String openID = wxBean.getOpenid();


        SharePreferenceUtil.setPrefString(this, Constants.SharedPreferencesName.WXCODE, Constants.SharedPreferencesName.WXCODE, openID);
        Intent intent = new Intent("openid");
        intent.setPackage(getPackageName());
        intent.putExtra("openID", openID);
        sendBroadcast(intent);
    }

    @Override
    public void end(String from) {

    }

    @Override
    public void error(String from, String object) {

    }

}
