/*
 * Shows either the user's own courses or their collected courses, chosen by the "type" intent
 * extra. The adapter is bound to dataBeanList, which success refills after each "courseMy"
 * response. A tap opens the course screen for a result. In collection mode, a long press asks for
 * confirmation and then sends a collection request. That request's "course_collection" reply, and
 * any result that CourseNewActivity.check accepts, both call getInfo again so the list shows the
 * change.
 */
package towin.xzs.v2.main.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.adapter.ClassListAdapter;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CourseMyBean;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.dialog.DeleteDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.CourseClick;
import towin.xzs.v2.listener.MyOnClick;

public class MyClassListActivity extends BaseActivity implements HttpView {
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.noticeList)
  RecyclerView noticeList;
  @BindView(R.id.noDataImg)
  LinearLayout noDataImg;
  @BindView(R.id.rc_empty_tv)
  TextView rc_empty_tv;
  private ClassListAdapter noticeListAdapter;
  private Presenter presenter;
  private List<CourseMyBean.DataBean> dataBeanList = new ArrayList<>();
  /**
   * Never changed in the shown code, so only page 1 is ever requested.
   */
  private int page = 1;
  private String type = "0";//0自己课程1收藏课程
  private DeleteDialog deleteDialog;
  private Bundle bundle;
  private static final int REQEUSET_CODE = 800;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_class);
    ButterKnife.bind(this);
    presenter = new PresenterImpl(this, this);
    type = getIntent().getStringExtra("type");
    // Any type other than "0", including a missing extra, gets the collection title and empty
    // text.
    if ("0".equals(type)) {
      title.setText("我的课程");
      rc_empty_tv.setText("暂无课程");
    } else {
      title.setText("我的收藏");
      rc_empty_tv.setText("暂无收藏");
    }
    noticeListAdapter = new ClassListAdapter(this, dataBeanList, new CourseClick() {
      @Override
      public void onClick(View view, int position, String courseId) {
        // Started for a result so that onActivityResult can reload the list when the course screen
        // returns.
        CourseNewActivity.start4result(MyClassListActivity.this, courseId);
      }

      @Override
      public void onLongClick(View view, int position, String courseId) {
        // A long press does nothing for the user's own courses; only the collection list shows the
        // dialog.
        if (type.equals("1")) {
          // Any earlier dialog is cancelled before a new one is made, so at most one is open.
          if (deleteDialog != null) {
            deleteDialog.cancel();
            deleteDialog = null;
          }
          deleteDialog = new DeleteDialog(MyClassListActivity.this, new MyOnClick() {
            @Override
            public void onItemClick(int position, String Str, String type) {
              // Confirming sends this course id to course_collection; the reply arrives in success
              // as "course_collection" and reloads the list.
              collection(courseId);
              deleteDialog.cancel();
            }
          });
          deleteDialog.show();
        }
      }
    });
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    noticeList.setLayoutManager(layoutManager);
    noticeList.setAdapter(noticeListAdapter);
    getInfo();
  }

  @OnClick(R.id.back)
  @Optional
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
    }
  }

  @Override
  public void success(String str, String control) {
    switch (control) {
      case "courseMy":
        CourseMyBean courseMyBean = GsonParse.parseJson(str, CourseMyBean.class);
        if (courseMyBean != null && courseMyBean.getCode() == 200) {
          dataBeanList.clear();
          // A null data field is treated as an empty list, which then shows the empty placeholder.
          if (courseMyBean.getData() != null) {
            dataBeanList.addAll(courseMyBean.getData());
          }
          noticeListAdapter.notifyDataSetChanged();
          if (dataBeanList.size() > 0) {
            noDataImg.setVisibility(View.GONE);
          } else {
            noDataImg.setVisibility(View.VISIBLE);
          }
        }
        break;
      case "course_collection":
        //收藏
        getInfo();
        break;
    }
  }

  @Override
  public void error(String control, String message) {

  }

  @Override
  public void end(String control) {

  }

  private void getInfo() {
    // The page number is sent as a string, with type passed unchanged, so one method serves both
    // list modes.
    presenter.courseMy(page + "", type);
  }

  private void collection(String id) {
    presenter.course_collection(id);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a request and result pair that CourseNewActivity.check accepts triggers a reload; other
    // results are ignored.
    if (CourseNewActivity.check(requestCode, resultCode)) {
      getInfo();
    }
  }
}
