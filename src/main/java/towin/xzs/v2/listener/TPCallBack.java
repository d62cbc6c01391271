/*
 * Delivers the one upnp Device chosen as the screen-casting target.
 */
package towin.xzs.v2.listener;

import towin.xzs.v2.CyberGarage.upnp.Device;

/** 投屏：选中设备 */
public interface TPCallBack {
    void onTP(Device device);
}
