/*
 * Gates an action behind the storage and camera permissions. doCallPermission runs the Runnable at
 * once when nothing is missing. Otherwise it stores the Runnable and requests the missing
 * permissions, and onRequestPermissionsResult runs it only if every requested permission was
 * granted; if not, it shows a dialog that links to settings. That dialog is kept in one field and
 * dismissed in onStop and onDestroyView. The class also opens customer service with robotFirst set
 * and sends a logged-out user to login.
 */
package towin.xzs.v2.base;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.PermissionJumpUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.login.LoginActivity;

public class BaseFragment extends Fragment {
    public static final int PERMISSIONS_REQUEST = 901;
    /**
     * The only dialog here, created by showNoPermissionsDialog; it is kept so that a repeat call
     * and the lifecycle callbacks can dismiss it.
     */
    Dialog dialog;
    /**
     * Pending action from the latest permission request; it stays stored after it runs and is
     * replaced by the next request.
     */
    Runnable need_permiss_runnable;
    public void doCallPermission(Runnable need_permiss_runnable) {
        // Below API 23, permissions are granted at install time, so the action runs immediately
        // without checks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            need_permiss_runnable.run();
            return;
        }
        callPermissions(need_permiss_runnable);
    }

    private void callPermissions(Runnable need_permiss_runnable) {
        // Storage counts as granted only when both write and read are; the action runs at once
        // only if storage and camera are both granted.
        boolean readpemiss = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        readpemiss = readpemiss && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean campemiss = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (campemiss && readpemiss) {
            need_permiss_runnable.run();
            return;
        }

        //检查权限
        List<String> permissionList = new ArrayList<>();
        // Only missing permissions are requested: with storage granted and camera denied, the
        // array holds just CAMERA.
        if (!readpemiss) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!campemiss) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        String[] permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
        // Stored before the request because the result arrives later, in
        // onRequestPermissionsResult.
        this.need_permiss_runnable = need_permiss_runnable;
        if (!permissionList.isEmpty())
            requestPermissions(permissions, PERMISSIONS_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST) {
            int result_count = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    result_count += 1;
            }
            // Needs a non-empty result with every entry granted; an empty array from a cancelled
            // request, or any denial, shows the settings dialog instead.
            if (permissions.length > 0 && result_count == permissions.length) {
                if (need_permiss_runnable != null)
                    need_permiss_runnable.run();
            } else {
                showNoPermissionsDialog();
            }
        }
    }

    private void showNoPermissionsDialog() {
        // Dismissing the old dialog first keeps only one on screen.
        if (dialog != null)
            dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.no_permission_title));
        builder.setMessage(getString(R.string.no_permission));
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The positive button leads to the permission settings via PermissionJumpUtil; no
                // negative button is added.
                PermissionJumpUtil.gotoPermission(getContext());
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * 打开客服窗口
     * @param context
     * @param url
     * @param skip
     */
    public void consultService(Context context, String url, String skip,String robot, ProductDetail detail) {
        ConsultSource source = new ConsultSource(url, skip, null);
        source.productDetail = detail;
        // Unlike BaseActivity's five-argument version, this one sets robotFirst to true.
        source.robotFirst = true;
        Unicorn.openServiceActivity(context, robot, source);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here, and again in onDestroyView, keeps a showing dialog from outliving the
        // fragment's window.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        super.onDestroyView();
    }

    /**
     * 校验是否登录，未登录时跳转登录界面
     */
    public boolean checkNeedLogin() {
        // Same contract as BaseActivity.checkNeedLogin, but it launches login from the fragment's
        // context.
        if(!MyApplication.getInstance().isLogin()) {
            ActivityUtil.gotoActivity(getContext(), LoginActivity.class, null);
            return true;
        }
        return false;
    }
}
