/*
 * Shows a school leaderboard in a pull-to-refresh list. onViewCreated binds the views, installs an
 * empty Adapter and starts a load with the spinner showing, and each pull repeats that load.
 * getNetInfo asks the presenter for the school board: on success the JSON text goes to setInfo2
 * only when the tag is the school leaderboard tag, and on error null goes to setInfo2. setInfo2
 * turns the text into a list, falling back to an empty one, and setInfo2List hands it to the
 * adapter. Each row shows rank, name, heat value, counts and a seven-cell grid of that school's
 * student avatars.
 */
package towin.xzs.v2.work_exhibitio;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.base.BaseFragment;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.work_exhibitio.bean.SortItemBean;
import towin.xzs.v2.work_exhibitio.bean.SortSchoolItemBean;
import towin.xzs.v2.work_exhibitio.bean.SortSchoolItemResult;

public class ExhibitionSortListChild3Fragment extends BaseFragment {
    /**
     * Set in onViewCreated; the network callbacks check it for null before stopping the spinner.
     */
    ViewHolder holder;
    Adapter adapter;

    public ExhibitionSortListChild3Fragment() {
        super();
    }

    public static ExhibitionSortListChild3Fragment getInstance() {
        ExhibitionSortListChild3Fragment fragment = new ExhibitionSortListChild3Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses a view the fragment already holds instead of inflating a new one. It is detached
        // from its old parent below because a view can have only one parent, so the container can
        // attach it again.
        View view = getView();

        if (view == null) {

            view = inflater.inflate(R.layout.exhibition_sort_list_child, null);

        }

        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because every later step and both network callbacks reach the
        // views through holder.
        this.holder = new ViewHolder(view);

        holder.eslc_swipe.setColorSchemeColors(getResources().getColor(R.color.text_color_orange));
        holder.eslc_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the whole board.
                getNetInfo(false);
            }
        });
        // Starts empty; rows arrive only through setInfo2List once the request finishes.
        List<SortSchoolItemBean> list = new ArrayList<>();
        adapter = new Adapter(list, new Adapter.CallBack() {
            @Override
            public void click(SortSchoolItemBean bean) {
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        holder.eslc_recycle.setLayoutManager(lm);
        holder.eslc_recycle.setAdapter(adapter);

        // The spinner is shown by hand because setRefreshing(true) does not fire the refresh
        // listener, so the first load is started directly below.
        if (holder.eslc_swipe != null) {
            holder.eslc_swipe.setRefreshing(true);
        }
        getNetInfo(false);
    }

    private void getNetInfo(boolean isLoadMore) {
        // A new presenter is built per request. Both success and error stop the spinner, so it
        // clears whether or not data arrives.
        PresenterImpl presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String tag) {
                if (holder != null && holder.eslc_swipe != null) {
                    holder.eslc_swipe.setRefreshing(false);
                }

                // A response under any other tag leaves the list as it was, though the spinner is
                // still cleared.
                if (Constants.FROM.LEADERBOARD_SCHOOL.equals(tag)) {
                    setInfo2(result);
                }

            }

            @Override
            public void error(String tag, String result) {
                if (holder != null && holder.eslc_swipe != null) {
                    holder.eslc_swipe.setRefreshing(false);
                }
                // A failure empties the list rather than keeping the rows from an earlier load.
                setInfo2(null);
            }

            @Override
            public void end(String tag) {

            }
        }, getContext());
        presenter.leaderboard_school("");
    }

    private void setInfo2(String result) {
        // Null or empty text, as sent by the error path, clears the list.
        if (StringCheck.isEmptyString(result)) {
            setInfo2List(null);
            return;
        }
        SortSchoolItemResult bean = GsonParse.parseJson(result, SortSchoolItemResult.class);
        // Only code 200 counts as success. An unparseable body (null bean) or any other code
        // clears the list, and so does a 200 with null data, through setInfo2List.
        if (bean != null && bean.getCode() == 200) {
            setInfo2List(bean.getData());
        } else {
            setInfo2List(null);
        }
    }

    private void setData2Tab(String tab2) {
    }

    private void setInfo2List(List<SortSchoolItemBean> list) {
        // Null becomes an empty list, so setNewData always receives a list and the old rows are
        // dropped.
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter.setNewData(list);
    }

    static class ViewHolder {
        @BindView(R.id.eslc_recycle)
        RecyclerView eslc_recycle;
        @BindView(R.id.eslc_swipe)
        SwipeRefreshLayout eslc_swipe;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class Adapter extends BaseMultiItemQuickAdapter<SortSchoolItemBean, Adapter.Holder> {

        CallBack callBack;

        public Adapter(List<SortSchoolItemBean> data, CallBack callBack) {
            super(data);
            this.callBack = callBack;
            // Registers item_4sort_layout3 for item type 0, the only type registered here;
            // BaseMultiItemQuickAdapter picks a row's layout by its bean's item type.
            addItemType(0, R.layout.item_4sort_layout3);
        }


        @Override
        protected void convert(Holder helper, SortSchoolItemBean item) {
            // The rank comes from the row's adapter position, not from the bean, so it follows
            // list order: the first row is rank 1. Ranks 1 to 3 get medal icons behind white
            // numbers, and rank 4 and below get red text on a transparent background. Both
            // branches set the colour and the background, because a recycled row keeps whatever
            // its previous bind left.
            int rank = helper.getAdapterPosition() + 1;

            //排位
            if (rank > 3) {
                helper.i4s_position.setTextColor(mContext.getResources().getColor(R.color.text_color_red2));
                helper.i4s_position.setBackgroundResource(R.drawable.transeparent);
            } else {
                if (rank == 1) {
                    helper.i4s_position.setBackgroundResource(R.mipmap.icon_sort_1);
                } else if (rank == 2) {
                    helper.i4s_position.setBackgroundResource(R.mipmap.icon_sort_2);
                } else {
                    helper.i4s_position.setBackgroundResource(R.mipmap.icon_sort_3);
                }

                helper.i4s_position.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            helper.i4s_position.setText(String.valueOf(rank));

            //内容信息
            //名称
            helper.i4s_name.setText(item.getSchool().getName());
            //热度展示

            helper.i4s_right_txt.setText(item.getSchool_hot_value_short());
            // Applies the yh.ttf asset font to the heat value only.
            Typeface face = Typeface.createFromAsset(mContext.getAssets(), "fonts/yh.ttf");
            helper.i4s_right_txt.setTypeface(face);

            // 作品数量
            helper.i4s_lab1.setText("作品 " + item.getSchool_opus_count());
            //浏览数量
            helper.i4s_lab2.setText("浏览 " + item.getSchool_view_count());

            //学生排位
            List<SortItemBean> studentList = item.getStudents();
            // A null student list becomes empty in initStudent, which still produces seven blank
            // cells.
            initStudent(helper.i4s_parent_view, studentList);
        }

        /**
         * Builds a new GridAdapter on each bind. The column count is set to 7 so that the seven
         * fixed cells fill exactly one row.
         */
        private void initStudent(NoScrollGridView gridView, List<SortItemBean> list) {
            if (list == null) {
                list = new ArrayList<>();
            }
            gridView.setNumColumns(7);
            GridAdapter adapter = new GridAdapter(list, mContext);
            gridView.setAdapter(adapter);
        }


        /**
         * Always reports seven cells, whatever the list size. With 3 students, cells 0 to 2 show
         * avatars and cells 3 to 6 are blank; with 10 students, only the first 7 appear.
         */
        static class GridAdapter extends BaseAdapter {
            Context context;
            LayoutInflater inflater;
            List<SortItemBean> list;

            public GridAdapter(List<SortItemBean> list, Context context) {
                this.context = context;
                this.list = list;
                this.inflater = LayoutInflater.from(context);
            }

            @Override
            public int getCount() {
                return 7;
            }

            @Override
            public Object getItem(int position) {
                // Returns the position itself; getView reads beans from list directly.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                Holder holder;
                // The cell view and its Holder are created once, then fetched from the view's tag
                // when the view is recycled.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_4student_header, null);
                    holder = new Holder();
                    holder.i4sh_img = (CircleImageView) convertView.findViewById(R.id.i4sh_img);
                    holder.i4sh_img_more = (ImageView) convertView.findViewById(R.id.i4sh_img_more);
                    convertView.setTag(holder);
                } else {
                    holder = (Holder) convertView.getTag();
                }

                SortItemBean item = null;
                // Positions past the end of the list leave item null and get a blank cell.
                if (position < list.size()) {
                    item = list.get(position);
                }
                if (item != null) {
                    // The more marker appears only on the seventh cell, position 6, and only when
                    // a seventh student exists.
                    if (position == 6) {
                        //第七个位置显示更多的标识
                        holder.i4sh_img_more.setVisibility(View.VISIBLE);
                    } else {
                        holder.i4sh_img_more.setVisibility(View.GONE);
                    }
                    GlideUtil.displayImage(context, item.getAvatar(), holder.i4sh_img, R.mipmap.icon_header_defult);
                } else {
                    holder.i4sh_img.setImageResource(R.drawable.transeparent);
                }
                return convertView;
            }

            static class Holder {
                CircleImageView i4sh_img;
                ImageView i4sh_img_more;
            }
        }


        public class Holder extends BaseViewHolder {
            @BindView(R.id.i4s_body)
            LinearLayout i4s_body;
            @BindView(R.id.i4s_position)
            TextView i4s_position;
            @BindView(R.id.i4s_name)
            TextView i4s_name;
            @BindView(R.id.i4s_lab1)
            TextView i4s_lab1;
            @BindView(R.id.i4s_lab2)
            TextView i4s_lab2;
            @BindView(R.id.i4s_right_txt)
            TextView i4s_right_txt;
            @BindView(R.id.i4s_parent_view)
            NoScrollGridView i4s_parent_view;


            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public interface CallBack {
            void click(SortSchoolItemBean item);
        }


    }

}
