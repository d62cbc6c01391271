/*
 * Shows a paged, pull-to-refresh list of users in a RecyclerView, with the list type taken from
 * the fragment arguments and sent with each request. The first load runs at the end of
 * onViewCreated. Pull-to-refresh and load-more both go through load_info, which makes a new
 * presenter for each request. Its callbacks pass the response to setinfo2list, which parses it and
 * hands the list to set2list to fill the adapter and decide whether more pages exist. The fields
 * loading, is_end and page carry paging state between these calls. A tap on a follow button tells
 * the host activity and sends a request through the most recent presenter.
 */
package towin.xzs.v2.new_version.attention;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import towin.xzs.v2.new_version.bean.AttentionBean;
import towin.xzs.v2.new_version.bean.HomeItemBean;
import towin.xzs.v2.new_version.bean.result.AttentionResult;
import towin.xzs.v2.new_version.userhome.UserHomeActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class AttentionListFragment extends Fragment {
    /**
     * True while a list request is in flight. Set in load_info and cleared by setinfo2list or by a
     * failed load-more, so at most one list request runs at a time.
     */
    boolean loading = false;
    /**
     * Set by set2list when a page comes back short. While it is set, the load-more listener does
     * not request further pages.
     */
    boolean is_end = false;
    /**
     * Page number sent to the server, starting at 1; load_info moves it up or resets it.
     */
    int page = 1;
    /**
     * Replaced in onCreateView by the value stored through getInstance, and passed as the second
     * request parameter.
     */
    String type = "0";

    /**
     * The type is stored in the argument bundle rather than a field, so Android keeps it when it
     * recreates the fragment.
     */
    public static AttentionListFragment getInstance(String type){
        AttentionListFragment mInstance =new AttentionListFragment();
        Bundle bundle =new Bundle();
        bundle.putString("type",type);
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assumes the fragment was built through getInstance; otherwise getArguments returns null.
        type = getArguments().getString("type");
        return inflater.inflate(R.layout.fragment_new_main_list_no_pading_layout,null);
    }

    /**
     * The animator has no target because LayoutTransition assigns each animated child itself; the
     * 280 ms run moves the child between the two translationY values.
     */
    private ObjectAnimator getChildObjectAnimatorY(float from, float to) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(null, "translationY", from, to);
        objectAnimator.setDuration(280);
        return objectAnimator;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The holder must exist before the listeners below run, since every callback reads its
        // views and adapter.
        holder = new ViewHolder(view);
        //布局管理器
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(getContext());
        holder.fnml_recycel.setLayoutManager(linearLayoutManager);
        //颜色
        holder.fnml_swipe.setColorSchemeColors(getResources().getColor(R.color.text_color_green));
        // A pull-down reloads from page 1 and replaces the current list.
        holder.fnml_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load_info(false);
            }
        });

        // Appearing children, and the changes caused by them, slide up from 500 px below into
        // place.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setAnimator(LayoutTransition.APPEARING, getChildObjectAnimatorY(500, 0));
        layoutTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, getChildObjectAnimatorY(500, 0));
        holder.fnml_swipe.setLayoutTransition(layoutTransition);


        // The adapter starts empty and is filled by set2list. A row tap opens that user's home
        // page, and a follow-button tap goes to guanzhu_2_net.
        holder.adapter =new UserAdapter(getContext(), new ArrayList<>(), new UserAdapter.CallBack() {
            @Override
            public void item_click(AttentionBean item) {
                UserHomeActivity.start(getActivity(),item.getId());
            }

            @Override
            public void guanzhu(AttentionBean item, int absoluteAdapterPosition) {
                //执行网络请求
                guanzhu_2_net(item);
            }
        });
        holder.adapter.setLoadMoreView(new DefultLoadMoreView());
        // The listener skips the request at the end of the list or while another load runs;
        // load_info also checks loading itself.
        holder.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!is_end && !loading){
                    load_info(true);
                }
            }
        } ,holder.fnml_recycel);
        holder.fnml_recycel.setItemViewCacheSize(12);
        holder.fnml_recycel.setDrawingCacheEnabled(true);
        holder.fnml_recycel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        holder.fnml_recycel.setAdapter(holder.adapter);
        // The first load fetches page 1.
        load_info(false);

    }

    /**
     * The fragment must be hosted by AttentionListActivity, or the cast fails. The adapter has
     * already flipped is_attention on the item, so the host and the request receive the new state.
     */
    private void guanzhu_2_net(AttentionBean item) {
        //刷新其他地方的
        ((AttentionListActivity)getActivity()).call_flush_other(item);
        //执行网络请求
        presenter.works_attention(item.getId());
    }

    /**
     * Null until the first load_info call, and replaced by every load. Follow requests use
     * whichever presenter is current.
     */
    private Presenter presenter;
    /**
     * Looks for the first row whose id equals the given item's id, copies its is_attention value
     * and redraws only that row. With no match nothing changes.
     */
    public void call_flush_by_bean(AttentionBean item) {
        if (holder.adapter == null){
            return;
        }
        int index = -1;
        for (int i = 0; i < holder.adapter.getData().size(); i++) {
            if (holder.adapter.getData().get(i).getId().equals(item.getId())){
                holder.adapter.getData().get(i).setIs_attention(item.getIs_attention());
                index = i;
                break;
            }
        }
        //刷新
        if (index >= 0){
            holder.adapter.notifyItemChanged(index);
        }
    }

    /**
     * Same as a pull-down refresh. It is dropped while another request is in flight.
     */
    public void call_reload() {
        load_info(false);
    }

    /**
     * A refresh restarts at page 1. Load-more advances page before the request is sent; a failed
     * load-more steps it back.
     */
    private void load_info(boolean is_more) {
        // An early return here leaves page unchanged, so a refresh asked for during a load-more is
        // dropped rather than queued.
        if (loading){
            return;
        }
        loading = true;
        // Example: with page 3 shown, load-more sends page 4. If that request fails, the error
        // callback sets it back to 3.
        if (!is_more){
            page = 1;
        }else {
            page ++;
        }
        // Both callbacks act only on the list request's origin, so results from other requests on
        // this presenter, such as works_attention, do not touch the list.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                if (from.equals(Constants.FROM.WORKS_ATTENTION_LIST)){
                    if (holder.fnml_swipe != null){
                        // The refresh spinner stops whether the request was a refresh or a
                        // load-more.
                        holder.fnml_swipe.setRefreshing(false);
                    }
                    setinfo2list(holder,result,is_more);
                }
            }

            @Override
            public void error(String from, String error) {
                if (from.equals(Constants.FROM.WORKS_ATTENTION_LIST)){
                    if (holder.fnml_swipe != null){
                        holder.fnml_swipe.setRefreshing(false);
                    }
                    // A failed load-more steps the page back and shows the retry row.
                    if (is_more){
                        loading = false;
                        page --;
                        holder.adapter.loadMoreFail();
                        return;
                    }
                    // A failed refresh is treated as an empty page, which clears the list and
                    // turns load-more off.
                    setinfo2list(holder,null,is_more);
                }
            }

            @Override
            public void end(String from) {

            }
        },getContext());
        presenter.works_attention_list(String.valueOf(page),type);

    }

    /**
     * loading is cleared first, whatever the outcome. An empty body, a parse failure or any code
     * other than 200 all reach set2list as an empty page.
     */
    private void setinfo2list(ViewHolder holder, String result, boolean is_more) {
        loading = false;
        if (StringCheck.isEmptyString(result)){
            set2list(holder,null,is_more);
            return;
        }
        AttentionResult response = GsonParse.parseJson(result,AttentionResult.class);
        if (response !=null && 200 == response.getCode()) {
            set2list(holder, response.getData(),is_more);
        } else {
            set2list(holder, null,is_more);
        }
    }

    /**
     * A null or empty list becomes a new empty list. Load-more appends it and marks the load done,
     * while a refresh replaces all rows and makes the recycler visible.
     */
    private void set2list(ViewHolder holder, List<AttentionBean> list, boolean is_more) {
        if (holder.adapter == null){
            return;
        }
        if (list == null || list.size() == 0){
            list = new ArrayList<>();
        }
        UserAdapter adapter = holder.adapter;
        if (is_more){
            adapter.addData(list);
            adapter.loadMoreComplete();
        }else {
            adapter.setNewData(list);
            holder.fnml_recycel.setVisibility(View.VISIBLE);
        }
        // A page shorter than 5 is taken as the last one. For example, 3 items set is_end and turn
        // load-more off, while 5 or more keep it on.
        if (list.size() == 0 || list.size() < 5){
            is_end = true;
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }else {
            is_end = false;
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * Holds the bound views and the adapter so that the callbacks and helpers share one reference
     * through the holder field.
     */
    static class ViewHolder {
        @BindView(R.id.fnml_recycel)
        RecyclerView fnml_recycel;
        @BindView(R.id.fnml_swipe)
        SwipeRefreshLayout fnml_swipe;
        UserAdapter adapter;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public void onDestroyView() {
        LogerUtil.e("fragment" + "----onDestroyView");
        super.onDestroyView();
        View view = getView();
        if (view!=null){
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null){
                parent.removeView(view);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        LogerUtil.e("fragment----onResume");
    }
    /**
     * Null until onViewCreated runs, so the public methods rely on the view having been created.
     */
    ViewHolder holder;
    /**
     * Corner radius in dp, converted to pixels in set_background.
     */
    private static final int RADIUS = 8;

    /**
     * Glide is bound to this fragment's lifecycle. The default header image is used while loading,
     * on error and for a null url.
     */
    public void show_header(String url, ImageView ib_header) {
        Glide.with(this).load(url).placeholder(R.mipmap.icon_header_defult).error(R.mipmap.icon_header_defult).
                fallback(R.mipmap.icon_header_defult).into(ib_header);
    }

    /**
     * Builds an 8 dp rounded rectangle for item_bg. A non-empty bg_color must be in a format
     * Color.parseColor accepts, or it throws; an empty one leaves the shape without a fill.
     */
    public void set_background(View item_bg, TextView tv_content, String bg_color) {
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setCornerRadius(ScreenUtils.dip2px(getContext(),RADIUS));
        if (!StringCheck.isEmptyString(bg_color)){
            myGrad.setColor(Color.parseColor(bg_color));
        }
        item_bg.setBackground(myGrad);
    }

    public interface CallBack{
        void click(HomeItemBean item, int index);
    }
}
