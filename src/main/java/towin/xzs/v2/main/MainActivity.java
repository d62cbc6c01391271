package towin.xzs.v2.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.CheckUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ReportUtil;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.MyCanViewPager;
import towin.xzs.v2.adapter.JazzyAdapter;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.bean.AdResultBean;
import towin.xzs.v2.bean.ApkUrlBean;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.bean.RegionListBean;
import towin.xzs.v2.bean.VersionBean;
import towin.xzs.v2.bean.VideoUrlBean;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.dialog.HomeAdDialog;
import towin.xzs.v2.dialog.TripDialog;
import towin.xzs.v2.dialog.UpdateCancleDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.home.SignUpMatchActivity;
import towin.xzs.v2.main.home.newview.HomeViewActivity;
import towin.xzs.v2.main.home.newview.NewHomeTabStripFragment;
import towin.xzs.v2.main.home.newview.bean.JumpBean;
import towin.xzs.v2.main.home.newview.bean.OngoingBean;
import towin.xzs.v2.main.home.newview.bean.StudentInfoBean;
import towin.xzs.v2.main.message.MessageListFragment2;
import towin.xzs.v2.main.my.SelfActivity;
import towin.xzs.v2.main.my.newview.MyNewFragment;
import towin.xzs.v2.match.MatchDetailActivity;
import towin.xzs.v2.match_intro.MatchIntroIndexActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.teacher_dianping.DianPingDetialActivity;
import towin.xzs.v2.webView.WebViewActivity;
import towin.xzs.v2.webView.WebViewRichActivity;
import towin.xzs.v2.work_exhibitio.ExhibitioMainActivity;

public class MainActivity extends BaseFragmentActivity implements HttpView {

