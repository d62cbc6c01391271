/*
 * Screen where the user picks a frame template and a photo, crops it and moves on to composing the
 * framed picture. On creation it asks the Presenter for the frame config, and a valid response
 * stores configBean and loads the background image. The add button opens FrameSelectDialog:
 * position 0 leads to ImagSelectDialog for camera or album, and any other position opens
 * FrameTwoPicActivity. Camera capture goes through a permission check with request code 103 and
 * then PicSelectHelper, while the album goes through AlbumSelectActivity. onActivityResult sends a
 * picked or captured photo to CropImageHasRotaActivity, then passes the cropped path, configBean
 * and home_id to FramnePhotoMainAcitivity, but only once the config has loaded.
 */
package towin.xzs.v2.photo_frame;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ParseFilePath;
import towin.xzs.v2.Utils.PicSelectHelper;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.album.AlbumSelectActivity;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.main.my.newview.CropImageHasRotaActivity;
import towin.xzs.v2.my_works.dialog.ImagSelectDialog;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.photo_frame.bean.result.ConfigBean;
import towin.xzs.v2.photo_frame.bean.result.ConfigResultBean;
import towin.xzs.v2.photo_frame.dialog.FrameSelectDialog;

/**
 * 相框照片墙-主界面
 * 选择模板和照片，裁剪后进入下一个界面
 */
public class FramePhotoSelectActivity extends BaseActivity {

    /**
     * These three views are filled in by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.fpm_bg)
    ImageView fpm_bg;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fpm_add)
    ImageView fpm_add;

    Presenter presenter;
    /**
     * Dialog references are kept so that a new one replaces the old and onDestroy can dismiss any
     * still showing.
     */
    FrameSelectDialog fsDialog;
    ImagSelectDialog selectDialog;

    /**
     * Null until a successful FRAME_CONFIG response arrives; the crop result only leads to the
     * next screen when this is set.
     */
    ConfigBean configBean;

    /**
     * Read from the intent in onCreate and passed unchanged to FrameTwoPicActivity and
     * FramnePhotoMainAcitivity.
     */
    String home_id;

    /**
     * Stores the id under "home_id", the same key onCreate reads back.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, FramePhotoSelectActivity.class);
        starter.putExtra("home_id", id);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_photo_main);
        // Must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);

        home_id = getIntent().getStringExtra("home_id");

        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                // An empty response is ignored and configBean stays as it was.
                if (StringCheck.isEmptyString(result)) {
                    return;
                }
                if (Constants.FROM.FRAME_CONFIG.equals(from)) {
                    ConfigResultBean configBase = GsonParse.parseJson(result, ConfigResultBean.class);
                    if (null == configBase) return;
                    // A non-200 code or null data leaves configBean null, so the default
                    // background stays and cropping leads nowhere.
                    if (configBase.getCode() != 200) return;
                    if (configBase.getData() == null) return;

                    configBean = configBase.getData();
                    set_view_bg(configBean);
                }
            }

            // Request errors and completion are ignored; the screen keeps its default background.
            @Override
            public void error(String from, String message) {

            }

            @Override
            public void end(String from) {

            }
        }, this);

        // The config is requested once per creation and not retried on failure.
        presenter.frame_config();

        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //添加（选择照片）
        fpm_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_type_select();
            }
        });
    }


    /**
     * 设置界面背景图
     * @param configBean
     */
    private void set_view_bg(ConfigBean configBean) {
        //背景图
        Glide.with(this).load(configBean.getIndex().getImage())
                .into(fpm_bg);

        // The back icon turns white only once the config background has been applied.
        back.setImageResource(R.drawable.ic_back_white);
    }


