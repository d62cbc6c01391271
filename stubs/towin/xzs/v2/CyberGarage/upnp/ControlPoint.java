// Stand-in for the CyberLink UPnP control point (org.cybergarage.upnp.ControlPoint, kept under the app package) used to
// cast to a TV: it sends nothing on the network. search() announces, on the main thread, only the devices a test put
// on the "LAN" with addLanDevice.
package towin.xzs.v2.CyberGarage.upnp;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import towin.xzs.v2.CyberGarage.upnp.device.DeviceChangeListener;
import towin.xzs.v2.CyberGarage.upnp.device.SearchResponseListener;
import towin.xzs.v2.CyberGarage.upnp.ssdp.SSDPPacket;

public class ControlPoint {
    private static final List<Device> lanDevices = new CopyOnWriteArrayList<>();
    private final List<SearchResponseListener> searchListeners = new CopyOnWriteArrayList<>();
    private final List<DeviceChangeListener> changeListeners = new CopyOnWriteArrayList<>();
    private final List<Device> known = new ArrayList<>();
    private volatile boolean started;

    /** Test hook: a device that answers searches (none by default). */
    public static void addLanDevice(Device device) {
        lanDevices.add(device);
    }

    public static void clearLanDevices() {
        lanDevices.clear();
    }

    public boolean start() {
        started = true;
        return true;
    }

    public boolean stop() {
        started = false;
        return true;
    }

    public boolean search() {
        if (!started) return false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Device device : lanDevices) {
                    for (SearchResponseListener l : searchListeners) {
                        l.deviceSearchResponseReceived(new SSDPPacket(device.getRemoteAddress()));
                    }
                    if (known.contains(device)) continue;
                    known.add(device);
                    for (DeviceChangeListener l : changeListeners) l.deviceAdded(device);
                }
            }
        });
        return true;
    }

    public void addSearchResponseListener(SearchResponseListener listener) {
        searchListeners.add(listener);
    }

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        changeListeners.add(listener);
    }
}
