/*
 * Shows one course's detail screen with its embedded video player, purchase gate, like, collect
 * and share counters, and three tabbed pages. onCreate registers a share-code receiver, wires the
 * player and the orientation sensor, then requests the student list. The detail request is sent
 * from the student callbacks, after a non-empty student response or an error tagged as the student
 * request. Its parsed data fills the header, the price state, the teachers and the counters, and
 * builds the ViewPager. playByItem is the single playback path: it checks the unlock state, resets
 * and sizes the player and tells the comment page which item is playing. The flags goumai,
 * show_comment, price_show, is_prot_2_play and orientation_type are written by the detail and
 * playback paths and read by click handlers, fullscreen callbacks and the sensor listener.
 */
package towin.xzs.v2.course;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerViewV2;
import com.tencent.liteav.demo.play.listener.HideAndShowListener;
import com.tencent.liteav.demo.play.listener.SourceChangeCallBack;
import com.youth.banner.Banner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.CheckView2Add;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideImageLoader;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.NetworkUtil;
import towin.xzs.v2.Utils.ShareUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.MyListView;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CodeBean;
import towin.xzs.v2.bean.Coursebean;
import towin.xzs.v2.bean.GetWXBean;
import towin.xzs.v2.course.bean.StudentResult;
import towin.xzs.v2.course.fragment.CommentEditFragment;
import towin.xzs.v2.course.fragment.CourseCommentFragment;
import towin.xzs.v2.course.fragment.CourseDisFragment;
import towin.xzs.v2.course.fragment.CourseFragment;
import towin.xzs.v2.course.fragment.CoursePlayFragment;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.dialog.PlaySettingDialig;
import towin.xzs.v2.dialog.SourceChangeDialig;
import towin.xzs.v2.dialog.SpeedChangeDialog;
import towin.xzs.v2.http.DownloadUtil;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.MySourceChange;
import towin.xzs.v2.listener.VideoSetClick;
import towin.xzs.v2.nj_english.StringCheck;

public class CourseNewActivity extends BaseActivity {
    /**
     * Request code shared by start4result and check, so a caller can tell this screen's result
     * apart from others in onActivityResult.
     */
    public static final int COURSE_REQUEST = 6001;
    /**
     * First entry of student_list, set in setStudet2Save before the detail request is sent; the
     * pager's comment page takes its id when the user is not a teacher.
     */
    StudentResult.Student student;
    OrientationEventListener mOrientationListener;
    /**
     * AUTO_* states are recorded when the player reports a fullscreen change driven by the sensor,
     * and CLICK_* states when the user drove it. The orientation listener ignores sensor turns
     * opposite to a clicked state; once the device is turned to match that state, it becomes
     * AUTO_* and sensor control resumes.
     */
    enum ORIENTATION_TYPE {
    AUTO_LAND,
    AUTO_PROT,
    CLICK_LAND,
    CLICK_PROT,
    }

    /**
     * Whole student list from the student response, handed unchanged to CommentEditFragment.
     */
    List<StudentResult.Student> student_list;

    /**
     * The course_id extra written here is the only input onCreate reads from the intent.
     */
    public static void start(Context context, String course_id) {
        Intent intent = new Intent(context, CourseNewActivity.class);
        intent.putExtra("course_id",course_id);
        context.startActivity(intent);
    }

    /**
     * Same extra as start, but launched for a result with COURSE_REQUEST so the caller can test it
     * with check.
     */
    public static void start4result(Activity context, String course_id) {
        Intent intent = new Intent(context, CourseNewActivity.class);
        intent.putExtra("course_id",course_id);
        context.startActivityForResult(intent,COURSE_REQUEST);
    }

    @Override
    public boolean request_portrait() {
        return true;
    }

