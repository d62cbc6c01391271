/*
 * Fills each row of a landscape ranking list from a RankingV2Bean list item: rank badge, avatar,
 * name, time text, score, sign-up icon and promotion state. The constructor registers one row
 * layout and stores two flags that hide parts of each row. convert runs once per row and reads
 * those flags together with the item's fields. The views come from the ViewHolder, whose fields
 * ButterKnife.bind fills when the holder is built.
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

/**
 * 排行榜---横屏
 */
public class RankAdapter4Land extends BaseMultiItemQuickAdapter<RankingV2Bean.DataBean.ListBean, RankAdapter4Land.ViewHolder> {

    /**
     * Used in convert for colour lookups and image loading.
     */
    Context context;
    boolean no_baoming = false;//不显示报名按钮
    boolean only_score = false;//只显示分数

    /**
     * noBaoming and onyScore are fixed for the adapter's whole life, and data is handed to the
     * base adapter.
     */
    public RankAdapter4Land(Context c, boolean noBaoming, boolean onyScore, List<RankingV2Bean.DataBean.ListBean> data) {
        super(data);
        context = c;
        no_baoming = noBaoming;
        only_score = onyScore;
        // Registers the row layout under item type 0.
        addItemType(0, R.layout.dialog_ed_ranking_item_4land);
    }

    @Override
    protected void convert(RankAdapter4Land.ViewHolder helper, RankingV2Bean.DataBean.ListBean item) {
        helper.getAdapterPosition();
        // Ranks 1 to 3 get white text on their own star background. Any other rank, including 0 or
        // a negative one, gets text_color1 on a transparent background.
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
        // Single-digit ranks are padded to two characters, so 7 shows as 07 and 12 stays 12. A
        // negative rank such as -1 is already two characters long, so it is not padded.
        String no = String.valueOf(item.getNo());
        if (no.length() < 2) no = "0" + no;
        helper.deri_lab.setText(no);

        GlideUtil.displayImage(context, item.getAvatar(), helper.deri_img, R.mipmap.icon_header_defult);
        helper.deri_name.setText(item.getName());
        helper.deri_score.setText(item.getScore() + "分");
        helper.deri_time.setText(item.getSecond_text());

        // The sign-up icon is hidden when no_baoming is set and otherwise shown only for state 1.
        // INVISIBLE keeps its space in the row.
        if (no_baoming) {
            helper.deri_bm.setVisibility(View.INVISIBLE);
        } else if (item.getState() == 1) {
            helper.deri_bm.setVisibility(View.VISIBLE);
        } else {
            helper.deri_bm.setVisibility(View.INVISIBLE);
        }

        // only_score overrides the step above by removing the sign-up icon and the state text with
        // GONE, which frees their space. Otherwise promotion 1 shows 晋级 in green, and any other
        // value shows 淘汰.
        if (only_score) {
            helper.deri_bm.setVisibility(View.GONE);
            helper.deri_state.setVisibility(View.GONE);
        } else if (item.getPromotion() == 1) {
            helper.deri_state.setText("晋级");
            helper.deri_state.setTextColor(mContext.getResources().getColor(R.color.text_color_green1));
        } else {
            helper.deri_state.setText("淘汰");
            helper.deri_state.setTextColor(mContext.getResources().getColor(R.color.text_color4));
        }
    }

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
