/*
 * Loads a student's match sign-up data with presenter.event and shows one of two panels: a sign-up
 * form when is_selected is 0, or a result panel otherwise. On the form, picking a date fills the
 * time grid with that date's children. Picking an enabled time that has a non-empty child list
 * sets ccId to the first child's id. Submit checks selectDate, selectTime and ccId, then calls
 * submitEvent, or change_event once the chang button has set change_match, and either success
 * reloads through getData. The adapters hold myDateListBean and myHourListBean, so those lists are
 * cleared and refilled in place rather than replaced.
 */
package towin.xzs.v2.main.home;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.MyGridView;
import towin.xzs.v2.View.MyListView;
import towin.xzs.v2.adapter.MatchDateGridAdapter;
import towin.xzs.v2.adapter.MatchTimeGridAdapter;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.SignUpMatchBean;
import towin.xzs.v2.dialog.ErrorStrDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.nj_english.filecache.DownloadCtl;

public class SignUpMatchActivity extends BaseActivity implements HttpView{

    @BindView(R.id.signLayout)
    LinearLayout signLayout;//报名界面
    @BindView(R.id.signResultLayout)
    LinearLayout signResultLayout;//报名成功界面

    @BindView(R.id.dateGrid)
    MyGridView dateGrid;//日期
    @BindView(R.id.timeGrid)
    MyGridView timeGrid;//时间
    @BindView(R.id.priceList)
    MyListView priceList;

