/*
 * Shows a searchable list of schools fetched for an app id and area id, and returns the one the
 * user taps to the launching activity. The start method launches it for a result with request code
 * 112. onCreate reads the extras, builds the presenter, wires up the views, then requests the
 * list. A successful response fills the adapter and keeps the first non-empty list as the source
 * for filtering, each text edit filters that list, and a tapped row finishes the activity with
 * RESULT_OK plus school_id and school_name.
 */
package towin.xzs.v2.match_intro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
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
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.student_pass.adapter.SchoolListAdapter;
import towin.xzs.v2.student_pass.bean.SchoolBean;
import towin.xzs.v2.student_pass.bean.result.SchoolListResult;

public class MatchIntroStudentSchoolActivity extends BaseActivity {
    /**
     * The caller receives the choice in onActivityResult under REQUEST; color is a string that
     * initView later passes to Color.parseColor, such as "#FF6600".
     */
    public static void start(Activity context, String app_id, String area_id, String color) {
        Intent it = new Intent(context, MatchIntroStudentSchoolActivity.class);
        it.putExtra("app_id", app_id);
        it.putExtra("area_id", area_id);
        it.putExtra("color", color);
        context.startActivityForResult(it, REQUEST);
    }

    public static final int REQUEST = 112;

    Presenter presenter;

    @BindView(R.id.psse_back)
    ImageView psse_back;
    @BindView(R.id.psse_search)
    RelativeLayout psse_search;
    @BindView(R.id.empty_body)
    LinearLayout empty_body;
    @BindView(R.id.psse_edit)
    EditText psse_edit;
    @BindView(R.id.psse_clean)
    ImageView psse_clean;
    @BindView(R.id.psse_list)
    RecyclerView psse_list;

    String app_id;
    String area_id;
    SchoolListAdapter adapter;
    String color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pass_school_edit);
        ButterKnife.bind(this);

        app_id = getIntent().getStringExtra("app_id");
        area_id = getIntent().getStringExtra("area_id");
        color = getIntent().getStringExtra("color");

        // end does nothing. A failed request hides the search bar and shows the empty view.
        presenter = new PresenterImpl(new HttpView() {
            // Responses for other request names are ignored, and an empty body leaves the list and
            // visibility unchanged.
            @Override
            public void success(String result, String from) {
                if (Constants.FROM.APP_AUDITION_SCHOOL.equals(from)) {
                    if (StringCheck.isEmptyString(result)) {
                        return;
                    }
                    setInfo2List(result);
                }
            }

            @Override
            public void error(String from, String error) {
                if (Constants.FROM.APP_AUDITION_SCHOOL.equals(from)) {
                    psse_search.setVisibility(View.GONE);
                    empty_body.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void end(String from) {

            }
        }, this);

        // initView must come first because it creates the adapter that setInfo2List writes into.
        initView();
        getInfo();
    }

    /**
     * The full school list from the first non-empty response; filtering always starts from it, so
     * later responses do not replace it.
     */
    List<SchoolBean> defult_list;

    private void getInfo() {
        if (null == presenter) return;
        presenter.app_audition_school(app_id, area_id);
    }

    private void setInfo2List(String result) {
        // A null parse result, a code other than 200 and an empty data list all lead to the same
        // state: an empty adapter, a hidden search bar and a visible empty view.
        SchoolListResult object = GsonParse.parseJson(result, SchoolListResult.class);
        if (null == object) {
            adapter.setNewData(new ArrayList<>());
            psse_search.setVisibility(View.GONE);
            empty_body.setVisibility(View.VISIBLE);
            return;
        }
        if (object.getCode() != 200) {
            adapter.setNewData(new ArrayList<>());
            psse_search.setVisibility(View.GONE);
            empty_body.setVisibility(View.VISIBLE);
            return;
        }
        List<SchoolBean> list = object.getData();
        if (null == list || list.size() == 0) {
            adapter.setNewData(new ArrayList<>());
            psse_search.setVisibility(View.GONE);
            empty_body.setVisibility(View.VISIBLE);
            return;
        }
        // Only the first successful list is kept, so the filter source stays fixed once it is set.
        if (null == defult_list) {
            defult_list = list;
        }
        adapter.setNewData(list);
        empty_body.setVisibility(View.GONE);
        psse_search.setVisibility(View.VISIBLE);
    }

    /**
     * With no stored list, for example before the response arrives, typing does nothing. For input
     * "ab" the adapter shows each school whose name, py_name or py_nameUp contains "ab".
     * String.contains is case-sensitive, so "AB" matches different entries. Empty input restores
     * the full list.
     */
    private void searchLikeInList(String s) {
        if (null == defult_list || defult_list.size() == 0) {
            return;
        }
        if (StringCheck.isEmptyString(s)) {
            adapter.setNewData(defult_list);
            return;
        }
        List<SchoolBean> list = new ArrayList<>();
        for (int i = 0; i < defult_list.size(); i++) {
            SchoolBean el = defult_list.get(i);
            if (el.getName().contains(s) || el.getPy_name().contains(s) || el.getPy_nameUp().contains(s)) {
                list.add(defult_list.get(i));
            }
        }
        adapter.setNewData(list);
    }

    /**
     * Builds a solid rectangle 1dp wide and 10dp tall in the given color, which initView sets as
     * the edit box's text cursor.
     */
    public Drawable getDrawableByColor(int color) {
        GradientDrawable gd = new GradientDrawable();
        //设置颜色
        gd.setColor(color);

        //设置光标的大小
        gd.setSize(Utils.dip2px(this, 1), Utils.dip2px(this, 10));

        return gd;
    }

    private void initView() {
        // setTextCursorDrawable exists only from API 29, so older devices keep the default cursor;
        // the color string must be in a form Color.parseColor accepts.
        if (!StringCheck.isEmptyString(color) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            psse_edit.setTextCursorDrawable(getDrawableByColor(Color.parseColor(color)));
        }
        psse_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        psse_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so input of only spaces counts as empty: the clear button
                // hides and the full list comes back.
                String s = psse_edit.getText().toString().trim();
                if (s.length() > 0) {
                    psse_clean.setVisibility(View.VISIBLE);
                } else {
                    psse_clean.setVisibility(View.GONE);
                }
                searchLikeInList(s);
            }
        });
        psse_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which hides this button and restores
                // the full list.
                psse_edit.setText("");
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        psse_list.setLayoutManager(manager);
        // The adapter starts empty and is filled by setInfo2List; tapping a row returns that
        // school through setResultInfo.
        adapter = new SchoolListAdapter(this, new ArrayList<SchoolBean>(), new SchoolListAdapter.CallBack() {
            @Override
            public void click(SchoolBean data, int position) {
                setResultInfo(data);
            }
        });

        psse_list.setAdapter(adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down, taps inside the edit box pass through unchanged. A tap elsewhere hides
        // the soft keyboard when isShouldHideInput allows it for the focused view. The event is
        // passed to super in every branch, so views still receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SoftInputMethodUtil.isTouchView(psse_edit, ev)) {
                return super.dispatchTouchEvent(ev);
            }
            if (SoftInputMethodUtil.isShouldHideInput(v, ev)) {
                SoftInputMethodUtil.hideSoftInput(this, v.getWindowToken());
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sends the id and name back under the keys that the caller reads, then closes the picker.
     */
    private void setResultInfo(SchoolBean value) {
        Intent it = new Intent();
        it.putExtra("school_id", value.getId());
        it.putExtra("school_name", value.getName());
        setResult(RESULT_OK, it);
        finish();
    }
}
