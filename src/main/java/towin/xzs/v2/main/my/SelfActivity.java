/*
 * Screen where the signed-in user edits their profile: avatar, nickname, sex, region, bio,
 * home-page address, birthday, cover images and three visibility switches. onCreate fills a few
 * views from the cached user in MyApplication, then get_update_info loads the full SettingBean and
 * set_info_2_view renders it and wires most row listeners. Edits come back through
 * onActivityResult or dialog callbacks; each update_*_2net method changes setting_bean, re-renders
 * and passes a field name and value to presenter.uploadInfo. Avatar changes go album, then crop,
 * then compress, then upload, then uploadInfo. Cover images go album, then compress each, then
 * UpLoadHelperNew, then uploadInfo.
 */
package towin.xzs.v2.main.my;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.config.PictureConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.time.TimeUtils;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.album.AlbumSelectActivity;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.bean.UploadResultBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.main.my.newview.CropImageActivity;
import towin.xzs.v2.my_works.Helper;
import towin.xzs.v2.my_works.dialog.CopySelectDialog;
import towin.xzs.v2.my_works.dialog.ImagSelectDialog;
import towin.xzs.v2.my_works.dialog.LoadingDialog;
import towin.xzs.v2.my_works.dialog.SexSelectDialog;
import towin.xzs.v2.new_version.UpLoadHelperNew;
import towin.xzs.v2.new_version.bean.SettingBean;
import towin.xzs.v2.new_version.bean.result.SettingResult;
import towin.xzs.v2.new_version.home.NewEditActivity;
import towin.xzs.v2.new_version.home.QrActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.student_pass.StudentRegionActivity;

/**
 * Acts as its own HttpView for the shared presenter, but only the "upload" tag is handled in
 * success; profile loading uses a separate presenter with its own listener.
 */
