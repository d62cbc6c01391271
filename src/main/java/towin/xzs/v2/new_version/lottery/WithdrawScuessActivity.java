/*
 * Shows a confirmation screen that displays the string passed to start under the key number, with
 * a back button that closes it.
 */
package towin.xzs.v2.new_version.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.base.BaseFragmentActivity;

public class WithdrawScuessActivity extends BaseFragmentActivity {

    @BindView(R.id.anvs_back_img)
    ImageView anvs_back_img;
    @BindView(R.id.alwds_txt1)
    TextView alwds_txt1;


    public static void start(Context context, String number) {
        Intent intent = new Intent(context, WithdrawScuessActivity.class);
        // initView reads this same key back; if the extra is missing, the read returns null and
        // that null is set as the text.
        intent.putExtra("number", number);
        // SINGLE_TOP with CLEAR_TOP reuses an instance already in the task rather than stacking a
        // new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_withdraw_scuess);
        // Binding runs before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        String number = getIntent().getStringExtra("number");
        anvs_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawScuessActivity.this.finish();
            }
        });
        alwds_txt1.setText(number);
    }
}
