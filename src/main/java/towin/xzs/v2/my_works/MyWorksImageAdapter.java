/*
 * Binds a list of OpusBean works to item rows: the image loaded through GlideUtil, the praise
 * count, the description text and a more button. Editing an empty description and the more action
 * are passed back to the CallBack with the item and its current adapter position, so the screen
 * that owns the list makes the change.
 */
package towin.xzs.v2.my_works;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import towin.xzs.v2.View.watch.PhotoView;
import towin.xzs.v2.my_works.bean.OpusBean;
import towin.xzs.v2.nj_english.StringCheck;

public class MyWorksImageAdapter extends BaseMultiItemQuickAdapter<OpusBean, MyWorksImageAdapter.Holder> {

    Context context;
    CallBack callBack;

    public MyWorksImageAdapter(Context context, List<OpusBean> list, CallBack callBack) {
        super(list);
        this.context = context;
        this.callBack = callBack;
        // Only type 0 is registered, so every item must report item type 0 to find a layout.
        addItemType(0, R.layout.item_4my_works_img_layout);
    }

    @Override
    protected void convert(Holder helper, OpusBean item) {
        GlideUtil.displayImage(context, item.getImage(), helper.imw_img);

        helper.mwi_zan_txt.setText(item.getPraise());//点赞数显示
        String des = item.getDes();//内容显示
        boolean noDes = StringCheck.isEmptyString(des);
        if (noDes) {//未添加内容
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_pen);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            helper.mwi_content.setCompoundDrawables(drawable, null, null, null);
            // With no description, a pen icon shows beside the empty text, and a tap starts
            // editing through desEdit.
            helper.mwi_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at bind time, so it stays
                    // correct after items above this one are inserted or removed.
                    callBack.desEdit(item, helper.getAdapterPosition(),helper.mwi_content);
                }
            });
        } else {//显示内容
            helper.mwi_content.setCompoundDrawables(null, null, null, null);
            // Rows are recycled, so this empty listener replaces one set by an earlier item that
            // had no description; otherwise a row with text could still trigger desEdit.
            helper.mwi_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        helper.mwi_content.setText(noDes ? "" : des);


        helper.mwi_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more action is only forwarded when a callback was supplied.
                if (callBack != null)
                    callBack.more(item, helper.getAdapterPosition());
            }
        });
    }

    public class Holder extends BaseViewHolder {

        @BindView(R.id.imw_img)
        PhotoView imw_img;

        @BindView(R.id.mwi_zan)
        ImageView mwi_zan;

        @BindView(R.id.mwi_zan_txt)
        TextView mwi_zan_txt;

        @BindView(R.id.mwi_more)
        ImageView mwi_more;

        @BindView(R.id.mwi_content)
        TextView mwi_content;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack {
        void desEdit(OpusBean opusBean,int pos,TextView textView);

        void more(OpusBean opusBean, int pos);
    }
}
