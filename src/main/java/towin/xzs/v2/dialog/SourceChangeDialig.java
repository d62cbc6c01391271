/*
 * Slides in a right-anchored dialog that lists course items in a vertical RecyclerView. The
 * constructor stores the list, the cover URL and the change listener. onCreate binds the view and
 * passes these to SourceListAdapter, which handles item selection. show() sizes the panel to a
 * third or two thirds of the screen width, depending on orientation, and gives it full height.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.adapter.SourceListAdapter;
import towin.xzs.v2.bean.Coursebean;
import towin.xzs.v2.listener.MySourceChange;

public class SourceChangeDialig extends Dialog {
    @BindView(R.id.recycleList)
    RecyclerView recycleList;
    /**
     * Chooses the panel width in show(): a third of the screen when false, two thirds when true.
     */
    private boolean isHori;
    List<Coursebean.DataBean.ListBean.ItemBean> list;

    private SourceListAdapter sourceListAdapter;
    private Context context;
    private MySourceChange mySourceChange;
    private String corverUrl;

    public SourceChangeDialig(Context context, List<Coursebean.DataBean.ListBean.ItemBean> list, boolean isHori, String corverUrl, MySourceChange mySourceChange) {
        super(context, R.style.right_dialog);
        this.context = context;
        this.isHori=isHori;
        this.corverUrl = corverUrl;
        this.mySourceChange = mySourceChange;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_source);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);

        // Tapping outside the panel or pressing back closes it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        sourceListAdapter = new SourceListAdapter(context, list, corverUrl, mySourceChange);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleList.setLayoutManager(linearLayoutManager);
        recycleList.setAdapter(sourceListAdapter);

    }
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For a 1080-pixel-wide display, false gives 1080 * 1 / 3 = 360 and true gives 1080 * 2 /
        // 3 = 720. The multiplication runs before integer division. The cast requires the context
        // to be an Activity, otherwise it throws ClassCastException.
        if(!isHori){
            params.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 1 / 3;
        }else{
            params.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 2 / 3;
        }
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.RIGHT);
        getWindow().setAttributes(params);
    }
}
