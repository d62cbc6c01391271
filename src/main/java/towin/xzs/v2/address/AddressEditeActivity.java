/*
 * Lets the user create or edit a postal address made of name, phone, region and street details,
 * then saves it through the presenter. start with an AddressBean prefills the fields, and the
 * submit then calls my_address_update with that bean's id; without a bean it calls
 * my_address_create. The region is picked in StudentRegionActivity, and its result sets the
 * province, city and area fields and the region text. The submit view nameText becomes active only
 * while all four trimmed inputs are non-empty, and this is checked again on every text change. On
 * response code 200 the screen returns RESULT_OK, plus the updated bean when editing, and
 * finishes; callers can test that with checkResult.
 */
package towin.xzs.v2.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.address.bean.AddressBean;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CodeResult;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.student_pass.StudentRegionActivity;

public class AddressEditeActivity extends BaseActivity {

    /**
     * Shared by both start methods and checkResult, so the caller's onActivityResult can recognise
     * this screen.
     */
    private static final int REQUEST_CODE = 800;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.mae_edit_name)
    EditText mae_edit_name;
    @BindView(R.id.mae_edit_phone)
    EditText mae_edit_phone;
    @BindView(R.id.mae_edit_area)
    TextView mae_edit_area;
    @BindView(R.id.mae_edit_address)
    EditText mae_edit_address;
    @BindView(R.id.mae_line_name)
    View mae_line_name;
    @BindView(R.id.mae_line_phone)
    View mae_line_phone;
    @BindView(R.id.mae_line_area)
    View mae_line_area;
    @BindView(R.id.mae_line_address)
    View mae_line_address;
    @BindView(R.id.mae_body_name)
    RelativeLayout mae_body_name;
    @BindView(R.id.mae_body_phone)
    RelativeLayout mae_body_phone;
    @BindView(R.id.mae_body_area)
    RelativeLayout mae_body_area;
    @BindView(R.id.mae_body_address)
    RelativeLayout mae_body_address;
    @BindView(R.id.nameText)
    TextView nameText;
    AddressBean bean;
    String province;
    String city;
    String area;
    Presenter presenter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddressEditeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void start(Activity activity, AddressBean bean) {
        Intent intent = new Intent(activity, AddressEditeActivity.class);
        intent.putExtra("bean", bean);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, touches inside the three editable fields keep the keyboard. Any other press
        // lets SoftInputMethodUtil decide whether to hide it for the focused view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            if (SoftInputMethodUtil.isTouchView(mae_edit_name, ev) || SoftInputMethodUtil.isTouchView(mae_edit_phone, ev)
                    || SoftInputMethodUtil.isTouchView(mae_edit_address, ev)) {
                return super.dispatchTouchEvent(ev);
            }
            if (SoftInputMethodUtil.isShouldHideInput(v, ev)) {
                SoftInputMethodUtil.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address_edit);
        ButterKnife.bind(this);
        // When editing, the region fields start from the bean, so an unchanged region is
        // resubmitted as it was.
        if(getIntent().getSerializableExtra("bean")!=null){
            bean=(AddressBean)getIntent().getSerializableExtra("bean");
            province=bean.getProvince();
            city=bean.getCity();
            area=bean.getArea();
        }
        // initView attaches the watcher before its setText calls, so prefilled edits already run
        // setComitState. The explicit call afterwards covers the create case, where no text
        // changes fire.
        initView();
        setComitState();
    }

    private void comit2Net(String name, String phone, String province, String city, String area, String address) {
        // A new presenter for every submit, so its callback sees this submit's values.
            presenter = new PresenterImpl(new HttpView() {
                @Override
                public void success(String result, String tag) {
                    // The button is clickable again for every server answer, so the user can retry
                    // after a rejection.
                    nameText.setClickable(true);
                    if (!StringCheck.isEmptyString(result)) {
                        CodeResult codeResult = GsonParse.parseJson(result, CodeResult.class);
                        if (codeResult == null) {
                            ToastUtils.showToast(AddressEditeActivity.this, "请求异常，请重试");
                            return;
                        } else {
                            if (codeResult.getCode() == 200) {
                                //不为空修改后返回更新
                                Intent data=new Intent();
                                // When editing, the submitted values are copied into the bean and
                                // returned. When creating, the result Intent carries no bean.
                                if(bean!=null){
                                    bean.setName(name);
                                    bean.setPhone(phone);
                                    bean.setProvince(province);
                                    bean.setCity(city);
                                    bean.setArea(area);
                                    bean.setAddress(address);
                                    data.putExtra("bean",bean);
                                }
                                setResult(RESULT_OK,data);
                                finish();
                            } else {
                                if (!StringCheck.isEmptyString(codeResult.getMsg())) {
                                    ToastUtils.showToast(AddressEditeActivity.this, codeResult.getMsg());
                                }
                                return;
                            }

                        }
                    } else {
                        ToastUtils.showToast(AddressEditeActivity.this, "请求异常，请重试");
                        return;
                    }
                }

                @Override
                public void error(String tag, String exception) {
                    // The error callback switches to the UI thread before touching the view and
                    // showing the toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            nameText.setClickable(true);
                            ToastUtils.showToast(AddressEditeActivity.this, "请求异常，请重试");
                        }
                    });
                }

                @Override
                public void end(String tag) {

                }
            }, AddressEditeActivity.this);
        // The presence of the bean alone chooses between creating and updating.
        if(bean==null){
            presenter.my_address_create(name, phone, province, city, area, address);
        }else {
            presenter.my_address_update(bean.getId(),name, phone, province, city, area, address);
        }
    }

    private void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each editable field colours its underline green while focused and back to the line
        // colour when focus leaves.
        mae_edit_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mae_line_name.setBackgroundColor(getResources().getColor(R.color.text_color_green));
                } else {
                    mae_line_name.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
        mae_edit_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mae_line_phone.setBackgroundColor(getResources().getColor(R.color.text_color_green));
                } else {
                    mae_line_phone.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
        mae_edit_address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mae_line_address.setBackgroundColor(getResources().getColor(R.color.text_color_green));
                } else {
                    mae_line_address.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
        mae_body_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen region comes back through onActivityResult under
                // StudentRegionActivity.REQUEST.
                StudentRegionActivity.start(AddressEditeActivity.this, null);
            }
        });

        mae_edit_name.addTextChangedListener(textWatcher);
        mae_edit_phone.addTextChangedListener(textWatcher);
        // The region text is watched too, so picking a region can enable the submit.
        mae_edit_area.addTextChangedListener(textWatcher);
        mae_edit_address.addTextChangedListener(textWatcher);
        if (bean!=null){
            mae_edit_name.setText(bean.getName());
            mae_edit_phone.setText(bean.getPhone());
            // The region parts are joined with no separator.
            mae_edit_area.setText(bean.getProvince() + bean.getCity() + bean.getArea());
            mae_edit_address.setText(bean.getAddress());
        }

    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setComitState();
        }
    };


    /**
     * This runs after every text change, so the button state and its captured values always match
     * the current fields.
     */
    public void setComitState() {
        String name = mae_edit_name.getText().toString().trim();
        String phone = mae_edit_phone.getText().toString().trim();
        String area = mae_edit_area.getText().toString().trim();
        String address = mae_edit_address.getText().toString().trim();
        if (StringCheck.isEmptyString(name) || StringCheck.isEmptyString(phone) || StringCheck.isEmptyString(area) ||
                StringCheck.isEmptyString(address)) {
            nameText.setTextColor(getResources().getColor(R.color.text_color2));
            nameText.setBackgroundResource(R.drawable.shape_gary_bg3);
            // Without a listener, a tap on the incomplete form does nothing.
            nameText.setOnClickListener(null);

        } else {
            nameText.setTextColor(getResources().getColor(R.color.white));
            nameText.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
            // Setting a listener makes the view clickable again in Android, which also undoes an
            // earlier setClickable(false) once the user edits a field.
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Further taps are blocked until the request answers, and success or error
                    // re-enables them.
                    nameText.setClickable(false);
                    comit(name, phone, address);
                }
            });
        }
    }

    private void comit(String name, String phone, String address) {
        // Province, city and area come from the fields set by the bean or the region picker, not
        // from the displayed region text.
        comit2Net(name, phone, province, city, area, address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == StudentRegionActivity.REQUEST && resultCode == Activity.RESULT_OK) {
            //Location 选择地址返回以后
            setAreByResult(data);
        }
    }

    private void setAreByResult(Intent data) {
        data.getStringExtra("area_id");
        String areaStr = data.getStringExtra("area_str");
        mae_edit_area.setText(areaStr);

        // These replace the bean's region values and are used on the next submit.
        province = data.getStringExtra("province");
        city = data.getStringExtra("city");
        area = data.getStringExtra("area");
    }

    /**
     * Lets a caller's onActivityResult check for a successful save here without knowing the
     * request code.
     */
    public static boolean checkResult(int requestCode, int resultCode) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            return true;
        } else {
            return false;
        }
    }

}
