/*
 * Shows a list of match messages in a RecyclerView, one item_message_match row per entry in the
 * list passed in. onBindViewHolder fills each row's text, optional picture, logo, time and button
 * label, and colours the label by the entry's state; it also stores the bound position in the
 * holder. A tap on messageRoot reaches VHolder.onClick through the generated binding, which reads
 * that stored position back. Only when state is 0 does it open a screen chosen by the entry's
 * type, passing IDs as strings in a Bundle.
 */
package towin.xzs.v2.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.bean.MessageMatchBean;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.main.home.SignUpMatchActivity;
import towin.xzs.v2.match.MatchDetailActivity;
import towin.xzs.v2.signup.SignUpV2Activity;

public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.VHolder> {

    private List<MessageMatchBean.DataBean.MessageListBean> listBean;
    private Activity context;

    public MatchListAdapter(Activity context, List<MessageMatchBean.DataBean.MessageListBean> listBean) {
        this.context = context;
        this.listBean = listBean;
    }

    @Override
    public MatchListAdapter.VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_match, parent, false);
        AutoUtils.auto(view);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchListAdapter.VHolder holder, int position) {
        // Saved for onClick, which reads the entry through this index and not through the adapter
        // position; it changes only when the row is bound again.
        holder.position = position;
        // The content holds literal backslash-n pairs; each is turned into a marker and the text
        // is split on it, so content a\nb gives the lines a and b. A literal @@ already in the
        // text also splits there.
        String[] lines = listBean.get(position).getContent().replace("\\n", "@@").split("@@");
        // Clearing first matters because a recycled holder still has the previous row's text, and
        // append would add to it.
        holder.content.setText("");
        for (int i = 0; i < lines.length; i++) {
            // Each line is passed to matcherSearchTitle on its own with the entry's highlight and
            // bold values and a green colour. A newline is appended only between lines, so the
            // last line gets none.
            SpannableString span = Utils.matcherSearchTitle(Color.parseColor("#26C165"), lines[i], listBean.get(position).getHighlight(), listBean.get(position).getBold());
            holder.content.append(span);
            if (i < lines.length - 1){
                holder.content.append("\n");
            }
        }

        // getImage must not be null, since equals is called on it; only an empty string hides the
        // picture.
        if (!listBean.get(position).getImage().equals("")) {
            holder.image.setVisibility(View.VISIBLE);
            GlideUtil.displayImage(context, listBean.get(position).getImage(), holder.image);

        } else {
            holder.image.setVisibility(View.GONE);
        }

        GlideUtil.displayImage(context, listBean.get(position).getLogo(), holder.head);
        holder.date.setText(listBean.get(position).getTime());
        holder.stateText.setText(listBean.get(position).getButton());

        // Only states 0 and 1 are styled; any other state keeps whatever arrow visibility and
        // colour a recycled row had before.
        int state = listBean.get(position).getState();
        if (state == 0) {
            holder.arrowImg.setVisibility(View.VISIBLE);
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

    class VHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.head)
        RoundedImageView head;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.stateText)
        TextView stateText;
        @BindView(R.id.arrowImg)
        ImageView arrowImg;
        @BindView(R.id.image)
        ImageView image;
        /**
         * Index of the bound entry in listBean, set by onBindViewHolder and read by onClick.
         */
        private int position;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }

        @Optional
        @OnClick(R.id.messageRoot)
        public void onClick(View view) {
            //按钮可点
            if (listBean.get(position).getState() == 0) {
                // Only state 0 entries react to a tap, and the arrow is made visible again before
                // any screen opens.
                arrowImg.setVisibility(View.VISIBLE);
                //0报名，1直播，2作品上传 3 购买课程
                int type = listBean.get(position).getType();
                // Types 0, 1, 2, 3 and 7 each open a screen; any other type does nothing. Numeric
                // IDs become strings by adding an empty string.
                if (type == 0) {//0报名
                    Bundle bundle = new Bundle();
                    bundle.putString("studentID", listBean.get(position).getStudent_id() + "");
                    bundle.putString("stage_id", listBean.get(position).getStage_id() + "");
                    ActivityUtil.gotoActivity(context, SignUpMatchActivity.class, bundle);
                } else if (type == 1) {//1直播
                    Bundle bundle = new Bundle();
                    bundle.putString("studentID", listBean.get(position).getStudent_id() + "");
                    bundle.putString("matchID", listBean.get(position).getMatch_id() + "");
                    bundle.putString("stage_id", listBean.get(position).getStage_id() + "");
                    bundle.putString("pull_url", listBean.get(position).getPull_url());
                    ActivityUtil.gotoActivity(context, LiveV2Activity.class, bundle);
                } else if (type == 2) {//2作品上传
                    Bundle bundle = new Bundle();
                    // For type 2, the studentID key carries the opus id, not the student id.
                    bundle.putString("studentID", listBean.get(position).getOpus_id() + "");
                    bundle.putString("match_type", listBean.get(position).getMatch_type());
                    ActivityUtil.gotoActivity(context, SignUpV2Activity.class, bundle);
                } else if (type == 3) {
                    // Type 3 passes the course id straight to the course screen's start helper.
                    CourseNewActivity.start(context, listBean.get(position).getCourse_id());
                } else if (type == 7) {//7 点击报名/查看详情
                    Bundle bundle = new Bundle();
                    bundle.putString("matchId", listBean.get(position).getMatch_id() + "");
                    bundle.putString("stage_id", listBean.get(position).getStage_id() + "");
                    ActivityUtil.gotoActivity(context, MatchDetailActivity.class, bundle);
                }
            }
        }
    }
}
