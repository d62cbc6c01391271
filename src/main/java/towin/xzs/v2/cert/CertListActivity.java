/*
 * Shows the certificates for a chosen student. Creation requests the student list; its "student"
 * result fills dataBeanList, makes the first student the default and requests that student's
 * certificates, and the "cert" result refills certListBean, which the adapter shares. With more
 * than one student the name view becomes a picker that opens SelectStuDialog and reloads
 * certificates for the choice, and tapping a row opens CertDetailActivity with that row's url,
 * name and icon.
 */
package towin.xzs.v2.cert;

import android.graphics.drawable.Drawable;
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
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.adapter.CertListAdapter;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CertResultBean;
import towin.xzs.v2.bean.StudentBean;
import towin.xzs.v2.dialog.SelectStuDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.StuChangeCallBack;

public class CertListActivity extends BaseActivity implements HttpView {

    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.certList)
    public RecyclerView certList;
    @BindView(R.id.noCertImg)
    LinearLayout noCertImg;
    private Presenter presenter;
    /**
     * Passed by reference to SelectStuDialog; it is cleared and refilled on each accepted student
     * result.
     */
    private List<StudentBean.DataBean> dataBeanList = new ArrayList<>();
    private SelectStuDialog changeStuDialig;
    private CertListAdapter certListAdapter;
    /**
     * The adapter holds this same list, so it is only cleared and refilled, never reassigned, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<CertResultBean.DataBean> certListBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_list);
        presenter = new PresenterImpl(this, this);
        ButterKnife.bind(this);
        // Stays hidden until a student result holds more than one student.
        nameText.setVisibility(View.GONE);

        getMyStudent();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        certList.setLayoutManager(linearLayoutManager);
        certListAdapter = new CertListAdapter(this, certListBean, new StuChangeCallBack() {
            @Override
            public void change(int position, String stu_id, String image_url, String platform) {
                Bundle bundle = new Bundle();
                // Here stu_id carries url, name and icon joined by "sjbSplit", stored under the
                // keys CertDetailActivity reads: "a.pngsjbSplitNsjbSplitb.png" gives "a.png", "N"
                // and "b.png". Fewer than three parts throws ArrayIndexOutOfBoundsException, and
                // so does an empty icon, because split drops trailing empty strings.
                bundle.putString("url", stu_id.split("sjbSplit")[0]);
                bundle.putString("name", stu_id.split("sjbSplit")[1]);
                bundle.putString("icon", stu_id.split("sjbSplit")[2]);
                ActivityUtil.gotoActivity(CertListActivity.this, CertDetailActivity.class, bundle);
            }
        });
        certList.setAdapter(certListAdapter);
    }

    @OnClick({R.id.back, R.id.nameText,R.id.backBtn})
    @Optional
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.nameText:
                // With one student or none there is nothing to switch to, so the tap does nothing.
                if (dataBeanList.size() <= 1) {
                    break;
                }
                // An earlier dialog is cancelled first so that only one picker is open at a time.
                if (changeStuDialig != null) {
                    changeStuDialig.cancel();
                    changeStuDialig = null;
                }
                changeStuDialig = new SelectStuDialog(this, dataBeanList,
                        new StuChangeCallBack() {
                            @Override
                            public void change(int position, String stu_id, String image_url, String platform) {
                                // Shows the picked value, requests certificates for the picked
                                // entry, then closes the dialog stored in the field.
                                nameText.setText(stu_id);
                                getCert(position + "");
                                changeStuDialig.cancel();
                            }
                        });
                changeStuDialig.show();
                break;
        }
    }

    @Override
    public void success(String result, String code) {
        switch (code) {
            case "student":
                StudentBean studentBean = GsonParse.parseJson(result, StudentBean.class);
                // A failed parse or a code other than 200 returns early and leaves the previous
                // students and name view as they were.
                if (studentBean == null) return;
                if (studentBean.getCode() != 200) {
                    return;
                }
                dataBeanList.clear();
                if (studentBean.getData() != null) {
                    dataBeanList.addAll(studentBean.getData());
                    if(studentBean.getData().size() > 1){
                        nameText.setVisibility(View.VISIBLE);
                        // setCompoundDrawables draws using the drawable's bounds, so they are set
                        // first, from its intrinsic width and minimum height.
                        Drawable drawable = getResources().getDrawable(R.mipmap.arrow_orange);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        nameText.setCompoundDrawables(null, null, drawable, null);
                    }else {
                        nameText.setVisibility(View.GONE);
                        nameText.setCompoundDrawables(null, null, null, null);
                    }
                    // The first student becomes the default: for data [A with id 7, B with id 9],
                    // A's name is shown and certificates are requested for "7". An empty list
                    // requests nothing.
                    if (studentBean.getData().size() != 0) {
                        //设置默认显示
                        String name = studentBean.getData().get(0).getName();
                        int stuId = studentBean.getData().get(0).getId();
                        nameText.setText(name);
                        getCert(stuId+"");
                    }
                }
                break;
            case "cert":
                CertResultBean certResultBean = GsonParse.parseJson(result, CertResultBean.class);
                if (certResultBean == null) return;
                // The list is cleared before the code check, so a non-200 result shows the
                // placeholder over an empty list; a failed parse returns before this and keeps the
                // old rows.
                certListBean.clear();
                if (certResultBean.getCode() != 200) {
                    noCertImg.setVisibility(View.VISIBLE);
                    certListAdapter.notifyDataSetChanged();
                    return;
                }
                if (certResultBean.getData() != null) {
                    certListBean.addAll(certResultBean.getData());
                }
                // The placeholder is visible exactly when the list ends up empty.
                if(certListBean.size() > 0){
                    noCertImg.setVisibility(View.GONE);
                }else {
                    noCertImg.setVisibility(View.VISIBLE);
                }
                certListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void end(String code) {
        // Empties the certificate list and refreshes the adapter whenever end is reported,
        // whatever the code.
        certListBean.clear();
        certListAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String code, String result) {

    }

    private void getMyStudent() {
        presenter.getMyStudent();
    }

    private void getCert(String stuId) {
        presenter.getCert(stuId);
    }
}
