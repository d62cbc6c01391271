// Stand-in for a CyberLink UPnP device (org.cybergarage.upnp.Device, kept under the app package): made by tests,
// it keeps the control actions posted to its services.
package towin.xzs.v2.CyberGarage.upnp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Device {
    private final String friendlyName;
    private final String deviceType;
    private final String remoteAddress;
    private final Map<String, Service> services = new LinkedHashMap<>();
    private final List<Action> received = new ArrayList<>();

    public Device(String friendlyName, String deviceType, String remoteAddress, String... serviceTypes) {
        this.friendlyName = friendlyName;
        this.deviceType = deviceType;
        this.remoteAddress = remoteAddress;
        for (String type : serviceTypes) services.put(type, new Service(this));
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    /** null when the device has no such service. */
    public Service getService(String serviceType) {
        return services.get(serviceType);
    }

    /** The actions posted to this device, oldest first. */
    public synchronized List<Action> getReceivedActions() {
        return new ArrayList<>(received);
    }

    synchronized void receive(Action action) {
        received.add(action);
    }
}
