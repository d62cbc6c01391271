/*
 * Search screen that keeps up to ten recent keywords, newest first, in SharedPreferences and lists
 * them. Pressing the keyboard's search key, or tapping a history entry, goes through doSearch. It
 * moves the keyword to the front, cuts the list to ten, saves it and opens OpusListActivity with
 * that keyword. If that list returns RESULT_OK, this screen passes RESULT_OK on and closes.
 * Callers can recognise that result with checkOnResult.
 */
package towin.xzs.v2.teacher_dianping;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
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
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.work_exhibitio.adapter.ExSearchListAdapter;

public class OpusSearchActivity extends BaseActivity {

    @BindView(R.id.es_close)
    TextView es_close;

    @BindView(R.id.es_edit)
    EditText es_edit;

    @BindView(R.id.es_recycel)
    RecyclerView es_recycel;

    /**
     * Request code shared by start and checkOnResult.
     */
    private static final int REQUEST = 800;
    /**
     * Name of the preferences file. The key below holds the unordered set form of the history.
     */
    private static final String HISTORY = "opus_es_his";
    private static final String HISTORY_NAME = "opuse_his";
    // The same history as a JSON array, newest first. The set above keeps no order, so it is read
    // only when this key is missing, as an older version left it.
    private static final String HISTORY_LIST = "opuse_his_list";
    ExSearchListAdapter adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OpusSearchActivity.class);
        activity.startActivityForResult(intent, REQUEST);
    }

    /**
     * True only for this screen's request code combined with RESULT_OK.
     */
    public static boolean checkOnResult(int requestCode, int resultCode) {
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            return true;
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_search);
        ButterKnife.bind(this);
        es_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftInputMethodUtil.hideSoftInput(OpusSearchActivity.this, getWindow().getDecorView().getWindowToken());
                finish();
            }
        });

        // Focus and the keyboard come 500 ms after creation, not at once.
        es_edit.postDelayed(new Runnable() {
            @Override
            public void run() {
                es_edit.requestFocus();
                SoftInputMethodUtil.showSoftInput(OpusSearchActivity.this, es_edit);
            }
        }, 500);
        es_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A null key tells doSearch to read the text box.
                    doSearch(null);
                    return true;
                }
                return false;
            }
        });
        es_recycel.setLayoutManager(new LinearLayoutManager(this));
        // The list starts with the stored history.
        adapter = new ExSearchListAdapter(R.layout.item_4ex_history_layout, getlocalSearchList(), new ExSearchListAdapter.CallBack() {
            @Override
            public void delet(String str) {
                // Writes the adapter's current list back to storage.
                setSearch2Local();
            }

            @Override
            public void comit(final String key) {
                doSearch(key);
            }
        });
        es_recycel.setAdapter(adapter);
    }

    /**
     * Moves the keyword to the front without duplicates and keeps ten entries. For example,
     * history [b, a, c] and a search for "a" gives [a, b, c]. Eleven entries after adding lose the
     * oldest one.
     */
    private void doSearch(String key) {
        String str = key;
        if (str == null) {
            str = es_edit.getText().toString().trim();
        }
        // The box text is trimmed, so input of only spaces does nothing.
        if (StringCheck.isEmptyString(str)) {
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(str);
        if (adapter.getData().contains(str)) {
            adapter.getData().remove(str);
        }
        list.addAll(adapter.getData());
        List<String> list_local = list;
        if (list.size() > 10) {
            // subList returns a view backed by the full list, not a copy.
            list_local = list.subList(0, 10);
        }
        adapter.setNewData(list_local);
        setSearch2Local();
        SoftInputMethodUtil.hideSoftInput(OpusSearchActivity.this, getWindow().getDecorView().getWindowToken());
        OpusListActivity.start(OpusSearchActivity.this, str);
    }

    private void setSearch2Local() {
        SharedPreferences settings = getSharedPreferences(HISTORY, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Both forms are written. The set keeps no order, and the JSON list keeps it. commit
        // writes synchronously before the list screen opens.
        editor.putStringSet(HISTORY_NAME, new HashSet<String>(adapter.getData()));
        editor.putString(HISTORY_LIST, new Gson().toJson(adapter.getData()));
        editor.commit();
    }

    /**
     * Reads the ordered JSON list if it exists. Otherwise it falls back to the set, whose order is
     * unspecified. If neither exists it returns an empty list.
     */
    private List<String> getlocalSearchList() {
        SharedPreferences sharedPref = getSharedPreferences(HISTORY, MODE_PRIVATE);
        List<String> list = new ArrayList<>();
        String list_json = sharedPref.getString(HISTORY_LIST, null);
        if (list_json != null) {
            list.addAll(Arrays.asList(new Gson().fromJson(list_json, String[].class)));
            return list;
        }

        Set<String> sets_his = sharedPref.getStringSet(HISTORY_NAME, null);
        if (sets_his == null) {
            return list;
        }
        list.addAll(sets_his);
        return list;
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden before super.onDestroy runs.
        SoftInputMethodUtil.hideSoftInput(OpusSearchActivity.this, getWindow().getDecorView().getWindowToken());
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A change reported by OpusListActivity is passed up to whoever opened this screen, and
        // the search screen closes.
        if (requestCode == OpusListActivity.REQUEST_CHANGE_CODE
                && resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
