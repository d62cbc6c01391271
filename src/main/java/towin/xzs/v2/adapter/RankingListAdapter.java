/*
 * Fills a RecyclerView with ranking rows: a rank badge, avatar, name, score and time.
 * onCreateViewHolder inflates item_ranking and scales it with AutoUtils, then onBindViewHolder
 * styles and fills the row for its position. Ranks "1" to "3" get star backgrounds with white text
 * and any other rank a plain background with black text; each branch sets both, so a recycled row
 * never keeps an earlier rank's look. The list is held by reference, so the item count follows it.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.bean.RankingBean;

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.VHolder>{

    private Context context;
    private List<RankingBean.DataBean.ListBean> listBean;

    public RankingListAdapter(Context context,List<RankingBean.DataBean.ListBean> listBean){
        this.context = context;
        this.listBean = listBean;
    }

    class VHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.num)
        public TextView num;
        @BindView(R.id.head)
        RoundedImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.source)
        TextView source;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.billIcon)
        ImageView billIcon;
        public VHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ranking, viewGroup, false);
        AutoUtils.auto(view);
        VHolder viewHolder = new VHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder vHolder, int i) {

        // The rank badge is made square, 30 units of the AutoUtils percent-width scale on each
        // side, on every bind.
        ViewGroup.LayoutParams numImage = vHolder.num.getLayoutParams();
        numImage.width = AutoUtils.getPercentWidthSize(30);
        numImage.height = AutoUtils.getPercentWidthSize(30);
        vHolder.num.setLayoutParams(numImage);

        // Matching uses String.equals, so only the exact string "1" picks star_1; a value like
        // "01" falls through to the plain style.
        if("1".equals(listBean.get(i).getNo())){
            vHolder.num.setBackgroundResource(R.drawable.star_1);
            vHolder.num.setTextColor(Color.parseColor("#ffffff"));
        }else if("2".equals(listBean.get(i).getNo())){
            vHolder.num.setBackgroundResource(R.drawable.star_2);
            vHolder.num.setTextColor(Color.parseColor("#ffffff"));
        }else if("3".equals(listBean.get(i).getNo())){
            vHolder.num.setBackgroundResource(R.drawable.star_3);
            vHolder.num.setTextColor(Color.parseColor("#ffffff"));
        }else{
            vHolder.num.setBackgroundResource(R.drawable.corners_null);
            vHolder.num.setTextColor(Color.parseColor("#000000"));
        }

        // The bill icon shows only for state 1; any other value hides it and frees its space.
        if(listBean.get(i).getState()==1){
            vHolder.billIcon.setVisibility(View.VISIBLE);
        }else{
            vHolder.billIcon.setVisibility(View.GONE);
        }

        // Appending "" turns the rank into text; a null rank shows as "null".
        vHolder.num.setText(listBean.get(i).getNo()+"");
        GlideUtil.displayImage(context, listBean.get(i).getAvatar(), vHolder.head, R.mipmap.icon_header_defult);//用Glide来加载图片

        vHolder.name.setText(listBean.get(i).getName());
        // The score is shown with the 分 suffix, so a score of 95 reads "95分".
        vHolder.source.setText(listBean.get(i).getScore()+"分");
        vHolder.time.setText(String.valueOf(listBean.get(i).getSecond()));
        // The seconds are formatted by Utils.timeParseHour and each ':' replaced with a backquote;
        // if the helper returns "01:05", the row shows "01`05".
        vHolder.time.setText(Utils.timeParseHour(Long.valueOf(listBean.get(i).getSecond())).replace(":","`"));
    }

    @Override
    public int getItemCount() {
        return listBean.size();
    }

}
