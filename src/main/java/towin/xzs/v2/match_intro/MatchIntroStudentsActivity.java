/*
 * Shows the list of students for one match configuration and sends each tap to an edit, add or
 * state screen. start launches the screen for a result and passes a ConfigBean. onCreate binds the
 * views, builds the list with its headers and footers in initView, applies the page colors and
 * images, and then requests the student list, whose reply goes through getListInfo into setInfo. A
 * first load that returns no students opens the add-first screen once, guarded by no_student.
 * onActivityResult then either closes this screen or reloads the list, and scrolling fades the
 * title bar in as the first header moves away.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ScreenUtils;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.MyBitmaplistener;
import towin.xzs.v2.match_intro.adaper.MatchIntroStudentAdapter;
import towin.xzs.v2.match_intro.bean.ConfigBean;
import towin.xzs.v2.match_intro.bean.StudentBean;
import towin.xzs.v2.match_intro.bean.StudentResult;
import towin.xzs.v2.match_intro.view.BackgroundRecyclerView;
import towin.xzs.v2.nj_english.StringCheck;

public class MatchIntroStudentsActivity extends BaseActivity {
    @BindView(R.id.mt_title_body)
    RelativeLayout mt_title_body;
    @BindView(R.id.mt_recyclerview)
    BackgroundRecyclerView mt_recyclerview;
    @BindView(R.id.mt_top)
    LinearLayout mt_top;
    @BindView(R.id.mt_bottom)
    RelativeLayout mt_bottom;
    @BindView(R.id.mt_title)
    TextView mt_title;
    @BindView(R.id.mt_back)
    ImageView mt_back;
    @BindView(R.id.mt_right)
    ImageView mt_right;
    @BindView(R.id.mt_img4_top)
    ImageView mt_img4_top;
    @BindView(R.id.mt_img4_bottom)
    ImageView mt_img4_bottom;
    @BindView(R.id.mt_body)
    RelativeLayout mt_body;
    /**
     * Comes from the launching intent. When it is null, onCreate returns right after binding, so
     * initView, the styling and the request never run; every other method reads it without a null
     * check.
     */
    ConfigBean config_bean;
    MatchIntroStudentAdapter adapter;
    /**
     * The first header added to the adapter, so it sits at list position 0; its height is the
     * divisor in the title-bar fade.
     */
    View header;

    /**
     * @param config_bean 配置信息
     */
    public static void start(Activity activity, ConfigBean config_bean) {
        Intent intent = new Intent(activity, MatchIntroStudentsActivity.class);
        intent.putExtra("config_bean", config_bean);
        // With CLEAR_TOP plus SINGLE_TOP, an instance already in the task is brought forward and
        // the activities above it are removed, instead of a second copy being created.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        intent.setFlags(flags);
        // The caller gets RESULT_OK back under request code 2101 when the close button is tapped
        // or when onActivityResult passes a child's RESULT_OK upward.
        activity.startActivityForResult(intent, 2101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_intro_student_layout);
        config_bean = (ConfigBean) getIntent().getSerializableExtra("config_bean");
        ButterKnife.bind(this);
        if (config_bean == null) {
            return;
        }
        initView();
        setBgImageAndColor(config_bean.getPage_bg_color(), config_bean.getPage_bg_image(), config_bean.getPage_bg_image_position(),
                config_bean.getPage_bg_image_width(), config_bean.getPage_bg_image_height());
        changeTitleColor(config_bean.getPage_close_btn_color());
        // Full load (false), so setInfo replaces the adapter data and may open the add-first
        // screen.
        getListInfo(false);
    }

    /**
     * load_more selects append versus replace in setInfo. A request error on a full load leaves the
     * list as it is; the other failure paths pass null there, so they look the same as an empty list.
     */
    private void getListInfo(boolean load_more) {
        Presenter presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String data, String from) {
                // With excludeFieldsWithoutExposeAnnotation, Gson fills only the fields marked
                // @Expose in the result classes; all other fields keep their default values.
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                if (from == Constants.FROM.APP_STUDENT_LIST) {
                    StudentResult result = gson.fromJson(data, StudentResult.class);
                    if (result == null) {
                        setInfo(null, load_more);
                        return;
                    }
                    int code = result.getCode();
                    // Any code other than 200 is handled the same as an empty reply.
                    if (code != 200) {
                        setInfo(null, load_more);
                        return;
                    }
                    setInfo(result.getData(), load_more);
                }
            }

            @Override
            public void error(String from, String msg) {
                // On a failed load-more, null becomes an empty page: setInfo calls
                // loadMoreComplete, then loadMoreEnd because 0 < 10, and switches paging off.
                if (load_more) {
                    setInfo(null, load_more);
                }
            }

            @Override
            public void end(String from) {

            }
        }, MatchIntroStudentsActivity.this);
        String match_id = "";
        String id = "";
        // A sub id of "-1" sends the config id with match_id left as ""; any other value, null
        // included, sends match_id with id left as "".
        if ("-1".equals(config_bean.getMatch_sub_id())) {
            id = config_bean.getId();
        } else {
            match_id = config_bean.getMatch_id();
        }
        // The request carries no page argument; load_more changes only how setInfo applies the
        // reply.
        presenter.app_student_list(id, match_id);
    }

    private void setInfo(List<StudentBean> data, boolean load_more) {
        // Null becomes an empty list so that the size checks below never dereference null.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (load_more) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(data);
        }
        // Counts only this batch: a batch of 10 or more keeps load-more on, while a batch of 7
        // marks the end and turns it off.
        if (data.size() >= 10) {
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }
        // Only a full load that comes back empty triggers this, and only once for each instance,
        // because no_student is never reset; onActivityResult later reads the same flag.
        if (!load_more && data.size() == 0 && !no_student) {
            no_student = true;
            MatchIntroStudentsEditActivity.start_add_first(this, config_bean);
        }
    }

    /**
     * Set when the add-first screen was opened. In onActivityResult, a "cancel" reply from that
     * screen then closes this screen instead of passing RESULT_OK up.
     */
    private boolean no_student = false;

    /**
     * Must run after ButterKnife.bind and only with config_bean non-null, because it reads both
     * the bound views and the config.
     */
    private void initView() {
        mt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set here, so the caller receives the default RESULT_CANCELED.
                finish();
            }
        });
        mt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Keeps up to 10 off-screen item views ready for reuse instead of rebinding them.
        mt_recyclerview.setItemViewCacheSize(10);
        mt_recyclerview.setDrawingCacheEnabled(true);
        mt_recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mt_recyclerview.setLayoutManager(manager);
        // Taps reach the callback with the tapped bean: edit true opens the edit screen for that
        // student, and false opens the state screen.
        adapter = new MatchIntroStudentAdapter(MatchIntroStudentsActivity.this, config_bean.getPage_bg_color(),
                new ArrayList<>(), mt_recyclerview, new MatchIntroStudentAdapter.CallBack() {
            @Override
            public void click(StudentBean bean, boolean edit) {
                if (edit) {
                    MatchIntroStudentsEditActivity.start(MatchIntroStudentsActivity.this, config_bean, bean);
                } else {
                    MatchIntroStateActivity.start(MatchIntroStudentsActivity.this, config_bean, bean);
                }
            }
        });
        mt_recyclerview.setAdapter(adapter);

        // Added before any other header so that it stays at position 0, which is what the scroll
        // listener tests for.
        header = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_header_layout, null);
        adapter.addHeaderView(header);

        // The optional top image becomes a second header, and its height is set from the
        // configured aspect ratio before Glide loads the image into it.
        if (!StringCheck.isEmptyString(config_bean.getPage_top_image())) {
            View header_img = LayoutInflater.from(MatchIntroStudentsActivity.this).inflate(R.layout.activity_match_intro_student_header_layout, null);
            ImageView mish_img = header_img.findViewById(R.id.mish_img);
            computeHeaderImage(mish_img, config_bean.getPage_top_image_width(), config_bean.getPage_top_image_height());
            GlideUtil.displayImage(MatchIntroStudentsActivity.this, config_bean.getPage_top_image(), mish_img);
            adapter.addHeaderView(header_img);
        }
        // The add-student footer appears for every sub id except "0", so "-1" shows it as well.
        if (!"0".equals(config_bean.getMatch_sub_id())) {
            //底部增加添加学生按钮
            View footerView = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_comit3_layout, null);
            RelativeLayout mtc_body = footerView.findViewById(R.id.mtc_body);
            RelativeLayout mtc_comit_group = footerView.findViewById(R.id.mtc_comit_group);
            TextView mtc_comit = footerView.findViewById(R.id.mtc_comit);
            mtc_comit_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchIntroStudentsEditActivity.start(MatchIntroStudentsActivity.this, config_bean);
                }
            });
            // The last argument is true only when the configured radius is 0, and changeComit then
            // uses radius 100 (pill shape); any other radius gives 5.
            changeComit(mtc_comit, mtc_comit_group, mtc_body, "添加新学生", config_bean.getSubmit_bg_color(),
                    config_bean.getSubmit_font_color(), config_bean.getHome_btn_fontsize(), config_bean.getHome_btn_width(),
                    config_bean.getHome_btn_radius() == 0);
            adapter.addFooterView(footerView);
        }

        // The empty-layout footer is always added, after the optional add button, so it is the
        // last item.
        View footerView = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_empty_layout, null);
        adapter.addFooterView(footerView);

        mt_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records that the user has dragged the list at least once; nothing in this class
                // clears it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    touch = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogerUtil.e("@@@@ onScrolled---");
                // Position 0 is the first header, so the fade applies only while some part of it
                // is still on screen.
                int position = manager.findFirstVisibleItemPosition();
                if (position == 0) {
                    View first_child = mt_recyclerview.getChildAt(0);
                    float gettop = first_child.getTop();
                    float header_height = header.getHeight();
                    LogerUtil.e("header_height:" + header_height);
                    LogerUtil.e("gettop:" + gettop);
                    // 标题栏透明度随头部滚出的比例变化
                    float alpha = ((gettop + header_height) / header_height) * 255;
                    // gettop drops from 0 to -header_height as the header scrolls up. With a
                    // height of 400 and a top of -100, the first step gives 300/400*255 = 191.25,
                    // so alpha becomes 63.75 and is truncated to 63. A top of 0 gives 0
                    // (transparent), and -400 gives 255 (opaque).
                    alpha = 255 - alpha;
                    // The clamps keep alpha within 0..255 when gettop is positive or lies below
                    // -header_height.
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    if (alpha < 0) {
                        alpha = 0;
                    }

                    // Each scroll event builds a new rectangle in the home background color; only
                    // its alpha is changed before it is set as the bar background.
                    Drawable background = getDrawable(MatchIntroActivity.getHomeBgColor(MatchIntroStudentsActivity.this, config_bean), 0);
                    Drawable wrap = background.mutate();
                    wrap.setAlpha((int) alpha);
                    mt_title_body.setBackground(wrap);
                    mt_title.setTextColor(mt_title.getTextColors().withAlpha((int) alpha));
                } else {
                    Drawable background = getDrawable(MatchIntroActivity.getHomeBgColor(MatchIntroStudentsActivity.this, config_bean), 0);
                    Drawable wrap = background.mutate();
                    mt_title_body.setBackground(wrap);
                    mt_title.setTextColor(mt_title.getTextColors().withAlpha(255));
                }
            }
        });
    }

    boolean touch = false;

    /**
     * 获得设定颜色的drawable
     */
    public Drawable getDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 修改title的颜色
     */
    public void changeTitleColor(String color) {
        // color must be a string that Color.parseColor accepts; a malformed value throws
        // IllegalArgumentException. The close icon, back icon and title all share this one color.
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.ic_svg_close, getTheme());
        vectorDrawableCompat.setTint(Color.parseColor(color));
        mt_right.setImageDrawable(vectorDrawableCompat);
        VectorDrawableCompat vectorDrawableCompat2 = VectorDrawableCompat.create(getResources(), R.drawable.ic_svg_back, getTheme());
        vectorDrawableCompat2.setTint(Color.parseColor(color));
        mt_back.setImageDrawable(vectorDrawableCompat2);
        mt_title.setText(config_bean.getName());
        // The scroll listener later changes only the alpha of these text colors, so the RGB set
        // here stays in place.
        mt_title.setTextColor(Color.parseColor(color));
    }

    /**
     * @param home_btn_fontsize     设计中的真实大小
     * @param home_btn_width        设计中的真实宽度
     * @param no_radius             是否是圆角//0是圆角
     */
    public void changeComit(TextView mtc_comit, RelativeLayout mtc_comit_group, RelativeLayout mtc_body, String text,
                            String submit_bg_color_one, String submit_font_color_one,
                            float home_btn_fontsize, int home_btn_width, boolean no_radius) {
        // A StateListDrawable uses the first entry that matches, so the pressed entry must be
        // added before the not-pressed one.
        StateListDrawable stateListDrawable = new StateListDrawable();

        GradientDrawable second = new GradientDrawable();
        GradientDrawable second2 = new GradientDrawable();
        // true gives a pill shape (radius 100); false gives slightly rounded corners (radius 5).
        if (no_radius) {
            second.setCornerRadius(100);
            second2.setCornerRadius(100);
        } else {
            second.setCornerRadius(5);
            second2.setCornerRadius(5);
        }
        // An empty background color leaves both shapes without a fill, so only the text color and
        // the text are applied.
        if (!StringCheck.isEmptyString(submit_bg_color_one)) {
            second.setColor(Color.parseColor(submit_bg_color_one));
            second2.setColor(getBrighterColor(Color.parseColor(submit_bg_color_one)));
        }

        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, second2);
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, second);
        mtc_comit_group.setBackground(stateListDrawable);
        if (!StringCheck.isEmptyString(submit_font_color_one)) {
            mtc_comit.setTextColor(Color.parseColor(submit_font_color_one));
        }
        mtc_comit.setText(text);
    }

    /**
     * 设置背景图和背景颜色
     */
    public void setBgImageAndColor(String page_bg_color, String page_bg_image, String position, float page_bg_image_width, float page_bg_image_height) {
        // An empty color falls back to the app resource bg_color1.
        if (!StringCheck.isEmptyString(page_bg_color)) {
            mt_body.setBackgroundColor(Color.parseColor(page_bg_color));
        } else {
            mt_body.setBackgroundColor(getResources().getColor(R.color.bg_color1));
        }
        // "none" hands the loaded bitmap to the list view through setBg_Bitmap. "top" loads the
        // image into the top image view, and any other value, null included, loads it into the
        // bottom one.
        if ("none".equals(position)) {
            GlideUtil.displayImageBitmap(MatchIntroStudentsActivity.this, page_bg_image, new MyBitmaplistener() {
                @Override
                public void onBitMap(Bitmap bitmap) {
                    mt_recyclerview.setBg_Bitmap(bitmap);
                }
            });
        } else {
            ImageView target_pic = setBg4TopOrBottom("top".equals(position), page_bg_image_width, page_bg_image_height);
            GlideUtil.displayImage(MatchIntroStudentsActivity.this, page_bg_image, target_pic);
        }
    }

    /**
     * 计算实际的高度
     */
    public void computeHeaderImage(ImageView imageView, float bg_width, float bg_height) {
        // Scales the design size to the screen width: with a 1080 px screen and a 750×300 design,
        // h = 1080*300/750 = 432. A bg_width of 0 makes the float division infinite, and the int
        // cast turns that into Integer.MAX_VALUE.
        int screen_width = ScreenUtils.getWidth(MatchIntroStudentsActivity.this);
        int h = (int) (screen_width * bg_height / bg_width);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = h;
        imageView.requestLayout();
    }

    /**
     * 计算实际的高度
     */
    public ImageView setBg4TopOrBottom(boolean is_top, float width, float height) {
        // Uses the same width-based scaling as computeHeaderImage and returns the resized view so
        // that the caller can load the image into it.
        int screen_width = ScreenUtils.getWidth(MatchIntroStudentsActivity.this);
        int h = (int) (screen_width * height / width);
        if (is_top) {
            ViewGroup.LayoutParams params = mt_img4_top.getLayoutParams();
            params.height = h;
            mt_img4_top.requestLayout();
            return mt_img4_top;
        } else {
            ViewGroup.LayoutParams params = mt_img4_bottom.getLayoutParams();
            params.height = h;
            mt_img4_bottom.requestLayout();
            return mt_img4_bottom;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2101 && resultCode == RESULT_OK) {
            if (no_student && data != null && data.getBooleanExtra("cancel", false)) {
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 2101 && resultCode == 5501) {
            getListInfo(false);
        }
    }
}
