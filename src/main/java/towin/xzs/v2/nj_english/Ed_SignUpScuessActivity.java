/*
 * Shows the confirmation screen after a paid sign-up, with the avatar and text that start passes
 * in as intent extras. onCreate reads both extras before initView uses them. Both the back arrow
 * and the confirm button simply close the screen.
 */
package towin.xzs.v2.nj_english;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.base.BaseActivity;

public class Ed_SignUpScuessActivity extends BaseActivity {
    @BindView(R.id.ep_back)
    ImageView ep_back;
    @BindView(R.id.eds_uimg)
    CircleImageView eds_uimg;
    @BindView(R.id.eds_content)
    TextView eds_content;
    @BindView(R.id.eds_comit)
    TextView eds_comit;
    String avatar;
    String content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_signup_scuess_layout);
        ButterKnife.bind(this);
        avatar=getIntent().getStringExtra("avatar");
        content=getIntent().getStringExtra("content");
        initView();
    }

    /**
     * The keys "avatar" and "content" must match the ones onCreate reads back.
     */
    public static void start(Activity activity,  String avatar, String content) {
        Intent intent = new Intent(activity, Ed_SignUpScuessActivity.class);
        intent.putExtra("avatar", avatar);
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }
    private void initView() {
        ep_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        eds_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // R.mipmap.icon_header_defult is passed to GlideUtil as the fallback image for the avatar.
        GlideUtil.displayImage(this,avatar,eds_uimg,R.mipmap.icon_header_defult);
        eds_content.setText(content);
    }
}
