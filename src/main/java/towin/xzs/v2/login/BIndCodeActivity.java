/*
 * Collects an SMS verification code for a phone number and submits it to bind that phone. onCreate
 * reads the extras (phone, an optional login bean and the back_for flag), asks the presenter to
 * send a code, and makes taps on the digit boxes focus a single EditText. Each text change copies
 * the characters into the boxes, and once the length equals the number of boxes the code is
 * submitted. The presenter reports back through success and error, keyed by request name. A
 * successful bind saves the login state, then either returns RESULT_OK or opens the main screen.
 */
package towin.xzs.v2.login;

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

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CodeBean;
import towin.xzs.v2.bean.WxLoginBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.main.MainActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class BIndCodeActivity  extends BaseActivity implements HttpView {
	@BindView(R.id.message)
	TextView message;
	@BindView(R.id.ln_back)
	ImageView ln_back;
	@BindView(R.id.code_body)
	AutoLinearLayout code_body;
	@BindView(R.id.code_rbody)
	AutoRelativeLayout code_rbody;
	@BindView(R.id.code_error_tx)
	TextView code_error_tx;
	@BindView(R.id.code_tr)
	EditText code_tr;
	StringBuilder builder = new StringBuilder();
	private   String phoneNumber = "";

	private Presenter presenter;

	WxLoginBean.DataBean dataBean;
	/**
	 * True when the caller started this screen for a result; it picks between finishing with
	 * RESULT_OK and opening MainActivity.
	 */
	boolean back_for=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code);

		ButterKnife.bind(this);
		back_for=getIntent().getBooleanExtra("back_for",false);
		if(getIntent().getSerializableExtra("bean") != null){
			dataBean = (WxLoginBean.DataBean) getIntent().getSerializableExtra("bean");
			// The bean's token is put in the application before any request is sent.
			MyApplication.getInstance().setToken(dataBean.getAccess_token());
		}
		presenter = new PresenterImpl(this,this);
		// If the "phone" extra is missing, phoneNumber becomes null and is passed unchanged to
		// both requests.
		phoneNumber = getIntent().getStringExtra("phone");
		// A code is requested every time onCreate runs.
		sendEmsCode();
		initCtrl();
		ln_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	private void initCtrl() {
		code_body.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				code_tr.requestFocus();
				code_tr.requestFocusFromTouch();
				//弹出键盘
				SoftInputMethodUtil.showSoftInput(v.getContext(),code_tr);
				// Returning false leaves the touch unconsumed, so the click listener set next
				// still receives the tap.
				return false;
			}
		});
		code_body.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				code_tr.requestFocus();
				code_tr.requestFocusFromTouch();
				//弹出键盘
				SoftInputMethodUtil.showSoftInput(v.getContext(),code_tr);
			}
		});
		code_rbody.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				code_tr.requestFocus();
				code_tr.requestFocusFromTouch();
				//弹出键盘
				SoftInputMethodUtil.showSoftInput(v.getContext(),code_tr);
				return false;
			}
		});
		code_rbody.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				code_tr.requestFocus();
				code_tr.requestFocusFromTouch();
				//弹出键盘
				SoftInputMethodUtil.showSoftInput(v.getContext(),code_tr);
			}
		});
		// Each digit box child also sends its clicks to the input field.
		for (int i = 0; i < code_body.getChildCount(); i++) {
			code_body.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					code_tr.requestFocus();
					code_tr.requestFocusFromTouch();
					//弹出键盘
					SoftInputMethodUtil.showSoftInput(v.getContext(),code_tr);
				}
			});
		}
		//添加监听，显示 密码框
		code_tr.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit clears the previous error text before the boxes are redrawn.
				code_error_tx.setText("");
				setInput2Text(code_tr.getText().toString().trim());
			}
		});
		//处理回调，要注意context的释放
		code_tr.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Repeats the focus and keyboard request 300 ms after setup, with no tap needed.
				code_tr.requestFocus();
				code_tr.requestFocusFromTouch();
				//弹出键盘
				SoftInputMethodUtil.showSoftInput(BIndCodeActivity.this,code_tr);
			}
		}, 300);
	}

	/**
	 * 设置输入 到密码盒子
	 */
	private void setInput2Text(String s) {
		// Boxes whose index is below the input length show that character with the filled
		// background; the rest are emptied with the normal background. For input "12" and six
		// boxes, boxes 0 and 1 show 1 and 2, and boxes 2 to 5 are blank.
		for (int i = 0; i <code_body.getChildCount(); i++) {
			// Every child of code_body must be a TextView, or this cast throws.
			TextView tv = (TextView) code_body.getChildAt(i);
			String digit = "";
			// Characters past the last box are not shown, because the loop is bounded by the child
			// count.
			if (i >= s.length()) {
				tv.setBackgroundResource(R.drawable.corners_code_normal);
			} else {
				digit = String.valueOf(s.charAt(i));
				tv.setBackgroundResource(R.drawable.corners_code);
			}
			tv.setText(digit);
		}
		int length=s.length();
		// The code is submitted only on an exact length match, and each edit that leaves the
		// length at the box count sends another bind request.
		if(length==code_body.getChildCount()){
			BindPhone(s);
		}
	}


	@Override
	public void error(String method, String error) {
		// Errors from send_sms_code are ignored. For bindPhone, the values "cancel", "failure" and
		// "net_error" are not shown, any other non-empty text appears under the boxes, and every
		// bindPhone error is logged.
		switch (method) {
			case "send_sms_code":

				break;
			case "bindPhone":
				if("cancel".equals(error)) { //userCancel
				}else if("failure".equals(error)){//sendFailure
				}else if("net_error".equals(error)){
				}else if(!StringCheck.isEmptyString(error)){
					code_error_tx.setText(error);
				}
				LogerUtil.e(error);
				break;
		}
	}
	@Override
	public void success(String result, String url) {
		switch (url) {
			case "send_sms_code":
				CodeBean bean = GsonParse.parseJson(result, CodeBean.class);
				// The server message is shown only when the response parses and its code is 200.
				if(bean != null && bean.getCode()==200){
					message.setText(bean.getMsg());
				}
				break;
			case "bindPhone":
				WxLoginBean wxLoginBean = GsonParse.parseJson(result, WxLoginBean.class);
				if( wxLoginBean == null){
					return;
				}
				int code = wxLoginBean.getCode();
				// Codes 200, 401 and 201 all count as bound, and 201 also shows the server message
				// as a toast. Any other code leaves the screen as it is.
				if(code == 200||code==401||code==201) {
					//隐藏键盘
					SoftInputMethodUtil.hideSoftInput(BIndCodeActivity.this,
							getWindow().getDecorView().getWindowToken());
					// Login state is saved only when a bean arrived in the intent. A non-empty
					// token in the response replaces the bean's token first.
					if(dataBean!=null){
						if(wxLoginBean.getData() != null && !StringCheck.isEmptyString(wxLoginBean.getData().getAccess_token())){
							dataBean.setAccess_token(wxLoginBean.getData().getAccess_token());
						}
						setlogin(dataBean);
					}
					if(code==201){
						ToastUtils.showToast(BIndCodeActivity.this,wxLoginBean.getMsg());
					}
					// With back_for, RESULT_OK goes back to BindPhoneActivity, which passes it on
					// to its own caller and finishes. Otherwise MainActivity opens with flush and
					// loginBack true and isPush false.
					if(back_for){
						setResult(RESULT_OK);
						finish();
					}else{
						Bundle bundle = new Bundle();
						bundle.putBoolean("flush", true);
						bundle.putBoolean("loginBack", true);
						bundle.putBoolean("isPush", false);
						ActivityUtil.gotoActivity(this, MainActivity.class,bundle);
					}
				}

				break;
		}
	}

	@Override
	public void end(String tag) {
	}

	private void setlogin(WxLoginBean.DataBean datas){
		"".equals(datas.getRong_cloud_token());
		// The user id is stored as a string in the "user" preferences under "userID"; the token
		// and the login flag go to the application instance.
		SharePreferenceUtil.setPrefString(this, "user", "userID", datas.getUser_id() + "");
		MyApplication.getInstance().setToken(datas.getAccess_token());
		MyApplication.getInstance().setLogin(true);
	}


	private void sendEmsCode(){
		presenter.send_sms_code(phoneNumber,"login");
	}


	private void BindPhone(String code){
		presenter.bindPhone(phoneNumber, code,null);
	}

}
