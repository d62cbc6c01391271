/*
 * Shows one match's home feed in a pull-to-refresh list, optionally topped by a banner for a live
 * match that is in progress, and opens other screens when rows are tapped. getInstance packs the
 * match id and tab index into arguments, and onCreateView reads them. onViewCreated then builds
 * the list and adapter and calls getInfo. The presenter reports back through HttpBack: the content
 * reply is turned into rows by setInfo, and then getOnGoing asks for the live banner, which
 * showLiveTopView draws into live_body. Row clicks travel from the adapter to jump2Click. The
 * visibility helpers measure how much of each row shows and tell the adapter to play or stop that
 * row's video.
 */
package towin.xzs.v2.main.home.newview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.CheckView2Add;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseFragment;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.home.newview.bean.DateHomeResultBean;
import towin.xzs.v2.main.home.newview.bean.HomeBean;
import towin.xzs.v2.main.home.newview.bean.JumpBean;
import towin.xzs.v2.main.home.newview.bean.MatchinfoBean;
import towin.xzs.v2.main.home.newview.bean.MeunBean;
import towin.xzs.v2.main.home.newview.bean.OngoingBean;
import towin.xzs.v2.main.home.newview.bean.OngoingResult;
import towin.xzs.v2.main.my.SelfActivity;
import towin.xzs.v2.match.MatchDetailActivity;
import towin.xzs.v2.match_intro.MatchIntroIndexActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.teacher_dianping.DianPingDetialActivity;
import towin.xzs.v2.webView.WebViewActivity;
import towin.xzs.v2.webView.WebViewRichActivity;
import towin.xzs.v2.work_exhibitio.ExhibitioMainActivity;

public class NewHomeChildFragment extends BaseFragment {

    public static final boolean VIDEO_TEST = false;
    public LinearLayout empty_body;
    public NewHomeAdapter adapter;

    public SwipeRefreshLayout swipe;
    public RecyclerView recycle;
    /**
     * Set to true when the live banner is drawn. Set to false when there is no ongoing data or the
     * fragment has no activity when the reply arrives.
     */
    boolean hasheader = false;
    /**
     * Read from the arguments in onCreateView and sent with every home_match_content request.
     */
    public String match_id;
    /**
     * Created lazily by getInfo and getOnGoing when null. onViewCreated always replaces it with a
     * new presenter bound to a fresh HttpBack.
     */
    private Presenter presenter;
    public RelativeLayout live_body;
    /**
     * Tab position from the arguments. Only tab 0 requests the ongoing live banner.
     */
    private int index;

    /**
     * Puts the arguments in a Bundle so the system can restore them when it re-creates the
     * fragment. The keys must match the ones read in onCreateView.
     */
    public static NewHomeChildFragment getInstance(String matchId, int index) {
        NewHomeChildFragment newHomeFragment = new NewHomeChildFragment();

        Bundle bundle = new Bundle();
        bundle.putString("match_id", matchId);
        bundle.putInt("index", index);

        newHomeFragment.setArguments(bundle);
        return newHomeFragment;
    }


