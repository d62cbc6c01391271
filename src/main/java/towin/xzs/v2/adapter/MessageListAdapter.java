/*
 * Shows chat-style messages in a RecyclerView, each as one "name：content" line with the name in
 * colour, and passes taps to a MyOnClick listener along with the position. EMPTY_NAME is a
 * sentinel name. A row with it keeps its place in the list but shows an empty, transparent bubble.
 * A row with an empty name is hidden altogether.
 */
package towin.xzs.v2.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.bean.TextMessageBean;
import towin.xzs.v2.listener.MyOnClick;
import towin.xzs.v2.nj_english.StringCheck;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.VHolder> {

    String userName;
    private List<TextMessageBean> textMessageBeans;
    private MyOnClick myClickListener;
    /**
     * A marker name that no real sender is expected to use. The binder checks for it by exact
     * string equality.
     */
    public static final String EMPTY_NAME = "@!$#^%*&~";

    public MessageListAdapter(String userName, List<TextMessageBean> textMessageBeans, MyOnClick myClickListener) {
        this.userName = userName;
        this.textMessageBeans = textMessageBeans;
        this.myClickListener = myClickListener;
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people, parent, false);
        VHolder holder = new VHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int p) {
        // A null list, an out-of-range position or a null item returns early, and the recycled
        // holder keeps whatever it showed last.
        if (textMessageBeans == null || p >= textMessageBeans.size()) {
            return;
        }
        if (textMessageBeans.get(p) == null) {
            return;
        }

        String content = "";
        String name = textMessageBeans.get(p).getName();
        // Example: name "Tom" with content "hi" becomes "<font color='#ffd073'>Tom：</font>hi",
        // which Html.fromHtml renders with the name coloured. The "系统消息" branch builds the same
        // string as the default branch.
        if (EMPTY_NAME.equals(name)) {
            content = EMPTY_NAME;
        } else if ("系统消息".equals(name)) {
            content = "<font color='#ffd073'>" + name + "：</font>" + textMessageBeans.get(p).getContent();
        } else if (StringCheck.isEmptyString(name)) {
            content = "";
        } else {
            content = "<font color='#ffd073'>" + name + "：</font>" + textMessageBeans.get(p).getContent();
        }
        // Only an empty-name row ends up with empty content, and that row is hidden with GONE.
        if (StringCheck.isEmptyString(content)) {
            holder.name.setVisibility(View.GONE);
        } else {
            holder.name.setVisibility(View.VISIBLE);
        }

        // The sentinel row stays VISIBLE but has a transparent background and no text. It takes up
        // space without showing a bubble.
        if (EMPTY_NAME.equals(content)) {
            holder.name.setBackgroundResource(R.drawable.transeparent);
            holder.name.setText("");
        } else {
            holder.name.setBackgroundResource(R.drawable.corners_people);
            holder.name.setText(Html.fromHtml(content));
        }

        // A new listener is attached on every bind. It reports the position captured at bind time
        // with two empty strings.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myClickListener != null) {
                    myClickListener.onItemClick(p, "", "");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which matches the early return in onBindViewHolder.
        return textMessageBeans == null ? 0 : textMessageBeans.size();
    }

    class VHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;

        public VHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
