/*
 * Shows a grid of word choices where the player picks the one equal to rightWord, drawing each row
 * from its selected flag, select_position and the timeout state. A tap on an unanswered row plays
 * a scale animation. At its start the row is marked selected, every row is redrawn, and
 * callBack.startSelect reports whether the pick was right; at its end callBack.select reports it
 * again. callTimeOutDo, called when time runs out, disables taps if nothing was picked and redraws
 * so the right row animates, reporting through timeOutAnimStart and timeOut.
 */
package towin.xzs.v2.nj_english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.nj_english.animator.AnimatorHelper;
import towin.xzs.v2.nj_english.bean.SelectItemBean;
import towin.xzs.v2.nj_english.listener.SelectResultCallBack;
import towin.xzs.v2.nj_english.listener.SimpleAnimatorListener;
import towin.xzs.v2.nj_english.listener.TimeOutCallBack;

public class Ed_SelectWordAdapter extends BaseAdapter implements TimeOutCallBack {

    Context context;

    //所有数据的集合
    List<SelectItemBean> list;
    /**
     * Compared to each item's word with exact, case-sensitive equals, so every row carrying this
     * word counts as right; if it is null, no row is ever right.
     */
    String rightWord;

    SelectResultCallBack callBack;

    boolean timeout = false;
    /**
     * True once the timeout animation has been started for the current timeout.
     */
    private boolean timeOutAnimStarted = false;
    /**
     * -1 means no answer yet. It is set to the tapped row when the click animation starts and is
     * never reset in this class, so it blocks further taps and makes callTimeOutDo do nothing.
     */
    int select_position = -1;

    /**
     * Only callTimeOutDo changes this, and nothing in this class sets it back to true.
     */
    private boolean clickable = true;//超时后不允许再点击

