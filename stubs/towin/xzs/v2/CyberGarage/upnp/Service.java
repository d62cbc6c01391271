// Stand-in for a CyberLink UPnP service (org.cybergarage.upnp.Service, kept under the app package).
package towin.xzs.v2.CyberGarage.upnp;

public class Service {
    private final Device device;

    Service(Device device) {
        this.device = device;
    }

    public Action getAction(String name) {
        return new Action(name, device);
    }
}
