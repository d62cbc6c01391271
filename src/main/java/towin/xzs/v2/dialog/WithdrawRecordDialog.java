/*
 * Shows a list of withdraw record groups, one month label per row, and lets the user pick one. A
 * tap on a row goes from the adapter's callback to the caller's CallBack and then dismisses the
 * dialog; the close button only dismisses. The list given to the constructor is handed to the
 * adapter when onCreate builds the views.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.new_version.bean.WithdrawRecordGroup;

public class WithdrawRecordDialog extends Dialog {
    Activity activity;
    /**
     * Groups to display, passed to the adapter as given.
     */
    List<WithdrawRecordGroup> list;
    ViewHolder holder;
    CallBack callBack;

    public WithdrawRecordDialog(Activity activity, List<WithdrawRecordGroup> list, CallBack callBack) {
        super(activity, R.style.bottom_dialog_noalpha);
        this.activity = activity;
        this.list = list;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_new_withdraw_record, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    private void initView(View view) {
        holder = new ViewHolder(view);

        holder.dnvp_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawRecordDialog.this.dismiss();
            }
        });

        // The caller is notified before the dismiss, the reverse of the price dialog's confirm
        // order.
        holder.adapter = new RecordAdapter(getContext(), list, new RecordAdapter.CallBack() {
            @Override
            public void selected(WithdrawRecordGroup bean) {
                callBack.get(bean);
                WithdrawRecordDialog.this.dismiss();
            }
        });
        // A vertical linear list, one group per row.
        holder.dnvp_list.setLayoutManager(new LinearLayoutManager(getContext()));
        holder.dnvp_list.setAdapter(holder.adapter);
    }


    /**
     * Adapter that only shows each group's month and forwards row taps; it keeps no selection
     * state.
     */
    public static class RecordAdapter extends BaseMultiItemQuickAdapter<WithdrawRecordGroup, RecordAdapter.Holder> {
        private final Context context;
        private final CallBack callBack;

        public interface CallBack {
            void selected(WithdrawRecordGroup bean);
        }

        public RecordAdapter(Context context, List<WithdrawRecordGroup> datas, CallBack callBack) {
            super(datas);
            this.context = context;
            this.callBack = callBack;

            // 布局数据类型
            addItemType(0, R.layout.item_new_twithdraw_record_month_layout);
        }

        @Override
        protected void convert(Holder helper, WithdrawRecordGroup item) {
            // The click listener is replaced on each bind, so a recycled row reports the group it
            // now shows.
            helper.intrl_txt1.setText(item.getMonth());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.selected(item);
                }
            });
        }

        public class Holder extends BaseViewHolder {
            @BindView(R.id.intrl_txt1)
            TextView intrl_txt1;

            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Bound views plus the adapter, which initView sets after binding.
     */
    static class ViewHolder {
        @BindView(R.id.dnvp_list)
        RecyclerView dnvp_list;
        @BindView(R.id.dnvp_close)
        ImageView dnvp_close;

        RecordAdapter adapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Widens the window to the full display width once it has been shown, and centres it.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the group the user tapped, just before the dialog closes.
     */
    public interface CallBack {
        void get(WithdrawRecordGroup bean);
    }

}