    /**
     * Hiding always calls stopPlay. Showing calls startAuto only once the fragment is added,
     * because this hint can arrive before attachment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogerUtil.e("fragment----setUserVisibleHint----" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            stopPlay();
        } else {
            if (isAdded()) {
                startAuto();
            }
        }
    }

    /**
     * Detaches the root view from any parent it still has, so the same view object is never left
     * inside an old container.
     */
    @Override
    public void onDestroyView() {
        LogerUtil.e("fragment----onDestroyView");
        super.onDestroyView();
        stopPlay();
        View view = getView();
        if (view != null) {
            ViewGroup parent = ((ViewGroup) view.getParent());
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }

    @Override
    public void onStop() {
        LogerUtil.e("fragment----onStop");
        super.onStop();
    }

    @Override
    public void onPause() {
        LogerUtil.e("fragment----onPause");
        super.onPause();
        stopPlay();
    }

    /**
     * Tabs other than 0 return at once. The reply comes back to HttpBack.success under
     * HOME_ON_GOING.
     */
    private void getOnGoing() {
        if (index != 0) {
            return;
        }
        if (presenter == null)
            presenter = new PresenterImpl(new HttpBack(), getContext());
        presenter.ongoing();
    }

    private void showLivingMatch(OngoingBean data) {
        showLiveTopView(data);
    }

    public interface SwipeCallBack {
        void swipeing();
    }

    public SwipeCallBack swipeListener;

    /**
     * Precondition: the arguments must be set, as getInstance does; otherwise getArguments()
     * returns null and reading it throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        match_id = getArguments().getString("match_id");
        index = getArguments().getInt("index");
        View view = getView();
        if (view == null) {
            // Inflating with a null root skips attaching to the container. The fragment manager
            // adds the returned view itself.
            view = inflater.inflate(R.layout.fragment_new_home_childe, null);
        }
        // A view that already has a parent cannot be added to another one, so it is detached here
        // before it is returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
            parent.removeView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Always a new presenter here, so replies for this view reach a new HttpBack.
        presenter = new PresenterImpl(new HttpBack(), getContext());
        registerJSAPI();
        empty_body = (LinearLayout) view.findViewById(R.id.empty_body);
        swipe = view.findViewById(R.id.swipe);
        swipe.setColorSchemeColors(getResources().getColor(R.color.text_color_green));
        // A pull stops playback and reloads. The spinner is cleared in setInfo, end or error.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                stopPlay();
                getInfo();
            }
        });
        live_body = (RelativeLayout) view.findViewById(R.id.live_body);
        recycle = view.findViewById(R.id.swipe_target);
        LinearLayoutManager ms = new LinearLayoutManager(getContext());
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        // Keeps up to 15 off-screen item views ready, so scrolling back to them avoids rebinding.
        recycle.setItemViewCacheSize(15);
        recycle.setDrawingCacheEnabled(true);
        recycle.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        recycle.setLayoutManager(ms);

        List<HomeBean> beans = new ArrayList<>();
        // Starts with no rows; setInfo fills them through setNewData. Each row click forwards its
        // type, title and JumpBean to jump2Click.
        adapter = new NewHomeAdapter(getContext(), beans, recycle, new NewHomeAdapter.ClickCallBack() {
            @Override
            public void click(int type, String title, JumpBean data) {
                jump2Click(type, title, data);
            }
        });
        recycle.setAdapter(adapter);
        // First load. The ongoing banner request follows only after this reply is handled.
        getInfo();
    }


    /**
     * True only for a position inside the adapter's data whose row data has a non-empty video URL.
     * For example, with 3 rows, index 3 or -1 gives false.
     */
    private boolean checkUrl(int index) {
        if (adapter == null) return false;
        if (index >= adapter.getData().size() || index < 0)
            return false;
        if (adapter.getData().get(index).getData() == null)
            return false;
        return !StringCheck.isEmptyString(adapter.getData().get(index).getData().getVideo_url());
    }

    /**
     * Measures what percentage of one attached row shows inside the list, then asks the adapter to
     * play it at 100 or stop it otherwise.
     */
    private void checkOnAttached2Play(RecyclerView recyclerView, LinearLayoutManager layoutManager, View view) {
        if (view == null)
            return;
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // This local index shadows the tab-index field and holds the row's adapter position.
        int index = layoutManager.getPosition(view);
        if (index < firstVisiblePosition || index > lastVisiblePosition)
            return;

            if (!checkUrl(index)) {
                return;
            }
        if (recyclerView == null) {
            return;
        }
        int[] location = new int[2];
        int[] recyclerViewLoaction = new int[2];
        view.getLocationOnScreen(location);
        recyclerView.getLocationOnScreen(recyclerViewLoaction);
        // Distance in screen pixels from the list's top edge to the row's top edge. It is negative
        // when the row is partly scrolled off the top.
        int mRecyclerviewTop = location[1] - recyclerViewLoaction[1];
        float pre = 0;

        if (mRecyclerviewTop < 0) {//顶部已移出列表上边
            // Example: row height 200 and top at -50 give (-50 + 200) * 100 / 200 = 75 percent.
            pre = (mRecyclerviewTop + view.getHeight()) * 100.0F / view.getHeight();
        } else {
            // A row whose bottom is exactly at the list bottom falls to the else branch and still
            // scores 100. For example, list 1000, top 800, height 200 give (1000 - 800) * 100 /
            // 200 = 100.
            if ((mRecyclerviewTop + view.getHeight()) < recyclerView.getHeight()) {
                pre = 100;
            } else {
                // Example: list 1000, top 900, row height 200 give (1000 - 900) * 100 / 200 = 50
                // percent.
                pre = (recyclerView.getHeight() - mRecyclerviewTop) * 100.0F / view.getHeight();
            }
        }
        // Only a fully shown row plays. Any partial visibility sends a stop for that position.
        if (pre == 100) {
            checkHasVideoAndPlay(index, true, recyclerView, layoutManager);
        } else {
            checkHasVideoAndPlay(index, false, recyclerView, layoutManager);
        }
    }

    /**
     * Does the same measurement as checkOnAttached2Play for every visible position in one pass,
     * playing fully shown video rows and stopping partly shown ones.
     */
    private void checkScroll2Play(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // One slot per visible position, partly visible rows included.
        // The loop advances index together with i even on skipped rows, so pre[index] always lines
        // up with position i.
        float[] pre = new float[lastVisiblePosition - firstVisiblePosition + 1];
        int index = 0;
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++, index++) {
            // Positions without a bound view holder, for example while a layout is pending, are
            // skipped.
            if (recyclerView.findViewHolderForLayoutPosition(i) == null)
                continue;
            View view = recyclerView.findViewHolderForLayoutPosition(i).itemView;
            if (view == null) {
                continue;
            }
            // Rows without a video are skipped, so they get neither a play nor a stop call.
            if (!checkUrl(i))
                continue;
            int[] location = new int[2];
            int[] recyclerViewLoaction = new int[2];
            view.getLocationOnScreen(location);
            recyclerView.getLocationOnScreen(recyclerViewLoaction);
            int mRecyclerviewTop = location[1] - recyclerViewLoaction[1];

            if (mRecyclerviewTop < 0) {//顶部已移出列表上边
                pre[index] = ((mRecyclerviewTop + view.getHeight()) * 100.0F) / view.getHeight();
            } else {
                if ((mRecyclerviewTop + view.getHeight()) < recyclerView.getHeight()) {//完全出现在屏幕
                    pre[index] = 100;
                } else {//出现了，下面超过去
                    pre[index] = ((recyclerView.getHeight() - mRecyclerviewTop) * 100.0F) / view.getHeight();
                }
            }
            LogerUtil.e("@@@打印---" + i + "------------占比：" + pre[index]);
            if (pre[index] == 100) {
                checkHasVideoAndPlay(i, true, recyclerView, layoutManager);
            } else {
                checkHasVideoAndPlay(i, false, recyclerView, layoutManager);
            }
        }
    }

