/*
 * Bottom sheet that lists the user's students in a vertical RecyclerView. The list and the
 * callback are handed straight to StuListAdapter. This class itself only handles the cancle
 * button, outside touches and where the window sits.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.adapter.StuListAdapter;
import towin.xzs.v2.bean.StudentBean;
import towin.xzs.v2.listener.StuChangeCallBack;

/**
 * Bottom list of the user's students; tapping a name reports it through the callback (the caller
 * closes the dialog), cancle closes it.
 */
public class SelectStuDialog extends Dialog {
    private Activity activity;
    private List<StudentBean.DataBean> list;
    private StuChangeCallBack callBack;

    public SelectStuDialog(Activity activity, List<StudentBean.DataBean> list, StuChangeCallBack callBack) {
        super(activity, R.style.bottom_dialog);
        this.activity = activity;
        this.list = list;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shared_select_stu);
        // A touch outside the sheet closes it without this class calling the callback.
        setCanceledOnTouchOutside(true);
        RecyclerView recycleList = findViewById(R.id.recycleList);
        // A RecyclerView shows nothing without a layout manager; this one stacks the rows
        // vertically.
        recycleList.setLayoutManager(new LinearLayoutManager(activity));
        recycleList.setAdapter(new StuListAdapter(activity, list, callBack));
        findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The full display width and bottom gravity are applied after super.show(), when the
        // window exists, and they pin the sheet to the bottom edge from side to side.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(lp);
    }
}
