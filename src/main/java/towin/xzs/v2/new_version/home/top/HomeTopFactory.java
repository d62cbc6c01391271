/*
 * Builds the home page's top area from up to eight optional layers and keeps its pagers
 * auto-scrolling. build_view collects the non-null layers in order 0 to 7 and turns each into a
 * view by type: the main pager, the second pager inside its frame, or text, button and horizontal
 * list views added to the shared RelativeLayout. Design sizes are scaled to screen pixels by
 * compute_real_size, which switches to the main pager's scale once that layer has been built, so
 * layer order changes later sizes. Each pager with more than one page registers a step runnable,
 * and start_loop, stop_loop and re_loop drive them all together on one 5 second Handler tick.
 */
package towin.xzs.v2.new_version.home.top;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.new_version.bean.HomeTopConfigBean;
import towin.xzs.v2.new_version.bean.HomeTopDataBean;
import towin.xzs.v2.new_version.bean.HomeTopLayerBean;
import towin.xzs.v2.new_version.bean.HomeTopMediaBean;
import towin.xzs.v2.new_version.bean.HomeTopPositionBean;
import towin.xzs.v2.nj_english.StringCheck;

public class HomeTopFactory {

    private final ViewPager2 home_top_base_viewpager;
    private final FrameLayout home_top_second_bd;
    private final ViewPager2 home_top_second_viewpager;
    private final RelativeLayout home_top_linear;
    /**
     * Design width the layer sizes are expressed in; on a 1080 pixel wide screen one design pixel
     * becomes 1080 / 1280 = 0.84375 screen pixels.
     */
    private static final float DEFULT_WIDTH = 1280;
    /**
     * -1 means no scale yet; create_big_viewpager sets it from the first main media, and from then
     * on compute_real_size uses it instead of the screen width.
     */
    private float scale = -1.0f;
    /**
     * Step actions run together on each tick; each pager with more than one page adds one entry.
     */
    private List<Runnable> runnable_list = new ArrayList<>();
    /**
     * Delay in milliseconds before the first tick and between ticks.
     */
    private static final long LOOP_TIME = 5000;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the factory, so it
     * has to be created on a thread with a Looper, normally the main thread.
     */
    private final Handler handler = new Handler();
    /**
     * Becomes true only when a tick actually runs, not when start_loop schedules one, and
     * stop_loop resets it.
     */
    private boolean is_looping = false;
    /**
     * Set by the first start_loop and left true by stop_loop, so re_loop can resume later.
     */
    private boolean is_started = false;
    /**
     * Each tick runs every registered step and then reposts itself, so the chain continues until
     * stop_loop removes it.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            is_looping = true;
            for (Runnable runnable : runnable_list) {
                runnable.run();
            }
            handler.postDelayed(this, LOOP_TIME);
        }
    };
    /**
     * Set when a type 0 layer is built; build_view hides the main pager if no such layer was seen.
     */
    private boolean has_home_top_base_viewpager = false;


    /**
     * The four views must already be in the hierarchy; the text, button and list layers are added
     * to home_top_linear.
     */
    public HomeTopFactory(ViewPager2 home_top_base_viewpager, FrameLayout home_top_second_bd, ViewPager2 home_top_second_viewpager, RelativeLayout home_top_linear) {
        this.home_top_base_viewpager = home_top_base_viewpager;
        this.home_top_second_bd = home_top_second_bd;
        this.home_top_second_viewpager = home_top_second_viewpager;
        this.home_top_linear = home_top_linear;
        // Removes layer views left from an earlier build so the new data does not stack on top of
        // them.
        home_top_linear.removeAllViews();
        runnable_list = new ArrayList<>();
    }

    /**
     * Resumes only if start_loop was called before; a factory that was never started stays idle.
     */
    public void re_loop() {
        if (!is_started) {
            return;
        }
        start_loop();
    }

    /**
     * The first tick comes LOOP_TIME after this call, and calls made while ticks are already
     * running are ignored.
     */
    public void start_loop() {
        if (is_looping) {
            return;
        }
        is_started = true;
        // Removing before posting keeps a single chain when start_loop is called twice before the
        // first tick.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, LOOP_TIME);
    }

