package unnamed;

/**
 * A device on the local network, as the neighbour table lists it.
 */
public class NetworkDevice {
    public final String hostName;
    public final String ip;
    public final String mac;

    public NetworkDevice(String hostName, String ip, String mac) {
        this.hostName = hostName;
        this.ip = ip;
        this.mac = mac;
    }

    @Override
    public String toString() {
        return hostName + " " + ip + " " + mac;
    }
}
