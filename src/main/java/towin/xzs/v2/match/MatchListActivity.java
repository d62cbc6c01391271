/*
 * Shows the message list for one match stage, fetched page by page through
 * PresenterImpl.messageMatch, and sends taps on rows to other screens. onCreate reads stage_id,
 * matchId and title from the intent, asks for page 1 and sets up the ListView. Scrolling back to
 * the first row asks for the next page, and its older messages are put in front of those already
 * shown. getMatchList shares the loading, page, no_more and more_ctrl fields with the scroll
 * listener, so one request runs at a time and load-more stays off until the first load has moved
 * the list down. Each reply also fills dataBean and trip, which the phone and online-service
 * buttons and the bottom dialog built by showPurchaseView read.
 */
package towin.xzs.v2.match;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.adapter.MatchAdapter;
import towin.xzs.v2.adapter.MatchPhoneAdapter;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.MessageMatchBean;
import towin.xzs.v2.bean.SystemMessageBean;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.main.home.SignUpMatchActivity;
import towin.xzs.v2.main.home.newview.HomeViewActivity;
import towin.xzs.v2.main.message.MessageActivity;
import towin.xzs.v2.match.bean.QyInfoResult;
import towin.xzs.v2.match_intro.MatchIntroIndexActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.signup.SignUpV2Activity;
import towin.xzs.v2.teacher_dianping.DianPingDetialActivity;
import towin.xzs.v2.webView.WebViewActivity;
import towin.xzs.v2.webView.WebViewRichActivity;
import towin.xzs.v2.work_exhibitio.ExhibitioMainActivity;

public class MatchListActivity extends BaseActivity{

    @BindView(R.id.certList)
    public ListView certList;
    /**
     * Backs certList. Each reply replaces its whole list through setListBean rather than adding
     * rows in place.
     */
    private MatchAdapter matchListAdapter;
    /**
     * Adapter for the dialog list. It is rebuilt each time showPurchaseView runs.
     */
    private MatchPhoneAdapter matchDetailAdapter;

    @BindView(R.id.noCertImg)
    ImageView noCertImg;
    @BindView(R.id.title)
    TextView titleText;

