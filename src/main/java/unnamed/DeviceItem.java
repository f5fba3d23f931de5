/*
 * Adds nothing to NetworkDevice; it passes the host name, address and MAC up unchanged.
 */
package unnamed;

/**
 * A device in DeviceFatch's list.
 */
public class DeviceItem extends NetworkDevice {

    public DeviceItem(String hostName, String ip, String mac) {
        super(hostName, ip, mac);
    }
}
