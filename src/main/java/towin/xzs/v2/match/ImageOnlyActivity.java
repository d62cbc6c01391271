/*
 * Shows a single image, whose location comes from the launching Intent, in a zoomable view, with a
 * back button and a "more" button that opens an options dialog. start() puts the path into the
 * "path" extra. onCreate reads it, displays it through GlideUtil, wires both buttons and creates a
 * ShareHelper. The dialog's share2WX action passes the same path to ShareHelper. Its
 * download2album action saves the image, but on Android 6.0 and later it first makes sure both
 * storage permissions are granted, resuming in onRequestPermissionsResult if they had to be
 * requested. Saving reloads the path as a Bitmap through Glide and writes it with
 * Helper.saveBitmap, and onDestroy closes the dialog and releases ShareHelper.
 */
package towin.xzs.v2.match;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.ShareHelper;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.watch.PhotoView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.dialog.ImageMoreDialog;
import towin.xzs.v2.my_works.Helper;
import towin.xzs.v2.nj_english.StringCheck;

public class ImageOnlyActivity extends BaseActivity {

    /**
     * Set in onCreate from the "path" extra; the same value is displayed, shared and reloaded for
     * saving.
     */
    String path;

    /**
     * The "path" extra key written here must match the key read in onCreate.
     */
    public static void start(Context context,String path) {
        Intent intent = new Intent(context, ImageOnlyActivity.class);
        intent.putExtra("path",path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_only);
        // Must run before aio_img, back and aio_more are used, because those fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        path = getIntent().getStringExtra("path");
        GlideUtil.displayImage(this,path,aio_img);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        aio_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_more();
            }
        });
        // Created here and released in onDestroy; share2WX builds a new one if this field is null.
        shareHelper =new ShareHelper();
        shareHelper.init(this);
    }

    /**
     * Kept so that a second tap dismisses the old dialog before a new one is built, and so that
     * onDestroy can close it.
     */
    ImageMoreDialog imageMoreDialog;
    private void show_more() {
        if(imageMoreDialog !=null){
            imageMoreDialog.dismiss();
        }
        imageMoreDialog =new ImageMoreDialog(this, new ImageMoreDialog.CallBack() {
            @Override
            public void share2WX(boolean isCircle) {
                if(shareHelper==null){
                    shareHelper =new ShareHelper();
                    shareHelper.init(ImageOnlyActivity.this);
                }
                shareHelper.startShareImg(ImageOnlyActivity.this,isCircle, path);
            }

            @Override
            public void download2album() {
                // Below API 23 storage permissions are granted at install time, so saving starts
                // at once; from API 23 they are checked at runtime first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    setImage2WriteLocal();
                } else {
                    callWriteRequest();
                }
            }
        });
        imageMoreDialog.show();
    }

    /**
     * A null bitmap is ignored without a toast; an empty path returned by saveBitmap is reported
     * as a failure, and otherwise the saved path is shown.
     */
    private void setBitmap2Loacl(Bitmap bitmap) {
        if (bitmap == null) return;
        // The file name is "zq" followed by the current time in milliseconds and ".jpg", so saves
        // made at different milliseconds get different names; this local path shadows the field.
        String path = Helper.saveBitmap(this, bitmap, "zq" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        if (StringCheck.isEmptyString(path)) {
            ToastUtils.showToast(this, "图片保存失败，请重试！");
        } else {
            ToastUtils.showToast(this, "保存图片：" + path);
        }
    }

    private void setImage2WriteLocal() {
        downUrlPic2Local();
    }

    /**
     * The image is loaded again from path instead of being read from the view; saving happens only
     * in onResourceReady, so a load that never delivers a bitmap saves nothing.
     */
    private void downUrlPic2Local() {
        Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                setBitmap2Loacl(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }
    /**
     * Saving starts at once only when both write and read storage are granted; otherwise both are
     * requested together and the save continues in onRequestPermissionsResult.
     */
    private void callWriteRequest()  {
        boolean storageGranted =
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;
        if(storageGranted){
            setImage2WriteLocal();
        }else{
            List<String> arr = new ArrayList<>();
            if(!storageGranted){
                arr.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                arr.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            String[] v = new String[arr.size()];
            arr.toArray(v);
            // The request code must match the check in onRequestPermissionsResult.
            if (v.length != 0)
                ActivityCompat.requestPermissions(this, v, READ_WRITE_REQUEST);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Example: permissions [WRITE, READ] with results [GRANTED, DENIED] give grantedCount 1 of
        // 2, so the no-permission toast is shown instead of saving.
        if (requestCode == READ_WRITE_REQUEST) {
            int grantedCount = 0;
            // Saving goes ahead only when every returned permission was granted. Empty result
            // arrays mean the request was interrupted, so nothing is saved.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++;
                }
            }
            if (permissions.length > 0 && grantedCount == permissions.length) {
                setImage2WriteLocal();
            } else {
                ToastUtils.showToast(this, "没有权限！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed only while it is still showing.
        if(imageMoreDialog !=null&&imageMoreDialog.isShowing()){
            imageMoreDialog.dismiss();
        }
        if (shareHelper != null) {
            shareHelper.destory(this);
        }
    }

    /**
     * The three views below are filled in by ButterKnife.bind through
     * ImageOnlyActivity_ViewBinding.
     */
    @BindView(R.id.aio_img)
    PhotoView aio_img;
    @BindView(R.id.aio_more)
    ImageView aio_more;
    @BindView(R.id.back)
    ImageView back;
    ShareHelper shareHelper;
}
