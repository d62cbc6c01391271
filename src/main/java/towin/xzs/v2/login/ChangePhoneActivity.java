/*
 * Takes a new phone number and passes the trimmed text to Code4ChangePhoneActivity when next is
 * tapped. The next button is greyed out and made non-clickable while the trimmed input is empty or
 * shorter than 11 characters. Touches outside the phone field hide the keyboard.
 */
package towin.xzs.v2.login;

import android.content.Context;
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

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class ChangePhoneActivity extends BaseActivity {

	@BindView(R.id.ln_back)
	ImageView ln_back;
	@BindView(R.id.phone)
	EditText phone;
	@BindView(R.id.next)
	TextView next;

	public static void start(Context context) {
		context.startActivity(new Intent(context, ChangePhoneActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone);
		ButterKnife.bind(this);

		phone.requestFocus();
		// post runs the keyboard request on a later pass of the main thread, after onCreate
		// returns.
		phone.post(new Runnable() {
			@Override
			public void run() {
				SoftInputMethodUtil.showSoftInput(ChangePhoneActivity.this, phone);
			}
		});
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
				if (StringCheck.isEmptyString(number) || number.length() < 11) {
					next.setBackgroundResource(R.drawable.login_selector_gary);
					next.setClickable(false);
				} else {
					next.setBackgroundResource(R.drawable.login_selector);
					next.setClickable(true);
				}
			}
		});
		next.setClickable(false);
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String number = phone.getText().toString().trim();
				// Besides the watcher's length check, the number is not validated in this class.
				Code4ChangePhoneActivity.start(ChangePhoneActivity.this, number);
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each ACTION_DOWN, a touch on the phone field goes through unchanged. Otherwise, if
		// SoftInputMethodUtil.isShouldHideInput reports true for the focused view, the keyboard is
		// hidden. The event is then dispatched normally, so hiding the keyboard does not consume
		// the tap.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (SoftInputMethodUtil.isTouchView(phone, ev)) {
				return super.dispatchTouchEvent(ev);
			}
			if (SoftInputMethodUtil.isShouldHideInput(v, ev)) {
				//隐藏键盘
				SoftInputMethodUtil.hideSoftInput(this, v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