    /**
     * 检测是否有视频，有就播放
     */
    public void checkHasVideoAndPlay(int index, boolean play, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        // Hands the play or stop decision for a single adapter position to the adapter's callPlay
        // or callStopPlay.
        if (adapter == null) return;

        if (recyclerView == null) {
            return;
        }

        if (play) {
            adapter.callPlay(recyclerView, index);
        } else {
            adapter.callStopPlay(recyclerView, index);
        }

    }

    public void destoryPlay(RecyclerView recyclerView, LinearLayoutManager layoutManager, View view) {
        // Turns the row view into its adapter position through the layout manager and stops that
        // position.
        int index = layoutManager.getPosition(view);
        adapter.callStopPlay(recyclerView, index);
    }

    /**
     * 回滚到顶部
     */
    public void scoll2top(View view) {
        // Before onViewCreated has set recycle, the list is looked up in the given view. With no
        // list found, nothing happens.
        if (recycle == null) {
            if (view == null) return;
            recycle = view.findViewById(R.id.swipe_target);
        }
        if (recycle == null) return;
        // The cast relies on the LinearLayoutManager installed in onViewCreated. Offset 0 puts row
        // 0's top at the list top.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycle.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Public so the host can force a reload. The reply arrives in HttpBack.success under
     * HOME_MATCH_CONTENT.
     */
    public void getInfo() {
        LogerUtil.e(">>>>>getInfo:" + match_id);
        if (presenter == null)
            presenter = new PresenterImpl(new HttpBack(), getContext());
        presenter.home_match_content(match_id);
    }

    public void setSwipeListener(SwipeCallBack swipeListener) {
        this.swipeListener = swipeListener;
    }

    private void registerJSAPI() {
    }

    private void stopPlay() {
    }

    private void startAuto() {
    }

    public void settop() {
    }

    /**
     * Receives every presenter reply and uses the from tag to pick the content branch or the
     * ongoing branch.
     */
    class HttpBack implements HttpView {

        @Override
        public void success(String result, String from) {
            LogerUtil.e(">>>>>success:" + match_id);
            // Only fields marked @Expose in the bean classes are filled. Any other field keeps its
            // default value.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            if (from == Constants.FROM.HOME_MATCH_CONTENT) {
                DateHomeResultBean bean = gson.fromJson(result, DateHomeResultBean.class);
                if (bean == null) return;
                // A reply with a code other than 200 leaves the list unchanged.
                if (bean.getCode() != 200) return;
                JsonElement json = bean.getData().getMatch_info();
                MatchinfoBean matchinfoBean = null;
                List<MeunBean> list = null;
                // match_info may arrive as a non-object JSON value. Only an object yields the
                // header bean and its menu; otherwise both stay null and setInfo adds no header
                // row.
                if (json.isJsonObject()) {
                    matchinfoBean = gson.fromJson(json.getAsJsonObject(), MatchinfoBean.class);
                    list = bean.getData().getMenu();
                }
                List<HomeBean> list_main = bean.getData().getList();
                setInfo(list_main, matchinfoBean, list);
                // The banner request is sent only after the content is shown, so the banner always
                // follows a successful list load.
                getOnGoing();
            } else if (from == Constants.FROM.HOME_ON_GOING) {
                // Without an activity there is nothing to inflate the banner with, so the banner
                // is skipped.
                if (getActivity() == null) {
                    hasheader = false;
                    return;
                }

                OngoingResult data = gson.fromJson(result, OngoingResult.class);
                // An unparsable or empty reply clears the banner through showLivingMatch(null).
                if (data == null) {
                    showLivingMatch(null);
                    return;
                }
                showLivingMatch(data.getData());
            }
        }

        @Override
        public void end(String end) {
            // Stops the refresh spinner when a request finishes.
            if (swipe != null) {
                swipe.setRefreshing(false);
            }
        }

        @Override
        public void error(String from, String error) {
            // A failed request also stops the spinner, and the current rows stay.
            if (swipe != null) {
                swipe.setRefreshing(false);
            }
        }
    }

