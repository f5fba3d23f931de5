/*
 * refresh has an empty body, so calling it changes nothing.
 */
package unnamed;

/**
 * Stand-in for the analytics hook that the signal chart calls on start: it records and sends
 * nothing.
 */
public class WifiDetails {

    public static void refresh() {
    }
}
