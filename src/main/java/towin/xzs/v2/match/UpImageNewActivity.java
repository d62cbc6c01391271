/*
 * Collects images for an opus, compresses them, and hands their paths plus a remark back to the
 * caller as an activity result. start() launches the screen for a result, passing the opus id, a
 * count limit and any preselected media. onCreate builds the grid adapter from these and requests
 * the uploader's profile via commitV2, which shows either the form or an error panel. Images from
 * the album picker or the camera come back through onActivityResult and go into the adapter via
 * add_2_view. The upload button compresses each valid path and finishes with RESULT_OK once every
 * path has a result.
 */
package towin.xzs.v2.match;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.config.PictureConfig;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.BuglyCarhHelper;
import towin.xzs.v2.Utils.CompressHelper;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ParseFilePath;
import towin.xzs.v2.Utils.PicSelectHelper;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.MyGridView;
import towin.xzs.v2.adapter.UploadAdapter;
import towin.xzs.v2.album.AlbumSelectActivity;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CommitBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.PicDelete;
import towin.xzs.v2.my_works.dialog.ImagSelectDialog;
import towin.xzs.v2.my_works.dialog.LoadingDialog;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * 上传图片
 */
public class UpImageNewActivity extends BaseActivity {

    private UploadAdapter adapter;
    @BindView(R.id.dateGrid)
    MyGridView dateGrid;
    @BindView(R.id.amu_error)
    TextView amu_error;
    @BindView(R.id.amu_ubody)
    LinearLayout amu_ubody;

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.uploadBtn)
    TextView uploadBtn;

    private LoadingDialog loading;
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.schoolText)
    TextView schoolText;
    @BindView(R.id.phoneText)
    TextView phoneText;
    @BindView(R.id.remarkText)
    EditText remarkText;

    /**
     * Id sent with the commitV2 profile request.
     */
    private String opus_id;
    /**
     * Initial image limit for the adapter, 5 when the extra is missing. A successful profile
     * response replaces it with the server's limit.
     */
    private int count_limit;
    private ArrayList<LocalMedia> list;

    public static void start(BaseActivity context,
                             String opus_id,
                             int count_limit,
                             ArrayList<LocalMedia> list) {
        Intent intent = new Intent(context, UpImageNewActivity.class);
        intent.putExtra("opus_id", opus_id);
        intent.putExtra("count_limit", count_limit);
        intent.putParcelableArrayListExtra("list", list);
        // The caller receives the result under request code 301, with the extras result_list and
        // remark.
        context.startActivityForResult(intent, 301);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_upload);
        ButterKnife.bind(this);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comit2_live();
            }
        });

        Intent intent = getIntent();
        opus_id = intent.getStringExtra("opus_id");
        count_limit = intent.getIntExtra("count_limit", 5);
        list = intent.getParcelableArrayListExtra("list");

        // onClose and onShowBig do nothing here. addPic opens the camera-or-album chooser.
        adapter = new UploadAdapter(this, list, count_limit, new PicDelete() {
            @Override
            public void onClose(int id) {

            }

            @Override
            public void onShowBig(int id) {

            }

            @Override
            public void addPic() {
                showPhotoView();
            }
        });

        dateGrid.setAdapter(adapter);

        // The form and upload button are made visible only when this request returns code 200.
        get_info();

    }

    private void get_info() {
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String data, String apiName) {
                if ("commitV2".equals(apiName)) {
                    // The parsed bean is passed on as it is, and a null bean is shown as a data
                    // error.
                    CommitBean bean = GsonParse.parseJson(data, CommitBean.class);
                    set_info_2view(bean);
                }
            }

            @Override
            public void error(String apiName, String errorMsg) {
                if ("commitV2".equals(apiName)) {
                    show_error(errorMsg);
                }
            }

            @Override
            public void end(String apiName) {

            }
        }, this).commitV2(opus_id);
    }

    private void set_info_2view(CommitBean bean) {
        if (bean == null) {
            show_error(null);
            return;
        }
        // Code 200 shows the form and applies the server's count limit. Any other code shows the
        // bean's message.
        if (200 == bean.getCode()) {
            amu_error.setVisibility(View.GONE);
            amu_ubody.setVisibility(View.VISIBLE);
            uploadBtn.setVisibility(View.VISIBLE);

            if (adapter != null) {
                adapter.setlimt(bean.getData().getCount_limit());
            }

            nameText.setText(bean.getData().getName());
            schoolText.setText(bean.getData().getSchool());
            phoneText.setText(bean.getData().getPhone());
            GlideUtil.displayImage(this, bean.getData().getAvatar(),
                    head, R.mipmap.icon_header_defult);
        } else {
            show_error(bean.getMsg());
        }
    }

    private void show_error(String msg) {
        // An empty message gets a generic data error, and the tokens cancel, failure and net_error
        // get a network message. Any other text, for example a server reason, is shown as it is.
        if (StringCheck.isEmptyString(msg)) {
            amu_error.setText("数据异常，无法上传图片");
        } else if ("cancel".equals(msg) || "failure".equals(msg) || "net_error".equals(msg)) {
            amu_error.setText("网络异常，请检查网络并重试");
        } else {
            amu_error.setText(msg);
        }
        amu_error.setVisibility(View.VISIBLE);
        amu_ubody.setVisibility(View.GONE);
        uploadBtn.setVisibility(View.GONE);
    }

    private void comit2_live() {
        if (adapter == null) {
            ToastUtils.showLongToast(this, "未知错误，请重新选择图片");
            return;
        }

        List<String> list = new ArrayList<>();
        // Only media that pass ImageCheck.filterErrorFile are uploaded. If none remain, a toast is
        // shown and nothing is compressed.
        List<LocalMedia> validMedia = ImageCheck.filterErrorFile(adapter.getRealMediaList());
        for (int i = 0; i < validMedia.size(); i++) {
            list.add(validMedia.get(i).getPath());
        }
        if (list.size() == 0) {
            ToastUtils.showLongToast(this, "请重新选择图片");
            return;
        }

        showLoading();
        ArrayList<String> result_list = new ArrayList<>();
        // A one-element array lets the anonymous callback advance the counter. The nth callback
        // falls back to the nth input path.
        int[] index = {0};
        CompressHelper.compressImage(this, list, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The compressed file is used if it passes the check, otherwise the original path.
                // Either way, each callback adds exactly one entry.
                if (ImageCheck.check_file(file)) {
                    result_list.add(file.getPath());
                } else {
                    result_list.add(list.get(index[0]));
                }
                // Submission runs once, when the entries equal the inputs. With 3 paths, the third
                // callback, whether success or error, calls compress_2_comit.
                if (result_list.size() == list.size()) {

                    compress_2_comit(result_list);
                }
                index[0]++;
            }

            @Override
            public void onError(Throwable e) {
                // A failed compression still adds the original path, so the count can still reach
                // the total.
                result_list.add(list.get(index[0]));
                if (result_list.size() == list.size()) {
                    compress_2_comit(result_list);
                }
                index[0]++;
            }
        });

    }

    /**
     * 压缩提交
     *
     * @param list 压缩后的图片列表
     */
    private void compress_2_comit(ArrayList<String> list) {
        dismissLoading();
        // An empty list is reported through BuglyCarhHelper. The screen stays open with the
        // loading dialog dismissed.
        if (list.size() == 0) {
            BuglyCarhHelper.carsh_empty_list_2();
            return;
        }

        String remark = remarkText.getText().toString().trim();

        Intent intent = new Intent();
        intent.putStringArrayListExtra("result_list", list);
        intent.putExtra("remark", remark);
        // The caller reads the paths from result_list and the trimmed text from remark.
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 选图片
     */
    private void showPicSeleDialog(boolean isCamera) {
        if (isCamera) {
            // Below Android 6.0 there are no runtime permission prompts, so the camera starts at
            // once. Newer versions go through the permission check first.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                startCapture();
            } else {
                callCaptureRequest();
            }
        } else {
            // The album picker is capped by adapter.getNoAddCount().
            AlbumSelectActivity.start(this, adapter.getNoAddCount(), false);
        }
    }

    /**
     * 添加照片
     */
    private void showPhotoView() {
        // The previous chooser is dismissed before a new one replaces it, so only one is attached.
        if (imagSelect != null) {
            imagSelect.dismiss();
        }
        imagSelect = new ImagSelectDialog(this, new ImagSelectDialog.CallBack() {
            @Override
            public void photo() {
                //拍照
                showPicSeleDialog(true);
            }

            @Override
            public void album() {
                //相册
                showPicSeleDialog(false);
            }
        });
        // The dialog is built but not shown when isRunning() returns false.
        if (!isRunning()) {
            return;
        }
        imagSelect.show();
    }

    private ImagSelectDialog imagSelect;


    /**
     * 弹出相机选取图片
     */
    private void startCapture() {
        // Without camera permission a toast is shown and no capture is started.
        if (!callCameraPermissions()) {
            ToastUtils.showToast(this, "请开启 相机 权限！");
            return;
        }

        // An IOException from starting the capture is shown as a toast instead of propagating.
        try {
            PicSelectHelper.startCapture(this);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "无法启动相机！");
        }
    }

    /**
     * 权限判断
     */
    private void callCaptureRequest() {
        boolean isReadPermission = false;
        boolean isCameraPermission = false;

        // Storage counts as granted only when both write and read are granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
            isReadPermission = true;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            isCameraPermission = true;
        }
        if (isCameraPermission && isReadPermission) {
            startCapture();
        } else {
            // Only what is missing is requested. If storage is granted but the camera is not, just
            // CAMERA is asked for.
            List<String> permissionList = new ArrayList<>();
            if (!isReadPermission) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!isCameraPermission) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            String[] permissionsString = new String[permissionList.size()];
            permissionList.toArray(permissionsString);
            if (permissionsString.length != 0) {
                // The request code must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, permissionsString, CAMERA_REQUEST);
            }
        }
    }

    /**
     * 动态权限
     *
     * @param requestCode  请求码
     * @param permissions  名字
     * @param grantResults 回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //requestCode为所定义的申请权限时的权限码。
        if (requestCode == CAMERA_REQUEST) {
            // The camera starts only when every requested permission was granted. Any denial shows
            // a toast and the permission dialog.
            int grantNumber = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantNumber++;
                }
            }
            if (grantNumber == permissions.length) {
                startCapture();
            } else {
                ToastUtils.showToast(this, "没有权限！");
                showPermissionDialog();
            }
        }

    }


    /**
     * Album picks are filtered by ImageCheck and then added to the adapter's list with a true
     * flag.
     */
    private void add_2_view(List<LocalMedia> list) {
        if (adapter == null) {
            return;
        }
        adapter.updateList(ImageCheck.filterErrorFile(list), true);
    }

    /**
     * A camera photo is dropped when its path is empty or fails ImageCheck.check_file.
     */
    private void add_2_view(String photoPath) {
        if (adapter == null) {
            return;
        }
        if (StringCheck.isEmptyString(photoPath)) {
            return;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photoPath);
        if (!ImageCheck.check_file(media.getPath())) {
            return;
        }

        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        adapter.updateList(list, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results are handled first and return early, so they never reach PicSelectHelper.
        if (AlbumSelectActivity.check_result_from(requestCode, resultCode, data)) {
            //本地相册选择返回
            add_2_view(AlbumSelectActivity.get_result_list(data));
            return;
        }
        // Other successful results, except the picture selector's, go to PicSelectHelper. An
        // IOException or null URI adds nothing.
        if (resultCode == RESULT_OK && requestCode != PictureConfig.CHOOSE_REQUEST) {
            Uri uri = null;
            try {
                uri = PicSelectHelper.onResult(this, requestCode, resultCode, data, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (uri != null) {
                // The URI is turned into a file path, and add_2_view drops it if the path is empty
                // or the file fails the check.
                add_2_view(ParseFilePath.getPathFromUri(this, uri));
            }
        }

    }

    /**
     * 显示
     */
    private void showLoading() {
        // Any earlier loading dialog is dismissed first, so repeated uploads do not stack dialogs.
        if (loading != null)
            loading.dismiss();
        loading = new LoadingDialog(this);
        loading.show();
    }

    /**
     * 取消
     */
    private void dismissLoading() {
        if (loading != null && loading.isShowing())
            loading.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed so they do not outlive the activity's window.
        if (imagSelect != null && imagSelect.isShowing()) {
            imagSelect.dismiss();
        }
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

}
