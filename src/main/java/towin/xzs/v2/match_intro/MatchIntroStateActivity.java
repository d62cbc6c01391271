/*
 * Shows a student's entry status for a match and leads to uploading or editing a work, styled from
 * a ConfigBean page configuration. Callers open it through start or startNew, passing a ConfigBean
 * and a StudentBean as extras. onCreate reads them, requests the audition status, builds the list
 * with an intro header and a small footer, then colours the page, title bar and submit button.
 * When the status reply arrives, setViewByStatus adds either the before-upload panel or the result
 * panel as another list header. Scrolling fades the title bar in as the intro header leaves view.
 * Results returned under request code 2101 close this screen.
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
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ScreenUtils;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.View.watch.view.ImageWatchActivity;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.MyBitmaplistener;
import towin.xzs.v2.match_intro.adaper.MatchIntroStudentAdapter;
import towin.xzs.v2.match_intro.bean.ConfigBean;
import towin.xzs.v2.match_intro.bean.StatusBean;
import towin.xzs.v2.match_intro.bean.StatusResult;
import towin.xzs.v2.match_intro.bean.StudentBean;
import towin.xzs.v2.match_intro.view.BackgroundRecyclerView;
import towin.xzs.v2.nj_english.StringCheck;

public class MatchIntroStateActivity extends BaseActivity {

    @BindView(R.id.mt_body)
    RelativeLayout mt_body;
    @BindView(R.id.mt_img4_top)
    ImageView mt_img4_top;
    @BindView(R.id.mt_top)
    LinearLayout mt_top;
    @BindView(R.id.mt_back)
    ImageView mt_back;
    @BindView(R.id.mt_title)
    TextView mt_title;
    @BindView(R.id.mt_right)
    ImageView mt_right;
    @BindView(R.id.mt_title_body)
    RelativeLayout mt_title_body;
    @BindView(R.id.mt_img4_bottom)
    ImageView mt_img4_bottom;
    @BindView(R.id.mt_recyclerview)
    BackgroundRecyclerView mt_recyclerview;
    @BindView(R.id.mt_comit)
    TextView mt_comit;
    @BindView(R.id.mt_button)
    RelativeLayout mt_button;
    @BindView(R.id.mt_bottom)
    RelativeLayout mt_bottom;

    /**
     * Created in initView and used by the status callback, which adds its before-upload or result
     * panel to it as a further header view.
     */
    MatchIntroStudentAdapter adapter;
    /**
     * Intro header; its measured height is the fade distance for the title bar in onScrolled.
     */
    View header;
    View foot_view;
    ConfigBean config_bean;

    StudentBean student_bean;
    //是否有滑动
    boolean touch = false;
    BeforViewHolder beforHolder;
    ScuessViewHolder scuessHolder;

    //state上传成功
    boolean comit_scuess = false;


    /**
     * Opens the screen for a result with request code 2101, the code onActivityResult here reacts
     * to. With CLEAR_TOP plus SINGLE_TOP, an instance already in the task has the activities above
     * it closed and receives the intent instead of a new one being created.
     */
    public static void start(Activity activity, ConfigBean config_bean, StudentBean student_bean) {
        Intent intent = new Intent(activity, MatchIntroStateActivity.class);
        intent.putExtra("config_bean", config_bean);
        intent.putExtra("student_bean", student_bean);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 2101);
    }

    /**
     * Like start, but sets comit_scuess to true, so setViewByStatus shows the result panel even
     * when the server reports join "0". No launch flags are set here.
     */
    public static void startNew(Activity activity, ConfigBean config_bean, StudentBean student_bean) {
        Intent intent = new Intent(activity, MatchIntroStateActivity.class);
        intent.putExtra("config_bean", config_bean);
        intent.putExtra("student_bean", student_bean);
        intent.putExtra("comit_scuess", true);

        activity.startActivityForResult(intent, 2101);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_intro_statue_layout);
        config_bean = (ConfigBean) getIntent().getSerializableExtra("config_bean");
        student_bean = (StudentBean) getIntent().getSerializableExtra("student_bean");
        comit_scuess = getIntent().getBooleanExtra("comit_scuess", false);
        // Binding must follow setContentView, since the @BindView lookups search the layout it
        // inflates.
        ButterKnife.bind(this);
        // Without a config nothing below runs: no status request, no list, and no click listeners
        // on the title icons.
        if (config_bean == null) {
            return;
        }


        // The reply is handled by setViewByStatus, which works on adapter from initView.
        // student_bean must be present here because its id is sent with the request.
        getStates();

        initView();
        setBgImageAndColor(config_bean.getPage_bg_color(), config_bean.getPage_bg_image(), config_bean.getPage_bg_image_position(), config_bean.getPage_bg_image_width(), config_bean.getPage_bg_image_height());
        changeTitleColor(config_bean.getPage_close_btn_color());
        // A home_btn_radius of 0 selects the fully rounded button; any other value gives corner
        // radius 5.
        changeComit(mt_comit, mt_button, "上传参赛作品", config_bean.getSubmit_bg_color(), config_bean.getSubmit_font_color(), config_bean.getHome_btn_fontsize()
                , config_bean.getHome_btn_width(), config_bean.getHome_btn_radius() == 0);

    }


    /**
     * 获取状态数据
     */
    private void getStates() {
        // Only replies tagged APP_AUDITION_STATUS are handled. Code 200 drives the layout, and any
        // other code shows the server message when one is given. Empty replies, unparsable ones
        // and errors change nothing on screen.
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String type) {
                if (StringCheck.isEmptyString(json)) {
                    return;
                }
                if (Constants.FROM.APP_AUDITION_STATUS.equals(type)) {
                    StatusResult result = GsonParse.parseJson(json, StatusResult.class);
                    if (result != null && result.getCode() == 200) {
                        setViewByStatus(result.getData());
                    } else {
                        if (result != null && !StringCheck.isEmptyString(result.getMsg())) {
                            ToastUtils.showToast(MatchIntroStateActivity.this, result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void end(String from) {
            }

            @Override
            public void error(String type, String data) {
            }
        }, this).app_audition_status(student_bean.getStudent_id(), config_bean.getId());
    }


    private void initView() {

        // Opens the upload editor for the current student and match.
        mt_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchIntroUpdateEditActivity.start(MatchIntroStateActivity.this, config_bean, student_bean);
            }
        });
        // Back finishes without setting a result, so the caller sees RESULT_CANCELED. The close
        // icon below reports RESULT_OK instead.
        mt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });


        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mt_recyclerview.setLayoutManager(linearLayoutManager);
        mt_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int scroll = mt_recyclerview.getScrollY();
                LogerUtil.e("onScrollStateChanged:" + newState);
                LogerUtil.e("scroll:" + scroll);
                LogerUtil.e("foot_view:" + foot_view.getTop() + "----" + foot_view.getBottom());

                // Records that the user has dragged the list at least once; nothing here sets it
                // back to false.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    touch = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogerUtil.e("@@@@ onScrolled---");
                // Position 0 is the intro header. While it is on screen, the title bar opacity
                // follows how much of it has scrolled off.
                if (((LinearLayoutManager) linearLayoutManager).findFirstVisibleItemPosition() == 0) {
                    //获取top不可见的高度
                    float top = mt_recyclerview.getChildAt(0).getTop();
                    float height = header.getHeight();
                    //计算头部可见的长度
                    float now_size = height + top;
                    // Example: header height 400 and child top -100 give now_size 300 and scale
                    // 0.75, so alpha is 255 - 191.25 = 63.75, cast to 63. Top 0 gives alpha 0
                    // (transparent), and top -400 gives 255 (opaque).
                    float scale = now_size / height;
                    float alpha = 255 - (scale * 255);
                    //达范围
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    //未达范围
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    // Color.parseColor throws IllegalArgumentException for a malformed home_bg_color
                    // (an empty one falls back to the default), and this runs on every scroll event.
                    Drawable drawable = getDrawable(MatchIntroActivity.getHomeBgColor(MatchIntroStateActivity.this, config_bean), 0).mutate();
                    drawable.setAlpha((int) alpha);
                    mt_title_body.setBackground(drawable);
                    mt_title.setTextColor(mt_title.getTextColors().withAlpha((int) alpha));
                } else {
                    Drawable drawable = getDrawable(MatchIntroActivity.getHomeBgColor(MatchIntroStateActivity.this, config_bean), 0).mutate();
                    mt_title_body.setBackground(drawable);
                    mt_title.setTextColor(mt_title.getTextColors().withAlpha(255));
                }
            }
        });

        // Starts with an empty student list and a click callback that does nothing.
        adapter = new MatchIntroStudentAdapter(this, config_bean.getPage_bg_color(), new ArrayList<>(), mt_recyclerview, new MatchIntroStudentAdapter.CallBack() {
            @Override
            public void click(StudentBean bean, boolean state) {
            }
        });
        mt_recyclerview.setAdapter(adapter);
        // Inflated with no parent, so the XML root's layout_ attributes are not applied at
        // inflation.
        header = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_header_layout, null);
        adapter.addHeaderView(header);

        foot_view = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_empty_small_layout, null);
        adapter.addFooterView(foot_view);


    }

    /**
     * 根据返回的状态进行界面显示
     */
    private void setViewByStatus(StatusBean status) {
        LogerUtil.e("-----------setViewByStatus:" + status);

        if (status != null) {
            // Join "0" with no earlier successful upload shows the before-upload panel and the
            // submit button. Any other join value, or comit_scuess from startNew, shows the result
            // panel and hides the button. A null status adds nothing.
            if ("0".equals(status.getJoin()) && !comit_scuess) {
                mt_button.setVisibility(View.VISIBLE);
                View view = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_beforup_layout, null);
                beforHolder = new BeforViewHolder(view);
                setBeforeView(beforHolder);
                adapter.addHeaderView(view);

            } else {
                mt_button.setVisibility(View.GONE);
                View view = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_scuess_layout, null);
                scuessHolder = new ScuessViewHolder(view);
                setScuessView(scuessHolder, status);
                adapter.addHeaderView(view);
            }
        }

    }


    private void setBeforeView(BeforViewHolder view) {
        // Name and class are joined with two spaces; a null value appears as the text "null".
        view.mibf_name.setText(student_bean.getName() + "  " + student_bean.getClass_text());
        GlideUtil.displayImage(this, student_bean.getAvatar(), view.mibf_header, R.mipmap.icon_header_defult);
        //加载html格式文本
        view.mibf_webview.getSettings().setDefaultTextEncodingName("utf-8");
        // With no base URL the page loads as about:blank, so relative links or images inside
        // rule_des have nothing to resolve against.
        view.mibf_webview.loadDataWithBaseURL(null, config_bean.getRule_des(), "text/html", "utf-8", null);


        // Match sub id "0" hides the switch-student icon; any other value, null included, shows
        // it.
        if ("0".equals(config_bean.getMatch_sub_id())) {
            view.mibf_change.setVisibility(View.GONE);
        } else {
            view.mibf_change.setVisibility(View.VISIBLE);
            view.mibf_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭该界面去选择下一个学生
                    finish();
                }
            });
        }
    }

    /**
     * Holder for the before-upload panel. ButterKnife fills its fields in the constructor, and
     * binding fails if the inflated view lacks any of these ids.
     */
    static class BeforViewHolder {
        @BindView(R.id.mibf_name)
        TextView mibf_name;
        @BindView(R.id.mibf_webview)
        WebView mibf_webview;
        @BindView(R.id.mibf_body)
        LinearLayout mibf_body;
        @BindView(R.id.mibf_header)
        CircleImageView mibf_header;
        @BindView(R.id.mibf_change)
        ImageView mibf_change;

        BeforViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The back button gets a white fill with a 2dp border in the submit colour, brightened while
     * pressed, and its text in the same colour.
     */
    private void setScuessView(ScuessViewHolder holder, StatusBean bean) {
        //drawable Press 颜色
        StateListDrawable back = new StateListDrawable();
        Drawable nor = getDrawable2(config_bean.getSubmit_bg_color(), 100);
        Drawable prs = getDrawable2light(config_bean.getSubmit_bg_color(), 100);
        // StateListDrawable uses the first state set that matches, so the pressed entry is listed
        // before the not-pressed one.
        back.addState(new int[]{android.R.attr.state_pressed}, prs);
        back.addState(new int[]{-android.R.attr.state_pressed}, nor);
        holder.miss_back.setBackground(back);
        holder.miss_back.setTextColor(Color.parseColor(config_bean.getSubmit_bg_color()));
        holder.miss_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭界面
                finish();
            }
        });
        holder.miss_grid.setVisibility(View.GONE);



        // Editing is offered only when both app_state and promotion are "0"; any other value,
        // including null, hides the edit button.
        if ("0".equals(bean.getApp_state()) && "0".equals(bean.getPromotion())) {
            holder.miss_edit.setVisibility(View.VISIBLE);
            holder.miss_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MatchIntroUpdateEditActivity.start4edit(MatchIntroStateActivity.this, config_bean, student_bean);

                }
            });
        } else {
            holder.miss_edit.setVisibility(View.GONE);
        }
        holder.miss_title.setText(bean.getLevel_text());
        holder.miss_content.setText(bean.getNotice_text());

        // Icon type 0 shows the success image; every other value shows the error circle.
        if (bean.getIcon_type() == 0) {
            holder.miss_img.setImageResource(R.mipmap.ed_scuess);
        } else {
            holder.miss_img.setImageResource(R.mipmap.icon_error_circle);
        }

    }


    /**
     * 跳转到ImageWatch页面观看大图
     */
    private void set2ImageWatch(int position, List<String> list, View v) {
        List<Item> imageUrls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Item item = new Item(list.get(i), false);
            imageUrls.add(item);
        }
        ImageWatchActivity.start(this, position, imageUrls, v);
    }


    /**
     * Holder for the result panel, filled by ButterKnife the same way as BeforViewHolder.
     */
    static class ScuessViewHolder {
        @BindView(R.id.miss_img)
        ImageView miss_img;
        @BindView(R.id.miss_title)
        TextView miss_title;
        @BindView(R.id.miss_content)
        TextView miss_content;
        @BindView(R.id.miss_grid)
        NoScrollGridView miss_grid;
        @BindView(R.id.miss_back)
        TextView miss_back;
        @BindView(R.id.miss_edit)
        TextView miss_edit;
        @BindView(R.id.misi_body)
        LinearLayout misi_body;
        @BindView(R.id.mtc_body)
        RelativeLayout mtc_body;

        ScuessViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 生成Drawable  白色填充，边框为加亮的颜色
     */
    public Drawable getDrawable2light(String color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(getResources().getColor(R.color.white));
        // The border colour comes from getBrighterColor, giving the pressed counterpart to
        // getDrawable2's plain border.
        drawable.setStroke(Utils.dip2px(this, 2), getBrighterColor(Color.parseColor(color)));
        return drawable;
    }


    /**
     * 生成Drawable  白色填充，有边框
     */
    public Drawable getDrawable2(String color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(getResources().getColor(R.color.white));
        // The stroke is 2dp converted to pixels for the screen's density.
        drawable.setStroke(Utils.dip2px(this, 2), Color.parseColor(color));
        return drawable;
    }


    /**
     * 画笔效果，生成Drawable
     *
     * @param color  填充颜色值
     * @param radius 圆角
     */
    public Drawable getDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    public void changeTitleColor(String color) {
        //右边关闭
        VectorDrawableCompat compat = VectorDrawableCompat.create(getResources(), R.drawable.ic_svg_close, getTheme());
        // Both vector icons and the title take the same configured colour through tinting.
        compat.setTint(Color.parseColor(color));
        mt_right.setImageDrawable(compat);


        //左边返回
        VectorDrawableCompat compat1 = VectorDrawableCompat.create(getResources(), R.drawable.ic_svg_back, getTheme());
        compat1.setTint(Color.parseColor(color));
        mt_back.setImageDrawable(compat1);

        //title
        mt_title.setText(config_bean.getName());
        mt_title.setTextColor(Color.parseColor(color));
    }


    public void changeComit(TextView view, RelativeLayout body, String text, String btnColor, String fontColor, float btnFont, int width, boolean btnType_round) {
        //圆角 普通
        StateListDrawable back = new StateListDrawable();
        GradientDrawable nor = new GradientDrawable();
        GradientDrawable prs = new GradientDrawable();

        // Radius 100 gives the round style and 5 the plain one. Both values are pixels, since
        // GradientDrawable radii are in px.
        if (btnType_round) {
            nor.setCornerRadius(100);
            prs.setCornerRadius(100);
        } else {
            nor.setCornerRadius(5);
            prs.setCornerRadius(5);
        }
        // With an empty colour both drawables have no fill. Otherwise the pressed fill is a
        // brighter variant of the normal one.
        if (!StringCheck.isEmptyString(btnColor)) {
            nor.setColor(Color.parseColor(btnColor));
            prs.setColor(getBrighterColor(Color.parseColor(btnColor)));
        }
        back.addState(new int[]{android.R.attr.state_pressed}, prs);
        back.addState(new int[]{-android.R.attr.state_pressed}, nor);
        view.setBackground(back);

        // An empty font colour keeps the TextView's existing text colour.
        if (!StringCheck.isEmptyString(fontColor)) {
            view.setTextColor(Color.parseColor(fontColor));
        }
        view.setText(text);
    }


    public void setBgImageAndColor(String bg_color, String bg_image, String bg_position, float bg_img_width, float bg_img_height) {
        // An empty colour falls back to bg_color1.
        if (!StringCheck.isEmptyString(bg_color)) {
            mt_body.setBackgroundColor(Color.parseColor(bg_color));
        } else {
            mt_body.setBackgroundColor(getResources().getColor(R.color.bg_color1));
        }

        //recyclerview的背景图
        if ("none".equals(bg_position)) {
            GlideUtil.displayImageBitmap(this, bg_image, new MyBitmaplistener() {
                @Override
                public void onBitMap(Bitmap bm) {
                    mt_recyclerview.setBg_Bitmap(bm);
                }
            });
        } else {
            boolean isTop = "top".equals(bg_position) ? true : false;
            GlideUtil.displayImage(this, bg_image, setBg4TopOrBottom(isTop, bg_img_width, bg_img_height));
        }
    }


    public void computeHeaderImage(ImageView view, float width, float height) {
        int view_width = ScreenUtils.getWidth(this);
        int view_height = (int) (view_width * height / width);
        view.getLayoutParams().height = view_height;
        view.requestLayout();
    }

    public ImageView setBg4TopOrBottom(boolean isTop, float width, float height) {
        int view_width = ScreenUtils.getWidth(this);
        // The view height keeps the image's aspect ratio across the screen width. For example, a
        // 1080px screen and a 750 by 300 image give 1080 * 300 / 750 = 432px.
        int view_height = (int) (view_width * height / width);

        if (isTop) {
            mt_img4_top.getLayoutParams().height = view_height;
            mt_img4_top.requestLayout();
            return mt_img4_top;
        } else {
            mt_img4_bottom.getLayoutParams().height = view_height;
            mt_img4_bottom.requestLayout();
            return mt_img4_bottom;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under request code 2101 is handled; any other result leaves this screen
        // open.
        if (requestCode == 2101 && resultCode == Activity.RESULT_OK) {
            // A stop_student_list flag closes this screen without setting a result, so the caller
            // sees RESULT_CANCELED. Otherwise RESULT_OK is passed on to the caller.
            if (data != null && data.getBooleanExtra("stop_student_list", false)) {
                finish();
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
