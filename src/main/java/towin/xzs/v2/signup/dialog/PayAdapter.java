/*
 * Shows a list of PayItemBean payment options as selectable ListView rows and reports each toggle
 * back to its owner. getView reuses row views through a ViewHolder kept in the view's tag, then
 * paints the row from its bean. Locked rows (is_cant_check) get gray artwork and a click handler
 * that does nothing. Other rows show checked or unchecked artwork and flip their bean's check flag
 * on tap. After a flip the adapter redraws its rows and hands the whole, now changed, list to
 * CallBack.select, so the owner can recompute totals from the same list it passed in.
 */
package towin.xzs.v2.signup.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.signup.bean.PayItemBean;

public class PayAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PayItemBean> list;
    private CallBack callBack;

    public List<PayItemBean> getList() {
        return list;
    }

    public PayAdapter(List<PayItemBean> list,Context context,CallBack callBack){
        this.list = list;
        this.callBack = callBack;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        if(list==null){
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null){
            // A null convertView means there is no row to reuse, so a new one is inflated and its
            // holder is stored in the tag for later reuse.
            convertView = inflater.inflate(R.layout.item_4pay_layout,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder)convertView.getTag();
        }
        final PayItemBean bean = list.get(position);

        holder.i4p_title.setText (bean.getName());
        holder.i4p_content.setText(bean.getDes());
        // The price text is the rendered HTML yen entity, a space, and the price as formatted by
        // BaseActivity.format_price.
        holder.i4p_price.setText(Html.fromHtml("&yen")+" "+BaseActivity.format_price(bean.getPrice()));

        if(bean.is_cant_check()){//暂时无法更改
            holder.i4p_img.setImageResource(R.drawable.ic_icon_select_gray);
            holder.i4p_body.setBackgroundResource(R.drawable.shape_pay_item_bg_cant_select);
            // An empty listener is still set because a reused row may carry a toggling listener
            // from an earlier bean; replacing it makes taps on a locked row do nothing.
            holder.i4p_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
        else
        {
            if(bean.isCheck()){
                holder.i4p_img.setImageResource(R.drawable.ic_icon_select);
                holder.i4p_body.setBackgroundResource(R.drawable.shape_pay_item_bg_select);
            }
            else
            {
                holder.i4p_img.setImageResource(R.drawable.ic_icon_unselect);
                holder.i4p_body.setBackgroundResource(R.drawable.shape_pay_item_bg_unselect);
            }
            holder.i4p_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the flag on the shared list element; notifyDataSetChanged then redraws
                    // the artwork before the callback passes the list on.
                    list.get(position).setCheck(!bean.isCheck());
                    notifyDataSetChanged();
                    callBack.select(list);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.i4p_body)
        RelativeLayout i4p_body;
        @BindView(R.id.i4p_img)
        ImageView i4p_img;
        @BindView(R.id.i4p_title)
        TextView i4p_title;
        @BindView(R.id.i4p_price)
        TextView i4p_price;
        @BindView(R.id.i4p_content)
        TextView i4p_content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack{
        void select(List<PayItemBean> list);
    }
}
