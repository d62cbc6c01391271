/*
 * Shows a mandatory-update screen. Tapping nv_txt asks the server for the newest version, then
 * downloads the APK from the returned address through UpdateHelper and installs it. A
 * DownLoadDialog shows progress during the download. A server failure hands
 * Constants.Url.DOWNLOADURL to UpdateHelper.on_download_error, while a download failure hands over
 * the URL that failed. Each download callback does its dialog work through runOnUiThread. Back
 * presses are swallowed, and onDestroy stops the helper and closes the dialog.
 */
package towin.xzs.v2.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.MarkerHelper;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.UpdateHelper;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.NewVersionBean;
import towin.xzs.v2.dialog.DownLoadDialog;
import towin.xzs.v2.http.DownloadUtil;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;

public class MustUpdateActivity extends BaseActivity {
    @BindView(R.id.nv_txt)
    TextView nv_txt;
    UpdateHelper updateHelper;
    DownLoadDialog downLoadDialog;
    @BindView(R.id.nv_lab)
    TextView nv_lab;
    /**
     * CLEAR_TOP with SINGLE_TOP reuses an instance already in the task and closes the activities
     * above it, instead of stacking a second copy.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,MustUpdateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_version);
        ButterKnife.bind(this);

        // Created up front so the error paths can use it; call_2_update recreates it if it is
        // null.
        updateHelper = new UpdateHelper();
        // The update starts only on a tap, and each tap issues a new version request.
        nv_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                get_new_version();
            }
        });
    }
    private void get_new_version(){
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String from) {
                NewVersionBean newVersionBean = GsonParse.parseJson(json,NewVersionBean.class);
                // All four checks must pass: a parsed bean, code 200, data, and a non-empty value
                // used as the download URL; anything else falls back to the fixed download
                // address.
                if(newVersionBean != null && 200 == newVersionBean.getCode() && newVersionBean.getData() != null && !StringCheck.isEmptyString(newVersionBean.getData().getValue())){
                    call_2_update(newVersionBean.getData().getValue(),null);
                }else{
                    updateHelper.on_download_error(MustUpdateActivity.this, Constants.Url.DOWNLOADURL);
                }
            }

            @Override
            public void end(String from) {
            }

            @Override
            public void error(String code, String msg) {
                updateHelper.on_download_error(MustUpdateActivity.this, Constants.Url.DOWNLOADURL);
            }
        },this).get_new_app_version();
    }
    /**
     * Dismisses any earlier dialog so that only one is on screen. Cancel stops the download
     * through destory, and ok does nothing.
     */
    private void show_update_dialog(){
        if(downLoadDialog != null){
            downLoadDialog.dismiss();
        }
        downLoadDialog = new DownLoadDialog(MustUpdateActivity.this, new DownLoadDialog.CallBack() {
            @Override
            public void cancel() {
                if(updateHelper != null) {
                    updateHelper.destory();
                }
            }

            @Override
            public void ok() {

            }
        });
        downLoadDialog.show();
    }
    private void call_2_update(String  url,String realPath){
        if(updateHelper == null) {
            updateHelper = new UpdateHelper();
        }
        updateHelper.do_update(MustUpdateActivity.this, url, realPath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadStart() {
                MustUpdateActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show_update_dialog();
                    }
                });
            }

            @Override
            public void onDownloadSuccess(File file) {
                MustUpdateActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(downLoadDialog != null && downLoadDialog.isShowing()){
                            downLoadDialog.dismiss();
                        }
                        LogerUtil.e("onDownloadSuccess--"+file.getAbsolutePath());
                        MarkerHelper.installApk(MustUpdateActivity.this,file);
                    }
                });
            }

            @Override
            public void onDownloading(long current, long total) {
                LogerUtil.e("onDownloading-----"+current+"-----"+total);
                MustUpdateActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Creates the dialog if a progress callback arrives before one exists.
                        if (downLoadDialog == null) {
                            show_update_dialog();
                        }
                        if (downLoadDialog != null && downLoadDialog.isShowing()) {
                            // The arguments go in total-then-current order, the reverse of the
                            // callback's parameters.
                            downLoadDialog.set_progress(total, current);
                        }
                    }
                });
            }

            @Override
            public void onDownloadFailed(Exception e) {
                MustUpdateActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(MustUpdateActivity.this,"下载失败");
                        if (downLoadDialog != null && downLoadDialog.isShowing()) {
                            downLoadDialog.dismiss();
                        }
                        // Passes the URL that failed, unlike the version-request failures, which
                        // pass the fixed address.
                        updateHelper.on_download_error(MustUpdateActivity.this,url);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running download so that its callbacks do not touch a destroyed activity.
        if(updateHelper != null){
            updateHelper.destory();
        }
        if(downLoadDialog != null&&downLoadDialog.isShowing()){
            downLoadDialog.dismiss();
        }
    }

    // Back is disabled: the update is mandatory
    @Override
    public void onBackPressed() {

    }
}
