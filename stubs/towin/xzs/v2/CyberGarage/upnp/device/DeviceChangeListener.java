// Stand-in for the CyberLink UPnP device listener (org.cybergarage.upnp.device.DeviceChangeListener, kept under the app package).
package towin.xzs.v2.CyberGarage.upnp.device;

import towin.xzs.v2.CyberGarage.upnp.Device;

public interface DeviceChangeListener {
    void deviceAdded(Device device);

    void deviceRemoved(Device device);
}