    /**
     * Builds a fresh row list: a header row carrying the match info and menu comes first when
     * matchinfoBean is present, followed by every row of mainList. mainList must not be null,
     * because addAll on null throws.
     */
    public void setInfo(List<HomeBean> mainList, MatchinfoBean matchinfoBean, List<MeunBean> meunBeans) {
        LogerUtil.e(">>>>>setInfo:" + match_id);
        List<HomeBean> beans = new ArrayList<>();
        if (matchinfoBean != null) {
            HomeBean main_bean = new HomeBean();
            main_bean.setMatchinfo(matchinfoBean);
            main_bean.setMeunlist(meunBeans);
            main_bean.setMatch(true);
            beans.add(main_bean);
        }
        beans.addAll(mainList);
        if (swipe != null) {
            swipe.setRefreshing(false);
        }

        adapter.setNewData(beans);
        // The empty placeholder is hidden once any row exists. An empty result leaves its
        // visibility as it was.
        if (beans.size() != 0) {
            empty_body.setVisibility(View.GONE);
        }
    }


    public void showLiveTopView(OngoingBean data) {
        // Cleared first so repeated replies never stack banners. A null value leaves the area
        // empty.
        live_body.removeAllViews();
        if (data == null) {
            hasheader = false;
            return;
        }
        hasheader = true;
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_new_home_top, null);
        // Detaches the banner view from any parent before it is added here.
        CheckView2Add.clean_view_parent(v);
        live_body.addView(v);
        TextView title = (TextView) v.findViewById(R.id.t2l_title);
        title.setText(data.getText());
        TextView t2l_time = (TextView) v.findViewById(R.id.t2l_time);
        t2l_time.setText(data.getTime());
        RelativeLayout body = (RelativeLayout) v.findViewById(R.id.t2l_body);
        // The whole banner and its button open the same live screen with the captured data.
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOngoingClick(getContext(), data);
            }
        });
        TextView bt2 = (TextView) v.findViewById(R.id.t2l_bt);
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOngoingClick(getContext(), data);
            }
        });
        hasheader = true;
        empty_body.setVisibility(View.GONE);
    }

    /**
     * pull_url is put in only when it is non-empty, so the live screen sees no key at all rather
     * than an empty value.
     */
    private void setOngoingClick(Context ctx, OngoingBean data) {
        Bundle bundle = new Bundle();
        bundle.putString("studentID", data.getStudent_id());
        bundle.putString("matchID", data.getMatch_id());
        bundle.putString("stage_id", data.getStage_id());
        if (!StringCheck.isEmptyString(data.getPull_url()))
            bundle.putString("pull_url", data.getPull_url());
        bundle.putString("match_type", data.getMatch_type());

        ActivityUtil.gotoActivity(ctx, LiveV2Activity.class, bundle);
    }

    /**
     * Opens a screen chosen by the click type from the adapter. Any type not listed below does
     * nothing.
     */
    public void jump2Click(int type, String title, JumpBean data_bean) {
        //各种跳转类型，此处可加权限验证
        final String[] url = {""};
        switch (type) {
            case -1:
                // A logged-in user gets the profile screen, started for a result through the
                // activity so the activity receives the result. Anyone else gets the login screen.
                if (MyApplication.getInstance().isLogin()) {
                    ActivityUtil.gotoActivityForResult(getActivity(), SelfActivity.class, null, SelfActivity.REQUEST_CODE);
                } else {
                    ActivityUtil.gotoActivity(getContext(), LoginActivity.class, null);
                }
                break;
            case 1://链接跳转
                // Opens a web page using the row's URL and title.
                url[0] = data_bean.getData().getUrl();
                Bundle bundle = new Bundle();
                bundle.putString("url", url[0]);
                bundle.putString("title", title);
                ActivityUtil.gotoActivity(getContext(), WebViewActivity.class, bundle);
                break;
            case 2://电话拨打
                doCallPermission(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                break;
            case 3://富文本
                // The rich-text content is passed under the "url" key to the rich web view.
                String content = data_bean.getData().getContent();
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", content);
                bundle2.putString("title", title);
                ActivityUtil.gotoActivity(getContext(), WebViewRichActivity.class, bundle2);
                break;
            case 4:
                String studentID = data_bean.getData().getStudent_id();
                String matchID = data_bean.getData().getMatch_id();
                String stageID = data_bean.getData().getStage_id();
                String pull_url = data_bean.getData().getPull_url();
                String match_type = data_bean.getData().getMatch_type();
                // Uses the same bundle keys as setOngoingClick, so both paths open the live screen
                // the same way.
                Bundle bundle1 = new Bundle();
                bundle1.putString("studentID", studentID);
                bundle1.putString("matchID", matchID);
                bundle1.putString("stage_id", stageID);
                if (!StringCheck.isEmptyString(pull_url)) {
                    bundle1.putString("pull_url", pull_url);
                }
                bundle1.putString("match_type", match_type);
                ActivityUtil.gotoActivity(getActivity(), LiveV2Activity.class, bundle1);
                break;
            case 5:

                // Without the WeChat client installed, a toast is shown and no request is sent.
                if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
                    Toast.makeText(getActivity(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                String path = data_bean.getData().getPath();
                String user_name = data_bean.getData().getUser_name();
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = user_name; // 填小程序原始id
                req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                // Always opens the release build of the mini program at the given path.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                MyApplication.getInstance().getApi().sendReq(req);
                break;

            case 6:
                CourseNewActivity.start(getActivity(), data_bean.getData().getCourse_id());
                break;
            case 7:
                Bundle bundle3 = new Bundle();
                // The key here is "matchId", unlike "matchID" used for the live screen.
                bundle3.putString("matchId", data_bean.getData().getMatch_id());
                bundle3.putString("stage_id", data_bean.getData().getStage_id());
                ActivityUtil.gotoActivity(getActivity(), MatchDetailActivity.class, bundle3);
                break;
            case 8:
                // The content field is used as the exhibition id.
                String extrId = data_bean.getData().getContent();
                ExhibitioMainActivity.start(getActivity(), extrId);
                break;

            case 9:
                String jumpId9 = data_bean.getData().getJump_page_id();
                HomeViewActivity.start(getActivity(), jumpId9);
                break;
            case 10:
                // Stops here when checkNeedLogin returns true.
                if (MyApplication.getInstance().checkNeedLogin(getActivity())) {
                    return;
                }
                String jumpId10 = data_bean.getData().getJump_app_id();
                MatchIntroIndexActivity.start(getActivity(), jumpId10);
                break;
            case 11://点评
                // The same login gate applies before the review detail screen opens with the row's
                // id.
                if (MyApplication.getInstance().checkNeedLogin(getActivity())) {
                    return;
                }
                String pdId = data_bean.getData().getId();
               DianPingDetialActivity.start(getActivity(),pdId);
                break;
        }

    }

}
