/*
 * Lists message summaries in a RecyclerView. Each row shows an avatar loaded through GlideUtil, a
 * name, the content text, a date and an unread-count badge. A tap opens MatchListActivity for that
 * message's match and stage. The holder keeps the row index set during binding, and its click
 * handler reads dataBeans at that index to fill the Bundle.
 */
package towin.xzs.v2.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import towin.xzs.v2.bean.MessageResultBean;
import towin.xzs.v2.match.MatchListActivity;

public class HomeMessageAdapter extends RecyclerView.Adapter<HomeMessageAdapter.VHolder> {
    private Activity context;
    private List<MessageResultBean.DataBean> dataBeans;

    class VHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.head)
        RoundedImageView head;
        @BindView(R.id.numText)
        TextView numText;
        @BindView(R.id.text)
        TextView text;
        /**
         * Index into dataBeans of the bound item; written in onBindViewHolder and read in onClick.
         */
        private int position;

        public VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);
        }

        @OnClick({R.id.messageRoot})
        @Optional
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            // Appending "" turns each value into a String for the Bundle; a null String value
            // becomes the text "null".
            bundle.putString("matchId", dataBeans.get(position).getMatch_id() + "");
            bundle.putString("stage_id", dataBeans.get(position).getStage_id() + "");
            bundle.putString("title", dataBeans.get(position).getName() + "");
            ActivityUtil.gotoActivity(context, MatchListActivity.class, bundle);
        }
    }

    public HomeMessageAdapter(Activity context, List<MessageResultBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public VHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_message, viewGroup, false);
        AutoUtils.auto(view);
        VHolder vHolder = new VHolder(view);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(VHolder vHolder, int i) {
        vHolder.position = i;
        GlideUtil.displayImage(context, dataBeans.get(i).getAvatar(), vHolder.head);
        vHolder.content.setText(dataBeans.get(i).getName());
        vHolder.text.setText(dataBeans.get(i).getContent());
        vHolder.date.setText(dataBeans.get(i).getDate());
        // The badge appears only for a positive count. For example, no_read 3 shows "3", while
        // zero or a negative value hides it with GONE, so a recycled row never keeps an earlier
        // item's badge.
        int no_read = dataBeans.get(i).getNo_read();
        if (no_read > 0) {
            vHolder.numText.setText(no_read + "");
            vHolder.numText.setVisibility(View.VISIBLE);
        } else {
            vHolder.numText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }
}
