/*
 * Shows a ranked list of users fetched from the server, with a swipe gesture to reload it. Once
 * the view exists, onViewCreated creates the holder and the adapter and starts the first request.
 * The request callbacks parse the response and hand the list, or an empty list, to the adapter.
 * Tapping a row opens that user's detail screen. When a result comes back to this fragment, the
 * hot fragment of the hosting ExhibitioMainActivity is refreshed.
 */
package towin.xzs.v2.work_exhibitio;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * 功    能：作品排行
 */

public class ExhibitionSortListChild2Fragment extends BaseFragment {

    /**
     * Set in onViewCreated. The network callbacks test it for null because a reply can arrive
     * before or after it is usable.
     */
    ViewHolder holder;
    /**
     * Created before the first request in onViewCreated, so setInfo2List can call it without a
     * null check.
     */
    Adapter adapter;

    public static ExhibitionSortListChild2Fragment getInstance() {
        ExhibitionSortListChild2Fragment fragment = new ExhibitionSortListChild2Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses a view that already exists rather than inflating a new one. It is detached from
        // any old parent first, because a view that still has a parent cannot be attached to
        // another container.
        View view = getView();
        if (null == view) {
            view = inflater.inflate(R.layout.exhibition_sort_list_child, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (null != parent) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ViewHolder(view);
        holder.eslc_swipe.setColorSchemeColors(getResources().getColor(R.color.text_color_orange));
        holder.eslc_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNetInfo(false);
            }
        });

