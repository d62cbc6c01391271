/*
 * Application subclass that holds app-wide state and starts the third-party SDKs. onCreate
 * publishes the static instance and context and configures the Unicorn customer-service SDK. The
 * other SDKs (live video, push, WeChat, X5 WebView) start only when initAll is called later. The
 * logged-in user (dataBean) is the shared piece of state: setDataBean and setLogin pass it to
 * Unicorn through setUser2Qy, and the upload-name and cache-directory helpers read its user id.
 * Other fields are plain holders or lazily created helpers that screens share through getInstance.
 */
package towin.xzs.v2.application;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSTurnCallBack;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.QuickEntry;
import com.qiyukf.unicorn.api.QuickEntryListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.evaluation.EvaluationApi;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.smtt.sdk.QbSdk;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.DataCleanManager;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ImUserCache;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.MD5Util;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.bean.ConfigBean;
import towin.xzs.v2.bean.Coursebean;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.bean.RegionListBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.message.KeFuMessageInActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.nj_english.filecache.DownloadCtl;
import towin.xzs.v2.webView.WebViewActivity;
import towin.xzs.v2.work_exhibitio.CtrlHelper;

/**
 * Every static accessor here returns null until onCreate has run, because that is where instance
 * and sContext are set.
 */
public class MyApplication extends Application {
    public static Context getContext() {
        return sContext;
    }

    /**
     * Set once in onCreate to the application itself, so it lives as long as the process and can
     * be used where no Activity context is at hand.
     */
    private static Context sContext;

    public static MyApplication getInstance() {
        return instance;
    }

    public boolean isNeedflush() {
        return needflush;
    }

    public void setNeedflush(boolean needflush) {
        this.needflush = needflush;
    }

    private boolean needflush = false;

    public boolean isHas_new_version() {
        return has_new_version;
    }

    public void setHas_new_version(boolean has_new_version) {
        this.has_new_version = has_new_version;
    }

    private boolean has_new_version = false;

    private static MyApplication instance;
    private static final String UM_KEY = "YOUR_UM_KEY";
    public static String tag = "";
    private IWXAPI api;
    private List<RegionListBean.DataBean> regionDataList;
    private boolean isLogin = false;
    private final String pushToken = "";
    private String stage_id = "";
    private String selectUserName = "";

    public CtrlHelper getCtrlHelper() {
        return ctrlHelper;
    }

    public void setCtrlHelper(CtrlHelper ctrlHelper) {
        this.ctrlHelper = ctrlHelper;
    }

    private CtrlHelper ctrlHelper;

    public boolean isUserChange() {
        return userChange;
    }

    public void setUserChange(boolean userChange) {
        this.userChange = userChange;
    }

    private boolean userChange = false;

    /**
     * Created lazily by getDownloadCtl and dropped by destoryDownload, so a fresh controller is
     * built on the next request after a destroy.
     */
    DownloadCtl downloadCtl;

    public DownloadCtl getDownloadCtl() {
        if (null == downloadCtl)
            downloadCtl = new DownloadCtl();
        return downloadCtl;
    }

    /**
     * Cancels every pending download before dropping the reference, so nothing keeps running on
     * the discarded controller.
     */
    public void destoryDownload() {
        if (null != downloadCtl)
            downloadCtl.cancelAll();
        downloadCtl = null;
    }

    ImUserCache userCache;

    public ImUserCache getUserCache() {
        if (null == userCache) {
            userCache = new ImUserCache();
        }
        return userCache;
    }

    /**
     * Only drops the reference; getUserCache will then build a new, empty cache.
     */
    public void destoryUserCache() {
        userCache = null;
    }

