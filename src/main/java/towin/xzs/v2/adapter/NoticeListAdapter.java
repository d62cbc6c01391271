/*
 * Lists notices in a RecyclerView with an avatar, name, title, multi-line body and a
 * state-coloured background, and passes taps on active notices to a HomeClick callback.
 * onBindViewHolder saves the position in the holder. onClock reads the same notice from the shared
 * list and packs its identifiers into a type code and a string argument. Notices with state 1
 * ignore taps.
 */
package towin.xzs.v2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.bean.NoticeBean;
import towin.xzs.v2.listener.HomeClick;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.VHolder> {

    private List<NoticeBean.DataBean> data;
    private Context context;
    private HomeClick homeClick;

    public NoticeListAdapter(Context context, List<NoticeBean.DataBean> data, HomeClick homeClick) {
        this.context = context;
        this.homeClick = homeClick;
        this.data = data;
    }

    @NonNull
    @Override
    public NoticeListAdapter.VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        VHolder v = new VHolder(view);
        return v;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull NoticeListAdapter.VHolder holder, int position) {
        holder.position = position;
        // If the logo does not load, the default header image is shown.
        GlideUtil.displayImage(context, data.get(position).getLogo(), holder.head, R.mipmap.icon_header_defult);
        holder.nameText.setText(data.get(position).getName());
        holder.titleText.setText(data.get(position).getTitle());
        String content = data.get(position).getContent();
        // The content holds backslash-n as two literal characters, not a newline. Each one becomes
        // '@' and the text is split on '@'. For example, "A\nB" typed with a literal backslash
        // becomes "A@B", then ["A","B"], then "A\nB\n". Any '@' already in the text also starts a
        // new line.
        content = content.replace("\\n", "@");

        String[] arr = content.split("@");

        String text = "";

        // Every piece gets a trailing newline, including the last one.
        for (String line : arr) {
            text += line + "\n";
        }


        holder.timeText.setText(text);
        // State 0 is green, 1 is grey and 2 is yellow. Any other state leaves the background a
        // recycled holder already had.
        int state = data.get(position).getState();
        if (state == 0) {
            holder.right_bg.setBackgroundResource(R.drawable.corners_notice_item_green);
        } else if (state == 1) {
            holder.right_bg.setBackgroundResource(R.drawable.corners_notice_item_grey);
        } else if (state == 2) {
            holder.right_bg.setBackgroundResource(R.drawable.corners_notice_item_yellow);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class VHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        public RoundedImageView head;


        @BindView(R.id.nameText)
        TextView nameText;

        @BindView(R.id.titleText)
        TextView titleText;
        @BindView(R.id.timeText)
        TextView timeText;
        @BindView(R.id.right_bg)
        FrameLayout right_bg;

        /**
         * Set on every bind so onClock reads the notice this row currently shows.
         */
        private int position = 0;


        public VHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Optional
        @OnClick(R.id.notice_root)
        public void onClock(View v) {
            // Type -1 sends user_student_id. Type 2 sends opus_id. Type 1 sends
            // student@match@stage@pull_url. Type 0 sends student@match@stage; for example, student
            // 5, match 7 and stage 3 give "5@7@3". Any other type is ignored. Null ids appear as
            // "null" in the joined string.
            int type = data.get(position).getType();
            // Only state 1 blocks the tap. That is the grey state set in onBindViewHolder.
            if (data.get(position).getState() != 1) {
                if (-1 == type) {
                    //战队
                    homeClick.onClick(v, -1, null, data.get(position).getUser_student_id() + "");
                } else if (2 == type) {
                    //作品
                    homeClick.onClick(v, 2, null, data.get(position).getOpus_id());
                } else if (1 == type) {
                    //直播
                    homeClick.onClick(v, 1, null, data.get(position).getStudent_id() + "@" + data.get(position).getMatch_id() + "@" + data.get(position).getStage_id() + "@" + data.get(position).getPull_url());
                } else if (0 == type) {
                    //比赛
                    homeClick.onClick(v, 0, null,
                            data.get(position).getStudent_id() + "@" +
                                    data.get(position).getMatch_id() + "@" +
                                    data.get(position).getStage_id()
                    );

                }
            }
        }
    }
}
