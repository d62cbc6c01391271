/*
 * Lists one teacher's courses page by page. getInstance stores the teacher id and total course
 * count in the arguments, onCreateView reads them back, and onViewCreated builds the adapter with
 * a load-more listener and requests page 1. getCourses sets the shared flags loading and more_load
 * and the page counter before calling the presenter. The httpView callbacks read those same fields
 * to decide whether to replace or append rows, to roll the page back on failure, and to stop
 * paging once count rows are held. Tapping a course opens CourseNewActivity with its id.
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
import towin.xzs.v2.course.bean.TeacherCourseResult;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;

public class TeacherCoursesFragment extends Fragment {
    ViewHolder holder;
    String teacher_id;
    /**
     * Total number of courses the teacher has; paging stops once the adapter holds at least this
     * many.
     */
    int count;
    /**
     * Page last requested: 1 after a first load, then raised by one for each load-more request.
     */
    int page=1;
    Presenter presenter;
    TeacherCoursesAdapter adapter;
    /**
     * Every request goes through one Presenter built with this callback, and replies are told
     * apart by the from tag.
     */
    HttpView httpView= new HttpView() {
        @Override
        public void success(String data, String from) {
            // The overlay is hidden on every success, whatever the tag.
            goneloading();
            if (Constants.FROM.TEACHER_COURSE_LIST.equals(from)){
                setInfo2List(data);
            }
        }
        @Override
        public void error(String from, String data) {
            // Clearing loading lets the load-more listener send a new request.
            loading=false;
            goneloading();
            // An error carries the request tag first and the message second.
            if (Constants.FROM.TEACHER_COURSE_LIST.equals(from)&&more_load){
                // Undoes the page++ done in getCourses, so the next load-more asks for the same
                // page again.
                page--;
                adapter.loadMoreFail();
            }
        }
        @Override
        public void end(String from) {

        }
    };
    /**
     * Values are passed through the arguments so they are kept when the system recreates the
     * fragment.
     */
    public static TeacherCoursesFragment getInstance(String teacher_id, int count){
        TeacherCoursesFragment teacherCoursesFragment=new TeacherCoursesFragment();
        Bundle bundle=new Bundle();
        bundle.putString("teacher_id",teacher_id);
        bundle.putInt("count",count);
        teacherCoursesFragment.setArguments(bundle);
        return teacherCoursesFragment;
    }
    private void setInfo2List(String data){
        // loading is cleared before any early return, so an empty or unparsable reply still lets
        // paging continue.
        loading=false;
        if (StringCheck.isEmptyString(data)){
            return;
        }
        TeacherCourseResult courseResult=GsonParse.parseJson(data, TeacherCourseResult.class);
        if (courseResult==null){
            return;
        }
        // Any other result code leaves the rows and the paging state unchanged.
        if (200==courseResult.getCode()){
            List<TeacherCourseResult.TeacherCourse> list=courseResult.getData();
            if (list==null){
                return;
            }
            // A load-more reply is appended and its footer closed; a first-page reply replaces all
            // rows.
            if (more_load){
                adapter.addData(list);
                adapter.loadMoreComplete();
            }else{
                adapter.setNewData(list);
            }
            // stop paging once every course of the teacher is loaded
            if (adapter.getData().size()>=count){
                // For example, with count 12, a first page of 10 rows leaves load-more on; a
                // second page of 2 brings the total to 12, so the footer shows its end state and
                // scrolling sends no more requests.
                is_end=true;
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }else{
                adapter.setEnableLoadMore(true);
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments such as those set by getInstance; without them getArguments returns
        // null and this line throws.
        teacher_id=getArguments().getString("teacher_id");
        count=getArguments().getInt("count");
        return inflater.inflate(R.layout.fragment_course_layout,null);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder=new ViewHolder(view);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        holder.fcl_recycel.setLayoutManager(manager);
        // The adapter starts empty, and rows arrive with the first reply.
        adapter=new TeacherCoursesAdapter(getContext(), new ArrayList<>(), holder.fcl_recycel, new TeacherCoursesAdapter.CallBack() {
            @Override
            public void click(TeacherCourseResult.TeacherCourse course) {
                jump2CourseDetial(course);
            }
        });
        adapter.setLoadMoreView(new DefultLoadMoreView());
        // Load-more is ignored while a request is in flight or after the last course has arrived,
        // so scrolling cannot send duplicate page requests.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!is_end&&!loading){
                    getCourses(true);
                }
            }
        },holder.fcl_recycel);
        holder.fcl_recycel.setAdapter(adapter);
        getCourses(false);
    }
    private void jump2CourseDetial(TeacherCourseResult.TeacherCourse course) {
        CourseNewActivity.start(getContext(),course.getId());
    }
    boolean loading=false;
    boolean more_load=false;
    boolean is_end=false;
    /**
     * The parameter is copied to the field so that the reply callbacks, which get only the tag,
     * know whether to append or replace.
     */
    private void getCourses(boolean more_load) {
        this.more_load=more_load;
        this.loading=true;
        if (!more_load){
            showLoading();
            page=1;
        }else{
            page++;
        }
        // The presenter is created once and reused for every page.
        if (presenter==null){
            presenter=new PresenterImpl(httpView,getContext());
        }
        presenter.teacher_course_list(teacher_id,String.valueOf(page));
    }

    private void showLoading(){
        // Rebinds from getView when holder is not set yet, which needs the fragment view to exist.
        if (holder==null){
            holder=new ViewHolder(getView());
        }
        holder.fcl_loading.setVisibility(View.VISIBLE);
    }
    private void goneloading(){
        if (holder==null){
            holder=new ViewHolder(getView());
        }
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
