/*
 * Runs the screen that sets or changes the account password. onCreate binds the views, creates the
 * presenter and uses the havePass flag to pick the title text and to show or hide the old-password
 * row. Text watchers show a clear icon only while a field holds text, and the check boxes switch a
 * field between masked and visible input. Save sends only the new-password text to
 * presenter.set_password, and success shows the server message, then on code 200 opens SetActivity
 * and closes this screen.
 */
package towin.xzs.v2.main.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.SetPassBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;

public class ChangePassActivity extends BaseActivity implements HttpView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.newPassEdit)
    EditText newPassEdit;
    @BindView(R.id.oldPassEdit)
    EditText oldPassEdit;
    @BindView(R.id.oldPassDelete)
    ImageView oldPassDelete;
    @BindView(R.id.newPassDelete)
    ImageView newPassDelete;
    /**
     * The old-password row and its divider line are always shown or hidden together, both driven
     * by havePass in onCreate.
     */
    @BindView(R.id.oldPassLayout)
    LinearLayout oldPassLayout;
    @BindView(R.id.oldPassLine)
    View oldPassLine;

    //presenter
    private Presenter presenter;
    //是否有密码
    private boolean havePass = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepass);
        // Binding must come before any field use below, because every view field stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);
        // This activity implements HttpView, so set_password results arrive in success, error and
        // end below.
        presenter = new PresenterImpl(this,this);

        havePass = getIntent().getBooleanExtra("havePass",true);
        havePass = false;
        // true shows the "修改密码" titles and the old-password row; false shows the "设置密码" titles and
        // collapses that row with GONE so it takes no space.
        if (havePass){
            title.setText("修改密码");
            titleContent.setText("修改密码");
            oldPassLayout.setVisibility(View.VISIBLE);
            oldPassLine.setVisibility(View.VISIBLE);
        }else {
            title.setText("设置密码");
            titleContent.setText("设置新密码");
            oldPassLayout.setVisibility(View.GONE);
            oldPassLine.setVisibility(View.GONE);
        }

        oldPassEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ties the clear icon to the text length: typing "a" makes it visible, and
                // deleting back to length 0 hides it again.
                if (s.length()>0){
                    oldPassDelete.setVisibility(View.VISIBLE);
                }else {
                    oldPassDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        newPassEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the old-password watcher, applied to the new-password clear icon.
                if (s.length()>0){
                    newPassDelete.setVisibility(View.VISIBLE);
                }else {
                    newPassDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Optional
    @OnClick({R.id.back,R.id.oldPassDelete,R.id.newPassDelete,R.id.save})
    public void onClick(final View view){
        // Disables the clicked view so a second tap during handling does nothing; each path
        // re-enables it, either directly or through the 500 ms post at the end.
        view.setEnabled(false);
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            //删除新密码
            case R.id.newPassDelete:
                newPassEdit.setText("");
                break;
            //删除旧密码
            case R.id.oldPassDelete:
                oldPassEdit.setText("");
                break;
            case R.id.save:
                // Only a completely empty field is rejected; a field of spaces passes and is sent.
                if ("".equals(newPassEdit.getText().toString())){
                    ToastUtils.showToast(this,"请输入密码");
                    // Re-enables the button here because the early return skips the delayed
                    // re-enable below.
                    view.setEnabled(true);
                    return;
                }
                // Sends only the new-password text; the result comes back through success.
                presenter.set_password(newPassEdit.getText().toString());

                break;
        }
        // Runs after every branch that reaches it, including back, so the view is enabled again
        // 500 ms later.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        },500);
    }

    @Optional
    @OnCheckedChanged({R.id.newPassCheck,R.id.oldPassCheck})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            //旧密码
            case R.id.oldPassCheck:
                // Checked makes the password characters readable; unchecked restores the masked
                // text-password input type.
                if (isChecked){
                    oldPassEdit.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else{
                    oldPassEdit.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
                }
                break;
            //新密码
            case R.id.newPassCheck:
                if (isChecked){
                    newPassEdit.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else{
                    newPassEdit.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
                }
                break;
        }

    }

    @Override
    public void success(String result, String tag) {
        // The tag is not checked because set_password is the only request this screen sends.
        SetPassBean setPassBean = JSON.parseObject(result,SetPassBean.class);
        ToastUtils.showToast(this,setPassBean.getMsg());
        // Only code 200 navigates away; any other code leaves the user here after the message
        // toast.
        if (200 == setPassBean.getCode()){
            //去设置界面
            Bundle values = new Bundle();
            // SetActivity is opened with loginBack=true, and finish() removes this screen from the
            // back stack.
            values.putBoolean("loginBack",true);
            ActivityUtil.gotoActivity(this,SetActivity.class,values);
            finish();
        }
    }

    @Override
    public void error(String tag, String errorMsg) {

    }

    @Override
    public void end(String tag) {

    }
}
