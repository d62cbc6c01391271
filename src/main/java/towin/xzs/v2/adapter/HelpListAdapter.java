/*
 * Shows each help entry's question in a RecyclerView row and, on a row tap, opens RichActivity
 * with that entry's answer and question in a Bundle. onBindViewHolder records the row index in the
 * holder, and the click handler reads the data list at that index, so a tap relies on the holder
 * having been bound first.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.bean.HelpBean;
import towin.xzs.v2.webView.RichActivity;

public class HelpListAdapter extends RecyclerView.Adapter<HelpListAdapter.VHolder> {
    private Context context;
    private List<HelpBean.DataBean> data;

    class VHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.num)
        public TextView num;
        /**
         * Index into data of the item last bound to this holder; written by onBindViewHolder and
         * read by onClock.
         */
        private int position = 0;

        public VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Marked optional, so an item layout without rootLayout still binds without error and
         * simply has no tap action.
         */
        @OnClick({R.id.rootLayout})
        @Optional
        public void onClock(View view) {
            Bundle bundle = new Bundle();
            // The answer travels under the "text" key and the question under "title".
            bundle.putString("text", data.get(position).getAnswer());
            bundle.putString("title", data.get(position).getQuestion());
            ActivityUtil.gotoActivity(context, RichActivity.class, bundle);
        }
    }

    public HelpListAdapter(Context context, List<HelpBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public VHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_help, viewGroup, false);
        VHolder vHolder = new VHolder(view);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(VHolder vHolder, int i) {
        // Stored so the click handler can look up the same entry later.
        vHolder.position = i;
        vHolder.num.setText(data.get(i).getQuestion());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
