/*
 * Reads the connection's address once, at construction, and turns its int form into dotted text
 * with Formatter.formatIpAddress.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

/**
 * This device's Wi-Fi IPv4 address, as text.
 */
public class LanAddress {
    public final String ipV4;

    public LanAddress(Context context) {
        ipV4 = Formatter.formatIpAddress(WifiUtils.getWifiInfo(context).getIpAddress());
    }
}
