/*
 * Displays RecommendBean entries as avatar-and-name rows and passes a tapped entry to
 * CallBack.click. Each row uses the single layout registered for type 0. convert loads the avatar
 * through GlideUtil, sets the name and installs a row-wide click listener.
 */
package towin.xzs.v2.work_exhibitio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.work_exhibitio.bean.RecommendBean;

public class RecommendAdapter extends BaseMultiItemQuickAdapter<RecommendBean,RecommendAdapter.Holder> {
    Context context;
    CallBack callBack;
    LayoutInflater inflater;
    public RecommendAdapter(Context context, List<RecommendBean> data,CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        inflater = LayoutInflater.from(context);
        // Type 0 is the only registered view type, so items must report 0 to use this layout.
        addItemType(0, R.layout.item_4rec_item_layout);
    }


    @Override
    protected void convert(Holder holder, final RecommendBean item) {
        // R.mipmap.icon_header_defult is passed to GlideUtil together with the avatar URL and the
        // target view.
        GlideUtil.displayImage(context,item.getAvatar(),holder.i4rec_img,R.mipmap.icon_header_defult);
        holder.i4rec_txt.setText(item.getName());
        // The listener is replaced on each bind, so a reused holder reports the item it now shows,
        // which is captured through the final parameter.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.click(item);
            }
        });
    }



    public class Holder extends BaseViewHolder {
        @Nullable
        @BindView(R.id.i4rec_img)
        CircleImageView i4rec_img;
        @Nullable
        @BindView(R.id.i4rec_txt)
        TextView i4rec_txt;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * The owner implements this. convert calls it without a null check, so a CallBack must be
     * supplied if rows can be tapped.
     */
    public interface CallBack{
        void click(RecommendBean item);
    }
}
