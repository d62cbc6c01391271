/*
 * Renders tabs as a RecyclerView list through BaseMultiItemQuickAdapter, using a single item type
 * 0 mapped to item_home_tab. selectposition holds the chosen index, and convert styles each row
 * against it. A tap updates it, clears the tab's new flag, redraws every row and reports the tab
 * to the SelectCallBack given to the constructor.
 */
package towin.xzs.v2.main.home.newview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.main.home.newview.bean.TabBean;

public class NhTabAdapter extends BaseMultiItemQuickAdapter<TabBean, NhTabAdapter.Holder> {

    public interface SelectCallBack {
        void changeSelect(TabBean tabBean,int position);
    }

    Context context;
    SelectCallBack selectCallBack;

    public NhTabAdapter(Context c,List<TabBean> data, SelectCallBack selectCallBack) {
        super(data);
        context = c;
        this.selectCallBack=selectCallBack;
        addItemType(0, R.layout.item_home_tab);
    }

    int selectposition =0;

    /**
     * Moves the highlight from code without calling the callback; the whole list is redrawn.
     */
    public void setSelectposition(int selectposition) {
        this.selectposition = selectposition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final Holder helper, final TabBean item) {

        // Row 0 gets the yh.ttf asset font at 25sp, and other rows bold at 16sp. The selected row
        // is text_color1 when it is row 0 and text_color_green otherwise.
        if(helper.getAdapterPosition()==0){
            Typeface fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/yh.ttf");
            helper.iht_txt.setTypeface(fontFace);
            helper.iht_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
        }else{
            helper.iht_txt.setTypeface(Typeface.DEFAULT_BOLD);
            helper.iht_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        }

        if (helper.getAdapterPosition()==selectposition){
            if(helper.getAdapterPosition()==0)
                helper.iht_txt.setTextColor(context.getResources().getColor(R.color.text_color1));
            else
                helper.iht_txt.setTextColor(context.getResources().getColor(R.color.text_color_green));
        }else{
            helper.iht_txt.setTextColor(context.getResources().getColor(R.color.text_color4));
        }


        // The indicator image shows only on the selected row.
        if (helper.getAdapterPosition()==selectposition){
            helper.iht_img.setVisibility(View.VISIBLE);
        }else{
            helper.iht_img.setVisibility(View.INVISIBLE);
        }

        if("1".equals(item.getIsnew())){
            helper.iht_new.setVisibility(View.VISIBLE);
        }else{
            helper.iht_new.setVisibility(View.INVISIBLE);
        }
        helper.iht_txt.setText(item.getName());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing isnew before the redraw below means the redraw already hides this row's
                // new-marker.
                item.setIsnew("0");
                selectposition = helper.getAdapterPosition();
                notifyDataSetChanged();
                selectCallBack.changeSelect(item,selectposition);
            }
        });
    }

    public class Holder extends BaseViewHolder {

        @BindView(R.id.iht_txt)
        TextView iht_txt;
        @BindView(R.id.iht_img)
        ImageView iht_img;
        @BindView(R.id.iht_new)
        ImageView iht_new;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
