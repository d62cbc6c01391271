// Stand-in for a CyberLink UPnP action (org.cybergarage.upnp.Action, kept under the app package): posting it hands it
// to the (test-made) device instead of the network.
package towin.xzs.v2.CyberGarage.upnp;

import java.util.LinkedHashMap;
import java.util.Map;

public class Action {
    private final String name;
    private final Device device;
    private final Map<String, String> arguments = new LinkedHashMap<>();

    Action(String name, Device device) {
        this.name = name;
        this.device = device;
    }

    public String getName() {
        return name;
    }

    public void setArgumentValue(String argument, String value) {
        arguments.put(argument, value);
    }

    public void setArgumentValue(String argument, int value) {
        arguments.put(argument, String.valueOf(value));
    }

    public String getArgumentValue(String argument) {
        return arguments.get(argument);
    }

    public boolean postControlAction() {
        device.receive(this);
        return true;
    }

    public UPnPStatus getStatus() {
        return new UPnPStatus("OK");
    }
}
