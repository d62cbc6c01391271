/*
 * Lists plain strings in the platform's simple_list_item_1 rows and reports a tapped row's text
 * and index through CallBack.select. The list is held by reference and read again at tap time.
 */
package towin.xzs.v2.student_pass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One line per grade (or class) name; a tap hands back the name and its position.
 */
public class ClassSelectAdapter extends BaseAdapter {
    Context context;
    List<String> list;
    CallBack callBack;

    public interface CallBack {
        void select(String name, int position);
    }

    public ClassSelectAdapter(Context context, List<String> list, CallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
    }

    /**
     * This only swaps the reference. Visible rows change when the list view next rebinds them, for
     * example after notifyDataSetChanged.
     */
    public void setList(List<String> list) {
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // The root view of simple_list_item_1 is a TextView, so this cast holds.
        TextView text = (TextView) convertView;
        text.setText(list.get(position));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is looked up at tap time from the current list field, not captured when
                // the row was bound.
                callBack.select(list.get(position), position);
            }
        });
        return convertView;
    }
}
