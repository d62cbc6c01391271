/*
 * Shows the account log-off notice and starts the verification step. onCreate binds the views and
 * requests the config entry "log_off_notice", whose value is shown in os_txt when the request
 * succeeds. The confirm button opens CodeActivity with the user's real phone number and a log_off
 * flag.
 */
package towin.xzs.v2.main.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.ConfigBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.login.CodeActivity;

public class OffSetActivity extends BaseActivity {

    @BindView(R.id.os_txt)
    TextView os_txt;
    @BindView(R.id.os_comit)
    TextView os_comit;

    private Presenter presenter;

    /**
     * Starts the screen from any activity with an intent that carries no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OffSetActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_offset);
        ButterKnife.bind(this);

        // Errors and request end are ignored, so os_txt keeps its layout text when the request
        // fails.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String requestCode) {
                LogerUtil.e("success--" + requestCode);
                // Only the response whose request code equals the one passed to get_config is
                // parsed.
                if ("log_off_notice".equals(requestCode)) {
                    // Gson fills only the fields marked @Expose in ConfigBean; other fields keep
                    // their defaults.
                    ConfigBean bean = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(result, ConfigBean.class);
                    setText2View(bean);
                }
            }

            @Override
            public void error(String requestCode, String error) {
            }

            @Override
            public void end(String requestCode) {
            }

        }, this);
        presenter.get_config("log_off_notice", "log_off_notice");
        os_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2CodeView();
            }
        });
    }

    /**
     * 跳转到发送验证码页面
     */
    private void jump2CodeView() {
        // Needs a DataBean stored on the application, since its getter is called without a null
        // check.
        String real_phone = MyApplication.getInstance().getDataBean().getReal_phone();
        Bundle bundle = new Bundle();
        bundle.putString("phone", real_phone);
        bundle.putBoolean("log_off", true);
        ActivityUtil.gotoActivity(OffSetActivity.this, CodeActivity.class, bundle);
    }

    private void setText2View(ConfigBean bean) {
        LogerUtil.e("bean--" + bean);
        // A null bean or null data returns early and leaves os_txt unchanged; only a present value
        // is shown.
        if (bean == null) {
            return;
        }
        LogerUtil.e("bean.getData()--" + bean.getData());
        if (bean.getData() == null) {
            return;
        }
        LogerUtil.e("bean.getData().getValue()--" + bean.getData().getValue());
        os_txt.setText(bean.getData().getValue());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
