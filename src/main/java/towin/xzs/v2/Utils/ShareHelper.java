/*
 * Runs a two-step share through the WeChat SDK. A start method stores the share content and mode
 * flags, creates a fresh ShareUtil and asks it to send an authorization request. The resulting
 * code arrives later as a broadcast, which the receiver registered by init hands to
 * getAccessToken. Its HTTP callback reads the openid and then picks a page, mini-program or image
 * share on the same ShareUtil. init must run before a share starts or the code is never received,
 * and destory undoes it. The mode flags, mini_path and shareUtil are outer fields read only when
 * the callback fires, so a later start call changes what a pending share does.
 */
package towin.xzs.v2.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;

import com.alibaba.fastjson.JSON;

import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.bean.GetWXBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.listener.MyBitmaplistener;
import towin.xzs.v2.nj_english.StringCheck;

public class ShareHelper {
    /**
     * Replaced by every start method; the callback shares through whichever instance is current
     * when the token response arrives.
     */
    ShareUtil shareUtil;

    ShareReceiver shareReceiver;
    String url, title, content;
    String img_url;

    String mini_path;
    /**
     * Mode flags: startShare clears both, startShare2Mini sets share2mini, and startShareImg sets
     * only shareOnlyImg and leaves share2mini as it was.
     */
    boolean share2mini = false;
    boolean shareOnlyImg = false;

    /**
     * Builds the OAuth token URL from the code and sends it. The CallBack snapshots url, title,
     * content and img_url as they are at this moment.
     */
    private void getAccessToken(Context context, String wx_code) {
        String tokenUrl = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", Constants.WX.APP_ID, Constants.WX.AppSecret, wx_code);
        NetworkUtil.sendWxAPI(new CallBack(url, title, content, img_url, context), tokenUrl);
    }

    public void init(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MyApplication.tag);
        shareReceiver = new ShareReceiver();
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps are not delivered; earlier versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(shareReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(shareReceiver, intentFilter);
        }
    }

    public void startShare(Context context, boolean isToWeixinFriend, String url, String title, String content, String shareImgUrl) {
        share2mini = false;
        shareOnlyImg = false;
        this.url = url;
        this.title = title;
        this.content = content;
        this.img_url = shareImgUrl;
        shareUtil = new ShareUtil(context);
        shareUtil.sendToWX(isToWeixinFriend);
    }

    /**
     * Authorizes with false, which ShareUtil maps to the session scene; shareMiniPage also fixes
     * the session scene on its own.
     */
    public void startShare2Mini(Context context, String url, String title, String content, String shareImgUrl, String mini_path) {
        this.mini_path = mini_path;
        share2mini = true;
        shareOnlyImg = false;
        this.url = url;
        this.title = title;
        this.content = content;
        this.img_url = shareImgUrl;
        shareUtil = new ShareUtil(context);
        shareUtil.sendToWX(false);
    }

    /**
     * Leaves url, title, content and share2mini untouched. shareOnlyImg only matters when
     * shareImgUrl is non-empty, because an empty URL sends the callback down the page branches.
     */
    public void startShareImg(Context context, boolean isToWeixinFriend, String shareImgUrl) {
        shareOnlyImg = true;
        this.img_url = shareImgUrl;
        shareUtil = new ShareUtil(context);
        shareUtil.sendToWX(isToWeixinFriend);
    }


    /**
     * Unregisters the receiver created by init; if init never ran, shareReceiver is null and
     * nothing happens.
     */
    public void destory(Context context) {
        if (shareReceiver != null) {
            context.unregisterReceiver(shareReceiver);
        }
    }


    class CallBack implements HttpView {

        String url, title, content;
        String img_url;
        Context context;

        public CallBack(String url, String title, String content, String img_url, Context context) {
            this.url = url;
            this.title = title;
            this.content = content;
            this.img_url = img_url;
            this.context = context;
        }

        @Override
        public void success(String json, String action) {
            // Only the "wx" action is handled, and end and error are empty, so a failed token
            // request ends the share with no message.
            if ("wx".equals(action)) {
                GetWXBean getWXBean = JSON.parseObject(json, GetWXBean.class);
                String openId = getWXBean.getOpenid();
                // Without an image URL, the mini share gets a null bitmap, which makes ShareUtil
                // fall back to the app logo; the page share uses the overload that draws the logo
                // itself.
                if (StringCheck.isEmptyString(img_url)) {
                    if (share2mini) {
                        shareUtil.shareMiniPage(openId, url, mini_path, title, content, null);
                    } else {
                        shareUtil.shareWebPage(openId, url, title, content);
                    }
                } else {
                    // The bitmap arrives asynchronously and the flags are read only then, with
                    // shareOnlyImg checked before share2mini.
                    GlideUtil.displayImageBitmap(context, img_url, new MyBitmaplistener() {
                        @Override
                        public void onBitMap(Bitmap bitmap) {
                            if (shareOnlyImg) {
                                shareUtil.shareImg(openId, bitmap);
                            } else if (share2mini) {
                                shareUtil.shareMiniPage(openId, url, mini_path, title, content, bitmap);
                            } else {
                                shareUtil.shareWebPage(openId, url, title, content, bitmap);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void end(String from) {

        }

        @Override
        public void error(String action, String json) {

        }
    }

    /**
     * 广播接收器
     */
    class ShareReceiver extends BroadcastReceiver {

        public ShareReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The code extra is passed on unchanged; if it is missing, String.format writes the
            // text null into the URL.
            String code = intent.getStringExtra("code");
            getAccessToken(context, code);
        }
    }

}
