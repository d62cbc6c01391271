/*
 * Edits one record held in an InfoBean: tapping a row opens a dialog, the chosen value is written
 * into bean, redrawn by setInfo2View and sent to the server one field at a time through edit(),
 * which calls presenter.home_edit with home_id, a key and the value. A new avatar goes through
 * camera or album, then CropImageActivity, then compression, then an OSS upload whose success
 * sends the uploaded path as the "avatar" field. Each edit sets RESULT_OK, so the activity that
 * opened this screen through start with request code 203 learns that something may have changed.
 * Server replies come back through the presenter callback to onEditBack, which only surfaces a
 * message when the code is not 200. On destroy, any dialog still showing is dismissed.
 */
package towin.xzs.v2.my_works;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ParseFilePath;
import towin.xzs.v2.Utils.PicSelectHelper;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.album.AlbumSelectActivity;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.UploadCallBack;
import towin.xzs.v2.main.my.newview.CropImageActivity;
import towin.xzs.v2.my_works.bean.InfoBean;
import towin.xzs.v2.my_works.bean.PassBean;
import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.my_works.dialog.CopySelectDialog;
import towin.xzs.v2.my_works.dialog.EditTextDialog;
import towin.xzs.v2.my_works.dialog.ImagSelectDialog;
import towin.xzs.v2.my_works.dialog.SexSelectDialog;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.oss.OSSUpload;