public class SelfActivity extends BaseActivity implements HttpView {
    public final static int REQUEST_CODE = 801;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.areaText)
    TextView areaText;
    private Presenter presenter;
    /**
     * Compressed avatar file from the crop step; it is deleted by cleanTempFile once the upload
     * reports success.
     */
    File tempFile;
    private ImagSelectDialog imagSelectDialog;
    private SexSelectDialog sexSelectDialog;
    private DatePickerDialog day_dialog;
    /**
     * Local path of the picked avatar image, passed to CropImageActivity.
     */
    private String iconPath;
    /**
     * Server-side src returned for the uploaded avatar, which is then sent as the "avatar" field.
     */
    private String fileName;


    @BindView(R.id.my_gerenjianjie)
    RelativeLayout my_gerenjianjie;
    @BindView(R.id.my_my_gerenjianjie_txt)
    TextView my_my_gerenjianjie_txt;

    @BindView(R.id.my_gerenzhuye)
    RelativeLayout my_gerenzhuye;
    @BindView(R.id.my_gerenzhuye_txt)
    TextView my_gerenzhuye_txt;

    @BindView(R.id.my_shengri)
    RelativeLayout my_shengri;
    @BindView(R.id.my_shengri_txt)
    TextView my_shengri_txt;

    @BindView(R.id.my_bd)
    LinearLayout my_bd;

    @BindView(R.id.my_fengmiantu_count)
    TextView my_fengmiantu_count;
    @BindView(R.id.my_fengmiantu)
    RelativeLayout my_fengmiantu;

    /**
     * Latest profile from the server; null until get_update_info succeeds, and re-rendered by
     * set_info_2_view after each local edit.
     */
    private SettingBean setting_bean;
    /**
     * Full home-page address (prefix plus domain), shown in my_gerenzhuye_txt.
     */
    private String url_prefix;
    /**
     * Prefix alone, kept so an edited domain can be shown as prefix + new domain in
     * onActivityResult.
     */
    private String url_prefix_base;
    /**
     * Chooses what an album result is for: true means cover images (upload all), false means
     * avatar (crop the first one).
     */
    private boolean select_list_pic = false;

    @BindView(R.id.my_show_age_switch)
    ToggleButton my_show_age_switch;
    @BindView(R.id.my_show_age)
    RelativeLayout my_show_age;
    @BindView(R.id.my_show_region_switch)
    ToggleButton my_show_region_switch;
    @BindView(R.id.my_show_region)
    RelativeLayout my_show_region;
    @BindView(R.id.my_show_timeline)
    RelativeLayout my_show_timeline;
    @BindView(R.id.my_show_timeline_switch)
    ToggleButton my_show_timeline_switch;


    @BindView(R.id.my_erweima)
    RelativeLayout my_erweima;


    /**
     * Cached user data is shown right away so the header is filled before the network profile
     * arrives; dataBean may be null, in which case those views keep their layout defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setlf);
        ButterKnife.bind(this);
        // Shared presenter; its responses land in this activity's success/error/end.
        presenter = new PresenterImpl(this, this);
        MyBean.DataBean dataBean = MyApplication.getInstance().getDataBean();
        if (dataBean != null) {
            GlideUtil.displayImage(this, dataBean.getAvatar(), head, R.mipmap.icon_header_defult);
            nickName.setText(dataBean.getNickname());
            initSex(String.valueOf(dataBean.getSex()));
            initText(areaText, dataBean.getRegion_name());
        }
        get_update_info();
    }

    /**
     * Set whenever the timeline switch fires, so finish can tell the caller to refresh.
     */
    private boolean timeline_change=false;
    /**
     * The result has to be set before super.finish, otherwise the caller would not receive the
     * "timeline_change" extra.
     */
    @Override
    public void finish() {
        if(timeline_change){
            Intent intent = new Intent();
            intent.putExtra("timeline_change",true);
            setResult(RESULT_OK,intent);
        }
        super.finish();
    }

    /**
     * A value of exactly "2" shows the not-set placeholder; any other value, including null, is
     * shown as is.
     */
    public void initText(TextView textView, String value) {
        if ("2".equals(value)) {
            textView.setText("未设置");
        } else {
            textView.setText(value);
        }

    }

    /**
     * Sex codes: "0" and "1" map to the two labels, anything else (for example "2" or "null" from
     * String.valueOf) shows the not-set placeholder.
     */
    public void initSex(String value) {
        if ("0".equals(value)) {
            sex.setText("女");
        } else if ("1".equals(value)) {
            sex.setText("男");
        } else {
            sex.setText("未设置");
        }
    }

    @OnClick({R.id.headLayout, R.id.changeNickLayout, R.id.areaLayout, R.id.sexLayout})
    @Optional
    public void onClick(View view) {
        // Disabling the row and re-enabling it 500 ms later blocks double taps from opening two
        // screens or dialogs.
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.headLayout:
                select_list_pic = false;
                AlbumSelectActivity.start(this, 1, false);
                break;
            case R.id.changeNickLayout:
                NewEditActivity.start(this, nickName.getText().toString().trim(), "nick_name", "昵称");
                break;
            case R.id.areaLayout:
                StudentRegionActivity.start(this,true);
                break;
            case R.id.sexLayout:
                showSexSelect();
                break;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
    }

    /**
     * 获取用户信息
     */
    public void get_update_info() {
        // A separate presenter with an anonymous listener keeps this response out of the
        // activity's success switch; only a non-empty body with tag GET_UPDATE_INFO and code 200
        // reaches set_info_2_view, and errors are ignored.
        PresenterImpl presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String tag) {
                if (Constants.FROM.GET_UPDATE_INFO.equals(tag)) {
                    if (!StringCheck.isEmptyString(json)) {
                        SettingResult result = GsonParse.parseJson(json, SettingResult.class);
                        if (result != null) {
                            int code = result.getCode();
                            if (200 == code) {
                                SettingBean data = result.getData();
                                set_info_2_view(data);
                            }
                        }
                    }
                }
            }

            @Override
            public void error(String url, String error) {

            }

            @Override
            public void end(String tag) {

            }
        }, this);
        presenter.get_update_info();
    }

    /**
     * Renders the bean and then re-registers all row listeners; the listeners capture this same
     * data object, so switch toggles write straight into the bean that setting_bean points to.
     * Fields with empty values leave the current text untouched.
     */
    private void set_info_2_view(SettingBean data) {
        if (data == null) {
            return;
        }
        this.setting_bean = data;
        my_bd.setVisibility(View.VISIBLE);
        // A null image list counts as zero, and zero leaves the count text unchanged.
        int bgs = 0;
        if (data.getBackground_images() != null) {
            bgs = data.getBackground_images().size();
        }
        if (!StringCheck.isEmptyString(data.getBirthday())) {
            my_shengri_txt.setText(data.getBirthday());
        }
        if (bgs != 0) {
            my_fengmiantu_count.setText(String.valueOf(bgs));
        }
        // The server's default bio text is not copied into the view, so the layout's own hint
        // stays.
        if (!"未设置个人简介".equals(data.getSign())) {
            my_my_gerenjianjie_txt.setText(data.getSign());
        }
        if (!StringCheck.isEmptyString(data.getBirthday())) {
            my_shengri_txt.setText(data.getBirthday());
        }
        if (!StringCheck.isEmptyString(data.getRegion_name())) {
            areaText.setText(data.getRegion_name());
        }


        // Setting checked state here runs before the listeners below are replaced; on a re-render
        // the previously attached listeners are still in place.
        my_show_age_switch.setChecked(data.getShow_age() == 1);
        my_show_region_switch.setChecked(data.getShow_region() == 1);
        my_show_timeline_switch.setChecked(data.getShow_time_line() == 1);
        String domain = data.getDomain();
        String prefix = data.getUrl_prefix();
        url_prefix = prefix + domain;
        url_prefix_base = prefix;
        my_gerenzhuye_txt.setText(url_prefix);

        // Cover images are VIP-only; a VIP opens the album with up to MAX_IMG_SELECT picks and
        // sets select_list_pic so the result is uploaded as a list.
        my_fengmiantu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean vip = data.getIs_vip() == 1;
                if (vip) {
                    select_list_pic = true;
                    AlbumSelectActivity.start(SelfActivity.this, MAX_IMG_SELECT, false);
                } else {
                    ToastUtils.showToast(SelfActivity.this, "Vip用户才可以设置封面图");
                }

            }
        });

        // Each switch updates the bean and sends "1" or "0" for its field.
        my_show_age_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    data.setShow_age(1);
                    update_show_age_2net("1");
                } else {
                    data.setShow_age(0);
                    update_show_age_2net("0");
                }
            }
        });

        my_show_region_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    data.setShow_region(1);
                    update_show_show_region_2net("1");
                } else {
                    data.setShow_region(0);
                    update_show_show_region_2net("0");
                }
            }
        });

        my_show_timeline_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Marked on every toggle, whether on or off, so finish reports a change even if
                // the user toggles back.
                timeline_change=true;
                if (isChecked) {
                    data.setShow_time_line(1);
                    update_show_time_line_2net("1");
                } else {
                    data.setShow_time_line(0);
                    update_show_time_line_2net("0");
                }
            }
        });

        // Opens the editor with tag "jian_jie"; the edited text returns through onActivityResult.
        my_my_gerenjianjie_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewEditActivity.start(SelfActivity.this, my_my_gerenjianjie_txt.getText().toString().trim(), "jian_jie", "个人简介");
            }
        });

        my_gerenzhuye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUrlEdit(data);
            }
        });

        // Reads setting_bean at click time, so the QR screen gets the latest rendered bean.
        my_erweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QrActivity.start(SelfActivity.this, setting_bean);
            }
        });

        my_shengri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_data_select();
            }
        });

    }

    /**
     * Kept so a previous copy dialog can be dismissed before a new one is shown.
     */
    CopySelectDialog copyDialog;

    /**
     * If the domain differs from the user id, the address is copied straight away; only when the
     * domain still equals the user id does the dialog offer copy or edit. Editing passes the
     * prefix so the editor can show it next to the domain.
     */
    private void showUrlEdit(SettingBean bean) {
        String domain = bean.getDomain();
        String user_id = MyApplication.getInstance().getUserId_2();
        if (!user_id.equals(domain)) {
            Helper.copyTextString(this, bean.getUrl_prefix() + bean.getDomain(), null);
        } else {
            if (copyDialog != null) {
                copyDialog.dismiss();
            }
            copyDialog = new CopySelectDialog(this, new CopySelectDialog.CallBack() {
                @Override
                public void copy() {
                    Helper.copyTextString(SelfActivity.this, bean.getUrl_prefix() + bean.getDomain(), null);
                }

                @Override
                public void edit() {
                    NewEditActivity.start(SelfActivity.this, bean.getDomain(), "url", "主页地址", bean.getUrl_prefix());
                }
            });
            copyDialog.show();
        }
    }

    /**
     * Any open picker is dismissed first. The picker is only created on API 24 and up, where
     * DatePickerDialog has a context-only constructor; on older devices the tap does nothing.
     */
    private void show_data_select() {
        if (day_dialog != null && day_dialog.isShowing()) {
            day_dialog.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            day_dialog = new DatePickerDialog(this);
            day_dialog.setOnDateSetListener((view, year, month, dayOfMonth) -> {
                //用户选择日期后，就会调用这个回调，然后更新UI，业务逻辑等。
                set_date_2_view(year, month, dayOfMonth);
            });
            day_dialog.show();
        }
    }

    /**
     * Builds a yyyy-MM-dd style string and only sends it if it parses to a time before now;
     * otherwise a toast is shown and nothing changes.
     */
    private void set_date_2_view(int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, so index 0 becomes 1.
        month += 1;
        String ym = month + "";
        String dm = dayOfMonth + "";
        // Pads to two digits: month 1 becomes "01", day 9 becomes "09", while 12 stays "12".
        String m = month < 10 ? "0" + ym : ym;
        String d = dayOfMonth < 10 ? "0" + dm : dm;
        String date = year + "" + "-" + m + "-" + d;
        Date date1 = TimeUtils.string2Date(date, TimeUtils.DEFAULT_FORMAT_DAY);
        boolean before = date1.before(TimeUtils.getNowDate());
        if (before) {
            update_shengri_2net(date);
        } else {
            ToastUtils.showToast(this, "不能晚于当前时间");
        }
    }

    /**
     * Only the avatar upload is handled here; other tags from uploadInfo calls are ignored.
     */
    @Override
    public void success(String response, String tag) {
        switch (tag) {
            case "upload":
                UploadResultBean uploadResultBean = JSON.parseObject(response, UploadResultBean.class);
                // On code 200 the returned src is sent as the new avatar, RESULT_OK is set so the
                // caller can refresh, and the compressed temp file is deleted; otherwise the
                // server message is toasted.
                if (200 == uploadResultBean.getCode()) {
                    fileName = uploadResultBean.getData().getSrc();
                    update_header_2net(fileName);
                    setResult(RESULT_OK);
                    cleanTempFile();
                } else {
                    ToastUtils.showToast(this, uploadResultBean.getMsg());
                }
                break;

        }
    }

    /**
     * Replaces any earlier dialog so only one is kept. Choosing sends "1" for boy and "0"
     * otherwise, then updates the label and sets RESULT_OK.
     */
    private void showSexSelect() {
        if (sexSelectDialog != null) {
            sexSelectDialog.dismiss();
        }
        sexSelectDialog = new SexSelectDialog(this, new SexSelectDialog.CallBack() {
            @Override
            public void sex(boolean isBoy) {
                String value = "0";
                if (isBoy) {
                    value = "1";
                }
                presenter.uploadInfo("sex", value);
                setResult(RESULT_OK);
                initSex(value);
            }
        });
        sexSelectDialog.show();
    }

    /**
     * Deletes the compressed avatar file once the server has accepted the upload.
     */
    private void cleanTempFile() {
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }
    }

    @Override
    public void error(String url, String error) {

    }

    @Override
    public void end(String tag) {

    }

    /**
     * Branch order matters: region, editor, album and crop results are each claimed by their own
     * check first, and the last branch handles any other OK result except
     * PictureConfig.CHOOSE_REQUEST by reading a Uri from PicSelectHelper and cropping it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == StudentRegionActivity.REQUEST && resultCode == RESULT_OK) {
            setAreByResult(data);
        } else if (NewEditActivity.check_result(requestCode, resultCode, data)) {
            //编辑页面发过来的
            String tag = NewEditActivity.get_name(data);
            // The editor tag picks the field: "nick_name", "jian_jie" or "url"; any other tag is
            // ignored.
            String rs = NewEditActivity.get_string(data).trim();
            if ("nick_name".equals(tag)) {
                nickName.setText(rs);
                update_nickname_2net(rs);
            } else if ("jian_jie".equals(tag)) {
                my_my_gerenjianjie_txt.setText(rs);
                update_jianjie_2net(rs);
            } else if ("url".equals(tag)) {
                // Only the domain part is sent; the view shows it joined to the stored base
                // prefix.
                String url = url_prefix_base + rs;
                my_gerenzhuye_txt.setText(url);
                update_zhuyedizhi_2net(rs);
            }

        } else if (AlbumSelectActivity.check_result_from(requestCode, resultCode, data)) {
            ArrayList<LocalMedia> list = AlbumSelectActivity.get_result_list(data);
            // For the avatar only the first picked item is used, since the album was opened with a
            // limit of 1.
            if (select_list_pic) {
                to_up_load_imgs(list);
            } else {
                iconPath = list.get(0).getPath();
                CropImageActivity.start(this, iconPath, true);
            }
        } else if (CropImageActivity.checkRsult(requestCode, resultCode, data)) {
            // After cropping, the image is compressed; on success it is previewed in the head view
            // and uploaded, and the "upload" response in success finishes the change. A
            // compression error leaves the avatar unchanged.
            String cropPath = CropImageActivity.getCropPath(data);
            CompressHelper.compressImage100(this, cropPath, new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    tempFile = file;
                    GlideUtil.displayImage(SelfActivity.this, tempFile.getAbsolutePath(), head, R.mipmap.icon_header_defult);
                    presenter.upload(tempFile.getAbsolutePath());
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        } else if (resultCode == RESULT_OK && requestCode != PictureConfig.CHOOSE_REQUEST) {
            Uri uri = null;
            try {
                uri = PicSelectHelper.onResult(this, requestCode, resultCode, data, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (uri != null) {
                iconPath = ParseFilePath.getPathFromUri(this, uri);
                CropImageActivity.start(this, iconPath, true);
            }
        }
    }

    /**
     * Upper limit passed to the album when choosing cover images.
     */
    private static final int MAX_IMG_SELECT = 2;

    /**
     * At most one loading dialog is kept; show_loading replaces it and gone_loading hides it.
     */
    LoadingDialog loading_dialog;

    private void show_loading() {
        if (loading_dialog != null) {
            loading_dialog.dismiss();
        }
        loading_dialog = new LoadingDialog(this);
        loading_dialog.show();
    }

    private void gone_loading() {
        if (loading_dialog != null && loading_dialog.isShowing()) {
            loading_dialog.dismiss();
        }
    }

    /**
     * Compresses every picked image, then uploads the whole set once the last callback arrives.
     * The loading dialog stays up until upload_2oss reports back.
     */
    private void to_up_load_imgs(ArrayList<LocalMedia> list) {
        show_loading();
        UpLoadHelperNew helper = new UpLoadHelperNew();
        List<String> list_string = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list_string.add(list.get(i).getPath());
        }

        List<String> up_list = new ArrayList<>();
        // One-element array so the anonymous listener can change the counter; it counts finished
        // images, success or failure.
        final int[] i = {0};
        CompressHelper.compressImage500(this, list_string, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {

                // Example with two images: the first callback makes the count 1, the second makes
                // it 2, which equals the list size and starts the upload.
                up_list.add(file.getAbsolutePath());
                i[0]++;
                if (i[0] >= list_string.size()) {
                    upload_2oss(helper, up_list);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the uncompressed path at the current count is uploaded instead, so
                // the set still has as many entries as were picked.
                up_list.add(list_string.get(i[0]));
                i[0]++;
                if (i[0] >= list_string.size()) {
                    upload_2oss(helper, up_list);
                }
            }
        });
    }

    /**
     * Upload callbacks are posted with runOnUiThread because they hide the dialog, show toasts and
     * update views.
     */
    private void upload_2oss(UpLoadHelperNew helper, List<String> up_list) {
        helper.startUp2Oss(this, up_list, new UpLoadHelperNew.CallBack() {
            @Override
            public void scuess(String urls) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gone_loading();
                        // The comma-joined URLs are split into a list for the bean, while the
                        // joined string itself is what gets sent as "background_images".
                        List<String> list = Arrays.asList(urls.split(","));
                        update_background_images_2net(list, urls);
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gone_loading();
                        ToastUtils.showToast(SelfActivity.this, "图片上传失败");
                    }
                });
            }
        });
    }

    /**
     * The region id is sent at once. If the profile has not loaded yet, only the label is set;
     * otherwise the bean is updated and re-rendered.
     */
    private void setAreByResult(Intent data) {
        String areaId = data.getStringExtra("area_id");
        String cityName = data.getStringExtra("city");
        update_region_2net(areaId);
        if (setting_bean == null) {
            areaText.setText(cityName);
            return;
        }
        setting_bean.setRegion_id(areaId);
        setting_bean.setRegion_name(cityName);
        set_info_2_view(setting_bean);
    }

    private void update_region_2net(String areaId) {
        presenter.uploadInfo("region_id", areaId);
    }

    private void update_show_age_2net(String value) {
        presenter.uploadInfo("show_age", value);
    }

    private void update_show_show_region_2net(String value) {
        presenter.uploadInfo("show_region", value);
    }

    private void update_show_time_line_2net(String value) {
        presenter.uploadInfo("show_time_line", value);
    }

    /**
     * Shows the new avatar from its server path before sending it as the "avatar" field.
     */
    private void update_header_2net(String iconPath) {
        GlideUtil.displayImage(this, iconPath, head, R.mipmap.icon_header_defult);
        presenter.uploadInfo("avatar", iconPath);
    }

    /**
     * Unlike the other update methods this one checks setting_bean first, so a nickname edit works
     * even before the profile has loaded.
     */
    private void update_nickname_2net(String value) {
        if (setting_bean != null) {
            setting_bean.setNickname(value);
            set_info_2_view(setting_bean);
        }
        presenter.uploadInfo("nickname", value);
    }

    /**
     * Bio, domain, birthday and cover updates all follow the same pattern: write to setting_bean,
     * re-render, then send the field.
     */
    private void update_jianjie_2net(String value) {
        setting_bean.setSign(value);
        set_info_2_view(setting_bean);
        presenter.uploadInfo("sign", value);
    }

    private void update_zhuyedizhi_2net(String value) {
        setting_bean.setDomain(value);
        set_info_2_view(setting_bean);
        presenter.uploadInfo("domain", value);
    }

    private void update_shengri_2net(String value) {
        setting_bean.setBirthday(value);
        set_info_2_view(setting_bean);
        presenter.uploadInfo("birthday", value);
    }

    /**
     * The list goes into the bean for the count shown, and the raw comma-joined string is what is
     * sent.
     */
    private void update_background_images_2net(List<String> list, String value) {
        LogerUtil.e("@@update_background_images_2net--start");
        setting_bean.setBackground_images(list);
        set_info_2_view(setting_bean);
        presenter.uploadInfo("background_images", value);
        LogerUtil.e("@@update_background_images_2net--end");
    }

    /**
     * Needs camera permission; without it a toast is shown and capture does not start. An
     * IOException from PicSelectHelper is only printed.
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
     * Requests only what is missing, then starts capture if everything is already granted. The
     * grant result returns through onRequestPermissionsResult with CAMERA_REQUEST.
     */
    private void callCaptureRequest() {

        int writeCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
        int readCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
        // Bitwise AND of the two 0/1 flags: missing either read or write makes readCheck 0, and
        // then both storage permissions are requested together.
        readCheck = writeCheck & readCheck;

        int cameraCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
        if (cameraCheck == 0 || readCheck == 0) {
            List<String> permission = new ArrayList<>();
            if (readCheck == 0) {
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (cameraCheck == 0) {
                permission.add(Manifest.permission.CAMERA);
            }
            int size = permission.size();
            String[] per = new String[size];
            permission.toArray(per);
            if (size != 0) {
                ActivityCompat.requestPermissions(this, per, CAMERA_REQUEST);
            }
        } else {
            startCapture();
        }
    }

    /**
     * Only CAMERA_REQUEST is handled. Capture starts when the granted count equals the number
     * requested; otherwise a toast and the permission dialog are shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST) {
            int successCount = 0;
            for (int i = 0; i < permissions.length; i++) {
                // Capture starts only if every requested permission was granted.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    successCount++;
                }
            }

            if (successCount == permissions.length) {
                startCapture();
            } else {
                ToastUtils.showToast(this, "没有权限！");
                showPermissionDialog();
            }
        }

    }


    /**
     * Dismisses any open dialogs and the loading dialog so none of them outlive the activity
     * window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imagSelectDialog != null && imagSelectDialog.isShowing()) {
            imagSelectDialog.dismiss();
        }
        if (sexSelectDialog != null && sexSelectDialog.isShowing()) {
            sexSelectDialog.dismiss();
        }
        gone_loading();
    }
}
