package towin.xzs.v2.main.message;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qiyukf.unicorn.api.pop.Session;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.CheckView2Add;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ImUserCache;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseFragment;
import towin.xzs.v2.bean.MessageResultBean;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.MainActivity;
import towin.xzs.v2.main.message.adapter.KefuAdapter;
import towin.xzs.v2.match.MatchListActivity;
import towin.xzs.v2.match.NoticeMsgActivity;
import towin.xzs.v2.match.SystemMesListActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class MessageListFragment2 extends BaseFragment {

    // newest session first
    private static final Comparator<Session> comp = new Comparator<Session>() {
        @Override
        public int compare(Session o1, Session o2) {
            return Long.compare(o2.getTime(), o1.getTime());
        }
    };
  @BindView(R.id.login_bt)
  TextView login_bt;
  @BindView(R.id.fmm_list)
  ListView fmm_list;
  @BindView(R.id.empty_view) RelativeLayout empty_view;
  @BindView(R.id.fmm_swipe)
  SwipeRefreshLayout fmm_swipe;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };
  LinearLayout msg_top_body;
    private Presenter presenter;
    ImUserCache userCache;

    private int user_id;

    public int getTop_unread() {
        return top_unread;
    }
    private int top_unread = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getView();
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_message_main2, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this,view);
        presenter = new PresenterImpl(new HttpBack(), getContext());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        login_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.gotoActivity(getContext(), LoginActivity.class, null);
            }
        });

        fmm_swipe.setColorSchemeColors(getResources().getColor(R.color.text_color_green));
        fmm_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMessage();
            }
        });
      View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_msg_top_layout, null);
      msg_top_body = (LinearLayout) headerView.findViewById(R.id.msg_top_body);
      fmm_list.addHeaderView(headerView);
      adapter = new KefuAdapter(getContext(), new KefuAdapter.CallBack() {

            @Override
            public void click() {
                consultService(getActivity(), "", "在线客服", "在线客服", null);
            }
        });
      fmm_list.setAdapter(adapter);

        emptyContrl();
    }
    private void getSessionList() {
        if(handler == null){
            handler = new Handler();
        }
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 500);
    }
    public void setUserId(MyBean.DataBean bean,boolean refresh_msg) {
        if(bean != null){
            LogerUtil.e("setUserId---"+bean.getUser_id());
        }
        top_unread = 0;
        if(refresh_msg && bean != null) {
            getMessage();
        }  else {
            emptyContrl();
        }

    }
    public void getMessage() {
        LogerUtil.e("getMessage");
        if (presenter == null) {
            presenter = new PresenterImpl(new HttpBack(), getContext());
        }
        presenter.messageList();
    }

    class HttpBack implements HttpView {

        @Override
        public void success(String result, String url) {
            switch (url) {
                case "messageList":
                    if (fmm_swipe != null) fmm_swipe.setRefreshing(false);
                    LogerUtil.e("Conversation", "http");
                    MessageResultBean bean = GsonParse.parseJson(result, MessageResultBean.class);
                    if (bean != null && 200 == bean.getCode()) {
                        setMsg2HeaderView(bean.getData());
                        emptyContrl();
                    }
                    break;
            }

        }


        @Override
        public void error(String tag, String msg) {

            if (fmm_swipe != null) fmm_swipe.setRefreshing(false);
        }

        @Override
        public void end(String url) {

        }
    }
    private void setMsg2HeaderView(List<MessageResultBean.DataBean> dataBeans) {
        if (dataBeans == null) {
            return;
        }
      msg_top_body.removeAllViews();
      top_unread = 0;
        for (int i = 0; i < dataBeans.size(); i++) {
            final View finalView = getMessageView(dataBeans.get(i));
            if (finalView == null) {
                continue;
            }
            CheckView2Add.clean_view_parent(finalView);
          msg_top_body.addView(finalView);
            final int finalI = i;
            finalView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setHeaderClick(dataBeans.get(finalI));
                    flushTopView(finalView,dataBeans.get(finalI));
                }
            });
        }

        callUpdateUnRead();
    }
    private void flushTopView(View v,
            MessageResultBean.DataBean mdBean) {
        // 清空该组的未读数
        int no_read = mdBean.getNo_read();
        top_unread = top_unread - no_read;
        if(top_unread < 0){
            top_unread = 0;
        }
        TextView numText = (TextView) v.findViewById(R.id.numText);
        numText.setText(String.valueOf(0));
        numText.setVisibility(View.GONE);
        callUpdateUnRead();
    }
    private void setHeaderClick(MessageResultBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        int match_id = dataBean.getMatch_id();
        // 去详情
        if (-1 == match_id) {
            NoticeMsgActivity.start(getActivity(), "");
        } else if (match_id == 0) {
            ActivityUtil.gotoActivity(getActivity(), SystemMesListActivity.class, null);
        } else {
            bundle.putString("matchId", "" + dataBean.getMatch_id());
            bundle.putString("stage_id", "" + dataBean.getStage_id());
            bundle.putString("title", "" + dataBean.getName());

            ActivityUtil.gotoActivity(getActivity(), MatchListActivity.class, bundle);
        }
    }

    private View getMessageView(MessageResultBean.DataBean md_bean) {


        if (getActivity() == null) {
            return null;
        }
        View final_view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_message, null, false);

        TextView content_tv = (TextView) final_view.findViewById(R.id.content);
        CircleImageView mImageView = (CircleImageView) final_view.findViewById(R.id.head);
        TextView date_tv = (TextView) final_view.findViewById(R.id.date);
        TextView text = (TextView) final_view.findViewById(R.id.text);
        TextView numText = (TextView) final_view.findViewById(R.id.numText);

        GlideUtil.displayImage(getActivity(),md_bean.getAvatar(), mImageView);
        // 展示title数据
        content_tv.setText(md_bean.getName());
        // message 的内容转换
        text.setText(md_bean.getContent());
        String sdate = md_bean.getDate();
        if (StringCheck.isEmptyString(sdate)) {
            date_tv.setText("");
        } else {
            if (sdate.indexOf("-") == -1) {
                date_tv.setText(sdate);
            } else {
                DateFormat targetFormat = new SimpleDateFormat("yyyy年MM月dd日");
                DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");

                Date date = null;
                try {
                    date = originalFormat.parse(sdate);
                } catch (ParseException e) {
                    e.printStackTrace();

                }
                String formattedDate = date != null ? targetFormat.format(date) : sdate;
                date_tv.setText(formattedDate);
            }

        }
        int unread = md_bean.getNo_read();
        numText.setText(String.valueOf(unread));

        if (unread > 0) {
            top_unread = top_unread + unread;
            numText.setVisibility(View.VISIBLE);
        } else {
            numText.setVisibility(View.GONE);
        }

        return final_view;
    }

    private KefuAdapter adapter;

    private void callUpdateUnRead() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).updateUnReadText();
        }
    }

    private void emptyContrl() {
        if (!MyApplication.getInstance().isLogin()) {
            empty_view.setVisibility(View.VISIBLE);
            login_bt.setVisibility(View.VISIBLE);
        } else {
            login_bt.setVisibility(View.GONE);
          int count = msg_top_body.getChildCount();
          LogerUtil.e("count:" + count);
          if(count == 0) {
              empty_view.setVisibility(View.VISIBLE);
          } else {
              empty_view.setVisibility(View.GONE);
          }
        }

    }
    @Override
    public void onDestroyView() {
        if(handler!= null && runnable!= null){
            handler.removeCallbacks(runnable);
        }
        super.onDestroyView();
        View view = this.getView();
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }

    public void set_kefu_unread_number_2view(int unread) {
        if (adapter == null) {
            return;
        }
        adapter.set_unread(unread);
    }

    private void sortSessionList(List<Session> list) {
        if (list.isEmpty()) {
            return;
        }
        Collections.sort(list, comp);
    }

    private void registerObserver(boolean register) {
    }

}