    /**
     * Builds the Unicorn options used both by config in onCreate and by setUser2Qy, so UI and
     * notification settings stay the same across those calls. It also removes any evaluation
     * listener each time it runs.
     */
    private YSFOptions options() {
        EvaluationApi.getInstance().setOnEvaluationEventListener(null);

        YSFOptions options = new YSFOptions();

        // Links tapped inside customer-service messages open in the app's own WebViewActivity with
        // an empty title.
        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
                LogerUtil.e("OnMessageItem------" + url + "  ");

                WebViewActivity.start(context, url, "");
            }
        };
        // Quick-entry buttons open their URL in the WebViewActivity, using the entry's name as the
        // page title.
        options.quickEntryListener = new QuickEntryListener() {
            @Override
            public void onClick(Context context, String url, QuickEntry entry) {
                LogerUtil.e("QuickEntry------" + url + "  " + entry.getName());

                WebViewActivity.start(context, url, entry.getName());

            }
        };
        options.uiCustomization = new UICustomization();
        options.isDefaultLoadMsg = true;

        // System notifications for incoming service messages show the app logo and open
        // KeFuMessageInActivity when tapped.
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();

        options.statusBarNotificationConfig.notificationSmallIconId = towin.xzs.v2.R.mipmap.logo;
        options.statusBarNotificationConfig.notificationEntrance = KeFuMessageInActivity.class;

        return options;
    }

    /**
     * Pushes the user to Unicorn: a non-null bean updates the avatar and sets the user info, while
     * null logs the user out and ignores the callback.
     */
    public void setUser2Qy(MyBean.DataBean dataBean, RequestCallback<Void> callback) {
        if (dataBean != null) {
            YSFOptions options = options();
            // The fresh UICustomization replaces the one options() built, so the right-hand avatar
            // is the only customisation in the updated options.
            options.uiCustomization = new UICustomization();
            options.uiCustomization.rightAvatar = dataBean.getAvatar();
            Unicorn.updateOptions(options);

            // The avatar is already updated at this point, but without a nickname no user info is
            // sent and the callback is never invoked.
            if (StringCheck.isEmptyString(dataBean.getNickname()))
                return;

            YSFUserInfo userInfo = new YSFUserInfo();
            userInfo.userId = String.valueOf(dataBean.getUser_id());
            // The nickname and phone are concatenated straight into the single-quoted key/value
            // list, e.g. nickname Tom and phone 123 give [{'key':'real_name',
            // 'value':'Tom'},{'key':'mobile_phone','value':'123'}].
            userInfo.data = "[{'key':'real_name', 'value':'" + dataBean.getNickname() + "'},"
                    + "{'key':'mobile_phone','value':'" + dataBean.getReal_phone() + "'}]";
            Unicorn.setUserInfo(userInfo, callback);
        } else {
            Unicorn.logout();
        }
    }

    /**
     * 累计活动的 页面数量
     */
    int count_start_number = 0;

    /**
     * The count changes only through add_start_number and del_start_number, with no bound, so it
     * reads zero only if each add has been matched by a del.
     */
    public boolean isEmptyStartNumber() {
        return 0 == count_start_number;
    }

    public int getCount_start_number() {
        return count_start_number;
    }

    public void add_start_number() {
        count_start_number++;
    }

    public void del_start_number() {
        count_start_number--;
    }

    /**
     * Only Unicorn is configured here. Everything else waits for initAll, and Unicorn.initSdk
     * there depends on this config call having run first.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any other code that calls getInstance or getContext.
        instance = this;
        sContext = this;
        Unicorn.config(this, "YOUR_QIYU_APP_KEY", options(), new GlideImageLoader(this));
    }

    /**
     * Starts the remaining SDKs. Call it once, after onCreate. getApi can still build the WeChat
     * API on its own if this has not run.
     */
    public void initAll() {
        TXLiveBase.setConsoleEnabled(false);
        Unicorn.initSdk();
        AutoLayoutConifg.getInstance().useDeviceSize();

        // From Android P onward, one WebView data directory cannot be shared by several processes
        // of the app, so non-main processes get their own suffix before any WebView is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            webviewSetPath(this);
        }

        JPushInterface.setDebugMode(false);
        // JPush is initialised first, and only then is its push channel turned on through
        // JPushUPSManager.
        JPushInterface.init(this);
        startJPush();

        api = WXAPIFactory.createWXAPI(this, Constants.WX.APP_ID, false);
        api.registerApp(Constants.WX.APP_ID);

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {
                LogerUtil.e("app", " onViewInitFinished is " + b);
            }
        };
        // X5 initialisation runs asynchronously; the callback only logs whether the X5 view core
        // loaded.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public void startJPush() {
        JPushUPSManager.turnOnPush(this, new UPSTurnCallBack() {
            @Override
            public void onResult(TokenResult tokenResult) {
            }
        });
    }

    /**
     * Does nothing if the process name cannot be found. Only processes whose name differs from the
     * package name, i.e. secondary processes, get a directory suffix.
     */
    public void webviewSetPath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            if (StringCheck.isEmptyString(processName)) {
                return;
            }

            String packageName = getPackageName();
            if (packageName == null) {
                return;
            }
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Finds the current process name by matching this pid against the running processes. Returns
     * null for a null context, a null list or no match.
     */
    public String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo == null)
                continue;
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Looks up the hidden checkOpNoThrow by reflection and reports true only when the op is
     * MODE_ALLOWED. Any reflection or invoke failure is printed and yields false.
     */
    private boolean canBackgroundStart(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(APP_OPS_SERVICE);
        try {
            // 10021 是后台弹出界面
            Method method = appOpsManager.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (int) method.invoke(appOpsManager, 10021, android.os.Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean mainIsStart;

    public boolean isMainIsStart() {
        return mainIsStart;
    }

    public void setMainIsStart(boolean mainIsStart) {
        this.mainIsStart = mainIsStart;
    }

    private int playTime;

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    private Coursebean.DataBean.ListBean.ItemBean selectItem;

    public Coursebean.DataBean.ListBean.ItemBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(Coursebean.DataBean.ListBean.ItemBean selectItem) {
        this.selectItem = selectItem;
    }

    private List<Coursebean.DataBean.ListBean.ItemBean> itemBeanList;

    public List<Coursebean.DataBean.ListBean.ItemBean> getItemBeanList() {
        return itemBeanList;
    }

    public void setItemBeanList(List<Coursebean.DataBean.ListBean.ItemBean> itemBeanList) {
        this.itemBeanList = itemBeanList;
    }

    public String getSelectUserName() {
        return selectUserName;
    }

    public void setSelectUserName(String selectUserName) {
        this.selectUserName = selectUserName;
    }

    public String getStage_id() {
        return stage_id;
    }

    /**
     * Lazily creates and registers the WeChat API with the same app id as initAll, so callers get
     * a usable instance even if initAll never ran.
     */
    public IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, Constants.WX.APP_ID, false);
            api.registerApp(Constants.WX.APP_ID);
        }
        return api;
    }

    public void setStage_id(String stage_id) {
        this.stage_id = stage_id;
    }

    public List<RegionListBean.DataBean> getRegionDataList() {
        return regionDataList;
    }

    public void setRegionDataList(List<RegionListBean.DataBean> regionDataList) {
        this.regionDataList = regionDataList;
    }

    /**
     * 设置登陆状态
     *
     * @param isLogin
     */
    public void setLogin(boolean isLogin) {
        // Logging out also clears the Unicorn user through setUser2Qy(null, null); logging in does
        // not set it, which is left to setDataBean.
        if (!isLogin) {
            //清楚云商的用户数据
            setUser2Qy(null, null);
        }
        this.isLogin = isLogin;
    }

    /**
     * @return 是否已经登录
     */
    public boolean isLogin() {
        return isLogin;
    }

    /**
     * @return TOKEN
     */
    public String getToken() {
        // The token is stored in a preferences file whose name is also used as the key, and it
        // defaults to an empty string when nothing is stored.
        return SharePreferenceUtil.getPrefString(getApplicationContext(), Constants.SharedPreferencesName.token, Constants.SharedPreferencesName.token, "");
    }

    public void setToken(String token) {
        SharePreferenceUtil.setPrefString(getApplicationContext(), Constants.SharedPreferencesName.token, Constants.SharedPreferencesName.token, token);
    }


    /**
     * Sums the data folder size with the text length of two preference values and formats the
     * total. For example, 2048 bytes on disk plus "false" (5) plus a WXCODE of "abc" (3) gives
     * 2056 bytes. Returns "" if anything throws.
     */
    public String getCacheSize() {
        String cacheSize = "";
        long sizeBytes;

        try {
            boolean prefBoolean = SharePreferenceUtil.getPrefBoolean(getContext(), Constants.SharedPreferencesName.messageSet, Constants.SharedPreferencesName.messageSet, false);
            String prefString = SharePreferenceUtil.getPrefString(getContext(), Constants.SharedPreferencesName.WXCODE, Constants.SharedPreferencesName.WXCODE, "");
            sizeBytes = DataCleanManager.getFolderSize(new File(Constants.DirPath.dataPath));
            sizeBytes += String.valueOf(prefBoolean).length();
            sizeBytes += prefString.length();
            cacheSize = DataCleanManager.getFormatSize(sizeBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cacheSize;
    }

    /**
     * Clears the two preference files that getCacheSize counts, but not the data folder.
     */
    public void clearShareCache() {
        SharePreferenceUtil.clearPreference(getContext(), Constants.SharedPreferencesName.messageSet);
        SharePreferenceUtil.clearPreference(getContext(), Constants.SharedPreferencesName.WXCODE);
    }

    public String getPushToken() {
        return pushToken;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here so that classes in secondary dex files are loadable before onCreate and
        // the SDK setup run.
        MultiDex.install(this);
    }

    /**
     * Derives a per-user directory name from at most the first four characters of the MD5 of the
     * user id, or of "00" when no user is set.
     */
    public String getMd5FileDir() {
        String idString = dataBean != null ? String.valueOf(dataBean.getUser_id()) : "00";
        String resultString = MD5Util.md5(idString);
        if (resultString.length() > 4)
            resultString = resultString.substring(0, 4);
        return resultString;
    }

    /**
     * Builds a name as month folder, then nanoTime, then a 32-character UUID, then ".jpg" and a
     * trailing underscore, e.g. month/123456789 + uuid + .jpg_. This static variant never adds a
     * user id.
     */
    public static String getFileName() {
        String fileNameString = System.nanoTime() + getuid() + ".jpg";
        return Utils.getThisMonth2() + "/" + fileNameString + "_";
    }

    public String getUpFileName() {
        String fileNameString = System.nanoTime() + getuid() + ".jpg";
        // A user id of zero is treated as no user, so the name is then not prefixed. With id 42,
        // the file part becomes 42_ followed by nanoTime, UUID and .jpg.
        if (dataBean != null && dataBean.getUser_id() != 0)
            fileNameString = dataBean.getUser_id() + "_" + fileNameString;
        return Utils.getThisMonth2() + "/" + fileNameString;
    }

    /**
     * Random UUID with hyphens removed, giving 32 hex characters.
     */
    private static String getuid() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public static String getFileName(String suffix) {
        String fileNameString = System.nanoTime() + getuid() + suffix;
        return Utils.getThisMonth2() + "/" + fileNameString;
    }

    public String getUpFileName(String suffix) {
        String fileNameString = System.nanoTime() + getuid() + suffix;
        if (dataBean != null && dataBean.getUser_id() != 0)
            fileNameString = dataBean.getUser_id() + "_" + fileNameString;
        return Utils.getThisMonth2() + "/" + fileNameString;
    }

    public String getUserId_2() {
        return dataBean != null ? String.valueOf(dataBean.getUser_id()) : "";
    }

    /**
     * When no user is set, a new empty bean is returned each time without being stored, so changes
     * made to it are lost.
     */
    public MyBean.DataBean getDataBean() {
        if (dataBean != null)
            return dataBean;
        return new MyBean.DataBean();
    }

    /**
     * Passing null only clears the field. Unlike setLogin(false), it does not log the user out of
     * Unicorn.
     */
    public void setDataBean(MyBean.DataBean dataBean) {
        this.dataBean = dataBean;
        if (dataBean == null)
            return;

        setUser2Qy(dataBean, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogerUtil.e("setUser2Qy-----onSuccess");
            }

            @Override
            public void onFailed(int code) {
                LogerUtil.e("setUser2Qy-----onFailed：" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogerUtil.e("setUser2Qy-----onException");
            }
        });
    }

    private MyBean.DataBean dataBean;

    /**
     * Returns true after opening LoginActivity when not logged in, so callers should stop the
     * action that needed a login.
     */
    public boolean checkNeedLogin(Context context) {
        if (!isLogin()) {
            ActivityUtil.gotoActivity(context, LoginActivity.class, null);
            return true;
        }
        return false;
    }

    /**
     * Fetches the live licence config under the tag live_params, applies it to TXLiveBase, and
     * then runs the runnable whether the request succeeded or failed.
     */
    public void initTXLicenceInfo(Context context, Runnable runnable) {
        HttpView httpView = new HttpView() {
            @Override
            public void success(String json, String net_tag) {
                if (!StringCheck.isEmptyString(json) && "live_params".equals(net_tag)) {
                    ConfigBean config = GsonParse.parseJson(json, ConfigBean.class);
                    // A reply with code 200 and data present sets the server's licence only if
                    // both key and URL are non-empty; otherwise no licence is set. Any other
                    // parsed reply falls back to the built-in licence.
                    if (null != config && 200 == config.getCode() && config.getData() != null) {
                        String licenceKey = config.getData().getKey();
                        String licenceURL = config.getData().getLicenceUrl();

                        if (!StringCheck.isEmptyString(licenceKey) && !StringCheck.isEmptyString(licenceURL)) {
                            TXLiveBase.getInstance().setLicence(MyApplication.getContext(), licenceURL, licenceKey);
                        }
                    } else {
                        TXLiveBase.getInstance().setLicence(MyApplication.getContext(), Constants.LIVE.licenceURL, Constants.LIVE.licenceKey);
                    }
                }
                // This runs even when the JSON is empty or the tag differs, in which case no
                // licence has been set by this call.
                runnable.run();
            }

            @Override
            public void error(String net_tag, String err) {
                // A network error always falls back to the built-in licence before continuing.
                TXLiveBase.getInstance().setLicence(MyApplication.getContext(), Constants.LIVE.licenceURL, Constants.LIVE.licenceKey);
                runnable.run();
            }

            @Override
            public void end(String net_tag) {

            }
        };
        PresenterImpl presenter = new PresenterImpl(httpView, context);
        presenter.get_config("live_params", "live_params");

    }

}
