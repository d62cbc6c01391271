/*
 * Shows a ranked list of users from the popular leaderboard request, with pull-to-refresh, and
 * opens a user's detail screen when a row is tapped. onViewCreated builds the view holder and
 * adapter and makes the first request. loadInfoByCtrl stores a new date and range, scrolls to the
 * top and repeats the request. The network callback turns the JSON reply into rows through
 * setInfo2, which clears the list on any failure and, on success, writes a month label into a tab
 * of the host's sort list fragment. When a started screen returns, onActivityResult asks the
 * host's hot fragment to flush.
 */
package towin.xzs.v2.work_exhibitio;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseFragment;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.work_exhibitio.bean.SortItemBean;
import towin.xzs.v2.work_exhibitio.bean.SortResult;

public class ExhibitionSortListChild1Fragment extends BaseFragment {
    public static ExhibitionSortListChild1Fragment getInstance() {
        ExhibitionSortListChild1Fragment fragment = new ExhibitionSortListChild1Fragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An existing view is reused and taken out of its old parent, since a view can have only
        // one parent and the returned view is added again.
        View v = getView();
        if (v == null) {
            v = inflater.inflate(R.layout.exhibition_sort_list_child, null);
        }
        ViewGroup parent = (ViewGroup) v.getParent();
        if (parent != null) {
            parent.removeView(v);
        }
        return v;
    }
    ViewHolder holder;
    Adapter adapter;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ViewHolder(view);
        holder.eslc_swipe.setColorSchemeColors(getResources().getColor(R.color.text_color_orange));
        holder.eslc_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads with whatever date and range are currently stored.
                getNetInfo(false);
            }
        });
        List<SortItemBean> list = new ArrayList<>();
        adapter = new Adapter(list, new Adapter.CallBack() {
            @Override
            public void click(SortItemBean sortItemBean) {
                MyApplication.getInstance().setCtrlHelper(new CtrlHelper());
                ExhibitioUserDetialActivity.start(ExhibitionSortListChild1Fragment.this,sortItemBean.getHome_id(),"",0);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        holder.eslc_recycle.setLayoutManager(linearLayoutManager);
        holder.eslc_recycle.setAdapter(adapter);
        // The spinner shows from the start, and both success and error turn it off.
        if (holder.eslc_swipe != null) {
            holder.eslc_swipe.setRefreshing(true);
        }
        getNetInfo(false);
    }

    /**
     * Filters sent with each request; both stay null until loadInfoByCtrl first sets them, so the
     * first load from onViewCreated sends nulls.
     */
    String date;
    String range;

    /**
     * Must be called after onViewCreated, since holder is used without a null check. Scrolling to
     * position 0 with offset 0 makes the new ranking show from its first row.
     */
    public void loadInfoByCtrl(String date, String range) {
        this.date = date;
        this.range = range;
        if (holder.eslc_swipe != null) {
            holder.eslc_swipe.setRefreshing(true);
        }
        if (holder.eslc_recycle != null) {
            ((LinearLayoutManager) holder.eslc_recycle.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
        getNetInfo(false);
    }

    /**
     * Each call sends a new leaderboard request with the current date and range and an empty third
     * argument.
     */
    private void getNetInfo(boolean needCtrl) {
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                // The spinner is stopped on both success and error, so a finished request never
                // leaves it spinning.
                if (holder != null && holder.eslc_swipe != null) {
                    holder.eslc_swipe.setRefreshing(false);
                }
                // Replies tagged with any other request are ignored here, but they still stop the
                // spinner.
                if (Constants.FROM.LEADERBOARD_POPULAR.equals(from)) {
                    setInfo2(result);
                }
            }

            @Override
            public void error(String from, String msg) {
                if (holder != null && holder.eslc_swipe != null) {
                    holder.eslc_swipe.setRefreshing(false);
                }
                // A failed request empties the list rather than keeping the old rows.
                setInfo2(null);
            }

            @Override
            public void end(String from) {
            }
        }, getContext()).leaderboard_popular(date, range, "");
    }

    /**
     * An empty string, a reply whose code is not 200, or a reply without data each end with an
     * empty list, and the tab label is left as it was; only a full reply sets both the rows and
     * the label built from its month.
     */
    private void setInfo2(String s) {
        if (StringCheck.isEmptyString(s)) {
            setInfo2List(null);
            return;
        }
        SortResult sortResult = GsonParse.parseJson(s, SortResult.class);
        if (sortResult == null || sortResult.getCode() != 200) {
            setInfo2List(null);
            return;
        }
        SortResult.Data data = sortResult.getData();
        if (data == null) {
            setInfo2List(null);
            return;
        }
        setInfo2List(data.getResult());
        // The label is the month value followed by a fixed suffix.
        setData2Tab(data.getMonth() + "月热榜");
    }

    private void setData2Tab(String string) {
        FragmentActivity activity = getActivity();
        LogerUtil.e("-------setData2Tab----activity:"+activity);
        // Nothing happens when the fragment is not hosted by ExhibitioMainActivity or that host
        // has no sort list fragment.
        if(activity==null||!(activity instanceof ExhibitioMainActivity)){
            return;
        }
        ExhibitionSortListFragment fragment = ((ExhibitioMainActivity) activity).getSortListFragment();
        if (fragment == null) {
            return;
        }
        fragment.setDataString2TabAt1(string);
    }

    private void setInfo2List(List<SortItemBean> l) {
        // Null becomes an empty list, so the adapter is always handed a list and old rows are
        // cleared.
        if (l == null) {
            l = new ArrayList<>();
        }
        adapter.setNewData(l);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();
        LogerUtil.e("-------onActivityResult----activity:"+activity);
        if(activity==null||!(activity instanceof ExhibitioMainActivity)){
            return;
        }
        ExhibitionHotFragment fragment = ((ExhibitioMainActivity) activity).getHotFragment();
        if (fragment == null) {
            return;
        }
        fragment.flush();
    }

    static class ViewHolder {
        @BindView(R.id.eslc_swipe)
        SwipeRefreshLayout eslc_swipe;
        @BindView(R.id.eslc_recycle)
        RecyclerView eslc_recycle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only item type 0 has a layout registered, item_4sort_layout1, which every row uses.
     */
    static class Adapter extends BaseMultiItemQuickAdapter<SortItemBean, Adapter.Holder> {

        CallBack callBack;

        public Adapter(@Nullable List<SortItemBean> data, CallBack callBack) {
            super(data);
            this.callBack = callBack;
            addItemType(0, R.layout.item_4sort_layout1);
        }

        @Override
        protected void convert(@NonNull Holder helper, SortItemBean item) {
            // The rank is the adapter position plus one, so the first row shows 1. Ranks 1 to 3
            // get medal images and white text; from 4 on, the background is transparent and the
            // text red. Both branches set the background and the color because a recycled holder
            // keeps the previous row's look.
            int position = helper.getAdapterPosition() + 1;
            if (position > 3) {
                helper.i4s_position.setTextColor(mContext.getResources().getColor(R.color.text_color_red2));
                helper.i4s_position.setBackgroundResource(R.drawable.transeparent);
            } else {
                if (position == 1) {
                    helper.i4s_position.setBackgroundResource(R.mipmap.icon_sort_1);
                } else if (position == 2) {
                    helper.i4s_position.setBackgroundResource(R.mipmap.icon_sort_2);
                } else {
                    helper.i4s_position.setBackgroundResource(R.mipmap.icon_sort_3);
                }
                helper.i4s_position.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            helper.i4s_position.setText(String.valueOf(position));
            GlideUtil.displayImage(mContext, item.getAvatar(), helper.i4s_header, R.mipmap.icon_header_defult);
            helper.i4s_right_txt.setText(item.getHot_value_short());
            // fonts/yh.ttf must be present in the app's assets for createFromAsset to succeed.
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/yh.ttf");
            helper.i4s_right_txt.setTypeface(tf);
            helper.i4s_name.setText(item.getName());
            // Each label is a fixed prefix followed by the matching count from the item.
            helper.i4s_lab1.setText("本月作品 " + item.getOpus_count());
            helper.i4s_lab2.setText("点赞 " + item.getPraise_count());
            helper.i4s_lab3.setText("浏览 " + item.getView_count());
            helper.i4s_lab4.setText("全部作品 " + item.getOpus_count_total());
            helper.i4s_lab5.setText("热门 " + item.getOpus_recommended_count());
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            helper.i4s_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.click(item);
                }
            });
        }

        public interface CallBack {
            void click(SortItemBean sortItemBean);
        }

        /**
         * Non-static, so each holder belongs to an adapter instance; its fields are bound by
         * ButterKnife in the constructor, before convert reads them.
         */
        public class Holder extends BaseViewHolder {
            @BindView(R.id.i4s_body)
            LinearLayout i4s_body;
            @BindView(R.id.i4s_position)
            TextView i4s_position;
            @BindView(R.id.i4s_header)
            CircleImageView i4s_header;
            @BindView(R.id.i4s_right_txt)
            TextView i4s_right_txt;
            @BindView(R.id.i4s_right)
            LinearLayout i4s_right;
            @BindView(R.id.i4s_name)
            TextView i4s_name;
            @BindView(R.id.i4s_lab1)
            TextView i4s_lab1;
            @BindView(R.id.i4s_lab2)
            TextView i4s_lab2;
            @BindView(R.id.i4s_lab3)
            TextView i4s_lab3;
            @BindView(R.id.i4s_lab4)
            TextView i4s_lab4;
            @BindView(R.id.i4s_lab5)
            TextView i4s_lab5;

            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