        // The adapter starts empty and receives rows only through setInfo2List once the server
        // replies.
        List<SortItemBean> sortItemBeanList = new ArrayList<>();
        adapter = new Adapter(sortItemBeanList, new Adapter.CallBack() {
            @Override
            public void click(SortItemBean sortItemBean) {
                // The helper is installed on the application before the detail screen starts, so
                // that screen can find it when it opens.
                MyApplication.getInstance().setCtrlHelper(new CtrlHelper());//设置抽象交互中间人
                // This fragment is passed, not its activity. The detail screen is started from
                // here, which lets onActivityResult below receive its result.
                ExhibitioUserDetialActivity.start(ExhibitionSortListChild2Fragment.this, sortItemBean.getHome_id(), "", 0);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        holder.eslc_recycle.setLayoutManager(manager);
        holder.eslc_recycle.setAdapter(adapter);

        // Shows the spinner for the first load as well, since a pull gesture turns it on only for
        // later reloads.
        if (null != holder.eslc_swipe) {
            holder.eslc_swipe.setRefreshing(true);
        }
        getNetInfo(false);
    }

    private void getNetInfo(boolean isNewData) {
        // Every outcome switches the spinner off. Only a successful reply whose tag matches the
        // diligence leaderboard fills the list.
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String response, String tag) {
                if (null != holder && null != holder.eslc_swipe) {
                    holder.eslc_swipe.setRefreshing(false);
                }
                if (Constants.FROM.LEADERBOARD_DILIGENT.equals(tag)) {//作品排名
                    setInfo2(response);
                }
            }

            @Override
            public void error(String tag, String response) {
                if (null != holder && null != holder.eslc_swipe) {
                    holder.eslc_swipe.setRefreshing(false);
                }
                // On failure the list is replaced with an empty one, so rows from an earlier load
                // are not left on screen.
                setInfo2(null);
            }

            @Override
            public void end(String tag) {

            }
        }, getContext()).leaderboard_diligent("");
    }

    private void setInfo2(String response) {
        // The layers below turn every bad result into setInfo2List(null): an empty body, a parse
        // that returns null, a code other than 200, or a missing data block. The screen then shows
        // an empty list.
        if (StringCheck.isEmptyString(response)) {
            setInfo2List(null);
            return;
        }
        SortResult sortResult = GsonParse.parseJson(response, SortResult.class);
        if (null != sortResult && sortResult.getCode() == 200) {
            SortResult.Data data = sortResult.getData();
            if (null != data) {
                List<SortItemBean> list = data.getResult();
                setInfo2List(list);
                setData2Tab(data.getDate());
            } else {
                setInfo2List(null);
            }
        } else {
            setInfo2List(null);
        }
    }

    /**
     * A null list becomes a new empty list, so setNewData always gets a real list, and a failed
     * reload clears the rows.
     */
    private void setInfo2List(List<SortItemBean> list) {
        if (null == list) {
            list = new ArrayList<>();
        }
        adapter.setNewData(list);
    }

    private void setData2Tab(String data) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentActivity activity = getActivity();
        LogerUtil.e("-------onActivityResult----activity:" + activity);


        // Only ExhibitioMainActivity is handled. Any other host activity, or no activity at all,
        // makes this a no-op.
        if (null == activity || !(activity instanceof ExhibitioMainActivity)) {
            return;
        }
        ExhibitionHotFragment hotFragment = ((ExhibitioMainActivity) activity).getHotFragment();

        if (null == hotFragment) {
            return;
        }
        hotFragment.flush();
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
     * Rows use one layout, registered under item type 0, so each SortItemBean must report type 0
     * to get that layout.
     */
    static class Adapter extends BaseMultiItemQuickAdapter<SortItemBean, Adapter.Holder> {

        CallBack callBack;

        public Adapter(List<SortItemBean> data, CallBack callBack) {
            super(data);
            this.callBack = callBack;
            addItemType(0, R.layout.item_4sort_layout2);
        }

        @Override
        protected void convert(Holder holder, SortItemBean sortItemBean) {
            // The rank shown is the adapter position plus one. The first row has position 0 and
            // shows "1".
            int position = holder.getAdapterPosition() + 1;
            // Ranks 1 to 3 get a medal picture behind white text. For example, rank 2 uses
            // icon_sort_2, while rank 4 and below get red text on a transparent background.
            if (position > 3) {
                holder.i4s_position.setTextColor(mContext.getResources().getColor(R.color.text_color_red2));
                holder.i4s_position.setBackgroundResource(R.drawable.transeparent);
            } else {
                if (position == 1) {
                    holder.i4s_position.setBackgroundResource(R.mipmap.icon_sort_1);
                } else if (position == 2) {
                    holder.i4s_position.setBackgroundResource(R.mipmap.icon_sort_2);
                } else {
                    holder.i4s_position.setBackgroundResource(R.mipmap.icon_sort_3);
                }
                holder.i4s_position.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            holder.i4s_position.setText(String.valueOf(position));

            //设置头像
            GlideUtil.displayImage(mContext, sortItemBean.getAvatar(), holder.i4s_header, R.mipmap.icon_header_defult);
            //姓名
            holder.i4s_name.setText(sortItemBean.getName());

            // Both counters are shown with a literal "+" in front. A value of 5 is displayed as
            // "+5".
            holder.i4s_lab1.setText("本季作品 +" + sortItemBean.getOpus_count());
            holder.i4s_lab2.setText("发布天数 +" + sortItemBean.getOpus_amout());


            //点击
            holder.i4s_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new listener is set each time the row is bound. A recycled row therefore
                    // always reports the item it shows now.
                    callBack.click(sortItemBean);
                }
            });
        }


        /**
         * Row views are found by id when the holder is created. Its field names must match the ids
         * used by its binding.
         */
        public class Holder extends BaseViewHolder {
            @BindView(R.id.i4s_body)
            LinearLayout i4s_body;
            @BindView(R.id.i4s_position)
            TextView i4s_position;
            @BindView(R.id.i4s_header)
            CircleImageView i4s_header;
            @BindView(R.id.i4s_name)
            TextView i4s_name;
            @BindView(R.id.i4s_lab1)
            TextView i4s_lab1;
            @BindView(R.id.i4s_lab2)
            TextView i4s_lab2;

            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }


        /**
         * Gives the fragment control of what a row tap does. The adapter only reports which item
         * was tapped.
         */
        public interface CallBack {
            void click(SortItemBean sortItemBean);
        }
    }
}
