/*
 * Base screen that subclasses inherit. onCreate fixes the orientation from is_land and
 * request_portrait before super.onCreate, then sets a dark status-bar font, turns on left-edge
 * swipe-back and raises the application's count of live activities; onDestroy lowers that count
 * again. The running flag follows the lifecycle callbacks. Storage permission goes from
 * call_write_permission to onRequestPermissionsResult, and a grant on either path ends in the
 * on_write_per_back hook. Customer service starts at jump2kf, whose network callback feeds
 * callshowKf, which picks one of the two consultService overloads.
 */
package towin.xzs.v2.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gyf.barlibrary.ImmersionBar;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.PermissionJumpHelper;
import towin.xzs.v2.Utils.RoundBackgroundColorSpan;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.dialog.NoPermissionDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.match.bean.QyInfoBean;
import towin.xzs.v2.match.bean.QyInfoResult;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * @projectName: xzs
 * @package: towin.xzs.v2.base
 * @className: BaseActivity
 * @description: （Activity基类）
 */
public class BaseActivity extends SwipeBackActivity {
    //不用动
    public static final int REQUEST_CODE = 2100;
    public static final int REQUEST_CODE2 = 2101;
    public static final int RESULT_FLUST = 5501;
    //写权限请求码
    public static final int READ_WRITE_REQUEST = 102;
    //相机权限请求码
    public static final int CAMERA_REQUEST = 103;
    private SwipeBackLayout mSwipeBackLayout;
    /**
     * Hook for subclasses: returning true makes onCreate request landscape, and the default false
     * gives portrait.
     */
    public boolean is_land(){return false;}
    /**
     * Returning true skips the orientation request in onCreate, so nothing is forced here.
     */
    public boolean request_portrait(){return false;}//需要竖屏的
    /**
     * Builds the same tag FragmentPagerAdapter gives its pages, so a subclass can find a page with
     * findFragmentByTag; for viewId 7 and id 0 it returns "android:switcher:7:0".
     */
    public String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //判断是否横竖屏
        if (!request_portrait() && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // This is reached only when request_portrait() is false and the device is not on API
            // level 26. The orientation is set before super.onCreate, and any exception from the
            // call is swallowed so that creation continues.
            boolean land = is_land();
            try {
                if (land) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else{
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }catch (Exception ignore){}
        }
        super.onCreate(savedInstanceState);
        //这里是对android系统下状态栏的设置字体颜色或变色用的
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        //获得滑动布局实例
        mSwipeBackLayout = getSwipeBackLayout();
        //设置滑动方式
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        this.running = true;
        //设置正在运行的activity个数
        MyApplication.getInstance().add_start_number();
    }
    /**
     * Uses the layout fetched in onCreate, so it must not be called before onCreate; it turns off
     * the left-edge swipe gesture.
     */
    public void closeTouchBack(){
        mSwipeBackLayout.setEnableGesture(false);
    }
    //当前activity是否正在运行
    boolean running = false;
    /**
     * True after onCreate, onRestart or onResume and false after onPause, onStop or onDestroy, so
     * a paused screen that is still visible already reports false.
     */
    public boolean isRunning(){
        return running;
    }
    @Override
    protected void onPause() {
        this.running = false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.running = false;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        this.running = true;
        super.onRestart();
    }

    @Override
    protected void onResume() {
        this.running = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        running = false;
        super.onDestroy();
        // Dismissing here keeps the permission dialog from outliving the destroyed window; the
        // counter decrement below pairs with the increment in onCreate.
        if (permissionDialog != null && permissionDialog.isShowing())
            permissionDialog.dismiss();
        ImmersionBar.with(this).destroy();
        //设置正在运行的activity个数
        MyApplication.getInstance().del_start_number();
    }

    /**
     * 设置 字体大小不跟随系统变化
     */
    @Override
    public Resources getResources() {
        // Each call builds a default Configuration and pushes it into the shared Resources, so
        // fontScale goes back to 1 and text ignores the system font-size setting; this also
        // happens on every internal lookup, such as the color lookups in setTextViewStyle.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    //设置textview部分字体颜色
    public void setTextViewStyle(TextView bindname, String prestring, String name, int color) {
        Spannable sp;
        // name must occur in prestring, and only its first occurrence is colored: for prestring
        // "Hi Tom" and name "Tom", startc is 3 and endc is 6. color is a color resource id.
        // EXCLUSIVE_INCLUSIVE means text inserted right after the span's end also takes the color.
        int startc = prestring.indexOf(name);
        int endc = startc + name.length();
        sp = new SpannableString(prestring);
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(color)), startc, endc,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        bindname.setText(sp);
    }

