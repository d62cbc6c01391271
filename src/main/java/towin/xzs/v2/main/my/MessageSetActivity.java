/*
 * Stores the message notification switch in shared preferences. onResume reads the saved value,
 * defaulting to on when nothing is stored, and applies it to the toggle. Each change of the toggle
 * writes the new value and also writes false under the SHOWPUSHROOT key.
 */
package towin.xzs.v2.main.my;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Optional;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.base.BaseActivity;

public class MessageSetActivity extends BaseActivity {

    @BindView(R.id.toggleButton)
    ToggleButton toggleButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_set);
        ButterKnife.bind(this);
    }

    @OnCheckedChanged(value = R.id.toggleButton)
    @Optional
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The same constant serves as both the preference file name and the key.
        SharePreferenceUtil.setPrefBoolean(this, Constants.SharedPreferencesName.messageSet,
                Constants.SharedPreferencesName.messageSet, isChecked);
        SharePreferenceUtil.setPrefBoolean(this, Constants.SharedPreferencesName.SHOWPUSHROOT,
                Constants.SharedPreferencesName.SHOWPUSHROOT, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initToggView();
    }

    private void initToggView() {
        boolean messageSet = SharePreferenceUtil.getPrefBoolean(this, Constants.SharedPreferencesName.messageSet,
                Constants.SharedPreferencesName.messageSet, true);
        // setChecked calls the change listener only when the state actually changes. If the saved
        // value differs from the toggle's current state, restoring it also runs onCheckedChanged
        // and rewrites both preferences.
        toggleButton.setChecked(messageSet);
    }
}
