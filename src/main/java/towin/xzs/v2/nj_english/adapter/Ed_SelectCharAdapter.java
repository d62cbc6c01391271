/*
 * Renders a row of letter tiles followed by one commit tile for a word-building exercise. Tapping
 * a letter toggles its selected flag, records its adapter position in positionlist in tap order,
 * and reports the letter to CallBack through input or remove. The last item in the data acts as
 * the commit button and hands the adapter to comit. removeFromList undoes the most recent pick,
 * and setUnClick makes every tile ignore taps.
 */
package towin.xzs.v2.nj_english.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.nj_english.bean.SelectItemBean;
import towin.xzs.v2.nj_english.listener.TimeOutCallBack;

public class Ed_SelectCharAdapter extends BaseMultiItemQuickAdapter<SelectItemBean, BaseViewHolder> implements TimeOutCallBack {

    /**
     * Adapter positions of the selected tiles, stored as strings, oldest first. The order lets
     * removeFromList undo the latest pick and lets remove report where a letter sits in the typed
     * sequence.
     */
    List<String> positionlist;

    public interface CallBack{
        void input(String word);
        void remove(String word, int index);
        void comit(Ed_SelectCharAdapter adapter);
    }

    CallBack callBack;

    private boolean clickable=true;

    public Ed_SelectCharAdapter(List<SelectItemBean> data, CallBack callBack) {
        super(data);
        addItemType(SelectItemBean.ITEM_TYPE_CHAR,R.layout.activity_english_recycle_item_layout);
        addItemType(SelectItemBean.ITEM_TYPE_COMIT,R.layout.activity_english_recycle_item2_layout);
        this.callBack=callBack;
        positionlist=new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectItemBean item) {
        // The position is captured at bind time and used inside both click handlers below.
        int position = helper.getAdapterPosition();
        TextView txt = helper.getView(R.id.edg_txt);
        txt.setText(""+item.getWord());
        // The commit tile is chosen by position, not by item type: whichever item is last in the
        // data gets the yellow background and the commit handler.
        if(position==getData().size()-1){
            txt.setBackgroundResource(R.drawable.ed_char_bt_yellow_bg);
            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!clickable)return;
                    callBack.comit(Ed_SelectCharAdapter.this);
                }
            });
        }else{
            if(item.isSelect()){
                txt.setBackgroundResource(R.drawable.ed_select_char_bg);
            }else{
                txt.setBackgroundResource(R.drawable.ed_char_bt_bg);
            }

            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!clickable)return;
                    if(item.isSelect()){//remove
                        item.setSelect(false);
                        notifyItemChanged(position);

                        // The index is read before the entry is removed, so it is the letter's
                        // place in the selection order. For example, picks at positions 4, 1 and 7
                        // give ["4","1","7"], and tapping position 1 again reports index 1.
                        int index = positionlist.indexOf(String.valueOf(position));
                        setListRemoveItem(position);
                        callBack.remove(item.getWord(),index);
                    }else{//input
                        item.setSelect(true);
                        notifyItemChanged(position);
                        setSelect2List(position);
                        callBack.input(item.getWord());
                    }
                }
            });
        }
    }

    private void setSelect2List(int position){
        positionlist.add(String.valueOf(position));
    }

    private void setListRemoveItem(int position){
        // This is List.remove(Object) on a String, so the matching value is deleted rather than
        // the element at that index.
        positionlist.remove(String.valueOf(position));
    }

    /**
     * Pops the last recorded position, clears that tile's selected flag and redraws it. It does
     * nothing when no tile is selected and does not notify CallBack.
     */
    public void removeFromList(){
        if(positionlist.size()==0)return;
        int index = positionlist.size() - 1;
        int position = Integer.parseInt(positionlist.get(index));
        positionlist.remove(index);
        getData().get(position).setSelect(false);
        notifyItemChanged(position);
    }

    public void setUnClick(){
        clickable=false;
    }

    public boolean isClickable(){
        return clickable;
    }

    @Override
    public void callTimeOutDo() {

    }
}
