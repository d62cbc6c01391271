/*
 * Shows the result of a sign-up. onCreate reads the message text, a name and a match type from the
 * launching intent, styles the title with a bundled font, and loads the user's avatar from the
 * application-wide data bean. When the match type is "1" it switches to a different background,
 * tag image and home-button style. The back layout and the home button both close the screen,
 * while the check button, hidden at start, opens BillActivity with the name. OnClick disables the
 * tapped view and re-enables it half a second later.
 */
package towin.xzs.v2.signup;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.MyBean;

/**
 * 报名结果界面
 */

public class SignUpV2ResultActivity extends BaseActivity {

    @BindView(R.id.icon_img)
    ImageView icon_img;
    @BindView(R.id.signContent)
    TextView signContent;
    @BindView(R.id.btnCheck)
    TextView btnCheck;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.myHead)
    RoundedImageView myHead;
    @BindView(R.id.spr_body)
    AutoFrameLayout spr_body;
    @BindView(R.id.spr_bg)
    AutoLinearLayout spr_bg;
    @BindView(R.id.btnHome)
    TextView btnHome;

    /**
     * Starts empty, and a missing extra is turned back into empty before it is shown.
     */
    private String text = "";
    /**
     * Passed on to BillActivity, and it may be null when the intent carries no such extra.
     */
    private String name = "";
    /**
     * Compared with "1".equals, so a null extra simply keeps the default styling.
     */
    String match_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_result);
        ButterKnife.bind(this);
        // Set before any button is touched, so back, home and the system back key all report
        // success to the caller.
        setResult(RESULT_OK);

        match_type = getIntent().getStringExtra("match_type");
        // Hidden on every entry, so the BillActivity branch of OnClick runs only if something
        // makes this button visible again.
        btnCheck.setVisibility(View.GONE);
        titleText.setTypeface(Typeface.createFromAsset(SignUpV2ResultActivity.this.getAssets(), "fonts/yh.ttf"));
        // The size is given in scaled pixels, so it follows the user's font-size setting.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
        titleText.setText("晋级报名");
        //content
        text = getIntent().getStringExtra("text");
        if(text == null){
            text = "";
        }
        name = getIntent().getStringExtra("name");
        signContent.setText(text);
        //头像
        MyBean.DataBean dataBean = MyApplication.getInstance().getDataBean();
        // Without a data bean, the avatar view keeps whatever image the layout gives it.
        if(dataBean!=null){
            GlideUtil.displayImage(this,dataBean.getAvatar(),myHead,R.mipmap.icon_header_defult);
        }
        // Set on every entry to this screen, whatever the match type.
        MyApplication.getInstance().setNeedflush(true);

        if("1".equals(match_type)){//英语单词大赛
            spr_body.setBackgroundResource(R.mipmap.en_baoming_bg);
            icon_img.setImageResource(R.mipmap.ed_tag3);
            btnHome.setTextColor(getResources().getColor(R.color.text_color_orange));
            btnHome.setBackgroundResource(R.drawable.ed_signup_bt2_bg);
        }
    }

    public Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    @Optional
    @OnClick({R.id.btnCheck,R.id.backLayout,R.id.btnHome})
    public void OnClick(final View view) {
        // Disabling first makes a quick second tap during handling do nothing. The delayed
        // re-enable below still runs even after finish has been called.
        view.setEnabled(false);
        switch (view.getId()){
            case R.id.backLayout:
                finish();
                break;

            case R.id.btnCheck://查看
                Bundle bundle = new Bundle();
                bundle.putString("name",name);
                ActivityUtil.gotoActivity(SignUpV2ResultActivity.this,BillActivity.class,bundle);
                break;
            case R.id.btnHome:
                finish();
                break;
        }

        // Scheduled for every id, including any id the switch does not match, so each tapped view
        // comes back after 500 ms.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        },500);
    }
}
