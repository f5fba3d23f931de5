/*
 * Holds one address. The context given to the constructor is not stored.
 */
package unnamed;

import android.content.Context;

/**
 * One address in the Who uses my Wi-Fi list.
 */
public class IpItem {
    public final String ip;

    public IpItem(String ip, Context context) {
        this.ip = ip;
    }
}