    public Ed_SelectWordAdapter(Context mContext, List<SelectItemBean> list, String rightWord, SelectResultCallBack callBack) {
        this.context = mContext;
        this.list = list;
        this.rightWord = rightWord;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so callers that need the data must read it
        // from list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            // 根据自定义的Adapter布局来填充数据
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_english_gradivew_item2_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getView is not asked for rows when list is null because getCount then returns 0.
        final SelectItemBean bean = list.get(position);
        String text = bean.getWord();
        String text2 = null;
        //换行前为第一行文字，换行后为第二行文字
        if (text.indexOf('\n') != -1) {
            // Only the first newline splits: "apple\nfruit" gives "apple" and "fruit", while
            // "a\nb\nc" gives "a" and "b\nc".
            text2 = text.substring(text.indexOf('\n') + 1);
            text = text.substring(0, text.indexOf('\n'));
        }
        viewHolder.edg_txt.setText(text);
        // Clearing the text as well as hiding the view stops a recycled row from keeping the
        // previous item's second line.
        if (StringCheck.isEmptyString(text2)) {
            viewHolder.edg_txt2.setVisibility(View.GONE);
            viewHolder.edg_txt2.setText("");
        } else {
            viewHolder.edg_txt2.setVisibility(View.VISIBLE);
            viewHolder.edg_txt2.setText(text2);
        }
        //超时黄色闪烁效果

        if (timeout) {
            //如果超时
            if (checkIsRight(bean)) {
                //且当前为正确答案，则设置超时正确答案的背景
                viewHolder.edg_body.setBackgroundResource(R.drawable.ed_select_null_shadow_bg);
                viewHolder.edg_txt.setTextColor(context.getResources().getColor(R.color.time_out_yellow));
                viewHolder.edg_txt2.setTextColor(context.getResources().getColor(R.color.time_out_yellow));
                // This starts once per timeout, on the first rebind of the right row. timeout is
                // cleared only when the animation ends.
                if (!timeOutAnimStarted) {
                timeOutAnimStarted = true;
                // The end hook clears timeout, so later rebinds take the non-timeout branches;
                // with no selection those show every row in the unselected look.
                AnimatorHelper.startTimeOutAnimation(viewHolder.edg_body, (new SimpleAnimatorListener(
                        new SimpleAnimatorListener.CallBack() {
                            @Override
                            public void animStrar() {
                                callBack.timeOutAnimStart();
                            }

                            @Override
                            public void animEnd() {
                                timeout = false;
                                callBack.timeOut();
                            }
                        }
                )));
                }
            } else {
                //超时但当前为是干扰答案，设置背景及字体颜色default
                viewHolder.edg_body.setBackgroundResource(R.drawable.ed_select_shadow_bg);
                // During a timeout, wrong rows keep the default look and only the right row is
                // highlighted.
                viewHolder.edg_txt.setTextColor(context.getResources().getColor(R.color.pink_color));
                viewHolder.edg_txt2.setTextColor(context.getResources().getColor(R.color.pink_color));
            }

        } else {
            //如果没有超时
            viewHolder.edg_txt.setTextColor(context.getResources().getColor(R.color.pink_color));
            //点击后 判断当前是否为被点中 该item
            if (bean.isSelect()) {
                //该item就是被点中的那个，则判断正确与否 设置色彩
                if (checkIsRight(bean)) {
                    viewHolder.edg_body.setBackgroundResource(R.drawable.ed_select_word_right_shadow_bg);
                    viewHolder.edg_txt.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.edg_txt2.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    viewHolder.edg_body.setBackgroundResource(R.drawable.ed_select_word_error_shadow_bg);
                    viewHolder.edg_txt.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.edg_txt2.setTextColor(context.getResources().getColor(R.color.white));
                }
            } else {
                // Another row was picked, so the right answer gets the same highlight a timeout
                // gives it, showing the correct choice next to a wrong pick.
                if (select_position != -1) {
                    //当前不是被点中的那个，则可能说选中的错了，需要将正确的答案变色
                    if (checkIsRight(bean)) {
                        //且当前是正确的答案
                        viewHolder.edg_body.setBackgroundResource(R.drawable.ed_select_null_shadow_bg);
                        viewHolder.edg_txt.setTextColor(context.getResources().getColor(R.color.time_out_yellow));
                        viewHolder.edg_txt2.setTextColor(context.getResources().getColor(R.color.time_out_yellow));
                    } else {
                        //且当前是干扰答案
                        viewHolder.edg_body.setBackgroundResource(R.drawable.ed_select_shadow_bg);
                        viewHolder.edg_txt.setTextColor(context.getResources().getColor(R.color.pink_color));
                        viewHolder.edg_txt2.setTextColor(context.getResources().getColor(R.color.pink_color));
                    }
                } else {
                    //还未被点中 设置未被点中状态
                    viewHolder.edg_body.setBackgroundResource(R.drawable.ed_select_shadow_bg);
                    viewHolder.edg_txt.setTextColor(context.getResources().getColor(R.color.pink_color));
                    viewHolder.edg_txt2.setTextColor(context.getResources().getColor(R.color.pink_color));
                }
            }
        }
        final ViewHolder finalViewHolder = viewHolder;
        // A fresh listener is attached on every bind, so the captured position and holder belong
        // to the row this recycled view currently shows.
        viewHolder.edg_body.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!clickable) {
                    return;
                }
                // Once an answer is recorded, taps on any row are ignored.
                if (select_position != -1) {
                    return;
                }
                //如果点击了，动画缩放，设置选中item，刷新，回调选中是否正确的结果
                AnimatorHelper.startTimeOutAnimation(finalViewHolder.edg_body, (new SimpleAnimatorListener(
                        new SimpleAnimatorListener.CallBack() {
                            @Override
                            public void animStrar() {
                                select_position = position;
                                list.get(position).setSelect(true);
                                // Redraws every row while the scale plays, so the picked row shows
                                // the right or error background and, after a wrong pick, the right
                                // row is highlighted.
                                notifyDataSetChanged();
                                //动画开始，回调选中是否正确
                                if (checkIsRight(list.get(position))) {
                                    callBack.startSelect(true);
                                } else {
                                    callBack.startSelect(false);
                                }
                            }

                            @Override
                            public void animEnd() {
                                //动画结束，回调正确与否(不需要刷新)
                                if (checkIsRight(list.get(position))) {
                                    callBack.select(true);
                                } else {
                                    callBack.select(false);
                                }
                            }
                        }
                )));
            }
        });

        return convertView;
    }

    private boolean checkIsRight(SelectItemBean bean) {
        // A null word throws here, just as it would earlier in getView's newline split.
        return bean.getWord().equals(rightWord);
    }


    @Override
    public void callTimeOutDo() {
        // Ignored once an answer has been picked, so a timer that fires after the pick leaves that
        // result alone.
        if (select_position == -1) {
            // Reset so the right row's next bind starts the timeout animation exactly once.
            timeOutAnimStarted = false;
            timeout = true;
            clickable = false;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        @BindView(R.id.edg_txt)
        TextView edg_txt;
        @BindView(R.id.edg_txt2)
        TextView edg_txt2;
        @BindView(R.id.edg_body)
        RelativeLayout edg_body;

        ViewHolder(View view) {
            // Fills the annotated fields through the matching ViewBinding, which throws if a view
            // is absent.
            ButterKnife.bind(this, view);
        }
    }
}
