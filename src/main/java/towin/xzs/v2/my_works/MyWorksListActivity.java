/*
 * Shows one student's subjects in a list whose rows open MyWorksMainActivity, and lets the user
 * switch student when there are several. On create it asks the presenter for the students. That
 * reply names the first student and sends a subject request, whose reply fills the adapter or
 * shows the empty view. A separate ad request may add a footer image that opens
 * FramePhotoSelectActivity. All replies come back through one HttpView, which picks a handler by
 * the request's from tag. The chosen student id is kept in main_student_id and changes through the
 * picker dialog or through results returned from MyWorksMainActivity.
 */
package towin.xzs.v2.my_works;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.StudentBean;
import towin.xzs.v2.dialog.SelectStuDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.StuChangeCallBack;
import towin.xzs.v2.my_works.bean.SubjectBean;
import towin.xzs.v2.my_works.bean.SubjectResult;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.photo_frame.FramePhotoSelectActivity;
import towin.xzs.v2.photo_frame.bean.result.AdResultBean;

public class MyWorksListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.recycle_list)
    RecyclerView recycle_list;
    @BindView(R.id.rc_empty_tv)
    TextView rc_empty_tv;
    @BindView(R.id.empty_body)
    LinearLayout empty_body;
    /**
     * Id of the student whose subjects are listed, and the id passed to MyWorksMainActivity when a
     * row is tapped. It is null until a non-empty student reply arrives.
     */
    String main_student_id;
    MyWorksListAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyWorksListActivity.class);
        context.startActivity(starter);
    }

    private SelectStuDialog sstuDialog;
    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_works);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Stays hidden until the student reply shows whether there is more than one student to
        // pick from.
        nameText.setVisibility(View.GONE);
        // Each success is routed by the from tag the presenter attaches to the request. Replies
        // with any other tag, and all errors, are dropped without feedback to the user.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                if (Constants.FROM.HOME_STUDENT.equals(from)) {
                    setStudentInfo(result);
                } else if (Constants.FROM.HOME_SUBJECT.equals(from)) {
                    setSubject2List(result);
                } else if (Constants.FROM.FRAME_AD.equals(from)) {
                    seyFrameAd(result);
                }

            }

            @Override
            public void error(String from, String message) {

            }

            @Override
            public void end(String from) {

            }
        }, this);
        // Starts the chain: the student reply leads to the subject request through setStudentText.
        getMyStudent();


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycle_list.setLayoutManager(linearLayoutManager);
        // Starts empty, and rows arrive through setInfo2List. A row tap opens the works screen for
        // that subject together with the current main_student_id.
        adapter = new MyWorksListAdapter(this, new ArrayList<SubjectBean>(), new MyWorksListAdapter.CallBack() {
            @Override
            public void callBack(SubjectBean bean) {
                MyWorksMainActivity.start(MyWorksListActivity.this, bean, main_student_id);

            }
        });
        recycle_list.setAdapter(adapter);
        // The ad request does not depend on the student chain, so its footer may be added before
        // or after the subject rows.
        presenter.frame_ad();

    }

    /**
     * Adds a footer only for a reply with code 200 and a non-empty data string, which Glide loads
     * as the image source. Any other reply leaves the list without a footer.
     */
    private void seyFrameAd(String s) {
        if (!StringCheck.isEmptyString(s)) {
            AdResultBean adResultBean = GsonParse.parseJson(s, AdResultBean.class);
            if (adResultBean != null && 200 == adResultBean.getCode() && !StringCheck.isEmptyString(adResultBean.getData())) {
                View footerView = getLayoutInflater().inflate(R.layout.item_4add_frame, null, false);
                ImageView frame_ad_img = footerView.findViewById(R.id.frame_ad_img);
                Glide.with(this).load(adResultBean.getData()).into(frame_ad_img);

                frame_ad_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // home_id is read when the image is clicked, taken from the first subject
                        // currently shown. With no rows it stays null, and the photo screen
                        // receives null.
                        String home_id = null;
                        if (adapter.getData() != null && adapter.getData().size() != 0) {
                            SubjectBean subjectBean = adapter.getData().get(0);
                            home_id = subjectBean.getHome_id();
                        }

                        FramePhotoSelectActivity.start(MyWorksListActivity.this, home_id);
                    }
                });
                adapter.addFooterView(footerView);
            }
        }
    }

    /**
     * A blank, unparsable or non-200 reply, or one without a data list, returns silently. nameText
     * then stays hidden and no subject request is made.
     */
    private void setStudentInfo(String result) {
        if (StringCheck.isEmptyString(result)) return;
        StudentBean studentBean = GsonParse.parseJson(result, StudentBean.class);
        if (studentBean == null) return;
        if (studentBean.getCode() != 200) return;
        List<StudentBean.DataBean> al = studentBean.getData();
        if (al == null) return;
        setStudentText(al);
    }

    /**
     * Each failure path passes an empty list instead of just returning. Rows from a previously
     * selected student are therefore cleared and the empty view is shown.
     */
    private void setSubject2List(String result) {
        ArrayList<SubjectBean> info = new ArrayList<>();
        if (StringCheck.isEmptyString(result)) {
            setInfo2List(info);
            return;
        }
        SubjectResult subjectResult = GsonParse.parseJson(result, SubjectResult.class);
        if (subjectResult == null) {
            setInfo2List(info);
            return;
        }
        if (subjectResult.getCode() != 200) {
            setInfo2List(info);
            return;
        }
        setInfo2List(subjectResult.getData());
    }

    /**
     * A null list counts as empty. empty_body is shown only when the list is empty.
     */
    private void setInfo2List(List<SubjectBean> info) {
        if (info == null) info = new ArrayList<>();
        adapter.setNewData(info);
        if (info.size() != 0) {
            empty_body.setVisibility(View.GONE);
        } else {
            empty_body.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first student supplies the initial name and subject request, and an empty list
     * sends no request. With one student the name is hidden and no picker is attached. With two or
     * more, the name shows a drop-down arrow and opens the picker on tap.
     */
    private void setStudentText(List<StudentBean.DataBean> al) {
        if (al.size() != 0) {
            String name = al.get(0).getName();
            nameText.setText(name);
            getListInfo(al.get(0).getStudent_id());
            main_student_id = al.get(0).getStudent_id();
        }

        if (al.size() > 1) {
            nameText.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_drop_down);
            // 第一个0是距左边距离，第二个0是距上边距离
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            // setCompoundDrawables draws nothing for a drawable without bounds, which is why
            // setBounds must run first.
            nameText.setCompoundDrawables(null, null, drawable, null);
        } else {
            nameText.setVisibility(View.GONE);
            nameText.setCompoundDrawables(null, null, null, null);
        }
        if (al.size() > 1) {
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStudentChange(al);
                }
            });
        }
    }

    /**
     * Any picker still open is dismissed first, so two dialogs never stack. Choosing an entry
     * updates the id, reloads the subjects, sets the name and closes the dialog.
     */
    private void showStudentChange(final List<StudentBean.DataBean> rearchList) {
        if (sstuDialog != null) sstuDialog.dismiss();
        sstuDialog = new SelectStuDialog(this, rearchList, new StuChangeCallBack() {
            @Override
            public void change(int pos, String name, String id, String otherId) {
                main_student_id = id;
                getListInfo(main_student_id);
                nameText.setText(name);

                if (sstuDialog != null) sstuDialog.cancel();
            }
        });
        sstuDialog.show();


    }

    private void getMyStudent() {
        presenter.home_student(null);
    }

    private void getListInfo(String studentId) {
        presenter.home_subject(studentId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for MyWorksMainActivity.REQUEST_CODE that carries data switches
        // the student. It uses the name and student_id extras and reloads the list.
        if (requestCode == MyWorksMainActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            if (data == null) return;
            String name = data.getStringExtra("name");
            String student_id = data.getStringExtra("student_id");
            this.main_student_id = student_id;
            nameText.setText(name);
            getListInfo(main_student_id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps it from outliving the activity window.
        if (sstuDialog != null && sstuDialog.isShowing()) sstuDialog.dismiss();
    }
}
