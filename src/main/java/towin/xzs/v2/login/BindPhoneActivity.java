/*
 * Takes an 11-character phone number and passes it to BIndCodeActivity, along with an optional
 * login bean. The next button is greyed out and made non-clickable while the trimmed input is
 * empty or shorter than 11 characters. When started with back_for, the code screen is opened for a
 * result, and RESULT_OK coming back is passed on to this activity's caller before it finishes.
 */
package towin.xzs.v2.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.SoftKeyboardUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.WxLoginBean;
import towin.xzs.v2.nj_english.StringCheck;

public class BindPhoneActivity extends BaseActivity {
	@BindView(R.id.phone)
	EditText phone;
	@BindView(R.id.next)
	TextView next;

	private String phoneNumber = "";

	WxLoginBean.DataBean dataBean;
	/**
	 * Passed on to BIndCodeActivity; it also decides whether that screen is started for a result.
	 */
	boolean back_for = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_normal);
		ButterKnife.bind(this);
		back_for = getIntent().getBooleanExtra("back_for", false);

		if (getIntent().getSerializableExtra("bean") != null) {
			dataBean = (WxLoginBean.DataBean) getIntent().getSerializableExtra("bean");
		}
		// The keyboard for the phone field is requested 300 ms after creation.
		phone.postDelayed(new Runnable() {
			@Override
			public void run() {
				SoftKeyboardUtil.showSoftInputFromWindow(phone);
			}
		}, 300);

		phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String number = phone.getText().toString().trim();
				// Only the length is checked here, and the format is checked on click by
				// Utils.isPhone. For example, "1380013" has 7 characters and keeps the button
				// grey.
				if (StringCheck.isEmptyString(number) || number.length() < 11) {
					next.setBackgroundResource(R.drawable.login_selector_gary);
					next.setClickable(false);
				} else {
					next.setBackgroundResource(R.drawable.login_selector);
					next.setClickable(true);
				}
			}
		});
	}

	@Optional
	@OnClick({R.id.next})
	public void OnClick(final View view) {
		// The clicked view is disabled for 500 ms and turned back on by the runnable below, so a
		// second tap cannot open the code screen twice.
		view.setEnabled(false);
		switch (view.getId()) {
			case R.id.next:
				// The raw text is used here, while the watcher checks the trimmed text.
				phoneNumber = phone.getText().toString();
				if (Utils.isPhone(phoneNumber)) {
					Bundle bundle = new Bundle();
					bundle.putString("phone", phoneNumber);
					if (dataBean != null) {
						bundle.putSerializable("bean", dataBean);
					}
					if (back_for) {
						bundle.putBoolean("back_for", back_for);
						// REQUEST_CODE matches the check in onActivityResult below.
						ActivityUtil.gotoActivityForResult(this,BIndCodeActivity.class,bundle,REQUEST_CODE);
					} else {
						ActivityUtil.gotoActivity(this, BIndCodeActivity.class, bundle);
					}
				} else {
					ToastUtils.showToast(BindPhoneActivity.this, "手机号格式不正确");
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK for this request finishes the screen; any other result leaves it open for
		// another try.
		if (requestCode == REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}
}