public class MyWorksMainEditActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.mwe_img)
    CircleImageView mwe_img;
    @BindView(R.id.mwe_img_body)
    RelativeLayout mwe_img_body;
    @BindView(R.id.mwe_name)
    TextView mwe_name;
    @BindView(R.id.mwe_name_body)
    RelativeLayout mwe_name_body;
    @BindView(R.id.mwe_sex)
    TextView mwe_sex;
    @BindView(R.id.mwe_sex_body)
    RelativeLayout mwe_sex_body;
    @BindView(R.id.mwe_www)
    TextView mwe_www;
    @BindView(R.id.mwe_www_home)
    TextView mwe_www_home;
    @BindView(R.id.mwe_www_body)
    RelativeLayout mwe_www_body;
    @BindView(R.id.mwe_qr)//二维码
    ImageView mwe_qr;
    @BindView(R.id.mwe_qr_body)//二维码
    RelativeLayout mwe_qr_body;
    @BindView(R.id.mwe_intro)
    TextView mwe_intro;
    @BindView(R.id.mwe_intro_body)
    RelativeLayout mwe_intro_body;
    @BindView(R.id.mwe_showsc)
    ToggleButton mwe_showsc;
    @BindView(R.id.mwe_showsc_body)
    RelativeLayout mwe_showsc_body;
    /**
     * Sent with every home_edit call to say which record the key/value pair belongs to.
     */
    String home_id;
    /**
     * Local copy of the record; every edit changes it before the request is sent, so the screen
     * shows the new value whether or not the server accepts it.
     */
    InfoBean bean;
    SexSelectDialog sexDialog;
    PassBean share;
    EditTextDialog editDialog;
    ImagSelectDialog imagDialog;
    CopySelectDialog copyDialog;
    OSSUpload ossUpload;
    Presenter presenter;
    // OSS path of the upload in progress, read by the shared upload callback
    String ossUrl;
    /**
     * Request code the caller uses to recognise this screen's result.
     */
    public final static int REQUEST_CODE = 203;

    /**
     * Both beans travel as Serializable extras and are read back with getSerializableExtra in
     * onCreate, so they must stay Serializable.
     */
    public static void start(Activity ac, String home_id, InfoBean bean, PassBean share) {
        Intent intent = new Intent(ac, MyWorksMainEditActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("home_id", home_id);
        intent.putExtra("share", share);
        ac.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_works_edit);
        ButterKnife.bind(this);
        home_id = getIntent().getStringExtra("home_id");
        bean = (InfoBean) getIntent().getSerializableExtra("bean");
        share = (PassBean) getIntent().getSerializableExtra("share");
        // initView must run after the extras are read, because setInfo2View inside it draws from
        // bean.
        initView();
        // Only successful HOME_EDIT replies are handled; end and error callbacks do nothing, so a
        // failed request leaves the local bean already changed.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String s, String from) {
                if (Constants.FROM.HOME_EDIT.equals(from)) {
                    onEditBack(s);
                }
            }

            @Override
            public void end(String from) {

            }

            @Override
            public void error(String from, String error) {

            }
        }, this);
    }

    /**
     * The local file path is put into bean first so the new picture shows at once, while the
     * server receives the remote path only after the upload succeeds.
     */
    private void up2oss(String path) {
        if (StringCheck.isEmptyString(path)) return;
        bean.setAvatar(path);
        setInfo2View();
        setResult(RESULT_OK);
        final String url;
        // The remote name is built under "home_opus/" from the application instance, with a static
        // name helper as fallback when no instance exists.
        if (MyApplication.getInstance() != null)
            url = "home_opus/" + MyApplication.getInstance().getUpFileName();
        else
            url = "home_opus/" + MyApplication.getFileName();
        // The upload callback is created once and reused, so it reads the path from this field
        // rather than from a captured local.
        ossUrl = url;
        if (ossUpload == null) {
            ossUpload = new OSSUpload(new UploadCallBack() {
                @Override
                public void success(String key, String path) {
                    cleanTempFile();
                    // The leading "/" is added here, so the server receives "/home_opus/<name>"
                    // rather than the bare object key.
                    editHeaderPic("/" + ossUrl);
                }

                @Override
                public void fail() {

                }
            });
        }
        ossUpload.uploadPic(url, path);
    }

    /**
     * An empty or unparsable reply is ignored; a code other than 200 shows the server's msg if
     * there is one, and 200 sets RESULT_OK.
     */
    private void onEditBack(String s) {
        if (StringCheck.isEmptyString(s)) return;
        Result result = GsonParse.parseJson(s, Result.class);
        if (result == null) return;
        if (result.getCode() != 200) {
            if (!StringCheck.isEmptyString(result.getMsg()))
                ToastUtils.showToast(this, result.getMsg());
            return;
        }
        setResult(RESULT_OK);
    }

    /**
     * Sex 1 shows the male label and any other value the female label; show_school 1 checks the
     * toggle and any other value unchecks it.
     */
    private void setInfo2View() {
        if (bean == null) return;

        mwe_name.setText(bean.getName());
        LogerUtil.e("bean.getAvatar():" + bean.getAvatar());
        GlideUtil.displayImage(this, bean.getAvatar(), mwe_img, R.mipmap.icon_header_defult);
        String name = "女";
        if (1 == bean.getSex()) {
            name = "男";
        }
        mwe_sex.setText(name);
        mwe_www_home.setText(bean.getUrl_prefix());
        mwe_www.setText(bean.getUsername());
        mwe_intro.setText(bean.getIntroduce());
        boolean isOpen = 1 == bean.getShow_school() ? true : false;
        // CompoundButton only fires its listener when the state actually changes, and initView
        // attaches the listener after the first call, so redrawing here does not by itself send a
        // show_school edit.
        mwe_showsc.setChecked(isOpen);
    }

    private void initView() {
        setInfo2View();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mwe_img_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImgSelect();
            }
        });
        mwe_name_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNameEdit();
            }
        });
        mwe_sex_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSexEdit();
            }
        });
        mwe_www_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWwwEdit();
            }
        });
        mwe_qr_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2QrView();
            }
        });
        mwe_intro_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIntroEdit();
            }
        });
        mwe_showsc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showSc(isChecked);
            }
        });
    }

    /**
     * Kept in bean and sent to the server as "1" when checked and "0" when unchecked.
     */
    private void showSc(boolean isChecked) {
        String result = "0";
        if (isChecked) {
            result = "1";
        }
        // bean keeps the int form while the server gets the string form built above.
        bean.setShow_school(isChecked ? 1 : 0);
        editShowSchool(result);
    }

    private void showIntroEdit() {
        showEdit(bean.getIntroduce(), new EditBackString() {
            @Override
            public void back(String s) {
                bean.setIntroduce(s);
                editIntro(s);
                setInfo2View();
            }
        });
    }

    private void jump2QrView() {
        MyWorksQrActivity.start(this, bean, share);
    }

    private void showWwwEdit() {
        // Once is_update is "1" the address can no longer be edited; a tap only copies url_prefix
        // followed by username to the clipboard.
        if ("1".equals(bean.getIs_update())) {
            String copyString = bean.getUrl_prefix() + "" + bean.getUsername();
            Helper.copyTextString(this, copyString, null);
            return;
        }
        // Any earlier instance is dismissed before a new one replaces the field, so at most one
        // copy dialog is tracked and shown.
        if (copyDialog != null)
            copyDialog.dismiss();
        copyDialog = new CopySelectDialog(this, new CopySelectDialog.CallBack() {
            @Override
            public void copy() {
                String copyString = bean.getUrl_prefix() + "" + bean.getUsername();
                Helper.copyTextString(MyWorksMainEditActivity.this, copyString, null);
            }

            @Override
            public void edit() {
                showEdit(bean.getUsername(), new EditBackString() {
                    @Override
                    public void back(String s) {
                        bean.setUsername(s);
                        // Marks the address as changed locally, so later taps take the copy-only
                        // branch above.
                        bean.setIs_update("1");
                        editWWW(s);
                        setInfo2View();
                    }
                });
            }
        });
        copyDialog.show();
    }

    private void showSexEdit() {
        if (sexDialog != null)
            sexDialog.dismiss();
        // The choice is stored as 1 for male and 0 for female and sent as "1" or "0".
        sexDialog = new SexSelectDialog(this, new SexSelectDialog.CallBack() {
            @Override
            public void sex(boolean isMan) {
                if (isMan) {
                    bean.setSex(1);
                    editSex(String.valueOf(1));
                } else {
                    bean.setSex(0);
                    editSex(String.valueOf(0));
                }
                setInfo2View();
            }
        });
        sexDialog.show();
    }

    private void showNameEdit() {
        showEdit(bean.getName(), new EditBackString() {
            @Override
            public void back(String s) {
                bean.setName(s);
                editName(s);
                setInfo2View();
            }
        });
    }

    private void showImgSelect() {
        if (imagDialog != null)
            imagDialog.dismiss();
        imagDialog = new ImagSelectDialog(this, new ImagSelectDialog.CallBack() {
            @Override
            public void photo() {
                // Below Android 6.0 permissions are granted at install, so capture starts
                // directly; from 6.0 on they are checked and requested at runtime first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    startCapture();
                else
                    callCaptureRequest();
            }

            @Override
            public void album() {
                // Asks the album for one image; the result comes back through onActivityResult.
                AlbumSelectActivity.start(MyWorksMainEditActivity.this, 1, false);

            }
        });
        imagDialog.show();
    }

    /**
     * Shared by name, address and introduction: the dialog starts with text and hands the
     * committed string to backString. Touching outside does not close it, and both cancel and
     * dismiss hide the soft keyboard so it does not stay open over the screen.
     */
    private void showEdit(String text, EditBackString backString) {
        if (editDialog != null)
            editDialog.dismiss();
        editDialog = new EditTextDialog(this, text, new EditTextDialog.CallBack() {
            @Override
            public void comit(String t) {
                backString.back(t);
            }
        });
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                SoftInputMethodUtil.hideSoftInput(MyWorksMainEditActivity.this,
                        MyWorksMainEditActivity.this.getWindow().getDecorView().getApplicationWindowToken());
            }
        });
        editDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SoftInputMethodUtil.hideSoftInput(MyWorksMainEditActivity.this,
                        MyWorksMainEditActivity.this.getWindow().getDecorView().getApplicationWindowToken());
            }
        });
        editDialog.show();
    }

    /**
     * Receives the string committed in the edit dialog.
     */
    public interface EditBackString {
        void back(String s);
    }

    private void editHeaderPic(String url) {
        LogerUtil.e("editHeaderPic:" + url);
        edit("avatar", url);
    }

    private void editName(String s) {
        edit("name", s);
    }

    private void editWWW(String s) {
        edit("username", s);
    }

    private void editSex(String s) {
        edit("sex", s);
    }

    private void editIntro(String s) {
        edit("introduce", s);
    }

    private void editShowSchool(String s) {
        edit("show_school", s);
    }

    /**
     * RESULT_OK is set before the request, so the caller is told of a change even when the server
     * later rejects it.
     */
    private void edit(String key, String value) {
        setResult(RESULT_OK);
        presenter.home_edit(home_id, key, value);
    }

    /**
     * Removes the compressed copy once its upload has succeeded.
     */
    private void cleanTempFile() {
        if (tempFile != null && tempFile.exists())
            tempFile.delete();
    }

    /**
     * Compressed avatar file, kept until the upload succeeds.
     */
    File tempFile;

    /**
     * Results are checked in this order: a crop result is compressed and uploaded; an album result
     * opens the crop screen; any other OK result except PictureConfig.CHOOSE_REQUEST is treated as
     * a camera capture and also opens the crop screen. Album and camera therefore both end in the
     * crop branch on the next call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (CropImageActivity.checkRsult(requestCode, resultCode, data)) {
            //获取裁切后路径
            CompressHelper.compressImage100(this, CropImageActivity.getCropPath(data), new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File fileComp) {
                    //压缩完成
                    tempFile = fileComp;
                    up2oss(fileComp.getAbsolutePath());
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        } else if (AlbumSelectActivity.check_result_from(requestCode, resultCode, data)) {
            // Only the first selected image is used, matching the count of 1 passed to the album.
            String path = AlbumSelectActivity.get_result_list(data).get(0).getPath();
            //打开本地图片裁切
            CropImageActivity.start(this, path, false);
        } else if (resultCode == RESULT_OK && requestCode != PictureConfig.CHOOSE_REQUEST) {//调用系统拍照
            Uri newUri = null;
            try {
                newUri = PicSelectHelper.onResult(this, requestCode, resultCode, data, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A null Uri, including after an IOException from the helper, ends the flow without
            // cropping.
            if (newUri == null) return;
            //打开拍照裁切
            CropImageActivity.start(this, ParseFilePath.getPathFromUri(this, newUri), true);
        }
    }

    /**
     * Runs from onDestroy so no dialog stays attached to a window that is going away.
     */
    private void cancelDialogs() {
        SoftInputMethodUtil.hideSoftInput(this, getWindow().getDecorView().getApplicationWindowToken());
        if (sexDialog != null) {
            if (sexDialog.isShowing())
                sexDialog.dismiss();
        }
        if (editDialog != null) {
            if (editDialog.isShowing())
                editDialog.dismiss();
        }
        if (imagDialog != null) {
            if (imagDialog.isShowing())
                imagDialog.dismiss();
        }
        if (copyDialog != null) {
            if (copyDialog.isShowing())
                copyDialog.dismiss();
        }
    }

    /**
     * Back first hides the keyboard; if the edit dialog is open it only closes that dialog and the
     * screen stays.
     */
    @Override
    public void onBackPressed() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelDialogs();
    }

    /**
     * When callCameraPermissions returns false, a toast asks the user to enable the camera
     * permission and nothing is launched.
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
     * Storage counts as granted only when both read and write are granted. Only missing
     * permissions are requested, under code 103: with camera granted but storage missing, the
     * request holds write and read only.
     */
    private void callCaptureRequest() {
        boolean sd = false;
        boolean photo = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            sd = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            photo = true;
        if (photo && sd)
            startCapture();
        else {
            List<String> perList = new ArrayList<>();
            if (!sd) {
                perList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                perList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!photo)
                perList.add(Manifest.permission.CAMERA);
            String[] perArr = new String[perList.size()];
            perList.toArray(perArr);
            if (perList.size() != 0) {
                ActivityCompat.requestPermissions(MyWorksMainEditActivity.this, perArr, 103);
            }
        }
    }

    /**
     * Capture starts only when every permission in the result is granted; with 2 of 3 granted, for
     * example, a toast is shown followed by showPermissionDialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 103) {
            int granted = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    granted++;
            }
            if (granted == permissions.length) {//全部权限通过
                startCapture();
            } else {
                ToastUtils.showToast(this, "没有权限！");
                showPermissionDialog();
            }
        }
    }
}
