/*
 * Loads a teacher's activity feed page by page into a list with a loading overlay. getInstance
 * stores the teacher id and the expected total count. onViewCreated builds the adapter, hooks up
 * load-more and requests the first page. getDynamic sends each request through the presenter, and
 * the reply comes back on httpView, where setInfo2List parses it and either replaces or appends
 * rows. The loading, page, more_load and is_end fields are shared across these steps: getDynamic
 * sets them before a request, and the callbacks settle them afterwards.
 */
package towin.xzs.v2.course.teacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.course.bean.DynamicBean;
import towin.xzs.v2.course.bean.TeacherDynamicResult;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.work_exhibitio.ExhibitioDetialActivity;

public class TeacherDynamicFragment extends Fragment {
    ViewHolder holder;

    /**
     * count is the total number of items expected; setInfo2List stops load-more once the adapter
     * holds at least that many.
     */
    public static TeacherDynamicFragment getInstance(String teacher_id,int count) {
        TeacherDynamicFragment fragment = new TeacherDynamicFragment();
        Bundle args = new Bundle();
        args.putString("teacher_id",teacher_id);
        args.putInt("count",count);
        fragment.setArguments(args);
        return fragment;
    }

    String teacher_id ;
    int count;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created through getInstance, because a fragment without arguments
        // gets null from getArguments().
        teacher_id=getArguments().getString("teacher_id");
        count=getArguments().getInt("count");
        View view = inflater.inflate(R.layout.fragment_course_layout, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ViewHolder(view);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        holder.fcl_recycel.setLayoutManager(lm);
        // Row taps are routed to jump2CourseDetial.
        adapter = new TeacherDynamicAdapter(getContext(), new ArrayList<DynamicBean>(), holder.fcl_recycel,
                new TeacherDynamicAdapter.CallBack() {
                    @Override
                    public void click(DynamicBean bean) {
                        jump2CourseDetial(bean);
                    }
                });

        holder.fcl_recycel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });
        adapter.setLoadMoreView(new DefultLoadMoreView());
        // The guard drops a load-more request while one is in flight or after the last page, so
        // page is not advanced twice for one response.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!is_end && !loading)
                    getDynamic(true);
            }
        },holder.fcl_recycel);
        holder.fcl_recycel.setAdapter(adapter);
        // First load: shows the overlay and requests page 1.
        getDynamic(false);
    }

    /**
     * A type-4 item with a home_opus_id opens the exhibit detail. Any other item opens its course,
     * or does nothing when it has no course.
     */
    private void jump2CourseDetial(DynamicBean bean){//跳转课程详情

        if(bean.getType()==4&& !StringCheck.isEmptyString(bean.getHome_opus_id())){
            ExhibitioDetialActivity.start(getActivity(),bean.getHome_opus_id(),-1);
            return;
        }
        DynamicBean.Course course = bean.getCourse();
        if(course==null) return;
        CourseNewActivity.start(getContext(),course.getId());
    }

    boolean   loading = false;
    int page = 1;
    boolean more_load = false;
    /**
     * A fresh load shows the overlay and resets page to 1. A load-more advances page by one, for
     * example from 2 to 3, and loadMoreFailed steps it back if that request fails. more_load is
     * kept on the field so the reply handlers know whether to append or replace.
     */
    private void getDynamic(boolean more_load) {
              /*
        获取教师动态
           teacher_id教师id
           page第几页
         */
        this.more_load = more_load;
        loading = true;
        if (!more_load) {
            showLoading();
            page = 1;
        } else {
            page++;
        }
        // The presenter is created on the first request and then reused, and it always reports
        // back to httpView.
        if (presenter == null) {
            presenter = new PresenterImpl(httpView, getContext());
        }
        presenter.teacher_dynamic(teacher_id, String.valueOf(page));
    }
   HttpView  httpView= new HttpView() {
        @Override
        public void success(String result, String from) {
            // The overlay is hidden for any successful reply, but only the teacher-dynamic reply
            // is put into the list.
            goneloading();
            if (Constants.FROM.TEACHER_DYNAMIC.equals(from)) {
                setInfo2List(result);
            }
        }

       @Override
       public void error(String from, String error) {
           loading=false;
           goneloading();
           loadMoreFailed();
       }

       @Override
       public void end(String from) {

       }
   };

    TeacherDynamicAdapter adapter;
    boolean is_end = false;
    private  void setInfo2List(String result){
        loading=false;
        // Empty text, unparsable JSON, a code other than 200 and missing data all count as
        // failure; after a first load this leaves the list as it was.
        if(StringCheck.isEmptyString(result)){
            loadMoreFailed();
            return;
        }

        TeacherDynamicResult allDynamic = GsonParse.parseJson(result,TeacherDynamicResult.class);
        if (allDynamic == null || 200 != (allDynamic.getCode())) {
            loadMoreFailed();
            return;
        }
        List<DynamicBean>  dataInfo=allDynamic.getData();
        if(dataInfo==null) {
            loadMoreFailed();
            return;
        }
        // A load-more appends rows and closes the footer; a first load replaces all rows.
        if(more_load){
            adapter.addData(dataInfo);
            adapter.loadMoreComplete();
        }else{
            adapter.setNewData(dataInfo);
        }
        // Example: with count 25, if each page brings 10 rows, two pages give 20 and load-more
        // stays enabled, while the third gives 30, which is at least 25, so load-more ends.
        if (adapter.getData().size() >= count) {
            is_end = true;
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            is_end = false;
            adapter.setEnableLoadMore(true);
        }
    }

    Presenter presenter;

    private void loadMoreFailed() {
        // Only a failed load-more undoes page++ and marks the footer as failed; a failed first
        // load leaves page at 1.
        if (more_load) {
            page--;
            adapter.loadMoreFail();
        }
    }

    private void showLoading() {
        // The holder is rebuilt from getView() when the field is still null, so these methods work
        // before onViewCreated has set it.
        if (holder == null) holder = new ViewHolder(getView());
        holder.fcl_loading.setVisibility(View.VISIBLE);
    }

    private void goneloading() {
        if (holder == null) holder = new ViewHolder(getView());
        holder.fcl_loading.setVisibility(View.GONE);
    }

    static class ViewHolder {
        @BindView(R.id.fcl_recycel)
        RecyclerView fcl_recycel;
        @BindView(R.id.fcl_loading)
        RelativeLayout fcl_loading;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
