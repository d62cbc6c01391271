/*
 * Edits a student's profile handed in as a serialized StudentBean and returns RESULT_OK to the
 * launching activity once the server accepts the update. Each row opens a dialog or a child
 * activity. Their results come back through dialog callbacks or onActivityResult, get written into
 * the bean, are shown in the row and set hasChange. A new avatar goes from camera or album to
 * crop, then to compression into tempFile; on submit it is uploaded to object storage first, and
 * the returned URL replaces the avatar before the update request is sent. A phone number that
 * differs from the one loaded at start must be confirmed in a dialog, and only then is a mobile
 * value sent.
 */
package towin.xzs.v2.student_pass;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.config.PictureConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.CompressHelper;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ParseFilePath;
import towin.xzs.v2.Utils.PicSelectHelper;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.album.AlbumSelectActivity;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.UploadCallBack;
import towin.xzs.v2.main.my.newview.CropImageActivity;
import towin.xzs.v2.my_works.dialog.ImagSelectDialog;
import towin.xzs.v2.my_works.dialog.LoadingDialog;
import towin.xzs.v2.my_works.dialog.SexSelectDialog;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.oss.OSSUpload;
import towin.xzs.v2.student_pass.bean.StudentBean;
import towin.xzs.v2.student_pass.bean.result.Result;
import towin.xzs.v2.student_pass.dialog.ChangePhoneDialog;
import towin.xzs.v2.student_pass.dialog.ClassSelectDialog;

