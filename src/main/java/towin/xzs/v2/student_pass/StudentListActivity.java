/*
 * Screen that lists the students returned by the server in a pull-to-refresh list, with an
 * empty-state panel for a list with no entries. onCreate builds the presenter first, then the
 * views, then starts a load with the spinner on. The presenter's success callback parses the reply
 * into the adapter, and each callback stops the spinner. Tapping a row opens the edit screen for
 * that student, and a successful return from it triggers a fresh load.
 */
package towin.xzs.v2.student_pass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.student_pass.adapter.StudentListAdapter;
import towin.xzs.v2.student_pass.bean.StudentBean;
import towin.xzs.v2.student_pass.bean.result.StudentListResult;

public class StudentListActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.empty_body)
    LinearLayout empty_body;
    @BindView(R.id.ps_swip)
    SwipeRefreshLayout ps_swip;
    @BindView(R.id.ps_list)
    RecyclerView ps_list;

    /**
     * Created in onCreate before any load is requested; getStudentList does nothing while it is
     * null.
     */
    Presenter presenter;
    StudentListAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StudentListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_student_list);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String results, String from) {
                // The same presenter may report other requests, and only the student list reply is
                // parsed here.
                if (Constants.FROM.STUDENT_LIST.equals(from)) {
                    finishSwip();
                    // A blank body leaves the current rows untouched.
                    if (StringCheck.isEmptyString(results))
                        return;
                    setInfo2List(results);
                }
            }

            @Override
            public void end(String from) {
                // end and error stop the spinner whatever request they concern, so a failed load
                // does not leave it spinning.
                finishSwip();
            }

            @Override
            public void error(String from, String error) {
                finishSwip();
            }
        }, this);
        initView();
        if (null != ps_swip){
            // The spinner is turned on by hand because setRefreshing does not call the refresh
            // listener, so the first load is started explicitly below.
            ps_swip.setRefreshing(true);
        }
        getStudentList();
    }

    private void setInfo2List(String results) {
        StudentListResult result = GsonParse.parseJson(results, StudentListResult.class);
        // An unparsable reply or a non-200 code hides the empty panel and keeps the adapter's
        // previous rows.
        if (null == result) {
            empty_body.setVisibility(View.GONE);
            return;
        }
        if (result.getCode() != 200) {
            empty_body.setVisibility(View.GONE);
            return;
        }
        List<StudentBean> data = result.getData();
        if (null == data) {
            data = new ArrayList<>();
        }
        // Only the first student gets its show flag set here; the others keep whatever value the
        // parser gave them.
        if (data.size() > 0) {
            StudentBean bean = data.get(0);
            bean.setShow(true);
        }
        adapter.setNewData(data);
        // The check runs on the adapter after the swap. A null data array becomes an empty list,
        // so size 0 gives VISIBLE and size 3 gives GONE.
        if (adapter.getData().size() == 0) {
            empty_body.setVisibility(View.VISIBLE);
        } else {
            empty_body.setVisibility(View.GONE);
        }
    }

    private void finishSwip() {
        if (null != ps_swip){
            ps_swip.setRefreshing(false);
        }
    }

    private void initView() {
        ps_swip.setColorSchemeColors(
                getResources().getColor(R.color.text_color_green));
        ps_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe already shows the spinner, so the listener only starts the request, and
                // the presenter callbacks stop it.
                getStudentList();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        ps_list.setLayoutManager(manager);
        // The adapter starts empty; each successful load replaces its whole list through
        // setNewData.
        adapter = new StudentListAdapter(this, new ArrayList<>(), new StudentListAdapter.CallBack() {
            @Override
            public void click(StudentBean bean, int position) {
                StudentEditActivity.start(StudentListActivity.this,bean);
            }
        });
        ps_list.setAdapter(adapter);
    }

    private void getStudentList() {
        if (null == presenter)
            return;
        presenter.student_list();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the edit screen ends with RESULT_OK under its request code; a
        // cancelled edit leaves the list as it is.
        if (requestCode == StudentEditActivity.REQUEST && resultCode == RESULT_OK) {
            if (null != ps_swip){
                ps_swip.setRefreshing(true);
            }
            getStudentList();
        }
    }
}
