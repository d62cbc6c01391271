/*
 * Shows a paged two-column grid of VIP goods for one type read from the arguments, and offers
 * image and background helpers. onViewCreated builds the adapter and starts the first load.
 * load_info picks the page and calls the presenter, and both success and error go through
 * setinfo2list, which parses the reply and hands set2list a list that is empty on any failure. The
 * loading and is_end flags are shared with the adapter's load-more listener: they keep one request
 * out at a time and stop paging after a short page.
 */
package towin.xzs.v2.new_version.vip;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.bean.InterestsBean;
import towin.xzs.v2.new_version.bean.result.IntegralGoodsResult;
import towin.xzs.v2.nj_english.StringCheck;

public class VipShopeFragment extends Fragment {

    /**
     * Set in onViewCreated; the load callbacks read it, so no load may start before the view
     * exists.
     */
    private ViewHolder holder;
    private Presenter presenter;
    static class ViewHolder {
        @BindView(R.id.fnml_recycel)
        RecyclerView fnml_recycel;
        VipShopAdapter adapter;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * loading is true while a request is out; is_end is set once a page returns fewer than five
     * items.
     */
    private boolean loading = false;
    private boolean is_end = false;
    /**
     * Starts at 1, is reset on a fresh load and grows by one on each load-more.
     */
    private int page = 1;
    private String type;

    /**
     * type is stored in the arguments and read back in onCreateView, so a fragment made with the
     * plain constructor has no arguments there and fails.
     */
    public static VipShopeFragment getInstance(String type) {
        VipShopeFragment fragment = new VipShopeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getString("type");
        return inflater.inflate(R.layout.fragment_new_main_list_no_swipe_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ViewHolder(view);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        holder.fnml_recycel.setLayoutManager(layoutManager);
        holder.adapter = new VipShopAdapter(
                getContext(),
                new ArrayList<>(),
                bean -> ((VipShopActivity) getActivity()).jump_2_shop_detial(bean, "1".equals(type))
        );
        holder.adapter.setLoadMoreView(new DefultLoadMoreView());
        holder.adapter.setOnLoadMoreListener(
                () -> {
                    // Skips the request once the last page has come or while one is still out.
                    if (!is_end && !loading) {
                        load_info(true, false);
                    }
                }, holder.fnml_recycel
        );
        holder.fnml_recycel.setDrawingCacheEnabled(true);
        holder.fnml_recycel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        holder.fnml_recycel.setAdapter(holder.adapter);
        //第一次加载数据
        load_info(false, false);
    }

    public void call_load() {
        load_info(false, false);
    }

    /**
     * 数据加载
     * more 加载更多
     * flush 刷新
     */
    private void load_info(boolean more, boolean flush) {
        // Any load started while another is out is dropped, including call_load during a
        // load-more.
        if (loading) {
            return;
        }
        loading = true;
        if (!more) {
            page = 1;
        } else {
            // Advanced before the reply arrives: after a fresh load (page 1), two load-mores send
            // "2" and then "3".
            page++;
        }

        // A new presenter per request; only replies tagged VIP_INTEGRAL_GOODS are handled, and an
        // error passes null data so it takes the same path as an empty reply.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String data, String from) {
                if (from.equals(Constants.FROM.VIP_INTEGRAL_GOODS)) {
                    setinfo2list(holder, data, more, flush);
                }
            }

            @Override
            public void error(String from, String e) {
                if (from.equals(Constants.FROM.VIP_INTEGRAL_GOODS)) {
                    setinfo2list(holder, null, more, flush);
                }
            }

            @Override
            public void end(String from) {

            }
        }, getContext());
        presenter.vip_integral_goods(String.valueOf(page), type);
    }

    private void setinfo2list(ViewHolder holder, String data, boolean more, boolean flush) {
        // Cleared before parsing, so any reply, even a bad one, frees the guard for the next load.
        loading = false;
        if (StringCheck.isEmptyString(data)) {
            set2list(holder, null, more, flush);
            return;
        }
        IntegralGoodsResult result = GsonParse.parseJson(data, IntegralGoodsResult.class);
        if (result != null) {
            // Only code 200 is taken as success; any other code or a failed parse ends with an
            // empty list.
            if (200 == result.getCode()) {
                set2list(holder, result.getData().getList(), more, flush);
                return;
            }
        }
        set2list(holder, null, more, flush);
    }

    private void set2list(ViewHolder holder, List<InterestsBean> list, boolean more, boolean flush) {
        if (holder.adapter == null) {
            return;
        }
        // Null and empty both become a fresh empty list, so the size checks below are always safe.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
        }
        VipShopAdapter adapter = holder.adapter;
        // Load-more appends and stops the footer's spinner; a fresh load replaces every item and
        // makes the list visible.
        if (more) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(list);
            holder.fnml_recycel.setVisibility(View.VISIBLE);
        }
        // A page under five items is taken as the last: 4 items set is_end and turn load-more off,
        // while 5 or more turn it back on.
        if (list.size() == 0 || list.size() < 5) {
            is_end = true;
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            is_end = false;
            adapter.setEnableLoadMore(true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private static final int RADIUS = 8;

    public void show_round_img(String url, ImageView view) {
        // An empty url leaves the view unchanged.
        if (StringCheck.isEmptyString(url)) {
            return;
        }
        // Corners are 8 dp in pixels; the memory cache is skipped and the disk keeps the source
        // data; a transparent drawable stands in while loading, on error and for a null model.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(ScreenUtils.dip2px(getContext(), RADIUS)))
                .error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true)//跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.DATA);  // 磁盘缓存加载原始图片
        Glide.with(this)
                .load(url)
                .apply(options)
                .into(view);
    }

    public void show_video_img(String url, ImageView view) {
        if (StringCheck.isEmptyString(url)) {
            return;
        }
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions()
                        .transform(new RoundedCorners(ScreenUtils.dip2px(getContext(), RADIUS)))
                        .frame(0))
                .into(view);
    }

    public void show_header(String url, ImageView view) {

        // There is no empty check here; a null url shows the default header image through
        // fallback.
        Glide.with(this)
                .load(url)
                .placeholder(R.mipmap.icon_header_defult)
                .error(R.mipmap.icon_header_defult)
                .fallback(R.mipmap.icon_header_defult)
                .into(view);
    }

    private ObjectAnimator getChildObjectAnimatorY(float current, float dist) {
        // The target is null, so the caller must set one before starting; it moves translationY
        // from current to dist over 280 ms.
        ObjectAnimator object = ObjectAnimator.ofFloat(null, "translationY", current, dist);
        object.setDuration(280);
        return object;
    }

    public void set_background(View view, TextView textView, String txtColor) {
        GradientDrawable gd = new GradientDrawable();
        // Same 8 dp corners as the images; the fill is set only for a non-empty color string, and
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        gd.setCornerRadius(ScreenUtils.dip2px(getContext(), RADIUS));
        if (!StringCheck.isEmptyString(txtColor)) {
            gd.setColor(Color.parseColor(txtColor));
        }
        view.setBackground(gd);
    }

    @Override
    public void onDestroyView() {
        LogerUtil.e("fragment----onDestroyView");
        super.onDestroyView();
        View view = getView();
        // Detaches the destroyed view from a parent it may still have, so the same view can later
        // be added to another parent.
        if (view != null) {
            ViewGroup parentView = (ViewGroup) view.getParent();
            if (parentView != null) {
                parentView.removeView(view);
            }
        }
    }

    public interface CallBack {
        void click(InterestsBean bean, int index);
    }
}
