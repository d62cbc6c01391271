// Stand-in for the CyberLink UPnP SSDP packet (org.cybergarage.upnp.ssdp.SSDPPacket, kept under the app package).
package towin.xzs.v2.CyberGarage.upnp.ssdp;

public class SSDPPacket {
    private final String remoteAddress;

    public SSDPPacket(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }
}
