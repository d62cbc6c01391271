/*
 * Sends the user to an installed app store's detail page for this app, or opens the system
 * installer on a downloaded APK. jump2Marker4Update walks a fixed list of store packages, asks
 * getCheckInstall whether each is present, and passes each present one to launchAppDetail until a
 * launch does not throw. installApk builds a view intent whose data URI form depends on the OS
 * level.
 */
package towin.xzs.v2.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.nj_english.StringCheck;

public class MarkerHelper {

    /**
     * 判断是否安装
     *
     * @param context 上下文
     * @param pkName  可以跳转APK的包名
     * @return
     */
    public static boolean getCheckInstall(Context context, String pkName) {
        PackageManager packageManager = context.getPackageManager();
        String install = null;
        try {
            // getInstallerPackageName throws IllegalArgumentException when the package is not
            // installed, leaving install null; it can also return null for an installed package
            // with no recorded installer, so both cases give false below.
            install = packageManager.getInstallerPackageName(pkName);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        LogerUtil.e("install--:" + install);
        return !StringCheck.isEmptyString(install);
    }

    /**
     * 跳转至应用市场更新
     *
     * @param context 上下文
     **/
    public static boolean jump2Marker4Update(Context context) {
        //华为/vivo/OPPO/小米/三星/应用宝
        List<String> markers = new ArrayList<>();
        markers.add("com.huawei.appmarket");
        markers.add("com.bbk.appstore");
        markers.add("com.oppo.market");
        markers.add("com.xiaomi.market");
        markers.add("com.sec.android.app.samsungapps");
        markers.add("com.tencent.android.qqdownloader");
        // List order sets priority: the first store that is installed and opens without an
        // exception wins, and if none does the method returns false.
        for (int i = 0; i < markers.size(); i++) {
            //判断当前有没有应用市场
            if (getCheckInstall(context, markers.get(i))) {
                //应用商城上传时用的包名
                boolean result = launchAppDetail(context, "towin.xzs.v2", markers.get(i));
                LogerUtil.e("jump2Marker4Update----result:" + result);
                if (result) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 跳转到应用市场
     *
     * @param context    上下文
     * @param appPkg     应用的包名
     * @param markPkg    应用市场包名
     */
    public static boolean launchAppDetail(Context context, String appPkg, String markPkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage limits resolution to this one store; if it has no matching activity,
            // startActivity throws ActivityNotFoundException, which the catch turns into false.
            intent.setPackage(markPkg);
            // NEW_TASK lets a non-Activity context, such as an application context, start the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider declared for this package, and the file must lie
            // in its configured paths, or getUriForFile throws IllegalArgumentException.
            String provider = context.getPackageName() + ".fileprovider";
            Uri contentUri = FileProvider.getUriForFile(context, provider, file);
            // setFlags replaces all flags, so it must run before addFlags or the read grant would
            // be lost.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
