/*
 * Shows background thumbnails in a multi-type quick adapter that registers a single layout, for
 * item type 0. Each bound row loads the bean's thumb into its image with Glide. Each row also
 * reports taps to the callback given at construction, passing the item and its current adapter
 * position.
 */
package towin.xzs.v2.photo_frame.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.CheckUtil;
import towin.xzs.v2.photo_frame.bean.BackgroundBean;

//缩略图

public class CategoryItemAdapter extends BaseMultiItemQuickAdapter<BackgroundBean, CategoryItemAdapter.Holder> {
    Context context;
    public interface CallBack {
        void click(BackgroundBean bean, int pos);
    }

    CallBack callBack;

    public CategoryItemAdapter(Context context, List<BackgroundBean> data, CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        // Type 0 is the only item type with a layout registered here.
        addItemType(0, R.layout.item_4category_img);
    }


    @Override
    protected void convert(Holder helper, BackgroundBean item) {
        helper.i4ca_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // reflects later inserts or removals. It can be NO_POSITION (-1) if the holder is
                // no longer bound.
                callBack.click(item, helper.getAbsoluteAdapterPosition());
            }
        });

        // The click listener is set before this check, so the row stays clickable even when the
        // image load is skipped because the context is no longer running.
        if (!CheckUtil.isActivityRunning(context))
            return;
        Glide.with(context)
                .load(item.getThumb())
                .into(helper.i4ca_img);
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.i4ca_img)
        ImageView i4ca_img;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