    public void stop_loop() {
        if (handler == null) {
            return;
        }
        is_looping = false;
        handler.removeCallbacks(runnable);
        // Passing null drops every callback and message posted on this handler, not only the tick.
        handler.removeCallbacksAndMessages(null);
    }

    public void add_to_loop_list(Runnable runnable) {
        runnable_list.add(runnable);
    }

    /**
     * Layers are visited in order 0 to 7, so a layer placed before the type 0 layer is sized with
     * the screen-width scale rather than the main media's scale.
     */
    public void build_view(HomeTopDataBean home_top_data) {
        List<HomeTopLayerBean> top_data = new ArrayList<>();
        if (home_top_data.getLayer0() != null) {
            top_data.add(home_top_data.getLayer0());
        }
        if (home_top_data.getLayer1() != null) {
            top_data.add(home_top_data.getLayer1());
        }
        if (home_top_data.getLayer2() != null) {
            top_data.add(home_top_data.getLayer2());
        }
        if (home_top_data.getLayer3() != null) {
            top_data.add(home_top_data.getLayer3());
        }
        if (home_top_data.getLayer4() != null) {
            top_data.add(home_top_data.getLayer4());
        }
        if (home_top_data.getLayer5() != null) {
            top_data.add(home_top_data.getLayer5());
        }
        if (home_top_data.getLayer6() != null) {
            top_data.add(home_top_data.getLayer6());
        }
        if (home_top_data.getLayer7() != null) {
            top_data.add(home_top_data.getLayer7());
        }
        // With no layers, both pagers and the layer container are hidden and nothing is built.
        if (top_data.size() == 0) {
            home_top_base_viewpager.setVisibility(View.GONE);
            home_top_second_viewpager.setVisibility(View.GONE);
            home_top_linear.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < top_data.size(); i++) {
            layer_type_2_view(top_data.get(i));
        }
        // Hides the main pager when none of the layers had type 0.
        if (!has_home_top_base_viewpager) {
            home_top_base_viewpager.setVisibility(View.GONE);
        }
    }

    /**
     * Type 0 is the main pager, 1 the second pager, 2 text, 3 a button and 4 a list; other types
     * and null layers add nothing.
     */
    private void layer_type_2_view(HomeTopLayerBean h) {
        if (h == null) {
            return;
        }
        if (h.getType() == 0) {
            // 主视频图
            create_big_viewpager(h.getMedia_list());
            has_home_top_base_viewpager = true;
        } else if (1 == h.getType()) {
            // 副视频图
            create_secod_viewpager(h.getMedia_list(), h.getConfig());
        } else if (2 == h.getType()) {
            // 文字层
            create_text(home_top_linear.getContext(), h.getTitle(), h.getConfig());
        } else if (3 == h.getType()) {
            // 按钮
            create_bt(home_top_linear.getContext(), h.getTitle(), h.getConfig());
        } else if (4 == h.getType()) {
            // 列表
            create_list(home_top_linear.getContext(), h.getMedia_list(), h.getConfig());
        }
    }

    /**
     * Moves one page forward with smooth scrolling and wraps after the last page; with 3 pages the
     * order is 0, 1, 2, 0.
     */
    private Runnable get_viewpager_loop_runnable(ViewPager2 viewPager2, List<HomeTopMediaBean> home_top_medias) {
        return new Runnable() {
            @Override
            public void run() {
                int current = viewPager2.getCurrentItem();
                int next = current + 1;
                if (next > home_top_medias.size() - 1) {
                    next = 0;
                }
                viewPager2.setCurrentItem(next, true);
            }
        };
    }

    /**
     * Example: before the main pager sets a scale, a 1080 pixel screen and a design size of 40
     * give 1080 / 1280 * 40 = 33.75; once scale is 0.5, the same 40 gives 20.
     */
    public float compute_real_size(Context context, float design_size) {
        if (scale != -1) {
            return scale * design_size;
        }
        int screen_width = ScreenUtils.getScreenWidth(context);
        // The int screen width is divided by a float constant, so the division keeps its fraction.
        return (screen_width / DEFULT_WIDTH * design_size);
    }

