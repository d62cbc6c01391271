/*
 * Bottom dialog listing a match's rankings and, when present, the user's own row with a sign-up
 * button. onCreate fills the event name and builds the own-row views from getMy_ranking(). It also
 * hands getList() to RankingV2ListAdapter in a vertical RecyclerView. The danmu view is passed in
 * by the caller, and dismissing the dialog stops it. show() sizes the window to full width and
 * about half the screen height, pinned to the bottom.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.XCDanmuV2View;
import towin.xzs.v2.adapter.RankingV2ListAdapter;
import towin.xzs.v2.bean.RankingV2Bean;
import towin.xzs.v2.signup.SignUpV2Activity;

/**
 * Bottom sheet with the V2 ranking list and the user's own row; a user not signed up (state 0)
 * and allowed to go on (promotion 1) can open the sign-up for the next stage. Dismissing it stops
 * the danmu view.
 */
public class RankingV2Dialig extends Dialog {
    private Context context;
    private RankingV2Bean.DataBean dataBean;
    private String opusId;
    private String matchID;
    private XCDanmuV2View danmuView;

    public RankingV2Dialig(Context context, RankingV2Bean.DataBean dataBean, String opusId, String matchID, XCDanmuV2View danmuView) {
        super(context, R.style.bottom_dialog);
        this.context = context;
        this.dataBean = dataBean;
        this.opusId = opusId;
        this.matchID = matchID;
        this.danmuView = danmuView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_result);
        setCanceledOnTouchOutside(true);
        // Runs on every dismissal, whether by outside touch, back or the cancel() after sign-up,
        // so the danmu stops in each case. A null danmuView is allowed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (danmuView != null) danmuView.stop();
            }
        });
        ((TextView) findViewById(R.id.eventNameText)).setText(dataBean.getEvent_name());
        final RankingV2Bean.DataBean.MyRankingBean my = dataBean.getMy_ranking();
        View signUpBtn = findViewById(R.id.signUpBtn);
        // With no own ranking, the whole own-row block is hidden and signUpBtn gets no listener.
        if (my == null) {
            findViewById(R.id.myRankingRoot).setVisibility(View.GONE);
        } else {
            findViewById(R.id.myRankingRoot).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.numText)).setText(my.getNo() + "");
            ((TextView) findViewById(R.id.name)).setText(my.getName());
            ((TextView) findViewById(R.id.source)).setText(my.getScore() + "分");
            ((TextView) findViewById(R.id.time)).setText(my.getSecond_text());
            GlideUtil.displayImage(context, my.getAvatar(), (RoundedImageView) findViewById(R.id.head), R.mipmap.icon_header_defult);
            // The button shows only when promotion is 1. State 1 shows the first label and
            // signIcon; any other state shows the second label and noSignIcon.
            signUpBtn.setVisibility(my.getPromotion() == 1 ? View.VISIBLE : View.GONE);
            boolean signed = my.getState() == 1;
            ((TextView) findViewById(R.id.signText)).setText(signed ? "已报名" : "晋级决选");
            ((ImageView) findViewById(R.id.signIcon)).setVisibility(signed ? View.VISIBLE : View.GONE);
            ((ImageView) findViewById(R.id.noSignIcon)).setVisibility(signed ? View.GONE : View.VISIBLE);
            signUpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Even when the button is visible, a tap does nothing unless state is exactly
                    // 0, so state 1 or any other value cannot open sign-up. Taps are also dropped
                    // while Utils.isFastClick() returns true.
                    if (Utils.isFastClick() || my.getState() != 0) return;
                    Bundle bundle = new Bundle();
                    // opusId is passed under the key studentID, not under a key named after
                    // itself.
                    bundle.putString("studentID", opusId);
                    bundle.putString("matchID", matchID);
                    ActivityUtil.gotoActivity(context, SignUpV2Activity.class, bundle);
                    // cancel() closes the dialog after starting the activity and also fires the
                    // dismiss listener, which stops the danmu.
                    cancel();
                }
            });
        }
        RecyclerView recycleList = findViewById(R.id.recycleList);
        recycleList.setLayoutManager(new LinearLayoutManager(context));
        recycleList.setAdapter(new RankingV2ListAdapter(context, dataBean.getList()));
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        // The height is half the screen height plus Utils.dip2px(context, 50); for a 2000px-tall
        // screen that is 1000px plus that value. The context must be an Activity for both casts in
        // this method.
        params.height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight() / 2 + Utils.dip2px(context, 50);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
    }
}
