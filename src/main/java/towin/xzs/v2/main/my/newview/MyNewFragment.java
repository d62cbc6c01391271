/*
 * Builds the account page: the view is inflated and bound in onCreateView, click listeners are
 * wired in onViewCreated, and content arrives later through outside calls to setInfo and
 * showNewVersion. setInfo stores the latest data bean and switches between a logged-out and a
 * logged-in layout. showNewVersion stores a flag. The About and Settings click handlers read both
 * stored values at click time. Several rows check the application's login state when tapped and
 * open the login screen if it is false. The advert image passes its jump descriptor to jump2View,
 * which maps a numeric type to a destination screen.
 */
package towin.xzs.v2.main.my.newview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseFragment;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.bean.SystemMessageBean;
import towin.xzs.v2.cert.CertListActivity;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.home.newview.HomeViewActivity;
import towin.xzs.v2.main.my.MyClassListActivity;
import towin.xzs.v2.main.my.SelfActivity;
import towin.xzs.v2.main.my.SetActivity;
import towin.xzs.v2.match.MatchDetailActivity;
import towin.xzs.v2.match_intro.MatchIntroIndexActivity;
import towin.xzs.v2.my_order.OrderListActivity;
import towin.xzs.v2.my_works.MyWorksListActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.student_pass.StudentListActivity;
import towin.xzs.v2.teacher_dianping.DianPingDetialActivity;
import towin.xzs.v2.teacher_dianping.DianPingListActivity;
import towin.xzs.v2.webView.WebViewActivity;
import towin.xzs.v2.webView.WebViewRichActivity;
import towin.xzs.v2.work_exhibitio.ExhibitioMainActivity;

/**
 * Fragment for the account tab; its view fields are filled by ButterKnife.bind and cleared by
 * unbind, so between onDestroyView and the next onCreateView they are null.
 */
public class MyNewFragment extends BaseFragment {

    /**
     * Views bound by id from fragment_my_new; setInfo and showNewVersion null-check each one
     * because they may run while no view is bound.
     */
    @BindView(R.id.my_img)
    CircleImageView my_img;
    @BindView(R.id.my_name_body)
    LinearLayout my_name_body;
    @BindView(R.id.my_name)
    TextView my_name;
    @BindView(R.id.my_pass)
    CardView my_pass;
    @BindView(R.id.my_lab)
    TextView my_lab;
    @BindView(R.id.my_content)
    TextView my_content;
    @BindView(R.id.my_line)
    View my_line;

    @BindView(R.id.my_number_body)
    LinearLayout my_number_body;
    @BindView(R.id.my_kecheng)
    RelativeLayout my_kecheng;
    @BindView(R.id.my_kecheng_number)
    TextView my_kecheng_number;
    @BindView(R.id.my_order)
    RelativeLayout my_order;
    @BindView(R.id.my_order_number)
    TextView my_order_number;
    @BindView(R.id.my_shoucang)
    RelativeLayout my_shoucang;
    @BindView(R.id.my_shoucang_number)
    TextView my_shoucang_number;

    @BindView(R.id.my_ad_body)
    RelativeLayout my_ad_body;
    @BindView(R.id.my_ad_img)
    RoundedImageView my_ad_img;

    @BindView(R.id.my_zhengshu)
    RelativeLayout my_zhengshu;
    @BindView(R.id.my_zs_number)
    TextView my_zs_number;
    @BindView(R.id.my_works)
    RelativeLayout my_works;
    @BindView(R.id.my_wk_number)
    TextView my_wk_number;
    @BindView(R.id.my_guanyu)
    RelativeLayout my_guanyu;
    @BindView(R.id.my_new_version)
    ImageView my_new_version;

    @BindView(R.id.my_vip_img)
    ImageView my_vip_img;

    @BindView(R.id.my_dianping)
    RelativeLayout my_dianping;

    @BindView(R.id.my_setting)
    RelativeLayout my_setting;


