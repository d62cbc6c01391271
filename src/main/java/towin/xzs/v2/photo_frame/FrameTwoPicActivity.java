/*
 * Shows server-provided frame templates grouped into tabs, lets the user pick one, then picks
 * photos from the album, compresses them and opens FramnePhotoTwosAcitivity with the results.
 * onCreate requests the group config through the presenter, and a successful FRAME_GROUP reply
 * stores config2_bean and builds one grid page per group in set_2view. Tapping a template records
 * select_bean and select_position and opens the album for exactly as many photos as the template
 * has positions, while the tab listener tracks group_position. onActivityResult compresses the
 * chosen files and, once all of them are compressed, forwards them with the stored config and
 * selection indexes.
 */
package towin.xzs.v2.photo_frame;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.CompressHelper;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.PicSelectHelper;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.NoScrollViewPager;
import towin.xzs.v2.View.PagerSlidingTabStrip4FrameSelect;
import towin.xzs.v2.album.AlbumSelectActivity;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.my_works.dialog.LoadingDialog;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.photo_frame.adapter.CategoryItemAdapter;
import towin.xzs.v2.photo_frame.bean.BackgroundBean;
import towin.xzs.v2.photo_frame.bean.CategoryGroupBean;
import towin.xzs.v2.photo_frame.bean.result.Config2Bean;
import towin.xzs.v2.photo_frame.bean.result.ConfigResult2Bean;

