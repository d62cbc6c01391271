/*
 * Screen for submitting or editing a student's contest entries, opened through start or start4edit
 * with a ConfigBean and a StudentBean. onCreate reads the extras, binds the views and calls
 * initView, which builds a MatchIntroEditAdapter of per-group EditBeans with header and footer
 * views, then styles the page from the config; in edit mode getUpdateInfo fetches the existing
 * entries and replaces the list. Tapping add in a group stores that group's position in
 * add_position and opens a camera, album, video or file picker chosen by the config type.
 * onActivityResult compresses or checks the picked media, adds it to that group and resets
 * add_position to -1. The submit button hands the adapter's entries to ComitHelper behind a
 * loading dialog and, on success, opens the state screen and returns a result carrying
 * stop_student_list.
 */
package towin.xzs.v2.match_intro;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.zibin.luban.OnCompressListener;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.CompressHelper;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.FileSelectorHelper;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ParseFilePath;
import towin.xzs.v2.Utils.PicSelectHelper;
import towin.xzs.v2.Utils.ScreenUtils;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.UpImageUtils;
import towin.xzs.v2.View.watch.view.ImageWatchActivity;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.view.LoadingDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.MyBitmaplistener;
import towin.xzs.v2.match_intro.adaper.MatchIntroEditAdapter;
import towin.xzs.v2.match_intro.bean.ConfigBean;
import towin.xzs.v2.match_intro.bean.EditBean;
import towin.xzs.v2.match_intro.bean.StudentBean;
import towin.xzs.v2.match_intro.bean.UpItemBean;
import towin.xzs.v2.match_intro.bean.UpdateInfoBean;
import towin.xzs.v2.match_intro.bean.UpdateInfoResult;
import towin.xzs.v2.match_intro.view.BackgroundRecyclerView;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * 修改 参赛作品
 */
public class MatchIntroUpdateEditActivity extends BaseActivity {

    @BindView(R.id.mt_back)
    ImageView mt_back;
    @BindView(R.id.mt_right)
    ImageView mt_right;
    @BindView(R.id.mt_title)
    TextView mt_title;

    @BindView(R.id.mt_top)
    LinearLayout mt_top;
    /**
     * Custom RecyclerView that can also draw a bitmap behind its rows through setBg_Bitmap, used
     * when the background image position is "none".
     */
    @BindView(R.id.mt_recyclerview)
    BackgroundRecyclerView mt_recyclerview;
    @BindView(R.id.mt_body)
    RelativeLayout mt_body;

    @BindView(R.id.mt_title_body)
    RelativeLayout mt_title_body;

    @BindView(R.id.mt_img4_top)
    ImageView mt_img4_top;
    @BindView(R.id.mt_img4_bottom)
    ImageView mt_img4_bottom;

    @BindView(R.id.mt_bottom)
    RelativeLayout mt_bottom;

    /**
     * Page and contest settings from the intent; onCreate stops before any view setup when this is
     * missing, so the other methods rely on it being set.
     */
    ConfigBean config_bean;
    /**
     * Student whose entries are shown; its id is sent by getUpdateInfo, and its name, school and
     * class fill the footer.
     */
    StudentBean student_bean;
    /**
     * True only when launched through start4edit; it switches the list source, the header text and
     * the submit label.
     */
    boolean update;
    /**
     * First header view; its height is the scroll distance over which titleStateCompute fades the
     * title bar in.
     */
    View header;
    boolean touch=false;

    Presenter presenter;