    Handler handler = new Handler();

    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.message)
    LinearLayout message;
    @BindView(R.id.my)
    LinearLayout my;
    @BindView(R.id.pager)
    public MyCanViewPager pager;

    private long mExitTime;
    private JazzyAdapter pagerAdapter;
    private UpdateCancleDialog updateDialog;

    @BindView(R.id.messageNum)
    TextView messageNum;
    private Presenter presenter;
    Runnable runnable;

    HomeAdDialog adDialog;
    TripDialog tripDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if ((permissions != null) && (grantResults != null) && (grantResults.length == permissions.length)) {
            PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogerUtil.e(">>>>>>>main---onCreate");

        MyApplication.getInstance().setMainIsStart(true);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this, this);
        initFragmentAndTab();

        getHomeAd();
        getMyInfo();
        getApkUrl();
        getVideo();
    }

    public boolean hasPermission(String permission) {
        return PackageManager.PERMISSION_GRANTED == checkCallingOrSelfPermission(permission);
    }

    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }


    private void destoryAutoDownload() {
        MyApplication.getInstance().destoryDownload();
    }


    public void callStartAutoDownload(final String test_paper_id) {
        handler.removeCallbacks(runnable);
        runnable = new Runnable() {
            @Override
            public void run() {
                MyApplication.getInstance().getDownloadCtl().autoDownload(MainActivity.this, test_paper_id);
            }
        };
        handler.postDelayed(runnable, 8000);
    }

    public void showTripDialog(final OngoingBean bean, StudentInfoBean student_info) {
        if (tripDialog != null) {
            if (tripDialog.isShowing()) {
                tripDialog.dismiss();
            }
        }
        String head_img = "";
        String nick_name = "";

        MyBean.DataBean dataBean = MyApplication.getInstance().getDataBean();
        if (dataBean != null) {
            nick_name = dataBean.getNickname();
            head_img = dataBean.getAvatar();
        }

        if (student_info != null) {
            nick_name = student_info.getName();
        }
        tripDialog = new TripDialog(this, head_img, nick_name, bean.getTime(), bean.getTrip(), new TripDialog.OutCallBack() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("studentID", bean.getStudent_id());
                bundle.putString("stage_id", bean.getStage_id());
                ActivityUtil.gotoActivity(MainActivity.this, SignUpMatchActivity.class, bundle);
            }
        });
        tripDialog.show();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isPush = intent.getBooleanExtra("isPush", false);
        boolean flush = intent.getBooleanExtra("flush", false);
        if (isPush) {
            if (home != null) {
                home.setSelected(false);
            }
            if (my != null) {
                my.setSelected(false);
            }
            if (message != null) {
                message.setSelected(true);
            }
            if (pager != null) {
                pager.setCurrentItem(1);
            }
        }
        if (flush) {
            getMyInfo();
            if (getHomeFragment() != null) {
                getHomeFragment().getTabInfoFromNet();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogerUtil.e("---onRestoreInstanceState---");
        if (pager != null) {
            pager.setCurrentItem(0);
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putInt("item_current", pager.getCurrentItem());
        outPersistentState.putInt("item_current", pager.getCurrentItem());
        super.onSaveInstanceState(outState, outPersistentState);

    }

    private void initFragmentAndTab() {
        home.setSelected(true);
        initViewPager();
    }

    private void initViewPager() {
        List<Fragment> views = new ArrayList<>();
        views.add(new NewHomeTabStripFragment());
        views.add(new MessageListFragment2());
        views.add(new MyNewFragment());
        pagerAdapter = new JazzyAdapter(getSupportFragmentManager(), views);
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(3);

        if (getIntent().getBooleanExtra("isPush", true)) {
            pager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (home != null)
                        home.setSelected(false);
                    if (my != null)
                        my.setSelected(false);
                    if (message != null)
                        message.setSelected(true);
                    if (pager != null)
                        pager.setCurrentItem(1);
                }
            }, 1000);
        }
    }

    public MyNewFragment getMyFragment() {
        String tag = makeFragmentName(pager.getId(), 2);
        Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        if ((f != null) && (f instanceof MyNewFragment)) {
            return (MyNewFragment) f;
        } else {
            return null;
        }
    }

    public MessageListFragment2 getMessageFragment() {
        String tag = makeFragmentName(pager.getId(), 1);
        Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        if ((f != null) && (f instanceof MessageListFragment2)) {
            return (MessageListFragment2) f;
        } else {
            return null;
        }
    }

    public NewHomeTabStripFragment getHomeFragment() {
        String tag = makeFragmentName(pager.getId(), 0);
        Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        if ((f != null) && (f instanceof NewHomeTabStripFragment)) {
            return (NewHomeTabStripFragment) f;
        } else {
            return null;
        }
    }

    public String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Optional
    @OnClick({R.id.home, R.id.message, R.id.my})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                if (home != null) {
                    home.setSelected(true);
                    if (pager != null && pager.getCurrentItem() == 0) {
                        if (getHomeFragment() != null) {
                            getHomeFragment().change2First();
                        }
                    }
                }
                if (my != null)
                    my.setSelected(false);
                if (message != null)
                    message.setSelected(false);
                if (pager != null) {
                    pager.setCurrentItem(0);
                    updateUnReadText();
                }
                break;

            case R.id.message:
                if (home != null)
                    home.setSelected(false);
                if (my != null)
                    my.setSelected(false);
                if (message != null)
                    message.setSelected(true);
                if (pager != null) {
                    pager.setCurrentItem(1);
                    updateUnReadText();
                }
                break;
            case R.id.my:
                if (home != null)
                    home.setSelected(false);
                if (my != null)
                    my.setSelected(true);
                if (message != null)
                    message.setSelected(false);
                if (pager != null) {
                    pager.setCurrentItem(2);
                    updateUnReadText();
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        updateUnReadText();
        getMyInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void showAdDialog(AdResultBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getData() == null) {
            return;
        }
        if (StringCheck.isEmptyString(bean.getData().getImage())) {
            return;
        }
        if (adDialog != null) {
            adDialog.dismiss();
        }
        if (CheckUtil.isActivityRunning(this)) {
            adDialog = new HomeAdDialog(this, bean.getData(), new HomeAdDialog.CallBack() {
                @Override
                public void cliclk(JumpBean bean) {
                    jump2Click(bean.getType(), "", bean);
                }
            });
            if (CheckUtil.isActivityRunning(this)) {
                adDialog.show();
            }
        }
    }

    private void getHomeAd() {
        if (presenter != null) {
            presenter.home_ad();
        }
    }

    private void getMyInfo() {
        if (presenter != null) {
            presenter.my();
        }
    }

    private void getVersion() {
        if (presenter != null) {
            presenter.getVersion();
        }
    }

    private void getRegionList() {
        if (!StringCheck.isEmptyString(MyApplication.getInstance().getDataBean().getRegion_name())) {
            return;
        }
        if (presenter != null) {
            presenter.region_list();
        }
    }

    public void getVideo() {
        if (presenter != null) {
            presenter.get_config("live_video", "get_config");
        }
    }

    public void getApkUrl() {
        if (presenter != null) {
            presenter.get_config("update_url", "update_url");
        }
    }

    private void getUserInFo(String id) {
        if (presenter != null) {
            presenter.getUserInfo(id);
        }
    }

    @Override
    public void error(String url, String response) {
        switch (url) {
            case "getTokenUrl":
                break;
        }
    }

    @Override
    public void end(String tag) {

    }

    @Override
    public void success(String response, String url) {
        int flag = -1;
        switch (url) {
            case "home_ad":
                flag = 0;
                break;
            case "getTokenUrl":
                flag = 1;
                break;
            case "refreshImToken":
                flag = 2;
                break;
            case "my":
                flag = 3;
                break;
            case "get_version":
                flag = 4;
                break;
            case "region_list":
                flag = 5;
                break;
            case "get_config":
                flag = 6;
                break;
            case "update_url":
                flag = 7;
                break;
            case "user_sig":
                flag = 8;
                break;
        }
        switch (flag) {
            case 0: {
                AdResultBean bean = GsonParse.parseJson(response, AdResultBean.class);
                if (bean != null && 200 == bean.getCode()) {
                    showAdDialog(bean);
                }
                break;
            }
            case 1:
                break;
            case 2: {
                break;

            }
            case 3: {
                MyBean bean = GsonParse.parseJson(response, MyBean.class);
                if (bean != null && bean.getCode() == 200) {
                    MyBean.DataBean data = bean.getData();
                    if (data != null) {
                        MyApplication.getInstance().setDataBean(data);
                        MyApplication.getInstance().setLogin(data.getIs_login() != 0);
                        if (getMyFragment() != null) {
                            getMyFragment().setInfo(data);
                        }
                        View head = pager;
                        if (pager.getChildAt(0) != null && pager.getChildCount() > 0) {
                            head = pager.getChildAt(0);
                        }
                        if (getHomeFragment() != null) {
                            getHomeFragment().setHead(head, data.getAvatar());
                        }
                    }
                    if (MyApplication.getInstance().isLogin()) {
                        Constants.LIVE.USER_NICK = data.getNickname();
                        getRegionList();
                        LogerUtil.e("main-设置用户" + getMessageFragment());
                        if (getMessageFragment() != null) {
                            getMessageFragment().setUserId(data, true);
                        }
                        report();
                        bindReg_id();
                    } else {
                        MyApplication.getInstance().setUser2Qy(null, null);
                        set_registid2_sp(null);
                        LogerUtil.e("main-设置用户未登录");
                        if (getMessageFragment() != null) {
                            getMessageFragment().setUserId(data, false);
                        }
                    }
                }
                break;
            }
            case 4: {
                VersionBean mianVersionBean = JSON.parseObject(response, VersionBean.class);
                if (mianVersionBean != null && 200 == mianVersionBean.getCode()) {
                    String version = mianVersionBean.getData().getVersion();
                    boolean forceUpdate = false;
                    String switchType = mianVersionBean.getData().getVersion_switch();
                    if ("0".equals(switchType)) {
                        forceUpdate = true;
                    }
                    boolean hasNew = Utils.checkVersion(version, Utils.getLocalVersionName(this));
                    LogerUtil.e("hasNew:" + hasNew);
                    if (getMyFragment() != null) {
                        getMyFragment().showNewVersion(hasNew);
                    }
                    if (hasNew) {
                        if (updateDialog != null) {
                            updateDialog.cancel();
                            updateDialog = null;
                        }
                        updateDialog = new UpdateCancleDialog(this, forceUpdate, new Runnable() {
                            @Override
                            public void run() {
                                get_new_version_on_base();
                            }
                        });
                        if (ActivityUtil.isContextExist(this)) {
                            updateDialog.show();
                        }
                    }
                }
                break;
            }
            case 5:
                RegionListBean bean = GsonParse.parseJson(response, RegionListBean.class);
                if (bean != null && 200 == bean.getCode()) {
                    MyApplication.getInstance().setRegionDataList(bean.getData());
                    for (RegionListBean.DataBean d : bean.getData()) {
                        if (d.getId().equals(MyApplication.getInstance().getDataBean().getRegion_id())) {
                            MyApplication.getInstance().getDataBean().setRegion_name(d.getRegion_name());
                        }
                    }
                }
                break;
            case 6: {
                VideoUrlBean videoBean = GsonParse.parseJson(response, VideoUrlBean.class);
                if (videoBean != null && 200 == videoBean.getCode()) {
                    String videoUrl = videoBean.getData().getFirst_value();
                    SharePreferenceUtil.setPrefString(this, Constants.SharedPreferencesName.VIDEOURL, Constants.SharedPreferencesName.VIDEOURL, videoUrl);
                }
                break;
            }
            case 7: {
                ApkUrlBean apkUrl = GsonParse.parseJson(response, ApkUrlBean.class);
                if (apkUrl != null && 200 == apkUrl.getCode()) {
                    Constants.Url.DOWNLOADURL = apkUrl.getData().getValue();
                    getVersion();
                }
                break;
            }
            case 8:

                break;
        }
    }

    private void set_registid2_sp(String registid) {
        SharePreferenceUtil.setPrefString(this, "temp", "regist_id", registid);
    }

    private String is_empty_registid() {
        return SharePreferenceUtil.getPrefString(this, "temp", "regist_id", null);
    }

    private void bindReg_id() {
        if (!StringCheck.isEmptyString(is_empty_registid())) {
            return;
        }
        Presenter presenter = new PresenterImpl(this, this);
        String regist_id = JPushInterface.getRegistrationID(this);
        set_registid2_sp(regist_id);
        presenter.bind_reg_id(regist_id);
        LogerUtil.e("regist_id:" + regist_id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime > 2000)) {
                ToastUtils.showToast(this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public int getTopUnreadext() {
        if (getMessageFragment() != null) {
            return getMessageFragment().getTop_unread();
        }
        return 0;
    }

    public void getUnReadCount() {
        Unicorn.addUnreadCountChangeListener(unreadlistener, true);
    }

    UnreadCountChangeListener unreadlistener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            //消息未读数，可以根据这个值来对主页面上的未读消息进行展示
            if (count != 0) {
                if (getMessageFragment()!=null){
                    getMessageFragment().set_kefu_unread_number_2view(count);
                }
            }
            setUnRead2Text(count + getTopUnreadext());
        }
    };

    private void setUnRead2Text(int count) {
        if (messageNum == null) {
            return;
        }
        if (count > 0) {
            messageNum.setVisibility(View.VISIBLE);
            String u = String.valueOf(count);
            if (count > 99) {
                u = "99+";
            }
            messageNum.setText(u);
        } else {
            messageNum.setText("0");
            messageNum.setVisibility(View.GONE);
        }
    }

    public void updateUnReadText() {
        if (!MyApplication.getInstance().isLogin()) {
            setUnRead2Text(0);
            return;
        }
        int unreadCount = Unicorn.getUnreadCount();// 获取当前用户的未读数
        setUnRead2Text(unreadCount + getTopUnreadext());
        getUnReadCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {

    }


    public void jump2Click(int target, String title, JumpBean bean) {
        switch (target) {
            case -1:
                if (MyApplication.getInstance().isLogin()) {
                    ActivityUtil.gotoActivityForResult(this, SelfActivity.class, null, SelfActivity.REQUEST_CODE);
                } else {
                    ActivityUtil.gotoActivity(this, LoginActivity.class, null);
                }
                break;
            case 1: {
                String url = bean.getData().getUrl();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", title);
                ActivityUtil.gotoActivity(this, WebViewActivity.class, bundle);
            }
            break;

            case 2:
                LogerUtil.e("?????", "跳转小程序");
                break;

            case 3: {
                String url = bean.getData().getContent();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", title);
                ActivityUtil.gotoActivity(this, WebViewRichActivity.class, bundle);
            }
            break;

            case 4: {
                String id = bean.getData().getStudent_id();
                String match_id = bean.getData().getMatch_id();
                String stage_id = bean.getData().getStage_id();
                String rtmp = bean.getData().getPull_url();
                Bundle bundle = new Bundle();
                bundle.putString("studentID", id);
                bundle.putString("matchID", match_id);
                bundle.putString("stage_id", stage_id);
                if (StringCheck.isEmptyString(rtmp)) {
                    bundle.putString("pull_url", rtmp);
                }
                ActivityUtil.gotoActivity(this, LiveV2Activity.class, bundle);
                break;
            }
            case 5:
                if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
                    Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    String path = bean.getData().getPath();
                    String user_name = bean.getData().getUser_name();
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = user_name; // 填小程序原始id
                    req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    MyApplication.getInstance().getApi().sendReq(req);
                }
                break;
            case 6:
                CourseNewActivity.start(this, bean.getData().getCourse_id());
                break;
            case 7: {
                Bundle bundle = new Bundle();
                bundle.putString("matchId", bean.getData().getMatch_id());
                bundle.putString("stage_id", bean.getData().getStage_id());
                ActivityUtil.gotoActivity(this, MatchDetailActivity.class, bundle);
                break;
            }
            case 8:
                ExhibitioMainActivity.start(this, bean.getData().getContent());
                break;
            case 9:
                HomeViewActivity.start(this, bean.getData().getJump_page_id());
                break;
            case 10:
                if (MyApplication.getInstance().checkNeedLogin(this)) {
                    return;
                }
                MatchIntroIndexActivity.start(this, bean.getData().getJump_app_id());
                break;
            case 11:
                if (MyApplication.getInstance().checkNeedLogin(this)) {
                    return;
                }
                DianPingDetialActivity.start(this,bean.getData().getId());
                break;
        }

    }

    private void report() {
        if (!MyApplication.getInstance().isLogin()) {
            return;
        }
        Presenter presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String response, String url) {

            }

            @Override
            public void end(String tag) {

            }

            @Override
            public void error(String url, String response) {

            }
        }, this);
        String device = ReportUtil.getDeviceName();
        if (StringCheck.isEmptyString(device)) {
            device = "";
        }
        String version = ReportUtil.getSdkNumber();
        if (StringCheck.isEmptyString(version)) {
            version = "";
        }
        String operator = ReportUtil.getNetworkOperatorName(this);
        if (StringCheck.isEmptyString(operator)) {
            operator = "";
        }
        String net_type = ReportUtil.getConnectedType(this);
        if (StringCheck.isEmptyString(net_type)) {
            net_type = "";
        }
        presenter.operation_log(null, device, version, operator, net_type, "首页");
    }


    @Override
    protected void onDestroy() {
        if (MyApplication.getInstance() != null) {
            MyApplication.getInstance().setMainIsStart(false);
            MyApplication.getInstance().destoryUserCache();
        }
        Unicorn.addUnreadCountChangeListener(unreadlistener, false);
        super.onDestroy();
        if (tripDialog != null) {
            if (tripDialog.isShowing()) {
                tripDialog.dismiss();
            }
        }
        if (adDialog != null) {
            if (adDialog.isShowing()) {
                adDialog.dismiss();
            }
        }
        if (handler != null) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
        destoryAutoDownload();
    }
}
