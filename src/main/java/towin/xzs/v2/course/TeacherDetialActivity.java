/*
 * Shows a teacher's profile page: it reads a teacher id from the launching intent, requests that
 * teacher's data through the presenter, and fills a collapsing header plus a three-page tabbed
 * pager when the reply arrives. The presenter's callback feeds setInfo2View, which parses the JSON
 * and only then calls initViewPager, so the pager and its tabs do not exist until a successful
 * response with code 200 and non-null data. While the app bar collapses, an offset listener fades
 * the toolbar background in, fades the title in, and swaps the back icon between white and black.
 */
package towin.xzs.v2.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.course.bean.TeacherResult;
import towin.xzs.v2.course.teacher.TeacherCoursesFragment;
import towin.xzs.v2.course.teacher.TeacherDisFragment;
import towin.xzs.v2.course.teacher.TeacherDynamicFragment;
import towin.xzs.v2.course.teacher.TeacherFragment;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;

public class TeacherDetialActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.re_body)
    RelativeLayout re_body;
    @BindView(R.id.tab_body)
    RelativeLayout tab_body;
    @BindView(R.id.td_tab)
    TabLayout td_tab;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.td_back)
    ImageView td_back;
    @BindView(R.id.td_title)
    TextView td_title;
    @BindView(R.id.td_img)
    ImageView td_img;
    @BindView(R.id.td_sk_number)
    TextView td_sk_number;

    @BindView(R.id.td_xy_number)
    TextView td_xy_number;
    @BindView(R.id.td_header_img)
    CircleImageView td_header_img;
    @BindView(R.id.td_name)
    TextView td_name;
    @BindView(R.id.td_icon)
    ImageView td_icon;
    @BindView(R.id.td_intr)
    TextView td_intr;
    @BindView(R.id.td_content)
    TextView td_content;


    /**
     * Only successful replies tagged as the teacher-course request are rendered; replies of other
     * types, errors and end notices leave the screen unchanged.
     */
    private HttpView httpView = new HttpView() {
        @Override
        public void error(String type, String errorMsg) {

        }

        @Override
        public void success(String result, String type) {
            if (Constants.FROM.COURSE_TEACHER.equals(type)) {
                setInfo2View(result);
            }
        }


        @Override
        public void end(String type) {
        }

    };
    /**
     * Read from the intent in onCreate and passed both to the network request and to the course
     * and dynamic pages.
     */
    String teacher_id;
    private Presenter presenter;

    /**
     * The "teacher_id" extra key must match the key onCreate reads, or teacher_id ends up null.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TeacherDetialActivity.class);
        intent.putExtra("teacher_id",id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail_new);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        teacher_id = getIntent().getStringExtra("teacher_id");
        //初始化toolbar的显示状态
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The scroll distance over which the fade runs is the gap between the tab strip's
                // top and the toolbar's bottom edge.
                float weight = tab_body.getTop()-toolbar.getHeight();

                // verticalOffset is 0 when fully expanded and grows more negative as the bar
                // collapses. With weight 400 and offset -100, palpha = (400 - 100) / 400 * 255 =
                // 191.25.
                float palpha = (weight - verticalOffset * -1) / weight * 255;
                //背景颜色渐渐变化
                Drawable background = toolbar.getBackground().mutate();
                // Inverted so the toolbar starts transparent: offset 0 gives alpha 0, and offset
                // -weight gives alpha 255. In the example above, alpha = 255 - 191 = 64, and the
                // title alpha becomes 1 - 191.25 / 255 = 0.25.
                int alpha= 255 - (int) palpha;
                background.setAlpha(alpha);
                toolbar.setBackground(background);
                LogerUtil.e("alphas：" + alpha);
                // 透明度变化
                td_title.setAlpha(1 - palpha / 255);
                // Once the background is more than half opaque, the black back icon is used; below
                // that, the white one stays visible over the header image. At alpha 64 the icon is
                // still white.
                if(alpha>127){
                    td_back.setImageResource(R.drawable.icon_back_black);
                }else{
                    td_back.setImageResource(R.drawable.ic_back_white);
                }
            }


        });

        initClick();

        /**
         * 加载网络数据
         */
        presenter = new PresenterImpl(httpView, this);
        // The response arrives through httpView.success, which calls setInfo2View; the pager is
        // built there, not here.
        presenter.course_teacher(teacher_id);
    }

    private void initClick() {

        td_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void setInfo2View(String result) {
        // Empty, unparseable, non-200 and data-less responses all return silently, leaving the
        // header blank and the pager without an adapter.
        if(StringCheck.isEmptyString(result))
            return;
        TeacherResult teacherResult = GsonParse.parseJson(result, TeacherResult.class);
        if(teacherResult==null)
            return;
        if(200==teacherResult.getCode()){
            TeacherResult.TeacherInfo info = teacherResult.getData();
            if(info==null)
                return;
            td_title.setText(info.getName());
            // Falls back to the bundled banner image when the background image is absent.
            GlideUtil.displayBg(this,info.getBg_image(),td_img,R.mipmap.icon_banner_defult);
            GlideUtil.displayImage(this,info.getAvatar(),td_header_img);
            GlideUtil.displayImage(this,info.getIcon(),td_icon);

            td_sk_number.setText(String.valueOf(info.getCourse_count()));
            td_xy_number.setText(String.valueOf(info.getStudent_count()));
            td_name.setText(info.getName());

            td_intr.setText(info.getTitle());
            td_content.setText(info.getIntroduce());
            // Built last, so the tab badges and pages use the counts and HTML text from this same
            // response.
            initViewPager(info);
        }
    }

    /**
     * Kept as fields so the tab label views outlive this method. The selection listener, though,
     * finds labels again through each tab's custom view.
     */
    TextView tab1_txt,tab2_txt,tab3_txt;

    private void initViewPager(TeacherResult.TeacherInfo info) {

        // Page 0 gets the introduction HTML, and pages 1 and 2 get the course and dynamic counts.
        ViewpagerAdapter viewpagerAdapter = new ViewpagerAdapter(getSupportFragmentManager(),info.getContent(),info.getCourse_count(),info.getDynamic_count());
        view_pager.setAdapter(viewpagerAdapter);
        // With three pages, this limit keeps every page's fragment alive, so switching tabs does
        // not rebuild them.
        view_pager.setOffscreenPageLimit(3); // 为预留页面缓存
        // setupWithViewPager recreates the tabs from the adapter, whose titles are empty strings.
        // The custom views below must therefore be attached after this call, or they would be
        // discarded.
        td_tab.setupWithViewPager(view_pager);   //此方法就是让tablayout和ViewPager联动
        View tag1 = getLayoutInflater().inflate(R.layout.item_4teacher_tab_layout, null);

         tab1_txt = tag1.findViewById(R.id.i4tt_txt);
        tab1_txt.setText("介绍");
        // The first tab starts in the selected colour, since page 0 is shown first. The other two
        // keep the layout's default colour until a selection event recolours them.
        tab1_txt.setTextColor(getResources().getColor(R.color.text_color1));
        td_tab.getTabAt(0).setCustomView(tag1);

        View tag2 = getLayoutInflater().inflate(R.layout.item_4teacher_tab_layout, null);
         tab2_txt = tag2.findViewById(R.id.i4tt_txt);
        tab2_txt.setText("课程");
        // The number badge is filled only for non-zero counts; a zero count leaves the badge as
        // the layout defines it.
        if(info.getCourse_count()!=0)
            ((TextView) tag2.findViewById(R.id.i4tt_txt_number)).setText(CountHelper.getCountNumberLite(info.getCourse_count()));
        td_tab.getTabAt(1).setCustomView(tag2);

        View tag3 = getLayoutInflater().inflate(R.layout.item_4teacher_tab_layout, null);
        tab3_txt = tag3.findViewById(R.id.i4tt_txt);
        tab3_txt.setText("动态");
        if(info.getDynamic_count()!=0)
            ((TextView) tag3.findViewById(R.id.i4tt_txt_number)).setText(CountHelper.getCountNumberLite(info.getDynamic_count()));
        td_tab.getTabAt(2).setCustomView(tag3);

        // Selected tabs get text_color1 and unselected ones get text_color3. This relies on every
        // tab having the custom view set above, since getCustomView would otherwise be null.
        td_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.i4tt_txt);
                tv.setTextColor(getResources().getColor(R.color.text_color1));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.i4tt_txt);
                tv.setTextColor(getResources().getColor(R.color.text_color3));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
//设置默认选中

        view_pager.setCurrentItem(0);

//设置页面切换
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Inner (non-static) class so getItem can read the enclosing activity's teacher_id.
     */
    public class ViewpagerAdapter extends FragmentPagerAdapter {
        /**
         * Only the length of this array matters: it fixes the page count at three, matching the
         * three custom tabs set up above.
         */
        String[] title = {"", "", ""};
        String html_str;
        int courseCount,dynamicCount;

        public ViewpagerAdapter(FragmentManager fm, String html_str,int courseCount,int dynamicCount) {
            super(fm);
            this.html_str = html_str;
            this.courseCount = courseCount;
            this.dynamicCount = dynamicCount;
        }

        @Override
        public Fragment getItem(int position) {
            if(position == 0 )
               return TeacherDisFragment.getInstance(html_str);
            else if( 1 == position){
                return  TeacherCoursesFragment.getInstance(teacher_id,courseCount);
            }else if( 2 == position){
                return TeacherDynamicFragment.getInstance(teacher_id,dynamicCount);
            }
            return TeacherFragment.getInstance(position);
        }

        @Override
        public int getCount() {
            return title.length;
        }



        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns blank titles, so tab labels come only from the custom views.
            return "";
        }
    }
}
