/*
 * Shows a device list in a dialog sized to two thirds of the screen width and one third of its
 * height. The constructor stores the devices and a TPCallBack. onCreate styles the status bar,
 * binds the RecyclerView and passes both to DeviceListAdapter, which passes the callback on for
 * the rows. setList replaces the adapter with one built on a new list.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

import towin.xzs.v2.CyberGarage.upnp.Device;
import towin.xzs.v2.R;
import towin.xzs.v2.adapter.DeviceListAdapter;
import towin.xzs.v2.listener.TPCallBack;

public class TpDialig extends Dialog {

    @BindView(R.id.recycleList)
    RecyclerView recycleList;
    private DeviceListAdapter deviceListAdapter;
    private Context context;

    private List<Device> devices;
    private TPCallBack tpCallBack;

    public TpDialig(Context context, List<Device> devices, TPCallBack tpCallBack) {
        super(context, R.style.alert_dialog);
        this.context = context;
        this.devices = devices;
        this.tpCallBack = tpCallBack;
    }
    /**
     * Must be called only after onCreate, since recycleList is bound there and is null before. A
     * fresh adapter is built each time, and the layout manager set in onCreate is kept.
     */
    public void setList(List<Device> list){
        devices=list;
        deviceListAdapter = new DeviceListAdapter(context, devices, tpCallBack);
        recycleList.setAdapter(deviceListAdapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImmersionBar is applied to this dialog, with dark status-bar icons. The context must be
        // an Activity, or the cast throws.
        ImmersionBar.with((Activity) context, this, "SourceChangeDialig").statusBarDarkFont(true).init();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tp);
        // Binding follows setContentView, because the views are found in the window's decor view.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        deviceListAdapter = new DeviceListAdapter(context, devices, tpCallBack);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleList.setLayoutManager(linearLayoutManager);
        recycleList.setAdapter(deviceListAdapter);

    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // On a 1080x1920 display this gives 1080 * 2 / 3 = 720 wide and 1920 * 1 / 3 = 640 high,
        // in integer arithmetic.
        params.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 2 / 3;
        params.height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight() * 1 / 3;
        getWindow().setAttributes(params);
    }
}
