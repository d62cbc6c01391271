/*
 * Shows a list of images and videos in a swipeable pager that callers open for a result through
 * the static start methods, which pack the list, starting page and flags into an Intent that
 * onCreate reads back before building any views. A row of dot indicators follows the selected
 * page, and a pull-back layout closes the screen once a pull completes. When deletion is enabled,
 * the delete button removes the current item and stores the remaining list in the result Intent
 * under "list", which callers test with checkOnResult. Tapping a photo closes the screen; tapping
 * the play overlay on a video item opens a video player with that item's path.
 */
package towin.xzs.v2.View.watch.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureVideoPlayActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.CheckView2Add;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.watch.HackyViewPager;
import towin.xzs.v2.View.watch.PhotoView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.nj_english.StringCheck;

public class ImageWatchActivity extends BaseActivity {

    /**
     * Intent extra keys; getIntentInfo reads back the same keys the start methods write, so both
     * sides must change together.
     */
    private static final String EXTAR_LIST = "list";
    private static final String EXTAR_POSITION = "position";
    private static final String EXTRA_ANIM = "anim";
    private static final String EXTRA_HTTP = "http";
    private static final String EXTAR_DELET = "delet";

    /**
     * Every start method launches with this request code, and checkOnResult matches it, so a
     * caller's onActivityResult should go through checkOnResult.
     */
    private static final int REQUEST_CODE = 535;
    /**
     * True only when a source view was passed on API 16 or later; it switches the pull callbacks
     * to fading and to a transition-aware finish.
     */
    private boolean anim = false;
    private boolean http = false;
    private boolean hasDelet;
    /**
     * Page shown first; defaults to 0 when the extra is absent, as in the single-path start.
     */
    private int position;
    private List<Item> imgList;
    private WatchAdapter adapter;

    private LinearLayout iw_selecter;
    private HackyViewPager iw_viewpager;
    private RelativeLayout iw_delet;

    private PullBackLayout pullbody;
    /**
     * One dot view per list item, index-matched to pager pages, so its size must track the adapter
     * list on every delete.
     */
    private List<View> selectList;

    /**
     * @param activity 触发图片查看页面的activity
     * @param position 图片列表里的定位
     * @param list     图片列表
     * @param view     需要用作过度动画的图片视图
     */
    public static void startHasDelet(Activity activity, int position, List<Item> list, View view) {
        // The four-argument overloads fix the delete, transition-view and http arguments and then
        // pass through to the six-argument start.
        start(activity, position, list, true, view, false);
    }

    public static void start(Activity activity, int position, List<Item> list, View view) {
        start(activity, position, list, false, view, false);
    }

    public static void startHasDelet(Activity activity, int position, List<Item> list) {
        start(activity, position, list, true,null,false);
    }

    public static void start(Activity activity, int position, List<Item> list, boolean http) {
        start(activity, position, list, false, null, http);
    }

