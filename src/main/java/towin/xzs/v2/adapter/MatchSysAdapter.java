/*
 * Shows system messages in a RecyclerView and turns a tap on an actionable message into
 * navigation. onBindViewHolder fills in text, the optional picture and the logo, and colours the
 * button text by state. It also saves the bound position in the holder, which onClick later uses
 * to read the same message from the shared list. Only messages with state 0 respond to taps. The
 * jump type then chooses a web page, rich text, live view, WeChat mini program, course, match
 * detail, works exhibition or home page. Type 0 does nothing.
 */
package towin.xzs.v2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.bean.SystemMessageBean;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.main.home.newview.HomeViewActivity;
import towin.xzs.v2.match.MatchDetailActivity;
import towin.xzs.v2.webView.WebViewActivity;
import towin.xzs.v2.webView.WebViewRichActivity;
import towin.xzs.v2.work_exhibitio.ExhibitioMainActivity;

public class MatchSysAdapter extends RecyclerView.Adapter<MatchSysAdapter.VHolder> {


    /**
     * An Activity rather than a plain Context, because it both loads images and starts the
     * destination screens.
     */
    private final Activity context;
    /**
     * The caller's list is kept as passed. Items are read again at click time, so later changes to
     * that list decide what a tap opens.
     */
    private final List<SystemMessageBean.DataBeanX> listBean;

