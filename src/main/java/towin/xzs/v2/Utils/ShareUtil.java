/*
 * Builds and sends WeChat SDK requests through the API object held by MyApplication. It sends an
 * authorization request that starts a share, and image, web-page and mini-program messages that
 * finish it once an openid is known. Every public send first checks that the client is installed
 * and shows a toast if it is not. The type field is shared state: sendToWX(boolean), setType or
 * the bottom share dialog set it, the image and page messages read it later, and mini-program
 * messages always use the session scene. Static helpers capture a view as a bitmap, shrink JPEG
 * output and centre a bitmap on a canvas for thumbnails.
 */
package towin.xzs.v2.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import towin.xzs.v2.R;
import towin.xzs.v2.application.MyApplication;

public class ShareUtil {
    private Context context;

    private Dialog dialog;
    private View purchase;
    private LinearLayout shareToWXFriend;
    private LinearLayout shareToWXFriendCircle;
    private LinearLayout shareToWXCollection;
    private ImageView cancel;
    private Window window;
    private WindowManager.LayoutParams lp;

    /**
     * Hold the most recently built request parts; each send overwrites them.
     */
    private WXImageObject imgObj;
    private WXMediaMessage msg;
    private SendMessageToWX.Req sendReq;
    private SendAuth.Req authReq;

    private WXWebpageObject webPageObj;
    private Bitmap bmp;
    private Bitmap thumbBmp;
    private Bitmap thumbLogo;

    /**
     * Scene used by image and page shares; defaults to the session scene.
     */
    public int type=SendMessageToWX.Req.WXSceneSession;

    public ShareUtil(Context context) {
        this.context = context;
    }

