/*
 * Screen for entering a phone number by hand, reached from LoginActivity's fallback. The next
 * button is clickable once the trimmed input has at least 11 characters. A tap validates the
 * number with Utils.isPhone and opens CodeActivity with it. With back_for set, CodeActivity opens
 * for a result, and its RESULT_OK is passed back so the whole chain closes.
 */
package towin.xzs.v2.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.SoftKeyboardUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * 其他手机号登录页面
 */
public class NormalLoginActivity extends BaseActivity {
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.phone)
    EditText phone;//手机号
    @BindView(R.id.ln_back)
    ImageView ln_back;//返回
    private String phoneNumber = "";
    /**
     * Read from the intent and forwarded to CodeActivity. When true, CodeActivity opens for a
     * result instead of as a plain screen.
     */
    boolean back_for = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_normal);
        ButterKnife.bind(this);
        back_for = getIntent().getBooleanExtra("back_for", false);

        ln_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the keyboard on the phone field 300 ms after onCreate instead of immediately.
        phone.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftKeyboardUtil.showSoftInputFromWindow(phone);
            }
        }, 300);
        // Starts unclickable, and only the text watcher below enables it.
        next.setClickable(false);
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = phone.getText().toString().trim();
                // Checks only the length, not the format. For example, "1380013800" (10
                // characters) keeps the grey background and stays unclickable, while adding one
                // digit enables the button.
                if (!StringCheck.isEmptyString(number)
                        && number.length() >= 11) {
                    next.setBackgroundResource(R.drawable.login_selector);
                    next.setClickable(true);
                } else {
                    next.setBackgroundResource(R.drawable.login_selector_gary);
                    next.setClickable(false);
                }
            }
        });
    }

    @Optional
    @OnClick({R.id.next})
    public void OnClick(final View view) {
        // Disabled for 500 ms after each tap to block repeat taps. Every branch falls through to
        // the delayed re-enable.
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.next://下一步
                // Reads the untrimmed text, while the enabling check uses the trimmed text, so
                // surrounding spaces reach isPhone.
                phoneNumber = phone.getText().toString();
                if (StringCheck.isEmptyString(phoneNumber)) {
                    ToastUtils.showToast(NormalLoginActivity.this, "请输入手机号");
                } else if (Utils.isPhone(phoneNumber)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phoneNumber);
                    if (back_for) {
                        bundle.putBoolean("back_for", back_for);
                        ActivityUtil.gotoActivityForResult(NormalLoginActivity.this, CodeActivity.class, bundle, REQUEST_CODE);
                    } else {
                        ActivityUtil.gotoActivity(NormalLoginActivity.this, CodeActivity.class, bundle);
                    }
                } else {
                    ToastUtils.showToast(NormalLoginActivity.this, "手机号格式不正确");
                }
                break;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Touches on the phone field leave the keyboard as it is. Other ACTION_DOWN touches
            // hide it when isShouldHideInput agrees for the focused view.
            if (SoftInputMethodUtil.isTouchView(phone, ev)) {
                return super.dispatchTouchEvent(ev);
            }
            if (SoftInputMethodUtil.isShouldHideInput(v, ev)) {
                SoftInputMethodUtil.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CodeActivity returning RESULT_OK means the login finished. This screen then returns the
        // same result to LoginActivity, which also finishes.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
