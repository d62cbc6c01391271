/*
 * Shows one student's works page for a subject: a profile header on top of a three-column grid of
 * works that loads in pages. On start it asks for the students of the subject, picks the one whose
 * id was passed in, and loads that student's header info and first page of works by home id. That
 * home id, stored in main_home_id, is then used by every later request: adding, editing, paging
 * and changing the background. The header background can be replaced by a camera or album image,
 * which goes through crop, compression and upload before its key is saved to the server, and a
 * successful save reloads the header. Touch and scroll listeners stretch the header when the user
 * pulls down at the top, fade in a title bar as the header scrolls away, and slide an add button
 * in and out.
 */
package towin.xzs.v2.my_works;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.CheckView2Add;
import towin.xzs.v2.Utils.CompressHelper;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ParseFilePath;
import towin.xzs.v2.Utils.PicSelectHelper;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.album.AlbumSelectActivity;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.StudentBean;
import towin.xzs.v2.dialog.SelectStuDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.StuChangeCallBack;
import towin.xzs.v2.listener.UploadCallBack;
import towin.xzs.v2.main.my.newview.CropImageActivity;
import towin.xzs.v2.my_works.bean.InfoBean;
import towin.xzs.v2.my_works.bean.InfoResult;
import towin.xzs.v2.my_works.bean.OpusBean;
import towin.xzs.v2.my_works.bean.OpusResult;
import towin.xzs.v2.my_works.bean.PassBean;
import towin.xzs.v2.my_works.bean.SubjectBean;
import towin.xzs.v2.my_works.dialog.ImagSelectDialog;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.oss.OSSUpload;

