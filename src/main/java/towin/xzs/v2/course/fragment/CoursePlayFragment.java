/*
 * Shows a course's sections and items and turns a click on an item into playback in the host
 * activity. getInstance wraps the section list and the free flag in a PassBean stored in the
 * arguments. onCreateView unpacks them, and onViewCreated binds the holder and then builds the
 * list through setInfo2List. A click travels from the item row through CoursePlayAdapter's two
 * callbacks to playClick.
 */
package towin.xzs.v2.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.bean.Coursebean;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.course.bean.PassBean;

/*
课程内容
 */
public class CoursePlayFragment extends Fragment {

    public static CoursePlayFragment getInstance(List<Coursebean.DataBean.ListBean> list, boolean free) {
        CoursePlayFragment fragment = new CoursePlayFragment();
        Bundle bundle = new Bundle();
        // The list and the flag go through the Bundle together as one serializable PassBean under
        // the key "bean".
        bundle.putSerializable("bean", new PassBean(list, free));
        fragment.setArguments(bundle);
        return fragment;
    }

    boolean free;
    List<Coursebean.DataBean.ListBean> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This requires arguments from getInstance, and the cast assumes the "bean" entry is a
        // PassBean.
        PassBean passBean = (PassBean) getArguments().getSerializable("bean");
        list = passBean.getList();
        free = passBean.isFree();
        return inflater.inflate(R.layout.fragment_course_layout_simple, null);
    }

    ViewHolder holder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        holder = new ViewHolder(view);


        // Runs after holder is bound, because setInfo2List uses holder.fcl_recycel.
        setInfo2List();

    }

    /**
     * Each call builds a new layout manager and adapter from the current list and free fields,
     * replacing the previous ones.
     */
    public void setInfo2List() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        holder.fcl_recycel.setLayoutManager(linearLayoutManager);
        CoursePlayAdapter adapter = new CoursePlayAdapter(getContext(), list, holder.fcl_recycel, free, new CoursePlayAdapter.CallBack2() {
            @Override
            public void click(Coursebean.DataBean.ListBean listBean, Coursebean.DataBean.ListBean.ItemBean itemBean) {
                playClick(listBean, itemBean);
            }
        });
        holder.fcl_recycel.setAdapter(adapter);
    }

    private void playClick(final Coursebean.DataBean.ListBean listBean, final Coursebean.DataBean.ListBean.ItemBean itemBean) {
        FragmentActivity activity = getActivity();
        // getActivity() is null once the fragment is detached, so a click that arrives after that
        // is dropped.
        if (activity == null) return;
        // Only a CourseNewActivity host reacts. Playback is started first, and then the tab-one
        // info is updated with the same section and item.
        if (activity instanceof CourseNewActivity) {
            CourseNewActivity courseNewActivity = (CourseNewActivity) activity;
            courseNewActivity.playByItem(listBean, itemBean, false);
            courseNewActivity.changeTable1Info(listBean, itemBean);
        }
    }

    /**
     * Holds the fragment's single list view, which the ButterKnife bind in the constructor fills.
     */
    static
    class ViewHolder {
        @BindView(R.id.fcl_recycel)
        RecyclerView fcl_recycel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