    @BindView(R.id.name)
    TextView name;//名称
    @BindView(R.id.school)
    TextView school;//学校及班级
    @BindView(R.id.phone)
    TextView phone;//家长电话
    @BindView(R.id.desText)
    TextView desText;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.ccText)
    TextView ccText;

    @BindView(R.id.nameResult)
    TextView nameResult;//名称
    @BindView(R.id.schoolResultText)
    TextView schoolResultText;//学校及班级
    @BindView(R.id.phoneResult)
    TextView phoneResult;//家长电话
    @BindView(R.id.ruleResultText)
    TextView ruleResultText;//规则
    @BindView(R.id.timeResultText)
    TextView timeResultText;//时间
    @BindView(R.id.desResultText)
    TextView desResultText;//简介
    @BindView(R.id.asu_title)
    TextView asu_title;//标题
    @BindView(R.id.asumr_title)
    TextView asumr_title;//标题

    @BindView(R.id.chang)
    TextView chang;

    /**
     * Event list from the last parsed response; after a refill it holds the same elements, in the
     * same order, as myDateListBean, so a date-grid position indexes both.
     */
    private List<SignUpMatchBean.DataBean.EventListBean> dateListBean;
    /**
     * The date adapter keeps this exact instance, so it must only be cleared and refilled, never
     * reassigned.
     */
    private List<SignUpMatchBean.DataBean.EventListBean> myDateListBean = new ArrayList<>();
    /**
     * Children of the chosen date taken straight from the bean; the time click reads prices from
     * here at the same position it checks in myHourListBean.
     */
    private List<SignUpMatchBean.DataBean.EventListBean.ChildBeanX> hourListBeans;
    /**
     * Backing list of the time adapter, refilled in place on each date click.
     */
    private List<SignUpMatchBean.DataBean.EventListBean.ChildBeanX> myHourListBean = new ArrayList<>();
    /**
     * Child list of the chosen time; only its first element feeds ccId.
     */
    private List<SignUpMatchBean.DataBean.EventListBean.ChildBeanX.ChildBean> priceBeans;
    private MatchDateGridAdapter matchDateGridAdapter;
    private MatchTimeGridAdapter matchTimeGridAdapter;

    /**
     * -1 means no date chosen; it is passed to setSelecton on each reload so the date highlight
     * survives a refresh.
     */
    private int datePosi=-1;
    private int timePosi=-1;
    private int pricePosi=-1;
    /**
     * Id sent on submit; reset to "" whenever a new date is picked, so submit is refused until a
     * time on that date is chosen.
     */
    private String ccId;

    /**
     * Both are replaced in onCreate by the "studentID" and "stage_id" extras, which are null when
     * the intent lacks them.
     */
    private String studentId="";
    private String stage_id="";

    private Presenter presenter;
    /**
     * Display names of the chosen date and time; submit only checks that they are non-empty.
     */
    private String selectDate,selectTime;

    /**
     * Last parsed "event" response; onChangeDo and submit read it, and it stays null until the
     * first response arrives.
     */
    SignUpMatchBean signUpMatchBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_match_root);
        ButterKnife.bind(this);
        // The activity is passed as the HttpView, so results come back to success, error and end
        // keyed by method name.
        presenter = new PresenterImpl(this,this);
        studentId = getIntent().getStringExtra("studentID");
        stage_id = getIntent().getStringExtra("stage_id");

        matchDateGridAdapter = new MatchDateGridAdapter(this,myDateListBean);
        dateGrid.setAdapter(matchDateGridAdapter);
        // A date with no children is ignored. Otherwise the date is highlighted, the time grid is
        // refilled with the date's children, and the time highlight is reset to -1, because the
        // same positions now belong to another date.
        dateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                LogerUtil.e("dateGrid---onItemClick");
                if (myDateListBean!=null && myDateListBean.size()!=0){
                    if(myDateListBean.get(position).getChild().size()==0 ){
                        return;
                    }else{
                        matchDateGridAdapter.setSelecton(position);
                        matchDateGridAdapter.notifyDataSetChanged();
                        datePosi = position;
                        selectDate = myDateListBean.get(position).getName();
                        // Reads from dateListBean rather than myDateListBean; both hold the same
                        // elements because myDateListBean is filled from dateListBean.
                        hourListBeans = dateListBean.get(position).getChild();
                        if(hourListBeans!=null){
                            myHourListBean.clear();
                            myHourListBean.addAll(hourListBeans);
                            matchTimeGridAdapter.setSelecton(-1);
                            matchTimeGridAdapter.notifyDataSetChanged();
                            timeText.setVisibility(View.VISIBLE);
                            timeGrid.setVisibility(View.VISIBLE);
                            ccText.setVisibility(View.GONE);
                            priceList.setVisibility(View.GONE);
                            // selectTime still holds the previous date's time, so it is this empty
                            // ccId that blocks submit until a new time is picked.
                            ccId="";
                        }
                    }
                }else{
                    return;
                }
            }
        });
        matchTimeGridAdapter = new MatchTimeGridAdapter(this,myHourListBean);
        timeGrid.setAdapter(matchTimeGridAdapter);
        timeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                LogerUtil.e("timeGrid---onItemClick:");
                LogerUtil.e("myHourListBean:"+myHourListBean);
                if (myHourListBean==null){
                    return;
                }
                // Guards against a click position past the refilled list.
                if (position>=myHourListBean.size() || myHourListBean.get(position)==null){
                    return;
                }
                // Only a disabled value of 1 blocks the choice; every other value proceeds.
                if (myHourListBean.get(position).getDisabled()!=1){
                    if (selectDate==null){
                        return;
                    }
                    // hourListBeans is read at the same position; it holds the same elements as
                    // myHourListBean after the date click.
                    priceBeans = hourListBeans.get(position).getChild();
                    if (priceBeans==null || priceBeans.size()<=0){
                        return;
                    }
                    timePosi = position;
                    selectTime = myHourListBean.get(position).getName();
                    matchTimeGridAdapter.setSelecton(timePosi);
                    matchTimeGridAdapter.notifyDataSetChanged();
                    // The first price child decides the session. For example, children with ids 15
                    // and 16 give ccId "15".
                    ccId = priceBeans.get(0).getId()+"";

                }else{
                    ToastUtils.showToast(SignUpMatchActivity.this,"请选择其他场次");
                }
            }
        });
        // Requested after both adapters exist, because success refreshes them.
        getData();
        chang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signLayout.setVisibility(View.VISIBLE);
                signResultLayout.setVisibility(View.GONE);
                onChangeDo();
            }
        });
    }

    /**
     * Refills the form from the cached response without a new request and sets change_match, so
     * submit calls change_event instead. Before any response has been parsed it does nothing.
     * Unlike success, it also notifies the time adapter, whose list it has just emptied.
     */
    private void onChangeDo() {
        if (signUpMatchBean==null){
            return;
        }
        change_match = true;
        name.setText(signUpMatchBean.getData().getName());
        school.setText(signUpMatchBean.getData().getClass_text());
        phone.setText(signUpMatchBean.getData().getPhone());
        desText.setText(signUpMatchBean.getData().getDes());
        myDateListBean.clear();
        myHourListBean.clear();
        dateListBean = signUpMatchBean.getData().getEvent_list();
        if(dateListBean!=null){
            myDateListBean.addAll(dateListBean);
        }
        // datePosi, selectDate, selectTime and ccId keep their earlier values here; only the
        // highlight is restored.
        matchDateGridAdapter.setSelecton(datePosi);
        matchDateGridAdapter.notifyDataSetChanged();
        matchTimeGridAdapter.notifyDataSetChanged();
        }

    /**
     * The reply comes back in success under the method name "event".
     */
    private void getData() {
        presenter.event(studentId,stage_id);
    }

    @Optional
    @OnClick({R.id.backHome,R.id.back,R.id.backResult,R.id.areaLayout,R.id.submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.backHome:
            case R.id.back:
            case R.id.backResult:
                finish();
                break;
            case R.id.submit:
                if (!Utils.isFastClick()){
                    // The checks run date, then time, then session; only the first missing value
                    // gets a toast.
                    if (StringCheck.isEmptyString(selectDate)){
                        ToastUtils.showToast(this,"请选择日期");
                        return;
                    }
                    if (StringCheck.isEmptyString(selectTime)){
                        ToastUtils.showToast(this,"请选择时间");
                        return;
                    }
                    if (StringCheck.isEmptyString(ccId)){
                        ToastUtils.showToast(this,"请选择场次");
                        return;
                    }
                    // The application's need-flush flag is set before either request is sent.
                    MyApplication.getInstance().setNeedflush(true);
                    // The two calls take their arguments in opposite order: change_event takes
                    // opus id then ccId, submitEvent takes ccId then opus id.
                    if (change_match){
                        presenter.change_event(String.valueOf(signUpMatchBean.getData().getOpus_id()),ccId);
                    }else{
                        presenter.submitEvent(ccId,signUpMatchBean.getData().getOpus_id()+"");
                    }
                }
                break;
        }
    }
    /**
     * Set to true by onChangeDo; submit reads it to choose between change_event and submitEvent.
     */
    boolean change_match = false;
    @Override
    public void success(String res, String method) {
        switch (method) {
            case "event":
                // Only code 200 is acted on; any other code leaves the screen as it was.
                signUpMatchBean = JSON.parseObject(res, SignUpMatchBean.class);
                if (200 == signUpMatchBean.getCode()) {
                    if (signUpMatchBean.getData()==null){
                        show_error("数据异常，请重试");
                        return;
                    }
                    int is_selected = signUpMatchBean.getData().getIs_selected();
                    String title = signUpMatchBean.getData().getTitle();
                    asu_title.setText(title);
                    asumr_title.setText(title);
                    // An is_selected of 0 means no session is booked yet, so the form is shown;
                    // any other value shows the booked details.
                    if (is_selected == 0){
                        signLayout.setVisibility(View.VISIBLE);
                        signResultLayout.setVisibility(View.GONE);
                        name.setText(signUpMatchBean.getData().getName());
                        school.setText(signUpMatchBean.getData().getClass_text());
                        phone.setText(signUpMatchBean.getData().getPhone());
                        desText.setText(signUpMatchBean.getData().getDes());
                        myDateListBean.clear();
                        myHourListBean.clear();
                        dateListBean = signUpMatchBean.getData().getEvent_list();
                        if(dateListBean!=null){
                            myDateListBean.addAll(dateListBean);
                        }
                        matchDateGridAdapter.setSelecton(datePosi);
                        matchDateGridAdapter.notifyDataSetChanged();
                    }else{
                        signLayout.setVisibility(View.GONE);
                        signResultLayout.setVisibility(View.VISIBLE);
                        // allowChange on the data decides whether the change button appears.
                        if (signUpMatchBean.getData().allowChange()){
                            chang.setVisibility(View.VISIBLE);
                        }else{
                            chang.setVisibility(View.GONE);
                        }
                        nameResult.setText(signUpMatchBean.getData().getName());
                        schoolResultText.setText(signUpMatchBean.getData().getClass_text());
                        phoneResult.setText(signUpMatchBean.getData().getPhone());
                        ruleResultText.setText(signUpMatchBean.getData().getRule());
                        timeResultText.setText(signUpMatchBean.getData().getTime());
                        desResultText.setText(signUpMatchBean.getData().getDes());
                        // Starts the match resource download for the booked paper and video ids,
                        // when they are set.
                        showGetResButton(signUpMatchBean.getData().getTest_paper_id(),signUpMatchBean.getData().getVideo_match_id());
                    }
                }
                break;
            // Both successful submits reload the page, so the panel that shows next is whatever
            // the fresh is_selected value selects.
            case "submitEvent":
                getData();
                break;
            case "change_event":
                getData();
                break;
            default:
                break;
        }
    }
    /**
     * Returns when both ids are empty or both are "0". Otherwise it asks DownloadCtl whether the
     * pair is already registered, and if not, registers it and starts the download, except when
     * the paper id is "0" and the video id is empty. For example, paper "12" with video "" passes
     * both checks and is downloaded once.
     */
    private void showGetResButton(String test_paper_id,String video_match_id) {
        LogerUtil.e("-----showGetResButton-----video_match_id:"+video_match_id);
        if (StringCheck.isEmptyString(test_paper_id) && StringCheck.isEmptyString(video_match_id)){
            return;
        }
        if ("0".equals(test_paper_id) && "0".equals(video_match_id)){
            return;
        }
        DownloadCtl down_ctl = MyApplication.getInstance().getDownloadCtl();
        boolean is_in = down_ctl.checkInSet(this,test_paper_id,video_match_id);
        if (!is_in){
            if ("0".equals(test_paper_id) && StringCheck.isEmptyString(video_match_id)){
                return;
            }
            down_ctl.setPaperId2List(this,test_paper_id,video_match_id);
            callDownloadMatchRes(down_ctl,test_paper_id,video_match_id);
        }
    }
    /**
     * Repeats the paper "0" with empty video guard before calling DownloadCtl.
     */
    private void callDownloadMatchRes(DownloadCtl down_ctl,String test_paper_id,String video_match_id) {
        if ("0".equals(test_paper_id) && StringCheck.isEmptyString(video_match_id)){
            return;
        }
        down_ctl.callDownload(this,test_paper_id,video_match_id);
    }
    @Override
    public void error(String method, String error) {
        if (StringCheck.isEmptyString(error) || "cancel".equals(error)
                || "failure".equals(error) ||"net_error".equals(error)){
            show_error("网络异常，请重试");
        }else{
            show_error(error);
        }
    }

    @Override
    public void end(String method) {
    }
    /**
     * The single error dialog; show_error dismisses the previous one first, so at most one stays
     * on screen.
     */
    ErrorStrDialog dialog;
    private void show_error(String error_str) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new ErrorStrDialog(this,
                error_str, new ErrorStrDialog.CallBack() {
            @Override
            public void ok() {
                // Confirming the error closes the screen; cancelling leaves the user on it.
                finish();
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed so the dialog window is not left attached to a destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
