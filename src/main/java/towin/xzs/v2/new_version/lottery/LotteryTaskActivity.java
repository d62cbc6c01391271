/*
 * Shows a titled screen whose body is a TaskChildListFragment. The fragment is placed into the
 * activity's container when the activity is created, and call_load asks it to reload each time the
 * activity resumes. The title comes from the starting intent's "title" extra, and the back icon
 * finishes the activity.
 */
package towin.xzs.v2.new_version.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.new_version.home.fragment.TaskChildListFragment;

public class LotteryTaskActivity extends BaseFragmentActivity {

    @BindView(R.id.anmpl_back)
    ImageView anmpl_back;

    @BindView(R.id.anmpl_title)
    TextView anmpl_title;

    private TaskChildListFragment fragment;

    /**
     * With CLEAR_TOP and SINGLE_TOP, an instance already at the top of the task is reused rather
     * than recreated. onCreate, which reads the title, does not run again for that instance.
     */
    public static void start(Context context,String title)
    {
        Intent starter = new Intent(context, LotteryTaskActivity.class);
        starter.putExtra("title",title);
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the one right after onCreate.
        if(fragment != null)
        {
            fragment.call_load();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_lottery_task_list);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");

        anmpl_title.setText(title);
        anmpl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Stored in the field so onResume can reach it. replace swaps out whatever the container
        // held and registers the fragment under the tag "bd".
        fragment = TaskChildListFragment.getInstance(0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.anmpl_fragment, fragment, "bd");
        transaction.commit();

    }
}
