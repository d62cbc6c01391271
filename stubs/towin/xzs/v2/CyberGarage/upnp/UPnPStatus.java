// Stand-in for the CyberLink UPnP action status (org.cybergarage.upnp.UPnPStatus, kept under the app package).
package towin.xzs.v2.CyberGarage.upnp;

public class UPnPStatus {
    private final String description;

    public UPnPStatus(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