public class MyWorksMainActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.name_select)
    TextView name_select;
    @BindView(R.id.mwm_add)
    TextView mwm_add;
    @BindView(R.id.mwm_recycle)
    RecyclerView mwm_recycle;
    @BindView(R.id.mw_title_black)
    RelativeLayout mw_title_black;
    @BindView(R.id.mwm_title)
    RelativeLayout mwm_title;
    @BindView(R.id.mwm_add_view)
    View mwm_add_view;
    /**
     * Shared request object for the student list, header info and background edit. Its replies are
     * routed by their "from" tag in onCreate.
     */
    Presenter presenter;

    String student_id;
    String main_home_id;
    ViewHolder holder;
    SubjectBean subject;
    MyWorksMainAdapter adapter;
    GridLayoutManager manager;
    SelectStuDialog sstuDialog;
    /**
     * One-based page of works last requested. getOps resets it to 1 for a fresh list and adds one
     * for each load-more.
     */
    int page;

    RelativeLayout content_bg;
    ImageView imageView;
    /**
     * Resting top margins of the header background and content, recorded on the first pull-down. A
     * value of 0 means "not yet recorded".
     */
    int defult_img_mtop = 0;
    int defult_mtop;
    /**
     * Y of the last touch sample, used as the baseline for the pull-down distance. A value of 0 or
     * less means no baseline yet.
     */
    float lastY = 0;

    /**
     * Add-button animation now running, or null. While it is set, both setAddIn and setAddOut do
     * nothing, so only one slide can run at a time.
     */
    Animation animation;


    /**
     * Starts the page for a result with REQUEST_CODE. The caller gets back the name and student_id
     * of any student picked in the switch dialog.
     */
    public static void start(Activity activity, SubjectBean bean, String student_id) {
        Intent intent = new Intent(activity, MyWorksMainActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("student_id", student_id);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static final int REQUEST_CODE = 401;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_works_main);
        ButterKnife.bind(this);
        // The subject is required: without it no request can be made, so the page closes at once.
        if (null == getIntent().getSerializableExtra("bean")) {
            finish();
            return;
        }
        subject = (SubjectBean) getIntent().getSerializableExtra("bean");
        student_id = getIntent().getStringExtra("student_id");
        // The subject name is the default share text. setInfo2Header replaces it when the student
        // has a non-empty introduction.
        shareContent = subject.getName();

        initView();

        // Routes replies by tag. An edit reply (background change) carries no data to show, so the
        // header is fetched again to show the new image.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String data, String from) {
                if (Constants.FROM.HOME_INFO.equals(from)) {
                    setInfo2View(data);
                } else if (Constants.FROM.HOME_STUDENT.equals(from)) {
                    setStudentInfo(data);
                } else if (Constants.FROM.HOME_EDIT.equals(from)) {
                    getTopInfo(main_home_id);
                }
            }

            @Override
            public void error(String from, String data) {

            }

            @Override
            public void end(String from) {

            }
        }, this);

        // Starts the chain student list → setStudentText → header info plus first page of works.
        getMyStudent();


    }

    /**
     * Turns every failure into an empty page: empty text, unparsable JSON, a code other than 200
     * or a null list. An empty page then ends paging in the overload below.
     */
    private void setOpus2List(String data, boolean more) {
        if (StringCheck.isEmptyString(data)) {
            setOpus2List(new ArrayList<OpusBean>(), more);
            return;
        }
        OpusResult _OpusResult = GsonParse.parseJson(data, OpusResult.class);
        if (null == _OpusResult) {
            setOpus2List(new ArrayList<OpusBean>(), more);
            return;
        }
        if (200 != _OpusResult.getCode()) {
            setOpus2List(new ArrayList<OpusBean>(), more);
            return;
        }
        List<OpusBean> list = _OpusResult.getData();
        if (null == list) {
            setOpus2List(new ArrayList<OpusBean>(), more);
            return;
        }
        setOpus2List(list, more);
    }

    /**
     * With more, the page is appended and the load-more footer is released; otherwise the list is
     * replaced. An empty page, even a first one, marks the end and turns off paging. For example,
     * page 3 returning 0 items appends nothing, then shows the end footer.
     */
    private void setOpus2List(List<OpusBean> list, boolean more) {
        if (null == list) {
            list = new ArrayList<>();
        }
        if (more) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(list);
        }
        if (0 == list.size()) {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * Ignores any failed or non-200 reply, so the name selector and the content stay as they were.
     */
    private void setStudentInfo(String data) {
        if (StringCheck.isEmptyString(data)) {
            return;
        }
        StudentBean _stuBean = GsonParse.parseJson(data, StudentBean.class);
        if (null == _stuBean) {
            return;
        }
        if (200 != _stuBean.getCode()) {
            return;
        }
        List<StudentBean.DataBean> list = _stuBean.getData();
        if (null == list) {
            return;
        }
        setStudentText(list);
    }

    private void setStudentText(List<StudentBean.DataBean> list) {
        // Only with two or more students does the name get a drop-down arrow and a click handler.
        // A single student shows no selector.
        if (list.size() > 1) {
            name_select.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_drop_down);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            name_select.setCompoundDrawables(null, null, drawable, null);
        } else {
            name_select.setVisibility(View.GONE);
            name_select.setCompoundDrawables(null, null, null, null);
        }
        // Loads the header and first page for each entry whose student_id matches the one passed
        // in. If nothing matches, no content request is sent.
        for (int i = 0; i < list.size(); i++) {
            if (student_id.equals(list.get(i).getStudent_id())) {
                name_select.setText(list.get(i).getName());
                getTopInfo(list.get(i).getHome_id());
                getOps(list.get(i).getHome_id(), false);
            }
        }
        if (list.size() > 1) {
            name_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStudentChange(list);
                }
            });
        }
    }

    /**
     * Replaces any open dialog so only one is shown.
     */
    private void showStudentChange(List<StudentBean.DataBean> list) {
        if (null != sstuDialog) {
            sstuDialog.dismiss();
        }
        sstuDialog = new SelectStuDialog(this, list, new StuChangeCallBack() {
            @Override
            public void change(int position, String name, String student_id, String home_id) {
                getTopInfo(home_id);
                getOps(home_id, false);
                name_select.setText(name);
                sstuDialog.cancel();
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("student_id", student_id);
                setResult(RESULT_OK, intent);
            }
        });
        sstuDialog.show();

    }

    /**
     * Non-200 or unparsable replies are dropped, and the current header stays as it is.
     */
    private void setInfo2View(String data) {
        if (StringCheck.isEmptyString(data)) {
            return;
        }
        InfoResult _InfoResult = GsonParse.parseJson(data, InfoResult.class);
        if (null == _InfoResult) {
            return;
        }
        if (200 != _InfoResult.getCode()) {
            return;
        }
        setInfo2Header(_InfoResult.getData());
    }

    String shareTitle;
    String shareContent;

    private void setInfo2Header(InfoBean bean) {
        if (null == bean) {
            return;
        }
        String author = bean.getName();
        // The title is built from the author name and is reused by the share, edit and image-list
        // screens.
        shareTitle = author + "分享的作品";
        if (!StringCheck.isEmptyString(bean.getIntroduce())) {
            shareContent = bean.getIntroduce();
        }
        holder.mwm_name.setText(bean.getName());
        if (1 == bean.getSex()) {
            holder.mwm_sex.setImageResource(R.mipmap.icon_sex_m);
        } else {
            holder.mwm_sex.setImageResource(R.mipmap.icon_sex_f);
        }
        holder.mwm_id.setText("ID:" + bean.getId());
        GlideUtil.displayImageRounded(this, bean.getAvatar(), holder.mwm_img, R.mipmap.icon_header_defult);
        // When show_school is not 1, only the text before the first "|" is shown. For example,
        // "A|B" shows "A", and an address without "|" is shown whole.
        if (1 == bean.getShow_school()) {
            holder.mwm_address.setText(bean.getAddress());
        } else {
            String school = bean.getAddress();
            if (-1 != school.indexOf("|")) {
                school = school.substring(0, school.indexOf("|"));
            }
            holder.mwm_address.setText(school);
        }
        holder.mwm_intro.setText(bean.getIntroduce());
        GlideUtil.displayImage(this, bean.getBg_image(), holder.mwm_bg);
        // The listeners below are set again on each header reload. Share and edit read shareTitle
        // and shareContent when clicked, so they get the latest values.
        holder.mwm_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSeletBgImg();
            }
        });
        holder.mwm_liulan.setText(bean.getView_count());
        holder.mwm_zuopin.setText(bean.getOpus_count());
        holder.mwm_dianzan.setText(bean.getPraise_count());
        List<String> tags = bean.getTags();
        // Clears the old tag icons first so a reload does not add them twice.
        holder.mwm_tags.removeAllViews();
        for (int i = 0; null != tags && i < tags.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_4my_works_main_tags, null);
            ImageView img = view.findViewById(R.id.imwmt_img);
            GlideUtil.displayImage(this, tags.get(i), img);
            // Each inflated view is detached from any parent before it is added, since addView
            // fails for a view that already has one.
            CheckView2Add.clean_view_parent(view);
            holder.mwm_tags.addView(view);
        }

        holder.mwm_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PassBean passBean = new PassBean(shareTitle, shareContent, 0, null);
                MyWorksQrActivity.start(MyWorksMainActivity.this, bean, passBean);
            }
        });

        holder.mwm_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassBean passBean = new PassBean(shareTitle, shareContent, 0, null);
                MyWorksMainEditActivity.start(MyWorksMainActivity.this, main_home_id, bean, passBean);
            }
        });
    }

    /**
     * Lets the user choose between camera and album for a new header background. Both paths end in
     * onActivityResult, then crop, compress, up2oss and home_edit.
     */
    private void showSeletBgImg() {
        if (null != imagDialog) {
            imagDialog.dismiss();
        }
        imagDialog = new ImagSelectDialog(this, new ImagSelectDialog.CallBack() {
            @Override
            public void photo() {
                // Before Android 6 permissions are granted at install, so the camera opens
                // directly. From Android 6 on, the runtime permissions are checked and requested
                // first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    startCapture();
                } else {
                    callCaptureRequest();
                }
            }

            @Override
            public void album() {
                AlbumSelectActivity.start(MyWorksMainActivity.this, 1, false);
            }
        });
        imagDialog.show();
    }

    boolean loading;

    /**
     * A fresh load resets to page 1. Load-more asks for the next page, and a failure takes that
     * page back in CallBack.error.
     */
    private void getOps(String id, boolean isLoadMore) {
        if (isLoadMore) {
            page += 1;
        } else {
            page = 1;
        }
        // Blocks further load-more requests until the HOME_OPUS reply, success or error, clears it.
        loading = true;
        // Each request gets its own CallBack holding its more flag, so a late reply is still
        // applied the right way: appended, or replacing the list.
        Presenter _Presenter = new PresenterImpl(new CallBack(isLoadMore), this);
        _Presenter.home_opus(id, String.valueOf(page));
    }

    /**
     * Handles replies for one works request. It only acts on HOME_OPUS replies, so it clears
     * loading exactly for these.
     */
    class CallBack implements HttpView {
        boolean more;

        public CallBack(boolean more) {
            this.more = more;
        }

        @Override
        public void success(String data, String from) {
            if (Constants.FROM.HOME_OPUS.equals(from)) {
                loading = false;
                setOpus2List(data, more);
            }
        }

        @Override
        public void error(String from, String data) {
            // A failed next page is taken back and shown as "tap to retry", which asks for it again.
            if (Constants.FROM.HOME_OPUS.equals(from)) {
                loading = false;
                if (more) {
                    page -= 1;
                    adapter.loadMoreFail();
                }
            }
        }

        @Override
        public void end(String from) {

        }
    }

    /**
     * Asks for the students of this subject. The reply goes to setStudentText.
     */
    private void getMyStudent() {
        if (null == subject) {
            return;
        }
        presenter.home_student(subject.getHome_subject_id());
    }

    /**
     * Stores the home id before the request, because add, edit, paging and the background upload
     * all read main_home_id later.
     */
    private void getTopInfo(String home_id) {
        this.main_home_id = home_id;
        presenter.home_info(home_id);
    }

    private void initView() {
        mwm_add_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyWorksUpActivity.start(MyWorksMainActivity.this, main_home_id);

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mw_title_black.setAlpha(0);
        mw_title_black.setVisibility(View.VISIBLE);
        // Three columns in the grid. The header added below sits above the works grid.
        manager = new GridLayoutManager(this, 3);
        mwm_recycle.setLayoutManager(manager);

        adapter = new MyWorksMainAdapter(this, new ArrayList<OpusBean>(), new MyWorksMainAdapter.CallBack() {
            @Override
            public void callBack(OpusBean bean, int position) {
                // Opens the image list at the tapped position, passing the adapter's whole loaded
                // list.
                PassBean passBean = new PassBean(shareTitle, shareContent, position, adapter.getData());
                MyWorksImageListAcitivity.start(MyWorksMainActivity.this, passBean);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips a load-more while a works request is in flight, so one page is not asked
                // for twice.
                if (loading) {
                    return;
                }
                getOps(main_home_id, true);
            }
        }, mwm_recycle);
        adapter.setLoadMoreView(new DefultLoadMoreView());
        mwm_recycle.setAdapter(adapter);
        // The header is inflated by hand and bound through ViewHolder. imageView and content_bg
        // are the two views the pull-down gesture stretches.
        View view = getLayoutInflater().inflate(R.layout.item_4my_works_main_header, null);
        imageView = view.findViewById(R.id.mwm_bg);
        content_bg = view.findViewById(R.id.mwm_content_bd);
        holder = new ViewHolder(view);
        adapter.addHeaderView(view);
        mwm_recycle.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                    }
                });

        // Pulling down at the top stretches the header background and content margins
        mwm_recycle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // Records the starting Y that MOVE events measure from.
                        lastY = event.getY();
                        LogerUtil.e("ACTION_DOWN:" + lastY);
                        break;

                    case MotionEvent.ACTION_UP:
                        lastY = event.getY();
                        LogerUtil.e("ACTION_UP:" + lastY);
                        // On release, the header background and content go back to their recorded
                        // resting margins. Margins not yet recorded are left alone.
                        if (null != imageView || null != content_bg) {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) content_bg.getLayoutParams();
                            if (0 != defult_img_mtop) {
                                layoutParams.topMargin = defult_img_mtop;
                                imageView.setLayoutParams(layoutParams);
                            }
                            if (0 != defult_mtop) {
                                layoutParams1.topMargin = defult_mtop;
                                content_bg.setLayoutParams(layoutParams1);
                            }
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The first MOVE without a baseline only records one.
                        if (0 >= lastY) {
                            lastY = event.getY();
                        } else {
                            LogerUtil.e("lastY:" + lastY);
                            LogerUtil.e("event.getY():" + event.getY());
                            // A positive ddy means the finger moved down since the baseline.
                            float ddy = event.getY() - lastY;
                            LogerUtil.e("滑动:" + ddy);
                            if (0 >= ddy) {
                                LogerUtil.e("滑动向上");
                            } else {
                                LogerUtil.e("滑动向下");
                                // The header counts as fully shown only when position 0 is first
                                // and its top is at 0. Only then does a downward drag stretch it
                                // instead of scrolling.
                                int top = mwm_recycle.getChildAt(0).getTop();
                                if (null == manager) {
                                    return false;
                                }

                                if (manager.findFirstVisibleItemPosition() == 0 && 0 == top) {

                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) content_bg.getLayoutParams();

                                    if (0 == defult_img_mtop) {
                                        defult_img_mtop = layoutParams.topMargin;
                                    }
                                    if (0 == defult_mtop) {
                                        defult_mtop = layoutParams1.topMargin;
                                    }
                                    // Both scale factors reduce to |ddy|. The background moves by
                                    // a fifth and the content by a third of the drag. For example,
                                    // with ddy 150 and resting margins 300 and 200, set_height is
                                    // 30 and set_height2 is 50.
                                    int set_height = (int) Math.abs(defult_img_mtop * ((ddy / defult_img_mtop)));
                                    set_height = set_height / 5;


                                    int set_height2 = (int) Math.abs(defult_mtop * ((ddy / defult_mtop)));
                                    set_height2 = set_height2 / 3;

                                    // The stretch is capped at 80% of the background's resting
                                    // margin and 55% of the content's. For example, with 300 and
                                    // 200 the caps are 240 and 110.
                                    int max = (int) Math.abs(defult_img_mtop * 0.80f);
                                    int max2 = (int) Math.abs(defult_mtop * 0.55f);
                                    if (set_height > max) {
                                        set_height = max;
                                    }
                                    if (set_height2 > max2) {
                                        set_height2 = max2;
                                    }

                                    layoutParams.topMargin = defult_img_mtop + set_height;

                                    imageView.setLayoutParams(layoutParams);
                                    layoutParams1.topMargin = defult_mtop + set_height2;
                                    content_bg.setLayoutParams(layoutParams1);
                                    // Consuming the event stops the list from scrolling while the
                                    // header stretches. lastY is not updated, so the next MOVE
                                    // measures from the start of the pull.
                                    return true;
                                }

                            }
                            // For upward drags and drags that cannot stretch, the baseline follows
                            // the finger.
                            lastY = event.getY();

                        }

                        break;
                }
                return false;

            }
        });


        mwm_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dd is the share of the header scrolled off the top, equal to -top/height. For
                // example, top -300 on a 600-high header gives 0.5: the dark back icon shows and
                // the title bar is half opaque.
                if (manager.findFirstVisibleItemPosition() == 0) {
                    View view = mwm_recycle.getChildAt(0);
                    int top = view.getTop();
                    float max = (float) view.getHeight();
                    float min = 1.0f * ((top + max) / max);
                    float dd = 1.0f - min;
                    if (dd >= 0.5) {
                        back.setImageResource(R.drawable.icon_back);
                    } else {
                        back.setImageResource(R.drawable.ic_back_white);
                    }
                    mw_title_black.setAlpha(dd);
                    // Near the top, scrolling back up shows the add button.
                    if (dy < 0) {
                        setAddIn();
                    }
                } else {
                    // Once past the header, scrolling down hides the add button and scrolling up
                    // shows it again.
                    if (dy > 0) {
                        setAddOut();
                    } else if (dy < 0) {
                        setAddIn();
                    }

                }

            }
        });

    }


    /**
     * Slides the add button in. The button is already clickable at the start, and it is set
     * visible only at the end, after the fill-after frame is cleared.
     */
    private void setAddIn() {
        if (View.VISIBLE == mwm_add.getVisibility()) {
            return;
        }
        if (null != animation) {
            return;
        }
        animation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in2);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setFillBefore(false);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mwm_add_view.setClickable(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mwm_add_view.setClickable(true);
                mwm_add.clearAnimation();
                mwm_add.setVisibility(View.VISIBLE);
                MyWorksMainActivity.this.animation = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mwm_add.startAnimation(animation);


    }

    /**
     * Slides the add button out. Its click area is turned off at the start so a button on its way
     * out cannot be tapped. At the end the frame is cleared and the button is made INVISIBLE.
     */
    private void setAddOut() {
        if (View.GONE == mwm_add.getVisibility()) {
            return;
        }
        if (null != animation) {
            return;
        }
        animation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out2);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setFillBefore(false);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mwm_add_view.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mwm_add.clearAnimation();
                mwm_add.setVisibility(View.INVISIBLE);
                MyWorksMainActivity.this.animation = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mwm_add.startAnimation(animation);
    }


    /**
     * Holds the header views that setInfo2Header fills. The fields are bound by the generated
     * binding class when this holder is built.
     */
    static class ViewHolder {


        @BindView(R.id.mwm_bg)
        ImageView mwm_bg;
        @BindView(R.id.mwm_img)
        ImageView mwm_img;
        @BindView(R.id.mwm_name)
        TextView mwm_name;
        @BindView(R.id.mwm_sex)
        ImageView mwm_sex;

        @BindView(R.id.mwm_tags)
        LinearLayout mwm_tags;

        @BindView(R.id.mwm_id)
        TextView mwm_id;
        @BindView(R.id.mwm_address)
        TextView mwm_address;
        @BindView(R.id.mwm_intro)
        TextView mwm_intro;

        @BindView(R.id.mwm_liulan)
        TextView mwm_liulan;
        @BindView(R.id.mwm_zuopin)
        TextView mwm_zuopin;
        @BindView(R.id.mwm_dianzan)
        TextView mwm_dianzan;

        @BindView(R.id.mwm_lab1)
        RelativeLayout mwm_lab1;
        @BindView(R.id.mwm_edit)
        TextView mwm_edit;
        @BindView(R.id.mwm_share)
        TextView mwm_share;

        @BindView(R.id.mwm_center)
        LinearLayout mwm_center;
        @BindView(R.id.mwm_line)
        View mwm_line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing so it does not outlive the activity's window.
        if (null != imagDialog) {
            if (imagDialog.isShowing()) {
                imagDialog.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album pick is checked first. The first chosen image goes to the crop screen, and its
        // result comes back through checkRsult below.
        if (AlbumSelectActivity.check_result_from(requestCode, resultCode, data)) {
            List<LocalMedia> list = AlbumSelectActivity.get_result_list(data);
            String p = list.get(0).getPath();
            CropImageActivity.start(this, p, false);
            return;
        } else if (MyWorksImageListAcitivity.REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
            getTopInfo(main_home_id);
            getOps(main_home_id, false);
            return;
        } else if (MyWorksUpActivity.REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
            getTopInfo(main_home_id);
            getOps(main_home_id, false);
            return;
        } else if (MyWorksMainEditActivity.REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
            getTopInfo(main_home_id);
            return;
        } else if (CropImageActivity.checkRsult(requestCode, resultCode, data)) {
            // The cropped image is compressed first. The compressed file is kept in tempFile so it
            // can be deleted once the upload succeeds.
            CompressHelper.compressImage500(this, CropImageActivity.getCropPath(data), new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    tempFile = file;
                    up2oss(file.getAbsolutePath());
                }

                @Override
                public void onError(Throwable e) {
                }
            });
            return;
        }

        // Any other successful result, apart from the picture library's own choose request, is
        // treated as a camera capture. It is resolved to a file path and sent to the crop screen.
        if (Activity.RESULT_OK == resultCode && PictureConfig.CHOOSE_REQUEST != requestCode) {
            Uri uri = null;
            try {
                uri = PicSelectHelper.onResult(this, requestCode, resultCode, data, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (null != uri) {
                String p = ParseFilePath.getPathFromUri(this, uri);
                CropImageActivity.start(MyWorksMainActivity.this, p, false);
            }
        }
    }

    private void cleanTempFile() {
        if (null != tempFile && tempFile.exists()) {
            tempFile.delete();
        }
    }

    /**
     * Uploads under a generated name in the home_opus folder. The uploader is built once, with its
     * callback, and reused for later uploads.
     */
    private void up2oss(final String path) {
        if (StringCheck.isEmptyString(path)) {
            return;
        }
        String fileName = "";
        if (null != MyApplication.getInstance()) {
            // Takes the generated file name from the application instance when one exists, and
            // from the static getter otherwise.
            fileName = "home_opus/" + MyApplication.getInstance().getUpFileName();
        } else {
            fileName = "home_opus/" + MyApplication.getFileName();
        }
        if (null == ossUpload) {
            ossUpload = new OSSUpload(new UploadCallBack() {
                @Override
                public void success(String name, String path) {
                    cleanTempFile();
                    // name is the key of the upload that finished, not of the first one
                    presenter.home_edit(main_home_id, "bg_image", ("/" + name));
                }

                @Override
                public void fail() {
                }
            });
        }

        ossUpload.uploadPic(fileName, path);
    }

    OSSUpload ossUpload;
    File tempFile;
    ImagSelectDialog imagDialog;

    private void startCapture() {
        // When the camera check fails, a toast asks the user to turn on the camera permission and
        // the camera is not opened.
        if (!callCameraPermissions()) {
            ToastUtils.showToast(this, "请开启 相机 权限！");
        } else {
            try {
                PicSelectHelper.startCapture(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gathers the permissions still missing and requests them together with code 103; the answer
     * arrives in onRequestPermissionsResult. Storage read and write are always asked for as a
     * pair. Both branches put at least one entry in the list, so it is never empty here.
     */
    private void callCaptureRequest() {

        boolean write_granted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean read_granted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean storage_granted = write_granted && read_granted;
        boolean camera_granted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!camera_granted || !storage_granted) {
            List<String> list = new ArrayList<>();
            if (!storage_granted) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (!camera_granted) {
                list.add(Manifest.permission.CAMERA);
            }
            String[] s = new String[list.size()];
            list.toArray(s);
            if (s.length != 0)
                ActivityCompat.requestPermissions(this, s, 103);
        } else {
            startCapture();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Opens the camera only when every requested permission was granted. If the request
            // was cancelled and the arrays are empty, the count 0 equals the length 0, so
            // startCapture runs and does its own camera check.
            case 103: {
                int i = 0;
                for (int a = 0; a < permissions.length; a++) {
                    if (PackageManager.PERMISSION_GRANTED == grantResults[a]) {
                        i++;
                    }

                }
                if (i == permissions.length) {
                    startCapture();
                } else {
                    ToastUtils.showToast(this, "没有权限！");
                    showPermissionDialog();
                }
            }
            break;

            default:
                break;
        }

    }
}
