/*
 * Shows a form for creating or editing one student (area, school, class, name, teacher), built
 * entirely from header views in a RecyclerView and styled from a ConfigBean. The start methods
 * launch it for request code 2101, and onCreate reads the extras. It then calls initView, which
 * builds the headers and, through initHolderClick, either prefills from student_bean or fills the
 * area through AddressHelper. The id fields province_id through classs_str are shared state: the
 * auto-address callback, the class dialog and the region and school picker results in
 * onActivityResult all write them, and comit2net reads them. comit2net checks the shown text, then
 * calls the presenter's create or update method and finishes with result 5501 on code 200.
 */
package towin.xzs.v2.match_intro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ScreenUtils;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.MyBitmaplistener;
import towin.xzs.v2.match_intro.adaper.MatchIntroStudentAdapter;
import towin.xzs.v2.match_intro.bean.AddResult;
import towin.xzs.v2.match_intro.bean.ConfigBean;
import towin.xzs.v2.match_intro.bean.StudentBean;
import towin.xzs.v2.match_intro.view.BackgroundRecyclerView;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.student_pass.dialog.ClassSelectDialog;

public class MatchIntroStudentsEditActivity extends BaseActivity {
    /**
     * Bound to the form header rather than the activity layout. It stays null if onCreate returns
     * early, which dispatchTouchEvent checks.
     */
    ViewHolder holder;
    @BindView(R.id.mt_body)
    RelativeLayout mt_body;
    @BindView(R.id.mt_title_body)
    RelativeLayout mt_title_body;
    @BindView(R.id.mt_bottom)
    RelativeLayout mt_bottom;
    @BindView(R.id.mt_top)
    LinearLayout mt_top;
    @BindView(R.id.mt_back)
    ImageView mt_back;
    @BindView(R.id.mt_right)
    ImageView mt_right;
    @BindView(R.id.mt_img4_top)
    ImageView mt_img4_top;
    @BindView(R.id.mt_img4_bottom)
    ImageView mt_img4_bottom;
    @BindView(R.id.mt_recyclerview)
    BackgroundRecyclerView mt_recyclerview;
    @BindView(R.id.mt_title)
    TextView mt_title;
    View header;
    ConfigBean config_bean;
    /**
     * Set to true once the list enters the dragging state.
     */
    boolean touch = false;

