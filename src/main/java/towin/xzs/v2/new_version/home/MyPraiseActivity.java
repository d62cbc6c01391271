/*
 * Shows the praise list screen: onCreate places a PraiseListFragment into R.id.anmpl_fragment and
 * makes the back icon finish the screen, and each onResume asks that fragment to reload through
 * call_load.
 */
package towin.xzs.v2.new_version.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.new_version.home.fragment.PraiseListFragment;

/*
* 我的赞，列表由PraiseListFragment承载。
* */
public class MyPraiseActivity extends BaseFragmentActivity {
    @BindView(R.id.anmpl_back)
    ImageView anmpl_back;
    private PraiseListFragment fragment ;

    /**
     * CLEAR_TOP plus SINGLE_TOP brings an instance already in the task forward and closes the
     * activities above it, rather than stacking a second copy.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context,MyPraiseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate assigns fragment before the first onResume, so the list reloads on first
        // display and again on each return to this screen.
        if(fragment!=null)
        {
            fragment.call_load();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_praise_list);
        ButterKnife.bind(this);
        anmpl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fragment = PraiseListFragment.getInstance();
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // replace removes any fragment already in the container, and the tag "bd" lets this one be
        // found again by tag.
        transaction.replace(R.id.anmpl_fragment, fragment, "bd");
        transaction.commit();
    }
}
