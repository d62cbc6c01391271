package towin.xzs.v2.new_version.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import towin.xzs.v2.R;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.main.message.MessageListFragment2;

/**
 * The message list of the new home screen: the app's message list page under a title bar,
 * loaded again each time the screen comes to the front.
 */
public class MsgListActivity extends BaseActivity {

    private MessageListFragment2 fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MsgListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_msg_list);
        findViewById(R.id.nml_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragment = new MessageListFragment2();
        getSupportFragmentManager().beginTransaction().replace(R.id.nml_body, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.getInstance().isLogin()) {
            fragment.getMessage();
        }
    }
}
