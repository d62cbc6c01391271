/*
 * Builds and refreshes a home screen from a presenter's "home" response and sends every tap on its
 * sections to one type-keyed click handler. onRefresh and setHead call getHomeData, which asks the
 * presenter for data; success then parses the JSON, skips a payload identical to the last one, and
 * rebuilds home_activity_root through HomeViewUtil, which is given homeClick so the views it
 * builds report taps back here. end stops the pull-to-refresh indicator. The ongoing-match fields
 * are filled by success and later read by OnClick, and onCreateView must run first because it
 * creates the presenter and homeViewUtil.
 */
package towin.xzs.v2.main.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.zhy.autolayout.AutoLinearLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseFragment;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.HomeClick;
import towin.xzs.v2.live.LiveActivity;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.home.newview.HomeViewActivity;
import towin.xzs.v2.main.my.SelfActivity;
import towin.xzs.v2.match_intro.MatchIntroIndexActivity;
import towin.xzs.v2.teacher_dianping.DianPingDetialActivity;
import towin.xzs.v2.webView.WebViewActivity;
import towin.xzs.v2.webView.WebViewRichActivity;
import towin.xzs.v2.work_exhibitio.ExhibitioMainActivity;

@Deprecated
public class HomeFragment extends BaseFragment implements HttpView, OnRefreshListener {

    @BindView(R.id.my_root)
    AutoLinearLayout my_root;