public class FrameTwoPicActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.afi_tabstrip)
    PagerSlidingTabStrip4FrameSelect afi_tabstrip;
    @BindView(R.id.afi_viewpager)
    NoScrollViewPager afi_viewpager;

    private Presenter presenter;
    /**
     * Read from the "home_id" extra set by start() and only forwarded to the next screen.
     */
    private String home_id;
    /**
     * One inflated page per category group, rebuilt by set_2view; the pager adapter serves these
     * views directly by index.
     */
    List<View> view_list = new ArrayList<View>();
    /**
     * Template tapped last, with its index inside its group's grid below; they stay null and 0
     * until the first tap.
     */
    BackgroundBean select_bean;
    int select_position = 0;
    /**
     * Index of the selected tab, changed only by the page listener; it starts at 0, which matches
     * the first page the pager shows.
     */
    int group_position = 0;
    /**
     * Only one dialog is referenced at a time: showLoading replaces it and onDestroy dismisses it.
     */
    LoadingDialog loadingDialog;

    /**
     * Callers pass the home id, which onCreate reads back under the same "home_id" key.
     */
    public static void start(Context context, String home_id) {
        Intent intent = new Intent(context, FrameTwoPicActivity.class);
        intent.putExtra("home_id", home_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_two);
        ButterKnife.bind(this);
        closeTouchBack();
        home_id = getIntent().getStringExtra("home_id");
        // Only a non-empty FRAME_GROUP body with code 200 and non-null data has any effect; errors
        // and other sources are ignored, so the pager stays empty if the request fails.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String response_result, String from) {
                if (StringCheck.isEmptyString(response_result)) {

                } else {
                    if (Constants.FROM.FRAME_GROUP.equals(from)) {

                        ConfigResult2Bean configResultBean = GsonParse.parseJson(response_result, ConfigResult2Bean.class);
                        if (configResultBean != null) {
                            if (configResultBean.getCode() == 200) {
                                if (configResultBean.getData() != null) {
                                    // Kept for onActivityResult, which does not open the next
                                    // screen while this is still null.
                                    config2_bean = configResultBean.getData();
                                    set_2view(config2_bean.getBackground());
                                }
                            }
                        }

                    }
                }
            }

            @Override
            public void error(String from, String response_result) {

            }

            @Override
            public void end(String from) {

            }
        }, this);

        // Issued once per creation, and the grid pages appear only after its reply.
        presenter.frame_group();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Rebuilds the pager from scratch: one page per group, each a two-column grid of that group's
     * images, with tab titles from the group names; data must be non-null because its size is read
     * directly.
     */
    private void set_2view(List<CategoryGroupBean> data) {
        view_list = new ArrayList<View>();
        for (int i = 0; i < data.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_4_frame_tab_category, null);
            CategoryItemAdapter adapter = new CategoryItemAdapter(FrameTwoPicActivity.this, data.get(i)
                    .getImage_list(), new CategoryItemAdapter.CallBack() {
                @Override
                public void click(BackgroundBean select_bean, int select_position) {
                    FrameTwoPicActivity.this.select_bean = select_bean;
                    FrameTwoPicActivity.this.select_position = select_position;
                    int select_count = 1;
                    if (select_bean.getPosition() != null) {
                        select_count = select_bean.getPosition().size();
                    }
                    showSelect(select_count);
                }
            });
            RecyclerView rv = view.findViewById(R.id.i4ftc_list);
            rv.setLayoutManager(new GridLayoutManager(FrameTwoPicActivity.this, 2));
            rv.setAdapter(adapter);
            view_list.add(view);
        }
        // Pages are the prebuilt views themselves: instantiateItem adds and returns the view, so
        // isViewFromObject can compare by identity.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public CharSequence getPageTitle(int position) {
                return data.get(position).getName();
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
                return view == object;
            }
        };

        afi_viewpager.setAdapter(pagerAdapter);
        // A limit equal to the group count keeps every page attached, so switching tabs does not
        // remove pages through destroyItem.
        afi_viewpager.setOffscreenPageLimit(data.size());
        afi_tabstrip.setShouldExpand(true);
        afi_tabstrip.setViewPager(afi_viewpager);

        // Only onPageSelected does work here, keeping group_position in step with the visible tab
        // so it can be forwarded with the selection.
        afi_tabstrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                group_position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 103 matches the request made in callCaptureRequest. Capture starts only when every
        // requested permission was granted; for example, with two requested and one granted,
        // granted is 1, not 2, so a toast and the permission dialog are shown instead.
        switch (requestCode) {
            case 103:
                int granted = 0;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        granted++;
                    }
                }
                if (granted == permissions.length) {
                    startCapture();
                } else {
                    ToastUtils.showToast(FrameTwoPicActivity.this, "没有权限！");
                    showPermissionDialog();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    private void showLoading() {
        // Any earlier dialog is closed before the reference is replaced, so a second call never
        // leaves a visible dialog behind. The dialog cannot be cancelled, so only the compression
        // callbacks or onDestroy close it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(FrameTwoPicActivity.this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results the album screen recognises as its own; other results fall through
        // untouched.
        if (AlbumSelectActivity.check_result_from(requestCode, resultCode, data)) {
            ArrayList<LocalMedia> result = AlbumSelectActivity.get_result_list(data);
            // Replaced on each album result; its size is the target count checked by the
            // compression callbacks below.
            pic_list = new ArrayList<String>();
            for (int i = 0; i < result.size(); i++) {
                pic_list.add(result.get(i).getPath());
                LogerUtil.e("medias:" + result.get(i).getPath());
            }
            ArrayList<String> new_list = new ArrayList<String>();
            showLoading();
            // onSuccess fires once per compressed file and appends paths in arrival order. Only
            // when new_list reaches pic_list's size (for example 2 of 2) is the dialog closed and
            // the next screen opened with the config, home id, both indexes and the selected
            // template.
            CompressHelper.compressImage1024(FrameTwoPicActivity.this, pic_list, new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    new_list.add(file.getAbsolutePath());
                    if (pic_list.size() == new_list.size()) {
                        dismissLoading();
                        if (config2_bean != null) {
                            FramnePhotoTwosAcitivity.start(FrameTwoPicActivity.this, new_list, config2_bean, home_id, select_position,
                                    group_position, select_bean);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A single failure closes the dialog and shows a toast; this path never opens
                    // the next screen.
                    dismissLoading();
                    ToastUtils.showToast(FrameTwoPicActivity.this, "图片处理失败！");
                }
            });
        }
    }

    ArrayList<String> pic_list;
    Config2Bean config2_bean;
    /**
     * Template taps always take the album branch, asking for exactly count photos.
     */
    private void showSelect(int count) {
        showPicSeleDialog(false, count);
    }

    ArrayList<String> crop_list;
    int crop_index = 0;

    /**
     * An IOException from starting the capture is only printed, and the user sees no message.
     */
    private void startCapture() {
        try {
            PicSelectHelper.startCapture(FrameTwoPicActivity.this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * With camera true, capture starts directly below API 23, where there are no runtime
     * permissions, and otherwise the permissions are checked first; with false, the album opens
     * and requires exactly size photos.
     */
    protected void showPicSeleDialog(boolean camera, int size) {
        if (camera) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                startCapture();
            } else {
                callCaptureRequest();
            }
        } else {
            AlbumSelectActivity.start_must_size(FrameTwoPicActivity.this, size, false);
        }

    }

    /**
     * Capture starts at once only if both external storage permissions are already granted;
     * otherwise both are requested under code 103 and onRequestPermissionsResult continues the
     * flow.
     */
    private void callCaptureRequest() {
        boolean has_permission = ContextCompat.checkSelfPermission(FrameTwoPicActivity.this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission
                (FrameTwoPicActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager
                .PERMISSION_GRANTED;
        if (has_permission) {
            startCapture();
        } else {
            List<String> permissions = new ArrayList<>();
            if (!has_permission) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            int size = permissions.size();
            String[] strings = new String[size];
            permissions.toArray(strings);
            if (size != 0) {
                ActivityCompat.requestPermissions(FrameTwoPicActivity.this, strings, 103);
            }
        }
    }
}