    public void setTextViewStyleBg(TextView bindname, String prestring, String name,int color,int bg) {
        Spannable sp;
        // Same range rule as setTextViewStyle; color and bg are both resource ids resolved before
        // being handed to RoundBackgroundColorSpan.
        int startc = prestring.indexOf(name);
        int endc = startc + name.length();
        sp = new SpannableString(prestring);
        sp.setSpan(new RoundBackgroundColorSpan(getResources().getColor(color),getResources().getColor(bg)), startc, endc,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        bindname.setText(sp);
    }

    /**
     * 打开客服窗口
     * @param context
     * @param url
     * @param skip
     */
    public void consultService(Context context, String url, String skip,String robot, ProductDetail detail) {
        // Plain source carrying only url, skip text and product detail, with no group or robot
        // settings, so the service screen opens with the SDK's defaults.
        ConsultSource source = new ConsultSource(url, skip, null);
        source.productDetail = detail;
        Unicorn.openServiceActivity(context, robot, source);
    }

    //跳转客服界面
    public void jump2kf(String goodInfo){
        // Fetches the service configuration for goodInfo. Success acts only on the GET_QIYU_CONFIG
        // reply, and an error still opens the default service screen, so a failed request does not
        // leave the user without a service window.
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String object, String fromType) {
                if (fromType.equals(Constants.FROM.GET_QIYU_CONFIG)) {
                    //qy客服
                    callshowKf(object);
                }
            }

            @Override
            public void error(String fromType, String msg) {
                //qy客服
                callshowKf(null);
            }

            @Override
            public void end(String fromType) {

            }
        },this).get_qiyu_config(goodInfo);
    }

    private void callshowKf(String obj){
        // A non-empty reply that parses with code 200 and non-null data opens the configured
        // overload with that data. An empty reply, a failed parse or any other code falls back to
        // the five-argument version, with an empty url and "在线客服" as both skip and robot text.
        if (!StringCheck.isEmptyString(obj)) {
            QyInfoResult result = GsonParse.parseJson(obj, QyInfoResult.class);
            if (result != null && result.getCode() == 200 && result.getData() != null){
                consultService(this, result.getData(),"", "在线客服", "在线客服",null);
            }else{
                //默认类型
                consultService(this,"",  "在线客服", "在线客服",null);
            }
        }else{
            //默认类型
            consultService(this, "", "在线客服", "在线客服",null);
        }
    }


    /**
     * 打开客服窗口
     * @param context
     * @param url
     * @param skip
     */
    public void consultService(Context context, QyInfoBean qyInfoBean, String url, String skip,String robot, ProductDetail detail) {
        ConsultSource source = new ConsultSource(url, skip, null);
        source.productDetail = detail;
        // Routing settings are copied from the bean onto the source; qyInfoBean must be non-null
        // because its getters are called directly.
        source.groupId = qyInfoBean.getGroupId();//分组序号
        //父智能机器人
        source.robotId = qyInfoBean.getRobotId();
        //父智能机器人的欢迎语
        source.robotWelcomeMsgId = qyInfoBean.getRobotWelcomeTemplateId();
        //父智能机器人的常见问题id
        source.leaveMsgTemplateId = qyInfoBean.getCommonQuestionTemplateId();
        //父智能机器人转人工关键词开关（0：关；1：开）
        source.robotFirst = 1 == qyInfoBean.getOpenRobotInShuntMode();
        // robotFirst is true only when getOpenRobotInShuntMode returns exactly 1; any other value
        // leaves it false.
        Unicorn.openServiceActivity(context, robot, source);
    }

    /**
     * Returns true after starting LoginActivity when nobody is logged in, so callers should
     * abandon their action; false means the user is logged in and nothing was launched.
     */
    public boolean checkNeedLogin() {
        if(!MyApplication.getInstance().isLogin()) {
            ActivityUtil.gotoActivity(this, LoginActivity.class, null);
            return true;
        }
        return false;
    }

    //取亮色
    public int getBrighterColor(int color) {
        // Lowers saturation by 0.1 and raises brightness by 0.1 in HSV space: HSV (200, 0.5, 0.8)
        // becomes (200, 0.4, 0.9). No clamping is done here.
        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] -= 0.1f;
        hsv[2] += 0.1f;
        int brighter = Color.HSVToColor(hsv);
        return brighter;
    }

    public boolean callCameraPermissions() {
        // Only checks the camera permission and never requests it.
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if(cameraPermission != PackageManager.PERMISSION_GRANTED){
            return false;
        }else{
            return true;
        }
    }


    public static String format_price(double price){
        // Zero short-circuits to "0.00"; any other value gets two fixed decimals in the default
        // locale's format, so 12.5 gives "12.50".
        if(price == 0)
            return "0.00";
        DecimalFormat df = new DecimalFormat("0.00");
        String p = df.format(price);
        return p;
    }

    public static String format_price_int(double price){
        // The "#" pattern rounds to a whole number with DecimalFormat's default HALF_EVEN mode, so
        // 2.5 gives "2" and 3.5 gives "4".
        DecimalFormat df = new DecimalFormat("#");
        String p = df.format(price);
        return p;
    }


    /**
     * Hook for subclasses, empty by default. It runs when storage access is granted, either at
     * once from call_write_permission or later from onRequestPermissionsResult.
     */
    public void on_write_per_back(){

    }
    //申请写权限
    public boolean call_write_permission(){
        //申请权限
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both read and write must be granted. If either is missing, both are requested together
        // under READ_WRITE_REQUEST and false is returned, and the outcome arrives in
        // onRequestPermissionsResult.
        boolean permit_result = readPermission == PackageManager.PERMISSION_GRANTED;
        permit_result = permit_result && writePermission == PackageManager.PERMISSION_GRANTED;
        if(permit_result){
            on_write_per_back();
            return true;
        }
        //检查权限
        List<String> permissionList = new ArrayList<>();
        if(!permit_result){
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if(!permissionList.isEmpty()) {
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, READ_WRITE_REQUEST);
            return false;
        }
        return false;
    }

    //权限回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // CAMERA_REQUEST and READ_WRITE_REQUEST share this branch, so a fully granted camera
        // request also calls on_write_per_back, and a denial of either shows the storage toast.
        if (requestCode == CAMERA_REQUEST || requestCode == READ_WRITE_REQUEST) {
            int result_count = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    result_count += 1;
            }
            // Fires only when every requested permission was granted; empty arrays (a cancelled
            // request) do not count as granted.
            if (permissions.length > 0 && result_count == permissions.length) {
                on_write_per_back();
            } else {
                ToastUtils.showToast(this, "请开启读写权限！");
            }
        }
    }


    /**
     * Holds at most one permission dialog: each show method dismisses the old one before replacing
     * it, and onDestroy dismisses whatever is still showing.
     */
    NoPermissionDialog permissionDialog;
    public void showPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing())
            permissionDialog.dismiss();
        permissionDialog = new NoPermissionDialog(this, new NoPermissionDialog.OutCallBack() {
            @Override
            public void call() {
                // The dialog's callback opens this app's settings page, identified by its package
                // name, so the user can grant permissions there.
                PermissionJumpHelper.jump2Set(BaseActivity.this, BaseActivity.this.getPackageName());
            }
        });
        permissionDialog.show();
    }

    public void showPermissionDialog(boolean confirm_or_cancel) {
        if (permissionDialog != null && permissionDialog.isShowing())
            permissionDialog.dismiss();
        // Same as the no-argument version, except that confirm_or_cancel is passed straight to the
        // dialog.
        permissionDialog = new NoPermissionDialog(this, confirm_or_cancel, new NoPermissionDialog.OutCallBack() {
            @Override
            public void call() {
                PermissionJumpHelper.jump2Set(BaseActivity.this, BaseActivity.this.getPackageName());
            }
        });
        permissionDialog.show();
    }
}
