package towin.xzs.v2.main.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.unicorn.api.pop.Session;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.TimeUtils;
import towin.xzs.v2.View.CircleImageView;

/**
 * 定制会话列表Adapter
 */
@Deprecated
public class SessionListAdapter extends BaseAdapter {
    /**
     * Shows a customer-service session list. The list may be null or empty, and the adapter then
     * shows a single placeholder row.
     */
    private List<Session> sessionList;
    CallBack callBack;

    public List<Session> getSessionList() {
        return sessionList;
    }

    /**
     * Swapping the list does not notify the adapter. The caller must call notifyDataSetChanged
     * itself.
     */
    public void setSessionList(List<Session> sessionList) {
        this.sessionList = sessionList;
    }

    public SessionListAdapter(List<Session> sessionList, CallBack callBack) {
        this.sessionList = sessionList;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        // Reports at least one row, so a null or empty list still shows one placeholder row. That
        // row is drawn with a null session, and tapping it passes null to the callback.
        return sessionList == null || sessionList.size() == 0 ? 1 : sessionList.size();
    }

    @Override
    public Object getItem(int position) {
        return sessionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_session_list,
                    parent, false);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is stored before refresh because updateDivider reads it to decide whether
        // this row is the last one.
        holder.setPosition(position);
        // Positions past the end of the list (only the placeholder row) are drawn with no session.
        if (sessionList != null && position < sessionList.size()) {
            holder.refresh(sessionList.get(position));
            // A new listener is set on every bind. A recycled row would otherwise keep the click
            // target of the row it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // The session is looked up when the tap happens, so the click reads from
                        // whatever list is current at that moment.
                        callBack.click(sessionList.get(position));
                    }
                }
            });
        } else {
            holder.refresh(null);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.click(null);
                    }
                }
            });
        }
        return convertView;
    }


    /**
     * Caches one row's views and the session it shows. It is created once per inflated row and
     * found again through the view tag when the row is reused.
     */
    private static class ViewHolder {
        private CircleImageView ivAvatar;
        private TextView tvNickname;
        private TextView tvMessage;
        private TextView tvUnread;
        private TextView tvDatetime;
        private TextView tvSessionStatus;
        private ImageView imgMsgStatus;
        private View divider;

        private BaseAdapter adapter;
        private int position;
        private Session session;

        public ViewHolder(BaseAdapter adapter, View convertView) {
            this.adapter = adapter;

            ivAvatar = (CircleImageView) convertView.findViewById(R.id.ysf_avatar);
            tvNickname = (TextView) convertView.findViewById(R.id.ysf_nickname);
            tvMessage = (TextView) convertView.findViewById(R.id.ysf_message);
            tvUnread = (TextView) convertView.findViewById(R.id.ysf_unread_number_tip);
            tvDatetime = (TextView) convertView.findViewById(R.id.ysf_date_time);
            tvSessionStatus = (TextView) convertView.findViewById(R.id.ysf_session_status);
            imgMsgStatus = (ImageView) convertView.findViewById(R.id.ysf_msg_status);
            divider = convertView.findViewById(R.id.ysf_bottom_line);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Avatar and nickname never change. Only the divider, unread badge, message and time
         * depend on the session.
         */
        public void refresh(Session session) {
            this.session = session;

            updateDivider();
            loadPortrait();
            updateNewIndicator();
            updateNickLabel();
            updateMsgLabel();
        }

        private void updateDivider() {
            divider.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }

        private void loadPortrait() {
            ivAvatar.setImageResource(R.mipmap.kefu_img);
        }

        private void updateNewIndicator() {
            if (session == null) {
                tvUnread.setVisibility(View.GONE);
            } else {
                int unreadCount = session.getUnreadCount();
                if (unreadCount > 0) {
                    tvUnread.setVisibility(View.VISIBLE);
                    // Counts above 99 are capped: 120 shows as "99+", and 7 shows as "7".
                    String unreadStr = unreadCount > 99 ? "99+" : String.valueOf(unreadCount);
                    tvUnread.setText(unreadStr);
                } else {
                    tvUnread.setVisibility(View.GONE);
                }
            }

        }

        private void updateMsgLabel() {
            // For the placeholder row only the time label is hidden. The message text is left as
            // it was.
            if (session == null) {
                tvDatetime.setVisibility(View.GONE);
                return;
            }

            tvMessage.setText(getContent());
            String time = TimeUtils.getTimeShowString(session.getTime());
            // An empty string or the literal "1970-01-01" counts as having no time, and the label
            // is hidden.
            if (TextUtils.isEmpty(time) || time.equals("1970-01-01")) {
                tvDatetime.setVisibility(View.GONE);
            } else {
                tvDatetime.setVisibility(View.VISIBLE);
                tvDatetime.setText(time);
            }

        }

        private void updateNickLabel() {
            tvNickname.setText("在线客服");
        }

        private String getContent() {

            return session.getContent();
        }


        /**
         * Compares against getCount, so the placeholder row also counts as last and shows no
         * divider.
         */
        private boolean isLastItem() {
            return position == adapter.getCount() - 1;
        }
    }

    public interface CallBack {
        void click(Session session);
    }

}
