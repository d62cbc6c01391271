/*
 * Bottom-sheet dialog that shows the ranking for one opus_id: a header row for the user's own rank
 * and a list of entries, filled from a network request made on every show. show sizes the window
 * to the display width and then calls getRankInfo, whose success path fills the header through
 * setHeaderInfo and the list through setInfo2List. A loading panel covers the list while a request
 * runs and turns into a tap-to-retry error panel on failure or on unparseable data. The sign-up
 * button appears only for promoted users and forwards taps to the caller's SignUpCallBack.
 */
package towin.xzs.v2.nj_english.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.bean.RankingV2Bean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;

public class Ed_RankDialog extends Dialog {
    RelativeLayout ded_black;
    TextView ded_content,ded_signup;
    RecyclerView ded_recycle;
    RelativeLayout ded_loading;
    TextView ded_load_error;
    AVLoadingIndicatorView ded_progress;

    /**
     * Identifier passed unchanged to en_ranking on every request.
     */
    String opus_id;
    Presenter presenter;
    RankAdapter adapter;
    View header;
    ViewHolder holder;
    SignUpCallBack callBack;
    Activity activity;

    public Ed_RankDialog(Activity activity,String opus_id,SignUpCallBack callBack){
        super(activity, R.style.bottom_dialog2);
        this.activity = activity;
        this.opus_id = opus_id;
        this.callBack = callBack;
    }

    public interface SignUpCallBack{
        void call();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_ed_ranking, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ded_black = (RelativeLayout)view.findViewById(R.id.ded_black);
        ded_content = (TextView)view.findViewById(R.id.ded_content);
        ded_signup = (TextView)view.findViewById(R.id.ded_signup);
        ded_recycle = (RecyclerView)view.findViewById(R.id.ded_recycle);
        ded_loading = (RelativeLayout)view.findViewById(R.id.ded_loading);
        ded_progress = (AVLoadingIndicatorView)view.findViewById(R.id.ded_progress);
        ded_load_error = (TextView)view.findViewById(R.id.ded_load_error);
        ded_load_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRankInfo();
            }
        });

        ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The adapter starts empty with both flags false, so rows show the sign-up mark and the
        // promotion state; the header holder is bound once here and reused by every later
        // response.
        List<RankingV2Bean.DataBean.ListBean> listBeans = new ArrayList<>();
        adapter = new RankAdapter(getContext(),false,false,listBeans);
        header = getLayoutInflater().inflate(R.layout.dialog_ed_ranking_top_item,null);
        holder = new ViewHolder(header);
        adapter.addHeaderView(header);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        ded_recycle.setLayoutManager(manager);
        ded_recycle.setAdapter(adapter);
    }

    /**
     * Can run more than once, from show and from the retry text; each run builds a new presenter
     * and keeps the loading panel up until a response arrives.
     */
    private void getRankInfo() {
        ded_loading.setVisibility(View.VISIBLE);
        ded_load_error.setVisibility(View.GONE);
        ded_progress.setVisibility(View.VISIBLE);
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String response, String url) {
                ded_loading.setVisibility(View.GONE);
                // A null bean and null data both fall back to the error panel; the loading panel
                // is shown again because the error text sits on it.
                RankingV2Bean bean = GsonParse.parseJson(response,RankingV2Bean.class);
                if (bean == null){
                    ded_loading.setVisibility(View.VISIBLE);
                    ded_load_error.setVisibility(View.VISIBLE);
                    ded_progress.setVisibility(View.GONE);
                    return;
                }

                if (bean.getData() == null){
                    ded_loading.setVisibility(View.VISIBLE);
                    ded_load_error.setVisibility(View.VISIBLE);
                    ded_progress.setVisibility(View.GONE);
                    return;
                }

                RankingV2Bean.DataBean.MyRankingBean myRankingBean = bean.getData().getMy_ranking();
                // Without my_ranking the header row is hidden, but the list is still filled.
                if ( myRankingBean != null){
                    header.setVisibility(View.VISIBLE);
                    setHeaderInfo(bean.getData().getStage_name(),myRankingBean);
                }else{
                    header.setVisibility(View.GONE);
                }

                setInfo2List(bean.getData().getEvent_name(),bean.getData().getList());
            }

            @Override
            public void error(String url, String msg) {
                // On a network error the loading panel stays visible from the start of the
                // request, and only its spinner gives way to the retry text.
                ded_load_error.setVisibility(View.VISIBLE);
                ded_progress.setVisibility(View.GONE);
            }

            @Override
            public void end(String url) {

            }
        },activity);
        presenter.en_ranking(opus_id);
    }

    private void setHeaderInfo(String stage_name, RankingV2Bean.DataBean.MyRankingBean myRankingBean) {
        holder.deri_lab.setText(""+myRankingBean.getNo());
        holder.deri_name.setText(myRankingBean.getName());
        holder.deri_time.setText(Utils.get_time_string_by_second(myRankingBean.getSecond()));
        holder.deri_score.setText(""+myRankingBean.getScore()+"分");
        GlideUtil.displayImage(getContext(), myRankingBean.getAvatar(), holder.deri_img, R.mipmap.icon_header_defult);
        // Promotion 0 hides sign-up and shows not-promoted. Promotion 1 shows the button: for
        // state 1 it reads as already signed up and is not clickable, and for state 0 it reads as
        // sign-up plus stage_name and is clickable. Other promotion values leave the status text
        // and button as they were.
        if(myRankingBean.getPromotion() == 0){
            ded_signup.setVisibility(View.GONE);
            holder.deri_state.setText("未晋级");
        }else if (myRankingBean.getPromotion() == 1){
            holder.deri_state.setText("成功晋级");
            ded_signup.setVisibility(View.VISIBLE);
            if (myRankingBean.getState() == 1){
                ded_signup.setText("已报名");
                ded_signup.setClickable(false);
            }else if (myRankingBean.getState() == 0){
                ded_signup.setText("报名"+stage_name);
                ded_signup.setClickable(true);
            }
        }

        ded_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null){
                    callBack.call();
                }
            }
        });
        // setOnClickListener makes a view clickable again, so the already-signed-up case has to be
        // turned off after the listener is attached.
        if (myRankingBean.getPromotion() == 1 && myRankingBean.getState() == 1){
            ded_signup.setClickable(false);
        }
    }



    private void setInfo2List(String event_name, List<RankingV2Bean.DataBean.ListBean> list) {
        ded_content.setText(event_name);
        // A null list keeps the rows from the previous load rather than clearing them.
        if (list != null){
            adapter.setNewData(list);
        }
    }

    @Override
    public void show() {
        // The first super.show runs onCreate, so the views getRankInfo touches exist only after
        // this call, and the window exists before its attributes are changed.
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Full display width plus bottom gravity makes the dialog span the screen along its lower
        // edge.
        attributes.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(attributes);

        getRankInfo();


    }

    /**
     * Holder for the header row's six views, bound by ButterKnife against the inflated header.
     */
    static class ViewHolder{
        @BindView(R.id.deri_lab)
        TextView deri_lab;
        @BindView(R.id.deri_img)
        CircleImageView deri_img;
        @BindView(R.id.deri_name)
        TextView deri_name;
        @BindView(R.id.deri_time)
        TextView deri_time;
        @BindView(R.id.deri_state)
        TextView deri_state;
        @BindView(R.id.deri_score)
        TextView deri_score;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
