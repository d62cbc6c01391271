/*
 * Shows a profile card with a QR code built from the bean's URL prefix plus username, lets the
 * user copy that link, save a snapshot of the card to storage, or share it. Sharing is split in
 * two: the share button opens MoreDialog, whose share2WX callback fills the share fields via
 * initShareInfo and calls sendToWX; later a broadcast with action MyApplication.tag brings back a
 * "code" that getAccessToken exchanges for an openid before sharing a snapshot of mwqr_body. The
 * share fields must therefore be set before that broadcast arrives. The receiver and the QR bitmap
 * are created during onCreate and released in onDestroy.
 */
package towin.xzs.v2.my_works;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.NetworkUtil;
import towin.xzs.v2.Utils.ShareUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.GetWXBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.my_works.bean.InfoBean;
import towin.xzs.v2.my_works.bean.PassBean;
import towin.xzs.v2.my_works.dialog.MoreDialog;
import towin.xzs.v2.nj_english.StringCheck;

public class MyWorksQrActivity extends BaseActivity {
    private ShareReceiver shareReceiver;
    /**
     * The extra keys "bean" and "share" must match the ones onCreate reads back with
     * getSerializableExtra.
     */
    public static void start(Context context,InfoBean bean,PassBean share) {
        Intent starter = new Intent(context, MyWorksQrActivity.class);
        starter.putExtra("bean",bean);
        starter.putExtra("share",share);
        context.startActivity(starter);
    }
    /**
     * Not exported, so only broadcasts sent from inside this app reach ShareReceiver; onDestroy
     * unregisters it.
     */
    public void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MyApplication.tag);
        shareReceiver = new ShareReceiver();
        ContextCompat.registerReceiver(this, shareReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.mwqr_share)
    ImageView mwqr_share;
    @BindView(R.id.mwqr_bgimg)
    ImageView mwqr_bgimg;
    @BindView(R.id.mwqr_uimg)
    CircleImageView mwqr_uimg;
    @BindView(R.id.mwqr_name)
    TextView mwqr_name;
    @BindView(R.id.mwqr_qrimg)
    ImageView mwqr_qrimg;
    @BindView(R.id.mwqr_www)
    TextView mwqr_www;
    @BindView(R.id.mwqr_bbody)
    RelativeLayout mwqr_bbody;
    @BindView(R.id.mwqr_body)
    RelativeLayout mwqr_body;
    @BindView(R.id.mwm_add)
    TextView mwm_add;
    InfoBean bean;
    /**
     * QR image shown in mwqr_qrimg; may be null if encoding failed, and is recycled in onDestroy.
     */
    Bitmap bitmap;
    MoreDialog moreDialog;
    ShareUtil shareUtil;
    PassBean share;
    /**
     * These three are written only by initShareInfo and read in getAccessToken when the share
     * broadcast returns.
     */
    String shareTitle;
    String shareContent;
    String shareUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_works_qr);
        // Binding has to run before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        bean = (InfoBean) getIntent().getSerializableExtra("bean");
        share = (PassBean) getIntent().getSerializableExtra("share");
        initView();
        initReceiver();
        shareUtil = new ShareUtil(this);
    }
    /**
     * Returns false when there is no bean, no share extra or no share URL, and the caller then shows a toast
     * instead of sharing. On success it fills the fields that getAccessToken reads when the
     * broadcast arrives.
     */
    private boolean initShareInfo() {
        if (bean == null || share == null) {
            return false;
        }
        if (StringCheck.isEmptyString(bean.getShare_url())) {
            return false;
        }
        shareTitle = share.getTitle();
        shareContent = share.getContent();
        shareUrl = bean.getShare_url();
        return true;
    }
    private void callShare() {
        // Dismissing the previous dialog keeps only one share dialog on screen when the button is
        // tapped repeatedly.
        if (moreDialog != null) {
            moreDialog.dismiss();
        }
        // Only share2WX does anything here; the other callbacks are left empty.
        moreDialog = new MoreDialog(this, false, false, false, new MoreDialog.CallBack() {
            @Override
            public void copylink() {

            }

            @Override
            public void set2top() {

            }

            @Override
            public void shareWeibo() {

            }

            @Override
            public void delet() {

            }

            @Override
            public void download2album() {

            }

            @Override
            public void share2QQ() {

            }

            @Override
            public void share2WX(boolean timeline) {
                // If the share data is incomplete, a toast is shown and sendToWX is never called,
                // so no broadcast is expected.
                if (initShareInfo()) {
                    shareUtil.sendToWX(timeline);
                } else {
                    ToastUtils.showToast(MyWorksQrActivity.this, "暂无分享链接");
                }
            }
        });
        moreDialog.show();
    }
    private void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mwqr_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callShare();
            }
        });
        // The back and share listeners are set first so both still work when no bean was passed;
        // everything below needs the bean.
        if (bean == null) {
            return;
        }
        GlideUtil.displayImage(this, bean.getAvatar(), mwqr_uimg, R.mipmap.icon_header_defult);
        LogerUtil.e("bean.getBg_image():" + bean.getBg_image());
        GlideUtil.displayImage(this, bean.getBg_image(), mwqr_bgimg);
        mwqr_name.setText(bean.getName());
        // For example, prefix "p/" and username "abc" give "p/abc", which is both shown as text
        // and encoded into the QR.
        String url = bean.getUrl_prefix() + bean.getUsername();
        mwqr_www.setText(url);
        // createQtBitmap can return null, in which case the image view is cleared.
        bitmap = createQtBitmap(url);
        mwqr_qrimg.setImageBitmap(bitmap);
        mwqr_www.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.copyTextString(MyWorksQrActivity.this, mwqr_www);
            }
        });
        mwm_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 storage permissions are granted at install time, so the snapshot is
                // saved directly; otherwise a runtime check runs first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    setImage2WriteLocal();
                } else {
                    callWriteRequest();
                }
            }
        });
    }

    private void setImage2WriteLocal() {
        // Snapshots mwqr_bbody, the view holding the card and QR, as it is drawn; a null bitmap is
        // ignored by setbitmp2local.
        setbitmp2local(Helper.drawMeasureView(mwqr_bbody));
    }

    private void setbitmp2local(Bitmap bitmap) {
        if (bitmap == null)
            return;
        // The millisecond timestamp gives each save its own name, like "qr<millis>.jpg"; an empty
        // returned path is treated as a failed save.
        String path = Helper.saveBitmap(this, bitmap, "qr" + System.currentTimeMillis() + ".jpg");
        if (StringCheck.isEmptyString(path)) {
            ToastUtils.showToast(MyWorksQrActivity.this, "图片保存失败，请重试！");
        } else {
            ToastUtils.showToast(MyWorksQrActivity.this, "保存二维码：" + path);
        }
    }

    /**
     * Encodes content as a 500x500 QR bitmap. A WriterException is printed and null returned; an
     * IllegalArgumentException, for example on contents the encoder rejects, also yields null.
     */
    public Bitmap createQtBitmap(String content) {
        Bitmap bitmap = null;
        int qrSize = 500;

        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, qrSize, qrSize); //二维码大小
            BarcodeEncoder encoder = new BarcodeEncoder();
            bitmap = encoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e1) {
            return null;
        }
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareReceiver != null) {
            unregisterReceiver(shareReceiver);
        }
        // Frees the QR bitmap's pixels; the check avoids recycling a bitmap twice.
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Forwards the "code" extra to getAccessToken; if the extra is absent the code is null and is
     * still sent.
     */
    class ShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }
    }

    /**
     * Exchanges the authorization code at the OAuth access_token endpoint using the app id and
     * secret from Constants.WX. Only a success reply tagged "wx" is used: its openid, the fields
     * set by initShareInfo and a fresh snapshot of mwqr_body go to shareWebPage. Errors and the
     * end signal are ignored.
     */
    private void getAccessToken(String code) {
        NetworkUtil.sendWxAPI(new HttpView() {
            @Override
            public void success(String response, String type) {
                if ("wx".equals(type)) {
                    // This local bean shadows the InfoBean field of the same name.
                    GetWXBean bean = JSON.parseObject(response, GetWXBean.class);
                    shareUtil.shareWebPage(bean.getOpenid(), shareUrl,
                            shareTitle, shareContent,
                            ShareUtil.createBitmap(mwqr_body));
                }
            }

            @Override
            public void error(String type, String response) {

            }

            @Override
            public void end(String from) {

            }
        }, String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", Constants.WX.APP_ID, Constants.WX.AppSecret, code));
    }

    /**
     * Saves at once when both storage permissions are held; otherwise both are requested under
     * code 102 and the result is handled in onRequestPermissionsResult.
     */
    private void callWriteRequest() {
        boolean write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (write && read) {
            setImage2WriteLocal();
        } else {
            List<String> permissions = new ArrayList<>();

            if (!write || !read) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            String[] remindPermission = new String[permissions.size()];
            permissions.toArray(remindPermission);
            if (remindPermission.length != 0)
                ActivityCompat.requestPermissions(this, remindPermission, 102);
        }
    } // 申请读写权限

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            // Counts granted entries and saves only when all are granted: with two requested and
            // one granted, 1 is not 2, so the toast shows. With empty arrays, 0 equals 0 and the
            // save runs.
            int sign = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    sign += 1;
                }
            }
            if (sign == permissions.length) {
                setImage2WriteLocal();
            } else {
                ToastUtils.showToast(MyWorksQrActivity.this, "没有权限！");
            }
        }
    } // 读写权限结果处理

}
