// Stand-in for the CyberLink UPnP search listener (org.cybergarage.upnp.device.SearchResponseListener, kept under the app package).
package towin.xzs.v2.CyberGarage.upnp.device;

import towin.xzs.v2.CyberGarage.upnp.ssdp.SSDPPacket;

public interface SearchResponseListener {
    void deviceSearchResponseReceived(SSDPPacket packet);
}