    /**
     * Opens the screen for a new submission with request code 2101, the same code onActivityResult
     * checks when passing an OK result back up.
     */
    public static void start(Activity activity,ConfigBean config, StudentBean current){
        Intent intent=new Intent(activity,MatchIntroUpdateEditActivity.class);
        intent.putExtra("config_bean",config);
        intent.putExtra("student_bean",current);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent,2101);
    }

    /**
     * Same as start, but sets update so the screen loads and edits the student's existing entries.
     */
    public static void start4edit(Activity activity,ConfigBean config, StudentBean current){
        Intent intent=new Intent(activity,MatchIntroUpdateEditActivity.class);
        intent.putExtra("config_bean",config);
        intent.putExtra("student_bean",current);
        intent.putExtra("update",true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent,2101);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_match_intro_student_layout);

        config_bean=(ConfigBean)getIntent().getSerializableExtra("config_bean");

        student_bean=(StudentBean)getIntent().getSerializableExtra("student_bean");

        update=getIntent().getBooleanExtra("update",false);

        // Binding must come before initView, which uses the bound views; the config check after it
        // leaves the layout unfilled when no config was passed.
        ButterKnife.bind(this);

        if(config_bean==null) return;

        initView();

        setBgImageAndColor(config_bean.getPage_bg_color(),
                config_bean.getPage_bg_image(),
                config_bean.getPage_bg_image_position(),
                config_bean.getPage_bg_image_width(),
                config_bean.getPage_bg_image_height());

        changeTitleColor(config_bean.getPage_close_btn_color());

        // In edit mode the adapter starts empty and is filled once this request answers.
        if(update){
            getUpdateInfo();
        }

    }

    //修改作品
    private void getUpdateInfo() {
        // The presenter is built once and reused. An empty body, unparsable JSON, a non-200 code
        // and a network error all end in set2List4Update with a null list, which shows a toast and
        // closes the screen.
        if(presenter==null) presenter=new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {

                if(StringCheck.isEmptyString(result)) {
                    set2List4Update(null,null);
                    return;
                }

                // Only answers from the audition-show request are handled; answers from other
                // sources are ignored.
                if(from.equals(Constants.FROM.APP_AUDITION_SHOW)){
                    UpdateInfoResult info_result=GsonParse.parseJson(result,UpdateInfoResult.class);
                    if(info_result!=null) {
                        if(info_result.getCode()==200) set2List4Update(info_result.getData(),info_result.getMsg());
                        else set2List4Update(null,info_result.getMsg());
                    }else {
                        set2List4Update(null,null);
                    }
                }
            }

            @Override
            public void error(String from, String msg) {
                set2List4Update(null,null);
            }

            @Override
            public void end(String from) {

            }
        },this);
        // Asks for this student's existing entries in this contest; the answer comes back through
        // the HttpView above.
        presenter.app_audition_show(student_bean.getStudent_id(),config_bean.getId());
    }

    //修改作品
    private void set2List4Update(List<UpdateInfoBean> list, String msg) {

        // A null list means loading failed: the server message is shown if there is one, otherwise
        // a default text, and the screen finishes 500 ms later.
        if(list==null){

            if(!StringCheck.isEmptyString(msg)) ToastUtils.showToast(this,msg);
            else ToastUtils.showToast(this,"无参赛作品，请重试");

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MatchIntroUpdateEditActivity.this.finish();
                }
            },500);

            return;

        }
        // Each server entry becomes one EditBean titled by its group, with its remarks as the edit
        // text and its uploaded files as grid items.
        List<EditBean> edit_list=new ArrayList<>();

        // Both string resources are formatted with the group title; a match_sub_id of "0" picks
        // the second one.
        String content= getString(R.string.app_eidt_content);
        if("0".equals(config_bean.getMatch_sub_id())) content= getString(R.string.app_eidt_content2);

        for (int i = 0; i <list.size() ; i++) {
            EditBean bean=new EditBean();
            bean.setType(list.get(i).getTitle());
            bean.setTitle(list.get(i).getTitle());
            bean.setContent(String.format(content,list.get(i).getTitle()));
            bean.setEdit_info(list.get(i).getRemarks());

            List<UpItemBean> up_list=new ArrayList<>();


            List<String> net_path_list = list.get(i).getImage_path();
            List<String> net_url_list = list.get(i).getImage_url();

            // URLs and paths are paired by index, so image_path must hold at least as many entries
            // as image_url. UpItemBean.checkType is given the URL of each item.
            if(net_url_list!=null && net_url_list.size()>0){
                for (int j = 0; j <net_url_list.size() ; j++) {
                    UpItemBean upItemBean = UpItemBean.checkType(new UpItemBean(), net_url_list.get(j));
                    upItemBean.setNet_url(net_url_list.get(j));
                    upItemBean.setNet_path(net_path_list.get(j));
                    up_list.add(upItemBean);
                }
            }

            bean.setList(up_list);

            // Groups that already have files are marked open; empty groups keep the bean's
            // default.
            if(up_list.size()!=0) bean.setOpen(true);

            edit_list.add(bean);
        }

        // An empty server list is handled like a failure: a toast, then finish after 500 ms.
        if(edit_list.size()!=0) adapter.setNewData(edit_list);
        else {
            ToastUtils.showToast(this,"没有可修改的作品");

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MatchIntroUpdateEditActivity.this.finish();
                }
            },500);

        }

    }


    /**
     * Builds one EditBean per entry of the comma-separated groups setting, so "A,B" gives beans A
     * and B and "A" gives only A. The list from Arrays.asList is fixed-size, but it is only read
     * here.
     */
    private List<EditBean> getEidtList(){
        List<EditBean> list=new ArrayList<>();

        List<String> groups = new ArrayList<>();

        if(config_bean.getGroups().contains(",")){
            groups = Arrays.asList(config_bean.getGroups().split(","));
        }else {
            groups.add(config_bean.getGroups());
        }

        String content= getString(R.string.app_eidt_content);
        if("0".equals(config_bean.getMatch_sub_id())) content= getString(R.string.app_eidt_content2);

        for (int i = 0; i <groups.size() ; i++) {
            EditBean bean=new EditBean();
            bean.setType(groups.get(i));
            bean.setTitle(groups.get(i));
            bean.setContent(String.format(content,groups.get(i)));
            list.add(bean);
        }

        return list;
    }

    /**
     * Wires the title buttons and builds the adapter. It then adds, in this order, the header
     * image view, the header text, the student info footer and the submit footer; the scroll
     * listener at the end drives the title-bar fade.
     */
    private void initView() {

        mt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchIntroUpdateEditActivity.this.finish();
            }
        });

        // The close icon returns RESULT_OK without data, unlike close2StudentList, which adds the
        // stop_student_list flag.
        mt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        LinearLayoutManager manager=new LinearLayoutManager(this);
        mt_recyclerview.setLayoutManager(manager);
        mt_recyclerview.setItemViewCacheSize(5);
        mt_recyclerview.setDrawingCacheEnabled(true);
        mt_recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        List<EditBean> list=new ArrayList<>();
        // Edit mode starts with an empty list that getUpdateInfo fills later.
        if(!update) list=getEidtList();


        adapter=new MatchIntroEditAdapter(this, config_bean,list,mt_recyclerview, new MatchIntroEditAdapter.CallBack() {
            @Override
            public void click() {

            }

            @Override
            public void view_item(List<Item> imgList, UpItemBean bean, int position, View view) {

                show_item_view(imgList,bean,position,view);

            }

            // The adapter reports which group's add button was pressed. That index is kept until
            // the picked media is added back into the same group.
            @Override
            public void add2up(int position) {
                add_position=position;
                add2grid();
            }

            // Lets the adapter scroll a row to a pixel offset from the top; it returns quietly if
            // the list or its layout manager is gone.
            @Override
            public void scrollTo(int position, int offset) {

                if(MatchIntroUpdateEditActivity.this.mt_recyclerview==null) return;

                RecyclerView.LayoutManager layoutManager = MatchIntroUpdateEditActivity.this.mt_recyclerview.getLayoutManager();
                if(layoutManager==null) return;

                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
            }
        });

        mt_recyclerview.setAdapter(adapter);

        header = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_header_layout, null);
        adapter.addHeaderView(header);

        View head_txt = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_header_text_layout, null);

        TextView mih_txt = head_txt.findViewById(R.id.mih_txt);

        // With more than one group the header invites choosing several, a single group gets a
        // shorter label, and edit mode gets its own label.
        if(!update){
            if(list.size()>1) mih_txt.setText("选择要参加的组别提交参选作品（可多选）");
            else mih_txt.setText("提交参选作品");
        }else {
            mih_txt.setText("修改参选作品");
        }

        // Color.parseColor throws on an empty or malformed string, so the config must hold a valid
        // color here.
        mih_txt.setTextColor(Color.parseColor(config_bean.getPage_close_btn_color()));

        adapter.addHeaderView(head_txt);

        View footer = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_update_layout, null);
        // The footer shows the student's name and school; its binding is kept in holder, which
        // comit2net receives.
        holder=new ViewHolder(footer);
        initHolderClick(holder);



        adapter.addFooterView(footer);

        View comit = LayoutInflater.from(this).inflate(R.layout.activity_match_intro_comit2_layout, null);
        RelativeLayout mtc_body = comit.findViewById(R.id.mtc_body);

        TextView mtc_comit=comit.findViewById(R.id.mtc_comit);

        TextView mtc_comit_lab=comit.findViewById(R.id.mtc_comit_lab);

        mtc_comit_lab.setTextColor(Color.parseColor(config_bean.getPage_close_btn_color()));

        mtc_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comit2net(holder);
            }
        });

        mtc_comit_lab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close2StudentList();
            }
        });

        // A home button radius of 0 selects the pill-shaped button (corner radius 100); any other
        // value gives a corner radius of 5.
        changeComit(mtc_comit,
                mtc_body,
                update?"确认修改":"确认提交",
                config_bean.getSubmit_bg_color(),
                config_bean.getSubmit_font_color(),
                config_bean.getHome_btn_fontsize(),
                config_bean.getHome_btn_width(),
                config_bean.getHome_btn_radius()==0);

        adapter.addFooterView(comit);

        // Every scroll recomputes the title bar; dragging by hand also sets touch.
        mt_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { //用手拖动
                    touch = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LogerUtil.e("@@@@ onScrolled---");

                titleStateCompute();
            }
        });


    }

    /**
     * Fades the title bar and title text in as the header scrolls away. While the header is the
     * first visible row, alpha = 255 - (height + top) / height * 255, clamped to 0..255. With a
     * 200 px header, top 0 gives 0 (transparent), top -50 gives 255 - 191.25 = 63.75, cast to 63,
     * and top -200 gives 255. Once the header is off screen, the bar is fully opaque.
     */
    private void titleStateCompute() {

        LinearLayoutManager layoutManager = (LinearLayoutManager) mt_recyclerview.getLayoutManager();

        int first=layoutManager.findFirstVisibleItemPosition();

        if(first==0){

            // Child 0 is the first visible row, which is the header when first is 0.
            View itemView = mt_recyclerview.getChildAt( 0 );

            float visibleY=itemView.getTop();

            float alpha;

            alpha = header.getHeight();

            alpha = (alpha + visibleY)/header.getHeight() *255;

            alpha=255-alpha;

            if(alpha>255) alpha=255;

            if(alpha<0) alpha=0;

            // A new rectangle in the page's home color is built on every scroll and given the
            // computed alpha.
            Drawable drawable=getDrawable(MatchIntroActivity.getHomeBgColor(this, config_bean),0).mutate();

            drawable.setAlpha((int) alpha);

            mt_title_body.setBackground(drawable);

            // withAlpha keeps the title's color and replaces only its alpha.
            int colorWithAlpha = mt_title.getTextColors().withAlpha((int) alpha).getDefaultColor();
            mt_title.setTextColor(colorWithAlpha);

        }else {
            Drawable drawable=getDrawable(MatchIntroActivity.getHomeBgColor(this, config_bean),0).mutate();

            mt_title_body.setBackground(drawable);

            int colorWithAlpha = mt_title.getTextColors().withAlpha(255).getDefaultColor();
            mt_title.setTextColor(colorWithAlpha);
        }
    }


    /**
     * Sends the entries the adapter reports for upload; with none, it only shows a toast. The
     * loading dialog stays up until one of the four callbacks closes it.
     */
    private void comit2net(ViewHolder holder) {

        List<EditBean> up_list = adapter.getUpInfoList();

        if(up_list==null || up_list.size()==0){

            ToastUtils.showToast(this,"请至少添加一个参赛作品");

            return;
        }

        if(comitHelper==null) comitHelper=new ComitHelper();

        showLoading();

        // On success the state screen opens, and this one finishes with the stop_student_list flag
        // for its caller.
        comitHelper.callComit(MatchIntroUpdateEditActivity.this, config_bean, student_bean, up_list,
                new ComitHelper.CallBack() {
            @Override
            public void scuess() {
                dismissLoading();
                MatchIntroStateActivity.startNew(MatchIntroUpdateEditActivity.this,config_bean,student_bean);
                close2StudentList();
            }

            @Override
            public void comit_end() {
                dismissLoading();
            }

            @Override
            public void comit_error(int code) {
                dismissLoading();
            }

            @Override
            public void error() {
                dismissLoading();
                // Only the error callback shows a toast; comit_end and comit_error just close the
                // dialog.
                ToastUtils.showToast(MatchIntroUpdateEditActivity.this,"上传图片失败，请重试");
            }
        });


    }

    private void close2StudentList() {
        Intent intent=new Intent();
        intent.putExtra("stop_student_list",true);
        setResult(Activity.RESULT_OK,intent);
        finish();

    }

    private void comitInfo2Net(String name, String school) {
    }

    MatchIntroEditAdapter adapter;


    Dialog imagDialog;

    public static final int CAMERA_REQUEST = 103;
    public static final int AUDIO_REQUEST = 104;

    /**
     * Offers camera or album. Below Android M, where runtime permissions do not exist, the camera
     * starts directly; newer versions go through callCaptureRequest.
     */
    private void showImgSelect() {

        String[] item={"拍照","相册"};

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == 0){

                    if(Build.VERSION.SDK_INT< Build.VERSION_CODES.M) startCapture();
                    else callCaptureRequest();

                }else {
                    start2Album();
                }
            }
        });

        imagDialog = builder.show();

    }

    /**
     * Index of the group waiting for media, or -1 when none is waiting. It is set by the adapter's
     * add2up callback and reset to -1 after each add to the grid.
     */
    int add_position=-1;

    /**
     * Chooses the picker from the config type: "0" for images (camera or album), "1" for a single
     * video, "2" for a file limited to the allowed extensions. Any other type does nothing.
     */
    private void add2grid() {

        if("0".equals(config_bean.getType())){
            showImgSelect();
        }else if("1".equals(config_bean.getType())){
            start2AlbumVideo();
        }else if("2".equals(config_bean.getType())){

            if(filehelper==null) filehelper=new FileSelectorHelper();

            filehelper.callSelectFile(MatchIntroUpdateEditActivity.this,config_bean.getAllow_exte());

        }

    }

    FileSelectorHelper filehelper;


    LoadingDialog loadingDialog;

    ComitHelper comitHelper;

    ViewHolder holder;
    /**
     * Holds the student info footer views; ButterKnife fills them through the generated
     * ViewHolder_ViewBinding.
     */
    static class ViewHolder{
        @BindView(R.id.miu_name_edit)
        TextView miu_name_edit;
        @BindView(R.id.miu_school_edit)
        TextView miu_school_edit;

        @BindView(R.id.misi_body)
        LinearLayout misi_body;
        @BindView(R.id.mtc_body)
        RelativeLayout mtc_body;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills the footer with the student's name, and with school and class joined by a space.
     */
    private void initHolderClick(ViewHolder holder) {

        holder.miu_name_edit.setText(student_bean.getName());

        holder.miu_school_edit.setText(student_bean.getSchool_text()+" "+student_bean.getClass_text());

    }


    /**
     * Only image and video items open in the viewer; file items are ignored.
     */
    private void show_item_view(List<Item> imgList, UpItemBean bean, int position, View view) {

        if(!bean.isIs_img() && !bean.isIs_video()) return;

        ImageWatchActivity.start(this,position,imgList,view);

    }


    /**
     * On each touch-down, a tap outside the focused input hides the keyboard. The exception is a
     * tap on the adapter's active EditText, which gets the event at once with the keyboard left
     * open. An IllegalArgumentException from dispatching is caught, and the event is reported as
     * consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();

            if(adapter!=null){

                EditText showEditeText = adapter.getShowEditeText();

                if(showEditeText!=null) {

                    if(SoftInputMethodUtil.isTouchView(showEditeText,ev)){

                        try {
                            return super.dispatchTouchEvent(ev);
                        } catch (IllegalArgumentException e) {
                            return true;
                        }
                    }

                }
            }


            if (SoftInputMethodUtil.isShouldHideInput(v, ev)) {
                SoftInputMethodUtil.hideSoftInput(this, v.getWindowToken());
            }

        }

        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }


    /**
     * Builds a solid rounded rectangle of one color; titleStateCompute calls it with radius 0.
     */
    public Drawable getDrawable(int color,int radius) {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);

        return drawable;
    }

    /**
     * Tints the close and back icons and the title text with the given color, and shows the config
     * name as the title.
     */
    public void changeTitleColor(String color_str){

        VectorDrawableCompat right_close = VectorDrawableCompat.create(getResources(), R.drawable.ic_svg_close, getTheme());

        right_close.setTint( Color.parseColor(color_str) );

        mt_right.setImageDrawable(right_close);

        VectorDrawableCompat back_close = VectorDrawableCompat.create(getResources(), R.drawable.ic_svg_back, getTheme());
        back_close.setTint( Color.parseColor(color_str) );

        mt_back.setImageDrawable(back_close);

        mt_title.setText(config_bean.getName());
        mt_title.setTextColor(Color.parseColor(color_str));

    }

    /**
     * Gives the button a press-state background: the pressed state uses a brighter shade of the
     * color, the normal state the color itself. With no color, both shapes have no fill. The font
     * color is set only when one is given.
     */
    public void changeComit(TextView comit_view,RelativeLayout body_view, String btn_Text, String comit_bg_color, String comit_font_color, float text_size, int w_percent, boolean is_oval){

        StateListDrawable stateListDrawable=new StateListDrawable();

        GradientDrawable drawable1=new GradientDrawable();
        GradientDrawable drawable2=new GradientDrawable();

        if(is_oval) {
            drawable1.setCornerRadius(100);
            drawable2.setCornerRadius(100);
        }else {
            drawable1.setCornerRadius(5);
            drawable2.setCornerRadius(5);
        }

        if(!StringCheck.isEmptyString(comit_bg_color)){
            drawable1.setColor(Color.parseColor(comit_bg_color));//填充颜色
            drawable2.setColor(getBrighterColor(Color.parseColor(comit_bg_color)));
        }

        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},drawable2);
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed},drawable1);

        comit_view.setBackground(stateListDrawable);

        if(!StringCheck.isEmptyString(comit_font_color)) {
            comit_view.setTextColor(Color.parseColor(comit_font_color));
        }

        comit_view.setText(btn_Text);

    }

    /**
     * The page color falls back to bg_color1 when none is set. Position "none" draws the image
     * bitmap behind the list through BackgroundRecyclerView. Any other value loads the image into
     * the top image view for "top" and into the bottom one otherwise, sized by setBg4TopOrBottom.
     */
    public void setBgImageAndColor(String color_str, String network_img, String position, float w, float h){


        if(!StringCheck.isEmptyString(color_str)) {
            mt_body.setBackgroundColor(Color.parseColor(color_str));
        }else {
            mt_body.setBackgroundColor(getResources().getColor(R.color.bg_color1));
        }


        if("none".equals(position)){

            GlideUtil.displayImageBitmap(this, network_img, new MyBitmaplistener() {
                @Override
                public void onBitMap(Bitmap bitmap) {
                    mt_recyclerview.setBg_Bitmap(bitmap);
                }
            });



        }else {

            GlideUtil.displayImage(this, network_img, setBg4TopOrBottom("top".equals(position),w,h));

        }

    }

    /**
     * Sets the view height to keep the w:h ratio at full screen width. For example, 1080 px of
     * width with w 750 and h 300 gives 432; w must be non-zero.
     */
    public void computeHeaderImage(ImageView imageView, float w, float h){

        int hh = (int)(ScreenUtils.getWidth(this)*h/w);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = hh;
        imageView.requestLayout();

    }


    /**
     * Applies the same height rule as computeHeaderImage to the top or bottom image view, and
     * returns that view so the image can be loaded into it.
     */
    public ImageView setBg4TopOrBottom( boolean top, float w, float h){

        int hh = (int)(ScreenUtils.getWidth(this)*h/w);

        if(top) {
            mt_img4_top.getLayoutParams().height=hh;
            mt_img4_top.requestLayout();
            return mt_img4_top;
        }
        else {
            mt_img4_bottom.getLayoutParams().height=hh;
            mt_img4_bottom.requestLayout();
            return mt_img4_bottom;
        }

    }

    /**
     * Hides the keyboard, then opens the camera only when callCameraPermissions returns true. An
     * IOException from PicSelectHelper is printed, and the capture is dropped.
     */
    private void startCapture() {
        //没有相机权限时只提示，不调用相机
        SoftInputMethodUtil.hideSoftInput(this,getWindow().getDecorView().getWindowToken());
        if(!callCameraPermissions()) {
            ToastUtils.showToast(this,"请开启 相机 权限！");
            return;
        }
        try {
            PicSelectHelper.startCapture(this);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts capture when the camera permission and both storage permissions are held; otherwise
     * it requests only the missing ones under CAMERA_REQUEST. A grant does not start capture by
     * itself, so the user has to pick the camera again.
     */
    private void callCaptureRequest() {

        boolean has_WRITE_EXTERNAL_STORE = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean has_READ_EXTERNAL_STORE = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        boolean storage = has_WRITE_EXTERNAL_STORE && has_READ_EXTERNAL_STORE;

        //直接调用相机
        if (camera &&storage) {
            startCapture();
        } else {

            List<String> list = new ArrayList<>();

            if(!storage) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if(!camera) list.add(Manifest.permission.CAMERA);

            String[] array=new String[list.size()];
            list.toArray(array);

            if(array.length==0) return;

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) requestPermissions(array, CAMERA_REQUEST);
        }


    }

    /**
     * Opens multi-select image picking. The limit comes from adapter.getSetSize for the pending
     * group, and the result arrives as PictureConfig.CHOOSE_REQUEST.
     */
    private void start2Album() {
        SoftInputMethodUtil.hideSoftInput(this,getWindow().getDecorView().getWindowToken());
        //最多选取几个上传图
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(adapter.getSetSize(add_position))
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .isZoomAnim(true)
                .imageFormat(PictureMimeType.JPEG)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .forResult( PictureConfig.CHOOSE_REQUEST,true); //图
    }

    /**
     * Picks one video; its result arrives with request code 187, which onActivityResult handles as
     * the video case.
     */
    private void start2AlbumVideo() {
        SoftInputMethodUtil.hideSoftInput(this,getWindow().getDecorView().getWindowToken());
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .isZoomAnim(true)
                .imageFormat(PictureMimeType.JPEG)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .forResult( 187); //视频 187
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result for 2101, the code this screen is started with, is passed on with
        // RESULT_OK, so each screen in the chain finishes in turn.
        if(requestCode==2101 && resultCode== Activity.RESULT_OK){

            setResult(RESULT_OK);
            finish();
            return;
        }

        if(resultCode == Activity.RESULT_OK){

            switch (requestCode){

                // Only the first chosen item is used, and only if its type is video.
                case 187://视频
                    List<LocalMedia> videoResult = PictureSelector.obtainMultipleResult(data);

                    if (PictureMimeType.ofVideo() == videoResult.get(0).getMimeType()) {
                        String videoPath = videoResult.get(0).getPath();

                        setvideo2Adapter(videoPath);
                    }

                    break;
                case PictureConfig.CHOOSE_REQUEST://图片

                    // A cropped path is used instead of the original when present; all paths are
                    // compressed before being added.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

                    List<String> list = new ArrayList<>();

                    for (int i = 0; i <result.size() ; i++) {

                        if(!StringCheck.isEmptyString(result.get(i).getCutPath())) list.add(result.get(i).getCutPath());
                        else list.add(result.get(i).getPath());

                    }

                    setPath2Compress(list);

                    break;

                // A missing result intent is ignored.
                case FileSelectorHelper.REQUEST_CODE://文件选择
                    if(data == null) return;
                    Uri file_uri= data.getData();

                    LogerUtil.e("file__uri:"+file_uri);

                    setFile2View(file_uri);

                    break;

                // Remaining request codes are handed to PicSelectHelper.onResult. A non-null Uri
                // is converted to a path and compressed as a single image.
                default:
                    Uri openfile_uri=null;
                    try {
                        openfile_uri = PicSelectHelper.onResult(this,requestCode,resultCode,data,false);
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    if(openfile_uri!=null) {

                        String path = ParseFilePath.getPathFromUri(this, openfile_uri);
                        setPath2Compress(path);

                    }

                    break;

            }
        }


    }

    /**
     * Adds a chosen document to the pending group after three checks. The Uri must resolve to an
     * existing file, its extension must be allowed when an allow list is set, and its size must
     * not exceed file_size_limit, compared with file.length() in bytes. A failed check returns,
     * silently or with a toast, and leaves add_position set.
     */
    private void setFile2View(Uri file_uri) {

        String file_name = ParseFilePath.getPathFromUri(this, file_uri);

        LogerUtil.e("path:"+file_name);

        if(StringCheck.isEmptyString(file_name)) return;

        File file=new File(file_name);

        if(!file.exists()) return;




        String file_name_show = file.getName();


        String suffix = file_name_show;

        // The suffix is everything after the last dot, so "a.b.pdf" gives "pdf". A name without
        // a dot uses the whole name.
        if(file_name_show.lastIndexOf(".")!=-1 && file_name_show.lastIndexOf(".")<file_name_show.length()) suffix = file_name_show.substring(file_name_show.lastIndexOf(".")+1);

        // The allow list is split into its entries, and the suffix must equal one of them.
        if(!StringCheck.isEmptyString(config_bean.getAllow_exte()) && !isAllowedSuffix(config_bean.getAllow_exte(), suffix)){
            ToastUtils.showToast(this,"可以上传的文件类型"+config_bean.getAllow_exte());
            return;
        }

        if(file.length()>config_bean.getFile_size_limit()) {
            ToastUtils.showToast(this,"文件过大，请重新选择！");
            return;
        }

        UpItemBean item=new UpItemBean();
        item.setFile_name(file_name_show);
        item.setIs_file(true);
        item.setPath(file_name);

        adapter.add2Grid(item,add_position);

        add_position=-1;

    }

    /**
     * Splits on any run of non-alphanumeric characters and compares case-insensitively, so an
     * allow list of "jpg, PNG;pdf" accepts "png" and "PDF".
     */
    private static boolean isAllowedSuffix(String allow, String suffix) {
        for (String ext : allow.split("[^A-Za-z0-9]+")) {
            if (ext.equalsIgnoreCase(suffix)) return true;
        }
        return false;
    }

    /**
     * Dismisses any earlier dialog before creating a new one, so only one is referenced. The user
     * cannot cancel it, so it stays until dismissLoading.
     */
    private void showLoading() {

        if(loadingDialog!=null) loadingDialog.dismiss();

        loadingDialog=new LoadingDialog(this,config_bean.getPage_bg_color());
        loadingDialog.setCancelable(false);
        loadingDialog.show();

    }

    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    private void dismissLoading() {

        if(loadingDialog!=null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * Compresses one image, converts the result with UpImageUtils.getImg2JpgPath and adds it; if
     * compression fails, the original path is added instead. Either way, set2Adapter closes the
     * loading dialog.
     */
    public void setPath2Compress(String path){
        showLoading();
        CompressHelper.compressImage(this, path, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                String jpgPath = UpImageUtils.getImg2JpgPath(MatchIntroUpdateEditActivity.this, file.getAbsolutePath());
                set2Adapter(jpgPath);
            }

            @Override
            public void onError(Throwable e) {
                set2Adapter(path);
            }
        });


    }

    public void setPath2Compress(List<String> list){
        showLoading();

        List<String> new_list=new ArrayList<>();
        // One-element array used as a mutable counter, because the anonymous listener can only
        // capture effectively final locals. With three images, the list is handed over on the
        // third success, in the order the results arrived; a failure hands over the uncompressed
        // originals.
        final int[] sum = {0};

        CompressHelper.compressImage(this, list, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {


                String jpgPath = UpImageUtils.getImg2JpgPath(MatchIntroUpdateEditActivity.this, file.getAbsolutePath());
                new_list.add(jpgPath);

                sum[0]++;

                if(sum[0] == list.size()) set2Adapter(new_list);
            }

            @Override
            public void onError(Throwable e) {
                set2Adapter(list);
            }
        });


    }

    /**
     * Dismisses loading before the null check, so the dialog closes even without an adapter. Each
     * path becomes an image item in the pending group, and then add_position is cleared.
     */
    public void set2Adapter(List<String> list){
        dismissLoading();

        if(adapter==null) return;

        List<UpItemBean> listb=new ArrayList<>();

        for (int i = 0; i <list.size() ; i++) {

            UpItemBean bean=new UpItemBean();
            bean.setPath(list.get(i));
            bean.setIs_img(true);
            listb.add(bean);
        }

        adapter.add2Grid(listb,add_position);

        add_position=-1;

    }

    /**
     * Single-path form of set2Adapter, with the same dialog and add_position handling.
     */
    private  void set2Adapter(String path){
        dismissLoading();

        if(adapter==null) return;

        UpItemBean bean=new UpItemBean();
        bean.setPath(path);
        bean.setIs_img(true);


        adapter.add2Grid(bean,add_position);

        add_position=-1;

    }

    /**
     * A missing file is dropped silently, and one larger than file_size_limit bytes gets a toast.
     * Videos are added uncompressed and without a loading dialog.
     */
    private  void setvideo2Adapter(String path){

        File file=new File(path);

        if(!file.exists()) return;

        if(file.length()>config_bean.getFile_size_limit()) {
            ToastUtils.showToast(this,"视频文件过大，请重新选择！");
            return;
        }

        if(adapter==null) return;

        UpItemBean bean=new UpItemBean();
        bean.setPath(path);
        bean.setIs_video(true);


        adapter.add2Grid(bean,add_position);

        add_position=-1;

    }


    /**
     * For either request code, any denied permission shows a toast pointing to the settings;
     * grants trigger nothing further here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if(requestCode==AUDIO_REQUEST ){

            int sucess = 0;
            for (int i = 0; i <permissions.length ; i++) {

                if(grantResults[i]== PackageManager.PERMISSION_GRANTED) {
                    sucess++;
                }
            }

            if(sucess!=permissions.length){
                ToastUtils.showToast(this,"请在设置中开启麦克风权限");
            }
            return;

        }

        if(requestCode==CAMERA_REQUEST ){

            int sucess = 0;
            for (int i = 0; i <permissions.length ; i++) {

                if(grantResults[i]== PackageManager.PERMISSION_GRANTED) {
                    sucess++;
                }
            }

            if(sucess!=permissions.length){
                ToastUtils.showToast(this,"请在设置中开启存储权限");
            }

            return;

        }


    }

    /**
     * Closes the loading dialog before the activity's window goes away.
     */
    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
