/*
 * Lists course items as rows that share one cover image and show each item's title; tapping a row
 * reports its position and item to MySourceChange. onBindViewHolder stores the bound position in
 * the holder, and the holder's click handler reads that position together with the adapter's list.
 * Both read the same list, so the owner must redraw after changing it.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.bean.Coursebean;
import towin.xzs.v2.listener.MySourceChange;

public class SourceListAdapter extends  RecyclerView.Adapter<SourceListAdapter.VHolder>{

    private Context context;
    /**
     * One cover URL used for every row.
     */
    private String corverUrl;
    private List<Coursebean.DataBean.ListBean.ItemBean> list;
    private MySourceChange mySourceChange;

    public SourceListAdapter(Context context, List<Coursebean.DataBean.ListBean.ItemBean> list, String corverUrl, MySourceChange mySourceChange){
        this.context        = context;
        this.corverUrl      = corverUrl;
        this.mySourceChange = mySourceChange;
        this.list           = list;
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_source, viewGroup, false);
        AutoUtils.auto(view);
        VHolder viewHolder = new VHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder vHolder, int i) {
        // Stored so the click handler knows which item this recycled row now shows.
        vHolder.position  = i;

        // Each row loads corverUrl, not an image of its own item.
        GlideUtil.displayImage(context,corverUrl,vHolder.head, R.mipmap.icon_img_defult);
        vHolder.title.setText(list.get(i).getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list instead of failing.
        if(this.list==null){
            return  0;
        }else{
            return this.list.size();
        }
    }

    class VHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.head)
        RoundedImageView head;

        /**
         * Set again by onBindViewHolder each time the row is bound.
         */
        private int position = 0;
        public VHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
        @Optional
        @OnClick({R.id.sourceRoot})
        public void onClick(View view) {
            // The item is read from the list at click time, so a list changed since the last bind
            // yields whatever item is now at that index.
            mySourceChange.callBack(position,list.get(position));
        }
    }
}
