/*
 * Shows a search box above a list of earlier queries and hands a submitted query to
 * SearchResultActivity. A query comes from the keyboard's search action or from a tapped history
 * row. doSearch moves the query to the top of the adapter's list, keeps at most ten entries, saves
 * them through setSearch2Local, starts the results screen and closes this one. getlocalSearchList
 * loads the saved history once in onCreate.
 */
package towin.xzs.v2.new_version.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.work_exhibitio.adapter.ExSearchListAdapter;

public class SearchActivity extends BaseFragmentActivity {

    @BindView(R.id.es_edit) EditText es_edit;
    @BindView(R.id.es_close) TextView es_close;
    @BindView(R.id.es_recycel) RecyclerView es_recycel;
    /**
     * Holds the history strings, newest first; its data list is what doSearch edits and
     * setSearch2Local writes out.
     */
    ExSearchListAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        // With these flags, an instance already in the task is brought forward and the activities
        // above it are cleared, instead of a second search screen being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search_list);
        ButterKnife.bind(this);

        es_close.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                SoftInputMethodUtil.hideSoftInput(SearchActivity.this,
                        SearchActivity.this.getWindow().getDecorView().getWindowToken());
                finish();
            }
        });

        //延迟启动输入
        es_edit.postDelayed(new Runnable() {
            @Override public void run() {
                es_edit.requestFocus();
                SoftInputMethodUtil.showSoftInput(SearchActivity.this, es_edit);
            }
        }, 500);

        es_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Null tells doSearch to read the box's text and trim it.
                    doSearch(null);
                    return true;
                }
                return false;
            }
        });

        //开始布局
        es_recycel.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExSearchListAdapter(R.layout.item_4ex_history_layout, getlocalSearchList(),
                new ExSearchListAdapter.CallBack() {
                    // Re-saves whatever the adapter's data holds at the time of the call, so
                    // storage follows the list as it then stands.
                    @Override public void delet(String str) {
                        setSearch2Local();
                    }

                    @Override public void comit(String str) {
                        doSearch(str);
                    }
                });
        es_recycel.setAdapter(adapter);
    }

    //开始搜索
    private void doSearch(String keyword) {
        final String key_word;
        if (keyword == null) {
            // Typed text is trimmed, while a keyword from a history row is used as given; when
            // StringCheck.isEmptyString accepts the result, the method returns with history and
            // screens untouched.
            key_word = es_edit.getText().toString().trim();
        } else {
            key_word = keyword;
        }

        if (StringCheck.isEmptyString(key_word)) {
            return;
        }

        //加入数组先.
        List<String> history = new ArrayList<>();
        //加入第一条
        history.add(key_word);
        // Removing the first equal entry before appending the rest moves a repeated query to the
        // top instead of listing it twice: with [a, b, c], searching b gives [b, a, c].
        adapter.getData().remove(key_word);
        //加入容器中
        history.addAll(adapter.getData());
        //开始截断 最多10条
        if(history.size() > 10){
            // With ten saved entries plus a new query the list holds eleven, and the last, oldest
            // one is dropped.
            history = history.subList(0, 10);
        }
        //重新设置进去
        adapter.setNewData(history);
        //重新保存
        setSearch2Local();

        //关闭键盘
        SoftInputMethodUtil.hideSoftInput(this, this.getWindow().getDecorView().getWindowToken());
        //开启结果界面
        SearchResultActivity.start(this, key_word);
        // The search screen is removed once results open, so leaving the results screen does not
        // return here.
        finish();
    }

    /**
     * 本地
     */
    private static final String HISTORY = "m_es_his";
    private static final String HISTORY_NAME = "m_his";
    // The same history as a JSON array, newest first. The set above keeps no order, so it is read
    // only when this key is missing, as an older version left it.
    private static final String HISTORY_LIST = "m_his_list";

    /**
     * Writes the adapter's list under two keys: as a string set, which loses order, and as a JSON
     * array, which keeps it.
     */
    private void setSearch2Local() {
        // commit() writes synchronously before returning.
        SharedPreferences prefs = getSharedPreferences(HISTORY, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(HISTORY_NAME, new HashSet<>(adapter.getData()));
        editor.putString(HISTORY_LIST, new Gson().toJson(adapter.getData()));
        editor.commit();
    }

    private List<String> getlocalSearchList() {
        SharedPreferences prefs = getSharedPreferences(HISTORY, MODE_PRIVATE);
        List<String> res = new ArrayList<>();
        String list = prefs.getString(HISTORY_LIST, null);
        if (list != null) {
            // The JSON copy wins whenever it is present, so the saved order is restored.
            res.addAll(Arrays.asList(new Gson().fromJson(list, String[].class)));
            return res;
        }
        Set<String> history = prefs.getStringSet(HISTORY_NAME, null);
        if (history == null) {
            return res;
        }
        res.addAll(history);
        return res;
    }

    //region
    //结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the request with code 909 ends with RESULT_OK, that result is passed on to this
        // screen's own caller and the search screen closes.
        if (requestCode == 909 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
    //endregion

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获取触摸动作，如果触摸的时间是按下
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            // A press for which isTouchView returns true on the search box keeps the keyboard open
            // and is dispatched unchanged.
            if (SoftInputMethodUtil.isTouchView(es_edit, ev)) {
                return super.dispatchTouchEvent(ev);
            }
            //调用方法判断是否需要隐藏键盘
            if (SoftInputMethodUtil.isShouldHideInput(v, ev)) {
                // Otherwise the keyboard is hidden when isShouldHideInput agrees for the focused
                // view; the event is still dispatched afterwards.
                SoftInputMethodUtil.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        //关闭键盘
        SoftInputMethodUtil.hideSoftInput(this, es_edit.getWindowToken());
        // The keyboard is hidden with the box's window token before the activity is torn down.
        super.onDestroy();
    }
}