    /**
     * Appends the millisecond clock to the type, so "img" and 1234 give "img1234"; a null type
     * gives the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The thumbnail is a 150x150 scaled copy, stretched if the source is not square, and the
     * openid goes into the request's openId field.
     */
    public void shareImg(String userOpenId, Bitmap bitmap){
        if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            WXImageObject imageObject = new WXImageObject(bitmap);
            msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            //设置预览图
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            msg.thumbData = Utils.bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = type;
            req.openId=userOpenId;
            MyApplication.getInstance().getApi().sendReq(req);
        }
    }

    /**
     * Captures the view first; if that yields null, nothing is sent and no message is shown. The
     * thumbnail here is 100x100.
     */
    public void shareImg(String userOpenId, View view) {
        if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            this.bmp = createBitmap(view);
            if (this.bmp != null) {
                imgObj = new WXImageObject(bmp);
                msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                this.thumbBmp = Bitmap.createScaledBitmap(this.bmp, 100, 100, true);
                msg.thumbData = Utils.bmpToByteArray(this.thumbBmp, true);
                sendReq = new SendMessageToWX.Req();
                sendReq.transaction = buildTransaction("img");
                sendReq.message = msg;
                sendReq.scene = type;
                sendReq.userOpenId = userOpenId;
                MyApplication.getInstance().getApi().sendReq(sendReq);
            }
        }
    }

    /**
     * Reads the view's drawing cache and leaves caching enabled. Any exception, including a null
     * cache reaching compressImage, is printed and turned into a null result.
     */
    public static Bitmap createBitmap(View view) {
        try {
            view.setDrawingCacheEnabled(true);//开始截图
            view.buildDrawingCache();
            Bitmap bitmap = compressImage(view.getDrawingCache());//经过压缩后的bitmap图
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Re-encodes the bitmap as JPEG until it fits the size limit, then decodes the bytes into a
     * new bitmap. Because the result comes from JPEG bytes, it has no alpha channel.
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)

        // The limit uses integer KB, so output passes at 31743 bytes or fewer. The first pass
        // repeats quality 100, then 90 down to 10: a bitmap of 40 KB at 100 and 28 KB at 90 stops
        // after the 90 pass. After the pass at 10, options reaches 0 and the loop ends even if the
        // output is still too large.
        while (baos.toByteArray().length / 1024 > 30 && options > 0) {//循环判断如果压缩后图片是否大于30kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bm = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bm;
    }

    /**
     * Same capture as createBitmap, but it uses a single full-quality JPEG pass with no size
     * limit.
     */
    public static Bitmap createBitmapForCert(View view) {
        try {
            view.setDrawingCacheEnabled(true);//开始截图
            view.buildDrawingCache();
            Bitmap bitmap = compressImageForCert(view.getDrawingCache());//经过压缩后的bitmap图
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One JPEG encode at quality 100, then decoded back; unlike compressImage, there is no size
     * loop.
     */
    public static Bitmap compressImageForCert(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bm = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bm;
    }

    /**
     * The thumbnail is the app logo, run through compressImage and scaled to 100x100.
     */
    public void shareWebPage(String openId, String webpageUrl, String title, String description) {
        if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            webPageObj = new WXWebpageObject();
            webPageObj.webpageUrl = webpageUrl;
            msg = new WXMediaMessage(webPageObj);
            msg.title = title;
            msg.description = description;
            thumbLogo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
            this.thumbBmp = Bitmap.createScaledBitmap(compressImage(thumbLogo), 100, 100, true);
            msg.thumbData = Utils.bmpToByteArray(this.thumbBmp, true);
            sendReq = new SendMessageToWX.Req();
            sendReq.transaction = buildTransaction("webpage");
            sendReq.message = msg;
            sendReq.scene = type;
            sendReq.openId=openId;
            MyApplication.getInstance().getApi().sendReq(sendReq);
        }
    }

    /**
     * Same as the four-argument form, except the thumbnail comes from the given bitmap; a null
     * bitmap throws inside compressImage.
     */
    public void shareWebPage(String openId, String webpageUrl, String title, String description, Bitmap bitmap) {
        if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            webPageObj = new WXWebpageObject();
            webPageObj.webpageUrl = webpageUrl;
            msg = new WXMediaMessage(webPageObj);
            msg.title = title;
            msg.description = description;
            this.thumbBmp = Bitmap.createScaledBitmap(compressImage(bitmap), 100, 100, true);
            msg.thumbData = Utils.bmpToByteArray(this.thumbBmp, true);
            sendReq = new SendMessageToWX.Req();
            sendReq.transaction = buildTransaction("webpage");
            sendReq.message = msg;
            sendReq.scene = type;
            sendReq.openId=openId;
            MyApplication.getInstance().getApi().sendReq(sendReq);
        }
    }

    /**
     * Mini-program card: the scene is fixed to session whatever type holds, and the transaction is
     * set to the description text.
     */
    public void shareMiniPage(String userOpenId, String webpageUrl, String path, String title, String description, Bitmap bitmap) {
        if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            WXMiniProgramObject miniProgramOj = new WXMiniProgramObject();
            miniProgramOj.webpageUrl = webpageUrl;//网址
            miniProgramOj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
            miniProgramOj.userName =  "YOUR_MINI_PROGRAM_ID"; //小程序的原始ID
            miniProgramOj.path = path; //小程序的页面路径
            msg = new WXMediaMessage(miniProgramOj);
            msg.title = title;
            msg.description = description;
            // With no bitmap, the logo is used. Either way the image is redrawn by
            // drawWXMiniBitmap at its own size, then encoded by createBitmapThumbnail under a
            // 131072-byte limit.
            if (bitmap == null) {
                thumbLogo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                this.thumbBmp = drawWXMiniBitmap(thumbLogo, thumbLogo.getWidth(), thumbLogo.getHeight());
                msg.thumbData = createBitmapThumbnail(this.thumbBmp, 128 * 1024);//缩略图
            } else {
                this.thumbBmp = drawWXMiniBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
                msg.thumbData = createBitmapThumbnail(this.thumbBmp, 128 * 1024);//缩略图
            }
            sendReq = new SendMessageToWX.Req();
            sendReq.openId = userOpenId;
            sendReq.transaction = description;
            sendReq.message = msg;
            sendReq.scene = SendMessageToWX.Req.WXSceneSession;//分享的场景
            MyApplication.getInstance().getApi().sendReq(sendReq);
        }
    }

    /**
     * Sends a userinfo authorization request without touching type; the dialog handlers set type
     * just before calling it.
     */
    public void sendToWX() {
        if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            authReq = new SendAuth.Req();
            authReq.scope = "snsapi_userinfo";
            authReq.state = "xzsLogin";
            MyApplication.getInstance().getApi().sendReq(authReq);
        }
    }

    /**
     * false selects the session scene and true the timeline scene; the choice is stored in type
     * before the authorization request goes out.
     */
    public void sendToWX(boolean isToWeixinFriend) {
        if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            //分享到朋友圈和微信好友
            if(!isToWeixinFriend)
                this.type = SendMessageToWX.Req.WXSceneSession;
            else
                this.type = SendMessageToWX.Req.WXSceneTimeline;
            authReq = new SendAuth.Req();
            authReq.scope = "snsapi_userinfo";
            authReq.state = "xzsLogin";
            MyApplication.getInstance().getApi().sendReq(authReq);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Dismisses any open dialog, then shows the share layout at the bottom at full width. Each of
     * the three options dismisses the dialog, sets type to session, timeline or favourite, and
     * requests authorization; cancel only dismisses.
     */
    public void showPurchaseView() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        this.dialog = new Dialog(context, R.style.MyDialog);
        this.purchase = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        this.shareToWXFriend = (LinearLayout) purchase.findViewById(R.id.shareToWXFriend);
        this.shareToWXFriendCircle = (LinearLayout) purchase.findViewById(R.id.shareToWXFriendCircle);
        this.shareToWXCollection = (LinearLayout) purchase.findViewById(R.id.shareToWXCollection);
        this.cancel = (ImageView) purchase.findViewById(R.id.cancle);
        this.shareToWXFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                type = SendMessageToWX.Req.WXSceneSession;
                sendToWX();
            }
        });
        this.shareToWXFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                type = SendMessageToWX.Req.WXSceneTimeline;
                sendToWX();
            }
        });
        this.shareToWXCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                type = SendMessageToWX.Req.WXSceneFavorite;
                sendToWX();
            }
        });
        this.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        this.dialog.setCancelable(true);
        this.window = dialog.getWindow();
        this.window.setGravity(Gravity.BOTTOM);
        this.window.setWindowAnimations(R.style.AnimBottom);
        this.window.getDecorView().setPadding(0, 0, 0, 0);
        this.lp = window.getAttributes();
        this.lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.window.setAttributes(lp);
        this.dialog.setContentView(purchase);
        this.dialog.show();
    }

    /**
     * Creates an ARGB_8888 bitmap of width by height and draws the source centred on it. A 100x100
     * source on a 200x100 canvas lands at left 50, top 0. shareMiniPage passes the source's own
     * size, so the offsets are 0 and the result is a same-size copy.
     */
    public static Bitmap drawWXMiniBitmap(Bitmap bitmap, int width, int height) {
        int bitmapWidth = width;
        int bitmapHeight = height;
        Bitmap bitmapNew = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapNew);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmapNew, 0, 0, paint);
        int width1 = bitmap.getWidth();
        int height1 = bitmap.getHeight();
        int left = (width - width1) / 2;
        int top = (height - height1) / 2;
        canvas.drawBitmap(bitmap, left, top, paint);
        canvas.save();
        canvas.restore();
        return bitmapNew;
    }

    /**
     * Encodes lossless PNG first; if that exceeds wxMaxSize, it re-encodes as JPEG at 100, 90 and
     * so on. The loop stops once options reaches 10, so the lowest quality tried is 20, and the
     * result can still be over the limit.
     */
    public static byte[] createBitmapThumbnail(Bitmap bitmap,
                                               int wxMaxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.PNG, options, baos);
        while (baos.toByteArray().length>wxMaxSize && options!=10) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options-=10;
        }
        byte[] bitmapBytes = baos.toByteArray();
        return bitmapBytes;
    }


    public interface OnShareCallBack {
        void onShare(int i);
    }

}
