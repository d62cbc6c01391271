/*
 * Lets the user pick a school within the area carried by the StudentBean passed to start, and
 * returns the school's id and name. onCreate requests the area's schools once, and the success
 * callback fills the list and keeps the first non-empty result as defult_list. Typing in the
 * search box filters that saved list locally instead of asking the server again. Tapping a row
 * finishes with the result.
 */
package towin.xzs.v2.student_pass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.student_pass.adapter.SchoolListAdapter;
import towin.xzs.v2.student_pass.bean.SchoolBean;
import towin.xzs.v2.student_pass.bean.StudentBean;
import towin.xzs.v2.student_pass.bean.result.SchoolListResult;

public class StudentSchoolActivity extends BaseActivity {
    /**
     * Request code passed to startActivityForResult, distinct from the region picker's 111 so
     * callers can tell the two results apart.
     */
    public static final int REQUEST = 112;

    @BindView(R.id.psse_back)
    ImageView psse_back;
    @BindView(R.id.psse_clean)
    ImageView psse_clean;
    @BindView(R.id.psse_edit)
    EditText psse_edit;

    @BindView(R.id.psse_list)
    RecyclerView psse_list;

    @BindView(R.id.empty_body)
    LinearLayout empty_body;

    @BindView(R.id.psse_search)
    RelativeLayout psse_search;
    SchoolListAdapter adapter;

    public static void start(Activity activity, StudentBean bean) {
        Intent intent = new Intent(activity, StudentSchoolActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, REQUEST);
    }

    StudentBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_school_edit);
        ButterKnife.bind(this);
        // getInfo reads this bean's area id without a null check, so the screen expects to be
        // opened through start.
        bean = (StudentBean) getIntent().getSerializableExtra("bean");
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result_string, String from) {
                if (Constants.FROM.GET_SCHOOL.equals(from)) {
                    if (StringCheck.isEmptyString(result_string)) {
                        return;
                    }
                    setInfo2List(result_string);
                }
            }

            // A failed school request hides the search bar and shows the empty view.
            @Override
            public void error(String from, String error_string) {
                if (Constants.FROM.GET_SCHOOL.equals(from)) {
                    psse_search.setVisibility(View.GONE);
                    empty_body.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void end(String end_txt) {

            }
        }, this);
        initView();
        getInfo();
    }

    Presenter presenter;

    private void getInfo() {
        if (presenter == null) {
            return;
        }
        presenter.get_school(bean.getArea_id());
    }

    /**
     * First non-empty server list, the base that every search filters; later responses do not
     * replace it.
     */
    List<SchoolBean> defult_list;

    /**
     * A parse failure, a non-200 code or an empty list clears the list and swaps the search bar
     * for the empty view. Otherwise the search bar is shown.
     */
    private void setInfo2List(String result_string) {
        SchoolListResult result = GsonParse.parseJson(result_string, SchoolListResult.class);
        if (result == null) {
            adapter.setNewData(new ArrayList<>());
            psse_search.setVisibility(View.GONE);
            empty_body.setVisibility(View.VISIBLE);
            return;
        }
        if (result.getCode() == 200) {
            List<SchoolBean> list = result.getData();
            if (list == null || list.size() == 0) {
                adapter.setNewData(new ArrayList<>());
                psse_search.setVisibility(View.GONE);
                empty_body.setVisibility(View.VISIBLE);
            } else {
                if (defult_list == null) {
                    defult_list = list;
                }
                adapter.setNewData(list);
                empty_body.setVisibility(View.GONE);
                psse_search.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.setNewData(new ArrayList<>());
            psse_search.setVisibility(View.GONE);
            empty_body.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until a list has loaded, and a blank key restores the full list. Otherwise it
     * keeps schools whose name, py name or py name up field contains the key, case-sensitive.
     * Example: key "ab" keeps an entry with "ab" in any of those fields, while "AB" does not match
     * a field holding only "ab".
     */
    private void searchLikeInList(String key) {
        if (defult_list == null || defult_list.size() == 0) {
            return;
        }
        if (StringCheck.isEmptyString(key)) {
            adapter.setNewData(defult_list);
        } else {
            List<SchoolBean> new_list = new ArrayList<>();
            for (int i = 0; i < defult_list.size(); i++) {
                SchoolBean bean = defult_list.get(i);
                if (bean.getName().contains(key) || bean.getPy_name().contains(key) || bean.getPy_nameUp().contains(key)) {
                    new_list.add(defult_list.get(i));
                }
            }
            adapter.setNewData(new_list);
        }
    }

    private void initView() {
        psse_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        psse_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The key is trimmed, so whitespace-only input acts as empty and restores the full
                // list.
                String key = psse_edit.getText().toString().trim();
                if (key.length() > 0) {
                    psse_clean.setVisibility(View.VISIBLE);
                } else {
                    psse_clean.setVisibility(View.GONE);
                }
                searchLikeInList(key);
            }
        });
        psse_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this button and restores
                // the full list.
                psse_edit.setText("");
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(StudentSchoolActivity.this);
        psse_list.setLayoutManager(manager);
        adapter = new SchoolListAdapter(this, new ArrayList<>(), new SchoolListAdapter.CallBack() {
            @Override
            public void click(SchoolBean bean, int position) {
                setResultInfo(bean);
            }
        });
        psse_list.setAdapter(adapter);
    }

    /**
     * On each touch down outside the search box, hides the soft keyboard when SoftInputMethodUtil
     * decides the focused view should give it up. Touches inside the box pass straight through so
     * typing continues, and every event is then dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (SoftInputMethodUtil.isTouchView(psse_edit, ev)) return super.dispatchTouchEvent(ev);
            // 当前得到焦点的View不是EditText;则 隐藏软键盘
            if (SoftInputMethodUtil.isShouldHideInput(v, ev)) {
                SoftInputMethodUtil.hideSoftInput(this,v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns only the school's id and name; this screen sends no area data back.
     */
    private void setResultInfo(SchoolBean bean) {
        Intent intent = new Intent();
        intent.putExtra("school_id", bean.getId());
        intent.putExtra("school_name", bean.getName());
        setResult(RESULT_OK, intent);
        finish();
    }
}
