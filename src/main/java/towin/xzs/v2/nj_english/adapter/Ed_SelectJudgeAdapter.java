/*
 * Shows word choices for a single-answer question, where an item is right when its word equals its
 * correct value. The first tap locks the adapter and plays an animation on the tapped item. At the
 * animation's start the item is marked selected and SelectResultCallBack.startSelect gets right or
 * wrong; at its end, select gets the same result. callTimeOutDo switches every row to a timeout
 * look instead: correct rows animate and report timeOut, the others stay plain. Both paths redraw
 * all rows with notifyDataSetChanged, so convert reads the shared timeout, clickable and select
 * state for every row.
 */
package towin.xzs.v2.nj_english.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.nj_english.animator.AnimatorHelper;
import towin.xzs.v2.nj_english.bean.SelectItemBean;
import towin.xzs.v2.nj_english.listener.SelectResultCallBack;
import towin.xzs.v2.nj_english.listener.SimpleAnimatorListener;
import towin.xzs.v2.nj_english.listener.TimeOutCallBack;

public class Ed_SelectJudgeAdapter extends BaseMultiItemQuickAdapter<SelectItemBean, BaseViewHolder> implements TimeOutCallBack {

    private boolean clickable=true;
    Context context;
    SelectResultCallBack callBack;

    public Ed_SelectJudgeAdapter(Context context,List<SelectItemBean> data, SelectResultCallBack callBack) {
        super(data);
        addItemType(SelectItemBean.ITEM_TYPE_CHAR,R.layout.activity_english_recycle_item3_layout);
        this.context=context;
        this.callBack=callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectItemBean item) {
        int position = helper.getAdapterPosition();
        TextView edg_txt = helper.getView(R.id.edg_txt);
        edg_txt.setText(item.getWord());
        // While timeout is set, the selected flag is ignored. Each bind of a correct item starts
        // its own animation, so timeOutAnimStart and timeOut are called once per such bind.
        if(timeout){
            if(checkIsRight(item)){
                edg_txt.setBackgroundResource(R.drawable.ed_select_null_shadow_bg);
                edg_txt.setTextColor(context.getResources().getColor(R.color.time_out_yellow));
                AnimatorHelper.startTimeOutAnimation(edg_txt,new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
                    @Override
                    public void animStrar() {
                        callBack.timeOutAnimStart();
                    }

                    @Override
                    public void animEnd() {
                        // Clearing timeout makes later rebinds fall back to the selected or
                        // unselected look; clickable stays false.
                        timeout=false;
                        callBack.timeOut();
                    }
                }));
            }else{
                edg_txt.setTextColor(context.getResources().getColor(R.color.pink_color));
                edg_txt.setBackgroundResource(R.drawable.ed_select_shadow_bg);
            }
        }else {
            if (item.isSelect()) {
                if (checkIsRight(item)) {
                    edg_txt.setBackgroundResource(R.drawable.ed_select_word_right_shadow_bg);
                } else {
                    edg_txt.setBackgroundResource(R.drawable.ed_select_word_error_shadow_bg);
                }
                edg_txt.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                edg_txt.setTextColor(context.getResources().getColor(R.color.pink_color));
                edg_txt.setBackgroundResource(R.drawable.ed_select_shadow_bg);
            }
        }
        edg_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!clickable)return;
                // The adapter is locked before the animation starts, so a second tap on any row is
                // ignored. Nothing in this class sets clickable back to true.
                clickable=false;
                AnimatorHelper.startTimeOutAnimation(edg_txt, new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
                    @Override
                    public void animStrar() {
                        // The selection is applied when the animation starts, so the right or
                        // wrong colour shows while it plays; notifyDataSetChanged rebinds every
                        // row.
                        item.setSelect(true);
                        notifyDataSetChanged();
                        if(checkIsRight(item)){
                            callBack.startSelect(true);
                        }else{
                            callBack.startSelect(false);
                        }
                    }

                    @Override
                    public void animEnd() {
                        if(checkIsRight(item)){
                            callBack.select(true);
                        }else{
                            callBack.select(false);
                        }
                    }
                }));
            }
        });
    }

    /**
     * This is an exact, case-sensitive match; getWord must not return null.
     */
    private boolean checkIsRight(SelectItemBean item) {
        return item.getWord().equals(item.getCorrect());
    }

    public boolean isClickable(){
        return clickable;
    }

    private boolean timeout=false;

    @Override
    public void callTimeOutDo() {
        // clickable is set false here, so taps stay ignored even after the timeout animation
        // clears timeout.
        timeout=true;
        clickable=false;
        notifyDataSetChanged();
    }
}
