/*
 * Lets the user place a photo inside a decorative frame over a scene image or a plain color, tune
 * it, and save the result as a JPEG, then optionally upload it and commit it against home_id. The
 * photo from the intent is loaded only once afi_center has a measured size. It is handed to
 * afi_tview either scaled to half the container or fitted into the slot given by the current
 * background's PositionBean. The five pager pages drive afi_tview through adapters and seek bars:
 * a frame choice loads eight edge and corner bitmaps that are applied together, and background
 * choices set at most one of bg_source and bg_color. Saving renders through afi_tview on the main
 * thread, writes the file on a worker thread and returns to the main thread through a Handler;
 * with a non-empty home_id a dialog then offers compression, OSS upload and a home commit.
 */
package towin.xzs.v2.photo_frame;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.config.PictureConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.CheckUtil;
import towin.xzs.v2.Utils.CompressHelper;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ParseFilePath;
import towin.xzs.v2.Utils.PicSelectHelper;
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
import towin.xzs.v2.main.my.newview.CropImageHasRotaActivity;
import towin.xzs.v2.my_works.Helper;
import towin.xzs.v2.my_works.dialog.ImagSelectDialog;
import towin.xzs.v2.my_works.dialog.LoadingDialog;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.oss.OSSUpload;
import towin.xzs.v2.photo_frame.adapter.BgAdapter;
import towin.xzs.v2.photo_frame.adapter.BgCategoryAdapter;
import towin.xzs.v2.photo_frame.adapter.ColorAdapter;
import towin.xzs.v2.photo_frame.adapter.FrameAdapter;
import towin.xzs.v2.photo_frame.adapter.FrameCategoryAdapter;
import towin.xzs.v2.photo_frame.bean.BackgroundBean;
import towin.xzs.v2.photo_frame.bean.BgCategoryBean;
import towin.xzs.v2.photo_frame.bean.ColorBean;
import towin.xzs.v2.photo_frame.bean.EffectBean;
import towin.xzs.v2.photo_frame.bean.EffectCategoryBean;
import towin.xzs.v2.photo_frame.bean.PositionBean;
import towin.xzs.v2.photo_frame.bean.result.ConfigBean;
import towin.xzs.v2.photo_frame.dialog.ImagSaveDialog;
import towin.xzs.v2.photo_frame.dialog.Send2NetDialog;
import towin.xzs.v2.photo_frame.view.BgView;
import towin.xzs.v2.photo_frame.view.DoubleClickListener;
import towin.xzs.v2.photo_frame.view.SingleTouchView;

/**
 * Relies on BaseActivity for closeTouchBack, call_write_permission, callCameraPermissions and the
 * on_write_per_back callback. All editing state lives in fields shared by Glide, dialog and upload
 * callbacks, and those callbacks reach the fields on the main thread. The only work done elsewhere
 * is the file write in save_bitmap_2local.
 */
public class FramnePhotoMainAcitivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.afi_comit)
    TextView afi_comit;
    @BindView(R.id.afi_tabstrip)
    PagerSlidingTabStrip4FrameSelect afi_tabstrip;
    @BindView(R.id.afi_viewpager)
    NoScrollViewPager afi_viewpager;
    @BindView(R.id.afi_center)
    BgView afi_center;
    @BindView(R.id.afi_bottom)
    RelativeLayout afi_bottom;


    /**
     * These page widgets are looked up in initView from the inflated page layouts rather than
     * bound by ButterKnife. They stay null until initView has run.
     */
    HorizontalListView afi_frame1_list;
    HorizontalListView afi_frame1_list_tab;
    HorizontalListView afi_frame2_list;
    HorizontalListView afi_frame2_list_tab;
    HorizontalListView afi_frame3_list;
    HorizontalListView afi_frame4_list;
    /**
     * Controls on the fifth page. The inside scale and the light alpha run from 0 to 100 and the
     * shadow from 0 to 35. Each change is forwarded directly to afi_tview.
     */
    AppCompatSeekBar seekbar_inside;
    AppCompatSeekBar seekbar_light;
    AppCompatSeekBar seekbar_shadow;
    @BindView(R.id.afi_change)
    TextView afi_change;
    @BindView(R.id.afi_tview)
    SingleTouchView afi_tview;
    @BindView(R.id.afi_bg_img)
    ImageView afi_bg_img;

    /**
     * Frame categories, background categories and colors read from the intent. initView and
     * show_bitmap index the first effect category, its first image and the first background
     * category, so these lists must not be empty.
     */
    private ConfigBean config_bean;
    /**
     * Set only from the intent. Later crop results go straight to setPath2view and do not update
     * this field.
     */
    private String path;
    /**
     * bg_color and bg_source exclude each other, because change_bg_color clears bg_source and
     * change_bg_img clears bg_color. Both are null until the user picks one, and
     * draw_new_bitmap2_save chooses its render branch from whichever is set.
     */
    private String bg_color;
    private String bg_source;
    /**
     * Slot of the current background image, given as fractions of afi_center. When it is null the
     * photo is scaled freely by comput_scal_size instead of fitted to a slot.
     */
    private PositionBean positionBean;
    private ImagSaveDialog save_dialog;
    /**
     * When this is empty, saving ends after the toast and no upload dialog is offered.
     */
    private String home_id;


    /**
     * The eight pieces of current_effect. change_frame nulls all of them, and check_loaded passes
     * them on only once every one is non-null again.
     */
    private Bitmap m_left;
    private Bitmap m_top;
    private Bitmap m_right;
    private Bitmap m_bottom;

    private Bitmap m_top_left;
    private Bitmap m_top_right;
    private Bitmap m_bottom_left;
    private Bitmap m_bottom_right;
    ImagSelectDialog selectDialog;
    Send2NetDialog s2n_dialog;
    /**
     * The frame whose bitmaps are currently awaited. Each Glide callback compares its own
     * EffectBean against this field by reference, so a late result from an earlier pick is dropped
     * instead of mixing into the newer frame.
     */
    private EffectBean current_effect;

    /**
     * ConfigBean travels as a Serializable extra. onCreate reads all three extras back under the
     * same keys.
     */
    public static void start(Context context, String path, ConfigBean config_bean, String home_id) {
        Intent starter = new Intent(context, FramnePhotoMainAcitivity.class);
        starter.putExtra("path", path);
        starter.putExtra("config_bean", config_bean);
        starter.putExtra("home_id", home_id);
        context.startActivity(starter);
    }

    /**
     * All three are created on first use and then reused, so the callbacks they carry stay those
     * set at creation.
     */
    OSSUpload ossUpload;
    Presenter presenter;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_img);
        ButterKnife.bind(this);
        closeTouchBack();
        config_bean = (ConfigBean) getIntent().getSerializableExtra("config_bean");
        path = getIntent().getStringExtra("path");
        home_id = getIntent().getStringExtra("home_id");

        // initView sets up the page views, adapters and selection flags before any image callback
        // can reach change_frame.
        initView();

        // Scaling the photo needs afi_center's size, which is only known after layout, so loading
        // waits for a global layout pass.
        afi_center.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Passes that report a zero width or height are skipped and the listener stays
                // registered. The first pass with both dimensions nonzero removes the listener, so
                // this path calls setPath2view once.
                if (afi_center.getMeasuredWidth() == 0 || afi_center.getMeasuredHeight() == 0) {
                    return;
                } else {
                    afi_center.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                setPath2view(path);
            }
        });

    }

    /**
     * Hands the scaled photo to afi_tview and installs a double-click that turns editing on. It is
     * reached only from the free-scaling path of setPath2view, which is taken when positionBean is
     * null.
     */
    private void show_bitmap(Bitmap bitmap, int width, int height, float scale) {
        afi_tview.setImageBitamp(bitmap, width, height, scale);
        afi_tview.postInvalidate();
        afi_tview.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                afi_tview.setEditable(true);
            }
        });
        // The chosen frame, or the first frame of the first category when none was chosen, is
        // applied as soon as the photo is shown, so a frame appears without a user pick.
        List<EffectBean> image_list = config_bean.getEffect().get(0).getImage_list();
        change_frame(current_effect != null ? current_effect : image_list.get(0));
    }

    /**
     * Fits the photo's limiting side to half of the container. A landscape photo is limited by
     * width; portrait and square photos are limited by height. Example: in a 1080x1600 container,
     * a 4000x3000 photo gives (1080 - 540) / 4000 = 0.135, which is 540x405. A 1000x2000 photo
     * gives (1600 - 800) / 2000 = 0.4, which is 400x800.
     */
    private float comput_scal_size(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale_view_width = 0.5F;
        float scal_size = -1;
        int meaw_width = afi_center.getMeasuredWidth();
        int meaw_height = afi_center.getMeasuredHeight();

        if (width > height) {
//            横图，以宽度限制
            scal_size = (meaw_width - meaw_width * scale_view_width) / (width * 1.0F);
        } else {
//            竖图、正方图，以高度限制
            scal_size = (meaw_height - meaw_height * scale_view_width) / (height * 1.0F);
        }
        scal_size = Math.abs(scal_size);
        return scal_size;
    }

    /**
     * On API 23 and later, the save flow continues here from the inherited write-permission
     * callback, once call_write_permission has been answered.
     */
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
                // Runtime permissions do not exist below API 23, so the save dialog opens
                // directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    create2next();
                } else {
                    call_write_permission();
                }
            }
        });

        // Five fixed page views in tab order. The pager adapter hands out these same instances, so
        // each page's lists and seek bars keep their state.
        List<View> view_list = new ArrayList<>();

        View item_4_frame_tab1 = getLayoutInflater().inflate(R.layout.item_4_frame_tab1, null);
        afi_frame1_list = item_4_frame_tab1.findViewById(R.id.afi_frame1_list);
        afi_frame1_list_tab = item_4_frame_tab1.findViewById(R.id.afi_frame1_list_tab);

        View item_4_frame_tab2 = getLayoutInflater().inflate(R.layout.item_4_frame_tab2, null);
        afi_frame2_list = item_4_frame_tab2.findViewById(R.id.afi_frame2_list);
        afi_frame2_list_tab = item_4_frame_tab2.findViewById(R.id.afi_frame2_list_tab);

        View item_4_frame_tab3 = getLayoutInflater().inflate(R.layout.item_4_frame_tab3, null);
        afi_frame3_list = item_4_frame_tab3.findViewById(R.id.afi_frame3_list);

        View item_4_frame_tab4 = getLayoutInflater().inflate(R.layout.item_4_frame_tab4, null);
        afi_frame4_list = item_4_frame_tab4.findViewById(R.id.afi_frame4_list);

        View item_4_frame_tab5 = getLayoutInflater().inflate(R.layout.item_4_frame_tab5, null);
        seekbar_inside = item_4_frame_tab5.findViewById(R.id.seekbar_inside);
        seekbar_light = item_4_frame_tab5.findViewById(R.id.seekbar_light);
        seekbar_shadow = item_4_frame_tab5.findViewById(R.id.seekbar_shadow);

        view_list.add(item_4_frame_tab1);
        view_list.add(item_4_frame_tab2);
        view_list.add(item_4_frame_tab3);
        view_list.add(item_4_frame_tab4);
        view_list.add(item_4_frame_tab5);

        PagerAdapter pagerAdapter = new PagerAdapter() {
            // Titles match view_list by index. The array needs at least as many entries as
            // view_list, or getPageTitle reads past its end.
            final String[] titles = new String[]{"相框", "场景", "背景色", "内衬", "其他"};

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                return view_list.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The stored views are both added to the container and returned as the page key,
                // which is why isViewFromObject compares by identity.
                container.removeView(view_list.get(position));
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(view_list.get(position));
                return view_list.get(position);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }
        };
        afi_viewpager.setNoScroll(true);
        afi_viewpager.setAdapter(pagerAdapter);
        // With the offscreen limit equal to the page count, all five pages stay instantiated while
        // paging.
        afi_viewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        afi_tabstrip.setViewPager(afi_viewpager);

        afi_tabstrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting any page other than the first turns afi_tview's editing on if it was
                // off. Returning to the first page leaves the mode unchanged.
                if (position != 0) {
                    if (!afi_tview.isEditable()) {
                        afi_tview.setEditable(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each progress value is set before its listener is attached, so setup makes no calls into
        // afi_tview.
        seekbar_inside.setMax(100);
        seekbar_inside.setProgress(0);
        seekbar_inside.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                afi_tview.setSingleScale(progress);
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
                afi_tview.set_light_alpha(progress);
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
                afi_tview.set_shadow(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

//        tab1
        config_bean.getEffect().get(0).getImage_list().get(0).setSelect(true);
        // The first frame of the first category was just marked selected, which matches the frame
        // that show_bitmap applies when none has been picked. A pick applies the frame first and
        // then clears the select flag on every EffectBean in every category.
        FrameAdapter frameAdapter = new FrameAdapter(this, config_bean.getEffect().get(0).getImage_list(), new FrameAdapter.CallBack() {
            @Override
            public void select(EffectBean effectBean) {
                change_frame(effectBean);
                clean_other_tab_select();
            }
        });
        afi_frame1_list.setAdapter(frameAdapter);

//        tab1——category
        config_bean.getEffect().get(0).setSelect(true);
        // The first category is marked selected before this adapter is built. Choosing a category
        // only swaps the frame list's data and scrolls it back to the start; the applied frame
        // stays the same.
        FrameCategoryAdapter frameCategoryAdapter = new FrameCategoryAdapter(this, config_bean.getEffect(), new FrameCategoryAdapter.CallBack() {
            @Override
            public void select(EffectCategoryBean categoryBean) {
                frameAdapter.setList(categoryBean.getImage_list());
                afi_frame1_list.scrollTo(0);
            }
        });
        afi_frame1_list_tab.setAdapter(frameCategoryAdapter);
        // The category strip is hidden when there is only one category.
        if (config_bean.getEffect().size() == 1) {
            afi_frame1_list_tab.setVisibility(View.GONE);
        }

//        tab2
        BgAdapter bgAdapter = new BgAdapter(this, InfoCreater.getBgLists(config_bean.getBackground().get(0).getImage_list()), new BgAdapter.CallBack() {
            // Choosing a scene applies the image and its slot, then clears the select flag on
            // every BackgroundBean in config_bean.
            @Override
            public void select(BackgroundBean backgroundBean) {
                change_bg_img(backgroundBean.getSource(), backgroundBean.getPosition());
                clean_other_tab_select_4bg();
            }
        });
        afi_frame2_list.setAdapter(bgAdapter);
//        tab2——category
        config_bean.getBackground().get(0).setSelect(true);
        // Switching the scene category rebuilds the list through InfoCreater.getBgLists, passing
        // whether the first entry of the current list is selected. The current list must not be
        // empty, and the list scrolls back to the start afterwards.
        BgCategoryAdapter bgCategoryAdapter = new BgCategoryAdapter(this, config_bean.getBackground(), new BgCategoryAdapter.CallBack() {
            @Override
            public void select(BgCategoryBean bgCategoryBean) {
                List<BackgroundBean> l = InfoCreater.getBgLists(bgCategoryBean.getImage_list(), bgAdapter.getList().get(0).isSelect());
                bgAdapter.setList(l);
                afi_frame2_list.scrollTo(0);
            }
        });
        afi_frame2_list_tab.setAdapter(bgCategoryAdapter);
        // The category strip is hidden when there is only one category.
        if (config_bean.getBackground().size() == 1) {
            afi_frame2_list_tab.setVisibility(View.GONE);
        }

//        tab3
        ColorAdapter colorAdapter = new ColorAdapter(this, InfoCreater.getBgColorLists(config_bean.getColors()), new ColorAdapter.CallBack() {
            // Picking a background color also clears the scene image and the scene list's
            // selection, through change_bg_color.
            @Override
            public void select(ColorBean colorBean) {
                change_bg_color(colorBean.getColor());
            }
        });
        afi_frame3_list.setAdapter(colorAdapter);

//        tab4
        ColorAdapter colorAdapter1 = new ColorAdapter(this, InfoCreater.getInsideColorLists(config_bean.getColors()), new ColorAdapter.CallBack() {
            // The inside color changes only afi_tview; the background choice is left untouched.
            @Override
            public void select(ColorBean colorBean) {
                change_inside_color(colorBean.getColor());
            }
        });
        afi_frame4_list.setAdapter(colorAdapter1);

//        添加照片
        afi_change.setOnClickListener(new View.OnClickListener() {
            // Replacing the photo goes through the camera-or-album dialog, then cropping, and
            // comes back through onActivityResult.
            @Override
            public void onClick(View v) {
                change_imge();
            }
        });

    }

    /**
     * Clears the select flag on every frame of every category, including the frame that was just
     * picked. Category flags are left alone.
     */
    private void clean_other_tab_select() {
        for (int i = 0; i < config_bean.getEffect().size(); i++) {
            EffectCategoryBean bean = config_bean.getEffect().get(i);
            for (int j = 0; j < bean.getImage_list().size(); j++) {
                bean.getImage_list().get(j).setSelect(false);
            }
        }
    }

    /**
     * Clears the select flag on every scene of every background category. Category flags are left
     * alone.
     */
    private void clean_other_tab_select_4bg() {
        for (int i = 0; i < config_bean.getBackground().size(); i++) {
            BgCategoryBean bean = config_bean.getBackground().get(i);
            for (int j = 0; j < bean.getImage_list().size(); j++) {
                bean.getImage_list().get(j).setSelect(false);
            }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the config
     * colors must be in a form it accepts, such as #RRGGBB.
     */
    private void change_inside_color(String color) {
        afi_tview.set_inside_color(Color.parseColor(color));
    }

    /**
     * Drops bg_source, paints the color behind a transparent image and clears the scene list's
     * selection. positionBean is left as it was, so a slot from an earlier scene still applies to
     * the next photo loaded.
     */
    private void change_bg_color(String color) {
        this.bg_source = null;
        this.bg_color = color;
        afi_bg_img.setBackgroundColor(Color.parseColor(color));
        afi_bg_img.setImageResource(R.drawable.transeparent);
        BgAdapter adapter = (BgAdapter) afi_frame2_list.getAdapter();
        adapter.clean_all_select();
    }

    /**
     * Makes the scene's first position, if there is one, the new slot and moves and resizes the
     * photo that afi_tview already holds. Without positions the slot is cleared and afi_tview's
     * center point is set to null. Both paths read afi_center's current size, so layout must have
     * finished.
     */
    private void change_bg_img(String source, List<PositionBean> position) {
        this.bg_source = source;
        this.bg_color = null;
        if (position != null && position.size() != 0) {
            this.positionBean = position.get(0);
            comput_bg2_change_pos_size(positionBean, afi_center.getWidth(), afi_center.getHeight());
        } else {
            this.positionBean = null;
            afi_tview.setSet_centerPoint(null);
        }
        // Glide loads the scene image while the background color is made transparent. The color
        // page's selection is cleared so that only one background choice is shown as selected.
        Glide.with(this).load(source).into(afi_bg_img);
        afi_bg_img.setBackgroundColor(getResources().getColor(R.color.transparent));
        ColorAdapter adapter = (ColorAdapter) afi_frame3_list.getAdapter();
        adapter.clean_all_select();
    }

    /**
     * Places the photo in the slot given by positionBean as fractions of the container. For
     * example, width 1000 with center_point_x 0.5 gives x 500, and size_width 0.4 gives 400.
     */
    private void new_bitmap_4_change_pos_size(Bitmap bitmap, int width, int height) {
        float center_point_x = width * 1.0F * positionBean.getCenter_point_x();
        float center_point_y = height * 1.0F * positionBean.getCenter_point_y();
        PointF pointF = new PointF(center_point_x, center_point_y);
        afi_tview.setSet_centerPoint(pointF);
        float size_width = width * 1.0F * positionBean.getSize_width();
        float size_height = height * 1.0F * positionBean.getSize_height();
        afi_tview.setImageBitamp4_change(bitmap, size_width, size_height);
    }

    /**
     * Uses the same fraction math as new_bitmap_4_change_pos_size, but resizes the bitmap
     * afi_tview already holds through re_set instead of giving it a new one. Example: a height of
     * 1600 with center_point_y 0.25 gives y = 400.
     */
    private void comput_bg2_change_pos_size(PositionBean bean, int width, int height) {

        float center_point_x = width * 1.0F * bean.getCenter_point_x();
        float center_point_y = height * 1.0F * bean.getCenter_point_y();
        PointF pointF = new PointF(center_point_x, center_point_y);
        afi_tview.setSet_centerPoint(pointF);

        float size_width = width * 1.0F * bean.getSize_width();
        float size_height = height * 1.0F * bean.getSize_height();
        afi_tview.re_set(size_width, size_height);

    }

    /**
     * Starts eight independent Glide loads, one for each frame piece, and they can finish in any
     * order. Each callback stores its piece and calls check_loaded. Nulling all pieces first means
     * no mix of old and new pieces can pass check_loaded.
     */
    private void change_frame(EffectBean effectBean) {
        this.current_effect = effectBean;
        this.m_left = null;
        this.m_top = null;
        this.m_right = null;
        this.m_bottom = null;
        this.m_top_left = null;
        this.m_top_right = null;
        this.m_bottom_left = null;
        this.m_bottom_right = null;

        Glide.with(this).asBitmap().load(effectBean.getLeft()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A result for a frame that has since been replaced is ignored, and the same check
                // guards the other seven callbacks.
                if (effectBean != current_effect) return;
                m_left = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        Glide.with(this).asBitmap().load(effectBean.getTop()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (effectBean != current_effect) return;
                m_top = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        Glide.with(this).asBitmap().load(effectBean.getRight()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (effectBean != current_effect) return;
                m_right = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        Glide.with(this).asBitmap().load(effectBean.getBottom()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (effectBean != current_effect) return;
                m_bottom = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        Glide.with(this).asBitmap().load(effectBean.getTopleft()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (effectBean != current_effect) return;
                m_top_left = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        Glide.with(this).asBitmap().load(effectBean.getTopright()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (effectBean != current_effect) return;
                m_top_right = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        Glide.with(this).asBitmap().load(effectBean.getBottomleft()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (effectBean != current_effect) return;
                m_bottom_left = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        Glide.with(this).asBitmap().load(effectBean.getBottomright()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (effectBean != current_effect) return;
                m_bottom_right = resource;
                check_loaded();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Runs after each piece arrives and returns at the first one still missing. Only when all
     * eight are present does it hand them to afi_tview and request a redraw.
     */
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
        // Arguments go in this order: the four corners (top-left, top-right, bottom-left,
        // bottom-right), then the left, top, right and bottom edges.
        afi_tview.set_frame_bitmap(m_top_left, m_top_right, m_bottom_left, m_bottom_right, m_left, m_top, m_right, m_bottom);
        afi_tview.postInvalidate();
    }

    /**
     * Closes any earlier save dialog and turns editing off before offering the save choices. A
     * choice of 0 renders the full composition with its background. A choice of 1 calls
     * drawOnlyFrameBitampNoPading with 100, and any other value calls it with 0. size is passed
     * through unchanged.
     */
    private void create2next() {
        if (save_dialog != null) {
            save_dialog.dismiss();
        }
        afi_tview.setEditable(false);

        save_dialog = new ImagSaveDialog(this, new ImagSaveDialog.CallBack() {
            @Override
            public void select(int i, int size) {
                if (i == 0) {
                    draw_new_bitmap2_save(size);
                } else {
                    Bitmap bitmap;
                    if (i == 1) {
                        bitmap = afi_tview.drawOnlyFrameBitampNoPading(size, 100);
                    } else {
                        bitmap = afi_tview.drawOnlyFrameBitampNoPading(size, 0);
                    }
                    save_bitmap_2local(bitmap);
                }
            }
        });
        save_dialog.show();
    }

    /**
     * Picks the background for the full render. A bg_color that StringCheck finds non-empty is
     * passed as a color. Otherwise a set bg_source is first loaded by Glide and passed as a
     * bitmap, so that save happens later, asynchronously. With neither set, both are passed as
     * null.
     */
    private void draw_new_bitmap2_save(int size) {
        if (!StringCheck.isEmptyString(bg_color)) {
            Bitmap bitmap = afi_tview.drawFrameBitamp(size, afi_center, null, bg_color);
            save_bitmap_2local(bitmap);
        } else {
            if (this.bg_source != null) {
                Glide.with(this).asBitmap().load(bg_source).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmap = afi_tview.drawFrameBitamp(size, afi_center, resource, null);
                        save_bitmap_2local(bitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            } else {
                Bitmap bitmap = afi_tview.drawFrameBitamp(size, afi_center, null, null);
                save_bitmap_2local(bitmap);
            }
        }
    }

    /**
     * run_save_thread lets only one save run at a time. It is set and cleared on the main thread,
     * and a save requested while one is running is ignored without a message.
     */
    Handler handler;
    Thread save_thread;
    boolean run_save_thread = false;

    private void save_bitmap_2local(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (run_save_thread) {
            return;
        }
        run_save_thread = true;
        // The Handler is created on the calling main thread, so the posted result runs there and
        // may touch dialogs and toasts.
        handler = new Handler();

        showLoading();

        save_thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The name carries the current time in milliseconds, so saves made in different
                // milliseconds get different files.
                String fn = "fimg_" + System.currentTimeMillis() + ".jpg";
                // Runs off the main thread. An empty returned path is treated as a failed save
                // below.
                String path = Helper.saveBitmap(FramnePhotoMainAcitivity.this, bitmap, fn);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        run_save_thread = false;
                        dismissLoading();
                        if (StringCheck.isEmptyString(path)) {
                            ToastUtils.showToast(FramnePhotoMainAcitivity.this, "图片保存失败，请重试！");
                        } else {
                            ToastUtils.showToast(FramnePhotoMainAcitivity.this, "图片以保存到：" + path);

                            // Without home_id the flow ends after the toast. Otherwise the user is
                            // asked whether to upload the saved file.
                            if (StringCheck.isEmptyString(home_id)) {
                                return;
                            }
                            show_send2_net_dialog(path);
                        }
                    }
                });
            }
        });
        save_thread.start();
    }

    /**
     * Rebuilds the view's drawing cache so it reflects the current content, then resizes the
     * capture through Helper.drawNewSizeBitmap.
     */
    private Bitmap createBitmap(View view, int size) {
        view.destroyDrawingCache();
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return Helper.drawNewSizeBitmap(bitmap, size);
    }

    /**
     * Commits the uploaded object key, prefixed with "/", against home_id. The presenter and its
     * HttpView are built on the first call. Every callback dismisses the loading dialog, and the
     * success and error callbacks show toasts only for responses tagged HOME_COMIT.
     */
    private void comit2net(String url) {

        if (presenter == null) {
            presenter = new PresenterImpl(new HttpView() {
                @Override
                public void success(String data, String FROM) {
                    dismissLoading();
                    if (FROM.equals(Constants.FROM.HOME_COMIT)) {
                        ToastUtils.showToast(FramnePhotoMainAcitivity.this, "发布成功");
                    }
                }

                @Override
                public void end(String FROM) {
                    dismissLoading();
                }

                @Override
                public void error(String FROM, String message) {
                    dismissLoading();
                    if (FROM.equals(Constants.FROM.HOME_COMIT)) {
                        ToastUtils.showToast(FramnePhotoMainAcitivity.this, "上传失败请重试");
                    }
                }
            }, this);
        }
        presenter.home_commit(home_id, "/" + url, "", "");
    }

    private void upload_file2_net(String path) {
        // The loading dialog shown here is closed by the presenter callbacks in comit2net, or by
        // the OSS fail callback.
        showLoading();
        // If compression fails, the uncompressed original is uploaded instead, so either outcome
        // leads to up2oss.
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
                LogerUtil.e("up__onError");
                up2oss(path);
            }
        });
    }

    /**
     * Builds the object key under home_opus/ from the MyApplication instance, or from its static
     * getFileName when there is no instance, and starts the upload. The uploader and its callback
     * are created once and reused for later uploads.
     */
    private String up2oss(String absolutePath) {
        LogerUtil.e("up__up2oss:" + absolutePath);
        String url;
        if (MyApplication.getInstance() != null) {
            url = "home_opus/" + MyApplication.getInstance().getUpFileName();
        } else {
            url = "home_opus/" + MyApplication.getFileName();
        }

        if (ossUpload == null) {
            ossUpload = new OSSUpload(new UploadCallBack() {
                @Override
                public void success(String upUrl, String fileUrl) {
                    // Both outcomes go through runOnUiThread, because they touch the presenter,
                    // toasts and dialogs.
                    FramnePhotoMainAcitivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            comit2net(upUrl); // the key of this upload; url stays the first one's
                        }
                    });
                }

                @Override
                public void fail() {
                    FramnePhotoMainAcitivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(FramnePhotoMainAcitivity.this, "上传失败请重试");
                            dismissLoading();
                        }
                    });
                }
            });
        }
        ossUpload.uploadPic(url, absolutePath);
        return url;
    }

    /**
     * Replaces any earlier dialog. Confirming uploads the saved file at the given path.
     */
    private void show_send2_net_dialog(String path) {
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

    /**
     * Dismisses only a dialog that exists and is showing, so it is safe to call from onDestroy at
     * any point.
     */
    private void dismiss_s2n() {
        if (s2n_dialog != null && s2n_dialog.isShowing()) {
            s2n_dialog.dismiss();
        }
    }

    /**
     * Any existing loading dialog is dismissed and replaced, so only the newest one is tracked.
     * The user cannot cancel it; it closes only through dismissLoading.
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

    private void change_imge() {
        showSelect();
    }

    /**
     * Replaces any earlier dialog. photo() takes the camera path and album() opens the album
     * picker; both results come back through onActivityResult.
     */
    private void showSelect() {
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        selectDialog = new ImagSelectDialog(this, new ImagSelectDialog.CallBack() {
            @Override
            public void photo() {
                showPicSeleDialog(true);
            }

            @Override
            public void album() {
                showPicSeleDialog(false);
            }
        });
        selectDialog.show();
    }

    /**
     * When the inherited callCameraPermissions returns false, a toast is shown and no capture
     * starts. An IOException from PicSelectHelper is only printed.
     */
    private void startCapture() {
        if (!callCameraPermissions()) {
            ToastUtils.showToast(this, "请开启 相机 权限！");
            return;
        }
        try {
            PicSelectHelper.startCapture(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void showPicSeleDialog(boolean isPhoto) {
        if (isPhoto) {
            // Below API 23 the capture starts directly. From API 23 on, the runtime permissions
            // are checked first.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                startCapture();
            } else {
                callCaptureRequest();
            }
        } else {
            AlbumSelectActivity.start(this, 1, false);
        }
    }

    /**
     * Storage counts as granted only when both write and read are granted; the camera is checked
     * on its own. With both granted, capture starts at once. Otherwise only the missing ones are
     * requested with code 103. Example: camera granted and read denied requests [WRITE, READ].
     */
    private void callCaptureRequest() {
        boolean w_external_state = false;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            w_external_state = true;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            w_external_state = false;
        }

        boolean is_permiss_photo = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            is_permiss_photo = true;
        }

        if (is_permiss_photo && w_external_state) {
            startCapture();
        } else {
            List<String> premsisslist = new ArrayList<String>();

            if (!w_external_state) {
                premsisslist.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                premsisslist.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (!is_permiss_photo) {
                premsisslist.add(Manifest.permission.CAMERA);
            }

            int size = premsisslist.size();
            String[] permissresult = new String[size];
            premsisslist.toArray(permissresult);
            if (size != 0) {
                ActivityCompat.requestPermissions(this, permissresult, 103);
            }
        }
    }

    /**
     * Results are matched in order: a crop result shows the image, and an album pick is sent to
     * cropping. Otherwise an OK result, except the picture picker's request code, is treated as a
     * camera capture and also sent to cropping.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (CropImageHasRotaActivity.checkRsult(requestCode, resultCode, data)) {
            String path = CropImageHasRotaActivity.getCropPath(data);
            LogerUtil.e("onActivityResult---path:" + path);
            // The cropped image goes through setPath2view, so a current scene slot is applied to
            // it.
            setPath2view(path);
        } else if (AlbumSelectActivity.check_result_from(requestCode, resultCode, data)) {
            // Only the first picked item is cropped, so the result list must not be empty.
            List<LocalMedia> results = AlbumSelectActivity.get_result_list(data);
            CropImageHasRotaActivity.start(this, results.get(0).getPath());
        } else {
            Uri uri = null;
            // Cancelled results and the PictureConfig.CHOOSE_REQUEST code are not handled here.
            if (resultCode == RESULT_OK && requestCode != PictureConfig.CHOOSE_REQUEST) {
                try {
                    uri = PicSelectHelper.onResult(this, requestCode, resultCode, data, false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (uri != null) {
                    // The content URI is turned into a file path, because cropping is started with
                    // a path.
                    String realFilePath = ParseFilePath.getPathFromUri(this, uri);
                    CropImageHasRotaActivity.start(this, realFilePath);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy while the window still exists.
        // afi_tview.destory runs last, after the null check.
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
        dismiss_s2n();
        dismissLoading();
        super.onDestroy();
        if (afi_tview != null) {
            afi_tview.destory();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the save dialog without consuming the press. If editing is on, back
        // only turns it off and returns. The next back press then reaches super and finishes the
        // activity.
        if (save_dialog != null && save_dialog.isShowing()) {
            save_dialog.dismiss();
        }
        if (afi_tview.isEditable()) {
            afi_tview.setEditable(false);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Does nothing once the activity is no longer running. With a slot from positionBean, the
     * bitmap is fitted into it and no frame is applied from this path. Otherwise the bitmap is
     * scaled by comput_scal_size, truncated to whole pixels and passed to show_bitmap, which also
     * applies the frame.
     */
    public void setPath2view(String path) {
        if (!CheckUtil.isActivityRunning(afi_center.getContext())) {
            return;
        }
        Glide.with(afi_center.getContext()).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // positionBean is set only by change_bg_img, so this branch is taken for photos
                // loaded after a scene with positions has been chosen.
                if (positionBean != null) {
                    new_bitmap_4_change_pos_size(resource, afi_center.getWidth(), afi_center.getHeight());
                } else {
                    float scal_size = comput_scal_size(resource);
                    int width = (int) (resource.getWidth() * scal_size);
                    int height = (int) (resource.getHeight() * scal_size);
                    show_bitmap(resource, width, height, scal_size);
                }

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }
}
