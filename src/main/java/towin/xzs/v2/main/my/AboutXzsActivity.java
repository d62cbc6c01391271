package towin.xzs.v2.main.my;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.base.BaseActivity;

/**
 * Shows only the two version labels from activity_about_xzs. Unlike AboutActivity, it sends no
 * network request.
 */
public class AboutXzsActivity extends BaseActivity {
    @BindView(R.id.versionText)
    TextView versionText;
    @BindView(R.id.bottomVersion)
    TextView bottomVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_xzs);
        ButterKnife.bind(this);

        versionText.setText("竹果 "+ Utils.getLocalVersionName(this));
        bottomVersion.setText("竹果"+Utils.getLocalVersionName(this)+"版");

    }
}
