/*
 * Builds a photo-frame editor: each picture path gets its own SingleTouchView, stacked over a
 * background image or colour inside afi_center, and the bottom tabs swap the frame, scene,
 * background colour, inside colour and three slider effects on all views at once. Pictures load
 * only after afi_center has a measured size. A scene's PositionBean list turns fractional
 * positions into pixel centres and sizes, and every scene or frame change reloads eight
 * frame-piece bitmaps before they are applied. Saving composites the background and each view's
 * layer at the chosen width, writes the file on a worker thread, and, when home_id is set, offers
 * to compress, upload and publish it.
 */
package towin.xzs.v2.photo_frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.CheckUtil;
import towin.xzs.v2.Utils.CompressHelper;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.HorizontalListView;
import towin.xzs.v2.View.NoScrollViewPager;
import towin.xzs.v2.View.PagerSlidingTabStrip4FrameSelect;
import towin.xzs.v2.album.AlbumSelectActivity;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.UploadCallBack;
import towin.xzs.v2.my_works.Helper;
import towin.xzs.v2.my_works.dialog.LoadingDialog;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.oss.OSSUpload;
import towin.xzs.v2.photo_frame.adapter.BgAdapter;
import towin.xzs.v2.photo_frame.adapter.ColorAdapter;
import towin.xzs.v2.photo_frame.adapter.FrameAdapter;
import towin.xzs.v2.photo_frame.adapter.FrameCategoryAdapter;
import towin.xzs.v2.photo_frame.bean.BackgroundBean;
import towin.xzs.v2.photo_frame.bean.ColorBean;
import towin.xzs.v2.photo_frame.bean.EffectBean;
import towin.xzs.v2.photo_frame.bean.EffectCategoryBean;
import towin.xzs.v2.photo_frame.bean.PositionBean;
import towin.xzs.v2.photo_frame.bean.result.Config2Bean;
import towin.xzs.v2.photo_frame.dialog.ImagSaveDialog;
import towin.xzs.v2.photo_frame.dialog.Send2NetDialog;
import towin.xzs.v2.photo_frame.view.BgView;
import towin.xzs.v2.photo_frame.view.DoubleClickListener;
import towin.xzs.v2.photo_frame.view.SingleTouchView;

public class FramnePhotoTwosAcitivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.afi_comit)
    TextView afi_comit;
    @BindView(R.id.afi_center)
    BgView afi_center;
    @BindView(R.id.afi_tabstrip)
    PagerSlidingTabStrip4FrameSelect afi_tabstrip;
    @BindView(R.id.afi_viewpager)
    NoScrollViewPager afi_viewpager;
    @BindView(R.id.afi_bg_img)
    ImageView afi_bg_img;
    @BindView(R.id.afi_tv_body)
    RelativeLayout afi_tv_body;
    @BindView(R.id.afi_bottom)
    RelativeLayout afi_bottom;
    @BindView(R.id.afi_change)
    TextView afi_change;
    HorizontalListView afi_frame1_list, afi_frame2_list, afi_frame3_list, afi_frame4_list;
    HorizontalListView afi_frame1_list_tab, afi_frame2_list_tab;
    AppCompatSeekBar seekbar_inside, seekbar_light, seekbar_shadow;
    /**
     * Only one of these is set at a time: choosing a scene stores its image in bg_source and
     * clears bg_color, and choosing a colour does the reverse. draw_new_bitmap2_save relies on
     * this to pick the background.
     */
    private String bg_source, bg_color;
    /**
     * Placement fractions for the current scene, one per picture index; null when the scene has
     * none, and then pictures are centred and scaled by comput_scal_size instead.
     */
    private List<PositionBean> position_beans;
    Config2Bean config_bean;
    BackgroundBean select_bean;
    /**
     * The frame applied to the views. It starts as the chosen background's effect and is replaced
     * by a frame pick or by a later scene pick.
     */
    EffectBean effectBean;
    /**
     * Indexes into config_bean's background groups: group_position picks the group and
     * select_position the item inside it.
     */
    int select_position, group_position;
    ArrayList<String> paths, pic_list;
    LoadingDialog loadingDialog;
    /**
     * One touch view per entry in paths, in the same order, so index i always refers to
     * paths.get(i) and position_beans.get(i).
     */
    List<SingleTouchView> st_view_list;
    private ImagSaveDialog save_dialog;
    private String home_id;
    Send2NetDialog s2n_dialog;
    OSSUpload ossUpload;
    Presenter presenter;
    Handler handler;

    /**
     * The extra keys written here must match the ones onCreate reads. config2Bean and bean travel
     * as Serializable, and position and group_position index the background list that initView
     * reads.
     */
    public static void start(Context context, ArrayList<String> paths, Config2Bean config2Bean, String home_id, int position, int group_position, BackgroundBean bean) {
        Intent intent = new Intent(context, FramnePhotoTwosAcitivity.class);
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("config_bean", config2Bean);
        intent.putExtra("home_id", home_id);
        intent.putExtra("select_position", position);
        intent.putExtra("group_position", group_position);
        intent.putExtra("select_bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_img2);
        ButterKnife.bind(this);
        // The intent is read before initStView and initView, because both need paths and
        // config_bean. The touch views must exist before initView wires the sliders that loop over
        // them.
        closeTouchBack();

        this.select_bean = (BackgroundBean) getIntent().getSerializableExtra("select_bean");
        this.effectBean = select_bean.getEffect();
        this.config_bean = (Config2Bean) getIntent().getSerializableExtra("config_bean");
        this.paths = getIntent().getStringArrayListExtra("paths");
        this.home_id = getIntent().getStringExtra("home_id");
        this.select_position = getIntent().getIntExtra("select_position", 0);
        this.group_position = getIntent().getIntExtra("group_position", 0);
        initStView();
        initView();

        // In onCreate afi_center has not been laid out, so its size is zero. This listener waits
        // for a layout pass with a non-zero width and height, removes itself so it runs only once,
        // and then loads every picture.
        afi_center.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (afi_center.getMeasuredWidth() == 0 || afi_center.getMeasuredHeight() == 0) {
                    return;
                }
                afi_center.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                for (int i = 0; i < paths.size(); i++) {
                    setPath2view(i, paths.get(i));
                }
            }
        });
    }

    /**
     * Adds one full-size SingleTouchView per path to afi_tv_body, so later views are drawn above
     * earlier ones.
     */
    private void initStView() {
        st_view_list = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            SingleTouchView singleTouchView = new SingleTouchView(this);
            afi_tv_body.addView(singleTouchView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            st_view_list.add(singleTouchView);
        }
    }

    /**
     * Hands the bitmap and its display size to the view at index. A double click then puts that
     * view into edit mode, which gone_edit turns off again when back is pressed.
     */
    private void show_bitmap(int index, Bitmap bitmap, int width, int height, float scal_size) {
        st_view_list.get(index).setImageBitamp(bitmap, width, height, scal_size);
        st_view_list.get(index).postInvalidate();
        LogerUtil.e("---show_bitmap-----" + index + "    " + bitmap);
        st_view_list.get(index).setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                st_view_list.get(index).setEditable(true);
            }
        });
    }

    /**
     * Scales the picture so that its longer side fills half of the matching side of afi_center.
     * Example: a 1000x800 centre and a 2000x1000 picture give (1000 - 500) / 2000 = 0.25, shown at
     * 500x250. A 600x1200 portrait picture in the same centre gives (800 - 400) / 1200, about
     * 0.33, shown at 200x400.
     */
    private float comput_scal_size(Bitmap bitmap) {
        int b_w = bitmap.getWidth();
        int b_h = bitmap.getHeight();
        int c_w = afi_center.getMeasuredWidth();
        int c_h = afi_center.getMeasuredHeight();
        float scal_size;
        // A square picture (b_w equal to b_h) takes the height branch.
        if (b_w > b_h) {
            scal_size = (c_w - c_w * 0.5F) / (b_w * 1.0F);
        } else {
            scal_size = (c_h - c_h * 0.5F) / (b_h * 1.0F);
        }
        return Math.abs(scal_size);
    }

    @Override
    public void on_write_per_back() {
        super.on_write_per_back();
        create2next();
    }

    private void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        afi_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before Android M there is no runtime permission to request, so the save dialog
                // opens directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    create2next();
                } else {
                    call_write_permission();
                }
            }
        });
        List<View> view_list = new ArrayList<>();
        View tab1 = getLayoutInflater().inflate(R.layout.item_4_frame_tab1, null);
        afi_frame1_list = tab1.findViewById(R.id.afi_frame1_list);
        afi_frame1_list_tab = tab1.findViewById(R.id.afi_frame1_list_tab);
        View tab2 = getLayoutInflater().inflate(R.layout.item_4_frame_tab2, null);
        afi_frame2_list = tab2.findViewById(R.id.afi_frame2_list);
        afi_frame2_list_tab = tab2.findViewById(R.id.afi_frame2_list_tab);
        View tab3 = getLayoutInflater().inflate(R.layout.item_4_frame_tab3, null);
        afi_frame3_list = tab3.findViewById(R.id.afi_frame3_list);
        View tab4 = getLayoutInflater().inflate(R.layout.item_4_frame_tab4, null);
        afi_frame4_list = tab4.findViewById(R.id.afi_frame4_list);
        View tab5 = getLayoutInflater().inflate(R.layout.item_4_frame_tab5, null);
        seekbar_inside = tab5.findViewById(R.id.seekbar_inside);
        seekbar_light = tab5.findViewById(R.id.seekbar_light);
        seekbar_shadow = tab5.findViewById(R.id.seekbar_shadow);
        view_list.add(tab1);
        view_list.add(tab2);
        view_list.add(tab3);
        view_list.add(tab4);
        view_list.add(tab5);
        // A fixed five-page adapter over view_list. The titles array must keep one entry per page,
        // in the same order as the views added above.
        PagerAdapter adapter = new PagerAdapter() {
            final String[] titles = {"相框", "场景", "背景色", "内衬", "其他"};

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                return view_list.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(view_list.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(view_list.get(position));
                return view_list.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return (view == object);
            }

        };
        afi_viewpager.setNoScroll(true);
        afi_viewpager.setAdapter(adapter);
        // Keeps all five pages attached, so their lists and sliders keep their state while tabs
        // are switched.
        afi_viewpager.setOffscreenPageLimit(5);
        afi_tabstrip.setViewPager(afi_viewpager);

        afi_tabstrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // Moving a slider sends its raw progress to every touch view: 0 to 100 for the inside and
        // light sliders, 0 to 35 for shadow. Each slider starts at 0.
        seekbar_inside.setMax(100);
        seekbar_inside.setProgress(0);
        seekbar_inside.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (int i = 0; i < st_view_list.size(); i++) {
                    st_view_list.get(i).setSingleScale(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbar_light.setMax(100);
        seekbar_light.setProgress(0);
        seekbar_light.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (int i = 0; i < st_view_list.size(); i++) {
                    st_view_list.get(i).set_light_alpha(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekbar_shadow.setMax(35);
        seekbar_shadow.setProgress(0);
        seekbar_shadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (int i = 0; i < st_view_list.size(); i++) {
                    st_view_list.get(i).set_shadow(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The frame list starts with the first category's images. Picking one replaces effectBean,
        // reloads the frame pieces, and then clears every frame's selection flag across all
        // categories.
        final FrameAdapter frameAdapter1 = new FrameAdapter(this, config_bean.getEffect().get(0).getImage_list(), new FrameAdapter.CallBack() {
            @Override
            public void select(EffectBean bean) {
                effectBean = bean;
                change_frame(bean);
                clean_other_tab_select();
            }
        });

        afi_frame1_list.setAdapter(frameAdapter1);
        // Marks the first category as selected so the category strip shows it active from the
        // start.
        config_bean.getEffect().get(0).setSelect(true);
        FrameCategoryAdapter frameCategoryAdapter = new FrameCategoryAdapter(this, config_bean.getEffect(), new FrameCategoryAdapter.CallBack() {
            @Override
            public void select(EffectCategoryBean effectCategoryBean) {
                // Switching category swaps the frame list and scrolls back to its start, so the
                // list does not open at the old offset.
                frameAdapter1.setList(effectCategoryBean.getImage_list());
                afi_frame1_list.scrollTo(0);
            }
        });
        afi_frame1_list_tab.setAdapter(frameCategoryAdapter);
        // With a single category the strip would offer no choice, so it is hidden.
        if (config_bean.getEffect().size() == 1) {
            afi_frame1_list_tab.setVisibility(View.GONE);
        }
        // The background that opened this screen is marked selected before its adapter is built,
        // so it shows as selected in the list from the start.
        config_bean.getBackground().get(group_position).getImage_list().get(select_position).setSelect(true);
        BgAdapter bgAdapter = new BgAdapter(this, config_bean.getBackground().get(group_position).getImage_list(), new BgAdapter.CallBack() {
            @Override
            public void select(BackgroundBean bean) {
                // A scene brings its own frame: effectBean is replaced before change_bg_img,
                // because change_bg_img reapplies effectBean through comput_bg2_change_pos_size.
                effectBean = bean.getEffect();
                change_bg_img(bean.getSource(), bean.getPosition());
                clean_other_tab_select_4bg();
            }
        });
        afi_frame2_list.setAdapter(bgAdapter);
        afi_frame2_list_tab.setVisibility(View.GONE);


        // The background-colour and inside-colour lists are both built by InfoCreater from
        // config_bean.getColors(). One list recolours the area behind the pictures, and the other
        // recolours every touch view.
        ColorAdapter bgColorAdapter = new ColorAdapter(this, InfoCreater.getBgColorLists(config_bean.getColors()), new ColorAdapter.CallBack() {
            @Override
            public void select(ColorBean bean) {
                change_bg_color(bean.getColor());
            }
        });
        afi_frame3_list.setAdapter(bgColorAdapter);

        ColorAdapter inside_Adapter = new ColorAdapter(this, InfoCreater.getInsideColorLists(config_bean.getColors()), new ColorAdapter.CallBack() {
            @Override
            public void select(ColorBean bean) {
                change_inside_color(bean.getColor());
            }
        });
        afi_frame4_list.setAdapter(inside_Adapter);


        afi_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelect();
            }
        });

        // Shows the starting scene without moving any views, because no picture has loaded yet.
        // The stored position_beans are then used by setPath2view once layout is done. The pager
        // opens on the second tab, the scene list.
        BackgroundBean bean = config_bean.getBackground().get(group_position).getImage_list().get(select_position);
        change_bg_img_init(bean.getSource(), bean.getPosition());
        afi_viewpager.setCurrentItem(1);
    }

    /**
     * Clears the selection flag of every frame image in every category.
     */
    private void clean_other_tab_select() {
        for (int i = 0; i < config_bean.getEffect().size(); i++) {
            for (int s = 0; s < config_bean.getEffect().get(i).getImage_list().size(); s++) {
                config_bean.getEffect().get(i).getImage_list().get(s).setSelect(false);
            }
        }
    }

    /**
     * Clears selection only within the current background group, the one shown in afi_frame2_list.
     */
    private void clean_other_tab_select_4bg() {
        for (int i = 0; i < config_bean.getBackground().get(group_position).getImage_list().size(); i++) {
            config_bean.getBackground().get(group_position).getImage_list().get(i).setSelect(false);
        }
    }

    /**
     * Color.parseColor throws for a string it cannot parse, so every entry coming from the colour
     * list must be a valid colour string.
     */
    private void change_inside_color(String col_str) {
        for (int i = 0; i < st_view_list.size(); i++) {
            st_view_list.get(i).set_inside_color(Color.parseColor(col_str));
        }
    }


    /**
     * Clearing bg_source makes a later save fill with this colour instead of loading the scene
     * image. The transparent drawable replaces the scene image so the colour behind it shows
     * through.
     */
    private void change_bg_color(String col_str) {
        this.bg_source = null;
        this.bg_color = col_str;
        afi_bg_img.setBackgroundColor(Color.parseColor(col_str));
        afi_bg_img.setImageResource(R.drawable.transeparent);
        ((BgAdapter) afi_frame2_list.getAdapter()).clean_all_select_no_empty();
    }

    /**
     * Storing the scene source and clearing bg_color makes a later save use this image. A scene
     * with no positions resets each view's stored centre to null. Otherwise each view i is moved
     * to the scene's slot i, which also reapplies the frame.
     */
    private void change_bg_img(String source, List<PositionBean> position_beans) {
        this.bg_source = source;
        this.bg_color = null;
        if (position_beans == null || position_beans.size() == 0) {
            for (int i = 0; i < st_view_list.size(); i++) {
                st_view_list.get(i).setSet_centerPoint(null);
            }
            this.position_beans = null;
        } else {
            this.position_beans = position_beans;
            for (int i = 0; i < position_beans.size(); i++) {
                comput_bg2_change_pos_size(i,position_beans.get(i), afi_center.getWidth(), afi_center.getHeight());
            }
        }
        Glide.with(this).load(source).into(afi_bg_img);
        afi_bg_img.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Clearing the colour selection needs the colour list's adapter. If that adapter is not
        // set yet, the method returns here.
        if (afi_frame3_list.getAdapter() == null) {
            return;
        }
        ((ColorAdapter) afi_frame3_list.getAdapter()).clean_all_select();
    }

    /**
     * Version of change_bg_img used during onCreate. It only records the scene and shows its
     * image, because the touch views have no bitmaps yet and afi_center has no size.
     */
    private void change_bg_img_init(String source, List<PositionBean> position_beans) {
        this.bg_source = source;
        this.bg_color = null;
        if (position_beans == null || position_beans.size() == 0) {
            this.position_beans = null;
        } else {
            this.position_beans = position_beans;
        }
        Glide.with(this).load(source).into(afi_bg_img);
        afi_bg_img.setBackgroundColor(getResources().getColor(R.color.transparent));
    }


    /**
     * Places a newly loaded picture using the scene's fractions of afi_center. Example: a 1000x800
     * centre with size_width 0.4, size_height 0.5 and centre fractions 0.5, 0.25 gives a 400x400
     * box centred at (500, 200). The frame is reapplied afterwards so the new bitmap gets it too.
     */
    private void new_bitmap_4_change_pos_size(int i, PositionBean bean, Bitmap bitmap, int center_width, int center_height) {
        st_view_list.get(i).setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                st_view_list.get(i).setEditable(true);
            }
        });
        float width = (center_width * 1.0F) * bean.getSize_width();
        float height = (center_height * 1.0F) * bean.getSize_height();
        float x = (center_width * 1.0F) * bean.getCenter_point_x();
        float y = (center_height * 1.0F) * bean.getCenter_point_y();
        PointF centerPoint = new PointF(x, y);
        st_view_list.get(i).setCenterPoint(centerPoint);
        st_view_list.get(i).setImageBitamp4_change(bitmap, width, height);
        change_frame(effectBean);
    }


    /**
     * Moves a view that already has a picture into a new scene slot, using the same
     * fraction-to-pixel sums as new_bitmap_4_change_pos_size. The centre is stored through both
     * setters before re_set gets the new size.
     */
    private void comput_bg2_change_pos_size(int i,PositionBean bean, int center_width, int center_height) {
        float x = (center_width * 1.0F) * bean.getCenter_point_x();
        float y = (center_height * 1.0F) * bean.getCenter_point_y();
        PointF centerPoint = new PointF(x, y);
        st_view_list.get(i).setSet_centerPoint(centerPoint);
        st_view_list.get(i).setCenterPoint(centerPoint);
        float width = (center_width * 1.0F) * bean.getSize_width();
        float height = (center_height * 1.0F) * bean.getSize_height();
        st_view_list.get(i).re_set(width,height);
        change_frame(effectBean);
    }

    /**
     * Frame pieces for the current frame: four sides and four corners. check_loaded treats a null
     * piece as not yet loaded.
     */
    private Bitmap m_left, m_top, m_right, m_bottom, m_top_left, m_top_right, m_bottom_left, m_bottom_right;
    /**
     * Generation counter for frame loads. Each change_frame call increments it, and load callbacks
     * carrying an older value are ignored.
     */
    private int frame_gen;

    /**
     * Nulls all eight pieces first so check_loaded cannot mix pieces from the old and new frame.
     * It then starts eight independent Glide loads, and each callback stores its piece and calls
     * check_loaded. Example: picking frame A, then frame B before A finishes, makes frame_gen 2,
     * so A's callbacks carrying gen 1 return without storing anything. If any piece never arrives,
     * the frame is not applied.
     */
    private void change_frame(EffectBean bean) {
        m_left = null;
        m_top = null;
        m_right = null;
        m_bottom = null;
        m_top_left = null;
        m_top_right = null;
        m_bottom_left = null;
        m_bottom_right = null;
        final int gen = ++frame_gen;
        Glide.with(this).asBitmap().load(bean.getLeft()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (gen != frame_gen) return;
                m_left = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        Glide.with(this).asBitmap().load(bean.getTop()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (gen != frame_gen) return;
                m_top = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        Glide.with(this).asBitmap().load(bean.getRight()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (gen != frame_gen) return;
                m_right = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        Glide.with(this).asBitmap().load(bean.getBottom()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (gen != frame_gen) return;
                m_bottom = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        Glide.with(this).asBitmap().load(bean.getTopleft()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (gen != frame_gen) return;
                m_top_left = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        Glide.with(this).asBitmap().load(bean.getTopright()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (gen != frame_gen) return;
                m_top_right = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        Glide.with(this).asBitmap().load(bean.getBottomleft()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (gen != frame_gen) return;
                m_bottom_left = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        Glide.with(this).asBitmap().load(bean.getBottomright()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (gen != frame_gen) return;
                m_bottom_right = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    // Applies the frame only once all eight frame pieces have loaded.
    private void check_loaded() {
        if (m_left == null) {
            return;
        }
        if (m_top == null) {
            return;
        }
        if (m_right == null) {
            return;
        }
        if (m_bottom == null) {
            return;
        }
        if (m_top_left == null) {
            return;
        }
        if (m_top_right == null) {
            return;
        }
        if (m_bottom_left == null) {
            return;
        }
        if (m_bottom_right == null) {
            return;
        }
        // Every touch view gets the same eight bitmaps and is redrawn.
        for (int i = 0; i < st_view_list.size(); i++) {
            st_view_list.get(i).set_frame_bitmap(m_top_left, m_top_right,
                    m_bottom_left, m_bottom_right, m_left, m_top, m_right, m_bottom);
            st_view_list.get(i).postInvalidate();
        }
    }


    /**
     * Dismisses any earlier save dialog before making a new one, so only one stays on screen. The
     * size chosen in the dialog becomes the output width in pixels.
     */
    private void create2next() {
        if (save_dialog != null) {
            save_dialog.dismiss();
        }
        save_dialog = new ImagSaveDialog(this, true, new ImagSaveDialog.CallBack() {
            @Override
            public void select(int pos, int size) {
                draw_new_bitmap2_save(size);
            }
        });
        save_dialog.show();
    }


    /**
     * Output height keeps afi_center's aspect ratio. Example: size 1080 with a 540x720 centre
     * gives 1080 / 540 * 720 = 1440. The canvas is filled white, or with bg_color when one is
     * given. A background image is then stretched separately on each axis to fill it, and the
     * picture layers are drawn at (0, 0) unscaled, in list order.
     */
    private Bitmap draw_final(int size, List<Bitmap> bitmaps, String bg_color, Bitmap bg_img) {
        int c_w = afi_center.getWidth();
        int c_h = afi_center.getHeight();

        int bitmap_width = size;
        int bitmap_height = (int) (bitmap_width / (c_w * 1.0F) * c_h);

        Bitmap new_bitmap = Bitmap.createBitmap(bitmap_width, bitmap_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(new_bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        Paint drawPaint = new Paint();
        drawPaint.setColor(Color.WHITE);
        if (bg_color != null) {
            drawPaint.setColor(Color.parseColor(bg_color));
        }
        canvas.drawRect(0, 0, bitmap_width, bitmap_height, drawPaint);

        if (bg_img != null) {
            Matrix matrix_bg = new Matrix();
            float rateW_bg = (bitmap_width * 1.0F) / (bg_img.getWidth() * 1.0F);
            float rateH_bg = (bitmap_height * 1.0F) / (bg_img.getHeight() * 1.0F);
            matrix_bg.setScale(rateW_bg, rateH_bg);
            Paint paint_bg = new Paint();
            canvas.drawBitmap(bg_img, matrix_bg, paint_bg);
        }

        for (int i = 0; i < bitmaps.size(); i++) {
            canvas.drawBitmap(bitmaps.get(i), new Matrix(), new Paint());
        }
        return new_bitmap;
    }

    /**
     * Recycles each layer not already recycled, then empties the list. It must run only after
     * draw_final has drawn the layers.
     */
    private void recycle_bitmap_list(List<Bitmap> list) {
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isRecycled()) {
                list.get(i).recycle();
            }
        }
        list.clear();
    }

    /**
     * Each touch view renders its own layer at the output size, scaled from afi_center. A
     * non-empty bg_color wins. Otherwise the scene image is fetched again through Glide and the
     * composite is built in its callback. With neither, the background stays white.
     */
    private void draw_new_bitmap2_save(final int size) {
        List<Bitmap> bitmap_list = new ArrayList<>();
        for (int i = 0; i < st_view_list.size(); i++) {
            bitmap_list.add(st_view_list.get(i).drawFrameBitampTran(size, afi_center));
        }

        if (StringCheck.isEmptyString(bg_color)) {
            if (bg_source != null) {
                Glide.with(this).asBitmap().load(bg_source).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap2 = draw_final(size, bitmap_list, null, resource);
                        save_bitmap_2local(bitmap2);
                        recycle_bitmap_list(bitmap_list);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            } else {
                Bitmap bitmap = draw_final(size, bitmap_list, null, null);
                save_bitmap_2local(bitmap);
                recycle_bitmap_list(bitmap_list);
            }
        } else {
            Bitmap bitmap = draw_final(size, bitmap_list, bg_color, null);
            save_bitmap_2local(bitmap);
            recycle_bitmap_list(bitmap_list);
        }
    }

    /**
     * run_save_thread blocks a second save while one is running. It is set on the main thread
     * before the worker starts and cleared there before the result is shown.
     */
    Thread save_thread;
    boolean run_save_thread = false;

    /**
     * A null bitmap or a save already in progress returns at once. The Handler is created on the
     * calling thread, so the result callback runs back on that thread. The file name uses the
     * current time in milliseconds.
     */
    private void save_bitmap_2local(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (run_save_thread) {
            return;
        }
        run_save_thread = true;
        handler = new Handler();
        showLoading();
        save_thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String path = Helper.saveBitmap(FramnePhotoTwosAcitivity.this, bitmap, "fimg_" + System.currentTimeMillis() + ".jpg");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        run_save_thread = false;
                        dismissLoading();
                        // An empty path from Helper.saveBitmap is treated as failure. With no
                        // home_id the flow ends after the local save. Otherwise the user is
                        // offered publishing of the saved file.
                        if (StringCheck.isEmptyString(path)) {
                            ToastUtils.showToast(FramnePhotoTwosAcitivity.this, "图片保存失败，请重试！");
                            return;
                        }
                        ToastUtils.showToast(FramnePhotoTwosAcitivity.this, "图片以保存到：" + path);
                        if (StringCheck.isEmptyString(home_id)) {
                            return;
                        }
                        show_send2_net_dialog(path);
                    }
                });
            }
        });
        save_thread.start();
    }

    /**
     * Discards and rebuilds the view's drawing cache so the snapshot matches its current drawing,
     * then passes it to Helper.drawNewSizeBitmap with the requested size.
     */
    private Bitmap createBitmap(View view, int size) {
        view.destroyDrawingCache();
        view.buildDrawingCache();
        return Helper.drawNewSizeBitmap(view.getDrawingCache(), size);
    }


    /**
     * The presenter and its callbacks are created on first use and reused afterwards. Every
     * callback hides the loading dialog, and the toasts show only for the HOME_COMIT request. The
     * uploaded key is sent with a leading slash.
     */
    private void comit2net(String url) {
        if (presenter == null) {
            presenter = new PresenterImpl(new HttpView() {
                @Override
                public void success(String msg, String from) {
                    dismissLoading();
                    if (from.equals(Constants.FROM.HOME_COMIT)) {
                        ToastUtils.showToast(FramnePhotoTwosAcitivity.this, "发布成功");
                    }
                }

                @Override
                public void end(String from) {
                    dismissLoading();
                }

                @Override
                public void error(String from, String msg) {
                    dismissLoading();
                    if (from.equals(Constants.FROM.HOME_COMIT)) {
                        ToastUtils.showToast(FramnePhotoTwosAcitivity.this, "上传失败请重试");
                    }
                }
            }, this);
        }
        presenter.home_commit(home_id, "/" + url, "", "");
    }

    /**
     * Shows the loading dialog for the whole compress, upload and publish chain. If compression
     * fails, the original file is uploaded instead.
     */
    private void upload_file2_net(final String path) {
        showLoading();
        CompressHelper.compressImage1024(this, path, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                up2oss(file.getAbsolutePath());

            }

            @Override
            public void onError(Throwable e) {
                up2oss(path);
            }
        });

    }

    /**
     * The upload key is "home_opus/" plus a file name from the application instance, or from the
     * static MyApplication.getFileName when there is no instance. The uploader and its callback
     * are created once. runOnUiThread moves its results onto the main thread before dialogs and
     * toasts are touched.
     */
    private String up2oss(String path) {
        final String url;
        if (MyApplication.getInstance() != null) {
            url = "home_opus/" + MyApplication.getInstance().getUpFileName();
        } else {
            url = "home_opus/" + MyApplication.getFileName();
        }
        if (ossUpload == null) {
            ossUpload = new OSSUpload(new UploadCallBack() {
                @Override
                public void success(String ossUrl, String fileUrl) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            comit2net(ossUrl); // the key of this upload; url stays the first one's
                        }
                    });

                }

                @Override
                public void fail() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(FramnePhotoTwosAcitivity.this, "上传失败请重试");
                            dismissLoading();
                        }
                    });
                }
            });
        }
        ossUpload.uploadPic(url, path);
        return url;
    }


    /**
     * Replaces any earlier publish dialog. Confirming it starts upload_file2_net for the saved
     * file.
     */
    private void show_send2_net_dialog(final String path) {
        if (s2n_dialog != null) {
            s2n_dialog.dismiss();
        }
        s2n_dialog = new Send2NetDialog(this, new Send2NetDialog.OutCallBack() {
            @Override
            public void call() {
                upload_file2_net(path);
            }
        });
        s2n_dialog.show();
    }


    private void dismiss_s2n() {
        if (s2n_dialog != null && s2n_dialog.isShowing()) {
            s2n_dialog.dismiss();
        }
    }

    /**
     * Dismisses any earlier loading dialog before showing a new one, so only one is on screen. It
     * cannot be cancelled, so only dismissLoading hides it.
     */
    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Asks the album for exactly as many pictures as are shown now, so the new list lines up with
     * the existing touch views.
     */
    private void showSelect() {
        showPicSeleDialog(false, paths.size());
    }

    protected void showPicSeleDialog(boolean single, int size) {
        AlbumSelectActivity.start_must_size(this, size, false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each selected picture is compressed, and each compressed file is added to new_list as
        // its callback arrives. Only when new_list matches pic_list in size are paths replaced and
        // all views reloaded. An error hides the loading dialog but does not clear new_list.
        if (AlbumSelectActivity.check_result_from(requestCode, resultCode, data)) {
            ArrayList<LocalMedia> localMedia = AlbumSelectActivity.get_result_list(data);
            pic_list = new ArrayList<>();
            for (int i = 0; i < localMedia.size(); i++) {
                pic_list.add(localMedia.get(i).getPath());
            }
            final ArrayList<String> new_list = new ArrayList<>();
            showLoading();
            CompressHelper.compressImage1024(this, pic_list, new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    new_list.add(file.getAbsolutePath());
                    if (pic_list.size() == new_list.size()) {
                        dismissLoading();
                        paths = new_list;
                        for (int i = 0; i < paths.size(); i++) {
                            setPath2view(i, paths.get(i));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        dismiss_s2n();
        dismissLoading();
        super.onDestroy();
    }

    /**
     * Turns off edit mode on every editable view. It returns true when at least one view was
     * editable, so back presses can leave edit mode first.
     */
    private boolean gone_edit() {
        boolean anyEditable = false;
        for (int i = 0; i < st_view_list.size(); i++) {
            if (st_view_list.get(i).isEditable()) {
                st_view_list.get(i).setEditable(false);
                anyEditable = true;
            }
        }
        return anyEditable;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open save dialog, then leaves edit mode, and only after that leaves
        // the screen.
        if (save_dialog != null) {
           if(save_dialog.isShowing()){
               save_dialog.dismiss();
               return;
           }
        }
        if (gone_edit()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Does nothing once the activity is no longer running. Without scene positions the picture is
     * centred and scaled by comput_scal_size. Otherwise it takes the placement at the same index
     * i, which requires position_beans to have an entry for every picture index.
     */
    public void setPath2view(final int i, String path) {
        if (!CheckUtil.isActivityRunning(afi_center.getContext())) {
            return;
        }

        Glide.with(afi_center.getContext()).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (position_beans == null || position_beans.size() == 0) {
                    float rat = comput_scal_size(resource);
                    int width = (int) (resource.getWidth() * rat);
                    int height = (int) (resource.getHeight() * rat);
                    show_bitmap(i, resource, width, height, rat);
                } else {
                    new_bitmap_4_change_pos_size(i, position_beans.get(i), resource, afi_center.getWidth(), afi_center.getHeight());
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }


}