    @BindView(R.id.cdn_body)
    CoordinatorLayout cdn_body;
    @BindView(R.id.cdn_top_body)
    RelativeLayout cdn_top_body;
    @BindView(R.id.cdn_top_ctrl)
    RelativeLayout cdn_top_ctrl;
    @BindView(R.id.cdn_top_img)
    ImageView cdn_top_img;
    @BindView(R.id.cdn_tab)
    TabLayout cdn_tab;
    @BindView(R.id.cdn_tab_number)
    TextView cdn_tab_number;
    @BindView(R.id.cdn_comment_ctrl)
    LinearLayout cdn_comment_ctrl;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.backFram)
    FrameLayout backFram;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.moreFram)
    FrameLayout moreFram;

    @BindView(R.id.superVodPlayerView)
    SuperPlayerViewV2 superVodPlayerView;
    @BindView(R.id.cd_title)
    TextView cd_title;
    @BindView(R.id.cdn_ctrl_body)
    LinearLayout cdn_ctrl_body;
    @BindView(R.id.cdn_type)
    TextView cdn_type;
    @BindView(R.id.cdn_title)
    TextView cdn_title;
    @BindView(R.id.sub_title)
    TextView sub_title;
    @BindView(R.id.cdn_head_list)
    HorizontalScrollView cdn_head_list;
    @BindView(R.id.cdn_head_body)
    LinearLayout cdn_head_body;
    @BindView(R.id.cdn_number)
    TextView cdn_number;
    @BindView(R.id.cdn_banner)
    Banner cdn_banner;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.original_price)
    TextView original_price;
    @BindView(R.id.payFrame)
    FrameLayout payFrame;
    @BindView(R.id.payBtn)
    TextView payBtn;
    @BindView(R.id.cdn_play_icon)
    ImageView cdn_play_icon;
    @BindView(R.id.cdn_com_ctrl)
    RelativeLayout cdn_com_ctrl;

    @BindView(R.id.zan_body)
    RelativeLayout zan_body;
    @BindView(R.id.zan_img)
    ImageView zan_img;
    @BindView(R.id.zan_txt)
    TextView zan_txt;
    @BindView(R.id.collect_body)
    RelativeLayout collect_body;
    @BindView(R.id.collect_img)
    ImageView collect_img;
    @BindView(R.id.collect_txt)
    TextView collect_txt;
    @BindView(R.id.share_body)
    RelativeLayout share_body;
    @BindView(R.id.share_img)
    ImageView share_img;
    @BindView(R.id.share_txt)
    TextView share_txt;

    @BindView(R.id.cdn_teacher_body)
    LinearLayout cdn_teacher_body;
    @BindView(R.id.cdn_tlist)
    MyListView cdn_tlist;

    @BindView(R.id.cdn_loading)
    RelativeLayout cdn_loading;

    /**
     * True while the current item has is_horizontal 0. It selects the taller player height, and
     * while it is set the sensor listener does nothing.
     */
    boolean is_prot_2_play = false;

    /**
     * Heights in dp, converted with Utils.dip2px when applied: the smaller one for items with
     * is_horizontal not 0, the larger one for items with is_horizontal 0.
     */
    private final int min_play_height = 235;
    private final int max_play_height = 455;


    private Presenter presenter;
    private String course_id;
    private String corver_url;
    /**
     * True when the course content is unlocked. playByItem reads it to block locked items, and it
     * is passed to ViewpagerAdapter as its free flag.
     */
    private boolean goumai;
    /**
     * Set together with goumai; showCommentCtrlShow only shows the comment bar when it is true.
     */
    private boolean show_comment;
    /**
     * Remembers whether the pay bar was visible, because fullscreen hides it and
     * onStopFullScreenPlay needs to restore the same state.
     */
    private boolean price_show;
    /**
     * Item last handed to createMode; the source dialog and the more dialog read it, and both
     * treat null as nothing played yet.
     */
    private Coursebean.DataBean.ListBean.ItemBean playBean;
    /**
     * Group whose items the source dialog lists; playByItem keeps the previous group when called
     * with a null group.
     */
    private Coursebean.DataBean.ListBean play_group;
    private boolean isCollect;
    private boolean allow_top;
    private boolean isTeacher;
    /**
     * Starts in an AUTO state so the sensor can rotate the player before the user has clicked
     * fullscreen.
     */
    ORIENTATION_TYPE orientation_type = ORIENTATION_TYPE.AUTO_PROT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail_new);
        // Views must be bound before initPlayView and initView, which dereference the bound
        // fields.
        ButterKnife.bind(this);
        course_id = getIntent().getStringExtra("course_id");

        // The receiver gets broadcasts with the MyApplication.tag action carrying a "code" extra.
        // Because it is registered not-exported, only broadcasts from this app reach it; it is
        // unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(MyApplication.tag);
        shareReceiver = new ShareReceiver();
        ContextCompat.registerReceiver(this, shareReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // The loading overlay is hidden by httpView on the first success or error, which is
        // normally the student response.
        cdn_loading.setVisibility(View.VISIBLE);
        initPlayView();
        initView();
        presenter = new PresenterImpl(httpView,this);
        // The student list is requested first so that student is set before the pager builds the
        // comment page from the detail response.
        presenter.course_student(course_id);
    }

    private void initView() {
        // Play mode 1 closes the screen; any other mode is passed to the controller's
        // onBackPressed(2,false), the same rule as the hardware back button below.
        backFram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (superVodPlayerView.getPlayMode() == 1) {
                    finish();
                }else {
                    superVodPlayerView.getCtroller().onBackPressed(2,false);
                }
            }
        });
        moreFram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog(false);
            }
        });
        // Opens the same dialog as the more button, but with its share option shown.
        share_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog(true);
            }
        });
    }

    /**
     * Replaces the con_4_comment container and adds the change to the back stack under "edit", so
     * back removes the editor. The comment bar passes a null id together with the current item id.
     */
    public void showCommentFragment(String id, String item_id) {

        CommentEditFragment fragment = CommentEditFragment.getInstance(allow_top,course_id,id,item_id,student_list,isTeacher);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.con_4_comment,fragment,"edit");
        transaction.addToBackStack("edit");
        transaction.commit();
    }

    /**
     * Toggles the bean's praised state locally first, swaps the icon, sends the praise request,
     * then shows the bean's updated count. The listener is rebound to the same bean each time.
     */
    private void zanClick(Coursebean.DataBean bean) {
        if (bean.isPraised()){
            bean.praise_del();
            zan_img.setImageResource(R.mipmap.icon_zan_black);
        }else {
            bean.praise_add();
            zan_img.setImageResource(R.mipmap.icon_zan_ed);
        }
        dianzan();
        zan_txt.setText(CountHelper.getCountNumber(bean.getPraise_count()));
        zan_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zanClick(bean);
            }
        });
    }

    /**
     * Rebuilds the presenter if it is null. The reply comes back to httpView with the
     * "course_collection" flag and is handled by collect_net_back.
     */
    private void collection() {
        if (presenter == null) {
            presenter = new PresenterImpl(httpView,this);
        }
        presenter.course_collection(course_id);
    }

    private void dianzan() {
        if (presenter == null) {
            presenter = new PresenterImpl(httpView,this);
        }
        presenter.course_praise(course_id,null);
    }

    /**
     * Changes the collect state only after a code-200 reply; the count lives in collect_img's tag.
     * Example: tag 5 and not collected gives isCollect true, count 6, a yellow star and a tag of
     * 6. An empty or unparsable reply shows a generic retry toast; a non-200 reply shows the
     * server message only when it is non-empty.
     */
    private void collect_net_back(String response) {
        if (StringCheck.isEmptyString(response)) {
            ToastUtils.showToast(this,"操作异常，请重试");
            return;
        }
        CodeBean bean = GsonParse.parseJson(response,CodeBean.class);
        if (bean == null) {
            ToastUtils.showToast(this,"操作异常，请重试");
            return;
        }
        if (200 != bean.getCode()) {
            if (!StringCheck.isEmptyString(bean.getMsg())) {
                ToastUtils.showToast(this,bean.getMsg());
            }
            return;
        }
        int count = 0;
        if (collect_img.getTag() != null) {
            count = (int)collect_img.getTag();
        }
        isCollect = !isCollect;
        if (isCollect) {
            count++;
            collect_img.setImageResource(R.mipmap.icon_start_yellow);
        }else {
            count--;
            collect_img.setImageResource(R.mipmap.icon_star_black);
        }
        collect_img.setTag(count);
        collect_txt.setText(CountHelper.getCountNumber(count));
    }

    /**
     * Seeds the collect and share tags with the server counts, so later local increments in
     * collect_net_back and shareCountAdd start from them.
     */
    private void setCommCtrlView(Coursebean.DataBean bean) {

        if (bean.isPraised()) {
            zan_img.setImageResource(R.mipmap.icon_zan_ed);
        }else {
            zan_img.setImageResource(R.mipmap.icon_zan_black);
        }
        zan_txt.setText(CountHelper.getCountNumber(bean.getPraise_count()));
        zan_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zanClick(bean);
            }
        });
        if (bean.isCollect()) {
            collect_img.setImageResource(R.mipmap.icon_start_yellow);
        }else {
            collect_img.setImageResource(R.mipmap.icon_star_black);
        }
        collect_img.setTag(bean.getCollection_count());
        collect_txt.setText(CountHelper.getCountNumber(bean.getCollection_count()));
        collect_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collection();
            }
        });
        share_txt.setTag(bean.getShare_count());
        share_txt.setText(CountHelper.getCountNumber(bean.getShare_count()));
        cdn_comment_ctrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // course_item_id stays null until playByItem has run, so a comment opened before
                // any playback carries no item id.
                showCommentFragment(null,course_item_id);
            }
        });
    }


    /**
     * The request goes out even if the view is already gone. The tag value is incremented, stored
     * back in the tag and shown in the label.
     */
    public void shareCountAdd() {
        if (presenter == null) {
            presenter =  new PresenterImpl(httpView,this);
        }
        presenter.course_increment_share(course_id);
        if (share_txt == null) {
            return ;
        }
        // A missing tag counts as 0, so the first share shows 1.
        int count = 0;
        if (share_txt.getTag() != null) {
            count = (int)share_txt.getTag();
        }
        count++;
        share_txt.setTag(count);
        share_txt.setText(CountHelper.getCountNumber(count));
    }

    ShareReceiver shareReceiver;

    /**
     * setinfo2Price must run before initViewPager because it sets goumai, which the adapter
     * captures. trip is the message playByItem shows when a locked item is tapped.
     */
    private void setinfo2view(Coursebean.DataBean data) {
        if (data == null) {
            return;
        }
        isTeacher = data.isTeacher();
        trip = data.getTrip();
        corver_url = data.getCover();
        isCollect = data.isCollect();
        allow_top = data.allow_top();
        String type = data.getCategory();
        cdn_type.setText(type);
        int len = type.length();
        // Pad the title with full-width spaces so it starts after the category label
        StringBuilder padding= new StringBuilder();
        // Example: a three-character category gives three U+3000 spaces before the title, so the
        // title's first line clears the category label drawn over it.
        for (int i = 0; i < len; i++) {
            padding.append("　");
        }
        cdn_title.setText(padding.append(data.getTitle()).toString());
        sub_title.setText(data.getSub_title());
        cdn_number.setText(data.getStudy_count());
        initHeadView(data.getAvatar_list());

        setinfo2Price(data);

        setTeachers2View(data.getTeacher_list());

        setCommCtrlView(data);

        initViewPager(data.getContent(),data.getList(),isTeacher);
        
    }

    /**
     * Packs the fields PayActivity reads into a bundle. A null bean only shows a retry toast.
     */
    private void setJoinClick(Coursebean.DataBean data) {
        if (data == null) {
            ToastUtils.showToast(this,"数据错误请重试");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title",data.getTitle());
        // Example: sub_title "共12讲" with study count "350人已学习" gives content "12@350". When the
        // trimmed sub_title lacks "讲" after "共", the whole trimmed sub_title is used.
        String sub = data.getSub_title().trim();
        int start = sub.indexOf("共")+1, end = sub.indexOf("讲");
        bundle.putString("content",(end >= start ? sub.substring(start, end) : sub)+"@"+data.getStudy_count().replace("人已学习",""));
        bundle.putString("price",data.getPrice());
        // original_price is turned into a string by concatenation before it is stored in the
        // bundle.
        bundle.putString("original_price",""+data.getOriginal_price());
        bundle.putString("course_id",course_id);
        bundle.putString("cover",data.getCover());
        ActivityUtil.gotoActivity(this,PayActivity.class,bundle);
    }

    /**
     * Clears earlier avatars, then adds one 25dp circle per URL. Every avatar after the first
     * overlaps the previous one by 10 raw pixels, because leftMargin is not converted from dp.
     */
    public void initHeadView(List<String> data) {
        int len = data.size();
        cdn_head_body.removeAllViews();
        for (int i = 0; i < len; i++) {
            CircleImageView imageView = (CircleImageView) getLayoutInflater().inflate(R.layout.head_item_course_new,null);
            GlideUtil.displayImageFix(this,data.get(i),imageView,R.mipmap.icon_header_defult);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Utils.dip2px(this,25),Utils.dip2px(this,25));
            // The first avatar keeps a zero margin so the row starts flush with its container.
            if (i!=0) {
                params.leftMargin = -10;
            }
            imageView.setLayoutParams(params);
            CheckView2Add.clean_view_parent(imageView);
            cdn_head_body.addView(imageView);
        }
    }

    private void setinfo2Price(Coursebean.DataBean data) {
        // Content is unlocked when pass is 1, the user is a teacher, or the price is zero. Only a
        // locked course with a non-zero price shows the pay bar.
        if (data.getPass() == 1 || data.isTeacher() || check0Price(data.getPrice())) {
            goumai = true;
            show_comment = true;
            cdn_top_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callAutoPlay(data);
                }
            });
            cdn_play_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callAutoPlay(data);
                }
            });
        }else {
            goumai = false;
            show_comment = false;
            cdn_top_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast(CourseNewActivity.this,"请先购买课程");
                }
            });
            cdn_play_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast(CourseNewActivity.this,"请先购买课程");
                }
            });
        }
        price.setText(data.getPrice());
        original_price.setText("原价¥"+data.getOriginal_price()+"，限时优惠中");
        if (!goumai) {
            if (check0Price(data.getPrice())) {
                payFrame.setVisibility(View.GONE);
                price_show = false;
            }else {
                payFrame.setVisibility(View.VISIBLE);
                price_show = true;
                payBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setJoinClick(data);
                    }
                });
            }
            // setOnClickListener makes a view clickable, so clickability is turned off afterwards
            // to keep the locked top area inert.
            cdn_top_body.setClickable(false);
            cdn_banner.setVisibility(View.VISIBLE);
            cdn_top_img.setVisibility(View.GONE);
            cdn_banner.setImages(data.getBanner())
                    .setImageLoader(new GlideImageLoader())
                    .start();
        }else {
            // In the unlocked state the cover replaces the banner, and tapping the top area or the
            // play icon starts the first item through callAutoPlay.
            price_show = false;
            cdn_top_body.setClickable(true);
            payFrame.setVisibility(View.GONE);
            cdn_banner.setVisibility(View.GONE);
            cdn_top_img.setVisibility(View.VISIBLE);
            GlideUtil.displayBg(this,data.getCover(),cdn_top_img,R.mipmap.icon_banner_defult);
        }
    }

    /**
     * Plays the first item of the first group in the embedded player. A null or empty group list,
     * or a first group with no items, leaves the screen unchanged.
     */
    private void callAutoPlay(Coursebean.DataBean data) {
        List<Coursebean.DataBean.ListBean> groups = data.getList();
        if (groups == null || groups.size() == 0) {
            return;
        }
        Coursebean.DataBean.ListBean bean = groups.get(0);
        if (bean == null || bean.getItem() == null || bean.getItem().size() == 0) {
            return;
        }
        playByItem(bean, bean.getItem().get(0),false);
    }

    /**
     * Only these exact strings count as free. For example "0.000" or " 0" are treated as priced,
     * and null is not zero.
     */
    private boolean check0Price(String price) {
        return ("0".equals(price) || "0.0".equals(price) || "0.00".equals(price));
    }

    /**
     * With a null or empty teacher list the section is left as the layout declares it. Tapping a
     * teacher opens TeacherDetialActivity with the id as a string.
     */
    private void setTeachers2View(List<Coursebean.DataBean.Teachers> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        cdn_teacher_body.setVisibility(View.VISIBLE);
        TeacherAdapter adapter = new TeacherAdapter(data, this, new TeacherAdapter.ClickCall() {
            @Override
            public void click(Coursebean.DataBean.Teachers item) {
                TeacherDetialActivity.start(CourseNewActivity.this,String.valueOf(item.getId()));
            }
        });
        cdn_tlist.setAdapter(adapter);
    }


    /**
     * The comment bar needs both the unlocked state and the caller's condition, which is being on
     * the comment page.
     */
    private void showCommentCtrlShow(boolean is) {
        if (show_comment&&is) {
            cdn_com_ctrl.setVisibility(View.VISIBLE);
        }else {
            cdn_com_ctrl.setVisibility(View.GONE);
        }
    }

    /**
     * Renames the first tab and asks the intro page to reload for the given item. When the manager
     * holds fragments, it takes the first by add order; otherwise it looks the fragment up by the
     * pager tag. Any fragment that is not a CourseDisFragment is left alone.
     */
    public void changeTable1Info(Coursebean.DataBean.ListBean play_group, Coursebean.DataBean.ListBean.ItemBean item) {
        if (cdn_tab != null && cdn_tab.getTabCount() > 0) {
            cdn_tab.getTabAt(0).setText("本章介绍");
        }
        view_pager.getChildAt(0);
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> his = manager.getFragments();
        Fragment fragment = null;
        if (his == null || his.size() == 0) {
            if (view_pager != null) {
                fragment = manager.findFragmentByTag(makeFragmentName(view_pager.getId(),0));
            }
        }else {
            if (his.size() == 0) {
                return;
            }
            fragment = his.get(0);
        }
        if (fragment == null || !(fragment instanceof CourseDisFragment)) {
            return;
        }
        CourseDisFragment fragment1 = (CourseDisFragment) fragment;
        fragment1.reloadContentByItemId(play_group,item);
    }

    /**
     * The adapter captures goumai and isTeacher at build time, so a later unlock does not reach
     * pages that already exist.
     */
    private void initViewPager(String result,List<Coursebean.DataBean.ListBean> groups,boolean isTeacher) {
        ViewpagerAdapter viewpagerAdapter = new ViewpagerAdapter(getSupportFragmentManager(),
                result,groups,goumai,isTeacher);
        view_pager.setAdapter(viewpagerAdapter);
        // With three pages and a limit of 3, no page is destroyed while swiping, so the
        // index-based lookups in reloadComment and changCommentByItemId keep finding the comment
        // page.
        view_pager.setOffscreenPageLimit(3);
        cdn_tab.setupWithViewPager(view_pager);
        view_pager.setCurrentItem(0);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge, so the bar shows only while the comment
                // page (index 2) is fully in view and hides as soon as a drag back toward the
                // middle page begins.
                showCommentCtrlShow(position==2);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Spreads the tab views evenly by reaching into the TabLayout's private tab strip
    private void fixIndicator() {
        Class<?> tabLayout = cdn_tab.getClass();
        Field tabStrip = null;
        try {
            // If the TabLayout has no field with this name, the exception is logged and the method
            // returns without changing any tab.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (tabStrip == null) {
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout tabStripLayout = null;
        try {
            tabStripLayout = (LinearLayout) tabStrip.get(cdn_tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (tabStripLayout == null) {
            return;
        }
        for (int i = 0; i < tabStripLayout.getChildCount(); i++) {
            View tabView = tabStripLayout.getChildAt(i);
            tabView.setPadding(0,0,0,0);
            // A width of 0 with weight 1 gives every tab an equal share of the strip, inside 20dp
            // margins on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.setMarginStart(Utils.dip2px(this,20));
            params.setMarginEnd(Utils.dip2px(this,20));
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    /**
     * Registers the player callbacks and the sensor listener once, before any item can play.
     */
    private void initPlayView() {
        superVodPlayerView.setSourceChangeCallBack(new SourceChangeCallBack() {
            @Override
            public void callBack() {
                showSourceSelect();
            }
        });
        superVodPlayerView.setHideAndShowListener(new HideAndShowListener() {
            @Override
            public void show() {
                cd_title.setVisibility(View.VISIBLE);
            }

            @Override
            public void hide() {
                cd_title.setVisibility(View.GONE);
            }
        });
        superVodPlayerView.setTitleChange(new SuperPlayerViewV2.TitleChange() {
            @Override
            public void change(String title) {
                if (title == null) {
                    title = "";
                }
                if (cd_title != null) {
                    cd_title.setText(title);
                }
            }
        });
        superVodPlayerView.setPlayerViewCallback(new SuperPlayerViewV2.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay(boolean is_auto) {
                if (is_auto) {
                    orientation_type = ORIENTATION_TYPE.AUTO_LAND;
                }else {
                    orientation_type = ORIENTATION_TYPE.CLICK_LAND;
                }
                ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                superVodPlayerView.setLayoutParams(params);
                cdn_body.setVisibility(View.GONE);
                payFrame.setVisibility(View.GONE);
                cdn_com_ctrl.setVisibility(View.GONE);
            }

            @Override
            public void onStopFullScreenPlay(boolean is_auto) {
                LogerUtil.e("退出全屏模式  "+is_prot_2_play);
                if (is_auto) {
                    orientation_type = ORIENTATION_TYPE.AUTO_PROT;
                }else {
                    orientation_type = ORIENTATION_TYPE.CLICK_PROT;
                }
                cdn_body.setVisibility(View.VISIBLE);
                if (price_show) {
                    payFrame.setVisibility(View.VISIBLE);
                }else {
                    payFrame.setVisibility(View.GONE);
                }
                showCommentCtrlShow(view_pager.getCurrentItem()==2);
                // Runs 100 ms later on the player view; the height follows is_prot_2_play, and
                // setFull_no_change gets the same flag.
                superVodPlayerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (is_prot_2_play) {
                            ViewGroup.LayoutParams params = superVodPlayerView.getLayoutParams();
                            params.height = Utils.dip2px(CourseNewActivity.this,max_play_height);
                            superVodPlayerView.requestLayout();
                            superVodPlayerView.setFull_no_change(true);
                        }else {
                            ViewGroup.LayoutParams params = superVodPlayerView.getLayoutParams();
                            params.height = Utils.dip2px(CourseNewActivity.this,min_play_height);
                            superVodPlayerView.requestLayout();
                            superVodPlayerView.setFull_no_change(false);
                        }
                    }
                },100);
            }

            @Override
            public void onClickFloatCloseBtn() {

            }

            @Override
            public void onClickSmallReturnBtn() {

            }

            @Override
            public void onStartFloatWindowPlay() {

            }
        });
        // Does nothing while a portrait item plays or while system auto-rotate is off.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (is_prot_2_play) {
                    return ;
                }
                if (!isAutoRotateOn()) {
                    return;
                }

                // 0 to 30 or 330 and up counts as portrait, 230 to 310 as landscape. Other angles,
                // and -1 when the device lies flat, cause no change. Example: 270 reaches
                // changeView2Landscape unless the state is CLICK_PROT.
                if (((rotation >= 0) && (rotation <= 30)) || (rotation >= 330)) {
                    LogerUtil.e("竖屏  orientation_type:"+orientation_type+"");
                    // A clicked landscape is kept while the device is still upright; a clicked
                    // portrait that the device now matches hands control back to the sensor.
                    if (orientation_type == ORIENTATION_TYPE.CLICK_LAND) {
                        return;
                    }
                    if (orientation_type == ORIENTATION_TYPE.CLICK_PROT) {
                        orientation_type = ORIENTATION_TYPE.AUTO_PROT;
                    }
                    chang2Portarit();
                } else if (((rotation >= 230) && (rotation <= 310))) {
                    LogerUtil.e("横屏  orientation_type:"+orientation_type+"");
                    if (orientation_type == ORIENTATION_TYPE.CLICK_PROT) {
                        return;
                    }
                    if (orientation_type == ORIENTATION_TYPE.CLICK_LAND) {
                        orientation_type = ORIENTATION_TYPE.AUTO_LAND;
                    }
                    changeView2Landscape();
                }
            }
        };

        // The listener is enabled only when the sensor can report orientation, and onDestroy
        // disables it.
        if (mOrientationListener.canDetectOrientation()) {
            LogerUtil.e("Can detect orientation");
            mOrientationListener.enable();

        } else {
            LogerUtil.e("Cannot detect orientation");
            mOrientationListener.disable();
        }
    }

    /**
     * Lock message taken from the detail data; it stays empty until the detail response arrives.
     */
    private String trip = "";
    private String course_item_id = null;
    /**
     * Entry point for every playback: the unlocked top area, the source dialog and any other
     * caller that passes a group and an item.
     */
    public void playByItem(Coursebean.DataBean.ListBean list_bean,Coursebean.DataBean.ListBean.ItemBean item,boolean load_in_land) {
        // On a locked course, only items whose free value is not 0 play; others show trip and
        // leave the player untouched.
        if (!goumai&&0 == item.getFree()) {
            ToastUtils.showToast(this,trip);
            return;
        }
        course_item_id = String.valueOf(item.getItem_id());
        // Tells the comment page the item id first, so its comments follow the item that is about
        // to play.
        changCommentByItemId(String.valueOf(item.getItem_id()),true);
        cdn_banner.setVisibility(View.GONE);
        cdn_top_img.setVisibility(View.GONE);
        // The player is reset before the new model is applied, so nothing from the previous item
        // carries over.
        superVodPlayerView.resetPlayer();
        if (list_bean != null) {
            play_group = list_bean;
        }
        cdn_top_body.setVisibility(View.GONE);

        // load_in_land is true when called from the fullscreen source dialog; the player is then
        // rotated to suit the item instead of being resized.
        if (load_in_land) {
            if (item.getIs_horizontal() == 0) {
                is_prot_2_play = true;
                superVodPlayerView.setFull_no_change(true);
                LogerUtil.e("需竖屏播放 "+superVodPlayerView.isIs_land());
                if (superVodPlayerView.isIs_land()) {
                    superVodPlayerView.change_2_portrait_paly();
                }
            }else {
                is_prot_2_play = false;
                superVodPlayerView.setFull_no_change(false);
                LogerUtil.e("需横屏播放 "+superVodPlayerView.isIs_land());
                if (!superVodPlayerView.isIs_land()) {
                    superVodPlayerView.change_2_landscape_paly();
                }
            }
        }else {
            // In the embedded case, an is_horizontal of 0 gets the taller height and sets
            // is_prot_2_play; any other value gets the shorter height.
            if (item.getIs_horizontal() == 0) {
                superVodPlayerView.getLayoutParams().height = Utils.dip2px(CourseNewActivity.this,max_play_height);
                superVodPlayerView.requestLayout();
                superVodPlayerView.setFull_no_change(true);
                is_prot_2_play = true;
            }else {
                superVodPlayerView.getLayoutParams().height = Utils.dip2px(CourseNewActivity.this,min_play_height);
                superVodPlayerView.requestLayout();
                superVodPlayerView.setFull_no_change(false);
                is_prot_2_play = false;
            }
        }

        SuperPlayerModel model = createMode(item);
        superVodPlayerView.playWithModel(model);
    }

    /**
     * Finds the comment page and hands it result. When the manager holds fewer than three
     * fragments, it returns without doing anything; when it holds none, it falls back to the pager
     * tag lookup.
     */
    public void reloadComment(String result) {
        view_pager.getChildAt(2);
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> his = manager.getFragments();
        Fragment fragment = null;
        if (his == null || his.size() == 0) {
            if (view_pager != null) {
                fragment = manager.findFragmentByTag(makeFragmentName(view_pager.getId(),2));
            }
        }else {
            if (2 > his.size() - 1) {
                return ;
            }
            fragment = his.get(2);
        }
        if (fragment == null || !(fragment instanceof CourseCommentFragment)) {
            return;
        }
        CourseCommentFragment fragment1 = (CourseCommentFragment) fragment;
        fragment1.reLoadComment(result);
    }

    /**
     * Uses the same lookup as reloadComment and forwards the item id and is_first_get to the
     * comment page's getComment.
     */
    public void changCommentByItemId(String item_id,boolean is_first_get) {
        view_pager.getChildAt(2);
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> his = manager.getFragments();
        Fragment fragment = null;
        if (his == null || his.size() == 0) {
            if (view_pager != null) {
                fragment = manager.findFragmentByTag(makeFragmentName(view_pager.getId(),2));
            }
        }else {
            if (2 > his.size()-1) {
                return;
            }
            fragment = his.get(2);
        }
        if (fragment == null || !(fragment instanceof CourseCommentFragment)) {
            return;
        }
        CourseCommentFragment fragment1 = (CourseCommentFragment) fragment;
        fragment1.getComment(item_id,is_first_get);
    }

    // Same tag format FragmentPagerAdapter uses for the fragments it adds
    @Override
    public String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * Stores the item in playBean as a side effect. Three URLs are added in order: sd, hd, fhd.
     * Index 0 makes the sd URL the one played first.
     */
    private SuperPlayerModel createMode(Coursebean.DataBean.ListBean.ItemBean itemBean) {
        playBean = itemBean;
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = itemBean.getTitle();
        model.multiURLs = new ArrayList<>();
        model.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(itemBean.getSd_url(), "流畅"));
        model.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(itemBean.getHd_url(), "标清"));
        model.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(itemBean.getFhd_url(), "高清"));
        model.playDefaultIndex = 0;
        return model;
    }

    /**
     * While the cover or the banner is visible nothing is playing, since playByItem hides both, so
     * sensor rotation is skipped.
     */
    private void changeView2Landscape() {
        if (cdn_top_img.getVisibility() == View.VISIBLE||cdn_banner.getVisibility() == View.VISIBLE) {
            return;
        }
        superVodPlayerView.getCtroller().onSwitchPlayMode(2,true);
    }

    /**
     * Same guard as the landscape switch. It goes through the controller's back path, like the
     * back button does outside mode 1.
     */
    private void chang2Portarit() {
        if (cdn_top_img.getVisibility() == View.VISIBLE||cdn_banner.getVisibility() == View.VISIBLE) {
            return;
        }
        superVodPlayerView.getCtroller().onBackPressed(2,true);
    }

    private SourceChangeDialig sourceDialig;
    /**
     * Closes any previous dialog, then needs both a group and a played item. A selection dismisses
     * the dialog and replays with a null group, so play_group is kept, and with the landscape flag
     * set.
     */
    private void showSourceSelect(){
        if (sourceDialig != null) {
            sourceDialig.dismiss();
        }
        if (play_group == null) {
            return;
        }
        if (playBean == null) {
            return;
        }
        sourceDialig = new SourceChangeDialig(this
                , play_group.getItem()
                ,playBean.getIs_horizontal() == 0
                ,corver_url
                ,new MySourceChange() {
                    @Override
                    public void callBack(int position, Coursebean.DataBean.ListBean.ItemBean item) {
                        sourceDialig.dismiss();
                        playByItem(null,item,true);
                    }
                });
        sourceDialig.show();
    }


    private PlaySettingDialig playsetDialig;
    /**
     * Passes the fhd URL of the current item for download, or an empty string before any playback.
     * "speed" opens the speed dialog and "sc" toggles collection; the dialog is only shown while
     * the activity context still exists.
     */
    private void showMoreDialog(boolean share_show) {
        if (playsetDialig != null) {
            playsetDialig.dismiss();
        }
        String play_url = "";
        if (playBean != null) {
            play_url = playBean.getFhd_url();
        }
        playsetDialig = new PlaySettingDialig(this
                , play_url
                , isCollect
                , share_show
                , new VideoSetClick() {
            @Override
            public void onSelect(String action, float data) {
                playsetDialig.dismiss();
                if ("speed".equals(action)) {
                    showSpeedDialog();
                }else if ("sc".equals(action)) {
                    collection();
                }else if ("tp".equals(action)) {
                }
            }
        }
        , onDownloadListener
        , onShareCallBack);
        if (ActivityUtil.isContextExist(this)){
            playsetDialig.show();
        }
    }

    private SpeedChangeDialog speedchaDialog;
    private float lastSpeed = 1.0f;
    /**
     * lastSpeed starts at 1.0 and is updated on each pick, so the dialog reopens at the speed last
     * applied to the player.
     */
    private void showSpeedDialog() {
        if (speedchaDialog != null) {
            speedchaDialog.dismiss();
        }
        speedchaDialog = new SpeedChangeDialog(this, lastSpeed, new VideoSetClick() {
            @Override
            public void onSelect(String action, float speed) {
                if ("speed".equals(action)) {
                    lastSpeed = speed;
                    superVodPlayerView.setSpeed(speed);
                    speedchaDialog.dismiss();
                }
            }
        });
        speedchaDialog.show();
    }

    /**
     * Success and failure toasts are posted to the UI thread before they are shown; progress and
     * start events are ignored.
     */
    private final DownloadUtil.OnDownloadListener onDownloadListener = new DownloadUtil.OnDownloadListener() {
        @Override
        public void onDownloadSuccess(File file) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(CourseNewActivity.this,"下载成功");
                }
            });
        }

        @Override
        public void onDownloading(long progress, long max) {

        }

        @Override
        public void onDownloadFailed(Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(CourseNewActivity.this,"下载失败");
                }
            });
        }

        @Override
        public void onDownloadStart() {

        }
    };





    @Override
    public void onBackPressed() {
        if (superVodPlayerView.getPlayMode() == 1) {
            super.onBackPressed();
        }else {
            superVodPlayerView.getCtroller().onBackPressed(2,false);
        }
    }

    /**
     * Reads the system auto-rotate setting; it is on only when the value is 1, and a missing value
     * counts as 0.
     */
    private boolean isAutoRotateOn() {
        return Settings.System.getInt(this.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareReceiver != null) {
            unregisterReceiver(shareReceiver);
        }
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        if (sourceDialig != null) {
            sourceDialig.dismiss();
        }
        if (playsetDialig != null) {
            playsetDialig.dismiss();
        }
        if (speedchaDialog != null) {
            speedchaDialog.dismiss();
        }



        superVodPlayerView.resetPlayer();
    }


    /**
     * Fixed three pages: intro HTML, the chapter list, and comments. Tabs take their text from
     * title.
     */
    public class ViewpagerAdapter extends FragmentPagerAdapter {
        String html_str;
        List<Coursebean.DataBean.ListBean> list;
        String[] title = {"课程介绍","课程目录","留言精选"};
        /**
         * Receives goumai, so the chapter list knows whether every item is playable.
         */
        boolean free;
        boolean isTeacher;
        public ViewpagerAdapter(FragmentManager fm,String html_str,List<Coursebean.DataBean.ListBean> list,boolean free,
                                boolean isTeacher) {
            super(fm);
            this.html_str = html_str;
            this.list = list;
            this.free = free;
            this.isTeacher = isTeacher;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return CourseDisFragment.getInstance(html_str);
            }else if (1 == position){
                return CoursePlayFragment.getInstance(list,free);
            }else if (2 == position){
                // Teachers get "0". A student gets the first student's id. With no student, the
                // comment page receives null.
                String studentId = null;
                if (isTeacher) {
                    studentId = "0";
                }else {
                    if (student != null) {
                        studentId = student.getId();
                    }
                }
                return CourseCommentFragment.getInstance(course_id,studentId);
            }
            return CourseFragment.getInstance(position);
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Every branch ends in getCourseDetail, so a missing, unparsable or non-200 student list only
     * leaves student unset.
     */
    private void setStudet2Save(String response) {
        if (StringCheck.isEmptyString(response)) {
            getCourseDetail();
            return;
        }
        StudentResult result = GsonParse.parseJson(response,StudentResult.class);
        if (result == null || 200 != result.getCode()) {
            getCourseDetail();
            return;
        }
        student_list = result.getData();
        if (student_list != null && student_list.size() > 0) {
            student = student_list.get(0);
        }
        getCourseDetail();
    }

    private void getCourseDetail() {
        // Uses its own DetialHttpCallBack, so the detail reply is routed there and not through
        // httpView.
        new PresenterImpl(new DetialHttpCallBack(),this)
                .course_detail(course_id);
    }


    /**
     * Any success or error hides the loading overlay; then the flag routes the data. Empty success
     * data is dropped before routing.
     */
    private final HttpView httpView = new HttpView() {
        @Override
        public void success(String data, String flag) {
            if (cdn_loading != null) {
                cdn_loading.setVisibility(View.GONE);
            }
            if (StringCheck.isEmptyString(data)) {
                return;
            }
            if ("course_collection".equals(flag)) {
                collect_net_back(data);
            }else if (Constants.FROM.COURSE_STUDENT.equals(flag)) {
                setStudet2Save(data);
            }else if ("wx".equals(flag)) {
                // The "wx" reply supplies the openid for the web-page share; the local share count
                // is raised right after the share call.
                GetWXBean wxBean = JSON.parseObject(data,GetWXBean.class);
                String openid = wxBean.getOpenid();
                new ShareUtil(CourseNewActivity.this)
                        .shareWebPage(openid,"https://app.example/app/download?open=1"
                                ,"邀请你加入青禾","给你绽放梦想的舞台");
                shareCountAdd();
            }
        }

        @Override
        public void error(String flag, String data) {
            if (cdn_loading != null) {
                cdn_loading.setVisibility(View.GONE);
            }
            // An error carries the request tag first and the message second.
            if (Constants.FROM.COURSE_STUDENT.equals(flag)) {
                getCourseDetail();
            }
        }

        @Override
        public void end(String from) {

        }
    };

    /**
     * Only a "course_detail" reply that parses with code 200 reaches setinfo2view. Errors are
     * ignored, so the screen keeps its unfilled layout.
     */
    class DetialHttpCallBack implements HttpView {
        @Override
        public void success(String data, String flag) {
            if ("course_detail".equals(flag)) {
                Coursebean coursebean = GsonParse.parseJson(data, Coursebean.class);
                if (coursebean == null || 200 != coursebean.getCode()) {
                    return;
                }
                setinfo2view(coursebean.getData());
            }
        }

        @Override
        public void error(String flag, String data) {

        }

        @Override
        public void end(String from) {

        }
    }

    /**
     * Exchanges the code from the share broadcast at the WeChat OAuth token endpoint and passes
     * httpView as the callback, whose "wx" branch reads an openid from the reply.
     */
    private void getAccessToken(String code) {
        String path = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code"
                , Constants.WX.APP_ID, Constants.WX.AppSecret, code);
        NetworkUtil.sendWxAPI(httpView,path);
    }

    /**
     * Types 0 and 1 are passed to setType before sendToWX; any other type sends nothing.
     */
    private final ShareUtil.OnShareCallBack onShareCallBack = new ShareUtil.OnShareCallBack() {
        @Override
        public void onShare(int type) {
            ShareUtil shareUtil = new ShareUtil(CourseNewActivity.this);
            if (type == 0) {
                shareUtil.setType(0);
                shareUtil.sendToWX();
            }else if (type == 1) {
                shareUtil.setType(1);
                shareUtil.sendToWX();
            }
        }
    };

    /**
     * Each broadcast's "code" extra, null if absent, goes straight to getAccessToken.
     */
    class ShareReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }
    }

    /**
     * An empty count hides the badge with INVISIBLE, which keeps its layout space so the tab row
     * does not shift.
     */
    public void setCommentNumber(String num) {
        if (cdn_tab_number == null) {
            return;
        }
        if (StringCheck.isEmptyString(num)) {
            cdn_tab_number.setVisibility(View.INVISIBLE);
        }else {
            cdn_tab_number.setVisibility(View.VISIBLE);
        }
        cdn_tab_number.setText(num);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (superVodPlayerView != null) {
            superVodPlayerView.onPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogerUtil.e("------onRestart-------");
    }


    /**
     * True only when the request code is COURSE_REQUEST and the result is RESULT_OK.
     */
    public static boolean check(int requestCode,int resultCode) {
        return (requestCode == COURSE_REQUEST && resultCode == RESULT_OK);
    }

}
