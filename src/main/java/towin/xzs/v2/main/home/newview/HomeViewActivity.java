package towin.xzs.v2.main.home.newview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import towin.xzs.v2.R;
import towin.xzs.v2.base.BaseActivity;

/**
 * A home page of its own (e.g. the member landing page), opened by a jump of type 9: shows the
 * page with the given id in a New2HomeChildFragment; its title comes from the page's reply.
 */
public class HomeViewActivity extends BaseActivity {

    private TextView titleText;

    public static void start(Context context, String page_id) {
        Intent starter = new Intent(context, HomeViewActivity.class);
        starter.putExtra("page_id", page_id);
        context.startActivity(starter);
    }

    public static void start(Context context, int page_id) {
        start(context, String.valueOf(page_id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_home_view);
        titleText = findViewById(R.id.titleText);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, New2HomeChildFragment.getInstanceByPageId(getIntent().getStringExtra("page_id")))
                    .commitAllowingStateLoss();
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
