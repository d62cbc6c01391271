/*
 * Shows a paged list of system messages fetched through the presenter, and opens a different
 * screen for each message depending on its jump type. onCreate binds the views, requests page 1
 * and attaches the adapter over messageListBeans; success() fills that list and the item listener
 * reads from it. Each pull-to-refresh increments page and requests again. success() inserts every
 * response at index 0, so later pages appear above earlier rows. Only the first page scrolls the
 * list to its last row, once layout has finished. end() stops both refresh indicators after each
 * call.
 */
package towin.xzs.v2.match;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.adapter.SysMessagelListAdapter;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.SystemMessageBean;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.main.home.newview.HomeViewActivity;
import towin.xzs.v2.match_intro.MatchIntroIndexActivity;
import towin.xzs.v2.webView.WebViewActivity;
import towin.xzs.v2.webView.WebViewRichActivity;
import towin.xzs.v2.work_exhibitio.ExhibitioMainActivity;

public class SystemMesListActivity extends BaseActivity implements HttpView, OnRefreshListener {

    /**
     * Sends the messageSysList request; its responses come back to success, error and end because
     * this activity is passed in as the HttpView.
     */
    private Presenter presenter;
    @BindView(R.id.noCertImg)
    LinearLayout noCertImg;
    @BindView(R.id.swipe_target)
    public ListView certList;
    @BindView(R.id.titleBar)
    AutoFrameLayout titleBar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.title)
    TextView titleText;

    /**
     * Page number sent with each request. It starts at 1 and onRefresh is the only place that
     * raises it, so a value of 1 means the first load; after two refreshes it is 3.
     */
    private int page = 1;
    private SysMessagelListAdapter sysMessagelListAdapter;

    /**
     * Backing list shared by the adapter and the click listener; a ListView position is used
     * directly as an index into it.
     */
    private List<SystemMessageBean.DataBeanX> messageListBeans = new ArrayList<>();

    public SystemMesListActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_list);
        presenter = new PresenterImpl(this, this);
        ButterKnife.bind(this);

        // The layout is bound as optional and may be null, so the refresh listener is attached
        // only when it exists.
        if (swipeToLoadLayout != null)
            swipeToLoadLayout.setOnRefreshListener(this);
        getMatchList();
        // The adapter gets the same list object that success() changes, so new rows show up once
        // notifyDataSetChanged runs.
        sysMessagelListAdapter = new SysMessagelListAdapter(this, messageListBeans);
        certList.setAdapter(sysMessagelListAdapter);
        certList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The tapped message's jump data; its type picks the destination, and types with
                // no case here, such as 2, do nothing.
                SystemMessageBean.DataBeanX.JumpBean bean = messageListBeans.get(position).getJump();
                // Only messages whose state is 0 navigate. A tap on a message with any other state
                // is ignored.
                if (messageListBeans.get(position).getState()==0){
                    switch (bean.getType()) {
                        case 1:
                            // Type 1 opens a web page at the jump URL and uses the message text as
                            // the page title.
                            String url = bean.getData().getUrl();
                            bundle.clear();
                            bundle.putString("url", url);
                            bundle.putString("title", messageListBeans.get(position).getContent());
                            ActivityUtil.gotoActivity(SystemMesListActivity.this, WebViewActivity.class, bundle);
                            break;
                        case 4:
                            // Concatenating with "" turns each value into a string, and a null
                            // value becomes "null". That is why pull_url is put in the bundle only
                            // when the raw value is non-null.
                            String studentID = "" + bean.getData().getStudent_id();
                            String matchID = "" + bean.getData().getMatch_id();
                            String stage_id = "" + bean.getData().getStage_id();
                            String pull_url = "" + bean.getData().getPull_url();
                            bundle.clear();
                            bundle.putString("studentID", studentID);
                            bundle.putString("matchID", matchID);
                            bundle.putString("stage_id", stage_id);
                            if (bean.getData().getPull_url() != null) {
                                bundle.putString("pull_url", pull_url);
                            }
                            bundle.putString("match_type", bean.getData().getMatch_type());

                            ActivityUtil.gotoActivity(SystemMesListActivity.this, LiveV2Activity.class, bundle);
                            break;
                        case 5:
                            // Type 5 starts a WeChat mini program. Without WeChat installed it
                            // shows a toast and breaks before building the request.
                            if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
                                Toast.makeText(SystemMesListActivity.this,
                                        "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            String path = bean.getData().getPath();
                            String user_name = bean.getData().getUser_name();
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = user_name; // 填小程序原始id

                            //不传默认跳主页
                            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            // Always asks for the release build of the mini program.
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            MyApplication.getInstance().getApi().sendReq(req);

                            break;
                        case 6:
                            // Type 6 opens the course with the course_id from the jump data.
                            String course_id = bean.getData().getCourse_id();
                            CourseNewActivity.start(SystemMesListActivity.this, course_id);
                            break;
                        case 7:
                            // Type 7 uses a fresh bundle, and its key is "matchId", whereas type 4
                            // sends "matchID".
                            bundle = new Bundle();
                            bundle.putString("matchId", "" + bean.getData().getMatch_id());
                            bundle.putString("stage_id", "" + bean.getData().getStage_id());
                            ActivityUtil.gotoActivity(SystemMesListActivity.this, MatchDetailActivity.class, bundle);
                            break;
                        case 8:
                            // Type 8 passes the jump data's content field as the exhibition id.
                            String exhibitio_id = bean.getData().getContent();
                            ExhibitioMainActivity.start(SystemMesListActivity.this, exhibitio_id);
                            break;
                        case 9:
                            //会员落地页
                            int page_id_sys = bean.getData().getJump_page_id();
                            HomeViewActivity.start(SystemMesListActivity.this, page_id_sys);
                            break;
                        case 10:
                            // 赛事系统页、增加登录判断；跳转到赛事系统页；
                            if (MyApplication.getInstance().checkNeedLogin(SystemMesListActivity.this)) {
                                return;
                            }
                            String app_id = bean.getData().getJump_app_id();
                            MatchIntroIndexActivity.start(SystemMesListActivity.this, app_id);
                            break;
                        case 11:
                            // 图片消息
                            ImageOnlyActivity.start(SystemMesListActivity.this, messageListBeans.get(position).getImage());
                            break;
                        case 3:
                            // 富文本消息
                            String htmlUrl = bean.getData().getContent();
                            bundle.clear();
                            bundle.putString("url", htmlUrl);
                            bundle.putString("title", messageListBeans.get(position).getContent());
                            ActivityUtil.gotoActivity(SystemMesListActivity.this, WebViewRichActivity.class, bundle);

                            break;
                    }

                }

            }
        });

    }

    @OnClick(R.id.back)
    @Optional
    public void OnClick(View view) {
        // Only the back id is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    public void success(String data, String apiName) {
        switch (apiName) {
            case "messageSysList":

                // A null parse result skips all list and view updates.
                SystemMessageBean systemMessageBean = JSON.parseObject(data, SystemMessageBean.class);
                if (systemMessageBean != null) {
                    // The list is cleared before the code check, so a first page with a code other
                    // than 200 leaves the list empty.
                    if (page == 1) {
                        messageListBeans.clear();
                    }
                    if (systemMessageBean.getCode() == 200) {
                        if (systemMessageBean.getData() != null) {
                            // Each response goes to the front. For example, page 1 rows A,B
                            // followed by page 2 rows C,D gives C,D,A,B.
                            messageListBeans.addAll(0, systemMessageBean.getData());
                        }
                        // The empty-state view is shown only when no rows remain after the merge.
                        if (messageListBeans.size() > 0) {
                            noCertImg.setVisibility(View.GONE);
                        } else {
                            noCertImg.setVisibility(View.VISIBLE);
                        }
                        sysMessagelListAdapter.notifyDataSetChanged();
                        /**
                         * 监听 读取数据布局的绘制结束后， 滑动到列表底部
                         */
                        certList.getViewTreeObserver().addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // The listener removes itself so the scroll happens once
                                        // per response instead of on every later layout.
                                        certList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        // Only the first load scrolls to the bottom. page is read
                                        // at layout time, so pages prepended by refresh keep their
                                        // position.
                                        if (page == 1) {
                                            certList.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // After a 100 ms delay the list scrolls to the last
                                                    // row; with 10 rows it goes to position 9.
                                                    int selection = sysMessagelListAdapter.getCount();
                                                    certList.smoothScrollToPosition(selection - 1);
                                                }
                                            }, 100);
                                        }
                                    }
                                }
                        );
                    }
                }
                break;
        }
    }

    @Override
    public void error(String apiName, String errormsg) {

    }

    @Override
    public void end(String apiName) {
        if (page == 1) {
            messageListBeans.clear();
        }
        // Both indicators stop whatever the result, so the pull gesture can be used again.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Requests whichever page the counter holds, and success() handles the reply under the name
     * messageSysList.
     */
    private void getMatchList() {
        presenter.messageSysList(page);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh fetches the next page instead of reloading page 1. page is raised before
        // the request and is never lowered, even if the call fails.
        page++;
        getMatchList();
    }
}
