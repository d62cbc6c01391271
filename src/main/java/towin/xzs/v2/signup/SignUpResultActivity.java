/*
 * Shows a sign-up result screen with the text passed in the starting intent and, when the
 * application holds user data, that user's avatar. Its three buttons go back, open MainActivity
 * with isPush set to false, or open BillActivity with the name extra passed on. ButterKnife.bind
 * fills the views and wires the click handler, so it has to follow setContentView.
 */
package towin.xzs.v2.signup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.main.MainActivity;

@Deprecated
public class SignUpResultActivity extends BaseActivity {

    @BindView(R.id.myHead)
    RoundedImageView myHead;
    @BindView(R.id.signContent)
    TextView signContent;

    /**
     * name is read without a fallback, so it can be null when the intent lacks that extra, and it
     * is then passed on as null.
     */
    private String text = "", name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_signup_result);
        ButterKnife.bind(this);
        text = getIntent().getStringExtra("text");
        // A missing extra becomes an empty string, so the text view shows nothing.
        if (text == null) {
            text = "";
        }
        name = getIntent().getStringExtra("name");
        signContent.setText(text);

        MyBean.DataBean dataBean = MyApplication.getInstance().getDataBean();
        // Without user data the avatar view keeps whatever the layout gives it.
        if (dataBean != null) {
            GlideUtil.displayImage(this, dataBean.getAvatar(), myHead, R.mipmap.icon_header_defult);
        }
    }

    @OnClick({R.id.backLayout, R.id.btnCheck, R.id.btnHome})
    @Optional
    public void OnClick(final View v) {
        // The tapped view is disabled at once and re-enabled 500 ms later, so a quick double tap
        // cannot launch a screen twice.
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.backLayout:
                finish();
                break;
            case R.id.btnHome:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPush", false);
                ActivityUtil.gotoActivity(this, MainActivity.class, bundle);
                break;
            case R.id.btnCheck:
                Bundle bundle1 = new Bundle();
                bundle1.putString("name", name);
                ActivityUtil.gotoActivity(this, BillActivity.class, bundle1);
                break;
        }
        // The re-enable is posted to the view's message queue and runs for every id, including
        // ones the switch does not handle.
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        }, 500);

    }

}
