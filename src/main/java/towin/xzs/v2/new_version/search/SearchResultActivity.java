/*
 * Shows search results for one keyword. start passes the keyword as an intent extra, onCreate
 * reads it and places a SearchListNewFragment in the page, and each onResume asks that fragment to
 * load the keyword.
 */
package towin.xzs.v2.new_version.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.base.BaseFragmentActivity;

/**
 * 描述：搜索列表
 */
public class SearchResultActivity extends BaseFragmentActivity {

    @BindView(R.id.anmpl_back) ImageView anmpl_back;
    private SearchListNewFragment fragment;

    /**
     * Read once in onCreate; null if the intent carries no "keyword" extra.
     */
    String keyword;

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so the fragment exists by then, and loading repeats on every
        // return to this screen.
        if (fragment != null) {
            fragment.call_load(keyword);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search_result_list);
        ButterKnife.bind(this);
        keyword = getIntent().getStringExtra("keyword");

        anmpl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //开始布局
        fragment = SearchListNewFragment.getInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding this one under the
        // tag "bd".
        transaction.replace(R.id.anmpl_fragment, fragment, "bd");
        transaction.commit();
    }
}