    /**
     * The pager height and the scale both come from the first media only, and every page is sized
     * to that height.
     */
    private void create_big_viewpager(List<HomeTopMediaBean> home_top_medias) {
        if (home_top_medias == null || home_top_medias.size() == 0) {
            home_top_base_viewpager.setVisibility(View.GONE);
            return;
        }
        home_top_base_viewpager.setVisibility(View.VISIBLE);
        Context context = home_top_base_viewpager.getContext();
        int real_size = home_top_medias.get(0).get_real_height(context);
        // Set here, so every layer built after this one uses this scale in compute_real_size.
        scale = home_top_medias.get(0).get_scale(context);
        home_top_base_viewpager.getLayoutParams().height = real_size;
        home_top_base_viewpager.requestLayout();
        // Keeping as many offscreen pages as there are pages keeps all pages built while the loop
        // scrolls through them.
        home_top_base_viewpager.setOffscreenPageLimit(home_top_medias.size());
        // Passing the pager height lets each page's background frame match the pager.
        BaseViewpagerAdapter baseViewpagerAdapter = new BaseViewpagerAdapter(home_top_medias, real_size);
        home_top_base_viewpager.setAdapter(baseViewpagerAdapter);
        // A single page gets no step runnable, so the loop never scrolls it.
        if (home_top_medias.size() > 1) {
            add_to_loop_list(get_viewpager_loop_runnable(home_top_base_viewpager, home_top_medias));
        }
    }