public class StudentEditActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.pse_img_body)
    RelativeLayout pse_img_body;
    @BindView(R.id.pse_img)
    CircleImageView pse_img;
    @BindView(R.id.pse_name_body)
    RelativeLayout pse_name_body;
    @BindView(R.id.pse_name)
    TextView pse_name;
    @BindView(R.id.pse_sex_body)
    RelativeLayout pse_sex_body;
    @BindView(R.id.pse_sex)
    TextView pse_sex;
    @BindView(R.id.pse_are_body)
    RelativeLayout pse_are_body;
    @BindView(R.id.pse_are)
    TextView pse_are;
    @BindView(R.id.pse_school_body)
    RelativeLayout pse_school_body;
    @BindView(R.id.pse_school)
    TextView pse_school;
    @BindView(R.id.pse_class_body)
    RelativeLayout pse_class_body;
    @BindView(R.id.pse_class)
    TextView pse_class;
    @BindView(R.id.pse_comit)
    TextView pse_comit;
    @BindView(R.id.pse_phone)
    TextView pse_phone;
    @BindView(R.id.pse_phone_body)
    RelativeLayout pse_phone_body;
    /**
     * Working copy of the profile: every result handler writes into it and setcomit2Net sends its
     * fields. initView attaches no listeners when it is null.
     */
    StudentBean bean;
    SexSelectDialog sexDialog;
    ImagSelectDialog imagDialog;
    ClassSelectDialog selectDialog;
    private ChangePhoneDialog cp_dialog;
    OSSUpload ossUpload;
    /**
     * The cropped avatar waiting for upload: compressed, or uncompressed when compression failed.
     * While it is non-null, comit uploads before submitting.
     */
    File tempFile;
    LoadingDialog loading;
    /**
     * Storage URL from the last successful upload; it is copied into the bean's avatar just before
     * the update request.
     */
    String new_pic_url;
    Presenter presenter;
    /**
     * Set by every name, phone, area, school, sex and class result. A new avatar alone does not
     * set it, because a pending tempFile already forces a submit.
     */
    boolean hasChange = false;
    /**
     * phone_temp is the number being edited and phone_old the number loaded at start. Both begin
     * equal (empty or the account's real phone), so only an edit makes them differ.
     */
    String phone_temp = "";
    String phone_old = "";
    /**
     * Request code used by start; the caller matches it together with RESULT_OK to learn that the
     * save succeeded.
     */
    public static final int REQUEST = 110;

    public static void start(Activity activity, StudentBean bean) {
        Intent intent = new Intent(activity, StudentEditActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_student_edit);
        ButterKnife.bind(this);
        // Null when no "bean" extra was passed; initView then returns before wiring any row.
        bean = (StudentBean) getIntent().getSerializableExtra("bean");
        // All three callbacks dismiss the loading dialog, so it closes whether the request
        // succeeds, ends or fails. Only a success tagged UPDATE_STUDENT_INFO is parsed.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                dismissLoading();
                if (Constants.FROM.UPDATE_STUDENT_INFO.equals(from)) {
                    setResult(result);
                }
            }

            @Override
            public void end(String from) {
                dismissLoading();
            }

            @Override
            public void error(String from, String result) {
                dismissLoading();
            }
        }, this);
        initView();
    }

    private void initView() {
        // Without a bean no row gets a click listener, so none of the handlers below can run
        // against a null bean.
        if (bean == null) {
            return;
        }
        GlideUtil.displayImage(this, bean.getAvatar(), pse_img, R.mipmap.icon_header_defult);
        pse_name.setText(bean.getName());
        pse_name.setHint("未设置");
        // Sex is stored as "0" for 女 and "1" for 男; any other value leaves the row blank.
        if ("0".equals(bean.getSex())) {
            pse_sex.setText("女");
        } else if ("1".equals(bean.getSex())) {
            pse_sex.setText("男");
        }
        pse_are.setText(bean.getAddress_text());
        pse_school.setText(bean.getSchool_text());
        pse_class.setText(bean.getClass_text());
        pse_img_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showImgSelect();
            }
        });

        pse_name_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentNameEdit.start(StudentEditActivity.this, bean.getName());
            }
        });

        pse_sex_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSexEdit();
            }
        });

        pse_are_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentRegionActivity.start(StudentEditActivity.this, bean);
            }
        });

        pse_school_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentSchoolActivity.start(StudentEditActivity.this, bean);
            }
        });

        pse_class_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectGrade();

            }
        });

        // A changed phone number needs confirmation first; otherwise the edits are submitted
        // directly.
        pse_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!phone_old.equals(phone_temp)) {
                    show_phone_change_dialog();
                } else {
                    comit();
                }

            }
        });
        // The phone row is filled from the application's account data, not from the bean; when
        // that data is missing or its phone is empty, both phone fields stay "".
        MyBean.DataBean dataBean = MyApplication.getInstance().getDataBean();
        if (dataBean != null && !StringCheck.isEmptyString(dataBean.getReal_phone())) {
            pse_phone.setText(dataBean.getReal_phone());
            phone_temp = dataBean.getReal_phone();
            phone_old = dataBean.getReal_phone();
        }
        pse_phone_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentPhoneEdit.start(StudentEditActivity.this, phone_temp);
            }
        });
    }

    /**
     * Confirming submits. Cancel does nothing, so the edits stay and the user can submit again or
     * change the number back.
     */
    private void show_phone_change_dialog() {
        cp_dialog = new ChangePhoneDialog(this, new ChangePhoneDialog.CallBack() {
            @Override
            public void ok() {
                comit();
            }

            @Override
            public void cancel() {

            }
        });
        cp_dialog.show();
    }

    /**
     * Overloads Activity.setResult(int). The server message is toasted whenever present, even on
     * failure, and only code 200 returns RESULT_OK and closes; for example, a reply with code 500
     * shows its msg and keeps the screen open for another try.
     */
    private void setResult(String responses_data) {
        if (StringCheck.isEmptyString(responses_data)) {
            ToastUtils.showToast(this, "未知错误请重试");
            return;
        }
        Result res = GsonParse.parseJson(responses_data, Result.class);
        if (res == null) {
            ToastUtils.showToast(this, "未知错误请重试");
            return;
        }
        if (!StringCheck.isEmptyString(res.getMsg())) {
            ToastUtils.showToast(this, res.getMsg());
        }
        if (200 == res.getCode()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * The previous dialog is dismissed before its reference is replaced, so no older dialog is
     * left showing without a reference.
     */
    private void showLoading() {
        if (loading != null) {
            loading.dismiss();
        }
        loading = new LoadingDialog(this);
        loading.show();
    }

    private void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Three paths. With a pending avatar it shows loading, uploads, and then the runnable puts the
     * URL into the bean and submits. With no avatar and no change it finishes without a request,
     * so the caller gets no RESULT_OK. Otherwise it submits directly.
     */
    private void comit() {
        if (tempFile != null) {
            showLoading();
            up2oss(tempFile.getAbsolutePath(), new Runnable() {
                @Override
                public void run() {
                    bean.setAvatar(new_pic_url);
                    setcomit2Net();
                }
            });
        } else {
            if (!hasChange) {
                finish();
                return;
            }
            showLoading();
            setcomit2Net();
        }

    }

    /**
     * mobile stays null unless the number was edited, so an unchanged phone is not resent. Area,
     * school, grade and class go out as the bean holds them, including "" after a reset.
     */
    private void setcomit2Net() {
        if (presenter == null) {
            return;
        }
        String mobile = null;
        if (!phone_old.equals(phone_temp)) {
            mobile = phone_temp;
        }
        presenter.update_student_info(bean.getId(), bean.getAvatar(), bean.getName(), bean.getSex(), bean.getArea_id(), bean.getSchool_id(), bean.getGrade(), bean.getClasss(), mobile);
    }

    /**
     * Runs only for RESULT_OK from the name screen, which returns the value under "name".
     */
    private void setNameByResult(Intent data) {
        hasChange = true;
        bean.setName(data.getStringExtra("name"));
        pse_name.setText(bean.getName());
    }

    private void setPhoneByResult(Intent data) {
        hasChange = true;
        phone_temp = data.getStringExtra("phone");
        pse_phone.setText(phone_temp);
    }

    /**
     * A new area clears the school id and class id and blanks both labels, because those were
     * picked within the old area; the user has to choose them again.
     */
    private void setAreByResult(Intent data) {
        hasChange = true;
        String area_id = data.getStringExtra("area_id");
        String area_str = data.getStringExtra("area_str");
        bean.setArea_id(area_id);
        bean.setAddress_text(area_str);
        bean.setSchool_id("");
        bean.setClasss("");
        pse_are.setText(bean.getAddress_text());
        pse_school.setText("");
        pse_class.setText("");
    }

    /**
     * A new school clears the class id and text, since the class belongs to the previous school.
     */
    private void setSchoolByResult(Intent data) {
        hasChange = true;
        String school_id = data.getStringExtra("school_id");
        String school_name = data.getStringExtra("school_name");
        bean.setSchool_id(school_id);
        bean.setSchool_text(school_name);
        bean.setClasss("");
        bean.setClass_text("");
        pse_school.setText(school_name);
        pse_class.setText("");
    }

    /**
     * Writes the same "1"/"0" codes that initView reads back.
     */
    private void setSextByResult(boolean isMan) {
        hasChange = true;
        if (isMan) {
            bean.setSex("1");
            pse_sex.setText("男");
        } else {
            bean.setSex("0");
            pse_sex.setText("女");
        }
    }

    /**
     * Grade and class arrive together from the class dialog and are stored together.
     */
    private void setGrideByResult(String grade, String class_id, String class_name) {
        hasChange = true;
        bean.setGrade(grade);
        bean.setClasss(class_id);
        bean.setClass_text(class_name);
        pse_class.setText(class_name);
    }

    /**
     * Any earlier instance is dismissed before a new one is built, so repeated taps do not stack
     * dialogs; the same holds for the sex and image dialogs below.
     */
    private void showSelectGrade() {
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        selectDialog = new ClassSelectDialog(StudentEditActivity.this, new ClassSelectDialog.CallBack() {
            @Override
            public void select(String grade, String class_id, String class_name) {
                setGrideByResult(grade, class_id, class_name);
            }
        });
        selectDialog.show();
    }

    private void showSexEdit() {
        if (sexDialog != null) {
            sexDialog.dismiss();
        }
        sexDialog = new SexSelectDialog(StudentEditActivity.this, new SexSelectDialog.CallBack() {
            @Override
            public void sex(boolean isMan) {
                setSextByResult(isMan);
            }
        });
        sexDialog.show();
    }

    private void showImgSelect() {
        if (imagDialog != null) {
            imagDialog.dismiss();
        }
        imagDialog = new ImagSelectDialog(StudentEditActivity.this, new ImagSelectDialog.CallBack() {
            @Override
            public void photo() {
                // Before API 23 (M) permissions are granted at install time, so capture can start
                // directly; from M on, the runtime permissions are checked first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    startCapture();
                } else {
                    callCaptureRequest();
                }
            }

            @Override
            public void album() {
                // The picked image returns through onActivityResult, where
                // AlbumSelectActivity.check_result_from recognises it.
                AlbumSelectActivity.start(StudentEditActivity.this, 1, false);
            }
        });
        imagDialog.show();
    }

    /**
     * Puts the local path into the bean as avatar and shows it at once, so the preview updates
     * before the upload finishes. An empty path returns without uploading or running the
     * continuation.
     */
    private void up2oss(String loaclfile, Runnable runnable) {
        if (StringCheck.isEmptyString(loaclfile)) {
            return;
        }
        bean.setAvatar(loaclfile);
        GlideUtil.displayImage(this, bean.getAvatar(), pse_img, R.mipmap.icon_header_defult);
        String fileName;
        // The object key is "student_headimage/" plus a name from the application instance, or
        // from the static getFileName when there is no instance.
        if (MyApplication.getInstance() != null) {
            fileName = "student_headimage/" + MyApplication.getInstance().getUpFileName();
        } else {
            fileName = "student_headimage/" + MyApplication.getFileName();
        }

        String objectKey = fileName;
        // The uploader and its callback are built on the first call only and reused by later
        // calls.
        if (ossUpload == null) {
            ossUpload = new OSSUpload(new UploadCallBack() {
                @Override
                public void success(String key, String path) {
                    // The temp file is deleted once uploaded; then the remote URL is resolved from
                    // the key and the continuation submits the profile.
                    cleanTempFile();
                    // key is this upload's; objectKey stays the first call's
                    new_pic_url = ossUpload.getPath(key);
                    runnable.run();
                }

                @Override
                public void fail() {
                    // Toasts and dialogs must be touched on the main thread, so the failure
                    // handling is posted there; the loading dialog closes and tempFile stays set
                    // for a retry.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(StudentEditActivity.this, "上传失败请重试");
                            dismissLoading();
                        }
                    });
                }
            });
        }
        // The upload is asynchronous; the outcome arrives only through the callback above.
        ossUpload.uploadPic(objectKey, loaclfile);
    }

    /**
     * Stops with a toast when callCameraPermissions reports no permission; an IOException while
     * launching capture is only logged.
     */
    private void startCapture() {
        if (!callCameraPermissions()) {
            ToastUtils.showToast(this, "请开启 相机 权限！");
            return;
        }
        try {
            PicSelectHelper.startCapture(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Storage counts as granted only when both read and write are granted. Missing permissions are
     * requested in one batch under code 103, handled in onRequestPermissionsResult. Example:
     * camera granted and read denied gives a request list of WRITE, READ.
     */
    private void callCaptureRequest() {
        int storage_permission = PackageManager.PERMISSION_GRANTED;
        int write_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (write_permission == PackageManager.PERMISSION_GRANTED && read_permission == PackageManager.PERMISSION_GRANTED) {
            storage_permission = PackageManager.PERMISSION_GRANTED;
        } else {
            storage_permission = PackageManager.PERMISSION_DENIED;
        }
        int camera_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        boolean storage_granted = storage_permission == PackageManager.PERMISSION_GRANTED;
        boolean camera_granted = camera_permission == PackageManager.PERMISSION_GRANTED;
        if (camera_granted && storage_granted) {
            startCapture();
        } else {
            List<String> requestlist = new ArrayList<>();
            if (!storage_granted) {
                requestlist.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                requestlist.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!camera_granted) {
                requestlist.add(Manifest.permission.CAMERA);
            }
            String[] requestes = new String[requestlist.size()];
            requestlist.toArray(requestes);
            if (requestes.length != 0) {
                ActivityCompat.requestPermissions(this, requestes, 103);
            }
        }
    }

    /**
     * If the file no longer exists, the reference is kept rather than cleared.
     */
    private void cleanTempFile() {
        if (tempFile != null) {
            if (tempFile.exists()) {
                tempFile.delete();
                tempFile = null;
            }

        }
    }

    /**
     * Dismissing dialogs that are still showing prevents their windows from outliving the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        if (sexDialog != null && sexDialog.isShowing()) {
            sexDialog.dismiss();
        }
        if (imagDialog != null && imagDialog.isShowing()) {
            imagDialog.dismiss();
        }
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts granted entries and starts capture only when all are granted. Example: 3
        // requested and 2 granted gives 2 ≠ 3, so a toast and the permission dialog appear. Empty
        // arrays give 0 == 0 and reach startCapture, which checks the camera permission again.
        if (requestCode == 103) {
            int result = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    result++;
                }
            }
            if (result == permissions.length) {
                startCapture();
            } else {
                ToastUtils.showToast(this, "没有权限！");
                showPermissionDialog();
            }
        }
    }

    /**
     * Edit screens are matched by their own REQUEST codes first, then crop, then album. The final
     * branch accepts any OK result except CHOOSE_REQUEST as a camera capture, so it must stay
     * last.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == StudentPhoneEdit.REQUEST && resultCode == Activity.RESULT_OK) {
            setPhoneByResult(data);
            return;
        }
        if (requestCode == StudentNameEdit.REQUEST && resultCode == Activity.RESULT_OK) {
            setNameByResult(data);
            return;
        }
        if (requestCode == StudentRegionActivity.REQUEST && resultCode == Activity.RESULT_OK) {
            setAreByResult(data);
            return;
        }
        if (requestCode == StudentSchoolActivity.REQUEST && resultCode == Activity.RESULT_OK) {
            setSchoolByResult(data);
            return;
        }
        // The crop is previewed at once and then compressed. tempFile ends up as the compressed
        // file or, if compression fails, as the uncompressed crop, so a later submit still uploads
        // an avatar.
        if (CropImageActivity.checkRsult(requestCode, resultCode, data)) {
            String path = CropImageActivity.getCropPath(data);
            GlideUtil.displayImage(this, path, pse_img, R.mipmap.icon_header_defult);
            CompressHelper.compressImage100(this, path, new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    tempFile = file;
                }

                @Override
                public void onError(Throwable e) {
                    tempFile = new File(path);
                }

            });

            return;
        }
        if (AlbumSelectActivity.check_result_from(requestCode, resultCode, data)) {
            // Only the first selected image is used, and it goes through crop before becoming the
            // avatar.
            String path = AlbumSelectActivity.get_result_list(data).get(0).getPath();
            CropImageActivity.start(this,path,true);
            return;
        }
        // The remaining OK results are taken as camera captures. PicSelectHelper turns the result
        // into a Uri, which is converted to a path and sent to crop. An IOException or a null Uri
        // leaves the avatar unchanged.
        if (resultCode == RESULT_OK && requestCode != PictureConfig.CHOOSE_REQUEST) {
            Uri uri = null;
            try {
                uri = PicSelectHelper.onResult(this, requestCode, resultCode, data, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (uri != null) {
                CropImageActivity.start(this, ParseFilePath.getPathFromUri(this, uri), true);
                return;
            }
        }

    }
}
