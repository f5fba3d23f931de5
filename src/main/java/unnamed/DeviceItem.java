package unnamed;

/**
 * A device in DeviceFatch's list.
 */
public class DeviceItem {
    public final String hostName;
    public final String ip;
    public final String mac;

    public DeviceItem(String hostName, String ip, String mac) {
        this.hostName = hostName;
        this.ip = ip;
        this.mac = mac;
    }
}