    /**
     * Hides the second pager's frame when there are no media; otherwise the scaled position
     * becomes the pager's margins and the first media decides its height.
     */
    private void create_secod_viewpager(List<HomeTopMediaBean> home_top_medias, HomeTopConfigBean config) {
        if (home_top_medias == null || home_top_medias.size() == 0) {
            home_top_second_bd.setVisibility(View.GONE);
            return;
        }
        home_top_second_bd.setVisibility(View.VISIBLE);
        Context context = home_top_second_viewpager.getContext();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) home_top_second_viewpager.getLayoutParams();
        // margin is the total scaled horizontal margin in pixels, left plus right. It stays 0
        // without a position.
        int margin = 0;
        if (config != null && config.getPosition() != null) {
            HomeTopPositionBean position = config.getPosition();
            // Example: left 20 and right 20 at scale 0.84375 give 16.875 each, truncated to 16, so
            // margin is 32.
            margin = (int) compute_real_size(context, position.getLeft()) + (int) compute_real_size(context, position.getRight());
            layoutParams.leftMargin = (int) compute_real_size(context, position.getLeft());
            layoutParams.topMargin = (int) compute_real_size(context, position.getTop());
            layoutParams.rightMargin = (int) compute_real_size(context, position.getRight());
            layoutParams.bottomMargin = (int) compute_real_size(context, position.getBottom());
        }
        // The horizontal margin is passed on so the height comes from the first media's
        // computation for the remaining width.
        int real_size = home_top_medias.get(0).get_real_height(context, margin);
        layoutParams.height = real_size;
        home_top_second_viewpager.setOffscreenPageLimit(home_top_medias.size());
        SecondViewpagerAdapter adapter = new SecondViewpagerAdapter(home_top_medias, real_size);
        home_top_second_viewpager.setAdapter(adapter);
        if (home_top_medias.size() > 1) {
            add_to_loop_list(get_viewpager_loop_runnable(home_top_second_viewpager, home_top_medias));
        }
        // Setting the params again applies the margin and height changes made to the same object
        // above.
        home_top_second_viewpager.setLayoutParams(layoutParams);
        home_top_second_viewpager.requestLayout();
    }

    /**
     * config is dereferenced directly, so a text layer must carry a config. Font size is set in
     * screen pixels from the scaled design size, and the width is scaled while the height wraps
     * the text.
     */
    private void create_text(Context context, String title, HomeTopConfigBean config) {
        TextView textView = new TextView(context);
        textView.setText(title);
        //粗体文字
        if (1 == config.getBold()) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.getPaint().setFakeBoldText(true);
        }
        //字号大小
        if (config.getFont_size() != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, compute_real_size(context, config.getFont_size()));
        }
        //字体颜色
        if (!StringCheck.isEmptyString(config.getFont_color())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as a malformed hex value.
            textView.setTextColor(Color.parseColor(config.getFont_color()));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.white));
        }
        //对齐方式
        if (StringCheck.isEmptyString(config.getText_align())) {
            // Text defaults to left alignment, and an unrecognised alignment value leaves the
            // TextView's default gravity.
            textView.setGravity(Gravity.LEFT);
        } else {
            if ("left".equals(config.getText_align())) {
                textView.setGravity(Gravity.LEFT);
            } else if ("right".equals(config.getText_align())) {
                textView.setGravity(Gravity.RIGHT);
            } else if ("center".equals(config.getText_align())) {
                textView.setGravity(Gravity.CENTER);
            }
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = (int) compute_real_size(context, config.getWidth());
        //设定位置
        if (config.getPosition() != null) {
            HomeTopPositionBean position = config.getPosition();
            layoutParams.leftMargin = (int) compute_real_size(context, position.getLeft());
            layoutParams.topMargin = (int) compute_real_size(context, position.getTop());
            layoutParams.rightMargin = (int) compute_real_size(context, position.getRight());
            layoutParams.bottomMargin = (int) compute_real_size(context, position.getBottom());
        }
        home_top_linear.addView(textView, layoutParams);
    }

    /**
     * Inflates the button layout without a parent and gets its size and position from the params
     * passed to addView at the end. An empty icon hides the image, and an empty replace image uses
     * a color and rounded background.
     */
    private void create_bt(Context context, String title, HomeTopConfigBean config) {
        View topBt = LayoutInflater.from(context).inflate(R.layout.item_new_4_top_bt_layout, null);
        FrameLayout in4t_bt_bd = topBt.findViewById(R.id.in4t_bt_bd);
        LinearLayout in4t_bt = topBt.findViewById(R.id.in4t_bt);
        ImageView in4t_bt_img = topBt.findViewById(R.id.in4t_bt_img);
        TextView in4t_bt_txt = topBt.findViewById(R.id.in4t_bt_txt);
        if (StringCheck.isEmptyString(config.getIcon())) {
            in4t_bt_img.setVisibility(View.GONE);
        } else {
            in4t_bt_img.setVisibility(View.VISIBLE);
            show_img(context, config.getIcon(), in4t_bt_img);
        }
        if (StringCheck.isEmptyString(config.getReplace_image())) {
            set_background(in4t_bt_bd, config.getColor(), config.getRound());
        } else {
            // The replace image becomes the button frame's background; if it fails to load, the
            // color and rounded background is used instead.
            Glide.with(context).load(config.getReplace_image())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            in4t_bt_bd.setBackground(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            set_background(in4t_bt_bd, config.getColor(), config.getRound());
                        }

                        // Nothing is done on clear, so the last background stays on the frame.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
        in4t_bt_txt.setText(title);
        //粗体文字
        if (1 == config.getBold()) {
            in4t_bt_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            in4t_bt_txt.getPaint().setFakeBoldText(true);
        }
        //字号大小
        if (config.getFont_size() != 0) {
            in4t_bt_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, compute_real_size(context, config.getFont_size()));
        }
        //字体颜色
        if (!StringCheck.isEmptyString(config.getFont_color())) {
            in4t_bt_txt.setTextColor(Color.parseColor(config.getFont_color()));
        } else {
            in4t_bt_txt.setTextColor(context.getResources().getColor(R.color.white));
        }
        // The cast needs in4t_bt to sit directly inside a FrameLayout in the button layout.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) in4t_bt.getLayoutParams();
        if (StringCheck.isEmptyString(config.getText_align())) {
            // Unlike text layers, a button's label defaults to centred.
            linearParams.gravity = Gravity.CENTER;
        } else {
            //对齐方式
            if ("left".equals(config.getText_align())) {
                linearParams.gravity = Gravity.LEFT;
            } else if ("right".equals(config.getText_align())) {
                linearParams.gravity = Gravity.RIGHT;
            } else if ("center".equals(config.getText_align())) {
                linearParams.gravity = Gravity.CENTER;
            }
        }
        in4t_bt.setLayoutParams(linearParams);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //宽高
        layoutParams.width = (int) compute_real_size(context, config.getWidth());
        // Buttons get both a scaled width and a scaled height, while text layers scale only their
        // width.
        layoutParams.height = (int) compute_real_size(context, config.getHeight());
        //设定位置
        if (config.getPosition() != null) {
            HomeTopPositionBean position = config.getPosition();
            layoutParams.leftMargin = (int) compute_real_size(context, position.getLeft());
            layoutParams.topMargin = (int) compute_real_size(context, position.getTop());
            layoutParams.rightMargin = (int) compute_real_size(context, position.getRight());
            layoutParams.bottomMargin = (int) compute_real_size(context, position.getBottom());
        }
        home_top_linear.addView(topBt, layoutParams);
    }

    /**
     * Builds a horizontal RecyclerView whose adapter is chosen by config.getStyle and whose item
     * size, corner radius, opacity, text visibility and colors come from the config.
     */
    private void create_list(Context context, List<HomeTopMediaBean> home_top_medias, HomeTopConfigBean config) {
        View topList = LayoutInflater.from(context).inflate(R.layout.item_new_4_top_list_layout, null);
        RecyclerView in4t_ls_list = topList.findViewById(R.id.in4t_ls_list);
        // On touch down the list asks its parents not to intercept, so horizontal swipes reach the
        // list instead of an enclosing scroller, and it allows interception again on up. Returning
        // false lets the RecyclerView still handle the event.
        in4t_ls_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        in4t_ls_list.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        in4t_ls_list.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
        in4t_ls_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        int style = config.getStyle();
        boolean title_show = false;
        boolean des_show = false;
        // A title or description shows only when its setting is exactly "on"; a missing text_show
        // hides both.
        if (config.getText_show() != null) {
            title_show = "on".equals(config.getText_show().getTitle());
            des_show = "on".equals(config.getText_show().getDes());
        }
        int real_w = (int) compute_real_size(context, config.getWidth());
        int real_h = (int) compute_real_size(context, config.getHeight());
        int real_r = (int) compute_real_size(context, config.getRound());
        float opacity = config.getOpacity();
        // Styles 0 to 4 map to Style1Adapter through Style5Adapter; any other style leaves the
        // list without an adapter.
        if (style == 0) {
            in4t_ls_list.setAdapter(new Style1Adapter(home_top_medias, real_w, real_h, real_r, opacity, title_show, des_show, config.getFont_color(), config.getBg_color()));
        } else if (1 == style) {
            in4t_ls_list.setAdapter(new Style2Adapter(home_top_medias, real_w, real_h, real_r, opacity, title_show, des_show, config.getFont_color(), config.getBg_color()));
        } else if (2 == style) {
            in4t_ls_list.setAdapter(new Style3Adapter(home_top_medias, real_w, real_h, real_r, opacity, title_show, des_show, config.getFont_color(), config.getBg_color()));
        } else if (3 == style) {
            in4t_ls_list.setAdapter(new Style4Adapter(home_top_medias, real_w, real_h, real_r, opacity, title_show, des_show, config.getFont_color(), config.getBg_color()));
        } else if (4 == style) {
            in4t_ls_list.setAdapter(new Style5Adapter(home_top_medias, real_w, real_h, real_r, opacity, title_show, des_show, config.getFont_color(), config.getBg_color()));
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //设定位置
        if (config.getPosition() != null) {
            HomeTopPositionBean position = config.getPosition();
            layoutParams.leftMargin = (int) compute_real_size(context, position.getLeft());
            layoutParams.topMargin = (int) compute_real_size(context, position.getTop());
            layoutParams.rightMargin = (int) compute_real_size(context, position.getRight());
            layoutParams.bottomMargin = (int) compute_real_size(context, position.getBottom());
        }
        home_top_linear.addView(topList, layoutParams);
    }

    /**
     * An empty url returns without clearing, so the view keeps what it showed before.
     */
    public void show_img(Context context, String url, ImageView imageView) {
        if (StringCheck.isEmptyString(url)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * The radius is converted from dp with dip2px, not through the design scale used for other
     * sizes, and an empty color leaves the drawable with rounded corners but no fill.
     */
    public void set_background(View view, String background_color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ScreenUtils.dip2px(view.getContext(), radius));
        if (!StringCheck.isEmptyString(background_color)) {
            drawable.setColor(Color.parseColor(background_color));
        }
        view.setBackground(drawable);
    }

}
