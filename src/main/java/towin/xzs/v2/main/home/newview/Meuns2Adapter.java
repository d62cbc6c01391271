/*
 * BaseAdapter for a menu row. getView reuses convertView when one is offered, fills in the name
 * and picture for the entry at that position and re-attaches a click listener. The listener
 * captures that entry, so a recycled cell always reports the entry it currently shows.
 */
package towin.xzs.v2.main.home.newview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.main.home.newview.bean.MeunBean;

/**
 * A row of menu icons (one column each) with their names below. A tap hands the entry to the
 * CallBack.
 */
public class Meuns2Adapter extends BaseAdapter {

    public interface CallBack {
        void callBack(MeunBean menu);
    }

    private Context context;
    private List<MeunBean> list;
    private CallBack callBack;

    public Meuns2Adapter(Context context, List<MeunBean> list, CallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so no getView call is made.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.main_item_meun2, parent, false);
        }
        final MeunBean menu = list.get(position);
        ImageView img = convertView.findViewById(R.id.img);
        TextView name = convertView.findViewById(R.id.name);
        // These are set on every bind, because a reused view still carries the previous entry's
        // name and picture.
        name.setText(menu.getName());
        GlideUtil.displayImage(context, menu.getImage(), img, R.drawable.transeparent);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.callBack(menu);
            }
        });
        return convertView;
    }
}
