/*
 * Shows a feed of exhibition works with avatar, name, description, group, image, tag icons and
 * praise and comment counts. convert fills a row from its ExhibitionBean and routes clicks to the
 * CallBack, which handles user and detail navigation, sharing and praise. A praise click first
 * checks login, then flips the bean's praise state and count at once, updates the row and reports
 * to the callback. flush_zan lets the caller apply a praise state to a row by position and redraw
 * it.
 */
package towin.xzs.v2.work_exhibitio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.work_exhibitio.bean.ExhibitionBean;

public class ExMainListAdapter extends BaseMultiItemQuickAdapter<ExhibitionBean, ExMainListAdapter.Holder> {

    CallBack callBack;
    Context context;
    LayoutInflater inflater;

    public ExMainListAdapter(Context context, List<ExhibitionBean> data, CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        inflater = LayoutInflater.from(context);
        // All rows share item type 0 and one layout.
        addItemType(0, R.layout.item_4ex_item_layout);
    }

    @Override
    protected void convert(final Holder helper, final ExhibitionBean item) {
        // The avatar and the work image each show a placeholder drawable while loading.
        GlideUtil.displayImage(context, item.getAvatar(), helper.iex4_header, R.mipmap.icon_header_defult);
        helper.iex4_name.setText(item.getName());
        helper.iex4_content.setText(item.getDes());
        helper.iex4_class.setText(item.getGroup());
        GlideUtil.displayImage(context, item.getImage(), helper.iex4_img, R.mipmap.icon_img_defult);
        // Counts are formatted through CountHelper.getCountNumber rather than shown as raw
        // integers.
        helper.iex4_zan_txt.setText(CountHelper.getCountNumber(item.getPraise_count()));
        helper.iex4_com_txt.setText(CountHelper.getCountNumber(item.getComment_count()));

        if (item.isPraise()) { //是否点赞
            helper.iex4_zan.setImageResource(R.mipmap.icon_zan_green);
        } else {
            helper.iex4_zan.setImageResource(R.mipmap.icon_zan_gray);
        }
        helper.iex4_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zan(helper, item);
            }
        });
        // The header strip and the avatar both open the user; the image and the whole row both
        // open the detail.
        helper.iex4_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, so it follows the row after earlier
                // rows are inserted or removed.
                callBack.jump2User(item, helper.getAdapterPosition());
            }
        });
        helper.iex4_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.jump2User(item, helper.getAdapterPosition());
            }
        });
        helper.iex4_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.jump2Detial(item, helper.getAdapterPosition());
            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.jump2Detial(item, helper.getAdapterPosition());
            }
        });

        // Holders are reused, so old tag icons are removed before this work's tags are added;
        // otherwise they would pile up.
        helper.iex4_tag.removeAllViews();
        for (int i = 0; i < item.getTag_icon().size(); i++) {
            // One small image view is inflated per tag icon URL, in list order.
            View view = inflater.inflate(R.layout.item_4my_works_main_tags, null);
            ImageView tagImage = (ImageView) view.findViewById(R.id.imwmt_img);
            GlideUtil.displayImage(context, item.getTag_icon().get(i), tagImage);
            helper.iex4_tag.addView(view);
        }

        helper.iex4_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.share(item);
                }
            }
        });
    }

    public class Holder extends BaseViewHolder {

        @BindView(R.id.iex4_top)
        RelativeLayout iex4_top;
        @BindView(R.id.iex4_header)
        CircleImageView iex4_header;
        @BindView(R.id.iex4_name)
        TextView iex4_name;
        @BindView(R.id.iex4_tag)
        LinearLayout iex4_tag;
        @BindView(R.id.iex4_share)
        ImageView iex4_share;
        @BindView(R.id.iex4_img)
        ImageView iex4_img;
        @BindView(R.id.iex4_content)
        TextView iex4_content;
        @BindView(R.id.iex4_class)
        TextView iex4_class;
        @BindView(R.id.iex4_zan)
        ImageView iex4_zan;
        @BindView(R.id.iex4_zan_txt)
        TextView iex4_zan_txt;
        @BindView(R.id.iex4_com)
        ImageView iex4_com;
        @BindView(R.id.iex4_com_txt)
        TextView iex4_com_txt;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //点赞操作
    private void zan(Holder holder, ExhibitionBean bean) {
        // If checkNeedLogin returns true, the click does nothing: no state change and no callback.
        if (MyApplication.getInstance().checkNeedLogin(context)) return;
        int zan_count = bean.getPraise_count();
        // Example: a work at 10 praises that is not praised becomes praised with 11; clicking
        // again sets it back to 10 and unpraised.
        if (bean.isPraise()) {//点赞状态，取消点赞
            bean.setIs_praised(0);
            bean.setPraise_count(zan_count - 1);
        } else {//非点赞状态，点赞
            bean.setIs_praised(1);
            bean.setPraise_count(zan_count + 1);
        }
        // Only this row's views are updated, with no notify call, so the rest of the list is not
        // redrawn.
        holder.iex4_zan_txt.setText(CountHelper.getCountNumber(bean.getPraise_count()));
        if (bean.isPraise()) { //是否点赞
            holder.iex4_zan.setImageResource(R.mipmap.icon_zan_green);
        } else {
            holder.iex4_zan.setImageResource(R.mipmap.icon_zan_gray);
        }
        // The callback learns of the change only after the bean and views are already updated.
        if (callBack != null) {
            callBack.zan(bean, holder.getAdapterPosition());
        }
    }


    //更新点赞效果
    public void flush_zan(int position, int is_praised) {
        // A position already in the given state is left alone, so repeating the same call cannot
        // change the count twice.
        if (is_praised == getData().get(position).getIs_praised()) {
            return;
        }
        int zan_count = getData().get(position).getPraise_count();
        // Example: position 3 with is_praised 0 and 10 praises, called with 1, becomes 1 and 11.
        // Any nonzero value counts as praised.
        if (is_praised == 0) {//点赞状态，取消点赞
            getData().get(position).setIs_praised(0);
            getData().get(position).setPraise_count(zan_count - 1);
        } else {//非点赞状态，点赞
            getData().get(position).setIs_praised(1);
            getData().get(position).setPraise_count(zan_count + 1);
        }
        notifyItemChanged(position);
    }

    /**
     * Receives row actions; each call carries the bean, and every action but share also passes its
     * adapter position.
     */
    public interface CallBack {

        void jump2Detial(ExhibitionBean workbean, int position);

        void jump2User(ExhibitionBean workbean, int position);

        void share(ExhibitionBean workbean);

        void zan(ExhibitionBean workbean, int position);
    }
}