    /**
     * 请求权限回调
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限名称数组
     * @param grantResults 授权结果数组
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 103 is the request code used by callCaptureRequest.
        if (requestCode == 103) {
            // Capture starts only when every requested permission is granted; for example, with 3
            // requested and 2 granted, 2 != 3 shows the toast.
            int granted = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted++;
                }
            }
            if (granted == permissions.length) {
                // An empty permissions array gives 0 == 0 and also reaches here, where
                // startCapture checks the camera permission again.
                startCapture();
            } else {
                ToastUtils.showToast(this, "没有权限！");
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Showing dialogs are dismissed before the activity is torn down, so no window outlives
        // it.
        if (null != fsDialog && fsDialog.isShowing()) {
            fsDialog.dismiss();
        }
        if (null != selectDialog && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }

        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The crop result is checked first, because the later camera branch would otherwise take
        // any OK result.
        if (CropImageHasRotaActivity.checkRsult(requestCode, resultCode, data)) {
            //裁剪图片完成
            String fileName = CropImageHasRotaActivity.getCropPath(data);

            LogerUtil.e("onActivityResult---path:" + fileName);

            //去下一个界面
            if (configBean != null) {
                // If the config has not loaded yet, the cropped file is dropped and nothing opens.
                FramnePhotoMainAcitivity.start(this, fileName, configBean, home_id);
            }

            return;
        }

        // An album pick goes straight to cropping.
        if (AlbumSelectActivity.check_result_from(requestCode, resultCode, data)) {
            //开始裁剪图片
            List<LocalMedia> list = AlbumSelectActivity.get_result_list(data);
            // Only the first selected item is used.
            LocalMedia media = list.get(0);

            CropImageHasRotaActivity.start(this, media.getPath());

            return;
        }


        // 结果回调
        if (resultCode == RESULT_OK && requestCode != PictureConfig.CHOOSE_REQUEST) {
            // Any other OK result except the picker's goes to PicSelectHelper as a camera
            // result. A null uri, including after an IOException, ends the flow.
            Uri uri = null;
            try {
                uri = PicSelectHelper.onResult(this,
                        requestCode, resultCode, data, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (null != uri) {
                // The cropper is given a file path, so the content uri is turned into a path
                // first.
                String path = ParseFilePath.getPathFromUri(this, uri);

                CropImageHasRotaActivity.start(this, path);
            }
        }
    }


    /**
     * 选择照片模板
     */
    private void show_type_select() {

        // The old template dialog is dismissed before a new one is made, so repeated taps don't
        // stack dialogs.
        if (fsDialog != null) {
            fsDialog.dismiss();
        }
        fsDialog = new FrameSelectDialog(FramePhotoSelectActivity.this,
                new FrameSelectDialog.CallBack() {
                    @Override
                    public void select(int position) {
                        // Position 0 is the single-photo template; any other position opens the
                        // two-photo screen.
                        if (position == 0) {
                            //单张照片
                            showSelect();
                        } else {
                            //两张照片
                            FrameTwoPicActivity.start(FramePhotoSelectActivity.this, home_id);
                        }
                    }
                });
        fsDialog.show();
    }

    /**
     * 选择获取照片的方式
     */
    private void showSelect() {
        // Same replace-before-show handling as the template dialog.
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        selectDialog = new ImagSelectDialog(FramePhotoSelectActivity.this, new ImagSelectDialog.CallBack() {
            @Override
            public void photo() {
                showPicSeleDialog(true);
            }

            @Override
            public void album() {
                showPicSeleDialog(false);
            }
        });
        selectDialog.show();
    }


    private void startCapture() {
        // Shows a toast and stops when the inherited callCameraPermissions returns false.
        if (!callCameraPermissions()) {
            ToastUtils.showToast(this, "请开启 相机 权限！");
            return;
        }
        try {
            // An IOException is only printed, and the user sees no message.
            PicSelectHelper.startCapture(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示获取图片窗口
     *
     * @param isCapture 是否是相机
     */
    protected void showPicSeleDialog(boolean isCapture) {
        if (isCapture) {  //相机
            // Below Android 6.0 permissions are granted at install time, so there is no runtime
            // request.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                startCapture();
                return;
            }
            callCaptureRequest();
        } else {    //相册
            AlbumSelectActivity.start(this, 1, false);
        }

    }

    private void callCaptureRequest() {
        // Storage counts as granted only when both read and write are granted.
        boolean hasWritePermission = (ContextCompat.checkSelfPermission(FramePhotoSelectActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(FramePhotoSelectActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        boolean hasCameraPermission = (ContextCompat.checkSelfPermission(FramePhotoSelectActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        if (hasCameraPermission && hasWritePermission) {
            startCapture();
        } else {
            // Only missing permissions are requested; for example, camera granted and storage not
            // gives [WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE].
            List<String> permissions = new ArrayList<String>();
            if (!hasWritePermission) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!hasCameraPermission) {
                permissions.add(Manifest.permission.CAMERA);
            }
            int size = permissions.size();
            String[] request = new String[size];
            permissions.toArray(request);
            if (size != 0) {
                ActivityCompat.requestPermissions(FramePhotoSelectActivity.this, request, 103);
                // The result comes back in onRequestPermissionsResult with code 103.
                showPermissionDialog();
            }
        }
    }

}