    /**
     * Sent with the submit. They come from student_bean in edit mode, otherwise from the
     * auto-address callback, the region picker and the school picker.
     */
    String province_id, city_id, area_id, school_id;
    /**
     * Filled from student_bean or from the class dialog's selection.
     */
    String grade_str, classs_str;
    boolean first_student=false;//是否是第一次添加学生
    ClassSelectDialog classDialog;
    /**
     * Create mode: no student_bean extra, so onCreate leaves student_bean null and the submit
     * calls app_student_create.
     */
    public static void start(Activity context, ConfigBean config_bean) {
        Intent intent = new Intent(context, MatchIntroStudentsEditActivity.class);
        intent.putExtra("config_bean", config_bean);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, 2101);
    }
    /**
     * Create mode that also sets first_student, which makes onCreate preset a result carrying
     * cancel=true.
     */
    public static void start_add_first(Activity context, ConfigBean config_bean) {
        Intent intent = new Intent(context, MatchIntroStudentsEditActivity.class);
        intent.putExtra("config_bean", config_bean);
        intent.putExtra("first_student", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, 2101);
    }
    /**
     * Edit mode: a non-null student_bean prefills the form, labels the button "保存修改" and makes the
     * submit call app_student_update.
     */
    public static void start(Activity context, ConfigBean config_bean, StudentBean student_bean) {
        Intent intent = new Intent(context, MatchIntroStudentsEditActivity.class);
        intent.putExtra("config_bean", config_bean);
        intent.putExtra("student_bean", student_bean);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, 2101);
    }

    StudentBean student_bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_intro_student_layout);
        config_bean = (ConfigBean) getIntent().getSerializableExtra("config_bean");
        student_bean = (StudentBean) getIntent().getSerializableExtra("student_bean");
        first_student=getIntent().getBooleanExtra("first_student",false);
        // Preset so that finishing without another setResult, for example through mt_back, returns
        // RESULT_OK with cancel=true. mt_right and a successful submit replace it.
        if(first_student){
          Intent intent=new Intent();
          intent.putExtra("cancel",true);
          MatchIntroStudentsEditActivity.this.setResult(RESULT_OK,intent);
        }
        // Must run before initView, which uses the bound title, list and image views.
        ButterKnife.bind(this);
        // Created before the config_bean check because initHolderClick uses it in create mode.
        addressHelper=new AddressHelper();
        // Without a config the page stays unbuilt and holder stays null.
        if (config_bean == null) {
            return;
        }
        initView();
        setBgImageAndColor(config_bean.getPage_bg_color(), config_bean.getPage_bg_image(), config_bean.getPage_bg_image_position(), config_bean.getPage_bg_image_width(), config_bean.getPage_bg_image_height());
        changeTitleColor(config_bean.getPage_close_btn_color());
    }

    MatchIntroStudentAdapter adapter;

    private void initView() {
        mt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchIntroStudentsEditActivity.this.finish();
            }
        });
        mt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports RESULT_OK with no data, the same result this page passes up when a child
                // returns it for request 2101.
                MatchIntroStudentsEditActivity.this.setResult(Activity.RESULT_OK);
                MatchIntroStudentsEditActivity.this.finish();
            }
        });
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mt_recyclerview.setLayoutManager(manager);

        // The adapter's item list starts empty and its click callback does nothing. Everything
        // visible comes from the header and footer views added below.
        adapter = new MatchIntroStudentAdapter(this, config_bean.getPage_bg_color(), new ArrayList<>(), mt_recyclerview, new MatchIntroStudentAdapter.CallBack() {
            @Override
            public void click(StudentBean student_bean, boolean isCheck) {
            }
        });
        mt_recyclerview.setAdapter(adapter);
        //调整recysv布局
        header = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_header_layout, null);
        adapter.addHeaderView(header);

        // The top-image header exists only when page_top_image is non-empty. Its height is scaled
        // to the screen width by computeHeaderImage.
        if(!StringCheck.isEmptyString(config_bean.getPage_top_image())) {
            View header1 = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_student_header_layout, null);
            ImageView mish_img = header1.findViewById(R.id.mish_img);
            computeHeaderImage(mish_img, config_bean.getPage_top_image_width(), config_bean.getPage_top_image_height());
            GlideUtil.displayImage(this, config_bean.getPage_top_image(), mish_img);
            adapter.addHeaderView(header1);
        }
        View header2 = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_edit_layout, null);
        // The holder binds the form fields. initHolderClick needs config_bean, addressHelper and
        // student_bean already set.
        holder = new ViewHolder(header2);
        initHolderClick(holder);
        adapter.addHeaderView(header2);
        View header3 = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_comit_layout, null);
        RelativeLayout mtc_body = header3.findViewById(R.id.mtc_body);
        final TextView mtc_comit = header3.findViewById(R.id.mtc_comit);
        mtc_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交数据
                comit2net(holder,mtc_comit);
            }
        });
        // A configured home_btn_radius of 0 passes isRadiu=true, which gives 100px pill corners in
        // changeComit; any other value gives 5px corners.
        changeComit(mtc_comit, mtc_body, student_bean != null?"保存修改":"确认提交", config_bean.getSubmit_bg_color(), config_bean.getSubmit_font_color(), config_bean.getHome_btn_fontsize(), config_bean.getHome_btn_width(), config_bean.getHome_btn_radius() == 0 ? true : false);
        adapter.addHeaderView(header3);
        View footer = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_empty_layout, null);
        adapter.addFooterView(footer);

        mt_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    touch = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogerUtil.e("@@@@ onScrolled---");
                // While position 0 is the first visible item, the title bar's alpha follows how
                // far that item has scrolled up; past it, the bar is fully opaque.
                int firstvisibleItemPosition = manager.findFirstVisibleItemPosition();
                if (firstvisibleItemPosition == 0) {
                    float top = mt_recyclerview.getChildAt(0).getTop();
                    float height_header = header.getHeight();
                    // With header height H=200: top=0 gives 255-(200/200)*255=0, transparent;
                    // top=-100 gives 255-0.5*255=127.5, cast to 127; top=-200 gives 255. The
                    // clamps keep the value within 0..255.
                    int alpha = (int) (255 - (top + height_header) / height_header * 255);
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    // A new drawable is built on every scroll callback. A non-empty home_bg_color must
                    // be a string Color.parseColor accepts, since it throws otherwise.
                    Drawable dd = getDrawable(MatchIntroActivity.getHomeBgColor(MatchIntroStudentsEditActivity.this, config_bean), 0).mutate();
                    dd.setAlpha(alpha);
                    mt_title_body.setBackground(dd);
                    mt_title.setTextColor(mt_title.getTextColors().withAlpha(alpha));
                } else {
                    Drawable dd = getDrawable(MatchIntroActivity.getHomeBgColor(MatchIntroStudentsEditActivity.this, config_bean), 0).mutate();
                    mt_title_body.setBackground(dd);
                    mt_title.setTextColor(mt_title.getTextColors().withAlpha(255));
                }
            }
        });
    }

    Presenter presenter;

    /**
     * Checks the shown text in this order: area, school, class, name. The first empty one shows a
     * toast and stops. The teacher field is optional.
     */
    private void comit2net(ViewHolder holder, TextView comit_view) {
        String mie_area_et = holder.mie_area.getText().toString().trim();
        if (StringCheck.isEmptyString(mie_area_et)) {
            ToastUtils.showToast(MatchIntroStudentsEditActivity.this, "请选择区域");
            return;
        }
        String mie_school_et = holder.mie_school.getText().toString().trim();
        if (StringCheck.isEmptyString(mie_school_et)) {
            ToastUtils.showToast(MatchIntroStudentsEditActivity.this, "请选择学校");
            return;
        }
        String mie_class_et = holder.mie_class.getText().toString().trim();
        if (StringCheck.isEmptyString(mie_class_et)) {
            ToastUtils.showToast(MatchIntroStudentsEditActivity.this, "请选择班级");
            return;
        }
        String mie_name_et = holder.mie_name_edit.getText().toString().trim();
        if (StringCheck.isEmptyString(mie_name_et)) {
            ToastUtils.showToast(MatchIntroStudentsEditActivity.this, "请输入学生姓名");
            return;
        }
        String mie_teacher_et = holder.mie_teacher_edit.getText().toString().trim();

        // Created on the first submit and reused afterwards. Its callback keeps the comit_view
        // passed that first time, which is the same mtc_comit on every call.
        if (presenter == null) {
            presenter = new PresenterImpl(new HttpView() {
                @Override
                public void success(String data, String type) {
                    // Every failure path re-enables the button that was made unclickable before
                    // the request.
                    if (StringCheck.isEmptyString(data)) {
                        comit_view.setClickable(true);
                        return;
                    }
                    if (type.equals(Constants.FROM.APP_STUDENT_CREATE) || type.equals(Constants.FROM.APP_STUDENT_UPDATE)) {
                        AddResult result = GsonParse.parseJson(data, AddResult.class);
                        if (result == null) {
                            comit_view.setClickable(true);
                            return;
                        }
                        // The server message is shown whenever present, on success and on failure
                        // alike.
                        if(!StringCheck.isEmptyString(result.getMsg()))
                        ToastUtils.showToast(MatchIntroStudentsEditActivity.this, result.getMsg());
                        // On 200 in create mode, the returned student gets the current user's
                        // avatar (empty if there is no user data) and MatchIntroStateActivity
                        // opens. Both modes then close with 5501.
                        if (result.getCode() == 200) {
                            if(student_bean==null){
                                String avatar="";
                                if (MyApplication.getInstance().getDataBean() != null) {
                                    avatar = MyApplication.getInstance().getDataBean().getAvatar();
                                }
                                if(result.getData()!=null){
                                    result.getData().setAvatar(avatar);
                                    MatchIntroStateActivity.start(MatchIntroStudentsEditActivity.this, config_bean, result.getData());
                                }
                            }
                            setComitOk();
                        } else {
                            comit_view.setClickable(true);
                            return;
                        }
                    } else {
                        return;
                    }
                }

                @Override
                public void error(String type, String error) {
                    comit_view.setClickable(true);
                }

                @Override
                public void end(String type) {
                }
            }, this);
        }

        // Blocks repeated taps while a request is in flight.
        comit_view.setClickable(false);
        if (student_bean != null) {
            presenter.app_student_update(student_bean.getStudent_id(), mie_name_et, province_id, city_id, area_id, school_id, grade_str, classs_str, mie_teacher_et);
        } else {
            presenter.app_student_create(mie_name_et, province_id, city_id, area_id, school_id, grade_str, classs_str, mie_teacher_et);
        }
    }
    //通知主页面刷新
    private void setComitOk() {
        // A custom code, distinct from the RESULT_OK used for close and cancel, so the caller can
        // tell a saved student apart.
        setResult(5501);
        finish();
    }

    private void initHolderClick(ViewHolder holder) {
        // Edit mode copies the stored ids so unchanged fields are resubmitted as they were. No
        // click listener is set on mie_area in this branch, so the area cannot be changed.
        if (student_bean != null) {
            province_id = student_bean.getProvince_id();
            city_id = student_bean.getCity_id();
            area_id = student_bean.getArea_id();
            school_id = student_bean.getSchool_id();
            grade_str = student_bean.getGrade();
            classs_str = student_bean.getClasss();
            holder.mie_a1.setVisibility(View.INVISIBLE);
            holder.mie_area.setText(student_bean.getAddress_text());
            holder.mie_school.setText(student_bean.getSchool_text());
            holder.mie_class.setText(student_bean.getClass_text());
            holder.mie_name_edit.setText(student_bean.getName());
            holder.mie_teacher_edit.setText(student_bean.getTeacher());
        } else {
            // Create mode: the callback may run more than once, and isFinal marks the last call.
            // An id is taken only when its name is non-empty. For example, a final call with
            // province and city but an empty area name leaves area_id unset, shows the arrow, and
            // makes the area open the region picker seeded with that province and city.
            addressHelper.startAutoAddress(this, config_bean.getId(), new AddressHelper.CallBack() {
                @Override
                public void callBack(String sprovince_id, String sprovince, String scity_id, String scity, String area_id, String areaName, boolean isFinal) {
                    StringBuilder sb = new StringBuilder();
                    if (!StringCheck.isEmptyString(sprovince)) {
                        province_id = sprovince_id;
                        sb.append(sprovince);
                    }
                    if (!StringCheck.isEmptyString(scity)) {
                        MatchIntroStudentsEditActivity.this.city_id = scity_id;
                        sb.append(scity);
                    }
                    if (!StringCheck.isEmptyString(areaName)) {
                        MatchIntroStudentsEditActivity.this.area_id = area_id;
                        sb.append(areaName);
                    }
                    holder.mie_area.setText(sb.toString());
                    if (isFinal) {
                        if (StringCheck.isEmptyString(MatchIntroStudentsEditActivity.this.area_id) || StringCheck.isEmptyString(MatchIntroStudentsEditActivity.this.city_id) || StringCheck.isEmptyString(MatchIntroStudentsEditActivity.this.province_id)) {
                            holder.mie_a1.setVisibility(View.VISIBLE);
                            holder.mie_area.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MatcIntroStudentRegionActivity.start(MatchIntroStudentsEditActivity.this, config_bean.getId(), config_bean.getPage_bg_color(), sprovince, sprovince_id, scity, scity_id);
                                }
                            });
                        } else {
                            holder.mie_a1.setVisibility(View.INVISIBLE);
                            holder.mie_area.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    }
                }
            });

        }

        // page_close_btn_color must be a string Color.parseColor accepts, or this throws.
        holder.mie_lab.setTextColor(Color.parseColor(config_bean.getPage_close_btn_color()));

        holder.mie_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The school list is per area, so area_id must be known first.
                if (StringCheck.isEmptyString(area_id)) {
                    ToastUtils.showToast(MatchIntroStudentsEditActivity.this, "请先选择区域");
                    return;
                }
                MatchIntroStudentSchoolActivity.start(MatchIntroStudentsEditActivity.this, config_bean.getId(), area_id, config_bean.getPage_bg_color());
            }
        });

        holder.mie_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassSelect(holder);
            }
        });

        holder.mie_name_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    // A top above -300 means the list has scrolled up less than 300px, so the list
                    // scrolls 300px to lift the field. Returning false lets the EditText still
                    // handle the touch.
                    int top=mt_recyclerview.getChildAt(0).getTop();
                    LogerUtil.e("gettop:"+top);
                    if(top>-300)
                    mt_recyclerview.smoothScrollBy(0,300);
                    holder.mie_name_edit.requestFocusFromTouch();
                }
                return false;
            }
        });

        holder.mie_teacher_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    // Same as the name field, with 400px for this field lower in the form.
                    int top=mt_recyclerview.getChildAt(0).getTop();
                    LogerUtil.e("gettop:"+top);
                    if(top>-400)
                        mt_recyclerview.smoothScrollBy(0,400);
                    holder.mie_teacher_edit.requestFocusFromTouch();
                }
                return false;
            }
        });
    }

    private void showClassSelect(ViewHolder holder) {
        // Any open dialog is closed before a new one replaces classDialog, so only one is shown.
        if (classDialog != null && classDialog.isShowing()) {
            classDialog.dismiss();
        }
        ArrayList<String> strings=new ArrayList<>();
        // Built with an empty string list; the selection callback stores grade and class for the
        // submit.
        classDialog=new ClassSelectDialog(this,strings, new ClassSelectDialog.CallBack() {
            @Override
            public void select(String grade, String classname,String class_text) {
                holder.mie_class.setText(class_text);
                grade_str=grade;
                classs_str=classname;
            }
        });
        classDialog.show();
    }

    /**
     * Used for the title bar background; a radius of 0 gives square corners.
     */
    public Drawable getDrawable(int color, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }
    //改变页面标题和关闭按钮颜色
    public void changeTitleColor(String page_close_btn_color) {
        // Both icons and the title text share the one parsed color.
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_svg_close, getTheme());
        vectorDrawable.setTint(Color.parseColor(page_close_btn_color));
        mt_right.setImageDrawable(vectorDrawable);
        VectorDrawableCompat vectorDrawable1 = VectorDrawableCompat.create(getResources(), R.drawable.ic_svg_back, getTheme());
        vectorDrawable1.setTint(Color.parseColor(page_close_btn_color));
        mt_back.setImageDrawable(vectorDrawable1);
        mt_title.setText(config_bean.getName());
        mt_title.setTextColor(Color.parseColor(page_close_btn_color));
    }
    //改变提交按钮颜色
    public void changeComit(TextView mtc_comit, RelativeLayout mtc_body, String name, String submit_bg_color, String submit_font_color,
                            float btn_fontSize, int btn_width, boolean isRadiu) {
        // Pressed uses getBrighterColor of the background. If submit_bg_color is empty, neither
        // drawable gets a color.
        StateListDrawable selected = new StateListDrawable();
        GradientDrawable normal = new GradientDrawable();
        GradientDrawable pressed = new GradientDrawable();
        if (isRadiu) {
            normal.setCornerRadius(100F);
            pressed.setCornerRadius(100F);
        } else {
            normal.setCornerRadius(5F);
            pressed.setCornerRadius(5F);
        }
        if (!StringCheck.isEmptyString(submit_bg_color)) {
            normal.setColor(Color.parseColor(submit_bg_color));
            pressed.setColor(getBrighterColor(Color.parseColor(submit_bg_color)));
        }
        // StateListDrawable picks the first matching entry, so the pressed state must be listed
        // before the not-pressed one.
        selected.addState(new int[]{android.R.attr.state_pressed}, pressed);
        selected.addState(new int[]{-android.R.attr.state_pressed}, normal);
        mtc_comit.setBackground(selected);
        if (!StringCheck.isEmptyString(submit_font_color)) {
            mtc_comit.setTextColor(Color.parseColor(submit_font_color));
        }
        mtc_comit.setText(name);
    }
    //设置页面背景颜色
    public void setBgImageAndColor(String bg_color, String topic_banner, String bg_position, float bg_img_width, float bg_img_height) {
        // An empty bg_color falls back to the bg_color1 resource.
        if (!StringCheck.isEmptyString(bg_color)) {
            mt_body.setBackgroundColor(Color.parseColor(bg_color));
        } else {
            mt_body.setBackgroundColor(getResources().getColor(R.color.bg_color1));
        }
        // "none" draws the image as the list's own background bitmap. "top" loads it into
        // mt_img4_top, and any other value into mt_img4_bottom.
        if ("none".equals(bg_position)) {
            GlideUtil.displayImageBitmap(this, topic_banner, new MyBitmaplistener() {
                @Override
                public void onBitMap(Bitmap resource) {
                    mt_recyclerview.setBg_Bitmap(resource);
                }
            });
        } else {
            GlideUtil.displayImage(this, topic_banner, setBg4TopOrBottom("top".equals(bg_position), bg_img_width, bg_img_height));
        }
    }
    //顶部背景资源自适应宽度
    public void computeHeaderImage(ImageView mish_img, float bg_img_width, float bg_img_height) {
        // Keeps the image's aspect ratio at full screen width: a screen 1080 wide with a 750x300
        // image gives 1080*300/750 = 432.
        int height = (int) (ScreenUtils.getWidth(this) * bg_img_height / bg_img_width);
        ViewGroup.LayoutParams layoutParams = mish_img.getLayoutParams();
        layoutParams.height = height;
        mish_img.requestLayout();
    }
    //根据top或bottom，自适应宽度设置背景图片，把宽度填满屏幕
    public ImageView setBg4TopOrBottom(boolean isTop, float bg_img_width, float bg_img_height) {
        // Same scaling as computeHeaderImage, applied to whichever image view is returned for
        // Glide to load into.
        int height = (int) (ScreenUtils.getWidth(this) * bg_img_height / bg_img_width);
        if (isTop) {
            ViewGroup.LayoutParams layoutParams = mt_img4_top.getLayoutParams();
            layoutParams.height = height;
            mt_img4_top.requestLayout();
            return mt_img4_top;
        } else {
            ViewGroup.LayoutParams layoutParams = mt_img4_bottom.getLayoutParams();
            layoutParams.height = height;
            mt_img4_bottom.requestLayout();
            return mt_img4_bottom;
        }
    }

    AddressHelper addressHelper;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (holder == null) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = this.getCurrentFocus();
            // Touches on either edit field pass through unchanged, so moving between them keeps
            // the keyboard open.
            if (SoftInputMethodUtil.isTouchView(holder.mie_name_edit, ev)||SoftInputMethodUtil.isTouchView(holder.mie_teacher_edit, ev)) {
                return super.dispatchTouchEvent(ev);
            }
            // A touch outside the focused view hides the keyboard and clears focus from both
            // fields.
            if (SoftInputMethodUtil.isShouldHideInput(v, ev)) {
                SoftInputMethodUtil.hideSoftInput(this, v.getWindowToken());
                if (holder != null) {
                    holder.mie_teacher_edit.clearFocus();
                    holder.mie_name_edit.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child returning RESULT_OK for request 2101 closes this page too and passes RESULT_OK
        // up.
        if (requestCode == 2101 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (requestCode == MatcIntroStudentRegionActivity.REQUEST && resultCode == Activity.RESULT_OK) {
            setAreByResult(data);
        } else if (requestCode == MatchIntroStudentSchoolActivity.REQUEST && resultCode == Activity.RESULT_OK) {
            setSchoolByResult(data);
        }

    }

    private void setSchoolByResult(Intent data) {
        // Stores the picked school's id for the submit and shows its name.
        school_id = data.getStringExtra("school_id");
        String school_text = data.getStringExtra("school_name");
        if (holder != null) {
            holder.mie_school.setText(school_text);
        }
    }

    private void setAreByResult(Intent data) {
        area_id = data.getStringExtra("area_id");
        province_id = data.getStringExtra("province_id");
        city_id = data.getStringExtra("city_id");
        String area_text = data.getStringExtra("area_str");
        if (holder != null) {
            //如果切换了区域，重置学校，班级
            if (!area_text.equals(holder.mie_area.getText().toString().trim())) {
                holder.mie_school.setText("");
                holder.mie_class.setText("");
            }
            holder.mie_area.setText(area_text);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog window does not outlive the activity.
        if (classDialog != null && classDialog.isShowing()) {
            classDialog.dismiss();
        }
    }

    /**
     * Holds the form header's fields. ButterKnife.bind(this, view) fills them through the
     * generated ViewHolder binding.
     */
    static class ViewHolder {
        @BindView(R.id.misi_body)
        LinearLayout misi_body;
        @BindView(R.id.mie_a1)
        ImageView mie_a1;
        @BindView(R.id.mtc_body)
        RelativeLayout mtc_body;
        @BindView(R.id.mie_class)
        TextView mie_class;
        @BindView(R.id.mie_school)
        TextView mie_school;
        @BindView(R.id.mie_area)
        TextView mie_area;
        @BindView(R.id.mie_name_edit)
        EditText mie_name_edit;
        @BindView(R.id.mie_teacher_edit)
        EditText mie_teacher_edit;
        @BindView(R.id.mie_lab)
        TextView mie_lab;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
