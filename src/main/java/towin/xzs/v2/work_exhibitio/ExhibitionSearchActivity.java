/*
 * Shows a search box over a list of past searches and returns the chosen term to the caller as an
 * activity result. start launches it for a result under REQUEST. A search comes from the
 * keyboard's search action, which reads the edit box, or from tapping a history entry, and both go
 * through doSearch. doSearch moves the term to the front of the history, keeps at most ten
 * entries, saves them with setSearch2Local, puts the term under "search" and finishes. Callers
 * test the result with checkOnResult before reading it with getSearchString, and the history is
 * read once in onCreate by getlocalSearchList.
 */
package towin.xzs.v2.work_exhibitio;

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

public class ExhibitionSearchActivity extends BaseActivity {

    /**
     * The result goes back to the onActivityResult of the passed activity with request code
     * REQUEST, which is the code checkOnResult matches.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, ExhibitionSearchActivity.class);
        context.startActivityForResult(intent, REQUEST);
    }

    private static final int REQUEST = 800;
    @BindView(R.id.es_close)
    TextView es_close;
    @BindView(R.id.es_edit)
    EditText es_edit;
    @BindView(R.id.es_recycel)
    RecyclerView es_recycel;

    ExSearchListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_search);
        ButterKnife.bind(this);
        es_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //close
                SoftInputMethodUtil.hideSoftInput(ExhibitionSearchActivity.this, getWindow().getDecorView().getWindowToken());
                finish();
            }
        });
        // Delayed by 500 ms so the field is attached and laid out before it takes focus and the
        // keyboard is asked to show.
        es_edit.postDelayed(new Runnable() {
            @Override
            public void run() {
                es_edit.requestFocus();
                SoftInputMethodUtil.showSoftInput(ExhibitionSearchActivity.this, es_edit);
            }
        }, 500);
        es_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false, so the field keeps its default handling for
                // them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(null);
                    return true;
                }
                return false;
            }
        });
        es_recycel.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExSearchListAdapter(R.layout.item_4ex_history_layout, getlocalSearchList(), new ExSearchListAdapter.CallBack() {
            @Override
            public void delet(String str) {
                // Saves whatever the adapter's list holds at the moment the delete callback fires.
                setSearch2Local();
            }

            @Override
            public void comit(String str) {
                doSearch(str);
            }
        });
        es_recycel.setAdapter(adapter);
    }

    /**
     * A null argument means the term comes from the edit box, trimmed, and an empty term does
     * nothing. Example: history [a, b, c] with term b gives [b, a, c]; with ten entries already
     * stored and a new term, the list grows to eleven and the last, oldest entry is cut off.
     */
    private void doSearch(String s) {
        if (s == null) {
            s = es_edit.getText().toString().trim();
        }
        if (StringCheck.isEmptyString(s)) {
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(s);
        List<String> data = adapter.getData();
        // Removing the old copy from the adapter's own list before copying it keeps each term in
        // the history only once.
        if (data.contains(s)) {
            data.remove(s);
        }
        list.addAll(adapter.getData());
        if (list.size() > 10) {
            list = list.subList(0, 10);
        }
        adapter.setNewData(list);
        // Saved before finish so the reordered list is stored for the next time the screen opens.
        setSearch2Local();
        SoftInputMethodUtil.hideSoftInput(ExhibitionSearchActivity.this, getWindow().getDecorView().getWindowToken());
        Intent intent = new Intent();
        intent.putExtra("search", s);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private static final String HISTORY_NAME = "his";
    private static final String HISTORY = "es_his";
    // The same history as a JSON array, newest first. The set above keeps no order, so it is read
    // only when this key is missing, as an older version left it.
    private static final String HISTORY_LIST = "his_list";

    /**
     * commit writes synchronously before the screen finishes.
     */
    private void setSearch2Local() {
        SharedPreferences.Editor e = getSharedPreferences(HISTORY, MODE_PRIVATE).edit();
        // Both forms are written so either reader finds the history; the set form loses the order.
        e.putStringSet(HISTORY_NAME, new HashSet<>(adapter.getData()));
        e.putString(HISTORY_LIST, new Gson().toJson(adapter.getData()));
        e.commit();
    }

    private List<String> getlocalSearchList() {
        SharedPreferences p = getSharedPreferences(HISTORY, MODE_PRIVATE);
        List<String> result = new ArrayList<>();
        // The JSON list is preferred because it keeps newest-first order. When neither key is
        // stored, an empty list is returned.
        String list = p.getString(HISTORY_LIST, null);
        if (list != null) {
            result.addAll(Arrays.asList(new Gson().fromJson(list, String[].class)));
            return result;
        }
        Set<String> his = p.getStringSet(HISTORY_NAME, null);
        if (his == null) {
            return result;
        }
        result.addAll(his);
        return result;
    }

    @Override
    protected void onDestroy() {
        // Hidden before super.onDestroy so the keyboard does not stay up when the screen closes by
        // a path other than the close button or a search.
        SoftInputMethodUtil.hideSoftInput(this, getWindow().getDecorView().getWindowToken());
        super.onDestroy();
    }

    public static String getSearchString(Intent data) {
        // Returns null when the extra is absent; data must not be null, which checkOnResult
        // checks.
        return data.getStringExtra("search");
    }

    public static boolean checkOnResult(int requestCode, int resultCode, Intent data) {
        // All three must hold: the request code is REQUEST, the result is RESULT_OK, and the
        // intent is not null.
        return (requestCode == REQUEST && resultCode == Activity.RESULT_OK && data != null);
    }
}