    /**
     * @param activity 触发图片查看页面的activity
     * @param position 图片列表里的定位
     * @param list     图片列表
     * @param delet    是否有删除功能
     * @param view     需要作为过度动画的view
     */
    public static void start(Activity activity, int position, List<Item> list, boolean delet, View view, boolean http) {
        Intent intent = new Intent(activity, ImageWatchActivity.class);
        // The list travels as a Serializable extra inside WatchBean, so its Item elements must be
        // serializable too.
        WatchBean bean = new WatchBean(list);
        intent.putExtra(EXTAR_LIST, bean);
        intent.putExtra(EXTAR_DELET, delet);
        intent.putExtra(EXTAR_POSITION, position);
        intent.putExtra(EXTRA_HTTP, http);
        // The scale-up transition is used only with a source view on API 16 or later; otherwise
        // the plain start leaves anim false, and a completed pull calls finish().
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.putExtra(EXTRA_ANIM, true);
            // The animation grows from the centre of the source view, starting at zero size; a
            // 200x100 view starts at (100, 50) within it.
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeScaleUpAnimation(view,
                    view.getWidth() / 2, view.getHeight() / 2, 0, 0);
            activity.startActivityForResult(intent, REQUEST_CODE, activityOptions.toBundle());
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * @param activity 触发页
     * @param path     单张图片的url
     * @param view     需要作为过度动画的view
     */
    public static void start(Activity activity, String path, View view, boolean http) {
        // Wraps the single path in a one-item list; no position or delete extras are written, so
        // getIntentInfo falls back to page 0 and no delete button.
        Intent intent = new Intent(activity, ImageWatchActivity.class);
        List<Item> list = new ArrayList<>();
        list.add(new Item(path,false));
        WatchBean bean = new WatchBean(list);
        intent.putExtra(EXTAR_LIST, bean);
        intent.putExtra(EXTRA_HTTP, http);
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.putExtra(EXTRA_ANIM, true);
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeScaleUpAnimation(view,
                    view.getWidth() / 2, view.getHeight() / 2, 0, 0);
            activity.startActivityForResult(intent, REQUEST_CODE, activityOptions.toBundle());
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * 判断是否为本页面返回的有效结果
     */
    public static boolean checkOnResult(int requestCode, int resultCode, Intent data) {
        // A result counts only if the request code matches, the screen returned RESULT_OK and an
        // Intent came back; that Intent holds the "list" extra.
        return requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which relies on imgList, anim, position and hasDelet.
        getIntentInfo();
        setContentView(R.layout.activity_image_watch);
        closeTouchBack();
        initView();
    }

    private void getIntentInfo() {
        if (getIntent() != null) {
            http = getIntent().getBooleanExtra(EXTRA_HTTP, false);
            anim = getIntent().getBooleanExtra(EXTRA_ANIM, false);
            position = getIntent().getIntExtra(EXTAR_POSITION, 0);
            // A missing bean gives an empty list, so the pager has zero pages and no dots are
            // built.
            WatchBean bean = (WatchBean) getIntent().getSerializableExtra(EXTAR_LIST);
            if (bean != null) {
                imgList = bean.getList();
            } else {
                imgList = new ArrayList<>();
            }
            hasDelet = getIntent().getBooleanExtra(EXTAR_DELET, false);
        }
    }

    private void initView() {
        pullbody = (PullBackLayout) findViewById(R.id.pullbody);
        pullbody.setCompleteOnRelease(anim);
        pullbody.setCallback(new PullBackLayout.Callback() {
            @Override
            public void onPullStart() {

            }

            @Override
            public void onPull(float v) {
                // Fades only when launched with a transition. The pull amount is clamped to 0..1
                // and inverted, and the alpha is floored at 0.75: v = 0.1 gives alpha 0.9, and v =
                // 0.4 gives 0.6, which is raised to 0.75.
                if (!anim) {
                    return;
                }
                if (v > 1) {
                    v = 1;
                }
                if (v < 0) {
                    v = 0;
                }
                v = 1 - v;
                if (v < 0.75f) {
                    v = 0.75f;
                }
                pullbody.setAlpha(v);

            }

            @Override
            public void onPullCancel() {
                if (!anim) {
                    return;
                }
                // Restores full opacity after a pull is abandoned, undoing the fade from onPull.
                pullbody.setAlpha(1);
            }

            @Override
            public void onPullComplete() {
                if (anim) {
                    // Finishes through the activity transition so the exit can reverse the
                    // scale-up used at launch.
                    supportFinishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        iw_selecter = (LinearLayout) findViewById(R.id.iw_selecter);
        iw_viewpager = (HackyViewPager) findViewById(R.id.iw_viewpager);
        iw_delet = (RelativeLayout) findViewById(R.id.iw_delet);
        adapter = new WatchAdapter(this, imgList);
        iw_viewpager.setAdapter(adapter);
        // Keeps every page alive offscreen, so all images stay loaded while swiping.
        iw_viewpager.setOffscreenPageLimit(imgList.size());
        iw_viewpager.setCurrentItem(position);

        iw_selecter.removeAllViews();
        selectList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            // One indicator layout is inflated per item, and only its inner dot view is kept in
            // selectList for later styling.
            View layout = getLayoutInflater().inflate(R.layout.vp_tag_layout, null);
            View vh = layout.findViewById(R.id.vtag);
            selectList.add(vh);
            CheckView2Add.clean_view_parent(layout);
            iw_selecter.addView(layout);
        }

        // The indicator row is hidden when there are zero or one items, since there is nothing to
        // choose between.
        if (iw_selecter.getChildCount() > 1) {
            iw_selecter.setVisibility(View.VISIBLE);
        } else {
            iw_selecter.setVisibility(View.GONE);
        }
        // Highlights the dot for the starting page, which setCurrentItem already moved to above.
        setSelectState(position);
        iw_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelectState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (hasDelet) {
            iw_delet.setVisibility(View.VISIBLE);
        } else {
            iw_delet.setVisibility(View.GONE);
        }
        iw_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting the only item sets an empty list as the result and closes the screen,
                // leaving the caller with nothing.
                if (adapter.getList().size() == 1) {
                    setResultListClear();
                    finish();
                } else {
                    // Drops the current page views, removes the current item, and then sets the
                    // adapter again so the pager rebuilds from the shortened list; the pager then
                    // starts again at the first page, which is why the dots reset to index 0.
                    iw_viewpager.removeAllViews();
                    adapter.remove(iw_viewpager.getCurrentItem());
                    iw_viewpager.setAdapter(adapter);
                    // All dots look alike, so the last one is removed whatever item was deleted;
                    // this keeps the dot count equal to the item count. With 3 items, deleting
                    // page 1 leaves 2 items, 2 dots and page 0 shown.
                    iw_selecter.removeViewAt(iw_selecter.getChildCount() - 1);
                    selectList.remove(selectList.size() - 1);
                    if (iw_selecter.getChildCount() <= 1) {
                        iw_selecter.setVisibility(View.GONE);
                    }
                    setSelectState(0);
                    // The result is refreshed after each delete, so however the screen closes, the
                    // caller gets the current list.
                    setResultList();
                }
            }
        });
    }

    private void setResultList() {
        Intent data = new Intent();// 创建Intent对象
        ArrayList<Item> mediaList = new ArrayList<>();
        // Copies into an ArrayList so the list can be put into the Intent as a Serializable extra.
        mediaList.addAll(adapter.getList());
        data.putExtra("list", mediaList);
        setResult(RESULT_OK, data);// 设置结果值
    }

    private void setResultListClear() {
        Intent data = new Intent();// 创建Intent对象
        data.putExtra("list", new ArrayList<Item>());
        setResult(RESULT_OK, data);// 设置结果值
    }

    /**
     * 设置选择框状态
     *
     * @param index 当前选中的位置
     */
    private void setSelectState(int index) {
        // Exactly one dot gets the selected shape when index is in range; an out-of-range index
        // leaves all dots unselected.
        for (int i = 0; i < selectList.size(); i++) {
            if (i == index) {
                selectList.get(i).setBackgroundResource(R.drawable.shape_circle_select);
            } else {
                selectList.get(i).setBackgroundResource(R.drawable.shape_circle_unselect);
            }
        }
    }

    /**
     * 图片查看适配器
     */
    class WatchAdapter extends PagerAdapter {
        private List<Item> list;
        private Activity mActivity;

        public WatchAdapter(Activity mActivity, List<Item> list) {
            this.list = list;
            this.mActivity = mActivity;
        }

        @Override
        public int getCount() {
            // A null list is treated as zero pages.
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The key object for each page is the page view itself, as returned by
            // instantiateItem.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_4watch_view_2play, null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Every page gets the same transition name from resources.
                view.setTransitionName(getString(R.string.share_view));
            }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            PhotoView photoView = (PhotoView) view.findViewById(R.id.iw_photo);
            RelativeLayout play = (RelativeLayout) view.findViewById(R.id.iw_play);
            final String path = list.get(position).getPath();
            String cover = list.get(position).getCover();
            // When MediaFile reports the path as video, the play overlay is shown and the cover
            // image is preferred, falling back to the video path if the cover is empty.
            if (MediaFile.isVideoFileType(path)) {
                play.setVisibility(View.VISIBLE);
                if (!StringCheck.isEmptyString(cover)) {
                    GlideUtil.displayImage(container.getContext(), cover, photoView);
                } else {
                    GlideUtil.displayImage(container.getContext(), path, photoView);
                }
            } else {
                play.setVisibility(View.GONE);
                GlideUtil.displayImage(container.getContext(), path, photoView);
            }
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the photo closes the screen without setting a new result; any result
                    // set by an earlier delete still stands.
                    finish();
                }
            });
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ImageWatchActivity.this, PictureVideoPlayActivity.class);
                    // The player receives the item's path under the "video_path" extra.
                    intent.putExtra("video_path", path);
                    startActivity(intent);
                }
            });
            return view;
        }

        public List<Item> getList() {
            return list;
        }

        public void remove(int position) {
            // Positions at or past the end are ignored. Removal uses List.remove(Object), which
            // drops the first element equal to the one at position.
            if (position < list.size()) {
                list.remove(list.get(position));
            }
        }

        private void creatViewList() {
        }
    }

    /**
     * Serializable holder that lets the item list pass through the Intent as a single extra.
     */
    static class WatchBean implements Serializable {
        private List<Item> list;

        public WatchBean(List<Item> list) {
            this.list = list;
        }

        public List<Item> getList() {
            return list;
        }

        public void setList(List<Item> list) {
            this.list = list;
        }
    }
}
