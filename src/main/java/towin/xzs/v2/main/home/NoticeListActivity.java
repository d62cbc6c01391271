/*
 * Shows the notice list screen. onCreate binds the views, creates the presenter and the adapter,
 * then requests notices. The presenter's success callback for "notice" refills the list the
 * adapter was built on and notifies it. Taps on notice items arrive through a HomeClick whose type
 * chooses the next screen. For type -1, a logged-in user triggers changeStudent, and its success
 * opens LiveActivity.
 */
package towin.xzs.v2.main.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.adapter.NoticeListAdapter;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.NoticeBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.HomeClick;
import towin.xzs.v2.live.LiveActivity;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.signup.SignUpV2Activity;

@Deprecated
public class NoticeListActivity extends BaseActivity implements HttpView {


    @BindView(R.id.numText)
    TextView numText;
    @BindView(R.id.noticeList)
    RecyclerView noticeList;

    /**
     * The adapter is given this same list instance, so it is changed in place and never
     * reassigned.
     */
    private List<NoticeBean.DataBean> dataBeanList = new ArrayList<>();
    private NoticeListAdapter noticeListAdapter;
    private Presenter presenter;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this,this);
        numText.setVisibility(View.GONE);
        noticeListAdapter = new NoticeListAdapter(this, dataBeanList, new HomeClick() {
            @Override
            public void onClick(View view, int type, JSONObject jsonObject, String id) {
                // The id packs several values separated by "@". Type 0 reads parts 0 and 2, and
                // type 1 needs all four: "7@8@9@u" gives student 7, match 8, stage 9 and pull url
                // u. Type 2 passes the whole id, and other types do nothing.
                switch (type) {
                    case 0: //比赛
                        bundle = new Bundle();
                        bundle.putString("studentID",id.split("@")[0]);
                        bundle.putString("stage_id",id.split("@")[2]);
                        ActivityUtil.gotoActivity(NoticeListActivity.this, SignUpMatchActivity.class,bundle);
                        break;
                    case 1://直播
                        bundle = new Bundle();
                        bundle.putString("studentID",id.split("@")[0]);
                        bundle.putString("matchID",id.split("@")[1]);
                        bundle.putString("stage_id",id.split("@")[2]);
                        bundle.putString("pull_url",id.split("@")[3]);
                        ActivityUtil.gotoActivity(NoticeListActivity.this, LiveV2Activity.class,bundle);
                        break;
                    case 2://报名
                        bundle = new Bundle();
                        bundle.putString("studentID",id);
                        ActivityUtil.gotoActivity(NoticeListActivity.this, SignUpV2Activity.class,bundle);
                        break;
                    // A guest is sent to login instead of switching student; the switch result is
                    // handled in success under "changeStudent".
                    case -1:
                        if(MyApplication.getInstance().isLogin()){
                            presenter.changeStudent(id);
                        }else{
                            ActivityUtil.gotoActivity(NoticeListActivity.this,LoginActivity.class,null);
                        }

                        break;
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        noticeList.setLayoutManager(linearLayoutManager);
        noticeList.setAdapter(noticeListAdapter);
        // Requested last, so the adapter and layout manager are set before any result arrives.
        getInfo();
    }

    @Optional
    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void getInfo() {
        presenter.notice();
    }

    @Override
    public void success(String result, String url) {
        switch (url){
            case "notice":
                NoticeBean bean = GsonParse.parseJson(result, NoticeBean.class);
                // Only a parsed response with code 200 replaces the list; anything else leaves the
                // current items shown.
                if (bean != null && bean.getCode() == 200) {
                    dataBeanList.clear();
                    dataBeanList.addAll(bean.getData());
                    noticeListAdapter.notifyDataSetChanged();
                }
                break;
            case "changeStudent":
                ActivityUtil.gotoActivity(NoticeListActivity.this, LiveActivity.class,null);
                break;
        }
    }

    /**
     * Neither completion nor failure changes the screen, so a failed request leaves the list as it
     * was.
     */
    @Override
    public void end(String url) {

    }

    @Override
    public void error(String url, String msg) {

    }
}
