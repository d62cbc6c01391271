/*
 * Lists UPnP devices by their friendly name and hands the tapped Device to a TPCallBack. Each
 * holder stores the position it was last bound to, and its sourceRoot click handler uses that
 * index to pick the device. The Context argument is accepted but not kept.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import towin.xzs.v2.CyberGarage.upnp.Device;
import towin.xzs.v2.R;
import towin.xzs.v2.listener.TPCallBack;

/**
 * 选择设备
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.VHolder> {
    private List<Device> deviceList;
    private TPCallBack tpCallBack;

    public DeviceListAdapter(Context context, List<Device> deviceList, TPCallBack tpCallBack) {
        this.deviceList = deviceList;
        this.tpCallBack = tpCallBack;
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_device, parent, false);
        // Scales the inflated row with the AutoUtils layout library before the holder binds its
        // views.
        AutoUtils.auto(view);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int position) {
        // The position is kept per holder, so a tap on a row rebound to position 2 sends
        // deviceList.get(2).
        holder.position = position;
        holder.title.setText(deviceList.get(position).getFriendlyName());
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    class VHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.head)
        RoundedImageView head;
        /**
         * It starts at 0 until onBindViewHolder sets it.
         */
        private int position = 0;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }

        @Optional
        @OnClick(R.id.sourceRoot)
        public void onClick(View v) {
            tpCallBack.onTP(deviceList.get(position));
        }
    }
}
