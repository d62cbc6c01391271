/*
 * Shows the sign-up result layout with two actions. backHome opens MainActivity with a bundle
 * whose isPush is false, unless Utils.isFastClick reports a fast click. back simply finishes this
 * screen.
 */
package towin.xzs.v2.main.home;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.main.MainActivity;

public class SignUpMatchResultActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_sign_up_match_result);
        // Binding is needed for the @OnClick handler; @Optional lets either button be absent from
        // the layout.
        ButterKnife.bind(this);
    }

    @Optional
    @OnClick({R.id.backHome,R.id.back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.backHome:
                if (!Utils.isFastClick()){
                    Bundle bundle = new Bundle();
                    // MainActivity receives isPush as false in the bundle.
                    bundle.putBoolean("isPush",false);
                    ActivityUtil.gotoActivity(this,MainActivity.class,bundle);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
