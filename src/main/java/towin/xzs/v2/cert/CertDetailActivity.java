/*
 * Shows one certificate image with the holder's name and avatar, all taken from the launching
 * intent, and lets the user save that image or share it through WeChat. Sharing runs in steps: a
 * share button records the target in type and sends a WeChat auth request; a broadcast whose
 * action matches the shared MyApplication.tag then delivers a code to ShareReceiver, which builds
 * the token-exchange URL for NetworkUtil; the "wx" branch of success loads the image off the main
 * thread and hands it to ShareUtil with the openid. Saving first goes through the write-permission
 * flow and writes the image in on_write_per_back.
 */
package towin.xzs.v2.cert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.concurrent.ExecutionException;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.NetworkUtil;
import towin.xzs.v2.Utils.ShareUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.GetWXBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.my_works.Helper;
import towin.xzs.v2.nj_english.StringCheck;

public class CertDetailActivity extends BaseActivity implements HttpView{

    @BindView(R.id.certImg)
    ImageView certImg;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.headView)
    ImageView headView;
    /**
     * Image address from the "url" extra; both the save path and the share path load this same
     * address.
     */
    private String url;
    @BindView(R.id.loadingView)
    AVLoadingIndicatorView loadingView;
    @BindView(R.id.loadingLayout)
    FrameLayout loadingLayout;
    private SendAuth.Req authReq;
    private IntentFilter intentFilter;
    private ShareReceiver shareReceiver;
    /**
     * Share target from the last share button pressed, 0 for shareWx and 1 for shareWxFriend; it
     * is read later on the share thread, so a second press before the result arrives overrides the
     * first.
     */
    private int type=0;

    /**
     * Appends appid, secret, the received code and grant_type=authorization_code to the endpoint
     * and passes the full URL to NetworkUtil.sendWxAPI with this activity as the callback view; a
     * null code is appended as the text "null".
     */
    private void getAccessToken(String code){
        /**
         * appid	公众号的唯一标识
         * secret	公众号的appsecret
         * code	填写第一步获取的code参数
         * grant_type	填authorization_code
         */
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?";
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append("appid=");sb.append(Constants.WX.APP_ID);
        sb.append("&secret=");sb.append(Constants.WX.AppSecret);
        sb.append("&code=");sb.append(code);
        sb.append("&grant_type=");sb.append("authorization_code");
        NetworkUtil.sendWxAPI(this,sb.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_detail);
        ButterKnife.bind(this);
        // These keys match the bundle CertListActivity builds; a missing extra comes back null and
        // is passed to the loaders and setText as is.
        url = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");
        String head = getIntent().getStringExtra("icon");
        GlideUtil.displayImage(this, url, certImg);
        GlideUtil.displayImage(this, head, headView);
        nameText.setText(name);

        // The tag is set before the filter because its value becomes the action this receiver
        // listens for.
        MyApplication.tag="cert";
        //动态注册广播
        intentFilter = new IntentFilter();
        intentFilter.addAction(MyApplication.tag);
        //注册广播
        shareReceiver=new ShareReceiver();
        // Not exported, so only broadcasts from inside this app reach ShareReceiver; onDestroy
        // undoes this registration.
        ContextCompat.registerReceiver(this, shareReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume so the shared static names this screen whenever it is back in
        // front.
        MyApplication.tag="cert";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑广播
        unregisterReceiver(shareReceiver);
    }

    /**
     * Posts to the UI thread so the overlay can be toggled from any thread; hideLoading mirrors
     * this.
     */
    private void showLoading(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.VISIBLE);
                loadingView.show();
            }
        });
    }

    // 隐藏
    private void hideLoading(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                loadingView.hide();
            }
        });
    }

    /**
     * Runs on the main thread, takes the "code" extra and starts the token exchange, which only
     * builds a URL and hands it to NetworkUtil.
     */
    class ShareReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String code=intent.getStringExtra("code");
            getAccessToken(code);
        }
    }

    /**
     * Stops with a toast when the WeChat client is missing; otherwise sends an auth request with
     * snsapi_userinfo scope, and the share goes on only once a code broadcast reaches
     * ShareReceiver.
     */
    private void sendToWX(){
        if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            // send oauth request
            authReq = new SendAuth.Req();
            authReq.scope = "snsapi_userinfo";
            authReq.state = "xzsLogin";
            MyApplication.getInstance().getApi().sendReq(authReq);
        }
    }

    @OnClick({R.id.back,R.id.shareWx,R.id.shareWxFriend,R.id.downLoad})
    @Optional
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.shareWx:
                // type is set before the request goes out because the later share reads it from
                // the field, not from the button.
                type=0;
                sendToWX();
                break;
            case R.id.shareWxFriend:
                type=1;
                sendToWX();
                break;
            case R.id.downLoad:
                // Nothing is saved here; the image is written once the permission flow calls
                // on_write_per_back.
                call_write_permission();

                break;
        }
    }

    @Override
    public void on_write_per_back() {
        super.on_write_per_back();
        set_bitmap_2_local();
    }

    /**
     * Loads url as a Bitmap and saves it under "zs" plus the current time in milliseconds plus
     * ".jpg", so each save gets a new name; an empty name returned by Helper.saveBitmap counts as
     * failure. The callback runs on the main thread, so the toasts are shown directly.
     */
    private void set_bitmap_2_local() {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        String name = "zs" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                        String fileName = Helper.saveBitmap(CertDetailActivity.this, resource, name);
                        if (StringCheck.isEmptyString(fileName)) {
                            ToastUtils.showToast(CertDetailActivity.this, "图片保存失败，请重试！");
                        } else {
                            ToastUtils.showToast(CertDetailActivity.this, "保存成功");
                        }
                    }
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    public void success(String result, String code) {
        switch (code){
            case "wx":
                GetWXBean bean= JSON.parseObject(result,GetWXBean.class);
                String openId=bean.getOpenid();
                // A separate thread is needed because Glide's blocking get() may not run on the
                // main thread; into(1000,1000) asks for the bitmap at a 1000 by 1000 target size.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap=null;
                        try {
                            bitmap = Glide.with(CertDetailActivity.this)
                                    .asBitmap()
                                    .load(url)
                                    .into(1000,1000)
                                    .get();
                            ShareUtil shareUtil=new ShareUtil(CertDetailActivity.this);
                            shareUtil.setType(type);
                            shareUtil.shareImg(openId,bitmap);
                        } catch (InterruptedException e) {
                            // This code runs off the UI thread, so either failure logs and posts
                            // its toast through showShareFailed.
                            e.printStackTrace();
                            showShareFailed();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                            showShareFailed();
                        }
                    }
                }).start();
                break;
        }
    }

    private void showShareFailed(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(CertDetailActivity.this, "分享失败，请重试！");
            }
        });
    }

    @Override
    public void end(String code) {

    }

    @Override
    public void error(String code, String result) {

    }
}
