/*
 * Renders color choices in a list-style adapter and paints each swatch as a 10dp rounded drawable
 * from the bean's color string. Row views are reused through a holder kept in the view's tag.
 * Selection state lives in the beans themselves. Tapping an unselected row reports it to the
 * callback, then marks only that row selected and redraws the list, so the outline moves to it.
 */
package towin.xzs.v2.photo_frame.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.photo_frame.bean.ColorBean;

public class ColorAdapter extends BaseAdapter {

    Context context;
    List<ColorBean> list;
    LayoutInflater inflater;

    public interface CallBack {
        void select(ColorBean colorBean);
    }

    CallBack callBack;

    public ColorAdapter(Context context, List<ColorBean> list, CallBack callBack) {
        this.callBack = callBack;
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so callers needing the bean must index the
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_4frame_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ColorBean bean = list.get(position);
        //设置颜色
        GradientDrawable colorDrawable = new GradientDrawable();
        colorDrawable.setCornerRadius(Utils.dip2px(context, 10));
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // bean's color must be a valid color string, the empty bean's included, since it is parsed
        // before the empty check.
        colorDrawable.setColor(Color.parseColor(bean.getColor()));

        if (bean.isSelect()) {
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setCornerRadius(Utils.dip2px(context, 10));
            // The selected row's outline is 2dp wide with the same 10dp radius as the swatch. It
            // is white for the empty bean and the bean's own color otherwise.
            if (bean.isEmpty())
                bgDrawable.setStroke(Utils.dip2px(context, 2), Color.parseColor("#ffffff"));
            else
                bgDrawable.setStroke(Utils.dip2px(context, 2), Color.parseColor(bean.getColor()));
            holder.i4f_bg.setBackground(bgDrawable);
        } else {
            // The background must be reset here, because a recycled view may still carry a
            // previous row's outline.
            holder.i4f_bg.setBackgroundResource(R.drawable.transeparent);
        }

        if (bean.isEmpty()) {
            holder.i4f_empty.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the swatch's space, so the empty row keeps the same
            // footprint as the others.
            holder.i4f_img.setVisibility(View.INVISIBLE);
        } else {
            holder.i4f_empty.setVisibility(View.GONE);
            holder.i4f_img.setVisibility(View.VISIBLE);
        }

        holder.i4f_img.setBackground(colorDrawable);

        holder.i4f_bg.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Taps on the already selected row do nothing. Otherwise the callback fires before
                // the selection moves.
                if (list.get(position).isSelect()) return;
                callBack.select(bean);
                change_state(position);
            }
        });

        return view;
    }


    /**
     * Marks only the given position selected and clears every other bean. notifyDataSetChanged
     * then rebinds the visible rows, so the old outline disappears and the new one is drawn.
     */
    private void change_state(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (i == position)
                list.get(i).setSelect(true);
            else
                list.get(i).setSelect(false);
        }

        notifyDataSetChanged();
    }



    /**
     * Resets the selection to the first bean. The list must hold at least one bean, because index
     * 0 is selected after the clearing loop.
     */
    public void clean_all_select() {
        for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
        }
        list.get(0).setSelect(true);

        notifyDataSetChanged();
    }


    static class ViewHolder {
        @BindView(R.id.i4f_bg)
        RelativeLayout i4f_bg;
        @BindView(R.id.i4f_img)
        ImageView i4f_img;
        @BindView(R.id.i4f_empty)
        TextView i4f_empty;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
