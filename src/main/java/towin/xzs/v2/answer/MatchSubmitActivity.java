/*
 * Collects up to countLimit pictures, uploads each one, and commits the uploaded filenames for
 * opusID before the deadline in uploadAt. onCreate requests "commitV2" to fill in the profile and
 * the limit, and it starts a countdown that closes the screen when it reaches zero. Tapping
 * uploadTime starts one upload per picked image. The "upload" replies build imgList, and once
 * every file has arrived a "commit" request is sent, whose success closes the screen.
 * pendingUploads blocks a second batch while uploads or the commit are still in flight.
 */
package towin.xzs.v2.answer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.adapter.PicGridAdapter;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CommitBean;
import towin.xzs.v2.bean.CommitPicBean;
import towin.xzs.v2.bean.UploadResultBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.PicDelete;

public class MatchSubmitActivity extends BaseActivity implements HttpView {
    @BindView(R.id.back)
    ImageView backBtn;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.schoolText)
    TextView schoolText;
    @BindView(R.id.phoneText)
    TextView phoneText;
    @BindView(R.id.uploadTime)
    TextView uploadTime;
    /**
     * Counts down to the deadline; it is cancelled when restarted and in onDestroy.
     */
    private CountDownTimer readTimer;
    /**
     * The deadline is in seconds and is multiplied by 1000 before the subtraction; it defaults to
     * 0 when the extra is missing.
     */
    private long uploadAt;
    /**
     * Passed to the commit as text, unchanged.
     */
    private long useSecond;
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.dateGrid)
    GridView dateGrid;
    private Presenter presenter;
    private String opusID = "";
    private PicGridAdapter picGridAdapter;
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Comma-joined filenames of the current batch; it is emptied when a batch starts and when a
     * commit ends or fails.
     */
    private String imgList = "";
    /**
     * Counts the upload replies still outstanding, and is set to 1 while a commit is outstanding;
     * while it is above 0, taps on uploadTime are ignored.
     */
    private int pendingUploads = 0;
    @BindView(R.id.numText)
    TextView numText;
    /**
     * Starts at 4 until the commitV2 reply replaces it, and caps how many pictures the picker
     * allows.
     */
    private int countLimit = 4;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets PermissionGen call the @PermissionSuccess or @PermissionFail method that
        // has the matching request code.
        PermissionGen.onRequestPermissionsResult(MatchSubmitActivity.this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A ParseException from the date conversion skips every later step, including the timer
        // and the grid adapter.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_match_submit);
            ButterKnife.bind(this);
            initPermission();
            presenter = new PresenterImpl(MatchSubmitActivity.this, this);
            opusID = getIntent().getStringExtra("opusID");
            uploadAt = getIntent().getLongExtra("uploadAt", 0);
            useSecond = getIntent().getLongExtra("useSecond", 0);
            backBtn.setImageDrawable(Utils.tintDrawable(backBtn.getDrawable(), ColorStateList.valueOf(Color.parseColor("#ffffffff"))));

            getAnswerPage(opusID);
            // The current time is formatted and parsed back, then subtracted from the deadline;
            // for example, uploadAt 1,700 and curStamp 1,690,000 give a 10,000 ms countdown.
            String curData = Utils.stampToDate(System.currentTimeMillis());
            long curStamp = Long.valueOf(Utils.dateToStamp(curData));
            long finishStamp = uploadAt * 1000;
            initUploadTime(finishStamp - curStamp);
            picGridAdapter = new PicGridAdapter(this, localMediaList, new PicDelete() {
                @Override
                public void onClose(int index) {
                    // Removing an entry from localMediaList also changes the preselection the
                    // picker starts from next time.
                    localMediaList.remove(index);
                    picGridAdapter.notifyDataSetChanged();
                }

                @Override
                public void onShowBig(int index) {
                }

                @Override
                public void addPic() {

                }
            });
            dateGrid.setAdapter(picGridAdapter);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.uploadTime,R.id.addPicBtn})
    @Optional
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.addPicBtn:
                // The picker is limited to the current countLimit.
                showPicSeleDialog(countLimit);
                break;
            case R.id.uploadTime:
                // Ignores the tap while uploads or a commit are outstanding.
                if (pendingUploads > 0) {
                    break;
                }
                imgList = "";
                // The counter is set before any request goes out. An empty list sets it to 0 and
                // sends nothing, so no commit happens.
                pendingUploads = localMediaList.size();
                for (LocalMedia media : localMediaList) {
                    // The compressed path exists because compression is turned on in the picker.
                    String compressPath = media.getCompressPath();
                    presenter.upload(compressPath);
                }
                break;
        }
    }

    @Override
    public void success(String response, String url) {
        switch (url) {
            case "commitV2":
                CommitBean commitBean = GsonParse.parseJson(response, CommitBean.class);
                if (commitBean != null && 200 == commitBean.getCode()) {
                    countLimit = commitBean.getData().getCount_limit();
                    numText.setText("最多可添加" + countLimit + "张");
                    nameText.setText(commitBean.getData().getName());
                    schoolText.setText(commitBean.getData().getSchool());
                    phoneText.setText(commitBean.getData().getPhone());
                    GlideUtil.displayImage(
                            this,
                            commitBean.getData().getAvatar(),
                            head,
                            R.mipmap.icon_header_defult);
                }
                break;
            case "upload":
                // Each reply lowers the counter, success or not, so the batch can end.
                pendingUploads--;
                UploadResultBean uploadResultBean = JSON.parseObject(response, UploadResultBean.class);
                if (200 == uploadResultBean.getCode()) {
                    String filename = uploadResultBean.getData().getFilename();
                    LogerUtil.e("upload", filename);
                    imgList += filename + ",";
                    // The batch is complete when the name count equals the number of pictures;
                    // with 3 pictures, "a,b,c," splits into 3 names and is trimmed to "a,b,c". If
                    // an upload fails the counts never match, so no commit is sent and the next
                    // tap starts over.
                    if (imgList.split(",").length == localMediaList.size()) {
                        imgList = imgList.substring(0, imgList.length() - 1);
                        // Marks the commit as outstanding so that taps stay blocked until end or
                        // error resets the counter.
                        pendingUploads = 1;
                        presenter.commit(
                                opusID,
                                imgList,
                                String.valueOf(useSecond),
                                "");
                    }
                } else {
                    ToastUtils.showToast(this, uploadResultBean.getMsg());
                }
                break;
            case "commit":
                CommitPicBean commit = GsonParse.parseJson(response, CommitPicBean.class);
                if (commit != null && 200 == commit.getCode()) {
                    ToastUtils.showToast(this, commit.getMsg());
                    // A successful commit shows the server's message and closes the screen.
                    finish();
                }
                break;
        }
    }

    @Override
    public void error(String url, String response) {
        // A server error has already shown its own message; a failed request shows none.
        switch (url) {
            case "upload":
                // Only a "failure" response shows a toast here; other error responses show none.
                pendingUploads--;
                if ("failure".equals(response)) {
                    ToastUtils.showToast(this, "图片上传失败，请重试");
                }
                break;
            case "commit":
                // Resetting the counter and imgList lets the next tap retry the whole batch.
                pendingUploads = 0;
                imgList = "";
                if ("failure".equals(response)) {
                    ToastUtils.showToast(this, "提交失败，请重试");
                }
                break;
        }
    }

    @Override
    public void end(String url) {
        switch (url) {
            case "commit":
                // Clears the batch state when the commit request ends, just as error does.
                imgList = "";
                pendingUploads = 0;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from showing a toast and finishing an activity that is already
        // being destroyed.
        if (readTimer != null) {
            readTimer.cancel();
        }
        super.onDestroy();
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
    }

    private void getAnswerPage(String opusID) {
        presenter.commitV2(opusID);
    }

    private void initPermission() {
    }

    /**
     * Restarting replaces any running countdown. A tillTime of zero or less makes CountDownTimer
     * finish at once, so a deadline that has passed closes the screen.
     */
    public void initUploadTime(final long tillTime) {
        try {
            if (readTimer != null) {
                readTimer.cancel();
                readTimer = null;
            }
            readTimer = new CountDownTimer(
                    tillTime,
                    1 * 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds by integer division; 9,999 ms left shows "9s".
                    uploadTime.setText("确认提交(" + String.valueOf(millisUntilFinished / 1000) + "s)");
                }

                @Override
                public void onFinish() {
                    ToastUtils.showToast(MatchSubmitActivity.this, "上传时间已截止");
                    // finish is posted through the uploadTime view and runs 500 ms after the
                    // toast.
                    uploadTime.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the gallery with the camera for up to num JPEG pictures, with compression on and the
     * current list preselected. The result comes back in onActivityResult under CHOOSE_REQUEST.
     */
    protected void showPicSeleDialog(final int num) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(num)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(PictureMimeType.JPEG)
                .compress(true)
                .selectionMedia(localMediaList)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null) {
                        // The picker was given this list as picked and returns the whole selection.
                        localMediaList.clear();
                        localMediaList.addAll(images);
                        picGridAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
