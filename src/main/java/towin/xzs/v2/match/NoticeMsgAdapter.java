/*
 * Shows notice messages in a list, one row layout per item, with avatar, name, content, time, an
 * optional tag image and a picture loaded through GlideUtil. Read state shows as background color:
 * white for read rows, light gray for unread ones, and white for every row once setAll_read has
 * been called. Tapping a row marks that item read in the adapter's data, redraws the row, and
 * passes the item to the CallBack given at construction.
 */
package towin.xzs.v2.match;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.match.bean.NoticeMsgBean;
import towin.xzs.v2.nj_english.StringCheck;

public class NoticeMsgAdapter extends BaseMultiItemQuickAdapter<NoticeMsgBean, NoticeMsgAdapter.Holder> {
    private Context context;
    private CallBack callBack;
    /**
     * Once true it is never reset here, so every row bound afterwards shows as read, whatever its
     * is_read value.
     */
    private boolean all_read = false;
    private RecyclerView recyclerView;

    public NoticeMsgAdapter(Context context, List<NoticeMsgBean> data, RecyclerView recyclerView, CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        this.recyclerView = recyclerView;
        // The adapter attaches itself to the given RecyclerView and registers the row layout under
        // item type 0.
        this.bindToRecyclerView(recyclerView);
        addItemType(0, R.layout.item_4nm_item_layout);
    }

    public void setAll_read() {
        this.all_read = true;
        // Only the flag changes; each item's is_read value stays as it was, and the full redraw
        // repaints all rows white.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(Holder helper, NoticeMsgBean item) {
        GlideUtil.displayImage(context, item.getAvatar(), helper.i4nm_header, R.mipmap.icon_header_defult);
        helper.i4nm_name.setText(item.getName());
        helper.i4nm_content.setText(item.getContent());
        helper.i4nm_time.setText(item.getTime());
        if (!StringCheck.isEmptyString(item.getTag())) {
            helper.i4tlc_lab_img.setVisibility(View.VISIBLE);
            GlideUtil.displayImage(context, item.getTag(), helper.i4tlc_lab_img);
        } else {
            helper.i4tlc_lab_img.setVisibility(View.GONE);
        }
        GlideUtil.displayImage(context, item.getImage(), helper.i4nm_img, R.mipmap.icon_header_defult);
        if (all_read) {
            helper.i4nm_body.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else if ("1".equals(item.getIs_read())) {
            helper.i4nm_body.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            helper.i4nm_body.setBackgroundColor(context.getResources().getColor(R.color.gray_lite));
        }
        // The position is read when the row is bound and used later by the listener, which then
        // looks up the item at that index in getData().
        final int postion = helper.getAdapterPosition();
        helper.i4nm_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an unread item is changed and redrawn; the callback runs on every tap
                // either way.
                if (!"1".equals(getData().get(postion).getIs_read())) {
                    getData().get(postion).setIs_read("1");
                    notifyItemChanged(postion);
                }
                callBack.click(item);
            }
        });
    }


    public class Holder extends BaseViewHolder {

        @BindView(R.id.i4nm_body)
        LinearLayout i4nm_body;
        @BindView(R.id.i4nm_header)
        CircleImageView i4nm_header;
        @BindView(R.id.i4nm_img)
        RoundedImageView i4nm_img;
        @BindView(R.id.i4nm_name)
        TextView i4nm_name;
        @BindView(R.id.i4tlc_lab_img)
        ImageView i4tlc_lab_img;
        @BindView(R.id.i4nm_content)
        TextView i4nm_content;
        @BindView(R.id.i4nm_time)
        TextView i4nm_time;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack {
        void click(NoticeMsgBean noticemsgbean);
    }
}