    /**
     * Inflated root, kept so the same view is both bound and returned.
     */
    View rootView;
    /**
     * Handle from ButterKnife.bind; onDestroyView needs it to release the bound views.
     */
    Unbinder unbinder;
    /**
     * Last non-null data passed to setInfo; stays null until the first such call, and the About
     * handler passes it on as it is.
     */
    MyBean.DataBean bean;
    /**
     * Flag from the latest showNewVersion call, false by default; it goes to the About screen and
     * to Settings as the showVersion extra.
     */
    boolean newVersion;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_my_new, container, false);
        // Binding must follow inflation so every id lookup finds its view in rootView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Listeners are attached here because the bound fields are already non-null by the time
        // onViewCreated runs after onCreateView.
        super.onViewCreated(view, savedInstanceState);

        my_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentListActivity.start(getContext());
            }
        });
        my_kecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course row and the collection row both open MyClassListActivity; only the
                // type extra differs, "0" here and "1" for collections.
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                ActivityUtil.gotoActivity(getContext(), MyClassListActivity.class, bundle);
            }
        });
        my_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListActivity.start(getContext());
            }
        });
        my_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                ActivityUtil.gotoActivity(getContext(), MyClassListActivity.class, bundle);
            }
        });
        my_zhengshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at click time, not when the listener is set, so a login that
                // happens later takes effect without rebuilding the view.
                if (MyApplication.getInstance().isLogin()) {
                    ActivityUtil.gotoActivity(getContext(), CertListActivity.class, null);
                } else {
                    login2View();
                }
            }
        });
        my_works.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isLogin()) {
                    MyWorksListActivity.start(getContext());
                } else {
                    login2View();
                }
            }
        });
        my_guanyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean can still be null here if setInfo has not yet delivered data.
                AboutNewActivity.start(getContext(), newVersion, bean);
            }
        });
        my_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("showVersion", newVersion);
                    ActivityUtil.gotoActivity(getContext(), SetActivity.class, bundle);
                } else {
                    login2View();
                }
            }
        });
        // Five header views share myClickDo, so the avatar, name area, label and content text all
        // act as one tap target.
        my_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickDo();
            }
        });
        my_name_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickDo();
            }
        });
        my_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickDo();
            }
        });
        my_lab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickDo();
            }
        });
        my_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickDo();
            }
        });
        my_dianping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no login check on tap; setInfo controls whether this row is visible at
                // all.
                DianPingListActivity.start(getActivity());
            }
        });
    }

    /**
     * Opens the login screen with no extras; it is the shared fallback for every login-gated
     * action.
     */
    private void login2View() {
        ActivityUtil.gotoActivity(getContext(), LoginActivity.class, null);
    }

    /**
     * Sends the user to a screen chosen by the jump type, reading only the payload fields that
     * type needs; a type outside 1 to 11 matches no case and does nothing. For example, type 6
     * reads course_id and opens CourseNewActivity with it.
     */
    private void jump2View(SystemMessageBean.DataBeanX.JumpBean data) {
        switch (data.getType()) {
            case 1:
                // Type 1 opens the payload url in the plain web view and uses the content field as
                // the page title.
                String webUrl = data.getData().getUrl();
                Bundle bundle = new Bundle();
                bundle.putString("url", webUrl);
                bundle.putString("title", data.getData().getContent());
                ActivityUtil.gotoActivity(getActivity(), WebViewActivity.class, bundle);
                break;
            case 2:
                doCallPermission(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                break;
            case 3:
                // Type 3 passes the HTML content under the "url" key with an empty title, and the
                // rich web view receives it.
                String richHtml = data.getData().getContent();
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", richHtml);
                bundle1.putString("title", "");
                ActivityUtil.gotoActivity(getActivity(), WebViewRichActivity.class, bundle1);
                break;
            case 4:

                // Numeric ids become strings by concatenation. pull_url needs its own null test
                // because null + "" would give the text "null"; when it is null the key is left
                // out.
                String student_id = data.getData().getStudent_id() + "";
                String match_id = data.getData().getMatch_id() + "";
                String stage_id = data.getData().getStage_id() + "";
                String pull_url = data.getData().getPull_url() == null ? null : data.getData().getPull_url() + ""; //拉流地址
                Bundle bundle2 = new Bundle();
                bundle2.putString("studentID", student_id);
                bundle2.putString("matchID", match_id);
                bundle2.putString("stage_id", stage_id);
                if (pull_url != null) {
                    bundle2.putString("pull_url", pull_url);
                }
                bundle2.putString("match_type", data.getData().getMatch_type());
                ActivityUtil.gotoActivity(getActivity(), LiveV2Activity.class, bundle2);
                break;
            case 5:
                // Type 5 needs the WeChat client; if it is not installed, a short toast is shown
                // and no request is sent.
                if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
                    Toast.makeText(getContext(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    String path = data.getData().getPath();
                    String user_name = data.getData().getUser_name();

                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = user_name; // 填小程序原始id
                    req.path = path;         //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    // The release build of the mini program is always requested; userName and path
                    // come straight from the payload.
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    MyApplication.getInstance().getApi().sendReq(req);
                }
                break;
            case 6:
                String courseId = data.getData().getCourse_id();
                CourseNewActivity.start(getActivity(), courseId);
                break;
            case 7:
                Bundle bundle7 = new Bundle();
                // This screen reads the key "matchId", while the live screen in type 4 uses
                // "matchID"; the two spellings are not interchangeable.
                bundle7.putString("matchId", "" + data.getData().getMatch_id());
                bundle7.putString("stage_id", "" + data.getData().getStage_id());
                ActivityUtil.gotoActivity(getActivity(), MatchDetailActivity.class, bundle7);
                break;
            case 8://作品展跳转
                // Type 8 reads the exhibition id from the content field, not from an id field.
                String exhibit_id = data.getData().getContent();
                ExhibitioMainActivity.start(getActivity(), exhibit_id);
                break;
            case 9://首页跳转
                int jump_page_id = data.getData().getJump_page_id();
                HomeViewActivity.start(getActivity(), jump_page_id);
                break;
            case 10:
                // Types 10 and 11 stop when checkNeedLogin returns true, so the destination opens
                // only when it returns false.
                if (MyApplication.getInstance().checkNeedLogin(getActivity())) return;
                String jump_app_id = data.getData().getJump_app_id();
                MatchIntroIndexActivity.start(getActivity(), jump_app_id);
                break;
            case 11:
                if (MyApplication.getInstance().checkNeedLogin(getActivity())) return;
                String diangPingId = data.getData().getId();
                DianPingDetialActivity.start(getActivity(), diangPingId);
                break;
        }
    }

    /**
     * Logged-in users open the profile screen for a result with SelfActivity.REQUEST_CODE,
     * launched through the host activity rather than the fragment; others go to login.
     */
    private void myClickDo() {
        if (MyApplication.getInstance().isLogin()) {
            ActivityUtil.gotoActivityForResult(getActivity(), SelfActivity.class, null, SelfActivity.REQUEST_CODE);
        } else {
            login2View();
        }
    }

    /**
     * The flag is saved even when the badge view is null, so handlers that run after a rebuild
     * still see the latest value.
     */
    public void showNewVersion(boolean isNewVersion) {
        if (isNewVersion) {
            if (my_new_version != null)
                my_new_version.setVisibility(View.VISIBLE);
        } else {
            if (my_new_version != null)
                my_new_version.setVisibility(View.GONE);
        }
        newVersion = isNewVersion;
    }

    public void setInfo(MyBean.DataBean data) {
        // A null argument is ignored, which leaves both the previous bean and the current view
        // unchanged.
        if (data == null) return;
        bean = data;
        // Declared final so the ad click listener below can capture it.
        final MyBean.DataBean.Ad adBean = data.getAd();

        // The ad block shows only when an ad exists and its image string is non-empty. Each call
        // installs a new listener, which replaces the previous one.
        if (adBean != null && !StringCheck.isEmptyString(adBean.getImage())) {
            if (my_ad_body != null) {
                my_ad_body.setVisibility(View.VISIBLE);
                if (my_ad_img != null) {
                    my_ad_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jump2View(adBean.getJump());
                        }
                    });
                    // The default banner drawable is the placeholder while the image loads or if
                    // it fails.
                    GlideUtil.displayImage(getContext(), adBean.getImage(), my_ad_img, R.mipmap.icon_banner_defult);
                }
            }

        } else {
            if (my_ad_body != null)
                my_ad_body.setVisibility(View.GONE);
        }

        // Only is_login 0 selects the logged-out layout; any other value, such as 1, selects the
        // logged-in layout.
        if (data.getIs_login() == 0) {//未登录
            if (my_name != null)
                my_name.setText("点击登录");
            if (my_vip_img != null) {
                my_vip_img.setVisibility(View.INVISIBLE);
            }
            if (my_content != null) {
                my_content.setText("");
                my_content.setVisibility(View.GONE);
            }
            if (my_lab != null) {
                my_lab.setVisibility(View.VISIBLE);
            }
            // The pass card and works row are hidden while logged out.
            if (my_pass != null)
                my_pass.setVisibility(View.GONE);
            if (my_works != null)
                my_works.setVisibility(View.GONE);
            if (my_img != null) {
                if (data != null)
                    GlideUtil.displayImage(getContext(), data.getAvatar(), my_img, R.mipmap.icon_header_defult);
                else
                    my_img.setImageResource(R.mipmap.icon_header_defult);
            }
            if (my_line != null) {
                my_line.setVisibility(View.INVISIBLE);
            }
            if (my_number_body != null) {
                // The counts row and certificate badge are hidden while logged out, so no stale
                // numbers from a previous login remain visible.
                my_number_body.setVisibility(View.GONE);
            }
            if (my_zs_number != null) {
                my_zs_number.setVisibility(View.GONE);
            }
        } else {//已登录
            if (my_img != null)
                GlideUtil.displayImage(getContext(), data.getAvatar(), my_img, R.mipmap.icon_header_defult);
            if (my_name != null)
                my_name.setText(data.getNickname());
            if (my_vip_img != null) {
                if (data.showVipIcon()) {
                    my_vip_img.setVisibility(View.VISIBLE);
                } else {
                    my_vip_img.setVisibility(View.INVISIBLE);
                }
            }
            if (my_content != null) {
                my_content.setText(data.getPhone());
                my_content.setVisibility(View.VISIBLE);
            }
            if (my_lab != null) {
                my_lab.setVisibility(View.GONE);
            }
            if (my_line != null) {
                my_line.setVisibility(View.VISIBLE);
            }
            if (my_number_body != null) {
                my_number_body.setVisibility(View.VISIBLE);
            }
            if (my_kecheng_number != null) {
                // Counts are turned into text by concatenation, for example 3 becomes "3".
                my_kecheng_number.setText(data.getMy_course_count() + "");
            }
            if (my_shoucang_number != null) {
                my_shoucang_number.setText(data.getCollection_count() + "");
            }
            if (my_order_number != null) {
                my_order_number.setText(data.getOrder_count() + "");
            }
            if (my_works != null) {
                // The works row shows only when show_my_opus is exactly 1; every other value hides
                // it.
                if (data.getShow_my_opus() == 1)
                    my_works.setVisibility(View.VISIBLE);
                else
                    my_works.setVisibility(View.GONE);
            }
            if (my_dianping != null) {
                if (data.showDianPing()) {
                    my_dianping.setVisibility(View.VISIBLE);
                } else {
                    my_dianping.setVisibility(View.GONE);
                }
            }
            // A positive new-certificate count, for example 2, shows "2" in white on an orange
            // shape. Otherwise the total certificate count is shown in the normal text color on a
            // transparent background. The badge is visible in both cases.
            if (data.getNew_cert_count() > 0) {
                if (my_zs_number != null) {
                    my_zs_number.setVisibility(View.VISIBLE);
                    my_zs_number.setText(data.getNew_cert_count() + "");
                    // getResources requires the fragment to be attached, so setInfo must not be
                    // called after detach when this branch runs.
                    my_zs_number.setTextColor(getResources().getColor(R.color.white));
                    my_zs_number.setBackgroundResource(R.drawable.shape_orange_bg);
                }
            } else {
                if (my_zs_number != null) {
                    my_zs_number.setVisibility(View.VISIBLE);
                    my_zs_number.setText(data.getCert_count() + "");
                    my_zs_number.setTextColor(getResources().getColor(R.color.text_color3));
                    my_zs_number.setBackgroundResource(R.drawable.transeparent);
                }
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound fields to null; unbind may run only once per bind, because a second
        // call throws.
        unbinder.unbind();
    }
}
