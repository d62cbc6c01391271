/*
 * Shows a home feed in a pull-to-refresh RecyclerView, loaded page by page through the home_page
 * request for a page id that comes from the arguments, defaults to "1", or in load-page mode is
 * first fetched with interview_index. A successful page response is handed to the adapter through
 * setInfo, and for index 0 it also triggers an ongoing-match lookup, an optional student-info
 * lookup and then a top banner that opens the live screen. Scroll, child-attach, lifecycle and
 * visibility callbacks measure how much of each video item is on screen and tell the adapter to
 * play or stop it, and they pause or restart banners. Item clicks come back from the adapter into
 * jump2Click, which opens a screen chosen by jump_type.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.View.DefultLoadMoreViewOrange;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseFragment;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.MainActivity;
import towin.xzs.v2.main.home.newview.bean.DateHomeResult2Bean;
import towin.xzs.v2.main.home.newview.bean.HomeBean;
import towin.xzs.v2.main.home.newview.bean.IndexBean;
import towin.xzs.v2.main.home.newview.bean.JumpBean;
import towin.xzs.v2.main.home.newview.bean.MatchinfoBean;
import towin.xzs.v2.main.home.newview.bean.MeunBean;
import towin.xzs.v2.main.home.newview.bean.OngoingBean;
import towin.xzs.v2.main.home.newview.bean.OngoingResult;
import towin.xzs.v2.main.home.newview.bean.StudentInfoBean;
import towin.xzs.v2.main.home.newview.bean.StudentInfoResult;
import towin.xzs.v2.main.my.SelfActivity;
import towin.xzs.v2.match.MatchDetailActivity;
import towin.xzs.v2.match_intro.MatchIntroIndexActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.teacher_dianping.DianPingDetialActivity;
import towin.xzs.v2.webView.WebViewActivity;
import towin.xzs.v2.webView.WebViewRichActivity;
import towin.xzs.v2.work_exhibitio.ExhibitioMainActivity;

//首页
public class New2HomeChildFragment extends BaseFragment {

    /**
     * Page number sent with home_page; getInfo sets it to 1 on a refresh and adds 1 for load-more,
     * so the first request asks for page 1 even though it starts at 0.
     */
    private int page = 0;
    /**
     * Set true when the live banner is built and false when there is no ongoing match or the
     * fragment has lost its activity.
     */
    boolean hasheader = false;
    /**
     * Page id for home_page: "1" unless a non-empty id came in the arguments; onCreateView sets it
     * to null in load-page mode until load_page_id fills it from the server.
     */
    String page_id = "1";
    private RelativeLayout float_b_body;
    private LinearLayout float_t_body;
    public RecyclerView recycle;
    public SwipeRefreshLayout swipe;
    public NewHome2Adapter adapter;
    private Presenter presenter;
    public SwipeCallBack swipeListener;
    public LinearLayout empty_body;
    // 正在进行
    public RelativeLayout live_body;
    /**
     * Read from the arguments; getOnGoing only sends its request when this is 0, which only
     * getInstance(0) produces, since the other two factories pass 1.
     */
    private int index;
    /**
     * Blocks a second getInfo while one request is in flight; both the success and the error
     * callback clear it.
     */
    boolean loading=false;
    boolean loading_more=false;
    /**
     * Load-page mode: orange refresh colour and load-more view, and the page id is looked up
     * before the first page load.
     */
    boolean load_page=false;
    /**
     * Becomes true on the first drag and never goes back; until then onScrolled skips the
     * floating-header updates.
     */
    boolean touch=false;

    /**
     * Listener that an owner can register through setSwipeListener; it is stored in swipeListener.
     */
    public interface SwipeCallBack {
        void swipeing();
    }


    /**
     * Load-page instance: onCreateView clears page_id, so the first load and any refresh before an
     * id arrives go through load_page_id; index 1 means no ongoing-match banner.
     */
    public static New2HomeChildFragment getInstanceLoadPage(){
        New2HomeChildFragment homeChildFragment = new New2HomeChildFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("load_page", true);
        bundle.putInt("index", 1);
        homeChildFragment.setArguments(bundle);
        return homeChildFragment;
    }

    /**
     * Instance for a fixed page id; an empty id leaves the default "1" in place when onCreateView
     * reads the arguments.
     */
    public static New2HomeChildFragment getInstanceByPageId(String pageId){
        New2HomeChildFragment homeChildFragment = new New2HomeChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageId);
        bundle.putInt("index", 1);
        homeChildFragment.setArguments(bundle);
        return homeChildFragment;
    }

    /**
     * Instance that keeps page_id at "1"; passing 0 is the only way to enable the ongoing-match
     * banner.
     */
    public static New2HomeChildFragment getInstance(int index) {
        New2HomeChildFragment homeChildFragment = new New2HomeChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        homeChildFragment.setArguments(bundle);
        return homeChildFragment;
    }

    /**
     * The null check is needed because visibility and lifecycle callbacks such as
     * setUserVisibleHint can arrive before onViewCreated has built the adapter.
     */
    private void stopBanner(){
        if(adapter==null) return;
        adapter.stopBanner();
    }

    private void restartBanner(){
        if(adapter==null) return;
        adapter.restartBanner();
    }



