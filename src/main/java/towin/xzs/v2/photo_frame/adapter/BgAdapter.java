package towin.xzs.v2.photo_frame.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.photo_frame.bean.BackgroundBean;

/**
 * Background thumbnails; the "empty" entry (no background) shows a text instead. One entry is
 * selected at a time.
 */
public class BgAdapter extends BaseAdapter {
    Context context;
    List<BackgroundBean> list;
    CallBack callBack;

    public interface CallBack {
        void select(BackgroundBean bean);
    }

    public BgAdapter(Context context, List<BackgroundBean> list, CallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
    }

    public List<BackgroundBean> getList() {
        return list;
    }

    public void setList(List<BackgroundBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.item_4frame_layout, parent, false);
        BackgroundBean bean = list.get(position);
        View bg = view.findViewById(R.id.i4f_bg);
        ImageView img = view.findViewById(R.id.i4f_img);
        view.findViewById(R.id.i4f_empty).setVisibility(bean.isEmpty() ? View.VISIBLE : View.GONE);
        img.setVisibility(bean.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        if (!bean.isEmpty())
            Glide.with(context).load(bean.getThumb()).into(img);
        if (bean.isSelect()) {
            GradientDrawable ring = new GradientDrawable();
            ring.setCornerRadius(Utils.dip2px(context, 10));
            ring.setStroke(Utils.dip2px(context, 2), Color.parseColor("#ffffff"));
            bg.setBackground(ring);
        } else {
            bg.setBackgroundResource(R.drawable.transeparent);
        }
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isSelect()) return;
                callBack.select(bean);
                for (int i = 0; i < list.size(); i++)
                    list.get(i).setSelect(i == position);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Back to the first entry (the empty one), e.g. when a colour is chosen instead.
     */
    public void clean_all_select() {
        clean_all_select_no_empty();
        list.get(0).setSelect(true);
        notifyDataSetChanged();
    }

    /**
     * No entry selected (lists without an empty entry).
     */
    public void clean_all_select_no_empty() {
        for (int i = 0; i < list.size(); i++)
            list.get(i).setSelect(false);
        notifyDataSetChanged();
    }
}
