/*
 * Single-field screen that edits a student's name and hands the result back to the activity that
 * started it. start launches it for a result with the current name as an extra. onCreate reads
 * that extra, and initView pre-fills the field, wires the buttons and opens the keyboard.
 * Confirming returns the trimmed text with RESULT_OK, while leaving by the back icon or the back
 * key returns no data.
 */
package towin.xzs.v2.student_pass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class StudentNameEdit extends BaseActivity {

    /**
     * The caller matches this code in onActivityResult to tell this screen's reply apart from
     * others.
     */
    public static final int REQUEST = 110;

    @BindView(R.id.psne_back)
    ImageView psne_back;
    @BindView(R.id.psne_comit)
    TextView psne_comit;

    @BindView(R.id.psne_edit)
    EditText psne_edit;
    @BindView(R.id.psne_clean)
    ImageView psne_clean;

    /**
     * Starting value taken from the intent; it is null when the caller passed none.
     */
    String name;

    public static void start(Activity activity, String name) {
        Intent intent = new Intent(activity, StudentNameEdit.class);
        intent.putExtra("name", name);
        activity.startActivityForResult(intent, REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_student_name_edit);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        initView();
    }

    private void initView() {
        psne_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftInputMethodUtil.hideSoftInput(StudentNameEdit.this, getWindow().getDecorView().getWindowToken());
                finish();
            }
        });
        psne_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comit();
            }
        });
        psne_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cleanEdit();
            }
        });
        // Keeps the clear icon in step with the text. The icon shows only when the trimmed text is
        // non-empty, so a field holding only spaces hides it.
        psne_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (psne_edit.getText().toString().trim().length() > 0) {
                    psne_clean.setVisibility(View.VISIBLE);
                } else {
                    psne_clean.setVisibility(View.GONE);
                }
            }
        });

        // The cursor goes to the end of the pre-filled name; for example, a 3-character name puts
        // it at position 3.
        if (!StringCheck.isEmptyString(name)) {
            psne_edit.setText(name);
            psne_edit.setSelection(name.length());
            psne_clean.setVisibility(View.VISIBLE);
        } else {
            psne_clean.setVisibility(View.GONE);
        }

        // Waits 300 ms after setup before asking for the keyboard on the edit field.
        psne_edit.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftInputMethodUtil.showSoftInput(StudentNameEdit.this, psne_edit);
            }
        }, 300);
    }

    private void comit() {
        String name = psne_edit.getText().toString().trim();
        // Blank input keeps the screen open, shows a toast and returns nothing.
        if (StringCheck.isEmptyString(name)) {
            ToastUtils.showToast(this, "请编辑姓名");
            return;
        }
        SoftInputMethodUtil.hideSoftInput(this, getWindow().getDecorView().getWindowToken());
        Intent intent = new Intent();
        // The result uses the same "name" key that start uses for the input.
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void cleanEdit() {
        // Emptying the text fires the watcher, which hides the clear icon.
        psne_edit.setText("");
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling finishes the screen without setting
        // a result.
        SoftInputMethodUtil.hideSoftInput(this, getWindow().getDecorView().getWindowToken());
        super.onBackPressed();
    }
}