    @BindView(R.id.phoneBtn)
    LinearLayout phoneBtn;
    @BindView(R.id.peoBtn)
    LinearLayout peoBtn;
    /**
     * matchId is passed to the detail screen and to the customer-service config request, while
     * stage_id is sent with every page request.
     */
    private String matchId = "";
    private String stage_id = "";
    private Dialog dialog;
    private Window window;
    private WindowManager.LayoutParams lp;
    private Presenter presenter;
    /**
     * Content view of the dialog, inflated again by each showPurchaseView call.
     */
    private View purchase;
    /**
     * True from the moment a request is sent until its messageMatch success or its error callback
     * runs. While it is set, getMatchList and loadmore return at once, so scroll events cannot
     * stack up requests.
     */
    private boolean loading = false;
    /**
     * Set when a page comes back empty, which stops onScroll from asking for more. A later
     * non-empty page clears it.
     */
    private boolean no_more = false;
    /**
     * Page number sent to messageMatch, starting at 1. It moves one ahead before a load-more
     * request and goes back when that request fails or gets a non-200 reply.
     */
    int page = 1;
    /**
     * Data of the latest successful reply, including the phone and online lists that the buttons
     * and the dialog depend on. It is null until the first reply arrives.
     */
    private MessageMatchBean.DataBean dataBean;
    /**
     * Text shown as a header row at the top of the dialog. It is read from each reply.
     */
    private String trip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmatch_list);
        ButterKnife.bind(this);
        registerJSAPI();
        stage_id = getIntent().getStringExtra("stage_id");
        matchId = getIntent().getStringExtra("matchId");
        String title = getIntent().getStringExtra("title");
        titleText.setText(title);
        getMatchList(stage_id,false);
        matchListAdapter = new MatchAdapter(this,new ArrayList<>());
        certList.setAdapter(matchListAdapter);
        certList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogerUtil.e("----onScroll----" + firstVisibleItem + "---" + no_more);

                // Row 0 is the top of the list, where older messages load. For example, with first
                // visible row 0, no_more false and the first jump done, loadmore moves page from 1
                // to 2.
                if (firstVisibleItem == 0) {
                    if (!no_more && more_ctrl) {
                        loadmore();
                    }
                }
            }
        });

        certList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A row with a jump target is handled by jump2View alone, whatever its state or
                // type.
                SystemMessageBean.DataBeanX.JumpBean jump = matchListAdapter.getListBean().get(position).getJump();
                if (jump != null){
                    jump2View(jump);
                    return;
                }

                // Rows without a jump open nothing unless their state is 0.
                if (matchListAdapter.getListBean().get(position).getState()!=0){
                    return;
                }

                // type picks the screen: 0 sign-up, 1 live, 2 SignUpV2, 3 course, 7 match detail.
                // Any other type does nothing.
                int type = matchListAdapter.getListBean().get(position).getType();

                if(type==0){
                    Bundle bundle = new Bundle();
                    // Concatenating with an empty string turns each id into a String for the
                    // bundle's string keys.
                    bundle.putString("studentID",""+ matchListAdapter.getListBean().get(position).getStudent_id());
                    bundle.putString("stage_id",""+ matchListAdapter.getListBean().get(position).getStage_id());
                    ActivityUtil.gotoActivity(MatchListActivity.this, SignUpMatchActivity.class, bundle);

                }else if (type ==1){
                    Bundle bundle = new Bundle();
                    bundle.putString("studentID",""+ matchListAdapter.getListBean().get(position).getStudent_id());
                    bundle.putString("matchID",""+ matchListAdapter.getListBean().get(position).getMatch_id());
                    bundle.putString("stage_id",""+ matchListAdapter.getListBean().get(position).getStage_id());
                    bundle.putString("pull_url", matchListAdapter.getListBean().get(position).getPull_url());

                    bundle.putString("match_type", matchListAdapter.getListBean().get(position).getMatch_type());
                    ActivityUtil.gotoActivity(MatchListActivity.this, LiveV2Activity.class, bundle);

                }else if (type ==2) {
                    Bundle bundle = new Bundle();
                    // For type 2 the opus id, not a student id, goes under the studentID key.
                    bundle.putString("studentID", "" + matchListAdapter.getListBean().get(position).getOpus_id());
                    bundle.putString("match_type", matchListAdapter.getListBean().get(position).getMatch_type());

                    ActivityUtil.gotoActivity(MatchListActivity.this, SignUpV2Activity.class, bundle);
                } else if (type==3){
                    CourseNewActivity.start(MatchListActivity.this,matchListAdapter.getListBean().get(position).getCourse_id());
                }else if(type ==7){
                    Bundle bundle = new Bundle();
                    bundle.putString("matchId",""+matchListAdapter.getListBean().get(position).getMatch_id());
                    bundle.putString("stage_id",""+matchListAdapter.getListBean().get(position).getStage_id());
                    ActivityUtil.gotoActivity(MatchListActivity.this, MatchDetailActivity.class, bundle);
                }

            }
        });

    }

    /**
     * Opens the screen named by jump.getType(), reading that type's fields from jump.getData().
     * Type 2 and any unlisted type fall to default and do nothing. Types 10 and 11 first call
     * checkNeedLogin and stop when it returns true.
     */
    private void jump2View(SystemMessageBean.DataBeanX.JumpBean jump) {
        switch (jump.getType()) {
            case 1://网页
                String url = jump.getData().getUrl();
                Bundle bundle3 = new Bundle();
                bundle3.putString("url", url);
                bundle3.putString("title", "");
                ActivityUtil.gotoActivity(MatchListActivity.this, WebViewActivity.class, bundle3);
                break;
            case 3://富文本

                String content = jump.getData().getContent();
                Bundle bundle31 = new Bundle();
                // The rich-text content is passed under the url key, the same key the web page
                // case uses.
                bundle31.putString("url", content);
                bundle31.putString("title", "");
                ActivityUtil.gotoActivity(MatchListActivity.this, WebViewRichActivity.class, bundle31);
                break;
            case 4://直播
                String student_id = ""+jump.getData().getStudent_id();
                String matchID = ""+jump.getData().getMatch_id();
                String stageID = ""+jump.getData().getStage_id();
                String live_url =""+jump.getData().getPull_url();
                Bundle bundle = new Bundle();
                bundle.putString("studentID", student_id);
                bundle.putString("matchID", matchID);
                bundle.putString("stage_id", stageID);
                // live_url becomes the text "null" when the address is missing, so the key is left
                // out in that case.
                if (jump.getData().getPull_url()!=null){
                    bundle.putString("pull_url", live_url);
                }


                bundle.putString("match_type", jump.getData().getMatch_type());

                ActivityUtil.gotoActivity(MatchListActivity.this, LiveV2Activity.class, bundle);
                break;
            case 5: //小程序


                // Stops with a toast when isWXAppInstalled reports no WeChat client, before any
                // request is built.
                if (!MyApplication.getInstance().getApi().isWXAppInstalled()){
                    Toast.makeText(MatchListActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }

                String path = jump.getData().getPath();
                String user_name = jump.getData().getUser_name();

                // 小程序
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = user_name; // 小程序的原始id
                req.path = path;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 拉起的小程序： 0 正式版； 1 测试版；2 体验版
                MyApplication.getInstance().getApi().sendReq(req);


                break;
            case 6://课程
                CourseNewActivity.start(MatchListActivity.this,jump.getData().getCourse_id());
                break;
            case 7://赛事详情

                Bundle bundle2 = new Bundle();
                bundle2.putString("matchId",""+jump.getData().getMatch_id());
                bundle2.putString("stage_id",""+jump.getData().getStage_id());
                ActivityUtil.gotoActivity(MatchListActivity.this, MatchDetailActivity.class, bundle2);
                break;

            case 8://作品展览
                ExhibitioMainActivity.start(MatchListActivity.this,jump.getData().getContent());
                break;

            case 9://一般页面
                HomeViewActivity.start(MatchListActivity.this,jump.getData().getJump_page_id());
                break;
            case 10://赛事介绍

                if (MyApplication.getInstance().checkNeedLogin(MatchListActivity.this)){
                    return;
                }

                MatchIntroIndexActivity.start(MatchListActivity  .this,jump.getData().getJump_app_id());

                break;
            case 11://点屏详情
                if (MyApplication.getInstance().checkNeedLogin(MatchListActivity.this)){
                    return;
                }

                DianPingDetialActivity.start(MatchListActivity.this,jump.getData().getId());
                break;

            default:

                break;
        }
    }

    @Optional
    @OnClick({R.id.nameText,R.id.back,R.id.phoneBtn,R.id.peoBtn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.nameText:

                Bundle bundle = new Bundle();
                bundle.putString("matchId",matchId);
                bundle.putString("stage_id",stage_id);

                ActivityUtil.gotoActivity(this, MatchDetailActivity.class, bundle);
                break;

            case R.id.phoneBtn:

                showPurchaseView("phone");

                break;
            case R.id.peoBtn:

                jump2kf(matchId);

                break;
        }

    }

    @Override
    public void jump2kf(final String matchId){
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                if (from.equals(Constants.FROM.GET_QIYU_CONFIG)){
                    callshowKf(result);
                }
            }

            @Override
            public void error(String from, String result) {
                callshowKf(null);
            }

            @Override
            public void end(String from) {

            }
        }, this).get_qiyu_config(matchId);
    }

    /**
     * Calls consultService with the parsed config only when the reply parses with code 200 and
     * non-null data. An empty reply, a failed parse or any other code falls back to the overload
     * without config.
     */
    private void callshowKf(String result) {

        if (!StringCheck.isEmptyString(result)){
            QyInfoResult resultMsg = GsonParse.parseJson(result, QyInfoResult.class);

            if (resultMsg !=null&& resultMsg.getCode() == 200&& resultMsg.getData()!=null) {
                consultService(MatchListActivity.this, resultMsg.getData(), "", "在线客服", "在线客服", null);
            }else {
                consultService(MatchListActivity.this, "", "在线客服", "在线客服", null);
            }

        }else {
            consultService(MatchListActivity.this, "", "在线客服", "在线客服", null);
        }


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (MyApplication.getInstance().isNeedflush()) {
            MyApplication.getInstance().setNeedflush(false);
            getMatchList(stage_id,false);
        }
    }

    /**
     * False until the first fresh load has moved the list down. A new list sits at row 0, so
     * without this guard onScroll would load more at once.
     */
    private boolean more_ctrl = false;

    /**
     * Skips the call while a request is running. Otherwise the page would be counted up by
     * getMatchList for a request it then refuses.
     */
    private void loadmore() {

        if (loading) {
            return;
        }

        getMatchList(stage_id,true);
    }

    /**
     * Sends one messageMatch request for stage_id. For a fresh load page goes back to 1; for
     * loadmore it moves one ahead. A fresh reply replaces the list and a load-more reply goes in
     * front of it. For example, on page 3 a load-more sends page 4, and an error sets it back to
     * 3.
     */
    private void getMatchList(String stage_id, final boolean loadmore) {
        if (loading) {
            return;
        }

        if (loadmore) {
            page++;
        } else {
            page = 1;
        }

        loading = true;

        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                switch (from) {
                    case "messageMatch":
                        loading = false;
                        MessageMatchBean matchList = GsonParse.parseJson(result, MessageMatchBean.class);
                        // If the reply does not parse or has a code other than 200, the list stays
                        // as it is, and a load-more gives its page back below.
                        if (matchList != null && matchList.getCode() == 200) {
                            dataBean = matchList.getData();

                            if (!loadmore) {
                                matchListAdapter.setListBean(matchList.getData().getMessage_list());
                                // An empty first page sets no_more, so scrolling cannot ask for
                                // page 2.
                                if (matchListAdapter.getListBean().size() <= 0) {
                                    no_more = true;
                                } else {
                                    no_more = false;
                                }

                                matchListAdapter.notifyDataSetChanged();
                            } else {
                                List<MessageMatchBean.DataBean.MessageListBean> list = matchList.getData().getMessage_list();
                                // A missing or empty page means no older messages remain, and the
                                // list is left untouched.
                                if (list == null || list.size() == 0) {
                                    no_more = true;
                                } else {
                                    no_more = false;
                                    // older messages go in front of the ones already shown
                                    list.addAll(matchListAdapter.getListBean());
                                    matchListAdapter.setListBean(list);
                                    matchListAdapter.notifyDataSetChanged();
                                }

                            }
                            // The placeholder image shows only while the list has no rows.
                            if (matchListAdapter.getListBean().size() > 0) {
                                noCertImg.setVisibility(View.GONE);
                            } else {
                                noCertImg.setVisibility(View.VISIBLE);

                            }


                            // Each contact button is shown only when its list in dataBean has at
                            // least one entry.
                            if (dataBean.getPhone() != null && dataBean.getPhone().size() != 0) {
                                phoneBtn.setVisibility(View.VISIBLE);
                            } else {
                                phoneBtn.setVisibility(View.GONE);
                            }

                            if (dataBean.getOnline() != null && dataBean.getOnline().size() != 0) {
                                peoBtn.setVisibility(View.VISIBLE);
                            } else {
                                peoBtn.setVisibility(View.GONE);
                            }

                            if (dataBean != null) {
                                trip = dataBean.getTrip();
                            }


                            // Runs only after a fresh load and only until more_ctrl is set. After
                            // 500 ms it sets the selection to row 130, and only then arms
                            // load-more.
                            if (!loadmore && !more_ctrl) {
                                certList.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        certList.setSelection(130);
                                        more_ctrl = true;
                                    }
                                }, 500);
                            }

                        } else if (loadmore) {
                            page--;
                        }
                        break;
                }
            }

            @Override
            public void error(String from, String result) {
                // The flag is reset and a failed load-more gives its page back, so the list and
                // page number stay as they were.
                loading = false;
                if (loadmore) {
                    page--;
                }
            }

            @Override
            public void end(String from) {

            }
        }, this);

        // The request carries the page number as text.
        presenter.messageMatch(stage_id, String.valueOf(page));
    }

    /**
     * Builds a new bottom dialog that lists either dataBean's phone entries or its online entries,
     * depending on type, after dismissing any earlier dialog. When trip has text it becomes a
     * header at position 0.
     */
    public void showPurchaseView(final String type) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new Dialog(this, R.style.MyDialog);

        purchase = LayoutInflater.from(this).inflate(R.layout.dialog_match, null);
        TextView cancleView = (TextView) purchase.findViewById(R.id.cancle);
        ListView listView = purchase.findViewById(R.id.listView);

        if (!StringCheck.isEmptyString(trip)) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_match, null);
            TextView title = view.findViewById(R.id.text);
            title.setText(trip);
            listView.addHeaderView(view);
        }


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // With a header, positions run one ahead of list indexes. For example, the first
                // phone entry is at position 1 and becomes index 0, and a tap on the header itself
                // does nothing.
                if (!StringCheck.isEmptyString(trip)) {
                    if (position == 0) {
                        return;
                    }
                    position--;
                }
                // "phone" dials the chosen number. Any other type stores the chosen name on the
                // application and opens MessageActivity with an empty bundle.
                if ("phone".equals(type)) {
                    if (dataBean.getPhone() == null) {
                        return;
                    }
                    Utils.callPhone(MatchListActivity.this, dataBean.getPhone().get(position).getPhone());
                } else {
                    if (dataBean.getOnline() == null) {
                        return;
                    }
                    String user_id = "" + dataBean.getOnline().get(position).getUser_id();
                    String name = "" + dataBean.getOnline().get(position).getName();
                    MyApplication.getInstance().setSelectUserName(name);
                    Bundle bundle = new Bundle();
                    ActivityUtil.gotoActivity(MatchListActivity.this, MessageActivity.class, bundle);
                }
                // The dialog closes only after a successful pick; the early returns above leave it
                // open.
                dialog.dismiss();

            }
        });
        // The adapter receives the same type and dataBean that the click handler indexes into, so
        // rows and indexes stay in step.
        matchDetailAdapter = new MatchPhoneAdapter(this,type,dataBean) ;
        listView.setAdapter(matchDetailAdapter);

        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back or an outside tap can close the dialog, as well as the cancel text.
        dialog.setCancelable(true);
        window = dialog.getWindow();
        // The dialog sits at the bottom with full width and content height. Removing the decor
        // padding lets it reach the screen edges.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(purchase);
        dialog.show();
    }

    private void registerJSAPI() {

    }
}
