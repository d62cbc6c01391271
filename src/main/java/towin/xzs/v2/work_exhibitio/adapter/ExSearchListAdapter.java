/*
 * Lists saved search keywords, each with a delete icon. Tapping a keyword passes it to comit,
 * while tapping the icon removes the row from the list and then passes the keyword to delet.
 */
package towin.xzs.v2.work_exhibitio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;

public class ExSearchListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    CallBack callBack;

    public ExSearchListAdapter(int layoutResId, List<String> data, CallBack callBack) {
        super(layoutResId, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        TextView keyword = helper.getView(R.id.i4exh_txt);
        keyword.setText(item);
        ImageView delet = helper.getView(R.id.i4exh_delet);
        delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time. The row leaves the data list before delet
                // runs, so delet sees (and saves) the history without it.
                int position = helper.getAdapterPosition();
                // getAdapterPosition is negative once the row no longer belongs to the list, for
                // example during a quick second tap on a row being removed, so the click is
                // ignored.
                if (position < 0) {
                    return;
                }
                remove(position);
                callBack.delet(item);
            }
        });
        // Tapping the text submits that keyword and leaves the list unchanged.
        keyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.comit(item);
            }
        });
    }

    public interface CallBack{
        void delet(String keyword);
        void comit(String keyword);
    }
}
