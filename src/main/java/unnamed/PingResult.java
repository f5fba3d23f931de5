/*
 * Immutable value that PingAdapter shows, with reply as the row's title and statistics as its
 * detail. The adapter does not read sequence.
 */
package unnamed;

/**
 * One ping run: its sequence number, the reply line and the statistics line.
 */
public class PingResult {
    public final int sequence;
    public final String reply;
    public final String statistics;

    public PingResult(int sequence, String reply, String statistics) {
        this.sequence = sequence;
        this.reply = reply;
        this.statistics = statistics;
    }
}
