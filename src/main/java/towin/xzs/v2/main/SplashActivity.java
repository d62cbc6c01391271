/*
 * Launch screen that gates start-up on a stored consent flag. When the flag is already set it goes
 * straight to goOn. Otherwise YSDialog asks, and only position 1 saves the flag and continues.
 * goOn initialises the application, then starts MainActivity from the licence callback and closes
 * itself.
 */
package towin.xzs.v2.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.dialog.YSDialog;
import towin.xzs.v2.listener.MyOnClick;

/** 启动页：首次启动先同意隐私协议（1 同意，0 取消并退出），之后初始化并进入首页 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SharePreferenceUtil.getPrefBoolean(this, Constants.SharedPreferencesName.YS_AGREE,
                Constants.SharedPreferencesName.YS_AGREE, false)) {
            goOn();
            // Without this return the consent dialog would still open after goOn has started.
            return;
        }
        new YSDialog(this, new MyOnClick() {
            @Override
            public void onItemClick(int position, String str, String type) {
                if (position == 1) {
                    // The flag is saved before goOn, so the next launch skips the dialog even if
                    // start-up is interrupted.
                    SharePreferenceUtil.setPrefBoolean(SplashActivity.this, Constants.SharedPreferencesName.YS_AGREE,
                            Constants.SharedPreferencesName.YS_AGREE, true);
                    goOn();
                } else {
                    finish();
                }
            }
        }).show();
    }

    private void goOn() {
        MyApplication.getInstance().initAll();
        MyApplication.getInstance().initTXLicenceInfo(this, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("isPush", false);
                startActivity(intent);
                // Finishing keeps the splash out of the back stack, so back from MainActivity does
                // not return here.
                finish();
            }
        });
    }
}
