/*
 * Shows an about screen with a version label, an update prompt when the caller passes a
 * new-version flag, and rows that open contact info, help and feedback web pages, online service
 * and a WeChat mini program. Tapping the update prompt opens a confirmation dialog whose action
 * asks the server for the latest download address and hands it to UpdateHelper. UpdateHelper's
 * download callbacks then drive a progress dialog and, on success, a signature check before
 * install. The fields updateHelper, updateDialog and downLoadDialog are shared across these steps
 * and are released in onDestroy.
 */
package towin.xzs.v2.main.my.newview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.io.File;
import java.util.Arrays;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.MarkerHelper;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.UpdateHelper;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.bean.NewVersionBean;
import towin.xzs.v2.dialog.DownLoadDialog;
import towin.xzs.v2.dialog.UpdateCancleDialog;
import towin.xzs.v2.http.DownloadUtil;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.my.ConnectWayActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.webView.WebViewHelpActivity;

public class AboutNewActivity extends BaseActivity implements HttpView {
    @BindView(R.id.abn_verson)
    TextView abn_verson;
    @BindView(R.id.abn_content)
    TextView abn_content;
    @BindView(R.id.abn_lab1)
    RelativeLayout abn_lab1;
    @BindView(R.id.abn_lab2)
    RelativeLayout abn_lab2;
    @BindView(R.id.abn_lab3)
    RelativeLayout abn_lab3;
    @BindView(R.id.abn_lab4)
    RelativeLayout abn_lab4;
    @BindView(R.id.abn_lab5)
    RelativeLayout abn_lab5;
    /**
     * Replaced on each showUpdate call, with the previous instance dismissed first so only one
     * confirmation dialog is on screen.
     */
    UpdateCancleDialog updateDialog;
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * Created when a download starts or on its first progress report, and dismissed on success,
     * failure or destruction.
     */
    DownLoadDialog downLoadDialog;
    /**
     * Created lazily by whichever update path needs it first and then reused. It is destroyed when
     * the progress dialog is cancelled and in onDestroy.
     */
    UpdateHelper updateHelper;
    boolean newVerson;
    /**
     * Stays null when the caller passes no bean, and then the help and feedback rows send the user
     * to login even if already logged in.
     */
    MyBean.DataBean dataBean = null;

