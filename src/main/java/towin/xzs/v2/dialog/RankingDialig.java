/*
 * Bottom sheet showing a ranking list for one event, plus an optional row for the current user.
 * onCreate binds the layout, fills that row from the my_ranking part of the data when present, and
 * feeds the list entries to a RankingListAdapter in a vertical RecyclerView. The sign-up button
 * opens SignUpActivity only when the user's state is 0, then cancels the sheet. Any dismissal
 * stops the danmu view passed in. show() caps the height at half the display height plus a margin
 * when the list would be taller.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.XCDanmuView;
import towin.xzs.v2.adapter.RankingListAdapter;
import towin.xzs.v2.bean.RankingBean;
import towin.xzs.v2.signup.SignUpActivity;

@Deprecated
public class RankingDialig extends Dialog {

    private RankingListAdapter rankingListAdapter;
    /**
     * Ranking data for the event. Its my_ranking part drives the user row and its list drives the
     * adapter and the height rule in show().
     */
    private RankingBean.DataBean dataBean;
    private Context context;
    private RankingBean.DataBean.MyRankingBean myRankingBean;
    private String eventName;
    @BindView(R.id.recycleList)
    public RecyclerView recycleList;
    @BindView(R.id.numText)
    TextView numText;

    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.eventNameText)
    TextView eventNameText;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.signText)
    TextView signText;
    @BindView(R.id.signIcon)
    ImageView signIcon;
    @BindView(R.id.noSignIcon)
    ImageView noSignIcon;
    @BindView(R.id.myRankingRoot)
    AutoFrameLayout myRankingRoot;
    @BindView(R.id.signUpBtn)
    AutoLinearLayout signUpBtn;

    /**
     * Stopped from the dismiss listener, so it must be non-null whenever the sheet can be closed.
     */
    private XCDanmuView xcDanmuView;

    public RankingDialig(@NonNull Context context, RankingBean.DataBean dataBean, String eventName, XCDanmuView xcDanmuView) {
        super(context, R.style.bottom_dialog);
        this.dataBean = dataBean;
        this.context = context;
        this.eventName = eventName;
        this.xcDanmuView = xcDanmuView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_result);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The dismiss listener runs however the sheet closes (cancel, outside tap, back or
        // dismiss), so the danmu view always stops.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                xcDanmuView.stop();
            }
        });
        // A null my_ranking hides the whole user row, and its fields are only read inside this
        // branch.
        myRankingBean = dataBean.getMy_ranking();
        if (myRankingBean != null) {
            myRankingRoot.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = numText.getLayoutParams();
            // Width and height both use the width-based percentage of 30, which keeps the rank
            // badge square.
            layoutParams.width = AutoUtils.getPercentWidthSize(30);
            layoutParams.height = AutoUtils.getPercentWidthSize(30);
            numText.setLayoutParams(layoutParams);
            // promotion 0 hides the sign-up button. promotion 1 shows it, and state then picks the
            // icon and label: state 1 shows the signed icon with a "signed up" label, and state 0
            // shows the unsigned icon with an "advance to final" label. Any other value leaves the
            // button as the layout sets it.
            if (myRankingBean.getPromotion() == 0) {
                signUpBtn.setVisibility(View.GONE);
            } else if (myRankingBean.getPromotion() == 1) {
                signUpBtn.setVisibility(View.VISIBLE);
                if (myRankingBean.getState() == 1) {
                    signIcon.setVisibility(View.VISIBLE);
                    noSignIcon.setVisibility(View.GONE);
                    signText.setText("已报名");
                }else if (myRankingBean.getState() == 0){
                    noSignIcon.setVisibility(View.VISIBLE);
                    signIcon.setVisibility(View.GONE);
                    signText.setText("晋级决选");
                }
            }
            numText.setText(dataBean.getMy_ranking().getNo() + "");
            name.setText(dataBean.getMy_ranking().getName());
            // The seconds value is formatted by Utils.timeParseHour, then every colon is swapped
            // for a backtick. For example, "01:05" shows as "01`05".
            time.setText(Utils.timeParseHour(Long.valueOf(dataBean.getMy_ranking().getSecond())).replace(":", "`"));
            source.setText(dataBean.getMy_ranking().getScore() + "分");
            // The avatar loads through GlideUtil, with the default header image given as the
            // fallback resource.
            GlideUtil.displayImage(context, dataBean.getMy_ranking().getAvatar(), head, R.mipmap.icon_header_defult);

        } else {
            myRankingRoot.setVisibility(View.GONE);
        }
        eventNameText.setText(eventName);
        // The adapter receives the data's list as is; show() also reads its size, so the list must
        // be non-null.
        rankingListAdapter = new RankingListAdapter(context, dataBean.getList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleList.setLayoutManager(linearLayoutManager);
        recycleList.setAdapter(rankingListAdapter);
    }

    @Optional
    @OnClick({R.id.signUpBtn})
    public void OnClick(View view) {
        if (!Utils.isFastClick()) {
            switch (view.getId()) {
                case R.id.signUpBtn:
                    // The tap only acts for state 0, so a signed-up user (state 1) taps with no
                    // effect. The sheet is cancelled after the activity is started.
                    if (dataBean.getMy_ranking().getState() == 0){
                        ActivityUtil.gotoActivity(context, SignUpActivity.class, null);
                        cancel();
                    }
                    break;
            }
        }
    }


    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        // The estimated list height is the entry count times the 70-unit percentage height. If
        // that exceeds half the display height plus dip2px of 50, the sheet is fixed at that cap;
        // otherwise it wraps its content. For example, 20 entries at 100 px each give 2000 px; on
        // a 1920 px tall display with a 150 px margin the cap is 960 + 150 = 1110 px, so 1110 is
        // used.
        if ((dataBean.getList().size() * AutoUtils.getPercentHeightSize(70)) >
                (((Activity) context).getWindowManager().getDefaultDisplay().getHeight() / 2) + Utils.dip2px(context, 50)) {
            params.height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight() / 2 + Utils.dip2px(context, 50);
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
    }
}
