/*
 * Immutable pair of a hop's address and time, both as text. TraceHopAdapter shows them as the
 * title and the detail.
 */
package unnamed;

/**
 * One hop of a traceroute: its address and time.
 */
public class TraceHop {
    public final String ip;
    public final String time;

    public TraceHop(String ip, String time) {
        this.ip = ip;
        this.time = time;
    }
}
