/*
 * Provides a single-field text editor that is opened for a result. A caller starts it with a
 * default text, a name and a title, and gets back the trimmed text together with the same name
 * under request code 6601. initView picks the input filters by whether url_top was passed. It
 * keeps the submit button enabled only while the trimmed text is non-empty, and opens the keyboard
 * after a short delay. Callers test the reply with check_result, then read it with get_string and
 * get_name.
 */
package towin.xzs.v2.new_version.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.inputfilter.ChineseFilter;
import towin.xzs.v2.inputfilter.SpaceFilter;
import towin.xzs.v2.nj_english.StringCheck;

public class NewEditActivity extends BaseFragmentActivity {
    /**
     * Both start overloads and check_result use this request code, so a caller's onActivityResult
     * must match it.
     */
    public static final int REQUEST_EDIT =  6601;
    String url_top;
    String title;
    String defult;
    /**
     * name is never shown on screen; it is passed through unchanged into the result so the caller
     * can tell which field was edited.
     */
    String name;
    private static final int MAX_TAG_INPUT = 50;

    @BindView(R.id.ane_title)
    TextView ane_title;
    @BindView(R.id.ane_top)
    TextView ane_top;
    @BindView(R.id.ane_comit)
    TextView ane_comit;
    @BindView(R.id.ane_edit)
    EditText ane_edit;

    /**
     * This overload sets no url_top, so input is limited to 50 characters (MAX_TAG_INPUT) and the
     * top label keeps its layout visibility.
     */
    public static void start(Activity context, String defult, String name, String title) {
        Intent intent = new Intent(context, NewEditActivity.class);
        intent.putExtra("defult", defult);
        intent.putExtra("name", name);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent,REQUEST_EDIT);
    }

    /**
     * 带顶部文案url_top的版本，输入限制为20个字符且过滤中文
     * @param context
     * @param defult
     * @param name
     * @param title
     * @param url_top
     */
    public static void start(Activity context, String defult, String name, String title,String url_top) {
        Intent intent = new Intent(context, NewEditActivity.class);
        intent.putExtra("defult", defult);
        intent.putExtra("name", name);
        intent.putExtra("title", title);
        intent.putExtra("url_top", url_top);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_edit);
        ButterKnife.bind(this);
        // Only the five-argument start overload puts url_top into the intent.
        url_top = getIntent().getStringExtra("url_top");
        title = getIntent().getStringExtra("title");
        defult = getIntent().getStringExtra("defult");
        name = getIntent().getStringExtra("name");

        initView();
    }

    private void initView() {
        ane_title.setText(title);
        if (!StringCheck.isEmptyString(url_top)) {
            ane_top.setVisibility(View.VISIBLE);
            ane_top.setText(url_top);
            // The filters also act on the setText(defult) call below, so a default longer than 20
            // characters is cut before it appears.
            ane_edit.setFilters(new InputFilter[]{new SpaceFilter(), new ChineseFilter(), new InputFilter.LengthFilter(20)});
        }else{
            ane_edit.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(MAX_TAG_INPUT)});
        }

        // The watcher is added before setText(defult), so the default text already passes through
        // afterTextChanged and sets the initial enabled state of submit. Text made only of
        // whitespace counts as empty.
        ane_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = ane_edit.getText().toString().trim();
                if (StringCheck.isEmptyString(content)) {
                    ane_comit.setEnabled(false);
                } else {
                    ane_comit.setEnabled(true);
                }
            }
        });

        ane_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // 请求关闭软键盘
                    SoftInputMethodUtil.hideSoftInput(NewEditActivity.this, ane_edit.getWindowToken());
                    if (ane_comit.isEnabled()) {
                        on_back();
                    }
                }
                // Returning false leaves the IME action to the default handling as well.
                return false;
            }
        });
        ane_edit.setText(defult);
        // 光标放到过滤后文本的末尾
        ane_edit.setSelection(ane_edit.getText().length());
        ane_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                on_back();
            }
        });

        // Focus and the soft keyboard are requested 550 ms later instead of at once during
        // onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ane_edit.requestFocus();
                SoftInputMethodUtil.showSoftInput(NewEditActivity.this, ane_edit);
            }
        }, 550);
    }

    private void on_back() {
        // Done on the keyboard reaches here only while submit is enabled, so the returned
        // string is not empty.
        String string = ane_edit.getText().toString().trim();

        // The result carries the trimmed text under "string" and the unchanged name under "name";
        // get_string and get_name read these keys.
        Intent intent = new Intent();
        intent.putExtra("string", string);
        intent.putExtra("name", name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public static String get_string(Intent intent) {
        return intent.getStringExtra("string");
    }

    public static String get_name(Intent intent) {
        return intent.getStringExtra("name");
    }

    /**
     * True only for a non-null intent with request code 6601 and RESULT_OK. For example, leaving
     * with the back key returns the default RESULT_CANCELED, so this gives false.
     */
    public static boolean check_result(int requestCode, int resultCode, Intent intent) {
        if (intent != null && requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK)
            return true;
        else
            return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            // Touches that land on the edit field pass straight through, so tapping it to move the
            // cursor does not close the keyboard.
            if (SoftInputMethodUtil.isTouchView(ane_edit, ev)) {
                return super.dispatchTouchEvent(ev);
            }
            // 点击位置需要收起软键盘时
            if (SoftInputMethodUtil.isShouldHideInput(v, ev)) {
                // 隐藏软键盘
                SoftInputMethodUtil.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard before super.onDestroy so it does not stay open over the calling
        // screen.
        SoftInputMethodUtil.hideSoftInput(NewEditActivity.this, ane_edit.getWindowToken());
        super.onDestroy();
    }
}