    public MatchSysAdapter(Activity context, List<SystemMessageBean.DataBeanX> listBean) {
        this.context = context;
        this.listBean = listBean;

    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_match, parent, false);
        AutoUtils.auto(view);
        VHolder holder = new VHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int position) {
        // Kept so the click handler can find this row's message. It stays valid only until the
        // holder is bound again.
        holder.position = position;
        holder.content.setText(listBean.get(position).getContent());
        // An empty image string hides the picture slot with GONE, so the row collapses. Any other
        // value is handed to GlideUtil to load.
        if (!listBean.get(position).getImage().equals("")) {
            holder.image.setVisibility(View.VISIBLE);
            GlideUtil.displayImage(context, listBean.get(position).getImage(), holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        GlideUtil.displayImage(context, listBean.get(position).getLogo(), holder.head);
        holder.date.setText(listBean.get(position).getTime());
        holder.stateText.setText(listBean.get(position).getButton());
        // State 0 gets orange button text and state 1 gets grey. Any other state changes neither
        // colour nor arrow, so a recycled holder keeps what its previous message set.
        int state = listBean.get(position).getState();

        if (state == 0) {
            int jumpType = listBean.get(position).getJump().getType();
            // Jump type 0 means the message has no destination, so no arrow is shown even though
            // the message is actionable.
            if (jumpType == 0) {
                holder.arrowImg.setVisibility(View.GONE);
            } else {
                holder.arrowImg.setVisibility(View.VISIBLE);
            }
            holder.stateText.setTextColor(Color.parseColor("#FF7F2D"));

        } else if (state == 1) {
            holder.arrowImg.setVisibility(View.GONE);
            holder.stateText.setTextColor(Color.parseColor("#d5d5d5"));
        }

    }

    @Override
    public int getItemCount() {
        return listBean.size();
    }

    /**
     * An inner (non-static) class, so the click handler can read the adapter's list and context.
     */
    class VHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head)
        RoundedImageView head;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.stateText)
        TextView stateText;
        @BindView(R.id.arrowImg)
        ImageView arrowImg;
        private int position = 0;

        public VHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }

        @Optional
        @OnClick(R.id.systemRoot)
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            SystemMessageBean.DataBeanX.JumpBean jump = listBean.get(position).getJump();

            // Read-only messages (any state other than 0) ignore taps entirely. Types not listed
            // in the switch are also silently ignored.
            if (listBean.get(position).getState() == 0) {
                int type = jump.getType();
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        // Type 1 opens a plain web page, with the message content reused as the
                        // page title.
                        SystemMessageBean.DataBeanX.JumpBean.DataBean url_data = jump.getData();
                        String url = url_data.getUrl();
                        bundle.clear();
                        bundle.putString("url", url);
                        bundle.putString("title", listBean.get(position).getContent());
                        ActivityUtil.gotoActivity(context, WebViewActivity.class, bundle);
                        break;
                    case 2:
                        SystemMessageBean.DataBeanX.JumpBean.DataBean mIniData = jump.getData();
                        String mpaas_id = mIniData.getMpaas_id();
                        updateMIni();
                        break;
                    case 3:
                        //富文本
                        SystemMessageBean.DataBeanX.JumpBean.DataBean richData = jump.getData();
                        // For rich text the HTML content itself travels under the "url" key.
                        // WebViewRichActivity reads it from there.
                        String content = richData.getContent();
                        bundle.clear();
                        bundle.putString("url", content);
                        bundle.putString("title", listBean.get(position).getContent());
                        ActivityUtil.gotoActivity(context, WebViewRichActivity.class, bundle);
                        break;
                    case 4:
                        SystemMessageBean.DataBeanX.JumpBean.DataBean youtu_back = jump.getData();
                        // Concatenating with "" turns each id into text. For example, a student id
                        // of 12 becomes "12", and a null value becomes "null".
                        String s_id = "" + youtu_back.getStudent_id();
                        String m_id = "" + youtu_back.getMatch_id();
                        String st_id = "" + youtu_back.getStage_id();
                        String pull_url = "" + youtu_back.getPull_url();
                        bundle.clear();
                        bundle.putString("studentID", s_id);
                        bundle.putString("matchID", m_id);
                        bundle.putString("stage_id", st_id);
                        // pull_url is added only when the source value is non-null. This prevents
                        // the receiver from getting the literal string "null".
                        if (youtu_back.getPull_url() != null) {
                            bundle.putString("pull_url", pull_url);
                        }
                        bundle.putString("match_type", youtu_back.getMatch_type());
                        ActivityUtil.gotoActivity(context, LiveV2Activity.class, bundle);
                        break;
                    case 5:
                        //小程序
                        if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
                            // Without WeChat the request cannot be delivered, so the user gets a
                            // toast instead.
                            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                        } else {
                            SystemMessageBean.DataBeanX.JumpBean.DataBean data_mine = jump.getData();
                            String path = data_mine.getPath();
                            String user_name = data_mine.getUser_name();
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = user_name; // 填小程序原始id
                            req.path = path;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            // The mini program is always opened in its release edition.
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            MyApplication.getInstance().getApi().sendReq(req);
                        }
                        break;
                    case 6:
                        //课程
                        SystemMessageBean.DataBeanX.JumpBean.DataBean course_data = jump.getData();
                        CourseNewActivity.start(context, course_data.getCourse_id());
                        break;
                    case 7:
                        SystemMessageBean.DataBeanX.JumpBean.DataBean enter_match_data = jump.getData();
                        Bundle b = new Bundle();
                        String match_id = "" + enter_match_data.getMatch_id();
                        String stage_id = "" + enter_match_data.getStage_id();
                        // This key is "matchId", which differs in case from the "matchID" that the
                        // live branch uses. Each key must match what its own receiving activity
                        // reads.
                        b.putString("matchId", match_id);
                        b.putString("stage_id", stage_id);
                        ActivityUtil.gotoActivity(context, MatchDetailActivity.class, b);
                        break;
                    case 8:
                        SystemMessageBean.DataBeanX.JumpBean.DataBean user_works = jump.getData();
                        // The user id for the exhibition screen is carried in the jump data's
                        // content field.
                        String user_id = user_works.getContent();
                        ExhibitioMainActivity.start(context, user_id);
                        break;
                    case 9: {
                        SystemMessageBean.DataBeanX.JumpBean.DataBean page_data = jump.getData();
                        HomeViewActivity.start(context, page_data.getJump_page_id());
                        break;
                    }
                }
            }
        }
    }

    private void updateMIni() {

    }
}
