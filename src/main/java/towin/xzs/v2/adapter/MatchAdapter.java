/*
 * Fills a ListView with match messages. Each row shows a logo, multi-line content with highlighted
 * and bold parts, an optional image, the time, and a state label whose colour and arrow depend on
 * the item's state. getView reuses rows through a ViewHolder stored as the view's tag, so every
 * view it touches is set on every branch to overwrite what an earlier item left. setListBean swaps
 * the list that getCount and getView read.
 */
package towin.xzs.v2.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.bean.MessageMatchBean;
import towin.xzs.v2.nj_english.StringCheck;

public class MatchAdapter extends BaseAdapter {
    private Activity context;
    private List<MessageMatchBean.DataBean.MessageListBean> listBean;

    public List<MessageMatchBean.DataBean.MessageListBean> getListBean() {
        return listBean;
    }

    public void setListBean(List<MessageMatchBean.DataBean.MessageListBean> listBean) {
        this.listBean = listBean;
    }

    public MatchAdapter(Activity context, List<MessageMatchBean.DataBean.MessageListBean> listBean) {
        this.context = context;
        this.listBean = listBean;
    }

    @Override
    public int getCount() {
        return listBean.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MatchAdapter.ViewHolder viewHolder = null;
        // A null convertView means a fresh row: inflate it, find the six child views once and keep
        // them in the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            viewHolder = new MatchAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_match, null);
            viewHolder.head = (RoundedImageView) convertView.findViewById(R.id.head);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.date = (TextView) convertView.findViewById(R.id.date);
            viewHolder.stateText = (TextView) convertView.findViewById(R.id.stateText);
            viewHolder.arrowImg = (ImageView) convertView.findViewById(R.id.arrowImg);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MatchAdapter.ViewHolder) convertView.getTag();
        }
        // The content marks line breaks with a literal backslash followed by n; these become "@@"
        // and the text is split there, so two marked segments give two lines. Any "@@" already in
        // the text also splits.
        String[] lines = listBean.get(position).getContent().replace("\\n", "@@").split("@@");
        // Cleared first because a reused row still holds the previous item's text, and the loop
        // below only appends.
        viewHolder.content.setText("");
        for (int i = 0; i < lines.length; i++) {
            // Each line is styled on its own with the item's highlight and bold values, highlight
            // colour #26C165.
            SpannableString span = Utils.matcherSearchTitle(Color.parseColor("#26C165"), lines[i], listBean.get(position).getHighlight(), listBean.get(position).getBold());
            viewHolder.content.append(span);
            // A newline goes between lines but not after the last, so three lines get two breaks.
            if (i<lines.length-1) {
                viewHolder.content.append("\n");
            }
        }

        if (!StringCheck.isEmptyString( listBean.get(position).getImage())) {
            viewHolder.image.setVisibility(View.VISIBLE);
            GlideUtil.displayImage(context, listBean.get(position).getImage(), viewHolder.image);
        } else {
            viewHolder.image.setVisibility(View.GONE);
        }

        GlideUtil.displayImage(context, listBean.get(position).getLogo(), viewHolder.head);
        viewHolder.date.setText(listBean.get(position).getTime());


        viewHolder.stateText.setText(listBean.get(position).getButton());
        // State 0 shows the arrow and colours the label #FF7F2D; any other value, 1 included,
        // hides the arrow and uses #d5d5d5.
        int button_state = listBean.get(position).getState();
        if (button_state == 0) {
            viewHolder.arrowImg.setVisibility(View.VISIBLE);
            viewHolder.stateText.setTextColor(Color.parseColor("#FF7F2D"));
        } else if (button_state == 1) {
            viewHolder.arrowImg.setVisibility(View.GONE);
            viewHolder.stateText.setTextColor(Color.parseColor("#d5d5d5"));
        } else {
            viewHolder.arrowImg.setVisibility(View.GONE);
            viewHolder.stateText.setTextColor(Color.parseColor("#d5d5d5"));
        }
        return convertView;
    }

    public static class ViewHolder {
        RoundedImageView head;
        public TextView content;
        TextView date;
        ImageView image;
        TextView stateText;
        ImageView arrowImg;
    }
}
