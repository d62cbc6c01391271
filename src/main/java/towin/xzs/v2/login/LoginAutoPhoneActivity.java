/*
 * Activity that can be opened through start(context), but its onCreate only calls the superclass
 * and sets no layout.
 */
package towin.xzs.v2.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import towin.xzs.v2.base.BaseActivity;

/**
 * 登录页面
 */
public class LoginAutoPhoneActivity extends BaseActivity {


    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginAutoPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
