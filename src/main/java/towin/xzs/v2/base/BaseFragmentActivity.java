/*
 * Base activity for fragment screens. It tracks whether it is running and counts live instances in
 * the application. It offers three flows: opening a user's home page, gifting 果子 to a work, and
 * installing a newer app package. The gift flow fetches the user's balance first, then shows a
 * dialog whose confirmation posts the gift once. The update flow fetches a package URL, shows
 * progress while downloading, and installs only an APK whose package name and signatures match
 * this app. onDestroy closes both dialogs and tears down the update helper.
 */
package towin.xzs.v2.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Arrays;

import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.MarkerHelper;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.UpdateHelper;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.bean.NewVersionBean;
import towin.xzs.v2.dialog.DownLoadDialog;
import towin.xzs.v2.dialog.GuoZiDialog;
import towin.xzs.v2.http.DownloadUtil;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.bean.result.IntegralResult;
import towin.xzs.v2.new_version.userhome.UserHomeActivity;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * 含 Fragment 页面的基类（首页、新版各页面）：运行状态、用户主页跳转、送果子、版本更新
 */
public class BaseFragmentActivity extends AppCompatActivity {

    //当前activity是否正在运行
    boolean running = false;

    /**
     * The balance callback in show_guozi checks this, so a balance that arrives while paused or
     * after destroy opens no dialog.
     */
    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        running = true;
        // Every onCreate increments the application's counter and onDestroy decrements it, so
        // subclasses must call through to both to keep the count paired.
        MyApplication.getInstance().add_start_number();
    }

    @Override
    protected void onResume() {
        running = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        running = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        running = false;
        // Dialogs still showing are dismissed before the window goes away, so none outlives the
        // activity.
        if (guoZiDialog != null && guoZiDialog.isShowing()) {
            guoZiDialog.dismiss();
        }
        if (downLoadDialog != null && downLoadDialog.isShowing()) {
            downLoadDialog.dismiss();
        }
        if (updateHelper != null) {
            updateHelper.destory();
        }
        super.onDestroy();
        MyApplication.getInstance().del_start_number();
    }

    //是否是当前登录用户自己
    public boolean check_is_my(String uid) {
        // A null or empty uid is never the current user. Otherwise the ids are compared exactly,
        // and a null current id gives false.
        return !StringCheck.isEmptyString(uid) && uid.equals(MyApplication.getInstance().getUserId_2());
    }

    //查看用户主页
    public void start_2_user_home(String uid) {
        UserHomeActivity.start(this, uid);
    }

    /**
     * Kept as a field so onDestroy and the next show_guozi_dialog can close a dialog that is still
     * showing.
     */
    GuoZiDialog guoZiDialog;

    /**
     * 给作品送果子：先取自己的果子余额，再弹出选择数量的对话框，确定后提交
     *
     * @param user_id  作品作者
     * @param works_id 作品
     * @param integral 作品已收到的果子数
     */
    public void show_guozi(String user_id, final String works_id, int integral, final boolean long_press, final GuoZiDialog.CallBack callBack) {
        // A true result from checkNeedLogin ends the flow before any request is made.
        if (MyApplication.getInstance().checkNeedLogin(this)) {
            return;
        }
        if (check_is_my(user_id)) {
            ToastUtils.showToast(this, "不能给自己送果子");
            return;
        }
        // A fresh presenter is made per call. Its success ignores any other tag and does nothing
        // once the activity is not running.
        final PresenterImpl presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String tag) {
                if (!Constants.FROM.GUOZI_NUMBER.equals(tag) || !isRunning()) {
                    return;
                }
                IntegralResult result = GsonParse.parseJson(json, IntegralResult.class);
                // A failed parse, a non-200 code or missing data gives a balance of 0, and the
                // dialog still opens. For example, code 500 opens the dialog with count 0.
                int count = result != null && result.getCode() == 200 && result.getData() != null ? result.getData().getIntegral_balance() : 0;
                show_guozi_dialog(count, works_id, long_press, callBack);
            }

            @Override
            public void error(String tag, String message) {
                if (Constants.FROM.GUOZI_NUMBER.equals(tag)) {
                    ToastUtils.showToast(BaseFragmentActivity.this, "获取果子数量失败");
                }
            }

            @Override
            public void end(String tag) {
            }
        }, this);
        presenter.guozi_number();
    }

    private void show_guozi_dialog(int count, final String works_id, boolean long_press, final GuoZiDialog.CallBack callBack) {
        // An older gift dialog still on screen is closed first, so guoZiDialog always refers to
        // the one being shown.
        if (guoZiDialog != null && guoZiDialog.isShowing()) {
            guoZiDialog.dismiss();
        }
        // A one-element array lets both inner callbacks share the amount: the dialog's ok stores
        // it, and the presenter's success hands it to callBack.ok.
        final int[] given = new int[1];
        final PresenterImpl presenter = new PresenterImpl(new HttpView() {
            public void success(String json, String tag) {
                if (callBack != null) {
                    callBack.ok(given[0]);
                }
            }

            public void error(String json, String tag) {
                ToastUtils.showToast(BaseFragmentActivity.this, "送果子失败");
            }

            public void end(String tag) {
            }
        }, this);
        guoZiDialog = new GuoZiDialog(this, count, long_press, new GuoZiDialog.CallBack() {
            // The flag lives in this callback instance, so each new dialog can submit once.
            boolean sent = false;

            @Override
            public void ok(int number) {
                //对话框关闭时会再回调一次，只提交一次
                if (sent) {
                    return;
                }
                sent = true;
                given[0] = number;
                // The amount is sent as a string. The outer callBack.ok fires only later, from the
                // presenter's success, with the stored number.
                presenter.works_give_integral(works_id, String.valueOf(number));
            }

            @Override
            public void get() {
                if (callBack != null) {
                    callBack.get();
                }
            }

            @Override
            public void cancel() {
                if (callBack != null) {
                    callBack.cancel();
                }
            }
        });
        guoZiDialog.show();
    }

    /**
     * Both fields start null and are created on demand; onDestroy null-checks them before cleaning
     * up.
     */
    UpdateHelper updateHelper;
    DownLoadDialog downLoadDialog;

    /**
     * 获取最新安装包地址并下载安装
     */
    public void get_new_version_on_base() {
        // The helper is created once and reused by later update requests and by onDestroy.
        if (updateHelper == null) {
            updateHelper = new UpdateHelper();
        }
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String tag) {
                NewVersionBean bean = GsonParse.parseJson(json, NewVersionBean.class);
                // A usable URL needs code 200 and a non-empty value. Anything else, and any
                // request error, falls back to on_download_error with the fixed download URL from
                // Constants.
                if (bean != null && 200 == bean.getCode() && bean.getData() != null && !StringCheck.isEmptyString(bean.getData().getValue())) {
                    call_2_update(bean.getData().getValue());
                } else {
                    updateHelper.on_download_error(BaseFragmentActivity.this, Constants.Url.DOWNLOADURL);
                }
            }

            @Override
            public void error(String tag, String json) {
                updateHelper.on_download_error(BaseFragmentActivity.this, Constants.Url.DOWNLOADURL);
            }

            @Override
            public void end(String tag) {
            }
        }, this).get_new_app_version();
    }

    private void call_2_update(final String url) {
        // Every download callback goes through runOnUiThread before touching dialogs or toasts, so
        // it works whichever thread the download reports on.
        updateHelper.do_update(this, url, null, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadStart() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downLoadDialog = new DownLoadDialog(BaseFragmentActivity.this, new DownLoadDialog.CallBack() {
                            @Override
                            public void ok() {
                            }

                            @Override
                            public void cancel() {
                                // Cancelling calls destory on the helper, but the field keeps the
                                // instance, so a later update reuses it.
                                updateHelper.destory();
                            }
                        });
                        downLoadDialog.show();
                    }
                });
            }

            @Override
            public void onDownloadSuccess(final File path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (downLoadDialog != null && downLoadDialog.isShowing()) {
                            downLoadDialog.dismiss();
                        }
                        //只安装包名、签名与本应用一致的安装包
                        if (!isSignedLikeThisApp(path)) {
                            ToastUtils.showToast(BaseFragmentActivity.this, "安装包校验失败");
                            // A rejected package is deleted from disk and never handed to the
                            // installer.
                            path.delete();
                            return;
                        }
                        MarkerHelper.installApk(BaseFragmentActivity.this, path);
                    }
                });
            }

            @Override
            public void onDownloading(final long progress, final long total) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (downLoadDialog != null && downLoadDialog.isShowing()) {
                            // set_progress takes total first and progress second, the reverse of
                            // this callback's parameters.
                            downLoadDialog.set_progress(total, progress);
                        }
                    }
                });
            }

            @Override
            public void onDownloadFailed(Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(BaseFragmentActivity.this, "下载失败");
                        if (downLoadDialog != null && downLoadDialog.isShowing()) {
                            downLoadDialog.dismiss();
                        }
                        // After a failed download the helper receives the URL that failed, not the
                        // fixed fallback used when the URL lookup fails.
                        updateHelper.on_download_error(BaseFragmentActivity.this, url);
                    }
                });
            }
        });
    }

    /**
     * Returns true only when the file exists and its archive parses. Its package name must equal
     * this app's, and it must carry signatures that match the installed ones. A missing file, an
     * unreadable archive or a failed lookup of this app gives false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        if (apk == null || !apk.exists()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName) || archive.signatures == null) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two Signature arrays pairwise and in order. A package
            // with extra or differently ordered signatures is rejected, and an empty installed
            // array also gives false.
            return installed.signatures != null && installed.signatures.length > 0
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