//lifecycle  begin....
    @Override
    public void onDestroyView() {
        // Stops video and banners, then detaches the root view from its container so it is no
        // longer held by the old parent.
        LogerUtil.e("fragment----onDestroyView");
        super.onDestroyView();
        stopBanner();
        stopPlay();
        View view = getView();
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

    }

    @Override
    public void onResume() {
        // Coming back to the foreground re-measures visible items so a fully shown video starts
        // again, and banners resume; onPause and onStop undo both.
        super.onResume();
        LogerUtil.e("fragment----onResume");
        startAuto();
        restartBanner();
    }

    @Override
    public void onStop() {
        LogerUtil.e("fragment----onStop");
        super.onStop();
        stopPlay();
        stopBanner();
    }

    @Override
    public void onPause() {
        LogerUtil.e("fragment----onPause");
        super.onPause();
        stopPlay();
        stopBanner();
    }
    //lifecycle  end....


    private void getOnGoing(){
        // Only the fragment with index 0 asks for an ongoing match; the shared presenter is
        // created lazily in case this runs before onViewCreated set it, and its HttpBack handles
        // the reply.
        if(index!=0 ) return;
        if (presenter == null) {
            presenter = new PresenterImpl(new HttpBack(), getContext());
        }
        presenter.ongoing();
    }


    /**
     * Uses its own presenter so the student-info reply reaches this callback and not HttpBack; the
     * banner is shown either way, with the student data on success and with null when parsing
     * gives nothing or the request fails.
     */
    private void get_student_info(OngoingBean bean){
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String response, String from) {
                if(from == Constants.FROM.STUDENT_INFO){
                    // A reply that arrives after the fragment has left its activity is dropped,
                    // since the banner needs a live context to inflate.
                    if(getActivity()==null) return;
                    StudentInfoResult studentInfoResult = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(response,StudentInfoResult.class);
                    if (studentInfoResult !=null){
                        showLiveTopView(bean,studentInfoResult.getData());
                    }else {
                        showLiveTopView(bean,null);
                    }
                }
            }

            @Override
            public void error(String from, String response) {
                if(getActivity()==null) return;
                showLiveTopView(bean,null);
            }

            @Override
            public void end(String from) {

            }
        },getContext()).student_info(bean.getStudent_id());
    }

    private void showLivingMatch(OngoingBean bean) {
        // Student info is only requested when there is a match with a non-empty student id; when
        // it is not requested, no banner is built.
        if(bean!=null && !StringCheck.isEmptyString(bean.getStudent_id())){
           get_student_info(bean);
        }
        // Auto-download is started whether or not there is a match; with no match an empty test
        // paper id is passed.
        callAutoDownload(bean!=null?bean.getTest_paper_id():"");
    }

    private void callAutoDownload(String testPaperId){
        // Nothing happens for logged-out users or when the host is not MainActivity, since only
        // MainActivity exposes callStartAutoDownload.
        if(!MyApplication.getInstance().isLogin()) return;
        final FragmentActivity activity = getActivity();
        if(activity!=null && activity instanceof MainActivity){
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.callStartAutoDownload(testPaperId);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null here; each factory above sets a Bundle, so creating the
        // fragment another way would fail on this line.
        index = getArguments().getInt("index");
        load_page = getArguments().getBoolean("load_page",false);
        if(!load_page){
            if(!StringCheck.isEmptyString(getArguments().getString("page_id"))){
                page_id = getArguments().getString("page_id","1");
            }
        }else{
            page_id = null;
        }
        // Reuses an existing root view if the fragment still has one, otherwise inflates with no
        // parent so the container can attach it.
        View view = getView();
        if (view == null ) {
            view = inflater.inflate(R.layout.fragment_new_home_childe, null);
        }
        // A view that still has a parent cannot be added to a new container, so it is detached
        // first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh shared presenter per view, bound to HttpBack, which only reacts to ongoing-match
        // replies.
        presenter = new PresenterImpl(new HttpBack(), getContext());
        registerJSAPI();
        empty_body = view.findViewById(R.id.empty_body);
        swipe = view.findViewById(R.id.swipe);
        if(load_page){
            swipe.setColorSchemeColors(getResources().getColor(R.color.text_color_orange));
        }else{
            swipe.setColorSchemeColors(getResources().getColor(R.color.text_color_green));
        }
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                stopPlay();
                stopBanner();
                // In load-page mode with no id yet, a pull-to-refresh retries the id lookup;
                // otherwise it reloads from page 1.
                if(load_page && StringCheck.isEmptyString(page_id)){
                    load_page_id();
                }else{
                    getInfo(false);
                }


            }
        });

        float_b_body = view.findViewById(R.id.float_b_body);
        float_t_body = view.findViewById(R.id.float_t_body);
        live_body = view.findViewById(R.id.live_body);
        recycle = view.findViewById(R.id.swipe_target);

        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // Keeps up to 30 off-screen item views around so scrolling back does not rebuild them.
        recycle.setItemViewCacheSize(30);
        recycle.setDrawingCacheEnabled(true);
        recycle.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        recycle.setLayoutManager(manager);

        List<HomeBean> ret = new ArrayList<>();
        // The adapter starts with an empty list; every item click it reports goes to jump2Click
        // with the item's jump type, title and jump data.
        adapter = new NewHome2Adapter(getContext(), ret, recycle, new NewHome2Adapter.ClickCallBack() {
            @Override
            public void click(int jump_type, String title, JumpBean jumpbean) {
                jump2Click(jump_type,title,jumpbean);
            }
        });

        // Load-more asks for the next page; getInfo ignores the request while another load is
        // running.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogerUtil.e("@@@@ onLoadMoreRequested---");
                loading_more = true;
                getInfo(true);
            }
        }, recycle);
        if(load_page){
            adapter.setLoadMoreView(new DefultLoadMoreViewOrange());
        }else{
            adapter.setLoadMoreView(new DefultLoadMoreView());
        }
        recycle.setAdapter(adapter);

        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recycleView, int newState) {
                super.onScrollStateChanged(recycleView, newState);
                // Playback is decided only when scrolling comes to rest, so items flying past
                // during a fling are not started.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        checkScroll2Play(recycleView, manager);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        touch = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Floating top and bottom views are recomputed only after the user has dragged at
                // least once; dy >= 0 tells the adapter the list is moving toward later items.
                if(!touch) return;
                adapter.getTopFloatPosition(manager,float_t_body,dy>=0);
                adapter.getTopAddPosition(manager,float_t_body,dy>=0);
                adapter.getBottomFloatView(manager,float_b_body);

            }
        });


        // Playback checks also run when items enter or leave the window, which catches changes
        // made without a scroll, such as a data reload.
        recycle.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                LogerUtil.e("@@@------onChildViewAttachedToWindow-----"+manager.getPosition(view));
                checkOnAttached2Play(recycle, manager, view);
                if(adapter!=null){
                    adapter.start_banner_by_position(recycle,manager.getPosition(view));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                LogerUtil.e("@@@------onChildViewDetachedFromWindow-----"+manager.getPosition(view));
                // A leaving item is measured like an arriving one, then its banner is stopped and
                // its position is passed to delet2Vplist.
                checkOnAttached2Play(recycle, manager, view);
                if(adapter!=null){
                    adapter.stop_banner_by_position(recycle,manager.getPosition(view));
                    adapter.delet2Vplist(manager.getPosition(view));
                }
            }
        });

        // First load: look up the page id in load-page mode, otherwise fetch page 1 directly.
        if(load_page){
            load_page_id();
        }else{
            getInfo(false);
        }




    }

    /**
     * Asks interview_index for the page id; only a reply with code 200 and non-empty data sets
     * page_id and loads page 1, and every other outcome, including a request error, clears the
     * list through setEmptyIndex2List.
     */
    private void load_page_id(){
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String response, String from) {
                if(from == Constants.FROM.INTERVIEW_INDEX){
                    if(!StringCheck.isEmptyString(response)){
                        IndexBean bean = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(response,IndexBean.class);
                        if(bean!=null && 200 == bean.getCode()){
                            if(!StringCheck.isEmptyString(bean.getData())){
                                page_id = bean.getData();
                                getInfo(false);
                            }else{
                                setEmptyIndex2List();
                            }
                        }else{
                            setEmptyIndex2List();
                        }

                    }else{
                        setEmptyIndex2List();
                    }


                }
            }

            @Override
            public void error(String from, String response) {
                setEmptyIndex2List();
            }

            @Override
            public void end(String from) {

            }
        },getContext()).interview_index();
    }

    /**
     * more=false starts again at page 1 and replaces the list, more=true appends the next page;
     * after success with a HOME_PAGE reply the ongoing-match lookup also runs, and on error it
     * does not.
     */
    public void getInfo(boolean more) {
        // A call made while loading returns before page is touched, so a skipped load-more does
        // not jump a page.
        if(loading) return;
        if(more){
            page++;
        }else{
            page = 1;
        }
        loading = true;
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String response, String from) {
                loading = false;
                if(swipe!=null){
                    swipe.setRefreshing(false);
                }
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                // Only HOME_PAGE replies are handled; any other source leaves the list untouched,
                // with loading already cleared.
                if (from == Constants.FROM.HOME_PAGE) {
                    DateHomeResult2Bean bean = gson.fromJson(response, DateHomeResult2Bean.class);
                    if (bean == null) {
                        setInfo(null,null,null,more);
                        getOnGoing();
                        return;
                    }
                    // The message is passed on as the title before the code is checked, so a
                    // failure message also becomes the HomeViewActivity title.
                    setTitleText(bean.getMsg());
                    if (bean.getCode() != 200) {
                        setInfo(null,null,null,more);
                        getOnGoing();
                        return;
                    }

                    List<HomeBean> list_home = bean.getData();
                    setInfo(list_home,null,null,more);
                    getOnGoing();
                }
            }

            @Override
            public void error(String from, String response) {
                loading = false;
                if(swipe!=null){
                    swipe.setRefreshing(false);
                }
                // A failed request is treated like an empty page, which also ends load-more for an
                // append.
                setInfo(null,null,null,more);
            }

            @Override
            public void end(String from) {
            }
        }, getContext())
        .home_page(page_id,page+"");
    }

    /**
     * Only a HomeViewActivity host shows the server message as its title; in other hosts it is
     * dropped.
     */
    private void setTitleText(String msg) {
        FragmentActivity activity = getActivity();
        if(activity!=null && activity instanceof HomeViewActivity){
            HomeViewActivity homeViewActivity = (HomeViewActivity) activity;
            homeViewActivity.setTitle(msg);
        }
    }


    /**
     * Every type from 1 upward except 2 reads jumpbean.getData(), so the adapter must supply jump
     * data for those; unknown types and 0 do nothing.
     */
    public void jump2Click(int jump_type, String title,JumpBean jumpbean){
        switch (jump_type){
            // Type -1: logged-in users open SelfActivity for a result, others are sent to login.
            case -1:
                if(MyApplication.getInstance().isLogin()){
                    ActivityUtil.gotoActivityForResult(getActivity(), SelfActivity.class, null,SelfActivity.REQUEST_CODE);
                }else{
                    ActivityUtil.gotoActivity(getContext(), LoginActivity.class, null);
                }
                break;
            case 0:
                LogerUtil.e("click----0");
                break;
            case 1:
                String url = jumpbean.getData().getUrl();
                Bundle bundle_url = new Bundle();
                bundle_url.putString("url", url);
                bundle_url.putString("title", title);
                ActivityUtil.gotoActivity(getContext(), WebViewActivity.class, bundle_url);
                break;
            case 2:
                doCallPermission(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

                break;
            case 3:
                String content = jumpbean.getData().getContent();
                Bundle bundle_rich = new Bundle();
                // Rich text content travels under the "url" key, the same key the plain web view
                // uses for its address.
                bundle_rich.putString("url", content);
                bundle_rich.putString("title", title);
                ActivityUtil.gotoActivity(getContext(), WebViewRichActivity.class, bundle_rich);
                break;
            case 4:
                String student_id = jumpbean.getData().getStudent_id();
                String match_id = jumpbean.getData().getMatch_id();
                String stage_id = jumpbean.getData().getStage_id();
                String pull_url = jumpbean.getData().getPull_url();
                String match_type = jumpbean.getData().getMatch_type();

                Bundle bundle = new Bundle();
                bundle.putString( "studentID",student_id );
                bundle.putString( "matchID", match_id );
				bundle.putString("stage_id",stage_id);
				// pull_url is only put into the bundle when non-empty, so the live screen sees no
				// key at all otherwise.
				if(!StringCheck.isEmptyString(pull_url)) {
					bundle.putString("pull_url", pull_url);
				}
                bundle.putString("match_type",match_type);
                ActivityUtil.gotoActivity(getActivity(), LiveV2Activity.class, bundle);
                break;
            case 5:
                // Without the WeChat client a toast is shown and the method returns before any
                // mini program request is built.
                if(!MyApplication.getInstance().getApi().isWXAppInstalled()){
                    Toast.makeText(getActivity(),"您还未安装微信客户端",Toast.LENGTH_SHORT).show();
                    return;
                }
                String path = jumpbean.getData().getPath();
                String user_name = jumpbean.getData().getUser_name();
                LogerUtil.e("小程序 username:"+user_name);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = user_name; // 填小程序原始id
                req.path = path;                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页

                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

                MyApplication.getInstance().getApi().sendReq(req);
                break;
            case 6:
                String course_id = jumpbean.getData().getCourse_id();
                CourseNewActivity.start(getActivity(),course_id);
                break;
            case 7:
                Bundle bundle2 = new Bundle();
                bundle2.putString("matchId", jumpbean.getData().getMatch_id());
                bundle2.putString("stage_id", jumpbean.getData().getStage_id());
                ActivityUtil.gotoActivity(getActivity(), MatchDetailActivity.class, bundle2);
                break;
            case 8:
                String exhibit_id = jumpbean.getData().getContent();
                ExhibitioMainActivity.start(getActivity(),exhibit_id);
                break;
            case 9:
                String jump_page_id = jumpbean.getData().getJump_page_id();
                HomeViewActivity.start(getActivity(),jump_page_id );
                break;
            case 10:
                // When checkNeedLogin returns true, the switch ends without opening the target
                // page.
                if(MyApplication.getInstance().checkNeedLogin(getActivity())) break;
                String jump_app_id = jumpbean.getData().getJump_app_id();
                MatchIntroIndexActivity.start(getActivity(),jump_app_id);
                break;
            case 11:
                if(MyApplication.getInstance().checkNeedLogin(getActivity())) break;
                DianPingDetialActivity.start(getActivity(),jumpbean.getData().getId());
                break;
            default:
                break;
        }
    }

    public void setSwipeListener(SwipeCallBack swipeListener) {
        this.swipeListener = swipeListener;
    }

    /**
     * Callback for the shared presenter: it reacts only to ongoing-match replies, and error or end
     * only stop the refresh spinner.
     */
    class HttpBack implements HttpView {

        @Override
        public void success(String response, String from) {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            if (from == Constants.FROM.HOME_ON_GOING ) {
                // Once the fragment has lost its activity the banner state is cleared and the
                // reply dropped.
                if(getActivity()==null) {hasheader = false;return;}
                OngoingResult onGoingBean = gson.fromJson(response, OngoingResult.class);
                // An unparsable reply is handled as "no ongoing match", which also starts
                // auto-download with an empty id.
                if(onGoingBean==null) {
                    showLivingMatch( null);
                }else{
                    showLivingMatch( onGoingBean.getData());
                }
            }
        }

        @Override
        public void error(String from,String response) {
			if(swipe!=null)swipe.setRefreshing(false);
        }

        @Override
        public void end(String from) {
            if(swipe!=null)swipe.setRefreshing(false);
        }
    }



    /**
     * Used when no page id could be obtained: stops the spinner, empties the list and hides
     * empty_body; the null checks allow this before the view exists.
     */
    public void setEmptyIndex2List(){
        if(swipe!=null)swipe.setRefreshing(false);
        if(adapter==null) return;
        adapter.setNewData(new ArrayList<>());
        if(empty_body==null) return;
        empty_body.setVisibility(View.GONE);
    }


    /**
     * Both null input and failures become an empty list, so the adapter always gets a list; only
     * list_home and more are used.
     */
    public void setInfo(List<HomeBean> list_home, MatchinfoBean matchinfo, List<MeunBean> menu_list,boolean more){
        stopBanner();
        if(list_home == null ){
            list_home  = new ArrayList<>();
        }


        // The adapter may reshape the list for the floating views, and the returned list, not
        // list_home, is what is shown and counted.
        List<HomeBean> new_list = adapter.createFloatInfo(list_home,float_b_body,float_t_body,more);

        if(more){
            adapter.addData(new_list);
            adapter.loadMoreComplete();
        }else{
            adapter.setNewData(new_list);
            adapter.getStartTop2View(float_t_body);
        }
        // Ten or more items keep load-more on; fewer mark the end, e.g. a page of 7 items shows
        // the no-more footer and stops paging until a refresh.
        if(new_list.size()>=10){
            adapter.setEnableLoadMore(true);
        }else{
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }
        // empty_body is only ever hidden here; a non-empty result hides it.
        if(new_list!=null && new_list.size()!=0 ){
            empty_body.setVisibility(View.GONE);
        }

    }



    /**
     * Always clears the banner area first, so a null match removes any old banner; otherwise
     * inflates one with the match text and time, and both the body and the button share the same
     * click rule.
     */
    public void showLiveTopView(OngoingBean bean,StudentInfoBean student_info) {
        live_body.removeAllViews();
        if (bean == null) {
            hasheader = false;
            return;
        }
        hasheader = true;
        View topView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_new_home_top,null);
        live_body.addView(topView);
        TextView top_text = topView.findViewById(R.id.t2l_title);
        TextView top_time = topView.findViewById(R.id.t2l_time);
        RelativeLayout top_body = topView.findViewById(R.id.t2l_body);
        TextView top_bt = topView.findViewById(R.id.t2l_bt);
        top_text.setText(bean.getText());
        top_time.setText(bean.getTime());
        top_body.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // allow_in_time is in seconds, so it is multiplied by 1000 for the millisecond
                // clock; before that moment the trip dialog is shown, and at or after it, or when
                // it is 0, the live screen opens, e.g. 1700000000 means 1700000000000 ms.
                if(bean.getAllow_in_time()>0 && System.currentTimeMillis()<bean.getAllow_in_time()*1000){
                    showTripDialog(bean,student_info);
                }else{
                    setOngoingClick(getContext(),bean);
                }

            }
        });
        top_bt.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.getAllow_in_time()>0 && System.currentTimeMillis()<bean.getAllow_in_time()*1000){
                    showTripDialog(bean,student_info);
                }else{
                    setOngoingClick(getContext(),bean);
                }



            }
        });
        hasheader = true;
        empty_body.setVisibility( View.GONE);
    }

    /**
     * The dialog belongs to MainActivity; in any other host the click does nothing.
     */
    private void showTripDialog(OngoingBean bean,StudentInfoBean studentInfo) {
        FragmentActivity activity = getActivity();
        if(activity!=null && activity instanceof  MainActivity){
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.showTripDialog(bean,studentInfo);
        }
    }

    /**
     * Builds the same bundle keys as jump type 4, so both entry points open LiveV2Activity the
     * same way.
     */
    private void setOngoingClick(Context ctx, OngoingBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString( "studentID", bean.getStudent_id() );
        bundle.putString( "matchID", bean.getMatch_id() );
        bundle.putString( "stage_id",  bean.getStage_id());
        if(!StringCheck.isEmptyString(bean.getPull_url())) {
            bundle.putString("pull_url", bean.getPull_url());
        }
        bundle.putString("match_type",bean.getMatch_type());
        ActivityUtil.gotoActivity(ctx, LiveV2Activity.class, bundle);
    }


    /**
     * Re-measures visible items; returns early when the list view does not exist yet.
     */
    private void startAuto(){
        if(recycle==null) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycle.getLayoutManager();
        checkScroll2Play(recycle,layoutManager);
    }

    private void stopPlay(){
        if(adapter!=null){
            RecyclerView recycle = this.recycle;
            if(recycle!=null)
                adapter.stopNowPlay(recycle);
        }
    }



    /**
     * Hidden fragments stop video and banners; shown ones restart them only when added, because
     * before that the views and adapter may not exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogerUtil.e("fragment----setUserVisibleHint----"+isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if(!isVisibleToUser){
            stopPlay();
            stopBanner();
        }else{
            if(isAdded()) {
                startAuto();
                restartBanner();
            }
        }
    }

    /**
     * True only for an in-range position whose item data has a non-empty video_url; out-of-range
     * and negative positions, including -1, return false.
     */
    private boolean checkUrl(int position) {
        if(adapter==null) return false;
        if(position>=adapter.getData().size() || position<0) return false;
        if(adapter.getData().get(position).getData()==null) return false;
        return !StringCheck.isEmptyString(adapter.getData().get(position).getData().getVideo_url());
    }

    /**
     * For each visible video item, computes the percentage of its height inside the list and plays
     * it only at exactly 100, stopping it otherwise; items without a holder or a video are
     * skipped.
     */
    private void checkScroll2Play(RecyclerView recyclerView,LinearLayoutManager manager) {
        int firstvs = manager.findFirstVisibleItemPosition();
        int lastvs = manager.findLastVisibleItemPosition();
        // percents[j] holds the value for position firstvs + j, so the array is as long as the
        // visible range.
        float[] percents=new float[lastvs-firstvs+1];
        for (int i = firstvs, j = 0; i<=lastvs; i++,j++){
            if(recyclerView.findViewHolderForLayoutPosition(i)!=null){
                View view = recyclerView.findViewHolderForLayoutPosition(i).itemView;
                if(view!=null && checkUrl(i)){
                    int[] location = new int[2];
                    int[] parentLocation = new int[2];
                    view.getLocationOnScreen(location);
                    recyclerView.getLocationOnScreen(parentLocation);
                    int top = location[1] - parentLocation[1];
                    // Example with a list height of 1000 and an item height of 400: top -100 gives
                    // (400-100)*100/400 = 75; top 200 ends at 600 < 1000 so 100; top 800 gives
                    // (1000-800)*100/400 = 50; top 600 lands in the last branch and still gives
                    // 100.
                    if(top<0){
                        percents[j]=(view.getHeight()+top)*100.0f/view.getHeight();
                    }else if(view.getHeight()+top<recyclerView.getHeight()){
                        percents[j]=100.0f;
                    }else{
                        percents[j]=(recyclerView.getHeight()-top)*100.0f/view.getHeight();
                    }
                    LogerUtil.e("@@@打印---"+i+"------------占比："+percents[j]);
                    if(percents[j]==100){
                        checkHasVideoAndPlay(i,true,recyclerView, manager);
                    }else{
                        checkHasVideoAndPlay(i,false,recyclerView, manager);
                    }
                }
            }
        }
    }

    /**
     * Same visibility rule as checkScroll2Play but for one item that has just been attached or
     * detached; items outside the visible range or without a video are ignored.
     */
    private void checkOnAttached2Play(RecyclerView recyclerView,LinearLayoutManager manager,View itemView){
        if(itemView==null)return;
        int firstvs = manager.findFirstVisibleItemPosition();
        int lastvs = manager.findLastVisibleItemPosition();
        int position = manager.getPosition(itemView);
        float percent =0.0f;
        if(position>=firstvs && position<=lastvs){
            if(!checkUrl(position)) return;
            if(recyclerView==null) return;
            int[] location = new int[2];
            int[] parentLocation = new int[2];
            itemView.getLocationOnScreen(location);
            recyclerView.getLocationOnScreen(parentLocation);
            int top = location[1] - parentLocation[1];

            if(top<0){
                percent=(itemView.getHeight()+top)*100.0f/itemView.getHeight();
            }else if(itemView.getHeight()+top<recyclerView.getHeight()){
                percent=100.0f;
            }else{
                percent=(recyclerView.getHeight()-top)*100.0f/itemView.getHeight();
            }
            if(percent==100){
                checkHasVideoAndPlay(position,true,recyclerView, manager);
            }else{
                checkHasVideoAndPlay(position,false,recyclerView, manager);
            }
        }


    }

    /**
     * Hands the decision to the adapter: play at the position when fully visible, otherwise stop
     * it; the null checks cover calls made before onViewCreated.
     */
    public void checkHasVideoAndPlay(int position, boolean canplay,RecyclerView recycleView, LinearLayoutManager manager){
        if(adapter==null) return;
        if(recycleView==null) return;
        LogerUtil.e("@@@checkHasVideoAndPlay---"+position+"---"+canplay);
        if(canplay){
            adapter.callPlay(recycleView,position);
        }else{
            adapter.callStopPlay(recycleView,position);
        }

    }

    /**
     * Stops playback for the item that the given view shows, using the manager to turn the view
     * into its adapter position.
     */
    public void destoryPlay(RecyclerView recyclerView,LinearLayoutManager manager,View view){
        int position = manager.getPosition(view);
        adapter.callStopPlay(recyclerView,position);
    }

    /**
     * Public entry for the host to pause video and banners, with restartAll as its counterpart
     * that re-measures and resumes them.
     */
    public void stopAll(){
        stopBanner();
        stopPlay();
    }

    public void restartAll(){
        startAuto();
        restartBanner();
    }


    private void registerJSAPI() {

    }

    public void settop(){
    }

    /**
     * Stops playback and banners, then jumps to the top without animation; when recycle is not set
     * yet it is looked up from the given view, and nothing happens if neither is available.
     */
    public void scoll2top(View view){
        stopPlay();
        stopBanner();
        if(recycle==null){
            if(view==null) return;
            recycle = view.findViewById(R.id.swipe_target);
        }
        if(recycle!=null){
            ((LinearLayoutManager) recycle.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void updateMIni(){

    }
}
