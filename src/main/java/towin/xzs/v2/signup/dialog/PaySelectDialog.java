/*
 * Lets the user pick payment options from a bottom sheet, shows their running total, and returns
 * the chosen ids as a comma-separated string. The given price_list goes to a PayAdapter that
 * toggles its beans in place. The adapter's callback recomputes the total, and the confirm tap
 * reads the same list back to collect ids. Locked (is_cant_check) items are always counted and
 * submitted alongside checked ones. Tapping the backdrop dismisses without calling back;
 * confirming calls CallBack.comit and then dismisses.
 */
package towin.xzs.v2.signup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.signup.bean.PayItemBean;

public class PaySelectDialog extends Dialog {
    Activity activity;
    List<PayItemBean> price_list;
    CallBack callBack;
    PayAdapter adapter;

    public PaySelectDialog(Activity context, List<PayItemBean> price_list,CallBack callBack) {
        super(context,R.style.bottom_dialog2);
        this.activity = context;
        this.price_list = price_list;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = getLayoutInflater().inflate(R.layout.dialog_pay_select, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rootView, lp);
        initView(rootView);
    }

    private void show_price_2view(ViewHolder holder,List<PayItemBean> list){
        // Sums the locked items and the checked unlocked items. For example, locked 10.0, checked
        // 20.0 and unchecked 30.0 give 30.0, shown with the yen entity and
        // BaseActivity.format_price. An empty list formats a total of 0.
        double price = 0d;
        for(int i=0;i<list.size();i++){
            if(list.get(i).is_cant_check()){
                price+=list.get(i).getPrice();
            }
            else {
                if(list.get(i).isCheck()){
                    price+=list.get(i).getPrice();
                }
            }
        }
        holder.dp_price.setText(Html.fromHtml("&yen")+" "+BaseActivity.format_price(price));
    }

    private void initView(View v) {
        final ViewHolder holder = new ViewHolder(v);
        // Draws the first total before the adapter exists, so locked or already-checked items show
        // in the total as soon as the dialog opens.
        show_price_2view(holder,price_list);

        adapter = new PayAdapter(price_list,getContext(), new PayAdapter.CallBack() {
            @Override
            public void select(List<PayItemBean> list){
                // The adapter passes back the same list it changed, so recomputing from it keeps
                // the total in step with the rows.
                show_price_2view(holder,list);
            }
        });
        holder.cs_list.setAdapter(adapter);
//点击背景关闭dialog
        holder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
//点击确定提交
        holder.dp_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same selection rule as the total: each locked item and each checked
                // unlocked item adds its id followed by a comma.
                List<PayItemBean> list = adapter.getList();
                StringBuffer stringBuffer = new StringBuffer();
                for(int i=0;i<list.size();i++){
                    if(list.get(i).is_cant_check()){
                        stringBuffer.append(list.get(i).getId()).append(",");
                    }
                    else {
                        if(list.get(i).isCheck()){
                            stringBuffer.append(list.get(i).getId()).append(",");
                        }
                    }
                }
                String s = stringBuffer.toString();
                // drop the trailing comma, if any id was appended
                String ids = s.length() > 0 ? s.substring(0,s.length()-1) : s;
                // With ids 1 (locked), 2 (checked) and 3 (unchecked), the buffer holds "1,2," and
                // the callback gets "1,2"; with nothing selected it gets an empty string.
                callBack.comit(ids);
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Stretches the window to the display width and docks it at the bottom, replacing what the
        // style set.
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
    }

    static class ViewHolder {
        @BindView(R.id.cs_title)
        TextView cs_title;
        @BindView(R.id.cs_list)
        ListView cs_list;
        @BindView(R.id.ded_body)
        LinearLayout ded_body;
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;
        @BindView(R.id.dp_comit)
        TextView dp_comit;
        @BindView(R.id.dp_price)
        TextView dp_price;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack{
        void comit(String ids);
    }
}
