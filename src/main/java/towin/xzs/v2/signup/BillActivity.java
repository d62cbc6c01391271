/*
 * Shows a poster screen with the passed name written vertically. The title bar's share tap opens
 * the share chooser. The screen sets MyApplication.tag to "bill" and registers a non-exported
 * receiver for broadcasts with that action. Such a broadcast carries a code, which is exchanged
 * for a WeChat access token. The "wx" success callback then parses the openid and shares the
 * shareView layout as an image.
 */
package towin.xzs.v2.signup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zhy.autolayout.AutoFrameLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.NetworkUtil;
import towin.xzs.v2.Utils.ShareUtil;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.GetWXBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.listener.MyShare;

public class BillActivity extends BaseActivity implements HttpView {
    @BindView(R.id.shareView)
    AutoFrameLayout shareView;
    @BindView(R.id.billImg)
    ImageView billImg;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.titleView)
    TitleView titleView;

    private String name = "";
    private Bitmap shareBitmap = null;

    private ShareReceiver shareReceiver;
    private IntentFilter intentFilter;

    private ShareUtil shareUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        // A missing extra becomes an empty name, so the loop below runs zero times and the text is
        // empty.
        if (name==null){
            name = "";
        }
        String nameStr="";
        // A newline after each character stacks the name one character per line. For example, "AB"
        // becomes "A\nB\n".
        for(int i = 0;i<name.length();i++){
            nameStr+=name.charAt(i)+"\n";
        }
        nameText.setText(nameStr);
        int h = getWindowManager().getDefaultDisplay().getHeight();


        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) nameText.getLayoutParams();
        // The bottom margin is two thirds of the display height in pixels. For a 1920-pixel
        // display it is 1280.
        lp.bottomMargin = 2*h/3;
        nameText.setLayoutParams(lp);

        // shareUtil is only assigned further down in onCreate. The listener reads it only when
        // tapped, which happens after onCreate has returned.
        titleView.setOnShareClick(new MyShare() {
            @Override
            public void onShare() {
                shareUtil.showPurchaseView();
            }
        });

        // The receiver's action filter below is built from this shared global, so it must be set
        // first.
        MyApplication.tag = "bill";

        shareUtil = new ShareUtil(this);

        intentFilter = new IntentFilter();
        intentFilter.addAction(MyApplication.tag);
        shareReceiver = new ShareReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, shareReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the tag again on resume restores it in case another screen changed the global
        // while this one was in the background.
        MyApplication.tag = "bill";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so the receiver stays active while the
        // activity is paused or stopped.
        unregisterReceiver(shareReceiver);
    }

    @Override
    public void success(String json, String action) {
        // Only the "wx" action is handled; results for any other action are ignored.
        switch (action) {
            case "wx":
                // A default resource bitmap is decoded only when none has been set yet.
                if (shareBitmap == null) {
                    this.shareBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_img_defult);
                }
                GetWXBean getWXBean = JSON.parseObject(json, GetWXBean.class);
                // The openid from the token response and the shareView layout are handed to
                // ShareUtil to share as an image.
                shareUtil.shareImg(getWXBean.getOpenid(), shareView);
                break;
        }
    }

    @Override
    public void end(String action) {

    }

    @Override
    public void error(String action, String errStr) {

    }

    private void getAccessToken(String code) {
        // The WeChat app id, app secret and received code are filled into the authorization_code
        // token request.
        NetworkUtil.sendWxAPI(this, String.format("https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=%s&secret=%s&code=%s&grant_type=authorization_code", Constants.WX.APP_ID, Constants.WX.AppSecret, code));
    }

    class ShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The code extra is passed straight into the token request.
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }
    }
}
