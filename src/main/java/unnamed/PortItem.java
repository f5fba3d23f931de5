/*
 * Immutable pair that PortAdapter turns into a row. Note that the constructor takes the status
 * before the port.
 */
package unnamed;

/**
 * One row of the port scanner: a port and its status text.
 */
public class PortItem {
    public final String status;
    public final int port;

    public PortItem(String status, int port) {
        this.status = status;
        this.port = port;
    }
}
