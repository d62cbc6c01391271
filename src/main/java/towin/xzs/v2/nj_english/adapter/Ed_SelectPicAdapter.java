/*
 * Backs a grid of picture choices for a single-answer question, where a picture is right when its
 * icon id contains right_id. getView rebuilds every cell from shared state: the timeout flags,
 * each item's selected flag and select_position. The first tap animates the cell. When the
 * animation starts, the adapter stores the position, marks the item selected and reports right or
 * wrong through SelectResultCallBack; it reports the result again when the animation ends.
 * Unpicked cells then show only which one was correct. If nothing has been picked, callTimeOutDo
 * locks taps and redraws, and the first correct cell bound plays the timeout animation.
 */
package towin.xzs.v2.nj_english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.nj_english.LoadHelper;
import towin.xzs.v2.nj_english.animator.AnimatorHelper;
import towin.xzs.v2.nj_english.bean.SelectItemBean;
import towin.xzs.v2.nj_english.listener.SelectResultCallBack;
import towin.xzs.v2.nj_english.listener.SimpleAnimatorListener;
import towin.xzs.v2.nj_english.listener.TimeOutCallBack;

public class Ed_SelectPicAdapter extends BaseAdapter implements TimeOutCallBack {

    Context context;
    List<SelectItemBean> list;
    String right_id;
    /**
     * This is -1 until a picture is picked, then holds that cell's position. It both blocks
     * further picks and switches unpicked cells to the answer-revealing look.
     */
    int select_position=-1;

    private boolean clickable=true;

    SelectResultCallBack callBack;

    public Ed_SelectPicAdapter(Context context, List<SelectItemBean> list, String right_id, SelectResultCallBack callBack){
        this.context=context;
        this.list=list;
        this.right_id=right_id;
        this.callBack=callBack;
    }

    @Override
    public int getCount() {
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int i) {
        // This returns the position itself, not the bean; the data is read from list directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view==null){
            // The layout is inflated with a null parent, so the root's layout_* attributes are not
            // applied inside the grid.
            view=LayoutInflater.from(context).inflate(R.layout.activity_english_gradivew_item_layout,null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }

        SelectItemBean selectItemBean = list.get(i);
        LoadHelper.loadImg(context,selectItemBean.getIcon(),selectItemBean.getImgUrl(),holder.edg_img);

        if(timeout){
            if(checkIsRight(selectItemBean)){
                holder.edg_right.setVisibility(View.GONE);
                holder.edg_error.setVisibility(View.GONE);
                holder.edg_round.setBackgroundResource(R.drawable.ed_select_null_tran_bg);
                // timeoutAnimPending lets only the first correct cell bound after callTimeOutDo
                // start the animation. Later rebinds keep the timeout look without calling timeOut
                // again.
                if(timeoutAnimPending){
                timeoutAnimPending=false;
                AnimatorHelper.startTimeOutAnimation(holder.edg_body,new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
                    @Override
                    public void animStrar() {
                        callBack.timeOutAnimStart();
                    }

                    @Override
                    public void animEnd() {
                        // Once timeout is cleared, no item is selected and select_position is
                        // still -1, so every later bind shows the plain transparent frame.
                        timeout=false;
                        callBack.timeOut();
                    }
                }));
                }
            }else{
                holder.edg_right.setVisibility(View.GONE);
                holder.edg_error.setVisibility(View.GONE);
                holder.edg_round.setBackgroundResource(R.drawable.transeparent);
            }
        }else{
            if (selectItemBean.isSelect())//是否选中状态
            {
                if (checkIsRight(selectItemBean)) {
                    holder.edg_right.setVisibility(View.VISIBLE);
                    holder.edg_error.setVisibility(View.GONE);
                    holder.edg_round.setBackgroundResource(R.drawable.ed_select_right_tran_bg);
                } else {
                    holder.edg_right.setVisibility(View.GONE);
                    holder.edg_error.setVisibility(View.VISIBLE);
                    holder.edg_round.setBackgroundResource(R.drawable.ed_select_error_tran_bg);
                }
            } else {
                // After a pick, unpicked cells still reveal the answer: the correct one gets the
                // null-tran frame and the others stay transparent.
                if(select_position!=-1){//其他item已经选中
                    if(checkIsRight(selectItemBean)){
                        holder.edg_right.setVisibility(View.GONE);
                        holder.edg_error.setVisibility(View.GONE);
                        holder.edg_round.setBackgroundResource(R.drawable.ed_select_null_tran_bg);
                    }else{
                        holder.edg_right.setVisibility(View.GONE);
                        holder.edg_error.setVisibility(View.GONE);
                        holder.edg_round.setBackgroundResource(R.drawable.transeparent);
                    }
                }else{
                    holder.edg_right.setVisibility(View.GONE);
                    holder.edg_error.setVisibility(View.GONE);
                    holder.edg_round.setBackgroundResource(R.drawable.transeparent);
                }
            }
        }

        // This effectively-final copy is needed because holder is assigned in two branches and the
        // anonymous listener cannot capture it.
        ViewHolder finalHolder = holder;
        holder.edg_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!clickable)return;
                // Only one pick per question. Taps do not clear clickable here; select_position
                // blocks every later tap once the first animation has started.
                if(select_position!=-1)return;

                AnimatorHelper.startTimeOutAnimation(finalHolder.edg_body, new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
                    @Override
                    public void animStrar() {
                        // i is the position this view was last bound for. The listener is replaced
                        // on every bind, so a recycled cell reports its current position.
                        select_position=i;
                        list.get(i).setSelect(true);
                        notifyDataSetChanged();
                        if(checkIsRight(list.get(i))){
                            callBack.startSelect(true);
                        }else{
                            callBack.startSelect(false);
                        }
                    }

                    @Override
                    public void animEnd() {
                        if(checkIsRight(list.get(i))){
                            callBack.select(true);
                        }else{
                            callBack.select(false);
                        }
                    }
                }));
            }
        });

        return view;
    }

    private boolean checkIsRight(SelectItemBean selectItemBean) {
        // This is a substring match, not equality: right_id "3" matches an icon id of "13".
        // getIcon must not return null.
        String icon = selectItemBean.getIcon();//对应图片的id
        if(icon.contains(right_id)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * The binding class fills these fields from the cell layout in the constructor.
     */
    static class ViewHolder{

        @BindView(R.id.edg_body)
        RelativeLayout edg_body;
        @BindView(R.id.edg_img)
        ImageView edg_img;
        @BindView(R.id.edg_right)
        ImageView edg_right;
        @BindView(R.id.edg_error)
        ImageView edg_error;
        @BindView(R.id.edg_round)
        RelativeLayout edg_round;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

    }

    private boolean timeout=false;
    /**
     * This is set by callTimeOutDo and consumed by the first correct cell bound, so the timeout
     * animation starts once per timeout.
     */
    private boolean timeoutAnimPending=false;

    @Override
    public void callTimeOutDo() {
        // This does nothing once a picture has been picked, leaving the chosen result on screen
        // and clickable unchanged.
        if(select_position!=-1)return;
        timeout=true;
        timeoutAnimPending=true;
        clickable=false;
        notifyDataSetChanged();
    }

}
