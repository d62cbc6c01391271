/*
 * Renders each ranking entry into a row. convert styles the rank badge, pads the rank number and
 * fills avatar, name, score and time, then sets the sign-up mark and the promotion label from two
 * flags fixed at construction. Views come from ViewHolder, bound with ButterKnife.
 */
package towin.xzs.v2.nj_english.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.bean.RankingV2Bean;

public class RankAdapter extends BaseMultiItemQuickAdapter<RankingV2Bean.DataBean.ListBean, RankAdapter.ViewHolder> {
    Context context;
    boolean no_baoming;//不显示已报名
    boolean only_score;//只显示成绩

    public RankAdapter(Context context,boolean no_baoming,boolean only_score, List<RankingV2Bean.DataBean.ListBean> data) {
        super(data);
        this.context = context;
        this.no_baoming = no_baoming;
        this.only_score = only_score;
        // Only item type 0 is registered here, mapped to the single row layout.
        addItemType(0, R.layout.dialog_ed_ranking_item);
    }

    @Override
    protected void convert(ViewHolder helper, RankingV2Bean.DataBean.ListBean item) {
        helper.getAdapterPosition();
        // Ranks 1 to 3 get white text on a star badge; any other rank, including 0 or a negative
        // number, gets the plain text colour and a transparent background.
        if (1 == item.getNo()) {
            helper.deri_lab.setTextColor(context.getResources().getColor(R.color.white));
            helper.deri_lab.setBackgroundResource(R.drawable.star_1);
        } else if (2 == item.getNo()) {
            helper.deri_lab.setTextColor(context.getResources().getColor(R.color.white));
            helper.deri_lab.setBackgroundResource(R.drawable.star_2);
        } else if (3 == item.getNo()) {
            helper.deri_lab.setTextColor(context.getResources().getColor(R.color.white));
            helper.deri_lab.setBackgroundResource(R.drawable.star_3);
        } else {
            helper.deri_lab.setTextColor(context.getResources().getColor(R.color.text_color1));
            helper.deri_lab.setBackgroundResource(R.drawable.transeparent);
        }
        String no = String.valueOf(item.getNo());
        // Single-digit numbers gain a leading zero, so 7 becomes "07" while 12 or 105 stay as they
        // are.
        if (no.length() < 2){
            no = "0"+no;
        }
        helper.deri_lab.setText(no);
        GlideUtil.displayImage(context, item.getAvatar(), helper.deri_img, R.mipmap.icon_header_defult);
        helper.deri_name.setText(item.getName());
        helper.deri_score.setText(""+item.getScore()+"分");
        helper.deri_time.setText(item.getSecond_text());
        // With no_baoming the mark is always invisible; otherwise it shows only for state 1.
        // INVISIBLE keeps its space so the other columns stay aligned.
        if (no_baoming){
            helper.deri_bm.setVisibility(View.INVISIBLE);
        }else{
            if (item.getState() == 1){
                helper.deri_bm.setVisibility(View.VISIBLE);
            }else{
                helper.deri_bm.setVisibility(View.INVISIBLE);
            }
        }

        // only_score overrides the mark decision above with GONE and hides the state label.
        // Otherwise promotion 1 reads as promoted in green, and any other value reads as
        // eliminated.
        if (only_score){
            helper.deri_bm.setVisibility(View.GONE);
            helper.deri_state.setVisibility(View.GONE);
        }else{
            if(item.getPromotion() == 1){
                helper.deri_state.setText("晋级");
                helper.deri_state.setTextColor(mContext.getResources().getColor(R.color.text_color_green1));
            }else{
                helper.deri_state.setText("淘汰");
                helper.deri_state.setTextColor(mContext.getResources().getColor(R.color.text_color4));
            }
        }
    }

    /**
     * Row holder that binds its seven views by id through ButterKnife on top of BaseViewHolder.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.deri_lab)
        TextView deri_lab;
        @BindView(R.id.deri_img)
        CircleImageView deri_img;
        @BindView(R.id.deri_name)
        TextView deri_name;
        @BindView(R.id.deri_time)
        TextView deri_time;
        @BindView(R.id.deri_score)
        TextView deri_score;
        @BindView(R.id.deri_state)
        TextView deri_state;
        @BindView(R.id.deri_bm)
        ImageView deri_bm;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
