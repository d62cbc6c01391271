/*
 * Builds the "my" tab screen. onCreateView inflates or reuses the layout and binds its views.
 * setInfo fills in the profile, course, favourite and certificate counts and switches between the
 * logged-in and logged-out headers. OnClick routes taps to other screens. showNewVersion stores a
 * flag that is read only when the settings screen is opened, and every view is null-checked
 * because binding is optional.
 */
package towin.xzs.v2.main.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.cert.CertListActivity;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.webView.WebViewHelpActivity;

@Deprecated
public class MyFragment extends Fragment {
    @BindView(R.id.my_root)
    AutoLinearLayout my_root;
    @BindView(R.id.loginHead)
    AutoLinearLayout loginHead;
    @BindView(R.id.noLoginHead)
    AutoLinearLayout noLoginHead;
    @BindView(R.id.myHead)
    RoundedImageView myHead;
    @BindView(R.id.defaultHead)
    RoundedImageView defaultHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.centerNum)
    TextView centerNum;
    @BindView(R.id.certLayout)
    AutoFrameLayout certLayout;

    @BindView(R.id.classRoot)
    LinearLayout classRoot;
    @BindView(R.id.kcNum)
    TextView kcNum;
    @BindView(R.id.scNum)
    TextView scNum;

    /**
     * Last profile passed to setInfo; it stays null until then, and the help branch of OnClick
     * reads it.
     */
    private MyBean.DataBean dataBean;
    private boolean showVersion = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the fragment still has a view, it is reused instead of inflating the layout again.
        View view = getView();
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my, container, false);
        }
        // A view that still has a parent cannot be added to another container, so it is detached
        // before it is returned.
        ViewGroup vp = (ViewGroup) view.getParent();
        if (vp != null) {
            vp.removeView(view);
        }

        ButterKnife.bind(this, view);
        if (my_root != null) {
            // Top padding equal to the status bar height keeps the content below the status bar.
            my_root.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        }
        return view;
    }


    /**
     * Only records the flag; the settings screen receives it on the next setLayout tap.
     */
    public void showNewVersion(boolean isShow) {
        showVersion = isShow;
    }


    @OnClick({R.id.aboutLayout, R.id.classLayout, R.id.certLayout, R.id.scLayout, R.id.helpLayout,
            R.id.noLoginHead, R.id.loginHead, R.id.setLayout, R.id.connectLayout})
    @Optional
    public void OnClick(final View view) {
        // Disabling the tapped view blocks repeat taps until the delayed re-enable below. For
        // example, a second tap 200 ms after the first is ignored because 200 < 500.
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.loginHead:
                // Logged-in users open their own profile screen for a result with SelfActivity's
                // request code; everyone else is sent to login.
                if (MyApplication.getInstance().isLogin()) {
                    ActivityUtil.gotoActivityForResult(getActivity(), SelfActivity.class, null, SelfActivity.REQUEST_CODE);
                } else {
                    ActivityUtil.gotoActivity(getContext(), LoginActivity.class, null);
                }
                break;
            case R.id.helpLayout:
                if (MyApplication.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://support.qq.com/product/YOUR_PRODUCT_ID");
                    bundle.putString("title", "获得帮助");
                    // Dereferences dataBean, so setInfo must already have been called before a
                    // help tap.
                    bundle.putString("name", dataBean.getNickname());
                    bundle.putString("avatar", dataBean.getAvatar());
                    bundle.putString("openid", dataBean.getUser_id() + "");
                    ActivityUtil.gotoActivity(getContext(), WebViewHelpActivity.class, bundle);
                } else {
                    ActivityUtil.gotoActivity(getContext(), LoginActivity.class, null);
                }
                break;
            case R.id.aboutLayout:
                Bundle bundle = new Bundle();
                bundle.putString("title", "关于我们");
                ActivityUtil.gotoActivity(getContext(), AboutActivity.class, bundle);
                break;
            case R.id.classLayout:
                //我的课程
                Bundle bundle2 = new Bundle();
                // MyClassListActivity gets type "0" here and "1" from scLayout, so one list screen
                // serves both entries.
                bundle2.putString("type", "0");
                ActivityUtil.gotoActivity(getContext(), MyClassListActivity.class, bundle2);
                break;
            case R.id.certLayout:
                ActivityUtil.gotoActivity(getContext(), CertListActivity.class, null);
                break;
            case R.id.scLayout:
                //我的收藏
                Bundle bundle3 = new Bundle();
                bundle3.putString("type", "1");
                ActivityUtil.gotoActivity(getContext(), MyClassListActivity.class, bundle3);
                break;
            case R.id.connectLayout:
                ActivityUtil.gotoActivity(getContext(), ConnectWayActivity.class, null);
                break;
            case R.id.setLayout:
                if (MyApplication.getInstance().isLogin()) {
                    Bundle bundle4 = new Bundle();
                    // Forwards the flag last set through showNewVersion, which is false by
                    // default.
                    bundle4.putBoolean("showVersion", showVersion);
                    ActivityUtil.gotoActivity(getContext(), SetActivity.class, bundle4);
                } else {
                    ActivityUtil.gotoActivity(getContext(), LoginActivity.class, null);
                }
                break;
            case R.id.noLoginHead:
                ActivityUtil.gotoActivity(getContext(), LoginActivity.class, null);
                break;
            default:
                break;
        }


        // Runs 500 ms later for every id, including the default case, so no tapped view stays
        // disabled.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);

    }


    /**
     * Needs a non-null DataBean, since its getters are called without checks. Each view is checked
     * separately because it may be absent from the layout or not yet bound.
     */
    public void setInfo(MyBean.DataBean dataBean) {
        this.dataBean = dataBean;
        if (myHead != null) {
            // Both head images get the same avatar, with the default header drawable as fallback.
            GlideUtil.displayImage(getContext(), dataBean.getAvatar(), myHead, R.mipmap.icon_header_defult);
        }

        if (defaultHead != null) {
            GlideUtil.displayImage(getContext(), dataBean.getAvatar(), defaultHead, R.mipmap.icon_header_defult);
        }

        if (name != null) {
            name.setText(dataBean.getNickname());
        }
        if (phone != null) {
            phone.setText(dataBean.getPhone());
        }

        //学习中心、我的课程/我的证书 显示隐藏
        if (dataBean.getIs_login() == 0) {
            //未登录
            if (classRoot != null) {
                // is_login 0 hides courses, favourites and certificates and shows the logged-out
                // header; any other value counts as logged in.
                classRoot.setVisibility(View.GONE);
            }
            if (certLayout != null) {
                certLayout.setVisibility(View.GONE);
            }

            if (loginHead != null) {
                loginHead.setVisibility(View.GONE);
            }
            if (noLoginHead != null) {
                noLoginHead.setVisibility(View.VISIBLE);
            }
        } else {
            //已登录
            if (classRoot != null) {
                // The course/favourite block is hidden only when both counts are zero. For
                // example, 0 courses and 3 favourites still show it.
                if (dataBean.getMy_course_count() == 0 && dataBean.getCollection_count() == 0) {
                    classRoot.setVisibility(View.GONE);
                } else {
                    classRoot.setVisibility(View.VISIBLE);
                }
            }

            if (kcNum != null) {
                // Prefixing "" turns the int into text; passing the int to setText directly would
                // treat it as a string resource id.
                kcNum.setText("" + dataBean.getMy_course_count());
            }
            if (scNum != null) {
                scNum.setText("" + dataBean.getCollection_count());
            }


            // With zero certificates the layout is hidden and centerNum keeps whatever it showed
            // before.
            if (dataBean.getCert_count() == 0) {
                if (certLayout != null) {
                    certLayout.setVisibility(View.GONE);
                }
            } else {
                if (certLayout != null) {
                    certLayout.setVisibility(View.VISIBLE);

                }
                if (centerNum != null) {
                    centerNum.setText(dataBean.getCert_count() + "");
                }
            }

            if (loginHead != null) {
                loginHead.setVisibility(View.VISIBLE);
            }
            if (noLoginHead != null) {
                noLoginHead.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View view = getView();
        if (null != view) {
            ViewGroup vp = (ViewGroup) view.getParent();
            if (null != vp) {
                // Detaching here means the view has no parent if onCreateView returns it again.
                vp.removeView(view);
            }
        }
    }
}
