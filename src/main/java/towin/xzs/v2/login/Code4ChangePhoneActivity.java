/*
 * Lets the user type an SMS verification code to change the account's phone number. start puts the
 * number into the intent. onCreate reads it, asks for a code at once, and wires a hidden EditText,
 * code_tr, whose text setInput2Text copies one character per child TextView of code_body. The next
 * button works only when the code fills every box, and a tap sends phone and code through the
 * presenter. Presenter replies arrive in success, keyed by request tag, and a successful change
 * opens MainActivity.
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

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CodeBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.main.MainActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class Code4ChangePhoneActivity extends BaseActivity implements HttpView{

    @BindView(R.id.ln_back)
    ImageView ln_back;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.code_body)
    AutoLinearLayout code_body;
    @BindView(R.id.code_rbody)
    AutoRelativeLayout code_rbody;
    @BindView(R.id.code_tr)
    EditText code_tr;

    /**
     * Created lazily by whichever of sendEmsCode or change_phone runs first, then reused by both.
     * This activity serves as its context and as its HttpView callback.
     */
    private Presenter presenter;
    /**
     * Overwritten in onCreate by the "phone" extra, which is null if the caller did not supply it.
     */
    private String phone="";

    /**
     * Stores the number under the key that onCreate reads, so opening the screen through this
     * method guarantees the extra is present.
     */
    public static void start(Context context, String phone) {
        Intent starter = new Intent(context, Code4ChangePhoneActivity.class);
        starter.putExtra("phone", phone);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code4_change);
        // Must follow setContentView, because the fields are looked up in the inflated layout;
        // until then every bound field is null.
        ButterKnife.bind(this);


        ln_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        phone = getIntent().getStringExtra("phone");
        // The code request goes out before the listeners are wired, so its reply may arrive at any
        // time after onCreate.
        sendEmsCode();

        initCtrl();
    }

    private void initCtrl() {
        // Starts disabled; only setInput2Text enables it, once the code fills every box.
        next.setClickable(false);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the trimmed text; change_phone drops an empty string without making a
                // request.
                change_phone(code_tr.getText().toString().trim());
            }
        });
        // Touching or clicking the box row, its container or a single box refocuses the hidden
        // field and raises the keyboard. The touch listeners return false so that the click
        // listeners still fire.
        code_body.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                code_tr.requestFocus();
                code_tr.requestFocusFromTouch();
                SoftInputMethodUtil.showSoftInput(view.getContext(), code_tr);
                return false;
            }
        });
        code_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                code_tr.requestFocus();
                code_tr.requestFocusFromTouch();
                SoftInputMethodUtil.showSoftInput(view.getContext(), code_tr);
            }
        });
        code_rbody.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                code_tr.requestFocus();
                code_tr.requestFocusFromTouch();
                SoftInputMethodUtil.showSoftInput(view.getContext(), code_tr);
                return false;
            }
        });
        code_rbody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                code_tr.requestFocus();
                code_tr.requestFocusFromTouch();
                SoftInputMethodUtil.showSoftInput(view.getContext(), code_tr);
            }
        });

        for (int i=0;i<code_body.getChildCount();i++){
            code_body.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    code_tr.requestFocus();
                    code_tr.requestFocusFromTouch();
                    SoftInputMethodUtil.showSoftInput(view.getContext(), code_tr);
                }
            });
        }

        code_tr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field and trims it, so leading or trailing spaces never occupy a box.
                setInput2Text(code_tr.getText().toString().trim());
            }
        });


        // The 300 ms delay lets the focus and keyboard request run after onCreate has returned and
        // the window is up.
        code_tr.postDelayed(new Runnable() {
            @Override
            public void run() {
                code_tr.requestFocus();
                code_tr.requestFocusFromTouch();
                SoftInputMethodUtil.showSoftInput(Code4ChangePhoneActivity.this, code_tr);
            }
        }, 300);
    }


    /**
     * Casts every child of code_body to TextView, so a child of any other type would throw
     * ClassCastException; characters beyond the box count are not shown. Example with four boxes
     * and "12": boxes 0 and 1 show 1 and 2 on the filled background, boxes 2 and 3 are blank on
     * the normal background, and next stays grey and unclickable; "1234" turns it active.
     */
    private void setInput2Text(String tr) {
        for (int i=0;i<code_body.getChildCount();i++){
            TextView child = (TextView) code_body.getChildAt(i);
            String value = "";
            if (i>=tr.length()){
                child.setBackgroundResource(R.drawable.corners_code_normal);
            }else {
                value = String.valueOf(tr.charAt(i));
                child.setBackgroundResource(R.drawable.corners_code);
            }
            child.setText(value);
        }
        // Requires exact equality, so a code longer than the box count also leaves next disabled.
        if (tr.length()==code_body.getChildCount()){
            next.setBackgroundResource(R.drawable.login_selector);
            next.setClickable(true);
        }else {
            next.setBackgroundResource(R.drawable.login_selector_gary);
            next.setClickable(false);
        }
    }

    @Override
    public void success(String result, String tag) {
        // tag names the request that produced result, matching the presenter calls below.
        switch (tag){
            case "send_sms_code":

                CodeBean bean = GsonParse.parseJson(result,CodeBean.class);
                // An unparseable reply leaves the message text unchanged.
                if (bean==null) return;
                if (bean.getCode() == 200) {
                    message.setText(bean.getMsg());
                }else {
                    // On failure the server text replaces the message only when non-empty, so an
                    // empty error keeps the previous text.
                    if (!StringCheck.isEmptyString(bean.getMsg())) {
                        message.setText(bean.getMsg());
                    }
                }
                break;
            case "change_phone":
                CodeBean bean2 = GsonParse.parseJson(result,CodeBean.class);
                // A reply that cannot be parsed gets a fixed retry toast and nothing else.
                if (bean2==null){
                    ToastUtils.showToast(this,"操作异常，请重试");
                    return;
                }
                // Any non-empty server message is toasted whatever the code, before the success
                // check.
                if (!StringCheck.isEmptyString(bean2.getMsg())) {
                    ToastUtils.showToast(this, bean2.getMsg());
                }
                if (200==bean2.getCode()) {
                    // Hides the keyboard before leaving so it does not stay open over
                    // MainActivity.
                    SoftInputMethodUtil.hideSoftInput(this, getWindow().getDecorView().getWindowToken());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("flush", true);
                    bundle.putBoolean("loginBack", true);
                    bundle.putBoolean("isPush", false);
                    ActivityUtil.gotoActivity(this, MainActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void error(String errorCode, String msg) {

    }

    @Override
    public void end(String tag) {

    }

    /**
     * Requests a code for phone with the type "login"; the reply is handled in success under
     * "send_sms_code".
     */
    private void sendEmsCode() {
        if (presenter == null) {
            presenter = new PresenterImpl(this, this);
        }
        presenter.send_sms_code(phone, "login");
    }


    private void change_phone(String code) {
        // Empty codes are dropped here as well, although next is normally unclickable until every
        // box is full.
        if (StringCheck.isEmptyString(code)) return;
        if (presenter == null) {
            presenter = new PresenterImpl(this, this);
        }
        presenter.change_phone(phone,code);
    }
}