    @BindView(R.id.home_activity_root)
    AutoLinearLayout home_activity_root;
    @BindView(R.id.gifImg)
    ImageView gifImg;
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.ongoingText)
    TextView ongoingText;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ongoingRoot)
    AutoLinearLayout ongoingRoot;
    @BindView(R.id.textView)
    TextView textView;
    private Presenter presenter;
    private String lastHomeData = "";
    private HomeViewUtil homeViewUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fragment's current view when one exists; a view that still has a parent
        // cannot be added to a new container, so it is detached before being returned.
        View view = getView();
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        presenter = new PresenterImpl(this, getActivity());
        // Adds top padding equal to the status bar height so the content starts below the status
        // bar.
        if (my_root != null)
            my_root.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        // Clearing the sections also resets lastHomeData; otherwise a response equal to the
        // earlier one would be skipped and the emptied container would stay blank.
        if (home_activity_root != null) {
            home_activity_root.removeAllViews();
            lastHomeData = "";
        }
        if (swipeToLoadLayout != null)
            swipeToLoadLayout.setOnRefreshListener(this);

        homeViewUtil = new HomeViewUtil(getActivity(), homeClick);
        GlideUtil.loadGif(getActivity(), R.drawable.living, gifImg);
        textView.setText("123");
        registerJSAPI();
        return view;
    }

    private void updateMIni() {
    }

    /**
     * Dispatches on type, reading parameters from the nested "data" object of data. So every type
     * except -1, 0 and 2 needs a non-null data that contains that object. A type with no case,
     * such as 7, opens nothing but still reaches the re-enable step below.
     */
    private HomeClick homeClick = new HomeClick() {
        @Override
        public void onClick(final View view, int type, JSONObject data, String title) {
            // Disabling first means a second tap on the same view is ignored while the first
            // navigation starts.
            if (view != null)
                view.setEnabled(false);
            Bundle bundle;
            switch (type) {
                case -1:
                    // Type -1 never reads data, which is why the head click passes null. Logged-in
                    // users get SelfActivity for a result under SelfActivity.REQUEST_CODE; others
                    // go to login.
                    if (MyApplication.getInstance().isLogin())
                        ActivityUtil.gotoActivityForResult(getActivity(), SelfActivity.class, null, SelfActivity.REQUEST_CODE);
                    else
                        ActivityUtil.gotoActivity(getContext(), LoginActivity.class, null);
                    break;
                case 0:
                    // The title is passed to changeStudent; when that request succeeds, success
                    // receives the tag "changeStudent" and opens LiveActivity.
                    if (MyApplication.getInstance().isLogin()) {
                        if (presenter != null)
                            presenter.changeStudent(title);
                    } else
                        ActivityUtil.gotoActivity(getContext(), LoginActivity.class, null);
                    break;
                case 1:
                    String url = data.getJSONObject("data").getString("url");
                    bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("title", title);
                    ActivityUtil.gotoActivity(getContext(), WebViewActivity.class, bundle);
                    break;
                case 2:
                    doCallPermission(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    break;
                case 3:
                    String html = data.getJSONObject("data").getString("content");
                    bundle = new Bundle();
                    // The HTML content travels under the "url" key, not under a separate key.
                    bundle.putString("url", html);
                    bundle.putString("title", title);
                    ActivityUtil.gotoActivity(getContext(), WebViewRichActivity.class, bundle);
                    break;
                case 4:
                    JSONObject jsonObject = data.getJSONObject("data");
                    String student_id = jsonObject.getString("student_id");
                    String match_id = jsonObject.getString("match_id");
                    String stage_id = jsonObject.getString("stage_id");
                    String pull_url = jsonObject.getString("pull_url");
                    String match_type = jsonObject.getString("match_type");
                    bundle = new Bundle();
                    bundle.putString("studentID", student_id);
                    bundle.putString("matchID", match_id);
                    bundle.putString("stage_id", stage_id);
                    // Only pull_url is checked; the other four strings are put into the bundle
                    // even when the JSON lacks them, in which case they are null.
                    if (pull_url != null)
                        bundle.putString("pull_url", pull_url);
                    bundle.putString("match_type", match_type);
                    ActivityUtil.gotoActivity(getActivity(), LiveV2Activity.class, bundle);
                    break;
                case 5:
                    // Breaking here skips the launch request but still falls through to the
                    // re-enable step after the switch.
                    if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
                        Toast.makeText(getActivity(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    JSONObject jsonObject1 = data.getJSONObject("data");
                    String path = jsonObject1.getString("path");
                    String userName = jsonObject1.getString("user_name");
                    WXLaunchMiniProgram.Req req2 = new WXLaunchMiniProgram.Req();
                    req2.userName = userName; // 填小程序原始id
                    req2.path = path;    ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req2.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
                    MyApplication.getInstance().getApi().sendReq(req2);
                    break;
                case 6:
                    String course_id = data.getJSONObject("data").getString("course_id");
                    CourseNewActivity.start(getActivity(), course_id);
                    break;
                case 8:
                    String content = data.getJSONObject("data").getString("content");
                    ExhibitioMainActivity.start(getActivity(),content);
                    break;
                case 9:
                    String viewId = data.getJSONObject("data").getString("jump_page_id");
                    HomeViewActivity.start(getActivity(),viewId);
                    break;
                case 10:
                    // When checkNeedLogin returns true, nothing is opened for this type.
                    if(MyApplication.getInstance().checkNeedLogin(getActivity()))
                        break;
                    String jumpAppId = data.getJSONObject("data").getString("jump_app_id");
                    MatchIntroIndexActivity.start(getActivity(),jumpAppId);
                    break;
                case 11:
                    if(MyApplication.getInstance().checkNeedLogin(getActivity()))
                        break;
                    String id = data.getJSONObject("data").getString("id");
                    DianPingDetialActivity.start(getActivity(),id);
                    break;
            }
            // re-enable the clicked view after a short delay to debounce repeated taps
            if (view != null)
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 500);
        }
    };


    @OnClick({R.id.head, R.id.goInMatch})
    @Optional
    public void OnClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.head:
                homeClick.onClick(head, -1, null, "");
                break;
            case R.id.goInMatch:
                bundle = new Bundle();
                bundle.putString("studentID", ongoing_student_id);
                bundle.putString("matchID", ongoing_match_id);
                bundle.putString("stage_id", ongoing_stage_id);
                bundle.putString("pull_url", ongoing_stage_pull);
                bundle.putString("match_type", match_type);
                ActivityUtil.gotoActivity(getActivity(), LiveV2Activity.class, bundle);
                break;
        }

    }

    /**
     * These are set only when a "home" response carries a non-"0" "ongoing" object; otherwise they
     * keep the values from an earlier response.
     */
    private String ongoing_student_id, ongoing_match_id, ongoing_stage_id, match_type, ongoing_stage_pull;

    @Override
    public void success(String data, String tag) {
        switch (tag) {
            case "home":
                // An unchanged payload string returns at once, so a refresh with the same data
                // does not rebuild the views.
                if (lastHomeData.equals(data)) {
                    return;
                }
                lastHomeData = data;
                JSONObject jsonObject = JSONObject.parseObject(data);
                jsonObject = jsonObject.getJSONObject("data");
                home_activity_root.removeAllViews();
                JSONArray jsonArray;
                // The notice is added before the "home" sections, so it comes first in the
                // container.
                if (jsonObject.get("notice") != null) {
                    JSONObject noticeObject = jsonObject.getJSONObject("notice");
                    if (noticeObject != null)
                        homeViewUtil.initNoticeView(noticeObject, home_activity_root);
                }
                // Any "ongoing" value shows the banner. When the value renders as "0" (for example
                // "ongoing":0), the banner stays visible but its text and the ongoing_* fields
                // keep their previous values. It is hidden only when the key is absent.
                if (jsonObject.get("ongoing") != null) {
                    ongoingRoot.setVisibility(View.VISIBLE);
                    if (!jsonObject.get("ongoing").toString().equals("0")) {
                        JSONObject ongoingObject = jsonObject.getJSONObject("ongoing");
                        String text = ongoingObject.getString("text");
                        ongoing_student_id = ongoingObject.getString("student_id");
                        ongoing_match_id = ongoingObject.getString("match_id");
                        ongoing_stage_id = ongoingObject.getString("stage_id");
                        ongoing_stage_pull = ongoingObject.getString("pull_url");
                        match_type = ongoingObject.getString("match_type");
                        ongoingText.setText(text);
                    }
                } else {
                    ongoingRoot.setVisibility(View.GONE);
                }
                // Each entry passes its "type" string and its "data" object to initView in array
                // order, so the array order decides the order of the sections.
                jsonArray = jsonObject.getJSONArray("home");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject homeObject = jsonArray.getJSONObject(i);
                    String type = homeObject.getString("type");
                    JSONObject viewDataObject = homeObject.getJSONObject("data");
                    int id = homeObject.getIntValue("id");
                    homeViewUtil.initView(type, viewDataObject, home_activity_root);
                }
                my_root.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            case "changeStudent":
                ActivityUtil.gotoActivity(getContext(), LiveActivity.class, null);
                break;
        }
    }

    @Override
    public void end(String tag) {
        // Stops the pull-to-refresh indicator once the presenter reports that a request has ended.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void error(String tag, String msg) {
        textView.setText(tag);
    }

    @Override
    public void onDestroyView() {
        // Detaching the view from its parent here lets onCreateView return the same view to a new
        // container.
        super.onDestroyView();
        View view = getView();
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh sends the same request as setHead.
        getHomeData();
    }


    /**
     * Reloads the home data and shows the avatar at url, with a default icon until it loads or if
     * it cannot be loaded.
     */
    public void setHead(String url) {
        getHomeData();
        GlideUtil.displayImage(getContext(), url, head, R.mipmap.icon_header_defult);
    }

    private void getHomeData() {
        // presenter is null until onCreateView runs, so calls made before then do nothing.
        if (presenter != null) {
            presenter.home();
        }
    }

    private void registerJSAPI() {
    }


}