    /**
     * The bean goes in as an extra that onCreate reads back with getSerializableExtra, so a null
     * bean simply leaves dataBean null.
     */
    public static void start(Context act, boolean hasnew, MyBean.DataBean dataBean) {
        Intent intent = new Intent(act, AboutNewActivity.class);
        intent.putExtra("dataBean", dataBean);
        intent.putExtra("newVerson", hasnew);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_xzs_new);
        ButterKnife.bind(this);
        // The null check guards the cast, so a missing extra keeps the field's null default.
        if(getIntent().getSerializableExtra("dataBean")!=null){
            dataBean = (MyBean.DataBean) getIntent().getSerializableExtra("dataBean");
        }
        // An omitted flag defaults to false, so the screen reports it is up to date and attaches
        // no click listener to abn_content.
        newVerson = getIntent().getBooleanExtra("newVerson", false);
        abn_verson.setText("v2.7.7");
        if (!newVerson) {
            abn_content.setText("当前已经是最新版本");
        } else {
            abn_content.setText("发现新版本，点击更新！");
            abn_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUpdate();
                }
            });
        }
        abn_lab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.gotoActivity(AboutNewActivity.this, ConnectWayActivity.class, null);
            }
        });
        abn_lab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//常见问题
                // Both login and a non-null dataBean are required because the web page receives
                // nickname, avatar and user id as name, avatar and openid. If either is missing,
                // LoginActivity opens instead.
                if (MyApplication.getInstance().isLogin() && dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://support.qq.com/product/YOUR_PRODUCT_ID/faqs-more/");
                    bundle.putString("title", "常见问题");
                    bundle.putString("name", dataBean.getNickname());
                    bundle.putString("avatar", dataBean.getAvatar());
                    // Concatenating with an empty string turns the id into a String whatever its
                    // declared type.
                    bundle.putString("openid", dataBean.getUser_id() + "");
                    ActivityUtil.gotoActivity(AboutNewActivity.this, WebViewHelpActivity.class, bundle);
                } else {
                    ActivityUtil.gotoActivity(AboutNewActivity.this, LoginActivity.class, null);
                }
            }
        });
        abn_lab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//意见反馈
                // Same rule and extras as the help row, but with the feedback URL and title.
                if (MyApplication.getInstance().isLogin() && dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://support.qq.com/embed/phone/YOUR_PRODUCT_ID/");
                    bundle.putString("title", "意见反馈");
                    bundle.putString("name", dataBean.getNickname());
                    bundle.putString("avatar", dataBean.getAvatar());
                    bundle.putString("openid", dataBean.getUser_id() + "");
                    ActivityUtil.gotoActivity(AboutNewActivity.this, WebViewHelpActivity.class, bundle);
                } else {
                    ActivityUtil.gotoActivity(AboutNewActivity.this, LoginActivity.class, null);
                }
            }
        });
        // Visibility is decided only from the login state at creation, so logging in later does
        // not reveal this row while the activity lives.
        if (MyApplication.getInstance().isLogin()) {
            abn_lab4.setVisibility(View.VISIBLE);
        } else {
            abn_lab4.setVisibility(View.GONE);
        }
        abn_lab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//在线客服
                consultService(AboutNewActivity.this, "", "在线客服", "在线客服", null);
            }
        });
        abn_lab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//小程序
                jump2_wx();
            }
        });
    }

    /**
     * Falls back to a toast when the WeChat app is missing. Otherwise it builds a launch request
     * for the release build of the mini program, whose page path carries an article URL as a query
     * parameter, and sends it through the application's shared API object.
     */
    private void jump2_wx() {
        if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            req.path = "pages/webView/webView?url=https://mp.weixin.qq.com/s/fYr5OW0OMKQbvXzuUdU8YA";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            MyApplication.getInstance().getApi().sendReq(req);
        }
    }

    private void showUpdate() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        // The runnable is the dialog's confirm action and starts the version request. Nothing else
        // in this screen triggers a download.
        updateDialog = new UpdateCancleDialog(this, false, new Runnable() {
            @Override
            public void run() {
                //获取新版本并更新
                get_new_version_on_base();
            }
        });
        updateDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each helper and dialog may never have been created, hence the null checks. Dialogs are
        // dismissed only if still showing, so no dialog outlives the activity window.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        if (updateHelper != null) {
            updateHelper.destory();
        }
        if (downLoadDialog != null && downLoadDialog.isShowing()) {
            downLoadDialog.dismiss();
        }
    }

    private void getInfo() {
    }

    @Override
    public void success(String json, String tag) {
    }

    @Override
    public void error(String tag, String json) {

    }

    @Override
    public void end(String tag) {
    }

    /**
     * 获取最新版本信息
     */
    public void get_new_version_on_base() {
        // An anonymous HttpView receives this request's response, so the activity's own HttpView
        // methods play no part in the update flow.
        PresenterImpl presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String tag) {
                NewVersionBean newVersionBean = GsonParse.parseJson(json, NewVersionBean.class);
                // The response is accepted only when it parses, has code 200, has data, and
                // carries a non-empty value, which is used as the download URL. Any other outcome,
                // like a network error, falls back to on_download_error with
                // Constants.Url.DOWNLOADURL.
                if (newVersionBean != null && 200 == newVersionBean.getCode() && newVersionBean.getData() != null && !StringCheck.isEmptyString(newVersionBean.getData().getValue())) {
                    call_2_update(newVersionBean.getData().getValue(), null);
                } else {
                    if (updateHelper == null) {
                        updateHelper = new UpdateHelper();
                    }
                    updateHelper.on_download_error(AboutNewActivity.this, Constants.Url.DOWNLOADURL);
                }
            }

            @Override
            public void error(String tag, String json) {
                if (updateHelper == null) {
                    updateHelper = new UpdateHelper();
                }
                updateHelper.on_download_error(AboutNewActivity.this, Constants.Url.DOWNLOADURL);
            }

            @Override
            public void end(String tag) {

            }
        }, this);
        presenter.get_new_app_version();
    }

    /**
     * 显示下载进度条
     */
    private void show_update_dialog() {
        if (downLoadDialog != null) {
            downLoadDialog.dismiss();
        }
        // Cancelling destroys updateHelper, while ok does nothing. The dialog itself only reflects
        // progress pushed in through set_progress.
        downLoadDialog = new DownLoadDialog(this, new DownLoadDialog.CallBack() {
            @Override
            public void ok() {

            }

            @Override
            public void cancel() {
                if (updateHelper != null) {
                    updateHelper.destory();
                }
            }
        });
        downLoadDialog.show();
    }

    /**
     * 启动下载功能
     *
     * @param url
     */
    private void call_2_update(String url, String packageName) {
        if (updateHelper == null) {
            updateHelper = new UpdateHelper();
        }
        // Every callback routes dialog work through runOnUiThread. That call runs the work at once
        // when already on the main thread and posts it there otherwise, so the dialogs are only
        // touched from the main thread.
        updateHelper.do_update(this, url, packageName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadStart() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show_update_dialog();
                    }
                });
            }

            @Override
            public void onDownloadSuccess(File path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //下载完成的按钮操作
                        if (downLoadDialog != null && downLoadDialog.isShowing()) {
                            downLoadDialog.dismiss();
                        }
                        LogerUtil.e("onDownloadSuccess--" + path.getAbsolutePath());
                        // A file that fails the signature check is deleted and never handed to the
                        // installer.
                        if (!isSignedLikeThisApp(path)) {
                            ToastUtils.showToast(AboutNewActivity.this, "安装包校验失败");
                            path.delete();
                            return;
                        }
                        MarkerHelper.installApk(AboutNewActivity.this, path);
                    }
                });
            }

            @Override
            public void onDownloading(final long progress, final long total) {
                LogerUtil.e("onDownloading-----" + progress + "-----" + total);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Covers progress that arrives before onDownloadStart's posted work has
                        // built the dialog. Once success dismisses the dialog the field stays
                        // non-null, so later ticks do not recreate it.
                        if (downLoadDialog == null) {
                            show_update_dialog();
                        }
                        if (downLoadDialog != null && downLoadDialog.isShowing()) {
                            // set_progress takes total first and progress second, the reverse of
                            // this callback's parameter order.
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
                        ToastUtils.showToast(AboutNewActivity.this, "下载失败");
                        //下载失败
                        if (downLoadDialog != null && downLoadDialog.isShowing()) {
                            downLoadDialog.dismiss();
                        }
                        // Reports the URL that just failed, whereas a failed version request
                        // reports the fixed Constants.Url.DOWNLOADURL.
                        updateHelper.on_download_error(AboutNewActivity.this, url);
                    }
                });
            }
        });
    }

    /**
     * Returns true only when the file exists, parses as a package declaring this app's own package
     * name, and has signatures. Those signatures must also equal the installed app's signatures
     * element by element in the same order. An installed app with no signatures, or a lookup
     * throwing NameNotFoundException, gives false.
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
            return installed.signatures != null && installed.signatures.length > 0
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
