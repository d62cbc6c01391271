package towin.xzs.v2.photo_frame.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.photo_frame.bean.BgCategoryBean;

/**
 * Category names above the thumbnails; the chosen one is shown white, the others grey.
 */
public class BgCategoryAdapter extends BaseAdapter {
    Context context;
    List<BgCategoryBean> list;
    CallBack callBack;

    public interface CallBack {
        void select(BgCategoryBean bean);
    }

    public BgCategoryAdapter(Context context, List<BgCategoryBean> list, CallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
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
            view = LayoutInflater.from(context).inflate(R.layout.works_item_frame_category, parent, false);
        BgCategoryBean bean = list.get(position);
        TextView name = (TextView) view;
        name.setText(bean.getName());
        name.setTextColor(Color.parseColor(bean.isSelect() ? "#ffffff" : "#888888"));
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isSelect()) return;
                for (int i = 0; i < list.size(); i++)
                    list.get(i).setSelect(i == position);
                notifyDataSetChanged();
                callBack.select(bean);
            }
        });
        return view;
    }
}
