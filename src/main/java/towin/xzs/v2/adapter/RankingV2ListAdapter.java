/*
 * Fills a RecyclerView with V2 ranking rows on the same item_ranking layout: a rank badge, avatar,
 * name, score and a time label. Rows are inflated and scaled in onCreateViewHolder and styled per
 * position in onBindViewHolder. The top three ranks get star backgrounds and white text, others a
 * plain background and black text, and each branch resets both values for recycled rows. Unlike
 * the first ranking list, the time text comes already formatted from the bean.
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
import towin.xzs.v2.bean.RankingV2Bean;

public class RankingV2ListAdapter extends RecyclerView.Adapter<RankingV2ListAdapter.VHolder>{

    private Context context;
    private List<RankingV2Bean.DataBean.ListBean> listBean;

    public RankingV2ListAdapter(Context context, List<RankingV2Bean.DataBean.ListBean> listBean){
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

        // The badge is sized square at 30 percent-width units on each bind.
        ViewGroup.LayoutParams numImage = vHolder.num.getLayoutParams();
        numImage.width = AutoUtils.getPercentWidthSize(30);
        numImage.height = AutoUtils.getPercentWidthSize(30);
        vHolder.num.setLayoutParams(numImage);

        // Only the exact strings "1", "2" and "3" get a star; anything else, for example "4" or
        // "01", gets the plain style.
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

        // State 1 shows the bill icon; other values hide it and remove its space.
        if(listBean.get(i).getState()==1){
            vHolder.billIcon.setVisibility(View.VISIBLE);
        }else{
            vHolder.billIcon.setVisibility(View.GONE);
        }

        // A null rank becomes the text "null" through the "" concatenation.
        vHolder.num.setText(listBean.get(i).getNo()+"");
        GlideUtil.displayImage(context, listBean.get(i).getAvatar(), vHolder.head, R.mipmap.icon_header_defult);//用Glide来加载图片

        vHolder.name.setText(listBean.get(i).getName());
        // The score gets the 分 suffix, so 80 reads "80分".
        vHolder.source.setText(listBean.get(i).getScore()+"分");
        // getSecond_text is shown as is, with no further formatting.
        vHolder.time.setText(listBean.get(i).getSecond_text());
    }

    @Override
    public int getItemCount() {
        return listBean.size();
    }

}
